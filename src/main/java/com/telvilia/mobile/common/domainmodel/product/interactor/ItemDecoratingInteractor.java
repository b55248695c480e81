/*
 * Contract for decorating list entities in place, here by assigning ranks.
 */
package com.telvilia.mobile.common.domainmodel.product.interactor;

import com.telvilia.mobile.common.dto.CommonListEntity;

import java.util.List;

public interface ItemDecoratingInteractor {
    void assignRanks(List<CommonListEntity> entities);
}
