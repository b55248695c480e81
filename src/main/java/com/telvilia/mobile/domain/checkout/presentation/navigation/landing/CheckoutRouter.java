package com.telvilia.mobile.domain.checkout.presentation.navigation.landing;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.checkout.util.CheckoutMalfunctionReporter;

import java.util.HashMap;
import java.util.Map;

/**
 * 결제 Router
 */
public interface CheckoutRouter {

    void navigateNativePaybox(@NonNull Context context, @Nullable Map<String, Object> params);

    /**
     * 결제 -> WEBVIEW 이동
     *
     * @param url          url
     * @param checkoutType checkoutType
     * @param bundle       bundle
     */
    void navigateWebView(@Nullable String url, @Nullable CheckoutMalfunctionReporter.CheckoutAction checkoutType, @Nullable HashMap<String, Object> bundle);


    /**
     * 웹뷰 이동
     *
     * @param url          url
     * @param bundle       bundle
     * @param isToHomePage isToHomePage
     */
    void navigateWebViewWithoutTitleStyle(@Nullable String url, @Nullable HashMap<String, Object> bundle, boolean isToHomePage);

    /**
     * @param url    url
     */
    void navitoWebview(@NonNull String url, @Nullable String payType, boolean shouldFinishOnReturn);

    void selectPDDRocketInstalDate(@NonNull String url, @Nullable HashMap<String, Object> bundle);

    void toSelectAddressPage(@Nullable String url, @Nullable CheckoutMalfunctionReporter.CheckoutAction checkoutType, @Nullable HashMap<String, Object> bundle);
}
