/*
 * Declares the view side of the web-based purchase screen under the MVP pattern. It lists every
 * call a presenter may make on the screen: loading URLs with custom headers, handling payment-app
 * schemes, showing dialogs, moving to login, cart or other screens, and tearing down the web
 * views. It holds no state or logic; each implementation decides how a call is carried out.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.purchase;

import android.content.Intent;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.Map;

public interface PurchaseActivityMvpView extends MvpView {
    void initView();

    void bindCloseButtonEvent(final String action);

    void bindCloseButtonEventForDone();

    void resetCloseButtonEvent();

    /**
     * The header map is marked non-null, so a caller with no extra headers passes an empty map or
     * uses the single-argument overload.
     */
    void loadWebUrl(String url, @NonNull Map<String, String> customHeaders);

    void overrideCloseButtonEvent(final String title, final String body, final Map<String, String> salesInfo);

    void clearWebViewAllCache();

    void loadWebUrl(String url);

    void updateTitleBar(@NonNull TitleBarStyle titleBarStyle, int titleText);

    void parseScheme(String url);

    void moveToIspOrSmartxPay(final String pkg);

    void parseRocketPayScheme(String url);

    void handleRocketpayScheme(WebView view, String url);

    void moveToCoupangDetail(String productId, boolean isWow);

    void moveToMainAndFinish(boolean clearTop);

    void updateTitle(@NonNull String title);

    void moveToSamsungPay(@NonNull final String pkg);

    void moveToKbAcp(@NonNull final Intent intent);

    void moveToSimpleActionView(@NonNull final Intent intent);

    void showBackPressedDialog(final String body);

    void showOverridePurchaseCloseDialog(String title, String body, Map<String, String> salesParam);

    void moveToLogin(int requestCode);

    /**
     * The redirect is required, while the product, shipping tip, item and vendor item values may
     * be null.
     */
    void moveToLogin(int requestCode, @NonNull String redirect, @Nullable String productId, @Nullable String shipTip, @Nullable String itemId, @Nullable String vendorItemId);

    void destroyChildWebView();

    void destroyChildWebViewAndReload();

    void goWebViewBack();

    void parseSchemeAndFinish(String url);

    void moveToCartWithUrl(String targetUrl, long delayTime);

    void moveToFindPassword(@NonNull String url);

    void moveToDefaultIntent(@NonNull Intent intent);

    void showErrorDialog();

    void moveToPurchaseDone(final String targetUrl, final String receiverName);

    void moveToPackage(final String pkg);

    /**
     * The two overloads accept either a prepared Intent or a string, and both arguments are
     * non-null.
     */
    void moveToMarket(@NonNull Intent intent);

    void moveToMarket(@NonNull String intent);

    void hidePaymentProgressMessage();

    void showErrorHandlingDialog(String message, boolean messageDisplay, String errorMessage, String errorCode);

    void showRegisteredDialog(@NonNull String title);

    void showResponseBackDialog(final String url);

    void initTitleBar(final String failMessage);

    void clearAndDestroyViews();

    void finish();

    void moveToLoginByUserId(@Nullable String userId);

    /**
     * Takes a string resource id, not the message text itself.
     */
    void showPurchaseCloseDialog(@StringRes int messageId);

    void moveToTel(@NonNull String url);
}
