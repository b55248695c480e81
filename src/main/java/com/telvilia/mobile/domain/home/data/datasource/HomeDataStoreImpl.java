/*
 * Holds home-screen launch state in memory for the HomeDataStore contract. Getters return whatever
 * the matching setter last stored, and nothing except the init flag is persisted.
 * setInitMainDealList writes straight through to the HomeSharedPreference given at construction
 * and is not kept in this object.
 */
package com.telvilia.mobile.domain.home.data.datasource;

import com.telvilia.mobile.common.dto.HomeSectionVO;
import com.telvilia.mobile.common.dto.push.LocalNotifyInfoVO;
import com.telvilia.mobile.domain.home.common.module.HomeDataStore;
import com.telvilia.mobile.domain.home.data.sharedpref.HomeSharedPreference;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

public class HomeDataStoreImpl implements HomeDataStore {

    /**
     * Landing source and query start as empty strings, while the scheme channel and start type
     * start as null, so callers must handle both kinds of unset value.
     */
    private String appLandingSrc = "";
    private String appLandingQuery = "";
    /**
     * Notice popups are allowed until setAllowNoticePopup(false) is called.
     */
    private boolean allowNoticePopup = true;
    private String appSchemeChannel = null;
    private String homeStartType = null;
    private HomeSectionVO homeSection;
    private LocalNotifyInfoVO homeLocalNotifyInfo;
    /**
     * Used only by setInitMainDealList; no other state here is read from or written to the
     * preference.
     */
    private final HomeSharedPreference preference;

    public HomeDataStoreImpl(HomeSharedPreference preference) {
        this.preference = preference;
    }

    @Override
    public String getAppLandingQuery() {
        return appLandingQuery;
    }

    @Override
    public String getAppLandingSrc() {
        return appLandingSrc;
    }

    @Override
    public String getAppSchemeChannel() {
        return appSchemeChannel;
    }

    @Override
    public LocalNotifyInfoVO getHomeLocalNotifyInfo() {
        return homeLocalNotifyInfo;
    }

    @Override
    public HomeSectionVO getHomeSection() {
        return homeSection;
    }

    @Override
    public String getHomeStartType() {
        return homeStartType;
    }

    @Override
    public boolean isAllowNoticePopup() {
        return allowNoticePopup;
    }

    @Override
    public void setAllowNoticePopup(boolean allowNoticePopup) {
        this.allowNoticePopup = allowNoticePopup;
    }

    @Override
    public void setAppLandingQuery(String appLandingQuery) {
        this.appLandingQuery = appLandingQuery;
    }

    @Override
    public void setAppLandingSrc(String appLandingSrc) {
        this.appLandingSrc = appLandingSrc;
    }

    @Override
    public void setAppSchemeChannel(String appSchemeChannel) {
        this.appSchemeChannel = appSchemeChannel;
    }

    @Override
    public void setHomeLocalNotifyInfo(LocalNotifyInfoVO homeLocalNotifyInfo) {
        this.homeLocalNotifyInfo = homeLocalNotifyInfo;
    }

    /**
     * Keeps only the first element of the list: from a list of three sections it stores element 0
     * and drops the rest. An empty list resets the stored section to null.
     */
    @Override
    public void setHomeSectionList(List homeSectionList) {
        if (CollectionUtil.isNotEmpty(homeSectionList)) {
            // The raw list is cast element by element at this point, so a first element that is
            // not a HomeSectionVO throws ClassCastException here.
            this.homeSection = (HomeSectionVO) homeSectionList.get(0);
        } else {
            this.homeSection = null;
        }
    }

    @Override
    public void setHomeStartType(String homeStartType) {
        this.homeStartType = homeStartType;
    }

    @Override
    public void setInitMainDealList(boolean initMainDealList) {
        // Passes the flag to the preference rather than keeping it in a field, so the value
        // outlives this object.
        preference.setInitMainDealList(initMainDealList);
    }
}
