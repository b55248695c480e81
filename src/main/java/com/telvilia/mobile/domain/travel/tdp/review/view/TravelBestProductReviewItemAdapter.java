/*
 * RecyclerView adapter that shows best-review cards. Each ViewHolder fills the attachment image,
 * title, contents, writer and rating from a TravelBestProductReviewItemVO, then applies fixed card
 * styling. After each bind, a posted task compares the laid-out card height with maxItemHeight. It
 * stretches shorter cards or raises the maximum, so cards grow toward the tallest one measured. A
 * card click opens the item's scheme through SchemeHandler and reports the review id to
 * OnEventListener.
 */
package com.telvilia.mobile.domain.travel.tdp.review.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.ddp.review.CircleImageView;
import com.telvilia.mobile.domain.travel.tdp.review.vo.TravelBestProductReviewAttachmentInfoVO;
import com.telvilia.mobile.domain.travel.tdp.review.vo.TravelBestProductReviewContentVO;
import com.telvilia.mobile.domain.travel.tdp.review.vo.TravelBestProductReviewItemVO;
import com.telvilia.mobile.domain.travel.tdp.review.vo.TravelBestProductReviewItemWriterVO;
import com.telvilia.mobile.domain.travel.util.TravelViewUtils;
import com.telvilia.mobile.domain.travel.widget.TravelMultiTextAttributeView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ListUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.rds.parts.StarRating;

import java.util.List;

public class TravelBestProductReviewItemAdapter extends RecyclerView.Adapter<TravelBestProductReviewItemAdapter.ViewHolder> {
    private OnEventListener eventListener;
    /**
     * Raw list; bindItem casts each element to TravelBestProductReviewItemVO, so any other element
     * type throws ClassCastException.
     */
    private List reviews;
    /**
     * Tallest card container height measured so far, in pixels; setReviews resets it to 0.
     */
    public int maxItemHeight = 0;
    private TravelBestProductReviewView reviewView;
    private final SchemeHandler schemeHandler;

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemContainer;
        FrameLayout imageContainer;
        LinearLayout writerContainer;
        ImageView arrowRight;
        StarRating ratingView;
        ImageView reviewImage;
        TextView imageCountText;
        TravelMultiTextAttributeView titleView;
        TravelMultiTextAttributeView descriptionView;
        CircleImageView writerImage;
        TravelMultiTextAttributeView writerNameView;

        public ViewHolder(View itemView) {
            super(itemView);

            itemContainer = (LinearLayout) itemView.findViewById(R.id.review_item_container);
            imageContainer = (FrameLayout) itemView.findViewById(R.id.review_image_container);
            writerContainer = (LinearLayout) itemView.findViewById(R.id.review_writer_container);
            arrowRight = (ImageView) itemView.findViewById(R.id.iv_arrow_right);
            ratingView = (StarRating) itemView.findViewById(R.id.review_rating);
            reviewImage = (ImageView) itemView.findViewById(R.id.review_image);
            imageCountText = (TextView) itemView.findViewById(R.id.image_count);
            titleView = (TravelMultiTextAttributeView) itemView.findViewById(R.id.review_item_title);
            descriptionView = (TravelMultiTextAttributeView) itemView.findViewById(R.id.review_item_description);
            writerImage = (CircleImageView) itemView.findViewById(R.id.review_writer_image);
            writerNameView = (TravelMultiTextAttributeView) itemView.findViewById(R.id.review_writer_name);

        }

        private void bindContents(TravelBestProductReviewContentVO contentVO) {
            if (contentVO == null) {
                return;
            }

            descriptionView.setTextsWithMaxLines(contentVO.getTexts(), contentVO.getMaxLine());
        }

        private void bindAttachment(TravelBestProductReviewAttachmentInfoVO attachmentInfoVO) {
            // With no attachment or no URL, the whole image frame is hidden, including the count
            // badge inside it.
            if (attachmentInfoVO == null || attachmentInfoVO.getAttachment() == null
                    || StringUtil.isEmpty(attachmentInfoVO.getAttachment().getUrl())) {
                imageContainer.setVisibility(View.GONE);
                return;
            }

            imageContainer.setVisibility(View.VISIBLE);
            ImageLoader.newRequester().load(attachmentInfoVO.getAttachment().getUrl()).doAnimate().into(reviewImage);

            if (attachmentInfoVO.getTotalCount() > 1) {
                imageCountText.setText(String.valueOf(attachmentInfoVO.getTotalCount()));
                imageCountText.setVisibility(View.VISIBLE);
            } else {
                imageCountText.setVisibility(View.GONE);
            }
        }

        private void bindWriterImage(TravelBestProductReviewItemWriterVO writerVO) {
            // With no writer or no image URL, nothing is loaded into writerImage.
            if (writerVO != null && writerVO.getImageUrl() != null) {
                writerImage.loadCircleImage(writerVO.getImageUrl(), com.telvilia.mobile.commonui.R.drawable.empty_pimg_profile);
            }
        }

        private void bindWriterName(TravelBestProductReviewItemWriterVO writerVO) {
            if (writerVO == null) {
                return;
            }

            writerNameView.setSingleText(writerVO.getName());
        }

        private void bindTitle(List titleList) {
            if (titleList == null) {
                return;
            }
            // The title is always limited to a single line, while the contents use the maximum
            // line count taken from their VO.
            titleView.setTextsWithMaxLines(titleList, 1);
        }

        public void bindItem(int position) {
            // Passing null as the default means an out-of-range position yields null, and the bind
            // is skipped.
            final TravelBestProductReviewItemVO item = (TravelBestProductReviewItemVO)ListUtil.getOrDefault(getReviews(), position, null);
            if (item == null) {
                return;
            }

            bindAttachment(item.getAttachmentInfo());
            bindTitle(item.getTitle());
            bindContents(item.getContents());
            bindWriterImage(item.getWriter());
            bindWriterName(item.getWriter());

            // The click listener is set only when the scheme is non-empty.
            if (StringUtil.isNotEmpty(item.getScheme())) {
                ClickHookDispatcher.setOnClickListener(itemContainer, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The scheme opens before the listener is notified, and the listener is
                        // optional.
                        openScheme(item.getScheme());

                        if (getEventListener() != null) {
                            getEventListener().onBestReviewClick(item.getReviewId());
                        }
                    }
                });
            }

            Context context = itemView.getContext();

            // Sizes are converted from dp to pixels for the current density: a 4dp corner radius
            // and a 76x76dp image.
            TravelViewUtils.setCornerRadius(reviewImage, Dp.convertToPixels(context, 4));
            TravelViewUtils.setHeight(reviewImage, 92);
            TravelViewUtils.setSize(reviewImage, Dp.convertToPixels(context, 76), Dp.convertToPixels(context, 76));

            imageCountText.setVisibility(View.GONE);

            // Background and an 8dp padding on every side are applied again on each bind.
            itemContainer.setBackgroundResource(R.drawable.bg_best_product_review);
            itemContainer.setPadding(Dp.convertToPixels(context, 8), Dp.convertToPixels(context, 8)
                                   , Dp.convertToPixels(context, 8), Dp.convertToPixels(context, 8));

            titleView.setPadding(0, 0, 0, 0);

            // findViewById returns null when the inflated layout lacks an id, so these optional
            // views are guarded.
            if (writerContainer != null) {
                writerContainer.setVisibility(View.GONE);
            }

            if (arrowRight != null) {
                arrowRight.setVisibility(View.GONE);
            }

            if (ratingView != null) {
                ratingView.setRating(item.getRating());
            }
        }
    }

    /**
     * reviewView supplies the Context that openScheme passes to the scheme handler.
     */
    TravelBestProductReviewItemAdapter(TravelBestProductReviewView reviewView, SchemeHandler schemeHandler) {
        this.reviewView = reviewView;
        this.schemeHandler = schemeHandler;
    }

    // Keeps every item at the tallest height measured so far
    private void adjustItemHeight(final ViewHolder holder) {
        // Example: with maxItemHeight 300, a 250px card is set to 300px, a 320px card raises
        // maxItemHeight to 320, and an equal height changes nothing. Cards already bound at 300px
        // grow only when they are bound again.
        int itemHeight = holder.itemContainer.getHeight();
        if (maxItemHeight > itemHeight) {
            TravelViewUtils.setHeight(holder.itemContainer, maxItemHeight);
        } else if (maxItemHeight < itemHeight) {
            maxItemHeight = itemHeight;
        }
    }

    private OnEventListener getEventListener() {
        return eventListener;
    }

    private void openScheme(String scheme) {
        // Uses the review view's context rather than the clicked item's.
        schemeHandler.handleUrl(reviewView.getContext(), scheme);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.bindItem(position);
        // Posting defers the measurement until after layout, because getHeight returns 0 before
        // the view has been laid out.
        holder.itemContainer.post(new Runnable() {
            @Override
            public void run() {
                adjustItemHeight(holder);
            }
        });
    }

    @Override
    public TravelBestProductReviewItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.travel_best_product_review_item_view, parent, false));
    }

    @Override
    public int getItemCount() {
        // The count comes from the same list that bindItem reads, so adapter positions are list
        // indexes.
        return CollectionUtil.size(getReviews());
    }

    public void setEventListener(OnEventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * Resetting maxItemHeight keeps heights measured on the old list from stretching the new
     * cards; notifyDataSetChanged then rebinds every card.
     */
    void setReviews(List reviews) {
        this.reviews = reviews;
        this.maxItemHeight = 0;
        notifyDataSetChanged();
    }

    private List getReviews(){
        return reviews;
    }

    public interface OnEventListener {
        void onBestReviewClick(String reviewId);
    }
}
