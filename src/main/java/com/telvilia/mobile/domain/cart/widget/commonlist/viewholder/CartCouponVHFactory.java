/*
 * Binds one coupon row of a cart coupon section: the selection control, price, title with
 * remaining time, condition, expandable category, exclusive-target badge, extra info buttons and
 * loading placeholders. The adapter stores the data source, listener and a flag through
 * onBindSource, then calls bindSectionContent for each item. That method first resets the recycled
 * views and then runs the bind helpers in a fixed order. Selecting a coupon writes the new state
 * into the coupon item and reports it to the listener. Items flagged isSpecialCouponForNothing
 * take a short path that shows only a fixed title.
 */
package com.telvilia.mobile.domain.cart.widget.commonlist.viewholder;

import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.domain.cart.common.CartABTest;
import com.telvilia.mobile.domain.cart.dto.CartCouponExclusiveTarget;
import com.telvilia.mobile.domain.cart.dto.CartCouponItemOld;
import com.telvilia.mobile.domain.cart.dto.CouponAdditionalVFPInfoVO;
import com.telvilia.mobile.domain.cart.model.CartListAdapterDataSource;
import com.telvilia.mobile.domain.cart.model.CartPaginationModel;
import com.telvilia.mobile.domain.cart.vo.CouponSection;
import com.telvilia.mobile.domain.cart.widget.CartActionListener;
import com.telvilia.mobile.domain.cart.widget.commonlist.CartSectionViewHolder;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.rds.parts.TextButton;

import java.util.List;

public class CartCouponVHFactory implements CommonViewHolderFactory<CouponSection> {

    private static final class VH extends CartSectionViewHolder<CouponSection> {

        /**
         * Only one of appliedRadio and couponCheckbox is visible at a time: the radio for
         * single-choice sections, the checkbox for sections that allow several coupons.
         */
        @NonNull
        private RadioButton appliedRadio;
        @NonNull
        private CheckBox couponCheckbox;

        /**
         * Holds the coupon's content views; the price, title, condition, category, expand button
         * and exclusive badge are looked up inside it, and a tap on it toggles the selection just
         * as the button does.
         */
        @NonNull
        private View doSomethingView;

        /**
         * Placeholder shown on rows other than the middle one while the loading animation runs,
         * and on the do-nothing row when multipleCoupons is set.
         */
        @NonNull
        private View emptyLoadingView;
        @NonNull
        private View loadingUpView;
        @NonNull
        private View loadingDownView;

        // VFP 정보
        @NonNull
        private TextButton vfpInfoButton;
        @NonNull
        private TextButton vfpInfoNoDuplicatedButton;

        @NonNull
        private TextView priceText;
        @NonNull
        private TextView titleText;

        @NonNull
        private TextView conditionText;
        @NonNull
        private TextView categoryText;
        @NonNull
        private Button expandButton;

        @NonNull
        private View wowOnlyView;
        @NonNull
        private ImageView wowOnlyImage;
        @NonNull
        private TextView wowOnlyLabel;

        /**
         * Copied from the isErrorItemIncluded argument of onBindSource; when true, each row shows
         * the loading animation or its placeholder.
         */
        private boolean multipleCoupons;
        @NonNull
        private CartListAdapterDataSource dataSource = new CartPaginationModel();
        @Nullable
        private CartActionListener listener;

        private VH(@NonNull View v) {
            super(v);
            appliedRadio = v.findViewById(R.id.cart_coupon_applied);
            couponCheckbox = v.findViewById(R.id.cart_coupon_checkbox);

            doSomethingView = v.findViewById(R.id.cart_coupon_do_something);

            emptyLoadingView = v.findViewById(R.id.cart_coupon_loading_big_empty);
            loadingUpView = v.findViewById(R.id.cart_coupon_loading_big_up);
            loadingDownView = v.findViewById(R.id.cart_coupon_loading_big_down);

            vfpInfoButton = v.findViewById(R.id.cart_coupon_vfp_info);
            vfpInfoNoDuplicatedButton = v.findViewById(R.id.cart_coupon_vfp_info_no_duplicated);

            priceText = doSomethingView.findViewById(R.id.cart_coupon_price);
            titleText = doSomethingView.findViewById(R.id.cart_coupon_title);

            conditionText = doSomethingView.findViewById(R.id.cart_coupon_condition);
            categoryText = doSomethingView.findViewById(R.id.cart_coupon_category);
            expandButton = doSomethingView.findViewById(R.id.expand_btn);

            wowOnlyView = doSomethingView.findViewById(R.id.wow_only_coupon);
            wowOnlyImage = wowOnlyView.findViewById(R.id.wow_only_image);
            wowOnlyLabel = wowOnlyView.findViewById(R.id.wow_only_label);
        }

        @Override
        protected void onBindSource(@NonNull CartListAdapterDataSource dataSource,
                                    @Nullable CartActionListener listener, boolean isErrorItemIncluded) {
            this.dataSource = dataSource;
            this.listener = listener;
            this.multipleCoupons = isErrorItemIncluded;
        }


        @Override
        protected void bindSectionContent(@NonNull CouponSection couponSection, int sectionIndex, int itemIndex) {
            // getItem may return null for the index; the row then hides its content and skips
            // logging and every other bind step.
            final CartCouponItemOld couponItem = couponSection.getItem(itemIndex);
            if (null == couponItem) {
                doSomethingView.setVisibility(View.GONE);
                return;
            }

            // Logs the section's logging object on every bind of a non-null item, so a row
            // scrolled back into view logs again.
            if (listener != null) {
                listener.onLogEvent(couponSection.getLoggingVO());
            }

            // Recycled holders keep the visibility from their previous item; resetting first means
            // later helpers only have to show what applies, e.g. bindWowOnly never hides the badge
            // itself.
            resetViews();

            // bindApplied must run before bindCouponButton, since it picks the radio or checkbox
            // that the click handler toggles.
            final CompoundButton button = bindApplied(couponSection, couponItem);
            bindCouponButton(button, couponSection, sectionIndex, couponItem, itemIndex);

            // A do-nothing item keeps its selection control and click handling but skips the
            // color, price, title, condition, category, extra info and expand binding.
            if (couponItem.isSpecialCouponForNothing) {
                showDoNothing();
                return;
            }

            final String priceColor;
            final String labelColor;
            // Unavailable coupons get grey text and a disabled selection button; available ones
            // get dark text.
            if (couponItem.available) {
                priceColor = "#111111";
                labelColor = "#333333";
            } else {
                button.setEnabled(false);
                priceColor = "#888888";
                labelColor = "#888888";
            }

            final int descriptionColor = WidgetUtil.parseColor(labelColor);

            // VFP WOW전용 쿠폰
            bindWowOnly(couponItem);

            // 상단 가격
            bindPrice(couponItem, priceColor);

            // 쿠폰 이름 및 잔여시간
            bindTitleAndRemainTime(couponItem, labelColor);

            // 쿠폰 조건
            bindCondition(couponItem, descriptionColor);

            // 쿠폰 카테고리
            bindCategory(couponItem, descriptionColor);

            // VFP 정보
            bindAdditionalVfp(couponItem);

            // 펼침
            bindExpandButton();

            if (multipleCoupons) {
                showLoadingAnimation(couponSection, itemIndex);
            }
        }

        private void bindCouponButton(@NonNull final CompoundButton button, @NonNull final CouponSection couponSection,
                                      final int sectionIndex, @NonNull final CartCouponItemOld couponItem, final int childIndex) {
            // One handler serves both the button and the whole row, so a tap anywhere on the row
            // toggles the same selection.
            final View.OnClickListener clickListener =
                    (View v) -> onCouponToggled(button, couponItem, sectionIndex, childIndex, couponSection, v);

            button.setOnClickListener(clickListener);
            doSomethingView.setOnClickListener(!button.isEnabled() ? null : clickListener);
        }

        private void onCouponToggled(CompoundButton button, CartCouponItemOld couponItem, int sectionIndex,
                                     int childIndex, CouponSection couponSection, View clickView) {
            // A CompoundButton has already flipped its own checked state before its click listener
            // runs, so only taps on the row need a manual toggle.
            if (!(clickView instanceof CompoundButton)) {
                button.toggle();
            }

            final boolean checked = button.isChecked();
            // An unchanged state means there is nothing to report; for example, a tap on an
            // already checked radio leaves it checked, because RadioButton.toggle never unchecks,
            // so a second tap on the applied single coupon returns here.
            if (couponItem.applied == checked) {
                return;
            }

            // The item is updated before the listener check, so the model keeps the new state even
            // when there is no listener.
            couponItem.applied = checked;

            if (listener == null) {
                return;
            }

            // The do-nothing item reports only its section index; other items report the section,
            // the child index, the item and whether the section allows several coupons.
            if (couponItem.isSpecialCouponForNothing) {
                listener.onTabSelected(sectionIndex);
            } else {
                listener.onOldCouponChange(sectionIndex, childIndex, couponItem, couponSection.isMultipleCoupon());
            }
        }

        private void bindCategory(@NonNull CartCouponItemOld couponItem, int descriptionColor) {
            categoryText.setText(couponItem.applyCategoryName);
            categoryText.setTextColor(descriptionColor);
        }

        private void bindCondition(@NonNull CartCouponItemOld couponItem, int descriptionColor) {
            // Hidden when the description is empty, so no blank line remains.
            if (StringUtil.isNotEmpty(couponItem.conditionDescription)) {
                conditionText.setText(couponItem.conditionDescription);
                conditionText.setTextColor(descriptionColor);
                conditionText.setVisibility(View.VISIBLE);
            } else {
                conditionText.setVisibility(View.GONE);
            }
        }

        /**
         * Shows at most one of two info buttons: the clickable vfpInfoButton when the info is
         * available, the plain vfpInfoNoDuplicatedButton otherwise, and neither when the item has
         * no additional info.
         */
        private void bindAdditionalVfp(@NonNull final CartCouponItemOld couponItem) {
            final CouponAdditionalVFPInfoVO additionalVfpInfoVO = couponItem.additionalVFPInfo;
            if (additionalVfpInfoVO != null) {
                final SpannableString vfpDescription = SpannedUtil.toSpannable(additionalVfpInfoVO.getText());

                if (couponItem.additionalVFPInfo.getAvailable()) {
                    vfpInfoButton.setVisibility(View.VISIBLE);
                    vfpInfoNoDuplicatedButton.setVisibility(View.GONE);
                    vfpInfoButton.setText(vfpDescription);

                    // A new listener is set on every bind and captures this row's item, so a
                    // recycled holder does not open the previous item's link.
                    vfpInfoButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(@NonNull View view) {
                            final String link = couponItem.additionalVFPInfo.getLink();

                            if (listener != null) {
                                // An empty link does nothing; a non-empty one opens the link and
                                // then reports a banner click with the item's benefit id and the
                                // data source's selected tab.
                                if (!TextUtils.isEmpty(link)) {
                                    listener.onLinkClick(link);
                                    listener.onBannerClick(couponItem.benefitId, dataSource.getSelectedTab());
                                }
                            }
                        }
                    });
                } else {
                    vfpInfoButton.setVisibility(View.GONE);
                    vfpInfoNoDuplicatedButton.setVisibility(View.VISIBLE);
                    vfpInfoNoDuplicatedButton.setText(vfpDescription);
                }
            } else {
                vfpInfoButton.setVisibility(View.GONE);
                vfpInfoNoDuplicatedButton.setVisibility(View.GONE);
            }
        }

        private void bindPrice(@NonNull CartCouponItemOld couponItem, @NonNull String priceColor) {
            // Without a discount price, the method returns without touching priceText.
            if (couponItem.discountPrice == null) {
                return;
            }

            // The returned list of styled parts is changed in place when the unavailable suffix is
            // appended.
            final List prefix = couponItem.discountPrice.getPriceWithCurrency(priceColor, true, 16);

            // When the A/B flag is on, the price is shown alone; when it is off, unavailable
            // coupons also get a red unavailable label appended after a space.
            if (CartABTest.isCouponEligibleVfpEnabled()) {
                priceText.setText(SpannedUtil.toSpannable(prefix));
            } else {
                if (!couponItem.available) {
                    final String unavailableText = " " + priceText.getContext().getString(R.string.cart_coupon_unavailable);
                    prefix.add(SpannedUtil.createStyledText(unavailableText, "#E7223D", false, 16));
                }

                priceText.setText(SpannedUtil.toSpannable(prefix));
            }

        }

        private void bindExpandButton() {
            expandButton.setVisibility(View.VISIBLE);
            expandButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_dropdown_gray, 0);
            // Each bind resets the arrow to the down drawable, matching resetViews hiding the
            // category text, so every bound row starts collapsed.
            expandButton.setOnClickListener(this::onExpandClicked);
        }

        private void onExpandClicked(View view) {
            // The category text's visibility is the only expand state; a tap flips it and switches
            // the arrow between the up and down drawables.
            final boolean expand = categoryText.getVisibility() == View.GONE;

            final int arrowDrawable;
            if (expand) {
                arrowDrawable = R.drawable.btn_dropdown_up_gray;
            } else {
                arrowDrawable = R.drawable.btn_dropdown_gray;
            }

            expandButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, arrowDrawable, 0);
            categoryText.setVisibility(expand ? View.VISIBLE : View.GONE);
        }

        private void showLoadingAnimation(@NonNull CouponSection couponSection, int childIndex) {
            // Worked example: with 4 items the middle index is (4-1)/2 = 1, so row 1 shows the
            // down animation; with 5 items the index is 2, so row 2 shows the up animation. Every
            // other row shows the empty placeholder.
            final int totalCount = couponSection.getNumberOfItems();

            ImageView animationView = null;

            // The middle item shows the big animated image, the other items show the empty placeholder.
            if (totalCount % 2 == 0) {
                if (childIndex == (totalCount - 1) / 2) {
                    animationView = onLoadingAnimationNeeded(loadingDownView, R.id.cart_coupon_loading_big_down_img);
                } else {
                    emptyLoadingView.setVisibility(View.VISIBLE);
                }
            } else {
                if (childIndex == (totalCount - 1) / 2) {
                    animationView = onLoadingAnimationNeeded(loadingUpView, R.id.cart_coupon_loading_big_up_img);
                } else {
                    emptyLoadingView.setVisibility(View.VISIBLE);
                }
            }

            if (animationView == null) {
                return;
            }

            // The image in the chosen layout must hold an AnimationDrawable; any other drawable
            // makes this cast throw ClassCastException.
            AnimationDrawable animationDrawable = (AnimationDrawable) animationView.getDrawable();
            animationDrawable.start();
        }

        /**
         * Shows the given loading layout and returns its image view, found by id inside that
         * layout.
         */
        private ImageView onLoadingAnimationNeeded(View rootView, int imageId) {
            rootView.setVisibility(View.VISIBLE);
            return rootView.findViewById(imageId);

        }

        @NonNull
        private CompoundButton bindApplied(@NonNull CouponSection couponSection, @NonNull CartCouponItemOld couponItem) {
            // Both controls are hidden first, so a recycled holder never keeps showing the control
            // used by a section of the other kind.
            appliedRadio.setVisibility(View.GONE);
            couponCheckbox.setVisibility(View.GONE);

            CompoundButton button = getCompoundButton(couponSection.isMultipleCoupon());

            button.setChecked(couponItem.applied);
            // Re-enabled on every bind because an earlier unavailable item may have disabled this
            // same button.
            button.setEnabled(true);
            button.setVisibility(View.VISIBLE);
            return button;
        }

        @NonNull
        private CompoundButton getCompoundButton(boolean isMultipleCoupon) {
            return isMultipleCoupon ? couponCheckbox : appliedRadio;
        }

        /**
         * Replaces the coupon content with one bold do-nothing title in the price text and hides
         * the title, condition and expand button.
         */
        private void showDoNothing() {
            titleText.setVisibility(View.GONE);
            conditionText.setVisibility(View.GONE);
            expandButton.setVisibility(View.GONE);

            SpannedUtil.SpannableBuilder builder = new SpannedUtil.SpannableBuilder();
            final String doNothingTitle = priceText.getContext().getString(R.string.cart_coupon_do_nothing);
            builder.append(doNothingTitle, "#111111", true, 16);

            priceText.setText(builder.build());

            if (multipleCoupons) {
                emptyLoadingView.setVisibility(View.VISIBLE);
            }
        }

        private void bindWowOnly(@NonNull CartCouponItemOld couponItem) {
            // All three conditions must hold; otherwise the badge stays hidden, as resetViews left
            // it.
            if (couponItem.available && couponItem.wowOnly && couponItem.exclusiveTargetLabel != null) {
                wowOnlyView.setVisibility(View.VISIBLE);
                bindExclusiveTarget(couponItem.exclusiveTargetLabel);
            }
        }

        private void bindExclusiveTarget(@NonNull CartCouponExclusiveTarget exclusiveTarget) {
            // The badge image comes from the data source by the target's badge type; it is shown
            // only when an image with a URL exists, resized from its dp size to pixels for this
            // view.
            final ImageVO badgeImage = dataSource.getVendorImage(exclusiveTarget.getBadgeType());

            if (badgeImage != null && badgeImage.getUrl() != null) {
                wowOnlyImage.setVisibility(View.VISIBLE);
                final int width = Dp.toPx(wowOnlyImage, badgeImage.getWidth());
                final int height = Dp.toPx(wowOnlyImage, badgeImage.getHeight());

                ImageLoader.getInstance()
                        .load(badgeImage.getUrl())
                        .resize(width, height)
                        .into(wowOnlyImage);
            } else {
                wowOnlyImage.setVisibility(View.GONE);
            }

            // The label text is set whether or not the image is shown.
            wowOnlyLabel.setText(SpannedUtil.toSpannable(exclusiveTarget.getText()));
        }

        private void resetViews() {
            // Also restores the row background on every bind.
            itemView.setBackgroundResource(R.drawable.cart_item_bg);

            emptyLoadingView.setVisibility(View.GONE);
            loadingUpView.setVisibility(View.GONE);
            loadingDownView.setVisibility(View.GONE);
            doSomethingView.setVisibility(View.VISIBLE);
            categoryText.setVisibility(View.GONE);
            wowOnlyView.setVisibility(View.GONE);
        }

        private void bindTitleAndRemainTime(@NonNull CartCouponItemOld couponItem, @NonNull String labelColor) {
            titleText.setVisibility(View.VISIBLE);

            final Resources res = titleText.getResources();
            String remainDate = null;
            // Picks the two largest units: days with hours when at least one day remains, hours
            // with minutes when at least one hour remains, and otherwise minutes alone.
            if (couponItem.remainDays >= 1) {
                remainDate = buildRemainTime(res, couponItem.remainDays, R.string.cart_coupon_day, couponItem.remainHours, R.string.cart_coupon_hour);
            } else {
                if (couponItem.remainHours >= 1) {
                    remainDate = buildRemainTime(res, couponItem.remainHours, R.string.cart_coupon_hour, couponItem.remainMinutes, R.string.cart_coupon_minute);
                } else {
                    remainDate = buildRemainTime(res, couponItem.remainMinutes, R.string.cart_coupon_minute, 0, 0);
                }
            }

            SpannedUtil.SpannableBuilder builder = new SpannedUtil.SpannableBuilder();
            builder.append(couponItem.title, labelColor, true, 14);

            if (StringUtil.isNotEmpty(remainDate)) {
                builder.append(remainDate, labelColor, false, 14);
            }

            titleText.setText(builder.build());
        }

        @NonNull
        private String buildRemainTime(@NonNull Resources res, int firstValue, int firstUnitId, int secondValue, int secondUnitId) {
            String secondUnit = "";

            if (secondValue != 0) {
                secondUnit = " " + secondValue + res.getString(secondUnitId) + ")";
            } else {
                secondUnit += ")";
            }

            return " (" + firstValue + res.getString(firstUnitId) + secondUnit;
        }
    }

    @NonNull
    @Override
    public CartSectionViewHolder<CouponSection> createViewHolder(@NonNull ViewGroup parent) {
        // Inflates cart_coupon_item without attaching it; the VH constructor looks up all child
        // views once.
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cart_coupon_item, parent, false);
        return new VH(view);
    }
}
