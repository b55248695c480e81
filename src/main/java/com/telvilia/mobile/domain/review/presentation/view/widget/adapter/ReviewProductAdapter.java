/*
 * Keeps the product-review list in step with edits made elsewhere. It can insert or remove rows
 * next to the row for a given order item, and it can drop product rows by vendor item id. It also
 * writes the result of a submitted review back into the matching product rows. A pendingWrite
 * flag, set from outside, makes the next bind of a writable holder reset that holder's write state
 * once. Every holder gets the shared list listener.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewWriteInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.SubmitButtonVO;
import com.telvilia.mobile.domain.review.dto.CustomerFeedbackSubmitResponseVO;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.ReviewListItemViewHolderFactory;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.ReviewViewHolder;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.WritableReviewViewHolderV2;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Collection;
import java.util.List;
import java.util.Set;

public class ReviewProductAdapter extends ReviewBaseAdapter {

    /**
     * Stays true across binds until a WritableReviewViewHolderV2 is bound, so binding other holder
     * types does not clear it.
     */
    private boolean pendingWrite = false;

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // Runs after the base bind, so the reset acts on the holder as it was just bound.
        if (pendingWrite) {
            resetWritableHolder(holder);
        }
    }

    public ReviewProductAdapter(Collection dataSet, ReviewListItemViewHolderFactory holderFactory, CommonViewTypeStore viewTypeStore) {
        super(dataSet, holderFactory, viewTypeStore);
    }

    // Applied once, to the first writable holder bound while the flag is set
    private void resetWritableHolder(RecyclerView.ViewHolder holder) {
        if (holder instanceof WritableReviewViewHolderV2) {
            ((WritableReviewViewHolderV2) holder).resetWriteState();
            // Cleared here, so only the first writable holder bound after setPendingWrite(true) is
            // reset.
            pendingWrite = false;
        }
    }

    @Override
    protected void attachItemClick(ReviewViewHolder viewHolder) {
        // Unlike the other adapters, this one gives every holder type the same listener.
        viewHolder.setListListener(reviewListListener);
    }

    public void addItemsAfter(String orderId, List itemList) {
        if (CollectionUtil.isEmpty(itemList)) {
            return;
        }
        if (StringUtil.isEmpty(orderId)) {
            return;
        }
        // -1 means no row has this completed-order vendor item id; an empty list, an empty id or
        // no match leaves the list unchanged.
        int dataIndex = dataSet.getDataIndexByCompletedOrderVendorItemId(orderId);
        if (dataIndex == -1) {
            return;
        }

        // The new items go right after the matched row; for example, with a match at 3 and 2
        // items, they land at 4 and 5, and the insert is notified as (4, 2).
        dataSet.addAll(dataIndex + 1, itemList);
        notifyItemRangeInserted(dataIndex + 1, itemList.size());
    }

    public void removeItemsByVendorItemIds(Set vendorItemIds) {
        if (vendorItemIds == null || vendorItemIds.isEmpty()) {
            return;
        }

        // Walking from the end means a removal shifts only rows that have already been checked.
        for (int i = dataSet.size() - 1; i >= 0; i--) {
            Object item = dataSet.get(i);
            if (item instanceof ReviewProductVO) {
                ReviewProductVO productVO = (ReviewProductVO) item;
                // Only product rows with no demand whose id is in the set are removed; rows of
                // other types are kept.
                if (productVO.getDemand() == null && vendorItemIds.contains(productVO.getCompletedOrderVendorItemId())) {
                    dataSet.remove(i);
                }
            }
        }
    }

    public void removeItemsAfter(String orderId, int count) {
        if (StringUtil.isEmpty(orderId)) {
            return;
        }
        if (count <= 0) {
            return;
        }
        final int dataIndex = dataSet.getDataIndexByCompletedOrderVendorItemId(orderId);
        if (dataIndex == -1) {
            return;
        }
        final int nextIndex = dataIndex + 1;
        if (nextIndex >= dataSet.size()) {
            return;
        }

        // The count is clamped to the rows that exist: with size 10 and a match at 7, nextIndex is
        // 8, so a count of 5 becomes min(5, 2) = 2.
        final int removeCount = Math.min(count, dataSet.size() - nextIndex);
        for (int i = 0; i < removeCount; i++) {
            // Each removal moves the following row down into nextIndex, so removing at the same
            // index removes consecutive rows.
            dataSet.remove(nextIndex);
        }
        notifyItemRangeRemoved(nextIndex, removeCount);
    }

    public void setPendingWrite(boolean pendingWrite) {
        this.pendingWrite = pendingWrite;
    }

    // Updates the matching product items with the result of a submitted review
    public void applySubmitResponse(CustomerFeedbackSubmitResponseVO response) {

        // Only the two ids are checked for null; the response and its product review write
        // response are read without checks.
        Long vendorItemId = response.getProductReviewWriteResponse().getVendorItemId();
        Long orderId = response.getProductReviewWriteResponse().getOrderId();

        if (vendorItemId == null || orderId == null) {
            return;
        }

        // Several rows can match the same vendor item and order, and each one that is a
        // ReviewProductVO is updated and notified separately.
        List<Integer> dataIndices = dataSet.getDataIndices(vendorItemId, orderId);
        if (dataIndices != null && !dataIndices.isEmpty()) {
            for (Integer index : dataIndices) {
                if (dataSet.get(index) instanceof ReviewProductVO) {
                    Long reviewId = response.getProductReviewWriteResponse().getReviewId();
                    String modifyTemplateUrl = response.getModifyUrl();
                    SubmitButtonVO submitButton = response.getModifyButton();
                    int rating = response.getProductReviewWriteResponse().getRating();

                    // A submit button with a non-empty URL overrides the modify URL from the
                    // response.
                    if (submitButton != null && StringUtil.isNotEmpty(submitButton.getSubmitUrl())) {
                        modifyTemplateUrl = submitButton.getSubmitUrl();
                    }
                    ((ReviewProductVO)dataSet.get(index)).setReviewId(reviewId);
                    ((ReviewProductVO)dataSet.get(index)).setRating(rating);
                    ((ReviewProductVO)dataSet.get(index)).setSubmitButton(submitButton);
                    ReviewWriteInfoVO writeInfo = ((ReviewProductVO)dataSet.get(index)).getWriteInfo();
                    // Without write info, only the review id, rating and button are updated on the
                    // row.
                    if (writeInfo != null) {
                        writeInfo.setModifyTemplateUrl(modifyTemplateUrl);
                    }
                    notifyItemChanged(index);
                }
            }
        }
    }
}
