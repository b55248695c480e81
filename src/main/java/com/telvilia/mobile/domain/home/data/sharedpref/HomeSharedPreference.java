/*
 * Declares the persisted settings behind home screen widgets and popups. Most values come in
 * getter and setter pairs, and several take a String key so that each placeholder, popup or
 * category keeps its own value. Times such as next exposure and response time are long values;
 * parameter names mark several as milliseconds. Nullable getters and setters cover values that may
 * be unset, and some entries have reset or clear methods instead of being overwritten.
 */
package com.telvilia.mobile.domain.home.data.sharedpref;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface HomeSharedPreference {
    @NotNull
    String getLastPopupMarket();

    void removeLastPopupMarket();

    long getGhostLogResponseTime();

    void setGhostLogResponseTime(long responseTime);

    /**
     * The close count is tracked per placeholder name, so closing one placeholder does not change
     * another's count.
     */
    int getMessageBoxNudgingCloseCount(@NotNull String placeHolderName);

    void setMessageBoxNudgingCloseCount(@NotNull String placeHolderName, int count);

    boolean isCloseMessageBoxByUser();

    void setIsCloseMessageBoxByUser(boolean isClosed);

    /**
     * Kept separate from the general message box close flag, so the two closed states are set
     * independently.
     */
    void setIsCloseDuplicateAccountMessageBoxByUser(boolean isClosed);

    boolean isCloseDuplicateAccountMessageBoxByUser();

    long getGoldBoxWidgetExposureNextTime();

    void setGoldBoxWidgetExposureNextTime(long nextTimeMillis);

    boolean isForceLanguageChanged();

    boolean isForceLanguageChangedV2();

    void setForceLanguageChangedV2(boolean isForceLanguageChanged);

    /**
     * The notice popup members all take a key, so exposure time, expiration, close count,
     * impression count and exposure count are tracked per popup.
     */
    long getNoticePopupExposureAt(@NotNull String key);

    void setNoticePopupExposureAt(@NotNull String key, long exposureAt);

    long getNoticePopupExpiration(@NotNull String key);

    void setNoticePopupExpiration(@NotNull String key, long expiration);

    /**
     * Paired with the count setter, this gives a way to restart counting for one key without
     * touching other keys.
     */
    void resetNoticePopupCloseCount(@NotNull String key);

    int getNoticePopupCloseCount(@NotNull String key);

    void setNoticePopupCloseCount(@NotNull String key, int count);

    void resetNoticePopupImpressionCount(@NotNull String key);

    int getNoticePopupImpressionCount(@NotNull String key);

    void setNoticePopupImpressionCount(@NotNull String key, int count);

    /**
     * The category id may be null, and the matching getter also accepts null, so both can address
     * a value that has no category.
     */
    void setQuickCategoryToolTipNextTime(@Nullable String categoryId, long nextTimeMillis);

    void setLingoPopupCount(int count);

    @NotNull
    String getLingoPopupVariant();

    void setLingoPopupVariant(@NotNull String variant);

    @Nullable
    String getLingoPopupSegments();

    void setLingoPopupSegments(@Nullable String segments);

    long getQuickCategoryToolTipNextTime(@Nullable String categoryId);

    void setNoticePopupExposureCount(@NotNull String key, int count);

    int getNoticePopupExposureCount(@NotNull String key);

    int getLingoPopupCount();

    void setSplashAnimationExposureNextTime(long nextTimeMillis);

    long getSplashAnimationExposureNextTime();

    void setSearchBarAnimationNextTime(long nextTimeMillis);

    long getSearchBarAnimationNextTime();

    boolean getInitMainDealList();

    void setInitMainDealList(boolean isInit);

    /**
     * The boxed Long and Integer types used for the bubble values let null stand for a value that
     * was never stored.
     */
    @Nullable
    Long getWowDiscoveryBubbleLastExposeTimeStamp();

    void setWowDiscoveryBubbleLastExposeTimeStamp(@Nullable Long lastExposeTimeStamp);

    @Nullable
    Integer getWowDiscoveryBubbleExposeCount();

    void setWowDiscoveryBubbleExposeCount(@Nullable Integer count);

    long getHeaderDropdownToolTipLastTime();

    void setHeaderDropdownToolTipLastTime(long nextTimeMillis);

    /**
     * All displayed campaign ids are passed as a single String, and clearDisplayedM1Banners
     * removes them together.
     */
    void setDisplayedM1Banners(@NotNull String displayedCampaignIds);

    @NotNull
    String getDisplayedM1Banners();

    void clearDisplayedM1Banners();

    /**
     * Takes no argument, so this only marks the notice as shown; nothing here sets it back to
     * false.
     */
    void setRetailLaunchNoticeShowed();

    boolean getRetailLaunchNoticeShowed();
}
