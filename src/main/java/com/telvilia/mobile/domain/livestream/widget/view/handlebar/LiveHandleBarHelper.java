/*
 * Runs the live handlebar's add-to-cart, checkout and quantity-info requests against a shared
 * LiveHandleBarModel and reports results through LiveHandleBarHelperCallback. Adding to the cart
 * stores the cart on the model, starts a coupon download whose result is ignored, and posts to the
 * cart service; the model's cart is cleared on success. Checkout first downloads the coupon for
 * the selected option's current quantity and continues when that response carries data, or at once
 * when there is no download URL. Quantity changes fetch pricing info for quantities that lack it,
 * merge each response into the vendor item, and re-request while the selected quantity still has
 * none.
 */
package com.telvilia.mobile.domain.livestream.widget.view.handlebar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.event.webevent.WebEventManager;
import com.telvilia.mobile.common.event.webevent.dto.WebEvent;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.Interceptor.CSPNetworkExceptionCollector;
import com.telvilia.mobile.domain.cart.common.dto.CartResponseDTO;
import com.telvilia.mobile.domain.cart.common.module.CartDataStore;
import com.telvilia.mobile.domain.cart.common.module.CartHandler;
import com.telvilia.mobile.domain.cart.common.module.CartModelProvider;
import com.telvilia.mobile.domain.cart.common.service.ICartService;
import com.telvilia.mobile.domain.livestream.util.LivestreamlUtilKt;
import com.telvilia.mobile.domain.notification.interfaces.badge.BadgeSharedPref;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.JsonCouponDownloadAllVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpQuantityBaseVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.duplo.ModuleManager;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;

import java.util.List;
import java.util.Map;

public class LiveHandleBarHelper {
    private final LiveHandleBarHelperCallback callback;
    private final CoupangNetwork network;
    /**
     * Shared with the view; its attribute model's selected option supplies the product id, vendor
     * item and quantity that the requests here use.
     */
    private final LiveHandleBarModel model;
    private final BadgeSharedPref badgeSharedPref;
    private final ICartService cartService;
    private final CartHandler cartHandler;
    private final CartDataStore cartDataStore;

    public interface AddCartCallback {
        void onRequestAddCartReconfirm(@Nullable String message);
        void onRequestAddCartSuccess(@NonNull CartResponseDTO dto);
    }

    public interface AutoCouponDownloadCallback {
        void onRequestAutoCouponDownload(@Nullable String type);
    }

    public interface QuantityBasedInformationCallback {
        void onRequestQuantityBasedInformationSuccess(@NonNull LiveQuantityBasedInfo info, @NonNull SdpVendorItemVO item);
    }

    /**
     * This success handling also refreshes cart state outside the model. It stores the returned
     * sid, sets the badge cart count, flags the cart as changed, posts a cart.refresh web event,
     * requests fresh cart and subscription counts, and then notifies the view.
     */
    private final AddCartCallback addCartCallback = new AddCartCallback() {
        @Override
        public void onRequestAddCartReconfirm(@Nullable final String message) {
            callback.onHelperRequestAddCartReconfirm(message);
        }

        @Override
        public void onRequestAddCartSuccess(@NonNull final CartResponseDTO dto) {
            model.setCart(null);

            cartDataStore.setSid(dto.getSid());
            badgeSharedPref.setCartCount(dto.getCartItemCount());
            cartDataStore.setCartItemChanged(true);
            final WebEvent cartRefreshEvent = new WebEvent("cart.refresh", null, System.currentTimeMillis());
            WebEventManager.getInstance().addEvent(cartRefreshEvent);

            cartHandler.requestCartCountAndSubscriptionCount(dto.getSid());
            callback.onHelperAddCartSuccess(dto.getCartItemCount());
        }
    };

    private final AutoCouponDownloadCallback autoCouponDownloadCallback = new AutoCouponDownloadCallback() {
        @Override
        public void onRequestAutoCouponDownload(@Nullable String type) {
            // A "requestSubscription" type continues to subscription; any other type, including
            // null, continues to checkout with that type.
            if ("requestSubscription".equals(type)) {
                callback.onHelperRequestSubscription();
            } else {
                callback.onHelperCheckout(type);
            }
        }
    };

    private final QuantityBasedInformationCallback quantityBasedInformationCallback = new QuantityBasedInformationCallback() {
        @Override
        public void onRequestQuantityBasedInformationSuccess(@NonNull LiveQuantityBasedInfo data, @NonNull SdpVendorItemVO targetVendor) {
            final List<SdpQuantityBaseVO> quantityBaseVoList = data.getQuantityBaseVoList();

            // An empty or null list leaves the vendor item untouched, including its stock flags.
            if (CollectionUtil.isEmpty(quantityBaseVoList)) {
                return;
            }

            targetVendor.setOptionName(data.getItemTitle());
            targetVendor.setBuyableQuantity(data.getBuyableQuantity());
            targetVendor.setRemainQuantity(data.getRemainQuantity());
            targetVendor.setSoldOut(data.isSoldOut());
            targetVendor.setAlmostSoldOut(data.isAlmostSoldOut());

            for (SdpQuantityBaseVO baseVO : quantityBaseVoList) {
                if (baseVO == null) {
                    continue;
                }

                // A quantity that already had info is being refetched, so the new entry is marked
                // as requested; onQuantityChanged then skips another force-update request for it.
                if (targetVendor.getQuantityBaseVO(baseVO.getQuantity()) != null) {
                    baseVO.setRequestedForceUpdate(true);
                }

                targetVendor.setQuantityBaseVO(baseVO);
            }

            // The vendor item is updated even when it is no longer the selected option, but only
            // the selected option refreshes the view and triggers a follow-up request.
            if (model.getAttributeModel().getSelectedOption().getVendorItemId() != targetVendor.getVendorItemId()) {
                return;
            }

            callback.onHelperQuantityUpdated();

            int targetQuantity = targetVendor.getQuantity();

            // Example: info now covers quantities 1 to 3 and the item's quantity is 5;
            // findAvailableQuantity steps past 5 and 4, finds 3 and returns 4, so quantity 4 is
            // requested next.
            if (targetVendor.getQuantityBaseVO(targetQuantity) == null) {
                targetQuantity = findAvailableQuantity(targetQuantity, targetVendor);

                requestQuantityInfo(targetQuantity, targetVendor);
            }
        }
    };

    public LiveHandleBarHelper(CoupangNetwork network, LiveHandleBarModel model, LiveHandleBarHelperCallback callback, BadgeSharedPref badgeSharedPref, ICartService cartService, CartModelProvider cartModelProvider) {
        this.network = network;
        this.model = model;
        this.callback = callback;
        this.badgeSharedPref = badgeSharedPref;
        this.cartService = cartService;
        this.cartHandler = cartModelProvider.newCartHandler();
        this.cartDataStore = cartModelProvider.getCartDataStore();
    }

    /**
     * Looks up the coupon URL for the selected option at its current quantity. Returns false when
     * that quantity has no info or no URL, and true otherwise; when dontShowCallback is set, no
     * completion callback is passed.
     */
    private boolean downloadCoupon(boolean dontShowCallback, String type) {
        SdpVendorItemVO selectedOption = model.getAttributeModel().getSelectedOption();
        SdpQuantityBaseVO quantityBaseVO = selectedOption.getQuantityBaseVO(model.getAttributeModel().getSelectedOption().getQuantity());

        if (quantityBaseVO == null || quantityBaseVO.getDownloadCouponRequestUrl() == null) {
            return false;
        }

        downloadCouponFromUrl(quantityBaseVO.getDownloadCouponRequestUrl(), type, dontShowCallback ? null : autoCouponDownloadCallback);

        return true;
    }

    private void handleAddCartSuccess(CartResponseDTO dto) {
        model.setCart(null);
        callback.onHelperAddCartSuccess(dto.getCartItemCount());
    }

    private void handleAddCartError(Throwable throwable) {
        // Only a cart overwrite failure reaches the view, as a reconfirm request carrying the
        // exception message; other errors end here.
        if (throwable instanceof ICartService.CartOverwriteException) {
            callback.onHelperRequestAddCartReconfirm(throwable.getMessage());
        }
    }

    /**
     * Posts the add through the cart service and subscribes, so success and failure go to the two
     * handlers above.
     */
    private void addToCart(String productId, List<Map.Entry<String, String>> params) {
        cartService.addToCart(
                productId,
                params,
                true,
                ((DeviceUser) ModuleManager.requireModule(CommonModule.DEVICE_USER)).getInvalidTokenHandler(),
                new CSPNetworkExceptionCollector<>("LIVE_ADD_CART")
        ).subscribe(
                result -> handleAddCartSuccess(result),
                throwable -> handleAddCartError(throwable)
        );
    }

    private void downloadCouponFromUrl(final String url, final String type, final AutoCouponDownloadCallback callback) {
        if (StringUtil.isEmpty(url)) {
            return;
        }

        network.get(url, JsonCouponDownloadAllVO.class)
                .interceptor(new CSPNetworkExceptionCollector<>("LIVE_HANDLE_BAR_COUPON_AUTO_DOWNLOAD"))
                .build()
                .execute(new HttpResponseCallback<JsonCouponDownloadAllVO>() {
                    @Override
                    public void onResponse(JsonCouponDownloadAllVO vo) {
                        // Only a response with data calls back, and it passes the original type.
                        if (vo == null || vo.getRdata() == null) {
                            return;
                        }

                        if (callback != null) {
                            callback.onRequestAutoCouponDownload(type);
                        }
                    }
                });
    }

    private void requestQuantityInfo(int quantity, SdpVendorItemVO vendorItem) {
        // Skips the request when the item is sold out or its own quantity is below 1; the quantity
        // argument goes only into the URL.
        if (vendorItem.isSoldOut() || vendorItem.getQuantity() < 1) {
            return;
        }

        // The product and vendor item ids fill the template placeholders, and the quantity is
        // appended after the trailing "quantity=".
        String duploUrl = LivestreamlUtilKt.buildUrl(
                "/modular/v1/endpoints/10086/sdp/v1/modules/products/{productId:long}/vendor-items/{vendorItemId:long}/quantity-info-with-item?quantity=",
                String.valueOf(vendorItem.getProductId()),
                String.valueOf(vendorItem.getVendorItemId())) + quantity;

        fetchQuantityBasedInfo(duploUrl, vendorItem, quantityBasedInformationCallback);
    }

    private void fetchQuantityBasedInfo(final String url, final SdpVendorItemVO targetVendor, final QuantityBasedInformationCallback callback) {
        if (StringUtil.isEmpty(url)) {
            return;
        }

        network.get(url,JsonLiveQuantityBasedInfo.class)
                .interceptor(new CSPNetworkExceptionCollector<>("LIVE_QUANTITY_BASED_INFO"))
                .build()
                .execute(new HttpResponseCallback<JsonLiveQuantityBasedInfo>() {
                    @Override
                    public void onResponse(JsonLiveQuantityBasedInfo json) {
                        // A null response or data of another type is dropped without a callback.
                        if (json == null || !(json.getRdata() instanceof LiveQuantityBasedInfo)) {
                            return;
                        }

                        callback.onRequestQuantityBasedInformationSuccess((LiveQuantityBasedInfo) json.getRdata(), targetVendor);
                    }
                });
    }

    public void addCart(LiveCartVO cart) {
        // The cart is stored before the request, so it stays on the model until a success clears
        // it.
        model.setCart(cart);
        final String url = String.format(
                "/v3/cart/products/%s/add",
                model.getSelectedProductId());

        List<Map.Entry<String, String>> params = cart.buildAddCartParams(model);

        // The coupon download runs with no callback, so its result does not affect the add.
        downloadCoupon(true, null);
        addToCart(String.valueOf(model.getSelectedProductId()), params);
    }

    public void checkout(String type) {
        // Checkout proceeds directly only when downloadCoupon returned false; otherwise the coupon
        // download callback continues it.
        if (!downloadCoupon(false, type)) {
            callback.onHelperCheckout(type);
        }
    }

    public void onQuantityChanged(int quantity) {
        SdpVendorItemVO vendorItem = model.getAttributeModel().getSelectedOption();

        // Zero or negative quantities request nothing.
        if (quantity <= 0) {
            return;
        }

        SdpQuantityBaseVO baseVO = vendorItem.getQuantityBaseVO(quantity);

        if (baseVO == null) {
            requestQuantityInfo(findAvailableQuantity(quantity, vendorItem), vendorItem);

            return;
        }

        // A force-update entry is refetched once; the merge marks the replacement as requested, so
        // this does not repeat.
        if (baseVO.isForceUpdate() && !baseVO.isRequestedForceUpdate()) {
            requestQuantityInfo(quantity, vendorItem);

            return;
        }

        // Prefetches ahead by half the step using integer division: the default step of 7 gives 3.
        // With info up to quantity 4, quantity 2 checks 5, finds it missing and requests 5.
        int nextQuantity = quantity + model.quantityStep / 2;

        if (vendorItem.getQuantityBaseVO(nextQuantity) == null) {
            requestQuantityInfo(findAvailableQuantity(nextQuantity, vendorItem), vendorItem);
        }
    }

    // Returns the quantity just above the highest one, not above targetQuantity, that already has info
    private int findAvailableQuantity(int targetQuantity, SdpVendorItemVO targetVendor) {
        while (targetQuantity > 0) {
            if (targetVendor.getQuantityBaseVO(targetQuantity) == null) {
                targetQuantity--;
            } else {
                break;
            }
        }

        // Reaching 0 with no info at any quantity returns 1; info at targetQuantity itself returns
        // targetQuantity + 1.
        return targetQuantity + 1;
    }
}
