/*
 * Runs the coupon sheet's HTTP calls and turns their responses into Callback calls. Two requests
 * are tracked, one for coupon-page responses and one for item selection, and every operation
 * cancels both before starting. Page load and select-all pass parsed coupon data on success and
 * call their failure methods otherwise. Coupon apply may flip the coupon's applied flag locally,
 * and product selection only hands the checkbox back. If a request cannot be built, the method
 * returns without any callback.
 */
package com.telvilia.mobile.domain.cart.widget.cartcouponbar;

import android.widget.CheckBox;

import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.domain.cart.common.CartUrlUtil;
import com.telvilia.mobile.domain.cart.dto.CartTotalCoupon;
import com.telvilia.mobile.domain.cart.dto.JsonCartItemStatusDTO;
import com.telvilia.mobile.domain.cart.dto.JsonTotalCartCouponDTO;
import com.telvilia.mobile.domain.cart.widget.cartcouponbar.vo.CouponChangePayloadParams;
import com.telvilia.mobile.domain.cart.widget.cartcouponbar.vo.CouponItemVO;
import com.telvilia.mobile.domain.cart.widget.cartcouponbar.vo.CouponProductItemVO;
import com.telvilia.mobile.foundation.util.UrlUtil;
import com.telvilia.mobile.network.Network;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import java.util.HashMap;
import java.util.Map;

public class CartCouponBarInteractorImpl implements CartCouponBarInteractor {

    /**
     * Holds the latest load, apply or select-all request so the next operation can cancel it.
     */
    private IRequest<JsonTotalCartCouponDTO> couponRequest;
    /**
     * Holds the latest product-selection request; every operation cancels it together with
     * couponRequest.
     */
    private IRequest<JsonCartItemStatusDTO> itemRequest;
    private final CoupangNetwork network;

    CartCouponBarInteractorImpl(CoupangNetwork network) {
        this.network = network;
    }

    @Override
    public void loadCouponPage(boolean isBestOffer, boolean rebuildCartSnapshot, Callback callback) {
        // Both requests are cancelled, so a pending product selection is dropped along with any
        // earlier coupon request.
        cancelRequest(couponRequest);
        cancelRequest(itemRequest);
        String url = CartUrlUtil.buildUrl(network, "/api/cart/v2/coupon/page");
        Map<String, String> args = new HashMap<>();
        // Both flags go into the query as true/false text, for example isBestOffer=true and
        // rebuildCartSnapshot=false.
        args.put("isBestOffer", String.valueOf(isBestOffer));
        args.put("rebuildCartSnapshot", String.valueOf(rebuildCartSnapshot));
        url = UrlUtil.appendQueryParameters(url, args);
        couponRequest = Network.get(url, JsonTotalCartCouponDTO.class)
                .headers(NetworkUtil.getCommonHeaders())
                .build();
        // A request that cannot be built ends the call with no callback, so the caller sees
        // neither success nor failure.
        if (couponRequest == null) {
            return;
        }
        couponRequest.execute(new HttpResponseCallback<JsonTotalCartCouponDTO>() {
            @Override
            public void onSuccess(JsonTotalCartCouponDTO jsonTotalCartCouponDTO) {
                // A null body or null rdata produces no callback at all.
                if (jsonTotalCartCouponDTO != null) {
                    CartTotalCoupon cartTotalCoupon = jsonTotalCartCouponDTO.getRdata();
                    if (cartTotalCoupon != null) {
                        callback.onCouponPageLoaded(cartTotalCoupon);
                    }
                }
            }

            @Override
            public void onFailure(HttpNetworkError httpNetworkError) {
                super.onFailure(httpNetworkError);
                callback.onLoadFailed();
            }
        });
    }

    @Override
    public void applyCoupon(CouponItemVO couponItem, int position, CouponChangePayloadParams payloadParams, Callback callback) {
        cancelRequest(couponRequest);
        cancelRequest(itemRequest);
        String url = CartUrlUtil.buildUrl(network, "/api/cart/v2/coupon/multi/apply");
        couponRequest = Network.post(url,JsonTotalCartCouponDTO.class)
                .headers(NetworkUtil.getCommonHeaders())
                .body(payloadParams)
                .build();
        if (couponRequest == null) {
            return;
        }
        couponRequest.execute(new HttpResponseCallback<JsonTotalCartCouponDTO>() {
            @Override
            public void onSuccess(JsonTotalCartCouponDTO result) {
                // A non-null result whose rCode differs from that one value and that carries rdata
                // goes to onCouponRejected with the returned coupons. Every other case, including
                // that rCode or missing rdata, falls through to flip the coupon's flag and report
                // its position.
                if (result != null && !result.getrCode().equals("RET31557")) {
                    CartTotalCoupon cartTotalCoupon = result.getRdata();
                    if (cartTotalCoupon != null) {
                        callback.onCouponRejected(cartTotalCoupon);
                        return;
                    }
                }
                // Revert the toggled state when the change was not applied
                boolean isApplied = couponItem.isApplied();
                // For example, a coupon at position 3 holding applied=true goes back to false, and
                // onCouponChanged(3) is reported.
                couponItem.setApplied(!isApplied);
                callback.onCouponChanged(position);
            }

            @Override
            public void onFailure(HttpNetworkError httpNetworkError) {
                super.onFailure(httpNetworkError);
                // A network failure undoes the flag the same way.
                boolean isApplied = couponItem.isApplied();
                couponItem.setApplied(!isApplied);
                callback.onCouponChanged(position);
            }
        });
    }

    @Override
    public void selectAllCoupons(final boolean selected, Callback callback) {
        cancelRequest(couponRequest);
        cancelRequest(itemRequest);
        // The flag is passed to buildUrl as text for the selected placeholder.
        String url = CartUrlUtil.buildUrl(network, "/api/cart/v2/coupon/all/selections/{selected:boolean}", String.valueOf(selected));
        couponRequest = Network.get(url, JsonTotalCartCouponDTO.class)
                .headers(NetworkUtil.getCommonHeaders())
                .build();
        if (couponRequest == null) {
            return;
        }
        couponRequest.execute(new HttpResponseCallback<JsonTotalCartCouponDTO>() {
            @Override
            public void onSuccess(JsonTotalCartCouponDTO jsonTotalCartCouponDTO) {
                if (jsonTotalCartCouponDTO != null) {
                    CartTotalCoupon cartTotalCoupon = jsonTotalCartCouponDTO.getRdata();
                    if (cartTotalCoupon != null) {
                        callback.onAllSelectionUpdated(cartTotalCoupon);
                    }
                }
            }

            @Override
            public void onFailure(HttpNetworkError httpNetworkError) {
                super.onFailure(httpNetworkError);
                // The attempted flag is handed back so the receiver knows which selection failed.
                callback.onSelectionFailed(selected);
            }
        });
    }

    @Override
    public void selectProduct(final CheckBox cartAddButton, final CouponProductItemVO product, boolean selected, Callback callback) {
        cancelRequest(couponRequest);
        cancelRequest(itemRequest);
        // The cart item id and the flag are passed as text for the two path placeholders, in that
        // order.
        String url = CartUrlUtil.buildUrl(network, "/api/cart/v2/items/{cartItemId:long}/selections/{selected:boolean}",
                String.valueOf(product.getCartItemId()), String.valueOf(selected));

        // POST with no body; it is stored in itemRequest, not couponRequest.
        itemRequest = Network.post(url, JsonCartItemStatusDTO.class)
                .headers(NetworkUtil.getCommonHeaders())
                .build();
        if (itemRequest == null) {
            return;
        }
        itemRequest.execute(new HttpResponseCallback<JsonCartItemStatusDTO>() {
            @Override
            public void onSuccess(JsonCartItemStatusDTO jsonCartItemStatus) {
                // The response body is not read; success just hands the same checkbox back.
                callback.onProductSelected(cartAddButton);
            }

            @Override
            public void onFailure(HttpNetworkError httpNetworkError) {
                super.onFailure(httpNetworkError);
                callback.onProductSelectFailed(cartAddButton);
            }
        });
    }

    /**
     * Null or already-cancelled requests are skipped.
     */
    private void cancelRequest(IRequest request) {
        if (request != null && !request.isCanceled()) {
            request.cancel();
        }
    }

}
