/*
 * Binds product entries from a shared list into horizontal promotion cards, using views that b
 * inflates and caches in ViewHolder. For each position, a wraps the entry in DisplayItemData,
 * fills the text and image views, runs the delivery badge, biz tag and rating helpers, and sets a
 * click listener that calls handleClick. handleClick reports contribution data when the context
 * supports it, then opens a detail screen through one of two intent builders. After that, dataType
 * decides whether the click also goes to the item event listener or to the view event log. The
 * item event listener comes only from setItemEventListener, not the constructor, so it may still
 * be null when a click happens.
 */
package com.telvilia.mobile.application.viewtype.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.application.R;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.ProductAdapter;
import com.telvilia.mobile.common.dto.product.ProductBaseEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.referrer.ContributionContext;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper;
import com.telvilia.mobile.commonui.widget.list.HorizontalItemType;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolderHandlerItemEventUsable;
import com.telvilia.mobile.commonui.widget.review.RatingStarView;
import com.telvilia.mobile.domain.sdp.common.deeplink.SdpRemoteIntentBuilder;
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil;
import com.telvilia.mobile.domain.travel.common.deeplink.CoupangDetailRemoteIntentBuilder;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.HashMap;
import java.util.List;

/**
 * 프로모션 추천상품 Handler
 */
public class PromotionRecommendItemHandler implements ViewHolderHandlerItemEventUsable {
    private Context context;
    /**
     * Entries are read by adapter position, so every position passed to a must be within this
     * list's size or get throws.
     */
    private List<CommonListEntity> commonListEntities;
    /**
     * Chooses what happens after a click: VENDOR_RECOMMEND_PRODUCT and SELLER_STORE_RECOMMEND
     * notify itemEventListener, PROMOTION_CAROUSEL logs through ViewEventLogHelper, and any other
     * value does neither.
     */
    private HorizontalItemType.DataType dataType;
    /**
     * Stays null until setItemEventListener is called, and handleClick then skips the listener
     * notification.
     */
    private ListItemEntity.ItemEventListener itemEventListener;
    @Nullable
    private ViewEventSender viewEventSender;

    public PromotionRecommendItemHandler(Context context, List<CommonListEntity> commonListEntities, HorizontalItemType.DataType dataType,
                                         @Nullable ViewEventSender viewEventSender) {
        this.context = context;
        this.commonListEntities = commonListEntities;
        this.dataType = dataType;
        this.viewEventSender = viewEventSender;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void a(RecyclerView.ViewHolder holder, int position) {
        // Entries that are not ProductBaseEntity still bind, but their DisplayItemData is built
        // over an empty map, so every field comes from that empty source.
        CommonListEntity commonListEntity = commonListEntities.get(position);
        ProductAdapter productAdapter = new ProductAdapter(commonListEntity);
        DisplayItemData displayItemData;
        if (commonListEntity instanceof ProductBaseEntity) {
            displayItemData = new DisplayItemData((ProductBaseEntity) commonListEntity);
        } else {
            displayItemData = new DisplayItemData(new HashMap<>());
        }

        // The cast holds only for holders created by b of this handler; a holder of another type
        // throws ClassCastException here.
        ViewHolder viewHolder = (ViewHolder) holder;

        SdpTextUtil.y(viewHolder.deliveryText, displayItemData.c0());

        SdpTextUtil.y(viewHolder.titleText, displayItemData.b3());
        SdpTextUtil.y(viewHolder.originalPrice, displayItemData.l1());
        // The existing paint flags are ORed in so other flags are kept. Every bind sets the
        // strike-through again, so a recycled view always shows the original price struck through.
        viewHolder.originalPrice.setPaintFlags(viewHolder.originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        SdpTextUtil.y(viewHolder.priceLabel, displayItemData.Y1());
        SdpTextUtil.y(viewHolder.priceText, displayItemData.X1());

        String imageUrl = displayItemData.Y2();
        // The placeholder drawable is shown while the product image loads, and LatencyManager
        // receives both the URL and the target view.
        ImageLoader.c()
                .a(imageUrl)
                .o(R.drawable.list_loadingimage_hc)
                .a(viewHolder.productImage, LatencyManager.d().b(imageUrl, viewHolder.productImage));

        // The three helpers run after the texts and image are set, and each resets its own views
        // for the current item.
        bindDeliveryBadge(viewHolder, displayItemData);
        bindBizTag(viewHolder, displayItemData);
        bindReviewRating(viewHolder, displayItemData);

        // The listener is replaced on every bind and captures this position's objects, so a
        // recycled view never opens the item it showed before.
        viewHolder.itemLayout.setOnClickListener(view -> handleClick(displayItemData, commonListEntity, productAdapter, view));
    }

    private void handleClick(DisplayItemData displayItemData, CommonListEntity commonListEntity, ProductAdapter productAdapter, View view) {
        // Contribution data is reported only when the hosting context implements
        // ContributionContext, and always before navigation starts.
        if (context instanceof ContributionContext) {
            ((ContributionContext) context).g7(displayItemData.a1());
        }

        // Vitamin entries open through SdpRemoteIntentBuilder with the clicked view attached. The
        // source type is added only when StringUtil.t returns true for it.
        if (commonListEntity instanceof ProductVitaminEntity) {
            final SdpRemoteIntentBuilder.IntentBuilder builder = SdpRemoteIntentBuilder.b((ProductVitaminEntity) commonListEntity).L(view).R(false);
            if(StringUtil.t(displayItemData.a1().getSourceType())) {
                builder.s0(displayItemData.a1().getSourceType());
            }
            builder.n(context);
        } else {
            // Every other entry opens by the ProductAdapter id alone.
            CoupangDetailRemoteIntentBuilder.a().v(productAdapter.getId()).n(context);
        }
        // This notification runs after navigation has already started, whichever builder was used.
        if (dataType == HorizontalItemType.DataType.VENDOR_RECOMMEND_PRODUCT || dataType == HorizontalItemType.DataType.SELLER_STORE_RECOMMEND) {
            if (itemEventListener != null) {
                itemEventListener.onEvent(ListItemEntity.ItemEvent.CLICK, view, displayItemData);
            }
        } else if (dataType == HorizontalItemType.DataType.PROMOTION_CAROUSEL) {
            ViewEventLogHelper.a(viewEventSender, view, displayItemData.a1());
        }
    }

    /**
     * 비즈 태그 이미지 바인딩<br/>
     * biz_tag가 null이거나 url이 유효하지 않은 경우 뷰를 숨긴다.<br/>
     * Q3()가 true이면 alpha 0.4로 비즈 태그를 dim 처리한다.
     */
    private void bindBizTag(@NonNull ViewHolder holder, @NonNull DisplayItemData displayItemData) {
        // A layout without a biz_tag view leaves this field null despite the annotation, and the
        // method then changes nothing.
        if (holder.bizTag == null) {
            return;
        }
        final ImageVO bizTag = displayItemData.C();
        if (bizTag == null) {
            holder.bizTag.setVisibility(View.GONE);
            return;
        }

        final String tagUrl = bizTag.getUrl();
        if (StringUtil.t(tagUrl)) {
            ImageLoader.e(holder.bizTag.getContext())
                    .a(tagUrl)
                    .v(holder.bizTag);
            holder.bizTag.setVisibility(View.VISIBLE);
            // The alpha is written in both cases so a recycled view does not keep 0.4 from an
            // earlier dimmed item.
            holder.bizTag.setAlpha(displayItemData.Q3() ? 0.4f : 1f);
        } else {
            holder.bizTag.setVisibility(View.GONE);
        }
    }

    private void bindDeliveryBadge(ViewHolder viewHolder, DisplayItemData item) {
        // The badge URL is read even when the layout has no badge icon, but it is used only when
        // the icon exists.
        String url = item.a0();
        if (viewHolder.deliveryBadgeIcon != null) {
            if (StringUtil.t(url)) {
                ImageLoader.c()
                        .a(url)
                        .v(viewHolder.deliveryBadgeIcon);
                viewHolder.deliveryBadgeIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.deliveryBadgeIcon.setVisibility(View.GONE);
            }
        }

        // The delivery info layout is hidden on every bind regardless of the badge result, so this
        // handler never shows it.
        viewHolder.deliveryInfoLayout.setVisibility(View.GONE);
    }

    /**
     * 리뷰 별점과 리뷰 수 바인딩
     */
    private void bindReviewRating(ViewHolder viewHolder, DisplayItemData item) {
        // Both views must exist in the layout. If either is missing, neither view is touched.
        if (viewHolder.reviewRatingView != null && viewHolder.reviewCountText != null) {
            double rating = item.J1();
            // A rating of 4.5 shows the stars filled to 4.5 and passes K1 to the count text. A
            // rating of 0 or below hides both views.
            if (rating > 0) {
                viewHolder.reviewRatingView.setVisibility(View.VISIBLE);

                viewHolder.reviewRatingView.d(RatingStarView.RatingType.PRODUCT_PDP)
                        .b(rating)
                        .e();
                WidgetUtil.j0(viewHolder.reviewCountText, item.K1());
            } else {
                viewHolder.reviewRatingView.setVisibility(View.GONE);
                viewHolder.reviewCountText.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder b(ViewGroup parent, int viewType) {
        // The view is inflated without being attached, because RecyclerView attaches it itself.
        View adapter = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_horizontal_mpp_item_view, parent, false);
        return new ViewHolder(adapter);
    }

    @Override
    public void setItemEventListener(ListItemEntity.ItemEventListener listener) {
        itemEventListener = listener;
    }

    /**
     * Looks up every child view once when the holder is created, so binds reuse these references
     * instead of searching the tree.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        public View itemLayout;
        public ImageView productImage;
        public LinearLayout deliveryInfoLayout;
        public ImageView deliveryLogo;
        public TextView deliveryText;
        public TextView titleText;
        public TextView originalPrice;
        public TextView priceLabel;
        public TextView priceText;
        public ImageView deliveryBadgeIcon;
        public RatingStarView reviewRatingView;
        public TextView reviewCountText;
        @NonNull
        public ImageView bizTag;

        public ViewHolder(View itemView) {
            super(itemView);

            itemLayout = itemView.findViewById(R.id.item_layout);
            productImage = itemView.findViewById(R.id.product_img);
            deliveryInfoLayout = itemView.findViewById(R.id.delivery_info_layout);
            deliveryLogo = itemView.findViewById(R.id.delivery_logo);
            deliveryText = itemView.findViewById(R.id.delivery_text);
            titleText = itemView.findViewById(R.id.title_text);
            originalPrice = itemView.findViewById(R.id.original_price);
            priceLabel = itemView.findViewById(R.id.price_label);
            priceText = itemView.findViewById(R.id.price_text);
            deliveryBadgeIcon = itemView.findViewById(R.id.delivery_badge_icon);
            reviewRatingView = itemView.findViewById(R.id.review_rating_view);
            reviewCountText = itemView.findViewById(R.id.review_count_text);
            bizTag = itemView.findViewById(R.id.biz_tag);
        }
    }
}
