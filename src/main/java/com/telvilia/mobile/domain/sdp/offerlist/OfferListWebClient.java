/*
 * A WebView client for the offer list that routes URLs matching the "webview" scheme to the shared
 * SchemeHandler and leaves all others to BtfWebClient.
 */
package com.telvilia.mobile.domain.sdp.offerlist;

import android.content.Context;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.domain.sdp.widget.BtfActionListener;
import com.telvilia.mobile.domain.sdp.widget.BtfWebClient;

/**
 * WebClient that handles custom scheme actions for OfferList.
 */
public class OfferListWebClient extends BtfWebClient {
    /**
     * Looked up through CommonModule and read with get() only when a matching URL arrives.
     */
    private final ModuleLazy<SchemeHandler> schemeHandler = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);

    public OfferListWebClient(@NonNull Context context, @NonNull BtfActionListener actionListener) {
        super(context, actionListener);
    }

    @Override
    public boolean shouldOverrideUrlLoading(@NonNull WebView view, @Nullable String url) {
        // Returning true tells the WebView not to load the URL itself, because the handler has
        // already taken it with the view's context.
        if (SchemeUtil.matches(url, "webview")) {
            schemeHandler.get().handle(view.getContext(), url);
            return true;
        } else {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
