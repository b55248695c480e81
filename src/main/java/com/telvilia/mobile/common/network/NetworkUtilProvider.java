/*
 * Injectable contract for URL and domain checks, header creation, server-calibrated time and
 * deprecated request-object builders, so callers can depend on an object instead of static
 * helpers. Several methods share names and parameters with NetworkUtil statics:
 * isIgnoreWebViewError, getCurrentTimeInMsServerTimeCalibrated and
 * isExpiredNotWithinServerTimeCalibrated. Most URL and scheme arguments are nullable, so
 * implementations must give an answer for null.
 */
package com.telvilia.mobile.common.network;

import android.net.Uri;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.util.uri.UriProxy;
import com.telvilia.mobile.foundation.util.NameValuePair;
import com.telvilia.mobile.network.HttpRequestVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface NetworkUtilProvider {

    boolean isCoupangDomain(@Nullable String url);

    boolean isCoupangDomain(@Nullable Uri url);

    boolean isValidApiRequestUrl(@Nullable String targetUrl);

    boolean isValidApiRequestUrl(@Nullable UriProxy targetUrl);

    boolean isValidApiRequestUrlAsB(@Nullable UriProxy targetUrl);

    boolean isIgnoreWebViewError(int errorCode);

    long getCurrentTimeInMsServerTimeCalibrated();

    boolean isOtherWebPage(@Nullable String url);

    boolean isOtherWebPage(@Nullable Uri url);

    boolean isValidScheme(@Nullable String uriScheme);

    boolean isValidOrderUrl(@Nullable String url);

    /**
     * Returns a mutable HashMap that is never null, so callers can add their own headers.
     */
    @NotNull
    HashMap<String, String> createHeaderInfo();

    /**
     * Writes into the given map; both arguments are declared non-null.
     */
    void addAuthorizationHeader(@NotNull Map<String, String> headers, @NotNull DeviceUser mDeviceUser);

    @NotNull
    String getCookieDomain();

    /**
     * Deprecated builders for legacy request objects; new code should use the replacement named in
     * the deprecation message.
     */
    @kotlin.Deprecated(message = "Please use CoupangNetwork instead")
    @NotNull
    HttpRequestVO getHttpRequestVO(@Nullable String method,
                                   @Nullable Class<?> responseType,
                                   boolean isGetMethod,
                                   boolean cachable,
                                   @Nullable List<? extends NameValuePair> getParams);

    @kotlin.Deprecated(message = "Please use CoupangNetwork instead")
    @NotNull
    HttpRequestVO getHttpRequestVO(@NotNull String url, @Nullable List<? extends NameValuePair> getParams);

    @kotlin.Deprecated(message = "Please use CoupangNetwork instead")
    @NotNull
    HttpRequestVO getHttpRequestVO(@NotNull String method,
                                   @Nullable Map<String, String> saveParams,
                                   @Nullable List<? extends NameValuePair> getParams);

    boolean isExpiredNotWithinServerTimeCalibrated(long createTime, long updateTime, int durationHours);
}
