/*
 * Drives a full-screen image detail screen. createModel copies the images, starting index, ids and
 * log data from the source into the model. bindView then hands the image URLs and descriptions to
 * the view at the model's index. Page changes arrive through onPageSelected, which ignores
 * rejected positions, logs a swipe, records the selection and refreshes the descriptions. The
 * index is saved to and restored from a TravelBundleWrapper, and page views are logged only when
 * trackPageView is called.
 */
package com.telvilia.mobile.domain.travel.tdp.presenter;

import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.domain.travel.common.model.TravelBundleWrapper;
import com.telvilia.mobile.domain.travel.foundation.TravelMvpBasePresenter;
import com.telvilia.mobile.domain.travel.tdp.model.TravelDetailPageImageModel;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailPageImageDetailSource;
import com.telvilia.mobile.domain.travel.tdp.view.TravelDetailPageImageDetailView;
import com.telvilia.mobile.domain.travel.util.logger.Target;
import com.telvilia.mobile.domain.travel.util.logger.TravelLogger;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.SchemaModelTarget;
import com.telvilia.mobile.foundation.util.CollectionUtil;

public class TravelDetailPageImageDetailPresenter extends TravelMvpBasePresenter<TravelDetailPageImageDetailView, TravelDetailPageImageModel> {
    private final TravelDetailPageImageDetailSource source;
    private final ResourceWrapper resourceWrapper;
    private final TravelLogger logger;

    public TravelDetailPageImageDetailPresenter(final TravelDetailPageImageDetailSource source, final ResourceWrapper resourceWrapper, final TravelLogger logger) {
        this.source = source;
        this.resourceWrapper = resourceWrapper;
        this.logger = logger;
    }

    /**
     * Model fields hold values under other names, as set in createModel: caption is the product
     * type, badge the product id, label the package id and description the vendor item id. The
     * swiped index is sent along with them.
     */
    private void logImageSwipe(final int index) {
        logger.createEventSender(resourceWrapper.getString(Target.IMAGE_DETAIL.getEventId()))
                .setProductType(getModel().getCaption())
                .setTravelProductId(getModel().getBadge())
                .setTravelVendorItemPackageId(getModel().getLabel())
                .setTravelVendorItemId(getModel().getDescription())
                .putLogDataInfo(getModel().getLogData())
                .setItemIndex(index)
                .asLumberjack()
                .send(SchemaModelTarget.TRAVEL_IMAGE_DETAIL_SWIPE);
    }

    /**
     * Sends the same fields as the swipe log, minus the index, under the image detail view id
     * instead of the event id.
     */
    private void logImageViewPage() {
        logger.createPageViewSender(resourceWrapper.getString(Target.IMAGE_DETAIL.getViewId()))
                .setProductType(getModel().getCaption())
                .setTravelProductId(getModel().getBadge())
                .setTravelVendorItemPackageId(getModel().getLabel())
                .setTravelVendorItemId(getModel().getDescription())
                .putLogDataInfo(getModel().getLogData())
                .asLumberjack()
                .send(SchemaModelTarget.TRAVEL_IMAGE_DETAIL_PAGE_VIEW);
    }

    @Override
    public void bindView(TravelDetailPageImageDetailView view) {
        super.bindView(view);

        // Images and descriptions are both positioned at the model's index, so the view opens on
        // that page.
        view.bindView(getModel().getImageUrls(), getModel().getIndex());
        view.updateDescriptions(getModel().getImageDescriptions(), getModel().getIndex());
    }

    @Override
    protected TravelDetailPageImageModel createModel() {
        return TravelDetailPageImageModel.create()
                .setImages(source.getImageViewDataList())
                .setIndex(source.getPosition())
                .setLogData(source.getLogDataInfo())
                .setCaption(source.getProductType())
                .setBadge(source.getProductId())
                .setLabel(source.getVendorItemPackageId())
                .setDescription(source.getVendorItemId())
                ;
    }

    public void trackPageView() {
        logImageViewPage();
    }

    public void onPageSelected(final int position) {
        // Positions that CollectionUtil.hasIndex rejects for the image list return here, before
        // anything is logged or stored.
        if (!CollectionUtil.hasIndex(getModel().getImages(), position)) {
            return;
        }

        logImageSwipe(position);

        getModel().setSelectedIndex(position);
        // Runs after the selection is recorded, so the descriptions are read from the updated
        // model.
        getView().updateDescriptions(getModel().getImageDescriptions(), getModel().getIndex());
    }

    @Override
    public void restoreInstance(final TravelBundleWrapper wrapper) {
        // Reads back the index written by saveInstance, passing 0 to getItemIndex.
        getModel().setIndex(wrapper.getItemIndex(0));
    }

    @Override
    public void saveInstance(final TravelBundleWrapper wrapper) {
        // Only the index is saved; images and ids come from the source again through createModel.
        wrapper.setItemIndex(getModel().getIndex());
    }
}
