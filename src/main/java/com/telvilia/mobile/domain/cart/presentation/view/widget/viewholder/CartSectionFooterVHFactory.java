/*
 * Builds and binds the footer row of a cart section: sale price, shipping fee, total, a subtotal
 * link, delivery condition, extra info, a loading image and a divider. Each bind first asks the
 * repository for a summary footer keyed by the section's groupId. When one exists, bindSummary
 * takes prices and texts from that summary; otherwise the section's own footer is used. Both paths
 * take the link title and link target from the section's own footer. Repository, listener and
 * loading flag come from onAttachRepository, and applyThemeAfterBindSection can then override the
 * divider.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.module.CommonFeatureFlag;
import com.telvilia.mobile.common.theme.ThemeableView;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.domain.cart.common.CartSharedPrefInterface;
import com.telvilia.mobile.domain.cart.data.datasource.CartPaginationLocalDataSourceImpl;
import com.telvilia.mobile.domain.cart.data.repository.CartListAdapterRepository;
import com.telvilia.mobile.domain.cart.data.repository.ICartListAdapterRepository;
import com.telvilia.mobile.domain.cart.di.module.CartModuleEntryPoint;
import com.telvilia.mobile.domain.cart.dto.CartSection;
import com.telvilia.mobile.domain.cart.dto.SectionFooter;
import com.telvilia.mobile.domain.cart.presentation.model.CarouselManager;
import com.telvilia.mobile.domain.cart.presentation.model.CartFbiWidgetManager;
import com.telvilia.mobile.domain.cart.presentation.model.CartIntendedToBuyManager;
import com.telvilia.mobile.domain.cart.presentation.view.util.CartActionListener;
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil;
import com.telvilia.mobile.domain.cart.presentation.view.widget.ThemeableCartVH;
import com.telvilia.mobile.domain.cart.presentation.view.widget.legacy.CartSectionViewHolder;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.platform.rds.theme.Theme;

import dagger.hilt.android.EntryPointAccessors;

import io.reactivex.rxjava3.functions.Consumer;

public class CartSectionFooterVHFactory implements CommonViewHolderFactory<CartSection> {
    public static final class VH extends CartSectionViewHolder<CartSection> implements ThemeableCartVH<CartSection> {
        private View priceSummary;
        private TextView salePriceView;
        private TextView deliveryFeeView;
        private TextView totalPriceView;
        private TextView subTotalLinkView;
        private ImageView subTotalLoadingImage;
        private TextView subTotalExtraInfoView;
        private TextView deliveryChargeConditionView;
        private View infoLine1;
        private View infoLine2;
        private View footerDivider;
        private CartActionListener actionListener;
        /**
         * Set by onAttachRepository; when true, both bind paths show the loading image and start
         * its animation.
         */
        boolean showLoadingAnimation;

        /**
         * Starts as the repository built in the constructor and is replaced by whichever one
         * onAttachRepository passes in.
         */
        private ICartListAdapterRepository repository;

        private VH(final View itemView) {
            super(itemView);

            priceSummary = itemView.findViewById(R.id.price_summary);
            salePriceView = itemView.findViewById(R.id.group_sale_price);
            deliveryFeeView = itemView.findViewById(R.id.group_delivery_fee);
            totalPriceView = itemView.findViewById(R.id.group_total_price);
            subTotalLinkView = itemView.findViewById(R.id.cart_sub_total_link);
            subTotalLoadingImage = itemView.findViewById(R.id.cart_sub_total_loading_img);
            subTotalExtraInfoView = itemView.findViewById(R.id.cart_sub_total_extra_info);
            deliveryChargeConditionView = itemView.findViewById(R.id.cart_sub_total_delivery_charge_condition);
            infoLine1 = itemView.findViewById(R.id.group_info_line_1);
            infoLine2 = itemView.findViewById(R.id.group_info_line_2);
            footerDivider = itemView.findViewById(R.id.cart_footer_divider);

            // The device user and cart shared preferences come from application-level entry points
            // and feed the local pagination data source for the default repository.
            final CommonModuleEntryPoint commonEntryPoint =
                    EntryPointAccessors.fromApplication(itemView.getContext(), CommonModuleEntryPoint.class);

            final CartModuleEntryPoint cartModuleEntryPoint =
                    EntryPointAccessors.fromApplication(itemView.getContext(), CartModuleEntryPoint.class);

            final DeviceUser deviceUser = commonEntryPoint.getDeviceUser();
            CartSharedPrefInterface cartSharedPref = cartModuleEntryPoint.getCartSharedPrefInterface();
            // This one data source instance is passed to the repository and to both managers
            // below.
            final CartPaginationLocalDataSourceImpl cartPaginationLocalDataSource = new CartPaginationLocalDataSourceImpl(deviceUser, cartSharedPref);

            // Default repository, used by bindEntity until onAttachRepository replaces it.
            repository = new CartListAdapterRepository(
                    cartPaginationLocalDataSource,
                    new CarouselManager(),
                    new CartFbiWidgetManager(cartPaginationLocalDataSource, CartSection.SectionType.CART_FBI_WIDGET),
                    new CartIntendedToBuyManager(cartPaginationLocalDataSource)
                    );
        }

        @Override
        protected void onAttachRepository(ICartListAdapterRepository repository, CartActionListener actionListener, boolean showLoadingAnimation) {
            this.repository = repository;
            this.actionListener = actionListener;
            this.showLoadingAnimation = showLoadingAnimation;
        }

        @Override
        protected void bindEntity(final CartSection cartSection, final int sectionIndex, final int index) {
            // Looked up before the footer null check; a non-null result sends binding down the
            // summary path below.
            SectionFooter sectionSummary = repository.getSectionFooterFromTotalSummary(cartSection.groupId);
            SectionFooter sectionFooter = cartSection.getSectionFooter();
            // Without a section footer the row is left untouched, even when a summary exists,
            // because the link title and link target come only from this footer.
            if (sectionFooter == null) {
                return;
            }

            // The impression notice is sent only behind this feature flag, once per bind, with the
            // row view, the footer and the item index.
            if(CommonFeatureFlag.isRdsPageWidgetImpressionEnabled()) {
                notifyBound(this.itemView, sectionFooter, index);
            }

            if(sectionSummary != null) {
                bindSummary(cartSection, sectionFooter, sectionSummary, showLoadingAnimation, actionListener);
            } else {
                // A non-empty salePrice shows both info lines and fills all three price views;
                // otherwise both lines are hidden and the price views are not rewritten.
                if (CollectionUtil.isNotEmpty(sectionFooter.salePrice)) {
                    infoLine1.setVisibility(View.VISIBLE);
                    infoLine2.setVisibility(View.VISIBLE);
                    CartUtil.setTextAttributes(salePriceView, sectionFooter.salePrice);
                    CartUtil.setTextAttributes(deliveryFeeView, sectionFooter.shippingFee);
                    CartUtil.setTextAttributes(totalPriceView, sectionFooter.finalPrice);
                } else {
                    infoLine1.setVisibility(View.GONE);
                    infoLine2.setVisibility(View.GONE);
                }

                CartUtil.setTextAttributes(subTotalLinkView, sectionFooter.linkTitle);
                // A new click consumer is bound on every bind, so it captures the current footer
                // and section. This path reports the section footer's shipping fee value, and a
                // null groupId is sent as an empty string.
                CartUtil.bindClick(subTotalLinkView, new Consumer<Object>() {
                    @Override
                    public void accept(final Object o) {
                        if (actionListener != null) {
                            actionListener.onOpenFooterLink(sectionFooter.linkUrl, cartSection.getBundleType(), sectionFooter.vendorId, sectionFooter.shippingPlaceId, sectionFooter.getShippingFeeValue(), cartSection.groupId == null ? "" : cartSection.groupId);
                        }
                    }
                });

                // The price block hides only when both info lines and the link view are all GONE.
                // For example, an empty salePrice with the link view GONE after its text is set
                // hides the block, while a visible link alone keeps it shown.
                priceSummary.setVisibility(infoLine1.getVisibility() == View.GONE && infoLine2.getVisibility() == View.GONE &&
                        subTotalLinkView.getVisibility() == View.GONE ? View.GONE : View.VISIBLE);

                CartUtil.setTextAttributes(deliveryChargeConditionView, sectionFooter.shippingFeeCondition);
                CartUtil.setTextAttributes(subTotalExtraInfoView, sectionFooter.extraDescriptions);

                // The loading image's drawable must be an AnimationDrawable, or the cast throws.
                if (showLoadingAnimation){
                    subTotalLoadingImage.setVisibility(View.VISIBLE);
                    ((AnimationDrawable)subTotalLoadingImage.getDrawable()).start();
                } else {
                    subTotalLoadingImage.setVisibility(View.GONE);
                }

                // Follows the footer's hasDivider flag; RLUX theming can hide the divider again
                // afterward.
                footerDivider.setVisibility(sectionFooter.hasDivider ? View.VISIBLE : View.GONE);
            }
        }

        /**
         * Uses the default body of the Kotlin ThemeableView interface, which Kotlin exposes to
         * Java through DefaultImpls.
         */
        @Override
        public Theme getTheme() {
            return ThemeableView.DefaultImpls.getTheme(this);
        }

        @Override
        public Context getViewContext() {
            return itemView.getContext();
        }

        /**
         * Called with the theme after a section bind. Under RLUX it hides the footer divider
         * whatever hasDivider set; other themes keep the bound state.
         */
        @Override
        public void applyThemeAfterBindSection(Theme theme, CartSection data, int sectionPosition, int productItemPosition) {
            if(theme == Theme.RLUX){
                footerDivider.setVisibility(View.GONE);
            }
        }

        /**
         * Forwards the section footer's link URL, vendor and shipping place, but the summary's
         * shipping fee value, together with the bundle type; a null groupId is sent as an empty
         * string. Nothing happens without a listener.
         */
        private static void notifyFooterLink(CartActionListener actionListener,SectionFooter sectionFooter,CartSection cartSection, SectionFooter sectionSummary,Object object) {
            if (actionListener != null) {
                actionListener.onOpenFooterLink(sectionFooter.linkUrl, cartSection.getBundleType(), sectionFooter.vendorId, sectionFooter.shippingPlaceId, sectionSummary.getShippingFeeValue(), cartSection.groupId == null ? "" : cartSection.groupId);
            }
        }

        /**
         * Summary path: prices, delivery condition, extra info and the divider come from the
         * summary, while the link title and click target come from the section footer. The
         * visibility rules match the non-summary path in bindEntity.
         */
        private void bindSummary(
                final CartSection cartSection,
                SectionFooter sectionFooter,
                final SectionFooter sectionSummary,
                boolean showLoadingAnimation,
                CartActionListener actionListener) {
            if (CollectionUtil.isNotEmpty(sectionSummary.salePrice)) {
                infoLine1.setVisibility(View.VISIBLE);
                infoLine2.setVisibility(View.VISIBLE);
                CartUtil.setTextAttributes(salePriceView, sectionSummary.salePrice);
                CartUtil.setTextAttributes(deliveryFeeView, sectionSummary.shippingFee);
                CartUtil.setTextAttributes(totalPriceView, sectionSummary.finalPrice);
            } else {
                infoLine1.setVisibility(View.GONE);
                infoLine2.setVisibility(View.GONE);
            }

            CartUtil.setTextAttributes(subTotalLinkView, sectionFooter.linkTitle);
            // The lambda captures both footers, so a click reports the values from the most recent
            // bind.
            CartUtil.bindClick(subTotalLinkView, object -> notifyFooterLink(actionListener, sectionFooter, cartSection, sectionSummary, object));

            priceSummary.setVisibility(infoLine1.getVisibility() == View.GONE && infoLine2.getVisibility() == View.GONE &&
                    subTotalLinkView.getVisibility() == View.GONE ? View.GONE : View.VISIBLE);

            CartUtil.setTextAttributes(deliveryChargeConditionView, sectionSummary.shippingFeeCondition);
            CartUtil.setTextAttributes(subTotalExtraInfoView, sectionSummary.extraDescriptions);

            // The same AnimationDrawable requirement applies here as in bindEntity.
            if (showLoadingAnimation) {
                subTotalLoadingImage.setVisibility(View.VISIBLE);
                ((AnimationDrawable) subTotalLoadingImage.getDrawable()).start();
            } else {
                subTotalLoadingImage.setVisibility(View.GONE);
            }

            footerDivider.setVisibility(sectionSummary.hasDivider ? View.VISIBLE : View.GONE);
        }
    }


    @Override
    public CartSectionViewHolder createViewHolder(final ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_section_footer, parent, false);
        return new VH(view);
    }
}
