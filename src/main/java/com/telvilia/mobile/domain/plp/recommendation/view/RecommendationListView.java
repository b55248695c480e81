/*
 * Callbacks the recommendation list presenter uses to drive its screen. They cover list content or
 * an empty state, the tab strip and feed filter bar above it, the title, and whether the header
 * follows scrolling and the footer shows.
 */
package com.telvilia.mobile.domain.plp.recommendation.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.LabelDataVO;
import com.telvilia.mobile.commonui.widget.list.ListEmptyView;
import com.telvilia.mobile.domain.plp.recommendation.model.RecomExposeFilterEntity;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;

public interface RecommendationListView extends MvpView {
    void showTabs(@Nullable LabelDataVO data);

    void showItems(List<CommonListEntity> combinedList);

    /**
     * The object is bound as custom empty content only when it is an EmptyDisplayVO and the status
     * is NO_DATA_CUSTOM; otherwise it may be null.
     */
    void showEmpty(ListEmptyView.LoadStatus noData, @Nullable Object object);

    void refreshHeader();

    /**
     * Refreshes the list after a change to the rows or the reserved header height.
     */
    void notifyDataChanged();

    void setTitle(String filterTitle);

    void setHeaderScrollEnabled(boolean enabled);

    void setFooterVisible(boolean visible);

    void showFeedFilter(@NonNull RecomExposeFilterEntity filter);
}
