/*
 * Presenter that loads and renders a default travel detail page. applyArgument first copies the
 * launch argument into the model; requestDetailData then builds the product URL from the stored
 * product id and asks the interactor to load, registering this presenter as the callback. On
 * success onDataLoad turns the page entity into etc, above-the-fold and web-view sources on the
 * model, and renderPage hands them to the view and sends a log; on failure the view is told or the
 * screen closes. The latency logger collects timing and TTI extras along the way.
 */
package com.telvilia.mobile.domain.travel.tdp.presenter;

import com.telvilia.mobile.common.dto.serviceinfo.RequestUrisVO;
import com.telvilia.mobile.common.tti.SimpleLatencyLogger;
import com.telvilia.mobile.domain.travel.TravelUrlType;
import com.telvilia.mobile.domain.travel.common.model.TravelBundleWrapper;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.AvailabilityStatusData;
import com.telvilia.mobile.domain.travel.foundation.TravelMvpBasePresenter;
import com.telvilia.mobile.domain.travel.tdp.data.DisplayPriceAccommodationData;
import com.telvilia.mobile.domain.travel.tdp.data.ReviewRatingAccommodationData;
import com.telvilia.mobile.domain.travel.tdp.data.TravelDetailArgument;
import com.telvilia.mobile.domain.travel.tdp.model.TravelDetailDefaultContentsModel;
import com.telvilia.mobile.domain.travel.tdp.model.interactor.DetailDataLoadInteractor;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailDefaultAboveTheFoldSource;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailDefaultPageWebViewSource;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailEtcSource;
import com.telvilia.mobile.domain.travel.tdp.view.TravelDetailDefaultContentsView;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelDetailDefaultPageVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelDetailPageBaseVO;
import com.telvilia.mobile.domain.travel.util.logger.TravelFacebookLog;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.tti.TtiLogger;

public class TravelDetailDefaultContentsPresenter extends TravelMvpBasePresenter<TravelDetailDefaultContentsView, TravelDetailDefaultContentsModel>
        implements DetailDataLoadInteractor.Callback {
    private final DetailDataLoadInteractor interactor;
    private final TravelFacebookLog facebookLog;
    /**
     * Used without a null check by requestDetailData, the latency start methods and
     * logProductType, so those need it non-null; only logTtiInfo tolerates null.
     */
    private final SimpleLatencyLogger latencyLogger;

    public TravelDetailDefaultContentsPresenter(final DetailDataLoadInteractor interactor, final TravelFacebookLog facebookLog, final SimpleLatencyLogger latencyLogger) {
        super();
        this.interactor = interactor;
        this.facebookLog = facebookLog;
        this.latencyLogger = latencyLogger;
    }

    public void close() {
        getView().finishActivity();
    }

    @Override
    protected TravelDetailDefaultContentsModel createModel() {
        return TravelDetailDefaultContentsModel.create();
    }

    /**
     * Nothing is written to or read from the bundle, so model state is not carried through these
     * hooks.
     */
    @Override
    public void restoreInstance(TravelBundleWrapper bundle) {
        // Do nothing
    }

    @Override
    public void saveInstance(TravelBundleWrapper outState) {
        // Do nothing
    }

    public SimpleLatencyLogger getLatencyLogger() {
        return latencyLogger;
    }

    public void logTtiInfo() {
        if (latencyLogger == null) {
            return;
        }

        // Initialised before the TTI logger is fetched; if none is available afterwards, no extras
        // are added.
        latencyLogger.initLatencyLogger();

        final TtiLogger ttiLogger = latencyLogger.getTtiLogger();
        if (ttiLogger == null) {
            return;
        }

        final TravelDetailDefaultContentsModel model = getModel();
        // A null product type is logged as an empty string, otherwise as its enum constant name.
        ttiLogger.putExtra("type", model.getProductType() == null ? "" : model.getProductType().name());
        ttiLogger.putExtra("page", "TDP");
        ttiLogger.putExtra("key", "requestId");
        ttiLogger.putExtra("value", model.getContentTitle());
        ttiLogger.putExtra("key", "productId");
        ttiLogger.putExtra("value", model.getContentTitle());
        ttiLogger.putExtra("key", "vendorItemPackageId");
        ttiLogger.putExtra("value", model.getContentUrl());
    }

    private String buildProductUrl(String productId) {
        // Fills the GET_PRODUCT_V2 URL template with the given id; the caller passes the content
        // title, which applyArgument set from the argument's product id.
        return RequestUrisVO.formatUri(TravelUrlType.findUrl(TravelUrlType.GET_PRODUCT_V2), productId);
    }

    public void requestDetailData() {
        interactor.loadData(
                buildProductUrl(getModel().getContentTitle()),
                getModel().getMandatoryReqData(),
                null,
                getModel().getContentId(),
                AvailabilityStatusData.empty(),
                getModel().getLogData(),
                this,
                latencyLogger.getLoggerInterceptorList()
        );
    }

    public void startLatencyOnViewCreated() {
        latencyLogger.startOnViewCreated();
    }

    public void startLatencyOnStop() {
        latencyLogger.startOnStop();
    }

    /**
     * Must run before requestDetailData, which builds its request from the fields stored here.
     */
    public void applyArgument(TravelDetailArgument argument) {
        final TravelDetailDefaultContentsModel model = getModel();
        model.setProductType(argument.getProductType());
        model.setContentTitle(argument.getProductId());
        model.setContentUrl(argument.getVendorItemPackageId());
        model.setProductType(argument.getProductType());
        model.setDisplayName(argument.getReservationId());
        model.setMandatoryReqData(argument.getMandatoryReqData());
        model.setLogData(argument.getLogDataInfo());
        model.setContentId(argument.getReservationType());

    }

    private void renderPage() {
        final TravelDetailDefaultContentsModel model = getModel();
        // Reads the etc source that applyPageData sets, so renderPage must come after it.
        logProductType(model.getEtcSource().getProductType());
        getView().updateAboveTheFoldLayout(model.getAboveTheFoldSource());
        getView().updateWebView(model.getWebViewSource());
        // Sends the vendor item package id, which applyArgument stored as the content URL.
        facebookLog.send(model.getContentUrl());
    }

    private void logProductType(String productType) {
        final TtiLogger ttiLogger = latencyLogger.getTtiLogger();
        if (ttiLogger == null) {
            return;
        }

        ttiLogger.putExtra("key", "productType");
        ttiLogger.putExtra("value", productType);
    }

    @Override
    public void onNetworkFinished() {
        // Do nothing
    }

    @Override
    public void onLoadError() {
        // Reports failure to the view and leaves the model as it was.
        getView().dataResult(false);
    }

    @Override
    public void onAdultAuthError(final String errorCode, final String message) {
        getView().onAdultAuthError(errorCode, message);
    }

    @Override
    public void onDataLoad(TravelDetailPageBaseVO pageVO) {
        // A missing page or entity closes the screen instead of reporting a result.
        if (pageVO == null || pageVO.getEntity() == null) {
            getView().finishActivity();
            return;
        }
        getView().dataResult(true);

        // The entity must be a TravelDetailDefaultPageVO; any other type throws ClassCastException
        // here.
        TravelDetailDefaultPageVO entity = (TravelDetailDefaultPageVO) pageVO.getEntity();
        // Order matters: renderPage reads the sources that applyPageData stores.
        applyPageData(entity);
        renderPage();
    }

    private void applyPageData(TravelDetailDefaultPageVO entity) {
        if (entity == null) {
            return;
        }
        final TravelDetailDefaultContentsModel model = getModel();

        // etcSource
        model.setEtcSource(TravelDetailEtcSource.create()
                .setProductId(entity.getProductId())
                .setProductType(entity.getProductType())
                .setVendorItemPackageId(entity.getVendorItemPackageId())
        );

        // A null product name becomes an empty string, and the above-the-fold title below follows
        // the same rule.
        model.setFooter(StringUtil.nullToEmpty(entity.getProductName()));

        // aboveTheFoldSource
        model.setAboveTheFoldSource(TravelDetailDefaultAboveTheFoldSource.create()
                .setImagePath(entity.getImagePath())
                .setTitle(StringUtil.nullToEmpty(entity.getProductName()))
                .setReviewRatingData(ReviewRatingAccommodationData.Converter.fromAccommodationVo(entity.getProductReview(), null))
                .setDisplayPriceAccommodationData(entity.getRepresentativePrice() != null ? DisplayPriceAccommodationData.Converter.fromAccommodationVo(entity.getRepresentativePrice()) : null)
        );

        // webViewSource
        model.setWebViewSource(TravelDetailDefaultPageWebViewSource.create()
                .setWebViewUrl(entity.getWebViewUrl())
        );
    }

}
