/*
 * Builds and binds the footer row shown under a cart section, with price lines, a subtotal link, a
 * delivery condition, extra info, a loading spinner and a divider. onBindSource stores the data
 * source, the action listener and the loading flag, and bindSectionContent reads them, so they
 * must be set before a bind for their values to apply. A bind first looks up a footer in the data
 * source by the section's groupId. If one is found, it supplies the price, delivery, extra-info
 * and divider fields, while the link title, URL, vendor and shipping place still come from the
 * section's own footer. If none is found, the section's own footer supplies every field.
 */
package com.telvilia.mobile.domain.cart.widget.commonlist.viewholder;

import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.domain.cart.dto.CartSection;
import com.telvilia.mobile.domain.cart.dto.SectionFooter;
import com.telvilia.mobile.domain.cart.model.CartListAdapterDataSource;
import com.telvilia.mobile.domain.cart.model.CartPaginationModel;
import com.telvilia.mobile.domain.cart.util.CartUtil;
import com.telvilia.mobile.domain.cart.widget.CartActionListener;
import com.telvilia.mobile.domain.cart.widget.commonlist.CartSectionViewHolder;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import io.reactivex.functions.Consumer;

/**
 * Each createViewHolder call inflates cart_section_footer with attachToRoot false, so the parent
 * only supplies layout params and the caller does the attaching.
 */
public class CartSectionFooterVHFactory implements CommonViewHolderFactory<CartSection> {
    @NonNull
    @Override
    public CartSectionViewHolder<CartSection> createViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_section_footer, parent, false);
        return new VH(view);
    }

    /**
     * View references are looked up once in the constructor and reused on every bind. Per-bind
     * state lives only in the three fields that onBindSource writes.
     */
    public static final class VH extends CartSectionViewHolder<CartSection> {
        @NonNull
        private View priceSummary;
        @NonNull
        private TextView salePriceView;
        @NonNull
        private TextView deliveryFeeView;
        @NonNull
        private TextView totalPriceView;
        @NonNull
        private TextView subTotalLinkView;
        @NonNull
        private ImageView loadingImage;
        @NonNull
        private TextView extraInfoView;
        @NonNull
        private TextView deliveryConditionView;
        @NonNull
        private View infoLine1;
        @NonNull
        private View infoLine2;
        @NonNull
        private View dividerView;
        @Nullable
        private CartActionListener actionListener;
        /**
         * The default instance lets getSectionFooter be called even if onBindSource never ran. The
         * lookup result then depends on whatever that fresh model holds.
         */
        @NonNull
        private CartListAdapterDataSource dataSource = new CartPaginationModel();
        /**
         * Written only by onBindSource. When it is true, the spinner is shown and its animation is
         * started.
         */
        boolean loading;

        @Override
        protected void bindSectionContent(@NonNull CartSection section,
                                          int viewPosition,
                                          int sectionNumber) {
            // The lookup runs before the null check below and passes groupId as it is, even when
            // it is null.
            SectionFooter footer = dataSource.getSectionFooter(section.groupId);
            final SectionFooter sectionFooter = section.getSectionFooter();

            // sectionFooter 가 없으면 렌더링하지 않습니다.
            if (sectionFooter == null) {
                // Returning here leaves every view with the text and visibility that an earlier
                // bind gave it.
                return;
            }

            // 데이터 소스에 footer 가 있으면 그 값으로 가격 정보를 렌더링합니다.
            if (footer != null) {
                // The current loading and actionListener fields are passed as arguments.
                // bindFooter's click handler therefore keeps the listener from bind time.
                bindFooter(section, sectionFooter, footer, loading, actionListener);
                return;
            }

            // salePrice is checked as a collection. Both info lines show or hide together, and
            // when shown each of the three price views still goes through setTextOrHide on its own
            // value.
            if (CollectionUtil.isNotEmpty(sectionFooter.salePrice)) {
                infoLine1.setVisibility(View.VISIBLE);
                infoLine2.setVisibility(View.VISIBLE);
                CartUtil.setTextOrHide(salePriceView, sectionFooter.salePrice);
                CartUtil.setTextOrHide(deliveryFeeView, sectionFooter.shippingFee);
                CartUtil.setTextOrHide(totalPriceView, sectionFooter.finalPrice);
            } else {
                infoLine1.setVisibility(View.GONE);
                infoLine2.setVisibility(View.GONE);
            }

            CartUtil.setTextOrHide(subTotalLinkView, sectionFooter.linkTitle);
            // The anonymous consumer reads the actionListener field when the click happens, not at
            // bind time, so a later onBindSource changes which listener gets the click.
            CartUtil.setOnClickConsumer(subTotalLinkView, new Consumer<Object>() {
                @Override
                public void accept(@Nullable Object obj) {
                    if (actionListener != null) {
                        // When the listener is null, the click does nothing.
                        actionListener.onBundleAction(
                                sectionFooter.linkUrl,
                                section.getBundleType(),
                                sectionFooter.vendorId,
                                sectionFooter.shippingPlaceId,
                                sectionFooter.shippingFeeValue,
                                section.groupId == null ? "" : section.groupId
                        );
                    }
                }
            });
            // Content Area 전체가 안보이면, priceSummary 도 안보이도록 한다.
            priceSummary.setVisibility(infoLine1.getVisibility() == View.GONE && infoLine2.getVisibility() == View.GONE && subTotalLinkView.getVisibility() == View.GONE ? View.GONE : View.VISIBLE);

            // These two views are set after the priceSummary check and are not part of it, so they
            // can show even when priceSummary is gone.
            CartUtil.setTextOrHide(deliveryConditionView, sectionFooter.shippingFeeCondition);
            CartUtil.setTextOrHide(extraInfoView, sectionFooter.extraDescriptions);
            
            // The cast requires the loading image's drawable to be an AnimationDrawable. Otherwise
            // it throws ClassCastException when loading is true.
            if (loading) {
                loadingImage.setVisibility(View.VISIBLE);
                ((AnimationDrawable) loadingImage.getDrawable()).start();
            } else {
                loadingImage.setVisibility(View.GONE);
            }

            dividerView.setVisibility(sectionFooter.hasDivider ? View.VISIBLE : View.GONE);
        }

        /**
         * Only stores the values; no view changes until the next bindSectionContent.
         */
        @Override
        protected void onBindSource(@NonNull CartListAdapterDataSource datasource,
                                    @Nullable CartActionListener actionListener,
                                    boolean loading) {
            this.dataSource = datasource;
            this.actionListener = actionListener;
            this.loading = loading;
        }

        /**
         * Same steps as the fallback path in bindSectionContent, but the data-source footer
         * (pageFooter) drives the values. For example, if pageFooter.salePrice is empty, both info
         * lines are hidden even when sectionFooter.salePrice has entries.
         */
        private void bindFooter(@NonNull final CartSection section,
                                @NonNull final SectionFooter sectionFooter,
                                @NonNull final SectionFooter pageFooter,
                                boolean loading,
                                @Nullable CartActionListener actionListener) {
            if (CollectionUtil.isNotEmpty(pageFooter.salePrice)) {
                infoLine1.setVisibility(View.VISIBLE);
                infoLine2.setVisibility(View.VISIBLE);
                CartUtil.setTextOrHide(salePriceView, pageFooter.salePrice);
                CartUtil.setTextOrHide(deliveryFeeView, pageFooter.shippingFee);
                CartUtil.setTextOrHide(totalPriceView, pageFooter.finalPrice);
            } else {
                infoLine1.setVisibility(View.GONE);
                infoLine2.setVisibility(View.GONE);
            }

            CartUtil.setTextOrHide(subTotalLinkView, sectionFooter.linkTitle);
            // Here actionListener is the method parameter, so the listener current at bind time is
            // captured, unlike the field read in bindSectionContent.
            CartUtil.setOnClickConsumer(subTotalLinkView, new Consumer<Object>() {
                @Override
                public void accept(@Nullable Object obj) {
                    if (actionListener != null) {
                        // shippingFeeValue comes from pageFooter and every other id from
                        // sectionFooter. A null groupId is sent as an empty string.
                        actionListener.onBundleAction(
                                sectionFooter.linkUrl,
                                section.getBundleType(),
                                sectionFooter.vendorId,
                                sectionFooter.shippingPlaceId,
                                pageFooter.shippingFeeValue,
                                section.groupId == null ? "" : section.groupId
                        );
                    }
                }
            });
            // Content Area 전체가 안보이면, priceSummary 도 안보이도록 한다.
            priceSummary.setVisibility(infoLine1.getVisibility() == View.GONE && infoLine2.getVisibility() == View.GONE && subTotalLinkView.getVisibility() == View.GONE ? View.GONE : View.VISIBLE);

            CartUtil.setTextOrHide(deliveryConditionView, pageFooter.shippingFeeCondition);
            CartUtil.setTextOrHide(extraInfoView, pageFooter.extraDescriptions);
            if (loading) {
                loadingImage.setVisibility(View.VISIBLE);
                ((AnimationDrawable) loadingImage.getDrawable()).start();
            } else {
                loadingImage.setVisibility(View.GONE);
            }

            // The divider follows pageFooter.hasDivider, not the section footer's flag.
            dividerView.setVisibility(pageFooter.hasDivider ? View.VISIBLE : View.GONE);
        }

        private VH(@NonNull View itemView) {
            super(itemView);

            priceSummary = itemView.findViewById(R.id.price_summary);
            salePriceView = itemView.findViewById(R.id.group_sale_price);
            deliveryFeeView = itemView.findViewById(R.id.group_delivery_fee);
            totalPriceView = itemView.findViewById(R.id.group_total_price);

            subTotalLinkView = itemView.findViewById(R.id.cart_sub_total_link);
            loadingImage = itemView.findViewById(R.id.cart_sub_total_loading_img);
            extraInfoView = itemView.findViewById(R.id.cart_sub_total_extra_info);
            deliveryConditionView = itemView.findViewById(R.id.cart_sub_total_delivery_charge_condition);
            infoLine1 = itemView.findViewById(R.id.group_info_line_1);
            infoLine2 = itemView.findViewById(R.id.group_info_line_2);
            dividerView = itemView.findViewById(R.id.cart_footer_divider);
        }
    }
}
