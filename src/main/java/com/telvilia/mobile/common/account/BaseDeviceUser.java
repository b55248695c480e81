/*
 * Base DeviceUser that gathers device, network, app and preference facts from injected providers
 * and joins them into a pipe-separated user agent string. Several values (operator, encoded
 * Android id, install market, Chromium version and pcid) are read once and then kept in fields for
 * later calls. Subclasses supply the login type and auth scheme, along with the token, session and
 * member getters that getUserAgent also reads. When a request fails with an AuthorizationError,
 * the stored login info is removed through MemberManager.
 */
package com.telvilia.mobile.common.account;

import android.text.TextUtils;

import com.telvilia.mobile.common.data.sharedpref.AdvertisingSharedPreference;
import com.telvilia.mobile.common.data.sharedpref.AppInfoSharedPreference;
import com.telvilia.mobile.common.data.sharedpref.DefaultPreference;
import com.telvilia.mobile.common.module.MemberManager;
import com.telvilia.mobile.common.util.DeviceInfoProvider;
import com.telvilia.mobile.common.util.NetworkInfoProvider;
import com.telvilia.mobile.common.util.PackageProvider;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.device.Resolution;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.network.core.error.AuthorizationError;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public abstract class BaseDeviceUser implements DeviceUser {
    private final UuidProvider uuidProvider;
    private final PcidProvider pcidProvider;
    private final NetworkInfoProvider networkInfoProvider;
    private final DeviceInfoProvider deviceInfoProvider;
    private final DefaultPreference defaultPreference;
    private final PackageProvider packageProvider;
    private final AdvertisingSharedPreference advertisingPreference;
    private final AppInfoSharedPreference appInfoPreference;
    private final MemberManager memberManager;

    private String operator;
    private String encodedAndroidId;
    private String chromiumVersion;
    private String installMarketInfo;
    private String pcid;

    protected BaseDeviceUser(final UuidProvider uuidProvider,
                             final PcidProvider pcidProvider,
                             final NetworkInfoProvider networkInfoProvider,
                             final DeviceInfoProvider deviceInfoProvider,
                             final DefaultPreference defaultPreference,
                             final PackageProvider packageProvider,
                             final AdvertisingSharedPreference advertisingPreference,
                             final AppInfoSharedPreference appInfoPreference,
                             final MemberManager memberManager) {
        this.uuidProvider = uuidProvider;
        this.pcidProvider = pcidProvider;
        this.networkInfoProvider = networkInfoProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.defaultPreference = defaultPreference;
        this.packageProvider = packageProvider;
        this.advertisingPreference = advertisingPreference;
        this.appInfoPreference = appInfoPreference;
        this.memberManager = memberManager;
    }

    /**
     * Drops the stored login info only for an AuthorizationError; every other HTTP error is
     * ignored here. memberManager is read when onError runs, which is after the constructor has
     * set it.
     */
    private final Interceptor invalidTokenHandler = new Interceptor() {
        @Override
        public void onError(final HttpNetworkError httpNetworkError) {
            if (httpNetworkError instanceof AuthorizationError) {
                memberManager.removeLoginInfo();
            }
        }
    };

    /**
     * Always 0; it fills a fixed slot of the user agent.
     */
    private int getReserved() {
        return 0;
    }

    @Override
    public String getUuid() {
        return uuidProvider.load();
    }

    /**
     * Reads the pcid from preferences. When none is stored, it generates one and saves it, so
     * later runs return the same value.
     */
    private String loadOrCreatePcid() {
        String localPcid = defaultPreference.getPcId();

        if (localPcid == null) {
            localPcid = pcidProvider.generatePcid();
            defaultPreference.setPcId(localPcid);
        }

        return localPcid;
    }

    protected abstract String getLoginType();

    protected abstract String getAuthScheme();

    /**
     * Returns -1 when the provider throws, so the user agent still gets a number in this slot.
     */
    protected int getDeviceWidth() {
        int deviceWidth = -1;

        try {
            deviceWidth = deviceInfoProvider.getDeviceWidth();
        } catch (Exception e) {
            // empty
        }
        return deviceWidth;
    }

    protected int getDeviceDpi() {
        return deviceInfoProvider.getDeviceDpiInt();
    }

    protected String getDeviceModel() {
        return deviceInfoProvider.getDeviceModel();
    }

    protected Resolution getResolution() {
        return deviceInfoProvider.getResolution();
    }

    /**
     * Sends an empty id when limited ad tracking is on; otherwise it sends the stored Google
     * advertising id.
     */
    protected String getAdvertisingId() {
        return advertisingPreference.isGoogleAidLimitAdTrackingEnabled() ? "" : appInfoPreference.getGoogleAID();
    }

    /**
     * Prefers a non-empty custom header version and falls back to the current app version. For
     * example, a custom value of "" and a current value of "5.1" give "5.1".
     */
    protected String getAppVersion() {
        String appVersion = appInfoPreference.getAppCustomHeaderVersion();

        if (StringUtil.isNotEmpty(appVersion)) {
            return appVersion;
        }

        return appInfoPreference.getAppCurrentVersion();
    }

    protected String getOsVersion() {
        return deviceInfoProvider.getOsVersion();
    }

    protected int getSignalLevel() {
        return networkInfoProvider.getSignalLevel();
    }

    protected double getFontScale() {
        return deviceInfoProvider.getFontScale();
    }

    /**
     * Assumes support (true) when the provider throws.
     */
    protected boolean isWebpSupported() {
        boolean supported = true;

        try {
            supported = deviceInfoProvider.isWebPSupported();
        } catch (Exception e) {
            // empty
        }

        return supported;
    }

    @Override
    public String getActiveNetworkType() {
        return networkInfoProvider.getActiveNetworkType();
    }

    /**
     * Cached after the first call. A null or empty result becomes "unknown", so the provider is
     * asked only once.
     */
    @Override
    public String getChromiumVersion() {
        if (chromiumVersion == null) {
            chromiumVersion = deviceInfoProvider.getChromiumVersion();

            if (TextUtils.isEmpty(chromiumVersion)) {
                chromiumVersion = "unknown";
            }
        }

        return chromiumVersion;
    }

    /**
     * Cached only once the result is non-null; a null result is fetched again on the next call.
     * Install market info and operator follow the same rule.
     */
    @Override
    public String getEncodedAndroidId() {
        if (encodedAndroidId == null) {
            encodedAndroidId = deviceInfoProvider.getAndroidIdMD5();
        }

        return encodedAndroidId;
    }

    /**
     * Returns the live extraHeaders map, not a copy, so anything added to it shows up in every
     * later result.
     */
    @Override
    public Map<String, String> getExtraHeaders() {
        return extraHeaders;
    }

    @Override
    public String getInstallMarketInfo() {
        if (installMarketInfo == null) {
            installMarketInfo = packageProvider.getInstallerFromPackage();
        }

        return installMarketInfo;
    }

    @Override
    public Interceptor getInvalidTokenHandler() {
        return invalidTokenHandler;
    }

    @Override
    public String getOperator() {
        if (operator == null) {
            operator = networkInfoProvider.getRefinedOperatorName();
        }

        return operator;
    }

    /**
     * Loads or creates the pcid, then normalizes it through BigInteger; for example, "00123"
     * becomes "123". If the text is not a decimal integer, the exception is logged and the loaded
     * text is kept, because it was assigned before the conversion. If loading itself throws, pcid
     * stays empty and the next call retries. Only the normalized value is cached here; preferences
     * keep the stored form.
     */
    @Override
    public String getPcid() {
        if (StringUtil.isEmpty(pcid)) {
            try {
                pcid = loadOrCreatePcid();
                pcid = new BigInteger(pcid).toString();
            } catch (Exception e) {
                L.d("DeviceUser", e);
            }
        }

        return pcid;
    }

    /**
     * Joins a fixed prefix with 26 fields separated by "|". Moving, adding or removing a field
     * shifts the position of every later one, while the empty slot and the reserved 0 hold their
     * places. StringBuilder writes a null from any getter as the text "null". The default time
     * zone id is read on every call.
     */
    @Override
    public String getUserAgent() {
        final StringBuilder sb = new StringBuilder("COUPANG|Android")
                .append("|").append(getOsVersion())
                .append("|").append(getAppVersion())
                .append("|").append(getAccessToken())
                .append("|").append(getAuthScheme())
                .append("|").append(getUuid())
                .append("|").append(isCoupangAutoLogin() ? "Y" : "N")
                .append("|").append(getDeviceModel())
                .append("|").append(getEncodedAndroidId())
                .append("|").append(getAdvertisingId())
                .append("|").append(getResolution())
                .append("|").append(getPcid())
                .append("|").append("")
                .append("|").append(getReserved())
                .append("|").append(getMemberSrl())
                .append("|").append(getActiveNetworkType())
                .append("|").append(getLoginType())
                .append("|").append(getSessionKey())
                .append("|").append(getUpdateToken())
                .append("|").append(TimeZone.getDefault().getID())
                .append("|").append(getSid())
                .append("|").append(getAccessTokenSecret())
                .append("|").append(getDeviceWidth())//deviceWidth
                .append("|").append(getDeviceDpi())//deviceDPI
                .append("|").append(getSignalLevel())//SignalLevel
                .append("|").append(getFontScale())//FontScale
                .append("|").append(isWebpSupported());//supportWebp

        String userAgent = sb.toString();

        // the user agent carries access tokens, so only its length is logged
        L.f("Coupang_user_agent", "userAgent length : " + userAgent.length());

        return userAgent;
    }

    /**
     * Protected and mutable so subclasses can add headers; getExtraHeaders hands out this same
     * map.
     */
    protected Map extraHeaders = new HashMap();
}
