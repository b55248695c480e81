/*
 * Builds and binds the cart's order summary row, with sale price, coupon, shipping, bundle and
 * Ccid lines, the total, a loading spinner, an optional wardrobe block and an optional cashback
 * nudge. onBindSource stores the data source, listener and loading flag, which bindSectionContent
 * then reads. bindSectionContent runs fixed steps: the Ccid description, the price lines (each
 * label copies the visibility of its value view), the cashback nudge and the container spacing,
 * the spinner, then the wardrobe block. The nudge is inflated from a ViewStub the first time it
 * has to show and reused after that; it is expanded only when the data source reports hasPdd.
 * Clicks on the Ccid description open its scheme URL through the shared SchemeHandler, and nudge
 * clicks go to the action listener.
 */
package com.telvilia.mobile.domain.cart.widget.commonlist.viewholder;

import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.domain.cart.dto.SummarySection;
import com.telvilia.mobile.domain.cart.dto.TotalCcidDiscount;
import com.telvilia.mobile.domain.cart.dto.WowSignUpNudgeWithCashBackVO;
import com.telvilia.mobile.domain.cart.model.CartListAdapterDataSource;
import com.telvilia.mobile.domain.cart.util.CartUtil;
import com.telvilia.mobile.domain.cart.view.CartWowCcidViewRenderer;
import com.telvilia.mobile.domain.cart.view.WowSignUpNudgeWithCashBackView;
import com.telvilia.mobile.domain.cart.widget.CartActionListener;
import com.telvilia.mobile.domain.cart.widget.commonlist.CartSectionViewHolder;
import com.telvilia.mobile.foundation.util.view.Dp;

import kotlin.Unit;

/**
 * Each createViewHolder call inflates cart_summary with attachToRoot false.
 */
public class CartSummaryVHFactory implements CommonViewHolderFactory<SummarySection> {
    @NonNull
    @Override
    public CartSectionViewHolder<SummarySection> createViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_summary, parent, false);
        return new VH(view);
    }

    private static final class VH extends CartSectionViewHolder<SummarySection> {
        @NonNull
        private RelativeLayout infoContainer;
        @NonNull
        private TextView salePriceView;
        @NonNull
        private TextView couponDiscountDescView;
        @NonNull
        private TextView couponDiscountView;
        @NonNull
        private TextView shippingFeeView;
        @NonNull
        private TextView totalPayingPriceView;
        @NonNull
        private TextView ccidPriceDescView;
        @NonNull
        private TextView ccidPriceView;
        @NonNull
        private TextView bundleDiscountView;
        @NonNull
        private TextView bundleDiscountDescView;
        @NonNull
        private ImageView totalLoadingImage;
        @NonNull
        private TextView wardrobeDescView;
        @NonNull
        private ImageView wardrobeBadgeView;
        @NonNull
        private TextView wardrobePriceView;
        @NonNull
        private View wardrobeDivider;
        @NonNull
        private TextView wardrobePaymentView;
        @NonNull
        private FrameLayout cashbackNudgeContainer;
        @Nullable
        private WowSignUpNudgeWithCashBackView cashbackNudgeView;
        @Nullable
        private CartActionListener actionListener = null;
        /**
         * Null until onBindSource runs. Until then, isCashbackEligible returns false and the nudge
         * is collapsed.
         */
        @Nullable
        private CartListAdapterDataSource dataSource;

        private boolean loading = false;
        /**
         * Fetched from ModuleManager once, when the holder is created, and used for every Ccid
         * click.
         */
        private SchemeHandler schemeHandler = ModuleManager.get(CommonModule.SCHEME_HANDLER);

        @Override
        protected void bindSectionContent(@NonNull SummarySection section,
                                          int viewPosition,
                                          int sectionNumber) {
            // Sets only the Ccid description's text and click. Its visibility is copied from
            // ccidPriceView further down.
            bindCcidDiscount(section);

            CartUtil.setTextOrHide(salePriceView, section.totalSalePriceWithInstantDiscount);
            CartUtil.setTextOrHide(couponDiscountView, section.totalCouponDiscountPrice);
            // The copy must come after setTextOrHide, so the label takes the visibility just given
            // to the value. The same pattern applies to the bundle and Ccid lines.
            couponDiscountDescView.setVisibility(couponDiscountView.getVisibility());

            CartUtil.setTextOrHide(shippingFeeView, section.totalShippingFee);
            CartUtil.setTextOrHide(totalPayingPriceView, section.totalOrderPrice);
            CartUtil.setTextOrHide(bundleDiscountView, section.totalBundleDiscount);
            bundleDiscountDescView.setVisibility(bundleDiscountView.getVisibility());
            
            CartUtil.setFormattedTextOrHide(ccidPriceView, section.totalCcidPrice, false, false, true);
            ccidPriceDescView.setVisibility(ccidPriceView.getVisibility());

            // bindCashback and updatePadding both test isCashbackVisible on the same value, so the
            // nudge and the container spacing always agree.
            bindCashback(section.wowAdditionalCashback);
            updatePadding(section.wowAdditionalCashback);

            // The cast requires the total loading image's drawable to be an AnimationDrawable
            // whenever loading is true.
            if (loading) {
                totalLoadingImage.setVisibility(View.VISIBLE);
                ((AnimationDrawable) totalLoadingImage.getDrawable()).start();
            } else {
                totalLoadingImage.setVisibility(View.GONE);
            }

            bindWardrobe(section);
        }

        @Override
        protected void onBindSource(@NonNull CartListAdapterDataSource datasource,
                                    @Nullable CartActionListener actionListener,
                                    boolean loading) {
            this.dataSource = datasource;
            this.loading = loading;
            this.actionListener = actionListener;
        }

        /**
         * With a summary, all five views are made visible first, and then each text view goes
         * through setTextOrHide and the badge is loaded through CartUtil.loadImage. A null summary
         * hides all five.
         */
        private void bindWardrobe(@NonNull SummarySection section) {
            if (section.totalWardrobeSummary != null) {
                wardrobeDivider.setVisibility(View.VISIBLE);
                wardrobePaymentView.setVisibility(View.VISIBLE);
                wardrobeDescView.setVisibility(View.VISIBLE);
                wardrobePriceView.setVisibility(View.VISIBLE);
                wardrobeBadgeView.setVisibility(View.VISIBLE);

                CartUtil.setTextOrHide(wardrobePaymentView, section.totalWardrobeSummary.getMessageText());
                CartUtil.setTextOrHide(wardrobeDescView, section.totalWardrobeSummary.getTitleText());
                CartUtil.setTextOrHide(wardrobePriceView, section.totalWardrobeSummary.getPriceText());
                CartUtil.loadImage(wardrobeBadgeView, section.totalWardrobeSummary.getPrefixIcon());
            } else {
                wardrobeDivider.setVisibility(View.GONE);
                wardrobePaymentView.setVisibility(View.GONE);
                wardrobeDescView.setVisibility(View.GONE);
                wardrobePriceView.setVisibility(View.GONE);
                wardrobeBadgeView.setVisibility(View.GONE);
            }
        }

        /**
         * With a discount, CartWowCcidViewRenderer fills ccidPriceDescView and a click handler is
         * set. Without one, only the text is reset to cart_total_ccid_price.
         */
        private void bindCcidDiscount(@NonNull final SummarySection section) {
            final TotalCcidDiscount totalCcidDiscount = section.totalCcidDiscount;

            if (totalCcidDiscount != null) {
                CartWowCcidViewRenderer renderer = new CartWowCcidViewRenderer(ccidPriceDescView, totalCcidDiscount);
                renderer.render();
                // The lambda captures the discount from this bind, so a click opens that bind's
                // scheme URL.
                ccidPriceDescView.setOnClickListener(view -> onCcidClick(totalCcidDiscount, view));
            } else {
                ccidPriceDescView.setText(R.string.cart_total_ccid_price);
            }
        }

        /**
         * Needs a non-null value with a non-empty viewType. For example, a cashback whose viewType
         * is "" counts as not visible.
         */
        private boolean isCashbackVisible(@Nullable final WowSignUpNudgeWithCashBackVO cashback) {
            return cashback != null && !TextUtils.isEmpty(cashback.getViewType());
        }

        /**
         * ViewStub.inflate replaces the stub in its parent, so a later lookup for the stub id
         * returns null. The cached cashbackNudgeView is the only way back to the inflated view.
         */
        private void inflateCashbackNudge() {
            if (cashbackNudgeView != null) {
                return;
            }

            ViewStub cashbackStub = cashbackNudgeContainer.findViewById(R.id.viewstub_cashback_nudge);
            if (cashbackStub != null) {
                // The cast requires the stub's layout to inflate a WowSignUpNudgeWithCashBackView.
                // If the stub is missing, the field stays null.
                cashbackNudgeView = (WowSignUpNudgeWithCashBackView) cashbackStub.inflate();
            }
        }

        private boolean isCashbackEligible() {
            return dataSource != null && dataSource.hasPdd();
        }

        /**
         * The scheme is handled with the Ccid description's context.
         */
        private void onCcidClick(final TotalCcidDiscount totalCcidDiscount, final View view) {
            schemeHandler.handleScheme(ccidPriceDescView.getContext(), totalCcidDiscount.getSchemeUrl());
        }

        /**
         * Runs on every bind where both the cashback and the listener are non-null, even when the
         * nudge ends up hidden because viewType is empty.
         */
        private void logCashbackNudge(@Nullable final WowSignUpNudgeWithCashBackVO cashback) {
            if (cashback != null && actionListener != null) {
                actionListener.onLogEvent(cashback.getLogging());
            }
        }

        /**
         * Returns the Kotlin Unit type so that this::onNudgeClick can be passed to the nudge's
         * bind as a callback; null is returned instead of a Unit value.
         */
        @Nullable
        private Unit onNudgeClick() {
            if (actionListener != null) {
                actionListener.onCouponClick();
            }
            return null;
        }

        @Nullable
        private Unit onNudgeLinkClick(@Nullable final String url) {
            if (actionListener != null) {
                actionListener.onSellerClick(url);
            }
            return null;
        }

        /**
         * Order of steps: log, hide the container and stop if the nudge is not visible, otherwise
         * show the container, inflate the nudge once, bind it, expand or collapse it, then ask the
         * listener to refresh.
         */
        private void bindCashback(@Nullable final WowSignUpNudgeWithCashBackVO cashback) {
            logCashbackNudge(cashback);

            if (!isCashbackVisible(cashback)) {
                cashbackNudgeContainer.setVisibility(View.GONE);
                return;
            }

            cashbackNudgeContainer.setVisibility(View.VISIBLE);
            inflateCashbackNudge();
            if (cashbackNudgeView == null) {
                // Reached only when the stub could not be found, in which case the container is
                // visible but empty.
                return;
            }

            cashbackNudgeView.bind(cashback, this::onNudgeClick, this::onNudgeLinkClick);
            if (isCashbackEligible()) {
                cashbackNudgeView.expand();
            } else {
                cashbackNudgeView.collapse();
            }

            if (actionListener != null) {
                // Called after every bind that shows the nudge, not just the first one.
                actionListener.onCartRefresh();
            }
        }

        /**
         * Both arguments are in dp and converted with Dp.toPx. Only the bottom padding and bottom
         * margin change. The cast requires infoContainer's parent to give it
         * LinearLayout.LayoutParams.
         */
        private void setContainerPadding(int bottomPadding, int bottomMargin) {
            infoContainer.setPaddingRelative(infoContainer.getPaddingStart(),
                    infoContainer.getPaddingTop(),
                    infoContainer.getPaddingEnd(),
                    Dp.toPx(itemView, bottomPadding));

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) infoContainer.getLayoutParams();
            layoutParams.bottomMargin = Dp.toPx(itemView, bottomMargin);
            infoContainer.setLayoutParams(layoutParams);
        }

        /**
         * With the nudge visible, the padding and margin are both 0. Without it, the padding is
         * 32dp and the margin is -20dp, and the negative margin pulls the following content up by
         * 20dp.
         */
        private void updatePadding(@Nullable final WowSignUpNudgeWithCashBackVO cashback) {
            if (isCashbackVisible(cashback)) {
                setContainerPadding(0, 0);
            } else {
                setContainerPadding(32, -20);
            }
        }

        /**
         * The coupon label never changes between binds, so its text is set once here.
         */
        private VH(@NonNull final View itemView) {
            super(itemView);

            infoContainer = itemView.findViewById(R.id.cart_total_price_info_container);

            salePriceView = itemView.findViewById(R.id.cart_sale_price);
            couponDiscountDescView = itemView.findViewById(R.id.cart_coupon_discount_desc);
            couponDiscountDescView.setText(itemView.getContext().getString(R.string.cart_total_coupon_discount));
            couponDiscountView = itemView.findViewById(R.id.cart_coupon_discount);
            shippingFeeView = itemView.findViewById(R.id.cart_shipping_fee);
            totalPayingPriceView = itemView.findViewById(R.id.cart_total_paying_price);
            ccidPriceDescView = itemView.findViewById(R.id.cart_total_ccid_price_desc);
            ccidPriceView = itemView.findViewById(R.id.cart_total_ccid_price);
            bundleDiscountView = itemView.findViewById(R.id.cart_bundle_discount);
            bundleDiscountDescView = itemView.findViewById(R.id.cart_bundle_discount_desc);
            totalLoadingImage = itemView.findViewById(R.id.cart_total_loading_img);
            wardrobeDescView = itemView.findViewById(R.id.cart_wardrobe_desc);
            wardrobeBadgeView = itemView.findViewById(R.id.cart_wardrobe_badge_icon);
            wardrobePriceView = itemView.findViewById(R.id.cart_wardrobe_price);
            wardrobeDivider = itemView.findViewById(R.id.cart_wardrobe_divider);
            wardrobePaymentView = itemView.findViewById(R.id.cart_wardrobe_payment);
            cashbackNudgeContainer = itemView.findViewById(R.id.cashback_nudge_container);
        }
    }
}
