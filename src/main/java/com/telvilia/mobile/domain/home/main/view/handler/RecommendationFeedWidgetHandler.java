/*
 * Inserts remotely loaded recommendation feed entries into a shared home list, right after a
 * feed-position marker link. startFeedLoad keeps the caller's list and adapter, finds the marker
 * and asks the interactor to load from the marker's request URL. When a result arrives, onSuccess
 * calls updateFeedItems. It removes the entries inserted last time, filters the new response into
 * pendingItems, passes carousel contents to the listener, inserts the kept entries and refreshes
 * the adapter. collectItems uses the same filter on entries that are already in the list, so the
 * next load removes them too. Callers are expected to set the listener first and then start the
 * load with the list the adapter displays.
 */
package com.telvilia.mobile.domain.home.main.view.handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.domainmodel.product.CoupangBaseAdapter;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.product.ReviewableProductEntity;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.LinkEntity;
import com.telvilia.mobile.commonui.widget.list.HorizontalItemType;
import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity;
import com.telvilia.mobile.domain.home.main.model.interactor.LoadFeedProductInteractor;
import com.telvilia.mobile.domain.home.main.model.interactor.LoadFeedProductInteractorImpl;
import com.telvilia.mobile.domain.plp.common.recommendation.RecommendListener;
import com.telvilia.mobile.domain.plp.common.recommendation.dto.RecommendationFeedItemEntity;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class RecommendationFeedWidgetHandler implements LoadFeedProductInteractor.Callback{

    /**
     * Does the network work. This object is the interactor's callback through onSuccess and
     * onFailure.
     */
    @NonNull
    private LoadFeedProductInteractor interactor;
    /**
     * The list the adapter shows. startFeedLoad replaces it with the caller's list itself, so
     * insertions and removals here change what the adapter displays.
     */
    @NonNull
    private List<CommonListEntity> items = new ArrayList<>();
    @Nullable
    private RecommendListener listener;
    @Nullable
    private CoupangBaseAdapter adapter;
    /**
     * Entries this handler put into items, or collected through collectItems, which the next
     * update removes. It stays null until the first update or collect.
     */
    @Nullable
    private List<CommonListEntity> pendingItems;

    public RecommendationFeedWidgetHandler() {
        interactor = new LoadFeedProductInteractorImpl();
    }

    /**
     * If no marker is found, this becomes indexOf(null), which gives -1 for a list without null
     * entries, so the insertion below is skipped.
     */
    private int indexOfFeedPosition(List<CommonListEntity> entities) {
        return entities.indexOf(findFeedPositionEntity(entities));
    }

    // Only the first 20 entries are searched for the feed position marker.
    @Nullable
    private LinkEntity findFeedPositionEntity(List<CommonListEntity> entities) {
        for (int i = 0, limit = Math.min(CollectionUtil.size(entities), 20); i < limit; i++) {
            CommonListEntity entity = entities.get(i);
            if (entity instanceof LinkEntity && entity.getCommonViewType() == CommonViewType.FEED_POSITION) {
                return (LinkEntity) entity;
            }
        }

        return null;
    }

    /**
     * Replaces the previously inserted feed entries with the filtered content of a new response.
     * It refreshes the adapter only when something was removed or inserted.
     */
    private void updateFeedItems(@Nullable List<CommonListEntity> list) {
        // Removing the previous entries first lets repeated loads replace the feed rather than
        // stack duplicates after the marker.
        boolean clear = removePendingItems();
        pendingItems = new ArrayList<>();

        if (listener != null) {
            listener.onLoadFailed();
            listener.onLoadCompleted();
        }

        // Only product groups with a non-empty inner list, recommendation items, dynamic
        // templates, L or M banner carousels and reviewable products are kept. Every other entry
        // type is dropped.
        if (CollectionUtil.isNotEmpty(list)) {
            for (CommonListEntity entity : list) {
                if (entity instanceof MixedProductGroupEntity) {
                    List<CommonListEntity> innerItems = ((MixedProductGroupEntity) entity).getEntityList();
                    if (CollectionUtil.isNotEmpty(innerItems)) {
                        pendingItems.add(entity);
                        dispatchLoadedItems(innerItems);
                    }
                } else if (entity instanceof RecommendationFeedItemEntity) {
                    pendingItems.add(entity);
                } else if (entity instanceof DynamicTemplateEntity) {
                    pendingItems.add(entity);
                    dispatchLoadedItems(((DynamicTemplateEntity) entity).getEntityList());
                } else if(entity.getCommonViewType() == CommonViewType.L_BANNER_CAROUSEL ||
                        entity.getCommonViewType() == CommonViewType.M_BANNER_CAROUSEL) {
                    pendingItems.add(entity);
                    // A banner carousel is handed to the listener as a one-element list, while
                    // groups and templates hand over their inner lists.
                    List<CommonListEntity> singleItem = new ArrayList<>();
                    singleItem.add(entity);
                    dispatchLoadedItems(singleItem);
                } else if(entity instanceof ReviewableProductEntity) {
                    pendingItems.add(entity);
                }
            }
        }

        // An empty result still needs a refresh when old entries were just removed, so the removed
        // rows disappear from the screen.
        if (CollectionUtil.isEmpty(pendingItems)) {
            if (clear && adapter != null) {
                if(listener != null) {
                    listener.onLoadStarted();
                }
                adapter.notifyDataSetChanged();
            }
        } else {
            int idx = indexOfFeedPosition(items);
            // Entries go directly after the marker. For example, with the marker at index 3 and
            // two kept entries, they land at indexes 4 and 5.
            if (idx > 0) {
                items.addAll(idx + 1, pendingItems);
                clear = true;
            }

            // onLoadStarted is called before notifyDataSetChanged, so the listener is told before
            // the adapter redraws.
            if (clear && adapter != null) {
                if(listener != null) {
                    listener.onLoadStarted();
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Empty lists are not forwarded, so the listener only receives non-empty content.
     */
    private void dispatchLoadedItems(List<CommonListEntity> entityList) {
        if(listener != null && !entityList.isEmpty()) {
            listener.onRecommendationsLoaded(entityList);
        }
    }

    private boolean removePendingItems() {
        boolean removed = false;
        if (CollectionUtil.isNotEmpty(items) && CollectionUtil.isNotEmpty(pendingItems)) {
            for (CommonListEntity entity : pendingItems) {
                removed = items.remove(entity);
            }
        }
        return removed;
    }

    /**
     * A response that is not a DealListVO is handled like an empty one: earlier feed entries are
     * still removed. The listener then gets the list's new size, or 0 when it is empty.
     */
    @Override
    public void onSuccess(Object o) {
        if (o instanceof DealListVO) {
            updateFeedItems(((DealListVO) o).getEntityList());
        } else {
            updateFeedItems(null);
        }
        if (listener != null) {
            listener.onPositionChanged(CollectionUtil.isNotEmpty(items) ? items.size() : 0);
        }
    }

    /**
     * On failure, only the interactor's state is reset. The list and pendingItems stay as they
     * are.
     */
    @Override
    public void onFailure() {
        resetLoading();
    }

    /**
     * Marks entries that are already part of the list as feed entries, so the next updateFeedItems
     * removes them. Nothing is inserted, nothing is passed to the listener, and the adapter is not
     * notified. New entries are added to any existing pending ones.
     */
    public void collectItems(@Nullable List<CommonListEntity> listEntities) {
        if (CollectionUtil.isEmpty(listEntities)) {
            return;
        }

        if (pendingItems == null) {
            pendingItems = new ArrayList<>();
        }

        for (CommonListEntity entity : listEntities) {
            if (entity instanceof MixedProductGroupEntity) {
                MixedProductGroupEntity mixedProductGroupEntity = (MixedProductGroupEntity) entity;
                List<CommonListEntity> innerItems = mixedProductGroupEntity.getEntityList();
                // Unlike updateFeedItems, a product group counts only when its data type is one of
                // these seven carousel or unit types and its inner list is non-empty.
                if ((HorizontalItemType.DataType.FEED_CAROUSEL.toString().equals(mixedProductGroupEntity.getDataType()) && CollectionUtil.isNotEmpty(innerItems))
                        || (HorizontalItemType.DataType.FEED_TIMER_CAROUSEL.toString().equals(mixedProductGroupEntity.getDataType()) && CollectionUtil.isNotEmpty(innerItems))
                        || (HorizontalItemType.DataType.PROMOTION_CAROUSEL.toString().equals(mixedProductGroupEntity.getDataType()) && CollectionUtil.isNotEmpty(innerItems))
                        || (HorizontalItemType.DataType.FEED_CAROUSEL_3A_ROW.toString().equals(mixedProductGroupEntity.getDataType()) && CollectionUtil.isNotEmpty(innerItems))
                        || (HorizontalItemType.DataType.EATS_STORES_CAROUSEL.toString().equals(mixedProductGroupEntity.getDataType()) && CollectionUtil.isNotEmpty(innerItems))
                        || (HorizontalItemType.DataType.FEED_CAROUSEL_GRID.toString().equals(mixedProductGroupEntity.getDataType()) && CollectionUtil.isNotEmpty(innerItems))
                        || (HorizontalItemType.DataType.RDS_PRODUCT_UNIT_VERTICAL_MEDIUM.toString().equals(mixedProductGroupEntity.getDataType()) && CollectionUtil.isNotEmpty(innerItems))) {
                    pendingItems.add(entity);
                }
            } else if (entity instanceof RecommendationFeedItemEntity) {
                pendingItems.add(entity);
            } else if (entity instanceof DynamicTemplateEntity) {
                pendingItems.add(entity);
            } else if(entity.getCommonViewType() == CommonViewType.L_BANNER_CAROUSEL ||
                    entity.getCommonViewType() == CommonViewType.M_BANNER_CAROUSEL) {
                pendingItems.add(entity);
            } else if(entity instanceof ReviewableProductEntity) {
                pendingItems.add(entity);
            }
        }
    }

    public void cancelLoading() {
        interactor.cancel();
    }

    public void resetLoading() {
        interactor.reset();
    }

    public void setListener(@Nullable RecommendListener listener) {
        this.listener = listener;
    }

    /**
     * Only sets the page index on the interactor. It does not start a request.
     */
    public void loadPage(int targetPage) {
        interactor.setPageIndex(targetPage);
    }

    /**
     * Starts one feed request for the marker found in items.
     */
    public void startFeedLoad(@NonNull List<CommonListEntity> items, @Nullable CoupangBaseAdapter adapter) {
        // A call made while a request is running is ignored, and the earlier list and adapter are
        // kept.
        if (interactor.isRunning()) return;

        resetLoading();
        // The list and adapter are stored before the request starts, so the callback works with
        // this list.
        this.items = items;
        this.adapter = adapter;

        // Without a marker in the first 20 entries, no request is made.
        LinkEntity link = findFeedPositionEntity(items);
        if (link != null) {
            interactor.loadFeed(link.getRequestUrl(), this);
        }
    }

}
