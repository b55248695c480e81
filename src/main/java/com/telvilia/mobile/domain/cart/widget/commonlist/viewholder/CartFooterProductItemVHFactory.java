/*
 * Builds and binds the cart footer row that closes a product group, showing sale price, shipping
 * fee, total, a subtotal link, shipping conditions, extra text, a loading animation and a divider.
 * createViewHolder inflates the footer layout into a VH. onBindSource stores the data source,
 * action listener and loading flag, and bindItem reads them. bindItem takes the footer item at the
 * visible position, looks up a footer for the same group in the data source, merges the two, and
 * picks a layout: style "B" fills the V2 summary views, and any other style fills the original
 * ones. The condition text, extra text, loading image and divider are shared by both layouts.
 */
package com.telvilia.mobile.domain.cart.widget.commonlist.viewholder;

import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.domain.cart.dto.CartFooterProductItem;
import com.telvilia.mobile.domain.cart.dto.CartProductItem;
import com.telvilia.mobile.domain.cart.dto.CartSection;
import com.telvilia.mobile.domain.cart.dto.ProductSection;
import com.telvilia.mobile.domain.cart.dto.SectionFooter;
import com.telvilia.mobile.domain.cart.model.CartListAdapterDataSource;
import com.telvilia.mobile.domain.cart.model.CartPaginationModel;
import com.telvilia.mobile.domain.cart.util.CartUtil;
import com.telvilia.mobile.domain.cart.widget.CartActionListener;
import com.telvilia.mobile.domain.cart.widget.commonlist.CartSectionViewHolder;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import io.reactivex.functions.Consumer;

public class CartFooterProductItemVHFactory implements CommonViewHolderFactory<ProductSection> {

    public static final class VH extends CartSectionViewHolder<ProductSection> {

        /**
         * Container of the original price lines and subtotal link. It is hidden whenever a style
         * "B" footer is bound; otherwise it is hidden only when both info lines and the link are
         * gone.
         */
        @NonNull
        private View priceSummary;
        @NonNull
        private TextView salePriceText;
        @NonNull
        private TextView deliveryFeeText;
        @NonNull
        private TextView totalPriceText;
        @NonNull
        private TextView linkText;
        @NonNull
        private ImageView loadingImage;
        @NonNull
        private TextView extraInfoText;
        @NonNull
        private TextView deliveryConditionText;
        /**
         * Rows holding the original sale price, fee and total texts. They are shown or hidden
         * together, depending on whether a sale price is present.
         */
        @NonNull
        private View infoLine1;
        @NonNull
        private View infoLine2;
        @NonNull
        private View divider;

        /**
         * Views from here down are used only for style "B" footers. bindDefaultFooter hides
         * priceSummaryV2, so a bind never leaves both summaries showing.
         */
        @NonNull
        private LinearLayout priceSummaryV2;
        @NonNull
        private LinearLayout infoLineV2;
        @NonNull
        private TextView salePriceTextV2;
        @NonNull
        private TextView deliveryFeeTextV2;
        @NonNull
        private TextView totalPriceTextV2;
        @NonNull
        private TextView linkTextV2;

        /**
         * Starts as a fresh CartPaginationModel so bindItem has a non-null source before
         * onBindSource replaces it with the adapter's source.
         */
        @NonNull
        private CartListAdapterDataSource dataSource = new CartPaginationModel();
        /**
         * Set in onBindSource and may be null, in which case subtotal link clicks do nothing.
         */
        @Nullable
        private CartActionListener listener;
        /**
         * Loading flag from the last onBindSource. When it is true, either layout shows the
         * animated loading image.
         */
        boolean loading;

        private VH(@NonNull View itemView) {
            super(itemView);
            priceSummary = itemView.findViewById(R.id.price_summary);
            salePriceText = itemView.findViewById(R.id.group_sale_price);
            deliveryFeeText = itemView.findViewById(R.id.group_delivery_fee);
            totalPriceText = itemView.findViewById(R.id.group_total_price);
            linkText = itemView.findViewById(R.id.cart_sub_total_link);
            loadingImage = itemView.findViewById(R.id.cart_sub_total_loading_img);
            extraInfoText = itemView.findViewById(R.id.cart_sub_total_extra_info);
            deliveryConditionText = itemView.findViewById(R.id.cart_sub_total_delivery_charge_condition);
            infoLine1 = itemView.findViewById(R.id.group_info_line_1);
            infoLine2 = itemView.findViewById(R.id.group_info_line_2);
            divider = itemView.findViewById(R.id.cart_footer_divider);
            priceSummaryV2 = itemView.findViewById(R.id.price_summary_v2);
            infoLineV2 = itemView.findViewById(R.id.group_info_line_v2);
            salePriceTextV2 = itemView.findViewById(R.id.group_sale_price_v2);
            deliveryFeeTextV2 = itemView.findViewById(R.id.group_delivery_fee_v2);
            totalPriceTextV2 = itemView.findViewById(R.id.group_total_price_v2);
            linkTextV2 = itemView.findViewById(R.id.cart_sub_total_link_v2);
        }

        /**
         * Binds nothing when the row is not a CartFooterProductItem or its footer is null, so the
         * views keep whatever the previous bind left in them.
         */
        @Override
        protected void bindItem(@NonNull ProductSection sectionRef, final int itemPosition, final int visiblePosition) {
            final CartProductItem productItem = sectionRef.getProductItem(visiblePosition);
            if (productItem instanceof CartFooterProductItem) {
                // Looks up a second footer for the same cart item group in the data source. It may
                // be null; when present, its footer becomes the price source in either layout.
                CartFooterProductItem footerProductPagination = dataSource.getFooterProductItem(productItem.cartItemGroupId);
                if (footerProductPagination != null) {
                    // This runs before the null check below, so the item's own footer passed here
                    // may still be null.
                    SectionFooter.merge((((CartFooterProductItem) productItem).sectionFooter), (footerProductPagination.sectionFooter));
                }
                SectionFooter sectionFooter = ((CartFooterProductItem) productItem).sectionFooter;
                if (sectionFooter == null) {
                    return;
                }

                // Example: a footer whose style is "B" goes to bindAlternateFooter. A null, empty
                // or any other style goes to bindDefaultFooter, because "B".equals returns false
                // for all of them.
                if ("B".equals(sectionFooter.style)) {
                    bindAlternateFooter(sectionRef, footerProductPagination, sectionFooter);
                } else {
                    bindDefaultFooter(sectionRef, footerProductPagination, sectionFooter);
                }
            }
        }

        /**
         * When a data-source footer is present, this delegates to bindPriceFooter, which takes
         * prices from that footer and link fields from footerData. Otherwise it binds everything
         * from footerData itself.
         */
        private void bindDefaultFooter(@NonNull ProductSection sectionRef, CartFooterProductItem footerProductPagination, @NonNull final SectionFooter footerData) {
            priceSummaryV2.setVisibility(View.GONE);

            if (footerProductPagination != null && footerProductPagination.sectionFooter != null) {
                bindPriceFooter(sectionRef, footerData, footerProductPagination.sectionFooter, loading, listener);
                return;
            }

            if (CollectionUtil.isNotEmpty(footerData.salePrice)) {
                infoLine1.setVisibility(View.VISIBLE);
                infoLine2.setVisibility(View.VISIBLE);

                CartUtil.setText(salePriceText, footerData.salePrice);
                CartUtil.setText(deliveryFeeText, footerData.shippingFee);
                CartUtil.setText(totalPriceText, footerData.finalPrice);

            } else {
                infoLine1.setVisibility(View.GONE);
                infoLine2.setVisibility(View.GONE);
            }

            CartUtil.setText(linkText, footerData.linkTitle);

            // The anonymous class reads the listener field when the link is clicked, so it uses
            // whatever listener the latest onBindSource stored. bindPriceFooter instead captures
            // the listener passed at bind time. A null group id is sent as an empty string.
            CartUtil.setOnClick(linkText, new Consumer<Object>() {
                @Override
                public void accept(@Nullable Object o) {
                    if (null != listener) {
                        listener.onSubTotalLinkClick(footerData.linkUrl, sectionRef.getBundleType(), footerData.vendorId, footerData.shippingPlaceId, footerData.shippingFeeValue, null == sectionRef.groupId ? "" : sectionRef.groupId);
                    }
                }
            });

            // Reads linkText's visibility as it stands after its text was set. The summary
            // therefore collapses only when neither the price lines nor the link are showing.
            if (infoLine1.getVisibility() == View.GONE && infoLine2.getVisibility() == View.GONE && linkText.getVisibility() == View.GONE) {
                priceSummary.setVisibility(View.GONE);
            } else {
                priceSummary.setVisibility(View.VISIBLE);
            }

            CartUtil.setText(deliveryConditionText, footerData.shippingFeeCondition);
            CartUtil.setText(extraInfoText, footerData.extraDescriptions);

            // Casts the image's drawable to AnimationDrawable. The loading image must hold an
            // animation drawable, or this throws ClassCastException.
            if (loading) {
                loadingImage.setVisibility(View.VISIBLE);
                ((AnimationDrawable) loadingImage.getDrawable()).start();
            } else {
                loadingImage.setVisibility(View.GONE);
            }

            divider.setVisibility(footerData.hasDivider ? View.VISIBLE : View.GONE);
        }

        /**
         * Hides the original summary and binds the V2 views. It uses the data-source footer for
         * prices when one is present; otherwise footerData fills both roles.
         */
        private void bindAlternateFooter(@NonNull ProductSection sectionRef, CartFooterProductItem footerProductPagination, @NonNull final SectionFooter footerData) {
            priceSummary.setVisibility(View.GONE);

            if (footerProductPagination != null && footerProductPagination.sectionFooter != null) {
                bindPriceFooterV2(sectionRef, footerData, footerProductPagination.sectionFooter, loading, listener);
                return;
            }
            bindPriceFooterV2(sectionRef, footerData, footerData, loading, listener);
        }

        /**
         * footerData supplies the link title, URL, vendor and shipping place. info supplies the
         * prices, the fee value sent on click, the condition text, the extra descriptions and the
         * divider flag. Example: an item footer with a link plus a data-source footer with an
         * empty sale price hides both info lines, and the summary stays visible only if the link
         * text is visible.
         */
        private void bindPriceFooter(@NonNull CartSection sectionRef, @NonNull SectionFooter footerData, @NonNull SectionFooter info, boolean isLoading, @Nullable CartActionListener listener) {
            if (CollectionUtil.isNotEmpty(info.salePrice)) {
                infoLine1.setVisibility(View.VISIBLE);
                infoLine2.setVisibility(View.VISIBLE);

                CartUtil.setText(salePriceText, info.salePrice);
                CartUtil.setText(deliveryFeeText, info.shippingFee);
                CartUtil.setText(totalPriceText, info.finalPrice);

            } else {
                infoLine1.setVisibility(View.GONE);
                infoLine2.setVisibility(View.GONE);
            }

            CartUtil.setText(linkText, footerData.linkTitle);

            // The lambda captures this method's listener parameter rather than the field, so a
            // listener replaced later is not seen until the row is bound again.
            CartUtil.setOnClick(linkText, o -> {
                if (null != listener) {
                    listener.onSubTotalLinkClick(footerData.linkUrl, sectionRef.getBundleType(), footerData.vendorId, footerData.shippingPlaceId, info.shippingFeeValue, null == sectionRef.groupId ? "" : sectionRef.groupId);
                }
            });

            if (infoLine1.getVisibility() == View.GONE && infoLine2.getVisibility() == View.GONE && linkText.getVisibility() == View.GONE) {
                priceSummary.setVisibility(View.GONE);
            } else {
                priceSummary.setVisibility(View.VISIBLE);
            }

            CartUtil.setText(deliveryConditionText, info.shippingFeeCondition);
            CartUtil.setText(extraInfoText, info.extraDescriptions);

            if (isLoading) {
                loadingImage.setVisibility(View.VISIBLE);
                ((AnimationDrawable) loadingImage.getDrawable()).start();
            } else {
                loadingImage.setVisibility(View.GONE);
            }

            divider.setVisibility(info.hasDivider ? View.VISIBLE : View.GONE);
        }

        /**
         * Unlike the original layout, the V2 link is hidden whenever linkUrl is null or empty,
         * even if a title is set. The summary's visibility is judged from the info line, the total
         * and the link. Example: with no sale price and no link URL, all three are gone, so
         * priceSummaryV2 is hidden.
         */
        private void bindPriceFooterV2(@NonNull CartSection sectionRef, @NonNull SectionFooter footerData, @NonNull SectionFooter info, boolean isLoading, @Nullable CartActionListener listener) {
            if (CollectionUtil.isNotEmpty(info.salePrice)) {
                infoLineV2.setVisibility(View.VISIBLE);

                // The total is toggled separately from infoLineV2 and counts on its own in the
                // summary check below.
                totalPriceTextV2.setVisibility(View.VISIBLE);

                CartUtil.setText(salePriceTextV2, info.salePrice);
                CartUtil.setText(deliveryFeeTextV2, info.shippingFee);
                CartUtil.setText(totalPriceTextV2, info.finalPrice);

            } else {
                infoLineV2.setVisibility(View.GONE);
                totalPriceTextV2.setVisibility(View.GONE);
            }

            CartUtil.setText(linkTextV2, footerData.linkTitle);

            // Runs after setText, so this visibility overrides whatever visibility the link had
            // until now.
            if (TextUtils.isEmpty(footerData.linkUrl)) {
                linkTextV2.setVisibility(View.GONE);
            } else {
                linkTextV2.setVisibility(View.VISIBLE);
            }

            CartUtil.setOnClick(linkTextV2, o -> {
                if (null != listener) {
                    listener.onSubTotalLinkClick(footerData.linkUrl, sectionRef.getBundleType(), footerData.vendorId, footerData.shippingPlaceId, info.shippingFeeValue, null == sectionRef.groupId ? "" : sectionRef.groupId);
                }
            });

            if (infoLineV2.getVisibility() == View.GONE && totalPriceTextV2.getVisibility() == View.GONE && linkTextV2.getVisibility() == View.GONE) {
                priceSummaryV2.setVisibility(View.GONE);
            } else {
                priceSummaryV2.setVisibility(View.VISIBLE);
            }

            CartUtil.setText(deliveryConditionText, info.shippingFeeCondition);
            CartUtil.setText(extraInfoText, info.extraDescriptions);

            if (isLoading) {
                loadingImage.setVisibility(View.VISIBLE);
                ((AnimationDrawable) loadingImage.getDrawable()).start();
            } else {
                loadingImage.setVisibility(View.GONE);
            }

            divider.setVisibility(info.hasDivider ? View.VISIBLE : View.GONE);
        }

        /**
         * bindItem and the default-layout click handler read these fields, so values stored here
         * take effect on the next bind or click.
         */
        @Override
        protected void onBindSource(@NonNull CartListAdapterDataSource source, @Nullable CartActionListener listener, boolean loading) {
            this.dataSource = source;
            this.listener = listener;
            this.loading = loading;
        }
    }

    /**
     * Inflates the footer layout without attaching it to the parent, leaving the RecyclerView to
     * add it.
     */
    @Override
    @NonNull
    public CartSectionViewHolder<ProductSection> createViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_item_footer, parent, false);
        return new CartFooterProductItemVHFactory.VH(view);
    }
}
