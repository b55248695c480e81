/*
 * A RecyclerView adapter over a flat list that mixes review rows (DetailReviewContentVO, view type
 * 0) with expanded summary rows (ReviewSummaryVO, view type 1). A summary row sits directly after
 * the review row it belongs to. Clicking a header with ratings either collapses its own summary or
 * collapses the open one and asks the listener to load a new one. The listener then calls
 * insertSummary to put the new summary under that header. expandedPosition records the one header
 * this adapter expands, and removeSummaryAt resets it.
 */
package com.telvilia.mobile.domain.travel.ddp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.review.common.model.dto.DetailReviewContentVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryVO;
import com.telvilia.mobile.domain.review.common.view.widget.OnProductReviewItemClickListener;
import com.telvilia.mobile.domain.review.common.view.widget.SlotType;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.ddp.review.ProductReviewItemView;
import com.telvilia.mobile.domain.travel.ddp.review.ReviewSlotView;
import com.telvilia.mobile.foundation.util.L;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailReviewListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Integer.MIN_VALUE means no summary is open; insertSummary sets it and removeSummaryAt clears
     * it.
     */
    private int expandedPosition = Integer.MIN_VALUE;
    private ProductDetailReviewListItemClickListener itemClickListener;
    /**
     * A new list filled from the constructor argument, so later changes to the caller's list
     * object do not change the rows.
     */
    private final List items;

    public ProductDetailReviewListAdapter(List items) {
        this.items = new ArrayList();
        this.items.addAll(items);
    }

    /**
     * For items [D0, S, D1], position 0 gives true, 1 gives false, and 2 gives false because the
     * size 3 is not greater than 3.
     */
    private boolean hasSummaryAt(int position) {
        return items.size() > position + 1 && (items.get(position + 1) instanceof ReviewSummaryVO);
    }

    /**
     * Expects a summary at position + 1. Notifying the header at position makes it rebind, which
     * refreshes its arrow and its captured summary state.
     */
    private void removeSummaryAt(int position) {
        items.remove(position + 1);
        notifyItemChanged(position);
        notifyItemRemoved(position + 1);
        expandedPosition = Integer.MIN_VALUE;
    }

    private void bindChildHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (!(holder instanceof ReviewChildHolder)) {
            return;
        }

        ReviewChildHolder childHolder = (ReviewChildHolder) holder;

        if (items.get(position) instanceof ReviewSummaryVO) {
            ReviewSummaryVO reviewSummaryVO = (ReviewSummaryVO) items.get(position);
            childHolder.reviewSlotView.bind(reviewSummaryVO);

            if (null != itemClickListener) {
                // A summary always directly follows its review row, so the row above it is cast as
                // its parent.
                final DetailReviewContentVO parent = (DetailReviewContentVO) items.get(position - 1);
                childHolder.reviewSlotView.setItemClickListener(new ReviewSlotView.OnReviewSlotItemClickListener() {

                    @Override
                    public void onFooterClick() {
                        itemClickListener.onReviewSlotFooterClick(parent);
                    }

                    @Override
                    public void onHeaderClick() {
                        itemClickListener.onReviewSlotHeaderClick(parent.getProductId());
                    }

                    @Override
                    public void onListItemClick(ReviewContentVO reviewContentVO) {
                        itemClickListener.onReviewSlotListItemClick(reviewContentVO);
                    }
                });
            }

            // The dummy spacer is shown only when this summary is the last row of the list.
            WidgetUtil.setVisibleOrGone(childHolder.childDummyView, (position == getItemCount() - 1));
        }
    }

    private void bindHeaderHolder(final RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof ReviewHeaderHolder)) {
            return;
        }

        final ReviewHeaderHolder headerHolder = (ReviewHeaderHolder) holder;

        if (items.get(position) instanceof DetailReviewContentVO) {
            final DetailReviewContentVO detailReviewContentVO = (DetailReviewContentVO) items.get(position);
            // This value is fixed at bind time and used by the click handler, so the header must
            // be rebound after a summary is inserted or removed; both paths notify it.
            final boolean existedRemoteSummary = hasSummaryAt(position);

            headerHolder.reviewItemView.bind(detailReviewContentVO, SlotType.DETAIL_TAB_LIST_ITEM);
            // Clearing first matters because holders are recycled, so a row with no ratings must
            // not keep a listener from an earlier binding.
            headerHolder.reviewItemView.setReviewItemClickListener(null);

            if (detailReviewContentVO.getRatingCount() > 0) {
                headerHolder.reviewItemView.setArrowImageByState(existedRemoteSummary);
                headerHolder.reviewItemView.setReviewItemClickListener(new OnProductReviewItemClickListener() {
                    @Override
                    public void onItemClick(DetailReviewContentVO detailReviewContentVO) {
                        if (existedRemoteSummary) {
                            // Uses the holder's current adapter position rather than the bind-time
                            // position, since inserts and removals shift rows after binding.
                            removeSummaryAt(holder.getAdapterPosition());
                            return;
                        }
                        // Closes the other open summary before a new one is requested, so one
                        // expanded summary is tracked at a time.
                        if (expandedPosition >= 0) {
                            removeSummaryAt(expandedPosition);
                        }
                        // The listener is expected to load the summary and call insertSummary with
                        // this position.
                        itemClickListener.onReviewListItemClick(holder.getAdapterPosition(), detailReviewContentVO);
                        headerHolder.blankView.setVisibility(View.GONE);
                    }
                });
            }

            // The blank view is hidden while a summary follows; otherwise it is shown only on the
            // last row.
            if (existedRemoteSummary) {
                headerHolder.blankView.setVisibility(View.GONE);
            } else {
                WidgetUtil.setVisibleOrGone(headerHolder.blankView, position == getItemCount() - 1);
            }
        }
    }

    /**
     * A null summary is ignored. For example, insertSummary(2, s) on [D0, D1, D2, D3] gives [D0,
     * D1, D2, s, D3] and sets expandedPosition to 2.
     */
    public void insertSummary(int position, ReviewSummaryVO reviewSummaryVO) {
        if (null == reviewSummaryVO) {
            return;
        }
        items.add(position + 1, reviewSummaryVO);
        notifyItemChanged(position);
        notifyItemInserted(position + 1);
        expandedPosition = position;
    }

    /**
     * Adds rows at the end and rebinds everything; expandedPosition is left as it was.
     */
    public void appendItems(List items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Objects that are neither type map to Integer.MIN_VALUE, and onCreateViewHolder returns null
     * for that type.
     */
    @Override
    public int getItemViewType(int position) {
        Object content = items.get(position);
        if (content instanceof DetailReviewContentVO) {
            return 0;
        }
        if (content instanceof ReviewSummaryVO) {
            return 1;
        }
        return Integer.MIN_VALUE;
    }

    public void setItemClickListener2(ProductDetailReviewListItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any exception thrown while binding is logged and swallowed, so the holder keeps whatever
        // content it had.
        try {
            switch(holder.getItemViewType()) {
                case 0:
                    bindHeaderHolder(holder, position);
                    break;
                case 1:
                    bindChildHolder(holder, position);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            L.d(e.getMessage(), e);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new ReviewHeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.inc_ddp_review_list_row, parent, false));
            case 1:
                return new ReviewChildHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.inc_ddp_review_list_child_row, parent, false));
            default:
                return null;
        }
    }

    public interface ProductDetailReviewListItemClickListener {
        void onReviewSlotFooterClick(DetailReviewContentVO detailReviewContentVO);

        void onReviewSlotHeaderClick(long productId);

        void onReviewSlotListItemClick(ReviewContentVO reviewContentVO);

        void onReviewListItemClick(int position, DetailReviewContentVO detailReviewContentVO);
    }

    private static class ReviewChildHolder extends RecyclerView.ViewHolder {

        private final View childDummyView;
        private final ReviewSlotView reviewSlotView;

        ReviewChildHolder(View itemView) {
            super(itemView);
            reviewSlotView = (ReviewSlotView) itemView.findViewById(R.id.ddp_review_content_child);
            // The slot view is set up once, when the holder is created, not on every bind.
            reviewSlotView.init();
            childDummyView = itemView.findViewById(R.id.child_dummy_view);
        }
    }

    private static class ReviewHeaderHolder extends RecyclerView.ViewHolder {

        private final View blankView;
        private final ProductReviewItemView reviewItemView;

        ReviewHeaderHolder(View itemView) {
            super(itemView);
            reviewItemView = (ProductReviewItemView) itemView.findViewById(R.id.ddp_review_content_item);
            blankView = itemView.findViewById(R.id.blank_view);
        }
    }
}
