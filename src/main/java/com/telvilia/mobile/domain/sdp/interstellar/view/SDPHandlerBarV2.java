/*
 * Shows a product's purchase bottom sheet and forwards each user action to a HandlerBarPresenter,
 * which pushes data back through the HandleBarView callbacks. The sheet holds the option lists,
 * price, delivery choices, an e-gift switch, a rocket-delivery toggle, tooltips, a message box and
 * the purchase buttons. An int optionType picks one of three layouts: 0 for option picking with a
 * confirm button, 1 for cart and checkout, 2 for subscription. setOptionType only flags a change,
 * and onStart applies it. Many callbacks then post adjustScrollHeight, which sizes the
 * NestedScrollView around the options so the header, tooltips, message box and buttons still fit
 * the screen.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.search.LinkUrlVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.MessageBoxVO;
import com.telvilia.mobile.common.dto.widget.SpannedToolTipVO;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.rds.MessageBoxUtil;
import com.telvilia.mobile.commonui.widget.SpannedTooltipView;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.dialog.CoupangProgressDialog;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.plp.common.deeplink.RecommendationRemoteIntentBuilder;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.R2;
import com.telvilia.mobile.domain.sdp.common.model.dto.CutoffDateInfoTooltipVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.EGiftInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.PriceExpressionDTO;
import com.telvilia.mobile.domain.sdp.common.model.dto.RecommendAlternativesVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.RequestContextVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeDetailVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpBundleItemInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpHandlebarDeliveryVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpImageDescription;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpPurchaseOptionItemVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpPurchaseOptionType;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpQuantityBaseVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpResourceVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpSizeChartVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SubscriptionPromotion;
import com.telvilia.mobile.domain.sdp.common.model.dto.WowToolTipVO;
import com.telvilia.mobile.domain.sdp.common.model.enums.SdpOtherHandleBarType;
import com.telvilia.mobile.domain.sdp.common.util.SdpImageUtil;
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil;
import com.telvilia.mobile.domain.sdp.common.widget.BundleOptionListView;
import com.telvilia.mobile.domain.sdp.common.widget.MvpRDSBottomSheetDialog;
import com.telvilia.mobile.domain.sdp.interstellar.presenter.HandlerBarPresenter;
import com.telvilia.mobile.domain.sdp.interstellar.widget.HandleBarButtonTooltip;
import com.telvilia.mobile.domain.sdp.interstellar.widget.OnAttributeRecommendationClickListener;
import com.telvilia.mobile.domain.sdp.interstellar.widget.OnLoyaltyDeliveryListener;
import com.telvilia.mobile.domain.sdp.interstellar.widget.OnOptionSelectedListener;
import com.telvilia.mobile.domain.sdp.interstellar.widget.OnSizeChartClickListener;
import com.telvilia.mobile.domain.sdp.interstellar.widget.OptionItemListView;
import com.telvilia.mobile.domain.sdp.redesign.utility.ProductDetailSharedPref;
import com.telvilia.mobile.domain.sdp.util.SdpUtil;
import com.telvilia.mobile.domain.webview.common.view.WebViewActivityMVP;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;
import com.telvilia.mobile.foundation.util.view.CompatUtils;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.foundation.util.view.ToastUtil;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.parts.QuantityPicker;
import com.telvilia.mobile.rds.parts.Toggle;
import com.telvilia.mobile.rds.parts.list.ListItem;
import com.telvilia.mobile.rds.parts.util.ContextExtensionKt;
import com.telvilia.mobile.rds.units.MessageBox;
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;

/**
 * Dialog that both renders the presenter's state and acts as the listener for its own child
 * widgets (option lists, delivery radio buttons, the e-gift check box, quantity changes), so most
 * child events arrive here and are turned into presenter calls.
 */
public class SDPHandlerBarV2 extends MvpRDSBottomSheetDialog<HandleBarView, HandlerBarPresenter>
        implements HandleBarView, DialogInterface.OnDismissListener, View.OnClickListener, OnOptionSelectedListener,
        OnQuantityChangeListener, OnLoyaltyDeliveryListener, CompoundButton.OnCheckedChangeListener,
        OnSizeChartClickListener, OnAttributeRecommendationClickListener {

    /**
     * Subscription CTA views; they stay null until inflateSnsLayout inflates their ViewStub the
     * first time the subscription layout is shown.
     */
    @Nullable private View snsCtaLayout;
    @Nullable private View snsAddToCartText;
    @Nullable private View snsRightButton;
    /**
     * Root of the inflated purchase-button layout; it is null only if the ViewStub was missing
     * when the constructor ran.
     */
    @Nullable private View buttonLayout;
    /**
     * Created lazily by showWowTooltip and added to dbButtonTooltipContainer; it is reused for
     * later tooltips.
     */
    @Nullable private AnimTextTooltipView animTooltip;
    /**
     * Set by Builder.build after construction; createPresenter copies it into the presenter's
     * source type, and Builder.build also uses the same mode to choose the theme.
     */
    private int presenterMode = 0;
    @Nullable private CoupangProgressDialog progressDialog;
    /**
     * Inflated from a ViewStub the first time optionType 2 is applied, then only shown or hidden.
     */
    @Nullable private SubscriptionSelectedOptionInterface subscriptionOptionView;
    /**
     * Cleared on every onStart, so showButtonTooltip checks the stored display counter again each
     * time the sheet starts.
     */
    @Nullable private HandleBarButtonTooltip buttonTooltip;
    /**
     * -1 matches no case in updateLayoutForOptionType, so nothing is laid out until setOptionType
     * stores 0, 1 or 2.
     */
    private int optionType = -1;
    /**
     * Set by setOptionType and consumed by updateLayoutForOptionType, so a layout is reapplied at
     * most once per change of optionType.
     */
    private boolean selectionChanged;
    /**
     * Last quantity reported through onQuantityChanged; showItemCount compares it with the new and
     * old counts.
     */
    private int selectedQuantity;
    /**
     * Option key from the last showPriceRange call, later handed to presenter.onLoyaltyClicked by
     * setupSubscription.
     */
    private String selectedOptionKey = null;
    @Nullable private OptionItemListView secondOptionList;
    @Nullable private OptionItemListView firstOptionList;
    /**
     * Only set when the dialog's context is an Activity; openSizeChart does nothing without it.
     */
    @Nullable private Activity hostActivity;
    /**
     * Stored by setDeliveryBackground and applied to the delivery group on every
     * updateVendorItemSelection, so it must be set before a vendor item is bound to take effect
     * that time.
     */
    private int deliveryBackground = Color.TRANSPARENT;
    /**
     * One-shot request from the Builder to check the e-gift box; showGiftInfo applies it once and
     * then clears it.
     */
    private boolean eGiftCheckedPending;
    private boolean showEGiftTooltip;
    /**
     * Mirrors the rocket toggle so refreshRocketDelivery can log an impression with the current
     * state on each start.
     */
    private boolean rocketDeliverySelected;
    @Nullable @BindView(2131427416) View addCartBtn;
    @Nullable @BindView(2131427785) View checkOutBtn;
    @Nullable @BindView(2131428058) View disableBtn;
    @Nullable @BindView(R2.id.btn_confirm) View confirmBtn;
    @Nullable @BindView(R2.id.restock_btn) View restockBtn;
    @BindView(R2.id.e_gift_btn) View eGiftBtn;
    @BindView(2131430137) View wowHomeFittingCartBtn;
    /**
     * Looked up with findViewById in the constructor rather than bound, so a missing id leaves
     * them null instead of failing the bind.
     */
    @Nullable private ListItem rocketDeliveryToggle;
    @Nullable private View optionDivider2;
    @Nullable private final View recommendAlternativesBtn;

    @BindView(2131427668) BundleOptionListView bundleOptionContainer;
    @BindView(2131427558) ViewGroup bodyLayout;
    @BindView(2131427576) View bottomBodyLayout;
    @BindView(2131427577) View bottomBodyLayoutDivider;
    @BindView(2131429379) NestedScrollView scrollView;
    @BindView(2131427596) MessageBox bottomMessageBox;
    @BindView(2131429976) ViewGroup totalOptionContainer;
    @BindView(2131427934) SpannedTooltipView dbButtonTooltip;
    @BindView(2131427935) View dbButtonTooltipContainer;
    @BindView(2131428901) ViewGroup optionContainer;
    @BindView(2131428899) LinearLayout optionBaseContainer;
    @BindView(2131428930) ViewAnimator optionViewAnimator;
    @BindView(2131429145) SdpPurchaseOptionsView purchaseOptionsView;
    @BindView(2131428904) View optionDivider1;
    @BindView(2131429932) ImageView topBadgeView;
    @BindView(2131428764) TextView maskWarningMessage;
    @NonNull @BindView(2131429468) HandleBarSellerInfoView sellerInfoLayout;
    @BindView(2131427592) ConstraintLayout bottomLayoutContainer;
    @BindView(2131428381) HandleBarEGiftViewV2 handleBarEGiftLayout;
    @BindView(2131427981) HandleBarDeliveryInfoViewV2 deliveryLayout;
    @BindView(2131429046) HandleBarPriceInfoView priceLayout;
    @BindView(2131429862) RelativeLayout titleContainer;
    @BindView(2131428765) MessageBox maskWarningMessageBox;
    @BindView(2131429149) MessageBox quantityLimitMessageBox;

    @NonNull
    private final DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(@NonNull DialogInterface dialog) {
            presenter().cancelRequests();
            progressDialog = null;
        }
    };

    /**
     * The order matters: the content view must exist before the button ViewStub can be found, and
     * the stub is inflated before ButterKnife.bind so any views it adds are present when binding
     * runs. Listeners are attached only after binding, because the bound fields are null until
     * then.
     */
    private SDPHandlerBarV2(@NonNull Context context, @StyleRes int themeResId, int bindId) {
        super(context, themeResId, bindId);
        setContentView(R.layout.sdp_handler_bar_v2);
        inflateButtonLayout();
        ButterKnife.bind(this);
        rocketDeliveryToggle = findViewById(R.id.rocket_delivery_toggle);
        optionDivider2 = findViewById(R.id.option_divider2);

        recommendAlternativesBtn = findViewById(R.id.recommend_alternatives_btn);

        // Only ContainerButton instances get the larger font; plain views and nulls in this list
        // are ignored.
        setButtonFontSize(confirmBtn, disableBtn, restockBtn, addCartBtn,
                checkOutBtn, eGiftBtn, recommendAlternativesBtn);

        if (context instanceof Activity) {
            hostActivity = (Activity) context;
        }
        // Purchase buttons use throttled listeners, so a fast double tap cannot dismiss the sheet
        // and start the presenter action twice.
        SdpUtil.setThrottledClickListener(addCartBtn, this::onAddCartClicked);
        SdpUtil.setThrottledClickListener(checkOutBtn, this::onCheckOutRequested);
        SdpUtil.setThrottledClickListener(eGiftBtn, this::onEGiftButtonClicked);
        SdpUtil.setThrottledClickListener(wowHomeFittingCartBtn, this::onWowCartClicked);

        rocketDeliveryToggle.setOnToggleSwitchListener(this::onRocketDeliveryToggled);
        setupQuantityPicker();
    }

    /**
     * Inflates the purchase-button layout into its ViewStub. A ViewStub leaves the hierarchy once
     * inflated, so a later lookup returns null and the null check makes a repeated call do
     * nothing.
     */
    private void inflateButtonLayout() {
        ViewStub buttonLayoutViewStub = findViewById(R.id.button_layout_view_stub);
        if (buttonLayoutViewStub != null) {
            buttonLayoutViewStub.setLayoutResource(R.layout.sdp_view_stub_cta_handlebar_rds_v2);
            buttonLayout = buttonLayoutViewStub.inflate();
        }
    }

    /**
     * The stub is inflated only while snsCtaLayout is null. On inflation it gets symmetric
     * horizontal padding from a dimension resource, and its two child views are looked up and
     * given the larger button font.
     */
    private void inflateSnsLayout() {
        if (snsCtaLayout == null) {
            ViewStub snsCtaLayoutViewStub = findViewById(R.id.subscription_button_layout_view_stub);
            if (snsCtaLayoutViewStub != null) {
                snsCtaLayoutViewStub.setLayoutResource(R.layout.sdp_view_stub_sns_cta_handlebar_rds);
                snsCtaLayout = snsCtaLayoutViewStub.inflate();
                if (snsCtaLayout != null) {
                    int paddingHorizontal = ContextExtensionKt.getDimensionPixelSize(getContext(), R.dimen.sdp_handler_bar_v2_subscription_button_padding, 0);
                    snsCtaLayout.setPadding(paddingHorizontal, 0, paddingHorizontal, 0);
                    snsAddToCartText = snsCtaLayout.findViewById(R.id.sns_add_to_cart_text);
                    snsRightButton = snsCtaLayout.findViewById(R.id.sns_right_button);
                    setButtonFontSize(snsAddToCartText, snsRightButton);
                }
            }
        }
        // Runs on every call, including calls that reuse the layout already inflated, so the
        // subscription cart tap is always routed to onSnsCartClicked.
        SdpUtil.setThrottledClickListener(snsCtaLayout, this::onSnsCartClicked);
    }

    /**
     * One-shot listener: it removes itself on the first global layout, then tells deliveryLayout
     * whether the button row reaches the bottom of the display. Both delivery display options
     * receive the same flag.
     */
    private void setupDeliveryLayoutListener() {
        bottomLayoutContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                CompatUtils.removeOnGlobalLayoutListener(bottomLayoutContainer, this);
                boolean isTall = isButtonLayoutOffscreen();
                deliveryLayout.setDisplayOptionOnHandleBarAllWowBenefits(isTall);
                deliveryLayout.setDisplayOptionOnHandleBarHandleBarNudge(isTall);
            }
        });
    }

    /**
     * Adds the button layout's measured height to its on-screen top. For example, a top at 1750
     * with a height of 200 gives 1950, which counts as off screen on a display 1920 tall.
     * buttonLayout must already be inflated.
     */
    private boolean isButtonLayoutOffscreen() {
        int[] pos = new int[2];
        buttonLayout.getLocationOnScreen(pos);
        int y = pos[1] + buttonLayout.getMeasuredHeight();
        int thresholdY = DeviceInfoUtil.getDisplayHeight(getContext());
        return y >= thresholdY;
    }

    /**
     * Applies the layout for the current optionType only after setOptionType has flagged a change,
     * clearing the flag first so a repeated onStart leaves the views alone. The top badge is
     * hidden in every case, including unknown values.
     */
    private void updateLayoutForOptionType() {
        if (!selectionChanged) {return;}
        selectionChanged = false;
        topBadgeView.setVisibility(View.GONE);
        switch (optionType) {
            case 1:
                // quantity change: cart and checkout buttons with delivery info
                setViewsVisible(true, bodyLayout, buttonLayout, addCartBtn, checkOutBtn, deliveryLayout);
                setViewsVisible(false, confirmBtn, eGiftBtn, snsCtaLayout);
                if (subscriptionOptionView != null) {
                    subscriptionOptionView.setVisibility(false);
                }
                break;
            case 2:
                // subscription: selected option view with the subscription buttons
                if (subscriptionOptionView == null) {
                    ViewStub subscriptionViewStub = findViewById(R.id.subscription_view_stub);
                    if (subscriptionViewStub != null) {
                        subscriptionViewStub.setLayoutResource(R.layout.sdp_inter_subscription_selected_option_view);
                        View subscriptionView = subscriptionViewStub.inflate();
                        if (subscriptionView != null) {
                            View selectedOptionMiddleView = subscriptionView.findViewById(R.id.handlebar_list_radio_group);
                            if (selectedOptionMiddleView != null) {
                                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) selectedOptionMiddleView.getLayoutParams();
                                layoutParams.rightMargin = 0;
                                selectedOptionMiddleView.setLayoutParams(layoutParams);
                            }
                        }
                        subscriptionOptionView = (SubscriptionSelectedOptionInterface) subscriptionView;
                    }
                } else {
                    subscriptionOptionView.setVisibility(true);
                }
                if (subscriptionOptionView != null) {
                    // Re-registered on every pass so quantity changes from the subscription view
                    // keep reaching onQuantityChanged.
                    subscriptionOptionView.setOnSnsQuantityChangeListener(this);
                }
                inflateSnsLayout();
                setViewsVisible(true, snsCtaLayout);
                setViewsVisible(false, bodyLayout, buttonLayout);
                break;
            case 0:
                // option picking: only the confirm button
                setViewsVisible(true, bodyLayout, buttonLayout, confirmBtn);
                setViewsVisible(false, addCartBtn, checkOutBtn, eGiftBtn, deliveryLayout, snsCtaLayout);
                if (subscriptionOptionView != null) {
                    subscriptionOptionView.setVisibility(false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Passes the chosen purchase option and the current optionType to the presenter; the Unit
     * return type lets it be used where a Kotlin function returning Unit is expected.
     */
    private Unit applyPurchaseOptionType(@NonNull SdpPurchaseOptionType selectedType) {
        presenter.selectPurchaseOption(selectedType, optionType);
        return null;
    }

    /**
     * Only the plus and minus taps reach the presenter, each as a single step together with
     * whether the e-gift option is checked and visible. The other picker callbacks do nothing.
     */
    public void setupQuantityPicker() {
        deliveryLayout.setRdsQuantityPickerListener(new QuantityPicker.QuantityPickerListener() {
            @Override public void onQuantityClick(@NonNull QuantityPicker quantityPicker) { }
            @Override public boolean onBeforeQuantityChange(@NonNull QuantityPicker quantityPicker, int i, int i1) { return false; }
            @Override public void onQuantityChanged(@NonNull QuantityPicker quantityPicker, int i) { }
            @Override public void onPlusClick(@NonNull QuantityPicker quantityPicker) {
                presenter().onQuantityStep(true, handleBarEGiftLayout.isCheckedAndVisible());
            }
            @Override public boolean onBeforeQuantityInput(@NonNull QuantityPicker quantityPicker, int i, int i1) { return false; }
            @Override public void onMinusClick(@NonNull QuantityPicker quantityPicker) {
                presenter().onQuantityStep(false, handleBarEGiftLayout.isCheckedAndVisible());
            }
        });
    }

    /**
     * Used as the subscription add-cart callback: the sheet closes first, then the presenter logs
     * the subscription cart add and the cart count update.
     */
    private void dismissAndReset() {
        dismiss();
        presenter().logAddSubsCart();
        presenter().logCartCountUpdated();
    }

    /**
     * Uses GONE rather than INVISIBLE, so hidden views take no space; computeContentHeight depends
     * on this because it only subtracts the heights of visible sections.
     */
    private void setViewsVisible(boolean visible, @NonNull View... views) {
        for (View view : views) {
            if (view == null) {continue;}
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private void setViewsEnabled(boolean enabled, @NonNull View... views) {
        for (View view : views) {
            if (view == null) {continue;}
            view.setEnabled(enabled);
        }
    }

    /**
     * Sets text only on TextView or ContainerButton targets; other view types and null are
     * silently ignored.
     */
    private void setButtonText(@Nullable View view, @Nullable CharSequence buttonText) {
        if (view instanceof TextView) {
            ((TextView) view).setText(buttonText);
        } else if (view instanceof ContainerButton) {
            ((ContainerButton) view).setText(buttonText);
        }
    }

    /**
     * Resolves the string resource against the dialog's context before applying it through
     * setButtonText.
     */
    private void setTextFromRes(@Nullable View view, @StringRes int stringRes) {
        setButtonText(view, getContext().getString(stringRes));
    }

    private void setButtonFontSize(View... buttonViews) {
        for (View child : buttonViews) {
            if (child instanceof ContainerButton) {
                ((ContainerButton) child).setFontSize(16f);
            }
        }
    }

    /**
     * Clears every action button so each caller can then show only the buttons its state needs;
     * the subscription CTA and the e-gift layout are not touched.
     */
    private void hideAllActionButtons() {
        setViewsVisible(false, addCartBtn, checkOutBtn, disableBtn, confirmBtn, restockBtn, eGiftBtn,
                wowHomeFittingCartBtn, recommendAlternativesBtn);
    }

    /**
     * Clears the background of the view that holds optionBaseContainer, if it has a parent.
     */
    private void clearOptionBackground() {
        View backgroundView = (View) optionBaseContainer.getParent();
        if (backgroundView != null) {
            backgroundView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Puts the tooltip arrow at the horizontal center of the checkout button, for example a left
     * of 540 with a width of 400 gives 740. Callers only post it when checkOutBtn is not null.
     */
    private void updateTooltipAnchor() {
        dbButtonTooltip.setAnchorX(checkOutBtn.getLeft() + (checkOutBtn.getWidth() / 2));
    }

    /**
     * Scales the cutoff tooltip from nothing to full size over 300 ms. The pivot is placed at the
     * arrow, as a fraction of the tooltip's width, and at the tooltip's bottom edge. For example,
     * an anchor of 740 on a width of 1000 gives a horizontal pivot of 0.74, so the bubble grows
     * out of the arrow. It runs from postDelayed, so layout has already given the views their
     * positions.
     */
    private void animateDbTooltip() {
        dbButtonTooltip.setAlpha(1f);
        if (checkOutBtn != null) {
            dbButtonTooltip.setAnchorX(checkOutBtn.getLeft() + (checkOutBtn.getWidth() / 2));
        }
        final ScaleAnimation animScale = new ScaleAnimation(0f, 1f, 0f, 1f, ScaleAnimation.RELATIVE_TO_SELF,
                ((float) dbButtonTooltip.getAnchorX()) / dbButtonTooltip.getWidth(), ScaleAnimation.RELATIVE_TO_SELF, 1f);
        animScale.setInterpolator(new DecelerateInterpolator());
        animScale.setDuration(300);
        dbButtonTooltip.startAnimation(animScale);
    }

    /**
     * Same grow animation for the animated text tooltip; it is only posted from showWowTooltip
     * after animTooltip has been created.
     */
    private void animateAnimTooltip() {
        animTooltip.setAlpha(1f);
        if (checkOutBtn != null) {
            animTooltip.setAnchorX(checkOutBtn.getLeft() + (checkOutBtn.getWidth() / 2));
        }
        final ScaleAnimation animScale = new ScaleAnimation(0f, 1f, 0f, 1f, ScaleAnimation.RELATIVE_TO_SELF,
                ((float) animTooltip.getAnchorX()) / animTooltip.getWidth(), ScaleAnimation.RELATIVE_TO_SELF, 1f);
        animScale.setInterpolator(new DecelerateInterpolator());
        animScale.setDuration(300);
        animTooltip.startAnimation(animScale);
    }

    /**
     * The alternatives button appears only in option-picking mode (optionType 0), and when it does
     * it takes the restock button's place. Showing it also attaches its tooltip and logs an
     * impression. Any other mode, or no data, hides the button.
     */
    private void bindRecommendAlternatives(@Nullable RecommendAlternativesVO recommendAlternatives) {
        if (recommendAlternativesBtn != null && recommendAlternatives != null && optionType == 0) {
            setButtonText(recommendAlternativesBtn, SpannedUtil.buildSpannable(recommendAlternatives.getText()));
            recommendAlternativesBtn.setOnClickListener(v -> onRecommendAlternativeClicked(recommendAlternatives, v));
            setViewsVisible(false, restockBtn);
            setViewsVisible(true, recommendAlternativesBtn);
            showButtonTooltip(recommendAlternatives.getTooltip(), recommendAlternativesBtn);
            presenter().logImpression(recommendAlternatives.getLogging());
        } else {
            setViewsVisible(false, recommendAlternativesBtn);
        }
    }

    /**
     * A measured height of 0 or 1 pixel counts as an empty bottom body, so the divider is shown
     * only when there is real content above it.
     */
    private void updateBottomDivider() {
        if (bottomBodyLayout.getMeasuredHeight() > 1) {
            bottomBodyLayoutDivider.setVisibility(View.VISIBLE);
        } else {
            bottomBodyLayoutDivider.setVisibility(View.GONE);
        }
    }

    /**
     * Every purchase tap except the subscription one closes the sheet before calling the
     * presenter.
     */
    private void onAddCartClicked(Object o) throws Exception {
        dismiss();
        presenter().addToCartWithAnimation();
    }

    private void onCheckOutRequested(Object o) throws Exception {
        dismiss();
        presenter().onCheckoutClicked();
    }

    private void onEGiftButtonClicked(Object o) throws Exception {
        dismiss();
        presenter().onEGiftButtonClick();
    }

    /**
     * Does not dismiss; the subscription flow closes the sheet itself through setupSubscription or
     * dismissAndReset.
     */
    private void onSnsCartClicked(Object o) throws Exception {
        presenter().addSubscriptionToCart();
    }

    private void onWowCartClicked(Object o) throws Exception {
        dismiss();
        presenter().addToCartHomeFitting();
    }

    /**
     * Forwards the new state and logs the click, then stores it for later impression logging.
     */
    private void onRocketDeliveryToggled(Toggle toggle, boolean isChecked) {
        presenter().toggleRocketOnly(isChecked);
        presenter().logRocketToggleClick(isChecked);
        rocketDeliverySelected = isChecked;
    }

    private void onRecommendAlternativeClicked(@NonNull RecommendAlternativesVO recommendAlternatives, @NonNull View v) {
        openLinkUrl(recommendAlternatives.getLinkUrl());
        presenter().logClick(recommendAlternatives.getLogging());
    }

    private void onMessageBoxClicked(@NonNull MessageBoxVO messageBoxVO, @NonNull View v) {
        openLinkUrl(messageBoxVO.getLinkUrl());
        presenter().logClick(messageBoxVO.getLogging());
    }

    /**
     * A link the scheme utility recognizes goes to the SchemeHandler module. Any other link opens
     * through RecommendationRemoteIntentBuilder, titled by the attributed title when it has parts
     * and by the plain title otherwise. A null link does nothing.
     */
    private void openLinkUrl(@Nullable LinkUrlVO linkUrl) {
        if (linkUrl == null) {return;}

        if (SchemeUtil.isScheme(linkUrl.getUrl())) {
            ModuleManager.get(SchemeHandler.class).handle(getContext(), linkUrl.getUrl());
        } else {
            RecommendationRemoteIntentBuilder.IntentBuilder builder = RecommendationRemoteIntentBuilder.create().url(linkUrl.getUrl());
            if (CollectionUtil.isNotEmpty(linkUrl.getAttributedTitle())) {
                builder.attributedTitle(SpannedUtil.buildSpannable(linkUrl.getAttributedTitle()));
            } else {
                builder.title(linkUrl.getTitle());
            }
            builder.start(getContext());
        }
    }

    /**
     * The display counter lives in shared preferences under one fixed key, so it counts across
     * every product, and it is raised each time a tooltip is created. With a limit of 3, stored
     * counts of 0, 1 and 2 each create a tooltip, and from 3 on nothing is shown. The layout
     * listener stays registered until the target view becomes GONE; it then hides the tooltip and
     * removes itself.
     */
    private void showButtonTooltip(@Nullable SpannedToolTipVO tooltipVO, @Nullable View targetView) {
        if (tooltipVO == null || targetView == null) {return;}
        // the tooltip is created only while the stored display count is below the allowed count (0 means unlimited)
        if (buttonTooltip == null) {
            int maxCount = tooltipVO.getMetadata() == null ? 0 : tooltipVO.getMetadata().getDisplayingCount();
            int visibleCount = ProductDetailSharedPref.INSTANCE.getIntValue("HANDLEBAR_RECOMMEND_ALTERNATIVES_TOOLTIP_VISIBLE_COUNT", 0);
            if (maxCount == 0 || visibleCount < maxCount) {
                buttonTooltip = new HandleBarButtonTooltip(targetView);
                ProductDetailSharedPref.INSTANCE.putIntValue("HANDLEBAR_RECOMMEND_ALTERNATIVES_TOOLTIP_VISIBLE_COUNT", ++visibleCount);
            }
        }

        if (buttonTooltip != null) {
            buttonTooltip.setTooltip(tooltipVO);
            targetView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (targetView.getVisibility() == View.GONE) {
                        if (buttonTooltip != null) {
                            buttonTooltip.hide();
                        }
                        targetView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });
        }
    }

    /**
     * Registers this dialog as its own dismiss listener and arms the one-shot layout check. The
     * price layout gets horizontal padding on both sides and vertical padding only at the bottom,
     * and the title gets bottom padding only.
     */
    @Override
    protected void initView() {
        setOnDismissListener(this);
        clearOptionBackground();
        setupDeliveryLayoutListener();

        priceLayout.setPadding(ContextExtensionKt.getDimensionPixelSize(getContext(), R.dimen.sdp_bar_price_horizontal, 0), 0,
                ContextExtensionKt.getDimensionPixelSize(getContext(), R.dimen.sdp_bar_price_horizontal, 0),
                ContextExtensionKt.getDimensionPixelSize(getContext(), R.dimen.sdp_bar_price_vertical, 0));
        titleContainer.setPadding(0, 0, 0,
                ContextExtensionKt.getDimensionPixelSize(getContext(), R.dimen.sdp_bar_title_bottom_margin, 0));
    }

    @Override
    @OnClick({R2.id.btn_confirm, R2.id.item_image, R2.id.e_gift_btn, R2.id.restock_btn})
    @Optional
    public void onClick(@NonNull View v) {
        final int id = v.getId();
        if (id == R.id.btn_confirm || id == R.id.e_gift_btn) {
            dismiss();
        } else if (id == R.id.item_image) {
            presenter().openSeeMoreImages(v.getId());
        } else if (id == R.id.restock_btn) {
            presenter.requestRestockNotification();
        }
    }

    /**
     * Every dismissal, whether from a button or a cancel, restores the presenter's selected option
     * and notifies the subscription view if one was inflated.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        presenter().restoreSelectedOption();
        if (subscriptionOptionView != null) {
            subscriptionOptionView.onDismiss();
        }
    }

    /**
     * The pending layout is applied before the presenter hears that the view started, so the
     * presenter sees the optionType the views now reflect. The rocket impression is logged again
     * on each start while the toggle is visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        updateLayoutForOptionType();
        refreshRocketDelivery();
        presenter.onViewStarted(optionType);
        totalOptionContainer.setOnClickListener(null);
        buttonTooltip = null;
    }

    /**
     * Stored before the presenter is asked for the new quantity's base info, so showItemCount can
     * compare it with the counts that come back.
     */
    @Override
    public void onQuantityChanged(int quantity) {
        selectedQuantity = quantity;
        presenter().requestQuantityBaseInfo(quantity);
    }

    /**
     * Only shows toasts and changes no state. For an e-gift group, the e-gift buyable quantity
     * replaces maxQuantity, and 0 becomes -1, which skips the cap check below. The almost-sold-out
     * check runs first and returns early: with 2 left and 3 selected, the toast shows 2.
     * Otherwise, with a max of 5 and 6 selected, an e-gift gets its own message, and a regular
     * item gets the per-person message unless its handlebar has a purchase-limit notice.
     */
    @Override
    public void updateVendorItemOptions(@NonNull SdpVendorItemVO vendorItem, int selectedQuantity,
                                        int maxQuantity, boolean isEGifGroup) {
        final int remainQuantity = vendorItem.getRemainQuantity();
        if (isEGifGroup && vendorItem.getCurrentHandlebarEGiftInfo() != null) {
            final int eGiftBuyableQuantity = vendorItem.getCurrentHandlebarEGiftInfo().getBuyableQuantity();
            maxQuantity = eGiftBuyableQuantity == 0 ? -1 : eGiftBuyableQuantity;
        }
        if ((selectedQuantity > remainQuantity) && vendorItem.isAlmostSoldOut()) {
            final String quantityAlert = String.format(getContext().getString(R.string.fashion_remain_count_format), remainQuantity);
            ToastUtil.show(getContext(), quantityAlert, false);
            return;
        }
        if (maxQuantity > 0 && selectedQuantity > maxQuantity) {
            if (isEGifGroup) {
                // These messages are formatted with a fixed locale, so the number does not follow
                // the device locale; the remain-count toast above uses the default locale.
                final String message = String.format(Locale.KOREA, getContext().getString(com.telvilia.mobile.commonui.R.string.msg_option_max_per_e_gift_error), maxQuantity);
                ToastUtil.show(getContext(), message, false);
            } else if (!hasPurchaseQuantityLimit(vendorItem)) {
                final String message = String.format(Locale.KOREA, getContext().getString(com.telvilia.mobile.commonui.R.string.msg_option_max_per_person_error), maxQuantity);
                ToastUtil.show(getContext(), message, false);
            }
        }
    }

    /**
     * Posts shrinkScrollForButtons only when the item has ATF deliveries and the quantity base for
     * at least quantity 1 lists more than one handlebar. A quantity of 0 is treated as 1. Posting
     * waits for the next layout pass, so measured sizes are current.
     */
    @Override
    public void onVendorItemSelected(@NonNull SdpVendorItemVO selectedItem) {
        final boolean hasHandleBar = CollectionUtil.isNotEmpty(selectedItem.getAtfDeliveryList());
        final int quantity = Math.max(selectedItem.getQuantity(), 1);
        final SdpQuantityBaseVO quantityBase = selectedItem.getQuantityBaseVO(quantity);

        if (hasHandleBar && quantityBase != null &&
                CollectionUtil.isNotEmpty(quantityBase.getHandleBarList()) && quantityBase.getHandleBarList().size() > 1) {
            optionContainer.post(this::shrinkScrollForButtons);
        }
    }

    /**
     * If the button row's bottom plus a 10 dp margin passes the window height, the scroll view's
     * height is cut by the overflow. For example, with a window 2000 tall, a screen Y of 1900, a
     * row height of 150 and a margin of 30, the total is 2080, so the height shrinks by 80.
     */
    private void shrinkScrollForButtons() {
        int bottomHeight = buttonLayout == null ? 0 : buttonLayout.getMeasuredHeight();
        final int margin = Dp.dpToPx(10, getContext());
        final int totalHeight = bottomHeight + WidgetUtil.getScreenY(buttonLayout) + margin;
        if (totalHeight > DeviceInfoUtil.getWindowHeight(getContext())) {
            final ViewGroup.LayoutParams params = scrollView.getLayoutParams();
            params.height -= (totalHeight - DeviceInfoUtil.getWindowHeight(getContext()));
            scrollView.setLayoutParams(params);
        }
    }

    /**
     * Binds price, delivery and seller info for the item in the current optionType. The confirm
     * button is enabled when the option is valid, and cart and checkout are enabled only when it
     * is valid and in stock. Every action button is hidden before the presenter refresh, so only
     * later calls make buttons visible again. The scroll height is recomputed after layout.
     */
    @Override
    public void updateVendorItemSelection(@NonNull SdpVendorItemVO vendorItem, boolean isVendorItemSelected) {
        priceLayout.bindVendorItem(vendorItem, optionType);
        deliveryLayout.updateQuantity(vendorItem);
        deliveryLayout.bindVendorItem(vendorItem, this, optionType);
        View loyaltyDelivery = deliveryLayout.findViewById(R.id.loyalty_delivery);
        if (loyaltyDelivery != null) {
            // The loyalty delivery row gets 8 dp side padding, 4 dp at the top and 12 dp at the
            // bottom inside this sheet.
            loyaltyDelivery.setPadding(Dp.dpToPx(8, getContext()), Dp.dpToPx(4, getContext()),
                    Dp.dpToPx(8, getContext()), Dp.dpToPx(12, getContext()));
        }
        deliveryLayout.setDeliveryGroupLayoutBackground(deliveryBackground);
        deliveryLayout.setNudge(vendorItem);
        deliveryLayout.setAllWowBenefits(vendorItem);
        sellerInfoLayout.bindSellerInfo(vendorItem, optionType);

        setViewsEnabled(!vendorItem.isInvalidOption(), confirmBtn);

        hideAllActionButtons();

        final boolean isEnabled = !vendorItem.isInvalidOption() && !vendorItem.isSoldOut();
        setViewsEnabled(isEnabled, addCartBtn, checkOutBtn);

        presenter.refreshHandleBar(false, isVendorItemSelected);

        syncQuantity(vendorItem);
        setDisplayMode(vendorItem.getOosRestock());
        bindRecommendAlternatives(vendorItem.getRecommendAlternatives());
        presenter.loadAdditionalInfo();
        optionContainer.post(this::adjustScrollHeight);
    }

    /**
     * Option-picking mode always works with quantity 1, and other modes use the item's quantity,
     * raised to at least 1. A checked e-gift forces the quantity back to 1: with a stored quantity
     * of 3, the presenter is told 1 and any forced refresh asks for 1. A quantity base flagged for
     * forced update that has not been requested yet triggers onQuantityChanged.
     */
    private void syncQuantity(@NonNull SdpVendorItemVO vendorItem) {
        final int quantity = optionType == 0 ? 1 : Math.max(vendorItem.getQuantity(), 1);
        final SdpQuantityBaseVO quantityBase = vendorItem.getQuantityBaseVO(quantity);
        int requestQuantity = quantity;
        // an e-gift can only be bought one at a time
        if (handleBarEGiftLayout.isCheckedAndVisible() && quantity > 1) {
            presenter().onQuantityChanged(1, true, true);
            requestQuantity = 1;
        }
        if (quantityBase != null && quantityBase.isForceUpdate() && !quantityBase.isRequestedForceUpdate()) {
            onQuantityChanged(requestQuantity);
        }
    }

    /**
     * Option-picking mode uses counter type 0; every other mode uses 1.
     */
    @Override
    public void updateVendorItemStock(@NonNull SdpVendorItemVO vendorItem) {
        final int counterType = optionType == 0 ? 0 : 1;
        final int quantity = vendorItem.getQuantity();
        priceLayout.bindQuantityPrice(vendorItem, quantity, counterType);
    }

    /**
     * Shows the cart and checkout buttons, disabled and with default labels, in place of every
     * other action button.
     */
    @Override
    public void hidePriceInfo() {
        setViewsVisible(false, confirmBtn, disableBtn, restockBtn, recommendAlternativesBtn);
        setViewsVisible(true, addCartBtn, checkOutBtn);
        setViewsEnabled(false, addCartBtn, checkOutBtn);
        setTextFromRes(addCartBtn, com.telvilia.mobile.commonui.R.string.coupang_detail_text_add_cart);
        setTextFromRes(checkOutBtn, com.telvilia.mobile.commonui.R.string.default_check_out_text);
    }

    /**
     * When e-gift info exists and its option is checked and visible, only the e-gift button
     * remains, labelled from that info. Otherwise the cart and checkout buttons take the
     * handlebar's labels. In either case a button with an empty label stays hidden.
     */
    @Override
    public void showDeliveryAndGift(@NonNull SdpHandlebarDeliveryVO handleBar, @Nullable EGiftInfoVO eGiftInfoVO) {
        if (eGiftInfoVO != null && handleBarEGiftLayout.isCheckedAndVisible()) {
            setButtonText(eGiftBtn, eGiftInfoVO.getRightButtonLabel());
            setViewsVisible(StringUtil.isNotEmpty(eGiftInfoVO.getRightButtonLabel()), eGiftBtn);
            addCartBtn.setVisibility(View.GONE);
            checkOutBtn.setVisibility(View.GONE);
        } else {
            eGiftBtn.setVisibility(View.GONE);
            setButtonText(addCartBtn, handleBar.getLeftButtonLabel());
            setViewsVisible(StringUtil.isNotEmpty(handleBar.getLeftButtonLabel()), addCartBtn);
            setButtonText(checkOutBtn, handleBar.getRightButtonLabel());
            setViewsVisible(StringUtil.isNotEmpty(handleBar.getRightButtonLabel()), checkOutBtn);
        }
    }

    /**
     * Status 1 shows a disabled submission-complete button. Status 2 shows an enabled restock
     * request button and logs its impression. Any other status hides the button.
     */
    @Override
    public void setDisplayMode(int status) {
        if (status == 1) {
            setTextFromRes(restockBtn, R.string.submission_complete);
            setViewsEnabled(false, restockBtn);
            setViewsVisible(true, restockBtn);
        } else if (status == 2) {
            setTextFromRes(restockBtn, R.string.restock_message);
            setViewsEnabled(true, restockBtn);
            setViewsVisible(true, restockBtn);
            presenter.logRestockImpression();
        } else {
            setViewsVisible(false, restockBtn);
        }
    }

    @Override
    public void hideDeliveryInfo() { priceLayout.clearState(); }

    @Override
    public void hideProductInfo() { bottomMessageBox.setVisibility(View.GONE); }

    /**
     * These overrides act as their bodies show: hideCouponInfo and hideTooltip make a button
     * visible rather than hiding anything.
     */
    @Override
    public void hideCouponInfo() { setViewsVisible(true, disableBtn); }

    @Override
    public void hideTooltip() { setViewsVisible(true, confirmBtn); }

    @Override
    public void hideWowPrice() { priceLayout.hideItemImage(); }

    @Override
    public void setTitleText(@Nullable String title) {
        priceLayout.setDefaultItemTitle(title);
    }

    /**
     * The delivery description changes the delivery layout's height, so the scroll height is
     * recomputed after the next layout.
     */
    @Override
    public void showAttributes(@Nullable List<TextAttributeVO> attributes) {
        deliveryLayout.setDeliveryDescription(attributes);
        deliveryLayout.post(this::adjustScrollHeight);
    }

    @Override
    public void showAttributeList(@Nullable List<TextAttributeVO> attributes, boolean isDarkTheme) {
        priceLayout.updateShippingFee(attributes, isDarkTheme);
    }

    @Override
    public void showImageDescription(SdpImageDescription imageDescription) {
        if (imageDescription != null) {
            maskWarningMessageBox.setVisibility(View.VISIBLE);
            SdpTextUtil.setTextAttributes(maskWarningMessageBox.getContentView(), imageDescription.getDescription());
        } else {
            maskWarningMessageBox.setVisibility(View.GONE);
        }
    }

    /**
     * Hands the delivery list straight back to the presenter's other-handlebar flow; the view
     * draws nothing itself here.
     */
    @Override
    public void showOptionsList(@NonNull List<SdpHandlebarDeliveryVO> deliveries, int selectedIndex,
                                String promiseGroupId, boolean isPid, boolean isEtc) {
        presenter.showOtherHandleBar(deliveries, selectedIndex, promiseGroupId, isPid, isEtc);
    }

    @Override
    public void showDeliveryOptions(@NonNull List<SdpHandlebarDeliveryVO> deliveries, int selectedIndex,
                                    SdpOtherHandleBarType otherHandleBarType, boolean isEGiftGroup, boolean defaultEGiftChecked) {
        deliveryLayout.setDeliveryOptions(deliveries, selectedIndex, otherHandleBarType, isEGiftGroup, defaultEGiftChecked);
    }

    @Override
    public void N2(@Nullable String otherHandleBarGroupId) { }

    /**
     * Leaves the home-fitting cart button as the only visible action and hides the loyalty
     * divider.
     */
    @Override
    public void hideOptionsList() {
        hideAllActionButtons();
        setViewsVisible(true, wowHomeFittingCartBtn);
        deliveryLayout.setLoyaltyDividerVisible(false);
    }

    @Override
    public void showSubscriptionPromotions(@Nullable List<SubscriptionPromotion> subscriptionPromotions) {
        if (subscriptionOptionView != null) {
            subscriptionOptionView.setPromotions(subscriptionPromotions);
        }
    }

    /**
     * Returns early when both text lists are empty. The animated tooltip is created only when the
     * container is a ViewGroup. It replaces the cutoff tooltip and the bottom message box, which
     * share that space. Unless the e-gift option is checked, it starts transparent and grows in
     * after a delay: the sheet's slide duration plus 300 ms when shouldAnimate is set, otherwise
     * 300 ms.
     */
    @Override
    public void showWowTooltip(@Nullable WowToolTipVO wowToolTipVO, boolean shouldAnimate) {
        if (wowToolTipVO == null) {return;}
        List<TextAttributeVO> orderCounts = wowToolTipVO.getDescriptions();
        List<TextAttributeVO> dashGifts = wowToolTipVO.getAnimDescriptions();
        if (CollectionUtil.isEmpty(orderCounts) && CollectionUtil.isEmpty(dashGifts)) {return;}

        if (animTooltip == null && dbButtonTooltipContainer instanceof ViewGroup) {
            animTooltip = new AnimTextTooltipView(getContext());
            ((ViewGroup) dbButtonTooltipContainer).addView(animTooltip, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            animTooltip.setArrowDirection(1);
        }

        if (animTooltip == null) {return;}
        dbButtonTooltip.setVisibility(View.GONE);
        animTooltip.setVisibility(View.VISIBLE);
        bottomMessageBox.setVisibility(View.GONE);
        animTooltip.setTextAttributes(orderCounts, dashGifts);
        // fade in after the sheet has slid in, unless the e-gift option is checked
        if (!handleBarEGiftLayout.isCheckedAndVisible()) {
            animTooltip.setAlpha(0);
            dbButtonTooltipContainer.setVisibility(View.VISIBLE);
            animTooltip.postDelayed(this::animateAnimTooltip, (shouldAnimate ?
                    getContext().getResources().getInteger(com.google.android.material.R.integer.bottom_sheet_slide_duration) : 0) + 300);
        } else {
            animTooltip.setAlpha(1);
        }
        optionContainer.post(this::adjustScrollHeight);
    }

    /**
     * Replaces the bottom message box with the cutoff tooltip and sets its text and, when present,
     * its image. It uses the same delayed grow-in as the other tooltips.
     */
    @Override
    public void showCutoffDateTooltip(@NonNull CutoffDateInfoTooltipVO cutoffDateInfoTooltipVO, boolean shouldAnimate) {
        dbButtonTooltip.setVisibility(View.VISIBLE);
        bottomMessageBox.setVisibility(View.GONE);
        dbButtonTooltip.setDescriptionSpannable(cutoffDateInfoTooltipVO.getDescription());
        ImageVO image = cutoffDateInfoTooltipVO.getImage();
        if (image != null) {
            dbButtonTooltip.setImage(image.getUrl(), image.getWidth(), image.getHeight());
        }
        // fade in after the sheet has slid in, unless the e-gift option is checked
        if (!handleBarEGiftLayout.isCheckedAndVisible()) {
            dbButtonTooltip.setAlpha(0);
            dbButtonTooltipContainer.setVisibility(View.VISIBLE);
            dbButtonTooltip.postDelayed(this::animateDbTooltip, (shouldAnimate ?
                    getContext().getResources().getInteger(com.google.android.material.R.integer.bottom_sheet_slide_duration) : 0) + 300);
        } else {
            dbButtonTooltip.setAlpha(1);
        }
    }

    /**
     * Does nothing without metadata, since the tint color comes from it; an unparseable color
     * falls back to 0.
     */
    @Override
    public void showSpannedTooltip(@Nullable SpannedToolTipVO spannedToolTipVO, boolean shouldAnimate) {
        if (spannedToolTipVO == null || spannedToolTipVO.getMetadata() == null) {return;}
        dbButtonTooltip.setVisibility(View.VISIBLE);
        bottomMessageBox.setVisibility(View.GONE);
        dbButtonTooltip.setColor(WidgetUtil.parseColor(spannedToolTipVO.getMetadata().getTintColor(), 0));
        dbButtonTooltip.setDescriptions(spannedToolTipVO.getDescriptions());
        // fade in after the sheet has slid in, unless the e-gift option is checked
        if (!handleBarEGiftLayout.isCheckedAndVisible()) {
            dbButtonTooltip.setAlpha(0);
            dbButtonTooltipContainer.setVisibility(View.VISIBLE);
            dbButtonTooltip.postDelayed(this::animateDbTooltip, (shouldAnimate ?
                    getContext().getResources().getInteger(com.google.android.material.R.integer.bottom_sheet_slide_duration) : 0) + 300);
        } else {
            dbButtonTooltip.setAlpha(1);
        }
        optionContainer.post(this::adjustScrollHeight);
    }

    /**
     * Hides both tooltips and their container; the bottom message box is left as it is.
     */
    @Override
    public void clearHandleBar() {
        dbButtonTooltip.setVisibility(View.GONE);
        dbButtonTooltipContainer.setVisibility(View.GONE);
        if (animTooltip != null) {
            animTooltip.setVisibility(View.GONE);
        }
    }

    /**
     * The loyalty section changes height when tapped, so the scroll height is recomputed once
     * layout settles.
     */
    @Override
    public void onLoyaltyClick() {
        deliveryLayout.post(this::adjustScrollHeight);
        deliveryLayout.setLoyaltyDividerVisible(false);
    }

    /**
     * While the cutoff tooltip is visible the message box stays hidden, since they share space.
     * Otherwise a box without its own component style gets the small yellow fill, and it is
     * clickable only when a link exists. The click listener is cleared first, so a box bound
     * without a link is no longer clickable.
     */
    @Override
    public void showMessageBox(@Nullable MessageBoxVO messageBoxVO) {
        bottomMessageBox.setOnClickListener(null);
        if (dbButtonTooltip.getVisibility() == View.VISIBLE) {
            bottomMessageBox.setVisibility(View.GONE);
        } else {
            if (messageBoxVO != null) {
                if (messageBoxVO.getRdsComponent() == null) {
                    bottomMessageBox.applyStyle(MessageBox.Style.FILL_YELLOW_SMALL);
                }
                if (messageBoxVO.getLinkUrl() != null) {
                    bottomMessageBox.setOnClickListener(v -> onMessageBoxClicked(messageBoxVO, v));
                }
            }
            MessageBoxUtil.bind(bottomMessageBox, messageBoxVO);
        }
        // goneTopMargin only applies when the view the button row is constrained to is GONE. It is
        // 6 dp when the message box shows without the tooltip, and 10 dp otherwise.
        if (buttonLayout != null) {
            final int defaultMargin = Dp.dpToPx(10, getContext());
            final int smallMargin = Dp.dpToPx(6, getContext());
            int margin = (bottomMessageBox.getVisibility() == View.VISIBLE &&
                    dbButtonTooltip.getVisibility() != View.VISIBLE) ? smallMargin : defaultMargin;
            ViewGroup.LayoutParams layoutParams = buttonLayout.getLayoutParams();
            if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                ((ConstraintLayout.LayoutParams) layoutParams).goneTopMargin = margin;
                buttonLayout.setLayoutParams(layoutParams);
            }
        }
        optionContainer.post(this::adjustScrollHeight);
    }

    /**
     * The title icon loads asynchronously and is applied when the bitmap arrives, while the title,
     * selection and visibility are set at once. The toggle, its divider and the purchase options
     * are shown, an impression is logged, and the state is remembered for later logging.
     */
    @Override
    public void showResourceImages(@Nullable SdpResourceVO sdpResourceVO,
                                   @Nullable List<TextAttributeVO> toggleTexts, boolean isChecked) {
        if (sdpResourceVO != null) {
            ImageLoader.with(getContext()).load(sdpResourceVO.getUrl())
                    .loadBitmap(bitmap -> applyTitleIcon(sdpResourceVO, bitmap));
        }
        rocketDeliveryToggle.setTitle(SpannedUtil.buildSpannable(toggleTexts));
        rocketDeliveryToggle.setSelected(isChecked);
        rocketDeliveryToggle.setVisibility(View.VISIBLE);
        optionDivider2.setVisibility(View.VISIBLE);
        setPurchaseOptionsVisible(true);
        presenter().logRocketToggleImpression(isChecked);
        rocketDeliverySelected = isChecked;
    }

    public void setDeliveryBackground(int color) {
        deliveryBackground = color;
    }

    /**
     * Each delivery button must carry its delivery index as an Integer tag; the index selects the
     * delivery in the presenter.
     */
    @Override
    public void onDeliveryChecked(CompoundButton buttonView) {
        int deliveryIndex = (int) buttonView.getTag();
        presenter.selectDelivery(deliveryIndex);
    }

    @Override
    public void showSelectedAttribute(@NonNull SdpAttributeDetailVO selectedFirstOption,
                                      @NonNull SdpAttributeDetailVO selectedSecondOption) {
        if (secondOptionList != null) {secondOptionList.selectOption(selectedFirstOption);}
        if (firstOptionList != null) {firstOptionList.selectOption(selectedSecondOption);}
    }

    @Override
    public void onSizeChartClick(@Nullable String sizeChartUrl) { presenter().onSizeChartClick(sizeChartUrl); }

    @Override
    public void showSizeChart(@Nullable SdpSizeChartVO sizeChartInfo) {
        if (secondOptionList != null) {secondOptionList.updateSizeChart(sizeChartInfo);}
        if (firstOptionList != null) {firstOptionList.updateSizeChart(sizeChartInfo);}
    }

    /**
     * Opens the URL in a web view with a white close-style title bar. FLAG_ACTIVITY_CLEAR_TOP
     * reuses an existing instance if one is already on the stack.
     */
    private void openSizeChart(@Nullable String sizeChartUrl) {
        if (hostActivity == null) {return;}
        WebViewActivityMVP.intentBuilder().url(sizeChartUrl).titleBarStyle(TitleBarStyle.WHITE_GNB_TITLE_CLOSE.getValue()).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .title(getContext().getString(com.telvilia.mobile.commonui.R.string.more_information)).start(hostActivity);
    }

    /**
     * A new count equal to the last picked quantity refreshes every option view, and an old count
     * equal to it resets the subscription view; both can happen in one call.
     */
    @Override
    public void showItemCount(int newCount, int oldCount) {
        if (selectedQuantity == newCount) {
            presenter().refreshAllOptionViews();
        }

        if (selectedQuantity == oldCount) {
            if (subscriptionOptionView != null) {
                subscriptionOptionView.reset();
            }
        }
    }

    /**
     * The option area shows only when at least one option list exists and is not hidden. Non-empty
     * bundle items then override that: they are bound, replace the divider, and switch the
     * animator to child 1. The scroll height is recomputed after layout.
     */
    @Override
    public void showBundleItems(@NonNull List<SdpBundleItemInfoVO> bundleItems) {
        bundleOptionContainer.clearItems();
        optionDivider1.setVisibility(View.VISIBLE);

        boolean hasVisibleOptions;
        hasVisibleOptions = (secondOptionList != null && !secondOptionList.isHidden()) ||
                (firstOptionList != null && !firstOptionList.isHidden());

        if (hasVisibleOptions) {
            optionContainer.setVisibility(View.VISIBLE);
            optionViewAnimator.setVisibility(View.VISIBLE);
        } else {
            optionContainer.setVisibility(View.GONE);
            optionViewAnimator.setVisibility(View.GONE);
        }

        if (!bundleItems.isEmpty()) {
            bundleOptionContainer.bindItems(bundleItems, false);
            bundleOptionContainer.setVisibility(View.VISIBLE);
            optionDivider1.setVisibility(View.GONE);

            optionViewAnimator.setDisplayedChild(1);
            optionViewAnimator.setVisibility(View.VISIBLE);
        }
        optionViewAnimator.post(this::adjustScrollHeight);
    }

    /**
     * Applies the computed height only when it differs and posts itself again, since the new
     * height changes the measurements it was based on. The loop ends once the computed height
     * matches the current one. A result of 0, such as an empty option container, leaves everything
     * unchanged.
     */
    private void adjustScrollHeight() {
        final int adjustedHeight = computeContentHeight();
        if (adjustedHeight > 0) {
            final ViewGroup.LayoutParams layoutParams = scrollView.getLayoutParams();
            if (layoutParams.height != adjustedHeight) {
                layoutParams.height = adjustedHeight;
                scrollView.setLayoutParams(layoutParams);
                scrollView.post(this::adjustScrollHeight);
            }

            updateBottomDivider();
        }
    }

    /**
     * Start from screen height minus Dp.getPx(…, 88), or the full screen height in full-screen
     * mode, then subtract Dp.getPx(…, 38) for a top notice and the title height when visible.
     * Every fixed section is then subtracted, plus the 25 dp padding and one pixel. For example,
     * with a maximum of 2136, a price of 600, buttons of 200, a bottom body of 150, a rocket
     * toggle of 121 and padding of 76, the space left is 989. Options 1200 tall get 989, options
     * 700 tall keep 700, and 80 is the floor.
     */
    private int computeContentHeight() {
        final int deviceHeight = DeviceInfoUtil.getScreenHeight(getContext()) - Dp.getPx(getContext(), 88);
        int maximumHeight = isFullScreen() ? deviceHeight + Dp.getPx(getContext(), 88) : deviceHeight;
        maximumHeight = hasTopNotice() ? (maximumHeight - Dp.getPx(getContext(), 38)) : maximumHeight;
        if (titleContainer != null && titleContainer.getVisibility() == View.VISIBLE) {
            maximumHeight -= titleContainer.getHeight();
        }
        final int priceLayoutHeight = priceLayout.getMeasuredHeight();
        final int bottomLayoutHeight = bottomBodyLayout.getMeasuredHeight();
        final int buttonLayoutHeight = buttonLayout == null ? 0 : buttonLayout.getMeasuredHeight();
        final int optionHeight = totalOptionContainer.getMeasuredHeight();
        final int dbButtonTooltipAreaHeight = dbButtonTooltipContainer.getVisibility() == View.GONE ?
                0 : dbButtonTooltipContainer.getMeasuredHeight();
        final int bottomMessageHeight = bottomMessageBox.getMeasuredHeight();
        final int rocketSectionHeight = rocketDeliveryToggle.getMeasuredHeight();
        final int nestedScrollPadding = Dp.dpToPx(25, getContext()) + 1;
        int heightAvailable = maximumHeight - priceLayoutHeight - buttonLayoutHeight -
                dbButtonTooltipAreaHeight - (bottomBodyLayout.getVisibility() == View.VISIBLE ? bottomLayoutHeight : 0) -
                (bottomMessageBox.getVisibility() == View.VISIBLE ? bottomMessageHeight : 0) -
                (rocketDeliveryToggle.getVisibility() == View.VISIBLE ?
                        (rocketSectionHeight + 1) : 0) - nestedScrollPadding;

        return optionHeight > heightAvailable ? Math.max(heightAvailable, 80) : optionHeight;
    }

    /**
     * Gives every child with the option_list id an 8 dp top margin; other children of the
     * container are left alone.
     */
    private void applyOptionListMargin() {
        if (optionContainer == null) { return; }
        final int childCount = optionContainer.getChildCount();
        for (int index = 0; index < childCount; index++) {
            final View child = optionContainer.getChildAt(index);
            if (child == null) { continue; }
            if (R.id.option_list == child.getId()) {
                WidgetUtil.setMarginTop(child, Dp.dpToPx(8, getContext()));
            }
        }
    }

    /**
     * Called for the e-gift check box, which showGiftInfo binds with this dialog. Each change
     * refreshes delivery detail, and checking forces the quantity to 1. While the cutoff tooltip
     * is visible, checking hides its container. Unchecking shows it again with any running
     * animation cleared, then re-anchors it on the next frame, once the checkout button's position
     * reflects the new layout.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        presenter().showDeliveryDetail();
        if (isChecked) {
            presenter().onQuantityChanged(1, true, true);
        }
        if (dbButtonTooltip.getVisibility() == View.VISIBLE) {
            if (isChecked) {
                dbButtonTooltipContainer.setVisibility(View.GONE);
            } else {
                dbButtonTooltip.clearAnimation();
                dbButtonTooltipContainer.setVisibility(View.VISIBLE);
                if (checkOutBtn != null) {
                    checkOutBtn.post(this::updateTooltipAnchor);
                }
            }
        }
    }

    /**
     * Logs the toggle impression with the stored state on each start, but only while the toggle is
     * visible.
     */
    private void refreshRocketDelivery() {
        if (rocketDeliveryToggle.getVisibility() == View.VISIBLE) {
            presenter().logRocketToggleImpression(rocketDeliverySelected);
        }
    }

    /**
     * An empty range shows the plain add-to-cart text, and any other text moves into the right
     * button. The option key is kept either way, including null.
     */
    @Override
    public void showPriceRange(@Nullable String priceRangeText, @Nullable String optionKey) {
        selectedOptionKey = optionKey;
        if (StringUtil.isEmpty(priceRangeText)) {
            setViewsVisible(true, snsAddToCartText);
            setViewsVisible(false, snsRightButton);
        } else {
            setViewsVisible(false, snsAddToCartText);
            setViewsVisible(true, snsRightButton);
            setButtonText(snsRightButton, priceRangeText);
        }
    }

    /**
     * A null resource still reaches the loader, with a null URL and a size of 0 by 0.
     */
    @Override
    public void showResourceImage(@Nullable SdpResourceVO sdpResourceVO) {
        String iconUrl = null;
        int height = 0;
        int width = 0;
        if (sdpResourceVO != null) {
            iconUrl = sdpResourceVO.getUrl();
            height = sdpResourceVO.getHeight();
            width = sdpResourceVO.getWidth();
        }
        SdpImageUtil.loadImage(topBadgeView, iconUrl, width, height, false);
    }

    @Override
    public void showPurchaseOptionType(@NonNull SdpPurchaseOptionType purchaseOptionType) {
        purchaseOptionsView.setPurchaseOption(purchaseOptionType);
    }

    @Override
    public void clearPriceInfo() {
        purchaseOptionsView.setVisibility(View.GONE);
    }

    /**
     * Shows the purchase option row and passes a click listener that holds this dialog.
     */
    @Override
    public void showPurchaseOptions(@Nullable List<SdpPurchaseOptionItemVO> purchaseOptions) {
        setPurchaseOptionsVisible(true);
        purchaseOptionsView.setPurchaseOptions(purchaseOptions, new PurchaseOptionClickListener(this));
    }

    /**
     * Null info hides the e-gift layout. Otherwise the layout is bound with this dialog as its
     * checked-change listener, and its info link goes through the presenter's scheme redirect. Its
     * tooltip shows when the Builder asked for it or the info comes from the gift store. A pending
     * check from the Builder is applied once, then cleared so later rebinds keep the user's
     * choice.
     */
    @Override
    public void showGiftInfo(@Nullable EGiftInfoVO eGiftInfoVO) {
        if (eGiftInfoVO != null) {
            deliveryLayout.setLoyaltyDividerVisible(true);
            handleBarEGiftLayout.setVisibility(View.VISIBLE);
            handleBarEGiftLayout.setDividerVisible(false);
            handleBarEGiftLayout.bind(eGiftInfoVO, this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter().redirectByScheme(eGiftInfoVO.getInfoUrl());
                }
            });
            if (showEGiftTooltip || eGiftInfoVO.getFromGiftStore()) {
                handleBarEGiftLayout.showToolTip(eGiftInfoVO.getTooltip());
            }
            if (eGiftCheckedPending) {
                handleBarEGiftLayout.setChecked(true);
                eGiftCheckedPending = false;
            }
            // Inside this sheet the e-gift row is fixed at 32 dp tall with 4 dp bottom padding;
            // its layout params must be MarginLayoutParams.
            ViewGroup eGiftLayout = handleBarEGiftLayout.findViewById(R.id.e_gift_container);
            if (eGiftLayout != null) {
                eGiftLayout.setPadding(eGiftLayout.getPaddingLeft(), eGiftLayout.getPaddingTop(),
                        eGiftLayout.getPaddingRight(), Dp.dpToPx(4, getContext()));
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) eGiftLayout.getLayoutParams();
                marginLayoutParams.height = Dp.dpToPx(32, getContext());
                eGiftLayout.setLayoutParams(marginLayoutParams);
            }
        } else {
            handleBarEGiftLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Puts the price area into its loading state and disables cart and checkout;
     * updateVendorItemSelection enables them again for a valid, in-stock item.
     */
    @Override
    public void showVendorItemName(@NonNull SdpVendorItemVO vendorItem) {
        priceLayout.setLoadingLayout(vendorItem);
        setViewsEnabled(false, addCartBtn, checkOutBtn);
    }

    /**
     * Resets the price range to the plain add-to-cart text before the subscription view shows the
     * item, with the presenter's showExtraItem as its callback.
     */
    @Override
    public void showVendorItemBadge(@NonNull SdpVendorItemVO vendorItem) {
        if (subscriptionOptionView != null) {
            showPriceRange(null, null);
            subscriptionOptionView.show(vendorItem, presenter()::showExtraItem);
        }
    }

    /**
     * Binds the delivery layout with a fixed type of 1 instead of the current optionType.
     */
    @Override
    public void showVendorItemSale(@NonNull SdpVendorItemVO vendorItem) {
        deliveryLayout.bindVendorItem(vendorItem, this, 1);
    }

    @Override
    public void showVendorItemCoupon(@NonNull SdpVendorItemVO vendorItem) {
        deliveryLayout.setAllWowBenefits(vendorItem);
    }

    @Override
    public void showVendorItemDetail(@NonNull SdpVendorItemVO selectedVendorItem) {
        deliveryLayout.updateQuantity(selectedVendorItem);
    }

    @Override
    public void showFinalPrice(@NonNull SdpVendorItemVO selectedVendorItem) {
        deliveryLayout.setNudge(selectedVendorItem);
    }

    @Override
    public void showEmptyState() {
        optionViewAnimator.setVisibility(View.GONE);
    }

    @NonNull
    @Override
    public HandlerBarPresenter createPresenter(int presenterType) {
        final HandlerBarPresenter presenter = new HandlerBarPresenter(presenterType, ModuleManager.get(CommonModule.DEVICE_USER));
        presenter.setSourceType(presenterMode);
        return presenter;
    }

    @Override
    public void showPriceExpression(@Nullable PriceExpressionDTO priceExpressionDTO) {
        if (subscriptionOptionView != null) {
            subscriptionOptionView.setPrice(priceExpressionDTO);
        }
    }

    @Override
    public void showThumbnail(@NonNull SdpResourceVO thumbnailResource, boolean isVendorItemImageChanged, boolean isUgcVisible) {
        priceLayout.setDeliveryImage(isVendorItemImageChanged, thumbnailResource, isUgcVisible);
    }

    /**
     * The changed attribute's isFirst flag picks which list to update. Each list receives two
     * checks: one decides whether an option can be selected, the other whether a vendor item
     * matches the changed attribute.
     */
    @Override
    public void showAttributeOptions(@NonNull SdpAttributeDetailVO changedAttribute,
                                     @NonNull Map<String, SdpVendorItemVO> optionList) {
        if (changedAttribute.isFirst()) {
            if (firstOptionList != null) {
                firstOptionList.updateVendorItems(optionList, this::isPrimaryOptionSelectable, (attr) ->
                        isPrimaryOptionMatch(changedAttribute, attr));
            }
        } else {
            if (secondOptionList != null) {
                secondOptionList.updateVendorItems(optionList, this::isSecondaryOptionSelectable, (attr) ->
                        isSecondaryOptionMatch(changedAttribute, attr));
            }
        }
    }

    /**
     * Selectable means the presenter does not report the attribute as visible; the two match
     * helpers below pass straight through to isVendorItemVisible.
     */
    private boolean isPrimaryOptionSelectable(SdpAttributeDetailVO attributeVO) {
        return !presenter().isAttributeVisible(attributeVO);
    }

    private boolean isSecondaryOptionSelectable(SdpAttributeDetailVO attributeVO) {
        return !presenter().isAttributeVisible(attributeVO);
    }

    private boolean isPrimaryOptionMatch(SdpAttributeDetailVO changedAttribute, SdpAttributeDetailVO attr) {
        return presenter().isVendorItemVisible(changedAttribute, attr);
    }

    private boolean isSecondaryOptionMatch(SdpAttributeDetailVO changedAttribute, SdpAttributeDetailVO attr) {
        return presenter().isVendorItemVisible(changedAttribute, attr);
    }

    /**
     * Rebuilds both option lists from scratch: the container is emptied, the animator switches to
     * child 1, and the list for the selected attribute is built before the other one. Both lists
     * report selection, size-chart and recommendation clicks back to this dialog. Margins are
     * applied after both are added. When both attributes are flagged to hide, the whole option
     * area is hidden and no height recomputation is posted.
     */
    @Override
    public void showAttributeSelection(@NonNull SdpAttributeVO selectedAttribute,
                                       @NonNull SdpAttributeVO nonSelectedOption,
                                       @Nullable SdpSizeChartVO sizeChartInfo) {
        optionContainer.removeAllViews();
        optionViewAnimator.setDisplayedChild(1);

        secondOptionList = new OptionItemListView(getContext(), optionContainer);
        secondOptionList.bindAttribute(selectedAttribute, sizeChartInfo);
        secondOptionList.setOptionSelectedListener(this);
        secondOptionList.setSizeChartClickListener(this);
        secondOptionList.setAttributeRecommendationClickListener(this);

        firstOptionList = new OptionItemListView(getContext(), optionContainer);
        firstOptionList.bindAttribute(nonSelectedOption, sizeChartInfo);
        firstOptionList.setOptionSelectedListener(this);
        firstOptionList.setSizeChartClickListener(this);
        firstOptionList.setAttributeRecommendationClickListener(this);
        applyOptionListMargin();
        if (selectedAttribute.isNeedHide() && nonSelectedOption.isNeedHide()) {
            optionViewAnimator.setVisibility(View.GONE);
        } else {
            optionViewAnimator.post(this::adjustScrollHeight);
        }
    }

    /**
     * Forwards the selection with the current optionType so the presenter knows which mode the
     * change came from.
     */
    @Override
    public void onAttributeSelected(@NonNull SdpAttributeDetailVO selectedAttributes) {
        presenter().onAttributeSelected(selectedAttributes, optionType);
    }

    @Override
    public void showDeliveryText(@NonNull String deliveryCategory) {
        priceLayout.setHintText(deliveryCategory);
    }

    /**
     * Marks a refresh as pending in the presenter right after the sheet is shown.
     */
    @Override
    public void show() {
        super.show();
        presenter().markRefreshPending();
    }

    /**
     * Ignores a call with the current type. Otherwise it stores the type, flags the layout for the
     * next onStart, and makes the presenter refresh the handlebar and reload additional info for
     * the new mode.
     */
    void setOptionType(int newOptionType) {
        if (optionType == newOptionType) {return;}
        optionType = newOptionType;
        selectionChanged = true;
        presenter.setOptionType(optionType);
        presenter.refreshHandleBar(true, false);
        presenter.loadAdditionalInfo();
    }

    private void setPresenterMode(int presenterMode) {
        this.presenterMode = presenterMode;
    }

    private void setEGiftCheckedPending(boolean eGiftCheckedPending) {
        this.eGiftCheckedPending = eGiftCheckedPending;
    }

    private void setShowEGiftTooltip(boolean showEGiftTooltip) {
        this.showEGiftTooltip = showEGiftTooltip;
    }

    /**
     * Does nothing before the subscription view exists. If the presenter accepts the stored option
     * key the sheet closes at once; otherwise closing waits for the subscription view's add-cart
     * action, which runs dismissAndReset.
     */
    public void setupSubscription() {
        if (subscriptionOptionView != null) {
            if (presenter().onLoyaltyClicked(selectedOptionKey)) {
                dismiss();
            } else {
                subscriptionOptionView.setAddCartListener(this::dismissAndReset);
            }
        }
    }

    /**
     * A null bitmap leaves the current icon. Otherwise the bitmap becomes a drawable sized by the
     * resource's getWeight and getHeight values and is set as the toggle title's start icon.
     */
    private void applyTitleIcon(SdpResourceVO titleFlag, @Nullable Bitmap bitmap) {
        if (bitmap != null) {
            final Drawable rocketIcon = new BitmapDrawable(getContext().getResources(), bitmap);
            rocketIcon.setBounds(0, 0, titleFlag.getWeight(), titleFlag.getHeight());
            rocketDeliveryToggle.setTitleStartIcon(rocketIcon);
        }
    }

    /**
     * A non-empty label is opened as the size chart URL, but only when there is a host activity to
     * start from.
     */
    @Override
    public void showOptionLabel(@NonNull String label) {
        if (!StringUtil.isEmpty(label) && hostActivity != null) {
            openSizeChart(label);
        }
    }

    /**
     * Passes the request context straight to the presenter for its later requests.
     */
    @Override
    public void updateRequestContext(@Nullable RequestContextVO requestContext) {
        presenter().setRequestContext(requestContext);
    }

    @Override
    public void showNoticeMessage(@Nullable MessageBoxVO messageBoxVO) {
        MessageBoxUtil.bind(quantityLimitMessageBox, messageBoxVO);
    }

    /**
     * Entry point for purchase option selection; it delegates to applyPurchaseOptionType, which
     * adds the current optionType.
     */
    public Unit onPurchaseOptionSelected(SdpPurchaseOptionType type) {
        applyPurchaseOptionType(type);
        return null;
    }

    /**
     * Looks only at the first quantity base and that base's first handlebar entry. It returns true
     * when that entry's purchase-limit notice has non-empty text; a null or empty value at any
     * step gives false. updateVendorItemOptions uses this to skip the per-person toast.
     */
    private boolean hasPurchaseQuantityLimit(@NonNull SdpVendorItemVO vendorItem) {
        List<SdpQuantityBaseVO> list = vendorItem.getQuantityBase();
        if (CollectionUtil.isEmpty(list)) {
            return false;
        }
        // SdpQuantityBaseVO.getHandleBarList().getPurchaseQuantityLimitNotice 존재여부만 확인 한다.
        final SdpQuantityBaseVO sdpQuantityBaseVO = list.get(0);
        if (sdpQuantityBaseVO == null || CollectionUtil.isEmpty(sdpQuantityBaseVO.getHandleBarList())) {
            return false;
        }

        SdpHandlebarDeliveryVO sdpHandlebarDeliveryVO = sdpQuantityBaseVO.getHandleBarList().get(0);
        if (sdpHandlebarDeliveryVO == null) {
            return false;
        }

        MessageBoxVO purchaseQuantityLimitNotice = sdpHandlebarDeliveryVO.getPurchaseQuantityLimitNotice();

        if (purchaseQuantityLimitNotice == null || !CollectionUtil.isNotEmpty(purchaseQuantityLimitNotice.getText())) {
            return false;
        }
        return true;
    }

    /**
     * Collects the e-gift and presenter-mode settings; the dialog itself can only be created
     * through build, since the constructor is private.
     */
    public static class Builder extends BaseBottomSheetDialog.Builder {
        private boolean showEGiftTooltip;
        private boolean eGiftChecked;
        private int presenterMode;
        @NonNull
        private final Activity activity;

        private Builder(@NonNull Activity activity) {
            super(activity);
            this.activity = activity;
        }

        @NonNull
        public static SDPHandlerBarV2.Builder with(@NonNull Activity activity) {
            return new SDPHandlerBarV2.Builder(activity);
        }

        /**
         * Mode 0 selects the option-picker theme, and any other mode passes 0. The activity's hash
         * code is used as the bind id. The flags are copied onto the dialog after it is
         * constructed and after the base settings are applied, so they are in place before it is
         * shown.
         */
        @Override
        @NonNull
        public SDPHandlerBarV2 build() {
            int themeResId = presenterMode == 0 ? com.telvilia.mobile.domain.sdp.common.R.style.SdpOptionPickerTheme : 0;
            SDPHandlerBarV2 dialog = new SDPHandlerBarV2(activity, themeResId, activity.hashCode());
            applyTo(dialog);
            dialog.setPresenterMode(presenterMode);
            dialog.setShowEGiftTooltip(showEGiftTooltip);
            dialog.setEGiftCheckedPending(eGiftChecked);
            return dialog;
        }

        /**
         * Only ever turns the pending e-gift check on; a builder cannot turn it off again.
         */
        @NonNull
        SDPHandlerBarV2.Builder checkEGift() {
            eGiftChecked = true;
            return this;
        }

        @NonNull
        SDPHandlerBarV2.Builder showEGiftTooltip(boolean showEGiftTooltip) {
            this.showEGiftTooltip = showEGiftTooltip;
            return this;
        }

        @NonNull
        SDPHandlerBarV2.Builder presenterMode(int presenterMode) {
            this.presenterMode = presenterMode;
            return this;
        }
    }
}
