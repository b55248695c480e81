/*
 * Sends the login form to the server and turns the reply into LoginCallback calls. login stores
 * the callback, wraps it in LoginHttpResponseCallbackV3 and starts the request, and the wrapper
 * maps each result code to one callback method. Only one request runs at a time, because the
 * request field serves both as the guard against overlap and as the handle that cancel acts on.
 */
package com.telvilia.mobile.domain.member.login.model.interactor;

import android.app.Activity;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.network.NetworkProgressHandler;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.domain.member.login.dto.JsonLoginV3VO;
import com.telvilia.mobile.foundation.util.BasicNameValuePair;
import com.telvilia.mobile.foundation.util.NameValuePair;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.RequestFactory;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import java.util.ArrayList;
import java.util.List;

public class LoginRemoteInteractor implements LoginInteractor {

    private final Activity activity;
    private final DeviceUser deviceUser;

    /**
     * Holds the last request started and stays null until the first login.
     */
    private IRequest request;
    private LoginCallback callback;

    public LoginRemoteInteractor(Activity activity, DeviceUser deviceUser) {
        this.activity = activity;
        this.deviceUser = deviceUser;
    }


    private void requestLogin(String id, String password, boolean autoLogin, HttpResponseCallback<JsonLoginV3VO> callback) {
        // A call made while the previous request is still running starts nothing and its response
        // wrapper is discarded, although login has already replaced the callback field.
        if (request == null || request.isFinished()) {
            List<NameValuePair> parameters = new ArrayList<>();
            // The id and password pass through StringUtil.normalize before they are sent.
            parameters.add(new BasicNameValuePair("id", StringUtil.normalize(id)));
            parameters.add(new BasicNameValuePair("pwd", StringUtil.normalize(password)));
            // The boolean is sent as Y or N.
            parameters.add(new BasicNameValuePair("autoLogin", autoLogin ? "Y" : "N"));

            final HttpRequestVO httpRequestVO = NetworkUtil.createHttpRequestVO("/v3/auth/login.pang", parameters);
            // The progress handler shows loading on the activity, and the device user's
            // interceptors apply to this request.
            request = new RequestFactory.Builder()
                    .progressHandler(new NetworkProgressHandler<>(activity, R.string.str_loading, false))
                    .interceptors(deviceUser.getInterceptors())
                    .build()
                    .create(httpRequestVO, callback);

            request.execute();

            // This reads the field that login sets, so login must assign it before calling
            // requestLogin.
            this.callback.onLoadingChanged(false);
        }
    }

    @Override
    public void login(String id, String password, boolean autoLogin, LoginCallback callback) {
        // The callback is stored before the request starts so that requestLogin can report the
        // loading state through it.
        this.callback = callback;
        LoginHttpResponseCallbackV3 httpResponseCallback = new LoginHttpResponseCallbackV3(callback);
        requestLogin(id, password, autoLogin, httpResponseCallback);
    }

    @Override
    public void cancel() {
        // Before any login there is no request to cancel.
        if (request != null) {
            request.cancel();
        }
    }

    private static class LoginHttpResponseCallbackV3 extends HttpResponseCallback<JsonLoginV3VO> {
        private final LoginCallback callback;

        LoginHttpResponseCallbackV3(LoginCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onError(HttpNetworkError e) {
            // Transport failures map to onNetworkError without passing on the error detail.
            callback.onNetworkError();
        }

        @Override
        public void onResponse(JsonLoginV3VO response) {
            String errCode = response.getrCode();
            // Each listed code maps to exactly one callback method, which receives the message and
            // data from the same response.
            switch (errCode) {
                case "RET0000":
                    callback.onLoginSuccess(response.getRData());
                    break;
                case "RET0001":
                    callback.onVerificationRequired();
                    break;
                case "RET0019":
                    callback.onMessageError(response.getrMessage());
                    break;
                case "RET0020":
                    callback.onAccountBlocked(response.getrMessage());
                    break;
                case "RET1005":
                    callback.onPendingApproval(response.getRData());
                    break;
                case "RET1006":
                    callback.onLoginWithMessage(response.getrMessage(), response.getRData());
                    break;
                case "RET1500":
                    callback.onAdultVerificationNeeded(response.getRData(), response.getrMessage());
                    break;
                default:
                    // Any code not listed ends as a plain failure carrying the server message.
                    callback.onLoginFailed(response.getrMessage());
            }
        }
    }
}
