/*
 * Serves as a single click listener for many views: kind picks the branch, and target must have
 * the type that branch casts to. Kinds 0 through 15 and 19 through 21 hand the click and its view
 * to a handler belonging to the target's library. Kind 16 clears an input field, 17 runs an action
 * view's action, 18 toggles password masking, and every higher kind toggles a map sheet.
 */
package ui.listeners;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.android.material.datepicker.q;
import com.inmobi.media.A2;
import com.inmobi.media.e9;
import com.maticoo.sdk.core.imp.banner.BannerImp;
import com.mbridge.msdk.widget.MBAdChoice;
import com.my.target.d_2;
import com.my.target.l9_2;
import com.my.target.x;
import com.my.target.x8_2;
import com.yandex.div.core.view2.errors.ErrorView;
import com.yandex.div.internal.widget.SelectView;
import com.yandex.div.internal.widget.SwitchView;
import com.yandex.div.internal.widget.menu.OverflowMenuWrapper;
import com.yandex.mobile.ads.features.debugpanel.ui.IntegrationInspectorActivity;
import com.yandex.mobile.ads.impl.f70;
import com.yandex.mobile.ads.impl.s11;
import com.yandex.mobile.ads.impl.yb;
import com.yandex.mobile.ads.mediation.bigoads.l0_2;
import com.yandex.mobile.ads.mediation.mintegral.mio;
import com.dormedor.skorolek.controllers.CompanyMapActivity;

import company.CompanyData;

import input.ActionView;
import input.InputField;
import input.PasswordField;

import kotlin.jvm.functions.Function1;

import sg.bigo.ads.api.AdOptionsView;

// Forwards a click to a different target depending on the kind it was created with.
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * Callers must pair each kind with a target of the matching class, or onClick fails with
     * ClassCastException.
     */
    public ClickDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Editable text;
        switch (this.kind) {
            case 0:
                // Kinds 0 to 4 and 6 to 15 pass both the target and the clicked view to the target
                // library's handler, which decides what the click does.
                IntegrationInspectorActivity.d((IntegrationInspectorActivity) this.target, view);
                return;
            case 1:
                f70.a((Function1) this.target, view);
                return;
            case 2:
                s11.a((s11) this.target, view);
                return;
            case 3:
                yb.a((yb) this.target, view);
                return;
            case 4:
                MaxNativeAdView.b((MaxNativeAd) this.target, view);
                return;
            case 5:
                q pickerTarget = (q) this.target;
                pickerTarget.a();
                throw null;
            case 6:
                BannerImp.d((BannerImp) this.target, view);
                return;
            case 7:
                ((d_2) this.target).a(view);
                return;
            case 8:
                ((l9_2) this.target).a(view);
                return;
            case 9:
                ((x) this.target).a(view);
                return;
            case 10:
                ((x8_2) this.target).a(view);
                return;
            case 11:
                l0_2.a((AdOptionsView) this.target, view);
                return;
            case 12:
                ErrorView.a((ErrorView) this.target, view);
                return;
            case 13:
                mio.a((MBAdChoice) this.target, view);
                return;
            case 14:
                A2.a((A2) this.target, view);
                return;
            case 15:
                e9.a((e9) this.target, view);
                return;
            case 16:
                InputField inputField = (InputField) this.target;
                EditText editText = inputField.editText;
                // Without an EditText nothing happens; otherwise any text is cleared and listeners
                // are notified even when there was no text to clear.
                if (editText != null) {
                    text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    inputField.notifyChanged();
                }
                return;
            case 17:
                ((ActionView) this.target).performAction();
                return;
            case 18:
                PasswordField passwordField = (PasswordField) this.target;
                TextView textView = passwordField.textView;
                if (textView != null) {
                    // The cursor end is saved before the swap and restored after it, so toggling
                    // leaves the cursor where it was.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordField.textView;
                    // A masked field is unmasked; any other state, including a different
                    // transformation method, becomes masked.
                    if (textView2 == null || !(textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordField.textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        passwordField.textView.setTransformationMethod(null);
                    }
                    // getSelectionEnd returns -1 when there is no selection, and that value is not
                    // restored.
                    if (selectionEnd >= 0) {
                        passwordField.textView.setSelection(selectionEnd);
                    }
                    // Listeners are notified only when a TextView exists, because the method
                    // returns early otherwise.
                    passwordField.notifyChanged();
                    return;
                }
                return;
            case 19:
                SelectView.a((SelectView) this.target, view);
                return;
            case 20:
                SwitchView.a((SwitchView) this.target, view);
                return;
            case 21:
                OverflowMenuWrapper.a((OverflowMenuWrapper) this.target, view);
                return;
            default:
                // Every kind above 21 lands here and toggles the map activity's sheet, passing
                // null.
                CompanyMapActivity companyMapActivity = (CompanyMapActivity) this.target;
                CompanyData companyData = CompanyMapActivity.companyData;
                companyMapActivity.toggleSheet(null);
                return;
        }
    }
}
