/*
 * Lists what callers can ask of a web view fragment: loading and reloading URLs, running
 * JavaScript, and moving to login, market or purchase screens. It also covers picking a picture or
 * running the camera, showing dialogs, snackbars and bottom sheets, and reporting page-load events
 * and errors. The interface folds in the title, GNB and progress-bar contracts, so one implementer
 * answers for all of them.
 */
package com.telvilia.mobile.domain.webview.common.view;

import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.rds.RdsPopupDialogVO;
import com.telvilia.mobile.platform.member.biometric.presentation.view.model.ErrorUiModel;
import com.telvilia.mobile.platform.member.service.dto.LoginParam;

/**
 * Implementers must also satisfy MvpView, which comes in through WebViewTitleInterface.
 */
public interface WebViewFragmentView extends WebViewTitleInterface, WebViewGnbInterface, WebViewProgressBarInterface {
    void buildLivechatAttachImageUri(String imgPath);

    void changeAutoEasyLoginAccount();

    void destroyChildWebView();

    void displayCloseButton();

    /**
     * Takes a function name plus zero or more string arguments, and both are annotated non-null.
     * For no arguments, call it with the name alone instead of passing null.
     */
    void executeJs(@NonNull String functionName, @NonNull String... params);

    void exit();

    String getImageData();

    void goDirectUrl(String url, String type);

    void handleSdpScheme(Uri uri);

    void hideCloseButton();

    void hideTitleBar();

    boolean isLoginStatusChanged();

    void loadLoginActivity(String url, boolean isEasyLogin, String easyLoginCjPrefix);

    void loadWebViewUrl(String url);

    void makeGenericDialog(String message);

    void makeRegisteredFailDialog(String message);

    void moveToLogin(@NonNull LoginParam loginParam);

    void moveToMarket(Uri uri);

    void moveToMyCoupang(String url);

    void moveToMyCoupangNoHistory(String url);

    void moveToPurchaseWebView(String url);

    void moveToRegisterPasskey();

    void onBack();

    void onJoinUsSuccess(String url);

    void onWebViewPageFinished(WebView webView, String url, boolean isCurrentPage);

    /**
     * HTTP errors and main-frame errors arrive through separate methods, carrying the matching
     * WebView callback types WebResourceResponse and WebResourceError.
     */
    void onWebViewReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse jsErrorResponse);

    void onWebViewReceivedMainFrameError(WebView webView, WebResourceRequest request, WebResourceError errorResponse);

    void parseUrl(String url);

    /**
     * loggingVO may be null, as its annotation states, so implementations must handle a missing
     * logging object.
     */
    void processContribution(@Nullable LoggingVO loggingVO);

    void reloadWebView();

    void requestChoosePicture();

    void requestRunCamera();

    void setCallJavascriptFuncWhenAppEventFired(boolean isFired);

    void setMoveBackpageWhenBackArrowPressed();

    void setResult(int resultCode);

    void setResultAndExit(int resultCode);

    void setUrls(String originUrl, String wrapUrl);

    void showBiometricRegistrationErrorPopup(@NonNull ErrorUiModel errorUiModel);

    void showDeviceCredentialConfirmPopup();

    void showFailedUploadToast();

    void showOverseasLoginRestrictionBottomSheet(@NonNull String rlink);

    void showPopupDialog(@NonNull RdsPopupDialogVO rdsPopupDialogVO);

    /**
     * snackbarVO is nullable, so implementations need a path for a null value.
     */
    void showSnackBar(@Nullable SnackbarVO snackbarVO);

    void showTitleBar();
}
