/*
 * Drives a product-list section page whose model starts from the intent's section and request URI
 * and can later be repointed at a link's URI. It reuses the MainSectionPresenter loading flow.
 * Each loaded page is mirrored into the home section log interactor so impression logs cover the
 * items shown: the first page replaces its items and later pages append to them.
 */
package com.telvilia.mobile.domain.home.main.presenter;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.domainmodel.product.ProductListUrl;
import com.telvilia.mobile.common.domainmodel.product.dispatch.ProductListIntentDispatcher;
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO;
import com.telvilia.mobile.common.domainmodel.product.interactor.AttributeInteractor;
import com.telvilia.mobile.common.domainmodel.product.interactor.LightCategoryInteractor;
import com.telvilia.mobile.common.domainmodel.product.interactor.ListLoadInteractor;
import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.resource.ResourceWrapper;
import com.telvilia.mobile.domain.home.main.model.MainSectionModel;
import com.telvilia.mobile.domain.home.main.model.interactor.HomeSectionLogInteractor;
import com.telvilia.mobile.domain.home.main.model.source.MainSectionIntentData;
import com.telvilia.mobile.domain.home.main.model.source.MainSharedDataStore;

public class FloatingSectionPresenter extends MainSectionPresenter {

    /**
     * buildModel is protected, so overriding it changes the model returned here.
     */
    @Override
    protected Object createModel() {
        return buildModel();
    }

    public FloatingSectionPresenter(final MainSectionIntentData intentData, final ResourceWrapper resourceWrapper,
                                    final ListLoadInteractor listLoadInteractor, final AttributeInteractor attributeInteractor,
                                    final LatencyTrackerInteractor latencyTrackerInteractor, final HomeSectionLogInteractor homeSectionLogInteractor,
                                    final LightCategoryInteractor lightCategoryInteractor, final ProductListIntentDispatcher productListIntentDispatcher,
                                    MainSharedDataStore mainSharedDataStore, DeviceUser deviceUser) {
        super(intentData, resourceWrapper, listLoadInteractor, attributeInteractor, latencyTrackerInteractor,
                homeSectionLogInteractor, lightCategoryInteractor, productListIntentDispatcher,
                mainSharedDataStore, deviceUser);
    }

    protected MainSectionModel buildModel() {
        final MainSectionModel model = new MainSectionModel();
        model.setExtraDTO(new ExtraDTO(null, null));
        model.setSection(intentData.getSection());
        model.setUrl(ProductListUrl.PRODUCT, intentData.getRequestUri());
        return model;
    }

    /**
     * Switches the page to a link's content: section and filter are cleared so only the link URI
     * defines the request, then cached items are loaded without forcing an update.
     */
    public void reloadWithLink(LinkVO link) {
        ((MainSectionModel) model()).setSection((String) null);
        ((MainSectionModel) model()).setFilter(null);
        ((MainSectionModel) model()).setUrl(ProductListUrl.PRODUCT, link.getRequestUri());
        // false is the forceUpdate flag, the same one loadSection passes on this path.
        loadCachedItems(false);
    }

    @Override
    public void onListLoaded(final DealListVO data) {
        // Base handling runs first, then the log interactor replaces its items with this first
        // page.
        super.onListLoaded(data);
        homeSectionLogInteractor.setItems(data.getEntityList());
    }

    @Override
    public void onNextListLoaded(final DealListVO data) {
        // Later pages are appended to the logged items instead of replacing them, so impressions
        // cover the whole scrolled list.
        super.onNextListLoaded(data);
        homeSectionLogInteractor.addItems(data.getEntityList());
    }

    @Override
    public void sendImpressionLogs() {
        // Base impression logs are sent before the section log interactor sends its own.
        super.sendImpressionLogs();
        homeSectionLogInteractor.sendImpressions();
    }
}
