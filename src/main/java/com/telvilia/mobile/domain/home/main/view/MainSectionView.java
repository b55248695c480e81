/*
 * Declares what a home section screen must show: loading, retry, message, empty and content states
 * and a list of entities, and it re-declares setRefreshing from ViewPagerMvpView.
 */
package com.telvilia.mobile.domain.home.main.view;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.commonui.widget.viewpager.ViewPagerMvpView;
import com.telvilia.mobile.domain.home.main.view.common.SectionListEmptyView;

import java.util.List;

public interface MainSectionView extends ViewPagerMvpView {
    void showLoading();

    void hideLoading();

    void showRetry();

    void hideRetry();

    void showMessage(String message);

    void showEmptyMode(SectionListEmptyView.EmptyMode emptyType);

    void showEntities(List<CommonListEntity> commonListEntities);

    void showContentView();

    void hideContent();

    @Override
    void setRefreshing(boolean refreshing);
}
