/*
 * Declares the app's navigation contract: methods take a Context, Activity or Fragment plus ids,
 * strings or request objects and open a screen, web view, store page or checkout. Two nested
 * holder classes keep string keys and store links. DefaultImpls adds static bridges that fill in
 * defaults chosen by a bitmask, then forward to the matching interface method.
 * BaseGlobalDispatcher implements the store methods; its subclasses supply the rest.
 */
package com.telvilia.mobile.common.landing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO;
import com.telvilia.mobile.common.dto.ContributionVO;
import com.telvilia.mobile.common.dto.action.ProductWishListSourceType;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.logging.RecommendationVO;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.router.LandingRequestVO;
import com.telvilia.mobile.common.dto.router.MoveToCheckoutDataVO;
import com.telvilia.mobile.common.dto.router.MoveToDirectPurchaseDataVO;
import com.telvilia.mobile.common.dto.router.MoveToDirectPurchaseWithResultDataVO;
import com.telvilia.mobile.common.dto.router.MoveToSdpDataVO;
import com.telvilia.mobile.common.dto.router.MoveToTravelSdpDataVO;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.platform.member.service.dto.LoginParam;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface GlobalDispatcher {

    /**
     * Holder of string keys for login landing flows plus fixed store links; all are static
     * constants, and the class has no instance fields.
     */
    final class LoginLandingConstants {

        public static final String FINISH_ANIMATION = "FINISH_ANIMATION";
        public static final String FINISH_MAIN = "FINISH_MAIN";
        public static final String PREFERENCE_CATEGORY_LOGIN = "PREFERENCE_CATEGORY_LOGIN";
        public static final String PURCHASE_WEB_VIEW = "PURCHASE_WEB_VIEW";
        public static final String MY_COUPANG = "MY_COUPANG";
        public static final String GO_MYCOUPANG = "GO_MYCOUPANG";
        public static final String GO_WISH = "GO_WISH";
        public static final String REVIEW = "REVIEW";
        public static final String GO_REVIEW = "GO_REVIEW";
        public static final String GO_SELLER_ASK_ACTIVITY = "GO_SELLER_ASK_ACTIVITY";
        public static final String SEARCH_RESULT_WISH_LOGIN = "SEARCH_RESULT_WISH_LOGIN";
        public static final String WISH_LOGIN = "WISH_LOGIN";
        public static final String SUBSCRIPTION_PURCHASE = "SUBSCRIPTION_PURCHASE";
        public static final String DEFAULT_WEB_VIEW = "DEFUALT_WEB_VIEW";
        public static final String CART_WEB_VIEW = "CART_WEB_VIEW";
        public static final String CHEKCOUT_NATIVE_VIEW = "CHEKCOUT_NATIVE_VIEW";
        /**
         * A complete store link for one fixed package id, unlike PLAYSTORE_APP_DETAIL_PAGE_URI,
         * which needs an id appended.
         */
        public static final String PLAYSTORE_COUPANG = "market://details?id=com.telvilia.mobile";
        /**
         * Fixed store link that BaseGlobalDispatcher returns for the ONESTORE installer case; it
         * carries no package query.
         */
        public static final String ONESTORE_COUPANG = "onestore://common/product/0000342087";
        /**
         * Base URI with no query; BaseGlobalDispatcher appends id=<package> to it.
         */
        public static final String PLAYSTORE_APP_DETAIL_PAGE_URI = "market://details";
        public static final String CHANGE_ACCOUNT_ACCESS = "CHANGE_ACCOUNT_ACCESS";
        public static final String PURCHASE_HISTORY = "PURCHASE_HISTORY";
        public static final String COUPANG_CLUB = "COUPANG_CLUB";
        public static final String SDP_TO_CHECKOUT = "SDP_TO_CHECKOUT";
        /**
         * Unlike the neighbouring keys, the value is lowercase and differs from the constant's
         * name, so literal comparisons must use "adult".
         */
        public static final String ADULT_ACCESS = "adult";
        public static final String SDP_TO_INTERSTITIAL = "SDP_TO_INTERSTITIAL";
        public static final String FRESH_INTERSTITIAL = "FRESH_INTERSTITIAL";
        public static final String DELIVERY_ADDRESS_LOGIN = "DELIVERY_ADDRESS_LOGIN";
        public static final String TRAVEL_BOOKING = "TRAVEL_BOOKING";
        public static final String TRAVEL_DETAIL_RESERVATION = "TRAVEL_DETAIL_RESERVATION";
        public static final String GO_NEW_LOGIN_PANG = "GO_NEW_LOGIN_PANG";
        public static final String GO_EVENT = "GO_EVENT";
        public static final String GO_MAIN = "GO_MAIN";
        public static final String NOTIFICATION_CENTER = "NOTIFICATION_CENTER";
        public static final String GO_PAYBOX_LIST = "GO_PAYBOX_LIST";
        public static final String GO_LIVE_STREAM = "GO_LIVE_STREAM";

        public static final String BACKTYPE_GET_LOGIIN_RESULT = "BACKTYPE_GET_LOGIIN_RESULT";

        /**
         * A shared instance for singleton-style access; the constants are static and need no
         * instance.
         */
        @NotNull
        public static final LoginLandingConstants INSTANCE = new LoginLandingConstants();

        private LoginLandingConstants() {}
    }

    /**
     * Same holder pattern as LoginLandingConstants, with one payment key.
     */
    final class GlobalDispatcherPaymentConstants {
        public static final String THANK_YOU_PAGE_TO_MAIN = "THANK_YOU_PAGE_TO_MAIN";

        @NotNull
        public static final GlobalDispatcherPaymentConstants INSTANCE = new GlobalDispatcherPaymentConstants();

        private GlobalDispatcherPaymentConstants() {}
    }

    /**
     * 해당 마켓의 url을 사용한다던가 다른 웹페이지를 별도 연결할때 사용.
     */
    void moveToMarketWithUri(@NotNull Context context, @NotNull String uri);

    /**
     * 해당 마켓으로 이동해서 앱을 불러온다
     */
    void moveToMarket(@NotNull Context context, @NotNull DeviceUser me);

    /**
     * Parameters are nullable here, unlike the DeviceUser overload; BaseGlobalDispatcher returns
     * without acting when the package name is null.
     */
    void moveToMarket(@Nullable Context context, @Nullable String packageName);

    /**
     * Declared non-null; BaseGlobalDispatcher falls back to this app's own store page for any
     * installer it does not match.
     */
    @NotNull
    String getMarketCoupangUri(@NotNull Context context, @NotNull DeviceUser me);

    void moveToWishListView(@Nullable final Activity activity);

    void moveToWishListView(@Nullable final Activity activity, @NotNull final ProductWishListSourceType productWishListSourceType);

    void moveToMyCoupang(@Nullable final Activity activity);

    void moveToMyCoupang(@Nullable Activity activity, @Nullable String payType);

    /**
     * backstack clear 필요할때 사용
     */
    void moveToMyCoupang(@Nullable Activity activity, @Nullable String payType, boolean cleanHistory);

    void moveToMyCoupangNoHistory(@Nullable Activity activity, @Nullable String payType);

    void initOrganicLaunchParams(@Nullable Intent intent);

    /**
     * Both arguments are required, unlike most navigation methods here, which accept a null
     * Context.
     */
    void moveToTDP(@NotNull Context context, @NotNull MoveToTravelSdpDataVO moveToTdpDataVO);

    void onCameraSearchClicked(@NotNull Context context);

    void moveToRocketPayWebViewFromLogin(@Nullable Activity activity);

    /**
     * Title and url may both be null, so implementations must handle a missing url.
     */
    void moveToWebView(@Nullable Activity activity, @Nullable String title, @Nullable String url);

    /**
     * DealDetail 관련 Method
     */
    void moveToDealDetailByUri(@Nullable Context context, @Nullable Uri uri);

    void moveToHome(@Nullable Context context, boolean clearTop);

    void moveToSearch(@Nullable Context context, @Nullable LinkVO linkVO, @Nullable String keyword, @Nullable String searchKeywordSource);

    /**
     * Default-argument bridges: bit n of mask i marks parameter n as omitted, counting context as
     * 0, and a non-null obj is rejected.
     */
    final class DefaultImpls {
        /**
         * Only bit 64 (newArrivalMode, parameter 6) is checked: i = 64 with newArrivalMode false
         * forwards true, while i = 0 forwards the caller's value. Arguments pass by position, so
         * token lands in title, title in referrer, from in flowType and isFromEdp in
         * isDestination.
         */
        public static void moveToDealList2(GlobalDispatcher $this, Context context, String token, String title, int from, boolean isFromEdp, CategoryVO categoryVO, boolean newArrivalMode, int i, Object obj) {
            // A non-null obj throws before anything is forwarded, so no navigation starts.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: moveToDealList");
            } else if ((i & 64) != 0) {
                newArrivalMode = true;
            }
            $this.moveToDealList(context, token, title, from, isFromEdp, categoryVO, newArrivalMode);
        }

        /**
         * Bits 4, 8 and 16 null out str, str2 and str3 (parameters 2 to 4); for example, i = 12
         * clears str and str2 and keeps str3.
         */
        public static void moveToSearchHome2(GlobalDispatcher $this, Context context, CategoryVO categoryVO, String str, String str2, String str3, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: moveToSearchHome");
            }
            if ((i & 4) != 0) {
                str = null;
            }
            if ((i & 8) != 0) {
                str2 = null;
            }
            if ((i & 16) != 0) {
                str3 = null;
            }
            // str, str2 and str3 map in order to keyword, searchKeywordSource and dispPath.
            $this.moveToSearchHome(context, categoryVO, str, str2, str3);
        }
    }

    /**
     * Longitude comes before latitude, the reverse of the usual lat/lon order, so check argument
     * order at call sites.
     */
    void moveToMapView(@Nullable Context context, double lon, double lat, @Nullable String type);

    /**
     * Adds an int zoom to the four-argument form.
     */
    void moveToMapView(@Nullable Context context, double lon, double lat, @Nullable String type, int zoom);

    /**
     * Search 관련 Method
     */
    void moveToSearchHome(@Nullable Context context, @Nullable CategoryVO category, @Nullable String keyword, @Nullable String searchKeywordSource, @Nullable String dispPath);

    void moveToSearchResult(@Nullable Context context, @Nullable String keywordOrQueryParam, @Nullable String rawQueryParams, @Nullable String keywordSource);

    void moveToHomeCategoryMenu(@Nullable Context context);

    /**
     * eng mode
     */
    void moveToEngMode(@Nullable Context context);

    /**
     * Intro Page -> Main Home
     */
    void moveToHomeFromIntro(@Nullable Context context);

    void moveToHomeFromIntro(@Nullable Context context, @Nullable Intent intent, boolean isLauncher);

    void moveToDetailByDetailPageType(@Nullable Context context, @NotNull ProductVitaminEntity productVitaminEntity, @Nullable ExtraDTO extraDTO);

    void moveToBrandShop(@Nullable Context context, @NotNull String url);

    /**
     * Deprecated with an empty message, so no replacement is named; the ProductVitaminEntity
     * overloads take a product object instead of separate ids.
     */
    @kotlin.Deprecated(message = "")
    void moveToDetail(@Nullable Context context, @Nullable String productId, @Nullable String itemId, @Nullable ContributionVO contribution, @Nullable RecommendationVO recommendationVO, int positionInRow, boolean isAD);

    void moveToDetail(@Nullable Context context, @Nullable String url);

    void moveToDetail(@Nullable Context context, @Nullable ProductVitaminEntity productVO, @Nullable View imageView, @Nullable String backType);

    /**
     * Every reference parameter here is nullable, while the two longer overloads require context,
     * productVO, linkList and linkTab.
     */
    void moveToDetail(@Nullable Context context, @Nullable ProductVitaminEntity productVO, @Nullable String backType, @Nullable View imageView, @Nullable String linkList, @Nullable String linkTab, boolean isDirectPurchaseSDP, @Nullable String itemId, @Nullable String vendorItemId, @Nullable String trackingCode, @Nullable String keyword, @Nullable Intent intent);

    /**
     * Seven String parameters run from itemId to advancedOptionId, so swapped arguments still
     * compile; match them by position.
     */
    void moveToDetail(@NotNull Context context, @NotNull ProductVitaminEntity productVO, @Nullable String backType, @Nullable View imageView, @NotNull String linkList, @NotNull String linkTab, boolean isDirectPurchaseSDP, @Nullable String itemId, @Nullable String vendorItemId, @Nullable String trackingCode, @Nullable String keyword, @Nullable String placementId, @Nullable String verticalName, @Nullable String advancedOptionId, @Nullable Intent intent);

    /**
     * Unlike the overload above, this one has no advancedOptionId, and intent comes before the
     * three click strings instead of last.
     */
    void moveToDetail(@NotNull Context context, @NotNull ProductVitaminEntity productVO, @Nullable String backType, @Nullable View imageView, @NotNull String linkList, @NotNull String linkTab, boolean isDirectPurchaseSDP, @Nullable String itemId, @Nullable String vendorItemId, @Nullable String trackingCode, @Nullable String keyword, @Nullable String placementId, @Nullable String verticalName, @Nullable Intent intent, @Nullable String residenceTime, @Nullable String clickStatus, @Nullable String clickStatusCode);

    /**
     * The data object may be null here, while moveToDirectPurchaseWithResult requires it.
     */
    void moveToDirectPurchase(@NotNull Context context, @Nullable MoveToDirectPurchaseDataVO moveToDirectPurchaseData);

    void moveToDirectPurchaseWithResult(@NotNull Context context, @NotNull MoveToDirectPurchaseWithResultDataVO moveToDirectPurchaseWithResultData);

    /**
     * DealList 관련 Method
     */
    void moveToDealList(@Nullable Context context, @Nullable String title, @Nullable String referrer, int flowType, boolean isDestination, @Nullable CategoryVO category, boolean newArrivalMode);

    void moveToSdp(@NotNull Context context, @NotNull MoveToSdpDataVO moveToSdpData);

    /**
     * Takes a Fragment, not an Activity or Context, and both arguments may be null.
     */
    void moveToPurchaseWebView(@Nullable Fragment fragment, @Nullable String redirectUrl);

    void moveToProductListFromLink(@Nullable Context context, @Nullable CategoryVO categoryVO, @Nullable String linkUrl);

    void moveToEventPage(@Nullable Context context, @Nullable String eventId, @Nullable String title);

    void moveToEventPage(@Nullable Context context, @Nullable String eventId, @Nullable String title, boolean isLandingMode);

    void moveToPromotionList(@Nullable Context context, @Nullable String promotionId);

    /**
     * The checkout methods require a non-null Context and request object.
     */
    void moveToCheckout(@NotNull Context context, @NotNull MoveToCheckoutDataVO moveToCheckoutData);

    void moveToCheckoutRedirect(@NotNull Context context, @NotNull LandingRequestVO landingRequestVO);

    void moveToCheckoutRedirectWithResult(@NotNull Context context, @NotNull LandingRequestVO landingRequestVO);

    /**
     * The result may be null, so callers must check it before starting an activity with it.
     */
    @Nullable
    Intent getLoginIntent(@NotNull Context context, @Nullable LoginParam loginParam);

}
