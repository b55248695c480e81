/*
 * Product review adapter whose rows all share the ReviewListListener for clicks.
 * applySubmitResponse copies a review write response onto each matching ReviewProductVO row and
 * refreshes those rows. The writePending flag, once set, makes the next bind of a
 * WritableReviewViewHolderV2 start its hint animation and clears the flag, so the animation runs
 * once for each time the flag is set.
 */
package com.telvilia.mobile.domain.review.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.domain.review.common.model.dto.SubmitButtonVO;
import com.telvilia.mobile.domain.review.model.dto.CustomerFeedbackSubmitResponseVO;
import com.telvilia.mobile.domain.review.widget.viewholder.ReviewListItemViewHolderFactory;
import com.telvilia.mobile.domain.review.widget.viewholder.ReviewViewHolder;
import com.telvilia.mobile.domain.review.widget.viewholder.WritableReviewViewHolderV2;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Collection;
import java.util.List;

public class ReviewProductAdapter extends ReviewBaseAdapter {
    /**
     * Cleared by the first WritableReviewViewHolderV2 bound after it is set.
     */
    private boolean writePending = false;

    public void setWritePending(boolean writePending) {
        this.writePending = writePending;
    }

    public ReviewProductAdapter(@Nullable Collection<?> items, @NonNull ReviewListItemViewHolderFactory viewHolderFactory, @Nullable ViewEventSender eventSender) {
        super(items, viewHolderFactory, eventSender);
    }

    @Override
    protected void attachItemClickListener(ReviewViewHolder holder) {
        holder.setListener(this.reviewListListener);
    }

    public void applySubmitResponse(@NonNull CustomerFeedbackSubmitResponseVO response) {
        Long vendorItemId = response.getProductReviewWriteResponse().getVendorItemId();
        Long orderId = response.getProductReviewWriteResponse().getOrderId();
        // Both ids are needed to find matching rows; if either is missing nothing changes.
        if (vendorItemId == null || orderId == null) {
            return;
        }
        // One vendor item and order pair may match several rows, and each matching ReviewProductVO
        // gets the same update.
        List<Integer> singleProductIds = this.dataSet.indexesOfProduct(vendorItemId, orderId);
        if (singleProductIds != null && !singleProductIds.isEmpty()) {
            for (Integer singleProductId : singleProductIds) {
                if (this.dataSet.get(singleProductId.intValue()) instanceof ReviewProductVO) {
                    Long reviewId = response.getProductReviewWriteResponse().getReviewId();
                    String modifyUrl = response.getModifyUrl();
                    SubmitButtonVO submitButton = response.getModifyButton();
                    int rating = response.getProductReviewWriteResponse().getRating();
                    // A modify button with a non-empty submit URL overrides the response's modify
                    // URL; with no button, or an empty button URL, getModifyUrl is kept.
                    if (submitButton != null && StringUtil.isNotEmpty(submitButton.getSubmitUrl())) {
                        modifyUrl = submitButton.getSubmitUrl();
                    }
                    ((ReviewProductVO) this.dataSet.get(singleProductId.intValue())).setReviewId(reviewId);
                    ((ReviewProductVO) this.dataSet.get(singleProductId.intValue())).setRating(rating);
                    ((ReviewProductVO) this.dataSet.get(singleProductId.intValue())).getWriteInfo().setModifyTemplateUrl(modifyUrl);
                    ((ReviewProductVO) this.dataSet.get(singleProductId.intValue())).setSubmitButton(submitButton);
                    // Each updated row is refreshed on its own so its next bind shows the new
                    // review id, rating and button.
                    notifyItemChanged(singleProductId.intValue());
                }
            }
        }
    }

    private void resetWritableHolder(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof WritableReviewViewHolderV2) {
            ((WritableReviewViewHolderV2) holder).startHintAnimation();
            // Cleared after starting one animation, so later binds do not start it again until
            // setWritePending(true) is called.
            this.writePending = false;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Checked after base binding so the holder is fully bound before its animation starts.
        if (this.writePending) {
            resetWritableHolder(holder);
        }
    }
}
