/*
 * Maps request paths to a response class and two request flags for the shared network layer, and
 * exposes the current URL set. setUrlInfo is given a path string and looks it up in the private
 * RequestUrlInfo table. On a hit it writes the path, response class, requires-auth flag and
 * use-post flag into the caller's HttpRequestVO. The URL getter asks the URL manager singleton on
 * every call. The enum table, fixed when the class loads, is the only shared data.
 */
package com.telvilia.mobile.application;

import com.telvilia.mobile.application.network.CoupangUrlManager;
import com.telvilia.mobile.common.dto.cart.JsonCartItemVO;
import com.telvilia.mobile.common.inspection.dto.JsonInspectionVO;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.json.JsonBase;
import com.telvilia.mobile.common.network.url.CoupangUrl;
import com.telvilia.mobile.domain.member.login.dto.JsonFindIDPW;
import com.telvilia.mobile.domain.member.login.dto.JsonLoginV3VO;
import com.telvilia.mobile.domain.member.login.dto.JsonMemberInfoVO;
import com.telvilia.mobile.domain.notification.common.badge.inbox.JsonInboxUnreadMessageCountVO;
import com.telvilia.mobile.domain.notification.common.model.JsonSubscriptionNotification;
import com.telvilia.mobile.domain.recentlyviewed.common.dto.JsonRecentlyViewedProductResultVO;
import com.telvilia.mobile.domain.review.common.model.dto.JsonDetailReviewListVO;
import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewListVO;
import com.telvilia.mobile.domain.review.model.dto.JsonCoupangSrlVO;
import com.telvilia.mobile.domain.search.dto.JsonAutoCompleteVO;
import com.telvilia.mobile.domain.search.dto.JsonHotKeywordVO;
import com.telvilia.mobile.domain.travel.ddp.dto.JsonCommentList;
import com.telvilia.mobile.domain.travel.ddp.dto.JsonCoupangDetailVO;
import com.telvilia.mobile.domain.travel.ddp.dto.JsonCouponDownloadItem;
import com.telvilia.mobile.domain.travel.ddp.dto.JsonCouponListDto;
import com.telvilia.mobile.network.HttpRequestVO;

public class CoupangNetworkImpl extends CoupangNetwork {
    /**
     * Scans every enum constant in declaration order and compares with String.equals, so matching
     * is exact and case-sensitive. For example, "/v3/cart/quantity" hits TOS_CART_COUNT and sets
     * JsonCartItemVO with requires-auth false and use-post false, while "/v3/auto-completes"
     * without its trailing slash matches nothing. A null url cannot throw here because equals is
     * called on the stored path, so it simply matches nothing. When nothing matches, httpRequestVO
     * is left untouched.
     */
    @Override
    public void setUrlInfo(final HttpRequestVO httpRequestVO, final String url) {
        for (RequestUrlInfo requestUrlInfo : RequestUrlInfo.values()) {
            // Templated paths such as "/v3/inbox/user/messages/{messageId}/read" match only when
            // the caller passes the template text itself, because no placeholder is expanded
            // before the comparison.
            if (requestUrlInfo.getPath().equals(url)) {
                // The arguments go as url, response class, requires-auth, use-post. The getters
                // are called in that order, not in the order they are declared, so swapping the
                // two boolean getters would flip auth and method without any compile error.
                httpRequestVO.setRequestInfo(url, requestUrlInfo.getResponseClass(), requestUrlInfo.getRequiresAuth(), requestUrlInfo
                        .getUsePost());
                // Stops at the first hit. Every path in the table is distinct, so the break only
                // skips the remaining comparisons.
                break;
            }
        }
    }

    /**
     * Reads through the singleton on each call without caching, so a change made in the manager is
     * seen by the next call.
     */
    @Override
    public CoupangUrl getCoupangUrl() {
        return CoupangUrlManager.getInstance().getUrl();
    }

    /**
     * Each constant is (path, response class, requires-auth, use-post), and the flags only flow
     * into HttpRequestVO.setRequestInfo. Requires-auth is true only for the eight entries from
     * TOS_LOGIN_V3 through TOS_SEND_AUTHNUM. Use-post is true for both cart-add entries,
     * auto-complete, hot keywords, login, member info and inspection.
     */
    @Deprecated
    private enum RequestUrlInfo {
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
         * These two push-log entries pass a null response class on to setRequestInfo unchanged.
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
        /**
         * Both inbox entries name JsonInboxUnreadMessageCountVO, so the read-update request gets
         * the same response class as the count request.
         */
        TOS_INBOX_UPDATE_READ_MESSAGE("/v3/inbox/user/messages/{messageId}/read", JsonInboxUnreadMessageCountVO.class, false, false);


        /**
         * Set once by the constructor and only read afterwards through the getters.
         */
        private String path;
        private Class<?> responseClass;
        private boolean requiresAuth;
        private boolean usePost;

        RequestUrlInfo(String path, Class<?> responseClass, boolean requiresAuth, boolean usePost) {
            this.path = path;
            this.responseClass = responseClass;
            this.requiresAuth = requiresAuth;
            this.usePost = usePost;
        }

        public String getPath() {
            return path;
        }

        public Class<?> getResponseClass() {
            return responseClass;
        }

        public boolean getUsePost() {
            return usePost;
        }

        public boolean getRequiresAuth() {
            return requiresAuth;
        }
    }
}
