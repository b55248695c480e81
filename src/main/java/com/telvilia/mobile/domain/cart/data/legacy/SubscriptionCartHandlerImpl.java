/*
 * Adds an item to the subscription cart by POSTing a SubscriptionCartVO while
 * NetworkProgressHandler shows a loading message. Both add methods send the same body, share
 * addItemCallback and return true right after calling execute; the server's verdict arrives later
 * in that callback. On rCode RET0000 the callback stores the new sid, updates badge counts and the
 * cut-off tooltip, reports success to callback and opens the subscription cart with the saved
 * searchKeyword. Other codes run an inspection task or show an error dialog. context must be an
 * Activity, because it is cast for the progress handler.
 */
package com.telvilia.mobile.domain.cart.data.legacy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.dto.cart.JsonCartItemVO;
import com.telvilia.mobile.common.logger.util.CampaignLogProvider;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.NetworkProgressHandler;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.common.presentation.view.util.InspectionContext;
import com.telvilia.mobile.common.util.AppVersionUtil;
import com.telvilia.mobile.common.wrapper.CartTooltipWrapper;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.domain.cart.common.CartEntryPoint;
import com.telvilia.mobile.domain.cart.common.module.CartDataStore;
import com.telvilia.mobile.domain.cart.common.module.SubscriptionCartHandler;
import com.telvilia.mobile.domain.cart.dto.SubscriptionCartVO;
import com.telvilia.mobile.domain.notification.interfaces.NotificationSingletonEntryPoint;
import com.telvilia.mobile.domain.notification.interfaces.badge.BadgeSharedPref;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;
import com.telvilia.mobile.network.HttpMethod;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.RequestFactory;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import dagger.hilt.android.EntryPointAccessors;

public class SubscriptionCartHandlerImpl implements SubscriptionCartHandler {

    private static final String TAG = "SubscriptionCartHandlerImpl";
    private final Context context;
    /**
     * May be null; handleAddCartResult checks it before reporting.
     */
    private SubscriptionCartHandler.Callback callback;
    private final DeviceUser deviceUser;
    private final CartDataStore cartDataStore;
    private final CartTooltipWrapper cartTooltipWrapper;
    private final CampaignLogProvider campaignLogProvider;
    private final CoupangNetwork network;
    private final NetworkUtilProvider networkUtilProvider;
    /**
     * Each add call sets this and it is read only when the subscription cart opens, so a later add
     * overwrites the keyword of an earlier one.
     */
    private String searchKeyword;

    public SubscriptionCartHandlerImpl(
            Context context,
            SubscriptionCartHandler.Callback callback,
            DeviceUser deviceUser,
            CartDataStore cartDataStore,
            CartTooltipWrapper cartTooltipWrapper,
            CampaignLogProvider campaignLogProvider,
            CoupangNetwork network,
            NetworkUtilProvider networkUtilProvider) {
        this.context = context;
        this.callback = callback;
        this.deviceUser = deviceUser;
        this.cartDataStore = cartDataStore;
        this.cartTooltipWrapper = cartTooltipWrapper;
        this.campaignLogProvider = campaignLogProvider;
        this.network = network;
        this.networkUtilProvider = networkUtilProvider;
    }

    @Override
    public boolean addItemToSubscriptionCart(String productId, String optionId, int quantity, int intervalValue, String intervalUnit, String itemName, String searchKeyword, String checkoutChannel) {
        try {
            this.searchKeyword = searchKeyword;
            // No query parameters are passed; every field goes in the POST body.
            HttpRequestVO httpRequestVO = networkUtilProvider.getHttpRequestVO("/v3/subscribeCart/addItem", null);
            httpRequestVO.setMethod(HttpMethod.POST);

            // create body
            SubscriptionCartVO body = new SubscriptionCartVO();
            body.setProductId(productId);
            body.setOptionSrl(optionId);
            body.setQuantity(quantity);
            body.setIntervalValue(intervalValue);
            body.setIntervalUnit(intervalUnit);
            // The sid comes from cartDataStore, and a successful response replaces it there.
            body.setSid(StringUtil.nullToEmpty(cartDataStore.getSid()));
            body.setCheckoutChannel(StringUtil.nullToEmpty(checkoutChannel));
            httpRequestVO.setBody(body);

            RequestFactory.Builder builder = new RequestFactory.Builder();
            builder.addInterceptor(deviceUser.getInvalidTokenHandler());
            // The cast throws for a non-Activity context, which lands in the catch below before
            // anything is sent.
            builder.addInterceptor(new NetworkProgressHandler<>((Activity) context, R.string.str_loading, false));
            builder.build().createRequest(httpRequestVO, addItemCallback).execute();

            return true;
        } catch (Exception e) {
            L.d(this.getClass().getSimpleName(), e);
        }

        return false;
    }

    @Override
    public boolean addItemToSubscriptionCartNew(String productId, String optionId, int quantity, int intervalValue, String intervalUnit, String itemName, String searchKeyword, String checkoutChannel, String postUrl) {
        try {
            this.searchKeyword = searchKeyword;
            // create body
            SubscriptionCartVO body = new SubscriptionCartVO();
            body.setProductId(productId);
            body.setOptionSrl(optionId);
            body.setQuantity(quantity);
            body.setIntervalValue(intervalValue);
            body.setIntervalUnit(intervalUnit);
            body.setSid(StringUtil.nullToEmpty(cartDataStore.getSid()));
            body.setCheckoutChannel(StringUtil.nullToEmpty(checkoutChannel));
            // TextUtils.isEmpty is true for null or "". A non-empty postUrl is posted to directly;
            // otherwise the default addItem path is used with the same body, interceptors and
            // callback.
            if (!TextUtils.isEmpty(postUrl)) {
                network.post(postUrl, JsonCartItemVO.class)
                        .addInterceptor(deviceUser.getInvalidTokenHandler())
                        .addInterceptor(new NetworkProgressHandler<>((Activity) context, R.string.str_loading, false))
                        .setBody(body)
                        .build()
                        .execute(addItemCallback);
            } else {
                HttpRequestVO httpRequestVO = networkUtilProvider.getHttpRequestVO("/v3/subscribeCart/addItem", null);
                httpRequestVO.setMethod(HttpMethod.POST);
                httpRequestVO.setBody(body);

                RequestFactory.Builder builder = new RequestFactory.Builder();
                builder.addInterceptor(deviceUser.getInvalidTokenHandler());
                builder.addInterceptor(new NetworkProgressHandler<>((Activity) context, R.string.str_loading, false));
                builder.build().createRequest(httpRequestVO, addItemCallback).execute();
            }
            return true;
        } catch (Exception e) {
            L.d(this.getClass().getSimpleName(), e);
        }

        return false;
    }

    /**
     * Shared by both add methods. Every outcome ends in handleAddCartResult except a null
     * response, which returns before it and leaves callback uninformed.
     */
    private HttpResponseCallback addItemCallback = new HttpResponseCallback<JsonCartItemVO>() {
        public void onResponse(JsonCartItemVO vo) {
            if (vo == null) {
                return;
            }


            boolean success = false;
            // Only RET0000 counts as success; putting the constant first in equals also covers a
            // null rCode.
            if ("RET0000".equals(vo.getrCode())) {

                // An exception anywhere in this block leaves success false, even if the sid was
                // already stored.
                try {
                    cartDataStore.setSid(vo.getSid());

                    // BadgeSharedPref is looked up from the application's Hilt entry point rather
                    // than passed in.
                    NotificationSingletonEntryPoint notificationSingletonEntryPoint = EntryPointAccessors.fromApplication(context, NotificationSingletonEntryPoint.class);
                    BadgeSharedPref badgeSharedPref = notificationSingletonEntryPoint.getBadgeSharedPref();

                    badgeSharedPref.setCartCount(vo.getCartItemCount());
                    badgeSharedPref.setSubscriptionCartCount(vo.getSubCartItemCount());

                    cartTooltipWrapper.onCartCutoffUpdated(vo.getTooltipInfo());

                    success = true;
                } catch (Exception e) {
                    L.d(TAG, e);
                }

            } else {
                // If the found activity is not an InspectionContext, including when none is found,
                // the instanceof check fails and the error dialog is shown.
                Activity activity = ActivityUtil.findActivity(context);

                // RET0001 runs the activity's inspection task instead of a dialog; every other
                // failure code shows the server's rMessage.
                if ("RET0001".equals(vo.getrCode()) &&
                        activity instanceof InspectionContext) {
                    ((InspectionContext) activity).executeInspectionAsyncTask();
                } else {
                    showErrorMessage(vo.getrMessage());
                }
            }

            // Runs for every non-null response, passing the server message even on success.
            handleAddCartResult(success, vo.getrMessage());
        }

        public void onError(HttpNetworkError error) {
            // Network failures show a generic message and report failure with a null message.
            showErrorMessage(context.getString(R.string.msg_data_fail));
            handleAddCartResult(false, null);
        }
    };

    // 구독장바구니 열기
    private void openSubscriptionCart() {
        String appVersion = AppVersionUtil.INSTANCE.getAppVersion(context);
        String campaignParams = campaignLogProvider.getCampaignParams(true, false);

        CartEntryPoint cartEntryPoint = EntryPointAccessors.fromApplication(context, CartEntryPoint.class);

        // If the cart activity is already in the task, FLAG_ACTIVITY_CLEAR_TOP closes the
        // activities above it. The URL carries the app version and campaign parameters, and
        // searchKeyword is the one saved by the last add call.
        cartEntryPoint.getCartActivityRemoteIntentBuilder()
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .url("https://cart.shop.example/m/subscribe-cart?appver=" + appVersion + campaignParams, true)
                .searchKeyword(searchKeyword)
                .start(context);
    }

    /**
     * The caller is notified first; the subscription cart then opens only on success.
     */
    private void handleAddCartResult(boolean success, String message) {
        if (callback != null) {
            callback.onAddCartFinished(success, message);
        }

        if (success) {
            openSubscriptionCart();
        }
    }

    private void showErrorMessage(String message) {
        showErrorDialog(message);
    }

    private void showErrorDialog(String message) {
        CommonDialog.showAlertMixed(context, null, message, R.string.str_identify, -1, null);
    }
}
