/*
 * Contract for loading recommendation widget items from a URL, delivered as a CommonListEntity
 * list, with cancellation.
 */
package com.telvilia.mobile.common.domainmodel.product.interactor;

import com.telvilia.mobile.common.dto.CommonListEntity;

import java.util.List;

public interface RecommendWidgetInteractor {
    void cancel();

    void loadData(String url, Callback callback);

    public interface Callback {
        void onWidgetDataLoaded(List<CommonListEntity> entityList);
    }
}
