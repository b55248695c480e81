/*
 * Callbacks a list presenter uses to drive its screen: push item updates, show empty, error and
 * loading states, report model load status, and read the current category.
 */
package com.telvilia.mobile.domain.travel.legacy.plp;

import com.telvilia.mobile.common.dto.category.CategoryVO;

import java.util.List;

public interface PresenterCallback {

    void updateItems(int from, boolean isDiffer, List<String> paths);

    void showEmpty();

    void showErrorCode(int errorCode);

    void updateModelStatus(TravelMvpConstants.ModelLoadStatus modelLoadStatus);

    void hideLoading();

    void showLoading();

    CategoryVO getCategory();
}
