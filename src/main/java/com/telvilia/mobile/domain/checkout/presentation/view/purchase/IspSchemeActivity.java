/*
 * Handles the payment callback URI that opens this activity with a VIEW action. After recording a
 * purchase tracking event it reads the rCode and a URL-decoded title from the query. A success
 * code starts the purchase-done screen with the full callback URI and the title, then finishes.
 * Any other code shows a cancel or error dialog whose button starts the main screen, and intents
 * without the VIEW action get only the tracking.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.purchase;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.architecture.mvp.BasicDummyPresenter;
import com.telvilia.mobile.commonui.architecture.mvp.BasicDummyView;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.domain.home.common.deeplink.MainRemoteIntentBuilder;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import javax.inject.Inject;

@AndroidEntryPoint
public class IspSchemeActivity extends Hilt_IspSchemeActivity<BasicDummyView, BasicDummyPresenter> implements BasicDummyView {
    /**
     * Set to this activity in handleIntent and used as the context for logging, the next intent
     * and the dialog callbacks.
     */
    private Context activityContext;

    @Inject
    CrashlyticsWrapper crashlyticsWrapper;

    @Inject
    MainRemoteIntentBuilder mainRemoteIntentBuilder;

    /**
     * A tracking failure is logged to Crashlytics instead of thrown, so it cannot stop intent
     * handling.
     */
    private void recordPurchaseTracking() {
        try {
            ((ReferrerStore) this.referrerStoreLazy.get()).recordTracking("/purchase_isp");
        } catch (Exception e) {
            this.crashlyticsWrapper.logException(e);
        }
    }

    private void handleIntent() {
        String str;
        this.activityContext = this;
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            Uri data = getIntent().getData();
            String queryParameter = data.getQueryParameter("rCode");
            // The title defaults to empty before decoding, so a missing parameter decodes to an
            // empty string rather than failing.
            try {
                str = URLDecoder.decode(StringUtil.nullToDefault(data.getQueryParameter("title"), ""), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                L.logException(this.activityContext, e.getMessage(), e);
                str = null;
            } catch (IllegalArgumentException e2) {
                String title = StringUtil.nullToDefault(data.getQueryParameter("title"), "");
                L.logException(this.activityContext, e2.getMessage(), e2);
                str = title;
            } catch (Exception e3) {
                L.logException(this.activityContext, e3.getMessage(), e3);
                str = null;
            }
            // RET0000 opens the purchase-done screen, RET2001 shows the payment-cancelled dialog
            if ("RET0000".equals(queryParameter)) {
                Intent intent = new Intent(this.activityContext, (Class<?>) PurchaseDoneActivity.class);
                intent.addFlags(67108864);
                // Passes the whole callback URI as a string for the next screen.
                intent.putExtra("callback_url", String.valueOf(data));
                intent.putExtra("sub_title", StringUtil.nullToEmpty(str));
                startActivity(intent);
                // Finishing removes this activity, so going back does not return to it.
                finish();
                return;
            }
            if ("RET2001".equals(queryParameter)) {
                CommonDialog.showDialog(this, -1, R.string.msg_payment_cancel, R.string.str_identify, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        IspSchemeActivity.this.mainRemoteIntentBuilder.addFlags(67108864).start(IspSchemeActivity.this.activityContext);
                    }
                });
            } else {
                CommonDialog.showDialog(this, -1, R.string.msg_payment_error, R.string.str_identify, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        IspSchemeActivity.this.mainRemoteIntentBuilder.addFlags(67108864).start(IspSchemeActivity.this.activityContext);
                    }
                });
            }
        }
    }

    /**
     * Every finish plays the right-swipe exit animation, including the one after a successful
     * result.
     */
    @Override
    public void finish() {
        super.finish();
        ActivityUtil.applyPendingTransition(this, ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE);
    }

    /**
     * Tracking runs before intent handling, so the event is recorded even when the intent ends in
     * an error dialog.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityUtil.applyPendingTransition(this, ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE);
        recordPurchaseTracking();
        handleIntent();
    }

    @Override
    public BasicDummyPresenter createPresenter() {
        return new BasicDummyPresenter();
    }

    /**
     * Returns false so the base activity skips its edge-to-edge handling for this screen.
     */
    @Override
    public boolean isHandleEdgeToEdge() {
        return false;
    }
}
