/*
 * Turns an incoming deep-link URI into a launch of the frequently-bought-item screen. handleUri
 * reads the query parameters into instance fields, and handleContext later passes those same
 * fields to a fresh builder taken from the provider and starts it with the given context.
 * handleUri must therefore run before handleContext on the same instance, or the builder receives
 * nulls and defaults. accepts answers true for every URI.
 */
package com.telvilia.mobile.domain.fbi.landing;

import android.content.Context;
import android.net.Uri;

import com.telvilia.mobile.common.landing.scheme.SchemeAction;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.module.FeatureControl;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.domain.fbi.common.deeplink.FbiRemoteIntentBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

public class FbiSchemeHandler extends SchemeAction {
    private String pageName;
    private String sourceType;
    private String feedId;
    private String title;
    private boolean rocketFresh;
    /**
     * Plain flag used by the fallback branch; stays false unless readRemoveOos sees exactly
     * "true".
     */
    private boolean removeOos = false;
    /**
     * Boxed so a missing parameter stays null and can be told apart from an explicit false.
     */
    private Boolean removeOosItem;
    private Map extraParameters;
    private final ReferrerStore referrerStore;
    private final Provider<FbiRemoteIntentBuilder> intentBuilderProvider;

    public FbiSchemeHandler(
            ReferrerStore referrerStore,
            Provider<FbiRemoteIntentBuilder> intentBuilderProvider) {
        super();
        this.referrerStore = referrerStore;
        this.intentBuilderProvider = intentBuilderProvider;
    }

    @Override
    protected void handleUri(Uri uri) {
        final String isRocketFresh = SchemeUtil.getQueryParameter2(uri.toString(), "isRocketFresh");
        final String pageName = SchemeUtil.getQueryParameter2(uri.toString(), "pageName");
        sourceType = SchemeUtil.getQueryParameter2(uri.toString(), "sourceType");
        // Exact, case-sensitive match: "true" gives true, while "TRUE", "1" or a missing parameter
        // all give false.
        rocketFresh = "true".equals(isRocketFresh);
        // With no pageName parameter, the name of the page currently recorded in the referrer
        // store is used instead.
        this.pageName = (pageName == null) ? referrerStore.getPageViewName() : pageName;
        feedId = SchemeUtil.getQueryParameter2(uri.toString(), "feedId");
        title = SchemeUtil.getQueryParameter2(uri.toString(), "title");
        // Only one of the two readers runs, chosen by the feature control, so only one of
        // removeOosItem or removeOos is written for this URI; the other keeps whatever it already
        // held.
        FeatureControl.runFeatureOrFallback("ECFS-52959", () -> readRemoveOosItem(uri), () -> readRemoveOos(uri));
        final Set<String> queryParameters = uri.getQueryParameterNames();
        // A new map on each call, so parameters from an earlier URI never carry over; it also
        // repeats the parameters already read above.
        extraParameters = new HashMap<>();
        for (String parameterName : queryParameters) {
            extraParameters.put(parameterName, uri.getQueryParameter(parameterName));
        }
    }

    private void readRemoveOosItem(Uri uri) {
        final String removeOosItemString = SchemeUtil.getQueryParameter2(uri.toString(), "removeOos");
        // parseBoolean ignores case, so "TRUE" gives true and "yes" gives false, while an absent
        // parameter stays null.
        removeOosItem = removeOosItemString != null ? Boolean.parseBoolean(removeOosItemString) : null;
    }

    private void readRemoveOos(Uri uri) {
        // Unlike readRemoveOosItem, a missing parameter and any value other than exactly "true"
        // collapse to false.
        removeOos = "true".equals(SchemeUtil.getQueryParameter2(uri.toString(), "removeOos"));
    }

    @Override
    protected void handleContext(Context context) {
        // A new builder comes from the provider on each call, so no builder state is shared
        // between launches.
        intentBuilderProvider.get().pageName(pageName)
            .contentType(FbiRemoteIntentBuilder.ContentType.FREQUENTLY_BOUGHT_ITEM)
            .isRocketFresh(rocketFresh)
            .setSourceType(sourceType)
            .feedId(feedId)
            .extraParameters(extraParameters)
            .isRemoveOos(removeOos)
            .isRemoveOosItem(removeOosItem)
            .title(title)
            .start(context);
    }

    @Override
    public boolean accepts(Uri uri) {
        // Every URI is accepted, so any choice between handlers has to happen before this one is
        // reached.
        return true;
    }
}
