/*
 * Bottom action bar of a detail screen that switches among purchase, subscribe, add-to-cart,
 * out-of-stock and invalid layouts by toggling which child views are visible. Callers drive it
 * through the show* and set* methods of BottomButtonInterface, and this view only changes
 * visibility, text and enabled flags and forwards taps to the BottomButtonPresenter. Favorite and
 * restock taps are wired through ButterKnife @OnClick and work once the view is bound. Purchase,
 * subscribe and cart taps reach the presenter only after setButtonClickable(true) has stored a
 * subscription for each of them.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.R2;
import com.telvilia.mobile.domain.sdp.interstellar.presenter.BottomButtonPresenter;
import com.telvilia.mobile.domain.sdp.util.SdpUtil;
import com.telvilia.mobile.foundation.mvp.MvpLinearLayout;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class BottomButton extends MvpLinearLayout implements BottomButtonInterface {


    @BindView(R2.id.favorite)
    ImageView favorite;
    @BindView(R2.id.disable_btn)
    TextView disableBtn;
    @BindView(R2.id.add_cart_btn)
    TextView addCartBtn;
    @BindView(R2.id.restock_btn)
    TextView restockBtn;
    @BindView(R2.id.gnb_purchase_text)
    TextView gnbPurchaseText;
    @BindView(R2.id.subscription_discount_rate)
    TextView subscriptionDiscountRate;
    @BindView(R2.id.gnb_subscribe_purchase_text)
    TextView gnbSubscribePurchaseText;
    @BindView(R2.id.gnb_subscribe_button)
    LinearLayout gnbSubscribeButton;

    private Toast toast;
    /**
     * Each disposable holds the live click subscription of one button; while it is null, this
     * class has no subscription for that button's taps.
     */
    private Disposable purchaseClickDisposable;
    private Disposable subscribeClickDisposable;
    private Disposable cartClickDisposable;

    /**
     * Kept as fields so every subscription of a button reuses the same consumer instance; each one
     * forwards to a private handler that calls the presenter.
     */
    private final Consumer<Object> purchaseClickConsumer = event -> onPurchaseClicked(event);
    private final Consumer<Object> subscribeClickConsumer = event -> onSubscribeClicked(event);
    private final Consumer<Object> cartClickConsumer = event -> onCartClicked(event);

    @Override
    public MvpPresenter createPresenter() {
        return createBottomButtonPresenter();
    }

    public BottomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Inflates the layout into this view and binds the @BindView fields and @OnClick handlers;
        // every later method dereferences those fields, so this must run before anything else
        // touches them.
        ButterKnife.bind(this, inflate(getContext(), R.layout.sdp_bottom_btn, this));

        setOrientation(LinearLayout.HORIZONTAL);
        gnbPurchaseText.setClickable(true);
        gnbSubscribeButton.setClickable(true);

        // No subscriptions are stored yet, so this disposes nothing and leaves the purchase,
        // subscribe and cart buttons without forwarding until someone enables them.
        setButtonClickable(false);
    }

    public BottomButtonPresenter createBottomButtonPresenter() {
        // The presenter receives the hash code of the hosting Context and the DEVICE_USER module
        // from ModuleManager.
        return new BottomButtonPresenter(getContext().hashCode(), ModuleManager.getModule(CommonModule.DEVICE_USER));
    }

    @Override
    public void showPurchaseButton() {
        favorite.setVisibility(View.VISIBLE);
        gnbPurchaseText.setVisibility(View.VISIBLE);
        gnbSubscribeButton.setVisibility(View.GONE);
        disableBtn.setVisibility(View.GONE);
        restockBtn.setVisibility(View.GONE);
        addCartBtn.setVisibility(GONE);
    }

    /**
     * Same layout as showPurchaseButton plus the subscribe button. The discount badge shows only
     * for a positive rate: 15 becomes "15%", while 0 or a negative rate hides the badge even
     * though its text is still set.
     */
    @Override
    public void showSubscribeButton(int discountRate) {
        favorite.setVisibility(View.VISIBLE);
        gnbPurchaseText.setVisibility(View.VISIBLE);
        gnbSubscribeButton.setVisibility(View.VISIBLE);
        disableBtn.setVisibility(View.GONE);
        restockBtn.setVisibility(View.GONE);
        addCartBtn.setVisibility(GONE);

        subscriptionDiscountRate.setVisibility(discountRate > 0 ? View.VISIBLE : View.GONE);
        subscriptionDiscountRate.setText(String.format("%s%%", String.valueOf(discountRate)));
    }

    /**
     * The only state that hides the favorite icon; the disable button shows the fixed invalid text
     * instead of the text from setOosBtnText.
     */
    @Override
    public void showInvalidState() {
        gnbPurchaseText.setVisibility(View.GONE);
        gnbSubscribeButton.setVisibility(View.GONE);
        restockBtn.setVisibility(View.GONE);
        disableBtn.setVisibility(View.VISIBLE);
        disableBtn.setText(R.string.sdp_handlebar_invalid);
        favorite.setVisibility(View.GONE);
        addCartBtn.setVisibility(GONE);
    }

    /**
     * The disable button takes the purchase slot with whatever text setOosBtnText last set, and
     * restockStatus decides whether the restock button shows.
     */
    @Override
    public void showOutOfStockState(int restockStatus) {
        favorite.setVisibility(View.VISIBLE);
        gnbPurchaseText.setVisibility(View.GONE);
        gnbSubscribeButton.setVisibility(GONE);
        disableBtn.setVisibility(View.VISIBLE);
        addCartBtn.setVisibility(GONE);

        updateRestockButton(restockStatus);
    }

    /**
     * Like the out-of-stock layout, but the add-to-cart button replaces the disable button; its
     * text and enabled flag come from setAddToCartBtnText and setAddToCartBtnEnable.
     */
    @Override
    public void showAddToCartState(int restockStatus) {
        favorite.setVisibility(View.VISIBLE);
        gnbPurchaseText.setVisibility(View.GONE);
        gnbSubscribeButton.setVisibility(GONE);
        disableBtn.setVisibility(GONE);
        addCartBtn.setVisibility(VISIBLE);

        updateRestockButton(restockStatus);
    }

    @Override
    public void setAddToCartBtnText(String addToCartBtnText) {
        addCartBtn.setText(addToCartBtnText);
    }

    @Override
    public void setAddToCartBtnEnable(boolean enable) {
        addCartBtn.setEnabled(enable);
    }

    @Override
    public void setOosBtnText(String oosBtnText) {
        disableBtn.setText(oosBtnText);
    }

    @Override
    public void setFavoriteVisible(boolean visible) {
        favorite.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void updateFavoriteIcon(boolean isFavorite) {
        favorite.setImageResource(isFavorite ? R.drawable.brand_sdp_favorite_pressed : R.drawable.brand_sdp_favorite_default);
    }

    /**
     * Cancels any toast still showing from an earlier tap so rapid toggles show only the latest
     * one; the toast's content is a centered view whose only visual is the saved or cancelled
     * background drawable.
     */
    @Override
    public void showFavoriteToast(boolean isFavorite) {
        if (getContext() == null) {
            return;
        }

        if (toast != null) {
            toast.cancel();
        }

        final LinearLayout toastView = new LinearLayout(getContext());
        toastView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        toastView.setGravity(Gravity.CENTER);

        toastView.setBackgroundResource(isFavorite ? com.telvilia.mobile.commonui.R.drawable.detail_favorite_popup_saved
                : com.telvilia.mobile.commonui.R.drawable.detail_favorite_popup_cancel);

        // makeText only supplies the Toast object; its message is replaced by setView before show
        // is called.
        toast = Toast.makeText(getContext(), "", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(toastView);
        toast.show();
    }

    /**
     * Enabling stores a subscription per button from SdpUtil.subscribeViewClick. Disabling
     * disposes each live subscription and nulls its field, so a null or already disposed one is
     * skipped.
     */
    @Override
    public void setButtonClickable(boolean isClickable) {
        if (isClickable) {
            purchaseClickDisposable = SdpUtil.subscribeViewClick(gnbPurchaseText, purchaseClickConsumer);
            subscribeClickDisposable = SdpUtil.subscribeViewClick(gnbSubscribeButton, subscribeClickConsumer);
            cartClickDisposable = SdpUtil.subscribeViewClick(addCartBtn, cartClickConsumer);
        } else {
            if (purchaseClickDisposable != null && !purchaseClickDisposable.isDisposed()) {
                purchaseClickDisposable.dispose();
                purchaseClickDisposable = null;
            }
            if (subscribeClickDisposable != null && !subscribeClickDisposable.isDisposed()) {
                subscribeClickDisposable.dispose();
                subscribeClickDisposable = null;
            }
            if (cartClickDisposable != null && !cartClickDisposable.isDisposed()) {
                cartClickDisposable.dispose();
                cartClickDisposable = null;
            }
        }
    }

    /**
     * Both stock states call this method. Status 2 notifies the presenter on every call, so each
     * repeated call reports the restock button as shown again. Any other value, such as 0, hides
     * the button.
     */
    @Override
    public void updateRestockButton(int restockStatus) {
        // 1: request already submitted, 2: request can be made
        if (restockStatus == 1) {
            restockBtn.setText(R.string.submission_complete);
            restockBtn.setEnabled(false);
            restockBtn.setVisibility(View.VISIBLE);
        } else if (restockStatus == 2) {
            restockBtn.setText(R.string.restock_message);
            restockBtn.setEnabled(true);
            restockBtn.setVisibility(View.VISIBLE);
            ((BottomButtonPresenter) presenter).onRestockButtonShown(); // 품절상태 알림신청 버튼 노출 이벤트
        } else {
            restockBtn.setVisibility(View.GONE);
        }
    }

    @OnClick(R2.id.favorite)
    public void onFavoriteClicked() {
        ((BottomButtonPresenter) presenter).onFavoriteClicked();
    }

    @Override
    public void setLabel(String label) {
        gnbPurchaseText.setText(label);
    }

    @Override
    public void setPurchaseBtnEnable(boolean enable) {
        gnbPurchaseText.setEnabled(enable);
    }

    /**
     * Android does not deliver clicks to a disabled view, so this fires for status 2 but not after
     * status 1 has disabled the button.
     */
    @OnClick(R2.id.restock_btn)
    public void onRestockButtonClicked() {
        ((BottomButtonPresenter) presenter).onRestockButtonClicked();
    }

    /**
     * These handlers match Consumer's signature, which declares throws Exception, and they ignore
     * the click event object.
     */
    private void onPurchaseClicked(final Object obj) throws Exception {
        ((BottomButtonPresenter) presenter).onPurchaseClicked();
    }

    private void onSubscribeClicked(final Object obj) throws Exception {
        ((BottomButtonPresenter) presenter).onSubscribeClicked();
    }

    private void onCartClicked(final Object obj) throws Exception {
        ((BottomButtonPresenter) presenter).onAddToCartClicked();
    }
}
