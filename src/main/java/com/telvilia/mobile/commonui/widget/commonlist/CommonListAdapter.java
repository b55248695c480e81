/*
 * RecyclerView adapter that shows CommonListEntity items between optional header and footer rows
 * kept by AdapterAccessoryViewDelegate, so adapter position = header count + item index.
 * getItemViewType takes its id from the accessory delegate, then a local view type store, then the
 * dynamic factory manager, then the shared store. onCreateViewHolder resolves the id back to a
 * factory in the same order and falls back to a FallbackViewHolder. Mutators change items and send
 * notifications shifted by the header count; setItemList sends none. Bind and create times go to
 * an optional tracker.
 */
package com.telvilia.mobile.commonui.widget.commonlist;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.DynamicCommonListEntity;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.event.time.Chronometer;
import com.telvilia.mobile.common.logger.dto.manager.LoggingInfo;
import com.telvilia.mobile.common.logger.util.view.ViewableCallbackAdapter;
import com.telvilia.mobile.common.module.CommonFeatureFlag;
import com.telvilia.mobile.common.util.SystemClockProvider;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.logger.LoggingInfoFactory;
import com.telvilia.mobile.commonui.rds.renderengine.utils.DataBindTime;
import com.telvilia.mobile.commonui.rds.renderengine.utils.TimeBar;
import com.telvilia.mobile.commonui.rds.renderengine.utils.ViewCreateTime;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.FallbackViewHolder;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ListUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import javax.inject.Inject;

public class CommonListAdapter extends ViewableCallbackAdapter<CommonViewHolder> implements CoupangBaseAdapter {
    protected Chronometer chronometer;

    /**
     * Shared store, used when neither the local store nor the dynamic manager supplies a view
     * type.
     */
    private final CommonViewTypeStore viewTypeStore;

    private final AdapterAccessoryViewDelegate accessoryDelegate;
    /**
     * Per-adapter store, created on demand by ensureLocalViewTypeStore. It is checked before the
     * shared store, so a local factory takes precedence for the same type pair.
     */
    private CommonViewTypeStore localViewTypeStore;
    private final DynamicCommonVHFactoryManager dynamicFactoryManager;
    private final CrashlyticsWrapper crashlytics;

    private final List<OnSetItemListListener> itemListListeners = new ArrayList<>();

    ObtainRecyclerViewListener recyclerViewListener = null;

    private String sessionId;
    /**
     * Data items only, without headers or footers; index = adapter position - header count.
     * setItemList keeps the caller's list instance, while setAndNotify copies it.
     */
    private List<?> items = new ArrayList<>();

    private RecyclerView recyclerView;
    /**
     * -1 means unset; any other value is passed to bindEntity instead of the item's own index.
     */
    private int anchorPosition = -1;
    private CommonListEntity anchorEntity;
    private ViewHolderBuildingTimeTracker buildingTimeTracker;
    /**
     * Non-null only when view type usage logging was enabled at attach time.
     */
    private UsedCommonListViewTypeLogSender viewTypeLogSender;

    @Inject
    public CommonListAdapter(CommonViewTypeStore store,
                             DynamicCommonVHFactoryManager dynamicFactoryManager,
                             CrashlyticsWrapper crashlytics) {
        this.viewTypeStore = store;
        this.dynamicFactoryManager = dynamicFactoryManager;
        this.crashlytics = crashlytics;
        this.accessoryDelegate = new AdapterAccessoryViewDelegate();
    }

    public void addLocalViewHolderFactory(@NotNull CommonViewType type, @NotNull CommonViewHolderFactory f) {
        updateLocalViewHolderFactory(type, SubViewType.NONE, f, false);
    }

    public void setLocalViewHolderFactory(@NotNull CommonViewType type, @NotNull CommonViewHolderFactory f, boolean isTemporarilyUpdated) {
        updateLocalViewHolderFactory(type, SubViewType.NONE, f, isTemporarilyUpdated);
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Replaces every current footer with this one and refreshes the whole list.
     */
    public void setFooterViewFactory(CommonViewHolderFactory f) {
        accessoryDelegate.removeAllFooterFactories();

        addFooterViewFactory(f, true);
    }

    public void setHeaderViewFactory(CommonViewHolderFactory f) {
        accessoryDelegate.removeAllHeaderFactories();

        addHeaderViewFactory(f, true);
    }

    public void setLocalViewTypeStore(LocalViewTypeManager localViewTypeStore) {
        this.localViewTypeStore = localViewTypeStore;
    }

    public void setAnchorEntity(CommonListEntity anchorEntity) {
        this.anchorEntity = anchorEntity;
    }

    public void setAnchorPositionAndListener(int anchorPosition, ObtainRecyclerViewListener recyclerViewListener) {
        this.anchorPosition = anchorPosition;
        this.recyclerViewListener = recyclerViewListener;
    }

    public void setBuildingTimeTracker(@Nullable ViewHolderBuildingTimeTracker tracker) {
        this.buildingTimeTracker = tracker;
    }

    @Override
    public void addAndNotify(@NonNull CommonListEntity entity) {
        addAndNotify(Collections.singletonList(entity));
    }

    @Override
    public void addFooterViewFactory(CommonViewHolderFactory f, boolean notify) {
        accessoryDelegate.addFooterFactory(f);

        if (notify) {
            notifyDataChanged();
        }
    }

    @Override
    public void addHeaderViewFactory(CommonViewHolderFactory f, boolean notify) {
        accessoryDelegate.addHeaderFactory(f);

        if (notify) {
            notifyDataChanged();
        }
    }

    @Override
    public void addOnSetItemListListener(OnSetItemListListener listener) {
        itemListListeners.add(listener);
    }

    @Override
    public LoggingInfo createLoggingInfo(CommonViewHolder holder) {
        // Uses the holder's binding adapter position, which getEntity shifts by the header count,
        // so a header row gives a negative index.
        return LoggingInfoFactory.createLoggingInfo(getEntity(holder.getBindingAdapterPosition()), holder);
    }

    public int getFooterCount() {
        return accessoryDelegate.getFooterCount();
    }

    @Override
    public int getItemCount() {
        // Example: 2 headers, 10 items and 1 footer give 13.
        return items.size() + accessoryDelegate.getAccessoryCount();
    }

    @Override
    public List<?> getItemList() {
        return items;
    }

    @Override
    public int getItemViewType(int position) {
        int accessoryViewType = accessoryDelegate.getAccessoryViewType(position, items.size());
        if (accessoryViewType != -1) {
            return accessoryViewType;
        }
        // A null entity yields view type -1.
        CommonListEntity entity = getEntity(position);
        if (entity == null) {
            return -1;
        }

        CommonViewType commonViewType = entity.getCommonViewType();
        SubViewType subViewType = entity.getSubViewType();

        // The local store comes before the dynamic and shared stores for the same type pair.
        if (localViewTypeStore != null && localViewTypeStore.containsViewType(commonViewType, subViewType)) {
            return localViewTypeStore.getViewTypeId(commonViewType, subViewType);
        }

        // Only DynamicCommonListEntity items go through the dynamic manager; all others use the
        // shared store directly.
        if (dynamicFactoryManager == null || !(entity instanceof DynamicCommonListEntity)) {
            return viewTypeStore.getViewTypeId(commonViewType, subViewType);
        }

        // Registers the type under the entity's dynamic key and hands over the shared store's id
        // generator.
        Integer viewType =
                dynamicFactoryManager.registerViewType(
                        commonViewType, ((DynamicCommonListEntity) entity).getDynamicCommonListKey(), viewTypeStore.getIdGenerator());

        if (viewType != null) {
            return viewType;
        }

        // When the manager returns null, the shared id for the plain type is used.
        return viewTypeStore.getViewTypeId(commonViewType, subViewType);
    }

    public int getHeaderCount() {
        return accessoryDelegate.getHeaderCount();
    }

    public CommonListEntity getEntity(int position) {
        // Example: with 2 headers, position 2 maps to items[0], and positions 0 and 1 give a
        // negative index, passed with null as the default to ListUtil.getOrDefault.
        int index = position - getHeaderCount();
        return (CommonListEntity) ListUtil.getOrDefault(items, index, null);
    }

    protected View getAttachedRecyclerView() {
        if(recyclerViewListener != null && recyclerViewListener.obtainRecyclerView() != null) {
            return recyclerViewListener.obtainRecyclerView();
        }

        return recyclerView;
    }

    public boolean containsFooterViewFactory(CommonViewHolderFactory f) {
        return accessoryDelegate.containsFooterFactory(f);
    }

    public boolean containsHeaderViewFactory(CommonViewHolderFactory f) {
        return accessoryDelegate.containsHeaderFactory(f);
    }

    public boolean isAccessoryPosition(int position) {
        // Any id other than -1 from the delegate means a header or footer row.
        return accessoryDelegate.getAccessoryViewType(position, items.size()) != -1;
    }

    protected void notifyRangeChanged(int startPosition, int itemCount, Object payload) {
        notifyItemRangeChanged(startPosition, itemCount, payload);
    }

    /**
     * 전체 아이템 범위에 깜박임 방지 payload로 변경을 알린다.
     */
    @Override
    public void notifyOnly() {
        // The full item count is passed here, and the clamping in notifyOnly(int, int, Object)
        // trims it. Example: 2 headers and 13 rows in total give start 2, and since 2 + 13 > 13
        // the count becomes 11.
        notifyOnly(0, getItemCount(), "no-blinking");
    }

    @Override
    public void notifyReset() {
        notifyDataChanged();
    }

    protected void notifyRangeInserted(int startPosition, int itemCount) {
        notifyItemRangeInserted(startPosition, itemCount);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        this.recyclerView = recyclerView;

        // The flag is read on every attach, and each attach replaces the sender.
        if (CommonFeatureFlag.isSendUsedViewTypeLoggingEnabled()) {
            viewTypeLogSender = new UsedCommonListViewTypeLogSender(recyclerView.getContext());
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // Drops the reference so the adapter keeps no detached view.
        this.recyclerView = null;
        super.onDetachedFromRecyclerView(recyclerView);
    }

    public void notifyEntityChanged(CommonListEntity entity) {
        // indexOf gives -1 for an unknown entity, and notifyItemChangedAt then does nothing.
        notifyItemChangedAt(items.indexOf(entity));
    }

    protected void notifyRangeRemoved(int startPosition, int itemCount) {
        notifyItemRangeRemoved(startPosition, itemCount);
    }

    @Override
    public void removeAllFooterViewFactory() {
        // Unlike removeFooterViewFactory, this sends no notification, so the caller must refresh.
        accessoryDelegate.removeAllFooterFactories();
    }

    @Override
    public void removeAndNotify(int index, int size) {
        if (index < 0) {
            return;
        }

        int notifySizeCount = 0;
        // Every removal happens at the same index because later items shift down. Example: with 5
        // items, index 3 and size 4, two items are removed and 2 removals are notified at 3 +
        // header count.
        for (int idx = 0; idx < size; idx++) {
            if (index >= items.size()) {
                break;
            }

            notifySizeCount++;
            items.remove(index);
        }

        // Nothing is notified when the index was already past the end.
        if (notifySizeCount > 0) {
            notifyRangeRemoved(index + getHeaderCount(), notifySizeCount);
        }
    }

    @Override
    public void removeFooterViewFactory(CommonViewHolderFactory f, boolean notify) {
        accessoryDelegate.removeFooterFactory(f);

        if (notify) {
            notifyDataChanged();
        }
    }

    @Override
    public void removeHeaderViewFactory(CommonViewHolderFactory f, boolean notify) {
        accessoryDelegate.removeHeaderFactory(f);

        if (notify) {
            notifyDataChanged();
        }
    }

    protected void notifyDataChanged() {
        notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setAndNotify(@NonNull List<?> items) {
        // Copies the input, so later changes to the caller's list do not reach the adapter.
        this.items = new ArrayList<>();
        ((List<Object>) this.items).addAll(items);
        // Listeners see the new list before the full-refresh notification.
        for (OnSetItemListListener listener : itemListListeners) {
            listener.onSetItemList(this.items);
        }
        notifyReset();
    }

    public void setChronometer(Chronometer chronometer) {
        this.chronometer = chronometer;
    }

    @Override
    public void setItemList(@NonNull List<?> itemList) {
        // Stores the caller's list itself and sends no RecyclerView notification, so callers must
        // notify separately.
        this.items = itemList;
        for (OnSetItemListListener listener : itemListListeners) {
            listener.onSetItemList(this.items);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, int position) {
        // The clock is read only when a tracker is set; otherwise the start time is 0.
        long bindingStartTime = buildingTimeTracker != null ? SystemClockProvider.INSTANCE.now() : 0;

        // Header and footer rows stop here once their time is recorded.
        if (accessoryDelegate.bindAccessoryView(holder, position, items.size())) {
            recordBindingTime(holder, bindingStartTime);
            return;
        }

        int entityPosition = position - getHeaderCount();
        // bindPayload receives the whole items list and the item index, not the adapter position.
        holder.bindPayload(items, entityPosition, sessionId, anchorEntity);

        // Exceptions from entity binding are logged through the Crashlytics wrapper instead of
        // crashing, and the bind time is still recorded afterwards.
        try {
            CommonListEntity item = getEntity(position);
            holder.setChronometer(chronometer);

            // header view가 존재한다면 이를 반영해서 bind 시켜야 하는데,
            // getEntity 메서드에서 header view 반영이 되었으므로 여기서는
            // 원래의 position을 넘겨서는 안된다. 이를 보정한 위치값을 사용한다.
            holder.bindEntity(
                    item,
                    this::getAttachedRecyclerView,
                    anchorPosition != -1 ? anchorPosition : entityPosition);
        } catch (Exception e) {
            crashlytics.logException(e);
        }
        recordBindingTime(holder, bindingStartTime);
    }

    public void addLocalSubViewHolderFactory(@NotNull CommonViewType type, @NotNull SubViewType subType, @NotNull CommonViewHolderFactory f) {
        updateLocalViewHolderFactory(type, subType, f, false);
    }

    public void updateLocalViewHolderFactory(@NotNull CommonViewType type, @NotNull SubViewType subType, @NotNull CommonViewHolderFactory f, boolean isTemporarilyUpdated) {
        // Creates the store if it is missing, so the null check below passes.
        ensureLocalViewTypeStore();

        if (localViewTypeStore != null) {
            // A temporary update removes any existing factory for this pair before the new one is
            // added.
            if (isTemporarilyUpdated) {
                localViewTypeStore.removeLocalViewHolderFactory(type, subType);
            }

            localViewTypeStore.addLocalViewHolderFactory(type, subType, f);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void addAndNotify(@NonNull List<?> items) {
        addAndNotify(items, -1);
    }

    @Override
    public void notifyOnly(CommonListEntity entity) {
        // This is an item index, not an adapter position; notifyOnly below adds the header offset
        // and sends a null payload. Unknown entities are ignored.
        int index = items.indexOf(entity);
        if (index >= 0) {
            notifyOnly(index, 1, null);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void addAndNotify(@NonNull List<?> items, int index) {
        // A negative or out-of-range index appends. Example: with 4 items, index 7 inserts at 4,
        // and index 4 also appends.
        int actualIndex = index >= 0 && index <= this.items.size() ? index : this.items.size();
        ((List<CommonListEntity>) this.items).addAll(actualIndex, (List<CommonListEntity>) items);
        // Notifies one insertion for each element of the argument list, starting after the
        // headers.
        notifyRangeInserted(actualIndex + getHeaderCount(), items.size());
    }

    @Override
    public void notifyOnly(int startRangeIncluding, int numberOfItemsIncluding, Object payload) {
        // startRangeIncluding is an item index, shifted here to an adapter position.
        int startPosition = startRangeIncluding + getHeaderCount();
        // Clamps against getItemCount, which includes footers. Example: 2 headers, 10 items and 1
        // footer make 13 rows; start 8 with count 5 gives position 10, and since 15 > 13 the count
        // becomes 3.
        int itemCount = (startPosition + numberOfItemsIncluding) > getItemCount()
                ? getItemCount() - startPosition
                : numberOfItemsIncluding;

        notifyRangeChanged(startPosition, itemCount, payload);
    }

    @Override
    public void setItemList(
            @NonNull List<?> items,
            CommonListEntity anchorEntity,
            int anchorPosition,
            ObtainRecyclerViewListener recyclerViewListener) {
        setAnchorPositionAndListener(anchorPosition, recyclerViewListener);
        setAnchorEntity(anchorEntity);
        setItemList(items);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void removeAndNotify(@NonNull CommonListEntity entity) {
        removeAndNotify(Collections.singletonList(entity));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void removeAndNotify(@NonNull List<?> targetItemList) {
        int count = 0;
        // The count and the lowest index are taken before removal, while the indices still match
        // the old list.
        int minIndex = Integer.MAX_VALUE;
        for (Object targetItem : targetItemList) {
            int index = items.indexOf(targetItem);
            if (index == -1) {
                continue;
            }

            count++;
            minIndex = Math.min(minIndex, index);
        }

        // removeAll drops every equal element, duplicates included. A single match allows a
        // precise removal notice at its adapter position; several, possibly scattered, force a
        // full refresh.
        if (count > 0) {
            ((List<CommonListEntity>) items).removeAll((List<CommonListEntity>) targetItemList);
            int adjustedIndex = minIndex + getHeaderCount();
            if (count == 1) {
                notifyRangeRemoved(adjustedIndex, 1);
            } else {
                notifyReset();
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setAndNotify(
            @NonNull List<?> items,
            CommonListEntity anchorEntity,
            int anchorPosition,
            ObtainRecyclerViewListener recyclerViewListener) {
        setAnchorPositionAndListener(anchorPosition, recyclerViewListener);
        setAnchorEntity(anchorEntity);
        setAndNotify(items);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void updateItemList(@NonNull List<?> items) {
        // The diff is computed while this.items still holds the old entries, so it must run before
        // the clear below.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new CommonListEntityDiffCallback(accessoryDelegate, this.items, items));
        // Clears and refills in place, so the same list instance stays in use.
        this.items.clear();
        for (Object item : items) {
            CommonListEntity entity = (CommonListEntity) item;
            // Each incoming entity's dirty flag is reset as it is stored.
            entity.setDirtyFlag(false);

            ((List<CommonListEntity>) this.items).add(entity);
        }

        for (OnSetItemListListener listener : itemListListeners) {
            // Listeners receive the argument list, not this.items.
            listener.onSetItemList(items);
        }
        // Sends fine-grained insert, remove, move and change notifications instead of a full
        // refresh.
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull CommonViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        // A holder is subscribed to the chronometer only while its view is attached to the window.
        holder.subscribeChronometer();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull CommonViewHolder holder) {
        super.onViewDetachedFromWindow(holder);

        holder.unsubscribeChronometer();
    }

    @Override
    public void onViewRecycled(@NonNull CommonViewHolder holder) {
        super.onViewRecycled(holder);

        holder.recycle();
    }

    private CommonViewHolder createViewHolderForType(ViewGroup parent, int viewType) {
        // Resolution follows the same order as getItemViewType: accessory, then local, then
        // dynamic, then shared.
        CommonViewHolder holder = accessoryDelegate.createAccessoryViewHolder(parent, viewType);
        if (holder != null) {
            return holder;
        }

        if (localViewTypeStore != null && localViewTypeStore.containsViewTypeId(viewType)) {
            CommonViewHolderFactory factory = localViewTypeStore.getViewHolderFactoryById(viewType);

            if (factory != null) {
                return factory.createViewHolder(parent);
            }
        }

        if (dynamicFactoryManager != null && dynamicFactoryManager.isRegisteredId(viewType)) {
            CommonViewHolderFactory factory = dynamicFactoryManager.getFactoryForId(viewType);

            if (factory != null) {
                return factory.createViewHolder(parent);
            }
        }

        CommonViewHolderFactory factory = viewTypeStore.getViewHolderFactoryById(viewType);
        if (factory != null) {
            return factory.createViewHolder(parent);
        }

        // Ids that no store recognises get a FallbackViewHolder instead of failing.
        return FallbackViewHolder.create(parent.getContext());
    }

    private void ensureLocalViewTypeStore() {
        // 2번 이상 등록을 시도했을 경우, 첫번째 등록한 것이 사라지지 않도록 하기 위해 Store 생성에 한해 null 체크
        if (localViewTypeStore == null) {
            localViewTypeStore = new CommonViewTypeManager(2);
        }
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        long creatingStartTime = buildingTimeTracker != null ? SystemClockProvider.INSTANCE.now() : 0;

        // Usage is recorded by CommonViewType name, taken from the shared store or else from the
        // dynamic manager's type pair; NONE is never recorded.
        if (viewTypeLogSender != null) {
            CommonViewType commonViewType = viewTypeStore.getCommonViewTypeByViewTypeId(viewType);
            if (commonViewType != CommonViewType.NONE) {
                viewTypeLogSender.recordUsage(commonViewType.name());
            } else if (dynamicFactoryManager != null) {
                Pair<CommonViewType, String> pair = dynamicFactoryManager.getPairForId(viewType);
                if (pair != null && pair.getFirst() != CommonViewType.NONE) {
                    viewTypeLogSender.recordUsage(pair.getFirst().name());
                }
            }
        }

        CommonViewHolder holder = createViewHolderForType(parent, viewType);
        // The measured creation time covers logging, lookup and holder construction.
        if (buildingTimeTracker != null) {
            TimeBar createTime = new ViewCreateTime();
            createTime.setRange(
                    creatingStartTime,
                    SystemClockProvider.INSTANCE.now()
            );

            buildingTimeTracker.onCreateViewHolderFinished(holder.itemView, createTime);
        }
        return holder;
    }

    private void notifyItemChangedAt(int index) {
        // Skips -1 and stale indices; adding the header offset turns the item index into an
        // adapter position.
        if (CollectionUtil.hasIndex(items, index)) {
            notifyItemChanged(index + getHeaderCount());
        }
    }

    /**
     * Does nothing when no tracker is set.
     */
    private void recordBindingTime(@NonNull CommonViewHolder holder, long bindingStartTime) {
        if (buildingTimeTracker != null) {
            TimeBar bindTime = new DataBindTime();
            bindTime.setRange(
                    bindingStartTime,
                    SystemClockProvider.INSTANCE.now()
            );

            buildingTimeTracker.onBindViewHolderFinished(holder.itemView, bindTime);
        }
    }
}
