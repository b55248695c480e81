/*
 * Drives the substitute-item panel for one cart item. loadSubstitutes stores the chosen item's ids
 * in the model and asks the interactor for substitutes, and the interactor answers through the
 * Callback methods below. Loaded substitutes get the stored image URL and price formatting, are
 * filled into the model and shown, an impression is logged, and planned delivery dates are fetched
 * next. A click logs the event and asks the interactor to add the item to the cart; success
 * selects the new cart item and failure shows an error. refreshSubstitutes reuses the ids saved by
 * loadSubstitutes, so it belongs after a load.
 */
package com.telvilia.mobile.domain.cart.presenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.commonui.architecture.mvp.LogLifeCycle;
import com.telvilia.mobile.domain.cart.model.CartSubstituteFragmentModel;
import com.telvilia.mobile.domain.cart.model.interactor.CartLoggingInteractor;
import com.telvilia.mobile.domain.cart.model.interactor.CartSubInteractor;
import com.telvilia.mobile.domain.cart.view.CartSubstituteView;
import com.telvilia.mobile.domain.cart.vo.CartPddVO;
import com.telvilia.mobile.domain.cart.vo.CartSubItemDTO;
import com.telvilia.mobile.domain.cart.vo.CartSubItemsDTO;
import com.telvilia.mobile.domain.cart.widget.CartSubActionListener;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;

/**
 * 장바구니 상품의 대체 상품 목록을 불러오고 장바구니에 담기
 */
public class CartSubstitutePresenter extends MvpBasePresenterModel<CartSubstituteView, CartSubstituteFragmentModel>
        implements CartSubActionListener, CartSubInteractor.Callback, LogLifeCycle {

    /**
     * Image URL given at construction, copied onto the optional item of each loaded result.
     */
    @Nullable
    private String imageUrl;
    @NonNull
    private final CartSubInteractor subInteractor;
    @NonNull
    private final CartLoggingInteractor loggingInteractor;

    public CartSubstitutePresenter(@Nullable final String imageUrl, @NonNull final CartSubInteractor subInteractor,
                                   @NonNull final CartLoggingInteractor loggingInteractor) {
        this.imageUrl = imageUrl;
        this.subInteractor = subInteractor;
        this.loggingInteractor = loggingInteractor;
    }

    @Override
    @NonNull
    protected CartSubstituteFragmentModel createModel() {
        return new CartSubstituteFragmentModel();
    }

    public void loadSubstitutes(long vendorItemId, long productId, long vendorId, long itemId) {
        // The ids are kept in the model so refreshSubstitutes and click logging can reuse them;
        // vendorItemId is stored but not sent with the fetch.
        getModel().selectedVendorItemId = vendorItemId;
        getModel().selectedItemId = itemId;
        getModel().selectedProductId = productId;
        getModel().selectedVendorId = vendorId;
        subInteractor.fetchSubstituteItems(productId, vendorId, itemId, this);
    }

    public void showEmptyState() {
        getView().showEmptyState();
    }

    @Override
    public void onLogStart() {

    }

    public void onEmpty() {

    }

    @Override
    public void onLogEnd() {

    }

    /**
     * 선택된 상품의 대체 상품 리스트를 다시 요청
     */
    public void refreshSubstitutes() {
        // Hides any status view and shows the loading indicator before refetching;
        // onSubstituteLoaded turns the indicator off again.
        getView().hideStatusContainer();
        getView().setLoadingVisible(true);
        subInteractor.fetchSubstituteItems(
                getModel().selectedProductId,
                getModel().selectedVendorId,
                getModel().selectedItemId,
                this
        );
    }

    @Override
    public void onAddCartFailed() {
        getView().showAddCartError();
    }

    @Override
    public void onSubItemClick(@NonNull final CartSubItemDTO viewItem) {
        // The click is logged against the originally selected vendor item, together with the
        // clicked substitute's item, vendor item and product ids.
        loggingInteractor.logSubstituteClick(
                getModel().selectedVendorItemId,
                viewItem.itemId,
                viewItem.vendorItemId,
                viewItem.productId);
        // The model builds the add-to-cart payload from the clicked item, and the outcome returns
        // through onAddCartSucceeded or onAddCartFailed.
        subInteractor.addSubstituteToCart(getModel().buildAddCartPayload(viewItem), this);
    }

    @Override
    public void onSubstituteUnavailable() {
        getView().showUnavailable();
    }

    @Override
    public void onPddDeliveryLoaded(@Nullable final CartPddVO result) {
        // A null result keeps the map already held by the model, and the view is still refreshed
        // with that map.
        if (result != null) {
            getModel().setPddItemMap(result.getPlannedDeliveryDateMap());
        }
        getView().showPlannedDeliveryDates(getModel().getPddItemMap());
    }

    @Override
    public void onAddCartSucceeded(long cartItemId) {
        getView().selectCartItem(cartItemId);
    }

    @Override
    public void reloadItems() {
        // Reloading here only cancels the interactor's pending requests; it starts no new fetch.
        subInteractor.cancelAll();
    }

    @Override
    public void onSubstituteLoaded(long vendorItemId, long productId, long itemId, @NonNull final CartSubItemDTO optionalSubItemDTO, @NonNull CartSubItemsDTO cartSubItemsDTO) {
        // The optional item gets the presenter's image URL and its price expression formatted with
        // a fixed argument before the model takes it.
        optionalSubItemDTO.imageUrl = imageUrl;
        optionalSubItemDTO.processPriceExpression("#111111");

        // The list is shown and loading hidden before logging and the delivery-date fetch, so the
        // items appear without waiting for dates, which arrive later through onPddDeliveryLoaded.
        getModel().fillSubstituteItems(optionalSubItemDTO, cartSubItemsDTO);
        getView().showSubstituteItems(getModel().getItems(), getModel().getBadgeImageMap());
        getView().setLoadingVisible(false);

        loggingInteractor.logSubstituteImpression(
                productId,
                itemId,
                vendorItemId,
                getModel().getSubstituteVendorIds()
        );

        // Delivery dates are requested with parameters the model derives after the items have been
        // filled in, so this call has to stay after fillSubstituteItems.
        subInteractor.fetchDeliveryDates(getModel().getRequestParams().getPddRequestPayloadInTTI(), this);
    }

    @Override
    public void onRequestError(@NonNull String api, int errorCode, @Nullable String errorMessage) {
        // API errors are only logged here; the view is left unchanged.
        loggingInteractor.logApiError(api, errorCode, errorMessage);
    }
}
