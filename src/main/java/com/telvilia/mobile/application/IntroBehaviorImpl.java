/*
 * Applies the intro response to local storage. resetCategoryData empties the category repository.
 * saveIntroData splits an IntroVO across the home data store, the widget data store and many
 * shared preference holders. Almost every value is written unconditionally, but the notification
 * server fields are written only when present, so the values stored before stay in place when they
 * are absent.
 */
package com.telvilia.mobile.application;

import android.content.Context;

import com.telvilia.mobile.common.domainmodel.category.CategoryRepository;
import com.telvilia.mobile.common.dto.serviceinfo.NotificationServerVO;
import com.telvilia.mobile.common.dto.serviceinfo.ServiceInfoVO;
import com.telvilia.mobile.common.files.AppInfoSharedPref;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.NetworkSharedPref;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.domain.advertising.common.preference.AdSharedPref;
import com.telvilia.mobile.domain.cart.CartSharedPref;
import com.telvilia.mobile.domain.home.common.module.HomeDataStore;
import com.telvilia.mobile.domain.home.common.module.HomeModule;
import com.telvilia.mobile.domain.intro.common.dto.IntroVO;
import com.telvilia.mobile.domain.intro.common.module.IntroBehavior;
import com.telvilia.mobile.domain.notification.model.preference.NotificationCenterSharedPref;
import com.telvilia.mobile.domain.review.model.preference.ReviewSharedPref;
import com.telvilia.mobile.domain.review.model.preference.SellerReviewSharedPref;
import com.telvilia.mobile.domain.seller.kotlin.cache.SellerSharedPref;
import com.telvilia.mobile.domain.travel.common.model.preference.TravelSharedPref;
import com.telvilia.mobile.foundation.util.date.CalendarUtil;
import com.telvilia.mobile.foundation.util.date.DateUtil;

public class IntroBehaviorImpl implements IntroBehavior {
    @Override
    public void resetCategoryData(Context context) {
        // Drops all categories held by the repository singleton; nothing else is reset here.
        CategoryRepository.getInstance().resetCategories();
    }

    @Override
    public void saveIntroData(IntroVO introModel) {
        // Home sections and the local notify info go to the home data store, and the theme info
        // goes to the widget data store; both stores are fetched from ModuleManager on each call.
        final HomeDataStore homeDataStore = ModuleManager.get(HomeModule.HOME_DATA_STORE);
        homeDataStore.setHomeSectionList(introModel.getHomSectionList());
        homeDataStore.setHomeLocalNotifyInfo(introModel.getHomeLocalNotifyInfo());
        ModuleManager.get(CommonUiModule.WIDGET_DATA_STORE).setThemeInfo(introModel.getThemeInfo());

        // Service info is read without a null check, so it must be present. Its current date is
        // parsed with the pattern yyyyMMddHHmmss and the device time is subtracted from it. For
        // example, a server at 10:00:05 and a device at 10:00:00 store 5000 ms, and a positive
        // value means the server is ahead.
        final ServiceInfoVO serviceInfo = introModel.getServiceInfo();
        // Offset between server time and device time
        NetworkSharedPref.setCoupangTimeDeviation(CalendarUtil.toCalendar(serviceInfo.getCurrentDate(), "yyyyMMddHHmmss").getTime().getTime() - DateUtil.currentTimeMillis());
        // CDN URIs and thumbnail sizes are copied as they come, with no checks or defaults.
        NetworkSharedPref.setLowQualityCdnUri(serviceInfo.getLowQualityCdnUrl());
        NetworkSharedPref.setHighQualityCdnUri(serviceInfo.getHighQualityCdnUrl());
        AppInfoSharedPref.setImgWidthThumbnailPromotion(serviceInfo.getPromotionThumbnailWidth());
        AppInfoSharedPref.setImgHeightThumbnailPromotion(serviceInfo.getPromotionThumbnailHeight());
        AppInfoSharedPref.setImgWidthThumbnailPanorama(serviceInfo.getPanoramaTumbnailWidth());
        AppInfoSharedPref.setImgHeightThumbnailPanorama(serviceInfo.getPanoramaTumbnailHeight());
        // The URI lists for requests, reviews, travel, sellers and the mobile web server are each
        // stored by their own preference holder.
        NetworkSharedPref.setServiceRequestUris(serviceInfo.getRequestUris());
        ReviewSharedPref.saveReviewApiList(serviceInfo.getReviewUris());
        TravelSharedPref.setBookingUrlList(serviceInfo.getTravelBookingUris());
        TravelSharedPref.saveServiceInfo(serviceInfo.getTravelServiceInfo());
        NetworkSharedPref.setMobileWebServer(serviceInfo.getMobileWebServer());
        SellerReviewSharedPref.saveSellerReviewApiList(serviceInfo.getSellerReviewUris());
        SellerSharedPref.setSellerUris(serviceInfo.getSellerUris());

        // Each notification server field is written only when it is non-null, and the show
        // position is stored as its name() string.
        NotificationServerVO notificationServerInfo = serviceInfo.getNotificationServerInfo();
        if (notificationServerInfo != null) {
            if (notificationServerInfo.getShowPosition() != null) {
                NotificationCenterSharedPref.setShowPosition(notificationServerInfo.getShowPosition().name());
            }
            if (notificationServerInfo.getDomainUrl() != null) {
                NotificationCenterSharedPref.setDomainUrl(notificationServerInfo.getDomainUrl());
            }
            if (notificationServerInfo.getLandingUrl() != null) {
                NotificationCenterSharedPref.setLandingUrl(notificationServerInfo.getLandingUrl());
            }
        }
        // The sid and the ad service info are stored last and are not checked for null here.
        CartSharedPref.setSid(introModel.getSid());
        AdSharedPref.INSTANCE.setAdServiceInfo(introModel.getAdServiceInfo());

    }
}
