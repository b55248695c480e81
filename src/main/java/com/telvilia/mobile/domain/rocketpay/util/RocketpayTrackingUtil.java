/*
 * Reports payment-flow events for monitoring along two paths. Message and resource tracking copy
 * any caller options into a fresh map and add the paying flag and the checkout id from the action
 * data's extra data. They then hand the text to the common module's referrer store; the resource
 * variants first resolve a string resource through the activity. Failure checks instead POST a URL
 * and an alert message to a logging endpoint, and SSL errors go through that same path. All
 * members are static and hold no state besides one constant prefix.
 */
package com.telvilia.mobile.domain.rocketpay.util;

import android.app.Activity;
import android.net.http.SslError;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.rocketpay.action.RocketpayActionData;
import com.telvilia.mobile.domain.rocketpay.data.RocketpayActionExtraData;
import com.telvilia.mobile.domain.rocketpay.url.RocketpayUrl;
import com.telvilia.mobile.domain.rocketpay.vo.request.RocketpayLoggingForFailureCheckReqVo;
import com.telvilia.mobile.domain.rocketpay.vo.response.RocketpayLoggingForFailureCheckResVo;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.HttpMethod;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;

import java.util.HashMap;
import java.util.Map;

public class RocketpayTrackingUtil {

    private static final String SSL_ERROR_MESSAGE = "webview ssl primary error: ";

    /**
     * 트래킹을 담당
     *
     * SSL 에러 발생시, 모니터링을 위한 method
     *
     * @param activity : {@link Activity}
     * @param error : {@link SslError}
     */
    public static void reportSslError(final Activity activity, final SslError error) {
        // The alert text is the prefix followed by the numeric primary error, for example the
        // prefix plus 3 for an error code of 3. The page URL from the error is sent as the failing
        // URL.
        logFailureCheck(activity, error.getUrl(), SSL_ERROR_MESSAGE + error.getPrimaryError());
    }


    /**
     * Adds the checkout id only when the action data and its extra data exist and the id is not
     * empty. Otherwise the map is left unchanged, so no empty id entry is tracked.
     */
    private static void addCheckoutId(final Map<TrackingKey, String> map, @Nullable final RocketpayActionData rocketpayActionData) {
        if (rocketpayActionData != null && rocketpayActionData.extraData != null) {
            final String checkoutId = rocketpayActionData.extraData.getCheckoutId();
            if (!StringUtil.isEmpty(checkoutId)) {
                map.put(TrackingKey.ROCKETPAY_CHECKOUT_ID, checkoutId);
            }
        }
    }

    /**
     * Returns the extra data's paying value, or an empty string when the action data, its extra
     * data or the value is null, so the map entry is never null.
     */
    private static String getPayingInfo(final RocketpayActionData rocketpayActionData) {
        String payingValue = "";
        if (rocketpayActionData != null && rocketpayActionData.extraData != null) {
            payingValue = RocketpayUtil.nullToEmpty(rocketpayActionData.extraData.getPaying());
        }
        return payingValue;
    }

    /**
     * Copies optionMap into a new map, so the caller's map is not modified. The paying and
     * checkout entries are written after the copy and so override the same keys from optionMap.
     * This method does not check activity itself; that check happens in sendMessageTracking.
     */
    public static void trackMessage(final Activity activity, final String message, final RocketpayActionData rocketpayActionData, @Nullable final Map<TrackingKey, String> optionMap) {
        final Map<TrackingKey, String> theMap = new HashMap<>();
        if (optionMap != null) {
            theMap.putAll(optionMap);
        }
        theMap.put(TrackingKey.ROCKETPAY_IS_PAYING, getPayingInfo(rocketpayActionData));
        addCheckoutId(theMap, rocketpayActionData);

        sendMessageTracking(activity, message, theMap);
    }

    /**
     * Resolves the string resource to text and delegates to trackMessage with no extra options. It
     * returns early on a null activity because the resource lookup needs one.
     */
    public static void trackResource(final Activity activity, @StringRes final int resId, final RocketpayActionData rocketpayActionData) {
        if (activity == null) {
            return;
        }
        trackMessage(activity, activity.getResources().getString(resId), rocketpayActionData, null);
    }

    /**
     * Builds the same merged map as trackMessage but sends the resolved string through the
     * resource path instead of the message path.
     */
    public static void trackResourceError(final Activity activity, @StringRes final int resId, final RocketpayActionData rocketpayActionData, @Nullable final Map<TrackingKey, String> optionMap) {
        if (activity == null) {
            return;
        }
        final Map<TrackingKey, String> theMap = new HashMap<>();
        if (optionMap != null) {
            theMap.putAll(optionMap);
        }
        theMap.put(TrackingKey.ROCKETPAY_IS_PAYING, getPayingInfo(rocketpayActionData));
        addCheckoutId(theMap, rocketpayActionData);

        sendResourceTracking(activity, activity.getResources().getString(resId), theMap);
    }

    private static void sendResourceTracking(final Activity activity, final String resName, @Nullable final Map<TrackingKey, String> optionMap) {
        if(activity == null) {
            return ;
        }
        // Records the resource text with the referrer store obtained from the common module
        // registry.
        ModuleManager.get(CommonModule.REFERRER_STORE).updateReferrer(resName);
    }

    private static void sendMessageTracking(final Activity activity, final String message, @Nullable final Map<TrackingKey, String> optionMap) {
        if (activity == null) {
            return;
        }
        // Records the message text with the same referrer store as the resource path.
        ModuleManager.get(CommonModule.REFERRER_STORE).updateReferrer(message);
    }

    /**
     * Null url or message are sent as empty strings. The request carries the app header from
     * getRocketpayHeaders, targets the alert-message logging URL and is built without a progress
     * indicator. Nothing is returned to the caller.
     */
    public static void logFailureCheck(final Activity activityContext, final String url, final String alertMsg) {
        if (activityContext == null) {
            return;
        }
        final RocketpayLoggingForFailureCheckReqVo requestVo = new RocketpayLoggingForFailureCheckReqVo();
        requestVo.setUrl(RocketpayUtil.nullToEmpty(url));
        requestVo.setAlertMsg(RocketpayUtil.nullToEmpty(alertMsg));

        // Headers are built from the activity context before the request object so they can be
        // attached with setHeaders below.
        final Map<String, String> headers = RocketpayUtil.getRocketpayHeaders(activityContext);
        final String logUrl = RocketpayUrl.getAlertMsgParams().getUrl();

        final HttpRequestVO httpRequestVO = new HttpRequestVO();
        httpRequestVO.init(logUrl, RocketpayLoggingForFailureCheckResVo.class, false, false);
        httpRequestVO.setMethod(HttpMethod.POST);
        httpRequestVO.setHeaders(headers);
        httpRequestVO.setBody(requestVo);

        // The success callback ignores the response body, so a completed log call has no visible
        // effect for the user.
        RocketpayUtil.createRequestFactory(activityContext, httpRequestVO, false)
                .newRequest(httpRequestVO, new HttpResponseCallback<RocketpayLoggingForFailureCheckResVo>() {
                    @Override
                    public void onResponse(final RocketpayLoggingForFailureCheckResVo resVo) {
                        // The response is not used.
                    }
                })
                .execute();
    }
}
