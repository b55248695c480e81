/*
 * Static helpers that turn account-menu deep links and taps into screens: a web view, the payment
 * web view, the login flow, the join page or the recently-viewed screen. handleDeepLink maps a
 * menu key to a path, and goMyMenuSectionItem turns that path into a URL through
 * buildPurchaseHistoryUrl. Both goMyMenuSectionItem and openUrlWithLoginCheck divert to login when
 * the URL carries loginCheck=true while the device user is logged out, clearing the stored login
 * info first. Callers pass every collaborator in, so no state is kept between calls. parseIntent
 * reads the menu and uri extras into a DTO.
 */
package com.telvilia.mobile.domain.mycoupang.ui.view.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.module.CommonABTestMap;
import com.telvilia.mobile.common.module.MemberManager;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.domain.mycoupang.common.MyCoupangIntentUtil;
import com.telvilia.mobile.domain.mycoupang.common.dto.MyCoupangIntentDTO;
import com.telvilia.mobile.domain.mycoupang.common.url.PurchaseHistoryUrlParamsBuilder;
import com.telvilia.mobile.domain.recentlyviewed.common.RecentlyViewedEntryPoint;
import com.telvilia.mobile.domain.webview.common.view.WebViewActivityMVP;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;
import com.telvilia.mobile.monitoring.AmpReporter;
import com.telvilia.mobile.payment.common.module.RocketPayModelProvider;
import com.telvilia.mobile.payment.intent.PaymentWebViewIntentBuilderUtil;
import com.telvilia.mobile.platform.member.service.dto.LoginParam;

import dagger.hilt.android.EntryPointAccessors;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class MyCoupangUtil {
    /**
     * Builds the URL for picUrl. It then either opens it in a web view titled by the path prefix
     * or, when the URL needs a login the user lacks, reports the case to monitoring and sends the
     * user to login. A null URL opens nothing, and any exception is logged and swallowed, so the
     * caller never sees a failure.
     */
    private static void goMyMenuSectionItem(Activity activity, String picUrl, DeviceUser deviceUser,
                                           UrlParamsBuilderProvider urlParamsBuilderProvider,
                                           MyCoupangIntentUtil intentUtil) {
        try {
            String convertUrl = buildPurchaseHistoryUrl(picUrl, urlParamsBuilderProvider);
            if (convertUrl != null) {
                // Local login info is cleared before the report. Only the two known prefixes lead
                // to a login screen; any other path, such as a decoded club target outside them,
                // ends after the report with nothing opened.
                if(convertUrl.contains("loginCheck=true") && !deviceUser.isCoupangLogin()) {
                    deviceUser.removeLoginInfoFromLocal();
                    String errMsg = "mycoupang goMyMenuSectionItem url is = " + convertUrl;
                    Exception e = new Exception(errMsg);
                    AmpReporter.INSTANCE.reportException("mycoupang", e, null);
                    // /m/manage/ paths pass the path as both the access page and the next URL,
                    // while /prime paths pass a fixed page key with the path as the next URL.
                    if (picUrl != null && picUrl.startsWith("/m/manage/")) {
                        navigateToLogin(activity, picUrl, picUrl, intentUtil);
                    } else if (picUrl != null && picUrl.startsWith("/prime")) {
                        navigateToLogin(activity, "COUPANG_CLUB", picUrl, intentUtil);
                    }
                } else {
                    // The title defaults to title_text_11 and is overridden by prefix:
                    // /m/manage/subs.pang gets title_text_52 and /prime/admin gets title_text_55.
                    int titleRes = R.string.title_text_11;
                    if (picUrl != null && picUrl.startsWith("/m/manage/")) {
                        titleRes = R.string.title_text_52;
                    } else if (picUrl != null && picUrl.startsWith("/prime")) {
                        titleRes = R.string.title_text_55;
                    }
                    openWebView(activity, convertUrl, activity.getResources().getString(titleRes));
                }
            }
        } catch (Exception e) {
            L.error(activity, e.getMessage(), e);
        }
    }

    /**
     * Opens the payment-management login URL through openUrlWithLoginCheck. If obtaining the URL
     * throws, the error is logged and swallowed, and nothing opens.
     */
    public static void openRocketpayManagement(Activity activity,
                                               DeviceUser deviceUser,
                                               MyCoupangIntentUtil intentUtil,
                                               RocketPayModelProvider rocketPayModelProvider,
                                               MemberManager memberManager) {
        try {
            String url = rocketPayModelProvider.getRocketpayWrapper().getRocketpayManagementLoginUrl();
            openUrlWithLoginCheck(activity, url, "ROCKETPAY_MANAGEMENT", deviceUser, memberManager);
        } catch (Exception e) {
            L.error(activity, e.getMessage(), e);
        }
    }

    /**
     * URL에 loginCheck=true 파라미터가 포함되어 있고 로그인되어 있지 않으면 로그인 플로우 시작
     * 그렇지 않은 경우 바로 PaymentWebView로 열기
     * @param activity 액티비티
     * @param url 열 URL
     * @param deviceUser 디바이스 사용자 정보
     * @param memberManager 멤버 관리자
     */
    private static void openUrlWithLoginCheck(Activity activity,
                                              String url,
                                              String logTag,
                                              DeviceUser deviceUser,
                                              MemberManager memberManager) {
        // A null URL opens nothing. On the login path the stored login info is cleared before
        // login starts, and the same URL becomes the login's access URL.
        if (url != null) {
            if (url.contains("loginCheck=true") && !deviceUser.isCoupangLogin()) {
                deviceUser.removeLoginInfoFromLocal();
                loginWithAccessUrl(activity, url, memberManager);
            } else {
                // Uses the same builder arguments as openPaymentWebView, so both open the payment
                // web view the same way.
                PaymentWebViewIntentBuilderUtil.createIntentBuilder(url, null, true, false, true, true, false)
                        .startForResult(activity, -1);
            }
        }
    }

    /**
     * Access URL을 포함하여 로그인 플로우 시작
     * @param activity 액티비티
     * @param accessUrl 로그인 후 이동할 URL
     * @param memberManager 멤버 관리자
     */
    private static void loginWithAccessUrl(Activity activity,
                                          String accessUrl,
                                          MemberManager memberManager) {
        // The target URL reaches the login flow under the accessurl key of the login params,
        // together with CLEAR_TOP and request code 96400.
        Bundle extras = new Bundle();
        extras.putString("accessurl", accessUrl);

        memberManager.login(activity, new LoginParam.Builder()
                .setParams(extras)
                .setIntentFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .build(), 96400);
    }

    /**
     * 로그인 페이지로 이동하는 헬퍼 메서드 (IntentUtil 사용)
     */
    private static void navigateToLogin(Activity activity,
                                       String accessPageRaw,
                                       String nextAccessUrl,
                                       MyCoupangIntentUtil intentUtil) {
        intentUtil.moveToLoginActivityWithNextAccessPage(activity, accessPageRaw, nextAccessUrl);
    }

    /**
     * Creates a fresh builder on each call, so no sub-category code carries over between calls.
     * The given path, for example /m/manage/subs.pang, becomes the sub-category code, and the
     * builder's URL is returned; goMyMenuSectionItem checks that URL for null.
     */
    public static String buildPurchaseHistoryUrl(final String subCateCode, UrlParamsBuilderProvider urlParamsBuilderProvider) {
        final PurchaseHistoryUrlParamsBuilder builder = urlParamsBuilderProvider.newUrlParamsBuilder(PurchaseHistoryUrlParamsBuilder.class);
        builder.setSubCateCode(subCateCode);

        return builder.getUrl();
    }

    public static void openJoinPage(final Context context, MemberManager memberManager) {
        // Opens the join URL from memberManager with the same font-scale switch as the other web
        // views here. The cast restores the WebViewActivityMVP.IntentBuilder type after addFlags,
        // so setWebUrl and setAtTitle can be chained.
        String joinUrl = memberManager.getJoinUrl();
        ((WebViewActivityMVP.IntentBuilder) WebViewActivityMVP.intentBuilder()
            .setAllowFontScale(CommonABTestMap.applyFontScaleForMyCoupang())
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            .setWebUrl(joinUrl)
            .setAtTitle(context.getResources().getString(R.string.title_text_15))
            .start(context);
    }

    public static void startLogin(Context context, MemberManager memberManager) {
        // Login needs an Activity; when the context resolves to none, the call does nothing.
        Activity activity = ActivityUtil.findActivity(context);
        if (activity != null) {
            memberManager.login(activity, null, null);
        }
    }

    /**
     * RecentlyViewedEntryPoint를 통해 최근 본 상품 화면 열기
     * @param context Activity Context
     */
    public static void openRecentlyViewed(Context context) {
        Activity activity = ActivityUtil.findActivity(context);
        if (activity != null) {
            // The entry point is read through the application context, where Hilt's
            // application-level component is reached, so any Activity can obtain the intent
            // builder.
            RecentlyViewedEntryPoint recentlyViewedEntryPoint = EntryPointAccessors.fromApplication(
                activity.getApplicationContext(),
                RecentlyViewedEntryPoint.class
            );
            recentlyViewedEntryPoint.getRecentlyViewedRemoteIntentBuilder()
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .start(activity);
        }
    }

    /**
     * 결제 웹뷰 열기 - PaymentWebViewIntentBuilderUtil 사용
     * Context에서 Activity를 추출하여 결제 웹뷰를 엽니다.
     * 메인 스레드에서 실행하도록 처리합니다.
     * @param context 컨텍스트 (Activity 추출 가능해야 함)
     * @param webUrl 결제 웹 URL
     */
    public static void openPaymentWebView(Context context, String webUrl) {
        final Activity activity = ActivityUtil.findActivity(context);
        if (activity != null) {
            // myLooper() is null on a thread with no Looper, and null also differs from the main
            // Looper, so such threads post to the UI thread too. A context without an Activity
            // opens nothing.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PaymentWebViewIntentBuilderUtil.createIntentBuilder(webUrl, null, true, false, true, true, false)
                                .startForResult(activity, -1);
                    }
                });
            } else {
                PaymentWebViewIntentBuilderUtil.createIntentBuilder(webUrl, null, true, false, true, true, false)
                        .startForResult(activity, -1);
            }
        }
    }

    /**
     * Applies the default options: viewType -1 and a back button.
     */
    public static void openWebView(Context context, String webUrl, String title) {
        openWebViewWithOptions(context, webUrl, title, -1, true);
    }

    /**
     * Every web view opened here shows the title bar and tab menu and uses the same access type.
     * The back type takes that same value only when showBack is true and is null otherwise.
     */
    public static void openWebViewWithOptions(Context context, String webUrl, String title, int viewType, boolean showBack) {
        WebViewActivityMVP.intentBuilder()
                .setAllowFontScale(CommonABTestMap.applyFontScaleForMyCoupang())
                .setWebUrl(webUrl)
                .setAtTitle(title)
                .setTitleBarShow(true)
                .setViewType(viewType)
                .setTabMenuShow(true)
                .setAccessType("MY_COUPANG")
                .setBackType(showBack ? "MY_COUPANG" : null)
                .start(context);
    }

    public static MyCoupangIntentDTO parseIntent(Intent intent) {
        // A null intent yields an empty DTO instead of failing.
        if(intent == null) {
            return new MyCoupangIntentDTO();
        }
        String menu = intent.getStringExtra("menu");
        Uri uri = null;
        try {
            // Missing extras or a missing uri string make getExtras() or Uri.parse throw. The
            // exception is dropped and uri stays null, so the DTO may carry a null uri as well as
            // a null menu.
            uri = Uri.parse(intent.getExtras().getString("uri"));
        } catch (Exception e) {
            // do nothing.
        }
        return new MyCoupangIntentDTO(menu, uri);
    }

    /**
     * 딥링크를 매핑된 해당 메뉴 화면으로 연결
     * @param activity Activity
     * @param uri Deep link Uri
     * @param goMenu 이동할 메뉴 정보
     */
    public static boolean handleDeepLink(final Activity activity,
                                         final Uri uri,
                                         final String goMenu,
                                         final DeviceUser deviceUser,
                                         final UrlParamsBuilderProvider urlParamsBuilderProvider,
                                         final MyCoupangIntentUtil intentUtil,
                                         final RocketPayModelProvider rocketPayModelProvider,
                                         final MemberManager memberManager) {
        // A null or empty menu key returns false. For the subs and club keys, uri must be non-null
        // because its query parameter is read directly. A true result means the key was
        // recognised, even if a later step opened nothing.
        if (StringUtil.isEmpty(goMenu)) {
            return false;
        }

        String picUrl = "";
        switch (goMenu) {
            case "subs":
                // getQueryParameter already decodes once and URLDecoder decodes again. For
                // example, targetUrl=foo%252Fbar.pang arrives as foo%2Fbar.pang and becomes
                // /m/manage/foo/bar.pang. A plus sign in the value turns into a space on the
                // second decode.
                String targetUrl = uri.getQueryParameter("targetUrl");
                if (StringUtil.isNotEmpty(targetUrl)) {
                    try {
                        picUrl = "/m/manage/" + URLDecoder.decode(targetUrl, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        L.debug(activity.getClass().getSimpleName(), e);
                        picUrl = "/m/manage/subs.pang";
                    }
                } else {
                    // Without a targetUrl the path falls back to subs.pang under /m/manage/.
                    picUrl = "/m/manage/subs.pang";
                }
                goMyMenuSectionItem(activity, picUrl, deviceUser, urlParamsBuilderProvider, intentUtil);
                return true;

            case "club":
                // Unlike subs, a decoded club target is used as-is with no prefix. A target
                // outside /prime and /m/manage/ therefore gets the default title and no login
                // redirect.
                picUrl = "/prime/admin";
                targetUrl = uri.getQueryParameter("targetUrl");

                if (StringUtil.isNotEmpty(targetUrl)) {
                    try {
                        picUrl = URLDecoder.decode(targetUrl, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        L.debug(activity.getClass().getSimpleName(), e);
                        picUrl = "/prime/admin";
                    }
                }
                goMyMenuSectionItem(activity, picUrl, deviceUser, urlParamsBuilderProvider, intentUtil);
                return true;

            case "rocketpayMain":
                // This key ignores uri and goes straight to the management page with the login
                // check.
                openRocketpayManagement(activity, deviceUser, intentUtil, rocketPayModelProvider, memberManager);
                return true;

            // Unknown menu keys return false, leaving them to the caller.
            default:
                return false;
        }
    }

}
