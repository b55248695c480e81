/*
 * Shows the price calendar as a web page and opens native travel screens for item detail and
 * option handler links instead of loading them. onCreate copies page URLs, a link object and log
 * data out of the fragment arguments. handleUrlOverride tests each URL with the two injected
 * scheme parsers. On a match, it appends the stored values as query parameters and starts the
 * parsed intent. A URL that no parser takes, or one whose handling fails, goes to the base class.
 */
package com.telvilia.mobile.domain.travel.web.view;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.domain.travel.landing.intentbuilder.TravelItemDetailPageRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.landing.intentbuilder.TravelOptionHandlerPageRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.scheme.TravelItemDetailPageSchemeParser;
import com.telvilia.mobile.domain.travel.scheme.TravelOptionHandlerPageSchemeParser;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelOspLinkVO;
import com.telvilia.mobile.domain.webview.common.view.ShouldOverrideCallback;
import com.telvilia.mobile.domain.webview.common.view.WebViewFragmentMVP;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class TravelPriceCalendarWebPageFragment extends Hilt_TravelPriceCalendarWebPageFragment {

    @Inject
    TravelItemDetailPageSchemeParser itemDetailPageSchemeParser;
    @Inject
    TravelOptionHandlerPageSchemeParser optionHandlerPageSchemeParser;

    /**
     * All five stay null when the fragment has no arguments, because onCreate returns early.
     */
    private String idpUrl;
    private String idpPriceUrl;
    private String reservationUrl;
    private TravelOspLinkVO ospLink;
    private TravelLogDataInfo logDataInfo;

    /**
     * The bundle becomes the fragment arguments, which Android keeps across recreation, so
     * onCreate can read them again.
     */
    public static WebViewFragmentMVP newInstance(@Nullable final Bundle param) {
        TravelPriceCalendarWebPageFragment travelPriceCalendarWebPageFragment = new TravelPriceCalendarWebPageFragment();
        travelPriceCalendarWebPageFragment.setArguments(param);
        return travelPriceCalendarWebPageFragment;
    }

    private boolean handleItemDetailUrl(@NonNull final String url) {
        try {
            // Pass the page URLs on to the item detail page
            Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
            // Example: the detail URL x?a=1 becomes
            // x?a=1&idpUrl=...&idpPriceUrl=...&reserveUrl=..., and existing parameters are kept.
            // The third key is reserveUrl, while onCreate reads that value under reservationUrl.
            uriBuilder.appendQueryParameter("idpUrl", idpUrl);
            uriBuilder.appendQueryParameter("idpPriceUrl", idpPriceUrl);
            uriBuilder.appendQueryParameter("reserveUrl", reservationUrl);
            TravelItemDetailPageRemoteIntentBuilder.IntentBuilder builder = itemDetailPageSchemeParser
                    .createIntentBuilder(uriBuilder.build());
            // Null means the parser produced no intent; returning false makes handleUrlOverride
            // fall back to the base handling.
            if (builder == null) {
                return false;
            }
            builder.logDataInfo(logDataInfo);
            builder.start(getContext());

            return true;
        } catch (final Exception e) {
            new InternalLogImpl().log(getClass(), e);
            return false;
        }
    }

    private boolean handleOptionHandlerUrl(@NonNull final String url) {
        try {
            Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
            // If the arguments held no ospLink this throws NullPointerException, which the catch
            // below turns into false.
            uriBuilder.appendQueryParameter("ospLinkUrl", ospLink.getLink());
            TravelOptionHandlerPageRemoteIntentBuilder.IntentBuilder builder = optionHandlerPageSchemeParser
                    .buildIntentBuilder(uriBuilder.build());
            if (builder == null) {
                return false;
            }
            builder.logDataInfo(logDataInfo);
            builder.start(getContext());

            return true;
        } catch (final Exception e) {
            new InternalLogImpl().log(getClass(), e);
            return false;
        }
    }

    @Override
    protected boolean handleUrlOverride(final WebView view, @Nullable final String url, final ShouldOverrideCallback callback) {
        if (url == null) {
            return super.handleUrlOverride(view, url, callback);
        }
        // Item detail is tested first, so a URL it accepts is never tried as an option handler
        // scheme, even when opening the detail page fails.
        if(itemDetailPageSchemeParser.isItemDetailUrl(url)) {
            if(handleItemDetailUrl(url)) {
                return true;
            }
        } else if(optionHandlerPageSchemeParser.isOptionHandlerScheme(url)) {
            if(handleOptionHandlerUrl(url)) {
                return true;
            }
        }
        return super.handleUrlOverride(view, url, callback);
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        idpUrl = bundle.getString("idpUrl");
        idpPriceUrl = bundle.getString("idpPriceUrl");
        reservationUrl = bundle.getString("reservationUrl");
        // Both values are read as Serializable and cast; a value of a different type stored under
        // these keys throws ClassCastException here.
        ospLink = (TravelOspLinkVO) bundle.getSerializable("ospLink");
        logDataInfo = (TravelLogDataInfo) bundle.getSerializable("logDataInfo");
    }
}
