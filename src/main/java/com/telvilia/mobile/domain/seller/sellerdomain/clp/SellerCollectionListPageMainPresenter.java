/*
 * Drives the seller collection list screen: the constructor seeds a model with title, subtitle and
 * image URL, bindView initialises the view, and requestList sends subtitle and image URL through
 * the interactor. A successful reply whose first entity is a LinkGroupEntity replaces the title
 * and link list in the model, which are then shown. Any other reply hides the content and shows a
 * request failure state. The model's totalCount holds the selected link index, shared by
 * selectCategory, setSelectedIndex and the selected-flag loop, and unbindView cancels pending
 * requests.
 */
package com.telvilia.mobile.domain.seller.sellerdomain.clp;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.JsonDealList;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.tti.SimpleLatencyLogger;
import com.telvilia.mobile.domain.seller.log.LogHandler;
import com.telvilia.mobile.domain.seller.schema.ClpBackClick;
import com.telvilia.mobile.domain.seller.schema.ClpPageView;
import com.telvilia.mobile.domain.seller.sellermodel.clp.SellerCollectionListMainPageRequestData;
import com.telvilia.mobile.domain.seller.sellermodel.clp.SellerCollectionListPageMainModel;
import com.telvilia.mobile.domain.seller.widget.SellerListEmptyView;
import com.telvilia.mobile.domain.travel.common.module.NetworkModuleCallback;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.tti.TtiLogger;

public class SellerCollectionListPageMainPresenter extends MvpBasePresenterModel<SellerCollectionListPageMainView,
        SellerCollectionListPageMainModel>{

    private SellerCollectionListMainPageInteractor interactor;
    /**
     * Supplies the interceptors attached to each deal request and the TTI logger used by
     * configureTti.
     */
    private SimpleLatencyLogger latencyLogger;

    public SellerCollectionListPageMainPresenter(SellerCollectionListMainPageInteractor interactor,
                                                 String title, String subtitle, String imageUrl, SimpleLatencyLogger latencyLogger){
        this.interactor = interactor;
        this.latencyLogger = latencyLogger;

        initModel(title, subtitle, imageUrl);
    }

    private void initModel(String title, String subtitle, String imageUrl) {
        SellerCollectionListPageMainModel model = new SellerCollectionListPageMainModel();
        model.setTitle(title);
        model.setSubtitle(subtitle);
        model.setImageUrl(imageUrl);

        setModel(model);
    }

    @Override
    public void bindView(SellerCollectionListPageMainView mainView) {
        super.bindView(mainView);
        mainView.initViews();
    }

    @Override
    public void unbindView() {
        super.unbindView();
        // The null check lets a presenter built with a null interactor still unbind; otherwise
        // pending deal requests are cancelled when the view detaches.
        if(interactor != null) {
            interactor.cancelRequests();
        }
    }

    @Override
    protected void updateView() {
        view().showTitle(model().getTitle());
    }

    @Override
    protected SellerCollectionListPageMainModel createModel() {
        return model();
    }

    public void reload(boolean hasSubtitle) {
        // The hasSubtitle flag is passed on as the initial-load flag, then the view shows whatever
        // title the model holds at this point.
        requestList(hasSubtitle);
        view().showTitle(model().getTitle());
    }

    public void onBackClick(int index) {
        // With a valid index the link's category id and name are logged; otherwise, e.g. index -1,
        // the subtitle is logged as category id with an empty name.
        String linkName = CollectionUtil.isValidIndex(model().getLinkList(), index) ? model().getLinkList().get(index).getCategoryId() : model().getSubtitle();
        String parentlinkName = CollectionUtil.isValidIndex(model().getLinkList(), index) ? model().getLinkList().get(index).getName() : "";
        LogHandler.logSchema(ClpBackClick.builder().categoryId(linkName).categoryName(parentlinkName).build());
        view().finishPage();
    }

    public void requestList(final boolean isTabInitialLoad) {
        interactor.requestDeals(createRequestData(), new NetworkModuleCallback<JsonDealList>() {
            @Override
            public void onSuccess(JsonDealList dealList) {
                // A null body is handled like a failed request.
                if(dealList == null) {
                    onFailure();
                } else if("RET0000".equals(dealList.getrCode())) {
                    DealListVO dealListVO = (DealListVO)dealList.getRdata();
                    // The reply needs at least one entity and the first must be a LinkGroupEntity,
                    // because applyLinks casts entity 0 without checking.
                    if(dealListVO == null || CollectionUtil.isEmpty(dealListVO.getEntityList()) ||
                            !(dealListVO.getEntityList().get(0) instanceof LinkGroupEntity)) {
                        onFailure();
                        return;
                    }

                    applyLinks(dealListVO, isTabInitialLoad);
                    showContent(isTabInitialLoad);
                } else {
                    onFailure();
                }
            }

            @Override
            public void onFailure() {
                // Reached from onSuccess for null, non-RET0000 or link-less replies, and when the
                // interactor reports a failure directly.
                SellerCollectionListPageMainPresenter.this.view().setContentVisible(false);
                SellerCollectionListPageMainPresenter.this.view().showLoadStatus(SellerListEmptyView.LoadStatus.FAIL_ONLY_REQUEST);
            }
        }, latencyLogger.getInterceptors());
    }

    private void applyLinks(DealListVO dealListVO, boolean isTabInitialLoad) {
        // The title is replaced even when the reply has no links, in which case the previous link
        // list stays.
        model().setTitle(dealListVO.getTitle());

        LinkGroupEntity linkGroupEntity = (LinkGroupEntity)dealListVO.getEntityList().get(0);
        if(!CollectionUtil.isEmpty(linkGroupEntity.getLinks())) {
            model().setLinkList(linkGroupEntity.getLinks());
            // On a non-initial load with totalCount 2 and four links, only link 2 ends up selected
            // and links 0, 1 and 3 are cleared.
            if(!isTabInitialLoad) {
                // mark only the currently selected link
                int linkSize = model().getLinkList().size();
                for(int i = 0; i < linkSize; i++) {
                    model().getLinkList().get(i).setSelected(i == model().getTotalCount());
                }
            }
        }
    }

    private void showContent(boolean isTabInitialLoad) {
        view().setContentVisible(true);
        view().showTitle(StringUtil.isEmpty(model().getTitle()) ? "" : model().getTitle());
        view().showLinks(model().getLinkList());
        // The subtitle is shown only on the initial tab load.
        view().setSubtitleVisible(isTabInitialLoad);
    }

    private SellerCollectionListMainPageRequestData createRequestData(){
        SellerCollectionListMainPageRequestData requestData = new SellerCollectionListMainPageRequestData();
        // The model's imageUrl becomes the request URI and its subtitle the category id.
        requestData.setRequestUri(model().getImageUrl());
        requestData.setCategoryId(model().getSubtitle());
        return requestData;
    }

    public String getRequestUri(int i) {
        if(!CollectionUtil.isValidIndex(model().getLinkList(), i)) {
            return "";
        }

        return model().getLinkList().get(i).getRequestUri();
    }

    public String getCategoryId(int i) {
        if(!CollectionUtil.isValidIndex(model().getLinkList(), i)) {
            return "";
        }
        return model().getLinkList().get(i).getCategoryId();
    }

    public void selectCategory(int i) {
        // Invalid indexes are ignored, leaving the selection and logs untouched.
        if(CollectionUtil.isInvalidIndex(model().getLinkList(), i)) {
            return;
        }
        // Stored in totalCount, which applyLinks and getSelectedCategoryId read as the selected
        // index.
        model().setTotalCount(i);
        view().selectTab(i);
        ComponentLogFacade.logClick(model().getLinkList().get(i).getLoggingVO());
        ComponentLogFacade.logImpression(model().getLinkList().get(i).getLoggingVO());
        logPageView(i);
    }

    public void logPageView(int i) {
        ClpPageView.Builder builder = ClpPageView.builder();
        if(CollectionUtil.isValidIndex(model().getLinkList(), i)) {
            LinkVO linkVO = model().getLinkList().get(i);
            builder.categoryId(linkVO.getCategoryId()).categoryName(linkVO.getName());
        } else if(StringUtil.isNotEmpty(model().getLinkUrl())) {
            builder.categoryId(model().getLinkUrl());
            model().setLinkUrl("");
        } else {
            builder.categoryId(model().getSubtitle());
        }
        LogHandler.logSchema(builder.build());
    }

    public void configureTti() {
        latencyLogger.start();
        TtiLogger ttiLogger = latencyLogger.getTtiLogger();
        // Attributes are skipped when no TTI logger is available, but start() has already run.
        if(ttiLogger == null) {
            return;
        }

        ttiLogger.putAttribute("page", "SELLER_CLP");
        ttiLogger.putAttribute("type", "clp");
    }

    public SimpleLatencyLogger getLatencyLogger() {
        return latencyLogger;
    }

    public void setSelectedIndex(int index) {
        model().setTotalCount(index);
    }

    public int getSelectedIndex() {
        return model().getTotalCount();
    }

    public void setLinkUrl(String linkUrl) {
        model().setLinkUrl(linkUrl);
    }

    public String getSelectedCategoryId() {
        // Returns an empty string when the stored index lies outside the link list.
        return getCategoryId(model().getTotalCount());
    }
}
