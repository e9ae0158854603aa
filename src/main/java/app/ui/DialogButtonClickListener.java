/*
 * Routes a button click to one of fifteen handlers chosen by the type passed at construction. Each
 * handler casts the stored target to the object that owns the button and acts on it. Most handlers
 * either open another screen through an Intent, or notify an optional listener held by the target
 * and then dismiss it. The target's class must match the type: a mismatch is not caught when the
 * listener is built, but throws a ClassCastException when the click arrives. Types 0 to 13 have
 * their own cases, and any other value is handled as a WarnOfSaveText.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.fennolor.videormlogou.act.LoginAct;
import com.fennolor.videormlogou.act.OneKeyCreateAct;
import com.fennolor.videormlogou.act.RmVideoTagCtlAct;
import com.fennolor.videormlogou.act.TaskListAct;
import com.fennolor.videormlogou.act.WebUrlAct;
import com.fennolor.videormlogou.dialog.CutJTorTmDialog;
import com.fennolor.videormlogou.dialog.ExportFileDialog;
import com.fennolor.videormlogou.dialog.LoadingProgressDialog2;
import com.fennolor.videormlogou.dialog.LoginYSZCDialog;
import com.fennolor.videormlogou.dialog.OpenVipDialog;
import com.fennolor.videormlogou.dialog.PayMethodDialog;
import com.fennolor.videormlogou.dialog.PreDVideoDialog;
import com.fennolor.videormlogou.dialog.ShearPlateDialog;
import com.fennolor.videormlogou.dialog.UsualSyDialog;
import com.fennolor.videormlogou.dialog.VIPBackTipDialog;
import com.fennolor.videormlogou.dialog.WarnOfSaveDialog;
import com.fennolor.videormlogou.widget.WarnOfSaveText;

import login.ui.LoginAuthConfigurator;
import callback.Callback;
import kotlin.jvm.internal.Intrinsics;

/**
 * Both fields are final, so an instance always runs the same branch against the same object for
 * its whole life.
 */
public final class DialogButtonClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public DialogButtonClickListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        switch (i) {
            case 0:
                OneKeyCreateAct oneKeyCreateAct = (OneKeyCreateAct) this.target;
                int i3 = OneKeyCreateAct.defaultTab;
                Intrinsics.checkNotNullParameter(oneKeyCreateAct, "this$0");
                // Opens the task list with DEFAULT_PAGE 1, while case 1 passes 0, so the two
                // screens land on different pages of TaskListAct.
                oneKeyCreateAct.startActivity(new Intent(oneKeyCreateAct, TaskListAct.class).putExtra("DEFAULT_PAGE", 1));
                return;
            case 1:
                RmVideoTagCtlAct rmVideoTagCtlAct = (RmVideoTagCtlAct) this.target;
                int i4 = RmVideoTagCtlAct.defaultTab;
                Intrinsics.checkNotNullParameter(rmVideoTagCtlAct, "this$0");
                rmVideoTagCtlAct.startActivity(new Intent(rmVideoTagCtlAct, TaskListAct.class).putExtra("DEFAULT_PAGE", 0));
                return;
            case 2:
                LoginAuthConfigurator loginAuthConfigurator = (LoginAuthConfigurator) this.target;
                Intrinsics.checkNotNullParameter(loginAuthConfigurator, "this$0");
                // Starts LoginAct from the configurator's activity with LOGIN_ACT_TYPE 2, and only
                // then calls quitLoginPage on the auth helper. DialogClickListener does the same
                // with type 1.
                Intent intent = new Intent(loginAuthConfigurator.activity, LoginAct.class);
                intent.putExtra("LOGIN_ACT_TYPE", 2);
                loginAuthConfigurator.activity.startActivity(intent);
                loginAuthConfigurator.authHelper.quitLoginPage();
                return;
            case 3:
                // Cases 3, 4 and 11 only close their dialog and notify no one.
                CutJTorTmDialog cutJTorTmDialog = (CutJTorTmDialog) this.target;
                int i5 = CutJTorTmDialog.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(cutJTorTmDialog, "this$0");
                cutJTorTmDialog.dismiss();
                return;
            case 4:
                ExportFileDialog exportFileDialog = (ExportFileDialog) this.target;
                int i6 = ExportFileDialog.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(exportFileDialog, "this$0");
                exportFileDialog.dismiss();
                return;
            case 5:
                LoadingProgressDialog2 loadingProgressDialog2 = (LoadingProgressDialog2) this.target;
                int i7 = LoadingProgressDialog2.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(loadingProgressDialog2, "this$0");
                // The cancel listener is optional. When it is set, it receives cancelButton as the
                // clicked view instead of the view passed to this onClick. This branch does not
                // dismiss the dialog.
                View.OnClickListener onClickListener = loadingProgressDialog2.cancelListener;
                if (onClickListener != null) {
                    onClickListener.onClick(loadingProgressDialog2.cancelButton);
                    return;
                }
                return;
            case 6:
                LoginYSZCDialog loginYSZCDialog = (LoginYSZCDialog) this.target;
                int i8 = LoginYSZCDialog.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(loginYSZCDialog, "this$0");
                // Calls onLogin only when a listener is set, but dismisses either way, so the
                // dialog closes even without a listener. The matching onRegister path is case 4 of
                // DialogClickListener.
                LoginYSZCDialog.LoginActionListener loginActionListener = loginYSZCDialog.listener;
                if (loginActionListener != null) {
                    loginActionListener.onLogin();
                }
                loginYSZCDialog.dismiss();
                return;
            case 7:
                OpenVipDialog openVipDialog = (OpenVipDialog) this.target;
                int i9 = OpenVipDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(openVipDialog, "this$0");
                // Only notifies onConfirm. Unlike the cases around it, this branch leaves the
                // dialog open.
                OpenVipDialog.OnVipOpenListener onVipOpenListener = openVipDialog.listener;
                if (onVipOpenListener != null) {
                    onVipOpenListener.onConfirm();
                }
                return;
            case 8:
                PayMethodDialog payMethodDialog = (PayMethodDialog) this.target;
                int i10 = PayMethodDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(payMethodDialog, "this$0");
                PayMethodDialog.OnPayListener onPayListener = payMethodDialog.listener;
                if (onPayListener != null) {
                    // The method string comes from wxCheckBox: checked gives "wx", unchecked gives
                    // "ali", and it is sent together with the dialog's course. If a listener is
                    // set but wxCheckBox was never assigned, Kotlin's uninitialized-property error
                    // is raised under the name checkBoxWx, before onPay or dismiss runs.
                    CompoundButton compoundButton = payMethodDialog.wxCheckBox;
                    if (compoundButton == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("checkBoxWx");
                        throw null;
                    }
                    onPayListener.onPay(compoundButton.isChecked() ? "wx" : "ali", payMethodDialog.course);
                }
                // Dismissal happens whether or not a pay listener exists.
                payMethodDialog.dismiss();
                return;
            case 9:
                PreDVideoDialog preDVideoDialog = (PreDVideoDialog) this.target;
                int i11 = PreDVideoDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(preDVideoDialog, "this$0");
                // Reports the right-hand choice with a null argument. Case 5 of
                // DialogClickListener reports onLeftClick on the same dialog type.
                Callback callback = preDVideoDialog.listener;
                if (callback != null) {
                    callback.onRightClick(null);
                }
                preDVideoDialog.dismiss();
                return;
            case 10:
                ShearPlateDialog shearPlateDialog = (ShearPlateDialog) this.target;
                int i12 = ShearPlateDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(shearPlateDialog, "this$0");
                // Passes the dialog's stored text field to onText, then dismisses even when there
                // is no listener.
                ShearPlateDialog.OnTextListener onTextListener = shearPlateDialog.listener;
                if (onTextListener != null) {
                    onTextListener.onText(shearPlateDialog.text);
                }
                shearPlateDialog.dismiss();
                return;
            case 11:
                UsualSyDialog usualSyDialog = (UsualSyDialog) this.target;
                int i13 = UsualSyDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(usualSyDialog, "this$0");
                usualSyDialog.dismiss();
                return;
            case 12:
                VIPBackTipDialog vIPBackTipDialog = (VIPBackTipDialog) this.target;
                int i14 = VIPBackTipDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(vIPBackTipDialog, "this$0");
                // Calls onVipOpened, the counterpart of onPaymentSelected in DialogClickListener
                // case 10, and then dismisses.
                VIPBackTipDialog.VipActionListener vipActionListener = vIPBackTipDialog.listener;
                if (vipActionListener != null) {
                    vipActionListener.onVipOpened();
                }
                vIPBackTipDialog.dismiss();
                return;
            case 13:
                WarnOfSaveDialog warnOfSaveDialog = (WarnOfSaveDialog) this.target;
                int i15 = WarnOfSaveDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(warnOfSaveDialog, "this$0");
                // Opens WebUrlAct with an agreement page URL and a title, launched through the
                // dialog's own context. The default branch does the same from a WarnOfSaveText.
                Intent intent2 = new Intent(warnOfSaveDialog.getContext(), WebUrlAct.class);
                intent2.putExtra("WEB_URL", "https://files.example/file/agreement/用户协议.html");
                intent2.putExtra("TITLE_TEXT", "用户协议");
                warnOfSaveDialog.getContext().startActivity(intent2);
                return;
            default:
                // Any type outside 0 to 13 lands here, so the target must then be a WarnOfSaveText
                // or the cast fails.
                WarnOfSaveText warnOfSaveText = (WarnOfSaveText) this.target;
                int i16 = WarnOfSaveText.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(warnOfSaveText, "this$0");
                Intent intent3 = new Intent(warnOfSaveText.getContext(), WebUrlAct.class);
                intent3.putExtra("WEB_URL", "https://files.example/file/agreement/用户协议.html");
                intent3.putExtra("TITLE_TEXT", "用户协议");
                warnOfSaveText.getContext().startActivity(intent3);
                return;
        }
    }
}
