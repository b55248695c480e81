/*
 * Adds a product to the subscription cart over the network and, on success, opens the subscription
 * cart web page. addToCart saves the referrer, posts a SubscriptionCartVO built from its arguments
 * plus the stored cart sid, and hands the reply to cartResponseCallback. That callback updates the
 * stored sid and badge counts or shows a dialog, then calls notifyResult. notifyResult reports to
 * the optional Callback and, only on success, calls openSubscriptionCart, which reads the referrer
 * saved by the latest addToCart.
 */
package com.telvilia.mobile.domain.subscription;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.application.CommonABTest;
import com.telvilia.mobile.common.inspection.InspectionContext;
import com.telvilia.mobile.common.logger.util.CampaignLogHelper;
import com.telvilia.mobile.common.network.NetworkProgressHandler;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.badge.BadgeSharedPref;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.domain.cart.common.deeplink.CartActivityRemoteIntentBuilder;
import com.telvilia.mobile.domain.cart.common.dto.JsonCartItemVO;
import com.telvilia.mobile.domain.cart.common.module.CartDataStore;
import com.telvilia.mobile.domain.checkout.common.url.CoupangPurchaseUrlUtil;
import com.telvilia.mobile.domain.subscription.common.dto.SubscriptionCartVO;
import com.telvilia.mobile.domain.subscription.common.module.SubscriptionCartHandler;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.device.AppInfoUtil;
import com.telvilia.mobile.network.HttpMethod;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.RequestFactory;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class SubscriptionCartHandlerImpl implements SubscriptionCartHandler {
    private static final String logTag = SubscriptionCartHandlerImpl.class.getSimpleName();
    private final Context context;
    private final Callback callback;
    private final DeviceUser deviceUser;
    private final CartDataStore cartDataStore;
    /**
     * Written by each addToCart and read by openSubscriptionCart when the reply arrives, so a
     * second call before the first reply replaces the referrer used for both.
     */
    private String referrer;

    /**
     * Handles the reply to every request addToCart sends; isSuccess becomes true only when rCode
     * is RET0000 and all three stores complete without throwing.
     */
    private HttpResponseCallback<JsonCartItemVO> cartResponseCallback = new HttpResponseCallback<JsonCartItemVO>() {
        @Override
        public void onSuccess(JsonCartItemVO response) {
            boolean isSuccess = false;
            if ("RET0000".equals(response.getrCode())) {
                try {
                    // The returned sid is stored so the next addToCart sends it back in its
                    // request body.
                    cartDataStore.setSid(response.getSid());
                    BadgeSharedPref.setInboxBadgeCount(response.getCartItemCount());
                    BadgeSharedPref.setSubscriptionBadgeCount(response.getSubCartItemCount());
                    isSuccess = true;
                } catch (Exception e) {
                    // If any store throws, the error is only logged and isSuccess stays false, so
                    // the caller gets a failure carrying the server message, with no dialog and no
                    // cart page.
                    L.e(logTag, e);
                }
            } else if ("RET0001".equals(response.getrCode())
                    && context instanceof InspectionContext) {
                ((InspectionContext) context).showInspection();
            } else {
                // Reached for any other code, and for RET0001 when the context is not an
                // InspectionContext.
                showMessageDialog(response.getrMessage());
            }
            // Runs after every branch, so the callback also hears about failures and inspection.
            notifyResult(isSuccess, response.getrMessage());
        }

        @Override
        public void onFailure(HttpNetworkError error) {
            // A network failure has no server message, so a local string is shown and the callback
            // gets a null message.
            showMessageDialog(context.getString(R.string.msg_data_fail));
            notifyResult(false, null);
        }
    };

    public SubscriptionCartHandlerImpl(Context context, Callback callback, DeviceUser deviceUser, CartDataStore cartDataStore) {
        this.context = context;
        this.callback = callback;
        this.deviceUser = deviceUser;
        this.cartDataStore = cartDataStore;
    }

    @Override
    public boolean addToCart(String productId, String optionSrl
            , int quantity
            , int intervalValue
            , String intervalUnit
            , String oneClickIntervalInfo
            , String referrer
            , String checkoutChannel) {
        try {
            this.referrer = referrer;

            HttpRequestVO requestVO = NetworkUtil.createRequestVO("/v3/subscribeCart/addItem", null);
            requestVO.setMethod(HttpMethod.POST);
            SubscriptionCartVO subscriptionCartVO = new SubscriptionCartVO();
            subscriptionCartVO.setProductId(productId);
            subscriptionCartVO.setOptionSrl(optionSrl);
            subscriptionCartVO.setQuantity(quantity);
            subscriptionCartVO.setIntervalValue(intervalValue);
            subscriptionCartVO.setIntervalUnit(intervalUnit);
            // nullToEmpty sends an empty string instead of null when no sid is stored or no
            // checkout channel is passed.
            subscriptionCartVO.setSid(StringUtil.nullToEmpty(cartDataStore.getSid()));
            subscriptionCartVO.setCheckoutChannel(StringUtil.nullToEmpty(checkoutChannel));

            requestVO.setBody(subscriptionCartVO);
            RequestFactory.Builder requestFactoryBuilder = new RequestFactory.Builder();
            requestFactoryBuilder.setHeaders(deviceUser.getRequestHeaders());
            // The cast requires context to be an Activity; otherwise the ClassCastException is
            // caught below and addToCart returns false without sending anything.
            requestFactoryBuilder.setProgressHandler(new NetworkProgressHandler((Activity) context, R.string.str_loading, false));
            requestFactoryBuilder.build().createRequest(requestVO, cartResponseCallback).execute();
            // true means only that the request was started; whether the item was added arrives
            // later through cartResponseCallback and Callback.
            return true;
        } catch (Exception e) {
            L.e(getClass().getSimpleName(), e);
        }
        return false;
    }

    /**
     * The callback runs before the cart is opened, so a listener sees the result before the new
     * screen starts.
     */
    private void notifyResult(boolean isSuccess, String message) {
        if (callback != null) {
            callback.onCartResult(isSuccess, message);
        }
        if (isSuccess) {
            openSubscriptionCart();
        }
    }

    private void openSubscriptionCart() {
        // This variant starts from the prefix returned by createUrlBuilder and URL-encodes the
        // campaign parameters as UTF-8.
        final StringBuilder stringBuilder = CoupangPurchaseUrlUtil.createUrlBuilder(context, false);
        stringBuilder.append("https://cart.store.example");
        StringBuilder paramBuilder = new StringBuilder();

        try {
            stringBuilder.append(paramBuilder
                    .append("/m/subscribe-cart")
                    .append("?appver=")
                    .append(AppInfoUtil.getAppVersion(context))
                    .append(URLEncoder.encode(CampaignLogHelper.getCampaignParams(), "UTF-8")).toString());
        } catch (UnsupportedEncodingException e) {
            // On this error stringBuilder keeps only the prefix and the base address, without the
            // path or parameters.
            L.logError(context, e.getMessage(), e);
        }

        // A second form of the same address with no prefix and the campaign parameters appended as
        // they are.
        paramBuilder = new StringBuilder();
        final StringBuilder webViewPath = paramBuilder
                .append("https://cart.store.example")
                .append("/m/subscribe-cart")
                .append("?appver=")
                .append(AppInfoUtil.getAppVersion(context))
                .append(CampaignLogHelper.getCampaignParams());

        // When useUnencodedCampaignParams is true the plain form is opened, otherwise the
        // prefixed, encoded one; either way the referrer from the last addToCart is passed along.
        CartActivityRemoteIntentBuilder.newIntentBuilder()
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .setUrl(CommonABTest.useUnencodedCampaignParams() ? webViewPath.toString() : stringBuilder.toString(), true)
                .setReferrer(referrer)
                .start(context);
    }

    private void showMessageDialog(String message) {
        // Shared by the server-message branch and the network-failure branch.
        CommonDialog.show(context, null, message, R.string.str_identify, -1, null);
    }

}
