/*
 * Scheme action that turns an offer list link into a screen launch. canHandleProxy accepts a link
 * by checking its url query parameter. handleProxy copies title, type and url into fields, and
 * handleContext reads those fields to start the offer list intent. Because the fields are the
 * shared state, handleProxy has to run first, or url is still null and nothing starts.
 */
package com.telvilia.mobile.domain.sdp.presentation.navigation.landing;

import android.content.Context;

import com.telvilia.mobile.common.landing.scheme.SchemeActionWithUriProxy;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.common.util.uri.UriProxy;
import com.telvilia.mobile.domain.sdp.business.offerlist.presentation.navigation.deeplink.OfferListRemoteIntentBuilder;
import com.telvilia.mobile.monitoring.AmpReporter;

import javax.inject.Provider;

public class OfferListSchemeHandler extends SchemeActionWithUriProxy {
    private final Provider<OfferListRemoteIntentBuilder.IntentBuilder> intentBuilderProvider;
    private final NetworkUtilProvider networkUtilProvider;

    private String title;
    private String type;
    private String url;

    public OfferListSchemeHandler(Provider<OfferListRemoteIntentBuilder.IntentBuilder> intentBuilderProvider, NetworkUtilProvider networkUtilProvider) {
        this.intentBuilderProvider = intentBuilderProvider;
        this.networkUtilProvider = networkUtilProvider;
    }

    @Override
    protected void handleContext(Context context) {
        // This re-check means a link whose url was missing starts nothing; title and type may be
        // null and are passed along as they are.
        if (url != null && !url.isEmpty()) {
            intentBuilderProvider.get()
                    .setTitle(title)
                    .setUrl(url)
                    .setType(type)
                    .start(context);
        }
    }

    @Override
    public void handleProxy(UriProxy uriProxy) {
        title = uriProxy.getQueryParameter("title");
        type = uriProxy.getQueryParameter("type");
        url = uriProxy.getQueryParameter("url");
        if (url == null || url.isEmpty()) {
            // A missing or empty url is only reported, using the link's text as the exception
            // message. The fields were already overwritten, so values from an earlier link do not
            // carry over.
            AmpReporter.INSTANCE.reportError("offerlist", new Exception(uriProxy.toString()), null);
        }
    }

    @Override
    public boolean canHandleProxy(UriProxy uriProxy) {
        String url = uriProxy.getQueryParameter("url");
        return url != null && !url.isEmpty() && networkUtilProvider.isValidApiRequestUrl(url);
    }
}
