/*
 * Drives a cart recommendation list. A deal list loaded through ListLoadInteractor is folded into
 * a CartRecommendationModel by CartRecommendationModelUtil, and its title, items, footer and
 * progress are then pushed into the bound CartRecommendationView. Row taps go out as actions
 * through ProductListIntentDispatcher. An add-to-cart tap disables the row and posts a request
 * through RecommendationAddCartInteractor. On success the presenter stores the returned sid and
 * marks the cart as changed in CartSharedPref, labels and re-enables the row, and broadcasts a
 * cart.refresh web event. The presenter is the callback for both interactors, and those callbacks
 * write straight to view(), so unbindView cancels both interactors when the view detaches.
 */
package com.telvilia.mobile.domain.cart.presenter;

import android.view.View;

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.domainmodel.product.dispatch.DispatchType;
import com.telvilia.mobile.common.domainmodel.product.dispatch.ProductListIntentDispatcher;
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO;
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.WebViewDTO;
import com.telvilia.mobile.common.domainmodel.product.interactor.ListLoadInteractor;
import com.telvilia.mobile.common.dto.ActionEntity;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.event.webevent.WebEventManager;
import com.telvilia.mobile.common.event.webevent.dto.WebEvent;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.resource.ResourceWrapper;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.list.ListEmptyView;
import com.telvilia.mobile.domain.cart.CartSharedPref;
import com.telvilia.mobile.domain.cart.common.dto.CartResponseDTO;
import com.telvilia.mobile.domain.cart.model.CartRecommendationModel;
import com.telvilia.mobile.domain.cart.model.interactor.RecommendationAddCartInteractor;
import com.telvilia.mobile.domain.cart.util.CartRecommendationModelUtil;
import com.telvilia.mobile.domain.cart.util.CartRecommendationTracking;
import com.telvilia.mobile.domain.cart.view.CartRecommendationView;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CartRecommendationPresenter extends MvpBasePresenterModel<CartRecommendationView, CartRecommendationModel>
        implements ListLoadInteractor.Callback, RecommendationAddCartInteractor.Callback<CartResponseDTO> {

    /**
     * Key in a product's display-item map that holds the product id. It is read both for the
     * add-to-cart URL path and for a request parameter.
     */
    public static final String DISPLAY_ITEM_KEY_PID = "id";
    /**
     * Key in the display-item map for the vendor item id, which is formatted into the options
     * parameter.
     */
    public static final String DISPLAY_ITEM_KEY_VID = "vendorItemId";
    /**
     * Every collaborator is injected through the constructor, and no code here replaces one
     * afterwards.
     */
    private ListLoadInteractor listLoadInteractor;
    private RecommendationAddCartInteractor<CartResponseDTO> addCartInteractor;
    private CoupangNetwork coupangNetwork;
    private ProductListIntentDispatcher intentDispatcher;
    private CartRecommendationTracking tracking;
    private ResourceWrapper resourceWrapper;

    public CartRecommendationPresenter(ListLoadInteractor listLoadInteractor,
                                       RecommendationAddCartInteractor<CartResponseDTO> addCartInteractor,
                                       CoupangNetwork coupangNetwork,
                                       ProductListIntentDispatcher intentDispatcher,
                                       CartRecommendationTracking tracking,
                                       ResourceWrapper resourceWrapper) {
        this.listLoadInteractor = listLoadInteractor;
        this.addCartInteractor = addCartInteractor;
        this.coupangNetwork = coupangNetwork;
        this.intentDispatcher = intentDispatcher;
        this.tracking = tracking;
        this.resourceWrapper = resourceWrapper;
        // Paging starts at the first item, and nothing here changes the start index later, so each
        // load asks from index 0.
        this.listLoadInteractor.setStartIndex(0);
    }

    @Override
    protected CartRecommendationModel createModel() {
        return createCartModel();
    }

    /**
     * Overridable hook that createModel delegates to. The default is a fresh, empty model.
     */
    protected CartRecommendationModel createCartModel() {
        return new CartRecommendationModel();
    }

    @Override
    public void bindView(final CartRecommendationView cartRecommendationView) {
        initView(cartRecommendationView);
    }

    /**
     * Binds through the base class first and then asks the view to set up its layout.
     */
    public void initView(final CartRecommendationView cartRecommendationView) {
        super.bindView(cartRecommendationView);
        cartRecommendationView.updateLayout();
    }

    @Override
    public void unbindView() {
        // Pending list loads and add-to-cart requests are cancelled after the view detaches,
        // because their callbacks would otherwise reach view().
        super.unbindView();
        this.listLoadInteractor.cancel();
        this.addCartInteractor.cancel();
    }

    /**
     * Left empty: the view is pushed new state only in refreshView and the individual callbacks.
     */
    @Override
    protected void updateView() {

    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onDealListLoaded(DealListVO dealListVO) {
        // The model must be updated first, because refreshView reads the extra data, items and
        // title back from the model.
        updateModel(dealListVO);
        refreshView();
        // An empty deal list still goes through refreshView, and the NO_DATA status is then shown
        // on top.
        if (CollectionUtil.isEmpty(dealListVO.getDealList())) {
            view().showLoadStatus(ListEmptyView.LoadStatus.NO_DATA);
        }
    }

    /**
     * Nothing happens on completion, because onDealListLoaded has already applied the data.
     */
    @Override
    public void onLoadCompleted(DealListVO dealListVO) {

    }

    /**
     * Loads the shipping-consolidation list for the FRESH bundle from a fixed endpoint. This
     * presenter is passed as the callback, so the result lands in onDealListLoaded or
     * onLoadFailure.
     */
    public void loadShippingConsolidation() {
        String url = "https://cart-front-api.example/cart/v1/shipping-consolidation?bundle=FRESH";
        listLoadInteractor.load(url, this);
    }

    private void updateModel(DealListVO dealListVO) {
        CartRecommendationModelUtil.applyDealList(model(), dealListVO);
    }

    private void refreshView() {
        // Footer and progress both come from the same extra data. The list is then filled,
        // retitled and redrawn, scrolled back to the top, and made fully opaque.
        view().showFooterButton(model().getExtraData());
        view().updateProgress(model().getExtraData());
        view().showItems(model().getItemList());
        view().setTitle(model().getTitle());
        view().refreshList();
        view().scrollToTop();
        view().setListAlpha(1.f);
    }

    /**
     * Forwards the number of items currently visible on screen to the view.
     */
    public void showItemCount(final int itemCountInScreen) {
        view().onScrolled(itemCountInScreen);
    }

    public void addProductToCart(ProductVitaminEntity productVitaminEntity) {
        // The row stays disabled until onAddToCartSuccess re-enables it.
        view().setItemEnabled(false, productVitaminEntity);
        requestAddToCart(productVitaminEntity);

        // The add is tracked with the item's rank at the time of the tap, before any response
        // arrives.
        tracking.trackAddToCart(model(), productVitaminEntity, productVitaminEntity.getRank());
    }

    public void onItemClick(View view, ListItemEntity listItemEntity) {
        // Only ActionEntity rows are dispatched, and other list items are ignored.
        if (listItemEntity instanceof ActionEntity) {
            // The tapped view travels in the third ExtraDTO slot, tagged with this screen's source
            // type.
            ExtraDTO extraDTO = new ExtraDTO(null, null, view);
            extraDTO.setSourceType("rocket_fresh_recommendation");
            intentDispatcher.dispatchAction((ActionEntity) listItemEntity, extraDTO);
            // Only product rows are tracked as item clicks, using their rank.
            if (listItemEntity instanceof ProductVitaminEntity) {
                tracking.trackItemClick(model(), ((ProductVitaminEntity) listItemEntity),
                        ((ProductVitaminEntity) listItemEntity).getRank());
            }
        }
    }

    @Override
    public void onLoadFailure() {
        showLoadFailure();
    }

    private void showLoadFailure() {
        view().showLoadStatus(ListEmptyView.LoadStatus.FAIL);
    }

    /**
     * Opens the cart page in a web view, using the cart URL supplied by the injected network
     * object.
     */
    public void openCartWebView() {
        final WebViewDTO webViewDTO = new WebViewDTO();
        webViewDTO.setUrl(coupangNetwork.getCartUrl());
        intentDispatcher.dispatch(DispatchType.WEB_VIEW, webViewDTO);
    }

    private void requestAddToCart(final ProductVitaminEntity productVitaminEntity) {
        // The product id from the display item fills the path. For example, id "123" gives
        // "/v3/cart/products/123/add".
        String url = String.format("/v3/cart/products/%s/add", productVitaminEntity.getDisplayItem().get(DISPLAY_ITEM_KEY_PID));
        List<Map.Entry<String, String>> params = buildAddToCartParams(productVitaminEntity);
        // The entity goes along with the request, and this presenter is the callback that handles
        // the success or failure.
        addCartInteractor.requestAddCart(url, params, productVitaminEntity, this);
    }

    /**
     * Example: sid "abc", product id "123" and vendor item id 456 give the entries sid=abc, the
     * product-id entry =123, type=PRODUCT and options=456:1, in that order. An empty sid is
     * dropped, as is an empty product id.
     */
    private List<Map.Entry<String, String>> buildAddToCartParams(ProductVitaminEntity productVitaminEntity) {
        // 장바구니에 물건을 추가할 때 파라미터로 sid, coupangSrl, type 을 추가
        ArrayList<Map.Entry<String, String>> params = new ArrayList<>();
        String sid = CartSharedPref.getSid();
        // The id entry must hold a String, otherwise this cast throws ClassCastException.
        String pid = (String) productVitaminEntity.getDisplayItem().get(DISPLAY_ITEM_KEY_PID);
        // Kept as an Object because %s formats any value through its string form. The options
        // value therefore always contains ":1" and is never empty.
        Object vid = productVitaminEntity.getDisplayItem().get(DISPLAY_ITEM_KEY_VID);
        addNonEmptyParams(params,
                "sid", sid,
                "coupangSrl", pid,
                "type", "PRODUCT",
                "options", String.format("%s:%s",vid,1));
        return params;
    }

    /**
     * Adds the given key/value pairs to params, skipping pairs whose value is empty.
     */
    private void addNonEmptyParams(List<Map.Entry<String, String>> params, String... values) {
        // values must alternate key, value. An odd count makes values[i + 1] run past the end of
        // the array.
        for (int i = 0; i < values.length; i+=2) {
            String paramType = values[i];
            String paramValue = values[i + 1];
            // Only the value is checked. Surviving pairs keep their argument order.
            if (StringUtil.isNotEmpty(paramValue)) {
                params.add(new AbstractMap.SimpleEntry<>(paramType, paramValue));
            }
        }
    }

    /**
     * Left empty: the results are handled in onAddToCartSuccess and onAddToCartFailed.
     */
    @Override
    public void onAddCartDone() {

    }

    public void onAddToCartSuccess(ProductVitaminEntity productEntity, CartResponseDTO responseDTO) {
        // The stored sid is what buildAddToCartParams reads for the next add-to-cart request.
        CartSharedPref.setSid(responseDTO.getSid());
        CartSharedPref.setCartChanged(true);

        // The includedInCart entry must be a String or absent. The label is written, and the list
        // redrawn, only the first time the product is added.
        boolean isAdded = (String) productEntity.getDisplayItem().get("includedInCart") != null;
        if (!isAdded) {
            productEntity.getDisplayItem().put("includedInCart", resourceWrapper.getString(R.string.item_default_v2_list_cart_added));
            view().refreshList();
        }
        // Re-enables the row that addProductToCart disabled.
        view().setItemEnabled(true, productEntity);
        view().showAddCartSnackbar();

        final DisplayItemData displayItemData = new DisplayItemData(productEntity);
        final String salesPrice = displayItemData.getSalesPrice();
        if (StringUtil.isNotEmpty(salesPrice)) {
            // Commas are stripped before parsing, so "12,900" reports 12900. Any other non-digit
            // character makes Long.parseLong throw NumberFormatException.
            view().onAmountChanged(Long.parseLong(salesPrice.replace(",", "")));
        } else {
            view().onAmountChanged(0L);
        }

        // Broadcast a cart.refresh web event
        WebEvent event = new WebEvent("cart.refresh", null, System.currentTimeMillis());
        // Sent through the shared WebEventManager instance with no payload and the current time in
        // milliseconds.
        WebEventManager.getInstance().send(event);
    }

    @Override
    public void onAddToCartFailed(String errorCode, String errorMessage) {
        // Only the server's error message is shown, and errorCode is not used here.
        view().showToast(errorMessage);
    }

    public void trackViewed() {
        // Records an impression for the model's current contents.
        tracking.trackImpression(model());
    }

    public void trackPageView() {
        // Records a see-more click for the current model.
        tracking.trackSeeMoreClick(model());
    }

}
