/*
 * Requests cart and subscription-cart item counts and the cart cut-off tooltip from the server. A
 * count response is written to badgeSharedPref and forwarded with its tooltip to
 * cartTooltipWrapper; a cut-off response reaches the same wrapper through cutOffInterceptor. Count
 * requests share the request field, so a new one is dropped while the previous one is unfinished.
 * stopRequest cancels only that count request and leaves cutOffRequest running.
 */
package com.telvilia.mobile.domain.cart.data.legacy;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.dto.cart.CartToolTipInfoVO;
import com.telvilia.mobile.common.dto.cart.JsonCartItemVO;
import com.telvilia.mobile.common.dto.cart.JsonCartToolTipVO;
import com.telvilia.mobile.common.module.CommonABTestMap;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.NetworkProgressHandler;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.common.network.data.sharedpref.legacy.NetworkSharedPref;
import com.telvilia.mobile.common.wrapper.CartTooltipWrapper;
import com.telvilia.mobile.domain.cart.common.module.CartDataStore;
import com.telvilia.mobile.domain.cart.common.module.CartHandler;
import com.telvilia.mobile.domain.notification.interfaces.badge.BadgeSharedPref;
import com.telvilia.mobile.foundation.util.BasicNameValuePair;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.RequestFactory;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.callback.Interceptor;

import java.util.ArrayList;
import java.util.List;

public class CartHandlerImpl implements CartHandler {
    private final DeviceUser deviceUser;
    private final BadgeSharedPref badgeSharedPref;
    private final CartDataStore cartDataStore;
    private final CartTooltipWrapper cartTooltipWrapper;
    private final CoupangNetwork network;
    private final NetworkUtilProvider networkUtilProvider;
    /**
     * Holds the latest count request; the guard in executeRequest and stopRequest both read it.
     */
    private IRequest request;
    private IRequest cutOffRequest;

    public CartHandlerImpl(DeviceUser deviceUser, BadgeSharedPref badgeSharedPref, CartDataStore cartDataStore, CartTooltipWrapper cartTooltipWrapper, CoupangNetwork network, NetworkUtilProvider networkUtilProvider) {
        this.deviceUser = deviceUser;
        this.badgeSharedPref = badgeSharedPref;
        this.cartDataStore = cartDataStore;
        this.cartTooltipWrapper = cartTooltipWrapper;
        this.network = network;
        this.networkUtilProvider = networkUtilProvider;
    }

    /**
     * A null response or a null rData ends handling without touching the tooltip wrapper.
     */
    private Interceptor<JsonCartToolTipVO> cutOffInterceptor = new Interceptor<JsonCartToolTipVO>() {
        public void onResponse(JsonCartToolTipVO jsonCartToolTipVO) {
            if (jsonCartToolTipVO == null) {
                return;
            }
            CartToolTipInfoVO rData = jsonCartToolTipVO.getRData();
            if (rData == null) {
                return;
            }
            cartTooltipWrapper.onCartCutoffUpdated(rData.getTooltipInfo());
        }
    };

    public void requestCartCountAndSubscriptionCount(String sId) {
        // Sends no business scenario, callback or progress handler.
        requestCartCountAndSubscriptionCount(sId, null, null, null);
    }

    public void requestCartCountAndSubscriptionCount(String sId, String businessScenario, HttpResponseCallback callback, NetworkProgressHandler progressHandler) {
        List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("sid", sId));
        // When the scenario is not added as a parameter it is also reset to null, so the tooltip
        // update below gets null instead of the unsent value.
        if (StringUtil.isNotEmpty(businessScenario)) {
            params.add(new BasicNameValuePair("businessScenario", businessScenario));
        } else {
            businessScenario = null;
        }
        // The flag goes out as the string true or false, and only while the A/B switch is on.
        if (CommonABTestMap.applyCartTabContent()) {
            boolean shouldFetchAdditionalData = cartDataStore.getShouldFetchAdditionalData();
            params.add(new BasicNameValuePair("fetchAdditionalData", String.valueOf(shouldFetchAdditionalData)));
        }
        // Copied into a local that is never reassigned, because businessScenario is reassigned
        // above and the anonymous interceptor may only capture effectively final locals.
        String validScenario = businessScenario;
        HttpRequestVO httpRequestVO = networkUtilProvider.getHttpRequestVO("/v3/cart/itemCount/withSubscribeCart", params);
        // If an earlier count request is still unfinished, executeRequest returns early, and
        // neither this interceptor nor callback runs for this call.
        executeRequest(httpRequestVO, callback, progressHandler, new Interceptor<JsonCartItemVO>() {
            @Override
            public void onResponse(JsonCartItemVO vo) {
                if (vo == null) {
                    return;
                }

                badgeSharedPref.setCartCount(vo.getCartItemCount());
                badgeSharedPref.setSubscriptionCartCount(vo.getSubCartItemCount());

                cartTooltipWrapper.onCartCutoffUpdated(vo.getTooltipInfo(), validScenario);
            }
        });
    }

    public void requestCartCutOffTooltip(String sId) {
        String url = NetworkSharedPref.getRequestUris().getRefreshCutOffInfo();
        // Each call builds a fresh request and overwrites cutOffRequest.
        cutOffRequest = network.get(url, JsonCartToolTipVO.class)
                .addInterceptor(cutOffInterceptor)
                .enable(true)
                .addParam("sid", sId)
                .build();
        cutOffRequest.execute();
    }

    public void stopRequest() {
        // Does nothing before the first count request.
        if (this.request != null) {
            this.request.cancel();
        }
    }

    private void executeRequest(HttpRequestVO httpRequestVO, HttpResponseCallback callback, NetworkProgressHandler progressHandler, Interceptor interceptor) {
        // A call made while the previous count request is still running is dropped rather than
        // queued.
        if (this.request != null && !this.request.isFinished()) {
            return;
        }
        // The invalid-token handler is added first, then the optional progress handler, then the
        // response interceptor.
        RequestFactory.Builder builder = new RequestFactory.Builder()
                .addInterceptor(deviceUser.getInvalidTokenHandler());
        if (progressHandler != null) {
            builder.addInterceptor(progressHandler);
        }
        if (interceptor != null) {
            builder.addInterceptor(interceptor);
        }
        // Stored before execute, so the guard above and stopRequest already see it.
        this.request = builder.build().createRequest(httpRequestVO, callback);
        this.request.execute();
    }
}
