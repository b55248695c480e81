/*
 * Drives an image list screen and opens the image detail screen from it. createModel copies ids,
 * log data, images and a start position from the list source into the model, and bindView shows
 * the images at that position. openImageDetail builds a new detail source from the list source's
 * ids, the model's images and the tapped position. It wraps that source in an intent builder and
 * asks the view to start the detail activity along with two shared views. trackListPageView sends
 * a page-view event by delegating to logListPageView.
 */
package com.telvilia.mobile.domain.travel.tdp.presenter;

import android.widget.ImageView;
import android.widget.TextView;

import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.domain.travel.landing.intentbuilder.TravelDetailPageImageDetailRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.tdp.model.TravelDetailPageImageModel;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailPageImageDetailSource;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailPageImageListSource;
import com.telvilia.mobile.domain.travel.tdp.view.TravelDetailPageImageListView;
import com.telvilia.mobile.domain.travel.util.logger.Target;
import com.telvilia.mobile.domain.travel.util.logger.TravelLogger;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.SchemaModelTarget;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;

public class TravelDetailPageImageListPresenter extends MvpBasePresenterModel<TravelDetailPageImageListView, TravelDetailPageImageModel> {
    private final TravelDetailPageImageListSource source;
    private final ResourceWrapper resourceWrapper;
    private final TravelLogger logger;

    public TravelDetailPageImageListPresenter(final TravelDetailPageImageListSource source, final ResourceWrapper resourceWrapper, final TravelLogger logger) {
        this.source = source;
        this.resourceWrapper = resourceWrapper;
        this.logger = logger;
    }

    @Override
    public void bindView(TravelDetailPageImageListView view) {
        super.bindView(view);

        view.bindView(getModel().getImages(), getModel().getIndex());
    }

    @Override
    protected TravelDetailPageImageModel createModel() {
        // As in the detail presenter, badge holds the product id, label the package id, caption
        // the product type and description the vendor item id.
        return TravelDetailPageImageModel.create()
                .setBadge(source.getProductId())
                .setLabel(source.getVendorItemPackageId())
                .setCaption(source.getProductType())
                .setDescription(source.getVendorItemId())
                .setLogData(source.getLogDataInfo())
                .setImages(source.getImageViewDataList())
                .setIndex(source.getPosition())
                ;
    }

    public void logListPageView() {
        // Only the product id, package id and product type are sent; the vendor item id and log
        // data are not included in the list page view.
        logger.createPageViewSender(resourceWrapper.getString(Target.IMAGE_LIST.getViewId()))
                    .setTravelProductId(getModel().getBadge())
                    .setTravelVendorItemPackageId(getModel().getLabel())
                    .setProductType(getModel().getCaption())
                    .asLumberjack()
                    .send(SchemaModelTarget.TRAVEL_IMAGE_LIST_PAGE_VIEW);
    }

    public void openImageDetail(final int position, final ImageView sharedImageView, final TextView sharedTextView) {
        // This local source shadows the field, and this.source refers to the list source. The
        // images come from the model, and the tapped position becomes the detail screen's starting
        // index.
        final TravelDetailPageImageDetailSource source = TravelDetailPageImageDetailSource.create()
                .setProductType(this.source.getProductType())
                .setProductId(this.source.getProductId())
                .setVendorItemPackageId(this.source.getVendorItemPackageId())
                .setVendorItemId(this.source.getVendorItemId())
                .setImageViewDataList(getModel().getImages())
                .setLogDataInfo(this.source.getLogDataInfo())
                .setPosition(position);

        final TravelDetailPageImageDetailRemoteIntentBuilder.IntentBuilder travelDetailRemoteIntentBuilder = TravelDetailPageImageDetailRemoteIntentBuilder.newBuilder()
                .setSource(source);

        // The shared image and text views are handed to the view together with the builder.
        getView().startImageDetailActivity(travelDetailRemoteIntentBuilder, sharedImageView, sharedTextView);
    }

    public void trackListPageView() {
        logListPageView();
    }
}
