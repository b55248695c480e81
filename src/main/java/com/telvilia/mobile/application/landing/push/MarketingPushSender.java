/*
 * Handles a tap on a marketing push: records the referrer and campaign click, opens the screen
 * chosen by the intent's integer "type" extra, then reports the click to the server.
 * handlePushClick is the only public entry. Each open helper reads its own extras, and all but the
 * category and review-history helpers catch and log their exceptions, so a failure inside them
 * doesn't stop the click report. The "data" value picked for each type is then sent in a POST
 * together with the type, scheduleSeq and member serial.
 */
package com.telvilia.mobile.application.landing.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.telvilia.mobile.application.R;
import com.telvilia.mobile.application.landing.DealListIntentHandler;
import com.telvilia.mobile.application.landing.schema.MarketingPushLanding;
import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.domainmodel.category.CategoryType;
import com.telvilia.mobile.common.dto.category.JsonCodeBasedCategoryVO;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.util.CampaignLogHelper;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.domain.cart.common.deeplink.CartActivityRemoteIntentBuilder;
import com.telvilia.mobile.domain.cart.common.url.CartUrlParamsBuilder;
import com.telvilia.mobile.domain.category.common.CategoryCodeRequestCallback;
import com.telvilia.mobile.domain.home.common.deeplink.MainRemoteIntentBuilder;
import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.mycoupang.common.url.PurchaseHistoryUrlParamsBuilder;
import com.telvilia.mobile.domain.review.common.deeplink.ReviewAlarmHistoryRemoteIntentBuilder;
import com.telvilia.mobile.domain.sdp.common.deeplink.SdpRemoteIntentBuilder;
import com.telvilia.mobile.domain.search.common.deeplink.SearchRenewRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.common.deeplink.CoupangDetailRemoteIntentBuilder;
import com.telvilia.mobile.domain.webview.common.landing.WebViewIntentHandler;
import com.telvilia.mobile.domain.webview.common.view.WebViewActivityMVP;
import com.telvilia.mobile.foundation.util.BasicNameValuePair;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.NameValuePair;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.date.CalendarUtil;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.RequestFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class MarketingPushSender {

    /**
     * Extra key read by both the product-detail handler (type 1) and the Q&A handler (type 6).
     */
    public static final String COUPANG_SRL = "coupang_srl";
    /**
     * Referrer path stored as the current URL, first by handlePushClick and again by several
     * helpers just before they start a screen.
     */
    public static final String PUSH = "/push";
    /**
     * The request runs with a null callback, so its response and any failure are never seen here.
     */
    private static void sendRequest(HttpRequestVO vo) {
        new RequestFactory().createRequest(vo, null).execute();
    }

    /**
     * 상품 정보 Activity 열기 (from Push message data parameter)
     *
     * @param intent  알림 Intent
     */
    private static void openCoupangDetailFromPush(final Intent intent, Context context, ReferrerStore referrerStoreModule) {
        try {
            referrerStoreModule.setCurrentUrl(PUSH);

            // A missing extra becomes an empty string, so the builder always receives a non-null
            // serial.
            final String coupangSrl = StringUtil.orDefault(intent.getStringExtra(COUPANG_SRL), "");
            CoupangDetailRemoteIntentBuilder.create().setCoupangSrl(coupangSrl).start(context);
        } catch (Exception e) {
            L.logException(context, e);
        }
    }

    /**
     * 장바구니 Activity 열기 (from Push message data parameter)
     */
    private static void openCartFromPush(@NonNull Context context, @NonNull UrlParamsBuilderProvider urlParamsBuilderProvider) {
        try {
            // Getting the builder and building the URL are both inside the try, so a provider or
            // build failure is only logged and no cart screen opens.
            CartUrlParamsBuilder cartUrlParamsBuilder = urlParamsBuilderProvider.getBuilder(CartUrlParamsBuilder.class);
            CartActivityRemoteIntentBuilder.create().setUrl(cartUrlParamsBuilder.build()).start(context);
        } catch (Exception e) {
            L.logException(context, e);
        }
    }

    /**
     * 구매내역 Activity 열기 (from Push message data parameter)
     */
    private static void openPurchaseHistoryFromPush(@NonNull Context context, @NonNull UrlParamsBuilderProvider urlParamsBuilderProvider) {
        try {
            PurchaseHistoryUrlParamsBuilder purchaseHistoryUrlParamsBuilder = urlParamsBuilderProvider.getBuilder(PurchaseHistoryUrlParamsBuilder.class);
            // The type is set before build() is called, and the web view title comes from a string
            // resource.
            purchaseHistoryUrlParamsBuilder.setType("PURCHASE");
            WebViewActivityMVP.createIntentBuilder().setUrl(purchaseHistoryUrlParamsBuilder.build()).setTitle(context.getResources().getString(R.string.title_text_11)).start(context);
        } catch (Exception e) {
            L.logException(context, e);
        }
    }

    /**
     * 웹뷰 Activity 열기 (from Push message data parameter)
     */
    private static void openBannerFromPush(final Intent intent, Context context) {
        try {
            final String bannerUrl = StringUtil.orDefault(intent.getStringExtra("banner_url"), "");
            // An absent or empty banner_url opens nothing and logs nothing.
            if (StringUtil.isNotEmpty(bannerUrl)) {
                WebViewIntentHandler.openWebView(context, bannerUrl, "push");
            }
        } catch (Exception e) {
            L.logException(context, e);
        }
    }

    /**
     * 섹션 Activity 열기 (from Push message data parameter)
     */
    private static void openSectionFromPush(final Intent intent, Context context, ReferrerStore referrerStoreModule) {
        try {
            referrerStoreModule.setCurrentUrl(PUSH);

            final String sectionId = StringUtil.orDefault(intent.getStringExtra("section_id"), "");
            // The section screen starts only for a non-empty section_id.
            if (StringUtil.isNotEmpty(sectionId)) {
                MainRemoteIntentBuilder.create().setSectionId(sectionId).start(context);
            }
        } catch (Exception e) {
            L.logException(context, e);
        }
    }

    /**
     * 상품 Activity 열기 (from Push message data parameter)
     */
    private static void openProductDetailFromPush(final Intent intent, Context context, ReferrerStore referrerStoreModule) {
        try {
            referrerStoreModule.setCurrentUrl(PUSH);

            // There is no emptiness check here, unlike the section and search paths, so a missing
            // product_id still starts the product screen with "".
            final String productId = StringUtil.orDefault(intent.getStringExtra("product_id"), "");

            SdpRemoteIntentBuilder.fromProductId(productId)
                    .setSourceType("marketing")
                    .setShowOption(false)
                    .start(context);
        } catch (Exception e) {
            L.logException(context, e);
        }
    }

    /**
     * 상품문의 Activity 열기 (from Push message data parameter)
     */
    private static void openQnaFromPush(final Intent intent, Context context) {
        try {
            final String coupangSrl = StringUtil.orDefault(intent.getStringExtra(COUPANG_SRL), "");
            // Opens the same detail screen as type 1 but with the "qna" tab selected.
            CoupangDetailRemoteIntentBuilder.create()
                    .setCoupangSrl(coupangSrl)
                    .setTab("qna")
                    .start(context);
        } catch (Exception e) {
            L.logException(context, e);
        }
    }

    /**
     * There is no try/catch here, so an exception from the builder escapes handlePushClick and the
     * click report is skipped.
     */
    private static void openReviewAlarmHistoryFromPush(Activity activity) {
        ReviewAlarmHistoryRemoteIntentBuilder.newBuilder().startFrom(activity);
    }

    /**
     * 스키마 처리 (from Push message data parameter)
     */
    private static void openSchemeFromPush(final Intent intent, Context context, ReferrerStore referrerStoreModule) {
        try {
            referrerStoreModule.setCurrentUrl(PUSH);

            final String scheme = StringUtil.nullToEmpty(intent.getStringExtra("data"));
            // Only a scheme that passes SchemeUtil.isValidScheme is handed to the shared scheme
            // handler. An empty or invalid one does nothing.
            if (SchemeUtil.isValidScheme(scheme)) {
                ModuleManager.get(CommonModule.SCHEME_HANDLER).handleScheme(context, scheme);
            }
        } catch (Exception e) {
            L.logException(context, e);
        }
    }

    /**
     * 검색 Activity 열기 (from Push message data parameter)
     */
    private static void openSearchFromPush(final Intent intent, Context context) {
        try {
            final String keyword = StringUtil.orDefault(intent.getStringExtra("search_keyword"), "");
            if (StringUtil.isNotEmpty(keyword)) {
                SearchRenewRemoteIntentBuilder.create()
                        .setKeyword(keyword)
                        .setChannel("push")
                        .start(context);
            }
        } catch (Exception e) {
            L.logException(context, e);
        }
    }

    /**
     * 카테고리 Activity 열기 (from Push message data parameter)
     */
    private static void openCategoryFromPush(final Intent intent, Context context) {
        // These extras get no default, so null and empty are both rejected by the check below and
        // nothing opens.
        final String cateCode = intent.getStringExtra("cate_code");
        final String cateSubCode = intent.getStringExtra("cate_sub_code");

        if (StringUtil.isNotEmpty(cateCode) && StringUtil.isNotEmpty(cateSubCode)) {
            // A PROMOTION code opens the promotion list by sub-code. Any other code is joined with
            // the sub-code into the path: for example "A" and "12" give
            // /v3/links/categories/A12/types/CODE_BASED, and CategoryCodeRequestCallback acts on
            // the JSON reply.
            if (CategoryType.PROMOTION.name().equals(cateCode)) {
                DealListIntentHandler.openPromotion(context, cateSubCode);
            } else {
                final String subUrl = "/v3/links/categories/" + cateCode + cateSubCode + "/types/CODE_BASED";
                HttpRequestVO requestVO = NetworkUtil.createGetRequest(subUrl, JsonCodeBasedCategoryVO.class, false, false, null);
                CategoryCodeRequestCallback callback = new CategoryCodeRequestCallback(context);
                new RequestFactory().createRequest(requestVO, callback).execute();
            }
        }
    }

    /**
     * 푸시 메시지 클릭 처리
     */
    public static void handlePushClick(final Intent intent, Activity activity) throws UnsupportedEncodingException {
        // The referrer is set before the campaign log and dispatch, so every screen started below
        // sees "/push".
        final ReferrerStore referrerStoreModule = ModuleManager.get(CommonModule.REFERRER_STORE);
        referrerStoreModule.setCurrentUrl(PUSH);
        // The campaign click is logged for every type, including unknown ones.
        logCampaignClick(intent);

        // A missing type reads as 0 and falls to default, so no screen opens, but the click is
        // still reported.
        final int type = intent.getIntExtra("type", 0);
        final String scheduledSeq = StringUtil.orDefault(intent.getStringExtra("scheduleSeq"), "0");
        final DeviceUser deviceUser = ModuleManager.get(CommonModule.DEVICE_USER);
        // For types that match no case, data stays null and is sent as pushData.
        String data = null;

        UrlParamsBuilderProvider urlParamsBuilderProvider = ModuleManager.get(CommonModule.URL_PARAMS_BUILDER_PROVIDER);
        switch (type) {
            case 1: // 상품
                data = StringUtil.nullToEmpty(intent.getStringExtra(COUPANG_SRL));
                openCoupangDetailFromPush(intent, activity, referrerStoreModule);
                break;
            case 2: // 카테고리
                // The category name is URL-decoded as UTF-8. A malformed percent sequence makes
                // URLDecoder throw IllegalArgumentException, which escapes before the click
                // report.
                data = URLDecoder.decode(StringUtil.nullToEmpty(intent.getStringExtra("cate_sub_name")), "UTF-8");
                openCategoryFromPush(intent, activity);
                break;
            case 3: // 장바구니
            // Types 3 and 4 share the cart path and both report the user id.
            case 4: // 장바구니(TYPE이 3 또는 4인 경우)
                // Types that concern the user rather than an item report the device user's id as
                // data instead of an extra.
                data = deviceUser.getUserId();
                openCartFromPush(activity, urlParamsBuilderProvider);
                break;
            case 5: // 구매내역
                data = deviceUser.getUserId();
                openPurchaseHistoryFromPush(activity, urlParamsBuilderProvider);
                break;
            case 6: // 상품 Q&A(문의하기)
                data = deviceUser.getUserId();
                openQnaFromPush(intent, activity);
                break;
            case 11: // 웹뷰 Activity 열기
                data = StringUtil.nullToEmpty(intent.getStringExtra("banner_url"));
                openBannerFromPush(intent, activity);
                break;
            case 12: // 섹션 Activity 열기
                data = StringUtil.nullToEmpty(intent.getStringExtra("section_id"));
                openSectionFromPush(intent, activity, referrerStoreModule);
                break;
            case 13: // 검색 Activity 열기
                data = StringUtil.nullToEmpty(intent.getStringExtra("search_keyword"));
                openSearchFromPush(intent, activity);
                break;
            case 14: // 상품 Activity 열기
                data = StringUtil.nullToEmpty(intent.getStringExtra("product_id"));
                openProductDetailFromPush(intent, activity, referrerStoreModule);
                break;
            case 16: // SCHEME 처리
                data = StringUtil.nullToEmpty(intent.getStringExtra("data"));
                openSchemeFromPush(intent, activity, referrerStoreModule);
                break;
            case 30: // 리뷰 알림 기록 조회
                data = deviceUser.getUserId();
                openReviewAlarmHistoryFromPush(activity);
                break;
            default:
                break;
        }

        // PUSH Click Info send.
        sendPushClickInfo(deviceUser, type, data, scheduledSeq);
    }

    /**
     * PUSH Click Info Send
     *
     * @param deviceUser 수신자 회원 정보
     * @param type       메세지 구분
     * @param data       메세지 파라미터.
     * @param seq        scheduleSeq 값
     */
    private static void sendPushClickInfo(DeviceUser deviceUser, int type, String data, String seq) {
        // The four form fields are type, scheduleSeq, pushData and the receiving member's serial
        // from DeviceUser.
        List<NameValuePair> parameters = new ArrayList<>();
        parameters.add(new BasicNameValuePair("type", String.valueOf(type)));
        parameters.add(new BasicNameValuePair("scheduleSeq", seq));
        parameters.add(new BasicNameValuePair("pushData", data));
        parameters.add(new BasicNameValuePair("recvMemberSrl", deviceUser.getMemberSrl()));

        sendRequest(NetworkUtil.createPostRequest("/main/sendPushClickInfo.pang", parameters));
    }

    /**
     * 마케팅 푸시클릭 로그 전송
     *
     * @param intent 전달할 푸시 인텐트
     */
    private static void logCampaignClick(Intent intent) {
        // The current time is formatted as yyyyMMddHHmmss, a 14-digit stamp from year down to
        // second.
        String timeStamp = CalendarUtil.formatNow("yyyyMMddHHmmss");

        // Tracking extras are passed as read, so an absent one arrives as null.
        CampaignLogHelper.logCampaign(
                intent.getStringExtra(TrackingKey.SRC.getParamName()),
                intent.getStringExtra(TrackingKey.SPEC.getParamName()),
                intent.getStringExtra(TrackingKey.ADDTAG.getParamName()),
                intent.getStringExtra(TrackingKey.CTAG.getParamName()),
                intent.getStringExtra(TrackingKey.LPTAG.getParamName()),
                timeStamp);

        // The landing log is sent after the campaign log, for every click.
        FluentLogger.create().with(MarketingPushLanding.builder().build()).send();
    }
}
