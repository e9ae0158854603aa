/*
 * Handles two buttons of the multi-cut screen: type 0 appends a new clip row to the adapter, and
 * any other type resets the current full task. The reset path clears the view model's shared
 * state, deletes that row's cache folder, cancels the activity's coroutine job, calls FFmpegKit's
 * native cancel, and finally clears isBusy.
 */
package app.ui;

import android.view.View;

import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.blankj.utilcode.util.PathUtils;
import com.fennolor.videormlogou.act.MultiCutAct;
import com.fennolor.videormlogou.beans.CutVideoTask;
import com.fennolor.videormlogou.beans.MultiCutBean;
import com.fennolor.videormlogou.util.GeneralUtil;
import com.fennolor.videormlogou.vm.MultiHCActVM;

import kotlinx.coroutines.Job;
import toast.ToastUtil;
import kotlin.jvm.internal.Intrinsics;

public final class MultiCutClickListener implements View.OnClickListener {
    public final MultiCutAct act;
    public final int type;

    public MultiCutClickListener(MultiCutAct multiCutAct, int i) {
        this.type = i;
        this.act = multiCutAct;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        MultiCutAct multiCutAct = this.act;
        switch (i) {
            case 0:
                int i2 = MultiCutAct.DEFAULT_TAG;
                Intrinsics.checkNotNullParameter(multiCutAct, "this$0");
                // The list is capped at 10 rows, and a tap at the cap only shows a toast. The new
                // bean's first argument is size + 1, so with 3 rows the added one receives 4.
                if (multiCutAct.adapter.getData().size() < 10) {
                    multiCutAct.adapter.addData(new MultiCutBean(multiCutAct.adapter.getData().size() + 1, null, null, 0, 0, 30, null));
                    return;
                } else {
                    ToastUtil.showToast("最多只支持10条混剪");
                    return;
                }
            default:
                int i3 = MultiCutAct.DEFAULT_TAG;
                Intrinsics.checkNotNullParameter(multiCutAct, "this$0");
                ((MultiHCActVM) multiCutAct.getSelfVM()).isLoading = true;
                // A position of -1, the value the reset below writes, skips cleanup. For a real
                // position, the row's video path list is emptied and the folder EXPART<position>/
                // under the external app cache is deleted, so position 2 removes .../EXPART2/.
                if (((MultiHCActVM) multiCutAct.getSelfVM()).fullTask.getPosition() != -1) {
                    multiCutAct.adapter.getData().get(((MultiHCActVM) multiCutAct.getSelfVM()).fullTask.getPosition()).getVideoPathList().clear();
                    String str = PathUtils.getExternalAppCachePath() + "/EXPART" + ((MultiHCActVM) multiCutAct.getSelfVM()).fullTask.getPosition() + "/";
                    GeneralUtil.INSTANCE.deleteWhenFileExist(str);
                }
                // fullTask is reset in place rather than replaced, so every holder of this object
                // sees type 1, position -1, an empty path and zero width, height and duration.
                CutVideoTask cutVideoTask = ((MultiHCActVM) multiCutAct.getSelfVM()).fullTask;
                cutVideoTask.setType(1);
                cutVideoTask.setPosition(-1);
                cutVideoTask.setVideoPath("");
                cutVideoTask.setWidth(0);
                cutVideoTask.setHeight(0);
                cutVideoTask.setDuration(0L);
                ((MultiHCActVM) multiCutAct.getSelfVM()).taskList.clear();
                // The job is cancelled only if one exists. The FFmpegKit cancel always runs, and
                // isBusy is cleared only after both steps.
                Job cancellableTask = multiCutAct.job;
                if (cancellableTask != null) {
                    cancellableTask.cancel(null);
                }
                FFmpegKitConfig.nativeFFmpegCancel(0L);
                ((MultiHCActVM) multiCutAct.getSelfVM()).isBusy.set(false);
                return;
        }
    }
}
