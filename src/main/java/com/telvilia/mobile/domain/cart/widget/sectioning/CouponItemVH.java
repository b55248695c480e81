/*
 * Binds one coupon row. A multi-coupon section uses a check box, and any other section uses a
 * radio button. The row shows either the "no coupon" choice, with only a fixed price label, or a
 * full coupon with price, title plus remaining time, condition and an expandable category line.
 * While loading, the middle row shows an animated indicator and the other rows show a placeholder.
 * Clicks on the check control or on the whole row go through `onCouponChecked`, which writes the
 * new `applied` value back into the item and tells the listener only when it changed.
 */
package com.telvilia.mobile.domain.cart.widget.sectioning;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.domain.cart.dto.CartCouponItemOld;
import com.telvilia.mobile.domain.cart.vo.CouponSection;
import com.telvilia.mobile.domain.cart.widget.CartActionListener;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

public class CouponItemVH extends SectioningAdapter.ViewHolder {

    private RadioButton radioButton;
    private CheckBox checkBox;
    private View couponView;
    private View loadingEmptyView;
    private View loadingUpView;
    private View loadingDownView;
    private TextView priceText;
    private TextView titleText;
    private TextView conditionText;
    private TextView categoryText;
    private Button expandButton;

    public CouponItemVH(View itemView) {
        super(itemView);
        radioButton = (RadioButton) itemView.findViewById(R.id.cart_coupon_applied);
        checkBox = (CheckBox) itemView.findViewById(R.id.cart_coupon_checkbox);
        couponView = itemView.findViewById(R.id.cart_coupon_do_something);
        loadingEmptyView = itemView.findViewById(R.id.cart_coupon_loading_big_empty);
        loadingUpView = itemView.findViewById(R.id.cart_coupon_loading_big_up);
        loadingDownView = itemView.findViewById(R.id.cart_coupon_loading_big_down);

        priceText = (TextView) couponView.findViewById(R.id.cart_coupon_price);
        titleText = (TextView) couponView.findViewById(R.id.cart_coupon_title);
        conditionText = (TextView) couponView.findViewById(R.id.cart_coupon_condition);
        categoryText = (TextView) couponView.findViewById(R.id.cart_coupon_category);
        expandButton = (Button) couponView.findViewById(R.id.expand_btn);
    }

    /**
     * `index` selects the coupon within the section, and `position` is only passed on to the
     * listener. A null coupon hides the coupon view and returns before any other view is touched.
     */
    public void bind(final CouponSection section,
                     final int position,
                     final int index,
                     final boolean isLoading,
                     final CartActionListener listener) {

        CartCouponItemOld couponItem = section.getItem(index);
        if(couponItem == null) {
            couponView.setVisibility(View.GONE);
            return;
        } else {
            // Both controls are hidden first, and then only the one for this section type is shown
            // again, so a reused row never shows both.
            radioButton.setVisibility(View.GONE);
            checkBox.setVisibility(View.GONE);
        }

        final CompoundButton checkButton = getCheckButton(section.isMultipleCoupon());
        checkButton.setChecked(couponItem.applied);
        // Re-enabled on each bind because unavailable coupons disable it below, and this holder is
        // reused for other coupons.
        checkButton.setEnabled(true);
        checkButton.setVisibility(View.VISIBLE);
        itemView.setBackgroundResource(R.drawable.cart_item_bg);

        // All loading views start hidden and are shown again below only while `isLoading` is true.
        loadingEmptyView.setVisibility(View.GONE);
        loadingUpView.setVisibility(View.GONE);
        loadingDownView.setVisibility(View.GONE);

        couponView.setVisibility(View.VISIBLE);
        Resources res = couponView.getResources();

        // The category line starts collapsed on every bind; only the expand button opens it.
        categoryText.setVisibility(View.GONE);

        if(couponItem.isSpecialCouponForNothing) {
            priceText.setText(new SpannedUtil.SpannableBuilder()
                    .append(res.getString(R.string.cart_coupon_do_nothing), "#111111", true, 16).build());
            titleText.setVisibility(View.GONE);
            conditionText.setVisibility(View.GONE);
            expandButton.setVisibility(View.GONE);
            if (isLoading) {
                loadingEmptyView.setVisibility(View.VISIBLE);
            }
        } else {
            titleText.setVisibility(View.VISIBLE);
            expandButton.setVisibility(View.VISIBLE);
            expandButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_dropdown_gray, 0);

            expandButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // `expandState` is true when the line is currently collapsed. The click then
                    // shows it and flips the arrow up; the next click reverses both.
                    boolean expandState = categoryText.getVisibility() == View.GONE;
                    int bg = expandState ? R.drawable.btn_dropdown_up_gray : R.drawable.btn_dropdown_gray;
                    expandButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, bg, 0);
                    categoryText.setVisibility(expandState ? View.VISIBLE : View.GONE);
                }
            });

            final String titleColor;
            String priceColor = "#111111";
            int conditionColor = Color.parseColor("#333333");

            // An unavailable coupon greys its title, price and condition, and cannot be checked.
            if (!couponItem.available) {
                titleColor = "#888888";
                priceColor = "#888888";
                conditionColor = Color.parseColor("#888888");
                checkButton.setEnabled(false);
            } else {
                titleColor = "#333333";
            }

            // Examples: 2 days and 5 hours give " (2<day> 5<hour>)"; 2 days and 0 hours give "
            // (2<day>)"; 0 days, 3 hours and 0 minutes give " (3<hour>)". Anything under an hour
            // shows minutes only, such as " (0<minute>)" when all three counts are zero.
            String remainTime = "";
            if(couponItem.remainDays >= 1) {
                String temp = "";
                if(couponItem.remainHours != 0) {
                    temp = " " + couponItem.remainHours + res.getString(R.string.cart_coupon_hour) + ")";
                } else {
                    temp = ")";
                }

                remainTime = " (" + couponItem.remainDays + res.getString(R.string.cart_coupon_day) + temp;
            } else if(couponItem.remainHours >= 1) {
                String temp = "";
                if(couponItem.remainMinutes != 0) {
                    temp = " " + couponItem.remainMinutes + res.getString(R.string.cart_coupon_minute) + ")";
                } else {
                    temp = ")";
                }

                remainTime = " (" + couponItem.remainHours + res.getString(R.string.cart_coupon_hour) + temp;
            } else {
                remainTime = " (" + couponItem.remainMinutes + res.getString(R.string.cart_coupon_minute) + ")";
            }

            // The price is set only when a discount price exists; unavailable coupons get a red
            // unavailable note after it.
            if (couponItem.discountPrice != null) {
                List spannedList = couponItem.discountPrice.getPriceWithCurrency(priceColor, true, 16);
                if (!couponItem.available) {
                    spannedList.add(SpannedUtil.createSpanned(" " + res.getString(R.string.cart_coupon_unavailable),
                            "#E7223D",
                            false,
                            16));
                }

                priceText.setText(SpannedUtil.concat(spannedList));
            }
            
            // The coupon title is bold, and the remaining-time suffix uses the same color without
            // bold.
            SpannedUtil.SpannableBuilder titleTextBuilder = new SpannedUtil.SpannableBuilder()
                    .append(couponItem.title, titleColor, true, 14);
            if (StringUtil.isNotEmpty(remainTime)) {
                titleTextBuilder.append(remainTime, titleColor, false, 14);
            }
            titleText.setText(titleTextBuilder.build());

            if (StringUtil.isNotEmpty(couponItem.conditionDescription)) {
                conditionText.setText(couponItem.conditionDescription);
                conditionText.setTextColor(conditionColor);
                conditionText.setVisibility(View.VISIBLE);
            } else {
                conditionText.setVisibility(View.GONE);
            }

            // Filled on every bind even though it stays hidden until the user expands it.
            categoryText.setText(couponItem.applyCategoryName);
            categoryText.setTextColor(conditionColor);

            if (isLoading) {
                // The big loading indicator is shown on the middle item; the others get an empty placeholder.
                AnimationDrawable animationDrawable = null;
                // For an even count N the chosen index is (N-1)/2, so N=4 gives 1 and uses the
                // down indicator. For an odd count it is N/2, so N=5 gives 2 and uses the up
                // indicator. The indicator image's drawable must be an `AnimationDrawable`, or the
                // cast throws.
                int middlePosition = section.getNumberOfItems();
                if (middlePosition % 2 == 0) {
                    middlePosition = (middlePosition - 1) / 2;
                    if (index == middlePosition) {
                        loadingDownView.setVisibility(View.VISIBLE);
                        ImageView imageView = (ImageView) loadingDownView.findViewById(R.id.cart_coupon_loading_big_down_img);
                        animationDrawable = (AnimationDrawable) imageView.getDrawable();
                    } else {
                        loadingEmptyView.setVisibility(View.VISIBLE);
                    }
                } else {
                    middlePosition = middlePosition / 2;
                    if (index == middlePosition) {
                        loadingUpView.setVisibility(View.VISIBLE);
                        ImageView imageView = (ImageView) loadingUpView.findViewById(R.id.cart_coupon_loading_big_up_img);
                        animationDrawable = (AnimationDrawable) imageView.getDrawable();
                    } else {
                        loadingEmptyView.setVisibility(View.VISIBLE);
                    }
                }

                if(animationDrawable != null) {
                    animationDrawable.start();
                }
            }
        }

        // The same listener is put on the check control and the whole row. The row listener is
        // removed when the control is disabled, so an unavailable coupon cannot be toggled by
        // tapping the row.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCouponChecked(checkButton, couponItem, listener, position, index, section, v);
            }
        };
        checkButton.setOnClickListener(clickListener);
        if (checkButton.isEnabled()) {
            couponView.setOnClickListener(clickListener);
        } else {
            couponView.setOnClickListener(null);
        }
    }

    /**
     * A click on the row toggles the control here. A click on the control itself has already
     * changed its state, so it must not be toggled twice. Calling `toggle` on a `RadioButton` that
     * is already checked leaves it checked, so tapping the applied single coupon again changes
     * nothing and sends nothing. `applied` is updated even when the listener is null. The "no
     * coupon" choice reports only the position.
     */
    private static void onCouponChecked(CompoundButton checkButton,
                                        CartCouponItemOld couponItem,
                                        CartActionListener cartListener,
                                        int position,
                                        int index,
                                        CouponSection section,
                                        View v) {

        if (!(v instanceof CompoundButton)) {
            checkButton.toggle();
        }
        boolean selectedCoupon = checkButton.isChecked();
        // Only notify when the checked state actually changed.
        if (couponItem.applied != selectedCoupon) {
            couponItem.applied = selectedCoupon;
            if (cartListener != null) {
                if (couponItem.isSpecialCouponForNothing) {
                    cartListener.onNoCouponSelected(position);
                } else {
                    cartListener.onCouponSelected(position, index, couponItem, section.isMultipleCoupon());
                }
            }
        }
    }

    private CompoundButton getCheckButton(boolean multiCoupon) {
        return multiCoupon ? checkBox : radioButton;
    }
}
