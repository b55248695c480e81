/*
 * Shows a bottom-sheet dialog where the user picks up to two product options and then acts on the
 * chosen item through add-to-cart, checkout, subscription, confirm or restock buttons. The
 * presenter drives the sheet through the HandleBarView callbacks: showSelection builds the option
 * lists, selectOption and related methods fill the price, delivery and button areas, and option
 * clicks are passed back to the presenter. A view state chosen with setViewState is only recorded,
 * and the matching layout is applied in onStart before the presenter refreshes. After layout, the
 * option scroll area is sized from the measured lists and capped by a maximum that depends on the
 * screen height.
 */
package com.telvilia.mobile.domain.sdp.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.widget.NestedScrollView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.dto.widget.ResourceInfoVO;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.web.view.WebViewActivityMVP;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.dialog.CoupangProgressDialog;
import com.telvilia.mobile.domain.cart.common.module.CartModule;
import com.telvilia.mobile.domain.checkout.common.deeplink.PurchaseRemoteIntentBuilder;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.R2;
import com.telvilia.mobile.domain.sdp.common.model.dto.BrandAttributeListEntity;
import com.telvilia.mobile.domain.sdp.common.model.dto.BrandOptionAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.DeliveryDateInfo;
import com.telvilia.mobile.domain.sdp.common.model.dto.SubscriptionPromotion;
import com.telvilia.mobile.domain.sdp.common.widget.MvpBottomSheetDialog;
import com.telvilia.mobile.domain.sdp.model.HandleBarInteractorImpl;
import com.telvilia.mobile.domain.sdp.presenter.HandlerBarPresenter;
import com.telvilia.mobile.domain.sdp.vo.BrandOptionVO;
import com.telvilia.mobile.domain.sdp.widget.HandleBarDeliveryInfoView;
import com.telvilia.mobile.domain.sdp.widget.HandleBarPriceInfoInterface;
import com.telvilia.mobile.domain.sdp.widget.OnOptionSelectedListener;
import com.telvilia.mobile.domain.sdp.widget.OptionItemListView;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.ToastUtil;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ProductHandleBar extends MvpBottomSheetDialog<HandlerBarPresenter> implements DialogInterface.OnDismissListener, View.OnClickListener,
                                                                                HandleBarView, OnOptionSelectedListener {

    /**
     * Collects a quantity and the host activity; the quantity decides the theme and is copied onto
     * the dialog, and the activity's hash code becomes the presenter id passed to the superclass.
     */
    public static class Builder {
        private int quantity;
        private Activity activity;

        public static Builder from(final Activity activity) {
            return new Builder(activity);
        }

        private Builder(final Activity activity) {
            this.activity = activity;
        }

        public ProductHandleBar build() {
            // Quantity 0 selects the option-picker theme, so setQuantity(0) or no call gives
            // SdpOptionPickerTheme, while setQuantity(3) passes theme 0.
            final int defStyle = quantity == 0 ? R.style.SdpOptionPickerTheme : 0;
            final ProductHandleBar bar = new ProductHandleBar(activity, defStyle, activity.hashCode());
            // The quantity is set only after the constructor returns, so code that runs during
            // construction still sees the field's initial 0.
            bar.setQuantity(quantity);
            return bar;
        }

        public Builder setQuantity(int quantity) {
            this.quantity = quantity;
            return this;
        }
    }

    @BindView(R2.id.option_base_container)          LinearLayout             optionBaseContainer;
    @BindView(R2.id.option_container)               ViewGroup                optionContainer;
    @BindView(R2.id.option_view_animator)           ViewAnimator             optionViewAnimator;
    @BindView(R2.id.subscription_button_layout)     ViewGroup                subscriptionButtonLayout;
    @BindView(R2.id.top_open_option_button)         View                     topOpenOptionButton;
    @BindView(R2.id.simple_header_view)             View                     simpleHeaderView;
    @BindView(R2.id.top_open_option_button_layout)  View                     complexHeaderView;
    @BindView(R2.id.deliveryLayout)                 HandleBarDeliveryInfoView deliveryLayout;
    @BindView(R2.id.scroll_view)                    NestedScrollView          scrollView;
    @BindView(R2.id.body_layout)                    ViewGroup                bodyLayout;
    @BindView(R2.id.check_out_btn_text)             TextView                 checkOutBtnText;
    @BindView(R2.id.button_layout)                  ViewGroup                buttonLayout;
    @BindView(R2.id.add_cart_btn)                   Button                   addCartBtn;
    @BindView(R2.id.check_out_btn)                  View                     checkOutBtn;
    @BindView(R2.id.btn_confirm)                    View                     confirmBtn;
    @BindView(R2.id.disable_btn)                    Button                   disableBtn;
    @BindView(R2.id.restock_btn)                    Button                   restockBtn;

    /**
     * Maximum option area height in dp used by calculateOptionHeight; setupBottomSheet lowers it
     * from 296 to 200 on screens shorter than 640dp.
     */
    private int sheetMaxHeight = 296;
    /**
     * Set once the first list measures a non-zero height, and cleared again when a visible second
     * list has not measured yet; while true, updateScrollHeight no longer resizes the scroll view.
     */
    private boolean hasFirstOptions;
    private HandleBarPriceInfoInterface priceInfoView;
    private SubscriptionSelectedOptionInterface subscriptionView;
    private int quantity = 0;
    private boolean addCartDisabled;
    /**
     * -1 means no state applied yet; 0 is option picking only, 1 shows cart and checkout, 2 shows
     * the subscription view; stateChanged marks a value that applyViewState has not shown yet.
     */
    private int viewState = -1;
    private boolean stateChanged;
    private Activity activity;
    private CoupangProgressDialog progressDialog;
    private Handler mainHandler;

    /**
     * Builds the presenter with an interactor for the entry type, the device user and a new cart
     * model from ModuleManager, then passes the current quantity to setEntryType.
     */
    @Override
    public HandlerBarPresenter buildPresenter(int entryType) {
        DeviceUser deviceUser = ModuleManager.get(CommonModule.DEVICE_USER);
        HandlerBarPresenter presenter = new HandlerBarPresenter(entryType, new HandleBarInteractorImpl(entryType, deviceUser),
                                deviceUser,
                                ModuleManager.get(CartModule.CART_MODEL_FACTORY).createCartModel());
        presenter.setEntryType(quantity);
        return  presenter;
    }

    private ProductHandleBar(Context context, int theme, int presenterId) {
        super(context, theme, presenterId);
        // The content view must be in place before the price stub can be found, and the presenter
        // must already exist because usesFinalPrice picks which price layout the stub inflates.
        setContentView(R.layout.product_handle_bar);

        ViewStub stub = (ViewStub)findViewById(R.id.price_layout);
        stub.setLayoutResource((presenter.usesFinalPrice() ? R.layout.product_handlebar_price_info_view_v4 : R.layout.product_handlebar_price_info_view));
        priceInfoView = (HandleBarPriceInfoInterface)stub.inflate();
        // Binding runs after the price stub is inflated, so views from the price layout are in the
        // hierarchy when ButterKnife looks up ids.
        ButterKnife.bind(this);
        mainHandler = new Handler(Looper.getMainLooper());
        // activity stays null for a non-Activity context, and then showWarning, showFooter and
        // setExpanded do nothing.
        if(context instanceof Activity) activity = (Activity)context;
    }

    @Override
    protected void setUpViews() {
        // Configures the sheet behaviour and the dismiss callback before the visual tweaks to the
        // container and header button.
        setupBottomSheet();
        setOnDismissListener(this);
        removeParentBackground();
        topOpenOptionButton.setBackgroundResource(com.telvilia.mobile.commonui.R.drawable.pdp_new_option_bg1);
    }

    /**
     * Makes the container's parent transparent so only the container's own backgrounds are drawn.
     */
    private void removeParentBackground() {
        final View parent = (View)optionBaseContainer.getParent();
        if(parent != null)parent.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Uses the full screen height in pixels as peek height so the collapsed sheet is not shorter
     * than the screen, and disables hiding. The screen height in dp (pixels divided by density)
     * decides the cap: 1280px at density 2.0 is 640dp and keeps 296, while 1200px at 2.0 is 600dp
     * and lowers it to 200.
     */
    private void setupBottomSheet() {
        final View bottomSheet = findViewById(android.support.design.R.id.design_bottom_sheet);
        if(bottomSheet != null) {
            final BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
            final WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            final DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
            if(windowManager != null && metrics != null) {
                final Point point = new Point();
                windowManager.getDefaultDisplay().getSize(point);
                behavior.setPeekHeight(point.y);
                behavior.setHideable(false);
                if(point.y / metrics.density < 640) {
                    this.sheetMaxHeight = 200;
                }
            }
        }
    }

    /**
     * Converts the dp height to pixels and adds the scroll view's vertical padding so the visible
     * content area matches the computed height; a result of 0 leaves the layout untouched.
     */
    private void updateScrollHeight() {
        if(!hasFirstOptions) {
            int optionHeight = calculateOptionHeight();
            if(optionHeight > 0) {
                final ViewGroup.LayoutParams params = scrollView.getLayoutParams();
                params.height = WidgetUtil.dpToPx(optionHeight) + scrollView.getPaddingTop() + scrollView.getPaddingBottom();
                scrollView.setLayoutParams(params);
            }
        }
    }

    /**
     * Adds each visible list's measured height plus a fixed 48dp, then 4dp of padding, and clamps
     * the sum to between 80 and sheetMaxHeight. With heights 120 and 60 the sum is 168 + 108 + 4 =
     * 280, which is kept on a large screen and cut to 200 on a small one; with 20 and the second
     * list hidden it is 68 + 4 = 72, raised to 80.
     */
    private int calculateOptionHeight() {
        if(firstAttributes != null) {
            // Returns 0 before any attributes have been shown, or when every list is hidden.
            if(firstAttributes.isNeedHide() && (secondAttributes == null || secondAttributes.isNeedHide())) return 0; /*both hidden*/
            int firstHeight = firstOptionList == null ? 0 : firstOptionList.calculateHeight();
            if(firstHeight > 0) {
                hasFirstOptions = true;
                firstHeight += 48;
            }
            int secondHeight;
            // secondAttributes is dereferenced here whenever the first list is not hidden.
            if(!secondAttributes.isNeedHide()) {
                secondHeight = secondOptionList == null ? 0 : secondOptionList.calculateHeight();
                // A visible second list that has not measured yet clears hasFirstOptions, so a
                // later updateScrollHeight call is not blocked.
                if(secondHeight == 0) {
                    hasFirstOptions = false;
                } else {
                    secondHeight += 48;
                }
            } else {
                secondHeight = 0;
            }
            /*if one option layout has not measured or both option hidden*/
            if(firstHeight == 0 && secondHeight == 0) return 0;
            final int bottomPadding = 4;
            final int calculatedHeight = firstHeight + secondHeight + bottomPadding;
            /*sdp default height is 80dp, max height is set in setupBottomSheet()*/
            return Math.min(sheetMaxHeight, Math.max(calculatedHeight, 80));
        }
        return 0;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * Only records the new state; applyViewState shows it on the next onStart, and passing the
     * current value again does not mark a change.
     */
    public void setViewState(final int viewState) {
        if(this.viewState != viewState) {
            this.viewState = viewState;
            stateChanged = true;
        }
    }

    /**
     * Applies the recorded state once and clears the flag, so repeated onStart calls without a new
     * setViewState leave the views as they are; values other than 0, 1 and 2 only clear the flag.
     */
    private void applyViewState() {
        if(!stateChanged)return;
        stateChanged = false;
        if(viewState == 0) {
            /*option picking only*/
            simpleHeaderView.setVisibility(View.VISIBLE);
            complexHeaderView.setVisibility(View.GONE);
            bodyLayout.setVisibility(View.VISIBLE);
            buttonLayout.setVisibility(View.VISIBLE);
            confirmBtn.setVisibility(View.VISIBLE);
            addCartBtn.setVisibility(View.GONE);
            checkOutBtn.setVisibility(View.GONE);
            deliveryLayout.setVisibility(View.GONE);
            subscriptionButtonLayout.setVisibility(View.GONE);
            if(subscriptionView != null)subscriptionView.setVisibility(false);
        } else if(viewState == 1) {
            /*cart and checkout buttons*/
            simpleHeaderView.setVisibility(View.GONE);
            complexHeaderView.setVisibility(View.VISIBLE);
            bodyLayout.setVisibility(View.VISIBLE);
            buttonLayout.setVisibility(View.VISIBLE);
            // Add-to-cart stays hidden once disableAddCart has been called.
            addCartBtn.setVisibility(addCartDisabled ? View.GONE : View.VISIBLE);
            checkOutBtn.setVisibility(View.VISIBLE);
            deliveryLayout.setVisibility(View.VISIBLE);
            confirmBtn.setVisibility(View.GONE);
            subscriptionButtonLayout.setVisibility(View.GONE);
            if(subscriptionView != null)subscriptionView.setVisibility(false);
        } else if(viewState == 2) {
            /*subscription view*/
            if(subscriptionView == null) {
                final ViewStub stub = (ViewStub)findViewById(R.id.subscription_view_stub);
                // A ViewStub is replaced in the hierarchy once inflated, so the lookup can return
                // null.
                if(stub != null){
                    stub.setLayoutResource(getPresenter().model().getMiscellaneous().useSnsFinalPrice ?
                            R.layout.sdp_subscription_selected_option_v4_view :
                            R.layout.sdp_subscription_selected_option_view);
                    subscriptionView = (SubscriptionSelectedOptionInterface)stub.inflate();
                }
            } else {
                subscriptionView.setVisibility(true);
            }
            subscriptionButtonLayout.setVisibility(View.VISIBLE);
            bodyLayout.setVisibility(View.GONE);
            buttonLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Expands the sheet and applies any pending state before the presenter refreshes, so the
     * refresh runs against the layout of the current state.
     */
    @Override
    protected void onStart() {
        expandBottomSheet();
        applyViewState();
        presenter.refreshOnResume(viewState);
    }

    private void expandBottomSheet() {
        final View bottomSheet = findViewById(android.support.design.R.id.design_bottom_sheet);
        if(bottomSheet != null) {
            final BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
            if(behavior != null)behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Reports the vendor item update to the presenter and clears the subscription selection so the
     * next opening starts with nothing selected.
     */
    @Override
    public void onDismiss(final DialogInterface dialog) {
        getPresenter().onVendorItemUpdate();
        if(subscriptionView != null)subscriptionView.clearSelection();
    }

    @Override
    public void onOptionSelected(final BrandOptionAttributeVO brandAttributeEntity) {
        getPresenter().onOptionSelected(brandAttributeEntity);
    }

    @Optional
    @OnClick({R2.id.top_open_option_button_layout, R2.id.btn_confirm, R2.id.btn_close,
              R2.id.add_cart_btn, R2.id.check_out_btn,
              R2.id.subscription_button_layout, R2.id.restock_btn, R2.id.onetime_increase_btn, R2.id.onetime_decrease_btn,
              R2.id.item_image, R2.id.detail_content_link})
    @Override
    public void onClick(final View view) {
        final int id = view.getId();
        if (id == R.id.top_open_option_button_layout || id == R.id.btn_close || id == R.id.btn_confirm) {
            dismiss();
        } else if (id == R.id.add_cart_btn) {
            dismiss();
            getPresenter().addToCart();
        } else if (id == R.id.check_out_btn) {
            dismiss();
            getPresenter().startCheckout();
        } else if (id == R.id.item_image || id == R.id.detail_content_link) {
            // The image and detail link pass their own id so the presenter can tell which one was
            // tapped.
            getPresenter().updateInvalidMessage(view.getId());
        } else if (id == R.id.onetime_decrease_btn) {
            // Quantity changes hand over the main-looper handler created in the constructor.
            getPresenter().onQuantityDecrease(mainHandler);
        } else if (id == R.id.onetime_increase_btn) {
            getPresenter().onQuantityIncrease(mainHandler);
        } else if (id == R.id.subscription_button_layout) {
            // The subscription button does not add to the cart itself: it gives the subscription
            // view a listener, and the dismiss and cart calls run only when that listener's
            // onSubAddCartFinished is invoked; with no subscription view the click does nothing.
            if (subscriptionView != null) {
                subscriptionView.setAddCartListener(new SubAddCartListener() {
                    @Override
                    public void onSubAddCartFinished() {
                        dismiss();
                        getPresenter().addSubscriptionToCart();
                        getPresenter().onCartCountUpdated();
                    }
                });
            }
        } else if (id == R.id.restock_btn) {
            // setButtonStyle keeps this button visible only for restock status 0 or 1, and
            // clickable only for 1.
            presenter.requestOosRestock(false);
        }
    }


    @Override
    public void disableAddCart() {
        // Only sets a flag; it takes effect on the next applyViewState for state 1 or the next
        // selectOption.
        addCartDisabled = true;
    }

    @Override
    public void hideImage() {
        priceInfoView.hideImage();
    }

    @Override
    public void hideOptionSelector() {
        optionViewAnimator.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String message) {
        priceInfoView.showItemTitle(message);
    }


    /**
     * Rebuilt on every showSelection call and null before the first one, hence the null checks in
     * the selection methods.
     */
    private OptionItemListView firstOptionList;
    private OptionItemListView secondOptionList;

    private BrandAttributeListEntity firstAttributes;
    private BrandAttributeListEntity secondAttributes;

    /**
     * Clears the container, builds one list per attribute entity with this dialog as the selection
     * listener, and shows the animator's second child. Sizing is posted to the animator so it runs
     * after layout, when the lists can report measured heights; if both lists are hidden the
     * option area is hidden instead.
     */
    @Override
    public void showSelection(final BrandAttributeListEntity firstAttributes, final BrandAttributeListEntity secondAttributes, final String detailUrl) {
        optionContainer.removeAllViews();
        this.firstAttributes = firstAttributes;
        this.secondAttributes = secondAttributes;
        optionViewAnimator.setDisplayedChild(1);
        firstOptionList = new OptionItemListView(getContext(), optionContainer);
        firstOptionList.bindAttributeList(firstAttributes);
        firstOptionList.setOnOptionSelectedListener(this);
        secondOptionList = new OptionItemListView(getContext(), optionContainer);
        secondOptionList.bindAttributeList(secondAttributes);
        secondOptionList.setOnOptionSelectedListener(this);
        // Both attribute entities are dereferenced here, so this overload expects neither to be
        // null.
        if(firstAttributes.isNeedHide() && secondAttributes.isNeedHide()) {
            optionViewAnimator.setVisibility(View.GONE);
        } else {
            optionViewAnimator.post(new Runnable() {
                @Override
                public void run() {
                    updateScrollHeight();
                }
            });
        }

        priceInfoView.setDetailContentLink(detailUrl);
    }

    /**
     * Marks the given options as selected in whichever lists already exist.
     */
    @Override
    public void showSelection(final BrandOptionAttributeVO selectedFirstOption, final BrandOptionAttributeVO selectedSecondOption) {
        if(firstOptionList != null)firstOptionList.selectOption(selectedFirstOption);
        if(secondOptionList != null)secondOptionList.selectOption(selectedSecondOption);
    }

    /**
     * A choice in one list refreshes the other: a selection from the first list updates the second
     * list's option states, and any other selection updates the first list.
     */
    @Override
    public void showAttributes(final BrandOptionAttributeVO brandAttributeEntity, final Map<String,BrandOptionVO> brandItemMap) {
        if(!brandAttributeEntity.isFirst() && firstOptionList != null) {
            firstOptionList.updateOptionStates(brandItemMap);
        }
        if(brandAttributeEntity.isFirst() && secondOptionList != null) {
            secondOptionList.updateOptionStates(brandItemMap);
        }
    }

    /**
     * Replaces the price area with the message and disables the purchase buttons until a later
     * selectOption enables them again.
     */
    @Override
    public void showError(String message) {
        priceInfoView.setLoadingLayout(message);
        addCartBtn.setEnabled(false);
        checkOutBtn.setEnabled(false);
    }

    @Override
    public void highlightOption(final BrandOptionVO brandItem) {
        deliveryLayout.bindQuantity(brandItem);
    }

    /**
     * Binds the item to the price and delivery areas, enables confirm for a valid item and the
     * purchase buttons for a buyable one, and updates the restock button. In state 1 an invalid
     * item keeps cart and checkout visible and only their enabled state changes, while a valid
     * item that is not buyable swaps them for the disabled button; for example state 1, valid, not
     * buyable shows only disableBtn. State 0 hides all three, and state 2 leaves them unchanged.
     */
    @Override
    public void selectOption(final BrandOptionVO brandItem) {
        priceInfoView.bindOption(brandItem);
        deliveryLayout.bindQuantity(brandItem);
        deliveryLayout.bindDeliveryInfo(brandItem);
        final boolean invalid = brandItem.isInvalid();
        confirmBtn.setEnabled(!invalid);
        /*purchase buttons are enabled only when the item is buyable*/
        final boolean isBuyable = brandItem.isBuyable();
        addCartBtn.setEnabled(isBuyable);
        checkOutBtn.setEnabled(isBuyable);
        final int oosRestock = brandItem.getOosRestock();
        setButtonStyle(oosRestock);

        if(invalid) {
            switch(viewState) {
                case 1:
                    addCartBtn.setVisibility(addCartDisabled ? View.GONE : View.VISIBLE);
                    checkOutBtn.setVisibility(View.VISIBLE);
                    disableBtn.setVisibility(View.GONE);
                    break;
                case 0:
                    addCartBtn.setVisibility(View.GONE);
                    checkOutBtn.setVisibility(View.GONE);
                    disableBtn.setVisibility(View.GONE);
                    break;
            }
            return;
        }

        switch(viewState) {
            case 1:
                if(isBuyable) {
                    addCartBtn.setVisibility(addCartDisabled ? View.GONE : View.VISIBLE);
                    checkOutBtn.setVisibility(View.VISIBLE);
                    disableBtn.setVisibility(View.GONE);
                } else {
                    addCartBtn.setVisibility(View.GONE);
                    checkOutBtn.setVisibility(View.GONE);
                    disableBtn.setVisibility(View.VISIBLE);
                }
                break;
            case 0:
                addCartBtn.setVisibility(View.GONE);
                checkOutBtn.setVisibility(View.GONE);
                disableBtn.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Looks up delivery info for the item's current quantity; a green-style result is shown in the
     * price area with a flag that is true when the remaining count is zero or less, and the
     * delivery layout is hidden, otherwise the delivery layout shows it and the green delivery is
     * hidden.
     */
    @Override
    public void deselectOption(final BrandOptionVO brandItem) {
        final DeliveryDateInfo deliveryInfo = brandItem.getDeliveryDateInfo(brandItem.getQuantity());
        if(deliveryInfo != null && deliveryInfo.isGreenStyle()) {
            priceInfoView.bindGreenDelivery(deliveryInfo, brandItem.getRemainCount() <= 0);
            deliveryLayout.hideDeliveryInfo();
        } else {
            deliveryLayout.bindDeliveryInfo(brandItem);
            priceInfoView.hideGreenDelivery();
        }
    }

    @Override
    public void disableOption(BrandOptionVO brandItem) {
        priceInfoView.bindPrices(brandItem);
    }

    @Override
    public void enableOption(BrandOptionVO brandItem) {
        if(subscriptionView != null)subscriptionView.showBrandOption(brandItem);
    }

    /**
     * An empty message keeps the existing add-to-cart label; showSubtitle treats the checkout text
     * the same way.
     */
    @Override
    public void showTip(String message) {
        if(StringUtil.isNotEmpty(message)) addCartBtn.setText(message);
    }

    /**
     * Opens the URL in a web view with a close-style title bar and clear-top flag; nothing happens
     * for an empty URL or when no activity is known.
     */
    @Override
    public void showWarning(String url) {
        if(StringUtil.isEmpty(url)) return;
        if(activity != null) {
            WebViewActivityMVP.newIntentBuilder().url(url).titleBarStyle(TitleBarStyle.WHITE_GNB_TITLE_CLOSE.getValue()).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                              .title(getContext().getString(com.telvilia.mobile.commonui.R.string.more_information))
                              .start(activity);
        }
    }

    @Override
    public void showSubtitle(String message) {
        if(StringUtil.isNotEmpty(message)) checkOutBtnText.setText(message);
    }

    @Override
    public void showDeliveryInfo(final String type, final String imageUrl, final String imageLink) {
        priceInfoView.setMessages(type, imageUrl, imageLink);
    }

    @Override
    public void setIcon(final boolean isOsShoppingItem, final ResourceInfoVO icon) {
        priceInfoView.bindDeliveryIcon(isOsShoppingItem, icon);
    }

    @Override
    public void showNotice(String message) {
        ToastUtil.show(getContext(), message, false);
    }

    /**
     * Only one toast is shown, and the remaining stock check wins: with 5 remaining, a limit of 3
     * per person and count 6 the remaining count 5 is reported, while count 4 reports the limit 3.
     * A limit of 0 or less is not checked.
     */
    @Override
    public void highlightOptionAt(final BrandOptionVO brandOptionVO, final int count) {
        final int remainCount = brandOptionVO.getRemainCount();
        final int maxCountPerPerson =brandOptionVO.getBuyableQuantity();
        if(count > remainCount) {
            ToastUtil.show(getContext(), String.format(getContext().getString(R.string.fashion_remain_count_format), remainCount), false);
        } else if(maxCountPerPerson > 0 && count > maxCountPerPerson){
            ToastUtil.show(getContext(), String.format(Locale.KOREA, getContext().getString(com.telvilia.mobile.commonui.R.string.msg_option_max_per_person_error), maxCountPerPerson), false);
        }
    }

    @Override
    public void reset() {
        priceInfoView.hideOriginalPrice();
    }

    /**
     * Starts checkout for the URL with entry point "direct" and clear-top flag, and does nothing
     * without an activity or URL.
     */
    @Override
    public void showFooter(String url) {
        if(activity == null || StringUtil.isEmpty(url)) return;
        PurchaseRemoteIntentBuilder.create()
                .checkoutUrl(url)
                .pageTitle(activity.getString(com.telvilia.mobile.commonui.R.string.title_text_14))
                .entryPoint("direct")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .start(activity);
    }

    @Override
    public void showSubscriptions(final List<SubscriptionPromotion> promotionList) {
        if(subscriptionView != null)subscriptionView.showPromotions(promotionList);
    }

    /**
     * Creates the loading dialog on demand when an activity is known; true shows it, false
     * dismisses it and drops the reference so the next call builds a fresh one. It cannot be
     * closed by touching outside but can be cancelled, which runs cancelListener.
     */
    @Override
    public void setExpanded(boolean expanded) {
        if(progressDialog == null) {
            if(activity != null) {
                progressDialog = new CoupangProgressDialog(activity);
                progressDialog.setMessage(activity.getString(com.telvilia.mobile.commonui.R.string.str_loading));
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setIndeterminate(true);
                progressDialog.setInverseBackgroundForced(true);
                progressDialog.setCancelable(true);
                progressDialog.setOnCancelListener(cancelListener);
            }
        }
        if(progressDialog == null) return;
        if(expanded) progressDialog.show();
        else {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * A user cancel stops the presenter's pending requests and drops the dialog so the next
     * setExpanded(true) creates a new one.
     */
    private final DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
            getPresenter().cancelRequests();
            progressDialog = null;
        }
    };

    /**
     * Status 0 shows the restock button disabled with its completed text, status 1 shows it
     * enabled and logs an impression on every such call, and any other value hides it.
     */
    @Override
    public void setButtonStyle(final int status) {
        if(status == 0) {
            restockBtn.setText(R.string.submission_complete);
            restockBtn.setEnabled(false);
            restockBtn.setVisibility(View.VISIBLE);
        } else if(status == 1) {
            restockBtn.setText(R.string.restock_message);
            restockBtn.setEnabled(true);
            restockBtn.setVisibility(View.VISIBLE);
            presenter.logOosRestockImpression();
        } else {
            restockBtn.setVisibility(View.GONE);
        }
    }
}
