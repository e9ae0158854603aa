/*
 * Handles item taps on two lists of the video editing screen, chosen by kind. Kind 0 acts on the
 * watermark type list: a text entry places a fresh ShuiyinView in the container, and an image
 * entry opens the file picker for a result. Any other kind treats the list as mirror options,
 * keeps at most one checked and applies the matching mirror mode to egVideoView2.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.aliyun.player.IPlayer;
import com.fennolor.videormlogou.App;
import com.fennolor.videormlogou.act.AllVIFileAct;
import com.fennolor.videormlogou.act.EditVideoAct;
import com.fennolor.videormlogou.beans.CheckImageBean;
import com.fennolor.videormlogou.beans.ShuiyinBean;
import com.fennolor.videormlogou.databinding.ActEditVideoBinding;
import com.fennolor.videormlogou.util.GeneralUtil;
import com.fennolor.videormlogou.vm.EditVideoActVM;
import com.fennolor.videormlogou.widget.EgVideoView;
import com.fennolor.videormlogou.widget.ShuiyinView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickHandler implements OnItemClickListener {
    public final int kind;
    public final EditVideoAct activity;

    /**
     * Unlike ItemClickDispatcher, the activity comes first, then the kind.
     */
    public ItemClickHandler(EditVideoAct editVideoAct, int i) {
        this.kind = i;
        this.activity = editVideoAct;
    }

    @Override
    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (this.kind) {
            case 0:
                EditVideoAct editAct = this.activity;
                int actFlag = EditVideoAct.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(editAct, "this$0");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                // Before the app is initialized, the tap only starts initialization and is
                // dropped, so the user must tap again.
                if (!App.isAppInit) {
                    App.getInstance().initApp();
                    return;
                }
                // Only the ids text and image act; any other id returns with no change.
                String id = ((ShuiyinBean) editAct.shuiyinAdapter.getItem(position)).getId();
                if (Intrinsics.areEqual(id, "text")) {
                    ((EditVideoActVM) editAct.getSelfVM()).progress.set(3);
                    ((ActEditVideoBinding) editAct.getSelfVB()).flShuiyinContainer.removeAllViews();
                    ((ActEditVideoBinding) editAct.getSelfVB()).clBottomPanel.setVisibility(0);
                    // The container was emptied just above, so it holds exactly this one
                    // ShuiyinView once the branch finishes.
                    editAct.shuiyinView = new ShuiyinView(editAct, 0, "");
                    // The inset is ten times getScreentPointOfApp, truncated to int: a value of
                    // 2.5 gives 25.
                    int screentPointOfApp = (int) (GeneralUtil.INSTANCE.getScreentPointOfApp() * 10);
                    ShuiyinView shuiyinView = editAct.shuiyinView;
                    if (shuiyinView != null) {
                        ((ActEditVideoBinding) editAct.getSelfVB()).flShuiyinContainer.getLeft();
                        ((ActEditVideoBinding) editAct.getSelfVB()).flShuiyinContainer.getTop();
                        // The view's limits are the container's right edge and its height, each
                        // less the inset. Right 1080, top 200, bottom 800 and inset 25 give 1055
                        // and 575.
                        int right = ((ActEditVideoBinding) editAct.getSelfVB()).flShuiyinContainer.getRight() - screentPointOfApp;
                        int bottom = (((ActEditVideoBinding) editAct.getSelfVB()).flShuiyinContainer.getBottom() - ((ActEditVideoBinding) editAct.getSelfVB()).flShuiyinContainer.getTop()) - screentPointOfApp;
                        shuiyinView.screenWidth = right;
                        shuiyinView.screenHeight = bottom;
                    }
                    ((ActEditVideoBinding) editAct.getSelfVB()).flShuiyinContainer.addView(editAct.shuiyinView, -2, -2);
                    ShuiyinView addedView = editAct.shuiyinView;
                    if (addedView != null) {
                        addedView.setShuiyinListener(editAct.shuiyinListener);
                        return;
                    }
                    return;
                } else if (Intrinsics.areEqual(id, "image")) {
                    // TITLE_TYPE 0 and REQUEST_CODE 102 are passed to AllVIFileAct, whose result
                    // comes back through fileLauncher.
                    Intent intent = new Intent(editAct, AllVIFileAct.class).putExtra("TITLE_TYPE", 0);
                    Intrinsics.checkNotNullExpressionValue(intent, "Intent(this, AllVIFileAc\u2026                        )");
                    intent.putExtra("REQUEST_CODE", 102);
                    editAct.fileLauncher.launch(intent);
                    return;
                } else {
                    return;
                }
            default:
                EditVideoAct mirrorAct = this.activity;
                int mirrorFlag = EditVideoAct.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(mirrorAct, "this$0");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                // The tapped item's state is read before every item is cleared, so tapping a
                // checked option unchecks it and leaves none checked.
                boolean checked = mirrorAct.checkImageAdapter.b.get(position).getChecked();
                Iterator<CheckImageBean> it = mirrorAct.checkImageAdapter.b.iterator();
                while (it.hasNext()) {
                    ((CheckImageBean) it.next()).setChecked(false);
                }
                CheckImageBean checkImageBean = (CheckImageBean) mirrorAct.checkImageAdapter.getItem(position);
                checkImageBean.setChecked(!checked);
                mirrorAct.checkImageAdapter.notifyDataSetChanged();
                // An unchecked result resets to no mirroring. Position 0 mirrors horizontally and
                // 1 vertically. Position 2, or any later one, also passes no mirroring, with
                // second argument 1 for position 2 and 2 for the rest.
                if (!checkImageBean.getChecked()) {
                    EgVideoView egVideoView = ((ActEditVideoBinding) mirrorAct.getSelfVB()).egVideoView2;
                    Intrinsics.checkNotNullExpressionValue(egVideoView, "selfVB.egVideoView2");
                    int videoFlag = EgVideoView.DEFAULT_VALUE;
                    egVideoView.setMirrorMode(IPlayer.MirrorMode.MIRROR_MODE_NONE, 3);
                } else if (position == 0) {
                    EgVideoView egVideoView = ((ActEditVideoBinding) mirrorAct.getSelfVB()).egVideoView2;
                    Intrinsics.checkNotNullExpressionValue(egVideoView, "selfVB.egVideoView2");
                    int videoFlag = EgVideoView.DEFAULT_VALUE;
                    egVideoView.setMirrorMode(IPlayer.MirrorMode.MIRROR_MODE_HORIZONTAL, 3);
                } else if (position == 1) {
                    EgVideoView egVideoView = ((ActEditVideoBinding) mirrorAct.getSelfVB()).egVideoView2;
                    Intrinsics.checkNotNullExpressionValue(egVideoView, "selfVB.egVideoView2");
                    int videoFlag = EgVideoView.DEFAULT_VALUE;
                    egVideoView.setMirrorMode(IPlayer.MirrorMode.MIRROR_MODE_VERTICAL, 3);
                } else if (position != 2) {
                    ((ActEditVideoBinding) mirrorAct.getSelfVB()).egVideoView2.setMirrorMode(IPlayer.MirrorMode.MIRROR_MODE_NONE, 2);
                } else {
                    ((ActEditVideoBinding) mirrorAct.getSelfVB()).egVideoView2.setMirrorMode(IPlayer.MirrorMode.MIRROR_MODE_NONE, 1);
                }
                return;
        }
    }
}
