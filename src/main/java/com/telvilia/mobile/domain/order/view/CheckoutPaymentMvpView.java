/*
 * Contract a checkout payment screen implements on top of MvpView, so the code driving it can
 * update the amount, payment method, card, coupon and timer displays, show toasts, dialogs,
 * notices and payment results, load or post web pages, start a payment, and launch intents or
 * finish. The nullability annotations mark which arguments an implementation must accept as null
 * and which it may rely on being present.
 */
package com.telvilia.mobile.domain.order.view;

import android.content.Intent;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.Map;

public interface CheckoutPaymentMvpView extends MvpView {
    public void showProgress();

    public void hideLoading();
    
    public void showToast(String message);
    
    public void setAmountText(String amountText);
    
    public void setPaymentMethodName(String paymentMethodName);
    
    public void setPaymentEnabled(boolean enabled);
    
    public void setCardNumber(String cardNumber);
    
    public void setCheckedState(String stateName, boolean checked);
    
    public void setCouponText(String couponText);
    
    public void setErrorText(String errorText);
    
    /**
     * Receives the formatted timer text together with the remaining time as a number of seconds.
     */
    public void setTimer(String timerText, long remainingSeconds);
    
    public void showSmsCode(String smsCode);
    
    public void showCoupon(String couponInfo);
    
    public void showCardInstallment(String cardName, String installment, String cardNumber, String availableAmountText, boolean isCheckCard);
    
    public void showGuide(String guideText);
    
    public void showWarning(String warningText);
    
    public void showPaymentError();
    
    public void showRetryView();
    
    public void showPaymentResult(String paymentType, boolean isSuccess, String title, String errorCode);
    
    /**
     * bankInfo is nullable, so an implementation must handle an absent value.
     */
    public void showBankInfo(@Nullable String bankInfo);
    
    public void setPaymentButtonText(@NonNull String buttonText);
    
    /**
     * sessionKey may be null; the other strings carry no nullability annotation.
     */
    public void startPayment(String paymentRequestId, String pgType, String email, String pgUrl, @Nullable String sessionKey, boolean isDebugMode);
    
    public void clearCart();
    
    public void loadWebPage(WebView webView, String url);
    
    /**
     * params is non-null; cancelUrl is not annotated.
     */
    public void postWebRequest(String cancelUrl, @NonNull Map<String, String> params);
    
    public void logEvent(String eventType, String eventCategory, Map<String, String> extraData);

    public void sendEvent(String eventType, String eventCategory, Map<String, String> extraData);
    
    public void showNotice(@NonNull String noticeText);
    
    public void showInfoMessage(@NonNull String infoText);
    
    public void dismissDialog();
    
    public void dismissKeyboard();
    
    public void refreshPaymentMethods();
    
    public void resetPaymentState();
    
    public void showExitConfirm();
    
    public void showSnackbar(@NonNull String message);
    
    public void clearInputs();

    public void showMessage(@NonNull String message);

    public void openUrl(@NonNull String url);

    public boolean handleIntent(@NonNull Intent intent);

    void showAlert(String title, String message);

    void finish();
    
    void showToastRes(@StringRes int messageResId);

    void startActivityNow(@NonNull Intent intent);

    void setTitleBarStyle(@NonNull TitleBarStyle titleBarStyle, int menuItemId);

    void startActivitySafely(@NonNull Intent intent);

    void startSubActivity(@NonNull Intent intent);

    void startLoginActivity(@NonNull Intent intent);

    void launchIntent(@NonNull Intent intent);
}
