/*
 * Bridges a WebView page to native OCR: page JavaScript can ask whether OCR can run on this device
 * and start card or ID scans, and native code sends results or close data back to named JavaScript
 * callbacks. The view, context and optional fragment are all held weakly, so every entry point
 * looks them up again and stops quietly, or shows an error dialog, once they are gone. Scan
 * requests arrive as JSON and are parsed with Gson. They are then handed to the fragment if it can
 * launch that scan, otherwise to the context, otherwise an error dialog is shown. Card and ID
 * results are turned into secured strings and cleared before they are sent to the page.
 */
package com.telvilia.mobile.payment.external.webview.jsinterfaces.ocr;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.payment.R;
import com.telvilia.mobile.payment.common.CardOcrLaunchInterface;
import com.telvilia.mobile.payment.common.IdOcrLaunchInterface;
import com.telvilia.mobile.payment.common.WebRocketpayOcrInterface;
import com.telvilia.mobile.payment.external.webview.jsinterfaces.fingerprint.rocketpay.RocketpayJavascript;
import com.telvilia.mobile.payment.external.webview.jsinterfaces.fingerprint.rocketpay.RocketpayJavascriptParam;
import com.telvilia.mobile.payment.internal.util.VersionUtils;
import com.telvilia.mobile.payment.internal.utils.WebViewJavaScriptLogger;
import com.telvilia.mobile.payment.internal.widget.RocketpayDialog;
import com.telvilia.mobile.payment.vo.data.RocketPayCardOcrParams;
import com.telvilia.mobile.payment.vo.data.RocketPayCardOcrResult;
import com.telvilia.mobile.payment.vo.data.RocketPayIdOcrModel;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.ref.WeakReference;

public class WebRocketpayOcrInterfaceImpl implements WebRocketpayOcrInterface {

    /**
     * WebView that receives every callback; each method returns without action once it has been
     * collected.
     */
    @NonNull
    private final WeakReference viewRef;

    /**
     * Used both to reach the launch interfaces and to show error dialogs, which need an Activity.
     */
    @NonNull
    private final WeakReference contextRef;

    /**
     * Null when the two-argument constructor is used. When set, the fragment gets the first chance
     * to launch a scan, ahead of the context.
     */
    @Nullable
    private final WeakReference fragmentRef;

    /**
     * Without a fragment, scans can only be launched by the context itself.
     */
    public WebRocketpayOcrInterfaceImpl(@NonNull final Context context, @NonNull final WebView view) {
        contextRef = new WeakReference(context);
        viewRef = new WeakReference(view);
        fragmentRef = null;
    }

    /**
     * The fragment is wrapped even when it is null. fragmentRef is then non-null while its get()
     * returns null, and startOCRToGetCardInfo treats that as a fragment that is gone.
     */
    public WebRocketpayOcrInterfaceImpl(@NonNull final Context context, @NonNull final WebView view, @Nullable final Fragment fragment) {
        contextRef = new WeakReference(context);
        viewRef = new WeakReference(view);
        fragmentRef = new WeakReference(fragment);
    }

    /**
     * Takes the first entry of the device's supported ABI list, which Android orders from most
     * preferred.
     */
    private String getPrimaryAbi() {
        return Build.SUPPORTED_ABIS[0];
    }

    /**
     * Only the 32-bit and 64-bit ARM ABIs count, compared without regard to case. On a device
     * whose first ABI is "x86_64" this returns false, so OCR is reported unavailable whatever
     * VersionUtils says.
     */
    private boolean isArmAbi(final String primaryAbi) {
        return "armeabi-v7a".equalsIgnoreCase(primaryAbi)
                || "arm64-v8a".equalsIgnoreCase(primaryAbi);
    }

    private boolean isOcrSupported() {
        return VersionUtils.isSupported();
    }

    /**
     * Serializes the close data to JSON and passes it to the callback as a single string argument.
     * If Gson throws, an error dialog is shown and the page gets no call.
     */
    private void sendCloseData(final String callback, final RocketPayIdOcrModel.CloseData data) {
        String jsonData;
        try {
            jsonData = new Gson().toJson(data, RocketPayIdOcrModel.CloseData.class);
        } catch (JsonSyntaxException e) {
            showErrorDialog(R.string.rocketpay_ocr_js_error);
            return;
        }

        final WebView view = (WebView) viewRef.get();
        RocketpayJavascript.callJavascript(view, callback, RocketpayJavascriptParam.ofString(jsonData));
    }

    /**
     * Does nothing unless the stored context is still alive and is an Activity. Nothing is shown
     * if the dialog factory returns null. The dialog is made non-cancelable, so the user has to
     * act on it instead of backing out.
     */
    private void showErrorDialog(@StringRes final int message) {
        Context context = (Context) contextRef.get();
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;

        final Dialog dialog = RocketpayDialog.createIdentifyDialog(activity, activity.getString(message), null);
        if (dialog == null) {
            return;
        }
        dialog.setCancelable(false);
        TouchHookDispatcher.showDialog(dialog);
    }

    /**
     * Answers the page with one boolean. It is true only when the primary ABI is ARM and
     * VersionUtils reports support; with ABI "arm64-v8a" and support false, the page receives
     * false.
     */
    @JavascriptInterface
    @Override
    public void isOcrDeviceAvailable(@Nullable final String callback) {
        WebViewJavaScriptLogger.log();
        final WebView view = (WebView) viewRef.get();
        if (view == null) {
            return;
        }

        final String primaryAbi = getPrimaryAbi();
        final boolean available = isArmAbi(primaryAbi) && isOcrSupported();

        RocketpayJavascript.callJavascript(view, callback, RocketpayJavascriptParam.ofBoolean(available));
    }

    /**
     * Not exposed to JavaScript, so it is called from native code when the OCR screen closes. With
     * close data, the page callback receives it as JSON; without it, the callback is invoked with
     * no argument.
     */
    @Override
    public void navigateBack(@NonNull final String callback, @Nullable RocketPayIdOcrModel.CloseData closeData) {
        WebViewJavaScriptLogger.log();
        final WebView view = (WebView) viewRef.get();
        if (view == null) {
            return;
        }

        if (closeData != null) {
            sendCloseData(callback, closeData);
        } else {
            RocketpayJavascript.callJavascript(view, callback);
        }
    }

    /**
     * Order matters here. The result is turned into its secured string before clearSensitiveData
     * runs, and only that string is sent, so the cleared object is never read again.
     */
    @Override
    public void sendCardDataToWebView(@NonNull final String callback, @NonNull RocketPayCardOcrResult result) {
        final WebView view = (WebView) viewRef.get();
        if (view == null) {
            return;
        }
        String cardData = null;
        cardData = result.toSecuredString();
        result.clearSensitiveData();
        RocketpayJavascript.callJavascript(view, callback, RocketpayJavascriptParam.ofString(cardData));
    }

    /**
     * Same serialize-then-clear order as for card data, applied to ID data.
     */
    @Override
    public void sendSecureIdDataToWebview(@NonNull final String callback,
                                          @NonNull final RocketPayIdOcrModel.SecureIdData secureIdData) {
        WebViewJavaScriptLogger.log();
        final WebView view = (WebView) viewRef.get();
        if (view == null) {
            return;
        }

        final String secureIdDataString = secureIdData.toSecuredString();
        secureIdData.clearSensitiveData();
        RocketpayJavascript.callJavascript(view, callback, RocketpayJavascriptParam.ofString(secureIdDataString));
    }

    /**
     * Exposed to JavaScript. If a fragment was supplied and has since been collected, it returns
     * at once without parsing and without showing any error. Malformed JSON shows the error
     * dialog.
     */
    @JavascriptInterface
    @Override
    public void startOCRToGetCardInfo(@Nullable final String params) {
        WebViewJavaScriptLogger.log();
        if (fragmentRef != null) {
            final Fragment fragment = (Fragment) fragmentRef.get();
            if (fragment == null) {
                return;
            }
        }

        RocketPayCardOcrParams cardOcrParams;
        try {
            cardOcrParams = new Gson().fromJson(params, RocketPayCardOcrParams.class);
        } catch (JsonSyntaxException e) {
            showErrorDialog(R.string.rocketpay_ocr_js_error);
            return;
        }
        // Dispatch order: fragment first, then context, then the error dialog when neither can
        // launch card OCR.
        if (fragmentRef != null) {
            final Fragment fragment = (Fragment) fragmentRef.get();
            if (fragment instanceof CardOcrLaunchInterface) {
                ((CardOcrLaunchInterface) fragment).launchCardOcr(cardOcrParams);
                return;
            }
        }

        final Context context = (Context) contextRef.get();
        if (context instanceof CardOcrLaunchInterface) {
            ((CardOcrLaunchInterface) context).launchCardOcr(cardOcrParams);
            return;
        }

        showErrorDialog(R.string.rocketpay_ocr_js_error);
    }

    /**
     * Exposed to JavaScript. Unlike the card path, there is no early return for a collected
     * fragment: parsing still happens, and a missing fragment simply falls through to the context
     * check.
     */
    @JavascriptInterface
    @Override
    public void startOCRToGetIdInfo(@Nullable final String params) {
        WebViewJavaScriptLogger.log();
        RocketPayIdOcrModel idOcrParams;
        try {
            idOcrParams = new Gson().fromJson(params, RocketPayIdOcrModel.class);
        } catch (JsonSyntaxException e) {
            showErrorDialog(R.string.rocketpay_ocr_js_error);
            return;
        }

        // Same precedence as for cards: a fragment that implements IdOcrLaunchInterface wins over
        // the context.
        if (fragmentRef != null) {
            final Fragment fragment = (Fragment) fragmentRef.get();
            if (fragment instanceof IdOcrLaunchInterface) {
                ((IdOcrLaunchInterface) fragment).launchIdOcr(idOcrParams);
                return;
            }
        }

        final Context context = (Context) contextRef.get();
        if (context instanceof IdOcrLaunchInterface) {
            ((IdOcrLaunchInterface) context).launchIdOcr(idOcrParams);
            return;
        }
        // Reached when neither the fragment nor the context can launch ID OCR, including the case
        // where both references have been cleared.
        showErrorDialog(R.string.rocketpay_ocr_js_error);
    }
}
