/*
 * Backs the calendar dialog. On binding, it lays out the calendar from the select source and, for
 * an accommodation with a product id, asks the loader for lowest prices. It then either shows the
 * source's off dates or registers with the loader to receive them later. Loader callbacks push
 * lowest prices and off dates into the view, and unbindView cancels the loader so nothing more
 * arrives. submitSelection copies the model's dates, limits and maps into a new
 * CalendarSelectSource, hands it to the view as the result and dismisses the dialog.
 */
package com.telvilia.mobile.domain.travel.widget.calendar;

import android.text.TextUtils;

import com.telvilia.mobile.common.dto.serviceinfo.RequestUrisVO;
import com.telvilia.mobile.domain.travel.TravelUrlType;
import com.telvilia.mobile.domain.travel.common.model.enums.TravelDateSearchType;
import com.telvilia.mobile.domain.travel.model.dto.tdp.CalendarSelectSource;
import com.telvilia.mobile.domain.travel.model.enums.TravelProductType;
import com.telvilia.mobile.domain.travel.tdp.model.interactor.OffDayLoadInteractor;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelCalendarLowestPriceAccommodationVO;
import com.telvilia.mobile.domain.travel.util.logger.Area;
import com.telvilia.mobile.domain.travel.util.logger.Feature;
import com.telvilia.mobile.domain.travel.util.logger.TravelLogger;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.SchemaModelTarget;
import com.telvilia.mobile.domain.travel.util.logger.sender.EventSender;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.Map;

public class TravelCalendarBaseDialogPresenter extends MvpBasePresenterModel<TravelCalendarBaseView, CalendarSelectModel>
        implements OffDayLoadInteractor.Callback, OffDayLoadInteractor.LowestPriceCallback {
    /**
     * Nothing here assigns it except createEventSender, which fills it lazily with
     * TravelLogger.empty().
     */
    private TravelLogger logger;
    private CalendarSelectSource selectSource;
    private OffDayLoadInteractor offDayLoader;

    TravelCalendarBaseDialogPresenter(final CalendarSelectSource selectSource, final OffDayLoadInteractor offDayLoader) {
        this.selectSource = selectSource;
        this.offDayLoader = offDayLoader;
    }

    @Override
    public void bindView(final TravelCalendarBaseView view) {
        super.bindView(view);
        getView().setCalendarLayout(selectSource);
        getView().updateDialogHeight();
        // With a null source, only layout and height are set: no price request, no off dates and
        // no observer.
        if (selectSource != null) {
            if (selectSource.getProductType() != null && selectSource.getProductType().isAccommodation()
                    && !TextUtils.isEmpty(selectSource.getProductId())) {
                // The presenter itself is the callback, so the result comes back through
                // onDataLoad or onLoadError.
                offDayLoader.loadData(buildLowestPriceUrl(selectSource.getProductId()), selectSource, this);
            }
            // No off dates on the source means they must arrive later through onUpdateOffDates, so
            // the presenter registers as observer instead of drawing an empty list.
            if (CollectionUtil.isMapEmpty(selectSource.getOffDates())) {
                offDayLoader.observe(this);
            } else {
                getView().updateOffDayList(selectSource.getOffDates());
            }
        }
    }

    /**
     * The model passed in is not read or changed; only the view's search type and selectable state
     * are reset before notifyDataChanged.
     */
    public void resetSelection(final CalendarSelectModel data) {
        getView().updateDateSearch(TravelDateSearchType.NONE);
        getView().updateSelectDate(true);
        updateView();
    }

    /**
     * Fills the product id into the lowest-price endpoint template looked up from TravelUrlType.
     */
    private String buildLowestPriceUrl(final String productId) {
        return RequestUrisVO.formatUri(TravelUrlType.findUrl(TravelUrlType.GET_CALENDAR_LOWEST_PRICE), productId);
    }

    public void submitSelection(final CalendarSelectModel data, final TravelProductType productType) {
        // The result is a fresh source built from the given model: flag becomes single type,
        // anchor and max date become the selectable range, options become sold-out dates and
        // filters become off dates.
        getView().setOnActivityResult(
                CalendarSelectSource.create().setProductType(productType).setStart(data.getStartDate())
                        .setEnd(data.getEndDate())
                        .setSingleType(data.isFlag()).setSelectableDays(data.getMaxDays())
                        .setStartSelectableDate(data.getAnchorDate())
                        .setEndSelectableDate(data.getMaxDate())
                        .setSoldOutDates(data.getOptions()).setOffDates(data.getFilters())
                        .setDateSearchType(data.getSearchType())
        );
        getView().dismissView();
    }

    @Override
    protected CalendarSelectModel createModel() {
        return CalendarSelectModel.newInstance();
    }

    public void close() {
        getView().dismissView();
    }

    /**
     * The logger is created on the first call and reused, so every sender shares one logger.
     */
    public EventSender createEventSender(String name, final Area area, final Feature feature) {
        if (logger == null) {
            logger = TravelLogger.empty();
        }
        return logger.createEventSender(name).setArea(area).setFeatureEnum(feature);
    }

    public void sendEvent(EventSender eventSender, SchemaModelTarget modelTarget) {
        // A null sender is ignored so callers need no check of their own.
        if (eventSender == null) {
            return;
        }
        eventSender.finishLumberjack().send(modelTarget);
    }

    public void setDateSearchEnabled(final boolean isCheck) {
        // Checked sets ALL and makes dates unselectable; unchecked sets NONE and selectable. The
        // layout presenter's toggleDateSearch takes the inverse boolean for the same mapping.
        getModel().setSearchType(isCheck ? TravelDateSearchType.ALL : TravelDateSearchType.NONE);
        getView().updateSelectDate(!isCheck);
    }

    @Override
    public void onLoadError() {
        // do nothing
    }

    @Override
    public void onDataLoad(final TravelCalendarLowestPriceAccommodationVO vo) {
        // A null result leaves the lowest prices already shown unchanged.
        if (vo != null) {
            getView().updateLowestPriceDate(vo.getData());
        }
    }

    @Override
    public void onNetworkFinished() {
        // do nothing
    }

    @Override
    public void onAdultAuthError(String errorCode, String errorMessage) {
        // do nothing
    }

    @Override
    public void onUpdateOffDates(final Map offDates) {
        // The loader can report after the dialog has been unbound, so the update is dropped unless
        // a view is still attached.
        if (isBound()) {
            getView().updateOffDayList(offDates);
        }
    }

    @Override
    public void unbindView() {
        super.unbindView();
        // Cancelling after unbinding stops pending loads from calling back into this presenter.
        offDayLoader.cancel();
    }

    protected void updateView() {
        getView().notifyDataChanged();
    }
}
