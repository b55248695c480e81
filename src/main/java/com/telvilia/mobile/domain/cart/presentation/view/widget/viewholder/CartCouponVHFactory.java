/*
 * Renders one coupon row of a coupon section, using a radio button or, when the section allows
 * several coupons, a checkbox. bindSection takes the item at the row's position and hides the row
 * when there is none. Otherwise it resets the reused views and wires the toggle, then fills either
 * the fixed "do nothing" text or the price, title with remaining time, condition, collapsible
 * category, extra VFP link and exclusive badge, greying the text when the coupon is unavailable.
 * Toggling writes the item's applied flag and asks the listener to apply or cancel.
 * onAttachRepository supplies the repository, the listener and a loading flag that overlays
 * loading views.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder;

import android.content.Context;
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

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.domain.cart.common.CartSharedPrefInterface;
import com.telvilia.mobile.domain.cart.data.datasource.CartPaginationLocalDataSourceImpl;
import com.telvilia.mobile.domain.cart.data.repository.CartListAdapterRepository;
import com.telvilia.mobile.domain.cart.data.repository.ICartListAdapterRepository;
import com.telvilia.mobile.domain.cart.di.module.CartModuleEntryPoint;
import com.telvilia.mobile.domain.cart.dto.CartCouponExclusiveTarget;
import com.telvilia.mobile.domain.cart.dto.CartCouponItemOld;
import com.telvilia.mobile.domain.cart.dto.CartSection;
import com.telvilia.mobile.domain.cart.dto.vo.CouponSection;
import com.telvilia.mobile.domain.cart.presentation.model.CarouselManager;
import com.telvilia.mobile.domain.cart.presentation.model.CartFbiWidgetManager;
import com.telvilia.mobile.domain.cart.presentation.model.CartIntendedToBuyManager;
import com.telvilia.mobile.domain.cart.presentation.view.util.CartActionListener;
import com.telvilia.mobile.domain.cart.presentation.view.widget.legacy.CartSectionViewHolder;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.rds.parts.TextButton;

import dagger.hilt.android.EntryPointAccessors;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public class CartCouponVHFactory implements CommonViewHolderFactory<CouponSection> {

    private static final class VH extends CartSectionViewHolder<CouponSection> {
        /**
         * Set from onAttachRepository's third argument; when true, bindSection and showDoNothing
         * overlay loading views on the row.
         */
        private boolean showLoading;
        private RadioButton appliedRadio;
        private CheckBox couponCheckBox;
        /**
         * Container for the price, title, condition, category, expand button and badge; for
         * available coupons its whole area also toggles the coupon.
         */
        private View doSomethingView;
        private View loadingEmptyView;
        private View loadingUpView;
        private View loadingDownView;
        private TextButton vfpInfoButton;
        private TextButton vfpInfoNoDuplicatedButton;
        private TextView priceText;
        private TextView titleText;
        private TextView conditionText;
        private TextView categoryText;
        private Button expandButton;

        private View wowOnlyView;
        private ImageView wowOnlyImage;
        private TextView wowOnlyLabel;

        /**
         * May be null; every call into it is guarded by a null check.
         */
        private CartActionListener actionListener;
        private ICartListAdapterRepository repository;

        private VH(@NonNull View itemView) {
            super(itemView);
            this.appliedRadio = itemView.findViewById(R.id.cart_coupon_applied);
            this.couponCheckBox = itemView.findViewById(R.id.cart_coupon_checkbox);
            this.doSomethingView = itemView.findViewById(R.id.cart_coupon_do_something);
            this.loadingEmptyView = itemView.findViewById(R.id.cart_coupon_loading_big_empty);
            this.loadingUpView = itemView.findViewById(R.id.cart_coupon_loading_big_up);
            this.loadingDownView = itemView.findViewById(R.id.cart_coupon_loading_big_down);
            this.vfpInfoButton = itemView.findViewById(R.id.cart_coupon_vfp_info);
            this.vfpInfoNoDuplicatedButton = itemView.findViewById(R.id.cart_coupon_vfp_info_no_duplicated);
            this.priceText = doSomethingView.findViewById(R.id.cart_coupon_price);
            this.titleText = doSomethingView.findViewById(R.id.cart_coupon_title);
            this.conditionText = doSomethingView.findViewById(R.id.cart_coupon_condition);
            this.categoryText = doSomethingView.findViewById(R.id.cart_coupon_category);
            this.expandButton = doSomethingView.findViewById(R.id.expand_btn);
            this.wowOnlyView = doSomethingView.findViewById(R.id.wow_only_coupon);
            this.wowOnlyImage = wowOnlyView.findViewById(R.id.wow_only_image);
            this.wowOnlyLabel = wowOnlyView.findViewById(R.id.wow_only_label);

            // Builds a repository from the device user and the cart shared preferences so that
            // repository is usable before onAttachRepository replaces it.
            Context context = itemView.getContext();
            DeviceUser user = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint.class).getDeviceUser();
            CartSharedPrefInterface sharedPref = EntryPointAccessors.fromApplication(context, CartModuleEntryPoint.class)
                    .getCartSharedPrefInterface();
            CartPaginationLocalDataSourceImpl cartPaginationLocalDataSource = new CartPaginationLocalDataSourceImpl(user, sharedPref);
            repository = new CartListAdapterRepository(
                    cartPaginationLocalDataSource,
                    new CarouselManager(),
                    new CartFbiWidgetManager(cartPaginationLocalDataSource, CartSection.SectionType.CART_FBI_WIDGET),
                    new CartIntendedToBuyManager(cartPaginationLocalDataSource));
        }

        @Override
        protected void onAttachRepository(ICartListAdapterRepository repository, CartActionListener actionListener, boolean showLoading) {
            this.repository = repository;
            this.actionListener = actionListener;
            this.showLoading = showLoading;
        }

        @Override
        protected void bindSection(CouponSection couponItems, int sectionIndex, int position) {
            // When there is no item at this position the coupon container is hidden and nothing
            // else is bound; a later bind with an item makes it visible again through
            // resetItemViews.
            CartCouponItemOld couponItem = couponItems.getItem(position);
            if (couponItem == null) {
                doSomethingView.setVisibility(View.GONE);
                return;
            }

            if (actionListener != null) {
                actionListener.onLogAbTracking(couponItems.getLoggingVO());
            }

            // Must run before the binders below, because they only switch on the parts they need:
            // the badge and category stay hidden unless set, so anything left visible by a
            // previous item would otherwise persist.
            resetItemViews();

            // prepareButton runs first because the click listener captures the button it returns.
            final CompoundButton compoundButton = prepareButton(couponItems, couponItem);
            bindClickListener(compoundButton, couponItems, sectionIndex, couponItem, position);

            // 쿠폰 적용 안함 버튼 uc 일경우
            if (couponItem.isSpecialCouponForNothing) {
                // Returns before the colour and detail binders; the toggle is already wired, so
                // choosing this option still reaches onCancelCoupon.
                showDoNothing();
                return;
            }

            final String contentTextColorString;
            final String priceTextColorString;
            // 쿠폰 적용 불가능할 경우
            if (!couponItem.available) {
                contentTextColorString = "#888888";
                priceTextColorString = "#888888";
                // Disabled here after prepareButton enabled it; bindClickListener has already
                // dropped the row-wide listener for an unavailable coupon.
                compoundButton.setEnabled(false);
            } else {
                contentTextColorString = "#333333";
                priceTextColorString = "#111111";
            }

            // Condition and category take a parsed int colour, while price and title pass the
            // colour string on to the span builders.
            final int contentTextColor = WidgetUtil.parseColor(contentTextColorString);

            bindWowOnly(couponItem);
            bindPrice(couponItem, priceTextColorString);
            bindTitle(couponItem,contentTextColorString);
            bindCondition(couponItem, contentTextColor);
            bindCategory(couponItem, contentTextColor);
            bindVfpInfo(couponItem);
            bindExpandButton(couponItem);

            if (showLoading) {
                startLoadingAnimation(couponItems, position);
            }
        }

        private CompoundButton pickCompoundButton(boolean multipleCoupon) {
            return multipleCoupon ? couponCheckBox : appliedRadio;
        }

        /**
         * Shows the big animated loading image on the middle row and a plain overlay on every
         * other row. With 4 items (even) the middle is (4-1)/2 = 1 and gets the down image. With 5
         * items (odd) it is 5/2 = 2 and gets the up image. All other positions show
         * loadingEmptyView.
         */
        private void startLoadingAnimation(@NonNull CouponSection cartSection, int position) {
            final int itemCount = cartSection.getNumberOfItems();
            ImageView loadingImage = null;
            if (0 == (itemCount % 2)) {
                if (position == (itemCount -1 )/2) {
                    loadingDownView.setVisibility(View.VISIBLE);
                    loadingImage = loadingDownView.findViewById(R.id.cart_coupon_loading_big_down_img);
                } else {
                    loadingEmptyView.setVisibility(View.VISIBLE);
                }
            } else {
                if (position == itemCount/2) {
                    loadingUpView.setVisibility(View.VISIBLE);
                    loadingImage = loadingUpView.findViewById(R.id.cart_coupon_loading_big_up_img);
                } else {
                    loadingEmptyView.setVisibility(View.VISIBLE);
                }
            }
            // Only the middle row has an image to animate; the cast relies on the layout's
            // drawable being an AnimationDrawable.
            if (loadingImage != null) {
                ((AnimationDrawable) loadingImage.getDrawable()).start();
            }
        }

        /**
         * Puts the fixed "do nothing" string in the price slot (bold, #111111, size 16) and hides
         * the title, condition and expand button; resetItemViews has already hidden the category
         * and badge.
         */
        private void showDoNothing() {
            titleText.setVisibility(View.GONE);
            conditionText.setVisibility(View.GONE);
            expandButton.setVisibility(View.GONE);
            final SpannedUtil.SpannableBuilder builder = new SpannedUtil.SpannableBuilder(priceText.getContext())
                    .appendSizedText(priceText.getContext().getString(R.string.cart_coupon_do_nothing), "#111111", true, 16);
            priceText.setText(builder.build());

            // This path returns before startLoadingAnimation, so it gets only the plain overlay,
            // never the animated image.
            if (showLoading) {
                loadingEmptyView.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Remaining time uses days plus hours when at least one day remains, hours plus minutes
         * when at least one hour remains, and minutes alone otherwise.
         */
        private void bindTitle(CartCouponItemOld couponItem, String titleTextColorString) {
            titleText.setVisibility(View.VISIBLE);
            final Resources res = titleText.getResources();

            String remainTimeString;
            if (couponItem.remainDays >= 1) {
                // For example, 2 days 5 hours gives " (2" + day + " 5" + hour + ")", and 2 days 0
                // hours gives " (2" + day + ")".
                remainTimeString = formatRemainTime(res, couponItem.remainDays, R.string.cart_coupon_day, couponItem.remainHours, R.string.cart_coupon_hour);

            } else if (couponItem.remainHours >= 1) {
                remainTimeString = formatRemainTime(res, couponItem.remainHours, R.string.cart_coupon_hour, couponItem.remainMinutes, R.string.cart_coupon_minute);

            } else {
                // Passes 0 as the small unit so only minutes show; 0 minutes yields " (0" + minute
                // + ")".
                remainTimeString = formatRemainTime(res, couponItem.remainMinutes, R.string.cart_coupon_minute, 0, 0);
            }

            // The coupon title is bold and the remaining time follows in regular weight, both at
            // size 14 in the same colour.
            final SpannedUtil.SpannableBuilder builder = new SpannedUtil.SpannableBuilder(titleText.getContext())
                    .appendSizedText(couponItem.title, titleTextColorString, true, 14);

            if (StringUtil.isNotEmpty(remainTimeString)) {
                builder.appendSizedText(remainTimeString, titleTextColorString, false, 14);
            }

            titleText.setText(builder.build());
        }

        private void bindCondition(CartCouponItemOld couponItem, int contentTextColor) {
            // An empty description hides the view so it takes no space.
            if (StringUtil.isNotEmpty(couponItem.conditionDescription)) {
                conditionText.setText(couponItem.conditionDescription);
                conditionText.setTextColor(contentTextColor);
                conditionText.setVisibility(View.VISIBLE);
            } else {
                conditionText.setVisibility(View.GONE);
            }
        }

        private void bindCategory(CartCouponItemOld couponItem, int contentTextColor) {
            // The text is set here, but the view stays hidden from resetItemViews until the expand
            // button reveals it.
            categoryText.setText(couponItem.applyCategoryName);
            categoryText.setTextColor(contentTextColor);
        }

        private void bindVfpInfo(final CartCouponItemOld couponItem) {
            // Null VFP info hides both buttons. Otherwise its available flag picks either the
            // clickable button or the plain no-duplicated one, and both show the same spanned
            // text.
            if (couponItem.additionalVFPInfo != null) {
                SpannableString spannableString = SpannedUtil.buildSpannableList(vfpInfoButton.getContext(), couponItem.additionalVFPInfo.getText());

                if (couponItem.additionalVFPInfo.getAvailable()) {
                    vfpInfoButton.setVisibility(View.VISIBLE);
                    vfpInfoNoDuplicatedButton.setVisibility(View.GONE);
                    vfpInfoButton.setText(spannableString);
                    ClickHookDispatcher.setOnClickListener(vfpInfoButton, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String nonDuplicatedVFP = couponItem.additionalVFPInfo.getLink();
                            // Acts only when a listener exists and the link is non-empty: it opens
                            // the link, sends the VFP click logs, then reports the benefit id with
                            // the repository's eligible item ids.
                            if (actionListener != null && !TextUtils.isEmpty(nonDuplicatedVFP)) {
                                actionListener.handleUrl(nonDuplicatedVFP);
                                ComponentLogFacade.sendClickLogs(couponItem.additionalVFPInfo.getLogging());
                                actionListener.onLogClickCouponAdditionalVFP(couponItem.benefitId, repository.getCouponEligibleViIds());
                            }
                        }
                    });
                } else {
                    vfpInfoNoDuplicatedButton.setVisibility(View.VISIBLE);
                    vfpInfoButton.setVisibility(View.GONE);
                    vfpInfoNoDuplicatedButton.setText(spannableString);
                }
            } else {
                vfpInfoButton.setVisibility(View.GONE);
                vfpInfoNoDuplicatedButton.setVisibility(View.GONE);
            }
        }

        private void bindExpandButton(CartCouponItemOld couponItem) {
            expandButton.setVisibility(View.VISIBLE);
            // Always resets to the down arrow because onExpandClicked may have left the up arrow
            // on a reused row; resetItemViews collapses the category to match.
            expandButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_dropdown_gray, 0);
            ClickHookDispatcher.setOnClickListener(expandButton, view -> onExpandClicked(couponItem, view));
        }

        private void bindClickListener(final CompoundButton compoundButton, final CouponSection cartSection, final int sectionIndex, final CartCouponItemOld couponItem, final int position) {
            // One listener serves both the button and the row; onCouponToggled tells them apart by
            // the type of the clicked view.
            final View.OnClickListener listener = view -> onCouponToggled(compoundButton, couponItem, sectionIndex, position, cartSection, view);
            ClickHookDispatcher.setOnClickListener(compoundButton, listener);

            // the whole coupon row toggles the coupon only while it is available
            ClickHookDispatcher.setOnClickListener(doSomethingView, !couponItem.available ? null : listener);
        }

        private void bindPrice(CartCouponItemOld couponItem, String priceColorString) {
            // Returns without touching priceText, so it keeps its earlier text.
            if (couponItem.discountPrice == null) {
                return;
            }

            final List<TextAttributeVO> priceSpan = couponItem.discountPrice.getPriceWithCurrency(priceColorString, true, 16);
            priceText.setText(SpannedUtil.buildSpannableList(priceText.getContext(), priceSpan));
        }

        private void bindWowOnly(CartCouponItemOld couponItem) {
            // All three conditions are needed; otherwise the badge keeps the GONE state set by
            // resetItemViews.
            if (couponItem.available && couponItem.wowOnly && couponItem.exclusiveTargetLabel != null) {
                wowOnlyView.setVisibility(View.VISIBLE);
                bindExclusiveTarget(couponItem.exclusiveTargetLabel);
            }
        }

        private void bindExclusiveTarget(CartCouponExclusiveTarget exclusiveTarget) {
            // The badge image comes from the repository by badge type; a missing image or URL
            // hides only the image, and the label text is still set.
            final ImageVO badgeImage = repository.getBadgeImageByBadgeType(exclusiveTarget.getBadgeType());
            if (badgeImage == null || badgeImage.getUrl() == null) {
                wowOnlyImage.setVisibility(View.GONE);
            } else {
                wowOnlyImage.setVisibility(View.VISIBLE);
                // Badge width and height are in dp and are converted to pixels for this view
                // before loading.
                final int width = Dp.viewToPixels(wowOnlyImage, badgeImage.getWidth());
                final int height = Dp.viewToPixels(wowOnlyImage, badgeImage.getHeight());
                ImageLoader.newRequester()
                        .load(badgeImage.getUrl())
                        .size(width, height)
                        .into(wowOnlyImage);
            }
            wowOnlyLabel.setText(SpannedUtil.buildSpannableList(wowOnlyLabel.getContext(),
                    exclusiveTarget.getText()));
        }

        /**
         * Builds " (" + big + bigUnit, then either " " + small + smallUnit + ")" or just ")" when
         * small is 0; smallResId is not read in that case, so passing 0 there is harmless.
         */
        private String formatRemainTime(Resources res, int remainBig, int bigResId, int remainSmall, int smallResId) {
            String bottomString;
            if (remainSmall != 0) {
                bottomString = " " + remainSmall + res.getString(smallResId) + ")";
            } else {
                bottomString = ")";
            }
            return " ("+ remainBig + res.getString(bigResId) + bottomString;
        }

        private void onExpandClicked(CartCouponItemOld couponItem, View v) {
            // The category's current visibility decides the direction (hidden means expand, shown
            // means collapse), and the arrow and the category flip together.
            final boolean visible = categoryText.getVisibility() == View.GONE;
            final int resId = visible ? R.drawable.btn_dropdown_up_gray : R.drawable.btn_dropdown_gray;
            expandButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
            categoryText.setVisibility(visible ? View.VISIBLE : View.GONE);

            // Click logs go out only when expanding.
            if(visible) {
                ComponentLogFacade.sendClickLogs(couponItem.couponInfoLogging);
            }
        }

        private void onCouponToggled(CompoundButton compoundButton, CartCouponItemOld couponItem, int sectionIndex, int position, CouponSection cartSection, View view) {
            // A click on the row arrives with the container view, so the button is toggled by
            // hand; a click on the button itself is treated as having already changed its state.
            if (!(view instanceof CompoundButton)) {
                compoundButton.toggle();
            }

            final boolean newValue = compoundButton.isChecked();

            // Nothing happens when the button state matches the item, for example when an already
            // checked radio button is tapped and stays checked.
            if (couponItem.applied == newValue) {
                return;
            }

            // The item flag is updated before the listener check, so the model follows the button
            // even when no listener is attached.
            couponItem.applied = newValue;
            if (actionListener == null) {
                return;
            }

            // The "do nothing" item cancels coupons for the section; any other item is applied
            // with its position and the section's multiple-coupon flag.
            if (couponItem.isSpecialCouponForNothing) {
                actionListener.onCancelCoupon(sectionIndex);
            } else {
                actionListener.onApplyCoupon(sectionIndex, position, couponItem, cartSection.isMultipleCoupon());
            }
            ComponentLogFacade.sendClickLogs(couponItem.logging);
        }

        private void resetItemViews() {
            itemView.setBackgroundResource(R.drawable.cart_item_bg);
            loadingEmptyView.setVisibility(View.GONE);
            loadingUpView.setVisibility(View.GONE);
            loadingDownView.setVisibility(View.GONE);
            doSomethingView.setVisibility(View.VISIBLE);
            categoryText.setVisibility(View.GONE);
            wowOnlyView.setVisibility(View.GONE);
        }

        /**
         * The first parameter is the section and the second the item. Both buttons are hidden,
         * then only the one matching the section's multiple-coupon flag is shown. It is checked
         * from the item's applied flag and re-enabled, because an earlier unavailable item may
         * have disabled it.
         */
        private CompoundButton prepareButton(@NonNull CouponSection couponItem, @NonNull CartCouponItemOld couponItems) {
            appliedRadio.setVisibility(View.GONE);
            couponCheckBox.setVisibility(View.GONE);

            final CompoundButton button = pickCompoundButton(couponItem.isMultipleCoupon());
            button.setChecked(couponItems.applied);
            button.setEnabled(true);
            button.setVisibility(View.VISIBLE);
            return button;
        }

        @Nullable
        @Override
        protected Pair resolveSectionPair(@NonNull CartSection section, int position) {
            if (section instanceof CouponSection) {
                final CartCouponItemOld item = ((CouponSection) section).getItem(position);
                if (item != null && item.logging != null) {
                    List logVOList = new ArrayList<>();
                    logVOList.add(item.logging);
                    return new Pair<>(item, logVOList);
                }
            }
            return null;
        }
    }

    @NonNull
    @Override
    public CartSectionViewHolder createViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false because the list adds the returned view itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_coupon_item, parent, false);
        return new VH(view);
    }
}
