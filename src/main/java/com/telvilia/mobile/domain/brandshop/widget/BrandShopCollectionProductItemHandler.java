/*
 * Binds each product card in a brand shop's horizontal list. createViewHolder inflates the card
 * layout, and bindViewHolder maps the adapter position to a product through
 * CollectionUtil.getValidIndex, hiding the card when there is none. For a valid product it sets
 * price texts and a click listener when a ProductVO exists, loads the square thumbnail and shows
 * or hides the discount badge. A click logs an event carrying the shop's name and code id captured
 * at construction, then opens a product detail page or a travel detail page depending on the
 * entity's type.
 */
package com.telvilia.mobile.domain.brandshop.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.domainmodel.product.ListItemEntityUtil;
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.DisplayItemVO;
import com.telvilia.mobile.common.dto.product.ProductBaseEntity;
import com.telvilia.mobile.common.dto.product.ProductVO;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.rds.productunit.extension.DisplayItemVOExtensionsKt;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolderHandler;
import com.telvilia.mobile.commonui.widget.textview.TextAppearanceStyle;
import com.telvilia.mobile.domain.brandshop.schema.BrandShopCollectionItemProductClick;
import com.telvilia.mobile.domain.sdp.interfaces.SdpEntryPoint;
import com.telvilia.mobile.domain.travel.common.TravelEntryPoint;
import com.telvilia.mobile.domain.wish.common.dto.BrandShopEntity;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.rds.extension.dynamiclayout.DynamicFlexBoxExtensionKt;
import com.google.android.flexbox.FlexboxLayout;

import dagger.hilt.android.EntryPointAccessors;

import java.util.List;

class BrandShopCollectionProductItemHandler implements ViewHolderHandler {

    private final Context context;
    /**
     * Adapter positions are resolved against this list, which the view also passes to the adapter.
     */
    private final List<CommonListEntity> productEntities;
    /**
     * The shop name and code id are copied once here and sent with every product click event.
     */
    private final String itemName;
    private final String codeId;
    private final ReferrerStore referrerStore;

    BrandShopCollectionProductItemHandler(Context context, List<CommonListEntity> productEntities, BrandShopEntity entity, ReferrerStore referrerStore) {
        this.context = context;
        this.productEntities = productEntities;
        this.itemName = entity.getName();
        this.codeId = entity.getCodeId();
        this.referrerStore = referrerStore;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int typeId) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(com.telvilia.mobile.domain.brandshop.R.layout.brandshop_view_item_collection_horizontal, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // A negative index means the position has no product in this list, and the card is hidden
        // instead of reading from it.
        int index = CollectionUtil.getValidIndex(productEntities, position);
        if (index < 0) {
            itemViewHolder.itemLayout.setVisibility(View.GONE);
            return;
        } else {
            itemViewHolder.itemLayout.setVisibility(View.VISIBLE);
        }

        CommonListEntity entity = productEntities.get(index);
        ProductVO productVO = ListItemEntityUtil.getProductVO(entity);
        DisplayItemVO displayItemVO = null;
        // Only ProductBaseEntity items carry display data; for others displayItemVO stays null, so
        // the price helpers get null and the thumbnail URL becomes empty.
        if (entity instanceof ProductBaseEntity) {
            displayItemVO = DisplayItemVOExtensionsKt.getDisplayItemFromEntity((ProductBaseEntity) entity);
        }
        // Without a ProductVO, the price texts, their styles and the click listener are not set on
        // this card.
        if (productVO != null) {
            itemViewHolder.discountedPrice.setText(DisplayItemVOExtensionsKt.getSalesPriceFirst(displayItemVO));
            itemViewHolder.discountedPricePostfix.setText(DisplayItemVOExtensionsKt.getSalesPriceSecond(displayItemVO));
            TextAppearanceStyle.setTextAppearance(itemViewHolder.discountedPrice, TextAppearanceStyle.SALE_PRICE_SMALL.getResId());
            TextAppearanceStyle.setTextAppearance(itemViewHolder.discountedPricePostfix, TextAppearanceStyle.SALE_PRICE_SMALL_POSTFIX.getResId());

            bindClickListener(itemViewHolder, entity, productVO);
        }

        // With no display item the loader gets an empty URL; the placeholder drawable is set on
        // every request.
        String thumbnailSquare = displayItemVO != null ? displayItemVO.getThumbnailSquare() : "";

        ImageLoader.newRequester()
                .load(thumbnailSquare)
                .placeholder(R.drawable.list_loadingimage_hc)
                .into(itemViewHolder.productImage, LatencyManager.create().wrapListenerWithoutPage(thumbnailSquare, itemViewHolder.productImage));

        bindDiscountBadge(itemViewHolder, displayItemVO);
    }

    private void bindDiscountBadge(ItemViewHolder itemViewHolder, DisplayItemVO displayItemVO) {
        // The badge is hidden when there is no badge info, so a recycled card does not keep a
        // badge from a previous product.
        if (displayItemVO != null && displayItemVO.getPricingDiscountBadgeInfo() != null) {
            FlexBoxVO pricingDiscountBadgeInfo = displayItemVO.getPricingDiscountBadgeInfo();
            itemViewHolder.couponMetaphor.setVisibility(View.VISIBLE);
            DynamicFlexBoxExtensionKt.bindDataModel(itemViewHolder.couponMetaphor, pricingDiscountBadgeInfo);
        } else {
            itemViewHolder.couponMetaphor.setVisibility(View.GONE);
        }
    }

    /**
     * The listener captures this bind's entity and ProductVO, so each rebind replaces it with one
     * for the new product.
     */
    private void bindClickListener(ItemViewHolder itemViewHolder, final CommonListEntity entity, final ProductVO productVO) {
        ClickHookDispatcher.setOnClickListener(itemViewHolder.itemLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BrandShopCollectionItemProductClick.Builder eventBuilder = BrandShopCollectionItemProductClick.newBuilder().
                        setName(itemName).
                        setCodeId(codeId).
                        addExtra("currentView", referrerStore.getTrackingReferrer());

                // Vitamin entities log the product id and open a product detail page. Entities
                // with a division type go through the detail page dispatcher, and others go
                // through the remote intent builder, both with the source type brandShop.
                if (entity instanceof ProductVitaminEntity) {
                    eventBuilder.setProductId(productVO.getId());
                    if (com.telvilia.mobile.common.domainmodel.product.ListItemEntityUtil.hasDivisionType(entity)) {
                        EntryPointAccessors.fromApplication(context, SdpEntryPoint.class).getProductDetailPageDispatcher().moveToDetailByEntity(context, (ProductVitaminEntity) entity, new ExtraDTO.Builder()
                                .withClickedView(v)
                                .withSourceType("brandShop")
                                .build());
                    } else {
                        EntryPointAccessors.fromApplication(context, SdpEntryPoint.class).getSdpRemoteIntentBuilder()
                                .from((ProductVitaminEntity) entity)
                                .setClickedView(v)
                                .setSourceType("brandShop")
                                .start(context);
                    }
                } else {
                    // Any other entity type logs its id in the event's separate id field and opens
                    // the travel module's detail page by that id.
                    eventBuilder.setCoupangSrl(productVO.getId());
                    EntryPointAccessors.fromApplication(context, TravelEntryPoint.class).getCoupangDetailRemoteIntentBuilder()
                            .coupangSrl(productVO.getId())
                            .start(context);
                }

                // The event is sent after navigation has been started, whichever branch ran.
                FluentLogger.createEventBuilder().withEvent(eventBuilder.build()).send();
            }
        });
    }

    /**
     * Caches the card's views so binding needs no lookups; every field is found by id in the
     * brandshop layout inflated in createViewHolder.
     */
    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        View itemLayout;
        ImageView productImage;
        TextView discountedPrice;
        TextView discountedPricePostfix;
        FlexboxLayout couponMetaphor;

        ItemViewHolder(View view) {
            super(view);
            itemLayout = view.findViewById(com.telvilia.mobile.domain.brandshop.R.id.item_layout);
            productImage = (ImageView) view.findViewById(com.telvilia.mobile.domain.brandshop.R.id.product_img);
            discountedPrice = (TextView) view.findViewById(com.telvilia.mobile.domain.brandshop.R.id.discounted_price);
            discountedPricePostfix = (TextView) view.findViewById(com.telvilia.mobile.domain.brandshop.R.id.discounted_price_postfix);
            couponMetaphor = view.findViewById(com.telvilia.mobile.domain.brandshop.R.id.coupon_metaphor);
        }
    }
}
