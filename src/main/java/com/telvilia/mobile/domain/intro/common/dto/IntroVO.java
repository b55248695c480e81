/*
 * Mutable data object for the intro API result: service info, home sections, static policies keyed
 * by string, theme, ad service info as a raw map, local notification info, a cache expiry value
 * and an API version. Getters return the stored references directly, and setters replace them
 * without copying or validation.
 */
package com.telvilia.mobile.domain.intro.common.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.HomeSectionVO;
import com.telvilia.mobile.common.dto.push.LocalNotifyInfoVO;
import com.telvilia.mobile.common.dto.serviceinfo.ServiceInfoVO;
import com.telvilia.mobile.common.dto.staticpolicy.StaticPolicyVO;
import com.telvilia.mobile.common.dto.widget.ThemeInfoVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;
import java.util.Map;

public class IntroVO implements VO {
    /**
     * Fixed at "1.4.1"; IntroSharedPref falls back to "1.0.0" when no schema version is stored, so
     * the two differ by default.
     */
    public static final String SCHEMA_VERSION = "1.4.1";

    private String sid;
    private ServiceInfoVO serviceInfo;
    @Nullable private List<HomeSectionVO> homeSectionList;
    @Nullable private Map<String, StaticPolicyVO> staticPolicies;
    private ThemeInfoVO themeInfo;
    /**
     * Values are untyped Objects, so readers must cast each entry themselves.
     */
    @Nullable private Map<String, Object> adServiceInfo;

    private LocalNotifyInfoVO homeLocalNotiInfo;
    private long expiredIntroCacheTimeMS;
    @Nullable private String apiVersion;

    @Nullable
    public Map<String, Object> getAdServiceInfo() {
        return adServiceInfo;
    }

    @Nullable
    public String getApiVersion() {
        return apiVersion;
    }

    public long getExpiredIntroCacheTimeMS() {
        return expiredIntroCacheTimeMS;
    }

    /**
     * Accessor names use "Notify" while the field is named homeLocalNotiInfo.
     */
    @Nullable
    public LocalNotifyInfoVO getHomeLocalNotifyInfo() {
        return homeLocalNotiInfo;
    }

    @Nullable
    public List<HomeSectionVO> getHomeSectionList() {
        return homeSectionList;
    }

    public ServiceInfoVO getServiceInfo() {
        return serviceInfo;
    }

    public String getSid() {
        return sid;
    }

    @Nullable
    public Map<String, StaticPolicyVO> getStaticPolicies() {
        return staticPolicies;
    }

    public ThemeInfoVO getThemeInfo() {
        return themeInfo;
    }

    public void setAdServiceInfo(@Nullable final Map<String, Object> adServiceInfo) {
        this.adServiceInfo = adServiceInfo;
    }

    public void setHomeLocalNotifyInfo(LocalNotifyInfoVO homeLocalNotiInfo) {
        this.homeLocalNotiInfo = homeLocalNotiInfo;
    }

    public void setHomeSectionList(@Nullable List<HomeSectionVO> homeSectionList) {
        this.homeSectionList = homeSectionList;
    }

    public void setServiceInfo(final ServiceInfoVO serviceInfo) {
        this.serviceInfo = serviceInfo;
    }

    public void setSid(final String sid) {
        this.sid = sid;
    }

    public void setStaticPolicies(@Nullable Map<String, StaticPolicyVO> staticPolicies) {
        this.staticPolicies = staticPolicies;
    }

    public void setThemeInfo(final ThemeInfoVO themeInfo) {
        this.themeInfo = themeInfo;
    }

    /**
     * Covers only serviceInfo and homeSectionList; the other fields never appear in the output.
     */
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // Parts are appended without separators; with a null serviceInfo and an empty section list
        // the result is "JsonIntroVOserviceInfo is null".
        stringBuilder.append("JsonIntroVO");
        if (serviceInfo != null) {
            stringBuilder.append(serviceInfo.toString());
        } else {
            stringBuilder.append("serviceInfo is null");
        }

        if (homeSectionList != null) {
            // Each element must be non-null, since a null entry makes sectionVo.toString() throw
            // NullPointerException.
            for (HomeSectionVO sectionVo : homeSectionList) {
                stringBuilder.append(sectionVo.toString());
            }
        } else {
            // An empty list appends nothing, unlike a null list, which appends this marker.
            stringBuilder.append("homeSectionList is null");
        }
        return stringBuilder.toString();
    }
}
