/*
 * Adds the product-detail option commands to the base client. URLs in the app's scheme that carry
 * show, move, close or vendor-item commands are parsed and forwarded to an EasyOptionViewListener.
 * Every other URL goes to the base chain. The remaining overrides only delegate to the base class.
 */
package com.telvilia.mobile.domain.webview.common.client;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Message;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.domain.webview.common.EasyOptionViewListener;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

public class DetailWebViewClient extends CoupangWebViewClient {
    /**
     * Null with the one-argument constructor. Matching commands are then still consumed but have
     * no effect.
     */
    private EasyOptionViewListener easyOptionListener = null;

    public DetailWebViewClient(Context context) {
        super(context);
    }

    public DetailWebViewClient(Context context, EasyOptionViewListener easyOptionListener) {
        super(context);
        this.easyOptionListener = easyOptionListener;
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        super.onFormResubmission(view, dontResend, resend);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
    }

    @Override
    public void setProgressBar(ProgressBar progressBar) {
        super.setProgressBar(progressBar);
    }

    @Override
    protected void setProgressBarVisibility(int visibility) {
        super.setProgressBarVisibility(visibility);
    }

    /**
     * Commands are matched by substring in a fixed order, and the first match wins. Every matched
     * command returns true, even without a listener, so the WebView never loads these URLs.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (SchemeUtil.isCoupangSchemeUrl(url)) {
            if (url.contains("showDetailOption")) {
                if (easyOptionListener != null) {
                    String isNewEOS = Uri.parse(url).getQueryParameter("isNewEOS");
                    String itemId = Uri.parse(url).getQueryParameter("itemId");

                    // The second argument is false only when isNewEOS equals "TRUE" in any letter
                    // case. A missing or other value gives true. itemId may be null.
                    easyOptionListener.showEasyOption(url, !"TRUE".equalsIgnoreCase(isNewEOS), itemId);
                }
                return true;
            } else if (url.contains("moveDetailOption")) {
                if (easyOptionListener != null && !StringUtil.isEmpty(url)) {
                    String optionPosition = Uri.parse(url).getQueryParameter("optionPosition");
                    // A missing or empty optionPosition consumes the URL without calling the
                    // listener.
                    if (StringUtil.isEmpty(optionPosition)) {
                        return true;
                    }

                    // Each comma-separated entry maps to one slot. Entries that are not integers
                    // stay 0, so "1,x,3" becomes [1, 0, 3].
                    String[] positionArray = optionPosition.split(",");
                    if (positionArray.length > 0) {
                        int[] positionNoArray = new int[positionArray.length];
                        for (int i = 0; i < positionArray.length; i++) {
                            if (NumberUtil.isInteger(positionArray[i])) {
                                positionNoArray[i] = Integer.parseInt(positionArray[i]);
                            }
                        }

                        easyOptionListener.onLoadingEasyOptionView(positionNoArray);
                    }
                }
                return true;
            } else if (url.contains("closeDetailOption")) {
                if (easyOptionListener != null) {
                    easyOptionListener.closeEasyOption();
                }
                return true;
            } else if (url.contains("requestVendorItemInfo")) {
                if (easyOptionListener != null) {
                    // Both query values may be null when absent, and they are passed through
                    // unchecked.
                    String vendorItemId = Uri.parse(url).getQueryParameter("vId");
                    String eoUrl = Uri.parse(url).getQueryParameter("url");
                    easyOptionListener.loadVendorItemInfo(vendorItemId, eoUrl);
                }
                return true;
            }
        }
        // URLs outside the app scheme, or in it without a known command, go through the full base
        // handler chain.
        return super.shouldOverrideUrlLoading(view, url);
    }
}
