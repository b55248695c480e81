/*
 * Binds one entry of a shared, untyped entity list into the horizontal promotion item layout and
 * sends taps on it to a detail screen. createViewHolder inflates the layout into the nested
 * ViewHolder. bindViewHolder turns the entity at a position into DisplayItemData, fills the text,
 * image, badge and rating views through the bind helpers, and installs a click listener that holds
 * that position's data. On a tap, onItemClick records the contribution on the hosting activity and
 * picks one of three navigation routes by entity kind. It then reports the click either to the
 * item event listener or to the tracking logger, depending on the data type given at construction.
 */
package com.telvilia.mobile.business.ecommerce.view.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.business.ecommerce.R;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.domainmodel.product.ListItemEntityUtil;
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.ProductAdapter;
import com.telvilia.mobile.common.dto.product.ProductBaseEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.mornitoring.referrer.ContributionContext;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger;
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper;
import com.telvilia.mobile.commonui.widget.list.HorizontalItemType;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolderHandlerItemEventUsable;
import com.telvilia.mobile.commonui.widget.review.RatingStarView;
import com.telvilia.mobile.commonui.widget.sdp.bundleoption.SpannableStringUtil;
import com.telvilia.mobile.domain.sdp.interfaces.SdpEntryPoint;
import com.telvilia.mobile.domain.sdp.interfaces.deeplink.SdpRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.common.TravelEntryPoint;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoadRequester;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.rds.extension.dynamiclayout.DynamicFlexBoxExtensionKt;
import com.google.android.flexbox.FlexboxLayout;

import dagger.hilt.android.EntryPointAccessors;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;

public class PromotionRecommendItemHandler implements ViewHolderHandlerItemEventUsable {
    public static final String SOURCE_HORIZONTAL_PROMO = "horizontal_promo";
    private Context context;
    /**
     * Raw list shared with the caller; bindViewHolder casts each element to CommonListEntity, so
     * an element of any other type fails with a ClassCastException at bind time.
     */
    private List entities;
    /**
     * Decides how onItemClick reports a click: only VENDOR_RECOMMEND_PRODUCT,
     * SELLER_STORE_RECOMMEND and PROMOTION_CAROUSEL lead to a report.
     */
    private HorizontalItemType.DataType dataType;
    /**
     * Both lazies may be null, and each use checks for that before calling getValue.
     */
    private Lazy<TrackingLogger> trackingLogger;
    private Lazy<InjectedImageLoadRequesterProxy> imageLoadRequesterProxy;
    /**
     * Stays null until setItemEventListener is called, and vendor and seller-store clicks are not
     * reported while it is null.
     */
    private ListItemEntity.ItemEventListener itemEventListener;

    /**
     * Holds the view lookups of the inflated item layout so each bind reuses them instead of
     * searching the view tree again.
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
        public FlexboxLayout discountBadge;
        public ImageView deliveryBadgeIcon;
        public RatingStarView reviewRatingView;
        public TextView reviewCountText;
        public ImageView bizTag;

        /**
         * The bind helpers null-check bizTag, deliveryBadgeIcon, reviewRatingView and
         * reviewCountText, so a layout without those ids still binds; the other fields are used
         * unchecked and must resolve.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            this.itemLayout = itemView.findViewById(R.id.item_layout);
            this.productImage = (ImageView) itemView.findViewById(R.id.product_img);
            this.deliveryInfoLayout = (LinearLayout) itemView.findViewById(R.id.delivery_info_layout);
            this.deliveryLogo = (ImageView) itemView.findViewById(R.id.delivery_logo);
            this.deliveryText = (TextView) itemView.findViewById(R.id.delivery_text);
            this.titleText = (TextView) itemView.findViewById(R.id.title_text);
            this.originalPrice = (TextView) itemView.findViewById(R.id.original_price);
            this.priceLabel = (TextView) itemView.findViewById(R.id.price_label);
            this.priceText = (TextView) itemView.findViewById(R.id.price_text);
            this.discountBadge = (FlexboxLayout) itemView.findViewById(R.id.discount_badge);
            this.deliveryBadgeIcon = (ImageView) itemView.findViewById(R.id.delivery_badge_icon);
            this.reviewRatingView = (RatingStarView) itemView.findViewById(R.id.review_rating_view);
            this.reviewCountText = (TextView) itemView.findViewById(R.id.review_count_text);
            this.bizTag = (ImageView) itemView.findViewById(R.id.biz_tag);
        }
    }

    public PromotionRecommendItemHandler(Context context, List entities, HorizontalItemType.DataType dataType, Lazy<TrackingLogger> lazy, Lazy<InjectedImageLoadRequesterProxy> lazy2) {
        this.context = context;
        this.entities = entities;
        this.dataType = dataType;
        this.trackingLogger = lazy;
        this.imageLoadRequesterProxy = lazy2;
    }

    // Prefers the injected requester and falls back to the default one.
    private ImageLoadRequester getImageLoadRequester() {
        // Each link of the chain is checked, so a null proxy, a proxy whose value is null, or a
        // value with no requester all give a fresh default requester.
        return (this.imageLoadRequesterProxy == null || this.imageLoadRequesterProxy.getValue() == null || this.imageLoadRequesterProxy.getValue().getImageLoadRequester() == null) ? ImageLoader.newRequester() : this.imageLoadRequesterProxy.getValue().getImageLoadRequester();
    }

    private void onItemClick(final DisplayItemData displayItemData, final CommonListEntity commonListEntity, final ProductAdapter productAdapter, View v) {
        // The context may be wrapped, so the activity is looked up; if none is found the tap does
        // nothing at all, and no click is reported either.
        Activity activity = ActivityUtil.findActivity(this.context);
        if (activity == null) {
            return;
        }
        // The contribution is set before navigation starts, so it is already in place when the
        // next screen opens.
        if (activity instanceof ContributionContext) {
            ((ContributionContext) activity).setContribution(displayItemData.getLogging());
        }
        // Any entity that is not a ProductVitaminEntity falls through to the travel detail screen,
        // opened from this.context with the ProductAdapter id.
        if (commonListEntity instanceof ProductVitaminEntity) {
            // Product entities with a division type go through the detail page dispatcher, with
            // the source type always placed in the extras; those without one go through the remote
            // intent builder.
            if (ListItemEntityUtil.hasDivisionType(commonListEntity)) {
                ((SdpEntryPoint) EntryPointAccessors.fromApplication(v.getContext(), SdpEntryPoint.class)).getProductDetailPageDispatcher().moveToDetailByEntity(activity, (ProductVitaminEntity) commonListEntity, new ExtraDTO.Builder().withClickedView(v).withHighQuality(false).withSourceType(displayItemData.getLogging().getSourceType()).build());
            } else {
                SdpRemoteIntentBuilder sdpRemoteIntentBuilder = ((SdpEntryPoint) EntryPointAccessors.fromApplication(v.getContext(), SdpEntryPoint.class)).getSdpRemoteIntentBuilder().from((ProductVitaminEntity) commonListEntity).setClickedView(v).setHighQuality(false);
                // A null or empty source type is left unset on the builder instead of being passed
                // through.
                if (StringUtil.isNotEmpty(displayItemData.getLogging().getSourceType())) {
                    sdpRemoteIntentBuilder.setSourceType(displayItemData.getLogging().getSourceType());
                }
                sdpRemoteIntentBuilder.start(activity);
            }
        } else {
            ((TravelEntryPoint) EntryPointAccessors.fromApplication(this.context, TravelEntryPoint.class)).getCoupangDetailRemoteIntentBuilder().coupangSrl(productAdapter.getId()).start(this.context);
        }
        // Reporting runs only after navigation has been started: vendor and seller-store lists
        // report to the item event listener, the promotion carousel to the tracking logger, and
        // any other data type reports nothing.
        if (this.dataType == HorizontalItemType.DataType.VENDOR_RECOMMEND_PRODUCT || this.dataType == HorizontalItemType.DataType.SELLER_STORE_RECOMMEND) {
            if (this.itemEventListener != null) {
                this.itemEventListener.onEvent(ListItemEntity.ItemEvent.CLICK, v, displayItemData);
            }
        } else if (this.dataType == HorizontalItemType.DataType.PROMOTION_CAROUSEL && this.trackingLogger != null) {
            ViewEventLogHelper.logClick(this.trackingLogger.getValue(), v, displayItemData.getLogging());
        }
    }

    /**
     * The tag is shown only when the data has a tag image with a non-empty URL; in both other
     * cases the view is hidden, which also clears any state a recycled holder carried over.
     */
    private void bindBizTag(ViewHolder viewHolder, DisplayItemData displayItemData) {
        if (viewHolder.bizTag == null) {
            return;
        }
        ImageVO imageVO = displayItemData.getBizTagImage();
        if (imageVO == null) {
            viewHolder.bizTag.setVisibility(8);
            return;
        }
        String url = imageVO.getUrl();
        if (StringUtil.isNotEmpty(url)) {
            ImageLoader.requesterFromContext(viewHolder.bizTag.getContext()).load(url).into(viewHolder.bizTag);
            viewHolder.bizTag.setVisibility(0);
            // isFlag5 dims the tag to 40% opacity; otherwise the alpha is reset to full, which
            // matters because holders are reused.
            viewHolder.bizTag.setAlpha(displayItemData.isFlag5() ? 0.4f : 1.0f);
            return;
        }
        viewHolder.bizTag.setVisibility(8);
    }

    /**
     * The getTagType2 value is loaded as an image address for the badge icon, through the default
     * requester and not the injected one.
     */
    private void bindDeliveryBadge(ViewHolder viewHolder, DisplayItemData displayItemData) {
        String tagType2 = displayItemData.getTagType2();
        if (viewHolder.deliveryBadgeIcon != null) {
            if (StringUtil.isNotEmpty(tagType2)) {
                ImageLoader.newRequester().load(tagType2).into(viewHolder.deliveryBadgeIcon);
                viewHolder.deliveryBadgeIcon.setVisibility(0);
            } else {
                viewHolder.deliveryBadgeIcon.setVisibility(8);
            }
        }
        // The delivery info row is hidden on every bind, whatever the badge data holds.
        viewHolder.deliveryInfoLayout.setVisibility(8);
    }

    /**
     * Forces a 4 dp left margin, converted to pixels for the screen density (8 px at density 2,
     * for example), before the tertiary flexbox model is bound.
     */
    private void bindDiscountBadge(ViewHolder viewHolder, DisplayItemData displayItemData) {
        ViewGroup.LayoutParams layoutParams = viewHolder.discountBadge.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin = Dp.convertToPixels(this.context, 4);
        }
        // Setting the params again makes the margin change take effect; when they are not margin
        // params, they are set back unchanged.
        viewHolder.discountBadge.setLayoutParams(layoutParams);
        DynamicFlexBoxExtensionKt.bindDataModel(viewHolder.discountBadge, displayItemData.getFlexBoxTertiary());
    }

    private void bindReviewRating(ViewHolder viewHolder, DisplayItemData displayItemData) {
        if (viewHolder.reviewRatingView == null || viewHolder.reviewCountText == null) {
            return;
        }
        // Only a positive rating shows the stars; a rating of 0.0 or below hides both the stars
        // and the count.
        if (displayItemData.getRating() > 0.0d) {
            viewHolder.reviewRatingView.setVisibility(0);
            viewHolder.reviewRatingView.setRatingType(RatingStarView.RatingType.PRODUCT_PDP).setRating(displayItemData.getRating()).refresh();
            // The count text comes from getMessage, and WidgetUtil shows or hides the view based
            // on that text.
            WidgetUtil.setTextOrHide(viewHolder.reviewCountText, displayItemData.getMessage());
            return;
        }
        viewHolder.reviewRatingView.setVisibility(8);
        viewHolder.reviewCountText.setVisibility(8);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommonListEntity commonListEntity = (CommonListEntity) this.entities.get(position);
        final ProductAdapter productAdapter = new ProductAdapter(commonListEntity);
        // Entities that are not ProductBaseEntity get DisplayItemData built over an empty map, so
        // they still bind and stay clickable.
        final DisplayItemData displayItemData = commonListEntity instanceof ProductBaseEntity ? new DisplayItemData((ProductBaseEntity) commonListEntity) : new DisplayItemData(new HashMap());
        ViewHolder viewHolder = (ViewHolder) holder;
        // Each text view is filled the same way, each from a different attribute list of the
        // display data.
        SpannableStringUtil.setSpannableText(viewHolder.deliveryText, displayItemData.getTextAttributes(), null, false, false, 8);
        SpannableStringUtil.setSpannableText(viewHolder.titleText, displayItemData.getHighlightList(), null, false, false, 8);
        SpannableStringUtil.setSpannableText(viewHolder.originalPrice, displayItemData.getAttributeTexts(), null, false, false, 8);
        // strike through the original price
        viewHolder.originalPrice.setPaintFlags(viewHolder.originalPrice.getPaintFlags() | 16);
        SpannableStringUtil.setSpannableText(viewHolder.priceLabel, displayItemData.getAttributeList(), null, false, false, 8);
        SpannableStringUtil.setSpannableText(viewHolder.priceText, displayItemData.getTextAttrs(), null, false, false, 8);
        String iconLabel = displayItemData.getIconLabel();
        // The placeholder shows until the image at getIconLabel arrives; the latency listener is
        // tied to that same URL and view.
        getImageLoadRequester().load(iconLabel).from("horizontal_promo").placeholder(R.drawable.list_loadingimage_hc).into(viewHolder.productImage, LatencyManager.create().wrapListenerWithoutPage(iconLabel, viewHolder.productImage));
        bindDiscountBadge(viewHolder, displayItemData);
        bindDeliveryBadge(viewHolder, displayItemData);
        // The tag and rating helpers set visibility on every path, so state from a recycled
        // holder's previous item is replaced on each bind.
        bindBizTag(viewHolder, displayItemData);
        bindReviewRating(viewHolder, displayItemData);
        // A new listener is installed on each bind and holds this position's entity, adapter and
        // display data, so a reused holder always opens the item it currently shows.
        ClickHookDispatcher.setOnClickListener(viewHolder.itemLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PromotionRecommendItemHandler.this.onItemClick(displayItemData, commonListEntity, productAdapter, v);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated without attaching it to the parent, because RecyclerView attaches
        // the item view itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_horizontal_mpp_item_view, parent, false));
    }

    @Override
    public void setItemEventListener(ListItemEntity.ItemEventListener itemEventListener) {
        // Only onItemClick reads this listener, and only for the vendor and seller-store data
        // types.
        this.itemEventListener = itemEventListener;
    }
}
