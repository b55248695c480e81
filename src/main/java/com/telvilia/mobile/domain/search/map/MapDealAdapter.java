/*
 * Binds deal entities into the rows of a horizontal RecyclerView beside the map. Each row wraps
 * its entity in DisplayItemData and narrows its map categories through TypeResourceManager. It
 * then picks one common type that drives the type name colour, the marker icon and the highlighted
 * background. selectedType holds the id of the highlighted deal: tapping another deal makes it the
 * highlight and redraws every row, and tapping the highlighted deal again asks the listener to
 * open its detail. setData supplies both the entities and the category types the common type is
 * picked from.
 */
package com.telvilia.mobile.domain.search.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.ProductBaseEntity;
import com.telvilia.mobile.common.dto.search.MapCategoryTypeVO;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.review.RatingStarView;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MapDealAdapter extends RecyclerView.Adapter<MapDealAdapter.MapDealHolder> {
    /**
     * Null until setData, and while null the adapter reports zero items.
     */
    private List<CommonListEntity> entities;
    /**
     * Holds a deal id, not a category type; it is compared against DisplayItemData.getId in
     * binding and clicks.
     */
    private String selectedType;
    private MapDealClickListener clickListener;
    private Context context;
    private TypeResourceManager typeResourceManager;
    /**
     * The categories the common type is chosen from; null or empty makes every row's common type
     * null.
     */
    private List<MapCategoryTypeVO> categoryTypes;

    public MapDealAdapter(Context context, TypeResourceManager typeResourceManager) {
        this.context = context;
        this.typeResourceManager = typeResourceManager;
    }

    // Returns the first of the item's category types that is also among the adapter's category types
    private String findCommonType(List<MapCategoryTypeVO> MapCategoryTypes) {
        if (CollectionUtil.isEmpty(categoryTypes)) return null;

        String commonType = null;
        List<String> types = new ArrayList<>();
        // The inner loop breaks on the first match, so types collects each matching item type in
        // item order and the first entry wins. Example: item types [X, Y] against adapter types
        // [Y, X] give [X, Y] and return X; no match returns null.
        for (MapCategoryTypeVO type1 : MapCategoryTypes)
            for (MapCategoryTypeVO type2 : categoryTypes) {
                if (type1.getType().equals(type2.getType())) {
                    types.add(type1.getType());
                    break;
                }
        }
        if (CollectionUtil.isNotEmpty(types)) commonType = types.get(0);

        return commonType;
    }

    private void loadImage(final MapDealHolder holder, String imageUrl) {
        // The placeholder shows until the image loads into the recycled view.
        ImageLoader.get()
        .load(imageUrl)
        .placeholder(R.drawable.list_loadingimage_hc)
        .into(holder.locationImage);
    }

    private void bindBackground(final MapDealHolder holder, DisplayItemData item, String commonType) {
        // Only the deal whose id equals selectedType gets the type-specific highlight; commonType
        // may be null here.
        if (item.getId().equals(selectedType)) {
            holder.boundLayout.setBackgroundResource(typeResourceManager.getSelectedBackgroundRes(commonType));
        }
        else holder.boundLayout.setBackgroundResource(com.telvilia.mobile.domain.search.common.R.drawable.srp_mv_unit);
    }

    private void bindCriteria(final MapDealHolder holder, String criteria) {
        // Recycled rows can carry old text, so the view is hidden when the criteria is empty.
        if (StringUtil.isNotEmpty(criteria)) {
            holder.criteriaText.setVisibility(View.VISIBLE);
            holder.criteriaText.setText(criteria);
        }
        else {
            holder.criteriaText.setVisibility(View.GONE);
        }
    }

    private void bindLocation(final MapDealHolder holder, String location) {
        holder.locationText.setText(location);
    }

    private void bindTotalCount(final MapDealHolder holder, String commonType) {
        // The type name is drawn in the type's text colour, followed by a space and a prefix
        // string in a fixed colour; commonType may be null.
        int mapTextColor = typeResourceManager.getTextColor(commonType);
        SpannedUtil.SpannableBuilder spannableBuilder = new SpannedUtil.SpannableBuilder();
        spannableBuilder.appendColored(typeResourceManager.getTypeName(commonType), mapTextColor, true);
        spannableBuilder.appendSpace();
        spannableBuilder.appendText(context.getResources().getString(com.telvilia.mobile.domain.search.R.string.search_banner_totalcount_prefix), "#111111", false);
        holder.locationTypeText.setText(spannableBuilder.build());
        holder.typeMarkerImage.setBackgroundResource(typeResourceManager.getMarkerRes(commonType));
    }

    private void bindPrice(final MapDealHolder holder, String price) {
        if (null != price) {
            SpannedUtil.SpannableBuilder spannableBuilder = new SpannedUtil.SpannableBuilder();
            // Price and currency share one colour, at sizes 15 and 14.
            spannableBuilder.appendSized(price, "#ae0000", true, 15);
            spannableBuilder.appendSized(context.getString(R.string.str_korean_currency), "#ae0000", false, 14);
            holder.priceText.setText(spannableBuilder.build());
        }
    }

    private void bindRating(final MapDealHolder holder, DisplayItemData item) {
        // Hidden first, so a recycled row without a rating count does not show the previous row's
        // stars.
        holder.ratingLayout.setVisibility(View.GONE);
        if (StringUtil.isNotEmpty(item.getRatingCount())) {
            holder.ratingStarView.setRating(item.getRatingAverage()).setRatingType(RatingStarView.RatingType.PRODUCT_CLP).apply();
            holder.ratingCountText.setText(item.getRatingCount());
            holder.ratingLayout.setVisibility(View.VISIBLE);
        }
    }

    private void bindSalesCount(final MapDealHolder holder, String salesCount) {
        // Follows the same show-or-hide rule as the criteria, here for the sales count.
        if (StringUtil.isNotEmpty(salesCount)) {
            holder.salesCountText.setVisibility(View.VISIBLE);
            holder.salesCountText.setText(salesCount);
        }
        else {
            holder.salesCountText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindViewHolder(final MapDealHolder holder, int position) {
        CommonListEntity entity = entities.get(position);
        // Non-product entities get a DisplayItemData over an empty map, so the row still binds,
        // with empty fields.
        final DisplayItemData item = entity instanceof ProductBaseEntity ? new DisplayItemData((ProductBaseEntity)entity) : new DisplayItemData(new HashMap());

        final String commonType;
        List<MapCategoryTypeVO> MapCategoryTypes = null;

        // Categories are read only when map info is present; otherwise commonType stays null.
        if (item.getMapInfo() != null) {
            MapCategoryTypes = typeResourceManager.filterCategoryTypes(item.getMapCategoryTypes());
        }

        if (CollectionUtil.isNotEmpty(MapCategoryTypes)) {
            commonType = findCommonType(MapCategoryTypes);
        }
        else commonType = null;

        // Every field is rebound on each call because holders are reused across positions.
        loadImage(holder, item.getImageUrl());
        bindLocation(holder, item.getLocationName());
        bindPrice(holder, item.getSalesPrice());
        bindTotalCount(holder, commonType);
        bindCriteria(holder, item.getCriteriaText());
        bindSalesCount(holder, item.getSalesCountText());
        bindRating(holder, item);
        bindBackground(holder, item, commonType);

        // A new listener is set on each bind and captures this row's item and holder.
        holder.dealLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                String type = item.getId();
                // onItemClick fires on every tap, before the selection check, with the adapter
                // position at the time of the tap.
                clickListener.onItemClick(type, holder.getAdapterPosition());

                if (type.equals(selectedType)) {
                    // Re-reads the entity at the holder's current adapter position, which may
                    // differ from the position it was bound at.
                    CommonListEntity entity = entities.get(holder.getAdapterPosition());
                    clickListener.onItemDetail(entity, v);
                }
                else {
                    // The whole list is redrawn so the old highlight is cleared as well as the new
                    // one drawn.
                    selectedType = type;
                    notifyDataSetChanged();
                }
            }
        }
        });
    }

    @Override
    public MapDealHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(com.telvilia.mobile.domain.search.R.layout.item_map_recycler_horizontal, parent, false);
        return new MapDealHolder(v);
    }

    /**
     * Does not notify observers; callers must refresh the list themselves, for example through
     * setSelectedType or notifyDataSetChanged.
     */
    public void setData(List<CommonListEntity> entities, List<MapCategoryTypeVO> categoryTypes) {
        this.entities = entities;
        this.categoryTypes = categoryTypes;
    }

    public void setClickListener(MapDealClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Redraws all rows so the background highlight moves to the deal with this id.
     */
    public void setSelectedType(String selectedType) {
        this.selectedType = selectedType;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return entities != null ? entities.size() : 0;
    }

    /**
     * Looks up each child view once per inflated row, so binding reuses the references.
     */
    public class MapDealHolder extends RecyclerView.ViewHolder {

        private View dealLayout;
        private ImageView locationImage;
        private TextView locationText;
        private TextView priceText;
        private TextView locationTypeText;
        private ImageView typeMarkerImage;
        private View boundLayout;
        private LinearLayout ratingLayout;
        private RatingStarView ratingStarView;
        private TextView ratingCountText;
        private TextView criteriaText;
        private TextView salesCountText;

        public MapDealHolder(View view) {
            super(view);

            dealLayout = view.findViewById(com.telvilia.mobile.domain.search.R.id.map_deal_layout);
            boundLayout = view.findViewById(com.telvilia.mobile.domain.search.R.id.map_deal_bound_layout);
            locationText = (TextView)view.findViewById(com.telvilia.mobile.domain.search.R.id.location_text);
            locationImage = (ImageView)view.findViewById(com.telvilia.mobile.domain.search.R.id.location_image);
            priceText = (TextView)view.findViewById(com.telvilia.mobile.domain.search.R.id.price_text);
            typeMarkerImage = (ImageView)view.findViewById(com.telvilia.mobile.domain.search.R.id.type_marker_image);
            locationTypeText = (TextView)view.findViewById(com.telvilia.mobile.domain.search.R.id.location_type);
            criteriaText = (TextView)view.findViewById(com.telvilia.mobile.domain.search.R.id.item_criteria_text);
            salesCountText = (TextView)view.findViewById(com.telvilia.mobile.domain.search.R.id.sales_count_text);
            ratingLayout = (LinearLayout) view.findViewById(com.telvilia.mobile.domain.search.R.id.layout_rating);
            ratingStarView = (RatingStarView) view.findViewById(com.telvilia.mobile.domain.search.R.id.rating_star_view);
            ratingCountText = (TextView) view.findViewById(com.telvilia.mobile.domain.search.R.id.rating_count);
        }
    }

    /**
     * onItemDetail is called only for a tap on the deal that is already selected.
     */
    public interface MapDealClickListener {
        void onItemClick(String selectedType, int itemPosition);
        void onItemDetail(CommonListEntity entity, @Nullable View view);
    }
}
