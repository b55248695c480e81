/*
 * Shared helpers for the payment screens: finishing with a result, null-to-empty conversion, a
 * persisted device identifier, lenient enum parsing, signed device-user values, request headers
 * and network request factories. getDeviceUuid derives a UUID once and caches it in preferences,
 * so later calls return the same string. createRequestFactory wraps createRequestBuilder, and
 * every factory built this way carries the device-user interceptor and a network error logger,
 * plus an optional progress handler.
 */
package com.telvilia.mobile.domain.rocketpay.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.UiThread;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.Interceptor.NetworkErrorLogger;
import com.telvilia.mobile.common.network.NetworkProgressHandler;
import com.telvilia.mobile.domain.rocketpay.R;
import com.telvilia.mobile.domain.rocketpay.widget.RocketpayDialog;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.device.AppInfoUtil;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.RequestFactory;
import com.telvilia.mobile.network.core.error.HttpNetworkError;
import com.telvilia.mobile.rocketpay.util.CipherUtil;
import com.telvilia.mobile.rocketpay.util.RocketpayPreferenceHelper;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RocketpayUtil {
    /**
     * Sets the result code before finishing so it is delivered with the finished activity; a null
     * activity is ignored.
     */
    public static void finishWithResult(final Activity activity, final int result) {
        if (activity == null) {
            return;
        }
        activity.setResult(result);
        activity.finish();
    }

    public static String nullToEmpty(final String s) {
        return (s == null) ? "" : s;
    }


    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceUuid(final Context context) {
        if (context == null) {
            return "";
        }
        final RocketpayPreferenceHelper prefHelper = RocketpayPreferenceHelper.getInstance(context);
        UUID uuid = null;
        final String savedUUID = prefHelper.getDeviceUuid();
        if (StringUtil.isEmpty(savedUUID)) {
            String androidId = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);

            try {
                if (!"9774d56d682e549c".equals(androidId)) {
                    uuid = UUID.nameUUIDFromBytes(androidId.getBytes("utf-8"));

                } else {
                    String deviceId = null;
                    // Reading the device id can throw SecurityException without phone permission.
                    // The exception is swallowed, so deviceId stays null and a random UUID is
                    // used.
                    try {
                        final TelephonyManager mTelephonyMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                        if (mTelephonyMgr != null) {
                            deviceId = mTelephonyMgr.getDeviceId();
                        }
                    }catch (SecurityException e) {
                        // 권한 없음.
                    }
                    uuid = deviceId != null ? UUID.nameUUIDFromBytes(deviceId.getBytes("utf-8")) : UUID.randomUUID();
                }

            } catch (UnsupportedEncodingException e) {
                // UTF-8 support is required on the Java platform, so this only converts the
                // checked exception into an unchecked one.
                throw new RuntimeException(e);
            }

            // Persisting the value makes the random fallback stable; without it each call would
            // produce a new random UUID.
            prefHelper.setDeviceUuid(uuid.toString());

        } else {
            // UUID.fromString throws IllegalArgumentException if the stored text is not a valid
            // UUID string.
            uuid = UUID.fromString(savedUUID);
        }

        return uuid.toString();
    }

    /**
     * Maps a string to the enum constant with exactly that name and returns null for null or
     * unknown input instead of throwing. Matching is case-sensitive: "POST" gives HttpMethod.POST
     * while "post" gives null.
     */
    public static <E extends Enum<E>> E parseEnum(final Class<E> enumType, final String value) {
        if (value == null) {
            return null;
        }

        try {
            return Enum.valueOf(enumType, value);

        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Produces "user|uuid|cipher", where the cipher part is CipherUtil's encryption of all three
     * arguments; for inputs 12, ab and 34 the result starts with "12|ab|". Any of the listed
     * crypto exceptions is logged and an empty string is returned.
     */
    public static String buildSignedValue(final String originDeviceUserNumber, final String originDeviceUUID, final String deviceUserNumber) {
        String signedDeviceUserKey = "";
        try {
            signedDeviceUserKey = originDeviceUserNumber + "|" + originDeviceUUID + "|" + CipherUtil.encrypt(originDeviceUserNumber, originDeviceUUID, deviceUserNumber);

        } catch (NoSuchPaddingException | NoSuchAlgorithmException | InvalidKeySpecException | BadPaddingException | IllegalBlockSizeException | InvalidKeyException e) {
            L.logException(RocketpayUtil.class.getSimpleName(), e);
        }
        return signedDeviceUserKey;
    }

    /**
     * Returns a new single-entry map whose header value is built from the header manager's current
     * data. Callers pass it to HttpRequestVO.setHeaders.
     */
    public static Map<String, String> getRocketpayHeaders(final Context context) {
        final Map<String, String> headerMap = new HashMap<>();
        headerMap.put("rocketpay-app", RocketpayHeaderManager.buildHeaderValue(context, RocketpayHeaderManager.getInstance().getHeaderData()));
        return headerMap;
    }

    static String getAppInfo(final Context context) {
        return AppInfoUtil.getAppInfo(context);
    }

    /**
     * Shows the same generic network error dialog regardless of the error's contents, and does
     * nothing if either argument is null. It must run on the UI thread because it opens a dialog.
     */
    @UiThread
    public static void showNetworkError(final Activity activity, final HttpNetworkError error) {
        if (activity == null || error == null) {
            return;
        }
        RocketpayDialog.showOkDialog(activity, R.string.rocketpay_occur_network_error);
    }

    public static void requestFocusOnView(final View view) {
        if (view == null)
            return;

        ViewParent viewParent = view.getParent();
        // Asks the parent to give focus to this view; scrolling containers can respond by bringing
        // the view into sight.
        viewParent.requestChildFocus(view, view);
    }

    /**
     * Interceptors are added in order: the device-user interceptor, then the error logger bound to
     * this request, then optionally a progress handler for the given activity.
     */
    public static RequestFactory.Builder createRequestBuilder(final Activity context, final HttpRequestVO requestVO, boolean isShowProgress) {
        final RequestFactory.Builder requestFactoryBuilder = new RequestFactory.Builder();
        requestFactoryBuilder
                .addInterceptor(ModuleManager.get(CommonModule.DEVICE_USER).getRequestInterceptor())
                .addInterceptor(new NetworkErrorLogger(requestVO));
        if (isShowProgress) {
            requestFactoryBuilder.addInterceptor(new NetworkProgressHandler<>(context, "", true, true));
        }

        return requestFactoryBuilder;
    }

    /**
     * Shortcut for callers that need no further builder changes before building.
     */
    public static RequestFactory createRequestFactory(final Activity activity, final HttpRequestVO requestVO, boolean isShowProgress) {
       return createRequestBuilder(activity, requestVO, isShowProgress).build();
    }
}
