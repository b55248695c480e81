/*
 * Presenter behind the calendar layout, holding a CalendarSelectModel. setData turns a
 * CalendarSelectSource into a range model or a single-date model. bindView hands every model value
 * to the view so it can build its adapter. Each date tap runs the selection rules in selectDate,
 * re-pushes state through updateView and then passes the model to the click listener. updateView
 * resends the selectable bounds, the current selection and the enabled state, and assumes a bound
 * view.
 */
package com.telvilia.mobile.domain.travel.widget.calendar;

import com.telvilia.mobile.domain.travel.common.model.dto.CalendarDate;
import com.telvilia.mobile.domain.travel.common.model.enums.TravelDateSearchType;
import com.telvilia.mobile.domain.travel.common.widget.OnCommonClickListener;
import com.telvilia.mobile.domain.travel.model.dto.tdp.CalendarSelectSource;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.foundation.util.date.CalendarUtil;

import java.util.Calendar;
import java.util.Map;

public class TravelCalendarLayoutPresenter extends MvpBasePresenterModel<TravelCalendarLayoutView, CalendarSelectModel> {
    /**
     * Raw-typed and optional; when null, taps only change the model.
     */
    private OnCommonClickListener clickListener;

    TravelCalendarLayoutPresenter() {
    }

    @Override
    protected CalendarSelectModel createModel() {
        return CalendarSelectModel.newInstance();
    }

    @Override
    public void bindView(final TravelCalendarLayoutView view) {
        super.bindView(view);
        // The default month is sent only when the range is complete, matching the view's rule of
        // scrolling only when isBind is true; disable is true when the search type is NONE.
        view.bindView(getModel().isRangeComplete(), getModel().isRangeComplete() ? getModel().getDefaultMonth() : null, getModel().getEndDate(),
                getModel().getMaxDays(), getModel().getAnchorDate(), getModel().getMaxDate(), getModel().getToday(), getModel().getOptions(), getModel().getFilters(),
                getModel().isFlag(), getModel().getSearchType() == TravelDateSearchType.NONE, getModel().getRentalCarType(), getModel().getProductType());
        updateView();
    }

    private void selectDate(final CalendarDate date) {
        // Empty dates are ignored and leave the model as it was.
        if (date.isEmpty()) {
            return;
        }

        // 데이터 선택 :시작 날짜만 부터 선택 후 종료날짜 선택
        if (getModel().isFlag()) {
            getModel().setStartDate(date);
            getModel().setEndDate(date);
            updateView();
        } else if(!getModel().isRangeComplete() && getModel().hasStartDate() && date.isAfter(getModel().getStartDate())) {
            getModel().setEndDate(date);
            updateView();
        } else if(!getModel().isRangeComplete() && date.isEqual(getModel().getStartDate())) {
            getModel().reset();
            updateView();
        } else if (date.isEqual(getModel().getToday()) || date.isAfter(getModel().getToday())) {
            getModel().resetIfComplete().setStartDate(date);
            updateView();
        }
    }

    private CalendarSelectModel createAllSelectModel(final CalendarSelectSource selectSource) {
        // Both conditions are needed to drop the preselection. Example: with a 6-month period, an
        // end past the last selectable date and 8 months away clears both dates, but an end only 4
        // months away is kept.
        boolean isExceedEnd = selectSource.getEnd().isAfter(selectSource.getEndSelectableDate())
                && CalendarUtil.monthsBetween(Calendar.getInstance(), selectSource.getEnd().getCalendar()) > selectSource.getPeriodOfMonth();

        return CalendarSelectModel.create(isExceedEnd ? CalendarDate.empty() : selectSource.getStart(),
                isExceedEnd ? CalendarDate.empty() : selectSource.getEnd())
                .setCount(selectSource.getPeriodOfMonth())
                .setMaxDays(selectSource.getSelectableDays())
                .setAnchorDate(selectSource.getStartSelectableDate())
                .setMaxDate(selectSource.getEndSelectableDate())
                .setOptions(selectSource.getSoldOutDates())
                .setSearchType(selectSource.getDateSearchType())
                .setAllDateEnabled(false)
                .setFilters(selectSource.getOffDates())
                .setProductType(selectSource.getProductType());
    }

    private CalendarSelectModel createSelectModel(final CalendarSelectSource selectSource) {
        // All-select is checked before single-select; a source that is neither yields a fresh
        // empty model.
        if (selectSource.isAllSelect()) {
            return createAllSelectModel(selectSource);
        } else if (selectSource.isSingleSelect()) {
            return createSingleSelectModel(selectSource);
        }
        return CalendarSelectModel.newInstance();
    }

    private CalendarSelectModel createSingleSelectModel(final CalendarSelectSource selectSource) {
        // The single date is kept only when start is set and end is null or equal to it. Example:
        // start and end both the 3rd keeps the 3rd, but start 3rd with end 5th clears the
        // selection.
        boolean isExceedStart = selectSource.getStart().isEmpty() || (selectSource.getStart().isNotEmpty() &&
                selectSource.getEnd() != null && !selectSource.getStart().isEqual(selectSource.getEnd()));

        return CalendarSelectModel.create(isExceedStart ? CalendarDate.empty() : selectSource.getStart(),
                isExceedStart ? CalendarDate.empty() : selectSource.getStart())
                .setCount(selectSource.getPeriodOfMonth())
                .setMaxDays(selectSource.getSelectableDays())
                .setAnchorDate(selectSource.getStartSelectableDate())
                .setMaxDate(selectSource.getEndSelectableDate())
                .setOptions(selectSource.getSoldOutDates())
                .setFilters(selectSource.getOffDates())
                .setFlag(true)
                .setSearchType(selectSource.getDateSearchType())
                .setRentalCarType(selectSource.getRentalCarCalendarType())
                .setItems(selectSource.getTimeOption())
                .setProductType(selectSource.getProductType());
    }

    public void toggleDateSearch(final boolean isEnabled) {
        // True means NONE, and the same boolean goes to the view as the selectable state, matching
        // updateView's NONE check.
        getModel().setSearchType(isEnabled ? TravelDateSearchType.NONE : TravelDateSearchType.ALL);
        getView().updateSelectedDate(isEnabled); // disable 값을 바꾸니 UI반영도 업데이트 해주는 로직
    }

    public CalendarSelectModel getData() {
        return getModel();
    }

    public void onDateClick(final CalendarDate data) {
        selectDate(data);
        if (clickListener != null) {
            // The listener receives the model even when selectDate ignored the tap, so it sees the
            // current state either way.
            clickListener.onClick(getModel());
        }
    }

    public void setData(final CalendarSelectSource selectSource) {
        // Only the model is replaced; the view sees it on the next bindView or updateView.
        setModel(createSelectModel(selectSource));
    }

    public void setClickListener(final OnCommonClickListener clickListener) {
        this.clickListener = clickListener;
    }

    void updateOffDays(final Map offDates) {
        // The filters are stored even when unbound, so a later bindView passes them to the new
        // adapter.
        getModel().setFilters(offDates);
        if (isBound()) {
            getView().updateOffDayList(getModel().isFlag(), getModel().getStartDate(), getModel().getEndDate(), getModel().getFilters());
        }
    }

    /**
     * Every call here goes through getView, so it must only run while a view is bound.
     */
    protected void updateView() {
        getView().updateStartSelectableDate(getModel().getAnchorDate());
        getView().updateEndSelectableDate(getModel().getMaxDate());
        getView().updateRecyclerView(getModel().isFlag(), getModel().getStartDate(), getModel().getEndDate());
        getView().updateSelectedDate(getModel().getSearchType() == TravelDateSearchType.NONE);
    }
}
