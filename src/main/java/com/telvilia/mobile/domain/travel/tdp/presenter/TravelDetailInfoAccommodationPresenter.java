/*
 * Relays user actions in an accommodation's detail info section to the view and to event logging.
 * The constructor keeps a source, and createModel wraps it into the model. All logging and
 * navigation code then reads product and package ids through getModel().getSource(). Each handler
 * builds an EventSender through createEventSender, tagged with its area and a feature, and sends
 * it as a click or swipe schema event. Every handler except the facility swipe uses the INFO area.
 * Opening the map needs a non-empty product id, while showing a facility logs the click and then
 * asks the view to open a dialog.
 */
package com.telvilia.mobile.domain.travel.tdp.presenter;

import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.domain.travel.landing.intentbuilder.TravelDetailPageMapRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.tdp.model.TravelDetailInfoAccommodationModel;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailPageContentsAccommodationSource;
import com.telvilia.mobile.domain.travel.tdp.view.TravelDetailInfoAccommodationView;
import com.telvilia.mobile.domain.travel.tdp.vo.FacilityVO;
import com.telvilia.mobile.domain.travel.util.logger.Area;
import com.telvilia.mobile.domain.travel.util.logger.Feature;
import com.telvilia.mobile.domain.travel.util.logger.Target;
import com.telvilia.mobile.domain.travel.util.logger.TravelLogger;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.SchemaModelTarget;
import com.telvilia.mobile.domain.travel.util.logger.sender.EventSender;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Objects;

/**
 * Class: TravelDetailInfoAccommodationPresenter
 * 1. 콘텐츠 '더보기' 이벤트 전달
 * 2. 위치 및 위치 더보기 클릭 이벤트 전달
 * 3. 편의시설 스와이프, 클릭 이벤트 전달
 */
public class TravelDetailInfoAccommodationPresenter extends MvpBasePresenterModel<TravelDetailInfoAccommodationView, TravelDetailInfoAccommodationModel> {
    /**
     * Only createModel reads this field; all later code reaches the source through the model.
     */
    private TravelDetailPageContentsAccommodationSource source;
    private ResourceWrapper resourceWrapper;
    private TravelLogger logger;

    public TravelDetailInfoAccommodationPresenter(final TravelDetailPageContentsAccommodationSource source, final ResourceWrapper resourceWrapper, final TravelLogger logger) {
        this.source = source;
        this.resourceWrapper = resourceWrapper;
        this.logger = logger;
    }

    /**
     * Builds a sender for the TDP event id, carrying the area, feature, product id, package id and
     * log data from the model's source. The product id is written into two fields. The model is
     * read on every call, so the values follow whatever source the model currently holds.
     */
    private EventSender createEventSender(final Area area, final Feature feature) {
        return logger.createEventSender(resourceWrapper.getString(Target.TDP.getEventId()))
                .setArea(area)
                .setFeatureEnum(feature)
                .setTravelProductId(getModel().getSource().getProductId())
                .setTravelVendorItemPackageId(getModel().getSource().getVendorItemPackageId())
                .setCoupangSrl(getModel().getSource().getProductId())
                .putLogDataInfo(getModel().getSource().getLogDataInfo());
    }

    private EventSender createInfoEventSender(final Feature feature) {
        return createEventSender(Area.INFO, feature);
    }

    /**
     * A null feature returns early, so no sender is built and nothing is sent.
     */
    private void logFeatureClick(final Feature feature) {
        if (Objects.isNull(feature)) {
            return;
        }

        final EventSender eventSender = createInfoEventSender(feature);
        sendClickEvent(eventSender);
    }

    /**
     * Click events go through finishLumberjack, whereas sendSwipeEvent uses asLumberjack; each
     * sends to its own schema target.
     */
    private void sendClickEvent(final EventSender eventSender) {
        if (Objects.isNull(eventSender)) {
            return;
        }

        eventSender.finishLumberjack()
                .send(SchemaModelTarget.TDP_CLICK_ELEMENT);
    }

    private void sendSwipeEvent(final EventSender eventSender) {
        if (Objects.isNull(eventSender)) {
            return;
        }

        eventSender.asLumberjack()
                .send(SchemaModelTarget.TDP_SWIPE_ELEMENT);
    }

    @Override
    public void bindView(TravelDetailInfoAccommodationView view) {
        super.bindView(view);

        // Asks the view to redraw as soon as it is attached, after the base class has bound it.
        getView().refresh();
    }

    @Override
    protected TravelDetailInfoAccommodationModel createModel() {
        return TravelDetailInfoAccommodationModel
                .create()
                .setSource(source);
    }

    /**
     * Without a product id, nothing is logged and no map screen opens.
     */
    public void openMapDetail() {
        if (StringUtil.isEmpty(getModel().getSource().getProductId())) {
            return;
        }

        // The LOCATION click is logged before navigating, so a tap through onLocationClick and a
        // tap through onMapClick record the same feature.
        logFeatureClick(Feature.LOCATION);

        // The marker name is the first marker's name, or an empty string when CollectionUtil
        // reports the marker list empty, which keeps get(0) off an empty list.
        getView().startMapDetailActivity(TravelDetailPageMapRemoteIntentBuilder.newBuilder()
                .setProductId(getModel().getSource().getProductId())
                .setVendorItemPackageId(getModel().getSource().getVendorItemPackageId())
                .setProductType(getModel().getSource().getProductType())
                .setProductType(getModel().getSource().getVendorItemPackageId())
                .setMarkerName(CollectionUtil.isEmpty(getModel().getSource().getMapMarkerDataList()) ? "" : getModel().getSource().getMapMarkerDataList().get(0).getName())
                .setMapMarkerDataList(getModel().getSource().getMapMarkerDataList())
                .setLogDataInfo(getModel().getSource().getLogDataInfo()));
    }

    /**
     * The item is not checked; it goes straight to the dialog after the FACILITY click is logged.
     */
    public void showFacilityDetail(final FacilityVO item) {
        logFeatureClick(Feature.FACILITY);

        getView().startDetailFacilityDialog(item);
    }

    /**
     * The caller's index is attached as the item index of a CONTENTS_MORE click in the INFO area.
     */
    public void onContentsMoreClick(final int index) {
        final EventSender eventSender = createInfoEventSender(Feature.CONTENTS_MORE)
                .setItemIndex(index);
        sendClickEvent(eventSender);
    }

    /**
     * Shares openMapDetail, and with it the product-id guard, with onMapClick.
     */
    public void onLocationClick() {
        openMapDetail();
    }

    public void onMapClick() {
        openMapDetail();
    }

    /**
     * Only logs the LOCATION_MORE click; no navigation follows.
     */
    public void onLocationMoreClick() {
        logFeatureClick(Feature.LOCATION_MORE);
    }

    /**
     * Unlike the click events, facility swipes are tagged with area ATF rather than INFO, and they
     * carry the swiped position as the item index.
     */
    public void onFacilitySwipe(int position) {
        final EventSender eventSender = createEventSender(Area.ATF, Feature.FACILITY)
                .setItemIndex(position);
        sendSwipeEvent(eventSender);
    }
}
