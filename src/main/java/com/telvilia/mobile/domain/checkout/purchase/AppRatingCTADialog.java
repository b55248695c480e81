/*
 * Records the user's answer to an app-rating prompt. Cancelling or the negative button stores
 * NOT_RIGHT_NOW, the neutral button stores DISMISS, and the positive button stores YES and opens
 * the app store through the global dispatcher. Each answer's code is written to PaymentSharedPref,
 * and any errors are only logged.
 */
package com.telvilia.mobile.domain.checkout.purchase;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.domain.checkout.PaymentSharedPref;
import com.telvilia.mobile.foundation.util.L;

public class AppRatingCTADialog extends Dialog implements DialogInterface.OnCancelListener, View.OnClickListener {

    private static final String TAG = AppRatingCTADialog.class.getSimpleName();

    /**
     * The value string, not the enum name, is what gets saved for each answer.
     */
    private static enum Response {
        EXPOSED("0"),
        YES("1"),
        DISMISS("-2"),
        NOT_RIGHT_NOW("-1");
        String value;

        Response(String value) {
            this.value = value;
        }
    }

    protected AppRatingCTADialog() {
        super(null);
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        handleResponse(Response.NOT_RIGHT_NOW);
    }

    @Override
    public void onClick(View view) {
        try {
            // Clicks from views other than the three standard dialog buttons return early and
            // leave the dialog open.
            if (view.getId() == android.R.id.button1) {

                handleResponse(Response.YES);

            } else if (view.getId() == android.R.id.button2) {

                handleResponse(Response.NOT_RIGHT_NOW);

            } else if (view.getId() == android.R.id.button3) {

                handleResponse(Response.DISMISS);

            } else {
                return;
            }
            // The dialog is dismissed only after the response is handled, so the answer is saved
            // before the dialog closes.
            dismiss();

        } catch (Exception e) {
            L.warn(TAG, e);
        }
    }

    private void handleResponse(Response response){
        // Failures in logging, saving or opening the store are caught and logged rather than
        // thrown to the click or cancel handler.
        try {
            L.info(TAG, response);
            PaymentSharedPref.setAppRatingCtaRsp(response.value);
            if (response == Response.YES) {
                ModuleManager.get(CommonModule.GLOBAL_DISPATCHER).goToAppStore(getContext());
            }
        } catch (Exception e) {
            L.warn(TAG, e);
        }
    }
}
