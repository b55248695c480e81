/*
 * Calls the recommendation presenter makes on its screen: refresh the layout and title, show items
 * and change notices, report load status to the empty view, and show the floating filter bar.
 */
package com.telvilia.mobile.domain.recommendation.view;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.commonui.widget.list.ListEmptyView;
import com.telvilia.mobile.domain.recommendation.model.RecomExposeFilterEntity;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;

public interface RecommendationListView extends MvpView {

    void refreshLayout();

    void setTitle(String title);

    void showItems(List<ListItemEntity> items);

    void notifyItemsChanged();

    void showLoadStatus(final ListEmptyView.LoadStatus loadStatus);

    void showFilter(final RecomExposeFilterEntity filterEntity);

}
