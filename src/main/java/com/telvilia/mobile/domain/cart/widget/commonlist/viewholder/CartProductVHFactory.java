/*
 * Builds and binds the cart row for a single product. The factory inflates cart_product_item and
 * wraps it in VH. VH binds one ProductSection item on each bindSectionContent call by running a
 * fixed sequence of binders, and each binder sets the visibility of its own views because holders
 * are recycled. onBindSource supplies the CartListAdapterDataSource and the optional
 * CartActionListener; until it runs, the default CartPaginationModel field is used. Click handlers
 * are registered only when the cart item id differs from lastCartItemId. Quantity is picked from a
 * dropdown up to 9 or typed into an input beyond that, and each confirmed change is reported
 * through onCouponApply.
 */
package com.telvilia.mobile.domain.cart.widget.commonlist.viewholder;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.content.ContextCompat;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.commonui.widget.review.RatingStarView;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.design.button.DropdownButtonAdapter;
import com.telvilia.mobile.domain.cart.CartSharedPref;
import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.domain.cart.common.CartABTest;
import com.telvilia.mobile.domain.cart.dto.CartCashBackVO;
import com.telvilia.mobile.domain.cart.dto.CartPddItem;
import com.telvilia.mobile.domain.cart.dto.CartProductItem;
import com.telvilia.mobile.domain.cart.dto.CutoffTimer;
import com.telvilia.mobile.domain.cart.dto.ProductSection;
import com.telvilia.mobile.domain.cart.model.CartListAdapterDataSource;
import com.telvilia.mobile.domain.cart.model.CartPaginationModel;
import com.telvilia.mobile.domain.cart.util.CartTtiUtil;
import com.telvilia.mobile.domain.cart.util.CartUtil;
import com.telvilia.mobile.domain.cart.view.CartAdditionalBadgeContainer;
import com.telvilia.mobile.domain.cart.view.CartBundleItemListView;
import com.telvilia.mobile.domain.cart.view.FlexibleAppliedCouponView;
import com.telvilia.mobile.domain.cart.view.MultiTypeExpressionView;
import com.telvilia.mobile.domain.cart.vo.CartAdditionalBadgeItem;
import com.telvilia.mobile.domain.cart.vo.CartCouponPopupVO;
import com.telvilia.mobile.domain.cart.widget.CartActionListener;
import com.telvilia.mobile.domain.cart.widget.commonlist.CartSectionViewHolder;
import com.telvilia.mobile.domain.cart.widget.dropdownbutton.CartDropdownButton;
import com.telvilia.mobile.domain.sdp.common.widget.BundleOptionListView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ColorUtilKt;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardManager;
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.rds.parts.TextButton;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Produces VH holders for product rows; all data binding happens inside VH.
 */
public class CartProductVHFactory implements CommonViewHolderFactory<ProductSection> {
    @NonNull
    @Override
    public CartSectionViewHolder<ProductSection> createViewHolder(@NonNull ViewGroup viewGroup) {
        // attachToRoot is false, so the parent supplies only layout params; the returned view is
        // not yet added to the parent.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cart_product_item, viewGroup, false);
        return new VH(view);
    }

    /**
     * Caches round-corner background drawables by their background color.
     */
    public static class ShapeDrawableHolder {
        /**
         * Keyed by the background color string alone, so one entry serves every later call with
         * the same color, whatever default is passed then.
         */
        private Map<String, Drawable> drawableCache = new HashMap<>();

        /**
         * Returns the cached drawable when backgroundColor was seen before; otherwise creates,
         * tints and stores one. defaulColor only matters on the first call for a given key, when
         * ColorUtilKt.parseColor falls back to it.
         */
        public Drawable getCachedBackgroundDrawable(Context context, String backgroundColor, String defaulColor) {
            if (drawableCache.containsKey(backgroundColor)) {
                return drawableCache.get(backgroundColor);
            }

            // mutate() gives this drawable its own state, so setColor below does not change other
            // drawables loaded from the same resource.
            GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(context, com.telvilia.mobile.commonui.R.drawable.common_bg_rect_green_round_corner).mutate();
            drawable.setColor(ColorUtilKt.parseColor(backgroundColor, defaulColor));
            drawableCache.put(backgroundColor, drawable);
            return drawable;
        }
    }

    /**
     * Holder for one product row; it keeps references to every child view and rebinds them all on
     * each bind.
     */
    public static final class VH extends CartSectionViewHolder<ProductSection> {

        @NonNull
        private TextView titleText;
        @NonNull
        private TextView pddText;
        @NonNull
        private TextView pddCutoffText;
        @NonNull
        private TextView pddCountdownText;
        @NonNull
        private TextView pddTimeoutText;
        @NonNull
        private TextView holidayMessageText;
        @NonNull
        private TextView oosMessageText;
        @NonNull
        private TextView optionNameText;
        @NonNull
        private TextView expiryText;
        @NonNull
        private TextView originalPriceText;
        @NonNull
        private TextView priceText;
        @NonNull
        private TextView unitPriceText;
        @NonNull
        private TextView cashPromotionText;
        @NonNull
        private TextView quantityText;
        @NonNull
        private TextView maxQuantityWarningText;
        @NonNull
        private TextView ratingCountText;
        @NonNull
        private TextView pddCutoffDupText;
        @NonNull
        private TextView pddCountdownDupText;
        @NonNull
        private TextView tradeInText;

        @NonNull
        private ViewGroup pddArea;
        @NonNull
        private ViewGroup pddCutoffArea;
        @NonNull
        private ViewGroup counterContainer;
        @NonNull
        private ViewGroup reviewLayout;
        @NonNull
        private ViewGroup pddCutoffAreaDup;
        @NonNull
        private ViewGroup errorMsgArea;
        @NonNull
        private ViewGroup warningMsgArea;
        @NonNull
        private ViewGroup badgeTextsArea;

        @NonNull
        private CartAdditionalBadgeContainer additionalBadgeContainer;

        @NonNull
        private ImageView productImage;
        @NonNull
        private ImageView pddCutoffClock;
        @NonNull
        private ImageView deliveryBadge;
        @NonNull
        private ImageView wowOriginalPriceBadge;
        @NonNull
        private RatingStarView ratingStarView;
        @NonNull
        private ImageView pddCutoffClockDup;

        @NonNull
        private BundleOptionListView bundleOptionListView;
        @NonNull
        private View itemInfoContainer;
        /**
         * Pixel height of the product image, used in bindBundleOptions as the minimum height of
         * the info container.
         */
        private int imageSize;
        /**
         * These two are not annotated like the other views, and bindBundleItems checks both for
         * null before using them.
         */
        private CartBundleItemListView bundleItemListView;
        private Barrier bundleItemBarrier;

        @NonNull
        private CheckBox selectCheckBox;
        @NonNull
        private TextView pddRefreshButton;
        @NonNull
        private TextView substituteLinkText;
        @NonNull
        private TextView deleteButton;
        @NonNull
        private TextView reAuth19Button;
        @NonNull
        private TextView restockButton;

        @NonNull
        private CartDropdownButton quantityDropdown;
        @NonNull
        private EditText quantityInput;
        @NonNull
        private TextView quantityConfirm;
        @NonNull
        private TextView addToWishText;
        @NonNull
        private final View appliedCouponLayout;
        @NonNull
        private final ImageView appliedCouponStartIcon;
        @NonNull
        private final TextView appliedCouponText;
        @NonNull
        private final Button appliedCouponEndIcon;

        @NonNull
        private final FlexibleAppliedCouponView flexibleCouponView;

        @NonNull
        private final TextButton couponVfpInfoButton;

        @NonNull
        private final TextView wardrobePaymentText;
        @NonNull
        private MultiTypeExpressionView benefitExpressionView;


        /**
         * Set by onBindSource and possibly null, so every callback below checks it before calling.
         */
        @Nullable
        private CartActionListener actionListener;

        /**
         * Replaced by onBindSource; the initial instance keeps the field non-null for binds that
         * happen before that.
         */
        @NonNull
        private CartListAdapterDataSource dataSource = new CartPaginationModel();

        /**
         * One cache per holder, so cutoff backgrounds of the same color are reused across rebinds
         * of this row.
         */
        private ShapeDrawableHolder drawableHolder = new ShapeDrawableHolder();

        /**
         * Written by setPendingVendorItemId and cleared to 0 by changeQuantity.
         */
        private long pendingVendorItemId;
        /**
         * Cart item id whose click handlers are currently registered; bindCartItemState
         * re-registers them only when the bound item's id differs.
         */
        private long lastCartItemId;

        private VH(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.cart_item_title);
            pddText = itemView.findViewById(R.id.cart_item_pdd);
            pddCutoffText = itemView.findViewById(R.id.cart_item_pdd_cutoff);
            pddCountdownText = itemView.findViewById(R.id.cart_item_pdd_countdown);
            pddTimeoutText = itemView.findViewById(R.id.cart_item_pdd_timeout);
            holidayMessageText = itemView.findViewById(R.id.cart_item_holiday_msg);
            oosMessageText = itemView.findViewById(R.id.cart_item_oos_msg);
            optionNameText = itemView.findViewById(R.id.cart_item_option_name);
            expiryText = itemView.findViewById(R.id.cart_item_expiry_text);
            originalPriceText = itemView.findViewById(R.id.cart_item_original_price);
            priceText = itemView.findViewById(R.id.cart_item_price);
            unitPriceText = itemView.findViewById(R.id.cart_item_unit_price);
            cashPromotionText = itemView.findViewById(R.id.cart_item_cash_promotion);
            quantityText = itemView.findViewById(R.id.cart_item_quantity_text);
            maxQuantityWarningText = itemView.findViewById(R.id.cart_item_max_quantity_warning);
            ratingCountText = itemView.findViewById(R.id.rating_count);
            pddCutoffDupText = itemView.findViewById(R.id.cart_item_pdd_cutoff_dup);
            pddCountdownDupText = itemView.findViewById(R.id.cart_item_pdd_countdown_dup);
            tradeInText = itemView.findViewById(R.id.cart_item_trade_in);

            pddArea = itemView.findViewById(R.id.cart_item_pdd_area);
            pddCutoffArea = itemView.findViewById(R.id.cart_item_pdd_cutoff_area);
            counterContainer = itemView.findViewById(R.id.cart_item_counter_container);
            reviewLayout = itemView.findViewById(R.id.review_layout);
            pddCutoffAreaDup = itemView.findViewById(R.id.cart_item_pdd_cutoff_area_dup);
            errorMsgArea = itemView.findViewById(R.id.cart_item_error_msg);
            warningMsgArea = itemView.findViewById(R.id.cart_item_warning_msg);
            badgeTextsArea = itemView.findViewById(R.id.cart_item_badge_texts);

            additionalBadgeContainer = itemView.findViewById(R.id.cart_additional_badge_container);

            productImage = itemView.findViewById(R.id.cart_item_image);
            pddCutoffClock = itemView.findViewById(R.id.cart_item_pdd_cutoff_clock);
            deliveryBadge = itemView.findViewById(R.id.cart_item_delivery_badge);
            wowOriginalPriceBadge = itemView.findViewById(R.id.cart_item_wow_original_price_badge);
            ratingStarView = itemView.findViewById(R.id.rating_star_view);
            pddCutoffClockDup = itemView.findViewById(R.id.cart_item_pdd_cutoff_clock_dup);

            bundleOptionListView = itemView.findViewById(R.id.cart_bundle_option_list);
            itemInfoContainer = itemView.findViewById(R.id.cart_item_info_container);
            // getDimension returns pixels as a float, and the cast truncates it.
            imageSize = (int) itemView.getResources().getDimension(R.dimen.cart_item_image_size);
            bundleItemListView = itemView.findViewById(R.id.cart_bundle_item_list);
            bundleItemBarrier = itemView.findViewById(R.id.cart_bundle_item_barrier);

            selectCheckBox = itemView.findViewById(R.id.cart_item_select);
            pddRefreshButton = itemView.findViewById(R.id.cart_item_pdd_refresh);
            substituteLinkText = itemView.findViewById(R.id.cart_item_substitute_link);
            deleteButton = itemView.findViewById(R.id.cart_item_delete_btn);
            reAuth19Button = itemView.findViewById(R.id.cart_item_re_auth_19_btn);
            restockButton = itemView.findViewById(R.id.cart_item_restock_btn);

            quantityDropdown = itemView.findViewById(R.id.cart_item_quantity_dropdown);
            quantityInput = itemView.findViewById(R.id.cart_item_quantity_input);
            quantityConfirm = itemView.findViewById(R.id.cart_item_quantity_confirm);
            addToWishText = itemView.findViewById(R.id.cart_item_add_to_wish);
            appliedCouponLayout = itemView.findViewById(R.id.applied_coupon_layout);
            appliedCouponStartIcon = itemView.findViewById(R.id.applied_coupon_start_icon);
            appliedCouponText = itemView.findViewById(R.id.applied_coupon_text);
            appliedCouponEndIcon = itemView.findViewById(R.id.applied_coupon_end_icon);
            flexibleCouponView = itemView.findViewById(R.id.flexible_applied_coupon_view);
            couponVfpInfoButton = itemView.findViewById(R.id.cart_coupon_vfp_info);

            wardrobePaymentText = itemView.findViewById(R.id.cart_item_wardrobe_payment);
            benefitExpressionView = itemView.findViewById(R.id.wow_benefit_area);
        }

        @Override
        protected void bindSectionContent(@NonNull ProductSection section, int sectionIndex, int sectionItemIndex) {
            // A null item hides the whole row, and no other binder runs for it.
            CartProductItem productItem = section.getProductItem(sectionItemIndex);
            if (!setItemVisible(productItem)) {
                return;
            }

            // An item counts as disabled when it is not enabled, is shown as adult content, or is
            // out of stock. bindSelectState and bindCartItemState additionally check
            // isHasAdultBundleItem, which this flag does not cover.
            boolean disabled = !productItem.isEnabled() || productItem.isAdultDisplayType() || productItem.isOos();

            // The pdd item is dereferenced without a null check in bindPrices, bindMessages,
            // bindDeliveryBadge and bindPddMessage, so findPddItem must return an item for every
            // bound product.
            CartPddItem pddItem = dataSource.findPddItem(productItem.vendorItemId, productItem.bundleId);
            CartCashBackVO cashBackVO = productItem.getCashBackInfo();

            bindSelectState(productItem);
            bindPrices(productItem, pddItem, disabled);
            bindRating(productItem);
            bindSubstituteText(productItem);
            bindTotalOriginalPriceBadge(productItem);
            bindMessages(productItem, pddItem);
            // bindImage runs before bindBundleItems, so the compact 63 size it may write into the
            // image is the width bindBundleItems uses for its indent.
            bindImage(productItem);
            bindDeliveryBadge(productItem, pddItem, disabled);
            bindOosBadge(productItem);
            bindPddMessage(productItem, pddItem, disabled);
            bindCoupon(productItem);
            // bindAdditionalBadges sets the badge top margin to 6dp; bindBenefitArea runs later
            // and may raise it to 10dp.
            bindAdditionalBadges(productItem.vendorItemId, productItem.bundleId, dataSource, cashBackVO, disabled);
            bindCouponVfpInfo(productItem);
            bindBundleOptions(productItem, disabled);
            bindBundleItems(productItem);
            bindCartItemState(productItem, sectionIndex, sectionItemIndex);
            logUnitPriceExposure(productItem);
            bindAddToWish(productItem);
            bindWardrobeText(productItem);
            bindBenefitArea(productItem);
        }

        /**
         * Disables and unchecks the box for adult, out-of-stock, disabled or adult-bundle items;
         * otherwise the checked state comes from the data source.
         */
        private void bindSelectState(@NonNull final CartProductItem productItem) {
            if (productItem.isHasAdultBundleItem() || productItem.isAdultDisplayType() || productItem.isOos() || !productItem.isEnabled()) {
                selectCheckBox.setEnabled(false);
                selectCheckBox.setChecked(false);
            } else {
                selectCheckBox.setEnabled(true);
                // The checked state is read from dataSource.isPddItem for this cart item id on
                // every bind, so a recycled holder never keeps a previous row's state.
                selectCheckBox.setChecked(dataSource.isPddItem(productItem.cartItemId));
            }
        }

        /**
         * Binds the title, holiday message, option name, expiry and all price lines. Prices are
         * dimmed through the disabled flag.
         */
        private void bindPrices(@NonNull CartProductItem productItem, CartPddItem pddItem, boolean disabled) {
            CartUtil.bindTextAttributes(titleText, productItem.getName(), false, productItem.isAdultDisplayType());
            CartUtil.bindText(holidayMessageText, pddItem.getHolidayMessage());
            CartUtil.bindOptionName(optionNameText, productItem.getOptionName(), productItem.isAdultDisplayType(), productItem.isOos());
            CartUtil.bindExpiryDate(expiryText, productItem.getExpiryDate(), productItem.isAdultDisplayType());

            // In edit mode the data source may hold an updated copy of the item, found by vendor
            // item id and bundle id. Its original price and price win when it exists; otherwise
            // the bound item's values are used.
            if (dataSource.isEditMode()) {
                CartProductItem newProductItem = dataSource.findProductItem(productItem.vendorItemId, productItem.bundleId);
                boolean changedItem = newProductItem != null;
                List<TextAttributeVO> originalPrice = changedItem ? newProductItem.getOriginalPriceText() : productItem.getOriginalPriceText();
                List<TextAttributeVO> price = changedItem ? newProductItem.getPrice() : productItem.getPrice();
                // The A/B flag picks the binder for the original price; the image-capable variant
                // is used only when the flag is on. The price line always uses the plain binder.
                if (CartABTest.isCartMultipleImageInSpannableStringEnabled()) {
                    CartUtil.bindTextAttributesWithImages(originalPriceText, originalPrice, false, disabled, false, false);
                } else {
                    CartUtil.bindTextAttributes(originalPriceText, originalPrice, false, disabled);
                }
                CartUtil.bindTextAttributes(priceText, price, false, disabled);
            } else {
                if (CartABTest.isCartMultipleImageInSpannableStringEnabled()) {
                    CartUtil.bindTextAttributesWithImages(originalPriceText, productItem.getOriginalPriceText(), false, disabled, false, false);
                } else {
                    CartUtil.bindTextAttributes(originalPriceText, productItem.getOriginalPriceText(), false, disabled);
                }
                CartUtil.bindTextAttributes(priceText, productItem.getPrice(), false, disabled);
            }

            CartUtil.bindTextAttributes(unitPriceText, productItem.getUnitPriceText(), false, disabled);
            CartUtil.bindTextAttributes(cashPromotionText, productItem.getCashReward(), false, disabled);
            CartUtil.bindTextAttributes(tradeInText, productItem.getTradeInInfo(), false, disabled);

        }

        /**
         * Does nothing when the item has no image, so the previous image stays in productImage
         * until bindDeliveryBadge loads the item's image again.
         */
        private void bindImage(@NonNull final CartProductItem productItem) {
            if (productItem.image != null) {
                if (CartUtil.useCompactImage()) {
                    // This writes into the item's own ImageVO, so later readers, such as
                    // bindBundleItems, see 63 instead of the server size.
                    productItem.image.setWidth(63);
                    productItem.image.setHeight(63);
                }
                CartTtiUtil.loadImage(productImage, productItem.image.getUrl());
            }
        }

        /**
         * Returns false for a null item after hiding the row, and true after making it visible
         * again.
         */
        private boolean setItemVisible(@Nullable CartProductItem productItem) {
            if (productItem == null) {
                itemView.setVisibility(View.GONE);
                return false;
            }

            itemView.setVisibility(View.VISIBLE);
            return true;
        }

        /**
         * The out-of-stock label is suppressed for adult-display items, even when they are out of
         * stock.
         */
        private void bindOosBadge(@NonNull CartProductItem productItem) {
            if (productItem.isOos() && !productItem.isAdultDisplayType()) {
                oosMessageText.setVisibility(View.VISIBLE);
            } else {
                oosMessageText.setVisibility(View.GONE);
            }
        }

        private void bindTotalOriginalPriceBadge(@NonNull CartProductItem productItem) {
            CartUtil.bindBadgeImage(wowOriginalPriceBadge, productItem.getTotalOriginalPriceBadge());
        }

        /**
         * The tag type decides between two layouts: the plain cutoff area or the duplicate cutoff
         * area with a colored background.
         */
        private void bindPddMessage(@NonNull CartProductItem productItem, @NonNull CartPddItem pddItem, boolean disabled) {
            if (pddItem.isTagTypeCutoffMessage()) {
                bindCutoffMessage(productItem, pddItem, disabled);
            } else {
                bindDeliveryMessage(productItem, pddItem, disabled);
            }
        }

        /**
         * Delivery layout: shows the delivery message with the cutoff text and countdown in
         * pddCutoffArea, or a struck-through message with a refresh button once the countdown has
         * timed out.
         */
        private void bindDeliveryMessage(@NonNull CartProductItem productItem, @NonNull CartPddItem pddItem, boolean disabled) {
            // A disabled item or an empty delivery message hides every delivery view, including
            // the timeout text, and stops here.
            if (disabled || CollectionUtil.isEmpty(pddItem.getDeliveryMessage())) {
                pddArea.setVisibility(View.GONE);
                pddCutoffArea.setVisibility(View.GONE);
                pddCutoffAreaDup.setVisibility(View.GONE);
                pddTimeoutText.setVisibility(View.GONE);
                return;
            }

            pddArea.setVisibility(View.VISIBLE);

            CartUtil.bindMessageText(pddText, pddItem.getDeliveryMessage());
            CartUtil.bindMessageText(pddCutoffText, pddItem.getCutoffMessage());

            // After a timeout, both cutoff areas are hidden, and the limit message and refresh
            // button take their place.
            if (pddItem.isCountdownTimeout()) {
                pddCutoffArea.setVisibility(View.GONE);
                pddCutoffAreaDup.setVisibility(View.GONE);
                CartUtil.bindMessageText(pddTimeoutText, pddItem.getLimitMessage());
                // Strike-through is added with OR here and removed with AND NOT below, because a
                // recycled view may still carry the flag from another row.
                pddText.setPaintFlags(pddText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                pddRefreshButton.setVisibility(View.VISIBLE);
                if (actionListener != null) {
                    // Fires on every bind while the item is timed out, passing the item's vendor
                    // item id and quantity.
                    actionListener.onProductSelect(productItem.vendorItemId, productItem.quantity);
                }
            } else {
                pddCutoffArea.setVisibility(View.VISIBLE);
                pddCutoffAreaDup.setVisibility(View.GONE);
                pddText.setPaintFlags(pddText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                CartUtil.bindText(pddCountdownText, pddItem.getDisplayCountdownTime());
                // Past the threshold, the countdown turns red and uses the threshold clock image;
                // otherwise it uses black text and the normal clock. Both clocks load at 11 by 11.
                if (pddItem.isCountdownThresholdColor()) {
                    pddCountdownText.setTextColor(ContextCompat.getColor(pddCountdownText.getContext(), com.telvilia.mobile.design.R.color.primary_red_01));
                    CartUtil.loadImage(pddCutoffClock, pddItem.getCutoffThresholdImage(), 11, 11, null);
                } else {
                    pddCountdownText.setTextColor(ContextCompat.getColor(pddCountdownText.getContext(), com.telvilia.mobile.design.R.color.primary_black_text_01));
                    CartUtil.loadImage(pddCutoffClock, pddItem.getCutoffImage(), 11, 11, null);
                }
                pddRefreshButton.setVisibility(View.GONE);
                pddTimeoutText.setVisibility(View.GONE);
            }
        }

        /**
         * Cutoff layout: same timeout handling as bindDeliveryMessage, but the running countdown
         * appears in pddCutoffAreaDup, whose colors may come from a matching CutoffTimer.
         */
        private void bindCutoffMessage(@NonNull CartProductItem productItem, @NonNull CartPddItem pddItem, boolean disabled) {
            // Unlike the delivery path, this early return leaves pddTimeoutText and
            // pddRefreshButton untouched.
            if (disabled || CollectionUtil.isEmpty(pddItem.getDeliveryMessage())) {
                pddArea.setVisibility(View.GONE);
                pddCutoffArea.setVisibility(View.GONE);
                pddCutoffAreaDup.setVisibility(View.GONE);
                return;
            }

            pddArea.setVisibility(View.VISIBLE);

            CartUtil.bindMessageText(pddText, pddItem.getDeliveryMessage());
            // The cutoff message goes to the duplicate text view here, not to pddCutoffText.
            CartUtil.bindMessageText(pddCutoffDupText, pddItem.getCutoffMessage());

            if (pddItem.isCountdownTimeout()) {
                pddCutoffArea.setVisibility(View.GONE);
                pddCutoffAreaDup.setVisibility(View.GONE);
                CartUtil.bindMessageText(pddTimeoutText, pddItem.getLimitMessage());
                pddText.setPaintFlags(pddText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                pddRefreshButton.setVisibility(View.VISIBLE);

                if (actionListener != null) {
                    actionListener.onProductSelect(productItem.vendorItemId, productItem.quantity);
                }
            } else {
                pddCutoffArea.setVisibility(View.GONE);
                pddCutoffAreaDup.setVisibility(View.VISIBLE);
                pddText.setPaintFlags(pddText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                CartUtil.bindText(pddCountdownDupText, pddItem.getDisplayCountdownTime());

                CutoffTimer cutoffTimer = null;
                // Timers are looked up only when the countdown is positive, keyed by the raw
                // countdown time. With a countdown of 0, cutoffTimer stays null and one of the two
                // fallbacks below applies.
                if (pddItem.getCountdownTime() > 0) {
                    cutoffTimer = pddItem.findCutoffTimers(pddItem.getRawCountdownTime());
                }

                if (cutoffTimer != null) {
                    // The timer's background color goes through the holder cache; the default
                    // string applies only if parseColor cannot use the timer's color.
                    Drawable drawableBackground = drawableHolder.getCachedBackgroundDrawable(pddCutoffAreaDup.getContext(), cutoffTimer.getBackgroundColor(), "#00891A");
                    pddCutoffAreaDup.setBackground(drawableBackground);

                    pddCountdownDupText.setTextColor(ColorUtilKt.parseColor(cutoffTimer.getTextColor(), "#ffffff"));
                    // The clock badge is a key into the data source's vendor images, and that
                    // image's own width and height are used.
                    ImageVO clockImage = dataSource.getVendorImage(cutoffTimer.getClockBadge());
                    CartUtil.loadImage(pddCutoffClockDup, clockImage.getUrl(), clockImage.getWidth(), clockImage.getHeight(), null);
                } else if (CollectionUtil.isEmpty(pddItem.getCutoffMessage())) {
                    pddCutoffAreaDup.setVisibility(View.GONE);
                } else {
                    // Without a timer, the resource drawable is used as loaded, with a 12 by 12
                    // clock and white text.
                    GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(pddCutoffAreaDup.getContext(), com.telvilia.mobile.commonui.R.drawable.common_bg_rect_green_round_corner);
                    pddCutoffAreaDup.setBackground(drawable);
                    CartUtil.loadImage(pddCutoffClockDup, pddItem.getCutoffImage(), 12, 12, null);
                    pddCountdownDupText.setTextColor(ContextCompat.getColor(pddCountdownText.getContext(), com.telvilia.mobile.design.R.color.primary_white_01));
                }

                pddRefreshButton.setVisibility(View.GONE);
                pddTimeoutText.setVisibility(View.GONE);
                // Called on every non-timeout bind of this layout, even when pddCutoffAreaDup
                // ended up hidden.
                if (actionListener != null) {
                    actionListener.onCutoffTimerShown();
                }
            }
        }

        /**
         * Fills three message areas: errors with type "error", warnings with "info", and badge
         * texts with no type.
         */
        private void bindMessages(@NonNull CartProductItem productItem, @NonNull CartPddItem pddItem) {
            CartUtil.bindMessageList(errorMsgArea, "error", productItem.getErrorMessageList());
            // The warning area shows the item's warnings merged by the data source with the pdd
            // item's delivery notice.
            CartUtil.bindMessageList(warningMsgArea, "info", dataSource.mergeTextAttributes(productItem.getWarningMessageList(), pddItem.getDeliveryNoticeMessage()));
            CartUtil.bindMessageList(badgeTextsArea, null, productItem.getBadgeTextList());
        }

        /**
         * Rebuilds the extra badge row from scratch in the data source's source-type order.
         * Wardrobe mode binds each entry as a tag; otherwise as a badge that honors disabled.
         */
        private void bindAdditionalBadges(final long vendorId, final String bundleId, @NonNull final CartListAdapterDataSource dataSource, @Nullable final CartCashBackVO cashBackVO, boolean disabled) {
            boolean isWardrobe = dataSource.isWardrobe();
            // The container is cleared first because a recycled holder still holds the previous
            // row's badges.
            additionalBadgeContainer.reset();
            boolean anyBadgeShown = false;

            for (String sourceType : dataSource.getSourceTypes()) {
                // REWARD_CASH is the one type drawn from the item's cash-back info; every other
                // type is looked up per vendor item and bundle.
                if ("REWARD_CASH".equals(sourceType)) {
                    if (cashBackVO != null) {
                        if (isWardrobe) {
                            additionalBadgeContainer.bindTag(CartAdditionalBadgeItem.transformFrom(cashBackVO), dataSource.getVendorImage(sourceType));
                        } else {
                            additionalBadgeContainer.bindBadge(CartAdditionalBadgeItem.transformFrom(cashBackVO), dataSource.getVendorImage(sourceType), disabled);
                        }
                    } else {
                        continue;
                    }
                } else if (sourceType != null) {
                    CartAdditionalBadgeItem couponBadgeItem = dataSource.getAdditionalBadge(vendorId, bundleId, sourceType);
                    if (couponBadgeItem != null) {
                        if (isWardrobe) {
                            additionalBadgeContainer.bindTag(couponBadgeItem, dataSource.getVendorImage(sourceType));
                        } else {
                            additionalBadgeContainer.bindBadge(couponBadgeItem, dataSource.getVendorImage(sourceType), disabled);
                        }
                    } else {
                        continue;
                    }
                } else {
                    // A null source type is skipped, and skipped entries do not count toward
                    // anyBadgeShown.
                    continue;
                }
                // Reached only after a bind call, so the container stays visible only when at
                // least one badge or tag was bound.
                anyBadgeShown = true;
            }

            additionalBadgeContainer.setVisibility(anyBadgeShown ? View.VISIBLE : View.GONE);

            // Runs whether or not any badge was shown, so the 6dp margin is restored even for rows
            // that bindBenefitArea set to 10dp earlier.
            applyBadgeLayout();
        }

        /**
         * Casts to LinearLayout.LayoutParams, so both views must sit directly in a LinearLayout;
         * any other parent would throw ClassCastException.
         */
        private void applyBadgeLayout() {
            LinearLayout.LayoutParams additionalBadgeLayoutParams = (LinearLayout.LayoutParams) additionalBadgeContainer.getLayoutParams();
            // The base top margin is 6dp; adjustBadgeMargin raises it to 10dp when the benefit
            // area is shown.
            additionalBadgeLayoutParams.topMargin = Dp.dpToPx(6, additionalBadgeContainer.getContext());
            additionalBadgeContainer.setLayoutParams(additionalBadgeLayoutParams);

            LinearLayout.LayoutParams couponLayoutParams = (LinearLayout.LayoutParams) appliedCouponLayout.getLayoutParams();
            // Fixes the coupon row height at 20dp, converted to pixels for this context.
            couponLayoutParams.height = Dp.dpToPx(20, appliedCouponLayout.getContext());
            appliedCouponLayout.setLayoutParams(couponLayoutParams);
        }

        /**
         * Shows the "ADDITIONAL_VFP_INFO" badge content as a text button when the data source has
         * one for this item; otherwise hides it.
         */
        private void bindCouponVfpInfo(@NonNull CartProductItem productItem) {
            CartAdditionalBadgeItem vfpInfoItem = dataSource.getAdditionalBadge(productItem.vendorItemId, productItem.bundleId, "ADDITIONAL_VFP_INFO");
            if (vfpInfoItem != null) {
                couponVfpInfoButton.setText(SpannedUtil.toSpanned(vfpInfoItem.getContent()));
                couponVfpInfoButton.setVisibility(View.VISIBLE);
                // The lambda captures this bind's badge and item, so each rebind replaces the
                // click action with fresh values.
                CartUtil.setOnClickAction(couponVfpInfoButton, o -> onCouponLinkClick(vfpInfoItem, productItem, o));
            } else {
                couponVfpInfoButton.setVisibility(View.GONE);
            }
        }

        /**
         * Shows the "COUPON_WITH_INFO" coupon either as the flexible coupon view, when every item
         * is checked, or as a one-line text with an end icon.
         */
        private void bindCoupon(@NonNull final CartProductItem productItem) {
            CartAdditionalBadgeItem badgeItem = null;
            // Outside edit mode in wardrobe mode the coupon comes from the additional badges; in
            // every other combination it comes from getCouponBadge.
            if (!dataSource.isEditMode() && dataSource.isWardrobe()) {
                badgeItem = dataSource.getAdditionalBadge(productItem.vendorItemId, productItem.bundleId, "COUPON_WITH_INFO");
            } else {
                badgeItem = dataSource.getCouponBadge(productItem.vendorItemId, productItem.bundleId, "COUPON_WITH_INFO");
            }
            final CartAdditionalBadgeItem couponBadge = badgeItem;

            if (couponBadge != null) {
                // With every item checked, the flexible view receives the item, the badge and the
                // listener, and the plain coupon text is hidden.
                if (dataSource.isAllChecked()) {
                    flexibleCouponView.bind(productItem, couponBadge, actionListener);
                    flexibleCouponView.setVisibility(View.VISIBLE);
                    appliedCouponText.setVisibility(View.GONE);
                } else {
                    appliedCouponText.setText(SpannedUtil.toSpanned(couponBadge.getContent()));

                    // The end icon calls onProductRemove with this item, then sends the popup's
                    // click log when the badge carries popup info.
                    CartUtil.setOnClickAction(appliedCouponEndIcon, new Consumer<Object>() {
                        @Override
                        public void accept(@Nullable Object o) {
                            if (actionListener != null) {
                                actionListener.onProductRemove(productItem);
                            }
                            final CartCouponPopupVO popupInfo = couponBadge.getCouponPopupInfo();
                            if (popupInfo != null) {
                                ComponentLogFacade.sendClickLog(popupInfo.getLogging());
                            }
                        }
                    });

                    flexibleCouponView.setVisibility(View.GONE);
                    // The plain coupon row is shown only in this branch, after the flexible view
                    // is hidden.
                    appliedCouponLayout.setVisibility(View.VISIBLE);
                }
            } else {
                // Without a coupon badge, both coupon presentations are hidden.
                flexibleCouponView.setVisibility(View.GONE);
                appliedCouponLayout.setVisibility(View.GONE);
            }
        }

        /**
         * Sets button and counter visibility, registers the click handlers when needed, and sends
         * the item's exposure log.
         */
        private void bindCartItemState(@NonNull final CartProductItem productItem, final int sectionIndex, final int itemIndex) {
            reAuth19Button.setVisibility(productItem.isHasAdultBundleItem() || productItem.isAdultDisplayType() ? View.VISIBLE : View.GONE);
            restockButton.setVisibility(productItem.isRestock() ? View.VISIBLE : View.GONE);
            // Restock stays visible for restock items, but is clickable only while the data source
            // reports the vendor item as checked.
            restockButton.setEnabled(dataSource.isItemChecked(productItem.vendorItemId));

            // The quantity counter is hidden for adult or disabled items; out-of-stock items that
            // are still enabled keep it.
            counterContainer.setVisibility(productItem.isHasAdultBundleItem() || productItem.isAdultDisplayType() || !productItem.isEnabled() ? View.GONE : View.VISIBLE);

            // Handlers and quantity controls are rebuilt only when a different cart item is bound.
            // Rebinding the same item keeps the closures from its first bind, including their
            // section and item indexes.
            if (lastCartItemId != productItem.cartItemId) {
                lastCartItemId = productItem.cartItemId;
                bindItemActions(productItem, sectionIndex, itemIndex, actionListener);
            }
            // The exposure log is sent on every bind, including rebinds of the same item.
            ComponentLogFacade.sendExposureLog(productItem.getLoggingVO());
            additionalBadgeContainer.setViewEventSender(getViewEventSender());
        }

        /**
         * Shows the bundle's child items under the product and sets which views the barrier sits
         * below.
         */
        private void bindBundleItems(@NonNull CartProductItem productItem) {
            {
                // Both views are optional here; when either is missing, the bundle list is not
                // touched.
                if (bundleItemListView != null && bundleItemBarrier != null) {
                    if (CollectionUtil.isNotEmpty(productItem.getBundleItems())) {

                        // Only the first bundle item's type is checked. SIMPLE_BUNDLE_ITEM puts
                        // the barrier below both the info container and the image; other types use
                        // the info container only.
                        if (((CartProductItem) productItem.getBundleItems().get(0)).getType() == CartProductItem.Type.SIMPLE_BUNDLE_ITEM) {
                            bundleItemBarrier.setReferencedIds(new int[]{itemInfoContainer.getId(), productImage.getId()});
                        } else {
                            bundleItemBarrier.setReferencedIds(new int[]{itemInfoContainer.getId()});
                        }

                        bundleItemListView.setVisibility(View.VISIBLE);
                        // The indent is the image width converted from dp plus the left container
                        // margin. For example, a compact image of 63 gives dpToPx(63) plus that
                        // margin; a missing image gives 0.
                        bundleItemListView.bindBundleItems(actionListener,
                                productItem,
                                dataSource.getPddItemMap(productItem.bundleId),
                                productItem.image != null ?
                                        (int) (Dp.dpToPxFloat(bundleItemListView, productItem.image.getWidth())
                                                + bundleItemListView.getContext().getResources().getDimension(R.dimen.cart_item_container_margin_left))
                                        : 0);
                    } else {
                        bundleItemListView.setVisibility(View.GONE);
                        // With no bundle items the list is hidden, and the barrier falls back to
                        // the info container alone.
                        bundleItemBarrier.setReferencedIds(new int[]{itemInfoContainer.getId()});
                    }

                }
            }

        }

        /**
         * Shows the bundle option list when the item has options, and makes the info container at
         * least as tall as the product image.
         */
        private void bindBundleOptions(@NonNull CartProductItem productItem, boolean disabled) {

            if (productItem.getBundleOptions() != null && !productItem.getBundleOptions().isEmpty()) {
                itemInfoContainer.setMinimumHeight(imageSize);

                bundleOptionListView.setVisibility(View.VISIBLE);
                // Existing rows are cleared before binding because the list view may still hold
                // another item's options.
                bundleOptionListView.clearItems();
                bundleOptionListView.bindItems(productItem.getBundleOptions(), disabled);
            } else {
                // The minimum height is reset to 0 so a recycled holder does not keep the
                // image-sized floor.
                itemInfoContainer.setMinimumHeight(0);
                bundleOptionListView.setVisibility(View.GONE);
            }
        }

        private void bindDeliveryBadge(@NonNull CartProductItem productItem, @NonNull CartPddItem pddItem,
                                       boolean disabled) {
            // Loads the product image again through CartUtil, passing the vendor item id as a
            // string; a null image is handed through as is.
            CartUtil.loadProductImage(productImage, productItem.image, String.valueOf(productItem.vendorItemId));
            // The delivery badge image is resolved by the data source from both the product and
            // its pdd item, and it is dimmed through disabled.
            CartUtil.bindDeliveryBadgeImage(deliveryBadge, dataSource.getPddImage(productItem, pddItem), disabled);
        }

        /**
         * Registers the click actions of the item's controls and binds the quantity controls.
         *
         * @param productItem 상품 아이템.
         */
        private void bindItemActions(@NonNull final CartProductItem productItem,
                                     final int sectionIndex,
                                     final int itemIndex,
                                     @Nullable final CartActionListener actionListener) {

            // Reports the checkbox's state at the time of the change, with the section and item
            // indexes captured at registration.
            CartUtil.setOnCheckAction(selectCheckBox, new Consumer<String>() {
                @Override
                public void accept(@Nullable String o) {
                    if (actionListener != null) {
                        actionListener.onItemOptionChange(sectionIndex, itemIndex, selectCheckBox.isChecked(), productItem);
                    }
                }
            });
            // The refresh button calls onItemDelete with the vendor item id and cart item id.
            CartUtil.setOnClickAction(pddRefreshButton, new Consumer<Object>() {
                @Override
                public void accept(@Nullable Object o) {
                    if (actionListener != null) {
                        actionListener.onItemDelete(productItem.vendorItemId, productItem.cartItemId);
                    }
                }
            });

            // The substitute link opens the item through onProductDetailClick.
            CartUtil.setOnClickAction(substituteLinkText, new Consumer<Object>() {
                @Override
                public void accept(@Nullable Object o) {
                    if (actionListener != null) {
                        actionListener.onProductDetailClick(productItem);
                    }
                }
            });

            // Delete calls onSectionItemChange with the indexes, both ids, and whether the data
            // source marks the item as a pdd item at click time.
            CartUtil.setOnClickAction(deleteButton, new Consumer<Object>() {
                @Override
                public void accept(@Nullable Object o) {
                    if (actionListener != null) {
                        actionListener.onSectionItemChange(sectionIndex, itemIndex, productItem.vendorItemId, productItem.cartItemId,
                                dataSource.isPddItem(productItem.cartItemId));
                    }
                }
            });

            // The add-to-wish text routes to onCouponVfpClick, which calls onItemCheckChanged.
            CartUtil.setOnClickAction(addToWishText, o -> onCouponVfpClick(actionListener, sectionIndex, itemIndex, productItem, o));

            // The adult re-authentication button calls onLoginClick.
            CartUtil.setOnClickAction(reAuth19Button, new Consumer<Object>() {
                @Override
                public void accept(@Nullable Object o) {
                    if (actionListener != null) {
                        actionListener.onLoginClick();
                    }
                }
            });

            // Restock calls onProductWishlist with the item.
            CartUtil.setOnClickAction(restockButton, new Consumer<Object>() {
                @Override
                public void accept(@Nullable Object o) {
                    if (actionListener != null) {
                        actionListener.onProductWishlist(productItem);
                    }
                }
            });

            // One action is shared by the image and the title, so both report the same click.
            final Consumer productItemClickAction = new Consumer<Object>() {
                @Override
                public void accept(@Nullable Object o) {
                    if (actionListener != null) {
                        // The size is read at click time; before the image is measured, both
                        // values are "0".
                        actionListener.onProductAction(productItem, String.valueOf(productImage.getMeasuredWidth()), String.valueOf(productImage.getMeasuredHeight()));
                    }
                }
            };

            CartUtil.setOnClickAction(productImage, productItemClickAction);
            CartUtil.setOnClickAction(titleText, productItemClickAction);

            // Quantity controls are rebuilt only together with the click handlers, so a quantity
            // change from outside shows only after lastCartItemId no longer matches.
            bindQuantityControls(productItem);
        }

        /**
         * Does nothing when the badge has no link; otherwise opens the link first, then reports
         * the benefit id with the vendor item id.
         */
        private void onCouponLinkClick(final CartAdditionalBadgeItem vfpInfoItem, final CartProductItem productItem, final Object o) throws Exception {
            if (actionListener != null && !TextUtils.isEmpty(vfpInfoItem.getLink())) {
                actionListener.onLinkClick(vfpInfoItem.getLink());
                actionListener.onBannerClick(vfpInfoItem.getBenefitId(), String.valueOf(productItem.vendorItemId));
            }
        }

        /**
         * Uses the listener passed at registration rather than the field, and reads the pdd state
         * when the click happens.
         */
        private void onCouponVfpClick(final CartActionListener actionListener, final int sectionIndex, final int itemIndex, final CartProductItem productItem, final Object o) throws Exception {
            if (actionListener != null) {
                actionListener.onItemCheckChanged(sectionIndex, itemIndex, productItem, dataSource.isPddItem(productItem.cartItemId));
            }
        }

        /**
         * Shows the benefit expression view only when the item has benefit info with at least one
         * multi expression.
         */
        private void bindBenefitArea(@NonNull CartProductItem productItem) {
            if (productItem.getCartItemBenefitInfo() != null && !CollectionUtil.isEmpty(productItem.getCartItemBenefitInfo().getMultiExpressions())) {
                benefitExpressionView.setData(productItem.getCartItemBenefitInfo());
                benefitExpressionView.setVisibility(View.VISIBLE);
                // Runs after the benefit view is visible, so the 10dp margin always applies in
                // this branch.
                adjustBadgeMargin();
            } else {
                benefitExpressionView.setVisibility(View.GONE);
            }
        }

        /**
         * Raises the badge top margin from 6dp to 10dp when the benefit view or the flexible
         * coupon view is visible; otherwise leaves it unchanged.
         */
        private void adjustBadgeMargin() {
            if (benefitExpressionView.getVisibility() == View.VISIBLE || flexibleCouponView.getVisibility() == View.VISIBLE) {
                LinearLayout.LayoutParams additionalBadgeLayoutParams = (LinearLayout.LayoutParams) additionalBadgeContainer.getLayoutParams();
                additionalBadgeLayoutParams.topMargin = Dp.dpToPx(10, additionalBadgeContainer.getContext());
                additionalBadgeContainer.setLayoutParams(additionalBadgeLayoutParams);
            }
        }

        /**
         * The whole review block is hidden when the rating count is empty.
         */
        private void bindRating(@NonNull CartProductItem productItem) {
            if (StringUtil.isEmpty(productItem.ratingCount)) {
                reviewLayout.setVisibility(View.GONE);
            } else {
                reviewLayout.setVisibility(View.VISIBLE);
                CartUtil.bindText(ratingCountText, productItem.ratingCount);
                Double ratingAverage = productItem.ratingAverage;
                if (ratingAverage != null) {
                    // The stars are updated only when an average exists; with a count but no
                    // average, the star view keeps whatever it showed before.
                    ratingStarView.setRating(ratingAverage).setRatingType(RatingStarView.RatingType.PRODUCT_CLP).apply();
                }
            }
        }

        /**
         * Shows a substitute link with a count, only for items that are both out of stock and
         * disabled.
         */
        private void bindSubstituteText(@NonNull CartProductItem productItem) {
            // The count starts from the data source's quantity for the item id, and the item's own
            // substitute count overrides it when positive. For example, 2 from the data source and
            // 5 on the item gives 5; 0 on the item keeps 2.
            int refreshCount = dataSource.getItemQuantity(productItem.itemId);
            if (productItem.substituteItemCount > 0) {
                refreshCount = productItem.substituteItemCount;
            }

            if (refreshCount > 0 && productItem.isOos() && !productItem.isEnabled()) {
                substituteLinkText.setVisibility(View.VISIBLE);
                // The two resource strings are joined first, and the combined text is then used as
                // the format with the count as its single argument.
                substituteLinkText.setText(String.format(itemView.getResources().getString(com.telvilia.mobile.commonui.R.string.title_text_cart_substitute)
                        + itemView.getResources().getString(com.telvilia.mobile.commonui.R.string.others_info_view_others_count), refreshCount));
            } else {
                substituteLinkText.setVisibility(View.GONE);
            }
        }

        /**
         * Any non-null wardrobe text shows the payment line; it is never dimmed.
         */
        private void bindWardrobeText(@NonNull CartProductItem productItem) {
            if (productItem.getWardrobeText() != null) {
                wardrobePaymentText.setVisibility(View.VISIBLE);
                CartUtil.bindTextAttributes(wardrobePaymentText, productItem.getWardrobeText(), false, false);
            } else {
                wardrobePaymentText.setVisibility(View.GONE);
            }
        }

        private void bindAddToWish(@NonNull CartProductItem productItem) {
            // All three must hold: a button, its text, and the wish-tab A/B flag.
            if (productItem.saveToWishButton != null && productItem.saveToWishButton.buttonText != null && CartABTest.isWishTabRequestAvailable()) {
                CartUtil.bindTextAttributes(addToWishText, productItem.saveToWishButton.buttonText, false, false);
                addToWishText.setVisibility(View.VISIBLE);
            } else {
                addToWishText.setVisibility(View.GONE);
            }
        }

        /**
         * Sends the unit price exposure log only when unit price text exists and every level down
         * to the mandatory map is present.
         */
        private void logUnitPriceExposure(CartProductItem productItem) {
            if (!CollectionUtil.isEmpty(productItem.getUnitPriceText()) && productItem.getUnitPriceLogging() != null && productItem.getUnitPriceLogging().getLoggingBypass() != null &&
                    productItem.getUnitPriceLogging().getLoggingBypass().getExposureSchema() != null &&
                    productItem.getUnitPriceLogging().getLoggingBypass().getExposureSchema().getMandatory() != null) {
                // Writes the current pvid into the item's own mandatory map on every bind before
                // sending; CartSharedPref supplies "" as its fallback.
                productItem.getUnitPriceLogging().getLoggingBypass().getExposureSchema().getMandatory().put("pvid", CartSharedPref.getPvid(""));
                ComponentLogFacade.sendExposureLog(productItem.getUnitPriceLogging());
            }
        }

        /**
         * Quantities up to 9 are picked from the dropdown; the "10+" entry switches to direct input.
         *
         * @param productItem 상품 아이템.
         */
        private void bindQuantityControls(@NonNull final CartProductItem productItem) {
            // possibleInventory is the upper limit for both the dropdown and the direct input.
            final int quantity = productItem.quantity;
            final int maxQuantity = productItem.possibleInventory;
            final String unit = productItem.inventoryUnit;

            // Reset runs first, so even the early return below leaves the input, confirm button
            // and warning hidden.
            updateQuantityVisibility(unit, quantity);

            // A zero or negative quantity or inventory hides the dropdown and registers no
            // quantity listeners.
            if (quantity <= 0 || maxQuantity <= 0) {
                quantityDropdown.setVisibility(View.GONE);
                return;
            }

            bindQuantityDropdown(productItem, maxQuantity, unit, quantity);
            bindQuantityTextClick(maxQuantity, unit);
            bindQuantityInput(productItem, maxQuantity, unit, quantity);
            bindQuantityConfirmClick(productItem, maxQuantity, unit, quantity);
        }

        private void bindQuantityDropdown(@NonNull final CartProductItem productItem,
                                          final int maxQuantity,
                                          @Nullable final String unit,
                                          final int quantity) {
            final List<Object> dropdownList = new ArrayList<>();
            final String safeUnit = unit != null ? unit : "";
            // Adds entries 1 to 9 and then one "10+" entry, if the inventory reaches 10. For
            // example, maxQuantity 12 with unit "ea" gives "1ea" through "9ea" plus "10+ea";
            // maxQuantity 4 gives "1ea" through "4ea".
            for (int i = 1; i <= maxQuantity; i++) {
                if (i > 9) {
                    dropdownList.add(i + "+" + safeUnit);
                    break;
                }

                dropdownList.add(i + safeUnit);
            }

            final DropdownButtonAdapter adapter = new DropdownButtonAdapter<>(quantityDropdown.getContext(), dropdownList);
            quantityDropdown.setAdapter(adapter);
            // Quantities of 10 or more select the "10+" entry at index 9.
            quantityDropdown.setSelectedIndex(Math.min(quantity - 1, 9));
            quantityDropdown.setOnItemSelectedListener(new CartDropdownButton.OnItemSelectedListener() {
                @Override
                public void onItemSelected(@NonNull CartDropdownButton parent, int position, long id, @NonNull Object item) {
                    // Positions are zero-based, so position 9, the "10+" entry, gives 10 and
                    // switches to direct input.
                    int newQuantity = position + 1;
                    boolean isOverNine = newQuantity == 10;

                    if (isOverNine) {
                        quantityDropdown.setVisibility(View.GONE);
                        quantityInput.setVisibility(View.VISIBLE);
                        // Direct input starts from the current quantity, not 10, and the cursor is
                        // placed at its end.
                        quantityInput.setText(String.valueOf(quantity));
                        quantityInput.setSelection(String.valueOf(quantity).length());
                        quantityInput.requestFocus();
                        // The keyboard is shown 300 ms later, after the input has had time to
                        // become visible and take focus.
                        quantityInput.postDelayed(() -> showQuantityKeyboard(parent), 300);
                        maxQuantityWarningText.setText(parent.getContext().getString(R.string.cart_max_quantity, maxQuantity));
                        maxQuantityWarningText.setTextColor(ContextCompat.getColor(parent.getContext(), com.telvilia.mobile.commonui.R.color.black_111111));
                        maxQuantityWarningText.setVisibility(View.VISIBLE);
                        quantityConfirm.setVisibility(View.VISIBLE);
                        return;
                    }

                    // Any choice from 1 to 9 is applied immediately.
                    changeQuantity(productItem, newQuantity, quantity);
                }

                @Override
                public void onPopupDismissed(@NonNull CartDropdownButton parent) {
                }

                private void showQuantityKeyboard(final CartDropdownButton parent) {
                    SoftKeyboardManager.showKeyboard(parent.getContext(), quantityInput);
                }
            });
        }

        /**
         * Applies a new quantity only when it differs from the old one and a listener is set;
         * otherwise it does nothing.
         */
        private void changeQuantity(@NonNull CartProductItem productItem,
                                    final int newQuantity,
                                    final int oldQuantity) {
            if (newQuantity != oldQuantity && actionListener != null) {
                // Clearing lastCartItemId makes the next bind re-register handlers and quantity
                // controls around the new quantity.
                pendingVendorItemId = 0;
                lastCartItemId = 0;
                // The item is updated in place before the listener is notified.
                productItem.quantity = newQuantity;
                notifyQuantityChanged(productItem, newQuantity);
            }
        }

        /**
         * Tapping the quantity text, shown for 10 or more, opens direct input.
         */
        private void bindQuantityTextClick(final int maxQuantity, @Nullable final String unit) {
            quantityText.setOnClickListener(v -> onQuantityTextClick(unit, maxQuantity, v));
        }

        /**
         * Colors the input and enables confirm as the user types, and confirms on the Done or
         * Enter key.
         */
        private void bindQuantityInput(@NonNull final CartProductItem productItem,
                                       final int maxQuantity,
                                       @Nullable final String unit,
                                       final int quantity) {
            quantityInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(@Nullable Editable s) {
                    // Text set while the input is hidden is ignored, as in onQuantityTextClick,
                    // which sets the text before showing the input.
                    if (quantityInput.getVisibility() != View.VISIBLE) {
                        return;
                    }

                    // The current quantity is passed to NumberUtil.parseInt as its fallback value.
                    int inputQuantity = NumberUtil.parseInt(quantityInput.getText().toString(), quantity);
                    // Only 1 to maxQuantity is accepted. With maxQuantity 15, an input of 12 gives
                    // the white background and enables confirm; 20 or 0 gives the red background,
                    // red warning text and a disabled confirm.
                    if (inputQuantity > 0 && inputQuantity <= maxQuantity) {
                        quantityInput.setBackgroundResource(R.drawable.cart_rectangle_btn_white_bg);
                        maxQuantityWarningText.setTextColor(ContextCompat.getColor(maxQuantityWarningText.getContext(), com.telvilia.mobile.commonui.R.color.black_111111));
                        quantityConfirm.setEnabled(true);
                    } else {
                        quantityInput.setBackgroundResource(R.drawable.cart_rectangle_btn_red_bg);
                        maxQuantityWarningText.setTextColor(ContextCompat.getColor(maxQuantityWarningText.getContext(), com.telvilia.mobile.commonui.R.color.red_e8211d));
                        quantityConfirm.setEnabled(false);
                    }
                }
            });

            // The lambda captures this bind's quantity and limit, matching the watcher above.
            quantityInput.setOnEditorActionListener((v, actionId, event) -> onQuantityEditorAction(productItem, maxQuantity, unit, quantity, v, actionId, event));
        }

        private void bindQuantityConfirmClick(@NonNull final CartProductItem productItem,
                                              final int maxQuantity,
                                              @Nullable final String unit,
                                              final int quantity) {
            quantityConfirm.setOnClickListener(v -> onQuantityConfirmClick(productItem, maxQuantity, unit, quantity, v));
        }

        /**
         * Swaps the quantity text for the input, prefilled with the shown number minus its unit,
         * then shows the keyboard and the limit warning.
         */
        private void onQuantityTextClick(@Nullable String unit,
                                         final int maxQuantity,
                                         @NonNull View parent) {
            quantityText.setVisibility(View.GONE);

            CharSequence quantityTextCurrent = getQuantityDisplayText(unit);
            quantityInput.setText(quantityTextCurrent);
            if (quantityTextCurrent != null) {
                quantityInput.setSelection(quantityTextCurrent.length());
            }

            quantityInput.setVisibility(View.VISIBLE);
            quantityInput.requestFocus();
            quantityInput.postDelayed(() -> showQuantityKeyboard(parent), 300);
            maxQuantityWarningText.setText(parent.getContext().getString(R.string.cart_max_quantity, maxQuantity));
            maxQuantityWarningText.setTextColor(ContextCompat.getColor(parent.getContext(), com.telvilia.mobile.commonui.R.color.black_111111));
            maxQuantityWarningText.setVisibility(View.VISIBLE);
            quantityConfirm.setVisibility(View.VISIBLE);
        }

        private boolean onQuantityEditorAction(@NonNull final CartProductItem productItem,
                                               final int maxQuantity,
                                               @Nullable final String unit,
                                               final int quantity,
                                               final TextView v,
                                               final int actionId,
                                               final KeyEvent event) {
            // Other editor actions return true, which marks them as handled, so they do nothing
            // here.
            if (actionId != EditorInfo.IME_ACTION_DONE && (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
                return true;
            }

            // Returning false for an out-of-range value leaves Done or Enter to the default
            // handling, and the input stays open.
            return confirmQuantityInput(productItem, maxQuantity, unit, quantity);
        }

        private void onQuantityConfirmClick(@NonNull final CartProductItem productItem,
                                            final int maxQuantity,
                                            @Nullable final String unit,
                                            final int quantity,
                                            final View v) {
            // Ignores the result; an out-of-range value simply leaves the input open.
            confirmQuantityInput(productItem, maxQuantity, unit, quantity);
        }

        /**
         * Validates the typed quantity against 1 to maxQuantity; when it is valid, hides the
         * keyboard, applies the change and restores the normal quantity display.
         */
        private boolean confirmQuantityInput(@NonNull final CartProductItem productItem,
                                             final int maxQuantity,
                                             @Nullable final String unit,
                                             final int quantity) {
            int inputQuantity = NumberUtil.parseInt(quantityInput.getText().toString(), quantity);
            if (inputQuantity <= 0 || inputQuantity > maxQuantity) {
                return false;
            }

            // Focus is cleared before the change is applied, so the input no longer holds focus
            // when the display switches back.
            hideKeyboardFromView(quantityInput);
            changeQuantity(productItem, inputQuantity, quantity);
            showQuantityState(inputQuantity, unit);
            return true;
        }

        /**
         * Chooses the dropdown for quantities up to 9 and the text for larger ones, and always
         * hides the direct-input views.
         */
        private void updateQuantityVisibility(@Nullable String unit, int quantity) {
            if (quantity <= 9) {
                quantityDropdown.setVisibility(View.VISIBLE);
                quantityText.setVisibility(View.GONE);
            } else {
                setQuantityText(String.valueOf(quantity), unit);
                quantityText.setVisibility(View.VISIBLE);
                quantityDropdown.setVisibility(View.GONE);
            }

            quantityInput.setVisibility(View.GONE);
            quantityConfirm.setVisibility(View.GONE);
            maxQuantityWarningText.setVisibility(View.GONE);
        }

        /**
         * Closes direct input and shows the confirmed quantity. Below 10 it selects index quantity
         * minus 1, so 4 selects the "4" entry; for 10 or more it shows text such as "12ea".
         */
        private void showQuantityState(final int quantity, @Nullable final String unit) {
            quantityInput.setVisibility(View.GONE);
            quantityConfirm.setVisibility(View.GONE);
            maxQuantityWarningText.setVisibility(View.GONE);

            if (quantity < 10) {
                quantityDropdown.setSelectedIndex(quantity - 1);
                quantityDropdown.setVisibility(View.VISIBLE);
                quantityText.setVisibility(View.GONE);
            } else {
                setQuantityText(String.valueOf(quantity), unit);
                quantityText.setVisibility(View.VISIBLE);
            }
        }

        /**
         * An empty or null unit shows the bare number.
         */
        private void setQuantityText(@NonNull String quantity, @Nullable String unit) {
            if (StringUtil.isNotEmpty(unit)) {
                quantityText.setText(quantity + unit);
            } else {
                quantityText.setText(quantity);
            }
        }

        /**
         * Returns the shown quantity without its unit; for example, "12ea" with unit "ea" gives
         * "12". Without a unit, or when the text lacks the unit, the text is returned unchanged.
         */
        @Nullable
        private CharSequence getQuantityDisplayText(@Nullable String unit) {
            if (!StringUtil.isNotEmpty(unit)) {
                return quantityText.getText();
            }

            final boolean unitText = quantityText.getText() != null && quantityText.getText().toString().contains(unit);
            return unitText ? quantityText.getText().toString().replace(unit, "") : quantityText.getText();
        }

        /**
         * Clears focus before hiding the keyboard.
         */
        private void hideKeyboardFromView(@NonNull final View v) {
            v.clearFocus();
            SoftKeyboardUtil.hideKeyboard(v);
        }

        private void showQuantityKeyboard(final View parent) {
            SoftKeyboardManager.showKeyboard(parent.getContext(), quantityInput);
        }

        /**
         * Reports the new quantity through onCouponApply, together with both ids and the item's
         * current pdd state.
         */
        public void notifyQuantityChanged(@NonNull final CartProductItem productItem, final int newQuantity) {
            if (actionListener != null) {
                actionListener.onCouponApply(productItem.vendorItemId, productItem.cartItemId, newQuantity, dataSource.isPddItem(productItem.cartItemId));
            }
        }

        /**
         * Must run before binding content; it replaces the default data source and sets a listener
         * that may be null.
         */
        @Override
        protected void onBindSource(@NonNull CartListAdapterDataSource dataSource, @Nullable CartActionListener actionListener, boolean disabled) {
            this.dataSource = dataSource;
            this.actionListener = actionListener;
        }

        /**
         * Setting the bound item's own id makes the next bind skip re-registering handlers; any
         * other value forces it.
         */
        public void setLastCartItemId(final long cartItemId) {
            lastCartItemId = cartItemId;
        }

        /**
         * Stored only; changeQuantity resets it to 0.
         */
        public void setPendingVendorItemId(final long vendorItemId) {
            pendingVendorItemId = vendorItemId;
        }

    }
}
