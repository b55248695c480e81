/*
 * Bottom purchase bar of a product page, with a favorite icon, a purchase label, an optional
 * subscribe button with a discount badge, a disabled label and a restock-notification button. The
 * presenter decides the state and calls one of the show methods, each of which sets the visibility
 * of these same views, so the last call wins. applyViewConfig can then restyle the purchase label
 * and override visibility and clickability. Taps on favorite, purchase, subscribe and restock go
 * straight back to the presenter, while purchase navigation, favorite toasts and tooltips are
 * carried out here.
 */
package com.telvilia.mobile.domain.sdp.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvilia.mobile.common.dto.widget.ToolTipVO;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.toast.ToastHelper;
import com.telvilia.mobile.domain.checkout.common.deeplink.PurchaseRemoteIntentBuilder;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.R2;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpViewConfig;
import com.telvilia.mobile.domain.sdp.model.BottomButtonInteractorImpl;
import com.telvilia.mobile.domain.sdp.presenter.BottomButtonPresenter;
import com.telvilia.mobile.domain.sdp.util.SdpUtil;
import com.telvilia.mobile.domain.sdp.widget.SdpToolTipUtil;
import com.telvilia.mobile.foundation.mvp.MvpLinearLayout;
import com.telvilia.mobile.foundation.util.StringUtil;

public class BottomButton extends MvpLinearLayout<BottomButtonPresenter, BottomButtonInterface> implements BottomButtonInterface {

    /**
     * Last favorite toast shown, kept so a new one can cancel it instead of queuing behind it.
     */
    private Toast toast;

    @BindView(R2.id.favorite)
    ImageView favorite;

    @BindView(R2.id.disable_btn)
    TextView disableBtn;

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

    public BottomButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        initLayout();
    }

    private void initLayout() {
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.sdp_bottom_btn, this));

        setOrientation(LinearLayout.HORIZONTAL);
        // Purchase and subscribe start unclickable until the presenter or a view config enables
        // them.
        setButtonClickable(false);
    }

    @Override
    public BottomButtonPresenter createPresenter() {
        return new BottomButtonPresenter(getContext().hashCode(),
                new BottomButtonInteractorImpl(getContext().hashCode()),
                ModuleManager.get(CommonModule.DEVICE_USER));
    }

    @Override
    public void showDefaultPurchase() {
        gnbPurchaseText.setVisibility(VISIBLE);
        gnbSubscribeButton.setVisibility(GONE);
        disableBtn.setVisibility(GONE);
        restockBtn.setVisibility(GONE);
    }

    @Override
    public void showSubscriptionDiscount(final int discountRate) {
        gnbPurchaseText.setVisibility(VISIBLE);
        gnbSubscribeButton.setVisibility(VISIBLE);
        disableBtn.setVisibility(GONE);
        restockBtn.setVisibility(GONE);

        // The badge hides for a rate of 0 or less, but its text is set anyway; a rate of 15 reads
        // as 15%.
        subscriptionDiscountRate.setVisibility(discountRate > 0 ? VISIBLE : GONE);
        subscriptionDiscountRate.setText(String.format("%s%%", String.valueOf(discountRate)));
    }

    @Override
    public void showInvalid(boolean isPrime) {
        gnbPurchaseText.setVisibility(GONE);
        gnbSubscribeButton.setVisibility(GONE);
        restockBtn.setVisibility(GONE);
        disableBtn.setVisibility(View.VISIBLE);
        disableBtn.setText(R.string.sdp_handlebar_invalid);
        // Favorite is hidden only for prime; otherwise its visibility is left as it was. No show
        // method makes it visible again, only applyViewConfig.
        if (isPrime) {
            favorite.setVisibility(View.GONE);
        }
    }

    @Override
    public void showGiftCardCheckout(boolean isPrime) {
        gnbPurchaseText.setVisibility(VISIBLE);
        gnbSubscribeButton.setVisibility(GONE);
        disableBtn.setVisibility(GONE);
        restockBtn.setVisibility(GONE);

        // Replaces the purchase label text. showDefaultPurchase does not reset it, so a later
        // label has to come from setHandleBarLabel or applyViewConfig.
        gnbPurchaseText.setText(SdpUtil.getString(R.string.gift_card_checkout));
        if (isPrime) {
            favorite.setVisibility(GONE);
        }
    }

    @Override
    public void showCheckoutError() {
        ToastHelper.show(getContext(), R.string.checkout_error, Toast.LENGTH_SHORT);
    }

    @Override
    public void showDisabled(int restockState) {
        gnbPurchaseText.setVisibility(GONE);
        gnbSubscribeButton.setVisibility(GONE);
        disableBtn.setVisibility(VISIBLE);
        // The restock state decides whether the restock button appears alongside the disabled
        // label.
        updateRestockButton(restockState);
    }

    @Override
    public void setFavoriteSelected(boolean isFavorite) {
        favorite.setImageResource(isFavorite ? R.drawable.brand_sdp_favorite_pressed : R.drawable.brand_sdp_favorite_default);
    }

    @Override
    public void showFavoriteToast(boolean isSaved) {
        if (getContext() == null) {
            return;
        }

        if (toast != null) {
            toast.cancel();
        }

        // The toast carries no text; the message is entirely the background drawable of this
        // empty, centered layout, chosen by isSaved.
        LinearLayout toastLayout = new LinearLayout(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        toastLayout.setLayoutParams(layoutParams);
        toastLayout.setGravity(Gravity.CENTER);
        toastLayout.setBackgroundResource(isSaved ? com.telvilia.mobile.commonui.R.drawable.detail_favorite_popup_saved : com.telvilia.mobile.commonui.R.drawable.detail_favorite_popup_cancel);

        toast = Toast.makeText(getContext(), "", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(toastLayout);
        toast.show();
    }

    @Override
    public void showToolTip(SpannableString text) {
        if (StringUtil.isEmptyText(text)) {
            return;
        }

        final ToolTipVO tooltip = new ToolTipVO().withText(text)
                .withArrowImageResource(R.drawable.triangle_toast_popup_big)
                .withTextColor(Color.parseColor("#ffffff"))
                .withBackground(R.drawable.brand_sdp_subscription_message_bg)
                .withLayoutParamsWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .withLayoutParamsHeight(WidgetUtil.dpToPx(44))
                .withAlpha(0.95F);
        // The tooltip is anchored on the subscribe button and placed within this view's
        // main_layout.
        final ViewGroup vg = (ViewGroup) findViewById(R.id.main_layout);
        SdpToolTipUtil.showToolTip(tooltip, gnbSubscribeButton, vg);
    }

    @Override
    public void setButtonClickable(boolean isClickable) {
        // Only purchase and subscribe are affected; favorite and restock keep their own
        // clickability.
        gnbPurchaseText.setClickable(isClickable);
        gnbSubscribeButton.setClickable(isClickable);
    }

    @Override
    public void openPurchaseIntent(String schemeUrl) {
        if (StringUtil.isEmpty(schemeUrl)) {
            return;
        }

        // Empty scheme URLs are ignored. Otherwise the purchase screen starts with entry type
        // direct and FLAG_ACTIVITY_CLEAR_TOP, which finishes activities above an existing instance
        // of it in the task.
        PurchaseRemoteIntentBuilder.create().url(schemeUrl)
                .title(SdpUtil.getString(com.telvilia.mobile.commonui.R.string.title_text_14))
                .entryType("direct")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .start(getContext());
    }

    @Override
    public void updateRestockButton(int restockState) {
        // State 0 shows a disabled completion message. State 1 shows an enabled request button and
        // logs an impression each time it is shown. Any other value, such as -1, hides the button.
        switch (restockState) {
            case 0:
                restockBtn.setText(R.string.submission_complete);
                restockBtn.setEnabled(false);
                restockBtn.setVisibility(VISIBLE);
                break;

            case 1:
                restockBtn.setText(R.string.restock_message);
                restockBtn.setEnabled(true);
                restockBtn.setVisibility(VISIBLE);

                presenter.sendRestockImpressionLog();
                break;

            default:
                restockBtn.setVisibility(GONE);
                break;
        }
    }

    @OnClick(R2.id.favorite)
    public void onFavoriteClicked() {
        presenter.toggleFavorite();
    }

    @OnClick(R2.id.gnb_purchase_text)
    public void onGnbPurchaseButtonClicked() {
        presenter.onBottomButtonClick();
    }

    @OnClick(R2.id.gnb_subscribe_button)
    public void onGnbSubscribeButtonClicked() {
        presenter.onSubscriptionClick();
    }

    @Override
    public void applyViewConfig(SdpViewConfig viewConfig) {
        // The disabled label is always hidden here, whatever the config says; viewConfig must not
        // be null.
        disableBtn.setVisibility(View.GONE);
        // Styles other than GRAY and NORMAL leave the current background in place.
        if ("GRAY".equals(viewConfig.style)) {
            gnbPurchaseText.setBackgroundResource(com.telvilia.mobile.commonui.R.drawable.pdp_button_bg_disable);
        } else if ("NORMAL".equals(viewConfig.style)) {
            gnbPurchaseText.setBackgroundResource(R.drawable.selector_bt_handlebar_blue_bg);
        }

        if (StringUtil.isNotEmpty(viewConfig.title)) {
            gnbPurchaseText.setText(viewConfig.title);
        }

        // Flags are strings, and an empty one leaves the current state. Boolean.valueOf treats
        // only "true", in any letter case, as true, so "yes" or "1" hides or disables.
        if (StringUtil.isNotEmpty(viewConfig.showFavorite)) {
            favorite.setVisibility(Boolean.valueOf(viewConfig.showFavorite) ? View.VISIBLE : View.GONE);
        }

        if (StringUtil.isNotEmpty(viewConfig.showSubscribe)) {
            gnbSubscribeButton.setVisibility(Boolean.valueOf(viewConfig.showSubscribe) ? View.VISIBLE : View.GONE);
        }

        if (StringUtil.isNotEmpty(viewConfig.clickable)) {
            setButtonClickable(Boolean.valueOf(viewConfig.clickable));
        }
    }

    @Override
    public void setHandleBarLabel(String handleBarLabel) {
        gnbPurchaseText.setText(handleBarLabel);
    }

    @OnClick(R2.id.restock_btn)
    public void onRestockButtonClicked() {
        presenter.requestRestockNotification(false);
    }
}
