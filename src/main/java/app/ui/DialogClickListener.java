/*
 * Dispatches a view click to one of fourteen behaviours selected by the constructor's type. Each
 * behaviour casts the stored target to the activity, dialog or widget that owns the button. It
 * pairs with DialogButtonClickListener: several targets appear in both classes, and here they
 * drive the opposite choice, such as onRegister against onLogin, onLeftClick against onRightClick,
 * and LOGIN_ACT_TYPE 1 against 2. Most branches notify an optional listener on the target and then
 * dismiss it. A type that does not match the target's class fails with a ClassCastException only
 * when the click arrives.
 */
package app.ui;

import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fennolor.videormlogou.act.LocalVideoRmVideoWaterAct;
import com.fennolor.videormlogou.act.LoginAct;
import com.fennolor.videormlogou.act.TaskListAct;
import com.fennolor.videormlogou.act.WebUrlAct;
import com.fennolor.videormlogou.dialog.CutJTorTmDialog;
import com.fennolor.videormlogou.dialog.HomeVipDialog;
import com.fennolor.videormlogou.dialog.LoginYSZCDialog;
import com.fennolor.videormlogou.dialog.PreDVideoDialog;
import com.fennolor.videormlogou.dialog.SplashDialog;
import com.fennolor.videormlogou.dialog.SplitByUrlDialog;
import com.fennolor.videormlogou.dialog.TextDialog;
import com.fennolor.videormlogou.dialog.UsualSyDialog;
import com.fennolor.videormlogou.dialog.VIPBackTipDialog;
import com.fennolor.videormlogou.dialog.VipCouponDialog;
import com.fennolor.videormlogou.dialog.WarnOfSaveDialog;
import com.fennolor.videormlogou.widget.WarnOfSaveText;

import login.ui.LoginAuthConfigurator;
import callback.Callback;
import util.RecyclerViewUtils;
import toast.ToastUtil;
import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public DialogClickListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        // editable is never assigned, so it stays null. It is only the fallback used in case 7
        // when urlInput is missing.
        Editable editable = null;
        switch (i) {
            case 0:
                LocalVideoRmVideoWaterAct localVideoRmVideoWaterAct = (LocalVideoRmVideoWaterAct) this.target;
                int i3 = LocalVideoRmVideoWaterAct.defaultFlag;
                Intrinsics.checkNotNullParameter(localVideoRmVideoWaterAct, "this$0");
                // Opens TaskListAct on DEFAULT_PAGE 0, the same page RmVideoTagCtlAct uses in
                // DialogButtonClickListener.
                localVideoRmVideoWaterAct.startActivity(new Intent(localVideoRmVideoWaterAct, TaskListAct.class).putExtra("DEFAULT_PAGE", 0));
                return;
            case 1:
                LoginAuthConfigurator loginAuthConfigurator = (LoginAuthConfigurator) this.target;
                Intrinsics.checkNotNullParameter(loginAuthConfigurator, "this$0");
                // Same redirect as in DialogButtonClickListener, but with LOGIN_ACT_TYPE 1: the
                // login screen is launched before quitLoginPage closes the auth helper's page.
                Intent intent = new Intent(loginAuthConfigurator.activity, LoginAct.class);
                intent.putExtra("LOGIN_ACT_TYPE", 1);
                loginAuthConfigurator.activity.startActivity(intent);
                loginAuthConfigurator.authHelper.quitLoginPage();
                return;
            case 2:
                CutJTorTmDialog cutJTorTmDialog = (CutJTorTmDialog) this.target;
                int i4 = CutJTorTmDialog.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(cutJTorTmDialog, "this$0");
                // Notifies cutListener's right-hand action with a null argument, then dismisses. A
                // missing listener still dismisses.
                Callback callback = cutJTorTmDialog.cutListener;
                if (callback != null) {
                    callback.onRightClick(null);
                }
                cutJTorTmDialog.dismiss();
                return;
            case 3:
                HomeVipDialog homeVipDialog = (HomeVipDialog) this.target;
                int i5 = HomeVipDialog.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(homeVipDialog, "this$0");
                // Close only. HomeVipDialog gets no callback on this path.
                homeVipDialog.dismiss();
                return;
            case 4:
                LoginYSZCDialog loginYSZCDialog = (LoginYSZCDialog) this.target;
                int i6 = LoginYSZCDialog.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(loginYSZCDialog, "this$0");
                // Calls onRegister when a listener is set, then dismisses unconditionally.
                LoginYSZCDialog.LoginActionListener loginActionListener = loginYSZCDialog.listener;
                if (loginActionListener != null) {
                    loginActionListener.onRegister();
                }
                loginYSZCDialog.dismiss();
                return;
            case 5:
                PreDVideoDialog preDVideoDialog = (PreDVideoDialog) this.target;
                int i7 = PreDVideoDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(preDVideoDialog, "this$0");
                // Left-hand choice with a null argument. The right-hand one is case 9 of
                // DialogButtonClickListener.
                Callback callback2 = preDVideoDialog.listener;
                if (callback2 != null) {
                    callback2.onLeftClick(null);
                }
                preDVideoDialog.dismiss();
                return;
            case 6:
                SplashDialog splashDialog = (SplashDialog) this.target;
                int i8 = SplashDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(splashDialog, "this$0");
                // Calls onRefuse if a listener exists. This branch never dismisses the dialog.
                SplashDialog.SplashListener splashListener = splashDialog.listener;
                if (splashListener != null) {
                    splashListener.onRefuse();
                }
                return;
            case 7:
                SplitByUrlDialog splitByUrlDialog = (SplitByUrlDialog) this.target;
                int i9 = SplitByUrlDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(splitByUrlDialog, "this$0");
                // Logs the current mode with a fixed prefix before dispatching.
                RecyclerViewUtils.log("提取类型" + splitByUrlDialog.mode);
                // Mode 1 sends the entered text to onRightClick, and any other mode, 0 included,
                // sends it to onLeftClick. The text goes through String.valueOf, so a null
                // urlInput makes the callback receive the four-character string "null".
                if (splitByUrlDialog.mode == 1) {
                    Callback callback3 = splitByUrlDialog.listener;
                    if (callback3 != null) {
                        EditText editText = splitByUrlDialog.urlInput;
                        callback3.onRightClick(String.valueOf(editText != null ? editText.getText() : editable));
                    }
                } else {
                    Callback callback4 = splitByUrlDialog.listener;
                    if (callback4 != null) {
                        EditText editText2 = splitByUrlDialog.urlInput;
                        callback4.onLeftClick(String.valueOf(editText2 != null ? editText2.getText() : editable));
                    }
                }
                // The input is cleared only after the callback has taken its string copy. Swapping
                // the order would hand the callback an empty string.
                TextView textView3 = splitByUrlDialog.urlInput;
                if (textView3 != null) {
                    textView3.setText("");
                }
                splitByUrlDialog.dismiss();
                return;
            case 8:
                TextDialog textDialog = (TextDialog) this.target;
                int i10 = TextDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(textDialog, "this$0");
                // Calls onCancel, then dismisses whether or not a listener is set.
                TextDialog.OnDialogActionListener onDialogActionListener = textDialog.listener;
                if (onDialogActionListener != null) {
                    onDialogActionListener.onCancel();
                }
                textDialog.dismiss();
                return;
            case 9:
                UsualSyDialog usualSyDialog = (UsualSyDialog) this.target;
                int i11 = UsualSyDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(usualSyDialog, "this$0");
                // Passes the adapter's current selectedIndex as it stands at click time, then
                // dismisses.
                UsualSyDialog.TypeSelectedListener typeSelectedListener = usualSyDialog.listener;
                if (typeSelectedListener != null) {
                    typeSelectedListener.onTypeSelected(usualSyDialog.adapter.selectedIndex);
                }
                usualSyDialog.dismiss();
                return;
            case 10:
                VIPBackTipDialog vIPBackTipDialog = (VIPBackTipDialog) this.target;
                int i12 = VIPBackTipDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(vIPBackTipDialog, "this$0");
                // Reports the dialog's paymentType to onPaymentSelected, then dismisses.
                VIPBackTipDialog.VipActionListener vipActionListener = vIPBackTipDialog.listener;
                if (vipActionListener != null) {
                    vipActionListener.onPaymentSelected(vIPBackTipDialog.paymentType);
                }
                vIPBackTipDialog.dismiss();
                return;
            case 11:
                VipCouponDialog vipCouponDialog = (VipCouponDialog) this.target;
                int i13 = VipCouponDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(vipCouponDialog, "this$0");
                // Shows a fixed success toast and dismisses. No listener is called on this path.
                ToastUtil.showToast("优惠券领取成功");
                vipCouponDialog.dismiss();
                return;
            case 12:
                WarnOfSaveDialog warnOfSaveDialog = (WarnOfSaveDialog) this.target;
                int i14 = WarnOfSaveDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(warnOfSaveDialog, "this$0");
                // Opens WebUrlAct with a percent-encoded terms page URL and its title through the
                // dialog's context. The default branch repeats this for WarnOfSaveText.
                Intent intent2 = new Intent(warnOfSaveDialog.getContext(), WebUrlAct.class);
                intent2.putExtra("WEB_URL", "https://files.example/file/agreement/%E4%B8%93%E9%A1%B9%E6%9D%A1%E6%AC%BE.html");
                intent2.putExtra("TITLE_TEXT", "短视频处理服务专项条款");
                warnOfSaveDialog.getContext().startActivity(intent2);
                return;
            default:
                // Every type other than 0 to 12 lands here, so the target must be a
                // WarnOfSaveText.
                WarnOfSaveText warnOfSaveText = (WarnOfSaveText) this.target;
                int i15 = WarnOfSaveText.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(warnOfSaveText, "this$0");
                Intent intent3 = new Intent(warnOfSaveText.getContext(), WebUrlAct.class);
                intent3.putExtra("WEB_URL", "https://files.example/file/agreement/%E4%B8%93%E9%A1%B9%E6%9D%A1%E6%AC%BE.html");
                intent3.putExtra("TITLE_TEXT", "短视频处理服务专项条款");
                warnOfSaveText.getContext().startActivity(intent3);
                return;
        }
    }
}
