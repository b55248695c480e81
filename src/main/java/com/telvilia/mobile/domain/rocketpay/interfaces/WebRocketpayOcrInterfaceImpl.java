/*
 * Bridges a web page's card-scan requests to the native OCR screen and returns the result to a
 * JavaScript callback. The page can ask isOcrDeviceAvailable for a yes/no answer. It can also call
 * startOCRToGetCardInfo with a JSON request. parseRequest clears and refills the per-request
 * fields: callback name, titles, keypad mappings and log parameters. The code then either launches
 * the scanner or replies at once with a denied result. sendOcrResult, also used by notifyDenied,
 * packs plain and keypad-mapped card values into JSON, Base64-encodes it and calls the callback
 * name stored by the last parsed request.
 */
package com.telvilia.mobile.domain.rocketpay.interfaces;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.domain.rocketpay.R;
import com.telvilia.mobile.domain.rocketpay.common.WebRocketpayOcrInterface;
import com.telvilia.mobile.domain.rocketpay.handler.RocketpayIntentHandler;
import com.telvilia.mobile.domain.rocketpay.ocr.OcrPermAskBoolean;
import com.telvilia.mobile.domain.rocketpay.vo.data.RocketpayOcrTracking;
import com.telvilia.mobile.domain.rocketpay.widget.RocketpayDialog;
import com.telvilia.mobile.domain.webview.common.WebViewJavaScriptLogger;
import com.telvilia.mobile.domain.webview.common.webviewjs.rocketpay.RocketpayJavascript;
import com.telvilia.mobile.domain.webview.common.webviewjs.rocketpay.RocketpayJavascriptParam;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.permission.PermissionUtil;
import com.telvilia.mobile.foundation.util.version.VersionUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebRocketpayOcrInterfaceImpl implements WebRocketpayOcrInterface {
    /**
     * Context, WebView and Fragment are held weakly so the page's bridge does not keep them alive;
     * each read is null-checked before use.
     */
    private final WeakReference<Context> contextRef;
    private final WeakReference<WebView> webViewRef;
    /**
     * Null when built without a fragment, which means an activity host; when set but already
     * cleared, startOCRToGetCardInfo does nothing at all.
     */
    @Nullable
    private final WeakReference<Fragment> fragmentRef;

    /**
     * Maps a mapping-list name from keypadMappingInfo to a list of tokens indexed by digit value;
     * filled by parseKeypadMapping.
     */
    private HashMap<String, ArrayList<String>> keypadMapping = new HashMap<>(3);
    /**
     * Raw logParamMap values; isRocketPayMember and isPaying are cast to String from here when the
     * scanner is launched.
     */
    private HashMap<String, Object> logParams = new HashMap<>(3);
    private boolean autoLaunch = true;

    /**
     * Name of the JavaScript function sendOcrResult calls; required by parseRequest, so it is set
     * whenever a request parses.
     */
    private String callbackName;
    private String title;
    private String guideMessage;
    private RocketpayOcrTracking tracking;
    private String[] otherPayButtonTitles;

    public WebRocketpayOcrInterfaceImpl(Context context, WebView webView) {
        contextRef = new WeakReference<>(context);
        webViewRef = new WeakReference<>(webView);
        fragmentRef = null;
    }

    public WebRocketpayOcrInterfaceImpl(Context context, WebView webView, Fragment fragment) {
        contextRef = new WeakReference<>(context);
        webViewRef = new WeakReference<>(webView);
        fragmentRef = new WeakReference<>(fragment);
    }

    @JavascriptInterface
    @Override
    public void isOcrDeviceAvailable(String callback) {
        WebViewJavaScriptLogger.log();
        final WebView webView = webViewRef.get();
        if (webView == null) return;

        // True only when the first supported ABI is 32- or 64-bit ARM and VersionUtils accepts the
        // OS version; an x86_64 device gets false.
        boolean available = isArmAbi(getPrimaryAbi()) && isAndroidVersionSupported();
        RocketpayJavascript.callFunction(webView, callback, RocketpayJavascriptParam.fromBoolean(available));
    }

    @JavascriptInterface
    @Override
    public void startOCRToGetCardInfo(String request) {
        WebViewJavaScriptLogger.log();

        // fragment가 없는 경우는 무조건 진행 (activity)
        if (fragmentRef != null && fragmentRef.get() == null) {
            // A fragment-hosted bridge whose fragment is gone sends nothing back, not even an
            // error.
            return;
        }

        // parseRequest resets state first, so after a failure only the error dialog appears and no
        // callback name is left for a reply.
        if (!parseRequest(request)) {
            showErrorDialog(R.string.rocketpay_ocr_js_error);
            return;
        }

        // Launches when needsPermissionRequest is true or launchMode was not AUTO, otherwise
        // replies "denied". Example: AUTO mode, camera not granted, no rationale due and the ask
        // flag already set give false || false, so the page gets cameraAuth "denied".
        if (needsPermissionRequest() || isNotAutoLaunch()) {
            launchCardScan();
        } else {
            notifyDenied();
        }
    }

    private void launchCardScan() {
        Fragment fragmentForStart = null;
        if (fragmentRef != null) {
            fragmentForStart = fragmentRef.get();
        }
        Context context = contextRef.get();
        // A live fragment takes precedence over the context as the object handed to startOcr; with
        // neither, nothing starts.
        Object context2 = fragmentForStart != null ? fragmentForStart : context;
        if (context2 == null) {
            return;
        }
        // Both log values must be Strings or absent, since they are cast directly and this call is
        // outside parseRequest's try.
        RocketpayIntentHandler.startOcr(context2, 102, (String) logParams.get("isRocketPayMember")
                , (String)logParams.get("isPaying"), title, guideMessage, otherPayButtonTitles, tracking);
    }

    /**
     * Clears per-request state except guideMessage and autoLaunch, which keep the last request's
     * values when a new request omits them; the maps are replaced, not cleared.
     */
    private void resetState() {
        callbackName = null;
        title = null;
        keypadMapping = new HashMap<>(3);
        logParams = new HashMap<>(3);
        tracking = null;
        otherPayButtonTitles = null;
    }

    private String getPrimaryAbi() {
        // SUPPORTED_ABIS is ordered by preference, so index 0 is the device's preferred ABI.
        return Build.SUPPORTED_ABIS[0];
    }

    /**
     * Three arrays in fixed order (third number group, fourth group, expiry), each digit swapped
     * for its keypad token. With no mapping, every array is four empty strings, as notifyDenied's
     * null inputs also yield.
     */
    private JSONArray buildHashedValueList(String cardNum3, String cardNum4, String expDate) {
        JSONArray array = new JSONArray();
        if (keypadMapping == null || keypadMapping.isEmpty()) {
            array.put(new JSONArray(Arrays.asList("", "", "", "")));
            array.put(new JSONArray(Arrays.asList("", "", "", "")));
            array.put(new JSONArray(Arrays.asList("", "", "", "")));
        } else {
            array.put(mapDigitsToJson(cardNum3, keypadMapping.get("thirdCardNumberMappingList")));
            array.put(mapDigitsToJson(cardNum4, keypadMapping.get("fourthCardNumberMappingList")));
            array.put(mapDigitsToJson(expDate, keypadMapping.get("expirationDateMappingList")));
        }
        return array;
    }

    /**
     * Each character's digit value indexes mapping, so "3041" yields mapping[3], mapping[0],
     * mapping[4], mapping[1]; characters must be '0' to '9' within the list's size. Empty digits
     * or an empty mapping give four empty strings.
     */
    private JSONArray mapDigitsToJson(String digits, ArrayList<String> mapping) {
        if (TextUtils.isEmpty(digits) || !CollectionUtil.isNotEmpty(mapping)) {
            return new JSONArray(Arrays.asList("", "", "", ""));
        }

        char[] chars = digits.toCharArray();
        String[] mapped = new String[chars.length];
        for (int i = 0; i < chars.length; i++) {
            mapped[i] = mapping.get(chars[i] - '0');
        }
        return new JSONArray(Arrays.asList(mapped));
    }

    /**
     * Always five entries, the four number groups then expiry, with null turned into "" so the
     * JSON holds no nulls.
     */
    private JSONArray buildOriginalValueList(String cardNum1, String cardNum2, String cardNum3, String cardNum4, String expDate) {
        final String[] values = new String[5];
        values[0] = cardNum1;
        values[1] = cardNum2;
        values[2] = cardNum3;
        values[3] = cardNum4;
        values[4] = expDate;

        for (int i = 0; i < values.length; i++) {
            if (values[i] == null) {
                values[i] = "";
            }
        }
        return new JSONArray(Arrays.asList(values));
    }

    /**
     * True when launching may go ahead: camera and storage permissions already granted, a
     * rationale is due, or the OCR prompt is not yet recorded as asked. False when the WebView is
     * gone or neither fragment nor context is left; rationale is asked of the fragment if present,
     * else of the activity behind the context.
     */
    private boolean needsPermissionRequest() {
        WebViewJavaScriptLogger.log();
        final WebView webView = webViewRef.get();
        if (webView == null) return false;

        Fragment fragment = null;
        if (fragmentRef != null) fragment = fragmentRef.get();
        Context context = contextRef.get();
        if ((fragment != null ? fragment : context) == null) return false;

        boolean granted = PermissionUtil.hasPermissions(webView.getContext(),
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean hasRationale = (fragment != null)
                ? PermissionUtil.shouldShowRationaleForFragment(fragment, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                : PermissionUtil.shouldShowRationaleForActivity(ActivityUtil.getActivity(context), Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean ocrPermAlreadyAsked = OcrPermAskBoolean.getInstance().get();
        return granted || hasRationale || !ocrPermAlreadyAsked;
    }

    private boolean isArmAbi(String primaryAbi) {
        return "armeabi-v7a".equalsIgnoreCase(primaryAbi) ||
                "arm64-v8a".equalsIgnoreCase(primaryAbi);
    }

    private boolean isAndroidVersionSupported() {
        return VersionUtils.isSupportedVersion();
    }

    private boolean isNotAutoLaunch() {
        return !autoLaunch;
    }

    /**
     * Copies every key as a list of strings; a non-array value or a non-string element throws,
     * which parseRequest turns into a failed parse.
     */
    private void parseKeypadMapping(JSONObject mappings, HashMap<String, ArrayList<String>> mapping) throws JSONException {
        Iterator<String> iterator = mappings.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            JSONArray array = mappings.getJSONArray(key);

            ArrayList<String> mappingList = new ArrayList<>(4);
            int mappingLength = array.length();
            for (int i = 0; i < mappingLength; i++) {
                mappingList.add((String) array.get(i));
            }
            mapping.put(key, mappingList);
        }
    }

    /**
     * Values keep their JSON types; tracking is built from the filled map, so it must come after
     * the loop.
     */
    private void parseLogParams(JSONObject jsonLogParams, HashMap<String, Object> logParams) throws JSONException {
        Iterator<String> iterator = jsonLogParams.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            logParams.put(key, jsonLogParams.get(key));
        }
        tracking = RocketpayOcrTracking.parse(logParams);
    }

    /**
     * Returns false on any exception, including a missing callbackName, keypadMappingInfo or
     * logParamMap, whose getters throw; title, guideMessage, otherPayButtonTitles and launchMode
     * are optional. Fields set before the failing step stay set.
     */
    private boolean parseRequest(final String request) {
        try {
            resetState();
            final JSONObject root = new JSONObject(request);
            callbackName = root.getString("callbackName");

            if (root.has("title")) {
                title = root.getString("title");
            }

            if (root.has("guideMessage")) {
                guideMessage = root.getString("guideMessage");
            }

            if (root.has("otherPayButtonTitles")) {
                final JSONArray array = root.getJSONArray("otherPayButtonTitles");
                otherPayButtonTitles = new String[array.length()];
                for (int i = 0; i < array.length(); i++) {
                    otherPayButtonTitles[i] = array.getString(i);
                }
            }

            JSONObject mappings = root.getJSONObject("keypadMappingInfo");
            JSONObject jsonLogParams = root.getJSONObject("logParamMap");
            parseKeypadMapping(mappings, keypadMapping);
            parseLogParams(jsonLogParams, logParams);

            if (root.has("launchMode")) {
                // Any other launchMode value turns auto launch off, so "manual" makes
                // startOCRToGetCardInfo launch regardless of permission state.
                autoLaunch = "AUTO".equalsIgnoreCase(
                        root.getString("launchMode"));
            }
        } catch (Exception ignored) {
            return false;
        }

        return true;
    }

    private void notifyDenied() {
        // Replies with useCamera false, empty value lists and an empty clicked-button string to
        // the stored callback.
        sendOcrResult("denied"
                , false, null, null, null, null, null, "");
    }

    private void showErrorDialog(@StringRes int messageId) {
        Context context = contextRef.get();
        if (context == null) return;

        Dialog dialog = RocketpayDialog.createOkDialog(
                context, context.getString(messageId), null);
        // Non-cancelable, so back press or an outside tap cannot dismiss it.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void sendOcrResult(String cameraAuth, boolean useCamera
            , String cardNum1, String cardNum2, String cardNum3, String cardNum4, String expDate, String clickedOtherPayButton) {
        final WebView webView = webViewRef.get();
        if (webView == null) return;

        // The JSON holds cameraAuth, useCamera, originalValueList (five strings), hashedValueList
        // (three arrays) and clickedOtherPayButton. It goes to the page Base64-encoded from
        // platform-default-charset bytes; the DEFAULT flag wraps the output with newlines.
        final JSONObject rawResultJson = new JSONObject();
        try {
            rawResultJson.put("cameraAuth", cameraAuth);
            rawResultJson.put("useCamera", useCamera);
            rawResultJson.put("originalValueList"
                    , buildOriginalValueList(cardNum1, cardNum2, cardNum3, cardNum4, expDate));
            rawResultJson.put("hashedValueList"
                    , buildHashedValueList(cardNum3, cardNum4, expDate));
            rawResultJson.put("clickedOtherPayButton", clickedOtherPayButton);
            RocketpayJavascript.callFunction(webView, callbackName, RocketpayJavascriptParam.fromString(Base64.encodeToString(rawResultJson.toString().getBytes(), Base64.DEFAULT)));
        } catch (JSONException ignored) {
            // On a JSONException the page gets no callback, only this dialog.
            showErrorDialog(R.string.rocketpay_ocr_validation_error);
        }
    }
}
