/*
 * Plain value object holding service configuration: CDN URLs, thumbnail sizes, URI maps and
 * several nested info objects, each reached through a getter and, for most, a setter. Nothing is
 * computed or checked, and the no-argument constructor leaves every reference null and every int
 * at zero until something writes them.
 */
package com.telvilia.mobile.common.dto.serviceinfo;

import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.VO;

import java.util.Map;

public class ServiceInfoVO implements VO {
    private String highCdnUrl;
    private String lowCdnUrl;
    private String currentDate;
    /**
     * Panorama and promotion sizes are plain ints with no unit or range check, so an unset one
     * reads as 0.
     */
    private int panoramaThumbnailWidth;
    private int panoramaThumbnailHeight;
    private ReviewUrisVO reviewUris;
    private SellerReviewUrisVO sellerReviewUris;
    private TravelServiceInfoVO travelServiceInfo;
    /**
     * Map fields are stored and returned as the same instance, and nothing here copies them, so
     * changes a caller makes to a returned map show in this object.
     */
    private Map<String, String> sellerUris;
    /**
     * This class offers only a getter for this field and no setter.
     */
    private NotificationServerVO notificationServerInfo;
    private int promotionThumbnailWidth;
    private int promotionThumbnailHeight;
    private Map<String, String> travelBookingUris;
    private int testGroupId;
    /**
     * Fields marked Nullable may still be null after construction, so readers must check them
     * before use.
     */
    private @Nullable
    IntroRequestUrisVO requestUris;
    /**
     * Like notificationServerInfo, this map has a getter but no setter here.
     */
    private @Nullable
    Map<String, String> hostUrls;
    private @Nullable
    FarawayAddressNotificationsVO farawayAddressNotifications;
    private String updateFlag;
    private String mobileWebServer;
    private @Nullable
    WebBundleInfoVO webBundleInfo;

    /**
     * Leaves all fields at Java defaults; the getters can be called at once but may return null or
     * 0.
     */
    public ServiceInfoVO() {

    }

    /**
     * Builds a one-line summary from a subset of fields: both CDN URLs, the date, both thumbnail
     * size pairs, the test group id and the faraway address notifications. The URI maps, review,
     * seller, travel, request, host and web bundle data are left out. Labels use the getter names,
     * such as highQualityCdnUrl for field highCdnUrl, and null references print as null.
     */
    @Override
    public String toString() {
        return "ServiceInfo : { highQualityCdnUrl=" + highCdnUrl
                + ", lowQualityCdnUrl=" + lowCdnUrl
                + ", currentDate=" + currentDate
                + ", panoramaThumbnailWidth=" + panoramaThumbnailWidth
                + ", panoramaThumbnailHeight=" + panoramaThumbnailHeight
                + ", promotionThumbnailWidth=" + promotionThumbnailWidth
                + ", promotionThumbnailHeight=" + promotionThumbnailHeight
                + ", discoveryThumbnailWidth=" + ", testGroupId="
                + testGroupId + ", farawayAddressNotifications=" + farawayAddressNotifications +  "}";
    }

    /**
     * The high and low quality accessors read and write the fields highCdnUrl and lowCdnUrl.
     */
    public String getHighQualityCdnUrl() {
        return highCdnUrl;
    }

    public void setHighQualityCdnUrl(String highCdnUrl) {
        this.highCdnUrl = highCdnUrl;
    }

    public String getLowQualityCdnUrl() {
        return lowCdnUrl;
    }

    public void setLowQualityCdnUrl(String lowCdnUrl) {
        this.lowCdnUrl = lowCdnUrl;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    /**
     * The accessors spelled Tumbnail read and write the panoramaThumbnailWidth and
     * panoramaThumbnailHeight fields.
     */
    public int getPanoramaTumbnailWidth() {
        return panoramaThumbnailWidth;
    }

    public void setPanoramaTumbnailWidth(int panoramaThumbnailWidth) {
        this.panoramaThumbnailWidth = panoramaThumbnailWidth;
    }

    public int getPanoramaTumbnailHeight() {
        return panoramaThumbnailHeight;
    }

    public void setPanoramaTumbnailHeight(int panoramaThumbnailHeight) {
        this.panoramaThumbnailHeight = panoramaThumbnailHeight;
    }

    public ReviewUrisVO getReviewUris() {
        return reviewUris;
    }

    public void setReviewUris(ReviewUrisVO reviewUris) {
        this.reviewUris = reviewUris;
    }

    public SellerReviewUrisVO getSellerReviewUris() {
        return sellerReviewUris;
    }

    public void setSellerReviewUris(SellerReviewUrisVO sellerReviewUris) {
        this.sellerReviewUris = sellerReviewUris;
    }

    public TravelServiceInfoVO getTravelServiceInfo() {
        return travelServiceInfo;
    }

    public void setTravelServiceInfo(TravelServiceInfoVO travelServiceInfo) {
        this.travelServiceInfo = travelServiceInfo;
    }

    /**
     * Returns the stored map itself, which is null if it was never set.
     */
    public Map<String, String> getSellerUris() {
        return sellerUris;
    }

    public void setSellerUris(Map<String, String> sellerUris) {
        this.sellerUris = sellerUris;
    }

    public @Nullable
    NotificationServerVO getNotificationServerInfo() {
        return notificationServerInfo;
    }

    public int getPromotionThumbnailWidth() {
        return promotionThumbnailWidth;
    }

    public void setPromotionThumbnailWidth(int promotionThumbnailWidth) {
        this.promotionThumbnailWidth = promotionThumbnailWidth;
    }

    public int getPromotionThumbnailHeight() {
        return promotionThumbnailHeight;
    }

    public void setPromotionThumbnailHeight(int promotionThumbnailHeight) {
        this.promotionThumbnailHeight = promotionThumbnailHeight;
    }

    public Map<String, String> getTravelBookingUris() {
        return travelBookingUris;
    }

    public void setTravelBookingUris(Map<String, String> travelBookingUris) {
        this.travelBookingUris = travelBookingUris;
    }

    public int getTestGroupId() {
        return testGroupId;
    }

    public void setTestGroupId(int testGroupId) {
        this.testGroupId = testGroupId;
    }

    public @Nullable
    IntroRequestUrisVO getRequestUris() {
        return requestUris;
    }

    public void setRequestUris(@Nullable IntroRequestUrisVO requestUris) {
        this.requestUris = requestUris;
    }

    public String getUpdateFlag() {
        return updateFlag;
    }

    public void setUpdateFlag(String updateFlag) {
        this.updateFlag = updateFlag;
    }

    /**
     * Returns the stored host map directly, or null when none was stored.
     */
    public @Nullable Map<String, String> getHostUrls() {
        return hostUrls;
    }

    public @Nullable FarawayAddressNotificationsVO getFarawayAddressNotifications() {
        return farawayAddressNotifications;
    }

    public void setFarawayAddressNotifications(@Nullable FarawayAddressNotificationsVO farawayAddressNotifications) {
        this.farawayAddressNotifications = farawayAddressNotifications;
    }

    public String getMobileWebServer() {
        return mobileWebServer;
    }

    public void setMobileWebServer(String mobileWebServer) {
        this.mobileWebServer = mobileWebServer;
    }

    public @Nullable
    WebBundleInfoVO getWebBundleInfo() {
        return webBundleInfo;
    }

    public void setWebBundleInfo(@Nullable WebBundleInfoVO webBundleInfo) {
        this.webBundleInfo = webBundleInfo;
    }
}
