/*
 * Handles item taps in the edit-video screen's two lists, reading and changing state on the
 * EditVideoAct and its EditVideoActVM. In mode 0 the tapped item's id picks an action: set the
 * view model's showType, toggle mute, or start or undo a reverse. In the speed mode, the tapped
 * entry becomes the only checked one, and its value is applied to the preview player. Mute-on and
 * speed choices are both handed to the activity's addEditTask with their new value.
 */
package app.ui;

import android.view.View;

import com.fennolor.videormlogou.act.EditVideoAct;
import com.fennolor.videormlogou.beans.CheckStringBean;
import com.fennolor.videormlogou.beans.EditVideoFuncsBean;
import com.fennolor.videormlogou.databinding.ActEditVideoBinding;
import com.fennolor.videormlogou.dialog.LoadingProgressDialog;
import com.fennolor.videormlogou.vm.EditVideoActVM;
import com.chad.library.adapter.base.BaseQuickAdapter;

import toast.ToastUtil;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

// mode 0 handles the function list, any other mode the speed list
public final class EditVideoItemClickListener implements OnItemClickListener {
    public final int mode;
    public final EditVideoAct act;

    public EditVideoItemClickListener(EditVideoAct act, int mode) {
        this.mode = mode;
        this.act = act;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        switch (mode) {
            case 0: {
                int i2 = EditVideoAct.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(act, "this$0");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                // A switch on a String compares with equals, so an id outside the five listed, or
                // one in a different letter case, falls to default and does nothing.
                switch (((EditVideoFuncsBean) act.funcAdapter.getItem(i)).getId()) {
                    // mirror sets showType to 6, press to 5 and shuiyin to 2. Each is a plain set,
                    // so tapping again re-sets the same value.
                    case "mirror":
                        ((EditVideoActVM) act.getSelfVM()).showType.set(6);
                        break;
                    // Flips the item's mute flag and redraws that row. An edit task is added only
                    // when the flag turns on, so unmuting updates the row but records nothing.
                    case "mute":
                        ((EditVideoFuncsBean) act.funcAdapter.getItem(i))
                                .setMute(!((EditVideoFuncsBean) act.funcAdapter.getItem(i)).getMute());
                        act.funcAdapter.notifyItemChanged(i);
                        if (((EditVideoFuncsBean) act.funcAdapter.getItem(i)).getMute()) {
                            act.addEditTask(EditVideoActVM.TaskType.TASK_MUTE, ((EditVideoFuncsBean) act.funcAdapter.getItem(i)).getMute());
                        }
                        break;
                    case "press":
                        ((EditVideoActVM) act.getSelfVM()).showType.set(5);
                        break;
                    case "reverse":
                        // While isReversed is true, a tap undoes the reverse through cancelReverse
                        // instead of starting another.
                        if (((EditVideoActVM) act.getSelfVM()).isReversed) {
                            EditVideoActVM viewModel = (EditVideoActVM) act.getSelfVM();
                            act.cancelReverse();
                            break;
                        }
                        // reversing is only allowed before any other edit task
                        if (((EditVideoActVM) act.getSelfVM()).taskList.isEmpty()) {
                            ((EditVideoActVM) act.getSelfVM()).isReversed = true;
                            // isReversed is set before the progress text appears and message 204
                            // is posted to the activity's handler. As a result, a tap arriving in
                            // the meantime takes the cancelReverse branch.
                            LoadingProgressDialog progressDialog = act.progressDialog;
                            if (progressDialog == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                                throw null;
                            }
                            progressDialog.showWithText("视频倒放处理中");
                            act.getHandler().sendEmptyMessage(204);
                            break;
                        }
                        // Reached when taskList already holds tasks. The reverse is refused and
                        // only a toast is shown.
                        ToastUtil.showToast("请先进行视频倒放再进行其他操作");
                        break;
                    case "shuiyin":
                        ((EditVideoActVM) act.getSelfVM()).showType.set(2);
                        break;
                    default:
                        break;
                }
                return;
            }
            default: {
                int i2 = EditVideoAct.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(act, "this$0");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                // Unchecks every entry and then checks the tapped one, so exactly one speed stays
                // selected. notifyDataSetChanged redraws all rows because any of them may have
                // just been unchecked.
                Iterator<CheckStringBean> iterator = act.speedAdapter.getData().iterator();
                while (iterator.hasNext()) {
                    iterator.next().setChecked(false);
                }
                CheckStringBean item = (CheckStringBean) act.speedAdapter.getItem(i);
                item.setChecked(true);
                act.speedAdapter.notifyDataSetChanged();
                // The speed is parsed from the name after removing every X, so "1.5X" gives 1.5f.
                // A name that is not a number after this throws NumberFormatException before the
                // player or the task list is touched.
                float parseFloat = Float.parseFloat(item.getName().replace("X", ""));
                ((ActEditVideoBinding) act.getSelfVB()).egVideoView2.setSpeed(parseFloat);
                // The same parsed value drives both the egVideoView2 preview speed and the
                // recorded TASK_SPEED task.
                act.addEditTask(EditVideoActVM.TaskType.TASK_SPEED, parseFloat);
                return;
            }
        }
    }
}
