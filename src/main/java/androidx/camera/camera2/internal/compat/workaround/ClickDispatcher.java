/*
 * One object implements five callback interfaces and forwards each call to the object held in
 * target. Only onItemChildClick reads type: 4 treats target as a MultiCutAct, and any other value
 * treats it as a TaskFragment. Each branch then acts on the id of the clicked child view. The tab,
 * mapping, resolver and predicate methods ignore type and cast target to what each one needs, so
 * an instance works only for the interface that matches its target.
 */
package androidx.camera.camera2.internal.compat.workaround;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Predicate;
import androidx.room.rxjava3.RxRoom;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.fennolor.videormlogou.act.ChooseVoicerAct;
import com.fennolor.videormlogou.act.MultiCutAct;
import com.fennolor.videormlogou.act.MultiCutAct.RemoveClipCallback;
import com.fennolor.videormlogou.act.VideoFullAct;
import com.fennolor.videormlogou.dialog.CutJTorTmDialog;
import com.fennolor.videormlogou.dialog.SplitByUrlDialog;
import com.fennolor.videormlogou.dialog.TextDialog;
import com.fennolor.videormlogou.frm.TaskFragment;
import com.fennolor.videormlogou.frm.TaskFragment.DeleteConfirmListener;
import com.fennolor.videormlogou.util.GeneralUtil;
import com.fennolor.videormlogou.vm.MultiHCActVM;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.taskstore.TaskItem;

import java.io.File;

import func.Mapper;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import reactive.Source;

import toast.ToastUtil;

public final class ClickDispatcher implements CallbackToFutureAdapter.Resolver, Predicate, OnItemChildClickListener, TabLayoutMediator.TabConfigurationStrategy, Mapper {
   public final Object target;
   /**
    * Selects the branch in onItemChildClick; no other method reads it.
    */
   public final int type;

   public ClickDispatcher(int type, Object target) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
      switch (this.type) {
         case 4:
            MultiCutAct activity = (MultiCutAct)this.target;
            int defaultTag = MultiCutAct.DEFAULT_TAG;
            // Clicks on a clip row: the child view id picks a delete confirmation, building cut
            // commands for that row, or one of two dialogs.
            switch (view.getId()) {
               case 2131296529:
                  (new TextDialog(activity)).showConfirm("确认是否删除这条素材？", new RemoveClipCallback(activity, position));
                  break;
               case 2131296837:
                  activity.buildCutCommands(position);
                  break;
               // Both dialog branches store the row position in fullTask before calling show(), so
               // the position is already set when the dialog opens.
               case 2131297190:
                  ((MultiHCActVM)activity.getSelfVM()).fullTask.setPosition(position);
                  ((CutJTorTmDialog)activity.cutDialog.getValue()).show();
                  break;
               case 2131297191:
                  ((MultiHCActVM)activity.getSelfVM()).fullTask.setPosition(position);
                  ((SplitByUrlDialog)activity.splitByUrlDialog.getValue()).show();
            }
            break;
         default:
            // Every type other than 4 comes here, so target must then be a TaskFragment; item is
            // read once up front for the delete, play-state and save branches.
            TaskFragment fragment = (TaskFragment)this.target;
            int defaultPosition = TaskFragment.DEFAULT_POSITION;
            TaskItem item = (TaskItem)fragment.adapter.getItem(position);
            String path;
            Intent intent;
            switch (view.getId()) {
               case 2131296629:
                  ((TextDialog)fragment.textDialog.getValue()).showConfirmWithButtons("确认要删除当前任务吗？", "确认", "取消", new DeleteConfirmListener(fragment, item, position));
                  break;
               case 2131296658:
                  TaskItem current;
                  // taskState 2 plays the file in videoComxPath and any other state plays the one
                  // in videoPath; apart from that the two branches are the same.
                  if (item.taskState == 2) {
                     current = (TaskItem)fragment.adapter.getItem(position);
                     path = current.videoComxPath;
                     // A missing file ends the click with a toast instead of opening the player on
                     // a path that does not exist.
                     if (!(new File(path)).exists()) {
                        ToastUtil.showToast("糟糕！视频竟然不在了");
                        break;
                     }

                     intent = new Intent(fragment.requireContext(), VideoFullAct.class);
                     intent.putExtra("VIDEO_PLAY_URL", ((TaskItem)fragment.adapter.getItem(position)).videoComxPath);
                     intent.putExtra("DOWNLOAD_BTN_SHOWED", true);
                     fragment.startActivity(intent);
                  } else {
                     current = (TaskItem)fragment.adapter.getItem(position);
                     path = current.videoPath;
                     if (!(new File(path)).exists()) {
                        ToastUtil.showToast("糟糕！视频竟然不在了");
                        break;
                     }

                     intent = new Intent(fragment.requireContext(), VideoFullAct.class);
                     intent.putExtra("VIDEO_PLAY_URL", ((TaskItem)fragment.adapter.getItem(position)).videoPath);
                     intent.putExtra("DOWNLOAD_BTN_SHOWED", true);
                     fragment.startActivity(intent);
                  }
                  break;
               case 2131296991:
                  path = item.videoComxPath;
                  // Builds a fresh destination from the DCIM path, a fixed prefix and the current
                  // time in milliseconds; with DCIM at /d and a clock of 12345 the copy goes to
                  // /d/etvideo12345.mp4.
                  StringBuilder builder = new StringBuilder();
                  GeneralUtil util = GeneralUtil.INSTANCE;
                  builder.append(util.getDCIMPath());
                  builder.append("/etvideo");
                  builder.append(TimeUtils.getNowMills());
                  builder.append(".mp4");
                  String destination = builder.toString();
                  // FileUtils.copy returning false shows the failure toast; the album refresh and
                  // success toast run only after a copy that returned true.
                  if (!FileUtils.copy(path, destination)) {
                     ToastUtil.showToast("保存失败");
                     break;
                  }
                  Context context = fragment.requireContext();
                  util.updateAblumRefresh(context, destination);
                  ToastUtil.showToast("视频已经保存到相册");
            }
      }

   }

   @Override
   public final void onConfigureTab(TabLayout.Tab tab, int position) {
      ChooseVoicerAct activity = (ChooseVoicerAct)this.target;
      // The tab title is the entry of tabTitles at the same position, so the list needs at least
      // as many entries as there are tabs.
      tab.setText((CharSequence)activity.tabTitles.get(position));
   }

   @Override
   public final Object apply(Object input) {
      // Casts target to Source, passes it with the unchanged input to RxRoom.b, and returns that
      // call's result.
      return RxRoom.b((Source)this.target, input);
   }

   @Override
   public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
      // Passes target and the completer to WaitForRepeatingRequestStart.a and returns whatever
      // that call returns.
      return WaitForRepeatingRequestStart.a((WaitForRepeatingRequestStart)this.target, completer);
   }

   @Override
   public final boolean test(Object item) {
      Object delegate = this.target;
      // Bridges the androidx Predicate to a java.util.function.Predicate stored in target, casting
      // each tested item to ClipData.Item.
      return ((java.util.function.Predicate)delegate).test((ClipData.Item)item);
   }
}
