/*
 * Drives the all-category screen. It loads the first-depth tabs when the view is attached, loads
 * the second-depth list for the selected tab, opens a category's product list and sends analytics.
 * It ties together the view, a model holding tabs, log keys and the loading flag, and two
 * interactors. Network results come back through the inner FirstCategoryCallback and
 * SecondCategoryCallback classes, which toggle the progress bar and push data to the view. View
 * time for close and click events is measured from construction.
 */
package com.telvilia.mobile.domain.category.presenter;

import android.content.Context;

import com.telvilia.mobile.common.domainmodel.category.CategoryPool;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.category.AllCategoryListVO;
import com.telvilia.mobile.common.dto.category.CategoryTabEntityVO;
import com.telvilia.mobile.common.dto.category.CategoryTabVO;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.category.JsonAllCategoryResponse;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.widget.PlpType;
import com.telvilia.mobile.domain.category.model.AllCategoryListModel;
import com.telvilia.mobile.domain.category.model.interactor.AllCategoryListInteractor;
import com.telvilia.mobile.domain.category.model.interactor.AllCategoryListLogInteractor;
import com.telvilia.mobile.domain.category.view.AllCategoryListView;
import com.telvilia.mobile.domain.plp.common.deeplink.CategoryProductListRemoteIntentBuilder;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

public class AllCategoryListPresenter extends MvpBasePresenterModel<AllCategoryListView, AllCategoryListModel>
        implements BaseTitleBar.CloseCallback {

    private AllCategoryListLogInteractor logInteractor;
    private AllCategoryListInteractor interactor;
    private String firstDepthUrl;
    private String logPage;
    private final boolean popUp;
    /**
     * Set once in the constructor. Close and click logs report whole seconds elapsed since then.
     */
    private final long startTimeMillis;

    /**
     * Binding is routed through attachView, which calls the base bindView and then starts loading.
     * Calling super.bindView directly would skip the title bar, the page-view log and the first
     * load.
     */
    @Override
    public void bindView(AllCategoryListView view) {
        attachView(view);
    }

    @Override
    protected AllCategoryListModel createModel() {
        return newModel();
    }

    public AllCategoryListPresenter(String logPage, String firstDepthUrl, boolean popUp,
                                    AllCategoryListLogInteractor logInteractor,
                                    AllCategoryListInteractor interactor) {
        this.startTimeMillis = System.currentTimeMillis();
        this.logInteractor = logInteractor;
        this.interactor = interactor;
        this.firstDepthUrl = firstDepthUrl;
        this.logPage = logPage;
        this.popUp = popUp;
    }

    protected AllCategoryListModel newModel() {
        return new AllCategoryListModel();
    }

    public void attachView(AllCategoryListView view) {
        super.bindView(view);
        view().setTitleBar(popUp);
        logInteractor.logPageView();

        // With a null or empty URL nothing loads and the progress bar is never shown.
        if (StringUtil.isNotEmpty(firstDepthUrl)) {
            view().showProgressBar();

            // The log page is set before the request, so log keys added later use this page until
            // a tab selection replaces it.
            model().setLogPage(logPage);
            interactor.loadFirstDepth(firstDepthUrl, new FirstCategoryCallback());
        }
    }

    public void onTabSelected(int position, CategoryTabVO selectedItem) {
        // A pending second-depth request is cancelled first so its result cannot arrive after the
        // new tab's list has been requested.
        interactor.cancelSecondDepthRequest();
        model().setLogPage(selectedItem.getCategoryId());
        // Only the first tab found selected is cleared, because the loop stops there.
        for (CategoryTabVO vo : model().getCategoryTabs()) {
            if (vo.isSelected()) {
                // 선택 상태를 unselect 로 변경
                styleTab(vo, false);
                break;
            }
        }
        // The tab to highlight is taken from the model by position, while the request URI and log
        // page come from selectedItem, so both must refer to the same tab.
        CategoryTabVO newSelectedItem = model().getCategoryTabs().get(position);
        // 선택된 category 를 대표 색으로 하이라이트
        styleTab(newSelectedItem, true);
        // 활성화된 tab 색을 업데이트 하기 위해 tab 목록 갱신
        view().refreshSecondCategories();

        view().showProgressBar();
        interactor.loadSecondDepth(selectedItem.getSubCategoryRequestUri(), new SecondCategoryCallback());
        // Flushes the keys gathered before this selection as one impression event.
        logImpressions();
    }

    private void styleTab(CategoryTabVO vo, boolean isSelected) {
        // Changes the tab's style object in place; the caller refreshes the view afterwards so the
        // new colors and bold state appear.
        TextAttributeVO attribute = vo.getStyle();
        if (isSelected) {
            attribute.setColor("#009900");
        } else {
            attribute.setColor("#000000");
        }
        attribute.setBold(isSelected);
        vo.setSelected(isSelected);
    }

    public void cancelRequests() {
        interactor.cancelFirstDepthRequest();
        interactor.cancelSecondDepthRequest();
    }

    @Override
    public void onClose() {
        // Integer division truncates, so 2,999 ms viewed is logged as 2 seconds.
        long secondsViewed = (System.currentTimeMillis() - startTimeMillis) / 1000L;
        logInteractor.logCloseClick(secondsViewed);
        view().closePage();
    }

    @Override
    protected void updateView() {

    }

    private class FirstCategoryCallback implements AllCategoryListInteractor.AllCategory1depthCallback {

        @Override
        public void onLoaded(CategoryTabEntityVO entityVO) {
            // The progress bar is hidden first and shown again only if a preselected tab starts a
            // second-depth load. The return stops the loop after the first such tab.
            model().setCategoryTabs(entityVO.getCategoryLinks());
            view().hideProgressBar();
            if (entityVO.getCategoryLinks() != null) {
                view().showFirstCategories(entityVO.getCategoryLinks());
                for (CategoryTabVO categoryTabVO : entityVO.getCategoryLinks()) {
                    if (categoryTabVO.isSelected() && StringUtil.isNotEmpty(categoryTabVO.getRequestUri())) {
                        // 최초 화면 로딩시에만 선택 상태에 대한 부분 처리
                        view().showProgressBar();
                        interactor.loadSecondDepth(categoryTabVO.getSubCategoryRequestUri(), new SecondCategoryCallback());
                        return;
                    }
                }
            }
        }

        @Override
        public void onError(int errorCode, String message) {
            view().hideProgressBar();
            view().showLoadFailMessage();
        }
    }

    public void openCategory(Context context, String code) {
        // The loading flag blocks repeated taps while a lookup is running. It is cleared only in
        // onLoadedCategory.
        if (model().getLoading()) {
            return;
        }
        model().setLoading(true);
        interactor.loadCategory(context, code, new CategoryPool.ListCategoryCallback() {

            @Override
            public void onLoadedCategory(CategoryVO category) {
                model().setLoading(false);
                CategoryProductListRemoteIntentBuilder.builder()
                        .setCategory(category)
                        .setPlpType(PlpType.CATEGORY)
                        .launch(context);
                // A pop-up list closes itself once the product list is launched, while a full page
                // stays open.
                if (popUp) {
                    view().closePage();
                }
            }
        });
    }

    private class SecondCategoryCallback implements AllCategoryListInteractor.AllCategory2depthCallback {
        @Override
        public void onLoaded(JsonAllCategoryResponse response) {
            view().hideProgressBar();
            // The progress bar is hidden before this check, so a null or unexpected payload
            // returns without updating the view.
            if (response == null || response.getRdata() == null
                    || !(response.getRdata() instanceof AllCategoryListVO)) {
                return;
            }

            AllCategoryListVO vo = (AllCategoryListVO) response.getRdata();
            List<ListItemEntity> modules = vo.getModules();
            view().showSecondCategories(modules, popUp);
        }

        @Override
        public void onError(int errorCode, String message) {
            view().hideProgressBar();
            view().showLoadFailMessage();
        }
    }

    /**
     * Sends one impression event covering all keys gathered since the last flush. The keys are
     * cleared only when something was actually sent.
     */
    public void logImpressions() {
        String codes = model().joinLogKeys();
        if (StringUtil.isNotEmpty(codes)) {
            logInteractor.logCategoryButtonImpression(codes);
            model().clearLogKeys();
        }
    }

    /**
     * Each call adds one dot-joined key path under the current log page; for example,
     * addLogKeys("12", "34") adds the path for page, 12 and 34.
     */
    public void addLogKeys(String... keys) {
        model().addLogKey(keys);
    }

    public void logClick(String code, String name) {
        // Uses the same construction time as onClose, so the view time counts from when the
        // presenter was created.
        long secondsViewed = (System.currentTimeMillis() - startTimeMillis) / 1000L;
        logInteractor.logCategoryButtonClick(code, name, secondsViewed);
    }
}
