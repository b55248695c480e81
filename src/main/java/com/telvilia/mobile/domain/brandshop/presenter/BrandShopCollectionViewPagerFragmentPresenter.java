/*
 * Presenter for the brand shop collection pager screen. It builds a BrandShopModel from the intent
 * data in its constructor, binds the view, and reports tab clicks to the statistics tracker. The
 * model stores intent fields under different names: codeId becomes the brand name, type the brand
 * key, componentId the style filter data, and the section list the product list.
 */
package com.telvilia.mobile.domain.brandshop.presenter;

import com.telvilia.mobile.common.R;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.domain.brandshop.model.BrandShopModel;
import com.telvilia.mobile.domain.brandshop.model.interactor.BrandShopStatisticsTrackerInteractor;
import com.telvilia.mobile.domain.brandshop.model.source.BrandShopIntentData;
import com.telvilia.mobile.domain.brandshop.view.BrandShopCollectionViewPagerView;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;

public class BrandShopCollectionViewPagerFragmentPresenter extends MvpBasePresenterModel<BrandShopCollectionViewPagerView, BrandShopModel> {
    private final BrandShopIntentData intentData;
    private final ResourceWrapper resourceWrapper;
    private final BrandShopStatisticsTrackerInteractor statisticsTrackerInteractor;

    public BrandShopCollectionViewPagerFragmentPresenter(final BrandShopIntentData intentData, final ResourceWrapper resourceWrapper, final BrandShopStatisticsTrackerInteractor statisticsTrackerInteractor) {
        this.intentData = intentData;
        this.resourceWrapper = resourceWrapper;
        this.statisticsTrackerInteractor = statisticsTrackerInteractor;

        // Must stay after the field assignments because createModel reads intentData. Moving it
        // earlier would dereference a field that is still null.
        setModel(createModel());
    }

    private String getString(final int resId) {
        return resourceWrapper.getString(resId);
    }

    @Override
    public void bindView(BrandShopCollectionViewPagerView brandShopCollectionViewPagerView) {
        super.bindView(brandShopCollectionViewPagerView);

        // Runs after super.bindView, so the base class has handled the view before the view is
        // asked to bind its own content.
        getView().bindView();
    }

    @Override
    protected BrandShopModel createModel() {
        final BrandShopModel brandShopModel = new BrandShopModel();

        brandShopModel.setPageType(intentData.getBrandShopPageType());
        brandShopModel.setProductList(intentData.getSectionList());
        brandShopModel.setBrandName(intentData.getCodeId());
        brandShopModel.setBrandKey(intentData.getType());
        brandShopModel.setSortType(intentData.getSortType());
        brandShopModel.setStyleFilterData(intentData.getComponentId());
        return brandShopModel;
    }

    public void logCollectionTabClick(final int position) {
        // The logged brand name is the intent's codeId, which createModel copied into the model.
        // The label is a string resource resolved through the ResourceWrapper on each call.
        statisticsTrackerInteractor.logCollectionTabClick(getString(R.string.click_brand_shop_collection_tab_sort_type), position, getModel().getBrandName());
    }
}
