/*
 * Presenter that keeps the loaded categories as its model list and drives the menu view. It asks
 * the interactor to load and switches the view's loading state as progress is reported. On success
 * it appends the categories to the model and shows the whole list. Clicks and selections are
 * logged, then routed to a web landing, a scheme landing or a product list by the category's
 * landing type.
 */
package com.telvilia.mobile.domain.category.common.fragment.mvp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.category.LandingVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.domain.category.common.module.CategoryLogger;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;

import java.util.ArrayList;
import java.util.List;

public class CategoryMenuPresenter extends MvpBasePresenterModel<CategoryMenuView, List<CategoryVO>> implements CategoryMenuInteractor.CategoryCallback {
    private CategoryMenuInteractor interactor;
    private CategoryLogger logger;

    public CategoryMenuPresenter(@NonNull CategoryMenuInteractor interactor, @NonNull CategoryLogger logger) {
        this.interactor = interactor;
        this.logger = logger;
        // Page 0 is set at construction, so requests from this interactor carry a page instead of
        // leaving it unset.
        interactor.setPage(0);
    }

    private void showWebLanding(CategoryVO categoryVO) {
        getView().showWebLanding(categoryVO);
    }

    private void showProductList(CategoryVO menuItem) {
        getView().showProductList(menuItem);
    }

    private void showSchemeLanding(@NonNull final CategoryVO categoryVO) {
        getView().showSchemeLanding(categoryVO);
    }

    /**
     * True only when the header, its PLP logo and that logo's logging object are all present,
     * which guards the chained getters callers use afterwards.
     */
    private boolean hasHeaderLogging(@NonNull final CategoryVO categoryVO) {
        return categoryVO.getHeader() != null
            && categoryVO.getHeader().getPlpHeaderLogo() != null
            && categoryVO.getHeader().getPlpHeaderLogo().getLogging() != null;
    }

    private void logLogging(@Nullable final LoggingVO logging) {
        logger.logLogging(logging);
    }

    @Override
    public void onCategoriesLoaded(List<CategoryVO> categories) {
        // Appends rather than replaces: nothing in this class clears the list, so a second
        // successful load adds its categories after the first ones.
        getModel().addAll(categories);
        getView().showCategories(getModel());
    }

    @Override
    protected List<CategoryVO> createModel() {
        return new ArrayList<>();
    }

    public void showTitle(CategoryVO categoryVO) {
        getView().setTitle(categoryVO.getName());
        logger.logTitleShown();
    }

    @Override
    public void onLoadStarted() {
        getView().setLoading(true);
    }

    @Override
    public void onLoadFinished() {
        getView().setLoading(false);
    }

    @Override
    public void onError(String errorCode, String errorMessage) {
        // The error code and message are ignored; the only effect is ending the loading state.
        onLoadFinished();
    }

    public void loadCategories() {
        interactor.loadCategories(this);
    }

    public void logSelection(String categoryId) {
        logger.logSelection(categoryId);
    }

    public void logHeaderLogging(@Nullable CategoryVO categoryVO) {
        if (categoryVO != null && hasHeaderLogging(categoryVO)) {
            // The same logging object is sent as a header click and then as an impression; a null
            // category or missing logging sends nothing.
            logger.logHeaderClick(categoryVO.getHeader().getPlpHeaderLogo().getLogging());
            logger.logHeaderImpression(categoryVO.getHeader().getPlpHeaderLogo().getLogging());
        }
    }

    public void onCategoryClick(CategoryVO categoryVO) {
        if (categoryVO == null) {
            return;
        }

        logger.logCategoryId(categoryVO.getId());

        final LandingVO landing = categoryVO.getLanding();

        // A null landing, or any type other than WEB or SCHEME, falls through to the product list;
        // for example, type "SCHEME" opens the scheme landing and a null type opens the product
        // list.
        if (landing != null && "WEB".equals(categoryVO.getLanding().getType())) {
            showWebLanding(categoryVO);
        } else if (landing != null && "SCHEME".equals(categoryVO.getLanding().getType())) {
            showSchemeLanding(categoryVO);
        } else {
            showProductList(categoryVO);
        }
    }

    /**
     * Unlike onCategoryClick, this needs a non-null category, logs its header logging first and
     * logs the id only when it is not null; the routing is the same.
     */
    public void onCategorySelected(@NonNull final CategoryVO categoryVO) {
        if (hasHeaderLogging(categoryVO)) {
            logLogging(categoryVO.getHeader().getPlpHeaderLogo().getLogging());
        }
        if (categoryVO.getId() != null) {
            logger.logCategoryId(categoryVO.getId());
        }
        final LandingVO landing = categoryVO.getLanding();
        if (landing != null && "WEB".equals(categoryVO.getLanding().getType())) {
            showWebLanding(categoryVO);
        } else if (landing != null && "SCHEME".equals(categoryVO.getLanding().getType())) {
            showSchemeLanding(categoryVO);
        } else {
            showProductList(categoryVO);
        }
    }

    public void logScreenView() {
        logger.logScreen();
    }
}
