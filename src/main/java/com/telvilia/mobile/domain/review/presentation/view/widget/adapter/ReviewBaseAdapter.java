/*
 * Feeds a RecyclerView from one ordered ReviewListDataSet that mixes header wrappers, header
 * banners, ad templates, review items and common list entities. getItemViewType picks a view type
 * from each item's class. onCreateViewHolder builds holders through the review factory, or through
 * the common view-type store for ads, and onBindViewHolder pushes theme, activity type, listeners
 * and data into them. headerList sits beside dataSet: appendListItems adds to both, replaceItemAt
 * swaps an equal header, removeItemByKey drops a removed header and clearItems empties both. Every
 * mutator except prependItems notifies the RecyclerView itself.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject;
import com.telvilia.mobile.common.logger.internal.UnusedChecking;
import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore;
import com.telvilia.mobile.commonui.widget.commonlist.ObtainRecyclerViewListener;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.FallbackViewHolder;
import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity;
import com.telvilia.mobile.domain.review.common.model.ReviewActivityType;
import com.telvilia.mobile.domain.review.common.model.ReviewViewType;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVO;
import com.telvilia.mobile.domain.review.dto.ReviewHeaderBannerVO;
import com.telvilia.mobile.domain.review.dto.ReviewHeaderDataWrapper;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewListLogProvider;
import com.telvilia.mobile.domain.review.presentation.view.widget.listener.AdventurerClickListener;
import com.telvilia.mobile.domain.review.presentation.view.widget.listener.ReviewListListener;
import com.telvilia.mobile.domain.review.presentation.view.widget.model.ReviewListDataSet;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.AdventurerProductViewHolder;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.ReviewAlarmHistoryViewHolder;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.ReviewBannerViewHolder;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.ReviewListItemViewHolderFactory;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.ReviewViewHolder;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder.ReviewHeaderViewHandler;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder.ReviewHeaderViewHolder;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder.ReviewImageBannerViewHolder;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;
import com.telvilia.mobile.platform.rds.theme.Theme;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * getDataIndexByKey and getItemAt are the methods implemented for ReviewListLogProvider; the rest
 * comes from RecyclerView.Adapter.
 */
public class ReviewBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ReviewListLogProvider {
    /**
     * Receives the adapter position at click time and the item found there, which is null when
     * that position lies outside the data set.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, Object item);
    }

    /**
     * Read only by the default attachItemClick; subclasses that override it do not consult it.
     */
    protected OnItemClickListener onItemClickListener;
    /**
     * Pushed into header, banner and review holders on each bind, so a new theme shows on visible
     * rows only after they are bound again.
     */
    protected Theme theme;
    ReviewHeaderViewHolder.ReviewHeaderItemClickListener headerItemClickListener;
    ReviewListListener reviewListListener;
    /**
     * When set and returning a non-null view, that view is preferred over the attached
     * RecyclerView in obtainRecyclerView.
     */
    ObtainRecyclerViewListener obtainRecyclerViewListener;
    ReviewAlarmHistoryViewHolder.OnAlarmItemClickListener alarmItemClickListener;
    AdventurerProductViewHolder.ProductItemClickListener productItemClickListener;
    AdventurerClickListener adventurerClickListener;
    ReviewBannerViewHolder.ReviewBannerClickListener bannerClickListener;
    /**
     * Set on attach and cleared on detach; while null, binding skips the recycler-view listeners
     * and common list entities are not bound at all.
     */
    private RecyclerView recyclerView;
    /**
     * Single source for positions, item counts and view types.
     */
    final ReviewListDataSet dataSet = new ReviewListDataSet();
    /**
     * Header view controllers keyed by ReviewViewType; a later holder of the same type replaces
     * the earlier entry.
     */
    private final Map controllerMap = new LinkedHashMap<>();
    private final ReviewListItemViewHolderFactory viewHolderFactory;
    private final CommonViewTypeStore viewTypeStore;
    /**
     * Its size is the header count used by appendItems and insertAdEntity.
     */
    final List headerList = new ArrayList<>();
    /**
     * -1 means no ad position is recorded; set by insertAdEntity and reset by resetAdIndex.
     */
    private int adIndex = -1;
    private boolean adRenderable = false;
    /**
     * Passed to header and banner holders on bind and to the review factory on creation.
     */
    ReviewActivityType activityType = ReviewActivityType.DEFAULT;

    /**
     * A null collection leaves the list empty. Items go into dataSet only, so any headers passed
     * here are not counted by getHeaderCount.
     */
    public ReviewBaseAdapter(Collection items, ReviewListItemViewHolderFactory viewHolderFactory, CommonViewTypeStore viewTypeStore) {
        this.viewHolderFactory = viewHolderFactory;
        this.viewTypeStore = viewTypeStore;
        if (items != null) {
            dataSet.addAll(items);
        }
    }

    public void setBannerClickListener(ReviewBannerViewHolder.ReviewBannerClickListener bannerClickListener) {
        this.bannerClickListener = bannerClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setHeaderItemClickListener(ReviewHeaderViewHolder.ReviewHeaderItemClickListener headerItemClickListener) {
        this.headerItemClickListener = headerItemClickListener;
    }

    public void setReviewListListener(ReviewListListener reviewListListener) {
        this.reviewListListener = reviewListListener;
    }

    public void setTheme(Theme theme) {
        this.theme = theme;
    }

    /**
     * The position is read when the click happens, not at bind time, so it follows later inserts
     * and removals. If the holder is no longer bound, getAdapterPosition gives
     * RecyclerView.NO_POSITION (-1), and getItemAt returns null for it.
     */
    protected void attachItemClick(ReviewViewHolder reviewViewHolder) {
        if (reviewViewHolder == null || reviewViewHolder.itemView == null) {
            return;
        }
        ClickHookDispatcher.setOnClickListener(reviewViewHolder.itemView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    int dataSetPosition = reviewViewHolder.getAdapterPosition();
                    onItemClickListener.onItemClick(dataSetPosition, getItemAt(dataSetPosition));
                }
            }
        });
    }

    /**
     * Hook run before theme and data are set on each ReviewViewHolder; empty here, while
     * ReviewListAdapter sets the activity type in it.
     */
    protected void prepareViewHolder(ReviewViewHolder reviewViewHolder) {
    }

    /**
     * Overwrites whatever sits at adIndex with the new ad; skipped while no ad index is recorded.
     * Any exception from the replacement is reported to the error collector rather than thrown.
     */
    public void replaceAdEntity(DynamicTemplateEntity adEntity) {
        if (adEntity != null && getAdIndex() >= 0) {
            try {
                replaceItemAt(getAdIndex(), adEntity);
            } catch (Exception e) {
                ErrorCollectorFacadeObject.INSTANCE.startActionCrashlyticsCollect(e);
            }
        }
    }

    /**
     * Does nothing when key or item is null or when no item matches. An empty key yields
     * Integer.MIN_VALUE from getDataIndexByKey and is therefore ignored too.
     */
    public void replaceItemByKey(@NonNull String key, @Nullable Object newItem) {
        if (key == null || newItem == null) {
            return;
        }

        final int index = getDataIndexByKey(key);
        if (index >= 0) {
            replaceItemAt(index, newItem);
        }
    }

    /**
     * Keeps headerList in step: if the new item is a header wrapper equal (by equals) to a stored
     * header, that entry is replaced as well. Only this one row is redrawn.
     */
    private void replaceItemAt(int index, @NonNull Object newItem) {
        dataSet.set(index, newItem);
        if (newItem instanceof ReviewHeaderDataWrapper) {
            int headerIndex = headerList.indexOf(newItem);
            if (headerIndex >= 0) {
                headerList.set(headerIndex, (ReviewHeaderDataWrapper) newItem);
            }
        }

        notifyItemChanged(index);
    }

    /**
     * Override point for how a review holder receives its data and position.
     */
    protected void bindItem(ReviewViewHolder holder, Object data, int position) {
        holder.bindWithPosition(data, position);
    }

    /**
     * Places the ad at its rank, but never past the slot just before the last getHeaderCount
     * entries. For example, 10 items with 2 headers and rank 12 give adIndex min(8, 12) = 8. A
     * rank beyond the item count is also logged with the name of the host activity. A null entity
     * or a negative rank is ignored.
     */
    public void insertAdEntity(DynamicTemplateEntity adEntity) {
        if (adEntity == null || adEntity.getRank() < 0) {
            return;
        }
        if (dataSet.size() < adEntity.getRank()) {
            View rv = recyclerView;
            // The activity is found from the attached RecyclerView's context; while detached, the
            // name falls back to NullActivity.
            Activity activity = ActivityUtil.findActivity(rv != null ? rv.getContext() : null);
            String activityName = activity != null ? activity.getClass().getSimpleName() : "NullActivity";
            UnusedChecking.logKeyValue("MPA-6044", "activityName: " + activityName +
                    " itemCount: " + dataSet.size() + " IndexOfAdEntity: " + adEntity.getRank());
        }
        adIndex = Math.min(dataSet.size() - getHeaderCount(), adEntity.getRank());
        adRenderable = adEntity.isRenderAble();
        dataSet.add(adIndex, adEntity);
        // The whole list is refreshed because every row after adIndex shifts down by one.
        notifyDataSetChanged();
    }

    /**
     * With headers present, items go in before the last getHeaderCount entries, which is where
     * appendListItems puts headers. For example, 10 items with 2 headers insert at 8. Without
     * headers, items go at the end. Empty input is ignored.
     */
    public void appendItems(Collection items) {
        if (CollectionUtil.isEmpty(items)) {
            return;
        }
        int appendStartPosition = hasHeaders()
                ? dataSet.size() - getHeaderCount()
                : getItemCount();

        dataSet.addAll(appendStartPosition, items);

        notifyItemRangeInserted(appendStartPosition, items.size());
    }

    /**
     * Inserts after the leading run of header wrappers found by scanning dataSet, then refreshes
     * the whole list.
     */
    public void insertItemsAfterHeaders(@NonNull List items) {
        if (CollectionUtil.isNotEmpty(items)) {
            int insertionIndex = getFirstNonHeaderIndex();
            dataSet.addAll(insertionIndex, items);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends at the end of dataSet and records every appended item in headerList, whatever its
     * type. The items then count as headers for getHeaderCount, appendItems and insertAdEntity.
     */
    public void appendListItems(List items) {
        if (items == null || items.isEmpty()) {
            return;
        }

        int size = dataSet.size();
        dataSet.addAll(size, items);
        headerList.addAll(items);

        notifyItemRangeInserted(size, items.size());
    }

    /**
     * Adds to the front without notifying the RecyclerView, so the caller must refresh or use
     * prependItemsAndRefresh instead. headerList is left untouched.
     */
    public void prependItems(List items) {
        if (items != null) {
            dataSet.addAll(0, items);
        }
    }

    public void prependItemsAndRefresh(List items) {
        if (items != null) {
            dataSet.addAll(0, items);
            notifyDataSetChanged();
        }
    }

    /**
     * Forwards the selection to the controller registered for this view type in
     * onCreateViewHolder; nothing happens until a holder of that type has been created.
     */
    public void handleHeaderEvent(ReviewViewType viewType, ReviewHeaderViewHandler reviewHeaderViewHandler, Object selectedItem) {
        ReviewHeaderViewHolder.ReviewHeaderViewController controller = (ReviewHeaderViewHolder.ReviewHeaderViewController) controllerMap.get(viewType);
        if (controller != null) {
            controller.handle(selectedItem, reviewHeaderViewHandler);
        }
    }

    @Override
    public int getDataIndexByKey(final String id) {
        if (StringUtil.isEmpty(id)) {
            return Integer.MIN_VALUE;
        }
        return dataSet.getDataIndexByKey(id);
    }

    @Override
    public Object getItemAt(int position) {
        if (position >= 0 && position < dataSet.size()) {
            return dataSet.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object object = dataSet.get(position);
        if (object instanceof ReviewHeaderDataWrapper) {
            return ((ReviewHeaderDataWrapper) object).getViewType().getViewType();
        } else if (object instanceof DynamicTemplateEntity) {
            return ReviewViewType.ADVERTISEMENT.getViewType();
        } else if (object instanceof ReviewVO) {
            return ((ReviewVO) object).getReviewViewType().getViewType();
        }

        return ReviewViewType.CONTENT.getViewType();
    }

    public int getAdIndex() {
        return adIndex;
    }

    /**
     * Same bounds check and result as getItemAt.
     */
    public Object getItemOrNull(int position) {
        return (position >= 0 && position < dataSet.size())
                ? dataSet.get(position)
                : null;
    }

    /**
     * Returns null for an empty list, an empty key, or a key with no match.
     */
    public Object getItemByKey(String key) {
        if (CollectionUtil.isEmpty(dataSet)) {
            return null;
        }

        final int index = getDataIndexByKey(key);
        if (index >= 0) {
            return dataSet.get(index);
        }
        return null;
    }

    /**
     * True for the first row (prePosition -1) or when the item above has a different class. A
     * review right after a header wrapper gives true; two ReviewVO in a row give false. The result
     * feeds setEnabled during binding.
     */
    boolean isViewTypeChanged(int prePosition, int position) {
        return prePosition < 0 || dataSet.get(prePosition).getClass() != dataSet.get(position).getClass();
    }

    public int getHeaderCount() {
        return headerList.size();
    }

    /**
     * Length of the leading header run: [header, header, review] gives 2, a list of only headers
     * gives its size, and an empty list gives 0.
     */
    public int getFirstNonHeaderIndex() {
        for (int i = 0; i < dataSet.size(); i++) {
            if (!(dataSet.get(i) instanceof ReviewHeaderDataWrapper)) {
                return i;
            }
        }
        return dataSet.size();
    }

    /**
     * An empty or null id gives Integer.MIN_VALUE; otherwise the data set computes the rank.
     */
    public int getReviewRankByKey(final String reviewId) {
        if (StringUtil.isEmpty(reviewId)) {
            return Integer.MIN_VALUE;
        }
        return dataSet.getReviewRankByKey(reviewId);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ReviewHeaderViewHolder && dataSet.get(position) instanceof ReviewHeaderDataWrapper) {
            ReviewHeaderViewHolder reviewHeaderViewHolder = (ReviewHeaderViewHolder) holder;
            reviewHeaderViewHolder.setTheme(theme);
            if (recyclerView != null) {
                reviewHeaderViewHolder.setRecyclerViewListener(new ObtainRecyclerViewListener() {
                    @Override
                    public View obtainRecyclerView() {
                        return ReviewBaseAdapter.this.obtainRecyclerView();
                    }
                });
            }
            reviewHeaderViewHolder.setActivityType(activityType);
            reviewHeaderViewHolder.bindData(((ReviewHeaderDataWrapper) dataSet.get(position)).getData());
            reviewHeaderViewHolder.setItemClickListener(headerItemClickListener);
        } else if (holder instanceof ReviewImageBannerViewHolder && dataSet.get(position) instanceof ReviewHeaderBannerVO) {
            ReviewImageBannerViewHolder reviewHeaderBannerViewHolder = (ReviewImageBannerViewHolder) holder;
            reviewHeaderBannerViewHolder.setTheme(theme);
            if (recyclerView != null) {
                reviewHeaderBannerViewHolder.setRecyclerViewListener(new ObtainRecyclerViewListener() {
                    @Override
                    public View obtainRecyclerView() {
                        return ReviewBaseAdapter.this.obtainRecyclerView();
                    }
                });
            }
            reviewHeaderBannerViewHolder.setActivityType(activityType);
            reviewHeaderBannerViewHolder.bindData((ReviewHeaderBannerVO) dataSet.get(position));
            reviewHeaderBannerViewHolder.setItemClickListener(headerItemClickListener);
        } else if (holder instanceof ReviewViewHolder) {
            ReviewViewHolder reviewViewHolder = (ReviewViewHolder) holder;
            prepareViewHolder(reviewViewHolder);
            reviewViewHolder.setTheme(theme);
            if (recyclerView != null) {
                reviewViewHolder.setRecyclerViewListener(new ObtainRecyclerViewListener() {
                    @Override
                    public View obtainRecyclerView() {
                        return ReviewBaseAdapter.this.obtainRecyclerView();
                    }
                });
            }
            // position - 1 is -1 for the first row, which always counts as changed.
            reviewViewHolder.setEnabled(isViewTypeChanged(position - 1, position));
            bindItem(reviewViewHolder, dataSet.get(position), position);
            // Click wiring runs after binding, on every bind.
            attachItemClick(reviewViewHolder);
        } else if (holder instanceof CommonViewHolder) {
            // Common entities are bound only while attached, and any exception from binding is
            // reported rather than thrown.
            if (dataSet.get(position) instanceof CommonListEntity) {
                try {
                    CommonViewHolder commonViewHolder = (CommonViewHolder) holder;
                    CommonListEntity listEntity = (CommonListEntity) dataSet.get(position);
                    if (recyclerView != null) {
                        commonViewHolder.bindEntity(listEntity, new ObtainRecyclerViewListener() {
                            @Override
                            public View obtainRecyclerView() {
                                return ReviewBaseAdapter.this.obtainRecyclerView();
                            }
                        }, position);
                    }
                } catch (Exception e) {
                    ErrorCollectorFacadeObject.INSTANCE.startActionCrashlyticsCollect(e);
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (ReviewViewType.ADVERTISEMENT.sameAs(viewType)) {
            int dynamicViewTypeId = viewTypeStore.getViewTypeId(CommonViewType.DYNAMIC_TEMPLATE);
            CommonViewHolderFactory viewHolderFactory = viewTypeStore.getViewHolderFactoryById(dynamicViewTypeId);
            holder = viewHolderFactory != null
                    ? viewHolderFactory.createViewHolder(parent)
                    : FallbackViewHolder.create(parent.getContext());
        } else {
            holder = viewHolderFactory.getViewHolder(parent, viewType, activityType);
        }

        // Header holders with a controller are registered under their view type so
        // handleHeaderEvent can reach them; another holder of the same type overwrites the entry.
        if (holder instanceof ReviewHeaderViewHolder) {
            ReviewHeaderViewHolder reviewHeaderViewHolder = (ReviewHeaderViewHolder) holder;
            if (((ReviewHeaderViewHolder) holder).getViewController() != null) {
                controllerMap.put(ReviewViewType.getValueByViewType(viewType), reviewHeaderViewHolder.getViewController());
            }
        }

        // RecyclerView rejects a newly created holder whose itemView already has a parent, so such
        // a holder is swapped for a fallback one.
        if (holder.itemView.getParent() != null) {
            return FallbackViewHolder.create(parent.getContext());
        }
        return holder;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    /**
     * True once anything is recorded in headerList, which in this class only appendListItems adds
     * to.
     */
    public boolean hasHeaders() {
        return !headerList.isEmpty();
    }

    /**
     * True only when the list starts with at least one header wrapper: [header, review] gives 1,
     * while [review] or an empty list gives 0.
     */
    public boolean hasNonHeaderItems() {
        return getFirstNonHeaderIndex() > 0;
    }

    /**
     * Reflects the last ad passed to insertAdEntity; replaceAdEntity and resetAdIndex leave it
     * unchanged.
     */
    public boolean hasRenderableAd() {
        return adRenderable;
    }

    public boolean isListEmpty() {
        return dataSet.isEmpty();
    }

    /**
     * Prefers the external listener's view when it returns one; otherwise it returns the attached
     * RecyclerView, which is null while detached. The listener is asked twice when it answers.
     */
    private View obtainRecyclerView() {
        if (obtainRecyclerViewListener != null && obtainRecyclerViewListener.obtainRecyclerView() != null) {
            return obtainRecyclerViewListener.obtainRecyclerView();
        }
        return recyclerView;
    }

    /**
     * Clears headerList along with the data, while adIndex and adRenderable keep their values
     * until resetAdIndex or a new ad.
     */
    public void clearItems() {
        dataSet.clear();
        headerList.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the size after removal, or the unchanged size for an empty or unmatched key. For
     * example, 5 items with a match give 4; with no match they give 5.
     */
    public int removeItemByKey(String key) {
        int listSize = dataSet.size();
        if (StringUtil.isEmpty(key)) {
            return listSize;
        }

        final int index = getDataIndexByKey(key);
        if (index >= 0) {
            Object item = dataSet.remove(index);
            // A removed header wrapper is also dropped from headerList so that getHeaderCount
            // stays in step.
            if (item instanceof ReviewHeaderDataWrapper) {
                headerList.remove(item);
            }
            notifyItemRemoved(index);
            return dataSet.size();
        }
        return listSize;
    }

    public void resetAdIndex() {
        this.adIndex = -1;
    }

    public void setActivityType(ReviewActivityType type) {
        activityType = type;
    }

    public void setAdventurerClickListener(AdventurerClickListener adventurerClickListener) {
        this.adventurerClickListener = adventurerClickListener;
    }

    public void setProductItemClickListener(AdventurerProductViewHolder.ProductItemClickListener productItemClickListener) {
        this.productItemClickListener = productItemClickListener;
    }

    public void setAlarmItemClickListener(ReviewAlarmHistoryViewHolder.OnAlarmItemClickListener alarmItemClickListener) {
        this.alarmItemClickListener = alarmItemClickListener;
    }
}
