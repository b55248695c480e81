/*
 * Routes incoming URIs and intent-scheme strings to a matching SchemeAction, and records marketing
 * and analytics events about each landing. Web and app links enter through handleAppLink or
 * handleUrlFromWebLink. These skip a host of "deeplink", log campaign, install and open-app data,
 * and then call handleUrl. handleUrl looks up an action provider by the URI host, lets the action
 * check and dispatch the URI, and then records the scheme. Intent-scheme strings are parsed into
 * an Intent with its component, selector and URI-grant flags cleared before it is started, falling
 * back to the package's launch intent or the market. handleUrl and handleIntentScheme(String)
 * catch exceptions and return false; a miss on a URI with a host is sent to Crashlytics as a
 * non-fatal exception.
 */
package com.telvilia.mobile.common.landing;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.landing.internal.schema.MarketingCampaignInstall;
import com.telvilia.mobile.common.landing.internal.schema.MarketingCampaignRedirect;
import com.telvilia.mobile.common.landing.internal.schema.MarketingCampaignWeblink;
import com.telvilia.mobile.common.landing.internal.schema.MarketingOrganicRedirect;
import com.telvilia.mobile.common.landing.internal.schema.MwebOpenAppSuccessMapping;
import com.telvilia.mobile.common.landing.scheme.SchemeAction;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.logger.FacebookLogger;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.internal.schema.CoupangSchemeRecording;
import com.telvilia.mobile.common.logger.requester.AdLogRequester;
import com.telvilia.mobile.common.logger.util.CampaignLogProvider;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMap;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.common.network.dto.HostUrlsProvider;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.common.wrapper.GoogleAdvertisingIdProvider;
import com.telvilia.mobile.common.wrapper.GoogleAdvertisingIdWrapper;
import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.platform.member.schema.core.AbTestExposureLog;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.inject.Inject;
import javax.inject.Provider;

import kotlin.Unit;

/**
 * All fields are final and set once in the constructor, and no method stores per-call state in the
 * instance.
 */
public class SchemeHandlerImpl implements SchemeHandler {
    private final GlobalDispatcher dispatcher;
    private final CampaignLogProvider campaignLogProvider;
    /**
     * Maps a URI host to the provider of its SchemeAction; findSchemeAction calls get() at each
     * lookup, so the action is obtained per URI rather than held here.
     */
    private final Map<String, Provider<SchemeAction>> actionProviders;
    private final FacebookLogger facebookLogger;
    private final GoogleAdvertisingIdProvider advertisingIdProvider;
    private final NetworkUtilProvider networkUtilProvider;
    private final HostUrlsProvider hostUrlsProvider;
    private final ReferrerStore referrerStore;

    /**
     * Receives a non-fatal report when handleUrl finds no accepting action for a URI with a host,
     * and any exception thrown while building the scheme-recording event.
     */
    @NonNull
    private final CrashlyticsWrapper crashlyticsWrapper;

    /**
     * SchemeHandlerImpl_Factory.newInstance calls this constructor positionally, so any change to
     * the parameter list has to be made there too.
     */
    @Inject
    @SuppressWarnings("unused")
    public SchemeHandlerImpl(final ReferrerStore referrerStore,
                             final GlobalDispatcher dispatcher,
                             final CampaignLogProvider campaignLogProvider,
                             final Map<String, Provider<SchemeAction>> actionProviders,
                             final FacebookLogger facebookLogger,
                             final GoogleAdvertisingIdProvider advertisingIdProvider,
                             final NetworkUtilProvider networkUtilProvider,
                             final CrashlyticsWrapper crashlyticsWrapper,
                             final ABTestMap abTestMap,
                             final HostUrlsProvider hostUrlsProvider) {
        this.referrerStore = referrerStore;
        this.dispatcher = dispatcher;
        this.campaignLogProvider = campaignLogProvider;
        this.actionProviders = actionProviders;
        this.facebookLogger = facebookLogger;
        this.advertisingIdProvider = advertisingIdProvider;
        this.networkUtilProvider = networkUtilProvider;
        this.crashlyticsWrapper = crashlyticsWrapper;
        this.abTestMap = abTestMap;
        this.hostUrlsProvider = hostUrlsProvider;
    }

    @Nullable
    private SchemeAction findSchemeAction(final Uri uri) {
        // A null URI, or one with no host such as an opaque mailto: URI, ends the lookup with
        // null.
        final String host = extractHost(uri);
        if (host == null) {
            return null;
        }

        final Provider<SchemeAction> provider;
        // Only URIs that SchemeUtil.isKakaoLink or SchemeUtil.isAppScheme accept may reach the
        // host map; any other URI gets no action even if its host happens to be a key.
        if (SchemeUtil.isKakaoLink(uri) || SchemeUtil.isAppScheme(uri)) {
            provider = actionProviders.get(host);
        } else {
            provider = null;
        }

        // A host with no registered provider also yields null, which handleUrl treats as
        // unhandled.
        return null == provider ? null : provider.get();
    }

    private static String extractHost(final Uri uri) {
        return uri == null ? null : uri.getHost();
    }

    /**
     * The page URI derived by SchemeUtil.getPageUri is the one matched and dispatched; the
     * untouched app link is kept only as the launch reference in the open-app log.
     */
    @Override
    public boolean handleAppLink(final Context context, final Uri appLinkUri) {
        final Uri transformedUrl = SchemeUtil.getPageUri(appLinkUri);
        return handleWebLinkUrl(context, transformedUrl, appLinkUri);
    }

    @Override
    public boolean isIntentscheme(final String schemeUrl) {
        return SchemeUtil.isIntentScheme(schemeUrl);
    }

    /**
     * If the intent has no scheme, it is replaced by the package's launcher intent when the
     * package manager has one; otherwise the intent is started as given.
     */
    @Override
    public boolean handleIntentScheme(Context context, Intent intent) {

        final String _package = intent.getPackage();
        try {
            if (intent.getScheme() == null) {
                Intent marketIntent = context.getPackageManager().getLaunchIntentForPackage(_package);
                if (marketIntent != null) {
                    intent = marketIntent;
                }
            }
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            if (_package != null) {
                this.dispatcher.moveToMarket(context, _package);
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean handleIntentScheme(final Context context, String schemeUrl) {
        if (SchemeUtil.isIntentScheme(schemeUrl)) {
            try {
                // URI_INTENT_SCHEME parses the intent: form, so the string's action, data, package
                // and extras become Intent fields; a malformed string throws URISyntaxException
                // and ends in false.
                final Intent intent = Intent.parseUri(schemeUrl, Intent.URI_INTENT_SCHEME);
                // Clearing the component and selector leaves the Intent to be resolved by action,
                // data and package only. Masking out the four URI-grant flags keeps the started
                // activity from receiving read, write, persistable or prefix URI access through
                // this Intent.
                intent.setComponent(null);
                intent.setSelector(null);
                intent.setFlags(intent.getFlags()
                        & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
                // Delegates to the Intent overload so the launcher and market fallbacks apply; any
                // exception that overload throws is caught here and becomes false.
                return handleIntentScheme(context, intent);
            } catch (Exception e) {
                return false;
            }
        }

        // Strings that are not intent schemes are never parsed and simply return false.
        return false;
    }

    @Override
    public boolean handleUrlFromWebLink(final Context context, final Uri uri) {
        // The same URI serves both as the page to dispatch and as the launch reference.
        return handleWebLinkUrl(context, uri, uri);
    }

    private boolean handleWebLinkUrl(final Context context, final Uri pageUri, final Uri appLinkUri) {
        if ("deeplink".equals(extractHost(pageUri))) {
            // NOTE: 여기에서 deeplink를 처리하지 않음.
            return false;
        }

        // Logging runs before dispatch and whether or not handleUrl finds an action, so an
        // unmatched link still records campaign and open-app events.
        logCampaignDataForWeblink(pageUri);
        logMwebOpenAppSuccess(pageUri, appLinkUri);
        return handleUrl(context, pageUri);
    }

    @Override
    public boolean handleUrl(final Context context, final String schemeUrl) {
        // Uri.parse does not validate its input, so most malformed strings still reach the Uri
        // overload; the catch covers anything thrown on the way, including a null string.
        try {
            final Uri uri = Uri.parse(schemeUrl);
            return handleUrl(context, uri);
        } catch (Exception ignored) {
        }

        return false;
    }

    @Override
    public boolean handleUrl(final Context context, final Uri uri) {
        try {
            final SchemeAction schemeAction = findSchemeAction(uri);

            // An action must both exist for the host and accept the full URI. Recording happens
            // only after dispatch returns, so a dispatch that throws is neither recorded nor
            // reported to Crashlytics, and the call yields false.
            if (schemeAction != null && schemeAction.accepts(uri)) {
                schemeAction.dispatch(context, uri);
                logSchemeRecording(uri);

                return true;
            }

            // A miss is reported only when the URI has a non-empty host; null and hostless URIs
            // return false silently.
            if (null != uri && StringUtil.isNotEmpty(extractHost(uri))) {
                crashlyticsWrapper.logException(new Exception("[SchemeHandler] handleUrl return false :" + uri));
            }
        } catch (Exception e) {
            // no-op
        }

        return false;
    }

    @Override
    public boolean isCoupangScheme(final String url) {
        // Null or empty strings, and anything Uri.parse throws on, give false.
        try {
            if (StringUtil.isNotEmpty(url)) {
                return isCoupangScheme(Uri.parse(url));
            }
        } catch (Exception ignored) {
        }

        return false;
    }

    @Override
    public boolean isCoupangScheme(final Uri uri) {
        // The scheme is compared with equals, so the match is exact and case-sensitive; a null URI
        // or one without a scheme gives false.
        return uri != null && "coupang".equals(uri.getScheme());
    }

    @Override
    public void logCampaignDataForWeblink(final Uri uri) {
        // The tracking referrer, campaign info and install request are handled synchronously. The
        // campaign event itself is built in the advertising-ID callback, so it waits for whatever
        // the provider delivers, possibly null info.
        referrerStore.setTrackingReferrer("/web_link");
        campaignLogProvider.setCampaignInfoIfValidSrc(uri);
        logInstallCampaign(uri);
        advertisingIdProvider.getAdvertisingIdInfo(advertisingIdInfo -> logAdvertisingInfo(uri, advertisingIdInfo));
    }

    /**
     * Adapts logCampaignInfo to the callback's Kotlin function type, whose return type is Unit.
     */
    private Unit logAdvertisingInfo(final Uri uri, final GoogleAdvertisingIdWrapper.AdInfo advertisingIdInfo) {
        logCampaignInfo(uri, advertisingIdInfo);
        return null;
    }

    /**
     * Called with the page URI first and the incoming app link second, so launchRef is the link as
     * received, while transactionId and the extras come from the page URI.
     */
    private void logMwebOpenAppSuccess(final Uri originalAppLink, final Uri landingAppLink) {
        MwebOpenAppSuccessMapping.Builder builder = new MwebOpenAppSuccessMapping.Builder();
        builder.setLaunchRef(landingAppLink.toString());
        String transactionId = originalAppLink.getQueryParameter("transactionId");
        if (transactionId != null) {
            builder.setTransactionId(transactionId);
        }

        // Every query parameter, transactionId included, is also copied as an extra, and a
        // repeated key keeps only its first decoded value: ?transactionId=t1&src=7&src=8 gives
        // transactionId t1 and extras transactionId=t1, src=7.
        Set<String> queryParamKeys = originalAppLink.getQueryParameterNames();
        for (String key : queryParamKeys) {
            String queryParam = originalAppLink.getQueryParameter(key);
            if (queryParam != null) {
                builder.putExtra(key, queryParam);
            }
        }

        FluentLogger.createEventBuilder()
                .addEvent(builder.build())
                .send();
    }

    private void logSchemeRecording(final Uri uri) {
        if (uri == null) {
            return;
        }
        try {
            // Runs only after a successful dispatch, and reads the page view name as ReferrerStore
            // holds it at that moment.
            final String pageViewName = referrerStore.getPageViewName();
            final Set<String> queryParamKeys = uri.getQueryParameterNames();
            // Keys are sorted so the same parameter set always gives the same string: ?b=2&a=1 is
            // recorded with keys a,b, while the scheme query keeps the raw b=2&a=1.
            TreeSet<String> sortedParamsKeys = new TreeSet<>(queryParamKeys);
            CoupangSchemeRecording.Builder builder = new CoupangSchemeRecording.Builder(pageViewName,
                                                                                        uri.getScheme() + "://" + uri.getHost())
                    .setPageName(pageViewName)
                    .setSchemeHost(uri.getHost())
                    .setSchemeQueryKeys(String.join(",", sortedParamsKeys))
                    .setSchemeQuery(uri.getQuery());

            FluentLogger.createEventBuilder().addEvent(builder.build()).send();
        } catch (Exception e) {
            crashlyticsWrapper.logException(e);
        }
    }

    private void logInstallCampaign(final Uri uri) {
        // The install parameter must be exactly "Y"; a lower-case y or a missing value skips both
        // the install event and the INSTALL ad-log request.
        final String hasInstall = uri.getQueryParameter("install");
        if ("Y".equals(hasInstall)) {
            facebookLogger.logInstall();
            // The request is built from the campaign info that logCampaignDataForWeblink set just
            // before, and is sent to the landing URL from the current host URLs.
            AdLogRequester.createRequest(
                    campaignLogProvider,
                    networkUtilProvider,
                    hostUrlsProvider.getHostUrls().getLandingUrl()
            ).requestLog("INSTALL");
        }
    }

    /**
     * Exactly one of four events is sent, chosen in this order: install=Y, then redirect=landing,
     * then by src. For ?install=Y&redirect=landing only the install event is sent, and no A/B
     * exposure is logged.
     */
    private void logCampaignInfo(final Uri uri, final GoogleAdvertisingIdWrapper.AdInfo advertisingIdInfo) {
        String isInstallParam = uri.getQueryParameter("install");

        String wRef = uri.getQueryParameter(TrackingKey.WREF.trackingName());
        String wPcid = uri.getQueryParameter(TrackingKey.WPCID.trackingName());
        String wTime = uri.getQueryParameter(TrackingKey.WTIME.trackingName());

        // Snapshot of every parameter with its first value, added as extras to whichever event is
        // chosen, so the tracking keys read above also appear among the extras.
        final Set<String> rawQueryParams = uri.getQueryParameterNames();
        final Map<String, Object> queryParams = new HashMap<>();
        for (String param : rawQueryParams) {
            queryParams.put(param, uri.getQueryParameter(param));
        }

        String subId = uri.getQueryParameter("subid");
        String mcId = uri.getQueryParameter("mcid");

        final String advertisingId;
        final boolean isLimitAdTracking;
        // Without advertising-ID info, the event carries a null ID and a false limit-tracking
        // flag.
        if (advertisingIdInfo != null) {
            advertisingId = advertisingIdInfo.getAdvertisingId();
            isLimitAdTracking = advertisingIdInfo.isLimitAdTracking();
        } else {
            advertisingId = null;
            isLimitAdTracking = false;
        }

        if ("Y".equals(isInstallParam)) {
            MarketingCampaignInstall.Builder builder = MarketingCampaignInstall.builder();
            // Missing tracking values become empty strings rather than null in all four events.
            builder.setWRef(StringUtil.nullToEmpty(wRef))
                    .setWPcid(StringUtil.nullToEmpty(wPcid))
                    .setWTime(StringUtil.nullToEmpty(wTime))
                    .setAdTrackEnabled(isLimitAdTracking)
                    .setAdTrackId(advertisingId);
            for (Map.Entry<String, Object> entry : queryParams.entrySet()) {
                builder.addExtra(entry.getKey(), entry.getValue());
            }
            MarketingCampaignInstall log = builder.build();
            FluentLogger.createEventBuilder()
                    .addEvent(log)
                    .send();
        } else if ("landing".equals(uri.getQueryParameter("redirect"))) {
            MarketingCampaignWeblink.Builder builder = MarketingCampaignWeblink.builder();
            // Only the weblink event carries subid and mcid, passed as found and possibly null,
            // together with the full URI as launchRef and an empty page name.
            builder.setWRef(StringUtil.nullToEmpty(wRef))
                    .setWPcid(StringUtil.nullToEmpty(wPcid))
                    .setWTime(StringUtil.nullToEmpty(wTime))
                    .setAdTrackEnabled(isLimitAdTracking)
                    .setAdTrackId(advertisingId)
                    .setSubid(subId)
                    .setMcid(mcId)
                    .setLaunchRef(uri.toString())
                    .setPageName("")
                    .build();
            for (Map.Entry<String, Object> entry : queryParams.entrySet()) {
                builder.addExtra(entry.getKey(), entry.getValue());
            }
            MarketingCampaignWeblink log = builder.build();
            FluentLogger.createEventBuilder()
                    .addEvent(log)
                    .send();

            // Only the landing-redirect branch logs an A/B exposure.
            logAbTestExposure(uri);
        } else {
            String src = uri.getQueryParameter(TrackingKey.SRC.trackingName());
            // A missing src, or src 9999, is logged as an organic redirect.
            if (StringUtil.isEmpty(src) || "9999".equals(src)) {
                MarketingOrganicRedirect.Builder builder = MarketingOrganicRedirect.builder();
                builder.setWRef(StringUtil.nullToEmpty(wRef))
                        .setWPcid(StringUtil.nullToEmpty(wPcid))
                        .setWTime(StringUtil.nullToEmpty(wTime))
                        .setAdTrackEnabled(isLimitAdTracking)
                        .setAdTrackId(advertisingId)
                        .build();
                for (Map.Entry<String, Object> entry : queryParams.entrySet()) {
                    builder.addExtra(entry.getKey(), entry.getValue());
                }
                builder.setLaunchRef(uri.toString());
                MarketingOrganicRedirect log = builder.build();
                FluentLogger.createEventBuilder()
                        .addEvent(log)
                        .send();
            } else {
                // Any non-empty src other than the organic value lands here, with the full URI
                // recorded as the app scheme.
                MarketingCampaignRedirect.Builder builder = MarketingCampaignRedirect.builder();
                builder.setWRef(StringUtil.nullToEmpty(wRef))
                        .setWPcid(StringUtil.nullToEmpty(wPcid))
                        .setWTime(StringUtil.nullToEmpty(wTime))
                        .setAdTrackEnabled(isLimitAdTracking)
                        .setAdTrackId(advertisingId)
                        .setAppScheme(uri.toString())
                        .build();
                for (Map.Entry<String, Object> entry : queryParams.entrySet()) {
                    builder.addExtra(entry.getKey(), entry.getValue());
                }
                MarketingCampaignRedirect log = builder.build();
                FluentLogger.createEventBuilder()
                        .addEvent(log)
                        .send();
            }
        }
    }

    private final ABTestMap abTestMap;

    private void logAbTestExposure(Uri uri) {
        // abTestInfo is read as id_group_group; for example, 1234_group_B gives test id 1234 and
        // group B.
        final String abTestInfo = uri.getQueryParameter("abTestInfo");
        if (StringUtil.isEmpty(abTestInfo)) {
            return;
        }
        // split drops trailing empty strings, so x_group_ gives one part and is skipped, as is
        // a_group_b_group_c with three parts; _group_B has two parts but an empty id and is
        // stopped below.
        String[] splitInfo = abTestInfo.split("_group_");
        if (splitInfo.length != 2) {
            return;
        }
        final String abTestId = splitInfo[0];
        final String group = splitInfo[1];
        if (StringUtil.isEmpty(abTestId) || StringUtil.isEmpty(group)) {
            return;
        }

        // Page name, view name and exposure case are fixed strings; only the test id and group
        // vary.
        AbTestExposureLog log = new AbTestExposureLog.Builder("sdp", "sdp")
                .setAbTestId(abTestId)
                .setAbGroup(group)
                .setExposureCase("share_referee")
                .build();

        FluentLogger.createEventBuilder()
                .addEvent(log)
                .send();
    }
}
