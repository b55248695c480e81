/*
 * Posts the cart's product and item ids to a carousel widget endpoint and passes the returned deal
 * list to a callback. requestCarousel builds the URL from the network module and widgetPath, then
 * wraps the items in a CarouselRequestPayload body. It sends the request with a response callback
 * that unwraps getRdata for the caller.
 */
package com.telvilia.mobile.domain.cart.model.interactor;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.JsonDealList;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.domain.cart.common.CartUrlUtil;
import com.telvilia.mobile.domain.cart.dto.CartProductItem;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;

import java.util.ArrayList;
import java.util.List;

public class CartCarouselInteractorImpl implements CartCarouselInteractor {

    private IRequest<JsonDealList> dealListRequest;

    @Keep
    private class AdCarouselRequestParam {
        long productId;
        long itemId;

        private AdCarouselRequestParam(long productId, long itemId) {
            this.productId = productId;
            this.itemId = itemId;
        }
    }

    @Keep
    private class CarouselRequestPayload {
        private List<AdCarouselRequestParam> productsInfo = new ArrayList<>();

        private void addRequestParam(CartProductItem cartProductItem) {
            AdCarouselRequestParam adCarouselRequestParam = new AdCarouselRequestParam(cartProductItem.productId,
                    cartProductItem.itemId);
            productsInfo.add(adCarouselRequestParam);
        }
    }

    /**
     * Keeps the input order. An empty list gives a payload whose productsInfo is empty, and that
     * payload is still sent.
     */
    private CarouselRequestPayload buildRequestPayload(@NonNull List<CartProductItem> items) {
        CarouselRequestPayload carouselRequestPayload = new CarouselRequestPayload();

        for(CartProductItem item: items) {
            carouselRequestPayload.addRequestParam(item);
        }
        return carouselRequestPayload;
    }

    @Override
    public void requestCarousel(@NonNull String widgetPath, @NonNull List<CartProductItem> items,
                                final Callback callback) {
        String url = CartUrlUtil.buildUrl(ModuleManager.get(CommonModule.NETWORK), widgetPath, null);

        // Each call replaces the stored request, so the field refers only to the latest one.
        dealListRequest = ModuleManager.get(CommonModule.NETWORK)
                .newRequest(url, JsonDealList.class)
                .body(buildRequestPayload(items))
                .build();

        dealListRequest.execute(new HttpResponseCallback<JsonDealList>() {
            @Override
            public void onResponse(JsonDealList response) {
                // A null response stops here without calling the callback, so the caller gets no
                // signal for it.
                if (null != response) {
                    DealListVO dealListVO = response.getRdata();
                    callback.onDealList(dealListVO);
                }
            }
        });
    }
}
