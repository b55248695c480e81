/*
 * Receives a VIEW intent that carries a payment result and routes on its rCode query parameter.
 * RET0000 forwards the full URI and the decoded title to PurchaseDoneActivity and closes this
 * screen. RET2001 shows a cancel message, and any other code shows an error message. In both
 * dialog cases, OK starts the MainRemoteIntentBuilder intent with CLEAR_TOP. Creating and
 * finishing set swipe transitions, and the page view is tracked on create.
 */
package com.telvilia.mobile.domain.checkout.secure;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.architecture.activity.BaseMvpActivity;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.domain.checkout.view.PurchaseDoneActivity;
import com.telvilia.mobile.domain.home.common.deeplink.MainRemoteIntentBuilder;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Handles the ISP payment result scheme and routes to the purchase done screen or shows an error dialog.
 */
public class IspSchemeActivity extends BaseMvpActivity<TempIspMvpView, TempIspPresenter> {

    /**
     * Holds this activity so the dialog listeners can start the next screen; it is set in
     * handleIspResult.
     */
    private Context context;

    @Override
    @NonNull
    public TempIspPresenter createPresenter() {
        return new TempIspPresenter();
    }

    @Override
    public void finish() {
        super.finish();

        // The exit transition is set after super.finish, which is where Android expects a closing
        // transition.
        ActivityUtil.setPendingTransition(this, ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityUtil.setPendingTransition(this, ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE);

        logIspPage();

        handleIspResult();
    }

    private void logIspPage(){
        try {
            // Tracking failures go to the crash logger instead of stopping the activity from
            // handling the result.
            PageTracker.getInstance().trackPageView("/purchase_isp");
        } catch (Exception e) {
            ModuleManager.get(CommonModule.CRASHLYTICS).logException(e);
        }
    }

    private void handleIspResult() {
        context = this;
        // Intents with any other action do nothing here, which leaves the activity open with no
        // dialog.
        if ("android.intent.action.VIEW".equals(getIntent().getAction())) {
            Uri uri = getIntent().getData();
            String rCode = uri.getQueryParameter("rCode");
            String title = null;

            try {
                // A missing title becomes an empty string before decoding. A malformed percent
                // sequence makes decode throw IllegalArgumentException, and then the raw title is
                // kept; for example, "50%off" stays as it is.
                title = URLDecoder.decode(StringUtil.nullToDefault(uri.getQueryParameter("title"), ""), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // If this branch is reached, title stays null, and nullToEmpty below turns it into
                // an empty string.
                L.error(context, e.getMessage(), e);
            } catch (IllegalArgumentException e) {
                title = StringUtil.nullToDefault(uri.getQueryParameter("title"), "");
                L.error(context, e.getMessage(), e);
            } catch (Exception e) {
                L.error(context, e.getMessage(), e);
            }

            // Putting the constant first means a missing rCode is compared safely and falls
            // through to the final error branch.
            if ("RET0000".equals(rCode)) {
                Intent intent = new Intent(context, PurchaseDoneActivity.class);
                // CLEAR_TOP brings an existing PurchaseDoneActivity forward and drops the
                // activities above it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("callback_url", String.valueOf(uri));
                intent.putExtra("sub_title", StringUtil.nullToEmpty(title));
                startActivity(intent);
                // This activity finishes right after the hand-off, so pressing back does not
                // return to it.
                finish();
            } else if("RET2001".equals(rCode)){
                DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        MainRemoteIntentBuilder.create().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).start(context);
                    }
                };
                // The dialog branches do not finish this activity; only the OK listener moves on
                // to another screen.
                CommonDialog.showDialog(this, -1, R.string.msg_payment_cancel, R.string.str_identify, -1, okListener);
            } else {
                DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        MainRemoteIntentBuilder.create().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).start(context);
                    }
                };
                CommonDialog.showDialog(this, -1, R.string.msg_payment_error, R.string.str_identify, -1, okListener);
            }
        }
    }
}
