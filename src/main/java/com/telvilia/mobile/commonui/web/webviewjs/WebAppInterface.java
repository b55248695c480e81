/*
 * General page bridge that shows toasts, sets activity results for the screen that launched the
 * page, and opens a share sheet. The two result methods act only when the context is an Activity.
 * With any other context they only log the call.
 */
package com.telvilia.mobile.commonui.web.webviewjs;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.share.picker.ShareHelper;
import com.telvilia.mobile.commonui.share.picker.ShareHelperFactory;
import com.telvilia.mobile.commonui.share.picker.ShareResult;
import com.telvilia.mobile.commonui.web.WebViewJavaScriptLogger;

public class WebAppInterface {
    public static final String NAME = "CoupangApp";
    private Context context;

    public WebAppInterface(Context context) {
        this.context = context;
    }

    /**
     * Shows the page's text as a short toast using the stored context.
     */
    @JavascriptInterface
    public void showToast(final String toast) {
        WebViewJavaScriptLogger.logCallerMethod();
        Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
    }

    /**
     * Sets RESULT_OK with shouldRefreshMainDealList true but leaves the activity open. The result
     * stands until another setResult call. WebViewActivityMVP.finish makes one with an empty
     * intent when its return-result flag is true.
     */
    @JavascriptInterface
    public void setFlagOfRefreshingMainDealList() {
        WebViewJavaScriptLogger.logCallerMethod();
        if (context instanceof Activity) {
            Intent intent = new Intent();
            intent.putExtra("shouldRefreshMainDealList", true);
            ((Activity) context).setResult(Activity.RESULT_OK, intent);
        }
    }

    /**
     * Passes type, id and data back under the KEY_ extras. When shouldFinish is true it closes the
     * activity right away, so the caller receives this result.
     */
    @JavascriptInterface
    public void onUpdateHome(final String type, final String id, final String data, final boolean shouldFinish) {
        WebViewJavaScriptLogger.logCallerMethod();
        if (context instanceof Activity) {
            Intent intent = new Intent();
            intent.putExtra("KEY_UPDATE_TYPE", type);
            intent.putExtra("KEY_ID", id);
            intent.putExtra("KEY_DATA", data);
            ((Activity) context).setResult(Activity.RESULT_OK, intent);
            if (shouldFinish) {
                ((Activity) context).finish();
            }
        }
    }

    @JavascriptInterface
    public void showShareDialog(final String title, final String linkUrl, final String content) {
        WebViewJavaScriptLogger.logCallerMethod();
        ShareHelper shareHelper = ShareHelperFactory.create();
        // Replaces each two-character backslash-n sequence from script with the platform line
        // separator. For example, the text a\nb becomes two lines.
        String contentMessage = content.replace("\\n", System.getProperty("line.separator"));
        // The Activity is resolved from the context through ActivityUtil, and the share outcome is
        // ignored.
        shareHelper.share(ActivityUtil.getActivity(context), title, contentMessage, new ShareResult() {
            @Override
            public void onResult(ComponentName name) {
                // nothing to do after sharing
            }
        });
    }
}
