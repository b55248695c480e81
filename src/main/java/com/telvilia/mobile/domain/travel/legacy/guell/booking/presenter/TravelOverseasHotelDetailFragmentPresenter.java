/*
 * Drives the overseas hotel detail screen: the constructor stores its collaborators and builds the
 * model from the intent's reservation data, and bindView then starts the detail load and a plain
 * sales-price fetch. The presenter is the callback for all three interactors, so their results
 * come back to the view through the on*Success and on*Fail methods. A successful detail load can
 * chain a second request for extra description text when the detail asks for it. TTI logging only
 * runs when the log interactor is a TravelLogTtiInteractor, while referrer tracking and Facebook
 * logging run on every resume.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.booking.presenter;

import com.telvilia.mobile.common.dto.product.TravelBookingType;
import com.telvilia.mobile.common.logger.FacebookLogger;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.domain.travel.dto.legacy.feature.booking.data.HotelReservationData;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.HotelDetailSaleInfoVO;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.entity.TravelOverseasHotelDescription;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.entity.TravelOverseasHotelDetail;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.entity.TravelOverseasHotelMoreDescription;
import com.telvilia.mobile.domain.travel.legacy.guell.booking.TravelOverseasHotelDetailModel;
import com.telvilia.mobile.domain.travel.legacy.guell.booking.interactor.TravelOverseasHotelDetailLoadBaseInteractor;
import com.telvilia.mobile.domain.travel.legacy.guell.booking.interactor.TravelOverseasHotelDetailMoreDescriptionBaseInteractor;
import com.telvilia.mobile.domain.travel.legacy.guell.booking.interactor.TravelOverseasHotelDetailSalesPriceBaseInteractor;
import com.telvilia.mobile.domain.travel.legacy.guell.booking.source.TravelOverseasHotelDetailIntentData;
import com.telvilia.mobile.domain.travel.legacy.guell.booking.view.TravelOverseasDetailView;
import com.telvilia.mobile.domain.travel.legacy.guell.model.TravelMvpBasPresenterModel;
import com.telvilia.mobile.domain.travel.legacy.guell.model.interactor.TravelLogInteractor;
import com.telvilia.mobile.domain.travel.legacy.guell.model.interactor.TravelLogTtiInteractor;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.tti.TtiLogger;

import java.util.List;

public class TravelOverseasHotelDetailFragmentPresenter extends TravelMvpBasPresenterModel<TravelOverseasDetailView, TravelOverseasHotelDetailModel>
        implements TravelOverseasHotelDetailLoadBaseInteractor.LoadCallback,
        TravelOverseasHotelDetailSalesPriceBaseInteractor.FetchCallback,
        TravelOverseasHotelDetailMoreDescriptionBaseInteractor.FetchCallback {

    private final TravelOverseasHotelDetailLoadBaseInteractor loadInteractor;
    private final TravelOverseasHotelDetailSalesPriceBaseInteractor salesPriceInteractor;
    private final TravelOverseasHotelDetailMoreDescriptionBaseInteractor moreDescriptionInteractor;
    private final TravelLogInteractor travelLogInteractor;
    private final FacebookLogger facebookLogger;
    private final ReferrerStore referrerStore;
    private final TravelOverseasHotelDetailIntentData intentData;

    public TravelOverseasHotelDetailFragmentPresenter(final TravelOverseasHotelDetailIntentData data, final ReferrerStore referrerStore,
                                                      final TravelOverseasHotelDetailLoadBaseInteractor loadInteractor,
                                                      final TravelOverseasHotelDetailSalesPriceBaseInteractor salesPriceInteractor,
                                                      final TravelOverseasHotelDetailMoreDescriptionBaseInteractor moreDescriptionInteractor,
                                                      final TravelLogInteractor travelLogInteractor, final FacebookLogger facebookLogger) {
        this.intentData = data;
        this.referrerStore = referrerStore;
        this.loadInteractor = loadInteractor;
        this.salesPriceInteractor = salesPriceInteractor;
        this.moreDescriptionInteractor = moreDescriptionInteractor;
        this.travelLogInteractor = travelLogInteractor;
        this.facebookLogger = facebookLogger;
        // The fields must be set first, because createModel reads this.intentData; moving this
        // call above the assignments would make createModel dereference a null field.
        setModel(createModel());
    }

    // 호텔 상세 정보를 로딩한다.
    private void loadHotelDetail() {
        // Loads by the product id of the reservation data taken from the intent, so it expects
        // that data to be present; the result arrives in onLoadSuccess or onLoadFail.
        loadInteractor.load(getModel().getHotelReservationData().getProductId(), this);
    }

    // 추가 정보 요청 작업 시작
    private void fetchMoreDescription(List<String> moreRequestList) {
        // The list is stored on the model because the interactor receives the whole model rather
        // than the list; the answer arrives in onMoreDescriptionSuccess.
        getModel().setMoreRequests(moreRequestList);
        moreDescriptionInteractor.fetch(getModel(), this);
    }

    // TTI를 사용하는 경우 전달 파라미터 설정
    private boolean logTtiParams(TtiLogger logger) {
        if (logger == null) return false;
        logger.putExtra("page", "tdp");
        HotelReservationData data = getModel().getHotelReservationData();
        if (data != null) {
            logger.putExtra("type", TravelBookingType.OVERSEAS_HOTEL.name());
            logger.putExtra("key", "productId");
            logger.putExtra("value", data.getProductId());
        }
        return true;
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        // Only the TTI variant of the log interactor records view creation; other log interactors
        // do nothing here.
        if (travelLogInteractor instanceof TravelLogTtiInteractor) {
            ((TravelLogTtiInteractor) travelLogInteractor).logOnViewCreated();
        }
    }

    @Override
    public void bindView(final TravelOverseasDetailView view) {
        super.bindView(view);
        // The view is bound before either request starts, because fetchSalesPrice calls
        // getView().fetchSalesPriceStart() right away.
        view.bindView();
        loadHotelDetail();
        // The first price fetch uses neither promotion nor coupon; the view can ask again with
        // other flags through the public fetchSalesPrice.
        fetchSalesPrice(false, false);
    }

    public void onEmptyAction() {

    }

    public void showSearchFormDialog() {
       getView().showSearchFormDialog();
    }

    public void onFailureAction() {
    }

    @Override
    protected TravelOverseasHotelDetailModel createModel() {
        TravelOverseasHotelDetailModel hotelDetailModel = new TravelOverseasHotelDetailModel();
        hotelDetailModel.setHotelReservationData(this.intentData.getData());
        return hotelDetailModel;
    }

    @Override
    public void initLogger() {
        // The TTI logger is named after the view, so the view must already be bound; the same
        // logger is then handed to the load interactor so the detail load is measured under it.
        if (travelLogInteractor instanceof TravelLogTtiInteractor) {
            final TravelLogTtiInteractor ttiInteractor = (TravelLogTtiInteractor) travelLogInteractor;
            ttiInteractor.initLogger(getView().getTtiLoggerName());
            loadInteractor.setTtiLogger(ttiInteractor.getTtiLogger());
        }
    }

    /**
     * Tells the view a fetch is starting, then passes both flags to the interactor, which echoes
     * them back in onSalesPriceSuccess so the view knows which price variant arrived.
     */
    public void fetchSalesPrice(boolean isPromotion, boolean isCoupon) {
        getView().fetchSalesPriceStart();
        salesPriceInteractor.fetch(getModel(), isPromotion, isCoupon, this);
    }

    @Override
    public void logOnResume() {
        // The tracking path is recorded on every resume; a missing reservation data object leaves
        // productId null, and StringUtil.isEmpty then skips the Facebook log, as it does for an
        // empty id.
        referrerStore.recordTracking("/travel_booking_detail");

        String productId = null;
        if (getModel().getHotelReservationData() != null) {
            productId = getModel().getHotelReservationData().getProductId();
        }

        if (!StringUtil.isEmpty(productId)) {
            facebookLogger.logFacebook(null, productId);
        }
    }

    @Override
    public void logOnStop() {
        super.logOnStop();
        // The stop log is sent only when logTtiParams found a logger and filled in its parameters.
        if (travelLogInteractor instanceof TravelLogTtiInteractor) {
            final TravelLogTtiInteractor ttiInteractor = (TravelLogTtiInteractor) travelLogInteractor;
            if (logTtiParams(ttiInteractor.getTtiLogger())) {
                ttiInteractor.logOnStop();
            }
        }
    }

    @Override
    public void onLoadSuccess(Object data) {
        // A null result or a detail without an entity shows the empty view; otherwise the view
        // gets the detail first, and the extra-description request is chained only when the detail
        // reports more requests.
        TravelOverseasHotelDetail hotelDetail = (TravelOverseasHotelDetail) data;
        if ((hotelDetail == null) || hotelDetail.getEntity() == null) {
            getView().showEmptyView();
        } else {
            getView().onLoadSuccess(hotelDetail);
            if (TravelOverseasHotelDescription.hasMoreRequest(hotelDetail)) {
                fetchMoreDescription(TravelOverseasHotelDescription.buildMoreRequestList(hotelDetail));
            }
        }
    }

    @Override
    public void onLoadFail(String statusCode, String msg) {
        getView().onLoadFail(statusCode, msg);
    }

    @Override
    public void onMoreDescriptionSuccess(Object data) {
        // A null extra description is dropped without telling the view, so the detail already
        // shown stays as it is.
        TravelOverseasHotelMoreDescription hotelMoreDescription = (TravelOverseasHotelMoreDescription) data;
        if (hotelMoreDescription == null) {
            return;
        }
        getView().onMoreRequestSuccess(hotelMoreDescription);
    }

    @Override
    public void onMoreDescriptionFail(String statusCode, String msg) {
    }

    @Override
    public void onSalesPriceSuccess(Object data, boolean isPromotion, boolean isCoupon) {
        // A null sale info reaches the view as a failure, the same call onSalesPriceFail makes.
        HotelDetailSaleInfoVO hotelDetailSaleInfoVO = (HotelDetailSaleInfoVO) data;
        if (hotelDetailSaleInfoVO == null) {
            getView().onSalesPriceFail();
        } else {
            getView().onSalesPriceSuccess(hotelDetailSaleInfoVO, isPromotion, isCoupon);
        }
    }

    @Override
    public void onSalesPriceFail(String statusCode, String msg) {
        // The status code and message are not passed on; the view only learns that the price fetch
        // failed.
        getView().onSalesPriceFail();
    }

    /**
     * Only forwards the new dates to the view's period text; no price or detail request is started
     * here.
     */
    public void onPeriodChanged(String startDate, String endDate) {
        getView().periodTextChanged(startDate, endDate);
    }
}
