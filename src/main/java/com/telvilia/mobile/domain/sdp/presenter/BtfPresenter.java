/*
 * Drives the below-the-fold detail area of a product page. It listens on the shared event bus for
 * view setup, status resets, vendor item changes, go-to-top clicks and system UI changes, and
 * forwards each one to the view. It also turns numbered action requests from the loaded content
 * into link opening, offer lists, web dialogs, login or download prompts and add-to-cart calls. To
 * add to cart, it parses or builds a list of cart items, builds form parameters from the page
 * model and the cart store, and hands them to the interactor, which reports back through
 * onAddedToCart. The model comes from InstanceManager for the page index given to the constructor,
 * the same lookup BtfToolBarPresenter uses.
 */
package com.telvilia.mobile.domain.sdp.presenter;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.logger.TrackingKey;
import com.telvilia.mobile.commonui.badge.BadgeSharedPref;
import com.telvilia.mobile.domain.cart.common.dto.CartItemDTO;
import com.telvilia.mobile.domain.cart.common.dto.CartResponseDTO;
import com.telvilia.mobile.domain.cart.common.module.CartDataStore;
import com.telvilia.mobile.domain.cart.common.widget.CartAnimationDialog;
import com.telvilia.mobile.domain.sdp.common.model.dto.InitParams;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpConfig;
import com.telvilia.mobile.domain.sdp.common.model.dto.VendorItemVO;
import com.telvilia.mobile.domain.sdp.internal.SdpPresenter;
import com.telvilia.mobile.domain.sdp.log.LogKey;
import com.telvilia.mobile.domain.sdp.model.BtfInteractor;
import com.telvilia.mobile.domain.sdp.model.SdpModel;
import com.telvilia.mobile.domain.sdp.util.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.util.rxbus.Action;
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionCallback;
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData;
import com.telvilia.mobile.domain.sdp.util.rxbus.StringMap;
import com.telvilia.mobile.domain.sdp.view.SdpBtfViewInterface;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class BtfPresenter extends SdpPresenter<SdpBtfViewInterface, SdpModel> implements BtfInteractor.Callback {
    private final BtfInteractor interactor;
    private final DeviceUser deviceUser;
    /**
     * Holds the cart session id: onAddedToCart stores it, and buildCartParams sends it back as
     * "sid".
     */
    private final CartDataStore cartDataStore;

    public BtfPresenter(int sdpIndex, BtfInteractor interactor, DeviceUser deviceUser, CartDataStore cartDataStore) {
        super(sdpIndex);
        this.interactor = interactor;
        this.deviceUser = deviceUser;
        this.cartDataStore = cartDataStore;
    }

    @Override
    protected SdpModel provideModel(int sdpIndex) {
        return InstanceManager.getModel(sdpIndex);
    }

    @Override
    public void unbindView() {
        // Pending loads are cancelled while the view is still bound, before the base class unbinds
        // it.
        view().cancelPendingLoads();
        super.unbindView();
    }

    @Override
    protected void initViews() {
        subscribe(Action.INIT_VIEW, new ActionCallback<EmptyData>() {
            @Override
            public void onAction(EmptyData value) {
                // For an invalid model the divider is hidden. An unknown product also gets its
                // height reset, while other invalid models keep their height.
                if (model().invalid) {
                    rxBus.post(getLogTag(), Action.HIDE_DIVIDER);

                    if (model().unknownProduct) {
                        view().resetHeight();
                    }
                }
            }
        });

        subscribe(Action.RESET_STATUS, new ActionCallback<EmptyData>() {
            @Override
            public void onAction(EmptyData value) {
                // A blank page is passed both as the URL and as the second argument, which
                // loadDetailContent fills with the vendor item id.
                view().loadBtfUrl("about:blank", "about:blank");
            }
        });

        subscribe(Action.VENDOR_ITEM_UPDATED, new ActionCallback<VendorItemVO>() {
            @Override
            public void onAction(VendorItemVO value) {
                // An item with an empty detail URL leaves whatever is currently loaded in place.
                loadDetailContent(value);
            }
        });

        subscribe(Action.BTF_TOOL_BAR_GOTO_TOP_CLICK, new ActionCallback<Boolean>() {
            @Override
            public void onAction(Boolean value) {
                view().scrollToTop();
            }
        });

        subscribe(Action.SYSTEM_UI_CHANGED, new ActionCallback<Integer>() {
            @Override
            public void onAction(Integer value) {
                onSystemUiChanged(value);
            }
        });
    }

    private void onSystemUiChanged(int systemUiVisibility) {
        view().applyLayoutFlags(systemUiVisibility);
    }

    private void loadDetailContent(VendorItemVO item) {
        String detailContentUrl = item.getApiUrlInfo().getDetailContentUrl();
        if (StringUtil.isNotEmpty(detailContentUrl)) {
            view().loadBtfUrl(detailContentUrl, item.getVendorItemId());
        }
    }

    /**
     * callback selects the action, and codes other than 1, 2, 5, 7 and 8 are ignored.
     * requestAction carries the string fields that each action reads.
     */
    public void handleAction(int callback, StringMap requestAction) {
        switch (callback) {
            case 1: // open link
                openLink(requestAction);

                break;
            case 2: // add to cart
                addToCart(requestAction);

                break;

            case 5: // open offer list
                view().openOfferList(
                        requestAction.get("title"),
                        requestAction.get("type"),
                        requestAction.get("url"));

                break;
            case 7: // open dialog
                String[] args = {requestAction.get("title"), requestAction.get("url")};
                rxBus.post(getLogTag(), Action.OPEN_WEB_DIALOG, args);

                break;

            case 8: // download app
                // The same request map goes either to the download bar or to the login flow,
                // depending on login state.
                if (deviceUser.isLoggedIn()) {
                    rxBus.post(getLogTag(), Action.OPEN_DOWNLOAD_BAR, requestAction);
                } else {
                    rxBus.post(getLogTag(), Action.LOGIN, requestAction);
                }

                break;
            default:
                break;
        }
    }

    private void openLink(Map<String, String> json) {
        String url = json.get("url");
        String title = json.get("title");
        // A missing tab value becomes empty, so only an explicit "Y" forces the page to show in
        // the gateway.
        String forceShowInGateway = StringUtil.nullToEmpty(json.get("tab"));

        if (StringUtil.isEmpty(url)) {
            return;
        }

        view().openWebPage(url, title, "Y".equals(forceShowInGateway));
    }

    /**
     * Posted on the bus for the toolbar. The toolbar's own clicks come back the same way; for
     * example, go-to-top reaches the subscription in initViews.
     */
    public void showToolBar(boolean show) {
        rxBus.post(getLogTag(), Action.SHOW_BTF_TOOL_BAR, show);
    }

    private void addToCart(Map<String, String> requestAction) {
        // itemList is null when the itemList field is empty or is not valid JSON. In that case a
        // single item with quantity 1 is built from productId, vendorItemId and itemId, and the
        // request is dropped unless all three are non-empty.
        List<CartItemDTO> itemList = parseCartItems(requestAction.get("itemList"));
        if (itemList == null) {
            if (!StringUtil.isNotEmpty(requestAction.get("productId")) || !StringUtil.isNotEmpty(requestAction.get("itemId"))
                    || !StringUtil.isNotEmpty(requestAction.get("vendorItemId"))) {
                return;
            }

            itemList = new ArrayList<>();
            itemList.add(new CartItemDTO(requestAction.get("productId"),requestAction.get("vendorItemId"), 1, requestAction.get("itemId")));
        }

        // The cart animation starts before the request is sent; onAddedToCart posts COMPLETE.
        rxBus.post(getLogTag(), Action.SET_ADD_CART_ANIM_VISIBLE, CartAnimationDialog.CartAnimAction.START);

        // The path uses the page's initial product id, not the product ids of the items being
        // added; an initial id of 123 gives /v3/cart/products/123/add.
        String url = String.format("/v3/cart/products/%s/add", model().getInitialProductId());
        List<Entry<String, String>> formData = buildCartParams(itemList);

        interactor.addToCart(url, formData, itemList, this);
    }

    @Override
    public void onAddedToCart(CartResponseDTO result, List<CartItemDTO> sentCarts) {
        // Storing the returned sid makes later add-to-cart requests send it through
        // buildCartParams.
        cartDataStore.setSid(result.getSid());
        BadgeSharedPref.setInboxBadgeCount(result.getCartItemCount());
        cartDataStore.setCartUpdated(true);

        model().cartItems = sentCarts;
        // One click log event is posted per sent item, so adding three items posts three events.
        for (int i = 0; i < sentCarts.size(); i++) {
            rxBus.post(getLogTag(), Action.SEND_EVENT_LOG, LogKey.CLICK_ADD_CART_FBT);
        }
        rxBus.post(getLogTag(), Action.SET_ADD_CART_ANIM_VISIBLE, CartAnimationDialog.CartAnimAction.COMPLETE);
    }

    /**
     * Returns null rather than an empty list, both on empty input and on any parse failure, and
     * addToCart treats null as a request to build a single item.
     */
    private List<CartItemDTO> parseCartItems(String itemList) {
        if (StringUtil.isEmpty(itemList)) {
            return null;
        }

        try {
            Gson gson = new GsonBuilder().create();

            return gson.fromJson(itemList, new TypeToken<ArrayList<CartItemDTO>>() {}.getType());
        } catch (Exception e) {
            L.e("Cannot add frequently bought together items to cart!!:" + e.getMessage());
        }

        return null;
    }

    private List<Entry<String, String>> buildCartParams(List<CartItemDTO> carts) {
        InitParams initParams = model().initParams;
        List<Entry<String, String>> formData = new ArrayList<>();

        // The last item supplies the product id and cart item id used for tracking, while the
        // options string below covers every non-null item.
        CartItemDTO dto = carts.get(carts.size() - 1);
        if (dto == null) {
            return formData;
        }

        addNonEmptyEntries(formData,
                "q", initParams.searchKeyword,
                "searchId", initParams.searchId,
                "sid", cartDataStore.getSid(),
                "coupangSrl", dto.getProductId(),
                "type", "PRODUCT",
                "vendorItemPackageId", initParams.vendorItemPackageId);

        addNonEmptyEntries(formData,
                TrackingKey.SDP_VISIT_KEY.getKey(), model().getTrackMeta().sdpVisitKey);

        // Click and landing tracking keys are sent only when the page was reached with a search
        // id.
        if (StringUtil.isNotEmpty(initParams.searchId)) {
            addNonEmptyEntries(formData,
                    TrackingKey.CLICK_PRODUCT_ID.getKey(), model().getInitialProductId(),
                    TrackingKey.CLICK_ITEM_ID.getKey(), initParams.itemId,
                    TrackingKey.LAND_PRODUCT_ID.getKey(), model().productId,
                    TrackingKey.CART_ITEM_ID.getKey(), dto.getItemId());
        }

        // Builds vendorItemId:quantity pairs joined by commas and skips null items; items 111 with
        // quantity 1 and 222 with quantity 2 give 111:1,222:2.
        String options = "";
        for (CartItemDTO itemDTO : carts) {
            if (itemDTO == null) {
                continue;
            }

            if (StringUtil.isNotEmpty(options)) {
                options += ",";
            }
            options += String.format("%s:%s", itemDTO.getVendorItemId(), itemDTO.getQuantity());
        }
        formData.add(new SimpleEntry("options", options));
        return formData;
    }

    // params are key/value pairs; pairs with an empty value are skipped
    private void addNonEmptyEntries(List<Entry<String, String>> formData, String... params) {
        // An empty value is skipped but its key is still consumed, so the pairing stays aligned,
        // and entries are added in argument order.
        for (int i = 0; i < params.length; i += 2) {
            String key = params[i];
            String value = params[i + 1];

            if (StringUtil.isNotEmpty(value)) {
                formData.add(new SimpleEntry(key, value));
            }
        }
    }

    /**
     * Without a config the bottom button counts as visible; with a config it is hidden only when
     * its style is exactly "HIDE".
     */
    public boolean isBottomButtonVisible() {
        SdpConfig config = model().config;

        if (config == null) {
            return true;
        }

        return !"HIDE".equals(config.getBottomButton().style);
    }
}
