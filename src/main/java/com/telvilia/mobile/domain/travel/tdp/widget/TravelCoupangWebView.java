/*
 * Wraps an inflated web view with a progress bar. After construction the web view client hides the
 * progress bar when a page finishes and reports the web view's height to the optional listener.
 * loadUrl loads an address as given, while loadAuthenticatedUrl wraps it as a targetUrl parameter
 * on an authentication URL built through a Hilt entry point. Either load hides the whole view for
 * an empty address.
 */
package com.telvilia.mobile.domain.travel.tdp.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.domain.travel.databinding.LayoutTravelCoupangWebviewBinding;
import com.telvilia.mobile.domain.webview.common.client.CoupangWebViewClient;
import com.telvilia.mobile.domain.webview.common.url.WebAuthUrlParamsBuilder;
import com.telvilia.mobile.foundation.util.StringUtil;

import dagger.hilt.android.EntryPointAccessors;

public class TravelCoupangWebView extends LinearLayout {
    private LayoutTravelCoupangWebviewBinding binding;
    /**
     * Read when a page finishes rather than when the load starts, so it can be set after loading
     * begins.
     */
    private OnPageFinishedListener pageFinishedListener;

    public interface OnPageFinishedListener {
        void onPageFinished(int height);
    }

    public TravelCoupangWebView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context, attrs);
    }

    public TravelCoupangWebView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        inflateLayout(context, attrs);
    }

    private void inflateLayout(final Context context, final AttributeSet attrs) {
        // Attaches the inflated layout to this view, then installs the client, which needs binding
        // to exist.
        binding = LayoutTravelCoupangWebviewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        setupWebViewClient();
    }

    private void setupWebViewClient() {
        binding.webView.setWebViewClient(new CoupangWebViewClient(getContext()) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                binding.progressBar.setVisibility(GONE);
                if (pageFinishedListener != null) {
                    // Reports the web view's height at the moment the page finishes; nothing is
                    // sent when no listener is set.
                    pageFinishedListener.onPageFinished(binding.webView.getHeight());
                }
            }
        });
    }

    /**
     * An empty address hides the view without loading anything.
     */
    public void loadUrl(String url) {
        if (StringUtil.isEmpty(url)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            binding.webView.loadUrl(url);
        }
    }

    public void loadAuthenticatedUrl(String url) {
        if (StringUtil.isEmpty(url)) {
            setVisibility(GONE);
        } else {
            // The builder comes from the application-level Hilt entry point on each call.
            CommonModuleEntryPoint entryPoint = EntryPointAccessors.fromApplication(getContext(), CommonModuleEntryPoint.class);
            WebAuthUrlParamsBuilder urlParamsBuilder = entryPoint.getUrlParamsBuilderProvider()
                    .newUrlParamsBuilder(WebAuthUrlParamsBuilder.class);
            urlParamsBuilder.setUrlType(WebAuthUrlParamsBuilder.WebAuthUrlType.ALL_LOGIN_TRUE);
            // Uri.encode escapes reserved characters so the target's own query does not merge into
            // the outer one; for example, p?a=1&b=2 becomes p%3Fa%3D1%26b%3D2.
            String webViewUrl = urlParamsBuilder.getBuilder()
                    .append("&targetUrl=")
                    .append(Uri.encode(url))
                    .toString();

            binding.webView.loadUrl(webViewUrl);
            setVisibility(VISIBLE);
        }
    }

    public void setOnPageFinishedListener(TravelCoupangWebView.OnPageFinishedListener listener) {
        this.pageFinishedListener = listener;
    }
}
