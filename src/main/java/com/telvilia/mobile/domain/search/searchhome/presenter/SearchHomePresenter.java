/*
 * Loads the search home banner through an interactor and shows its first item as either a plain
 * banner or a product banner. loadBanner passes this presenter to the interactor as its callback,
 * so the result arrives in onBannerLoaded, which stores the list in the model before reading it
 * back. Product banners also log an impression when shown. onProductBannerClicked opens the
 * product detail screen and logs a click. Both logs go to the component logger and, when one is
 * present, to the Adzerk log. cancelBannerLoad stops a pending request.
 */
package com.telvilia.mobile.domain.search.searchhome.presenter;

import android.view.View;

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.dto.widget.ProductBannerEntity;
import com.telvilia.mobile.common.logger.facade.AdzerkTrackingLogFacade;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.domain.sdp.common.deeplink.SdpRemoteIntentBuilder;
import com.telvilia.mobile.domain.search.searchhome.SearchHomeView;
import com.telvilia.mobile.domain.search.searchhome.model.SearchHomeModel;
import com.telvilia.mobile.domain.search.searchhome.model.interactor.SearchHomeBanner;
import com.telvilia.mobile.domain.search.searchhome.model.interactor.SearchHomeBannerInteractor;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

public class SearchHomePresenter extends MvpBasePresenterModel<SearchHomeView, SearchHomeModel> implements SearchHomeBanner.Callback {
    SearchHomeBannerInteractor bannerInteractor;

    public SearchHomePresenter(SearchHomeBannerInteractor bannerInteractor) {
        this.bannerInteractor = bannerInteractor;
    }


    @Override
    protected SearchHomeModel createModel() {
        return newModel();
    }

    protected SearchHomeModel newModel() {
        return new SearchHomeModel();
    }

    @Override
    protected void updateView() {

    }

    public void loadBanner() {
        bannerInteractor.requestBanner(this);
    }

    @Override
    public void onBannerLoaded(List<ListItemEntity> response) {
        model().setItems(response);
        if(CollectionUtil.isNotEmpty(this.model().getItems())){
            ListItemEntity resp = this.model().getItems().get(0);
            if(resp instanceof BannerEntity) {
                view().showBanner((BannerEntity)resp);
            }
            else if(resp instanceof ProductBannerEntity) {
                view().showProductBanner((ProductBannerEntity)resp);
                logImpression((ProductBannerEntity)resp);
            }
        }
    }

    public void onProductBannerClicked(View view, ProductBannerEntity productBannerEntity) {
        DisplayItemData displayItemData = new DisplayItemData(productBannerEntity);
        // Falls back to "search" when there is no logging VO or its source type is empty.
        String sourceType = "search";
        if (displayItemData.getLoggingVO() != null && StringUtil.isNotEmpty(displayItemData.getLoggingVO().getSourceType())) {
            sourceType = displayItemData.getLoggingVO().getSourceType();
        }

        // Opens the detail screen for the banner's item with a transition that starts from the
        // clicked view, using that view's context to start it.
        SdpRemoteIntentBuilder.create(productBannerEntity.getDisplayItem())
                .sourceType(sourceType)
                .itemId(displayItemData.getItemId())
                .useTransition(true)
                .transitionView(view)
                .start(view.getContext());
        logClick(displayItemData.getLoggingVO());
    }

    private void logImpression(ProductBannerEntity productBannerEntity) {
        DisplayItemData itemData = new DisplayItemData(productBannerEntity);
        LoggingVO loggingVO = itemData.getLoggingVO();
        // Without a logging VO nothing is logged, including the Adzerk impression.
        if(loggingVO == null) {
            return;
        }
        ComponentLogFacade.logImpression(loggingVO);
        if(loggingVO.getAdzerkLog() != null) {
            AdzerkTrackingLogFacade.logImpression(loggingVO.getAdzerkLog());
        }
    }

    private void logClick(LoggingVO loggingVO) {
        if(loggingVO == null) {
            return;
        }
        ComponentLogFacade.logClick(loggingVO);
        if(loggingVO.getAdzerkLog() != null) {
            AdzerkTrackingLogFacade.logClick(loggingVO.getAdzerkLog());
        }
    }

    public void cancelBannerLoad() {
        // Stops the request started by loadBanner.
        bannerInteractor.cancel();
    }
}
