/*
 * Binds one recently viewed product row. It takes a ListItemEntity from the section, wraps it in
 * DisplayItemData, and shows its title, sale price and image. The row has a content area and a
 * delete area. When expanded is set, the delete area is shown, the content is scrolled aside, and
 * a tap on the delete area sends onChildItemClicked with the adapter position. Taps on the content
 * send onChildItemViewClicked with the child position. Both areas carry the same child item
 * wrapper as their tag, set on each bind and read back on click.
 */
package com.telvilia.mobile.domain.search.searchhome.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.domainmodel.search.GroupSection;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.ProductBaseEntity;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.widget.list.adapter.GroupExpandableRecyclerAdapter;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.domain.search.common.util.EventListener;
import com.telvilia.mobile.domain.search.common.util.SearchHomeEventListener;
import com.telvilia.mobile.domain.search.common.widget.SearchHomeSection;
import com.telvilia.mobile.domain.search.searchhome.SearchKeywordRecyclerAdapter;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.HashMap;

public class RecentlyViewedViewHolder extends SearchKeywordRecyclerAdapter.BaseViewHolder {
    private ImageView itemImage;
    private TextView titleView;
    private TextView priceView;
    private View contentLayout;
    private View deleteLayout;
    private View contentBottomLine;
    private View overallBottomLine;

    private SearchHomeEventListener eventListener;

    public RecentlyViewedViewHolder(View itemView, EventListener eventListener) {
        super(itemView);

        // Every view is looked up once here and reused on every bind.
        itemImage = itemView.findViewById(R.id.item_image);
        titleView = itemView.findViewById(R.id.info_title);
        priceView = itemView.findViewById(R.id.coupang_sale_price_info);
        contentLayout = itemView.findViewById(R.id.content_layout);
        deleteLayout = itemView.findViewById(R.id.delete_layout);
        contentBottomLine = itemView.findViewById(R.id.content_bottom_line);
        overallBottomLine = itemView.findViewById(R.id.overall_bottom_line);
        if(eventListener instanceof SearchHomeEventListener) {
            this.eventListener = (SearchHomeEventListener) eventListener;
        }
    }

    public static RecentlyViewedViewHolder create(ViewGroup parent, EventListener eventListener) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_simple_search_list, parent, false);
        return new RecentlyViewedViewHolder(itemView, eventListener);
    }

    /**
     * The placeholder drawable shows until the image arrives. The LatencyManager listener is built
     * from the same request string and target view.
     */
    private void loadImage(String request) {
        ImageLoader.getInstance().load(request).placeholder(com.telvilia.mobile.commonui.R.drawable.list_loadingimage_hc).into(itemImage, LatencyManager.getInstance().createImageListener(request, itemImage));
    }

    private void bindPrice(Context context, DisplayItemData data) {
        SpannedUtil.SpannableBuilder builder = new SpannedUtil.SpannableBuilder();
        String priceString = data.getSalePrice();
        // The resolved color int is turned into a hex string because the span builder takes string
        // colors. For example, 0xFF1A2B3C becomes "#ff1a2b3c", with alpha first.
        String priceColor = "#" + Integer.toHexString(ContextCompat.getColor(context, com.telvilia.mobile.commonui.R.color.price_color));
        builder.append(priceString, priceColor, true);
        // The price postfix string follows the price in the same color, at size 12.
        builder.appendWithSize(context.getString(com.telvilia.mobile.commonui.R.string.search_price_postfix), priceColor, true, 12);
        priceView.setText(builder.build());
    }

    @Override
    public void bindSection(GroupSection groupSection, final GroupExpandableRecyclerAdapter.GroupIndex groupIndex) {
        if (!(groupSection instanceof SearchHomeSection)) {
            L.d("wrapper type is not matched");
            return;
        }

        // A null index returns early, since every step below needs the child position.
        if(groupIndex == null) {
            L.d("wrapper type is not matched");
            return;
        }

        final SearchHomeSection section = (SearchHomeSection) groupSection;
        if (!(section.getItem(groupIndex.getChildPosition()) instanceof ListItemEntity)) {
            L.d("wrapper type is not matched");
            return;
        }

        ListItemEntity itemEntity = (ListItemEntity) section.getItem(groupIndex.getChildPosition());
        // Entities that are not products are bound from an empty map. The row still gets a
        // DisplayItemData to read its title, price and image from.
        DisplayItemData displayItemData = itemEntity instanceof ProductBaseEntity
                ? new DisplayItemData((ProductBaseEntity) itemEntity)
                : new DisplayItemData(new HashMap());

        titleView.setText(displayItemData.getTitle());
        bindPrice(itemView.getContext(), displayItemData);
        loadImage(displayItemData.getImageUrl());

        // Both areas get the same wrapper, so each click handler finds the item through its own
        // view's tag without holding the section.
        contentLayout.setTag(section.getChildItemWrapper(groupIndex.getChildPosition()));
        deleteLayout.setTag(section.getChildItemWrapper(groupIndex.getChildPosition()));

        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (eventListener != null) {
                    if (view.getTag() instanceof SearchHomeSection.ChildItemWrapper) {
                        SearchHomeSection.ChildItemWrapper currentChildItemWrapper = (SearchHomeSection.ChildItemWrapper) view.getTag();
                        eventListener.onChildItemViewClicked(currentChildItemWrapper, view, groupIndex.getChildPosition());
                    }

                }
            }
        });

        // Every view state is set in both branches because holders are recycled. Without this, a
        // row bound expanded and later rebound collapsed would keep the delete area and the
        // scrolled content.
        if (expanded) {
            deleteLayout.setVisibility(View.VISIBLE);
            contentBottomLine.setVisibility(View.GONE);
            overallBottomLine.setVisibility(View.VISIBLE);
            deleteLayout.scrollTo(0, 0);
            // The content is scrolled horizontally by Dp.toPx(contentLayout, 48), while the delete
            // area is reset to its start.
            contentLayout.scrollTo(Dp.toPx(contentLayout, 48), 0);
        } else {
            deleteLayout.setVisibility(View.GONE);
            contentBottomLine.setVisibility(View.VISIBLE);
            overallBottomLine.setVisibility(View.GONE);
            contentLayout.scrollTo(0, 0);
        }

        deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A holder with no adapter position, as happens during removal, ignores the tap,
                // so no delete event is sent for a row that is already leaving the list.
                if (eventListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    if (view.getTag() instanceof SearchHomeSection.ChildItemWrapper) {
                        SearchHomeSection.ChildItemWrapper currentChildItemWrapper = (SearchHomeSection.ChildItemWrapper) view.getTag();
                        eventListener.onChildItemClicked(currentChildItemWrapper, getAdapterPosition());
                    }
                }
            }
        });

    }

}
