/*
 * Binds a TravelDefaultListItem into one product row of a RecyclerView list. createViewHolder
 * inflates the row layout and the ViewHolder caches its child views, then bindViewHolder runs a
 * fixed series of bind steps that each fill one part of the row. Most steps branch on whether the
 * item's product type is accommodation: that case fills the V2 widget and hides the older one, and
 * every other type does the reverse. The only state shared across rows is the optional latency
 * logger, which bindImage reads when it starts an image load.
 */
package com.telvilia.mobile.domain.travel.widget.listitem;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.front.datamodel.common.definition.rds.parts.TagVO;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.MarginVO;
import com.telvilia.mobile.common.tti.SimpleLatencyLogger;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.TravelSpannedUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.data.listitem.TravelDefaultListItem;
import com.telvilia.mobile.domain.travel.model.enums.TravelProductType;
import com.telvilia.mobile.domain.travel.tdp.data.DisplayPriceAccommodationData;
import com.telvilia.mobile.domain.travel.tlp.adapter.TravelListItemType;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelListPagePriceView;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelListPagePriceViewV2;
import com.telvilia.mobile.domain.travel.widget.TravelBadgeImageListView;
import com.telvilia.mobile.domain.travel.widget.TravelMultiListOfTextAttributeListView;
import com.telvilia.mobile.domain.travel.widget.TravelMultiTextAttributeListView;
import com.telvilia.mobile.domain.travel.widget.TravelPageReviewRatingView;
import com.telvilia.mobile.domain.travel.widget.TravelPageReviewRatingViewV2;
import com.telvilia.mobile.domain.travel.widget.TravelRocketWowCashBackTextView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.image.loader.ImageOption;
import com.telvilia.mobile.rds.extension.TagUtil;
import com.telvilia.mobile.rds.parts.Tag;

public class TravelListItemDefaultView
        implements TravelListItemView<TravelDefaultListItem, TravelListItemDefaultView.ViewHolder> {

    /**
     * Stays null until setLatencyLogger is called. While it is null, images load with no download
     * listener.
     */
    private SimpleLatencyLogger latencyLogger;

    /**
     * Looks up each child view once, when the holder is created, so a recycled row does not repeat
     * findViewById on every bind. The V1 and V2 versions of descriptions, review rating and price
     * are all kept, because binding picks one and hides the other for each item.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TravelBadgeImageListView badgeImages;
        TextView productName;
        TravelMultiListOfTextAttributeListView guaranteeMessages;
        TravelMultiTextAttributeListView descriptions;
        TravelMultiTextAttributeListView descriptionsV2;
        TravelMultiTextAttributeListView locationDescriptions;
        LinearLayout descriptionsLayout;
        TravelPageReviewRatingView reviewRating;
        TravelPageReviewRatingViewV2 reviewRatingV2;
        TextView urgencyMessage;
        TravelListPagePriceView priceInfo;
        TravelListPagePriceViewV2 priceInfoV2;
        TravelRocketWowCashBackTextView cashBackText;
        Tag benefitTag;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.product_image);
            badgeImages = itemView.findViewById(R.id.benefit_badge_images);
            productName = itemView.findViewById(R.id.product_name);
            guaranteeMessages = itemView.findViewById(R.id.guarantee_messages);
            descriptions = itemView.findViewById(R.id.descriptions);
            descriptionsV2 = itemView.findViewById(R.id.descriptions_v2);
            locationDescriptions = itemView.findViewById(R.id.location_descriptions);
            descriptionsLayout = itemView.findViewById(R.id.descriptions_layout);
            reviewRating = itemView.findViewById(R.id.review_rating);
            reviewRatingV2 = itemView.findViewById(R.id.review_rating_v2);
            urgencyMessage = itemView.findViewById(R.id.urgency_message);
            priceInfo = itemView.findViewById(R.id.price_info);
            priceInfoV2 = itemView.findViewById(R.id.price_info_v2);
            cashBackText = itemView.findViewById(R.id.rocket_wow_cash_back_text);
            benefitTag = itemView.findViewById(R.id.benefit_tag);
        }
    }

    /**
     * Accommodation rows get a MarginVO of (-7, -3, -7, -3) on the whole row view. Every other
     * type gets a default MarginVO, so both branches set margins on a recycled holder.
     */
    private void applyItemMargin(ViewHolder holder, TravelDefaultListItem item) {
        if (TravelProductType.findType(item.getProductType()).isAccommodation()) {
            WidgetUtil.setMarginsFromVo(holder.itemView,
                    new MarginVO(-7, -3, -7, -3));
        } else {
            WidgetUtil.setMarginsFromVo(holder.itemView, new MarginVO());
        }
    }

    /**
     * With no listener the method returns early and sets no click listener, so the row's existing
     * click handling is left as it is.
     */
    private void bindClickListener(final ViewHolder holder, final TravelDefaultListItem item, final int position,
                                            final OnTravelAdapterEventListener listener) {
        if (listener == null) {
            return;
        }

        ClickHookDispatcher.setOnClickListener(holder.itemView, new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Reports the position captured at bind time. The last argument is null because
                // the click is on the whole row, not on a sub-element.
                listener.onAdapterEvent(ListItemEntity.ItemEvent.CLICK, holder.itemView, item, position, null);
            }
        });
    }

    /**
     * An empty badge list sets the badge view to GONE. Otherwise the list is passed to setBadges.
     */
    private void bindBadgeImages(final ViewHolder holder, final TravelDefaultListItem item) {
        if (CollectionUtil.isEmpty(item.getBadgeImages())) {
            holder.badgeImages.setVisibility(View.GONE);
        } else {
            holder.badgeImages.setBadges(item.getBadgeImages());
        }
    }

    /**
     * Only the first benefit tag is shown. The cast expects that element to be a TagVO. A null
     * item, or an empty tag list, hides the tag view.
     */
    private void bindBenefitTag(final ViewHolder holder, final TravelDefaultListItem item) {
        if (item == null || CollectionUtil.isEmpty(item.getBenefitTags())) {
            holder.benefitTag.setVisibility(View.GONE);
        } else {
            TagUtil.bindTag(holder.benefitTag, (TagVO) item.getBenefitTags().get(0));
        }
    }

    /**
     * For accommodation, descriptions go to descriptionsV2 and location descriptions get their own
     * view. Other types hide both the wrapper layout and the V2 view, and use the original
     * descriptions view.
     */
    private void bindDescriptions(final ViewHolder holder, final TravelDefaultListItem item) {
        if (TravelProductType.findType(item.getProductType()).isAccommodation()) {
            holder.descriptions.setVisibility(View.GONE);
            holder.descriptionsV2.setAttributeLists(item.getDescriptions());
            holder.locationDescriptions.setAttributeLists(item.getLocationDescriptions());
            // The wrapper copies whatever visibility setAttributeLists gave locationDescriptions,
            // so it must run after that call.
            holder.descriptionsLayout.setVisibility(holder.locationDescriptions.getVisibility());
        } else {
            holder.descriptionsLayout.setVisibility(View.GONE);
            holder.descriptionsV2.setVisibility(View.GONE);
            holder.descriptions.setAttributeLists(item.getDescriptions());
        }
    }

    private void bindGuaranteeMessages(final ViewHolder holder, final TravelDefaultListItem item) {
        holder.guaranteeMessages.setRows(item.getGuaranteeMessages());
    }

    /**
     * Sizes the image as a square before loading it: 142dp for accommodation and 110dp for every
     * other type, converted to pixels for this view. If the view has no layout params, the resize
     * is skipped.
     */
    private void bindImage(final ViewHolder holder, final TravelDefaultListItem item, final int position) {
        ViewGroup.LayoutParams lp = holder.image.getLayoutParams();
        if (lp != null) {
            if (TravelProductType.findType(item.getProductType()).isAccommodation()) {
                lp.height = Dp.viewToPixels(holder.image, 142);
                lp.width = Dp.viewToPixels(holder.image, 142);
                holder.image.setLayoutParams(lp);
            } else {
                lp.height = Dp.viewToPixels(holder.image, 110);
                lp.width = Dp.viewToPixels(holder.image, 110);
                holder.image.setLayoutParams(lp);
            }
        }

        // A non-empty path starts a load with the blank placeholder and no transformation. The
        // download listener is keyed by the row position only when a logger is set. Without a
        // path, only the view's background is set to the blank image.
        if (item.getPath() != null && StringUtil.isNotEmpty(item.getPath())) {
            ImageOption option = ImageLoader.newRequester().load(item.getPath())
                    .placeholder(R.drawable.travel_blank_img_hc).dontTransform();
            option.into(holder.image, latencyLogger != null ? latencyLogger.getImageDownLoadListener(position) : null);
        } else {
            holder.image.setBackgroundResource(R.drawable.travel_blank_img_hc);
        }
    }

    /**
     * Both branches convert the price through fromAccommodationVo. Only the widget that receives
     * the result, and the one that is hidden, differ.
     */
    private void bindPrice(final ViewHolder holder, final TravelDefaultListItem item) {
        if (TravelProductType.findType(item.getProductType()).isAccommodation()) {
            holder.priceInfo.setVisibility(View.GONE);
            holder.priceInfoV2.bindPrice(DisplayPriceAccommodationData.Converter.fromAccommodationVo(item.getPrice()));
        } else {
            holder.priceInfoV2.setVisibility(View.GONE);
            holder.priceInfo.bindPrice(DisplayPriceAccommodationData.Converter.fromAccommodationVo(item.getPrice()));
        }
    }

    private void bindProductReview(final ViewHolder holder, final TravelDefaultListItem item) {
        if (TravelProductType.findType(item.getProductType()).isAccommodation()) {
            holder.reviewRating.setVisibility(View.GONE);
            holder.reviewRatingV2.bindAccommodation(item.getProductReview());
        } else {
            holder.reviewRatingV2.setVisibility(View.GONE);
            holder.reviewRating.bindAccommodationReview(item.getProductReview());
        }
    }

    /**
     * A null price passes a null badge to bindText instead of dereferencing the price.
     */
    private void bindCashBackBadge(final ViewHolder holder, final TravelDefaultListItem item) {
        holder.cashBackText.bindText(item.getPrice() == null ? null : item.getPrice().getCashBackBadge(),
                true);
    }

    /**
     * Only accommodation names are capped at three lines with a trailing ellipsis. For every type,
     * the text is built as a spannable from the name attributes and then passed to setTextOrHide.
     */
    private void bindProductName(final ViewHolder holder, final TravelDefaultListItem item) {
        if (TravelProductType.findType(item.getProductType()).isAccommodation()) {
            holder.productName.setMaxLines(3);
            holder.productName.setEllipsize(TextUtils.TruncateAt.END);
        }

        WidgetUtil.setTextOrHide(holder.productName,
                TravelSpannedUtil.buildSpannableFromAttribute(holder.itemView.getContext(), item.getProductName()));
    }

    private void bindUrgencyMessage(final ViewHolder holder, final TravelDefaultListItem item) {
        // Visibility follows whether the message is non-empty. The text is set either way.
        WidgetUtil.setVisibleOrGone(holder.urgencyMessage, StringUtil.isNotEmpty(item.getUrgencyMessage()));
        holder.urgencyMessage.setText(item.getUrgencyMessage());
    }

    /**
     * Each step sets only its own views, and the click listener is attached last.
     */
    @Override
    public void bindViewHolder(final ViewHolder holder, final TravelDefaultListItem item, final int position,
                               final OnTravelAdapterEventListener listener) {
        applyItemMargin(holder, item);
        bindImage(holder, item, position);
        bindBadgeImages(holder, item);
        bindProductName(holder, item);
        bindGuaranteeMessages(holder, item);
        bindDescriptions(holder, item);
        bindProductReview(holder, item);
        bindUrgencyMessage(holder, item);
        bindPrice(holder, item);
        bindCashBackBadge(holder, item);
        bindBenefitTag(holder, item);
        bindClickListener(holder, item, position, listener);
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent, TravelListItemType type) {
        // Inflates with attachToRoot false because the RecyclerView attaches the row itself. The
        // type argument is not used.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.travel_list_item_type_default_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void setLatencyLogger(SimpleLatencyLogger latencyLogger) {
        // The stored logger is read only by bindImage.
        this.latencyLogger = latencyLogger;
    }
}
