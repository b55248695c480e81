/*
 * Loads the contents of placeholder entries in a list. loadLazyItems selects placeholders among
 * the first 20 entries whose URL key is in the given map and that still need data. It sends one
 * request per placeholder, and each response goes to that placeholder's own HttpCallback. The
 * callback copies the loaded entities into the placeholder and reports success or failure. The
 * retry count set on the instance applies to every request built afterwards.
 */
package com.telvilia.mobile.common.domainmodel.product.interactor;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.DummyEntity;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.JsonDealList;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.Network;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.callback.Interceptor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LazyProductListLoadInteractor implements LazyListLoadInteractor {
    /**
     * The value -1 means no retry count is passed to the builder.
     */
    private int retryCount = -1;
    private List<Interceptor> interceptors;

    /**
     * Returns null for an empty list or map, and otherwise a list that may be empty. Example: with
     * 30 entries where entries 5 and 25 are placeholders with mapped keys, only entry 5 is
     * returned, because index 25 lies beyond the first 20.
     */
    private List<DummyEntity> filterLoadable(List<CommonListEntity> entities, Map<String, String> urlMap) {
        if(CollectionUtil.isEmpty(entities) || CollectionUtil.isMapEmpty(urlMap)) {
            return null;
        }
        final List<DummyEntity> ret = new ArrayList<>();
        // Only the first 20 entries are considered
        for (int i = 0, size = Math.min(CollectionUtil.size(entities), 20); i < size; i++) {
            if (!(entities.get(i) instanceof DummyEntity)) {
                continue;
            }
            DummyEntity entity = (DummyEntity) entities.get(i);
            if (StringUtil.isNotEmpty(entity.getAsyncUrlKey()) && needsLoad(entity, urlMap)) {
                ret.add((DummyEntity) entities.get(i));
            }
        }
        return ret;
    }

    private boolean needsLoad(DummyEntity entity, Map<String, String> urlMap) {
        // A placeholder loads when its key is mapped and it has no data yet. A placeholder marked
        // always-update loads on every call.
        return urlMap.containsKey(entity.getAsyncUrlKey()) && (!entity.isDataReceived() || entity.isAlwaysUpdate());
    }

    @Override
    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    @Override
    public void loadLazyItems(List<CommonListEntity> entities, Map<String, String> urlMap, Callback callback) {
        List<DummyEntity> loadable = filterLoadable(entities, urlMap);
        if(CollectionUtil.isEmpty(loadable)) {
            return;
        }

        for (DummyEntity entity : loadable) {
            final String url = urlMap.get(entity.getAsyncUrlKey());
            final IRequest<JsonDealList> request = buildRequest(url, interceptors);
            // Each placeholder gets its own callback, so every response is written back to the
            // entry that requested it.
            request.enqueue(new HttpCallback(entity, callback));
        }
    }

    IRequest<JsonDealList> buildRequest (String url, List<Interceptor> interceptors) {
        final Network builder = Network.create(url, JsonDealList.class)
                .headers(NetworkUtil.getCommonHeaders())
                .interceptors(interceptors)
                .followRedirects(true);

        // Zero is passed through as an explicit retry count, while any negative value skips the
        // call.
        if(retryCount >= 0) {
            builder.retryCount(retryCount);
        }

        return builder.build();
    }

    /**
     * Static, so it holds only the placeholder and callback it was given, not the interactor.
     */
    static class HttpCallback extends HttpResponseCallback<JsonDealList> {
        private DummyEntity entity;
        private Callback callback;

        public HttpCallback(DummyEntity entity, Callback callback) {
            this.entity = entity;
            this.callback = callback;
        }

        @Override
        public void onResponse(final JsonDealList response) {
            if (response != null && response.getRdata() instanceof DealListVO) {
                DealListVO dealListVO = (DealListVO) response.getRdata();
                if (CollectionUtil.isNotEmpty(dealListVO.getEntityList())) {
                    // Always-update placeholders are not marked received here; needsLoad selects
                    // them again anyway.
                    if (!entity.isAlwaysUpdate() && !entity.isDataReceived()) {
                        entity.setDataReceived(true);
                    }

                    for (CommonListEntity commonListEntity : dealListVO.getEntityList()) {
                        // Loaded list items take over the placeholder's item event listener, so
                        // their events reach the same handler.
                        if (entity.getItemEventListener() != null && commonListEntity instanceof ListItemEntity) {
                            ((ListItemEntity) commonListEntity).setItemEventListener(entity.getItemEventListener());
                        }
                    }

                    entity.setEntityList(dealListVO.getEntityList());

                    if (callback != null) {
                        callback.onLoadSucceeded(entity);
                    }
                    // Sent after the success callback and uses the first loaded entity's logging
                    // data. The list is non-empty on this branch, so get(0) exists.
                    ComponentLogFacade.sendLog(((CommonListEntity) entity.getEntityList().get(0)).getLoggingVO());
                } else {
                    // An empty entity list is reported as a failure, the same as a missing or
                    // wrongly typed response.
                    if(callback != null) {
                        callback.onLoadFailed(entity);
                    }
                }
            } else {
                if(callback != null) {
                    callback.onLoadFailed(entity);
                }
            }
        }
    }
}
