/*
 * Declares the home screen's shared state: a section list, a notice popup flag, a main deal list
 * flag, app landing source and query, scheme channel, local notify info and start type. Callers
 * write a whole list through setHomeSectionList but read back one nullable section through
 * getHomeSection. setInitMainDealList has no matching getter here.
 */
package com.telvilia.mobile.domain.home.common.module;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.HomeSectionVO;
import com.telvilia.mobile.common.dto.push.LocalNotifyInfoVO;

import java.util.List;

public interface HomeDataStore {
    /**
     * Null is accepted, so the section that getHomeSection returns may be null even after this
     * call.
     */
    void setHomeSectionList(@Nullable List<HomeSectionVO> sectionList);

    @Nullable
    HomeSectionVO getHomeSection();

    boolean isAllowNoticePopup();

    void setAllowNoticePopup(boolean allowNoticePopup);

    void setInitMainDealList(boolean initMainDealList);

    String getAppLandingSrc();

    void setAppLandingSrc(String appLandingSrc);

    String getAppLandingQuery();

    void setAppLandingQuery(String appLandingQuery);

    @Nullable
    String getAppSchemeChannel();

    void setAppSchemeChannel(@Nullable String appSchemeChannel);

    LocalNotifyInfoVO getHomeLocalNotifyInfo();

    void setHomeLocalNotifyInfo(LocalNotifyInfoVO localNotifyInfoVO);

    @Nullable
    String getHomeStartType();

    void setHomeStartType(@Nullable String homeStartType);
}
