/*
 * Serves as one click listener for many screens. The constructor's kind picks a branch in onClick,
 * and target is cast to the class that branch expects, so a mismatched pair fails with
 * ClassCastException on the first click. Most branches dismiss a dialog, some after calling an
 * optional listener on it. Others open the VIP screen, request storage permission, close a login
 * page or switch a payment choice. Every branch checks the target for null before using it.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.fennolor.videormlogou.act.VideoFullAct;
import com.fennolor.videormlogou.act.VipAct;
import com.fennolor.videormlogou.base.BaseActivity;
import com.fennolor.videormlogou.dialog.AudioSSDialog;
import com.fennolor.videormlogou.dialog.CutJTorTmDialog;
import com.fennolor.videormlogou.dialog.HomeVipDialog;
import com.fennolor.videormlogou.dialog.OpenVipDialog;
import com.fennolor.videormlogou.dialog.PayMethodDialog;
import com.fennolor.videormlogou.dialog.PreDVideoDialog;
import com.fennolor.videormlogou.dialog.ShearPlateDialog;
import com.fennolor.videormlogou.dialog.SplashDialog;
import com.fennolor.videormlogou.dialog.TeachRmSyDialog;
import com.fennolor.videormlogou.dialog.TextDialog;
import com.fennolor.videormlogou.dialog.VipCouponDialog;
import com.fennolor.videormlogou.dialog.WarnOfSaveDialog;
import com.fennolor.videormlogou.util.SPUtil;
import com.fennolor.videormlogou.widget.ShuiyinView;

import callback.Callback;
import login.ui.LoginAuthConfigurator;
import toast.ToastUtil;
import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;
    /**
     * Kind and target must agree: kind 0 pairs with VideoFullAct, 1 with LoginAuthConfigurator, 2
     * to 13 with the dialogs in case order, and any other value with ShuiyinView.
     */
    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BaseActivity activity = (VideoFullAct) this.target;
                int videoFlag = VideoFullAct.IDLE_STATE;
                // Throws if the target is null, before any side effect.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Runs before the permission request, so it happens whether or not the permission
                // is later granted.
                SPUtil.INSTANCE.putDalyShowWarnDialog();
                // The message says storage access is needed to pick and edit files, and that
                // refusing it stops the feature from working.
                activity.requestStoragePermission("您当前使用的功能需要存储权限，目的是方便您选择文件后能正常的进行编辑和处理，若拒绝该权限将无法正常使用哦。");
                return;
            case 1:
                LoginAuthConfigurator configurator = (LoginAuthConfigurator) this.target;
                Intrinsics.checkNotNullParameter(configurator, "this$0");
                // Closes the login page through the configurator's auth helper; nothing is
                // dismissed here.
                configurator.authHelper.quitLoginPage();
                return;
            case 2:
                AudioSSDialog audioDialog = (AudioSSDialog) this.target;
                int audioFlag = AudioSSDialog.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(audioDialog, "this$0");
                audioDialog.dismiss();
                return;
            case 3:
                CutJTorTmDialog cutDialog = (CutJTorTmDialog) this.target;
                int cutFlag = CutJTorTmDialog.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(cutDialog, "this$0");
                // The listener is optional and receives null. The dialog is dismissed after it
                // runs, or on its own when no listener is set.
                Callback cutListener = cutDialog.cutListener;
                if (cutListener != null) {
                    cutListener.onRightClick(null);
                }
                cutDialog.dismiss();
                return;
            case 4:
                HomeVipDialog homeVipDialog = (HomeVipDialog) this.target;
                int homeFlag = HomeVipDialog.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(homeVipDialog, "this$0");
                // Starts VipAct from the dialog's context and leaves the dialog showing.
                homeVipDialog.getContext().startActivity(new Intent(homeVipDialog.getContext(), VipAct.class));
                return;
            case 5:
                OpenVipDialog openVipDialog = (OpenVipDialog) this.target;
                int openFlag = OpenVipDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(openVipDialog, "this$0");
                openVipDialog.dismiss();
                return;
            case 6:
                PayMethodDialog payDialog = (PayMethodDialog) this.target;
                int payFlag = PayMethodDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(payDialog, "this$0");
                // Works like a radio pair: the wx box is cleared and the ali box checked, so only
                // the second stays selected.
                CompoundButton wxBox = payDialog.wxCheckBox;
                if (wxBox == null) {
                    // Throws an uninitialized-property error if the box was never bound, so the
                    // throw null that follows is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("checkBoxWx");
                    throw null;
                }
                wxBox.setChecked(false);
                CompoundButton aliBox = payDialog.aliCheckBox;
                if (aliBox == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("checkBoxAli");
                    throw null;
                }
                aliBox.setChecked(true);
                return;
            case 7:
                PreDVideoDialog preDialog = (PreDVideoDialog) this.target;
                int preFlag = PreDVideoDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(preDialog, "this$0");
                preDialog.dismiss();
                return;
            case 8:
                ShearPlateDialog shearDialog = (ShearPlateDialog) this.target;
                int shearFlag = ShearPlateDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(shearDialog, "this$0");
                shearDialog.dismiss();
                return;
            case 9:
                SplashDialog splashDialog = (SplashDialog) this.target;
                int splashFlag = SplashDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(splashDialog, "this$0");
                // onAgree fires before dismissal, and the dialog is dismissed even when no
                // listener is set.
                SplashDialog.SplashListener splashListener = splashDialog.listener;
                if (splashListener != null) {
                    splashListener.onAgree();
                }
                splashDialog.dismiss();
                return;
            case 10:
                TeachRmSyDialog teachDialog = (TeachRmSyDialog) this.target;
                int teachFlag = TeachRmSyDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(teachDialog, "this$0");
                teachDialog.dismiss();
                return;
            case 11:
                TextDialog textDialog = (TextDialog) this.target;
                int textFlag = TextDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(textDialog, "this$0");
                // onConfirm runs first, then the dialog closes whether or not a listener exists.
                TextDialog.OnDialogActionListener onDialogActionListener = textDialog.listener;
                if (onDialogActionListener != null) {
                    onDialogActionListener.onConfirm();
                }
                textDialog.dismiss();
                return;
            case 12:
                VipCouponDialog couponDialog = (VipCouponDialog) this.target;
                int couponFlag = VipCouponDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(couponDialog, "this$0");
                // Shows a coupon-received toast and dismisses; nothing else is recorded here.
                ToastUtil.showToast("优惠券领取成功");
                couponDialog.dismiss();
                return;
            case 13:
                WarnOfSaveDialog warnDialog = (WarnOfSaveDialog) this.target;
                int warnFlag = WarnOfSaveDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(warnDialog, "this$0");
                // Dismisses first, then forwards the click to the optional clickListener. The view
                // it passes is looked up by resource id in the dismissed dialog, so the listener
                // runs after the dialog is gone.
                warnDialog.dismiss();
                View.OnClickListener onClickListener = warnDialog.clickListener;
                if (onClickListener != null) {
                    onClickListener.onClick(warnDialog.findViewById(2131297090));
                    return;
                }
                return;
            default:
                // Every kind outside 0 to 13, negative ones included, lands here and needs a
                // ShuiyinView target. The view only notifies its listener; nothing is removed
                // here.
                ShuiyinView shuiyinView = (ShuiyinView) this.target;
                int shuiyinFlag = ShuiyinView.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(shuiyinView, "this$0");
                ShuiyinView.DismissListener dismissListener = shuiyinView.shuiyinListener;
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                    return;
                }
                return;
        }
    }
}
