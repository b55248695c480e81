/*
 * Declares how recommendations are paged and merged into a list: set a page size, append items
 * into an adapter, reset, cancel, and attach a RecommendListener.
 */
package com.telvilia.mobile.domain.plp.common.recommendation;

import com.telvilia.mobile.common.domainmodel.product.CoupangBaseAdapter;
import com.telvilia.mobile.common.dto.CommonListEntity;

import java.util.List;

public interface RecommendHandler {
    void setPage(int pageSize);

    void appendItems(List<CommonListEntity> productBases, CoupangBaseAdapter adapter);

    void reset();

    void setListener(RecommendListener listener);

    void onCancel();
}
