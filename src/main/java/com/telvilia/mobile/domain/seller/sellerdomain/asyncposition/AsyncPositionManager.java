/*
 * Replaces async placeholder items in a list, one at a time and in order, with the deal items
 * fetched from each placeholder's URL key. start() cancels the interactor's pending request and
 * scans from index 0. Each successful response splices the new items into the placeholder's
 * position, notifies the view listener with the same mutated list, and resumes the scan just after
 * the inserted items. The cancelled flag is checked between steps; failures end the chain without
 * notice.
 */
package com.telvilia.mobile.domain.seller.sellerdomain.asyncposition;

import com.telvilia.mobile.common.dto.DummyEntity;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.JsonDealList;
import com.telvilia.mobile.domain.travel.common.module.NetworkModuleCallback;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ListUtil;

import java.util.List;

/**
 * AsyncPosition을 가진 API의 결과를 재귀적으로 치환해주는 객체
 */
public class AsyncPositionManager {
    private SimpleInteractor interactor;
    /**
     * Read before each request and in each response; start() resets it to false.
     */
    private volatile boolean cancelled;

    public AsyncPositionManager(SimpleInteractor interactor) {
        this.interactor = interactor;
    }

    public void start(List<ListItemEntity> items, ViewListener viewListener) {
        cancelled = false;
        // Drops any request still pending from an earlier run before scanning again.
        interactor.cancel();
        loadFrom(items, viewListener, 0);
    }

    private void loadFrom(List<ListItemEntity> items, ViewListener viewListener, int startIndex) {
        if (CollectionUtil.isEmpty(items) || cancelled) {
            return;
        }

        int size = items.size();
        // Stops at the first placeholder from startIndex, so only one request is outstanding; the
        // rest of the scan continues from its callback.
        for (int i = startIndex; i < size; i++) {
            ListItemEntity item = items.get(i);
            if (!AsyncPositionUtil.isAsyncPosition(item)) {
                continue;
            }

            DummyEntity dummyItem = (DummyEntity) item;
            String url = dummyItem.getAsyncUrlKey();
            requestAsyncItem(items, url, viewListener, i);
            break;
        }
    }

    private void requestAsyncItem(final List<ListItemEntity> items, String url, final ViewListener viewListener, final int index) {
        if (cancelled) {
            return;
        }

        interactor.requestDealList(url, new NetworkModuleCallback<JsonDealList>() {
            @Override
            public void onFailure() {
                //no op
            }

            @Override
            public void onSuccess(JsonDealList response) {
                if (cancelled) {
                    return;
                }
                if (response == null) {
                    onFailure();
                    return;
                }
                // Only rCode "RET0000" counts as success; a null response, any other code or null
                // rdata ends the chain with the list unchanged.
                if (!"RET0000".equals(response.getrCode())) {
                    onFailure();
                    return;
                }
                DealListVO dealListVO = (DealListVO) response.getRdata();
                if (dealListVO == null) {
                    onFailure();
                    return;
                }

                // The placeholder is replaced before the emptiness check, so a null or empty
                // entity list still removes it, then stops without calling the listener.
                int newStartIndex = replaceWithItems(items, index, dealListVO.getEntityList());

                if (CollectionUtil.isEmpty(dealListVO.getEntityList())) {
                    onFailure();
                    return;
                }

                if (viewListener != null) {
                    viewListener.onItemsLoaded(items);
                }
                // Resumes after the inserted items, so they are never rescanned.
                loadFrom(items, viewListener, newStartIndex);
            }
        });
    }

    private int replaceWithItems(List<ListItemEntity> items, int index, List<ListItemEntity> newItems) {
        // Example: items [A, P, B] with index 1 and newItems [X, Y] become [A, X, Y, B], and 3 is
        // returned, so the next scan starts at B.
        items.remove(index);

        //NPE 방지
        if (newItems == null) {
            newItems = ListUtil.newList();
        }

        items.addAll(index, newItems);
        return index + newItems.size();
    }

    public interface ViewListener {
        void onItemsLoaded(List<ListItemEntity> items);
    }
}
