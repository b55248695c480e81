/*
 * Mirrors page-load progress into the easy-option progress bar of the host detail activity. If an
 * OutOfMemoryError occurs while updating it, a memory toast is shown and the host activity is
 * finished.
 */
package com.telvilia.mobile.domain.webview.common.client;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;
import android.widget.Toast;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.architecture.activity.marker.CoupangDetailActivityMarker;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;

public class EasyOptionChromeClient extends CoupangWebChromeClient {
    private Context context = null;

    public EasyOptionChromeClient(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Does nothing when the host activity is not found or does not implement
     * CoupangDetailActivityMarker.
     */
    private void setVisibleProgressbar(boolean isVisible) {
        Activity activity = ActivityUtil.findActivity(context);
        if (activity instanceof CoupangDetailActivityMarker) {
            ((CoupangDetailActivityMarker) activity).setVisibleEasyOptionWebViewProgressbar(isVisible);
        }
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        // The bar stays visible below 100 and hides at 100. For example, 99 shows it and 100 hides
        // it.
        boolean progressbarVisible = progress < 100;

        try {
            setVisibleProgressbar(progressbarVisible);
        } catch (OutOfMemoryError err) {
            Toast.makeText(context, context.getString(R.string.err_memory), Toast.LENGTH_SHORT).show();
            Activity activity = ActivityUtil.findActivity(context);
            if (activity instanceof CoupangDetailActivityMarker) {
                ((CoupangDetailActivityMarker) activity).baseActivityFinish();
            }
        }
    }
}
