/*
 * Routes the checkout flow to its next screens from one held Activity. Each method builds an
 * explicit Intent with string-keyed extras, adds a theme extra only when runIfRlux runs its block,
 * and starts the target for result on that activity: 4096 for CheckoutWebPageNewActivity pages and
 * 8192 for CheckoutPaymentMVVMActivity. The paybox screen instead goes through the injected
 * ActivityResultLauncher, with its parameters sent as JSON. Results therefore arrive either in the
 * activity's onActivityResult or in the launcher's callback.
 */
package com.telvilia.mobile.domain.checkout.presentation.navigation.landing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider;
import com.telvilia.mobile.common.util.ApplicationThemeUtilKt;
import com.telvilia.mobile.commonui.gnb.TitleBarUtilKt;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.presentation.view.CheckoutPaymentMVVMActivity;
import com.telvilia.mobile.domain.checkout.presentation.view.webview.webviewrebuild.CheckoutWebPageNewActivity;
import com.telvilia.mobile.domain.checkout.util.CheckoutMalfunctionReporter;
import com.telvilia.mobile.domain.webview.common.WebViewScreenMode;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.UrlUtil;
import com.telvilia.mobile.paybox.ui.PayboxActivity;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

/**
 * 결제 Router
 */
public class CheckoutRouterImpl implements CheckoutRouter{
    /**
     * Serves both as the Intent context and as the launcher, so it must still be alive when a
     * navigate method is called.
     */
    Activity activity;
    ApplicationThemeProvider themeProvider;

    /**
     * Raw-typed launcher used only by navigateNativePaybox, so paybox results go to its callback
     * rather than to onActivityResult.
     */
    private ActivityResultLauncher resultLauncher;

    public CheckoutRouterImpl(Activity activity, ApplicationThemeProvider themeProvider, ActivityResultLauncher resultLauncher) {
        this.activity = activity;
        this.themeProvider = themeProvider;
        this.resultLauncher = resultLauncher;
    }

    /**
     * Shaped as a Unit-returning function so it can serve as the block handed to runIfRlux; it
     * returns null rather than Unit.INSTANCE.
     */
    private Unit putThemeExtra(Intent intent) {
        intent.putExtra("theme", themeProvider.getTheme().name());
        return null;
    }

    private void applyThemeToIntent(Intent intent) {
        // runIfRlux decides from the theme provider whether the block runs; when it skips the
        // block, the intent carries no theme extra.
        ApplicationThemeUtilKt.runIfRlux(themeProvider, () -> putThemeExtra(intent));
    }

    @Override
    public void navigateNativePaybox(@NonNull Context context, Map<String, Object> params) {
        // A null map returns without launching; an empty map still launches and is serialized as
        // "{}".
        if (params == null) {
            return;
        }

        // Gson serializes the whole map; for example, a map holding key "orderId" with value "A1"
        // becomes {"orderId":"A1"}.
        Intent payboxIntent = PayboxActivity.createLaunchIntent(context, new Gson().toJson(params));
        resultLauncher.launch(payboxIntent);
    }

    /**
     * 결제 -> WEBVIEW 이동
     *
     * @param url          url
     * @param checkoutType checkoutType
     * @param bundle       bundle
     */
    @Override
    public void navigateWebView(@Nullable String url, @Nullable CheckoutMalfunctionReporter.CheckoutAction checkoutType, @Nullable HashMap<String, Object> bundle) {
        // A null or empty url ends here, with no navigation and no error.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(activity, CheckoutWebPageNewActivity.class);
        intent.putExtra("web_url", url);
        intent.putExtra("titlebar_show", true);
        intent.putExtra("at_title", activity.getString(R.string.checkout_title));
        // The title bar code comes from the white back-and-title style, adjusted to the current
        // theme.
        intent.putExtra("view_type", TitleBarUtilKt.toRluxStyle(TitleBarStyle.WHITE_GNB_BACK_TITLE, themeProvider.getTheme()).getCode());
        if (checkoutType != null) {
            intent.putExtra("action_type_for_log", checkoutType.getAction());
        }
        // Only the parameter's presence counts: "?screenMode=anything" still selects full screen,
        // and without the parameter the extra is not set.
        if (UrlUtil.getQueryParam(url, "screenMode") != null) {
            intent.putExtra("screen_mode", WebViewScreenMode.FULL_SCREEN.getValue());
        }
        // A null bundle is stored as a null extra rather than skipped.
        intent.putExtra("extraData", bundle);
        applyThemeToIntent(intent);
        // Request code 4096 is shared by every CheckoutWebPageNewActivity route here, so a result
        // handler cannot tell them apart by code alone.
        activity.startActivityForResult(intent, 4096);
    }

    /**
     * 웹뷰 이동
     *
     * @param url          url
     * @param bundle       bundle
     * @param isToHomePage isToHomePage
     */
    @Override
    public void navigateWebViewWithoutTitleStyle(@Nullable String url, @Nullable HashMap<String, Object> bundle, boolean isToHomePage) {
        // Unlike navigateWebView, this sets no view_type or log action, so the target uses its
        // default title bar style.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(activity, CheckoutWebPageNewActivity.class);
        intent.putExtra("web_url", url);
        intent.putExtra("titlebar_show", true);
        intent.putExtra("at_title", activity.getString(R.string.checkout_title));
        intent.putExtra("extraData", bundle);
        if (UrlUtil.getQueryParam(url, "screenMode") != null) {
            intent.putExtra("screen_mode", WebViewScreenMode.FULL_SCREEN.getValue());
        }
        // Always written, so the receiver sees an explicit false rather than an absent key.
        intent.putExtra("is_tohome_page", isToHomePage);
        applyThemeToIntent(intent);
        activity.startActivityForResult(intent, 4096);
    }

    @Override
    public void navitoWebview(@NonNull String url, @Nullable String payType, boolean shouldFinishOnReturn) {
        Intent intent = new Intent(activity, CheckoutPaymentMVVMActivity.class);
        intent.putExtra("web_url", url);
        intent.putExtra("payType", payType);
        // The title comes from the shared commonui resources, not from the checkout module's own.
        intent.putExtra("at_title", activity.getString(com.telvilia.mobile.commonui.R.string.title_text_14));
        if (UrlUtil.getQueryParam(url, "screenMode") != null) {
            intent.putExtra("screen_mode", WebViewScreenMode.FULL_SCREEN.getValue());
        }
        intent.putExtra("type", "direct");
        // Only a true value is written, so the receiver must treat a missing key as false.
        if (shouldFinishOnReturn) {
            intent.putExtra("shouldFinishOnReturn", shouldFinishOnReturn);
        }
        applyThemeToIntent(intent);
        // 8192 keeps this payment page's result apart from the 4096 web page results.
        activity.startActivityForResult(intent, 8192);
    }

    @Override
    public void selectPDDRocketInstalDate(@NonNull String url, @Nullable HashMap<String, Object> bundle) {
        Intent intent = new Intent(activity, CheckoutWebPageNewActivity.class);
        intent.putExtra("web_url", url);
        intent.putExtra("titlebar_show", true);
        intent.putExtra("at_title", activity.getString(R.string.checkout_default_intent_title));
        intent.putExtra("view_type", TitleBarUtilKt.toRluxStyle(TitleBarStyle.WHITE_GNB_BACK_TITLE, themeProvider.getTheme()).getCode());
        intent.putExtra("extraData", bundle);
        applyThemeToIntent(intent);
        activity.startActivityForResult(intent, 4096);
    }

    @Override
    public void toSelectAddressPage(@Nullable String url, @Nullable CheckoutMalfunctionReporter.CheckoutAction checkoutType, @Nullable HashMap<String, Object> bundle) {
        // A null or empty url returns without navigating; unlike navigateWebView, the screenMode
        // parameter is not consulted here.
        if (!StringUtil.isNotEmpty(url)) {
            return;
        }
        final Intent intent = new Intent(activity, CheckoutWebPageNewActivity.class);

        intent.putExtra("web_url", url);
        intent.putExtra("titlebar_show", true);
        intent.putExtra("at_title", activity.getString(R.string.checkout_title));
        intent.putExtra("view_type", TitleBarUtilKt.toRluxStyle(TitleBarStyle.WHITE_GNB_BACK_TITLE, themeProvider.getTheme()).getCode());
        if (checkoutType != null) {
            intent.putExtra("action_type_for_log", checkoutType.getAction());
        }
        intent.putExtra("extraData", bundle);
        applyThemeToIntent(intent);
        activity.startActivityForResult(intent, 4096);
    }
}
