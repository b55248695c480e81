/*
 * Sends the cart network requests and passes their results to badge storage and the cart tooltip
 * wrapper. The item-count request goes through executeRequest, which keeps one tracked request in
 * itemCountRequest. The cut-off request is built separately and starts on every call. Each request
 * attaches an interceptor: the item-count one stores cart and subscription-cart counts plus
 * tooltip info, and the cut-off one stores only tooltip info.
 */
package com.telvilia.mobile.domain.cart;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.dto.cart.CartToolTipInfoVO;
import com.telvilia.mobile.common.dto.cart.JsonCartItemVO;
import com.telvilia.mobile.common.dto.cart.JsonCartToolTipVO;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.network.NetworkProgressHandler;
import com.telvilia.mobile.common.network.NetworkSharedPref;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.common.wrapper.CartTooltipWrapper;
import com.telvilia.mobile.domain.cart.common.module.CartHandler;
import com.telvilia.mobile.domain.notification.common.badge.BadgeSharedPref;
import com.telvilia.mobile.foundation.util.BasicNameValuePair;
import com.telvilia.mobile.foundation.util.NameValuePair;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.Network;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.RequestFactory;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.callback.Interceptor;

import java.util.ArrayList;
import java.util.List;

public class CartHandlerImpl implements CartHandler {
    @Nullable
    private IRequest itemCountRequest;
    @Nullable
    private IRequest cutOffRequest;
    /**
     * The tooltip wrapper is looked up from the common module the first time an interceptor uses
     * it.
     */
    @NonNull
    private final ModuleLazy<CartTooltipWrapper> tooltipWrapper = new ModuleLazy<>(CommonModule.CART_TOOLTIP_MANAGER);
    @NonNull
    private final DeviceUser deviceUser;
    /**
     * Runs on each item-count response: it saves both badge counts and passes the response's
     * tooltip info to the wrapper.
     */
    @NonNull
    private Interceptor<JsonCartItemVO> itemCountInterceptor = new Interceptor<JsonCartItemVO>() {
        @Override
        public void onResponse(@NonNull JsonCartItemVO response) {
            BadgeSharedPref.setCartCount(response.getCartItemCount());
            BadgeSharedPref.setSubscriptionCartCount(response.getSubCartItemCount());
            tooltipWrapper.get().setTooltipInfo(response.getTooltipInfo());
        }
    };

    @NonNull
    private Interceptor<JsonCartToolTipVO> tooltipInterceptor = new Interceptor<JsonCartToolTipVO>() {
        @Override
        public void onResponse(JsonCartToolTipVO response) {
            if (response == null) {
                return;
            }
            CartToolTipInfoVO rData = response.getRData();
            if (rData == null) {
                return;
            }
            tooltipWrapper.get().setTooltipInfo(rData.getTooltipInfo());
        }
    };

    public CartHandlerImpl(@NonNull DeviceUser user) {
        this.deviceUser = user;
    }

    @Override
    public void fetchItemCount(@Nullable String sid, @Nullable HttpResponseCallback innerCallback, @Nullable NetworkProgressHandler handler) {
        // The session id is sent as the "sid" parameter, and a null sid is passed on as is.
        List<NameValuePair> nameValuePairs = new ArrayList<>();
        nameValuePairs.add(new BasicNameValuePair("sid", sid));
        executeRequest(NetworkUtil.createRequest("/v3/cart/itemCount/withSubscribeCart", nameValuePairs), innerCallback, handler, this.itemCountInterceptor);
    }


    @Override
    public void cancelItemCount() {
        // Only the request stored in itemCountRequest can be cancelled, and cut-off requests are
        // not affected.
        if (this.itemCountRequest != null) {
            this.itemCountRequest.cancel();
        }
    }

    /**
     * Every request sent through here is stored in itemCountRequest. While an earlier one is still
     * running, a new call is dropped completely: its callback and progress handler are never used.
     */
    private void executeRequest(@NonNull HttpRequestVO requestVO, @Nullable HttpResponseCallback callback, @Nullable NetworkProgressHandler handler, @Nullable Interceptor interceptor) {
        // a new request starts only when none is running
        if (this.itemCountRequest == null || this.itemCountRequest.isCompleted()) {
            // The device user's request headers go on every request, while the progress handler
            // and interceptor are added only when given.
            final RequestFactory.Builder builder = new RequestFactory.Builder().setHeaders(deviceUser.getRequestHeaders());
            if (handler != null) {
                builder.setProgressHandler(handler);
            }
            if (interceptor != null) {
                builder.addInterceptor(interceptor);
            }

            itemCountRequest = builder.build().create(requestVO, callback);
            itemCountRequest.execute();
        }
    }

    @Override
    public void requestItemCount(@Nullable String sid) {
        // A fire-and-forget count refresh with no callback and no progress handler, so the result
        // only reaches the interceptor.
        fetchItemCount(sid, null, null);
    }

    @Override
    public void fetchCutOffInfo(@Nullable String sid) {
        // Not gated like executeRequest: each call builds a new async request with default headers
        // and overwrites cutOffRequest. It resolves its endpoint from the service request URIs
        // stored in NetworkSharedPref.
        cutOffRequest = Network
                .request(NetworkSharedPref.getServiceRequestUris().getRefreshCutOffInfo(), JsonCartToolTipVO.class)
                .addHeaders(NetworkUtil.getDefaultHeaders())
                .addInterceptor(tooltipInterceptor)
                .setAsync(true)
                .addParam("sid", sid)
                .build();
        cutOffRequest.execute();
    }
}
