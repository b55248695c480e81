/*
 * Contract for horizontal list impressions: set up loggable data from list items and send the
 * impression.
 */
package com.telvilia.mobile.domain.brandshop.model.interactor;

import com.telvilia.mobile.common.dto.CommonListEntity;

import java.util.List;

public interface IBrandShopListHorizontalImpressionLogInteractor {

    void initializeListHorizontalLoggableData(final List<CommonListEntity> items);

    void sendListHorizontalImpression();
}
