/*
 * Declares every UI operation that the checkout purchase screen's view exposes to its MVP
 * counterpart. These include redirects and page loads, dialogs, toasts and snackbars, title-bar
 * and progress state, intent launching, analytics logging, and closing the screen. The interface
 * carries no state, so the order in which these calls arrive is set entirely by the implementing
 * view and its caller. Only some parameters are annotated: @NonNull ones must be supplied, and
 * @Nullable ones may be null.
 */
package com.telvilia.mobile.domain.checkout.view;

import android.content.Intent;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.Map;

public interface PurchaseActivityMvpView extends MvpView {
    void onRedirect(@NonNull String url);

    void showOptionDialog(String message, boolean cancelable, String positiveButton, String negativeButton);

    void showSnackBar(String message);

    void showAlert(String message);

    void showErrorMessage(@NonNull String message);

    void showWarning(@NonNull String message);

    void showToast(String text);

    void startLoginIntent(@NonNull Intent intent);

    void startIntent(@NonNull Intent intent);

    /**
     * The message may be null, so implementations must cope with having nothing to show.
     */
    void showTip(@Nullable String message);

    void showConfirm(String message);

    void openScheme(@NonNull String schemeUrl);

    void showStringResToast(@StringRes int stringRes);

    void reloadPage();

    void finishWithResult();

    /**
     * Returns a boolean answer for the given intent, unlike the start methods, which launch
     * intents without reporting back.
     */
    boolean isIntentHandled(@NonNull Intent intent);

    void startActivityWithIntent(@NonNull Intent intent);

    void navigateTo(String url);

    void setSubtitle(String text);

    void setScreenTitle(String text);

    void showEmptyPage();

    void setProgressVisible(boolean visible);

    void dismissDialog();

    void openUrl(String url);

    void startIntentForResult(@NonNull Intent intent);

    /**
     * Takes both a style and a string resource id for the title, so the style and the title text
     * are applied in one call.
     */
    void setTitleBarStyle(@NonNull TitleBarStyle titleBarStyle, int screenTitleResId);

    /**
     * The caller supplies the WebView to load into, rather than the view choosing its own.
     */
    void loadWebPage(WebView webView, String url);

    /**
     * The delay is given in milliseconds, together with the message tied to that timeout.
     */
    void scheduleTimeout(String message, long millis);

    void clearCart();

    void logEventWithParams(String eventCategory, @NonNull Map<String, String> eventParams);

    void refreshOrder();

    void showPurchaseComplete();

    void openPopup(String url, String openerName, Map<String, String> postParams);

    /**
     * Only the promotion landing value may be null; the boolean says whether a product-order
     * button is shown on the result screen.
     */
    void openPaymentResult(String parentNavigationId, String currentEndpoint, String orderNumber, String errorMessage, @Nullable String cardPromotionTrueRocketLP, boolean isProductOrderButtonShown);

    void setDeepLink(@NonNull String deepLinkScheme);

    void showMessage(String message);

    void showNotice(String message);

    void showLinkDialog(String msg1, String msg2);

    void openBrowser(@NonNull String url);

    void openWebPage(String open, String naviId, String className, String url, boolean isExternal);

    void showEmptyView();

    void setButtonEnabled(String name, boolean enabled);

    void openPopupWithParams(String url, String userAgent, Map<String, String> postData);

    boolean canHandleIntent(Intent intent);

    void showRetry();

    void hideLoading();

    void finish();
}
