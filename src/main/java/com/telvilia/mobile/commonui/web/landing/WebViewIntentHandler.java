/*
 * Launches the web view activity in several preset ways. All the logic lives in the anonymous
 * WebViewIntentHandlerInterface held by INSTANCE, and the static methods only forward to it, so
 * replacing INSTANCE changes what every static call does. Most paths build a WebViewActivityMVP
 * intent builder and may run relative URLs through TargetUrlParamsBuilder. They then either start
 * the activity or start it for a result, with a fixed request code or one the caller gives.
 */
package com.telvilia.mobile.commonui.web.landing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderFactory;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.web.url.TargetUrlParamsBuilder;
import com.telvilia.mobile.commonui.web.view.WebViewActivityMVP;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class WebViewIntentHandler
{
    private static final String TAG = WebViewIntentHandler.class.getSimpleName();

    // private 생성자, static 으로만 사용
    private WebViewIntentHandler()
    {
    }

    /**
     * Public and non-final, so it can be reassigned; the static forwarders read it at each call.
     */
    public static WebViewIntentHandlerInterface INSTANCE = new WebViewIntentHandlerInterface()
    {

        // Both dependencies are ModuleLazy wrappers keyed by CommonModule constants and read
        // through get() where they are used.
        private final ModuleLazy<DeviceUser> deviceUser = new ModuleLazy<>(CommonModule.DEVICE_USER);
        private final ModuleLazy<UrlParamsBuilderFactory> urlParamsBuilderFactoryLazy = new ModuleLazy<>(CommonModule.URL_PARAMS_BUILDER_FACTORY);

        // The third argument becomes the banner id, not the title. The title is always the
        // title_text_38 string, and a result is requested.
        @Override
        public void openWebViewWithTitle(Context context, String webUrl, String scmCd)
        {
            openWebViewForResult(context, webUrl, scmCd, true);
        }

        @Override
        public void openWebViewForResult(Context context, String webUrl, String scm, boolean isReturnResult)
        {
            // Non-activity contexts launch nothing, since startForResult needs an Activity.
            if (!(context instanceof Activity))
            {
                return;
            }

            final Activity activity = (Activity) context;

            // Here the URL always passes through TargetUrlParamsBuilder, and the title bar stays
            // hidden.
            WebViewActivityMVP.IntentBuilder builder = setWebViewIntentBuilder(activity, webUrl, context.getString(R.string.title_text_38), false);
            builder.setBannerId(scm);

            // The value returned by build() is discarded; startForResult below runs with request
            // code 104 in both cases.
            if (isReturnResult)
            {
                builder.build();
            }

            builder.startForResult(activity, 104);
        }

        @Override
        public void openWebView(Context context, String webUrl)
        {
            // Opens with the title_text_38 string, the title bar hidden and no transition
            // animation.
            showWebView(context, webUrl, context.getString(R.string.title_text_38), false);
        }

        public void showWebView(Context context, String webUrl, String title, boolean titlebarShow)
        {
            setWebViewIntentBuilder(context, webUrl, title, titlebarShow).start(context);
            // Calling overridePendingTransition(0, 0) right after the start suppresses the enter
            // and exit animations; this is skipped for non-activity contexts.
            if (context instanceof Activity)
            {
                ((Activity) context).overridePendingTransition(0, 0);
            }
        }

        private WebViewActivityMVP.IntentBuilder setWebViewIntentBuilder(Context context, String webUrl, String title, boolean titlebarShow)
        {
            // Unlike openWebViewWithRequest, this helper sends every URL, http ones included,
            // through TargetUrlParamsBuilder.
            TargetUrlParamsBuilder paramsBuilder = urlParamsBuilderFactoryLazy.get().createBuilder(TargetUrlParamsBuilder.class);
            paramsBuilder.setTargetUrl(webUrl);
            return WebViewActivityMVP.newIntentBuilder()
                    .setWebUrl(paramsBuilder.buildUrl())
                    .setAtTitle(title)
                    .setTitleBarShow(titlebarShow);
        }

        @Override
        public void openWebViewDefault(Context context, String url)
        {
            // Defaults: no title bar, no banner title, no tab menu, view type -1 and no request
            // code, so the activity is started plainly.
            openWebViewWithRequest(context, url, false, null, false, -1, null);
        }

        @Override
        public void openWebViewWithOptions(Context context, String webUrl, boolean titlebarShow, String scm, boolean tabmenuShow, int viewType)
        {
            openWebViewWithRequest(context, webUrl, titlebarShow, scm, tabmenuShow, viewType, null);
        }

        @Override
        public void openWebViewWithRequest(Context context, String url, boolean titlebarShow, String banner, boolean tabMenuShow, int viewType,
                                           String reqCode)
        {
            // Null or empty URLs launch nothing.
            if (StringUtil.isEmpty(url))
            {
                return;
            }

            String targetUrl = url;

            // http and https URLs are used as given; others are expanded by
            // TargetUrlParamsBuilder.
            if (!url.startsWith("http"))
            {
                TargetUrlParamsBuilder paramsBuilder = urlParamsBuilderFactoryLazy.get().createBuilder(TargetUrlParamsBuilder.class);
                paramsBuilder.setTargetUrl(targetUrl);
                targetUrl = paramsBuilder.buildUrl();
            }

            // The banner argument is set as the title, not as a banner id.
            WebViewActivityMVP.IntentBuilder builder = WebViewActivityMVP.newIntentBuilder()
                    .setWebUrl(targetUrl)
                    .setAtTitle(banner)
                    .setTitleBarShow(titlebarShow)
                    .setViewType(viewType)
                    .setTabMenuShow(tabMenuShow);

            // A reqCode of 7 from an activity sets the result flag and starts for a result with
            // request code 7. A null, empty or non-numeric reqCode, or a non-activity context,
            // starts the activity plainly.
            if (isValidNumber(reqCode) && context instanceof Activity)
            {
                try
                {
                    int reqCd = Integer.parseInt(reqCode);
                    builder.setReturnResult(true);
                    builder.startForResult((Activity) context, reqCd);
                }
                catch (Exception e)
                { // 숫자 형식 변환 실패 시
                    // Any exception in the try block, including one thrown by startForResult,
                    // falls back to a plain start with the result flag already set.
                    builder.start(context);
                }
            }
            else
            {
                builder.start(context);
            }
        }

        @Override
        public void openWebViewTitleOnly(Context context, String url, String title)
        {
            // The URL is used unchanged and is not checked for null or empty; only the title is
            // set.
            WebViewActivityMVP.newIntentBuilder()
                    .setWebUrl(url)
                    .setAtTitle(title)
                    .start(context);
        }

        @Override
        public void openWebViewWithTitleRes(Context context, String url, int titleRes)
        {
            // CLEAR_TOP brings an existing instance of the target activity in the task to the top
            // and finishes the activities above it, instead of stacking a new one.
            WebViewActivityMVP.IntentBuilder builder = WebViewActivityMVP.newIntentBuilder()
                    .setWebUrl(url)
                    .setViewType(TitleBarStyle.WHITE_GNB_BACK_TITLE.getViewType())
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // A titleRes of 0 or below leaves the title unset, so no resource lookup is made for
            // it.
            if(titleRes > 0) {
                builder.setAtTitle(context.getResources().getString(titleRes));
            }

            builder.start(context);
        }

        @Override
        public void openQnaWebView(Context context, String url)
        {
            WebViewActivityMVP.IntentBuilder builder = WebViewActivityMVP.newIntentBuilder()
                    .setWebUrl(url)
                    .setViewType(TitleBarStyle.WHITE_GNB_BACK_TITLE.getViewType())
                    .setTabMenuShow(true)
                    .setAtTitle(context.getString(R.string.pdp_qna_title));


            // Activities start it for a result with request code 11; other contexts start it
            // plainly.
            if (context instanceof Activity)
            {
                builder.startForResult((Activity) context, 11);
            }
            else
            {
                builder.start(context);
            }
        }

        @Override
        public void openLoginVerification(Context context, Object o)
        {
            // Every value starts as an empty string, so an encoding failure below leaves the
            // affected parts empty in the final URL.
            String accessToken = "";
            String accessTokenSecret = "";
            String sessionKey = "";
            String updateToken = "";
            String targetUrlParams = "";
            String targetUrl = "";

            try
            {
                accessToken = URLEncoder.encode(deviceUser.get().getAccessToken(), "UTF-8");
                targetUrl = "coupang://verificationResult?result=SUCCESS";
                // The app return URL is encoded into the login page's returnUrl, and that whole
                // URL is encoded once more into targetUrlParams, so the return URL ends up encoded
                // twice.
                targetUrl = "https://login.shop.example/login/adult.pang?isApp=Y&verifacation&returnUrl=" + URLEncoder.encode(targetUrl, "UTF-8");
                targetUrlParams = URLEncoder.encode(targetUrl, "UTF-8");
            }
            catch (UnsupportedEncodingException e)
            {
                // Every Java platform must support UTF-8, so this branch is not expected to run.
                L.e(TAG, e);
            }

            final String BASE_URL = ModuleManager.get(CommonModule.NETWORK).getBaseUrl();

            // Unlike the access token, these three values are appended to the URL without
            // URLEncoder.
            accessTokenSecret = deviceUser.get().getAccessTokenSecret();
            sessionKey = deviceUser.get().getSessionKey();
            updateToken = deviceUser.get().getUpdateToken();

            WebViewActivityMVP.IntentBuilder builder = WebViewActivityMVP.newIntentBuilder()
                    .setWebUrl(BASE_URL + "/v3/auth/webViewLogin.pang?loginCheck=true&"
                            + "accessToken=" + accessToken + "&accessTokenSecret=" + accessTokenSecret
                            + "&targetUrl=" + targetUrlParams + "&sessionKey=" + sessionKey + "&updateToken=" + updateToken)
                    .setTitleBarShow(false)
                    .setTabMenuShow(false)
                    .setCloseButtonShow(false);
            // The login page starts only for an Activity or a support Fragment, with request code
            // 102; any other object, including null, launches nothing.
            if(o instanceof Activity){
                builder.startForResult((Activity) o, 102);
            } else if(o instanceof Fragment){
                builder.startForResult((Fragment) o, 102);
            }
        }
    };


    /**
     * Each static method below passes its arguments unchanged to the INSTANCE method of the same
     * name.
     */
    @Deprecated
    public static void openWebViewTitleOnly(Context context, String url, String title)
    {
        INSTANCE.openWebViewTitleOnly(context, url, title);
    }

    public static void openWebViewForResult(Context context, String webUrl, String scm, boolean isReturnResult)
    {
        INSTANCE.openWebViewForResult(context, webUrl, scm, isReturnResult);
    }

    public static void openWebView(Context context, String webUrl)
    {
        INSTANCE.openWebView(context, webUrl);
    }

    public static void openWebViewDefault(Context context, String url)
    {
        INSTANCE.openWebViewDefault(context, url);
    }

    public static void openWebViewWithOptions(Context context, String webUrl, boolean titlebarShow, String scm, boolean tabmenuShow, int viewType)
    {
        INSTANCE.openWebViewWithOptions(context, webUrl, titlebarShow, scm, tabmenuShow, viewType);
    }

    @Deprecated
    public static void openWebViewWithRequest(Context context, String url, boolean titlebarShow, String banner, boolean tabMenuShow, int viewType,
                                              String reqCode)
    {
        INSTANCE.openWebViewWithRequest(context, url, titlebarShow, banner, tabMenuShow, viewType, reqCode);
    }

    /**
     * True only for a non-empty string that NumberUtil.isNumber accepts; the int range is not
     * checked here.
     */
    private static boolean isValidNumber(String number)
    {
        return StringUtil.isNotEmpty(number) && NumberUtil.isNumber(number);
    }

    public static void openWebViewWithTitle(Context context, String webUrl, String title)
    {
        INSTANCE.openWebViewWithTitle(context, webUrl, title);
    }

    public static void openWebViewWithTitleRes(Context context, String webUrl, int titleRes)
    {
        INSTANCE.openWebViewWithTitleRes(context, webUrl, titleRes);
    }

    @Deprecated
    public static void openQnaWebView(Context context, String url)
    {
        INSTANCE.openQnaWebView(context, url);
    }

    @Deprecated
    public static void openLoginVerification(Context context, Object object)
    {
        INSTANCE.openLoginVerification(context, object);
    }
}
