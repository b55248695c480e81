/*
 * Shows a list of deal cards in a RecyclerView. setItems supplies the deal entities and a list of
 * category types; each bind wraps a row's entity in DisplayItemData, picks a key type that the
 * row's filtered categories share with those category types, and uses TypeResourceManager to turn
 * it into a label, color, marker and selected background. selectedType is the state shared by all
 * rows. A click on a card whose category label differs from it makes that label the new selection
 * and rebinds every row; a click on the already selected category is also reported to the listener
 * as an equal-deal click.
 */
package com.telvilia.mobile.domain.travel.legacy.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.ProductBaseEntity;
import com.telvilia.mobile.common.dto.search.MapCategoryTypeVO;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.review.RatingStarView;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.i18n.currency.CurrencyBehavior;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MapDealAdapter extends RecyclerView.Adapter<MapDealAdapter.MapDealHolder> {

    private final Context context;
    /**
     * Holds CommonListEntity rows, cast one by one in onBindViewHolder; null until setItems, which
     * makes getItemCount return 0.
     */
    private List items;
    /**
     * Holds MapCategoryTypeVO entries that findCommonCategoryType matches row types against; set
     * together with items.
     */
    private List categoryTypes;
    private MapDealClickListener clickListener;
    private final TypeResourceManager typeResourceManager;
    /**
     * The category label of the current selection; compared with each row's category label to
     * choose its background and to tell a repeat click from a new one.
     */
    private String selectedType;
    private final CurrencyBehavior currencyBehavior;

    public MapDealAdapter(Context context, TypeResourceManager typeResourceManager, final CurrencyBehavior currencyBehavior) {
        this.context = context;
        this.typeResourceManager = typeResourceManager;
        this.currencyBehavior = currencyBehavior;
    }

    /**
     * Returns the first type, in the order of the argument list, that also occurs in the
     * categoryTypes field. Example: argument types [A, B] and field types [B, C] give commonTypes
     * [B], so B is returned; with no overlap the result is null. The emptiness check is on the
     * field, not on the argument.
     */
    @Nullable
    private String findCommonCategoryType(List listCategoryTypes) {
        if (CollectionUtil.isEmpty(categoryTypes)) {
            // No category types have been set yet
            return null;
        }

        List<String> commonTypes = new ArrayList<>();

        for (Object listCategoryType : listCategoryTypes) {
            MapCategoryTypeVO mapCategoryTypeVO = (MapCategoryTypeVO)listCategoryType;
            for (Object categoryType : categoryTypes) {
                MapCategoryTypeVO canCategoryType = (MapCategoryTypeVO)categoryType;
                if (mapCategoryTypeVO.getType().equals(canCategoryType.getType())) {
                    commonTypes.add(mapCategoryTypeVO.getType());
                    // Stops the inner scan at the first match so each argument entry adds its type
                    // at most once.
                    break;
                }
            }
        }
        return CollectionUtil.isNotEmpty(commonTypes) ? commonTypes.get(0) : null;
    }

    private void loadImage(@NonNull final MapDealHolder holder, final String image) {

        ImageLoader.newRequester()
                .load(image)
                .placeholder(R.drawable.list_loadingimage_hc)
                .into(holder.locationImage);
    }

    private void bindBackground(@NonNull final MapDealHolder holder, @NonNull final DisplayItemData itemData, final String keyType) {
        // A row counts as selected when its category label equals selectedType; its background
        // then comes from its key type, and any other row gets the plain unit drawable.
        if (itemData.getCategoryLabel().equals(selectedType)) {
            holder.boundLayout.setBackgroundResource(typeResourceManager.getSelectedDrawableByType(keyType));
        } else {
            holder.boundLayout.setBackgroundResource(com.telvilia.mobile.domain.search.common.R.drawable.srp_mv_unit);
        }
    }

    private void bindCriteria(@NonNull final MapDealHolder holder, final String criteria) {
        // Setting GONE in the else branch matters because holders are reused, so a card without
        // criteria would otherwise keep the previous row's text.
        if (StringUtil.isNotEmpty(criteria)) {
            holder.criteriaText.setVisibility(View.VISIBLE);
            holder.criteriaText.setText(criteria);
        } else {
            holder.criteriaText.setVisibility(View.GONE);
        }
    }

    private void bindLocationText(@NonNull final MapDealHolder holder, final String seasonText) {
        holder.locationText.setText(seasonText);
    }

    /**
     * Builds a label of the type's name in the type's pin color, a space, then a fixed prefix
     * string in dark text, and sets the marker drawable for the same key type.
     */
    private void bindLocationType(@NonNull final MapDealHolder holder, final String keyType) {

        final int textColor = typeResourceManager.getLegacyPinColorByType(keyType);

        final SpannedUtil.SpannableBuilder spannableBuilder = new SpannedUtil.SpannableBuilder(holder.itemView.getContext());
        spannableBuilder.appendColored(typeResourceManager.findNameByType(keyType), textColor, true);
        spannableBuilder.appendSpace();
        spannableBuilder.append(context.getResources().getString(com.telvilia.mobile.domain.travel.R.string.search_banner_totalcount_prefix), "#111111", false);

        holder.locationType.setText(spannableBuilder.build());
        holder.typeMarkerImage.setBackgroundResource(typeResourceManager.getMarkUnitDrawableByType(keyType));
    }

    private void bindPriceText(@NonNull final MapDealHolder holder, final String salePriceText) {
        // When the value is null, priceText is not changed here.
        if (salePriceText != null) {
            final SpannedUtil.SpannableBuilder spannableBuilder = new SpannedUtil.SpannableBuilder(holder.itemView.getContext());
            // The amount is drawn bold at size 15 and the currency unit regular at size 14, both
            // in the same red.
            spannableBuilder.appendWithSize(salePriceText, "#ae0000", true, 15);
            spannableBuilder.appendWithSize(currencyBehavior.getPriceUnitText(), "#ae0000", false, 14);
            holder.priceText.setText(spannableBuilder.build());
        }
    }

    private void bindRating(@NonNull final MapDealHolder holder, @NonNull final DisplayItemData itemData) {
        // Hidden first so a reused holder shows no rating unless this row has a message; the
        // message fills the count text beside the stars.
        holder.ratingLayout.setVisibility(View.GONE);

        if (StringUtil.isNotEmpty(itemData.getMessage())) {
            holder.ratingStarView
                    .setRating(itemData.getRating())
                    .setRatingType(RatingStarView.RatingType.PRODUCT_CLP)
                    .refresh();
            holder.ratingCount.setText(itemData.getMessage());
            holder.ratingLayout.setVisibility(View.VISIBLE);
        }
    }

    private void bindSalesCount(@NonNull final MapDealHolder holder, final String saleCount) {
        // Same show-or-GONE rule as bindCriteria, for the same reason of holder reuse.
        if (StringUtil.isNotEmpty(saleCount)) {
            holder.salesCountText.setVisibility(View.VISIBLE);
            holder.salesCountText.setText(saleCount);
        } else {
            holder.salesCountText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindViewHolder(final MapDealHolder holder, final int position) {

        // Entities that are not ProductBaseEntity are bound from a DisplayItemData built on an
        // empty map, so every bind step below still runs.
        final CommonListEntity commonListEntity = (CommonListEntity)items.get(position);
        final DisplayItemData itemData;
        if (commonListEntity instanceof ProductBaseEntity) {
            itemData = new DisplayItemData((ProductBaseEntity) commonListEntity);
        } else {
            itemData = new DisplayItemData(new HashMap());
        }

        //To do must 는 null 체크를 여기에서 해야 할까?
        final Object locationVO = itemData.getLocation();
        // With no location the category list is null, so keyType stays null for the label, marker
        // and background lookups.
        final List mapCategoryTypeVOs = (locationVO != null) ? typeResourceManager.filterCategories(itemData.getTypeValues()) : null;

        String keyType = null;
        if (CollectionUtil.isNotEmpty(mapCategoryTypeVOs)) {
            keyType = findCommonCategoryType(mapCategoryTypeVOs);
        }

        // Each bind step sets or hides its own views, so the order of these calls does not matter
        // except that all use the keyType found above.
        loadImage(holder, itemData.getIconLabel());
        bindLocationText(holder, itemData.getSeasonText());
        bindPriceText(holder, itemData.getDisplayName());
        bindLocationType(holder, keyType);
        bindCriteria(holder, itemData.getKind());
        bindSalesCount(holder, itemData.getStatusLabel());
        bindRating(holder, itemData);
        bindBackground(holder, itemData, keyType);

        ClickHookDispatcher.setOnClickListener(holder.layout, new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Without a listener a click does nothing, not even change the selection.
                if (clickListener != null) {
                    final String type = itemData.getCategoryLabel();
                    // Uses the holder's current adapter position at click time, not the position
                    // captured when the row was bound, since rows may have moved since then.
                    clickListener.onClick(type, holder.getAdapterPosition());
                    // A second click on a card of the already selected category is passed on with
                    // its entity; a click on another category only changes the selection.
                    if (type.equals(selectedType)) {
                        final CommonListEntity commonListEntity = (CommonListEntity)items.get(holder.getAdapterPosition());
                        clickListener.onClickEqualDeal(commonListEntity, v);
                    }
                    else {
                        selectedType = type;
                        // Rebinds every row so bindBackground moves the selected background from
                        // the old category to the new one.
                        notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public MapDealHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches item views itself.
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(com.telvilia.mobile.domain.travel.R.layout.item_map_recycler_horizontal, parent, false);
        return new MapDealHolder(itemView);
    }

    /**
     * Does not notify the adapter, so the new rows appear only after a later notify call such as
     * setSelectedTypeAndRefresh.
     */
    public void setItems(@NonNull final List items, @NonNull final List typeResources) {
        this.items = items;
        this.categoryTypes = typeResources;
    }

    public void setClickListener(final MapDealClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Sets the selection from outside, for instance to match another view, and rebinds all rows so
     * backgrounds follow it.
     */
    public void setSelectedTypeAndRefresh(final String selectedType){
        this.selectedType = selectedType;
        notifyDataSetChanged();
    }

    /**
     * onClick is called for every card click with the card's category label; onClickEqualDeal
     * follows it only when that label was already selected.
     */
    public interface MapDealClickListener {
        void onClick(@NonNull String selectedType, int position);

        void onClickEqualDeal(@NonNull CommonListEntity commonListEntity, @Nullable View v);
    }

    public class MapDealHolder extends RecyclerView.ViewHolder {

        private View layout;
        private View boundLayout;
        private TextView locationText;
        private ImageView locationImage;
        private TextView priceText;
        private ImageView typeMarkerImage;
        private TextView locationType;
        private TextView criteriaText;
        private TextView salesCountText;
        private RatingStarView ratingStarView;
        private TextView ratingCount;
        private LinearLayout ratingLayout;

        /**
         * Looks up each child view once per inflated item, so binding does no view searches.
         */
        public MapDealHolder(View view) {
            super(view);
            layout = view.findViewById(com.telvilia.mobile.domain.travel.R.id.map_deal_layout);
            boundLayout = view.findViewById(com.telvilia.mobile.domain.travel.R.id.map_deal_bound_layout);
            locationText = view.findViewById(com.telvilia.mobile.domain.travel.R.id.location_text);
            locationImage = view.findViewById(com.telvilia.mobile.domain.travel.R.id.location_image);
            priceText = view.findViewById(com.telvilia.mobile.domain.travel.R.id.price_text);
            typeMarkerImage = view.findViewById(com.telvilia.mobile.domain.travel.R.id.type_marker_image);
            locationType = view.findViewById(com.telvilia.mobile.domain.travel.R.id.location_type);
            criteriaText = view.findViewById(com.telvilia.mobile.domain.travel.R.id.item_criteria_text);
            salesCountText = view.findViewById(com.telvilia.mobile.domain.travel.R.id.sales_count_text);
            ratingLayout = view.findViewById(com.telvilia.mobile.domain.travel.R.id.layout_rating);
            ratingStarView = view.findViewById(com.telvilia.mobile.domain.travel.R.id.rating_star_view);
            ratingCount = view.findViewById(com.telvilia.mobile.domain.travel.R.id.rating_count);
        }
    }
}
