/*
 * Opens the e-commerce web view screen through static entry points that all forward to one private
 * handler instance. Most moveToWebViewActivity overloads fill in defaults and end in one of two
 * full-parameter versions. Those versions turn relative URLs into full ones with a
 * TargetUrlParamsBuilder, configure an EcommerceWebviewActivity.IntentBuilder, and then either
 * start for a result or start plainly. Other methods cover fixed screens: the adult-auth login
 * flow, event pages, live chat and the pdp_qna page, each with its own settings and request code.
 * No state is kept between calls.
 */
package com.telvilia.mobile.domain.webview.common.landing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.module.CommonABTest;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.domain.webview.common.rebuild.EcommerceWebviewActivity;
import com.telvilia.mobile.domain.webview.common.url.TargetUrlParamsBuilder;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;
import com.telvilia.mobile.platform.rds.theme.Theme;

import dagger.hilt.android.EntryPointAccessors;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import kotlin.text.StringsKt;

/**
 * Static facade whose public methods exposed here are one-line delegations to handler; it exposes
 * only some of the interface's overloads.
 */
public final class WebViewIntentHandler {
    private static final String TAG = "WebViewIntentHandler";

    /**
     * Assigned once in the static initializer and never reassigned; the anonymous implementation
     * has no fields, so concurrent calls share no mutable state.
     */
    private static final WebViewIntentHandlerInterface handler;

    static {
        // Overloads inside this implementation call each other through the implicit this, so the
        // default-filling chains stay on this instance rather than going back through the static
        // facade.
        handler = new WebViewIntentHandlerInterface() {
            @Override
            public void moveToAdultAuthActivityWithResult(Context context, Object object, String targetUrl) {
                // If encoding throws, this keeps the last value that was successfully assigned:
                // empty, or the singly encoded form.
                String verfiedTargetUrl = "";
                try {
                    // The return address is encoded so it survives as one query value inside
                    // targetUrl. The combined string is then encoded as a whole because it becomes
                    // the value of the login page's own targetUrl parameter, which leaves the
                    // return address encoded twice. For example, a?x=1 first becomes
                    // a?x=1&returnUrl=<enc>, then a%3Fx%3D1%26returnUrl%3D followed by <enc> with
                    // each % turned into %25.
                    verfiedTargetUrl = targetUrl + "&returnUrl=" + URLEncoder.encode("coupang://verificationResult?result=SUCCESS", "UTF-8");
                    verfiedTargetUrl = URLEncoder.encode(verfiedTargetUrl, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    // Every Java platform must support UTF-8, so this path is not expected to run;
                    // it is only logged, and the launch still goes ahead.
                    L.d(TAG, e);
                }

                // The login page is built on the API base URL from the network component, not on
                // the target's host.
                String baseUrl = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint.class)
                        .getNetwork()
                        .getBaseApiUrl();

                // Title bar, tab menu and close button are all hidden for this flow.
                EcommerceWebviewActivity.IntentBuilder intentBuilder = EcommerceWebviewActivity.Companion.intentBuilder()
                        .setUrl(baseUrl + "/v4/auth/webViewLogin.pang?loginCheck=true&targetUrl=" + verfiedTargetUrl)
                        .setTitleBarShow(false)
                        .setTabMenuShow(false)
                        .setCloseButtonShow(false);

                // Only an Activity or a Fragment caller gets a screen started, both with request
                // code 102 so the result is delivered back to that caller; any other object makes
                // the call do nothing.
                if (object instanceof Activity) {
                    intentBuilder.startForResult((Activity) object, 102);
                } else if (object instanceof Fragment) {
                    intentBuilder.startFromFragmentForResult((Fragment) object, 102);
                }
            }

            // Shared by the event and web page paths. Unlike the full moveToWebViewActivity
            // versions, every URL here, absolute or relative, goes through a new
            // TargetUrlParamsBuilder. The builder is returned unstarted so callers can add
            // settings before starting it.
            private EcommerceWebviewActivity.IntentBuilder buildEcommerceIntent(Context context, String url, String title, boolean showTitleBar) {
                final TargetUrlParamsBuilder paramsBuilder = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint.class)
                        .getUrlParamsBuilderProvider().newUrlParamsBuilder(TargetUrlParamsBuilder.class);

                paramsBuilder.setTargetUrl(url);
                return EcommerceWebviewActivity.Companion.intentBuilder()
                        .setUrl(paramsBuilder.getUrl())
                        .setTitle(title)
                        .setTitleBarShow(showTitleBar);
            }

            @Override
            public void moveToEventPage(Context context, String url, String title) {
                // Delegates to the four-argument overload with isPrepare set to true, so that path
                // calls prepare before starting and needs an activity.
                moveToEventPage(context, url, title, true);
            }

            @Override
            public void moveToLiveChatWebView(Context context, String url, int titleId) {
                // The cast is needed because a chained call returns a wider builder type.
                // FLAG_ACTIVITY_CLEAR_TOP means that if the target activity is already in the
                // task, the activities above it are cleared.
                EcommerceWebviewActivity.IntentBuilder builder = (EcommerceWebviewActivity.IntentBuilder) EcommerceWebviewActivity.Companion.intentBuilder()
                        .setUrl(url)
                        .setViewType(TitleBarStyle.WHITE_GNB_BACK_TITLE.getCode())
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Valid resource ids are positive, so 0 or a negative value means no title is set.
                if (titleId > 0) {
                    builder.setTitle(context.getResources().getString(titleId));
                }
                builder.start(context);
            }

            @Override
            public void moveToPdpQna(Context context, String url) {
                int titleBarStyle = TitleBarStyle.WHITE_GNB_BACK_TITLE.getCode();

                EcommerceWebviewActivity.IntentBuilder intentBuilder = EcommerceWebviewActivity.Companion.intentBuilder()
                        .setUrl(url)
                        .setViewType(titleBarStyle)
                        .setTabMenuShow(true)
                        .setTitle(context.getString(R.string.pdp_qna_title));

                // When an activity can be found from the context, the screen starts for a result
                // with request code 11 so that activity hears back; otherwise it is a plain start
                // from the context.
                final Activity activity = ActivityUtil.findActivity(context);
                if (activity != null) {
                    intentBuilder.startForResult(activity, 11);
                } else {
                    intentBuilder.start(context);
                }
            }

            @Override
            public void moveToWebPage(Context context, String url) {
                // Uses the title_text_38 string as the title, with the title bar hidden.
                moveToWebPage(context, url, context.getString(com.telvilia.mobile.domain.webview.common.R.string.title_text_38), false);
            }

            @Override
            public void moveToWebViewActivity(Context context, String url) {
                // Defaults are no title bar, no title, no tab menu, style -1 and no request codes.
                // The eight-argument overload then adds -1 for all four animations and shows the
                // close button.
                moveToWebViewActivity(context, url, false, null, false, -1, null, null);
            }

            @Override
            public void moveWebViewPage(Context context, String url, String title) {
                // Plain start with only a URL and title; no request code, and no URL resolution.
                EcommerceWebviewActivity.Companion.intentBuilder()
                        .setUrl(url)
                        .setTitle(title)
                        .start(context);
            }

            @Override
            public void moveToEventPage(Context context, String url, String bannerId, boolean isPrepare) {
                // Without an activity nothing happens, because this page is only started for a
                // result, with request code 104.
                Activity activity = ActivityUtil.findActivity(context);
                if (activity != null) {
                    EcommerceWebviewActivity.IntentBuilder builder = buildEcommerceIntent(activity, url, context.getString(com.telvilia.mobile.domain.webview.common.R.string.title_text_38), false);
                    builder.setBannerId(bannerId);
                    if (isPrepare) {
                        builder.prepare();
                    }
                    builder.startForResult(activity, 104);
                }
            }

            @Override
            public void moveToWebPage(Context context, String url, String title, boolean showTitleBar) {
                EcommerceWebviewActivity.IntentBuilder builder = buildEcommerceIntent(context, url, title, showTitleBar);
                builder.start(context);
                // The activity is looked up after start because overridePendingTransition(0, 0)
                // must follow the launch it affects; it turns off the transition animation for
                // that launch.
                Activity activity = ActivityUtil.findActivity(context);

                if (activity != null) {
                    activity.overridePendingTransition(0, 0);
                }
            }

            @Override
            public void moveToWebViewActivity(Context context, String url, boolean closeButtonShow) {
                moveToWebViewActivity(context, url, false, null, false, -1, null, null, closeButtonShow);
            }

            @Override
            public void moveToWebViewActivity(Context context, String url, boolean isTitleBarShow, String title, boolean isTabMenuShow) {
                moveToWebViewActivity(context, url, isTitleBarShow, title, isTabMenuShow, -1, null, null);
            }

            @Override
            public void moveToWebViewActivity(Context context, String url, boolean isTitleBarShow, String title, boolean isTabMenuShow, String requestCode, String fallbackRequestCode) {
                moveToWebViewActivity(context, url, isTitleBarShow, title, isTabMenuShow, -1, requestCode, fallbackRequestCode);
            }

            @Override
            public void moveToWebViewActivity(Context context, String url, boolean isTitleBarShow, String title, boolean isTabMenuShow, int titleBarStyle) {
                moveToWebViewActivity(context, url, isTitleBarShow, title, isTabMenuShow, titleBarStyle, null, null);
            }

            @Override
            public void moveToWebViewActivity(Context context, String url, boolean isTitleBarShow, String title, boolean isTabMenuShow, int titleBarStyle, String requestCode, String fallbackRequestCode) {
                // Passes -1 for all four animation resources and shows the close button. This
                // lands in the thirteen-argument version, which sets no theme, native-loading or
                // screen-mode options.
                moveToWebViewActivity(context, url, isTitleBarShow, title, isTabMenuShow, titleBarStyle, requestCode, fallbackRequestCode, -1, -1, -1, -1, true);
            }

            @Override
            public void moveToWebViewActivity(Context context, String url, boolean isTitleBarShow, String title, boolean isTabMenuShow, int titleBarStyle, String requestCode, String fallbackRequestCode, boolean closeButtonShow) {
                moveToWebViewActivity(context, url, isTitleBarShow, title, isTabMenuShow, titleBarStyle, requestCode, fallbackRequestCode, -1, -1, -1, -1, closeButtonShow);
            }

            @Override
            public void moveToWebViewActivity(Context context, String url, boolean isTitleBarShow, String title, boolean isTabMenuShow, int titleBarStyle, String requestCode, String fallbackRequestCode, boolean closeButtonShow, boolean disableNativeLoading,
                                              Theme theme, String screenMode) {
                // Forwards to the sixteen-argument version with -1 for the four animation
                // resources.
                moveToWebViewActivity(context, url, isTitleBarShow, title, isTabMenuShow, titleBarStyle, requestCode, fallbackRequestCode, -1, -1, -1, -1, closeButtonShow, disableNativeLoading, theme, screenMode);
            }

            @Override
            public void moveToWebViewActivity(Context context,
                                              String url,
                                              boolean isTitleBarShow,
                                              String title,
                                              boolean isTabMenuShow,
                                              int titleBarStyle,
                                              String requestCode,
                                              String fallbackRequestCode,
                                              int enterAnimRes,
                                              int exitAnimRes,
                                              int finishEnterAnimRes,
                                              int finishExitAnimRes,
                                              boolean closeButtonShow, boolean disableNativeLoading,
                                              Theme theme, String screenMode) {

                // A null context or a null or blank URL makes the call return without opening
                // anything.
                if (context == null || url == null || StringsKt.isBlank(url)) {
                    return;
                }

                String newTargetUrl = url;
                if (!url.startsWith("http")) {
                    final TargetUrlParamsBuilder paramsBuilder = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint.class)
                            .getUrlParamsBuilderProvider().newUrlParamsBuilder(TargetUrlParamsBuilder.class);
                    // With no builder there is no usable URL, so the launch is abandoned.
                    if (paramsBuilder == null) {
                        return;
                    }
                    paramsBuilder.setTargetUrl(url);
                    newTargetUrl = paramsBuilder.getUrl();
                }

                // The theme is passed by its enum constant name under the key theme. A null theme
                // leaves the bundle empty, but the bundle is still attached.
                Bundle extras = new Bundle();
                if (theme != null) {
                    extras.putString("theme", theme.name());
                }
                // The casts are needed because overridePendingTransition and bundleExtra return a
                // wider builder type.
                EcommerceWebviewActivity.IntentBuilder intentBuilder = ((EcommerceWebviewActivity.IntentBuilder) ((EcommerceWebviewActivity.IntentBuilder) EcommerceWebviewActivity.Companion.intentBuilder()
                        .setUrl(newTargetUrl)
                        .setTitle(title)
                        .setTitleBarShow(isTitleBarShow)
                        .setCloseButtonShow(closeButtonShow)
                        .setDisableNativeLoading(disableNativeLoading)
                        .setViewType(titleBarStyle)
                        .overridePendingTransition(enterAnimRes, exitAnimRes))
                        .setFinishAnimations(finishEnterAnimRes, finishExitAnimRes)
                        .setTabMenuShow(isTabMenuShow)
                        .bundleExtra(extras))
                        .setScreenMode(screenMode);

                // requestCode is tried first. For example, requestCode "7" with an activity found
                // starts for result 7. When the code is missing or not numeric, or no activity is
                // found, control moves on to the fallback check.
                if (isNumeric(requestCode)) {
                    Activity activity = ActivityUtil.findActivity(context);
                    if (activity != null) {
                        try {
                            int requestCodeInt = Integer.parseInt(requestCode);
                            // Only the primary request code sets setReturnResult(true); the
                            // fallback path starts for a result without it.
                            intentBuilder.setReturnResult(true);
                            intentBuilder.startForResult(activity, requestCodeInt);
                        } catch (Exception e) {
                            intentBuilder.start(context);
                        }
                        return;
                    }
                }
                // The fallback code is used only while the referral-program design test is on. For
                // example, requestCode null and fallbackRequestCode "9", with the flag on and an
                // activity found, starts for result 9; with the flag off, it is a plain start.
                if (CommonABTest.isReferralProgramDesignEnabled() && isNumeric(fallbackRequestCode)) {
                    Activity activity = ActivityUtil.findActivity(context);
                    if (activity != null) {
                        try {
                            int requestCodeInt = Integer.parseInt(fallbackRequestCode);
                            intentBuilder.startForResult(activity, requestCodeInt);
                        } catch (Exception e) {
                            intentBuilder.start(context);
                        }
                        return;
                    }
                }
                // Reached when neither code led to a start for result.
                intentBuilder.start(context);
            }

            @Override
            public void moveToWebViewActivity(Context context, String url, boolean isTitleBarShow, String title, boolean isTabMenuShow, int titleBarStyle, String requestCode, String fallbackRequestCode, int animEnter, int animExit, int animFinishEnter, int animFinishExit, boolean closeButtonShow) {
                // Resolves the URL and chooses request codes in the same order as the
                // sixteen-argument version, but sets no theme, native-loading or screen-mode
                // options.
                if (StringUtil.isEmpty(url)) {
                    return;
                }
                String newTargetUrl = url;
                if (!url.startsWith("http")) {
                    final TargetUrlParamsBuilder paramsBuilder = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint.class)
                            .getUrlParamsBuilderProvider().newUrlParamsBuilder(TargetUrlParamsBuilder.class);
                    paramsBuilder.setTargetUrl(url);
                    newTargetUrl = paramsBuilder.getUrl();
                }
                EcommerceWebviewActivity.IntentBuilder intentBuilder = ((EcommerceWebviewActivity.IntentBuilder) EcommerceWebviewActivity.Companion.intentBuilder()
                        .setUrl(newTargetUrl)
                        .setTitle(title)
                        .setTitleBarShow(isTitleBarShow)
                        .setCloseButtonShow(closeButtonShow)
                        .setViewType(titleBarStyle)
                        .overridePendingTransition(animEnter, animExit))
                        .setFinishAnimations(animFinishEnter, animFinishExit)
                        .setTabMenuShow(isTabMenuShow);

                // Same primary-then-fallback request-code order, with setReturnResult only on the
                // primary path.
                if (isNumeric(requestCode)) {
                    Activity activity = ActivityUtil.findActivity(context);
                    if (activity != null) {
                        try {
                            int requestCodeInt = Integer.parseInt(requestCode);
                            intentBuilder.setReturnResult(true);
                            intentBuilder.startForResult(activity, requestCodeInt);
                        } catch (Exception e) {
                            intentBuilder.start(context);
                        }
                        return;
                    }
                }
                if (CommonABTest.isReferralProgramDesignEnabled() && isNumeric(fallbackRequestCode)) {
                    Activity activity = ActivityUtil.findActivity(context);
                    if (activity != null) {
                        try {
                            int requestCodeInt = Integer.parseInt(fallbackRequestCode);
                            intentBuilder.startForResult(activity, requestCodeInt);
                        } catch (Exception e) {
                            intentBuilder.start(context);
                        }
                        return;
                    }
                }
                intentBuilder.start(context);
            }

            @Override
            public void moveToPdpQna(Context context, String url, Theme theme) {
                // RLUX and RLUX_DARK get the centered back-button style. Any other theme, null
                // included, gets the white style.
                TitleBarStyle titleBarStyle = (theme == Theme.RLUX || theme == Theme.RLUX_DARK) ? TitleBarStyle.RLUX_BACK_BUTTON_WITH_CENTER_TITLE : TitleBarStyle.WHITE_GNB_BACK_TITLE;
                // Non-RLUX themes switch to the font-scale variant of the white style when the
                // context reports a large font scale.
                if (theme != Theme.RLUX && theme != Theme.RLUX_DARK && FontScaleInfoProvider.Companion.isLargeFontScale(context)) {
                    titleBarStyle = TitleBarStyle.WHITE_GNB_BACK_TITLE_FONT_SCALE;
                }
                Bundle extras = new Bundle();
                if (theme != null) {
                    extras.putString("theme", theme.name());
                }
                EcommerceWebviewActivity.IntentBuilder builder = ((EcommerceWebviewActivity.IntentBuilder) EcommerceWebviewActivity.Companion.intentBuilder()
                        .setViewType(titleBarStyle.getCode())
                        .bundleExtra(extras))
                        .setUrl(url)
                        .setTabMenuShow(true)
                        .setTitle(context.getString(R.string.pdp_qna_title));

                final Activity activity = ActivityUtil.findActivity(context);
                if (activity != null) {
                    // Same request code 11 as the two-argument pdp_qna overload, with a plain
                    // start when no activity is found.
                    builder.startForResult(activity, 11);
                } else {
                    builder.start(context);
                }
            }
        };
    }

    /**
     * True only for a non-empty string that NumberUtil accepts as an integer, so null and empty
     * request codes skip the start-for-result paths.
     */
    private static boolean isNumeric(String str) {
        return isNonBlankNumeric(str);
    }

    private static boolean isNonBlankNumeric(String str) {
        return StringUtil.isNotEmpty(str) && NumberUtil.isInteger(str);
    }

    /**
     * Each static method below forwards its arguments unchanged to the shared handler.
     */
    public static void moveToAdultAuthActivityWithResult(Context context, Object object, String targetUrl) {
        handler.moveToAdultAuthActivityWithResult(context, object, targetUrl);
    }

    public static void moveToEventPage(Context context, String url, String bannerId) {
        handler.moveToEventPage(context, url, bannerId);
    }

    public static void moveToEventPage(Context context, String url, String bannerId, boolean isPrepare) {
        handler.moveToEventPage(context, url, bannerId, isPrepare);
    }

    public static void moveToLiveChatWebView(Context context, String url, int wantedRes) {
        handler.moveToLiveChatWebView(context, url, wantedRes);
    }

    public static void moveToPdpQna(Context context, String url, Theme theme) {
        handler.moveToPdpQna(context, url, theme);
    }

    public static void moveToWebPage(Context context, String url) {
        handler.moveToWebPage(context, url);
    }

    public static void moveToWebViewActivity(Context context, String url) {
        handler.moveToWebViewActivity(context, url);
    }

    public static void moveToWebViewActivity(Context context, String url, boolean isTitleBarShow, String title, boolean isTabMenuShow, int titleBarStyle, String requestCode, String fallbackRequestCode) {
        handler.moveToWebViewActivity(context, url, isTitleBarShow, title, isTabMenuShow, titleBarStyle, requestCode, fallbackRequestCode);
    }

    /**
     * closeButtonShow is fixed to true on this route.
     */
    public static void moveToWebViewActivity(Context context, String url, boolean isTitleBarShow, String title, boolean isTabMenuShow, int titleBarStyle, String requestCode, String fallbackRequestCode, int animEnter, int animExit, int animFinishEnter, int animFinishExit) {
        handler.moveToWebViewActivity(context, url, isTitleBarShow, title, isTabMenuShow, titleBarStyle, requestCode, fallbackRequestCode, animEnter, animExit, animFinishEnter, animFinishExit, true);
    }

    /**
     * The only public route to the sixteen-argument version, which adds theme, native-loading and
     * screen-mode options.
     */
    public static void moveToWebViewActivity(Context context, String url, boolean isTitleBarShow, String title, boolean isTabMenuShow, int titleBarStyle, String requestCode, String fallbackRequestCode, boolean closeButtonShow, boolean disableNativeLoading,
                                             Theme theme, String screenMode) {
        handler.moveToWebViewActivity(context, url, isTitleBarShow, title, isTabMenuShow, titleBarStyle, requestCode, fallbackRequestCode, closeButtonShow, disableNativeLoading, theme, screenMode);
    }

    public static void moveWebViewPage(Context context, String url, String title) {
        handler.moveWebViewPage(context, url, title);
    }
}
