/*
 * Runs a product option picker as a bottom-sheet dialog that shows option lists, price, delivery
 * choices and purchase buttons, and sends user actions to a HandlerBarPresenter. The presenter
 * calls back through the HandleBarView methods to push vendor items, delivery lists, labels and
 * button states. Builder creates the dialog, and the constructor binds views and styles the
 * buttons. setUpViews fixes the sheet's peek height, and onStart expands the sheet, applies any
 * pending display mode, then tells the presenter the view started. Whenever content changes size,
 * a height recalculation is posted so it runs after layout and fits the option scroll area between
 * the price, header, delivery and button sections. displayMode is state shared by the view and
 * most presenter calls.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.NestedScrollView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.web.view.WebViewActivityMVP;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.dialog.CoupangProgressDialog;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.common.SdpABTest;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeDetailVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpHandlebarDeliveryVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpQuantityBaseVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpResourceVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SubscriptionPromotion;
import com.telvilia.mobile.domain.sdp.common.model.enums.SdpOtherHandleBarType;
import com.telvilia.mobile.domain.sdp.common.widget.MvpBottomSheetDialog;
import com.telvilia.mobile.domain.sdp.interstellar.presenter.HandlerBarPresenter;
import com.telvilia.mobile.domain.sdp.interstellar.widget.OnLoyaltyDeliveryListener;
import com.telvilia.mobile.domain.sdp.interstellar.widget.OnOptionSelectedListener;
import com.telvilia.mobile.domain.sdp.interstellar.widget.OptionItemListView;
import com.telvilia.mobile.domain.sdp.util.SdpUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;
import com.telvilia.mobile.foundation.util.view.ToastUtil;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Views are bound by ButterKnife from the sdp_product_handle_bar layout, and all presenter calls
 * go through a cast of getPresenter() or presenter to HandlerBarPresenter.
 */
public class ProductHandleBar extends MvpBottomSheetDialog implements DialogInterface.OnDismissListener, View.OnClickListener,
        HandleBarView, OnQuantityChangeListener, OnLoyaltyDeliveryListener,
        OnOptionSelectedListener {
    /**
     * Click handling for this button is wired in the constructor through SdpUtil.setOnClickAction,
     * not through onClick.
     */
    @BindView(R2.id.btn_add_cart)
    Button addCartBtn;
    @BindView(R2.id.btn_confirm)
    View confirmBtn;
    @BindView(R2.id.btn_check_out)
    Button checkOutBtn;
    /**
     * Made visible only by showDisableButton; hideAllButtons and showDefaultButtons hide it again.
     */
    @BindView(R2.id.product_detail_restock_btn)
    Button disableBtn;
    @BindView(R2.id.restock_btn)
    Button restockBtn;

    /**
     * The height of this scroll view is set by hand in updateScrollViewHeight and
     * adjustScrollViewHeight, not left to the layout.
     */
    @BindView(R2.id.bottom_sheet_scroll_view)
    NestedScrollView scrollView;
    @BindView(R2.id.price_layout)
    HandleBarPriceInfoView priceLayout;
    @BindView(R2.id.delivery_layout)
    HandleBarDeliveryInfoView deliveryLayout;
    @BindView(R2.id.bottom_buttons)
    ViewGroup buttonLayout;
    /**
     * Only this container's parent is used, in clearOptionBackground.
     */
    @BindView(R2.id.option_items_layout)
    LinearLayout optionBaseContainer;
    /**
     * Holds the option list views built in showOptions; its measured height is the height the
     * scroll view tries to reach.
     */
    @BindView(R2.id.option_items_layout_holder)
    ViewGroup optionContainer;
    @BindView(R2.id.top_open_option_button)
    View topOpenOptionButton;
    @BindView(R2.id.simple_header_layout)
    View simpleHeaderView;
    /**
     * Also listed as a click target in onClick, where tapping it dismisses the dialog.
     */
    @BindView(R2.id.top_open_option_button_layout)
    View complexHeaderView;
    /**
     * Hidden in display mode 2 so that only the subscription view and its button remain.
     */
    @BindView(R2.id.header_layout)
    ViewGroup bodyLayout;
    @BindView(R2.id.sns_button_layout)
    ViewGroup subscriptionButtonLayout;
    /**
     * showOptions switches it to child 1, and it is set to GONE when both attributes need hiding
     * or hideOptions is called.
     */
    @BindView(R2.id.option_view_animator)
    ViewAnimator optionViewAnimator;
    @BindView(R2.id.option_group)
    RadioGroup radioGroup;
    /**
     * Style type taken from Builder and handed to the presenter in createPresenter.
     */
    private int handleBarType = 0;
    /**
     * Stays null when the dialog context is not an Activity; styleButton, openWebPage and
     * showProgress then do nothing.
     */
    private Activity activity = null;

    /**
     * Created lazily by showProgress and set to null again when hidden or cancelled, so the next
     * show builds a fresh dialog.
     */
    private CoupangProgressDialog progressDialog;
    /**
     * Null until display mode 2 is first applied and the stub is inflated, which is why most uses
     * check it for null first.
     */
    private SubscriptionSelectedOptionInterface subscriptionOptionView;
    /**
     * Last position reported by onQuantityChanged, later compared with the limits in
     * checkQuantityLimits.
     */
    private int selectedPosition;
    /**
     * -1 means no mode was set yet; updateDisplayModeViews handles 0, 1 and 2. Starting at -1
     * makes the first setDisplayMode with any of these count as a change.
     */
    private int displayMode = -1;
    /**
     * Dirty flag, so visibility is reapplied in onStart only after setDisplayMode really changed
     * the mode.
     */
    private boolean displayModeChanged;
    /**
     * Both lists are replaced on every showOptions call and stay null before the first one.
     */
    private OptionItemListView firstOptionListView, secondOptionListView;
    /**
     * The only way to create the dialog, since its constructor is private; styleType defaults to
     * 0.
     */
    public static class Builder {
        private Activity activity;
        private int styleType;

        public static ProductHandleBar.Builder create(final Activity activity) {
            return new ProductHandleBar.Builder(activity);
        }

        private Builder(final Activity activity) {
            this.activity = activity;
        }

        /**
         * Style 0 selects SdpOptionPickerTheme, and any other style passes theme id 0 to the base
         * dialog. The activity's hash code is the request id given to the dialog.
         */
        public ProductHandleBar build() {
            int themeResId = 0;
            if (styleType == 0) {
                themeResId = R.style.SdpOptionPickerTheme;
            }

            ProductHandleBar productHandleBar = new ProductHandleBar(activity, themeResId, activity.hashCode());
            productHandleBar.setHandleBarType(styleType);
            return productHandleBar;
        }

        /**
         * Package-private, so style types can be chosen only from this package.
         */
        Builder setStyleType(int styleType) {
            this.styleType = styleType;
            return this;
        }
    }

    /**
     * setContentView must run before ButterKnife.bind, because binding looks up views in the
     * inflated layout. activity is assigned before styleButton is called, because styleButton
     * returns early while activity is null. Button colours and order depend on whichever of g, h
     * or i returns true first; if none does, the layout's own styling and order stay.
     */
    private ProductHandleBar(Context context, int themeResId, int requestId) {
        super(context, themeResId, requestId);
        setContentView(R.layout.sdp_product_handle_bar);
        ButterKnife.bind(this);
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }

        if (SdpABTest.g()) {
            styleButton(false, true, addCartBtn);
            styleButton(true, false, checkOutBtn);
            reorderButtons(addCartBtn, checkOutBtn);
        } else if (SdpABTest.h()) {
            styleButton(true, false, addCartBtn);
            styleButton(false, true, checkOutBtn);
            reorderButtons(addCartBtn, checkOutBtn);
        } else if (SdpABTest.i()) {
            styleButton(true, false, addCartBtn);
            styleButton(false, true, checkOutBtn);
            reorderButtons(checkOutBtn, addCartBtn);
        }

        // These three views are not in onClick's id list; their clicks go only through these
        // handlers.
        SdpUtil.setOnClickAction(addCartBtn, o -> onAddCartClicked(o));
        SdpUtil.setOnClickAction(checkOutBtn, o -> onCheckOutClicked(o));
        SdpUtil.setOnClickAction(subscriptionButtonLayout, o -> onSubscriptionButtonClicked(o));
    }

    /**
     * The sheet is dismissed before the presenter is asked to add to the cart, and checkout below
     * follows the same order.
     */
    private void onAddCartClicked(Object o) throws Exception {
        dismiss();
        ((HandlerBarPresenter) getPresenter()).addToCart();
    }

    private void onCheckOutClicked(Object o) throws Exception {
        dismiss();
        ((HandlerBarPresenter) getPresenter()).checkOut();
    }

    /**
     * Subscribing needs a confirmation from the subscription view; if that view was never
     * inflated, the click does nothing.
     */
    private void onSubscriptionButtonClicked(Object o) throws Exception {
        if (subscriptionOptionView != null) {
            subscriptionOptionView.requestSubscribe(() -> onSubscriptionSelected());
        }
    }

    /**
     * Runs only after the subscription view confirms, then calls subscribe and
     * onSubscribeCompleted in that order.
     */
    private void onSubscriptionSelected() {
        dismiss();
        ((HandlerBarPresenter) getPresenter()).subscribe();
        ((HandlerBarPresenter) getPresenter()).onSubscribeCompleted();
    }

    @Override
    public HandlerBarPresenter createPresenter(int requestId) {
        // The presenter gets the request id and the device-user module, and then the current
        // handleBarType.
        final HandlerBarPresenter presenter = new HandlerBarPresenter(requestId, ModuleManager.get(CommonModule.DEVICE_USER));
        presenter.setHandleBarType(handleBarType);
        return presenter;
    }

    @Override
    protected void setUpViews() {
        setBottomSheetPeekHeight();
        // Registers this dialog as its own dismiss listener, so onDismiss reaches the presenter
        // and the subscription view.
        setOnDismissListener(this);
        clearOptionBackground();
        topOpenOptionButton.setBackgroundResource(com.telvilia.mobile.commonui.R.drawable.pdp_new_option_bg1);
    }

    private void clearOptionBackground() {
        // Sets the option list's parent to colour 0, which is fully transparent, so the sheet
        // background shows through.
        View scrollViewParent = (View) optionBaseContainer.getParent();
        if (scrollViewParent != null) {
            scrollViewParent.setBackgroundColor(0);
        }
    }

    /**
     * Peek height is the full default display height in pixels, so even the collapsed sheet is as
     * tall as the screen; on a 1920 px tall display the peek is 1920. Turning off hiding means
     * dragging down does not hide the sheet. calculateScrollViewHeight later uses this peek height
     * as its upper bound.
     */
    private void setBottomSheetPeekHeight() {
        View bottomSheetView = findViewById(android.support.design.R.id.design_bottom_sheet);
        if (bottomSheetView != null) {
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheetView);
            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics matrix = getContext().getResources().getDisplayMetrics();
            if (wm != null && matrix != null) {
                Point point = new Point();
                wm.getDefaultDisplay().getSize(point);
                behavior.setPeekHeight(point.y);
                behavior.setHideable(false);
            }
        }
    }

    /**
     * Setting new layout params causes another layout pass that can change the other sections'
     * measured heights, so the method reposts itself. It stops once the computed height equals the
     * current one or is not positive.
     */
    private void updateScrollViewHeight() {
        int newHeight = calculateScrollViewHeight();
        if (newHeight > 0) {
            ViewGroup.LayoutParams params = scrollView.getLayoutParams();
            if (params.height != newHeight) {
                params.height = newHeight;
                scrollView.setLayoutParams(params);
                scrollView.post(() -> updateScrollViewHeight());
            }
        }
    }

    /**
     * Moves button1 to button2's index and button2 to button1's old index, but only when button1
     * is at or after button2. If either button is not a direct child of buttonLayout, nothing
     * changes. For example, with checkout at 0 and add-cart at 1 in a two-child row,
     * reorderButtons(addCart, checkOut) moves add-cart to 0, then stops because index 1 is now the
     * last child.
     */
    private void reorderButtons(Button button1, Button button2) {
        int layoutIndex1 = buttonLayout.indexOfChild(button1);
        int layoutIndex2 = buttonLayout.indexOfChild(button2);
        if (layoutIndex1 == -1 || layoutIndex2 == -1) {
            return;
        }

        if (layoutIndex1 >= layoutIndex2) {
            if (layoutIndex2 >= buttonLayout.getChildCount() - 1) {
                return;
            }

            buttonLayout.removeView(button1);
            buttonLayout.addView(button1, layoutIndex2);

            if (layoutIndex1 >= buttonLayout.getChildCount() - 1) {
                return;
            }

            buttonLayout.removeView(button2);
            buttonLayout.addView(button2, layoutIndex1);
        }
    }

    /**
     * When fill and stroke are both true, the stroke style wins because it is applied last; the
     * constructor always passes exactly one true.
     */
    private void styleButton(boolean fill, boolean stroke, Button button) {
        if (activity == null) {
            return;
        }

        if (fill) {
            button.setTextColor(Color.parseColor("#ffffffff"));
            button.setBackgroundDrawable(ResourcesCompat.getDrawable(activity.getResources(),
                    com.telvilia.mobile.design.R.drawable.dc_btn_rectangle_primary_selector, null));
        }

        if (stroke) {
            button.setTextColor(Color.parseColor("#346AFF"));
            button.setBackgroundDrawable(ResourcesCompat.getDrawable(activity.getResources(),
                    com.telvilia.mobile.design.R.drawable.dc_btn_rectangle_secondary_selector, null));
        }
    }

    /**
     * The available height is the peek height minus the status bar, price, buttons, any visible
     * delivery or header section, a 20 dp margin and 1 px. Example: peek 1920, status bar 60,
     * price 300, buttons 150, delivery 200, complex header 100, and a 60 px margin at density 3
     * give 1049. An option container of 1400 then returns 1049, and one of 800 returns 800. The
     * heights come from the last layout pass, which is why callers post this work.
     */
    private int calculateScrollViewHeight() {
        int maxScrollViewHeight = 0;
        View bottomSheetView = findViewById(android.support.design.R.id.design_bottom_sheet);
        // Without the bottom sheet view the bound starts at 0, so the available height is negative
        // and the result is 80.
        if (bottomSheetView != null) {
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheetView);
            maxScrollViewHeight = behavior.getPeekHeight() - WidgetUtil.getStatusBarHeight(getContext());
        }

        final int priceHeight = priceLayout.getMeasuredHeight();
        final int deliveryHeight = deliveryLayout.getMeasuredHeight();
        final int buttonLayoutHeight = buttonLayout.getMeasuredHeight();
        final int complexHeaderHeight = complexHeaderView.getMeasuredHeight();
        final int simpleHeaderHeight = simpleHeaderView.getMeasuredHeight();
        final int optionContainerHeight = optionContainer.getMeasuredHeight();

        int priceMargin = WidgetUtil.dpToPx(20);

        // height calculation
        int optionScrollViewMaxHeight = maxScrollViewHeight - priceHeight - buttonLayoutHeight
                - (deliveryLayout.getVisibility() == View.VISIBLE ? deliveryHeight : 0)
                - (complexHeaderView.getVisibility() == View.VISIBLE ? complexHeaderHeight : 0)
                - (simpleHeaderView.getVisibility() == View.VISIBLE ? simpleHeaderHeight : 0)
                - priceMargin
                - 1;
        // The 80 px floor keeps at least part of the option list visible when the other sections
        // use up nearly all of the space.
        if (optionContainerHeight > optionScrollViewMaxHeight) {
            return Math.max(optionScrollViewMaxHeight, 80);
        }

        return optionContainerHeight;
    }

    /**
     * showVendorItem uses this to start from all five buttons hidden before refreshButtons and
     * setRestockStatus run.
     */
    private void hideAllButtons() {
        addCartBtn.setVisibility(View.GONE);
        checkOutBtn.setVisibility(View.GONE);
        disableBtn.setVisibility(View.GONE);
        confirmBtn.setVisibility(View.GONE);
        restockBtn.setVisibility(View.GONE);
    }

    private void setHandleBarType(int type) {
        this.handleBarType = type;
    }

    /**
     * Only records the mode and marks it changed; the views are updated in onStart through
     * updateDisplayModeViews. Setting the same mode again leaves the flag as it was.
     */
    public void setDisplayMode(int displayMode) {
        if (this.displayMode == displayMode) {
            return;
        }
        this.displayMode = displayMode;
        displayModeChanged = true;
    }

    /**
     * Passes the index straight to refreshButtons, which showVendorItem otherwise calls with
     * displayMode.
     */
    void selectOptionIndex(int index) {
        ((HandlerBarPresenter) presenter).refreshButtons(index);
    }

    /**
     * The flag is cleared before the switch, so a mode outside 0 to 2, including the initial -1,
     * is consumed without changing any view.
     */
    private void updateDisplayModeViews() {
        if (!displayModeChanged) {
            return;
        }
        displayModeChanged = false;

        switch (displayMode) {
            // simple header with the confirm button only
            case 0:
                simpleHeaderView.setVisibility(View.VISIBLE);
                complexHeaderView.setVisibility(View.GONE);
                bodyLayout.setVisibility(View.VISIBLE);
                buttonLayout.setVisibility(View.VISIBLE);
                confirmBtn.setVisibility(View.VISIBLE);
                addCartBtn.setVisibility(View.GONE);
                checkOutBtn.setVisibility(View.GONE);
                deliveryLayout.setVisibility(View.GONE);
                subscriptionButtonLayout.setVisibility(View.GONE);
                if (subscriptionOptionView != null)  {
                    subscriptionOptionView.setVisibility(false);
                }
                break;
            // full header with delivery info and cart / check-out buttons
            case 1:
                simpleHeaderView.setVisibility(View.GONE);
                complexHeaderView.setVisibility(View.VISIBLE);
                bodyLayout.setVisibility(View.VISIBLE);
                buttonLayout.setVisibility(View.VISIBLE);
                addCartBtn.setVisibility(View.VISIBLE);
                checkOutBtn.setVisibility(View.VISIBLE);
                deliveryLayout.setVisibility(View.VISIBLE);
                confirmBtn.setVisibility(View.GONE);
                subscriptionButtonLayout.setVisibility(View.GONE);
                if (subscriptionOptionView != null)  {
                    subscriptionOptionView.setVisibility(false);
                }
                break;
            // subscription option view inflated from the stub
            case 2:
                // ViewStub.inflate removes the stub from the view tree, so the inflated view is
                // kept in subscriptionOptionView and later entries into mode 2 only make it
                // visible again.
                if (subscriptionOptionView == null)  {
                    ViewStub stub = findViewById(R.id.subscription_view_stub);
                    if (stub != null) {
                        stub.setLayoutResource(R.layout.sdp_inter_subscription_selected_option_view);
                        subscriptionOptionView = (SubscriptionSelectedOptionInterface) stub.inflate();
                    }
                } else {
                    subscriptionOptionView.setVisibility(true);
                }
                // The quantity listener is set again each time mode 2 is applied, routing quantity
                // changes to onQuantityChanged.
                subscriptionOptionView.setOnSnsQuantityChangeListener(this);
                subscriptionButtonLayout.setVisibility(View.VISIBLE);
                bodyLayout.setVisibility(View.GONE);
                buttonLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void setSubscriptionVendorItem(SdpVendorItemVO sdpVendorItem) {
       // Before mode 2 inflates the subscription view, the vendor item is not stored anywhere and
       // has no effect.
       if (subscriptionOptionView != null)  {
            subscriptionOptionView.setVendorItem(sdpVendorItem);
       }
    }

    @Override
    public void setSelectedAttrValueId(String selectedAttrValueId) {
        priceLayout.setSelectedAttrValueId(selectedAttrValueId);
    }

    /**
     * Old rows are removed first, so repeated calls do not stack lists. Both new lists report
     * selections back through onOptionSelected. If both attributes need hiding, the whole option
     * area is removed; otherwise the height is recalculated after layout.
     */
    @Override
    public void showOptions(SdpAttributeVO firstAttribute, SdpAttributeVO secondAttribute) {
        optionContainer.removeAllViews();
        optionViewAnimator.setDisplayedChild(1);
        firstOptionListView = new OptionItemListView(getContext(), optionContainer);
        firstOptionListView.bind(firstAttribute);
        firstOptionListView.setOnOptionSelectedListener(this);

        secondOptionListView = new OptionItemListView(getContext(), optionContainer);
        secondOptionListView.bind(secondAttribute);
        secondOptionListView.setOnOptionSelectedListener(this);

        if (firstAttribute.isNeedHide() && secondAttribute.isNeedHide()) {
            optionViewAnimator.setVisibility(View.GONE);
        } else {
            optionViewAnimator.post(() -> updateScrollViewHeight());
        }
    }

    /**
     * Cart and checkout stay disabled until showVendorItem enables them again based on the item's
     * state.
     */
    @Override
    public void showLoading(SdpVendorItemVO sdpVendorItem) {
        priceLayout.setLoadingLayout(sdpVendorItem);
        addCartBtn.setEnabled(false);
        checkOutBtn.setEnabled(false);
    }

    /**
     * Confirm is enabled for any valid option, while cart and checkout also need the item not to
     * be sold out. All buttons are hidden first, then the presenter refreshes them for the current
     * mode, restock status is applied, and the height is recalculated after layout.
     */
    @Override
    public void showVendorItem(SdpVendorItemVO sdpVendorItem) {
        priceLayout.bind(sdpVendorItem, displayMode);
        deliveryLayout.bind(sdpVendorItem);
        deliveryLayout.bindDelivery(sdpVendorItem, this, displayMode);
        confirmBtn.setEnabled(!sdpVendorItem.isInvalidOption());

        hideAllButtons();
        boolean isEnabled = !(sdpVendorItem.isInvalidOption() || sdpVendorItem.isSoldOut());
        addCartBtn.setEnabled(isEnabled);
        checkOutBtn.setEnabled(isEnabled);

        ((HandlerBarPresenter) presenter).refreshButtons(displayMode);
        setRestockStatus(sdpVendorItem.getOosRestock());
        optionContainer.post(() -> updateScrollViewHeight());
    }

    @Override
    public void refreshDeliveryOptions(SdpVendorItemVO sdpVendorItem) {
        // Always binds with mode 1, whatever the current displayMode is.
        deliveryLayout.bindDelivery(sdpVendorItem, this, 1);
    }

    @Override
    public void refreshDeliveryInfo(SdpVendorItemVO sdpVendorItem) {
        deliveryLayout.bind(sdpVendorItem);
    }

    /**
     * A buyable quantity of 0 becomes -1, which counts as no per-person limit, so showBuyableItem
     * is false. The remaining-stock warning takes priority. Example: almost sold out with 3 left
     * and quantity 5 shows the remaining-count toast; not almost sold out with buyable 2 and
     * quantity 3 shows the per-person toast with 2.
     */
    @Override
    public void showQuantityWarning(SdpVendorItemVO vendorItem, int quantity) {
        int remainItem = vendorItem.getRemainQuantity();
        int buyableItem = vendorItem.getBuyableQuantity() == 0 ? -1 : vendorItem.getBuyableQuantity();
        boolean showRemainItem = vendorItem.isAlmostSoldOut() && (quantity > remainItem);
        boolean showBuyableItem = buyableItem > 0 && quantity > buyableItem;

        if (showRemainItem) {
            String message = String.format(getContext().getString(
                    com.telvilia.mobile.domain.sdp.R.string.fashion_remain_count_format), remainItem);
            ToastUtil.show(getContext(), message, false);
        } else if (showBuyableItem) {
            String message = String.format(Locale.KOREA, getContext().getString(
                    com.telvilia.mobile.commonui.R.string.msg_option_max_per_person_error), buyableItem);
            ToastUtil.show(getContext(), message, false);
        }
    }

    @Override
    public void showToast(String warningMessage) {
        ToastUtil.show(getContext(), warningMessage, false);
    }

    @Override
    public void updatePriceQuantity(SdpVendorItemVO sdpVendorItem) {
        // The last argument is fixed at 1, whatever the display mode is.
        priceLayout.updateQuantity(sdpVendorItem, sdpVendorItem.getQuantity(), 1);
    }

    /**
     * A change in the first category refreshes the second list's vendor items, and a change in the
     * second refreshes the first list.
     */
    @Override
    public void updateOptionVendorItems(SdpAttributeDetailVO categories, Map<String, SdpVendorItemVO> vendorItemMap) {
        if (categories.isFirst()) {
            if (secondOptionListView != null) {
                secondOptionListView.updateVendorItems(vendorItemMap);
            }
            return;
        }
        if (firstOptionListView != null) {
            firstOptionListView.updateVendorItems(vendorItemMap);
        }
    }

    @Override
    public void openWebPage(String url) {
        // Does nothing for an empty url or when the dialog has no Activity to start from.
        if (!StringUtil.isEmpty(url) && activity != null) {
            WebViewActivityMVP.newIntentBuilder()
                    .url(url)
                    .titleBarStyle(TitleBarStyle.WHITE_GNB_TITLE_CLOSE.value())
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .title(getContext().getString(com.telvilia.mobile.commonui.R.string.more_information))
                    .start(activity);
        }
    }

    @Override
    public void showDeliveryDescription(String deliveryDescription) {
        priceLayout.setDeliveryDescription(deliveryDescription);
    }

    @Override
    public void resetPrice() {
        priceLayout.reset();
    }

    @Override
    public void refreshPrice() {
        priceLayout.refresh();
    }

    @Override
    public void hideOptions() {
        optionViewAnimator.setVisibility(View.GONE);
    }

    /**
     * The sheet is expanded and the mode views are applied before the presenter hears of the
     * start, so the presenter sees the final layout state.
     */
    @Override
    protected void onStart() {
        expandBottomSheet();
        updateDisplayModeViews();
        ((HandlerBarPresenter) presenter).onViewStarted(displayMode);
    }

    @Override
    public void setSelectedOptions(SdpAttributeDetailVO firstCategory, SdpAttributeDetailVO secondCategory) {
        // Each list is checked on its own, since either may not exist before showOptions.
        if (firstOptionListView != null) {
            firstOptionListView.setSelectedOption(firstCategory);
        }
        if (secondOptionListView != null) {
            secondOptionListView.setSelectedOption(secondCategory);
        }
    }

    /**
     * Opens the sheet fully each time the dialog starts, on top of the full-screen peek height set
     * in setUpViews.
     */
    private void expandBottomSheet() {
        View bottomSheet = findViewById(android.support.design.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
            if (behavior != null )
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * The presenter is notified first, then the subscription view if it was inflated.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        ((HandlerBarPresenter) getPresenter()).onDismissed();
        if (subscriptionOptionView != null) {
            subscriptionOptionView.onDialogDismissed();
        }
    }

    /**
     * Each selection is forwarded with the current displayMode so the presenter can react for the
     * active mode.
     */
    @Override
    public void onOptionSelected(SdpAttributeDetailVO attributeDetailVO) {
        ((HandlerBarPresenter) getPresenter()).selectOption(attributeDetailVO, displayMode);
    }

    /**
     * Optional lets ButterKnife skip listed ids that are missing from the layout. Closing,
     * confirming and tapping the header dismiss the sheet; the other handled ids go to the
     * matching presenter call.
     */
    @Override
    @Optional
    @OnClick({R2.id.top_open_option_button_layout, R2.id.btn_close, R2.id.btn_confirm,
    R2.id.item_image, R2.id.onetime_decrease_btn, R2.id.onetime_increase_btn, R2.id.restock_btn,
    2131427922, 2131427645})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.top_open_option_button_layout || id == R.id.btn_close || id == R.id.btn_confirm) {
            dismiss();
            return;
        }

        if (id == R.id.item_image) {
            ((HandlerBarPresenter) getPresenter()).onItemImageClicked(v.getId());
            return;
        }

        if (id == R.id.onetime_decrease_btn) {
            ((HandlerBarPresenter) getPresenter()).changeQuantity(false);
            return;
        }

        if (id == R.id.onetime_increase_btn) {
            ((HandlerBarPresenter) getPresenter()).changeQuantity(true);
            return;
        }

        if (id == R.id.restock_btn) {
            ((HandlerBarPresenter) presenter).requestRestock();
        }
    }

    /**
     * The position is stored before the presenter is notified, so a checkQuantityLimits call made
     * during that notification compares against it.
     */
    @Override
    public void onQuantityChanged(int position) {
        selectedPosition = position;
        ((HandlerBarPresenter) getPresenter()).onQuantityChanged(position);
    }

    @Override
    public void setButtonLabels(SdpHandlebarDeliveryVO handlebarDeliveryVO) {
        WidgetUtil.setText(addCartBtn, handlebarDeliveryVO.getLeftButtonLabel());
        WidgetUtil.setText(checkOutBtn, handlebarDeliveryVO.getRightButtonLabel());
    }

    @Override
    public void showResource(SdpResourceVO sdpResourceVO, boolean isOnetimeLongExpirationDate, boolean isModifiable) {
        priceLayout.bindResource(isOnetimeLongExpirationDate, sdpResourceVO, isModifiable);
    }

    /**
     * Both checks can fire for one position; for example, with position, total and buyable all 5,
     * the presenter is told the total was reached and the subscription view that the buyable
     * quantity was reached.
     */
    @Override
    public void checkQuantityLimits(int total, int buyable) {
        if (selectedPosition == total) {
            ((HandlerBarPresenter) getPresenter()).onTotalQuantityReached();
        }

        if (selectedPosition == buyable) {
            if (subscriptionOptionView != null)  {
                subscriptionOptionView.onBuyableQuantityReached();
            }
            return;
        }
    }

    @Override
    public void setSubscriptionPromotions(List<SubscriptionPromotion> promotions) {
        if (subscriptionOptionView != null) {
            subscriptionOptionView.setPromotions(promotions);
        }
    }

    /**
     * The dialog can be cancelled with back but not by touching outside, and cancelling goes to
     * cancelListener. showProgress(false) dismisses the dialog and drops it, so no handle to a
     * dismissed dialog is kept.
     */
    @Override
    public void showProgress(boolean show) {
        if (progressDialog == null && activity != null) {
            progressDialog = new CoupangProgressDialog(activity);
            progressDialog.setMessage(activity.getString(com.telvilia.mobile.commonui.R.string.str_loading));
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setIndeterminate(true);
            progressDialog.setInverseBackgroundForced(true);
            progressDialog.setCancelable(true);
            progressDialog.setOnCancelListener(cancelListener);
        }

        if (progressDialog == null) {
            return;
        }

        if (show) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Status 1 shows a disabled button with the submission-complete text, status 2 shows an
     * enabled button with the restock message and notifies the presenter, and any other value
     * hides it. Tapping the enabled button reaches requestRestock through onClick.
     */
    @Override
    public void setRestockStatus(int status) {
        switch (status) {
            case 1:
                restockBtn.setText(R.string.submission_complete);
                restockBtn.setEnabled(false);
                restockBtn.setVisibility(View.VISIBLE);
                break;
            case 2:
                restockBtn.setText(R.string.restock_message);
                restockBtn.setEnabled(true);
                restockBtn.setVisibility(View.VISIBLE);
                ((HandlerBarPresenter) presenter).onRestockAvailable();
                break;
            default:
                restockBtn.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onPortionSelected(final CompoundButton button) {
        // The button's tag must hold an Integer; a missing tag or one of another type makes this
        // cast throw.
        int portionPosition = (int) button.getTag();
        ((HandlerBarPresenter) presenter).selectPortion(portionPosition);
    }

    /**
     * Quantities below 2 are looked up as 1. The height is adjusted only when the item has a
     * non-empty list from getAtfDeliveryList and its quantity base lists more than one handle-bar
     * entry, since several delivery rows can push the buttons off screen.
     */
    @Override
    public void adjustForMultipleDeliveries(final SdpVendorItemVO vendorItem) {
        boolean atfDeliv = CollectionUtil.isNotEmpty(vendorItem.getAtfDeliveryList());
        int quantity = (vendorItem.getQuantity() > 1) ? vendorItem.getQuantity() : 1;
        final SdpQuantityBaseVO quantityBaseVO = vendorItem.getQuantityBaseVO(quantity);
        if (atfDeliv && quantityBaseVO != null && (CollectionUtil.isNotEmpty(quantityBaseVO.getHandleBarList())
                && quantityBaseVO.getHandleBarList().size() > 1)) {
            optionContainer.post(this::adjustScrollViewHeight);
        }
    }

    /**
     * Shrinks the scroll view by the amount the button row's bottom plus 10 dp overshoots the
     * screen height. Example: top 1800, height 150 and 30 px of margin give 1980, which on a 1920
     * px screen removes 60 px.
     */
    private void adjustScrollViewHeight() {
        if (WidgetUtil.getScreenTop(buttonLayout) + buttonLayout.getMeasuredHeight()
                + WidgetUtil.dpToPx(10) > DeviceInfoUtil.getScreenHeight(getContext())) {
            ViewGroup.LayoutParams params = scrollView.getLayoutParams();
            params.height = params.height -
                    (WidgetUtil.getScreenTop(buttonLayout) + buttonLayout.getMeasuredHeight()
                    + WidgetUtil.dpToPx(10) - DeviceInfoUtil.getScreenHeight(getContext()));
            scrollView.setLayoutParams(params);
        }
    }

    /**
     * Nulling the dialog here makes the next showProgress(true) build a new one after the user
     * cancels.
     */
    private final DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
            ((HandlerBarPresenter) getPresenter()).onProgressCanceled();
            ProductHandleBar.this.progressDialog = null;
        }
    };

    @Override
    public void onDeliverySelected(List<SdpHandlebarDeliveryVO> deliveryVOList,
                  int selectedPosition,
                  String sdpDestinationId,
                  boolean hasMultiAddress) {
        ((HandlerBarPresenter) presenter).selectDelivery(deliveryVOList, selectedPosition, sdpDestinationId, hasMultiAddress);
    }

    /**
     * Posted on deliveryLayout so the recalculation runs after the delivery section's next layout.
     */
    @Override
    public void requestScrollViewHeightUpdate() {
        deliveryLayout.post(() -> updateScrollViewHeight());
    }

    /**
     * Shows cart and checkout with their default labels but disabled, and hides the other three
     * buttons.
     */
    @Override
    public void showDefaultButtons() {
        confirmBtn.setVisibility(View.GONE);
        disableBtn.setVisibility(View.GONE);
        restockBtn.setVisibility(View.GONE);

        addCartBtn.setVisibility(View.VISIBLE);
        addCartBtn.setEnabled(false);
        addCartBtn.setText(com.telvilia.mobile.commonui.R.string.coupang_detail_text_add_cart);

        checkOutBtn.setVisibility(View.VISIBLE);
        checkOutBtn.setEnabled(false);
        checkOutBtn.setText(com.telvilia.mobile.commonui.R.string.default_check_out_text);
    }

    @Override
    public int getDisplayMode() {
        return displayMode;
    }

    /**
     * New messages change the delivery section's height, so the scroll view height is recalculated
     * after layout.
     */
    @Override
    public void showDeliveryMessages(List<TextAttributeVO> deliveryMsgs) {
        deliveryLayout.setDeliveryMessages(deliveryMsgs);
        deliveryLayout.post(() -> updateScrollViewHeight());
    }

    @Override
    public void showPriceTextAttributes(List<TextAttributeVO> textAttributeList, boolean isHighlight) {
        priceLayout.setTextAttributes(textAttributeList, isHighlight);
    }

    @Override
    public void showDeliveryList(List<SdpHandlebarDeliveryVO> handlebarDeliveryVOList,
                  int selectedPosition,
                  SdpOtherHandleBarType sdpOtherHandleBarType,
                  boolean isDelivered,
                  boolean isModifiable) {
        deliveryLayout.bindDeliveryList(handlebarDeliveryVOList, selectedPosition, sdpOtherHandleBarType,
                isDelivered, isModifiable);
    }

    /**
     * Only makes the button visible; hideAllButtons hides it again.
     */
    @Override
    public void showDisableButton() {
        disableBtn.setVisibility(View.VISIBLE);
    }

    /**
     * Only makes the button visible; display mode 1 and hideAllButtons hide it again.
     */
    @Override
    public void showConfirmButton() {
        confirmBtn.setVisibility(View.VISIBLE);
    }
}
