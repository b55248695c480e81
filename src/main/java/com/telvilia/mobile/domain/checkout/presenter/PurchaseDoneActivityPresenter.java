/*
 * Presents the purchase-complete screen. The model is built from the intent's callback URL and
 * title. Attaching the view shows the header, runs the onDataReady hook, then checks the callback
 * URL for the RET0000 code. On that code the URL is parsed into an order id, which goes through
 * the payment store's updateReferrer, and the purchase is logged only when that call returns true.
 * Detaching releases the cart handler, and openCart passes the store's user id to it.
 */
package com.telvilia.mobile.domain.checkout.presenter;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.resource.ResourceWrapper;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.domain.cart.common.module.CartHandler;
import com.telvilia.mobile.domain.checkout.dto.PurchaseDoneIntentDTO;
import com.telvilia.mobile.domain.checkout.dto.PurchaseDoneUrlDTO;
import com.telvilia.mobile.domain.checkout.model.PurchaseDoneModel;
import com.telvilia.mobile.domain.checkout.model.interactor.PurchaseLogInteractor;
import com.telvilia.mobile.domain.checkout.model.source.PaymentDatsStore;
import com.telvilia.mobile.domain.checkout.util.PaymentUrlUtil;
import com.telvilia.mobile.domain.checkout.view.PurchaseDoneActivityMvpView;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;

public class PurchaseDoneActivityPresenter extends MvpBasePresenterModel<PurchaseDoneActivityMvpView, PurchaseDoneModel> {
    private final PurchaseDoneIntentDTO intentDto;
    private final ResourceWrapper resourceWrapper;
    private final PaymentDatsStore paymentStore;
    private final CartHandler cartHandler;
    private final PurchaseLogInteractor logInteractor;

    public PurchaseDoneActivityPresenter(@NonNull PurchaseDoneIntentDTO intentDto,
                                         @NonNull ResourceWrapper resourceWrapper,
                                         @NonNull PaymentDatsStore paymentStore,
                                         @NonNull CartHandler cartHandler,
                                         @NonNull PurchaseLogInteractor logInteractor) {
        this.intentDto = intentDto;
        this.resourceWrapper = resourceWrapper;
        this.paymentStore = paymentStore;
        this.cartHandler = cartHandler;
        this.logInteractor = logInteractor;
    }

    @Override
    public void detachView() {
        super.detachView();
        // The cart handler is released after the base detach, so its lifetime matches the attached
        // view.
        cartHandler.release();
    }

    @Override
    public void attachView(PurchaseDoneActivityMvpView view) {
        super.attachView(view);
        view.showRecommendHeader(getModel().getHeaderTitle());
        onDataReady();
        // only a successful payment result records the order and logs the purchase once
        if(getModel().getCallbackUrl() != null && getModel().getCallbackUrl().contains("RET0000")) {
            PurchaseDoneUrlDTO dto = PaymentUrlUtil.parseDoneUrl(getModel().getCallbackUrl());
            // updateReferrer returns false for a null id or for the id already saved as the last
            // order. Attaching the view again for the same order therefore skips the log call.
            if (paymentStore.updateReferrer(dto.getOrderId()))
                logInteractor.logDonePurchase(resourceWrapper.getString(R.string.app_name), dto);
        }
    }

    /**
     * Empty hook called from attachView after the header is shown and before the result code is
     * checked; subclasses can override it.
     */
    protected void onDataReady() {

    }

    public void sharePurchaseResult() {
        // Uses the deal_purchase_complete string from the common resources, not the commonui
        // app_name used when logging the purchase.
        String title = resourceWrapper.getString(com.telvilia.mobile.common.R.string.deal_purchase_complete);
        logInteractor.clearReferrer(title, getModel().getTitle(), getModel().getSubTitle());
    }


    @Override
    protected PurchaseDoneModel createModel() {
        // Only the callback URL and title come from the intent; attachView later reads the
        // callback URL for the result code.
        return PurchaseDoneModel.builder()
        .setCallbackUrl(intentDto.getCallbackUrl())
        .setTitle(intentDto.getTitle())
        .build();
    }

    public void openCart() {
        // The user id is read from the payment store at click time, so it reflects whoever is
        // logged in then.
        cartHandler.openCart(paymentStore.getUserId());
    }

}
