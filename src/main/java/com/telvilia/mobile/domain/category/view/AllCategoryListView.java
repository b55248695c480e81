/*
 * Operations the all-category screen's view exposes: title bar setup, a list of first-level tabs,
 * a list of second-level entities that can be redrawn, a progress indicator, a load-failure
 * message and closing the page.
 */
package com.telvilia.mobile.domain.category.view;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.category.CategoryTabVO;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;

public interface AllCategoryListView extends MvpView {

    void setTitleBar(boolean isPopUp);

    void showFirstCategories(List<CategoryTabVO> categories);

    void showSecondCategories(List<ListItemEntity> entities, boolean isPopUp);

    void refreshSecondCategories();

    void showProgressBar();

    void hideProgressBar();

    void showLoadFailMessage();

    void closePage();

}
