/*
 * Binds the brand cells of the horizontal row. It inflates one cell per position and fills the
 * brand name and logo from the LinkVO at that position. On tap, it logs a PlpBestBrandShopClick
 * with the brand name, component id and current referrer, then opens the section's request URI.
 * The link list, component id, referrer store and scheme handler are fixed at construction.
 */
package com.telvilia.mobile.domain.brandshop.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolderHandlerItemEventUsable;
import com.telvilia.mobile.domain.brandshop.schema.PlpBestBrandShopClick;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.Collections;
import java.util.List;

class BestBrandShopItemHandler implements ViewHolderHandlerItemEventUsable {
    private ListItemEntity.ItemEventListener itemEventListener;
    private final String componentId;
    /**
     * A raw list whose elements are cast to LinkVO when bound; it is never null after
     * construction.
     */
    private final List links;
    private final ReferrerStore referrerStore;
    private final SchemeHandler schemeHandler;

    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        View itemLayout;
        ImageView brandImage;
        TextView brandName;

        ItemViewHolder(View rootView) {
            super(rootView);

            itemLayout = rootView.findViewById(com.telvilia.mobile.domain.brandshop.R.id.item_layout);
            brandImage = rootView.findViewById(com.telvilia.mobile.domain.brandshop.R.id.brand_image);
            brandName = rootView.findViewById(com.telvilia.mobile.domain.brandshop.R.id.brand_name);
        }
    }

    BestBrandShopItemHandler(List links, String componentId, ReferrerStore referrerStore, SchemeHandler schemeHandler) {
        // A null list becomes an empty list, so the field is never null.
        this.links = links == null ? Collections.emptyList() : links;
        this.componentId = componentId;
        this.referrerStore = referrerStore;
        this.schemeHandler = schemeHandler;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position indexes links directly, so the adapter's content positions must line up
        // with this list, and any element that is not a LinkVO fails the cast.
        final LinkVO data = (LinkVO) links.get(position);
        ItemViewHolder viewHolder = (ItemViewHolder) holder;

        // A null entry skips every binding step for the cell.
        if (data != null) {
            // Without a section, neither the brand name nor the click listener is set on this
            // cell.
            if (data.getSection() != null) {
                viewHolder.brandName.setText(data.getSection().getBrandName());

                ClickHookDispatcher.setOnClickListener(viewHolder.itemLayout, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        PlpBestBrandShopClick click = PlpBestBrandShopClick.newBuilder()
                                .setBrandName(data.getSection().getBrandName())
                                .setComponentId(componentId)
                                .withExtra("currentView", referrerStore.getTrackingReferrer())
                                .build();
                        FluentLogger.getInstance().withData(click).send();

                        schemeHandler.handleUrl(v.getContext(), data.getSection().getRequestUri());
                    }
                });
            }

            // imageUrl stays null when the link has no image object, and the load request is still
            // issued with the placeholder drawable.
            String imageUrl = null;
            if (data.getImage() != null) {
                imageUrl = data.getImage().getUrl();
            }

            ImageLoader.newRequester()
                    .load(imageUrl)
                    .placeholder(R.drawable.brand_blank_hc)
                    .into(viewHolder.brandImage, LatencyManager.create().wrapListenerWithoutPage(imageUrl, viewHolder.brandImage));
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(com.telvilia.mobile.domain.brandshop.R.layout.brandshop_view_item_best_horizontal, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void setItemEventListener(ListItemEntity.ItemEventListener itemEventListener) {
        this.itemEventListener = itemEventListener;
    }
}
