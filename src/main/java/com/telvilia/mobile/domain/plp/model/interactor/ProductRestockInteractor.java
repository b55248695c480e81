/*
 * Registers a product for restock notification by posting its item id and vendor item id as a JSON
 * body to a cart API endpoint. requestRestock picks the endpoint, builds the request through
 * postRestockRequest and runs it with an HttpCallback, which reports back only on a matching
 * response code. The single request field is shared across calls and keeps a second registration
 * from starting while one is still running.
 */
package com.telvilia.mobile.domain.plp.model.interactor;

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.common.network.json.JsonBase;
import com.telvilia.mobile.common.network.url.builder.UrlParamsHandler;
import com.telvilia.mobile.domain.cart.common.CartABTest;
import com.telvilia.mobile.domain.cart.common.CartUrlUtil;
import com.telvilia.mobile.domain.cart.common.module.RestockInteractor;
import com.telvilia.mobile.network.Network;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;

import java.util.HashMap;
import java.util.Map;

public class ProductRestockInteractor implements RestockInteractor {
    /**
     * Holds the most recent request. It is null before the first call and is kept after that
     * request finishes, so isFinished can decide whether the next call may start a new one.
     */
    private IRequest<JsonBase> request;

    private IRequest<JsonBase> postRestockRequest(String url, String itemId, String vendorItemId) {
        Map<String, String> jsonParams = new HashMap<>();
        jsonParams.put("itemId", itemId);
        jsonParams.put("vendorItemId", vendorItemId);

        return Network.post(url, JsonBase.class)
                .headers(NetworkUtil.getDefaultHeaders())
                .body(jsonParams)
                .build();
    }

    @Override
    public void requestRestock(ProductVitaminEntity item, RestockInteractor.Callback callback) {
        String url = CartUrlUtil.buildUrl(ModuleManager.get(CommonModule.NETWORK), "/api/cart/v1/restock/notifications/registration");
        // When the restock v3 test is enabled, the v3 path replaces the cart v1 URL built on the
        // line above.
        if (CartABTest.isRestockV3Enabled()) {
            url = UrlParamsHandler.create().append("/v3/restock/notifications/registration").toString();
        }

        final DisplayItemData itemData = new DisplayItemData(item);

        // only one registration request runs at a time
        if (request == null || request.isFinished()) {
            // A call made while a request is still in flight is dropped, and its callback is never
            // invoked.
            request = postRestockRequest(url, itemData.getItemId(), itemData.getVendorItemId());
            request.execute(new HttpCallback(callback, item));
        }
    }

    private static class HttpCallback extends HttpResponseCallback<JsonBase> {
        private RestockInteractor.Callback callback;
        private ProductVitaminEntity entity;

        HttpCallback(RestockInteractor.Callback callback, ProductVitaminEntity entity) {
            this.callback = callback;
            this.entity = entity;
        }

        @Override
        public void onSuccess(JsonBase jsonBase) {
            // onRestocked fires only when the body is non-null, its rCode equals RET0000 and a
            // callback was supplied. Any other response code produces no callback from this
            // method.
            if (jsonBase != null && "RET0000".equals(jsonBase.getrCode()) && callback != null) {
                callback.onRestocked(entity);
            }
        }
    }
}
