/*
 * Contract for filling placeholder list entries from URLs looked up by key. It sets the retry
 * count and reports each entry's success or failure separately through Callback.
 */
package com.telvilia.mobile.common.domainmodel.product.interactor;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.DummyEntity;

import java.util.List;
import java.util.Map;

public interface LazyListLoadInteractor {
    void setRetryCount(int retryCount);
    void loadLazyItems(List<CommonListEntity> entities, Map<String, String> urlMap, Callback callback);

    interface Callback {
        void onLoadSucceeded(@NonNull DummyEntity entity);
        void onLoadFailed(@NonNull DummyEntity entity);
    }
}
