/*
 * Creates the app's HTTP requests by wrapping Network's get, post, put and delete builders around
 * the base class's request manager, attaching a header map to each. NetworkUtil assembles the
 * headers on every call from the device, referrer, locale, region, advertising, application-code,
 * version, font-scale, user-agent and PcidVerification sources given to the constructor. Legacy
 * paths go through the deprecated RequestUrlInfo table, which sets a request's response type,
 * whether it uses SSL, and whether it skips the auth check. Host URLs come straight from the
 * injected provider.
 */
package com.telvilia.mobile.business.ecommerce;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.dto.JsonInspectionVO;
import com.telvilia.mobile.common.dto.cart.JsonCartItemVO;
import com.telvilia.mobile.common.module.applicationcode.ApplicationCodeDataSource;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.network.BaseCoupangNetwork;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.common.network.PcidVerification;
import com.telvilia.mobile.common.network.data.extractor.json.JsonBase;
import com.telvilia.mobile.common.network.dto.HostUrls;
import com.telvilia.mobile.common.network.dto.HostUrlsProvider;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.common.wrapper.EngModeWrapper;
import com.telvilia.mobile.domain.advertising.AdvertisingSingletonEntryPoint;
import com.telvilia.mobile.domain.member.login.dto.JsonFindIDPW;
import com.telvilia.mobile.domain.member.login.dto.JsonLoginV3VO;
import com.telvilia.mobile.domain.member.login.dto.JsonMemberInfoVO;
import com.telvilia.mobile.domain.notification.badge.inbox.JsonInboxUnreadMessageCountVO;
import com.telvilia.mobile.domain.notification.interfaces.model.JsonSubscriptionNotification;
import com.telvilia.mobile.domain.recentlyviewed.common.dto.JsonRecentlyViewedProductResultVO;
import com.telvilia.mobile.domain.review.common.model.dto.JsonDetailReviewListVO;
import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewListVO;
import com.telvilia.mobile.domain.review.dto.JsonCoupangSrlVO;
import com.telvilia.mobile.domain.search.dto.JsonAutoCompleteVO;
import com.telvilia.mobile.domain.search.dto.JsonHotKeywordVO;
import com.telvilia.mobile.domain.travel.ddp.dto.JsonCommentList;
import com.telvilia.mobile.domain.travel.ddp.dto.JsonCoupangDetailVO;
import com.telvilia.mobile.domain.travel.ddp.dto.JsonCouponDownloadItem;
import com.telvilia.mobile.domain.travel.ddp.dto.JsonCouponListDto;
import com.telvilia.mobile.i18n.locale.LocaleBehaviorProvider;
import com.telvilia.mobile.i18n.region.RegionBehaviorProvider;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.Network;

import dagger.hilt.android.EntryPointAccessors;

import java.util.HashMap;

public class CoupangNetworkImpl extends BaseCoupangNetwork {
    /**
     * Used only by buildHeaders to reach the application-level Hilt advertising entry point.
     */
    private final Context context;
    private final HostUrlsProvider hostUrlsProvider;
    private final EngModeWrapper engModeWrapper;
    private final DeviceUser deviceUser;
    private final ReferrerStore referrerStore;
    private final LocaleBehaviorProvider localeBehaviorProvider;
    private final RegionBehaviorProvider regionBehaviorProvider;
    private final ApplicationCodeDataSource applicationCodeDataSource;

    // params for create request headers
    private final String appVersion;
    private final FontScaleInfoProvider fontScaleInfoProvider;
    /**
     * appVersion and userAgent are fixed strings captured once here. Locale and region behaviour,
     * by contrast, are read from their providers on every request.
     */
    private final String userAgent;
    private final PcidVerification pcidVerification;

    /**
     * Only stores references. Nothing is queried until a request is built.
     */
    public CoupangNetworkImpl(
        final Context context,
        final HostUrlsProvider hostUrlsProvider,
        final EngModeWrapper engModeWrapper,
        final DeviceUser deviceUser,
        final ReferrerStore referrerStore,
        final LocaleBehaviorProvider localeBehaviorProvider,
        final RegionBehaviorProvider regionBehaviorProvider,
        ApplicationCodeDataSource applicationCodeDataSource,
        String appVersion,
        FontScaleInfoProvider fontScaleInfoProvider,
        String userAgent,
        PcidVerification pcidVerification) {
        this.context = context;
        this.hostUrlsProvider = hostUrlsProvider;
        this.engModeWrapper = engModeWrapper;
        this.deviceUser = deviceUser;
        this.referrerStore = referrerStore;
        this.localeBehaviorProvider = localeBehaviorProvider;
        this.regionBehaviorProvider = regionBehaviorProvider;
        this.applicationCodeDataSource = applicationCodeDataSource;
        this.appVersion = appVersion;
        this.fontScaleInfoProvider = fontScaleInfoProvider;
        this.userAgent = userAgent;
        this.pcidVerification = pcidVerification;
    }

    /**
     * Compares the path for exact string equality with each table entry and configures the request
     * from the first match. An unmatched url returns without touching the request. A template only
     * matches itself: "/v3/deal/{coupangSrl}" matches, but a filled-in "/v3/deal/123" does not,
     * and "/v3/auto-completes/" needs its trailing slash.
     */
    @Override
    public void applyLegacyRequestUrlInfo(final HttpRequestVO httpRequestVO, String url) {
        // values() builds a fresh array on every call, so each lookup is a linear scan over all 32
        // entries.
        RequestUrlInfo[] requestUrls = RequestUrlInfo.values();

        for (RequestUrlInfo requestUrl : requestUrls) {
            if (requestUrl.getRequestUrl().equals(url)) {
                httpRequestVO.configure(url, requestUrl.getResponseVO(), requestUrl.isSslFlag(), requestUrl.isExcludeAuthCheckFlag());
                return;
            }
        }
    }

    /**
     * Each verb method calls Network's matching factory with the base class's request manager and
     * attaches headers built for this exact path, so headers are recomputed for every request.
     */
    @NonNull
    @Override
    public Network delete(@NonNull String urlPath, final Class responseVO) {
        return Network.delete(getRequestManager(), urlPath, responseVO)
            .headers(buildHeaders(urlPath));
    }

    @NonNull
    @Override
    public Network get(@NonNull String urlPath, final Class responseVO) {
        return Network.get(getRequestManager(), urlPath, responseVO)
            .headers(buildHeaders(urlPath));
    }

    /**
     * Returns whatever the provider currently holds. Nothing is cached here.
     */
    @Override
    public HostUrls getCoupangUrl() {
        return hostUrlsProvider.getHostUrls();
    }

    @NonNull
    @Override
    public Network post(String urlPath, Class responseVO) {
        return Network.post(getRequestManager(), urlPath, responseVO)
            .headers(buildHeaders(urlPath));
    }


    @NonNull
    @Override
    public Network put(String urlPath, final Class responseVO) {
        return Network.put(getRequestManager(), urlPath, responseVO)
            .headers(buildHeaders(urlPath));
    }

    /**
     * Looks up the advertising entry point from the application on every call and reads the
     * current locale and region behaviour, so a change to either takes effect on the next request.
     * All other inputs are the instances stored at construction.
     */
    private HashMap buildHeaders(String urlPath) {
        AdvertisingSingletonEntryPoint entryPoint = EntryPointAccessors.fromApplication(context, AdvertisingSingletonEntryPoint.class);
        return NetworkUtil.buildRequestHeaders(urlPath, engModeWrapper, deviceUser, referrerStore,
                                               localeBehaviorProvider.getLocaleBehavior(),
                                               regionBehaviorProvider.getRegionBehavior(), entryPoint.getAdDcoWrapper(),
                                               applicationCodeDataSource, appVersion, fontScaleInfoProvider, userAgent, pcidVerification);
    }

    /**
     * Legacy request paths with their response type, SSL flag and auth-check exclusion flag.
     */
    @Deprecated
    private enum RequestUrlInfo {
        /**
         * Flags read as (sslFlag, excludeAuthCheckFlag). Login and member-info set both, so they
         * use SSL and skip the auth check. Logout, token and account-recovery use SSL but keep the
         * check. Cart-add, search and inspection skip the check without SSL, and every other entry
         * sets neither flag.
         */
        TOS_DETAIL_COUPANG("/v3/deal/{coupangSrl}", JsonCoupangDetailVO.class, false, false),
        TOS_CART_ADD_ITEM("/user/addCartItem.pang", JsonCartItemVO.class, false, true),
        TOS_CART_ADD_SUBSCRIPTION_ITEM("/v3/subscribeCart/addItem", JsonCartItemVO.class, false, true),
        TOS_SUBSCRIPTION_NOTIFICATION("/v3/sns/notification", JsonSubscriptionNotification.class, false, false),
        TOS_SUBSCRIPTION_NOTIFICATION_UPDATE("/v3/sns/notification/update", JsonBase.class, false, false),
        TOS_SEARCH_AUTO_COMPLETE("/v3/auto-completes/", JsonAutoCompleteVO.class, false, true),
        TOS_SEARCH_HOT_KEYWORD("/v3/hot-keywords", JsonHotKeywordVO.class, false, true),
        TOS_CART_ITEM_COUNT_INCLUDING_SUBS("/v3/cart/itemCount/withSubscribeCart", JsonCartItemVO.class, false, false),
        TOS_LOGIN_V3("/v3/auth/login.pang", JsonLoginV3VO.class, true, true),
        TOS_MEMBER_INFO("/auth/getMemberSrl.pang", JsonMemberInfoVO.class, true, true),
        TOS_LOGOUT_V3("/v3/auth/logout.pang", JsonBase.class, true, false),
        TOS_GET_TOKEN_V3("/v3/auth/getAccessToken.pang", JsonLoginV3VO.class, true, false),
        TOS_FIND_ACCOUNT("/auth/findAccount.pang", JsonFindIDPW.class, true, false),
        TOS_FIND_PASSWORD("/auth/findPassword.pang", JsonFindIDPW.class, true, false),
        TOS_RESET_PASSWORD("/auth/resetPassword.pang", JsonFindIDPW.class, true, false),
        TOS_SEND_AUTHNUM("/auth/sendSmsAuthNum.pang", JsonFindIDPW.class, true, false),
        TOS_GET_COMMENTLIST("/v3/deal/getCommentList.pang", JsonCommentList.class, false, false),
        TOS_INSERT_COMMENT("/v3/deal/insertComment.pang", JsonBase.class, false, false),
        TOS_DELETE_COMMENT("/v3/deal/deleteComment.pang", JsonBase.class, false, false),
        TOS_INSPECTION("/notice/inspection.pang", JsonInspectionVO.class, false, true),
        /**
         * These two entries carry a null response type, so configure receives null for the
         * response class.
         */
        TOS_SEND_PUSH_CLICK_INFO("/main/sendPushClickInfo.pang", null, false, false),
        TOS_SEND_PUSH_RECEIVE_LOG("/main/sendPushReceiveLog.pang", null, false, false),
        TOS_CART_COUNT("/v3/cart/quantity", JsonCartItemVO.class, false, false),
        TOS_RECENT_VIEWED_PRODUCT("/v3/viewed-products", JsonRecentlyViewedProductResultVO.class, false, false),
        TOS_COUPON_LST_BY_DEAL("/v3/coupons/deal/{coupangSrl}", JsonCouponListDto.class, false, false),
        TOS_COUPON_DOWNLOAD_BY_CODE("/v3/coupon/{manageCode}", JsonCouponDownloadItem.class, false, false),
        TOS_DDP_REVIEW_LIST("/v3/review/ddp-slot-list", JsonDetailReviewListVO.class, false, false),
        TOS_REVIEW_LIST("/v3/review/list", JsonReviewListVO.class, false, false),
        TOS_BEST_REVIEW_LIST("/v3/review/bestReview", JsonReviewListVO.class, false, false),
        TOS_COUPANG_SRL("/v3/reviewer/pdpLink", JsonCoupangSrlVO.class, false, false),
        TOS_INBOX_GET_UNREAD_MESSAGE_COUNT("/v3/inbox/user/messages/badge/count", JsonInboxUnreadMessageCountVO.class, false, false),
        TOS_INBOX_UPDATE_READ_MESSAGE("/v3/inbox/user/messages/{messageId}/read", JsonInboxUnreadMessageCountVO.class, false, false);

        /**
         * Set once by the constructor and only read through the getters. responseVO may be null.
         */
        private String requestUrl;
        private Class<?> responseVO;
        private boolean sslFlag;
        private boolean excludeAuthCheckFlag;

        /**
         * Enum constructors are implicitly private, so the constants above are the only entries
         * the table can have.
         */
        RequestUrlInfo(String requestUrl, Class<?> responseVO, boolean sslFlag, boolean excludeAuthCheckFlag) {
            this.requestUrl = requestUrl;
            this.responseVO = responseVO;
            this.sslFlag = sslFlag;
            this.excludeAuthCheckFlag = excludeAuthCheckFlag;
        }

        public String getRequestUrl() {
            return requestUrl;
        }

        public Class<?> getResponseVO() {
            return responseVO;
        }

        public boolean isExcludeAuthCheckFlag() {
            return excludeAuthCheckFlag;
        }

        public boolean isSslFlag() {
            return sslFlag;
        }
    }
}
