/*
 * Intercepts app-scheme URLs from a product detail web page and turns four commands, show, move,
 * close and request-item-info, into calls on an EasyOptionViewListener passed to the constructor.
 * A matched command is always consumed by returning true, even when no listener is set, so the
 * WebView never loads it. Any other URL, and every other WebView callback, goes to the superclass
 * unchanged.
 */
package com.telvilia.mobile.commonui.web.client;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Message;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.commonui.web.EasyOptionViewListener;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

public class DetailWebViewClient extends CoupangWebViewClient
{
    /**
     * Null when built with the one-argument constructor; each command branch checks it before use.
     */
    private EasyOptionViewListener optionListener;

    public DetailWebViewClient(Context context, EasyOptionViewListener optionListener)
    {
        super(context);
        this.optionListener = optionListener;
    }

    public DetailWebViewClient(Context context)
    {
        super(context);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        // Commands are matched by substring in this order, so a URL that contains two command
        // names runs only the first branch that matches.
        if (SchemeUtil.isAppScheme(url))
        {
            if (url.contains("showDetailOption"))
            {
                if (optionListener != null)
                {
                    String param = Uri.parse(url).getQueryParameter("isNewEOS");
                    String mobileVendorItemId = Uri.parse(url).getQueryParameter("itemId");
                    // The second argument is false only when isNewEOS equals TRUE in any letter
                    // case; a missing parameter gives true.
                    optionListener.onItemToggled(url, !"TRUE".equalsIgnoreCase(param), mobileVendorItemId);
                }
                return true;
            }
            else if (url.contains("moveDetailOption"))
            {
                if (optionListener != null && !StringUtil.isEmpty(url))
                {
                    String positionString = Uri.parse(url).getQueryParameter("optionPosition");

                    // A move command without optionPosition is still consumed but reorders
                    // nothing.
                    if (StringUtil.isEmpty(positionString))
                    {
                        return true;
                    }

                    // Entries that NumberUtil rejects keep the default 0, so optionPosition=3,x,1
                    // yields positions [3, 0, 1], and the array length always matches the number
                    // of entries.
                    String[] positionList = positionString.split(",");
                    if (positionList.length > 0)
                    {
                        int[] positions = new int[positionList.length];
                        for (int i = 0; i < positionList.length; i++)
                        {
                            if (NumberUtil.isNumber(positionList[i]))
                            {
                                positions[i] = Integer.parseInt(positionList[i]);
                            }
                        }
                        optionListener.onItemsReordered(positions);
                    }
                }
                return true;
            }
            else if (url.contains("closeDetailOption"))
            {
                if (null != optionListener)
                {
                    optionListener.onDismiss();
                }
                return true;
            }
            else if (url.contains("requestVendorItemInfo"))
            {
                if (null != optionListener)
                {
                    String vendorItemId = Uri.parse(url).getQueryParameter("vId");
                    String buyUrl = Uri.parse(url).getQueryParameter("url");
                    // Either value is null if its query parameter is absent; the listener receives
                    // them as they are.
                    optionListener.onItemSelected(vendorItemId, buyUrl);
                }
                return true;
            }
        }
        // Non-app-scheme URLs, and app-scheme URLs that name none of the four commands, reach this
        // line.
        return super.shouldOverrideUrlLoading(view, url);
    }

    /**
     * This override and each one below only delegate to the superclass with the same arguments.
     */
    @Override
    public void setProgressBar(ProgressBar bar)
    {
        super.setProgressBar(bar);
    }

    @Override
    protected void setProgressBarVisibility(int visibility)
    {
        super.setProgressBarVisibility(visibility);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url)
    {
        return super.shouldInterceptRequest(view, url);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
    {
        super.onReceivedSslError(view, handler, error);
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend)
    {
        super.onFormResubmission(view, dontResend, resend);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon)
    {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
    {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }
}
