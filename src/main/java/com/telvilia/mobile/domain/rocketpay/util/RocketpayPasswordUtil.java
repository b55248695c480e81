/*
 * Helpers for the payment service's password and fingerprint flows. They build HttpRequestVO
 * objects for the public key and fingerprint activation endpoints using the shared header map, and
 * offer a callback base class that unpacks the public key response. They also show a dialog asking
 * the user to reset the password. The public key request is parsed as RocketpayPaymentKeyResVo,
 * the type BasePublicKeyCallback handles.
 */
package com.telvilia.mobile.domain.rocketpay.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.Nullable;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.domain.rocketpay.action.RocketpayActionData;
import com.telvilia.mobile.domain.rocketpay.fragment.PasswordCheckFragment;
import com.telvilia.mobile.domain.rocketpay.url.RocketpayUrl;
import com.telvilia.mobile.domain.rocketpay.vo.request.RocketpayFingerprintActivationReqVo;
import com.telvilia.mobile.domain.rocketpay.vo.response.RocketpayFingerprintActivationResVo;
import com.telvilia.mobile.domain.rocketpay.vo.response.RocketpayPaymentKeyResVo;
import com.telvilia.mobile.domain.rocketpay.widget.RocketpayDialog;
import com.telvilia.mobile.network.HttpMethod;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import java.util.Map;

public class RocketpayPasswordUtil {
    private RocketpayPasswordUtil(){}

    /**
     * Subclasses implement only onPublicKey. Network failures go to
     * RocketpayUtil.handleNetworkError and server errors to an OK dialog. onPublicKey therefore
     * runs only for a non-null, non-error response while the activity is set, and gets back the
     * token given at construction unchanged.
     */
    public static abstract class BasePublicKeyCallback extends HttpResponseCallback<RocketpayPaymentKeyResVo> {
        private String token;
        private Activity activity;

        public BasePublicKeyCallback(Activity activity, String token) {
            this.token = token;
            this.activity = activity;
        }

        public abstract void onPublicKey(String exponent, String modulus, String token);

        @Override
        public void onFailure(HttpNetworkError e) {
            RocketpayUtil.handleNetworkError(activity, e);
        }

        @Override
        public void onResponse(RocketpayPaymentKeyResVo response) {
            // A null response or activity ends the callback silently, with no dialog and no
            // onPublicKey call.
            if (response == null) {
                return;
            }
            if (activity == null) {
                return;
            }
            RocketpayPaymentKeyResVo.RocketpayPaymentKeyRes data = response.getData();


            if (response.isError()) {
                RocketpayDialog.showOkDialog(activity, response.getMessage());
            } else {
                onPublicKey(data.exponent, data.modulus, token);
            }
        }
    }

    /**
     * Turning fingerprint login off always sends an empty secure token, whatever secureToken
     * holds. Turning it on forwards secureToken as given, even null. The body is sent by POST to
     * the activation endpoint with the shared header map.
     */
    public static HttpRequestVO createFingerprintActivationRequest(Context context, @Nullable String secureToken, boolean isActivated) {
        String rocketPayUUID = RocketpayUtil.getDeviceUUID(context);

        RocketpayFingerprintActivationReqVo reqVo = new RocketpayFingerprintActivationReqVo();
        reqVo.setActivate(isActivated);
        reqVo.setDeviceUUID(rocketPayUUID);

        if (isActivated) {
            reqVo.setSecureToken(secureToken);
        } else {
            reqVo.setSecureToken("");
        }

        Map<String, String> headerMap = RocketpayUtil.getHeaderMap(context);
        String url = RocketpayUrl.getParamsBuilder(RocketpayUrl.PATH_FINGERPRINT_ACTIVATION).build();

        HttpRequestVO request = new HttpRequestVO();
        request.setRequest(url, RocketpayFingerprintActivationResVo.class, false, false);
        request.setHttpMethod(HttpMethod.POST);
        request.setHeaders(headerMap);
        request.setRequestBody(reqVo);

        return request;
    }

    /**
     * A GET carrying headers only and no body; the response is parsed as RocketpayPaymentKeyResVo.
     */
    public static HttpRequestVO createPublicKeyRequest(Activity activity) {
        Map<String, String> headerMap = RocketpayUtil.getHeaderMap(activity);
        String publicKeyUrl = RocketpayUrl.getPublicKeyParams().build();

        HttpRequestVO httpRequestVO = new HttpRequestVO();
        httpRequestVO.setRequest(publicKeyUrl, RocketpayPaymentKeyResVo.class, false, false);
        httpRequestVO.setHttpMethod(HttpMethod.GET);
        httpRequestVO.setHeaders(headerMap);

        return httpRequestVO;
    }

    /**
     * Returns null for a null activity. Backing out of the dialog finishes the activity, as the
     * second button does, while the first button hands control to
     * PasswordCheckFragment.closeWithCancel.
     */
    private static Dialog createPasswordResetDialog(Activity activity, CharSequence message, RocketpayActionData actionData) {
        if (activity == null) {
            return null;
        }

        View.OnClickListener leftListener = v -> PasswordCheckFragment.closeWithCancel(activity);
        View.OnClickListener rightListener = v -> {
            activity.finish();
        };

        Resources res = activity.getResources();
        Dialog dialog = RocketpayDialog.createDoubleButtonDialog(activity, message,
                CommonDialog.getString(res, R.string.str_identify),
                CommonDialog.getString(res, R.string.str_cancel),
                leftListener, rightListener, null);

        if (dialog != null) {
            dialog.setOnCancelListener(action -> activity.finish());
        }

        return dialog;
    }

    /**
     * activity is used to format the message before createPasswordResetDialog checks it, so it
     * must be non-null here. failCount fills the placeholder in the message string.
     */
    public static void showResetPasswordDialog(Activity activity, int failCount, RocketpayActionData actionData) {
        Dialog dialog = createPasswordResetDialog(activity,
                activity.getResources().getString(com.telvilia.mobile.domain.rocketpay.R.string.rocketpay_password_need_to_reset_password_in_mycoupang, failCount), actionData);

        if (dialog != null) {
            dialog.show();
        }
    }

}
