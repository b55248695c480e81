/*
 * Backs a RecyclerView with one mixed list held in a ReviewListDataSet, where header wrappers sit
 * at the front and review items follow. Mutators such as appendItems, insertItemsAfterHeaders,
 * replaceItemByKey and removeItemByKey change the data set and then fire the matching RecyclerView
 * notification. getItemViewType maps each item to a ReviewViewType value, onCreateViewHolder asks
 * the factory for a holder and records header controllers by type, and onBindViewHolder gives the
 * holder its sender, activity type and listeners before binding. Subclasses change the per-row
 * behaviour through the prepareViewHolder, bindItem and attachItemClickListener hooks.
 */
package com.telvilia.mobile.domain.review.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.domain.review.ReviewListDataSet;
import com.telvilia.mobile.domain.review.ReviewListListener;
import com.telvilia.mobile.domain.review.common.model.ReviewActivityType;
import com.telvilia.mobile.domain.review.common.model.ReviewViewType;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewHeaderDataWrapper;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewListLogProvider;
import com.telvilia.mobile.domain.review.widget.viewholder.AdventurerProductViewHolder;
import com.telvilia.mobile.domain.review.widget.viewholder.ReviewAlarmHistoryViewHolder;
import com.telvilia.mobile.domain.review.widget.viewholder.ReviewBannerViewHolder;
import com.telvilia.mobile.domain.review.widget.viewholder.ReviewListItemViewHolderFactory;
import com.telvilia.mobile.domain.review.widget.viewholder.ReviewViewHolder;
import com.telvilia.mobile.domain.review.widget.viewholder.headerViewHolder.ReviewHeaderViewHandler;
import com.telvilia.mobile.domain.review.widget.viewholder.headerViewHolder.ReviewHeaderViewHolder;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReviewBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ReviewListLogProvider {
    /**
     * Header controllers keyed by view type, filled as header holders are created; a later holder
     * of the same type replaces the earlier entry. updateHeader reads from here, so it does
     * nothing for a type whose holder has not been created yet.
     */
    private final Map<ReviewViewType, ReviewHeaderViewHolder.ReviewHeaderViewController> headerControllers = new LinkedHashMap();
    /**
     * Holds every adapter position; headers must stay at its front because getHeaderCount stops
     * counting at the first item that is not a header wrapper.
     */
    final ReviewListDataSet dataSet;
    /**
     * Passed to the factory when holders are created and to header holders at bind; every
     * constructor starts it at DEFAULT.
     */
    ReviewActivityType activityType;
    protected OnItemClickListener itemClickListener;
    AdventurerProductViewHolder.ProductItemClickListener productItemClickListener;
    ReviewBannerViewHolder.ReviewBannerClickListener bannerClickListener;
    ReviewAlarmHistoryViewHolder.OnAlarmItemClickListener alarmItemClickListener;
    ReviewHeaderViewHolder.ReviewHeaderItemClickListener headerItemClickListener;
    @Nullable
    ReviewHeaderViewHolder.ReviewHeaderViewLogListener headerViewLogListener;
    ReviewListListener reviewListListener;
    private final ReviewListItemViewHolderFactory viewHolderFactory;
    @Nullable
    private ViewEventSender eventSender;

    /**
     * Receives the adapter position read at click time and the item there, which is null when that
     * position is out of range.
     */
    public interface OnItemClickListener {
        void onItemClick(int i, Object obj);
    }

    /**
     * A null items collection leaves the data set empty; the event sender is handed to each holder
     * at bind time.
     */
    public ReviewBaseAdapter(@Nullable Collection<?> items, @NonNull ReviewListItemViewHolderFactory viewHolderFactory, @Nullable ViewEventSender eventSender) {
        this.dataSet = new ReviewListDataSet();
        this.activityType = ReviewActivityType.DEFAULT;
        this.viewHolderFactory = viewHolderFactory;
        if (items != null) {
            this.dataSet.addAll(items);
        }
        this.eventSender = eventSender;
    }

    /**
     * Leaves eventSender null, so holders bound by this adapter get a null sender.
     */
    public ReviewBaseAdapter(@NonNull ReviewListItemViewHolderFactory viewHolderFactory) {
        this.dataSet = new ReviewListDataSet();
        this.activityType = ReviewActivityType.DEFAULT;
        this.viewHolderFactory = viewHolderFactory;
    }

    public ReviewBaseAdapter(Collection<?> items, @NonNull ReviewListItemViewHolderFactory viewHolderFactory) {
        this.dataSet = new ReviewListDataSet();
        this.activityType = ReviewActivityType.DEFAULT;
        this.viewHolderFactory = viewHolderFactory;
        this.dataSet.addAll(items);
    }

    /**
     * Replaces in place and refreshes only that row; position must be a valid index.
     */
    private void replaceItem(int position, Object item) {
        this.dataSet.set(position, item);
        notifyItemChanged(position);
    }

    public void appendItems(Collection<?> items) {
        if (!CollectionUtil.isEmpty(items)) {
            // Taken before addAll so the inserted range starts at the old end; with 10 items and 3
            // added this gives notifyItemRangeInserted(10, 3).
            int position = getItemCount();
            this.dataSet.addAll(items);
            notifyItemRangeInserted(position, items.size());
        }
    }

    public void insertItemsAfterHeaders(List<?> items) {
        if (CollectionUtil.isNotEmpty(items)) {
            // New items go right after the last leading header, so with 2 headers they start at
            // index 2; the whole list is refreshed because every later position shifts.
            int startPos = getHeaderCount();
            this.dataSet.addAll(startPos, (List) items);
            notifyDataSetChanged();
        }
    }

    public void prependHeaders(List<ReviewHeaderDataWrapper> headers) {
        if (headers != null) {
            // Inserts at index 0, ahead of any headers already present, which keeps all headers at
            // the front; a null list is ignored.
            this.dataSet.addAll(0, headers);
            notifyDataSetChanged();
        }
    }

    /**
     * Forwards the data and handler to the controller recorded for that header type, and does
     * nothing when no such holder has been created.
     */
    public void updateHeader(ReviewViewType headerType, ReviewHeaderViewHandler handler, Object data) {
        ReviewHeaderViewHolder.ReviewHeaderViewController controller = this.headerControllers.get(headerType);
        if (controller != null) {
            controller.handle(data, handler);
        }
    }

    /**
     * Any position outside 0 to size minus 1 returns null instead of throwing.
     */
    public Object getItem(int position) {
        if (position < 0 || position >= this.dataSet.size()) {
            return null;
        }
        return this.dataSet.get(position);
    }

    /**
     * Returns null when the data set is empty or findPosition gives a negative index, which
     * includes an empty key since that yields Integer.MIN_VALUE.
     */
    public Object findItemByKey(String key) {
        if (CollectionUtil.isEmpty((Collection) this.dataSet)) {
            return null;
        }
        int position = findPosition(key);
        if (0 <= position) {
            return this.dataSet.get(position);
        }
        return null;
    }

    // True when the item at curPos starts a new run of items of a different class.
    boolean hasTypeChanged(int prevPos, int curPos) {
        // A negative prevPos means curPos is the first row, which always starts a run; rows of
        // classes A, A, B give true, false, true.
        if (prevPos < 0 || this.dataSet.get(prevPos).getClass() != this.dataSet.get(curPos).getClass()) {
            return true;
        }
        return false;
    }

    // Headers are kept at the front of the data set.
    public int getHeaderCount() {
        // Counts only the leading run of header wrappers, so a header placed after a review item
        // is not counted; an all-header list returns its size and an empty one returns 0.
        for (int i = 0; i < this.dataSet.size(); i++) {
            if (!(this.dataSet.get(i) instanceof ReviewHeaderDataWrapper)) {
                return i;
            }
        }
        return this.dataSet.size();
    }

    /**
     * Uses the data set's reviewIndexOfKey lookup, unlike findPosition which uses indexOfKey; an
     * empty key gives Integer.MIN_VALUE.
     */
    public int lookupPosition(String key) {
        if (StringUtil.isEmpty(key)) {
            return Integer.MIN_VALUE;
        }
        return this.dataSet.reviewIndexOfKey(key);
    }

    /**
     * True only when the first item is a header wrapper.
     */
    public boolean hasHeaders() {
        return getHeaderCount() > 0;
    }

    public boolean hasNoItems() {
        return this.dataSet.isEmpty();
    }

    public void clearItems() {
        this.dataSet.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the size after the call, so an empty or unmatched key returns the size unchanged and
     * only a real removal lowers it by one.
     */
    public int removeItemByKey(String key) {
        int itemCount = this.dataSet.size();
        if (StringUtil.isEmpty(key)) {
            return itemCount;
        }
        int position = findPosition(key);
        if (0 > position) {
            return itemCount;
        }
        this.dataSet.remove(position);
        notifyItemRemoved(position);
        return this.dataSet.size();
    }

    public void setActivityType(ReviewActivityType activityType) {
        this.activityType = activityType;
    }

    public void setProductItemClickListener(AdventurerProductViewHolder.ProductItemClickListener productItemClickListener) {
        this.productItemClickListener = productItemClickListener;
    }

    public void setAlarmItemClickListener(ReviewAlarmHistoryViewHolder.OnAlarmItemClickListener alarmItemClickListener) {
        this.alarmItemClickListener = alarmItemClickListener;
    }

    public void setBannerClickListener(ReviewBannerViewHolder.ReviewBannerClickListener bannerClickListener) {
        this.bannerClickListener = bannerClickListener;
    }

    // Adds the headers at the front without notifying the adapter.
    public void prependHeadersWithoutNotify(List<ReviewHeaderDataWrapper> items) {
        // Positions shift but RecyclerView is not told, so the caller must notify the adapter
        // itself before the next layout.
        if (items != null) {
            this.dataSet.addAll(0, items);
        }
    }

    public void setItemClickListener(OnItemClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

    public void setHeaderItemClickListener(ReviewHeaderViewHolder.ReviewHeaderItemClickListener clickListener) {
        this.headerItemClickListener = clickListener;
    }

    public void setHeaderViewLogListener(@Nullable ReviewHeaderViewHolder.ReviewHeaderViewLogListener headerViewLogListener) {
        this.headerViewLogListener = headerViewLogListener;
    }

    /**
     * Empty hook run before binding each non-header holder, letting subclasses set per-holder
     * state.
     */
    protected void prepareViewHolder(ReviewViewHolder holder) {
    }

    /**
     * Whole-row click wiring: the position is read when the click happens, not at bind, so it
     * stays right after inserts or removals; a holder no longer in the adapter reports -1 and the
     * item passed is null.
     */
    protected void attachItemClickListener(final ReviewViewHolder holder) {
        if (holder != null && holder.itemView != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ReviewBaseAdapter.this.itemClickListener != null) {
                        int position = holder.getAdapterPosition();
                        ReviewBaseAdapter.this.itemClickListener.onItemClick(position, ReviewBaseAdapter.this.getItemAt(position));
                    }
                }
            });
        }
    }

    /**
     * A null key or item does nothing, and an unmatched key is ignored.
     */
    public void replaceItemByKey(String key, Object item) {
        if (key != null && item != null) {
            int position = findPosition(key);
            if (0 <= position) {
                replaceItem(position, item);
            }
        }
    }

    public void setReviewListListener(ReviewListListener listener) {
        this.reviewListListener = listener;
    }

    /**
     * Hook for subclasses to change how an item reaches its holder.
     */
    protected void bindItem(ReviewViewHolder holder, Object item, int position) {
        holder.bind(item, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A header holder is bound only when the item at this position really is a header wrapper,
        // and it receives the wrapper's inner data rather than the wrapper.
        if ((holder instanceof ReviewHeaderViewHolder) && (this.dataSet.get(position) instanceof ReviewHeaderDataWrapper)) {
            ReviewHeaderViewHolder headerViewHolder = (ReviewHeaderViewHolder) holder;
            headerViewHolder.setEventSender(this.eventSender);
            headerViewHolder.setActivityType(this.activityType);
            headerViewHolder.bindData(((ReviewHeaderDataWrapper) this.dataSet.get(position)).getData());
            headerViewHolder.setClickListener(this.headerItemClickListener);
            headerViewHolder.setLogListener(this.headerViewLogListener);
        } else if (holder instanceof ReviewViewHolder) {
            ReviewViewHolder reviewViewHolder = (ReviewViewHolder) holder;
            // The hook runs first so any state it sets on the holder is in place before bindItem.
            prepareViewHolder(reviewViewHolder);
            reviewViewHolder.setEventSender(this.eventSender);
            // Selected marks a row whose item class differs from the row above, and always the
            // first row.
            reviewViewHolder.setSelected(hasTypeChanged(position - 1, position));
            bindItem(reviewViewHolder, this.dataSet.get(position), position);
            // Click wiring is redone on every bind, replacing whatever listener a recycled holder
            // carried.
            attachItemClickListener(reviewViewHolder);
        }
    }

    @Override
    public int getItemCount() {
        return this.dataSet.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Header wrappers carry their own view type, ReviewVO items supply theirs, and any other
        // item is shown as CONTENT.
        Object item = this.dataSet.get(position);
        if (item instanceof ReviewHeaderDataWrapper) {
            return ((ReviewHeaderDataWrapper) item).getViewType().getValue();
        }
        return ((item instanceof ReviewVO) ? ((ReviewVO) item).getReviewViewType() : ReviewViewType.CONTENT).getValue();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // These nine header and filter types are built through createViewHolderWithFlag with the
        // flag true; every other type goes through createViewHolder.
        if (ReviewViewType.REVIEW_SUMMARY.matches(viewType) || ReviewViewType.REVIEW_PRODUCT_HEADER.matches(viewType) || ReviewViewType.REVIEW_SELLER_HEADER.matches(viewType) || ReviewViewType.REVIEW_HEADER_IMAGE.matches(viewType) || ReviewViewType.REVIEW_LIST_FILTER.matches(viewType) || ReviewViewType.REVIEW_SORT_FILTER.matches(viewType) || ReviewViewType.REVIEW_PRODUCT_FILTER.matches(viewType) || ReviewViewType.REVIEW_SELLER_FILTER.matches(viewType) || ReviewViewType.REVIEW_ATTRIBUTE_FILTER.matches(viewType)) {
            viewHolder = this.viewHolderFactory.createViewHolderWithFlag(parent, viewType, this.activityType, true);
        } else {
            viewHolder = this.viewHolderFactory.createViewHolder(parent, viewType, this.activityType);
        }
        // Records the controller of each created header holder so updateHeader can reach it;
        // holders without a controller are not recorded.
        if ((viewHolder instanceof ReviewHeaderViewHolder) && ((ReviewHeaderViewHolder) viewHolder).getController() != null) {
            this.headerControllers.put(ReviewViewType.fromValue(viewType), ((ReviewHeaderViewHolder) viewHolder).getController());
        }
        return viewHolder;
    }

    /**
     * Same bounds check as getItem; the row click listener reads its item through here.
     */
    @Override
    public Object getItemAt(int position) {
        if (position < 0 || position >= this.dataSet.size()) {
            return null;
        }
        return this.dataSet.get(position);
    }

    /**
     * An empty key gives Integer.MIN_VALUE so callers' 0 <= position checks fail; otherwise the
     * data set's indexOfKey decides.
     */
    @Override
    public int findPosition(String key) {
        if (StringUtil.isEmpty(key)) {
            return Integer.MIN_VALUE;
        }
        return this.dataSet.indexOfKey(key);
    }
}
