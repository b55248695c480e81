/*
 * Requests a coupon download for the signed-in user and reports the result with a toast.
 * downloadCoupon checks login, the coupon code and whether an earlier request is still running. It
 * then builds a request for the coupon path with a progress indicator and an invalid-token
 * handler, and executes it. The inner Callback shows the server's message, and when that message
 * equals one of two localized downloaded texts it tells the registered CallbackListener which
 * coupon changed.
 */
package com.telvilia.mobile.domain.travel.ddp;

import android.app.Activity;
import android.content.Intent;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.network.NetworkProgressHandler;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.toast.ToastHelper;
import com.telvilia.mobile.domain.travel.ddp.activity.CoupangDetailActivity;
import com.telvilia.mobile.domain.travel.ddp.dto.JsonCouponDownloadItem;
import com.telvilia.mobile.domain.travel.ddp.dto.PdpCouponDto;
import com.telvilia.mobile.foundation.util.ArrayUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.RequestFactory;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;
import com.telvilia.mobile.platform.member.init.Member;
import com.telvilia.mobile.platform.member.service.dto.LoginParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CouponDownloadController {
    private final DeviceUser user;
    private final NetworkUtilProvider networkUtil;
    private Activity activity;
    /**
     * The last request sent, kept so that a new download is refused while it is still running.
     */
    private IRequest request;
    private CallbackListener listener;

    public CouponDownloadController(final Activity activity, final DeviceUser user, final NetworkUtilProvider networkUtil) {
        this.activity = activity;
        this.user = user;
        this.networkUtil = networkUtil;
    }

    /**
     * Opens login only when the host is the detail activity type checked here; with any other host
     * the call does nothing and the download is dropped. FLAG_ACTIVITY_CLEAR_TOP lets an existing
     * login screen on the stack be reused with the activities above it cleared.
     */
    private void launchLogin() {
        if (activity instanceof CoupangDetailActivity) {
            LoginParam param = new LoginParam.Builder()
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .build();
            Member.INSTANCE.login(activity, param, null);
        }
    }

    /**
     * Order matters: a logged-out user is sent to login before the code is checked. An empty code
     * or a request still in flight returns without any feedback.
     */
    public void downloadCoupon(String couponCode) {
        if (!user.isCoupangLogin()) {
            launchLogin();
            return;
        }

        if (StringUtil.isEmpty(couponCode)) {
            return;
        }

        if (request != null && !request.isFinished()) {
            return;
        }

        Map<String, String> pathParams = new HashMap<>();
        // The coupon code fills the {manageCode} placeholder in the request path.
        pathParams.put("manageCode", couponCode);

        final HttpRequestVO requestVO = networkUtil.getHttpRequestVO("/v3/coupon/{manageCode}", pathParams, new ArrayList<>());
        request = new RequestFactory.Builder()
                .addInterceptor(new NetworkProgressHandler<>(activity, R.string.str_loading, true))
                .addInterceptor(user.getInvalidTokenHandler())
                .build()
                .createRequest(requestVO, new Callback(couponCode));
        request.execute();
    }

    public void setCallbackListener(CallbackListener listener) {
        this.listener = listener;
    }

    class Callback extends HttpResponseCallback<JsonCouponDownloadItem> {
        /**
         * Read from the activity's resources each time a callback is created; the success path
         * compares the server's message against these two strings exactly.
         */
        final String[] messages = new String[]{
                activity.getResources().getString(R.string.coupon_downloaded_already),
                activity.getResources().getString(R.string.coupon_downloaded)
        };
        private String couponCode;

        public Callback(String couponCode) {
            this.couponCode = couponCode;
        }

        @Override
        public void onResponse(JsonCouponDownloadItem response) {
            // Success needs a non-null response whose result code equals RET0000; anything else
            // shows the generic failure toast. A successful message that matches neither string is
            // still shown, but the listener is not told.
            if (response != null && "RET0000".equals(response.getrCode())) {
                PdpCouponDto couponDto = response.getRdata();
                String message = couponDto.getMessage();
                ToastHelper.showCustomToast(activity, message, 0, 0);

                if (listener != null && ArrayUtil.containsString(messages, message)) {
                    listener.changeDownloaded(couponCode);
                }
            } else {
                ToastHelper.createToastFromResId(activity, R.string.msg_data_fail, 0, 0);
            }
        }

        @Override
        public void onError(HttpNetworkError httpNetworkError) {
            ToastHelper.createToastFromResId(activity, R.string.msg_data_fail, 0, 0);
        }
    }

    /**
     * Implemented by CouponListAdapter, which flags the matching coupons and refreshes its rows.
     */
    interface CallbackListener {
        void changeDownloaded(String couponCode);
    }
}
