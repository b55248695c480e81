/*
 * Sends an add-item request for the subscription cart and handles the reply. Methods a and b each
 * build a SubscriptionCartVO from product, option, quantity and interval values plus the sid read
 * from cartDataStore, save the referrer in a field, and hand the request to one shared response
 * callback. That callback updates the store, badges and tooltip on the "RET0000" code or shows a
 * dialog otherwise, then reports through notifyResult. notifyResult informs the optional Callback
 * and, only on success, opens the subscription cart screen using the referrer saved by the most
 * recent call.
 */
package com.telvilia.mobile.domain.cart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.dto.cart.JsonCartItemVO;
import com.telvilia.mobile.common.inspection.InspectionContext;
import com.telvilia.mobile.common.logger.util.CampaignLogHelper;
import com.telvilia.mobile.common.malfunction.MalfunctionHttpInterceptor;
import com.telvilia.mobile.common.network.NetworkProgressHandler;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.common.wrapper.CartTooltipWrapper;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.domain.cart.common.deeplink.CartActivityRemoteIntentBuilder;
import com.telvilia.mobile.domain.cart.common.module.CartDataStore;
import com.telvilia.mobile.domain.cart.common.module.SubscriptionCartHandler;
import com.telvilia.mobile.domain.cart.dto.SubscriptionCartVO;
import com.telvilia.mobile.domain.notification.common.badge.BadgeSharedPref;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.device.AppInfoUtil;
import com.telvilia.mobile.network.HttpMethod;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.Network;
import com.telvilia.mobile.network.core.RequestFactory;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

public class SubscriptionCartHandlerImpl implements SubscriptionCartHandler {
    private static final String logTag = "SubscriptionCartHandlerImpl";
    private final CartDataStore cartDataStore;
    private final Context context;
    private final Callback callback;
    private final DeviceUser deviceUser;
    /**
     * Overwritten by every call to a or b and read only later, when the cart screen opens after a
     * successful response, so it always holds the referrer of the latest call.
     */
    private String referrer;
    private final CartTooltipWrapper tooltipWrapper;
    /**
     * Shared by both request paths in a and b, so their responses are handled identically.
     */
    private HttpResponseCallback<JsonCartItemVO> responseCallback = new HttpResponseCallback<JsonCartItemVO>() {
        @Override
        public void e(HttpNetworkError httpNetworkError) {
            // A network error shows the generic failure text and reports failure with a null
            // message; notifyResult therefore does not navigate.
            showMessageDialog(context.getString(com.telvilia.mobile.commonui.R.string.msg_data_fail));
            notifyResult(false, null);
        }

        @Override
        public void onResponse(JsonCartItemVO cartItemVO) {
            boolean success = false;
            // Success is only reached on this code. The store, badge and tooltip updates sit
            // inside try, so an exception in any of them turns success back to false and prevents
            // the cart screen from opening.
            if ("RET0000".equals(cartItemVO.getrCode())) {
                success = true;
                try {
                    cartDataStore.c(cartItemVO.getSid());
                    BadgeSharedPref.q(cartItemVO.getCartItemCount());
                    BadgeSharedPref.t(cartItemVO.getSubCartItemCount());
                    tooltipWrapper.i(cartItemVO.getTooltipInfo());
                } catch (Exception e) {
                    success = false;
                    L.d(logTag, e);
                }
            } else if ("RET0001".equals(cartItemVO.getrCode()) && context instanceof InspectionContext) {
                ((InspectionContext) context).showInspectionDialog();
            } else {
                // Reached for any other code, and also for "RET0001" when the context is not an
                // InspectionContext; the server message is shown as it is.
                showMessageDialog(cartItemVO.getrMessage());
            }

            // Runs for every response, including the inspection branch, which always reports
            // false.
            notifyResult(success, cartItemVO.getrMessage());
        }
    };

    public SubscriptionCartHandlerImpl(Context context, Callback callback, DeviceUser deviceUser, CartDataStore cartDataStore,
                                       CartTooltipWrapper tooltipWrapper) {
        this.context = context;
        this.callback = callback;
        this.deviceUser = deviceUser;
        this.cartDataStore = cartDataStore;
        this.tooltipWrapper = tooltipWrapper;
    }

    /**
     * Returns true once the request has been dispatched, not when it succeeds; the real outcome
     * arrives later through responseCallback and the Callback. Unlike the default path of b, this
     * request also carries the malfunction interceptor.
     */
    @Override
    public boolean a(String productId, String optionSrl, int qty, int intervalValue, String intervalUnit,
                     @Nullable String tabName, String referrer, String checkoutChannel) {
        try {
            this.referrer = referrer;

            String uri = "/v3/subscribeCart/addItem";
            HttpRequestVO httpRequestVO = NetworkUtil.h(uri, null);
            httpRequestVO.p(HttpMethod.POST);

            final SubscriptionCartVO subscriptionCart = new SubscriptionCartVO();
            subscriptionCart.setProductId(productId);
            subscriptionCart.setOptionSrl(optionSrl);
            subscriptionCart.setQuantity(qty);
            subscriptionCart.setIntervalValue(intervalValue);
            subscriptionCart.setIntervalUnit(intervalUnit);
            subscriptionCart.setSid(StringUtil.a(cartDataStore.a()));
            subscriptionCart.setCheckoutChannel(StringUtil.a(checkoutChannel));

            httpRequestVO.s(subscriptionCart);

            RequestFactory.Builder builder = new RequestFactory.Builder();
            builder.a(deviceUser.p());
            // The context is cast to Activity for the loading indicator, so a non-Activity context
            // throws here and the catch returns false before anything is sent.
            builder.a(new NetworkProgressHandler<>((Activity) context, com.telvilia.mobile.commonui.R.string.str_loading, false));
            builder.a(new MalfunctionHttpInterceptor<>("SDP", "addToSubscribeCartFail"));
            builder.b().a(httpRequestVO, responseCallback).execute();

        } catch (Exception e) {
            L.d(getClass().getSimpleName(), e);
            return false;
        }

        return true;
    }

    /**
     * Builds the same payload as a. When cartAddressId is non-empty it is passed to Network.o in
     * place of the fixed add-item path. Otherwise the request is sent like in a, but without the
     * malfunction interceptor. Either way true only means the request was dispatched.
     */
    @Override
    public boolean b(@NonNull String productId, @NonNull String optionSrl, @NonNull int qty, @NonNull int intervalValue,
                     @Nullable String intervalUnit, @Nullable String gagPlpRequestData,
                     @Nullable String referrer, @Nullable String checkoutChannel, @Nullable String cartAddressId) {
        try {
            this.referrer = referrer;

            SubscriptionCartVO subscriptionCartVO = new SubscriptionCartVO();
            subscriptionCartVO.setProductId(productId);
            subscriptionCartVO.setOptionSrl(optionSrl);
            subscriptionCartVO.setQuantity(qty);
            subscriptionCartVO.setIntervalValue(intervalValue);
            subscriptionCartVO.setIntervalUnit(intervalUnit);
            subscriptionCartVO.setSid(StringUtil.a(cartDataStore.a()));
            subscriptionCartVO.setCheckoutChannel(StringUtil.a(checkoutChannel));

            if (!TextUtils.isEmpty(cartAddressId)) {
                Network.o(cartAddressId, JsonCartItemVO.class)
                        .b(NetworkUtil.b())
                        .c(deviceUser.p())
                        .c(new NetworkProgressHandler<>((Activity) context, com.telvilia.mobile.commonui.R.string.str_loading, false))
                        .n(subscriptionCartVO)
                        .h()
                        .d(responseCallback);
            } else {
                HttpRequestVO httpRequestVO = NetworkUtil.h("/v3/subscribeCart/addItem", null);
                httpRequestVO.p(HttpMethod.POST);
                httpRequestVO.s(subscriptionCartVO);

                RequestFactory.Builder builder = new RequestFactory.Builder();
                builder.a(deviceUser.p());
                builder.a(new NetworkProgressHandler<>((Activity) context, com.telvilia.mobile.commonui.R.string.str_loading, false));
                builder.b().a(httpRequestVO, responseCallback).execute();
            }
            return true;
        } catch (Exception exception) {
            L.d(getClass().getSimpleName(), exception);
            return false;
        }
    }

    /**
     * Launches the subscription cart screen with CLEAR_TOP, tagged with the referrer saved by the
     * last a or b call.
     */
    private void openSubscribeCart() {
        String version = AppInfoUtil.b(context);
        String campaignLo = CampaignLogHelper.c();
        // The string from CampaignLogHelper.c is appended directly after the version value, with
        // no separator added here.
        String url = "https://cart.shop.example/m/subscribe-cart?appver=" + version + campaignLo;

        CartActivityRemoteIntentBuilder.a()
                .d(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .B(url, true)
                .y(referrer)
                .n(context);
    }

    /**
     * callback may be null, in which case only navigation happens. Navigation follows the
     * callback, so the listener sees the result before the screen opens.
     */
    private void notifyResult(boolean success, String message) {
        if (callback != null) {
            callback.a(success, message);
        }

        if (success) {
            openSubscribeCart();
        }
    }

    private void showMessageDialog(String message) {
        CommonDialog.h(context, null, message, com.telvilia.mobile.commonui.R.string.str_identify, -1, null);
    }
}
