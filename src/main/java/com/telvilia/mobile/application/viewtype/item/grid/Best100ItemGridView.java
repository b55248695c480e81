/*
 * Renders one product cell of a two-column ranking grid. setViewData wraps the list entity in
 * DisplayItemData and ResourceAdapter, fills title, rank badge, price, subscription badge, rating
 * and stock state, then loads the main image and wires the tap handler. The bind steps run in a
 * fixed order because setOutOfStockBadge, the last of them, overrides the orientation, visibility
 * and alpha set by the price and subscription steps. The cell width used to choose the price
 * layout is computed once, at construction, from the stored device width. Click callbacks come
 * from setItemClickListeners and are read only when a tap happens.
 */
package com.telvilia.mobile.application.viewtype.item.grid;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.R;
import com.telvilia.mobile.common.application.CommonABTest;
import com.telvilia.mobile.common.application.preference.DeviceInfoSharedPref;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.ProductAdapter;
import com.telvilia.mobile.common.dto.widget.ResourceAdapter;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.common.widget.review.RatingStarView;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.list.ViewMode;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.adapter.AdapterHelper;
import com.telvilia.mobile.commonui.widget.list.grid.GridItemView;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.eng.common.EngUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

public class Best100ItemGridView extends LinearLayout implements GridItemView.GridItemInnerViewClickable, GridItemView.GridItemViewWrapper {
    @BindView(R.id.item_layout)
    ViewGroup itemLayout;
    @BindView(R.id.item_image)
    ImageView itemImage;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.id_price_layout)
    LinearLayout priceLayout;
    @BindView(R.id.item_price)
    TextView priceView;
    @BindView(R.id.rocket_delivery_icon)
    ImageView deliveryBadgeIcon;

    @BindView(R.id.layout_rating)
    View layoutRating;
    @BindView(R.id.rating_star_view)
    RatingStarView ratingStarView;
    @BindView(R.id.rating_count)
    TextView ratingCountText;
    @BindView(R.id.best100_ranking_icon)
    ImageView best100RandingIcon;
    @BindView(R.id.best100_ranking)
    TextView best100RankingText;

    @BindView(R.id.subscribe_subscription_large_badge)
    ImageView subscribeLargeBadgeIcon;
    @BindView(R.id.eng_mode_info_view)
    TextView engModeView;


    /**
     * Both callbacks stay null until setItemClickListeners runs; the tap handler checks each one
     * for null, so either may be left unset.
     */
    private ViewEventSender eventSender;
    private ViewInnerItemListener.ClickListener clickListener;

    /**
     * Usable cell width in pixels, computed once in init; it stays equal to the raw device width
     * when that width is zero or negative.
     */
    int itemWidth = 0;

    public Best100ItemGridView(Context context) {
        super(context);

        init();
    }

    private void init() {
        // Inflates the layout into this view itself and binds the annotated fields; every other
        // method relies on this having run.
        View view = inflate(getContext(), R.layout.item_double_grid_group_element_best100, this);
        ButterKnife.bind(this, view);

        setOrientation(LinearLayout.VERTICAL);

        int totalWidth = DeviceInfoSharedPref.getDeviceWidth();
        // Half the screen minus 28dp; e.g. a 1080px-wide screen at density 3 gives 540 - 84 =
        // 456px.
        itemWidth = (totalWidth > 0) ? (totalWidth / 2 - WidgetUtil.dpToPx(28)) : totalWidth;
    }

    @Override
    public void setViewData(ListItemEntity itemEntity, int listPosition, ViewMode viewMode) {
        // A missing entity hides the contents with INVISIBLE rather than GONE, so the cell still
        // takes up its grid space.
        if(itemEntity == null) {
            itemLayout.setVisibility(INVISIBLE);
            return;
        }

        EngUtil.setEngModeInfo(getContext(), engModeView, itemEntity);

        DisplayItemData itemData = new DisplayItemData(itemEntity);
        ResourceAdapter resource = new ResourceAdapter(itemEntity);

        bindItemData(itemData, resource);
        loadItemImage(itemData);

        // The handler captures this entity, so each rebind replaces it with a handler for the new
        // item.
        bindClickListener(itemEntity, new ProductAdapter(itemEntity), resource);
    }

    private void bindItemData(DisplayItemData itemData, ResourceAdapter resourceAdapter) {
        if(itemData == null) {
            return;
        }

        titleText.setText(itemData.getTitle());
        setRankInfo(itemData);
        setSalesPriceInfo(itemData);
        bindSubscriptionBadge(itemData, resourceAdapter);
        setProductRatingInfo(itemData);
        setOutOfStockBadge(itemData);
    }

    /**
     * Prefers the ranking badge; when the ranking icon URL is empty it falls back to the interest
     * badge icon and text, coloured green instead of orange.
     */
    private void setRankInfo(DisplayItemData itemData) {
        String rankingIconUrl = itemData.getRankingIconUrl();

        if(StringUtil.isEmpty(rankingIconUrl)) {
            rankingIconUrl = itemData.getInterestBadgeIconUrl();
            best100RankingText.setText(itemData.getInterestBadgeText());

            int colorId = R.color.green_00891a;
            best100RankingText.setTextColor(ContextCompat.getColor(getContext(), colorId));
            best100RankingText.setTypeface(null, Typeface.BOLD);
        } else {
            best100RankingText.setText(itemData.getRankingText());

            int colorId = R.color.orange_ff9600;
            best100RankingText.setTextColor(ContextCompat.getColor(getContext(), colorId));
            best100RankingText.setTypeface(null, Typeface.BOLD);
        }

        // No image request is made when both the ranking and the interest icon URLs are empty.
        if(StringUtil.isNotEmpty(rankingIconUrl)) {
            AdapterHelper.loadBadgeImage(getContext(), rankingIconUrl, best100RandingIcon, 0);
        }

    }

    private void setSalesPriceInfo(DisplayItemData itemData) {
        // Reset to hidden first, so a badge shown for an earlier item does not stay visible when
        // this item has no delivery badge URL.
        deliveryBadgeIcon.setVisibility(GONE);

        priceView.setText(buildPriceText(itemData));

        if(StringUtil.isNotEmpty(itemData.getDeliveryBadgeIconUrl())) {
            AdapterHelper.loadBadgeImage(getContext(), itemData.getDeliveryBadgeIconUrl(), deliveryBadgeIcon, 0);

            deliveryBadgeIcon.setVisibility(VISIBLE);
        }

        // Measures the text that was just set on priceView, so this step must follow setText; the
        // bounds are in pixels of the view's current paint.
        Rect bounds = new Rect();
        Paint textPaint = priceView.getPaint();
        textPaint.getTextBounds(priceView.getText().toString(), 0, priceView.getText().length(), bounds);
        int textWidth = bounds.width();

        // Price and badge sit side by side only when more than 68dp of cell width remains beside
        // the text; e.g. itemWidth 456 with a 200px text leaves 256, which is above 204 (68dp at
        // density 3), so the layout goes horizontal.
        boolean isShowHorizontally = (itemWidth - textWidth) > WidgetUtil.dpToPx(68);

        if(isShowHorizontally) {
            priceLayout.setOrientation(HORIZONTAL);
        } else {
            priceLayout.setOrientation(VERTICAL);
        }

    }

    /**
     * An out-of-stock text replaces the price entirely; otherwise the sales price is followed by
     * the postfix string, appended with sizes 16 and 12.
     */
    private SpannableString buildPriceText(DisplayItemData itemData) {
        SpannedUtil.SpannableBuilder builder = new SpannedUtil.SpannableBuilder();

        if(StringUtil.isEmpty(itemData.getOutOfStockText())) {
            builder.append(itemData.getSalesPrice(), "#333333", true, 16);
            builder.append(getContext().getString(R.string.search_price_postfix), "#333333", false, 12);
        } else {
            builder.append(itemData.getOutOfStockText(), "#555555", true, 16);
        }

        return builder.build();
    }

    /**
     * Hidden by default and shown only for subscribable items, with the icon URL taken from the
     * resource's subscription badge.
     */
    private void bindSubscriptionBadge(DisplayItemData itemData, ResourceAdapter resourceAdapter) {
        subscribeLargeBadgeIcon.setVisibility(GONE);

        if (!itemData.isSubscribable()) {
            return;
        }

        if (resourceAdapter == null) {
            return;
        }

        AdapterHelper.loadBadgeImage(getContext(), resourceAdapter.getSubscriptionBadge().getSubscriptionIconTextUrl(),
                subscribeLargeBadgeIcon, 0);
        subscribeLargeBadgeIcon.setVisibility(VISIBLE);
    }


    /**
     * A null item and an empty URL both fall back to the loading drawable as the background;
     * otherwise ImageLoader shows that drawable as a placeholder and reports load timing through a
     * LatencyManager listener.
     */
    private void loadItemImage(DisplayItemData itemData) {
        if (itemData == null) {
            itemImage.setBackgroundResource(R.drawable.list_loadingimage);
            return;
        }

        String mainImageUrl = itemData.getImageUrl();

        if(StringUtil.isEmpty(mainImageUrl)) {
            itemImage.setBackgroundResource(R.drawable.list_loadingimage);
            return;
        }

        ImageLoader.getInstance().load(
                mainImageUrl,
                itemImage,
                R.drawable.list_loadingimage,
                false,
                LatencyManager.getInstance().createImageLoadListener(mainImageUrl, itemImage)
        );
    }

    /**
     * Hidden unless the rating count is non-empty; the star view and count text are updated only
     * in that case, so they keep earlier values while hidden.
     */
    private void setProductRatingInfo(DisplayItemData itemData) {
        layoutRating.setVisibility(GONE);

        if(itemData == null) {
            return;
        }

        if (StringUtil.isNotEmpty(itemData.getRatingCount())) {
            ratingStarView.update(itemData.getRating(), RatingStarView.RatingType.PRODUCT_PDP);
            ratingCountText.setText(itemData.getRatingCount());

            layoutRating.setVisibility(VISIBLE);
        }
    }

    /**
     * Out-of-stock items get dimmed badges when the test flag is on, hidden badges otherwise.
     */
    public void setOutOfStockBadge(DisplayItemData itemData){
        // Alpha is reset to fully opaque for in-stock items, so a dimmed value from an earlier
        // bind of the same view does not carry over.
        if(StringUtil.isEmpty(itemData.getOutOfStockText())){
            deliveryBadgeIcon.setAlpha(1.0f);
            subscribeLargeBadgeIcon.setAlpha(1.0f);
        }else{
            // Must run after setSalesPriceInfo and bindSubscriptionBadge, because it overrides
            // them. With the flag on it forces a vertical price layout even when the width check
            // chose horizontal. With the flag off it hides badges those steps had just shown.
            if(CommonABTest.isShowOutOfStockBadge()){
                priceLayout.setOrientation(VERTICAL);
                deliveryBadgeIcon.setAlpha((float) 0.4);
                subscribeLargeBadgeIcon.setAlpha((float) 0.4);
            }else{
                deliveryBadgeIcon.setVisibility(GONE);
                subscribeLargeBadgeIcon.setVisibility(GONE);
            }
        }
    }

    private void bindClickListener(final ListItemEntity itemEntity, final ProductAdapter productAdapter, final ResourceAdapter resourceAdapter) {
        itemLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The inner click listener is notified first; then a LANDING view event carrying
                // the tapped view and the entity is sent, with -1 as its last argument.
                if(clickListener != null) {
                    clickListener.onInnerItemClick(itemEntity, v);
                }

                if(eventSender != null) {
                    eventSender.send(new ViewEvent(ViewEvent.Action.LANDING, v, itemEntity, -1));
                }

            }
        });
    }

    /**
     * Both fields are read at tap time, so this may be called before or after setViewData.
     */
    @Override
    public void setItemClickListeners(ViewInnerItemListener.ClickListener listener, ViewEventSender eventSender) {
        this.clickListener = listener;
        this.eventSender = eventSender;
    }

}
