/*
 * Carries out the intro steps at app start. On a startup failure it tags the crash report with the
 * install market, logs the exception and sends the user to the error landing screen. setIntroInfo
 * spreads one intro response over the home and widget stores and many static shared-preference
 * holders, and on the way it works out the server-to-device clock offset and logs an API error
 * when the session id is empty. The instance holds only the collaborators passed to its
 * constructor. Everything it writes lives in those stores and preferences.
 */
package com.telvilia.mobile.business.ecommerce;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.data.sharedpref.AppInfoSharedPref;
import com.telvilia.mobile.common.data.sharedpref.FarawayAddressSharedPref;
import com.telvilia.mobile.common.data.sharedpref.StaticPolicySharedPreference;
import com.telvilia.mobile.common.domainmodel.category.CategoryManager;
import com.telvilia.mobile.common.dto.serviceinfo.NotificationServerVO;
import com.telvilia.mobile.common.dto.serviceinfo.ServiceInfoVO;
import com.telvilia.mobile.common.logger.internal.CommonApiErrorLoggerImpl;
import com.telvilia.mobile.common.network.data.sharedpref.legacy.NetworkSharedPref;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.module.WidgetDataStore;
import com.telvilia.mobile.domain.advertising.common.sharedpref.AdSharedPref;
import com.telvilia.mobile.domain.cart.data.sharedpref.CartSharedPref;
import com.telvilia.mobile.domain.home.common.module.HomeDataStore;
import com.telvilia.mobile.domain.intro.common.dto.IntroVO;
import com.telvilia.mobile.domain.intro.common.module.IntroBehavior;
import com.telvilia.mobile.domain.intro.crash.ActivityOnCrash;
import com.telvilia.mobile.domain.notification.model.preference.NotificationCenterSharedPref;
import com.telvilia.mobile.domain.review.data.sharedpref.ReviewSharedPref;
import com.telvilia.mobile.domain.review.data.sharedpref.SellerReviewSharedPref;
import com.telvilia.mobile.domain.seller.kotlin.cache.SellerSharedPref;
import com.telvilia.mobile.domain.travel.model.preference.TravelSharedPref;
import com.telvilia.mobile.domain.webview.common.cache.WebCacheSharedPref;
import com.telvilia.mobile.foundation.util.StringExtentionsKt;
import com.telvilia.mobile.foundation.util.date.CalendarUtil;
import com.telvilia.mobile.foundation.util.date.DateUtil;

import java.util.Calendar;

public class IntroBehaviorImpl implements IntroBehavior {
    private final AdSharedPref adSharedPref;
    private final WebCacheSharedPref webCacheSharedPref;
    private final HomeDataStore homeDataStore;
    private final WidgetDataStore widgetDataStore;
    private final DeviceUser deviceUser;
    private final CrashlyticsWrapper crashlyticsWrapper;
    private final StaticPolicySharedPreference staticPolicySharedPreference;
    private final CategoryManager categoryManager;

    /**
     * Package-private, so code outside this package builds it through
     * IntroBehaviorImpl_Factory.newInstance.
     */
    IntroBehaviorImpl(
            AdSharedPref adSharedPref,
            WebCacheSharedPref webCacheSharedPref,
            HomeDataStore homeDataStore,
            WidgetDataStore widgetDataStore,
            DeviceUser deviceUser,
            CrashlyticsWrapper crashlyticsWrapper,
            StaticPolicySharedPreference staticPolicySharedPreference,
            CategoryManager categoryManager
    ) {
        this.adSharedPref = adSharedPref;
        this.webCacheSharedPref = webCacheSharedPref;
        this.homeDataStore = homeDataStore;
        this.widgetDataStore = widgetDataStore;
        this.deviceUser = deviceUser;
        this.crashlyticsWrapper = crashlyticsWrapper;
        this.staticPolicySharedPreference = staticPolicySharedPreference;
        this.categoryManager = categoryManager;
    }

    @Override
    public void blockIntroAndGoToErrorLandingWithoutExceptionHandling(Throwable e) {
        // The market key is set before logException so that the report recorded next already
        // carries it.
        final String installMarket = deviceUser.getInstallMarketInfo();
        crashlyticsWrapper.setCustomKey("INSTALL_MARKET", installMarket);
        crashlyticsWrapper.logException(e);
        // Nothing here catches exceptions, so if the reporter throws, the error landing screen is
        // never reached and the throwable goes to the caller.
        ActivityOnCrash.goToErrorLanding(e, null);
    }

    @Override
    public void initCategory() {
        categoryManager.initCategories();
    }

    @Override
    public void setIntroInfo(final IntroVO introInfoVO) {
        homeDataStore.setHomeSectionList(introInfoVO.getHomeSectionList());
        homeDataStore.setHomeLocalNotifyInfo(introInfoVO.getHomeLocalNotifyInfo());
        widgetDataStore.setThemeInfo(introInfoVO.getThemeInfo());

        final ServiceInfoVO serviceInfoVO = introInfoVO.getServiceInfo();
        // The server clock arrives as a string in yyyyMMddHHmmss form and is parsed into a
        // Calendar before the offset is computed.
        final Calendar c = CalendarUtil.parseCalendarWithFormat(serviceInfoVO.getCurrentDate(), "yyyyMMddHHmmss");
        // The offset is positive when the server is ahead. For example, a parsed server time of
        // 1,000,005,000 ms against a device clock of 1,000,000,000 ms gives +5,000 ms.
        final long deviation = c.getTime().getTime() - DateUtil.getCurrentTimeMillis();
        NetworkSharedPref.setServiceClientTimeDeviation(deviation);
        NetworkSharedPref.setLowQualityCdnUri(serviceInfoVO.getLowQualityCdnUrl());
        NetworkSharedPref.setHighQualityCdnUri(serviceInfoVO.getHighQualityCdnUrl());

        AppInfoSharedPref.setImgWidthThumbnailPromotion(serviceInfoVO.getPromotionThumbnailWidth());
        AppInfoSharedPref.setImgHeightThumbnailPromotion(serviceInfoVO.getPromotionThumbnailHeight());

        AppInfoSharedPref.setImgWidthThumbnailPanorama(serviceInfoVO.getPanoramaTumbnailWidth());
        AppInfoSharedPref.setImgHeightThumbnailPanorama(serviceInfoVO.getPanoramaTumbnailHeight());

        NetworkSharedPref.setRequestUris(serviceInfoVO.getRequestUris());
        ReviewSharedPref.saveReviewApiUrls(serviceInfoVO.getReviewUris());
        TravelSharedPref.setBookingUrlList(serviceInfoVO.getTravelBookingUris());
        TravelSharedPref.saveServiceInfo(serviceInfoVO.getTravelServiceInfo());

        NetworkSharedPref.setMobileWebServer(serviceInfoVO.getMobileWebServer());

        SellerReviewSharedPref.saveApiUrls(serviceInfoVO.getSellerReviewUris());
        SellerSharedPref.saveSellerRequestUris(serviceInfoVO.getSellerUris());
        FarawayAddressSharedPref.INSTANCE.applyNotifications(serviceInfoVO.getFarawayAddressNotifications());

        // Notification server info is optional. Each of its three fields is written only when
        // non-null, so a partial response leaves the earlier stored values in place.
        final NotificationServerVO notificationServerVO = serviceInfoVO.getNotificationServerInfo();
        if (notificationServerVO != null) {
            if (notificationServerVO.getShowPosition() != null) {
                // The enum's name() string is stored, not its ordinal.
                NotificationCenterSharedPref.setShowPosition(notificationServerVO.getShowPosition().name());
            }
            if (notificationServerVO.getDomainUrl() != null) {
                NotificationCenterSharedPref.setDomainUrl(notificationServerVO.getDomainUrl());
            }
            if (notificationServerVO.getLandingUrl() != null) {
                NotificationCenterSharedPref.setLandingUrl(notificationServerVO.getLandingUrl());
            }
        }

        // An empty or null sid is only logged. The method goes on, and the same value, empty or
        // not, is still saved to the cart preferences below.
        if (StringExtentionsKt.isNullOrEmpty(introInfoVO.getSid())) {
            final CommonApiErrorLoggerImpl commonApiErrorLogger = new CommonApiErrorLoggerImpl("intro");
            commonApiErrorLogger.logApiError("intro", "10002", "SID_INTRO_EMPTY");
        }
        CartSharedPref.setSid(introInfoVO.getSid());
        adSharedPref.setViewableLoggingTime(introInfoVO.getAdServiceInfo());

        // Static policies are replaced only when the response contains them. Otherwise the stored
        // set is kept.
        if (introInfoVO.getStaticPolicies() != null) {
            staticPolicySharedPreference.setStaticPolicies(introInfoVO.getStaticPolicies());
        }

        NetworkSharedPref.setHostUrls(serviceInfoVO.getHostUrls());
    }

    @Override
    public void updateAppOldVersionInfo() {
        // Copies the current version name and code into the old slots. Afterwards old and current
        // are equal, so any comparison between them reports no change until the current values are
        // updated.
        AppInfoSharedPref.setAppOldVersion(AppInfoSharedPref.getAppCurrentVersion());
        AppInfoSharedPref.setAppOldVersionCode(AppInfoSharedPref.getAppCurrentVersionCode());
    }
}
