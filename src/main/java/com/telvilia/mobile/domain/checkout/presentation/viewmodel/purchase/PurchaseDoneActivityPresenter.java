/*
 * Presents the purchase-complete screen. Its model is built from the intent DTO's callback URL and
 * title. Binding the view shows the title, and when the callback URL contains "RET0000" it logs an
 * ad purchase request for the parsed order. Cart and subscription counts are requested with the
 * stored sid through CartHandler, and unbinding stops that request. A separate call logs the
 * completion view with the model's order id and payment type.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel.purchase;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.domain.cart.common.module.CartHandler;
import com.telvilia.mobile.domain.checkout.dto.purchase.PurchaseDoneIntentDTO;
import com.telvilia.mobile.domain.checkout.dto.purchase.PurchaseDoneUrlDTO;
import com.telvilia.mobile.domain.checkout.mornitoring.logger.PurchaseLogInteractor;
import com.telvilia.mobile.domain.checkout.presentation.model.PurchaseDoneModel;
import com.telvilia.mobile.domain.checkout.presentation.model.legacy.source.PaymentDatsStore;
import com.telvilia.mobile.domain.checkout.presentation.view.purchase.PurchaseDoneActivityMvpView;
import com.telvilia.mobile.domain.checkout.util.PaymentUrlUtil;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;

public class PurchaseDoneActivityPresenter extends MvpBasePresenterModel<PurchaseDoneActivityMvpView, PurchaseDoneModel> {
    @NonNull
    private final PurchaseDoneIntentDTO intentDto;
    @NonNull
    private final ResourceWrapper resourceWrapper;
    @NonNull
    private final PaymentDatsStore paymentDatsStore;
    @NonNull
    private final CartHandler cartHandler;
    @NonNull
    private final PurchaseLogInteractor purchaseLogInteractor;

    public PurchaseDoneActivityPresenter(@NonNull final PurchaseDoneIntentDTO intentDto,
                                         @NonNull final ResourceWrapper resourceWrapper,
                                         @NonNull final PaymentDatsStore paymentDatsStore,
                                         @NonNull final CartHandler cartHandler,
                                         @NonNull final PurchaseLogInteractor purchaseLogInteractor) {
        this.intentDto = intentDto;
        this.resourceWrapper = resourceWrapper;
        this.paymentDatsStore = paymentDatsStore;
        this.cartHandler = cartHandler;
        this.purchaseLogInteractor = purchaseLogInteractor;
    }

    @Override
    public void bindView(PurchaseDoneActivityMvpView view) {
        super.bindView(view);
        view.initView(getModel().getTitle());
        // updateView is empty in this class; it runs after initView, so an override sees a view
        // that has already been initialized.
        updateView();

        // The null check keeps contains from failing when the intent carried no callback URL; any
        // URL without the marker skips purchase logging entirely.
        if (getModel().getCallbackUrl() != null && getModel().getCallbackUrl().contains("RET0000")) {
            final PurchaseDoneUrlDTO dto = PaymentUrlUtil.parsePurchaseDoneUrl(getModel().getCallbackUrl());
            // 중복 구매 로그 발생하지 않도록 orderId가 중복되면 로그 발생을 다시 하지 않는다.
            if(paymentDatsStore.isValidOrderIdToLogPurchase(dto.getOrderId())) {
                // The app name string from the common UI resources is passed along with the DTO
                // parsed from the callback URL.
                purchaseLogInteractor.logAdRequest(resourceWrapper.getString(R.string.app_name), dto);
            }
        }
    }

    @NonNull
    @Override
    protected PurchaseDoneModel createModel() {
        // Only the callback URL and title are copied from the intent DTO into the model.
        return PurchaseDoneModel.builder()
                .callbackUrl(intentDto.getCallbackUrl())
                .title(intentDto.getTitle())
                .build();
    }

    protected void updateView() {
    }

    public void requestCartCounts() {
        // The sid from the payment data store goes with the request; unbindView stops it through
        // the same handler.
        cartHandler.requestCartCountAndSubscriptionCount(paymentDatsStore.getSid());
    }

    public void logPurchaseDoneView() {
        // Uses the common module's purchase-complete string as the LOB name, not the app name used
        // in bindView.
        final String lobName = resourceWrapper.getString(com.telvilia.mobile.common.R.string.deal_purchase_complete);
        purchaseLogInteractor.logPurchaseDoneView(lobName, getModel().getOrderId(), getModel().getPaymentType());
    }

    @Override
    public void unbindView() {
        super.unbindView();
        // Runs after the base unbind, so any cart-count request started by requestCartCounts is
        // halted once the view is gone.
        cartHandler.stopRequest();
    }

}
