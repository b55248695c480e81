/*
 * Creates server-driven cells for a horizontal brand shop product row built from a
 * MixedProductGroupEntity, and logs taps on them. Creation picks the item by the parent's child
 * count and generates its view into a container whose width depends on the data type. Binding
 * applies the item's data and a click listener through the action hook. A tap opens a detail
 * screen and then logs a ClickBrandShopWidget event. The event is built from the group header, the
 * control value and the first item's search id.
 */
package com.telvilia.mobile.domain.brandshop.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.HeaderVO;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.product.ProductAdapter;
import com.telvilia.mobile.common.dto.product.ProductBase;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.widget.ModelStatus;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.list.HorizontalItemType;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolderHandler;
import com.telvilia.mobile.domain.brandshop.schema.ClickBrandShopWidget;
import com.telvilia.mobile.domain.sdp.common.deeplink.SdpRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.common.deeplink.CoupangDetailRemoteIntentBuilder;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.UrlUtil;
import com.telvilia.mobile.medusa.ServerDriven;
import com.telvilia.mobile.medusa.api.action.IAction;
import com.telvilia.mobile.medusa.eventhandler.ViewGenerationListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrandShopRocketItemHandler implements ViewHolderHandler {
    private Context context;
    private List<ListItemEntity> items;
    /**
     * Kept for click logging: the brand name comes from its more-link and the subgroup from its
     * URL-encoded name.
     */
    private HeaderVO header;
    private HorizontalItemType.DataType dataType;
    /**
     * Falls back to "manual" when StringUtil.isNotEmpty rejects the group's control, so the logged
     * control is never that rejected value.
     */
    private String control;

    public BrandShopRocketItemHandler(Context context, MixedProductGroupEntity groupEntity, HorizontalItemType.DataType dataType) {
        this.context = context;
        this.items = groupEntity.getEntityList();
        this.header = groupEntity.getHeader();
        this.dataType = dataType;
        this.control = StringUtil.isNotEmpty(groupEntity.getControl()) ? groupEntity.getControl() : "manual";
    }

    /**
     * Cells are created in attach order: the first cell uses items.get(0), the next items.get(1),
     * and the position argument is ignored. Items that aren't a ModelStatus, or that lack layout
     * info or a display item, become empty RelativeLayouts.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int position) {
        // The parent's current child count is used as the index of the item to create
        ListItemEntity item = items.get(parent.getChildCount());

        if (!(item instanceof ModelStatus)) {
            return new EmptyViewHolder(new RelativeLayout(parent.getContext()));
        }
        ModelStatus status = (ModelStatus) item;

        if (status.getLayoutInfo() == null || status.getDisplayItem() == null) {
            return new EmptyViewHolder(new RelativeLayout(parent.getContext()));
        }

        View view = buildView(status);
        return new EmptyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    private View buildView(final ModelStatus status) {
        RelativeLayout layout = new RelativeLayout(context);
        // BRAND_SHOP_ROCKET_WIDE rows use 220dp cells and every other data type uses 144dp,
        // converted to pixels before use.
        int width = dataType == HorizontalItemType.DataType.BRAND_SHOP_ROCKET_WIDE? 220: 144;
        layout.setLayoutParams(new ViewGroup.LayoutParams(WidgetUtil.dpToPx(width), ViewGroup.LayoutParams.MATCH_PARENT));

        // The item's layout info selects the generated view. A failed generation hides the
        // container with GONE, and success needs no extra step.
        ServerDriven.newRequest()
                .viewType(status.getLayoutInfo().getViewType())
                .resourceUrl(status.getLayoutInfo().getResourceUrl())
                .resourceVersion(status.getLayoutInfo().getResourceVersion())
                .context(context)
                .container(layout)
                .listener(new ViewGenerationListener() {
                    @Override
                    public void success(ViewGroup viewGroup, View view) {

                    }

                    @Override
                    public void failToGenerateView(ViewGroup viewGroup, Exception e) {
                        viewGroup.setVisibility(View.GONE);
                    }
                }).generate();
        return layout;
    }


    private void bindItem(final RecyclerView.ViewHolder holder, final int position) {
        // Binding indexes by adapter position, unlike creation. Non-ModelStatus items are left
        // unbound and get no click listener.
        ListItemEntity item = items.get(position);
        if (!(item instanceof ModelStatus)) {
            return;
        }
        final ModelStatus status = (ModelStatus) items.get(position);
        Map<String, Object> map = new HashMap<>();
        // The generated view receives its data under the keys "model" and "displayItem".
        map.put("model", status);
        map.put("displayItem", status.getDisplayItem());

        ServerDriven.applyData(holder.itemView, ServerDriven.bindData().data(map).build());
        // The listener goes on the view group from the action hook and is rebuilt on each bind, so
        // it refers to the item currently bound.
        ServerDriven.applyAction(holder.itemView, new IAction() {
            @Override
            public void apply(View view, ViewGroup viewGroup) {
                viewGroup.setOnClickListener(new OnItemClickListener((ListItemEntity) status));
            }
        });
    }

    private static class EmptyViewHolder extends RecyclerView.ViewHolder {
        private EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Non-static, so it can reach the handler's context and logClick.
     */
    class OnItemClickListener implements View.OnClickListener {
        private ListItemEntity entity;

        public OnItemClickListener(ListItemEntity entity) {
            this.entity = entity;
        }

        @Override
        public void onClick(View v) {
            ProductAdapter item = new ProductAdapter(entity);

            // Vitamin products open the product detail builder with the tapped view as shared
            // element and source type brandShop. Other entities open the other detail builder by
            // id alone.
            if (entity instanceof ProductVitaminEntity) {
                SdpRemoteIntentBuilder.create((ProductVitaminEntity) entity)
                        .sharedView(v)
                        .sourceType("brandShop")
                        .start(context);

            } else {
                CoupangDetailRemoteIntentBuilder.create()
                        .productId(item.getId())
                        .start(context);
            }

            // Logging happens after navigation starts and uses the same ProductAdapter id for both
            // branches.
            logClick(item.getId());
        }
    }

    private void logClick(String productId) {
        ClickBrandShopWidget.Builder builder = ClickBrandShopWidget.builder();
        builder.setBrandName(getBrandName());
        builder.setProductId(productId);
        builder.setControl(control);
        // The group is always the fixed value "theme"; the subgroup carries the encoded header
        // name.
        builder.setGrp("theme");
        builder.setSubgrp(getEncodedName());
        // The search id comes from the group's first item, not the clicked one.
        builder.setSearchId(getFirstItemInfo());

        FluentLogger.create().withData(builder.build()).log();
    }

    private String getBrandName() {
        if (header != null && header.getMoreLink() != null) {
            return header.getMoreLink().getBrandName();
        }
        return null;
    }

    /**
     * Null when the header or its name is missing; otherwise the name is passed through
     * UrlUtil.encode so it can be logged as the subgroup.
     */
    private String getEncodedName() {
        if (header != null && header.getName() != null) {
            return UrlUtil.encode(header.getName());
        }
        return null;
    }

    private String getFirstItemInfo() {
        // Only the first item is checked. If the list is empty or that item isn't a ProductBase,
        // null is logged even when later items are products.
        if (CollectionUtil.isNotEmpty(items) && items.get(0) instanceof ProductBase) {
            DisplayItemData displayItemData = new DisplayItemData(items.get(0));
            return displayItemData.getSearchId();
        }
        return null;
    }
}
