/*
 * Shows the entries of a RecommendationEntity as rows in a RecyclerView. Each entry's SubViewType
 * picks one of three layouts: a product card, an image-only tile or a see-more row. Binding wraps
 * the entry in DisplayItemData and fills text, rating, badges and image, hiding any part that has
 * no data. Taps on cards and tiles go through trackItemClick, which may open the product, notifies
 * the listener and logs the click; see-more taps only notify the listener. setRecommendation does
 * not notify the RecyclerView, so the caller must refresh it after a change.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.product.SdpRecommendationItemEntity;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.widget.review.RatingStarView;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.common.deeplink.SdpRemoteIntentBuilder;
import com.telvilia.mobile.domain.sdp.common.model.dto.RecommendationEntity;
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.List;

public class RecommendationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType maps each entry's sub view type to one of these values, and
     * onCreateViewHolder picks the layout from it.
     */
    private static final int VIEW_TYPE_ITEM_VIEW = 1;
    private static final int VIEW_TYPE_IMAGE_VIEW = 2;
    private static final int VIEW_TYPE_MORE_ITEMS_VIEW = 3;

    /**
     * This field holds the current recommendation's entity list and is replaced only when a
     * non-null recommendation is set.
     */
    private List<SdpRecommendationItemEntity> items;
    private OnRecommendationItemClickListener itemClickListener;
    /**
     * The recommendation supplies the source type passed along when a card is opened; when it is
     * null, a fixed source name is used.
     */
    private RecommendationEntity recommendation;

    public RecommendationAdapter(OnRecommendationItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Passing null clears recommendation but leaves items as it was, so the old rows stay
     * countable while clicks fall back to the default source type.
     */
    public void setRecommendation(RecommendationEntity recommendation) {
        this.recommendation = recommendation;
        if (recommendation != null) {
            items = recommendation.getEntityList();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Any value other than 2 or 3 gets the product card layout. This includes -1 for an empty
        // list and 0 from super for an unrecognised sub view type.
        switch (viewType) {
            case VIEW_TYPE_IMAGE_VIEW:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sdp_horizontal_recommendation_image_item_view, parent, false);
                return new ImageItemViewHolder(view);
            case VIEW_TYPE_MORE_ITEMS_VIEW:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_horizontal_item_recommendation_bar_view_more, parent, false);
                return new SeeMoreViewHolder(view);
            case VIEW_TYPE_ITEM_VIEW:
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sdp_horizontal_recommendation_item_view, parent, false);
                return new ItemViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // For an empty list or a null holder, nothing is bound.
        if (CollectionUtil.isEmpty(items) || holder == null) {
            return;
        }
        DisplayItemData displayItemData = new DisplayItemData(items.get(position));
        // The type is recomputed from the entry, so the cast matches the holder that
        // onCreateViewHolder made for the same position. A type of 0 or -1 receives a product card
        // but none of these cases binds it.
        switch (getItemViewType(position)) {
            case VIEW_TYPE_ITEM_VIEW:
                final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                // Each text view is shown or hidden on every bind, because a recycled holder may
                // carry visibility left from an earlier entry.
                setTextOrHide(itemViewHolder.discountedPrice, displayItemData.getDiscountedPrice());
                setTextOrHide(itemViewHolder.priceUnit, displayItemData.getPriceUnit());
                setTextOrHide(itemViewHolder.title, displayItemData.getTitle());

                bindRating(itemViewHolder, displayItemData);
                bindDeliveryBadge(displayItemData.getDeliveryBadgeUrl(), itemViewHolder.deliveryBadge);
                bindBottomBadge(displayItemData, itemViewHolder);

                // The handler uses the position given to this bind call, not a position looked up
                // at click time.
                itemViewHolder.itemLayout.setOnClickListener(v -> onItemViewClick(position, itemViewHolder, v));
                loadImage(displayItemData.getImageUrl(), itemViewHolder.productImg);
                break;
            case VIEW_TYPE_IMAGE_VIEW:
                final ImageItemViewHolder imageItemViewHolder = (ImageItemViewHolder) holder;
                loadImage(displayItemData.getImageUrl(), imageItemViewHolder.productImg);
                imageItemViewHolder.itemView.setOnClickListener(v -> onImageItemViewClick(position, imageItemViewHolder, v));
                break;
            case VIEW_TYPE_MORE_ITEMS_VIEW:
                final SeeMoreViewHolder seeMoreViewHolder = (SeeMoreViewHolder) holder;
                seeMoreViewHolder.moreText.setText(displayItemData.getTitle());
                seeMoreViewHolder.moreItemLayout.setOnClickListener(v -> notifyItemClick(position, v));
                break;
        }
    }

    /**
     * A null entry at the position makes the tap do nothing, including no listener call.
     */
    private void onItemViewClick(int position, ItemViewHolder holder, View view) {
        if (items.get(position) != null) {
            trackItemClick(view, holder.productImg, items.get(position), position);
        }
    }

    private void onImageItemViewClick(int position, ImageItemViewHolder holder, View view) {
        if (items.get(position) != null) {
            trackItemClick(view, holder.productImg, items.get(position), position);
        }
    }

    /**
     * A see-more tap only reports the position to the listener; it opens nothing and logs nothing.
     */
    private void notifyItemClick(int position, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position);
        }
    }

    /**
     * Only widget items open the product through SdpRemoteIntentBuilder. They pass the source
     * type, the tapped image and a 1-based rank, so position 0 is sent as "1". Image tiles skip
     * that step but still notify the listener and log the click.
     */
    private void trackItemClick(View view, View image, SdpRecommendationItemEntity item, int position) {
        if (item.getSubViewType().equals(SubViewType.RECOMMENDATION_WIDGET_ITEM)) {
            SdpRemoteIntentBuilder.create(item.getDisplayItem())
                    .sourceType(recommendation == null ? "sdp_recommendation_bar" : recommendation.getSourceType())
                    .imageView(image)
                    .rank(String.valueOf(position + 1))
                    .start(view.getContext());
        }
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position);
        }
        ComponentLogFacade.logClick(item.getLoggingVO());
    }

    private void loadImage(String imageUrl, ImageView imageView) {
        ImageLoader.getInstance().load(imageUrl, imageView, null);
    }

    /**
     * A null or empty text hides the view. Otherwise the view is set back to VISIBLE, since a
     * recycled holder may have been hidden by an earlier bind.
     */
    private void setTextOrHide(TextView textView, String text) {
        if (StringUtil.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }

    /**
     * The review count decides whether the whole rating block shows; the rating value only sets
     * the star fill. A rating with an empty count stays hidden.
     */
    private void bindRating(ItemViewHolder itemViewHolder, DisplayItemData displayItemData) {
        String reviewCount = displayItemData.getRatingCount();
        if (StringUtil.isNotEmpty(reviewCount)) {
            itemViewHolder.layoutRating.setVisibility(View.VISIBLE);
            double fill = displayItemData.getRating();
            itemViewHolder.ratingStarView.setFill(fill).setType(RatingStarView.RatingType.PRODUCT_CLP).update();
            itemViewHolder.ratingCount.setText(reviewCount);
        } else {
            itemViewHolder.layoutRating.setVisibility(View.GONE);
        }
    }

    /**
     * Visibility is set on both branches, so a recycled badge from a previous entry does not stay
     * on screen.
     */
    private void bindDeliveryBadge(String deliveryBadge, ImageView badgeImageView) {
        if (StringUtil.isNotEmpty(deliveryBadge)) {
            ImageLoader.getInstance().loadWithPlaceholder(deliveryBadge, badgeImageView, 0);
            badgeImageView.setVisibility(View.VISIBLE);
        } else {
            badgeImageView.setVisibility(View.GONE);
        }
    }

    /**
     * The layout shows if there is an icon or any text. For example, an empty icon URL with one
     * text attribute makes the layout visible, hides the logo and sets the styled text. With
     * neither, the layout is hidden and the inner views are left untouched.
     */
    private void bindBadge(LinearLayout badgeLayout, String iconUrl, List<TextAttributeVO> textAttributeList) {
        boolean hasIcon = StringUtil.isNotEmpty(iconUrl);
        boolean hasText = CollectionUtil.isNotEmpty(textAttributeList);
        boolean shouldShow = hasIcon || hasText;
        WidgetUtil.setVisible(badgeLayout, shouldShow);
        if (!shouldShow) {
            return;
        }

        ImageView badgeLogo = badgeLayout.findViewById(R.id.icon_badge);
        TextView badgeText = badgeLayout.findViewById(R.id.text_badge);
        WidgetUtil.setVisible(badgeLogo, hasIcon);
        if (hasIcon) {
            ImageLoader.getInstance().loadWithOptions(iconUrl, badgeLogo, 0, false);
        }
        SdpTextUtil.setStyledText(badgeText, textAttributeList);
    }

    /**
     * Only the first bottom badge is shown; an empty or null list hides the badge layout.
     */
    private void bindBottomBadge(DisplayItemData item, ItemViewHolder itemViewHolder) {
        if (itemViewHolder.btmBadgeLayout == null) {
            return;
        }

        List<ImageVO> imageVOList = item.getBottomBadges();
        if (CollectionUtil.isEmpty(imageVOList)) {
            WidgetUtil.setVisible(itemViewHolder.btmBadgeLayout, false);
        } else {
            String iconUrl = imageVOList.get(0).getUrl();
            List<TextAttributeVO> textAttributeList = imageVOList.get(0).getTextAttr();
            bindBadge(itemViewHolder.btmBadgeLayout, iconUrl, textAttributeList);
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows items directly, so it only changes after setRecommendation with a
        // non-null value.
        return CollectionUtil.size(items);
    }

    @Override
    public int getItemViewType(int position) {
        // -1 is returned for an empty list; onCreateViewHolder turns that into a product card.
        if (CollectionUtil.isEmpty(items)) {
            return -1;
        }
        switch (items.get(position).getSubViewType()) {
            case RECOMMENDATION_IMAGE_ITEM:
                return VIEW_TYPE_IMAGE_VIEW;
            case RECOMMENDATION_WIDGET_ITEM:
                return VIEW_TYPE_ITEM_VIEW;
            case RECOMMENDATION_SEE_MORE:
                return VIEW_TYPE_MORE_ITEMS_VIEW;
            default:
                // For sub view types not listed here, the adapter's default of 0 is returned.
                return super.getItemViewType(position);
        }
    }

    /**
     * The listener receives the adapter position of the tapped row, for all three row kinds.
     */
    public interface OnRecommendationItemClickListener {
        void onItemClick(int position);
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.product_img)
        ImageView productImg;

        @BindView(R.id.discounted_price)
        TextView discountedPrice;

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.price_unit)
        TextView priceUnit;

        @BindView(R.id.rating_star_view)
        RatingStarView ratingStarView;

        @BindView(R.id.rating_count)
        TextView ratingCount;

        @BindView(R.id.layout_rating)
        LinearLayout layoutRating;

        @BindView(R.id.item_layout)
        View itemLayout;

        @BindView(R.id.delivery_badge)
        ImageView deliveryBadge;

        @BindView(R.id.layout_btm_badge)
        LinearLayout btmBadgeLayout;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class ImageItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.product_img)
        ImageView productImg;

        ImageItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class SeeMoreViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.more_text)
        TextView moreText;

        @BindView(R.id.more_item_layout)
        LinearLayout moreItemLayout;

        SeeMoreViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
