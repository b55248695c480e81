/*
 * Shows a product option picker as a bottom sheet over a live stream. The constructor inflates the
 * layout, binds the views and wires the button clicks. After that, a presenter drives the sheet
 * through the view callbacks, which fill in the price, delivery, quantity, e-gift and subscription
 * sections. The style passed to setButtonStyle decides which sections and buttons are visible, and
 * onStart applies that choice. Cart, checkout and e-gift clicks dismiss the sheet, then hand off
 * to the presenter and, for cart and checkout, to an optional submit listener. Posted
 * fitSheetHeight calls resize the scroll view after each layout pass until its height settles.
 */
package com.telvilia.mobile.domain.livestream.widget.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.core.widget.NestedScrollView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.SpannedToolTipVO;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.widget.SpannedTooltipView;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.commonui.widget.dialog.CoupangProgressDialog;
import com.telvilia.mobile.commonui.widget.sdp.bundleoption.BundleOptionListView;
import com.telvilia.mobile.domain.cart.common.CartEntryPoint;
import com.telvilia.mobile.domain.cart.common.module.CartModelProvider;
import com.telvilia.mobile.domain.cart.common.service.ICartService;
import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.domain.livestream.liveroom.LiveRoomLauncher;
import com.telvilia.mobile.domain.livestream.liveroom.RouteData;
import com.telvilia.mobile.domain.livestream.player.model.Product;
import com.telvilia.mobile.domain.livestream.util.CrossAction;
import com.telvilia.mobile.domain.livestream.util.CrossIntentUtils;
import com.telvilia.mobile.domain.livestream.util.LiveTextUtil;
import com.telvilia.mobile.domain.livestream.widget.view.handlebar.LiveDeliveryChangeListener;
import com.telvilia.mobile.domain.livestream.widget.view.handlebar.LiveHandleBarDeliveryView;
import com.telvilia.mobile.domain.livestream.widget.view.handlebar.LiveHandleBarEGiftView;
import com.telvilia.mobile.domain.livestream.widget.view.handlebar.LiveHandleBarNudgeView;
import com.telvilia.mobile.domain.livestream.widget.view.handlebar.LiveHandleBarPriceView;
import com.telvilia.mobile.domain.livestream.widget.view.handlebar.LiveHandleBarView;
import com.telvilia.mobile.domain.livestream.widget.view.handlebar.LiveHandlerBarPresenter;
import com.telvilia.mobile.domain.livestream.widget.view.handlebar.LiveQuantityChangeListener;
import com.telvilia.mobile.domain.livestream.widget.view.handlebar.LiveSnsSelectedOptionInterface;
import com.telvilia.mobile.domain.notification.interfaces.NotificationSingletonEntryPoint;
import com.telvilia.mobile.domain.notification.interfaces.badge.BadgeSharedPref;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.CutoffDateInfoTooltipVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EGiftInfoVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.PriceExpressionDTO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpAttributeDetailVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpAttributeVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpHandlebarDeliveryVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpHandlebarExtraItemVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpImageDescription;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpQuantityBaseVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpResourceVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.enums.SdpOtherHandleBarType;
import com.telvilia.mobile.domain.webview.common.view.WebViewActivityMVP;
import com.telvilia.mobile.foundation.mvp.MvpBottomSheetDialog;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.foundation.util.view.ToastUtil;
import com.telvilia.mobile.image.loader.ImageDownLoadListener;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.parts.QuantityPicker;
import com.telvilia.mobile.rds.units.MessageBox;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import dagger.hilt.android.EntryPointAccessors;

import java.util.List;
import java.util.Map;

import kotlin.Unit;

/**
 * Serves as the presenter's view and also listens for dismiss, quantity, delivery-radio and
 * checkbox events, so every callback reaches one instance. The constructor is private, so
 * instances come only from Builder.
 */
public class LiveHandleBar extends MvpBottomSheetDialog<LiveHandleBarView, LiveHandlerBarPresenter> implements LiveHandleBarView,
        DialogInterface.OnDismissListener, LiveQuantityChangeListener, LiveDeliveryChangeListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Button fields are typed as View because each may be a TextView or a ContainerButton.
     * setButtonText and setFontSize16 branch on the runtime type.
     */
    View addCartButton;
    View checkOutButton;
    View confirmButton;
    View eGiftButton;
    View topOpenOptionButtonLayout;
    LinearLayout optionBaseContainer;

    LiveHandleBarDeliveryView deliveryLayout;
    View topOpenOptionButton;
    LiveHandleBarEGiftView eGiftLayout;
    LiveHandleBarNudgeView nudgeLayout;
    View bottomBodyLayout;
    ImageView topBadge;
    ViewGroup totalOptionContainer;
    ViewGroup optionContainer;
    BundleOptionListView bundleOptionContainer;
    ViewAnimator optionViewAnimator;
    View optionDivider;
    ViewGroup bodyLayout;
    NestedScrollView scrollView;

    View restockButton;
    View disableButton;
    LiveHandleBarPriceView priceLayout;

    /**
     * The tooltip and its container are toggled separately. This lets the container be hidden
     * while the e-gift box is checked without clearing the tooltip's content.
     */
    SpannedTooltipView dbButtonTooltip;
    View dbButtonTooltipContainer;

    // set when the button style changes; the option views are refreshed on the next start
    private boolean optionChanged;

    TextView maskWarningMessage;
    MessageBox maskWarningMessageBox;

    /**
     * Stays null until style 2 is first applied and the view is inflated from its stub. Every use
     * outside updateOptionViews null-checks it for that reason.
     */
    private LiveSnsSelectedOptionInterface snsSelectedOption;
    /**
     * Built on demand by setProgressBarVisible and reset to null on hide or cancel. The next
     * request therefore creates a fresh dialog.
     */
    private CoupangProgressDialog progressDialog;

    /**
     * The constructor inflates buttonLayout from its stub. The subscription layout and its two
     * inner views are inflated only when setupSubscriptionButtons first runs.
     */
    private View subscriptionButtonLayout, buttonLayout;
    private View snsAddToCartText, snsRightButton;
    private DialogInterface.OnDismissListener dismissListener;

    private int pendingStyle = 0;
    /**
     * Starts at -1 so that the first setButtonStyle call counts as a change for any real style.
     */
    private int buttonStyle = -1; // 1: 일반 옵션 , 2 : 정기배송
    /**
     * Reset to 1 in every onStart and changed through onQuantityChange. Its current value is
     * passed to the submit listener on cart and checkout clicks.
     */
    private int quantity;
    /**
     * Set together with the subscription button label. When it is not blank, requestSubscription
     * routes to it instead of adding to the cart.
     */
    private String subscriptionScheme = null;
    /**
     * These flags are read in displayEGiftView. The tooltip flag forces the e-gift tooltip. The
     * pending-check flag checks the box once and then clears itself.
     */
    private boolean showEGiftTooltip;
    private boolean eGiftPendingCheck;

    /**
     * One listener shared by several views in bindViews. onItemClick tells the views apart by id.
     */
    private final View.OnClickListener clickListener = this::onItemClick;
    /**
     * Runs when the user cancels the progress dialog. It notifies the presenter and drops the
     * reference so that a new dialog is built next time.
     */
    private final DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
            getPresenter().onProgressCanceled();
            progressDialog = null;
        }
    };
    private Activity activity;
    private OnHandleBarSubmit submitListener;

    /**
     * Host callbacks. The quantity argument is the value this dialog holds at click time, read
     * after dismiss() has been called.
     */
    public interface OnHandleBarSubmit {
        void onSubmitCheckout(int quantity);

        void onSubmitAddCart(int quantity);

        void onAddCartSuccess(long offerId);
    }

    /**
     * Collects the style before construction. build() uses the activity's hash code as the owner
     * hash for the dialog.
     */
    public static class Builder {
        private int style;
        private Activity activity;
        private boolean showEGiftTooltip;
        private boolean eGiftPendingCheck;

        private Builder(Activity activity) {
            this.activity = activity;
        }

        public static Builder create(Activity activity) {
            return new Builder(activity);
        }

        public Builder setStyle(int style) {
            this.style = style;
            return this;
        }

        public LiveHandleBar build() {
            // Only style 0 gets the option-picker theme; any other style passes 0 as the theme id.
            int themeResId = 0;
            if (style == 0) {
                themeResId = com.telvilia.mobile.domain.sdp.interfaces.R.style.SdpOptionPickerTheme;
            }

            LiveHandleBar dialog = new LiveHandleBar(activity, themeResId, activity.hashCode());
            dialog.setPendingStyle(style);
            dialog.setShowEGiftTooltip(this.showEGiftTooltip);
            dialog.setEGiftPendingCheck(this.eGiftPendingCheck);
            return dialog;
        }

    }


    /**
     * The order here matters. The content view must be set before the button stub is inflated and
     * the views are looked up. setupQuantityPicker needs the deliveryLayout that bindViews
     * assigns.
     */
    private LiveHandleBar(Context context, int themeResId, int ownerHashCode) {
        super(context, themeResId, ownerHashCode);
        setContentView(R.layout.view_live_handle_bar);

        inflateButtonLayout();
        bindViews();

        // Only views that are ContainerButton instances are resized; null and other view types
        // pass through untouched.
        setFontSize16(confirmButton, disableButton, restockButton, addCartButton, checkOutButton, eGiftButton);

        // May resolve to null. In that case showDetailContent and setProgressBarVisible do
        // nothing.
        this.activity = ActivityUtil.getActivity(context);
        setupQuantityPicker();

        ClickHookDispatcher.setOnClickListener(addCartButton, this::onAddCartClick);
        ClickHookDispatcher.setOnClickListener(checkOutButton, this::onCheckoutClick);
        ClickHookDispatcher.setOnClickListener(eGiftButton, this::onEGiftClick);

    }

    /**
     * Hides every action button, skipping nulls. In displaySelectedOption the restock button is
     * decided again afterwards by updateRestockBtn.
     */
    private void hideAllButtons() {
        setViewsVisible(false, addCartButton, checkOutButton, disableButton, confirmButton,
                restockButton, eGiftButton);
    }


    /**
     * A ViewStub is removed from the hierarchy once inflated, so the lookup finds it only on the
     * first call.
     */
    private void inflateButtonLayout() {
        //  신규 버튼 레이아웃
        ViewStub buttonLayoutViewStub = findViewById(R.id.button_layout_view_stub);
        if (buttonLayoutViewStub != null) {
            buttonLayoutViewStub.setLayoutResource(R.layout.live_view_stub_cta_handlebar_rds);
            buttonLayout = buttonLayoutViewStub.inflate();
        }
    }


    /**
     * Inflates the subscription buttons and caches the add-to-cart text and right button only
     * once. The click listener is set again on every call, which happens on each pass through
     * style 2.
     */
    private void setupSubscriptionButtons() {
        if (subscriptionButtonLayout == null) {
            ViewStub subscriptionButtonViewStub = findViewById(R.id.subscription_button_layout_view_stub);

            if (subscriptionButtonViewStub != null) {
                subscriptionButtonViewStub.setLayoutResource(R.layout.live_view_stub_sns_cta_handlebar_rds);
                subscriptionButtonLayout = subscriptionButtonViewStub.inflate();
                snsAddToCartText = subscriptionButtonLayout.findViewById(R.id.sns_add_to_cart_text);
                snsRightButton = subscriptionButtonLayout.findViewById(R.id.sns_right_button);

                setFontSize16(snsAddToCartText, snsRightButton);

            }
        }

        ClickHookDispatcher.setOnClickListener(subscriptionButtonLayout, this::onSubscriptionClick);
    }

    /**
     * Used as the callback of the login check started in checkout. It opens the given scheme, and
     * returns null to satisfy the Kotlin Unit return type.
     */
    private Unit onLoginResult(String scheme, Boolean isLogin) {
        openRoute(scheme);
        return null;
    }

    private void onSubscriptionClick(View view) {
        requestSubscription();
    }

    /**
     * Runs after dismiss(). The quantity reported is the one last set by onQuantityChange or by
     * the reset in onStart.
     */
    private void onAddCartClick(View view) {
        dismiss();
        getPresenter().addToLiveCart();

        if (submitListener != null) {
            submitListener.onSubmitAddCart(quantity);
        }
    }

    private void onCheckoutClick(View view) {
        dismiss();
        getPresenter().onCheckoutClicked();

        if (submitListener != null) {
            submitListener.onSubmitCheckout(quantity);
        }
    }

    /**
     * Dismisses the sheet and asks the presenter to run its e-gift check again.
     */
    private void onEGiftClick(View view) {
        dismiss();
        getPresenter().retryEGiftCheck();
    }



    /**
     * Clicks on the top option layout, the confirm button or the e-gift button only close the
     * sheet. A click on the item image asks the presenter for more images and passes that view's
     * id.
     */
    private void onItemClick(View itemView) {
        if (itemView.getId() == R.id.top_open_option_button_layout ||
                itemView.getId() == R.id.btn_confirm ||
                itemView.getId() == R.id.e_gift_btn) {
            dismiss();
        } else if (itemView.getId() == R.id.item_image) {
            getPresenter().showSeeMoreImages(itemView.getId());
        } else if (itemView.getId() == R.id.restock_btn) {
            presenter.onViewStarted();
        }
    }

    /**
     * Shrinks the scroll view by however far the button bar, plus a 10 dp margin, runs past the
     * bottom of the screen. Example: screen 2000 px, button top 1900, height 150, margin 30 gives
     * 2080, which is 80 over, so the scroll height drops by 80. It reads measured sizes, which is
     * why callers post it.
     */
    private void adjustScrollHeight() {
        int buttonLayoutHeight = buttonLayout == null ? 0 : buttonLayout.getMeasuredHeight();
        int paddingBottom = Dp.toPx(10, getContext());
        if (buttonLayoutHeight + WidgetUtil.getTopOnScreen(buttonLayout) + paddingBottom > DeviceInfoUtil.getScreenHeight(getContext())) {
            ViewGroup.LayoutParams layoutParams = scrollView.getLayoutParams();
            layoutParams.height = layoutParams.height - (buttonLayoutHeight + WidgetUtil.getTopOnScreen(buttonLayout) + paddingBottom - DeviceInfoUtil.getScreenHeight(getContext()));
            scrollView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Passed to the subscription view as the completion callback of addCartSubs. It closes the
     * sheet, then calls the presenter's resume hook and then its destroy hook, in that order.
     */
    private void onSubscriptionComplete() {
        dismiss();
        getPresenter().onViewResumed();
        getPresenter().onViewDestroyed();
    }

    /**
     * Each overwrite handler passes the user's choice to the presenter before closing the confirm
     * dialog.
     */
    private void onOverwriteCancel(Dialog dialog, View v) {
        getPresenter().overwriteCart(false);
        dialog.dismiss();

    }

    private void onOverwriteConfirm(Dialog dialog, View v) {
        getPresenter().overwriteCart(true);
        dialog.dismiss();
    }

    @Override
    public void showOverwriteConfirmDialog(String message) {
        // Inflated with no parent because the view becomes the content of a CommonDialog. The
        // buttons are wired only when that dialog was actually created.
        @SuppressLint("InflateParams")
        ViewGroup dialogContents = (ViewGroup) getLayoutInflater().inflate(R.layout.live_dialog_overwrite_confirm, null, false);
        ((TextView) dialogContents.findViewById(R.id.text_message)).setText(message);

        Dialog dialog = CommonDialog.create(getContext(), dialogContents);
        if (dialog != null) {
            TouchHookDispatcher.showDialog(dialog);
            ClickHookDispatcher.setOnClickListener(dialogContents.findViewById(R.id.button_negative), view -> onOverwriteCancel(dialog, view));
            ClickHookDispatcher.setOnClickListener(dialogContents.findViewById(R.id.button_positive), view -> onOverwriteConfirm(dialog, view));
        }
    }

    /**
     * An empty URL hides the view and returns early. Size is applied only when both dimensions are
     * positive: raw pixels when applyRatioInverse is set, otherwise through WidgetUtil.scaleSize.
     * When dim is set the view is drawn at 0.4 alpha. The view is made visible right after the
     * load is started.
     */
    private void loadImage(ImageView view, String url, int width, int height, boolean dim, boolean applyRatioInverse, ImageDownLoadListener imageDownLoadListener) {
        if (StringUtil.isEmpty(url)) {
            view.setVisibility(View.GONE);
            return;
        }

        if (width > 0 && height > 0) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null) {
                if (applyRatioInverse) {
                    params.width = width;
                    params.height = height;
                } else {
                    params.width = WidgetUtil.scaleSize(width);
                    params.height = WidgetUtil.scaleSize(height);
                }
                view.setLayoutParams(params);
            }
        }
        view.setAlpha(dim ? 0.4f : 1);
        ImageLoader.getInstance().load(url).into(view, imageDownLoadListener);

        view.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing on an empty scheme. Otherwise it builds route data from the value as a URL,
     * with an empty second argument, and launches it.
     */
    private void openRoute(String scheme) {
        if (StringUtil.isEmpty(scheme)) {
            return;
        }

        LiveRoomLauncher.INSTANCE.launch(getContext(), RouteData.Companion.fromUrl(scheme, ""));
    }

    /**
     * Returns early when the style is unchanged, so the presenter hears only about real changes.
     * The views themselves are switched later by updateOptionViews.
     */
    public void setButtonStyle(int buttonStyle) {
        if (this.buttonStyle == buttonStyle) {
            return;
        }
        this.buttonStyle = buttonStyle;
        optionChanged = true;
        // 옵션 타입 presenter 에 전달
        presenter.updateButtonStyle(buttonStyle);
    }

    // shows the views that belong to the current button style
    private void updateOptionViews() {
        // Clearing the flag here makes the switch run once per style change. The top badge is
        // hidden on every switch and comes back only through updateHandleViewTopBadge.
        if (!optionChanged) {
            return;
        }
        optionChanged = false;

        topBadge.setVisibility(View.GONE);
        // Style 0 shows only the confirm button inside the normal button bar. Style 1 shows the
        // option header, the delivery section, and the cart and checkout buttons. Style 2 replaces
        // the body and button bar with the subscription option view and its own buttons. Any other
        // value only hides the badge.
        switch (buttonStyle) {
            case 0:
                setViewsVisible(true, bodyLayout, buttonLayout, confirmButton);
                setViewsVisible(false, topOpenOptionButtonLayout, addCartButton, checkOutButton, eGiftButton, deliveryLayout, subscriptionButtonLayout);

                if (snsSelectedOption != null) {
                    snsSelectedOption.setVisibility(false);
                }
                break;
            case 1:

                setViewsVisible(true, topOpenOptionButtonLayout, bodyLayout, buttonLayout, addCartButton, checkOutButton, deliveryLayout);
                setViewsVisible(false, confirmButton, eGiftButton, subscriptionButtonLayout);

                if (snsSelectedOption != null) {
                    snsSelectedOption.setVisibility(false);
                }
                break;
            case 2:
                // The first pass inflates the subscription view from its stub and later passes
                // just show it again. Either way the dialog registers as its quantity listener.
                if (snsSelectedOption == null) {
                    ViewStub subscriptionLayoutViewStub = findViewById(R.id.subscription_view_stub);
                    if (subscriptionLayoutViewStub != null) {
                        subscriptionLayoutViewStub.setLayoutResource(R.layout.live_inter_subscription_selected_option_view);
                        snsSelectedOption = (LiveSnsSelectedOptionInterface) subscriptionLayoutViewStub.inflate();
                    }
                } else {
                    snsSelectedOption.setVisibility(true);
                }
                snsSelectedOption.setOnSnsQuantityChangeListener(this);

                setupSubscriptionButtons();
                setViewsVisible(true, subscriptionButtonLayout);
                setViewsVisible(false, bodyLayout, buttonLayout);
                break;
        }
    }

    /**
     * Called by the subscription view and by syncQuantity. It keeps the local copy used on submit
     * in step with the presenter's helper quantity.
     */
    @Override
    public void onQuantityChange(int quantity) {
        this.quantity = quantity;
        getPresenter().updateHelperQuantity(quantity);
    }

    /**
     * Refreshes only the section whose quantity matches the one held here. Example: with quantity
     * 3, option 3 and subscription 2, only the option views refresh. If both match, both refresh.
     */
    @Override
    public void onQuantityUpdated(int optionQuantity, int subscriptionQuantity) {
        if (quantity == optionQuantity) {
            getPresenter().refreshSelectedOptionViews();
        }

        if (quantity == subscriptionQuantity && snsSelectedOption != null) {
            snsSelectedOption.onQuantityUpdated();
        }
    }

    /**
     * Only the plus and minus buttons act. Each steps the quantity through the presenter and
     * passes whether the e-gift box is checked and visible. The value-change and text-click
     * callbacks are left empty, and both intercept callbacks return false.
     */
    public void setupQuantityPicker() {
        deliveryLayout.setRdsQuantityPickerListener(new QuantityPicker.QuantityPickerListener() {
            @Override
            public void onMinusButtonClick(QuantityPicker quantityPicker) {
                getPresenter().changeQuantityByStep(false, eGiftLayout.isCheckedAndVisible());
            }

            @Override
            public void onPlusButtonClick(QuantityPicker quantityPicker) {
                getPresenter().changeQuantityByStep(true, eGiftLayout.isCheckedAndVisible());
            }

            @Override
            public void onQuantityValueChange(QuantityPicker quantityPicker, int i) {
            }

            @Override
            public void onQuantityTextClick(QuantityPicker quantityPicker) {

            }

            @Override
            public boolean onInterceptPlusButtonClick(QuantityPicker quantityPicker, int i, int i1) {
                return false;
            }

            @Override
            public boolean onInterceptMinusButtonClick(QuantityPicker quantityPicker, int i, int i1) {
                return false;
            }
        });
    }

    @Override
    public void onRadioGroupShow(SdpVendorItemVO selectedVendorItem) {
        // The scroll height is adjusted only when the item has delivery choices and the quantity
        // base has more than one handle bar entry. The quantity base is looked up for the item's
        // quantity with a floor of 1, so quantity 0 uses the base for 1. The adjustment is posted
        // so that measured sizes exist.
        boolean isAvailableLoyalty = CollectionUtil.isNotEmpty(selectedVendorItem.getAtfDeliveryList());
        SdpQuantityBaseVO selectedQuantityBase = selectedVendorItem.getQuantityBaseVO(Math.max(selectedVendorItem.getQuantity(), 1));
        if (isAvailableLoyalty && selectedQuantityBase != null && CollectionUtil.isNotEmpty(selectedQuantityBase.getHandleBarList())
                && selectedQuantityBase.getHandleBarList().size() > 1) {
            optionContainer.post(this::adjustScrollHeight);
        }
    }

    @Override
    protected void initView() {
        // Fixes the peek height and makes the sheet non-hideable before it is shown. The dialog
        // registers itself as dismiss listener so that onDismiss can restore the selection.
        setupBottomSheet();

        setOnDismissListener(this);
        removeParentBackground();

        topOpenOptionButton.setBackgroundResource(com.telvilia.mobile.commonui.R.drawable.pdp_new_option_bg1);
    }

    @Override
    public void onAddCartSuccess(long offerId) {
        if (submitListener != null) {
            submitListener.onAddCartSuccess(offerId);
        }
    }


    /**
     * The option index comes from the button's tag. A tag that is not an Integer makes the cast
     * throw.
     */
    @Override
    public void onDeliveryChanged(CompoundButton compoundButton) {
        int index = (int) compoundButton.getTag();
        presenter.selectDeliveryOption(index);
    }

    /**
     * Does nothing until the subscription view exists. A non-blank scheme routes away and closes
     * the sheet. Otherwise the subscription view adds to the cart and calls onSubscriptionComplete
     * when it finishes.
     */
    @Override
    public void requestSubscription() {
        if (snsSelectedOption != null) {
            if (redirectScheme(subscriptionScheme)) {
                dismiss();
            } else {
                snsSelectedOption.addCartSubs(this::onSubscriptionComplete);
            }
        }

    }

    /**
     * A null, empty or whitespace-only scheme returns false so the caller can fall back. Unlike
     * openRoute, this builds route data from a scheme, not a URL.
     */
    @Override
    public boolean redirectScheme(String scheme) {
        if (scheme == null || scheme.trim().length() == 0) {
            return false;
        }

        LiveRoomLauncher.INSTANCE.launch(getContext(), RouteData.Companion.fromScheme(scheme));

        return true;
    }

    @Override
    public void hideOptionLayout() {
        optionViewAnimator.setVisibility(View.GONE);
    }

    @Override
    public int getButtonStyle() {
        return buttonStyle;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Restores the presenter's earlier selection on every dismiss, including the ones
        // triggered by cart and checkout clicks. It then tells the subscription view and any outer
        // listener.
        getPresenter().restoreSelectedOption();
        if (snsSelectedOption != null) {
            snsSelectedOption.onDismiss();
        }

        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    @Override
    protected void onStart() {
        // Runs on every show. It resets the quantity to 1, expands the sheet, applies any pending
        // style switch, and then reports the current style to the presenter.
        quantity = 1;
        expandBottomSheet();
        updateOptionViews();
        presenter.onOptionTypeChanged(buttonStyle);
    }


    @Override
    public LiveHandlerBarPresenter createPresenter(int modelType) {
        // Each dependency is fetched from an application-level Hilt entry point, and a new
        // presenter is built from them.
        BadgeSharedPref badgeSharedPref = EntryPointAccessors.fromApplication(getContext(), NotificationSingletonEntryPoint.class).getBadgeSharedPref();
        CoupangNetwork coupangNetwork = EntryPointAccessors.fromApplication(getContext(), CommonModuleEntryPoint.class).getNetwork();
        ICartService cartService = EntryPointAccessors.fromApplication(getContext(), CartEntryPoint.class).getCartService();
        CartModelProvider cartModelProvider = EntryPointAccessors.fromApplication(getContext(), CartEntryPoint.class).getCaratModelProvider();
        UrlParamsBuilderProvider urlParamsBuilderProvider = EntryPointAccessors.fromApplication(getContext(), CommonModuleEntryPoint.class).getUrlParamsBuilderProvider();
        return new LiveHandlerBarPresenter(coupangNetwork, urlParamsBuilderProvider, badgeSharedPref, cartService, cartModelProvider);
    }

    public void showProduct(Product product) {
        // Entry point for hosts; the presenter takes the product and calls back into the display
        // methods below.
        presenter.selectProduct(product);
    }


    @Override
    public void displaySelectedOption(SdpVendorItemVO selectedVendorItem) {
        // Refreshes every section for the chosen vendor item. Confirm is enabled unless the option
        // is invalid, while cart and checkout also need the item to be in stock. All buttons are
        // hidden before presenter.updateButtonStyle and updateRestockBtn run. The height is refit
        // after the next layout pass.
        priceLayout.displayPriceInformation(selectedVendorItem, buttonStyle);
        deliveryLayout.updateQuantity(selectedVendorItem);
        deliveryLayout.bindDelivery(selectedVendorItem, this, buttonStyle);
        nudgeLayout.bindVendorItem(selectedVendorItem);

        setViewsEnabled(!selectedVendorItem.isInvalidOption(), confirmButton);
        hideAllButtons();
        setViewsEnabled(!selectedVendorItem.isInvalidOption() && !selectedVendorItem.isSoldOut(), addCartButton, checkOutButton);

        presenter.updateButtonStyle(buttonStyle);
        syncQuantity(selectedVendorItem);

        updateRestockBtn(selectedVendorItem.getOosRestock());

        optionContainer.post(this::fitSheetHeight);
    }

    @Override
    public void displaySubscriptionInfo(SdpVendorItemVO selectedVendorItem) {
        // Resets the subscription buttons to the plain add-to-cart text before binding. The
        // presenter's updateExtraSubscription is the callback through which the view reports back.
        if (snsSelectedOption != null) {
            updateExtraHandleBarSubscriptionButtons(null, null);
            snsSelectedOption.displayData(selectedVendorItem, getPresenter()::updateExtraSubscription);

        }
    }

    @Override
    public void updateLoyaltyDeliveryBadge(SdpResourceVO sdpResourceVO, boolean isGoldboxProduct, boolean isDoorperchDelivery) {
        priceLayout.bindDeliveryImage(isGoldboxProduct, sdpResourceVO, isDoorperchDelivery);
    }

    @Override
    public void updateShippingFee(List deliveryDescriptions) {
        deliveryLayout.setDeliveryDescriptions(deliveryDescriptions);
        deliveryLayout.post(this::fitSheetHeight);
    }


    @Override
    public void showFdsOverLimitToast(String message) {
        ToastUtil.show(getContext(), message, false);
    }


    @Override
    public void updateHandleBarButtons(SdpHandlebarDeliveryVO sdpHandlebarDeliveryVO, SdpHandlebarExtraItemVO sdpHandlebarExtraItemVO, EGiftInfoVO eGiftInfoVO) {
        // E-gift mode applies only when e-gift data is given and the box is checked and visible.
        // Then the e-gift button alone shows, and only with a non-empty label. Otherwise the cart
        // and checkout buttons each show only when their own label is non-empty.
        if (eGiftInfoVO != null && eGiftLayout.isCheckedAndVisible()) {
            setButtonText(eGiftButton, eGiftInfoVO.getRightButtonLabel());
            setViewsVisible(StringUtil.isNotEmpty(eGiftInfoVO.getRightButtonLabel()), eGiftButton);

            addCartButton.setVisibility(View.GONE);
            checkOutButton.setVisibility(View.GONE);
        } else {
            eGiftButton.setVisibility(View.GONE);
            setButtonText(addCartButton, sdpHandlebarDeliveryVO.getLeftButtonLabel());
            setViewsVisible(StringUtil.isNotEmpty(sdpHandlebarDeliveryVO.getLeftButtonLabel()), addCartButton);
            setButtonText(checkOutButton, sdpHandlebarDeliveryVO.getRightButtonLabel());
            setViewsVisible(StringUtil.isNotEmpty(sdpHandlebarDeliveryVO.getRightButtonLabel()), checkOutButton);
        }
    }

    @Override
    public void updateExtraHandleBarSubscriptionButtons(String addCartLabel, String schemeUrl) {
        // The scheme is stored even when the label is empty. An empty label shows the plain
        // add-to-cart text; a non-empty one shows the right button carrying that label.
        subscriptionScheme = schemeUrl;
        if (StringUtil.isEmpty(addCartLabel)) {
            setViewsVisible(true, snsAddToCartText);
            setViewsVisible(false, snsRightButton);
        } else {
            setViewsVisible(false, snsAddToCartText);
            setViewsVisible(true, snsRightButton);
            setButtonText(snsRightButton, addCartLabel);
        }
    }

    @Override
    public void updateExtraHandleBarSubscriptionPrice(PriceExpressionDTO percentage) {
        if (snsSelectedOption != null) {
            snsSelectedOption.setPrice(percentage);
        }
    }

    @Override
    public void hideDbButtonNudge() {
        dbButtonTooltip.setVisibility(View.GONE);
        dbButtonTooltipContainer.setVisibility(View.GONE);
    }

    @Override
    public void updateHandleViewTopBadge(SdpResourceVO sdpResourceVO) {
        // A null resource passes a null URL with zero size, which makes loadImage hide the badge.
        loadImage(topBadge, sdpResourceVO == null ? null : sdpResourceVO.getUrl(), sdpResourceVO == null ? 0 : sdpResourceVO.getWidth(), sdpResourceVO == null ? 0 : sdpResourceVO.getHeight(), false, false, null);
    }

    @Override
    public void updatePriceShippingFee(List shippingFee, boolean needBadge) {
        priceLayout.showShippingFee(shippingFee, needBadge);
    }


    @Override
    public void displayQuantity(SdpVendorItemVO selectedVendorItem) {
        deliveryLayout.updateQuantity(selectedVendorItem);
    }

    @Override
    public void updateInvalidButtons() {
        // Shows the cart and checkout buttons disabled with their default labels, and hides the
        // confirm, disable and restock buttons.
        setViewsVisible(false, confirmButton, disableButton, restockButton);
        setViewsVisible(true, addCartButton, checkOutButton);
        setViewsEnabled(false, addCartButton, checkOutButton);
        setButtonTextResource(addCartButton, com.telvilia.mobile.commonui.R.string.coupang_detail_text_add_cart);
        setButtonTextResource(checkOutButton, com.telvilia.mobile.commonui.R.string.default_check_out_text);
    }

    @Override
    public void hidePriceImage() {
        priceLayout.hidePriceImage();
    }

    @Override
    public void hideOriginPrice() {
        priceLayout.hideOriginPrice();
    }

    @Override
    public void displayEGiftView(EGiftInfoVO viewModel) {
        // A null model hides the e-gift section. Otherwise the section is bound with this dialog
        // as checkbox listener, and its info link goes to the presenter. The tooltip shows when
        // forced or when the item came from the gift store. A pending check is applied once, then
        // the trade-in info follows the checked state.
        if (viewModel != null) {
            eGiftLayout.setVisibility(View.VISIBLE);
            eGiftLayout.bind(viewModel, this, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getPresenter().handleEGiftLink(viewModel.getInfoUrl());
                }
            });

            if (showEGiftTooltip || viewModel.getFromGiftStore()) {
                eGiftLayout.showTooltip(viewModel.getTooltip());
            }

            if (eGiftPendingCheck) {
                eGiftLayout.setChecked(true);
                eGiftPendingCheck = false;
            }

            priceLayout.refreshTradeInInfo(eGiftLayout.isCheckedAndVisible());
        } else {
            eGiftLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton v, boolean isChecked) {
        // Checking the box resets the quantity to 1 and shows trade-in info, and unchecking hides
        // it. If the tooltip is visible, checking hides its container. Unchecking shows the
        // container again and pops the tooltip in after 300 ms.
        getPresenter().refreshHandleBarButtons();
        if (isChecked) {
            getPresenter().setQuantity(1, true, true);
            priceLayout.refreshTradeInInfo(true);
        } else {
            priceLayout.refreshTradeInInfo(false);
        }

        if (dbButtonTooltip.getVisibility() == View.VISIBLE) {
            if (isChecked) {
                dbButtonTooltipContainer.setVisibility(View.GONE);
            } else {
                dbButtonTooltipContainer.setVisibility(View.VISIBLE);
                dbButtonTooltip.setAlpha(0);
                dbButtonTooltip.postDelayed(this::animateTooltip, 300);
            }

        }
    }

    @Override
    public void displayQuantityBasedInfo(SdpVendorItemVO selectedVendorItem) {
        // Passes 1 as the last argument for every style except 0, which gets 0.
        boolean isOrder = (buttonStyle != 0);
        priceLayout.displayQuantityBasedInfo(selectedVendorItem, selectedVendorItem.getQuantity(), isOrder ? 1 : 0);
    }

    @Override
    public void updateBundleItemList(List bundleItemVOList) {
        // Starts from a reset state: divider shown, option container and animator hidden. A
        // non-empty list binds the bundle items, hides the divider and shows animator child 1. An
        // empty list leaves the animator hidden.
        bundleOptionContainer.clearItems();
        optionDivider.setVisibility(View.VISIBLE);
        optionContainer.setVisibility(View.GONE);
        optionViewAnimator.setVisibility(View.GONE);

        if (!bundleItemVOList.isEmpty()) {
            bundleOptionContainer.bindItems(bundleItemVOList, false);
            bundleOptionContainer.setVisibility(View.VISIBLE);
            optionDivider.setVisibility(View.GONE);
            optionViewAnimator.setDisplayedChild(1);
            optionViewAnimator.setVisibility(View.VISIBLE);
        }
        optionViewAnimator.post(this::fitSheetHeight);

    }

    @Override
    public void displayDefaultSelectedItemName(String defaultSelectedItemName) {
        priceLayout.displayDefaultSelectedItemName(defaultSelectedItemName);
    }

    @Override
    public void updateSelectedAttribute(SdpAttributeDetailVO selectedAttrDetailVO, SdpAttributeDetailVO newAttrVO) {
    }

    @Override
    public void displayOptionLoading(SdpVendorItemVO selectedVendorItem) {
        priceLayout.setLoadingLayout(selectedVendorItem);
        setViewsEnabled(false, addCartButton, checkOutButton);
    }

    @Override
    public void setLoadingContent(String loadingText) {
        priceLayout.initLoadingContent(loadingText);
    }

    @Override
    public void updateRestockBtn(int oosRestockCode) {
        // Code 1 shows a disabled button with the submission-complete text. Code 2 shows an
        // enabled button with the restock text and calls the presenter's onViewPaused. Any other
        // code hides the button.
        if (oosRestockCode == 1) {
            setButtonTextResource(restockButton, R.string.submission_complete);
            setViewsEnabled(false, restockButton);
            setViewsVisible(true, restockButton);
        } else if (oosRestockCode == 2) {
            setButtonTextResource(restockButton, R.string.restock_message);
            setViewsEnabled(true, restockButton);
            setViewsVisible(true, restockButton);
            presenter.onViewPaused();
        } else {
            setViewsVisible(false, restockButton);
        }
    }

    @Override
    public void displayOptionPdd(SdpVendorItemVO selectedVendorItem) {
        // Binds delivery as style 1 whatever the current button style is.
        deliveryLayout.bindDelivery(selectedVendorItem, this, 1);
    }

    @Override
    public void displayDisableButtons() {
        setViewsVisible(true, disableButton);
    }

    @Override
    public void displayHandleBarNudge(SdpVendorItemVO selectedVendorItem) {
        nudgeLayout.bindVendorItem(selectedVendorItem);
    }

    @Override
    public void displayConfirmButtons() {
        setViewsVisible(true, confirmButton);
    }

    @Override
    public void onProcessHandleBarTypeForRadioGroup(List atfDeliveryList, int handleBarType, String preSelectValue, boolean enableSwipeAction, boolean backgroundEnable) {
        presenter.displayLoyaltyDelivery(atfDeliveryList, handleBarType, preSelectValue, enableSwipeAction, backgroundEnable);
    }

    @Override
    public void onRadioDisplayed() {
        deliveryLayout.post(LiveHandleBar.this::fitSheetHeight);
    }

    @Override
    public void displayLoyaltyDeliveryInfos(List atfDeliveryList, int optionVendorSize, SdpOtherHandleBarType otherHandleBarType, boolean isOOS, boolean backgroundEnable) {
        deliveryLayout.renderRadioGroup(atfDeliveryList, optionVendorSize, otherHandleBarType, isOOS, backgroundEnable);
    }

    @Override
    public void displayMaskWarningMessage(SdpImageDescription maskWarningMessage) {
        updateMaskWarning(maskWarningMessage);
    }

    @Override
    public void showDetailContent(String url) {
        // Needs both a URL and an activity. It opens a web view with the more-information title
        // and a white close title bar. FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance of that
        // activity if one is already in the task.
        if (StringUtil.isEmpty(url) || activity == null) {
            return;
        }
        WebViewActivityMVP.IntentBuilder builder = (WebViewActivityMVP.IntentBuilder) WebViewActivityMVP.builder().url(url)
                .titleBarStyle(TitleBarStyle.WHITE_GNB_TITLE_CLOSE.getCode())
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        builder.title(getContext().getString(com.telvilia.mobile.commonui.R.string.more_information))
                .start(activity);
    }

    @Override
    public void setProgressBarVisible(boolean visible) {
        // Does nothing when there is no activity or the activity is finishing. The dialog is built
        // on demand: it can be cancelled with back but not by touching outside. Hiding it
        // dismisses it and clears the reference.
        if (activity != null && !activity.isFinishing()) {
            if (progressDialog == null) {
                progressDialog = new CoupangProgressDialog(activity);
                progressDialog.setMessage(activity.getString(com.telvilia.mobile.commonui.R.string.str_loading));
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setIndeterminate(true);
                progressDialog.setInverseBackgroundForced(true);
                progressDialog.setCancelable(true);
                progressDialog.setOnCancelListener(cancelListener);
            }

            if (visible) {
                TouchHookDispatcher.showDialog(progressDialog);
            } else {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
    }

    @Override
    public void setSubscriptionPromotion(List promotions) {
        if (snsSelectedOption != null) {
            snsSelectedOption.handleDetailSubscribePromotion(promotions);
        }
    }

    @Override
    public void resetView() {
        // Empties both option containers and resets the delivery section, ready for fresh data.
        optionContainer.removeAllViews();
        bundleOptionContainer.removeAllViews();

        deliveryLayout.initView();
    }

    @Override
    public void showPurchaseWarningMessage(SdpVendorItemVO sdpVendorItemVO, int willChangeQuantity, int purchasePermission, boolean isEGiftMode) {
        // In e-gift mode the e-gift buyable quantity replaces the permission, and 0 becomes -1 so
        // that the limit branch, which needs a positive value, is skipped. The stock warning comes
        // first when the item is almost sold out. Example: stock 2 and request 3 shows the
        // remaining-count toast with 2. A limit of 5 with request 6 shows the per-e-gift or
        // per-person toast with 5.
        Context context = getContext();
        int stockQuantity = sdpVendorItemVO.getRemainQuantity();

        if (isEGiftMode && sdpVendorItemVO.getCurrentHandlebarEGiftInfo() != null) {
            purchasePermission = sdpVendorItemVO.getCurrentHandlebarEGiftInfo().getBuyableQuantity();
            if (purchasePermission == 0) {
                purchasePermission = -1;
            }
        }

        if (willChangeQuantity > stockQuantity && sdpVendorItemVO.isAlmostSoldOut()) {
            String message = String.format(context.getString(R.string.fashion_remain_count_format), stockQuantity);
            ToastUtil.show(context, message, false);
        } else if (purchasePermission > 0 && willChangeQuantity > purchasePermission) {
            if (isEGiftMode) {
                String message = String.format(context.getString(com.telvilia.mobile.commonui.R.string.msg_option_max_per_e_gift_error), purchasePermission);
                ToastUtil.show(context, message, false);
            } else {
                String message = String.format(context.getString(com.telvilia.mobile.commonui.R.string.msg_option_max_per_person_error), purchasePermission);
                ToastUtil.show(context, message, false);
            }
        }
    }

    @Override
    public void displayCutoffDateInfoTooltip(CutoffDateInfoTooltipVO cutoffDateInfoTooltipVO, boolean animate) {
        // When animate is set, the delay adds the bottom sheet slide duration, so the pop-in comes
        // after the sheet has slid up. With the e-gift box checked, the tooltip is made opaque and
        // its container is left as it is.
        dbButtonTooltip.setVisibility(View.VISIBLE);
        dbButtonTooltip.setDescriptionSpannable(cutoffDateInfoTooltipVO.getDescription());
        ImageVO imageVO = cutoffDateInfoTooltipVO.getImage();
        if (imageVO != null) {
            dbButtonTooltip.loadImage(imageVO.getUrl(), imageVO.getWidth(), imageVO.getHeight());
        }

        if (!eGiftLayout.isCheckedAndVisible()) {
            dbButtonTooltip.setAlpha(0);
            dbButtonTooltipContainer.setVisibility(View.VISIBLE);
            dbButtonTooltip.postDelayed(this::animateTooltip,
                    300 + (animate ? getContext().getResources().getInteger(com.google.android.material.R.integer.bottom_sheet_slide_duration) : 0));
        } else {
            dbButtonTooltip.setAlpha(1);
        }
    }

    @Override
    public void displayDbButtonNudge(SpannedToolTipVO nudge, boolean animate) {
        // Ignored unless both the nudge and its metadata are present. It follows the same delay
        // and e-gift rules as the cutoff tooltip, and also refits the sheet height.
        if (nudge != null && nudge.getMetadata() != null) {
            dbButtonTooltip.setVisibility(View.VISIBLE);
            dbButtonTooltip.setColor(WidgetUtil.parseColor(nudge.getMetadata().getTintColor(), 0));
            dbButtonTooltip.setDescriptions(nudge.getDescriptions());

            if (!eGiftLayout.isCheckedAndVisible()) {
                dbButtonTooltip.setAlpha(0);
                dbButtonTooltipContainer.setVisibility(View.VISIBLE);
                dbButtonTooltip.postDelayed(this::animateTooltip,
                        300 + (animate ? getContext().getResources().getInteger(com.google.android.material.R.integer.bottom_sheet_slide_duration) : 0));
            } else {
                dbButtonTooltip.setAlpha(1);
            }

            optionContainer.post(this::fitSheetHeight);
        }
    }

    @Override
    public void checkout(String uri) {
        // Runs the login cross-action first; the checkout URI is opened in its callback.
        CrossIntentUtils.INSTANCE.checkAndRun(getContext(), CrossAction.Login.INSTANCE,
                result -> onLoginResult(uri, result));
    }

    @Override
    public void displayAttributeList(SdpAttributeVO attribute1, SdpAttributeVO attribute2) {
        // Clears the option views and selects animator child 1. The animator is hidden when both
        // attributes ask to be hidden; otherwise the height is refit after layout.
        optionContainer.removeAllViews();
        optionViewAnimator.setDisplayedChild(1);

        if (attribute1.isNeedHide() && attribute2.isNeedHide()) {
            optionViewAnimator.setVisibility(View.GONE);
        } else {
            optionViewAnimator.post(this::fitSheetHeight);
        }
    }

    @Override
    public void refreshAttributeList(SdpAttributeDetailVO selectedItem, Map optionStatusMap) {
    }

    /**
     * Optional; every use of the listener checks it for null first.
     */
    public void setSubmitListener(OnHandleBarSubmit submitListener) {
        this.submitListener = submitListener;
    }

    private void setPendingStyle(int pendingStyle) {
        this.pendingStyle = pendingStyle;
    }

    private void setupBottomSheet() {
        final View bottomSheet = findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            // Uses the full display height as the peek height and turns off hiding, so the sheet
            // cannot be swiped away. computeSheetHeight reads this peek height later.
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);

            WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
            if (windowManager != null && metrics != null) {
                Point outSize = new Point();
                windowManager.getDefaultDisplay().getSize(outSize);
                behavior.setPeekHeight(outSize.y);
                behavior.setHideable(false);
            }
        }
    }

    /**
     * Called from onStart so the sheet opens fully expanded on every show.
     */
    private void expandBottomSheet() {
        final View bottomSheet = findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            if (behavior != null) {
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }


    /**
     * TextView 인 경우, setText 로 Resource Id를 받아 설정하지만 <br>
     * {@link ContainerButton} 에서 진행하던 설정을 함께 처리하기 위해, 따로 메소드 분리 처리
     */
    private void setButtonTextResource(View buttonView, int textResourceId) {
        setButtonText(buttonView, getContext().getString(textResourceId));
    }

    /**
     * Views that are neither TextView nor ContainerButton are left unchanged.
     */
    private void setButtonText(View buttonView, CharSequence text) {
        if (buttonView instanceof TextView) {
            ((TextView) buttonView).setText(text);
        } else if (buttonView instanceof ContainerButton) {
            ((ContainerButton) buttonView).setText(text);
        }
    }

    /**
     * Null views are skipped, so stub-inflated views can be passed before they exist. Hidden means
     * GONE, so hidden views take no space.
     */
    private void setViewsVisible(boolean visible, View... views) {
        for (View item : views) {
            if (item != null) {
                item.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Only the lookups for the restock, confirm and e-gift buttons are null-checked before the
     * shared listener is attached. The item image is looked up and wired here as well.
     */
    private void bindViews() {
        optionBaseContainer = findViewById(R.id.option_base_container);
        topOpenOptionButtonLayout = findViewById(R.id.top_open_option_button_layout);
        optionDivider = findViewById(R.id.option_divider1);
        scrollView = findViewById(R.id.scrollView);
        totalOptionContainer = findViewById(R.id.total_option_container);
        optionContainer = findViewById(R.id.option_container);
        bundleOptionContainer = findViewById(R.id.bundle_option_container);
        deliveryLayout = findViewById(R.id.delivery_layout);
        nudgeLayout = findViewById(R.id.handlebar_nudge_layout);
        eGiftLayout = findViewById(R.id.handlebar_e_gift_layout);
        bottomBodyLayout = findViewById(R.id.bottom_body_layout);

        addCartButton = findViewById(R.id.add_cart_btn);
        checkOutButton = findViewById(R.id.check_out_btn);
        confirmButton = findViewById(R.id.btn_confirm);
        eGiftButton = findViewById(R.id.e_gift_btn);

        topOpenOptionButton = findViewById(R.id.top_open_option_button);


        optionViewAnimator = findViewById(R.id.option_view_animator);
        bodyLayout = findViewById(R.id.body_layout);
        restockButton = findViewById(R.id.restock_btn);
        disableButton = findViewById(R.id.disable_btn);
        topBadge = findViewById(R.id.top_badge);
        priceLayout = findViewById(R.id.price_layout);
        dbButtonTooltip = findViewById(R.id.db_button_tooltip);
        dbButtonTooltipContainer = findViewById(R.id.db_button_tooltip_container);
        maskWarningMessage = findViewById(R.id.mask_warning_message);
        maskWarningMessageBox = findViewById(R.id.mask_warning_rds_messagebox);

        ClickHookDispatcher.setOnClickListener(topOpenOptionButtonLayout, clickListener);
        if (confirmButton != null) {
            ClickHookDispatcher.setOnClickListener(confirmButton, clickListener);
        }
        if (eGiftButton != null) {
            ClickHookDispatcher.setOnClickListener(eGiftButton, clickListener);
        }

        if (restockButton != null) {
            ClickHookDispatcher.setOnClickListener(restockButton, clickListener);
        }
        ClickHookDispatcher.setOnClickListener(findViewById(R.id.item_image), clickListener);
    }

    private void syncQuantity(SdpVendorItemVO selectedVendorItem) {
        // Style 0 always requests 1; other styles use the item's quantity with a floor of 1. If
        // the e-gift box is checked and the request is above 1, the presenter is forced to 1. The
        // local quantity is pushed only when the quantity base asks for a forced update that has
        // not been requested yet. Example: style 1, quantity 3 and e-gift checked sets the
        // presenter to 1.
        int requestQuantity = buttonStyle == 0 ? 1 : Math.max(selectedVendorItem.getQuantity(), 1);
        SdpQuantityBaseVO quantityBaseVO = selectedVendorItem.getQuantityBaseVO(requestQuantity);
        int changedQuantity = requestQuantity;
        if (eGiftLayout.isCheckedAndVisible() && requestQuantity > 1) {
            getPresenter().setQuantity(1, true, true);
            changedQuantity = 1;
        }
        if (quantityBaseVO != null && quantityBaseVO.isForceUpdate() && !quantityBaseVO.isRequestedForceUpdate()) {
            onQuantityChange(changedQuantity);
        }
    }

    private void animateTooltip() {
        // Anchors the tooltip at the horizontal centre of the checkout button. It then scales the
        // tooltip from 0 to 1 around that anchor and its bottom edge, over 300 ms. Example: button
        // left 400 and width 200 gives anchor 500; a tooltip 1000 wide then pivots at 0.5.
        dbButtonTooltip.setAlpha(1);

        if (checkOutButton != null) {
            dbButtonTooltip.setAnchorX(checkOutButton.getLeft() + checkOutButton.getWidth() / 2);
        }

        ScaleAnimation animation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
                ScaleAnimation.RELATIVE_TO_SELF, dbButtonTooltip.getAnchorX() / (float) dbButtonTooltip.getWidth(),
                ScaleAnimation.RELATIVE_TO_SELF, 1);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(300);
        dbButtonTooltip.startAnimation(animation);
    }

    private void fitSheetHeight() {
        // Stops on a non-positive height or when the scroll view already has that height.
        // Otherwise it sets the height and posts itself again, because the new height changes the
        // measured sizes. This repeats until the value settles.
        int sheetHeight = computeSheetHeight();
        if (sheetHeight <= 0) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = scrollView.getLayoutParams();
        if (layoutParams.height == sheetHeight) {
            return;
        }
        layoutParams.height = sheetHeight;
        scrollView.setLayoutParams(layoutParams);
        scrollView.post(this::fitSheetHeight);
    }

    private int computeSheetHeight() {
        // Available height is the peek height minus the status bar, price layout, button bar,
        // visible bottom body and option header, 20 dp of padding and 1 px. Taller options get
        // that height but at least 80 px; shorter ones get their own. Example:
        // 2000-80-400-200-300-100-60-1 = 859. A 1200 body gets 859 and a 500 body gets 500.
        int peekHeight = 0;
        View bottomSheet = findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            peekHeight = behavior.getPeekHeight() - WidgetUtil.getStatusBarHeight(getContext());
        }

        int priceLayoutHeight = priceLayout.getMeasuredHeight();
        int bottomHeight = bottomBodyLayout.getMeasuredHeight();
        int buttonLayoutHeight = buttonLayout == null ? 0 : buttonLayout.getMeasuredHeight();
        int optionHeadHeight = topOpenOptionButtonLayout.getMeasuredHeight();
        int optionBodyHeight = totalOptionContainer.getMeasuredHeight();
        int padding = Dp.toPx(20, getContext());

        int height = peekHeight - priceLayoutHeight - buttonLayoutHeight - (bottomBodyLayout.getVisibility() == View.VISIBLE ? bottomHeight : 0) -
                (topOpenOptionButtonLayout.getVisibility() == View.VISIBLE ? optionHeadHeight : 0) - padding - 1/* divider height */;
        if (optionBodyHeight > height) {
            height = Math.max(height, 80);
        } else {
            height = optionBodyHeight;
        }

        return height;
    }

    /**
     * Views that are not ContainerButton, null included, are skipped.
     */
    private void setFontSize16(View... views) {
        for (View v : views) {
            if (v instanceof ContainerButton) {
                ((ContainerButton) v).setFontSize(16f);
            }
        }
    }

    private void setEGiftPendingCheck(boolean eGiftPendingCheck) {
        this.eGiftPendingCheck = eGiftPendingCheck;
    }

    private void removeParentBackground() {
        // Makes the direct parent of the option base container transparent, so that it draws no
        // background of its own.
        View parentView = (View) optionBaseContainer.getParent();
        if (parentView != null) {
            parentView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    private void setShowEGiftTooltip(boolean showEGiftTooltip) {
        this.showEGiftTooltip = showEGiftTooltip;
    }

    /**
     * Null views are skipped, like in setViewsVisible.
     */
    private void setViewsEnabled(boolean enabled, View... views) {
        for (View v : views) {
            if (v != null) {
                v.setEnabled(enabled);
            }
        }
    }

    private void updateMaskWarning(SdpImageDescription maskWarningMessage) {
        // A null description hides the message box. Otherwise the box is shown and its content
        // view gets the styled description text.
        if (maskWarningMessage != null) {
            maskWarningMessageBox.setVisibility(View.VISIBLE);
            LiveTextUtil.setStyledText(maskWarningMessageBox.getContentView(), maskWarningMessage.getDescription());
        } else {
            maskWarningMessageBox.setVisibility(View.GONE);
        }
    }

}
