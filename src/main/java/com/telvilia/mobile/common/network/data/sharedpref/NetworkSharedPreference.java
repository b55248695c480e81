/*
 * Declares the read/write contract for network settings: two CDN URIs, a mobile web server URI,
 * host URLs set one at a time or replaced from a map, a set of intro request URIs, and a long
 * clock offset.
 */
package com.telvilia.mobile.common.network.data.sharedpref;

import com.telvilia.mobile.common.dto.serviceinfo.IntroRequestUrisVO;
import com.telvilia.mobile.common.network.dto.HostUrlsKey;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface NetworkSharedPreference {
    @Nullable
    String getHighQualityCdnUri();

    /**
     * Returns non-null even though setHostUrl accepts null, so an implementation must supply a
     * fallback when nothing is stored.
     */
    @NotNull
    String getHostUrl(@NotNull HostUrlsKey k);

    @Nullable
    String getLowQualityCdnUri();

    @Nullable
    String getMobileWebServer();

    @NotNull
    IntroRequestUrisVO getRequestUris();

    long getServiceClientTimeDeviation();

    void setHighQualityCdnUri(@Nullable String uri);

    void setHostUrl(@NotNull HostUrlsKey k, @Nullable String uri);

    void setHostUrls(@Nullable Map<String, String> hostUrls);

    void setLowQualityCdnUri(@Nullable String uri);

    void setMobileWebServer(@Nullable String uri);

    void setRequestUris(@Nullable IntroRequestUrisVO vo);

    void setServerClientTimeDeviation(long t);
}
