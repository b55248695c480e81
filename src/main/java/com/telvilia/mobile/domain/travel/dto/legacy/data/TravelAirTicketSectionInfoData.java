/*
 * Extends the air ticket section info with the mobile API base URL and turns a target URL into a
 * bridge URL that redirects to it. create copies the home URL, reservation list URL, two bridge
 * settings and redirect host list from an optional source; getCustomBridgeUrl then picks a bridge
 * form in a fixed order, and the home and reservation list helpers feed it their stored URLs.
 * hasAirTicketSectionHost checks a host against the copied host list.
 */
package com.telvilia.mobile.domain.travel.dto.legacy.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.TravelAirTicketSectionInfoVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.UrlUtil;

import java.io.Serializable;

public class TravelAirTicketSectionInfoData extends TravelAirTicketSectionInfoVO implements Serializable {
    public static final String BUNDLE_KEY = "travel_air_ticket_section_info";
    private static final String DEFAULT_BRIDGE_URL = "/v3/travel/bridge/bridgeWithEncrypt";
    private final String mobileApiUrl;

    private TravelAirTicketSectionInfoData(String mobileApiUrl) {
        this.mobileApiUrl = mobileApiUrl;
    }

    @NonNull
    public static TravelAirTicketSectionInfoData create(@Nullable TravelAirTicketSectionInfoVO data, @NonNull String mobileApiUrl) {
        TravelAirTicketSectionInfoData newData = new TravelAirTicketSectionInfoData(mobileApiUrl);
        if (data != null) {
            newData.setHomeUrl(data.getHomeUrl());
            newData.setReservationListUrl(data.getReservationListUrl());
            newData.setBridgePathWithRedirectParamKey(data.getBridgePathWithRedirectParamKey());
            newData.setBridgeUrlWithRedirectParamKey(data.getBridgeUrlWithRedirectParamKey());
            newData.setRedirectHostList(data.getRedirectHostList());
        }
        return newData;
    }

    private String getDefaultBridgeUrl(String url) {
        if (!StringUtil.isEmpty(url)) {
            // Skips wrapping when the URL already holds the default bridge path, plain or
            // URL-encoded, so a bridge URL passed in again comes back as is instead of being
            // nested in a second redirect.
            if (!url.contains(DEFAULT_BRIDGE_URL) && !url.contains(UrlUtil.encodeUrl(DEFAULT_BRIDGE_URL))) {
                return mobileApiUrl + DEFAULT_BRIDGE_URL + "?redirect=" + UrlUtil.encodeUrl(url);
            }
        }
        return url;
    }

    public String getCustomBridgeUrl(String url) {
        if (StringUtil.isEmpty(url)) {
            return "";
        }

        // Tried in order: mobileApiUrl plus the bridge path key, then the full bridge URL key,
        // then the default bridge; the encoded target is appended with nothing between, e.g. with
        // path key P the result is mobileApiUrl, then P, then the encoded URL.
        if (StringUtil.isNotEmpty(mobileApiUrl) && StringUtil.isNotEmpty(getBridgePathWithRedirectParamKey())) {
            return mobileApiUrl + getBridgePathWithRedirectParamKey() + UrlUtil.encodeUrl(url);
        } else if (StringUtil.isNotEmpty(getBridgeUrlWithRedirectParamKey())) {
            return getBridgeUrlWithRedirectParamKey() + UrlUtil.encodeUrl(url);
        }

        return getDefaultBridgeUrl(url);
    }

    public String getCustomBridgeUrlWithHomeUrl() {
        return getCustomBridgeUrl(getHomeUrl());
    }

    public String getCustomBridgeUrlWithReservationListUrl() {
        return getCustomBridgeUrl(getReservationListUrl());
    }

    public boolean hasAirTicketSectionHost(String host) {
        if (CollectionUtil.isEmpty(getRedirectHostList())) {
            return false;
        }

        return StringUtil.contains(getRedirectHostList(), host);
    }
}
