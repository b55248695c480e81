/*
 * Builds the footer row that closes a group of cart products. The row shows a price summary in one
 * of two layouts, a footer link, a loading animation, dividers, a dismissible tooltip and an
 * optional dynamic link button. onAttachRepository stores the repository, action listener and
 * loading flag that later binds and link clicks read. bindEntity looks up the item at the section
 * position, merges its footer with the group footer from the repository's total summary, then uses
 * the V2 layout for style "B" and the V1 layout plus tooltip otherwise. It then sends exposure
 * logs and binds the link button last. Tooltip dismissal is kept in the static
 * CartUtil.CVS_TOOLTIP_SHOW flag, which all holders share.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.rds.parts.TooltipVO;
import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.module.di.ViewHolderGetModuleExtKt;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.domain.cart.common.CartSharedPrefInterface;
import com.telvilia.mobile.domain.cart.data.datasource.CartPaginationLocalDataSourceImpl;
import com.telvilia.mobile.domain.cart.data.repository.CartListAdapterRepository;
import com.telvilia.mobile.domain.cart.data.repository.ICartListAdapterRepository;
import com.telvilia.mobile.domain.cart.di.module.CartModuleEntryPoint;
import com.telvilia.mobile.domain.cart.dto.CartFooterProductItem;
import com.telvilia.mobile.domain.cart.dto.CartProductItem;
import com.telvilia.mobile.domain.cart.dto.CartSection;
import com.telvilia.mobile.domain.cart.dto.ProductSection;
import com.telvilia.mobile.domain.cart.dto.SectionFooter;
import com.telvilia.mobile.domain.cart.dto.vo.CartFooterButtonVO;
import com.telvilia.mobile.domain.cart.presentation.model.CarouselManager;
import com.telvilia.mobile.domain.cart.presentation.model.CartFbiWidgetManager;
import com.telvilia.mobile.domain.cart.presentation.model.CartIntendedToBuyManager;
import com.telvilia.mobile.domain.cart.presentation.view.util.CartActionListener;
import com.telvilia.mobile.domain.cart.presentation.view.util.CartRdsConfig;
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil;
import com.telvilia.mobile.domain.cart.presentation.view.widget.legacy.CartSectionViewHolder;
import com.telvilia.mobile.domain.cart.util.CartLoggerHelper;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.foundation.util.view.UnitConverterKt;
import com.telvilia.mobile.foundation.util.view.WidgetUtilKt;
import com.telvilia.mobile.rds.extension.TooltipUtil;
import com.telvilia.mobile.rds.extension.dynamiclayout.DynamicFlexBoxExtensionKt;
import com.telvilia.mobile.rds.parts.TooltipV2;
import com.google.android.flexbox.FlexboxLayout;

import dagger.hilt.android.EntryPointAccessors;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.Lazy;

public class CartFooterProductItemVHFactory implements CommonViewHolderFactory<ProductSection> {

    @NonNull
    @Override
    public CartSectionViewHolder<ProductSection> createViewHolder(@NonNull ViewGroup viewParent) {
        // The factory always inflates cart_item_footer, and both summary layouts are looked up in
        // it and toggled on each bind.
        return new VH(LayoutInflater.from(viewParent.getContext()).inflate(R.layout.cart_item_footer, viewParent, false));
    }

    public static final class VH extends CartSectionViewHolder<ProductSection> {

        /**
         * Container of the V1 summary, hidden when both group info lines and the sub-total link
         * are gone.
         */
        private View priceSummary;
        private TextView groupSalePrice;
        private TextView groupDeliveryFee;
        private TextView groupTotalPrice;
        private TextView cartSubTotalLink;
        private ImageView cartSubTotalLoadingImg;
        private TextView cartSubTotalExtraInfo;
        private TextView cartSubTotalDeliveryChargeCondition;
        private View groupInfoLine1;
        private View groupInfoLine2;
        private View cartFooterDivider;
        private View cartTopDivider;
        /**
         * Container of the V2 summary; bindPriceSectionV1 hides it, and bindSummaryLayoutV2 shows
         * it unless its info line, total and link are all gone.
         */
        private LinearLayout priceSummaryV2;
        private LinearLayout groupInfoLineV2;
        private TextView groupSalePriceV2;
        private TextView groupDeliveryFeeV2;
        private TextView groupTotalPriceV2;
        private TextView cartSubTotalLinkV2;
        private View heavyDeliveryInfoLine;
        private TextView heavyDeliveryFee;
        private TooltipV2 cvsTooltip;
        private FlexboxLayout cartFooterFlexboxLayout;
        /**
         * Starts as a repository built in the constructor and is replaced by whatever
         * onAttachRepository passes in.
         */
        private ICartListAdapterRepository repository;
        private CartActionListener listener;
        /**
         * Loading state from the last onAttachRepository call; when it is true, the binds start
         * the sub-total loading animation.
         */
        boolean loading;
        private final Lazy<CartRdsConfig> rdsConfigLazy = ViewHolderGetModuleExtKt.injectLazy(this, CartRdsConfig.class);
        /**
         * Receives cart ids from the link button's logging data in bindLinkButton.
         */
        private final CartLoggerHelper cartLoggerHelper;

        /**
         * Looks up every child view once and builds a default repository, which bindEntity and the
         * click handlers use until onAttachRepository replaces it.
         */
        private VH(View itemView) {
            super(itemView);
            cartLoggerHelper = EntryPointAccessors.fromApplication(itemView.getContext(), CartModuleEntryPoint.class).getCartLoggerHelper();
            priceSummary = itemView.findViewById(R.id.price_summary);
            groupSalePrice = itemView.findViewById(R.id.group_sale_price);
            groupDeliveryFee = itemView.findViewById(R.id.group_delivery_fee);
            groupTotalPrice = itemView.findViewById(R.id.group_total_price);
            cartSubTotalLink = itemView.findViewById(R.id.cart_sub_total_link);
            cartSubTotalLoadingImg = itemView.findViewById(R.id.cart_sub_total_loading_img);
            cartSubTotalExtraInfo = itemView.findViewById(R.id.cart_sub_total_extra_info);
            cartSubTotalDeliveryChargeCondition = itemView.findViewById(R.id.cart_sub_total_delivery_charge_condition);
            groupInfoLine1 = itemView.findViewById(R.id.group_info_line_1);
            groupInfoLine2 = itemView.findViewById(R.id.group_info_line_2);
            cartFooterDivider = itemView.findViewById(R.id.cart_footer_divider);
            cartTopDivider = itemView.findViewById(R.id.cart_top_divider);

            priceSummaryV2 = itemView.findViewById(R.id.price_summary_v2);
            groupInfoLineV2 = itemView.findViewById(R.id.group_info_line_v2);
            groupSalePriceV2 = itemView.findViewById(R.id.group_sale_price_v2);
            groupDeliveryFeeV2 = itemView.findViewById(R.id.group_delivery_fee_v2);
            groupTotalPriceV2 = itemView.findViewById(R.id.group_total_price_v2);
            cartSubTotalLinkV2 = itemView.findViewById(R.id.cart_sub_total_link_v2);

            heavyDeliveryInfoLine = itemView.findViewById(R.id.heavy_delivery_info_line);
            heavyDeliveryFee = itemView.findViewById(R.id.heavy_delivery_fee);
            cvsTooltip = itemView.findViewById(R.id.cvs_tooltip);
            cartFooterFlexboxLayout = itemView.findViewById(R.id.cart_footer_flexbox_layout);
            final CommonModuleEntryPoint commonModuleEntryPoint = EntryPointAccessors.fromApplication(itemView.getContext(), CommonModuleEntryPoint.class);
            DeviceUser deviceUser = commonModuleEntryPoint.getDeviceUser();
            final CartSharedPrefInterface cartSharedPrefInterface =
                    EntryPointAccessors.fromApplication(itemView.getContext(), CartModuleEntryPoint.class).getCartSharedPrefInterface();
            // The repository and both managers that take a data source are given this one local
            // pagination data source, so all three work on the same instance.
            final CartPaginationLocalDataSourceImpl cartPaginationLocalDataSource = new CartPaginationLocalDataSourceImpl(deviceUser, cartSharedPrefInterface);
            repository = new CartListAdapterRepository(cartPaginationLocalDataSource, new CarouselManager(),
                    new CartFbiWidgetManager(cartPaginationLocalDataSource, CartSection.SectionType.CART_FBI_WIDGET),
                    new CartIntendedToBuyManager(cartPaginationLocalDataSource));
        }

        /**
         * Binds the V1 summary. footerVO supplies the link title, the heavy shipping fee and the
         * click data, while itemFooterVO supplies the prices, fee condition, extra descriptions
         * and divider flag. bindPriceSectionV1 passes the group's total-summary footer as
         * itemFooterVO.
         */
        private void bindSummaryLayout(ProductSection section, SectionFooter footerVO, SectionFooter itemFooterVO, boolean loading,
                                       CartActionListener cartActionListener) {
            // The two group info lines, and with them the heavy fee line, show only when the item
            // footer has sale price parts, but heavyShippingFee itself is read from footerVO.
            if (CollectionUtil.isNotEmpty(itemFooterVO.salePrice)) {
                groupInfoLine1.setVisibility(View.VISIBLE);
                groupInfoLine2.setVisibility(View.VISIBLE);
                CartUtil.setText(groupSalePrice, itemFooterVO.salePrice);
                CartUtil.setText(groupDeliveryFee, itemFooterVO.shippingFee);
                CartUtil.setText(groupTotalPrice, itemFooterVO.finalPrice);
                if (CollectionUtil.isNotEmpty(footerVO.heavyShippingFee)) {
                    heavyDeliveryInfoLine.setVisibility(View.VISIBLE);
                    CartUtil.setText(heavyDeliveryFee, footerVO.heavyShippingFee);
                } else {
                    heavyDeliveryInfoLine.setVisibility(View.GONE);
                }
            } else {
                groupInfoLine1.setVisibility(View.GONE);
                groupInfoLine2.setVisibility(View.GONE);
                heavyDeliveryInfoLine.setVisibility(View.GONE);
            }

            CartUtil.setText(cartSubTotalLink, footerVO.linkTitle);
            // The lambda captures the listener passed in at bind time, so a later
            // onAttachRepository does not change where this link reports until the next bind.
            CartUtil.setOnClickListener(cartSubTotalLink, ignore -> onFooterLinkClick(cartActionListener, section, footerVO, itemFooterVO, ignore));
            // Reads the link's visibility after CartUtil.setText has run on it, so this line must
            // stay after the link binding. For example, no sale price and a gone link give a GONE
            // summary.
            priceSummary.setVisibility(groupInfoLine1.getVisibility() == View.GONE && groupInfoLine2.getVisibility() == View.GONE &&
                    cartSubTotalLink.getVisibility() == View.GONE ? View.GONE : View.VISIBLE);
            CartUtil.setText(cartSubTotalDeliveryChargeCondition, itemFooterVO.shippingFeeCondition);
            CartUtil.setText(cartSubTotalExtraInfo, itemFooterVO.extraDescriptions);
            // The loading image's drawable is cast to AnimationDrawable, so the layout must give
            // it one.
            if (loading) {
                cartSubTotalLoadingImg.setVisibility(View.VISIBLE);
                ((AnimationDrawable) cartSubTotalLoadingImg.getDrawable()).start();
            } else {
                cartSubTotalLoadingImg.setVisibility(View.GONE);
            }
            // The divider flag comes from the item footer, not from footerVO.
            cartFooterDivider.setVisibility(itemFooterVO.hasDivider ? View.VISIBLE : View.GONE);
        }

        /**
         * Binds the V2 summary from the same two footers as bindSummaryLayout. It has no heavy fee
         * line, and it shows the link only when footerVO has a link URL.
         */
        private void bindSummaryLayoutV2(ProductSection section, SectionFooter footerVO, SectionFooter itemFooterVO,
                                         boolean loading, CartActionListener cartActionListener) {
            if (CollectionUtil.isNotEmpty(itemFooterVO.salePrice)) {
                groupInfoLineV2.setVisibility(View.VISIBLE);
                groupTotalPriceV2.setVisibility(View.VISIBLE);
                CartUtil.setText(groupSalePriceV2, itemFooterVO.salePrice);
                CartUtil.setText(groupDeliveryFeeV2, itemFooterVO.shippingFee);
                CartUtil.setText(groupTotalPriceV2, itemFooterVO.finalPrice);
            } else {
                groupInfoLineV2.setVisibility(View.GONE);
                groupTotalPriceV2.setVisibility(View.GONE);
            }

            CartUtil.setText(cartSubTotalLinkV2, footerVO.linkTitle);
            // TextUtils.isEmpty treats null and "" alike, so a footer with a link title but no URL
            // still hides the link.
            if (TextUtils.isEmpty(footerVO.linkUrl)) {
                cartSubTotalLinkV2.setVisibility(View.GONE);
            } else {
                cartSubTotalLinkV2.setVisibility(View.VISIBLE);
            }
            CartUtil.setOnClickListener(cartSubTotalLinkV2, ignore -> onFooterLinkClickV2(cartActionListener, section, footerVO, itemFooterVO, ignore));
            // The summary hides only when the info line, the total and the link are all gone; for
            // example, an empty salePrice together with an empty linkUrl hides it.
            priceSummaryV2.setVisibility(groupInfoLineV2.getVisibility() == View.GONE && groupTotalPriceV2.getVisibility() == View.GONE &&
                    cartSubTotalLinkV2.getVisibility() == View.GONE ? View.GONE : View.VISIBLE);
            CartUtil.setText(cartSubTotalDeliveryChargeCondition, itemFooterVO.shippingFeeCondition);
            CartUtil.setText(cartSubTotalExtraInfo, itemFooterVO.extraDescriptions);
            if (loading) {
                cartSubTotalLoadingImg.setVisibility(View.VISIBLE);
                ((AnimationDrawable) cartSubTotalLoadingImg.getDrawable()).start();
            } else {
                cartSubTotalLoadingImg.setVisibility(View.GONE);
            }
            cartFooterDivider.setVisibility(itemFooterVO.hasDivider ? View.VISIBLE : View.GONE);
        }

        /**
         * Posts the alignment to a Handler on the current thread's looper, so it runs after the
         * current bind returns instead of inside it.
         */
        private void postArrowAlignment(final View targetView) {
            new Handler().post(() -> alignArrowToView(targetView));
        }

        /**
         * Shifts the tooltip arrow from the tooltip's horizontal center to 6 dp left of the
         * anchor's right edge, using screen coordinates for both. Example: an anchor at x 100 with
         * width 80, with 6 dp equal to 18 px, gives 162; a tooltip at x 20 with width 200 has its
         * center at 120, so the offset is 42.
         */
        private void alignArrowToView(final View anchorView) {
            int[] anchorViewLocation = new int[2];
            anchorView.getLocationOnScreen(anchorViewLocation);
            int[] tooltipLocation = new int[2];
            cvsTooltip.getLocationOnScreen(tooltipLocation);

            // Skips alignment when either view reports a negative x, which leaves the previous
            // arrow offset in place.
            if (anchorViewLocation[0] >= 0 && tooltipLocation[0] >= 0) {
                final int arrowCenterX = anchorViewLocation[0] + anchorView.getMeasuredWidth() - UnitConverterKt.dpToPx(6, anchorView.getContext());
                final int tooltipStartX = tooltipLocation[0] + cvsTooltip.getMeasuredWidth() / 2;
                cvsTooltip.setArrowOffset(arrowCenterX - tooltipStartX);
            }
        }

        /**
         * Does nothing without a listener. Otherwise it rebuilds the link URL through the
         * repository from the section and footerVO, then passes the vendor, shipping place, the
         * item footer's fee and the group id (an empty string when null).
         */
        private void onFooterLinkClick(CartActionListener cartActionListener, ProductSection section, SectionFooter footerVO, SectionFooter itemFooterVO, Object obj) {
            if (cartActionListener != null) {
                String linkUrl = repository.rebuildCoumallUrl(section, footerVO);
                CartSection.BundleType bundleType = section.getBundleType();
                String vendorId = footerVO.vendorId;
                String placeId = footerVO.shippingPlaceId;
                long fee = itemFooterVO.getShippingFeeValue();
                String id = section.groupId != null ? section.groupId : "";

                cartActionListener.onOpenFooterLink(linkUrl, bundleType, vendorId, placeId, fee, id);
            }
        }

        /**
         * Same steps as onFooterLinkClick, used by the V2 link; both ignore the trailing Object
         * argument.
         */
        private void onFooterLinkClickV2(CartActionListener cartActionListener, ProductSection section, SectionFooter footerVO, SectionFooter itemFooterVO, Object obj) {
            if (cartActionListener != null) {
                String linkUrl = repository.rebuildCoumallUrl(section, footerVO);
                CartSection.BundleType bundleType = section.getBundleType();
                String vendorId = footerVO.vendorId;
                String placeId = footerVO.shippingPlaceId;
                long fee = itemFooterVO.getShippingFeeValue();
                String id = section.groupId != null ? section.groupId : "";

                cartActionListener.onOpenFooterLink(linkUrl, bundleType, vendorId, placeId, fee, id);
            }
        }

        /**
         * With a total-summary footer it delegates to bindSummaryLayout. Otherwise it binds the V1
         * summary from section_footer alone, using that one footer for both the prices and the
         * link.
         */
        private void bindPriceSectionV1(ProductSection section, CartFooterProductItem containingFooterItem, SectionFooter section_footer) {
            // Hides the V2 container first, so only one summary shows even when the view was last
            // bound in V2.
            priceSummaryV2.setVisibility(View.GONE);
            if (containingFooterItem != null && containingFooterItem.sectionFooter != null) {
                bindSummaryLayout(section, section_footer, containingFooterItem.sectionFooter, loading, listener);
            } else {
                if (CollectionUtil.isNotEmpty(section_footer.salePrice)) {
                    groupInfoLine1.setVisibility(View.VISIBLE);
                    groupInfoLine2.setVisibility(View.VISIBLE);
                    CartUtil.setText(groupSalePrice, section_footer.salePrice);
                    CartUtil.setText(groupDeliveryFee, section_footer.shippingFee);
                    CartUtil.setText(groupTotalPrice, section_footer.finalPrice);
                    if (CollectionUtil.isNotEmpty(section_footer.heavyShippingFee)) {
                        heavyDeliveryInfoLine.setVisibility(View.VISIBLE);
                        CartUtil.setText(heavyDeliveryFee, section_footer.heavyShippingFee);
                    } else {
                        heavyDeliveryInfoLine.setVisibility(View.GONE);
                    }
                } else {
                    groupInfoLine1.setVisibility(View.GONE);
                    groupInfoLine2.setVisibility(View.GONE);
                    heavyDeliveryInfoLine.setVisibility(View.GONE);
                }

                CartUtil.setText(cartSubTotalLink, section_footer.linkTitle);
                // Unlike bindSummaryLayout, this listener reads the listener field at click time,
                // so it follows the latest onAttachRepository; it also takes the fee from
                // section_footer.
                CartUtil.setOnClickListener(cartSubTotalLink, new Consumer<Object>() {
                    @Override
                    public void accept(Object ignore) {
                        if (listener != null) {
                            String linkUrl = repository.rebuildCoumallUrl(section, section_footer);
                            CartSection.BundleType bundleType = section.getBundleType();
                            String vendorId = section_footer.vendorId;
                            String placeId = section_footer.shippingPlaceId;
                            long fee = section_footer.getShippingFeeValue();
                            String id = section.groupId != null ? section.groupId : "";

                            listener.onOpenFooterLink(linkUrl, bundleType, vendorId, placeId, fee, id);
                        }
                    }
                });
                priceSummary.setVisibility(groupInfoLine1.getVisibility() == View.GONE && groupInfoLine2.getVisibility() == View.GONE &&
                        cartSubTotalLink.getVisibility() == View.GONE ? View.GONE : View.VISIBLE);
                CartUtil.setText(cartSubTotalDeliveryChargeCondition, section_footer.shippingFeeCondition);
                CartUtil.setText(cartSubTotalExtraInfo, section_footer.extraDescriptions);
                if (loading) {
                    cartSubTotalLoadingImg.setVisibility(View.VISIBLE);
                    ((AnimationDrawable) cartSubTotalLoadingImg.getDrawable()).start();
                } else {
                    cartSubTotalLoadingImg.setVisibility(View.GONE);
                }
                cartFooterDivider.setVisibility(section_footer.hasDivider ? View.VISIBLE : View.GONE);
            }
        }

        /**
         * Hides the V1 container, then binds V2. Without a total-summary footer, section_footer
         * serves as both arguments, so its own prices and link fill the layout.
         */
        private void bindPriceSectionV2(ProductSection section, CartFooterProductItem containingFooterItem, SectionFooter section_footer) {
            priceSummary.setVisibility(View.GONE);
            if (containingFooterItem != null && containingFooterItem.sectionFooter != null) {
                bindSummaryLayoutV2(section, section_footer, containingFooterItem.sectionFooter, loading, listener);
            } else {
                bindSummaryLayoutV2(section, section_footer, section_footer, loading, listener);
            }
        }

        /**
         * Shows the tooltip only when one is given and the static dismissal flag is still false,
         * so one dismissal hides it in every later bind of any holder. The arrow is aligned to the
         * delivery fee text in a posted step.
         */
        private void bindCvsTooltip(final TooltipVO tooltip) {
            if (tooltip != null && !CartUtil.CVS_TOOLTIP_SHOW) {
                TooltipUtil.bind(cvsTooltip, tooltip);
                cvsTooltip.setEndIconTouchListener(this::onCvsTooltipTouch);

                cvsTooltip.setVisibility(View.VISIBLE);
                postArrowAlignment(groupDeliveryFee);
            } else {
                cvsTooltip.setVisibility(View.GONE);
            }
        }

        /**
         * Sets the shared dismissal flag before hiding, so rebinding this or any other footer
         * keeps the tooltip gone.
         */
        private void onCvsTooltipTouch(View view) {
            CartUtil.CVS_TOOLTIP_SHOW = true;
            cvsTooltip.hide();
        }

        /**
         * A null style gives zero margins on all sides. Otherwise the style's four spaces are
         * converted with Dp.toPx against the flex box before being set.
         */
        private void applyLinkButtonMargins(@Nullable StyleVO style, @NonNull RelativeLayout.LayoutParams params) {
            int leftMargin = 0;
            int topMargin = 0;
            int rightMargin = 0;
            int bottomMargin = 0;
            if (style != null) {
                leftMargin = style.getLeftSpace();
                topMargin = style.getTopSpace();
                rightMargin = style.getRightSpace();
                bottomMargin = style.getBottomSpace();
            }
            params.setMargins(
                    Dp.toPx(cartFooterFlexboxLayout, leftMargin),
                    Dp.toPx(cartFooterFlexboxLayout, topMargin),
                    Dp.toPx(cartFooterFlexboxLayout, rightMargin),
                    Dp.toPx(cartFooterFlexboxLayout, bottomMargin)
            );
        }

        /**
         * When the footer carries a link button widget, its content is bound into the flex box and
         * the top divider shows. The footer divider and V1 summary are hidden, which overrides
         * what the price binding set. Without a widget, the top divider and the flex box are
         * hidden.
         */
        private void bindLinkButton(final SectionFooter section_footer) {
            final CartFooterButtonVO linkButtonWidget = section_footer.linkButtonWidget;
            if (linkButtonWidget != null) {
                if (linkButtonWidget.getContent() != null) {
                    // Only non-null content has its logging handed to the logger helper, but
                    // bindContent still receives the content even when it is null.
                    cartLoggerHelper.addCartId(linkButtonWidget.getContent().getLogging());
                }
                DynamicFlexBoxExtensionKt.bindContent(cartFooterFlexboxLayout, linkButtonWidget.getContent());
                cartTopDivider.setVisibility(View.VISIBLE);
                cartFooterDivider.setVisibility(View.GONE);
                // 마진 정보
                StyleVO style = linkButtonWidget.getStyle();
                // The widget's style margins are set on the flex box's RelativeLayout layout
                // params.
                WidgetUtilKt.updateLayoutParams(cartFooterFlexboxLayout, RelativeLayout.LayoutParams.class,
                        (Consumer<RelativeLayout.LayoutParams>) params -> applyLinkButtonMargins(style, params));
                priceSummary.setVisibility(View.GONE);
            } else {
                cartTopDivider.setVisibility(View.GONE);
                cartFooterFlexboxLayout.setVisibility(View.GONE);
            }
        }

        /**
         * Binds only footer items; for any other item type at sectionPosition, nothing is bound.
         */
        @Override
        protected void bindEntity(@NonNull ProductSection entity, int position, int sectionPosition) {
            CartProductItem cartProductItem = entity.getProductItem(sectionPosition);

            if (cartProductItem instanceof CartFooterProductItem) {
                // The group's footer is looked up in the repository's total summary by the item's
                // cart item group id.
                CartFooterProductItem containingFooterItem =
                        repository.getItemFooterFromTotalSummary(cartProductItem.cartItemGroupId);

                // An item without a footer adopts the group footer object itself, and an item that
                // has one combines it with the group footer through SectionFooter.merge.
                if (containingFooterItem != null && containingFooterItem.sectionFooter != null) {
                    if (((CartFooterProductItem) cartProductItem).sectionFooter == null) {
                        ((CartFooterProductItem) cartProductItem).sectionFooter = containingFooterItem.sectionFooter;
                    } else {
                        SectionFooter.merge(((CartFooterProductItem) cartProductItem).sectionFooter, containingFooterItem.sectionFooter);
                    }
                }

                final SectionFooter section_footer = ((CartFooterProductItem) cartProductItem).sectionFooter;
                // Returns before touching any view when neither source provides a footer.
                if (section_footer == null) {
                    return;
                }

                // Only style "B" selects the V2 layout. Any other value, null included, selects
                // V1, and only the V1 path binds the tooltip.
                if ("B".equals(section_footer.style)) {
                    bindPriceSectionV2(entity, containingFooterItem, section_footer);
                } else {
                    bindPriceSectionV1(entity, containingFooterItem, section_footer);

                    bindCvsTooltip(section_footer.cvsTooltip);
                }
                // Exposure logs are sent on every bind of a footer that has logging data.
                if (section_footer.getLoggingVO() != null) {
                    ComponentLogFacade.sendExposureLogs(section_footer.getLoggingVO());
                }

                // Called last so that its visibility changes win over those made by the price
                // binding.
                bindLinkButton(section_footer);
            }
        }

        /**
         * Stores the values that later binds and click handlers read; the repository passed here
         * replaces the one built in the constructor.
         */
        @Override
        protected void onAttachRepository(@NonNull ICartListAdapterRepository repository,
                                          CartActionListener actionListener, boolean loading) {
            this.repository = repository;
            this.listener = actionListener;
            this.loading = loading;
        }
    }
}
