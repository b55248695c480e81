/*
 * Presenter for the theme category menu. loadCategories asks the interactor for data and turns on
 * the view's loading state, and the interactor answers through this class's callback methods. On
 * success, only the children of the first returned category are appended to the model list and
 * shown. A click is logged by category id before the view opens that category's product list.
 */
package com.telvilia.mobile.domain.category.presenter;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.domain.category.common.fragment.mvp.CategoryMenuView;
import com.telvilia.mobile.domain.category.logger.ThemeCategoryLogger;
import com.telvilia.mobile.domain.category.model.interactor.CategoryThemeMenuInteractor;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class ThemeCategoryMenuPresenter extends MvpBasePresenterModel<CategoryMenuView, List<CategoryVO>>
        implements CategoryThemeMenuInteractor.ThemeCategoryCallback {
    private CategoryThemeMenuInteractor interactor;
    private ThemeCategoryLogger logger;

    public ThemeCategoryMenuPresenter(@NonNull CategoryThemeMenuInteractor interactor, @NonNull ThemeCategoryLogger logger) {
        this.interactor = interactor;
        this.logger = logger;
    }

    @Override
    protected List<CategoryVO> createEmptyModel() {
        return new ArrayList<>();
    }

    public void loadCategories() {
        interactor.loadThemeMenu(this);
        getView().setLoading(true);
    }

    public void onCategoryClicked(CategoryVO categoryVO) {
        // A null category is ignored before anything is logged or opened.
        if (categoryVO == null) return;

        logger.logCategoryClick(categoryVO.getId());
        openCategory(categoryVO);
    }

    private void openCategory(CategoryVO rootCategory) {
        getView().showProductList(rootCategory);
    }

    @Override
    public void onCategoriesLoaded(List<CategoryVO> categories) {
        // Example: a response holding one root with three children shows those three. An empty
        // list, or a first root without children, leaves both the model and the view untouched.
        if (CollectionUtil.isNotEmpty(categories) && CollectionUtil.isNotEmpty(categories.get(0).getChildren())) {
            List<CategoryVO> categoryList = categories.get(0).getChildren();
            // addAll appends, so a second successful load keeps the entries from the earlier one
            // in the model.
            getModel().addAll(categoryList);
            getView().showCategories(getModel());
        }
    }

    @Override
    public void onError(String rCode, String rMessage) {
        getView().setLoading(false);
    }

    public void logMenuView() {
        logger.logMenuView();
    }
}
