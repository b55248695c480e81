/*
 * Coordinates loading and selecting category link groups between the interactor, the model and the
 * bar view. Binding a view starts the first load with the configured URL. A successful first load
 * stores the groups and passes them to the model's cache. A link tap either reuses a cached group
 * or loads the link's URI and puts the result into the selected group. release unbinds the view
 * and flushes impression logging.
 */
package com.telvilia.mobile.domain.category.widget.categoryNavigationBar;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import java.util.List;

public class CategoryNavigationBarPresenter extends MvpBasePresenterModel<CategoryNavigationBarInterface, CategoryNavigationModel>
        implements CategoryNavigationBarInteractor.Callback {
    private CategoryNavigationBarInteractorImpl interactor;
    private HorizontalLinkWidgetImpressionHandler impressionHandler;
    private String requestUrl;

    CategoryNavigationBarPresenter(CategoryNavigationBarInteractorImpl interactor,
                                   HorizontalLinkWidgetImpressionHandler impressionHandler) {
        this.interactor = interactor;
        this.impressionHandler = impressionHandler;
    }

    @Override
    public void bindView(CategoryNavigationBarInterface view) {
        super.bindView(view);

        updateView();
    }

    @Override
    protected CategoryNavigationModel createModel() {
        return new CategoryNavigationModel();
    }

    /**
     * For example, a link named "Fruit" at index 3 is looked up as "Fruit_3". A cache hit redraws
     * without any network call. A miss loads with needToGoFirstTab set to false, so onSuccess
     * replaces only the selected group, and no loading indicator is shown on this path.
     */
    public void selectLink(LinkVO link) {
        getModel().markSelectedLink(link);

        // Cached groups are keyed by link name and index
        List cachedList = getModel().getCachedGroups(String.format("%s_%s", link.getName(), link.getIndex()));

        if (CollectionUtil.isNotEmpty(cachedList)) {
            getModel().replaceSelectedGroupLinks(cachedList);

            getView().displayContent(getModel().getLinkGroups());
        } else {
            interactor.loadData(link.getRequestUri(), false, this);
        }
    }

    public void release() {
        // The view is unbound first. The close event is then logged from the model, pending logs
        // are sent, and recorded exposures are cleared.
        unbindView();

        impressionHandler.logAisleClose(getModel());
        impressionHandler.sendPendingLogs();
        impressionHandler.clearExposures();
    }

    public void logLinkClick(LoggingVO vo) {
        ComponentLogFacade.sendClickLogs(vo);
    }

    public void setFilters(String categoryName, String categoryId) {
        // Empty or missing category values fall back to fixed default strings before they reach
        // the model.
        String name = StringUtil.orDefault(categoryName, "sdp");
        String id = StringUtil.orDefault(categoryId, "ROCKET_FRESH");

        getModel().setCategoryName(name);
        getModel().setCategoryId(name);
        getModel().setTitle(id);
    }

    @Override
    public void onError(HttpNetworkError error) {
        // On failure the selected group's links are replaced with null and the list is redrawn
        // before the error message is shown.
        getView().showLoading(false);

        getModel().replaceSelectedGroupLinks(null);

        getView().displayContent(getModel().getLinkGroups());

        getView().showRequestError(error);
    }

    @Override
    public void onSuccess(DealListVO dealList, boolean needToGoFirstTab) {
        getView().showLoading(false);

        if (needToGoFirstTab) {
            getModel().setLinkGroups(dealList.getEntityList());
            getModel().cacheLandingEntityList(dealList.getEntityList());
        } else {
            getModel().replaceSelectedGroupLinks(dealList.getEntityList());
        }

        getView().displayContent(getModel().getLinkGroups());
        impressionHandler.collectExposedGroups(dealList.getEntityList());
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    /**
     * Does nothing until setRequestUrl has supplied a non-empty URL, so that call must come before
     * bindView.
     */
    protected void updateView() {
        if (StringUtil.isEmpty(requestUrl)) {
            return;
        }

        getView().showLoading(true);

        interactor.loadData(requestUrl, true, this);
    }
}
