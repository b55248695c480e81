/*
 * Contract through which a presenter drives a product list screen. It covers replacing, removing
 * and refreshing items, item selection, column count, loading, empty and progress states, and
 * scrolling. It also sets header text such as title, subtitle, count, notice, message and
 * timestamp, shows filter data, and closes the screen. It extends MvpView so that it can be
 * attached to a presenter.
 */
package com.telvilia.mobile.domain.cart.view;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.commonui.widget.list.ListEmptyView;
import com.telvilia.mobile.domain.fbi.common.model.FbiFilterDataEntity;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;

public interface CartFbiView extends MvpView {

    void clearList();

    void showEmptyView();

    void showItemList(List<ListItemEntity> listItems);

    void showTitle(String title);

    void notifyDataChanged();

    void setItemSelected(boolean selected, ProductVitaminEntity entity);

    void refreshList();

    void removeItemAt(int position);

    /**
     * This sets how many columns the item list lays out per row.
     */
    void setColumnCount(int spanCount);

    void showLoadStatus(ListEmptyView.LoadStatus loadStatus);

    void scrollToPosition(int position);

    void hideProgress();

    void finishView();

    void showFilterData(FbiFilterDataEntity filterDataEntity);

    void showCount(int count);

    void showLoading();

    void showMessage(String result, String msgColor);

    void showSubtitle(String subTitle);

    void showTimestamp(long timestamp);

    void showNotice(String fbiMessageVO);

    void showRatio(float scale);
}
