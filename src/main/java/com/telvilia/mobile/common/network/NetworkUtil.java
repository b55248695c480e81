/*
 * Static helpers that build request headers and check time-based expiry. buildRequestHeaders fills
 * a new map in a fixed order. First come identity, language, region, app-code and font-scale
 * values. Then come the optional package, DCO, preview, test-category and view-name headers, and a
 * request timestamp. After these come a dev-tool override handed to FeatureControl, then auth
 * headers chosen under a feature key, then the signed headers. A later put replaces an earlier
 * value under the same key. The time helpers shift the device clock by a stored server deviation.
 */
package com.telvilia.mobile.common.network;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.module.CommonABTestMap;
import com.telvilia.mobile.common.module.CommonFeatureControl;
import com.telvilia.mobile.common.module.CommonFeatureFlag;
import com.telvilia.mobile.common.module.FeatureControl;
import com.telvilia.mobile.common.module.applicationcode.ApplicationCodeDataSource;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.network.data.sharedpref.legacy.NetworkSharedPref;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.common.util.file.CurrentTimeProvider;
import com.telvilia.mobile.common.util.file.SettableCurrentTimeProvider;
import com.telvilia.mobile.common.wrapper.AdDcoWrapper;
import com.telvilia.mobile.common.wrapper.EngModeWrapper;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.NameValuePair;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.date.DateUtil;
import com.telvilia.mobile.i18n.locale.LocaleBehavior;
import com.telvilia.mobile.i18n.region.RegionBehavior;
import com.telvilia.mobile.platform.member.cache.OAuthToken;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class NetworkUtil {

    /**
     * The bearer token and the nonce header are each added only when the token exists and that
     * value is non-empty. The app-request marker header is set in every case, even without a
     * token. deviceUser must be non-null. A null access token or nonce inside a token would throw
     * at length().
     */
    public static void addAuthHeaders
            (final Map<String, String> headers, DeviceUser deviceUser) {
        OAuthToken token = deviceUser.getOauthToken();
        if (token != null && token.getAccessToken().length() > 0) {
            headers.put("Authorization", "Bearer " + token.getAccessToken());
        }
        if (token != null && token.getNonce().length() > 0) {
            headers.put("x-coupang-sec-token-binding", token.getNonce());
        }
        headers.put("X-COUPANG-APP-REQUEST", "true");
    }

    /**
     * Maps each NameValuePair to a SimpleEntry with the same name and value, keeping order and
     * size. Null elements stay null and a null list returns null. An element of any other type
     * throws ClassCastException.
     */
    public static List toSimpleEntries(final List domainNameValuePair) {
        if (domainNameValuePair == null) {
            return null;
        }
        List list = new ArrayList(domainNameValuePair.size());
        for (final Object o : domainNameValuePair) {
            final NameValuePair nameValuePair = (NameValuePair)o;
            if (nameValuePair == null) {
                list.add(null);
            }
            else {
                list.add(new AbstractMap.SimpleEntry(nameValuePair.getName(), nameValuePair.getValue()));
            }
        }
        return list;
    }

    public static HashMap buildRequestHeaders(String url,
                                              EngModeWrapper engModeWrapper,
                                              DeviceUser deviceUser,
                                              ReferrerStore referrerStore,
                                              LocaleBehavior localeBehavior,
                                              RegionBehavior regionBehavior,
                                              AdDcoWrapper adDcoWrapper,
                                              ApplicationCodeDataSource applicationCodeDataSource,
                                              String processName,
                                              FontScaleInfoProvider fontScaleInfoProvider,
                                              String packageName,
                                              final PcidVerification pcidVerification) {
        // Read up front but used only when engineering-mode bit 1 is set and the label is
        // non-empty.
        String previewDatetime = engModeWrapper.getLabel();
        // A new provider on every call; it supplies the request timestamp further down.
        CurrentTimeProvider currentTimeProvider = new SettableCurrentTimeProvider();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("coupang-app", deviceUser.getUserAgent());
        headers.put("run-mode", engModeWrapper.getModeName());

        // extra header params
        headers.putAll(deviceUser.getExtraHeaders());

        headers.put("X-COUPANG-ACCEPT-LANGUAGE", localeBehavior.getCoupangLanguage().getLanguageTag());

        // origin region
        headers.put("X-COUPANG-ORIGIN-REGION", regionBehavior.getSelectedRegion().getRegionCode().name());
        // target region
        headers.put("X-COUPANG-TARGET-MARKET", regionBehavior.getSelectedRegion().getRegionCode().name());

        headers.put("X-COUPANG-APP-NAME", applicationCodeDataSource.getApplicationCode().getValue());
        // The package-name header is added only when this A/B test check passes.
        if (CommonABTestMap.shouldAddPackageNameToNetworkHeader()) {
            headers.put("X-CP-APP-ID", packageName);
        }
        headers.put("X-COUPANG-FONT-SCALE", String.valueOf(fontScaleInfoProvider.getFontScale()));

        // A null wrapper and a null header value both leave X-CMG-DCO out.
        if (adDcoWrapper != null) {
            String xCmgDco = adDcoWrapper.getXDcoHeader();
            if (xCmgDco != null) {
                headers.put("X-CMG-DCO", xCmgDco);
            }
        }

        // Bit 1 gates both preview headers, so bit 32 on its own adds nothing; for example, with
        // only bit 32 set, x-test-category is absent.
        if (engModeWrapper.isPrimaryBitSet(1)) {
            if (StringUtil.isNotEmpty(previewDatetime)) {
                headers.put("x-preview-datetime", previewDatetime);
            }

            if (engModeWrapper.isPrimaryBitSet(32)) {
                headers.put("x-test-category", "Y");
            }
        }

        if (referrerStore.hasCurrentPageName()) {
            headers.put("x-view-name", referrerStore.getPageViewName());
        }

        // Milliseconds taken when the map is built, not when the request is sent.
        headers.put("x-cp-app-req-time", String.valueOf(currentTimeProvider.getCurrentTimeMillis()));

        // The override is handed to FeatureControl as a lambda under the dev-tool feature id, and
        // it writes into the same map this method returns.
        FeatureControl.createFeature(CommonFeatureControl.PERMZONE_OVERRIDE_DEV_TOOL.getFeatureId(),
                () -> applyManualOverrideDevTool(url, engModeWrapper, headers));

        // The primary path may skip auth headers for tracking calls from the batch logging
        // process. The fallback always adds them.
        FeatureControl.runFeatureOrFallback(
                "AUTH-608",
                () -> addAuthHeadersExcludingTracking(url, processName, headers, deviceUser),
                () -> addAuthHeadersDefault(headers, deviceUser)
        );

        // Added last, so a signed header replaces any earlier header with the same key.
        headers.putAll(pcidVerification.buildSignedHeaders());

        return headers;
    }

    /**
     * Device time plus the stored deviation. Any exception while reading or adding is logged and
     * returns -1, which is not a real time.
     */
    public static long getCurrentTimeInMsServerTimeCalibrated() {
        try {
            final long serverDeviationInMs = NetworkSharedPref.getServiceClientTimeDeviation();
            return DateUtil.currentTimeMillisPlus(serverDeviationInMs);
        } catch (Exception e) {
            L.d("getCurrentTimeInMsServerTimeCalibrated error:" + e.getMessage());
            return -1;
        }
    }

    /**
     * True only when DateUtil accepts the interval from createTime to the calibrated time,
     * updateTime is positive, and updateTime plus the converted duration is still below that time.
     * An updateTime of 0 or less is therefore never expired. When the clock read fails and gives
     * -1, a positive updateTime with a non-negative duration is never below it, so the result is
     * false.
     */
    public static boolean isExpiredNotWithinServerTimeCalibrated(long createTime, long updateTime,
                                                                 int durationHours) {
        long serverTime = getCurrentTimeInMsServerTimeCalibrated();
        return DateUtil.isValidInterval(createTime, serverTime)
                && (updateTime > 0 && updateTime + DateUtil.hoursToMillis(durationHours) < serverTime);
    }

    /**
     * True only for these seven codes; any other value, such as -1 or 0, returns false.
     */
    public static boolean isIgnoreWebViewError(final int errorCode) {
        // WebViewClient error codes to ignore
        return errorCode == -2 ||
                errorCode == -3 ||
                errorCode == -4 ||
                errorCode == -6 ||
                errorCode == -8 ||
                errorCode == -11 ||
                errorCode == -15;
    }

    private static boolean matchesUrlPattern(String url, String pattern) {
        Pattern regexPattern = Pattern.compile(pattern.replace("*", ".*"));
        return regexPattern.matcher(url).matches() || url.contains(pattern);
    }

    /**
     * The first key that matches, in the map's iteration order, sets X-Manual-Override and stops
     * the loop, so only one value is applied even when several keys match. A null url or a null
     * key never matches.
     */
    private static void applyManualOverride(String url, EngModeWrapper engModeWrapper, HashMap<String, String> headers) {
        Map<String, String> extraParams = engModeWrapper.getExtraParams();
        for (Map.Entry<String, String> entry : extraParams.entrySet()) {
            if (url != null && entry.getKey() != null && matchesUrlPattern(url, entry.getKey())) {
                headers.put("X-Manual-Override", entry.getValue());
                break;
            }
        }
    }

    /**
     * Lambda body that FeatureControl runs for the dev-tool feature.
     */
    private static void applyManualOverrideDevTool(String url, EngModeWrapper engModeWrapper, HashMap<String, String> headers) {
        applyManualOverride(url, engModeWrapper, headers);
    }

    /**
     * Auth headers are skipped only when every condition holds: the flag is on, the URL contains
     * the tracking path, and the process name ends with ":AdsBatchLoggingService". An empty URL or
     * empty process name always gets auth headers.
     */
    private static void addAuthHeadersExcludingTracking(String url, String processName, HashMap<String, String> headers, DeviceUser deviceUser) {
        boolean isOnTrackingAuthBypass = CommonFeatureFlag.isAuthBypassAbTrackingEnabled();
        if (!isOnTrackingAuthBypass ||
                StringUtil.isEmpty(url) || !url.contains("/v3/abtest/tracking") ||
                StringUtil.isEmpty(processName) || !processName.endsWith(":AdsBatchLoggingService")) {
            addAuthHeaders(headers, deviceUser);
        }
    }

    /**
     * Fallback path that always adds the auth headers.
     */
    private static void addAuthHeadersDefault(HashMap<String, String> headers, DeviceUser deviceUser) {
        addAuthHeaders(headers, deviceUser);
    }
}
