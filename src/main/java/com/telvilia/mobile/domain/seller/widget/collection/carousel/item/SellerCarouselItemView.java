/*
 * Builds and fills product cards for a seller collection carousel. inflateViewHolder picks the
 * standard or the wide card layout from the item type. For wide cards it also sizes the card from
 * the screen width and the main image from the card width. ViewHolder.bind shows or hides the
 * card, loads the main and tag images, and fills the badge row, title and search tags. It then
 * renders the discount rate, the struck-through original price and the sale price through one of
 * two methods. They share the same price selection rules but differ in the visibility check and
 * the text sizes. A click on the card or the badge row reports a CLICK event and then opens the
 * item's request URI.
 */
package com.telvilia.mobile.domain.seller.widget.collection.carousel.item;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.seller.R;
import com.telvilia.mobile.domain.seller.dto.BadgeVO;
import com.telvilia.mobile.domain.seller.dto.OnSellerAdapterEventListener;
import com.telvilia.mobile.domain.seller.dto.SellerCarouselListItemWrapper;
import com.telvilia.mobile.domain.seller.dto.SellerCollectionEntity;
import com.telvilia.mobile.domain.seller.widget.HorizontalBadgeListLayout;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ListUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.ArrayList;

public class SellerCarouselItemView implements SellerListItemViewHolder {
    /**
     * Every ViewHolder of this instance shares this handler through the inner-class reference. It
     * is used only in onItemClick.
     */
    private final ModuleLazy<SchemeHandler> schemeHandler = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);

    @Override
    public void bind(RecyclerView.ViewHolder holder, SellerCarouselListItemWrapper item, int position, OnSellerAdapterEventListener eventListener) {
        // Throws ClassCastException if the holder did not come from this class or the item is not
        // a SellerCollectionEntity.
        bindItem((ViewHolder) holder, (SellerCollectionEntity) item, position, eventListener);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, SellerCarouselListItemType itemType) {
        return inflateViewHolder(parent, itemType);
    }

    public ViewHolder inflateViewHolder(final ViewGroup parent, final SellerCarouselListItemType itemType) {
        // SELLER_COLLECTION_CAROUSEL_ITEM gets the standard layout. Every other type, null
        // included, gets the wide layout and the resizing below.
        final View view = LayoutInflater.from(parent.getContext()).inflate(itemType == SellerCarouselListItemType.SELLER_COLLECTION_CAROUSEL_ITEM ? R.layout.seller_collection_carousel_item_layout
                : R.layout.seller_collection_carousel_wide_item_layout, parent, false);

        final ViewHolder holder = new ViewHolder(view);

        if (itemType != SellerCarouselListItemType.SELLER_COLLECTION_CAROUSEL_ITEM) {
            // getDimension returns pixels as a float, and the int cast truncates it. For example,
            // a 1080 px screen minus a 60 px margin gives a card width of 1020.
            final int layoutWidth = DeviceInfoUtil.getScreenWidth(parent.getContext()) - (int) parent.getResources().getDimension(R.dimen.seller_collection_carousel_wide_item_margin_for_width);
            WidgetUtil.setWidth(view, layoutWidth);
            // The image gets half of the card width after its own margin. Continuing the example,
            // (1020 - 20) / 2 = 500 px.
            WidgetUtil.setSize(holder.mainImage, (layoutWidth - (int) holder.itemView.getResources().getDimension(R.dimen.seller_collection_carousel_wide_item_image_margin_for_width)) / 2);
        }

        return holder;
    }

    public void bindItem(final ViewHolder holder, final SellerCollectionEntity item, final int position, final OnSellerAdapterEventListener eventListener) {
        holder.bind(item, position, eventListener);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout)
        View layout;

        @BindView(R.id.main_image)
        ImageView mainImage;

        @BindView(R.id.tag_image)
        ImageView tagImage;

        @BindView(R.id.horizontal_badge_list_layout)
        HorizontalBadgeListLayout horizontalBadgeListLayout;

        @BindView(R.id.title_text)
        TextView titleText;

        @BindView(R.id.keyword_text)
        TextView keywordText;

        @BindView(R.id.price_layout)
        View priceLayout;

        @BindView(R.id.discount_rate_text)
        TextView discountRateText;

        @BindView(R.id.original_price_text)
        TextView originalPriceText;

        @BindView(R.id.sale_price_text)
        TextView salePriceText;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final SellerCollectionEntity item, int position, final OnSellerAdapterEventListener eventListener) {
            // A null item hides the whole card and leaves the rest of its views as an earlier bind
            // left them.
            if (item == null) {
                WidgetUtil.setVisible(layout, false);
                return;
            }

            // Visibility is restored because a recycled view may have been hidden by an earlier
            // null item.
            WidgetUtil.setVisible(layout, true);
            layout.setOnClickListener(v -> onLayoutClick(item, position, eventListener, v));

            // A missing image passes an empty string to both the loader and the latency listener,
            // so that both calls still happen. The main image's visibility is never changed.
            ImageLoader.start().load(item.getImage() == null ? "" : item.getImage().getUrl())
            .placeholder(com.telvilia.mobile.design.R.drawable.dc_display_placeholderimage_120)
            .useDiskCache()
            .dontAnimate()
            .into(mainImage, LatencyManager.getInstance().createImageListener(item.getImage() == null ? "" : item.getImage().getUrl(), mainImage));

            // The tag image is loaded only when it has a non-empty URL. Otherwise it is hidden.
            if (item.getTagImage() != null && StringUtil.isNotEmpty(item.getTagImage().getUrl())) {
                // The dp sizes are converted to pixels and fitCenter keeps the aspect ratio. For
                // example, 40 x 20 dp on a density-2 screen resizes to 80 x 40 px. A zero width or
                // height skips resizing and disk caching.
                if (item.getTagImage().getWidth() != 0 && item.getTagImage().getHeight() != 0) {
                    ImageLoader.start().load(item.getTagImage().getUrl())
                            .resize(WidgetUtil.dpToPx(item.getTagImage().getWidth()), WidgetUtil.dpToPx(item.getTagImage().getHeight()))
                            .keepSize(true)
                            .fitCenter()
                            .useDiskCache()
                            .dontAnimate()
                            .into(tagImage);
                } else {
                    ImageLoader.start().load(item.getTagImage().getUrl())
                            .dontAnimate()
                            .into(tagImage);
                }
            } else {
                WidgetUtil.setVisible(tagImage, false);
            }

            // setBadges writes into the entity itself. Later binds of the same entity see a
            // one-element list and skip this branch.
            if (CollectionUtil.isEmpty(item.getBadges())) {
                final BadgeVO badge = new BadgeVO();
                final TextAttributeVO textAttributeVO = new TextAttributeVO();
                textAttributeVO.setSize(14);
                textAttributeVO.setDip(true);
                textAttributeVO.setText(" ");
                badge.setText(textAttributeVO);
                // 뱃지가 없으면 공백 텍스트 뱃지 하나로 채운다
                item.setBadges(ListUtil.asList(badge));
            }

            // The badge row reports layout as the clicked view, not itself, so listeners get the
            // same view as they do for a click on the card.
            horizontalBadgeListLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClick(item, position, eventListener, layout);
                }
            });
            horizontalBadgeListLayout.setData(item.getBadges());

            WidgetUtil.setText(titleText, item.getTitle());
            // Search tags appear only for view types other than
            // SubViewType.SELLER_COLLECTION_CAROUSEL_ITEM. Otherwise the text is set to "" so a
            // recycled view does not keep old tags.
            WidgetUtil.setText(keywordText, item.getViewType() != SubViewType.SELLER_COLLECTION_CAROUSEL_ITEM ? SpannedUtil.toSpanned(item.getSearchTags()) : "");

            // Enum valueOf throws IllegalArgumentException for an unknown name and
            // NullPointerException for null. This choice follows the item's own view type, while
            // the layout choice in inflateViewHolder follows the adapter's item type.
            if (SellerCarouselListItemType.valueOf(item.getSellerViewType()) == SellerCarouselListItemType.SELLER_COLLECTION_CAROUSEL_ITEM) {
                bindPriceByString(item);
            } else {
                bindPrice(item);
            }
        }

        /**
         * Forwards the clicked view, which is layout itself, to the shared click handler.
         */
        private void onLayoutClick(final SellerCollectionEntity item, int position, final OnSellerAdapterEventListener eventListener, View view) {
            onItemClick(item, position, eventListener, view);
        }

        /**
         * The event is sent first and the URI is opened after it. The URI is opened even when no
         * listener was given, using the card layout's context.
         */
        private void onItemClick(final SellerCollectionEntity item, int position, final OnSellerAdapterEventListener eventListener, View view) {
            if (eventListener != null) {
                eventListener.onAdapterEvent(ListItemEntity.ItemEvent.CLICK, view, item, position, null);
            }

            schemeHandler.get().handle(layout.getContext(), item.getRequestUri());
        }

        /**
         * Large-text price rendering: 40/20 for the rate, 14/12 for the original price and 20/14
         * for the sale price. The item must have a non-null price to get past the first check.
         */
        private void bindPrice(final SellerCollectionEntity item) {
            // A zero sale price hides the whole price block. Because of this, the later branches
            // that handle a zero sale price are not reached from this method.
            final boolean hasPrice = item.getPrice() != null && item.getPrice().getSalePrice() != 0;
            WidgetUtil.setVisible(priceLayout, hasPrice);

            if (!hasPrice) {
                return;
            }

            // The currency string follows each price. For the sale price a "~" is added after it.
            final String koreanCurrency = priceLayout.getResources().getString(com.telvilia.mobile.commonui.R.string.str_korean_currency);

            // A rate of zero or below hides the rate text. The text keeps whatever an earlier bind
            // set, because it is only written when the rate is shown.
            final boolean hasDiscountRate = item.getPrice().getDiscountRate() > 0;
            WidgetUtil.setVisible(discountRateText, hasDiscountRate);

            if (hasDiscountRate) {
                final ArrayList<TextAttributeVO> discountAttributeList = ListUtil.newArrayList();
                // The number and the "%" sign share the colour and flags but use sizes 40 and 20.
                // For example, a rate of 15 renders as a large "15" followed by a smaller "%".
                final TextAttributeVO discountAttribute1 = new TextAttributeVO(String.valueOf(item.getPrice().getDiscountRate()), "#AE0000", true, 40, true);
                final TextAttributeVO discountAttribute2 = new TextAttributeVO("%", "#AE0000", true, 20, true);
                discountAttributeList.add(discountAttribute1);
                discountAttributeList.add(discountAttribute2);
                WidgetUtil.setText(discountRateText, SpannedUtil.toSpanned(discountAttributeList));
            }

            // The first clause implies the second, so the effective rule is either of two cases.
            // Case one: sale and discount are both non-zero. Case two: original and sale are both
            // non-zero and differ. For example, 0/10000/8000 shows the line, while 12000/12000/0
            // hides it.
            final boolean hasOriginalPrice = item.getPrice().getOriginalPrice() != 0 && item.getPrice().getSalePrice() != 0 && item.getPrice().getDiscountPrice() != 0
                                             || item.getPrice().getSalePrice() != 0 && item.getPrice().getDiscountPrice() != 0
                                             || (item.getPrice().getOriginalPrice() != 0 && item.getPrice().getSalePrice() != 0 && item.getPrice().getOriginalPrice() != item.getPrice().getSalePrice());
            WidgetUtil.setVisible(originalPriceText, hasOriginalPrice);

            if (hasOriginalPrice) {
                final ArrayList<TextAttributeVO> originalPriceAttributeList = ListUtil.newArrayList();
                // The first case uses the original price, the second uses the sale price, and the
                // third uses the original price again. For example, 15000/12000/8000 strikes
                // 15000, 0/10000/8000 strikes 10000, and 15000/12000/0 strikes 15000.
                final long originalPrice = item.getPrice().getOriginalPrice() != 0 && item.getPrice().getSalePrice() != 0 && item.getPrice().getDiscountPrice() != 0 ? item.getPrice().getOriginalPrice()
                                           : item.getPrice().getSalePrice() != 0 && item.getPrice().getDiscountPrice() != 0 ? item.getPrice().getSalePrice()
                                             : item.getPrice().getOriginalPrice() != 0 && item.getPrice().getSalePrice() != 0 ? item.getPrice().getOriginalPrice()
                                               : 0;
                final TextAttributeVO originalPriceAttribute1 = new TextAttributeVO(NumberUtil.formatNumber(originalPrice), "#888888", false, 14, true);
                originalPriceAttribute1.setStrikethrough(true);
                final TextAttributeVO originalPriceAttribute2 = new TextAttributeVO(koreanCurrency, "#888888", false, 12, true);
                originalPriceAttribute2.setStrikethrough(true);
                originalPriceAttributeList.add(originalPriceAttribute1);
                originalPriceAttributeList.add(originalPriceAttribute2);
                // A non-positive value leaves the text null rather than showing a struck-through
                // zero or negative number.
                WidgetUtil.setText(originalPriceText, originalPrice <= 0 ? null : SpannedUtil.toSpanned(originalPriceAttributeList));
            }

            final ArrayList<TextAttributeVO> salePriceAttributeList = ListUtil.newArrayList();
            // If sale and discount are both non-zero, the discount price is shown. Otherwise the
            // sale price is shown, then the original price if it is the only non-zero one, then
            // the discount price if original and discount are non-zero. For example,
            // 15000/12000/8000 shows 8000, and 15000/12000/0 shows 12000.
            final long salePrice = item.getPrice().getSalePrice() != 0 && item.getPrice().getDiscountPrice() != 0 ? item.getPrice().getDiscountPrice()
                                   : item.getPrice().getSalePrice() != 0 ? item.getPrice().getSalePrice()
                                     : item.getPrice().getOriginalPrice() != 0 && item.getPrice().getSalePrice() == 0 && item.getPrice().getDiscountPrice() == 0 ? item.getPrice().getOriginalPrice()
                                       : item.getPrice().getOriginalPrice() != 0 && item.getPrice().getDiscountPrice() != 0 ? item.getPrice().getDiscountPrice()
                                         : 0;
            final TextAttributeVO salePriceAttribute1 = new TextAttributeVO(NumberUtil.formatNumber(salePrice), "#111111", true, 20, true);
            final TextAttributeVO salePriceAttribute2 = new TextAttributeVO(koreanCurrency + "~", "#111111", false, 14, true);
            salePriceAttributeList.add(salePriceAttribute1);
            salePriceAttributeList.add(salePriceAttribute2);
            // A non-positive result leaves the sale text null, while the price block stays
            // visible.
            WidgetUtil.setText(salePriceText, salePrice <= 0 ? null : SpannedUtil.toSpanned(salePriceAttributeList));
        }

        /**
         * Compact variant of bindPrice. It uses the same selection rules with smaller text, and
         * its visibility is decided by the formatted sale price rather than by a non-zero check.
         */
        private void bindPriceByString(final SellerCollectionEntity item) {
            // The block is shown whenever NumberUtil.formatNumber gives non-empty text for the
            // sale price, so visibility rests on that formatting and not on the number's value.
            final boolean hasPrice = item.getPrice() != null && StringUtil.isNotEmpty(NumberUtil.formatNumber(item.getPrice().getSalePrice()));
            WidgetUtil.setVisible(priceLayout, hasPrice);

            if (!hasPrice) {
                return;
            }

            final String koreanCurrency = priceLayout.getResources().getString(com.telvilia.mobile.commonui.R.string.str_korean_currency);

            final boolean hasDiscountRate = item.getPrice().getDiscountRate() > 0;
            WidgetUtil.setVisible(discountRateText, hasDiscountRate);

            if (hasDiscountRate) {
                final ArrayList<TextAttributeVO> discountAttributeList = ListUtil.newArrayList();
                // Same rate rendering as bindPrice, with sizes 20 and 12 instead of 40 and 20.
                final TextAttributeVO discountAttribute1 = new TextAttributeVO(String.valueOf(item.getPrice().getDiscountRate()), "#AE0000", true, 20, true);
                final TextAttributeVO discountAttribute2 = new TextAttributeVO("%", "#AE0000", true, 12, true);
                discountAttributeList.add(discountAttribute1);
                discountAttributeList.add(discountAttribute2);
                WidgetUtil.setText(discountRateText, SpannedUtil.toSpanned(discountAttributeList));
            }

            // Same original-price rule as bindPrice: sale and discount both non-zero, or original
            // and sale both non-zero and different.
            final boolean hasOriginalPrice = item.getPrice().getOriginalPrice() != 0 && item.getPrice().getSalePrice() != 0 && item.getPrice().getDiscountPrice() != 0
                                             || item.getPrice().getSalePrice() != 0 && item.getPrice().getDiscountPrice() != 0
                                             || (item.getPrice().getOriginalPrice() != 0 && item.getPrice().getSalePrice() != 0 && item.getPrice().getOriginalPrice() != item.getPrice().getSalePrice());
            WidgetUtil.setVisible(originalPriceText, hasOriginalPrice);

            if (hasOriginalPrice) {
                final ArrayList<TextAttributeVO> originalPriceAttributeList = ListUtil.newArrayList();
                final long originalPrice = item.getPrice().getOriginalPrice() != 0 && item.getPrice().getSalePrice() != 0 && item.getPrice().getDiscountPrice() != 0 ? item.getPrice().getOriginalPrice()
                                           : item.getPrice().getSalePrice() != 0 && item.getPrice().getDiscountPrice() != 0 ? item.getPrice().getSalePrice()
                                             : item.getPrice().getOriginalPrice() != 0 && item.getPrice().getSalePrice() != 0 ? item.getPrice().getOriginalPrice()
                                               : 0;
                // Original price sizes are 12 and 10 here, against 14 and 12 in bindPrice.
                final TextAttributeVO originalPriceAttribute1 = new TextAttributeVO(NumberUtil.formatNumber(originalPrice), "#888888", false, 12, true);
                originalPriceAttribute1.setStrikethrough(true);
                final TextAttributeVO originalPriceAttribute2 = new TextAttributeVO(koreanCurrency, "#888888", false, 10, true);
                originalPriceAttribute2.setStrikethrough(true);
                originalPriceAttributeList.add(originalPriceAttribute1);
                originalPriceAttributeList.add(originalPriceAttribute2);
                WidgetUtil.setText(originalPriceText, originalPrice <= 0 ? null : SpannedUtil.toSpanned(originalPriceAttributeList));
            }

            final ArrayList<TextAttributeVO> salePriceAttributeList = ListUtil.newArrayList();
            // Unlike bindPrice, a zero sale price can reach here, so the original-only and
            // original-plus-discount branches can apply. For example, 15000/0/0 shows 15000.
            final long salePrice = item.getPrice().getSalePrice() != 0 && item.getPrice().getDiscountPrice() != 0 ? item.getPrice().getDiscountPrice()
                                   : item.getPrice().getSalePrice() != 0 ? item.getPrice().getSalePrice()
                                     : item.getPrice().getOriginalPrice() != 0 && item.getPrice().getSalePrice() == 0 && item.getPrice().getDiscountPrice() == 0 ? item.getPrice().getOriginalPrice()
                                       : item.getPrice().getOriginalPrice() != 0 && item.getPrice().getDiscountPrice() != 0 ? item.getPrice().getDiscountPrice()
                                         : 0;
            // Sale price sizes are 14 and 10 here, against 20 and 14 in bindPrice.
            final TextAttributeVO salePriceAttribute1 = new TextAttributeVO(NumberUtil.formatNumber(salePrice), "#111111", true, 14, true);
            final TextAttributeVO salePriceAttribute2 = new TextAttributeVO(koreanCurrency + "~", "#111111", false, 10, true);
            salePriceAttributeList.add(salePriceAttribute1);
            salePriceAttributeList.add(salePriceAttribute2);
            WidgetUtil.setText(salePriceText, salePrice <= 0 ? null : SpannedUtil.toSpanned(salePriceAttributeList));
        }
    }
}
