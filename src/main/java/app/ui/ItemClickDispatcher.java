/*
 * Routes adapter item taps to one of four hosts by kind, each keeping a single selection in a
 * list. Kinds 0 and 1 clear every item's flag and set the tapped one. Kind 2 moves a selected
 * index and refreshes only the old and new rows. Any other kind marks the matching tab and informs
 * a tab listener. The host is cast to the class its kind expects, so the pair must agree.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;

import com.fennolor.videormlogou.act.AllVIFileAct;
import com.fennolor.videormlogou.act.EditVideoAct;
import com.fennolor.videormlogou.adp.ShuiyinTypeAdapter;
import com.fennolor.videormlogou.beans.CheckStringBean;
import com.fennolor.videormlogou.beans.MediaFile;
import com.fennolor.videormlogou.beans.TabItem;
import com.fennolor.videormlogou.dialog.UsualSyDialog;
import com.fennolor.videormlogou.widget.BottomTabView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.io.File;
import java.util.Iterator;

import toast.ToastUtil;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickDispatcher implements OnItemClickListener {
    public final int kind;
    public final KeyEvent.Callback host;

    /**
     * The host comes before kind here, the reverse of ClickHandler's constructor.
     */
    public ItemClickDispatcher(KeyEvent.Callback host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (kind) {
            case 0:
                AllVIFileAct fileAct = (AllVIFileAct) host;
                int fileFlag = AllVIFileAct.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fileAct, "this$0");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                MediaFile mediaFile = (MediaFile) fileAct.fileAdapter.getItem(position);
                // A file deleted since the list was built shows a toast and leaves the current
                // selection as it was.
                if (!new File(mediaFile.getPath()).exists()) {
                    ToastUtil.showToast("文件不存在了");
                } else {
                    // Clears select on every MediaFile in fileAdapter.b, so the tapped one ends up
                    // the only selected item.
                    for (MediaFile other : fileAct.fileAdapter.b) {
                        other.setSelect(false);
                    }
                    mediaFile.setSelect(true);
                    fileAct.fileAdapter.notifyDataSetChanged();
                }
                return;
            case 1:
                EditVideoAct editAct = (EditVideoAct) host;
                int editFlag = EditVideoAct.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(editAct, "this$0");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                // Same single-choice pattern as kind 0, but without any existence check on the
                // tapped item.
                Iterator<CheckStringBean> it = editAct.checkStringAdapter.b.iterator();
                while (it.hasNext()) {
                    ((CheckStringBean) it.next()).setChecked(false);
                }
                ((CheckStringBean) editAct.checkStringAdapter.getItem(position)).setChecked(true);
                editAct.checkStringAdapter.notifyDataSetChanged();
                return;
            case 2:
                UsualSyDialog syDialog = (UsualSyDialog) host;
                int dialogFlag = UsualSyDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(syDialog, "this$0");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                ShuiyinTypeAdapter shuiyinTypeAdapter = syDialog.adapter;
                // The old index is kept so that row can be redrawn unselected. Tapping the current
                // row just refreshes it twice.
                int previous = shuiyinTypeAdapter.selectedPosition;
                shuiyinTypeAdapter.selectedPosition = position;
                shuiyinTypeAdapter.notifyItemChanged(position);
                ShuiyinTypeAdapter currentAdapter = syDialog.adapter;
                currentAdapter.notifyItemChanged(previous);
                return;
            default:
                BottomTabView tabView = (BottomTabView) host;
                int tabFlag = BottomTabView.defaultTab;
                Intrinsics.checkNotNullParameter(tabView, "this$0");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                int index = 0;
                for (Object obj : tabView.tabItems) {
                    int next = index + 1;
                    // The index turns negative only after int overflow, where throwIndexOverflow
                    // throws. Otherwise each tab is selected exactly when its index equals
                    // position.
                    if (index >= 0) {
                        ((TabItem) obj).setSelected(index == position);
                        index = next;
                    } else {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                }
                // Refreshes the whole adapter before the optional listener hears the new position.
                adapter.notifyDataSetChanged();
                BottomTabView.TabChangeListener tabChangeListener = tabView.tabChangeListener;
                if (tabChangeListener != null) {
                    tabChangeListener.onTabChanged(position);
                    return;
                }
                return;
        }
    }
}
