/*
 * Loads data for a travel date calendar in two independent ways: a POST whose outcome is passed to
 * a LowestPriceCallback, and a subscription to the shared TravelOffDaysManager whose updates are
 * filtered into a set of closed dates. loadData builds the request body from the selected range
 * and guests, cancels the request it still holds, then runs the new one with an HttpCallback that
 * maps the server result code to one callback method. observe stores a Callback and registers this
 * object as an Observer. Each later update rebuilds offDates in place and hands that same map to
 * the stored Callback.
 */
package com.telvilia.mobile.domain.travel.tdp.model.interactor;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.domain.travel.common.model.dto.CalendarDate;
import com.telvilia.mobile.domain.travel.common.util.TimePeriodType;
import com.telvilia.mobile.domain.travel.dto.legacy.vo.JsonOffDaysVO;
import com.telvilia.mobile.domain.travel.legacy.util.TravelOffDaysManager;
import com.telvilia.mobile.domain.travel.model.dto.tdp.CalendarSelectSource;
import com.telvilia.mobile.domain.travel.tdp.vo.JsonTravelCalendarLowestPriceAccommodationResponse;
import com.telvilia.mobile.domain.travel.util.TravelDateUtil;
import com.telvilia.mobile.domain.travel.util.TravelTimeUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.date.CalendarUtil;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

public class CalendarOffDayLoadInteractor implements OffDayLoadInteractor, Observer {
    private final CoupangNetwork network;
    private final DeviceUser user;
    /**
     * Set only by observe and null until then; update skips notification while it is null.
     */
    private OffDayLoadInteractor.Callback callback;
    /**
     * Used as a set of closed date keys, each mapped to an empty string; getOffDates returns this
     * same instance, so a caller holding it sees each later rebuild.
     */
    private Map<String,String> offDates = new HashMap<>();
    /**
     * Last request started by loadData, kept so cancel and the next loadData can cancel it.
     */
    private IRequest request;

    private CalendarOffDayLoadInteractor(CoupangNetwork coupangNetwork, DeviceUser deviceUser) {
        this.network = coupangNetwork;
        this.user = deviceUser;
    }

    /**
     * Each date is parsed with CalendarUtil and reformatted with TravelDateUtil before diffing, so
     * TravelTimeUtil.diff gets strings in one format; e.g. a start and end three days apart give
     * days = 3. The window sent runs from the first selectable date to that date moved by
     * setDayAfter(59).
     */
    private Map buildParams(CalendarSelectSource calendarSelectSource) {
        Map hashMap = new HashMap();
        String startDate = TravelDateUtil.format(CalendarUtil.parse(calendarSelectSource.getStart().valueString()));
        String endDate = TravelDateUtil.format(CalendarUtil.parse(calendarSelectSource.getEnd().valueString()));
        int nights = TravelTimeUtil.diff(TimePeriodType.DAY, startDate, endDate);
        hashMap.put("checkIn", calendarSelectSource.getStart().toYYYYMMDD());
        hashMap.put("days", nights);
        hashMap.put("startDate", calendarSelectSource.getStartSelectableDate().toYYYYMMDD());
        hashMap.put("endDate", CalendarDate.create(calendarSelectSource.getStartSelectableDate()).setDayAfter(59).toYYYYMMDD());
        // Guest fields are sent only when a current value exists; otherwise the body has no
        // numberOfAdults or childrenAges keys.
        if (calendarSelectSource.getCurrentValue() != null) {
            // Falls back to 2 adults when the stored count is not a parsable integer, e.g. "abc",
            // an empty string or null, since Integer.parseInt throws NumberFormatException for
            // each.
            int adultNumber = 2;
            try {
                adultNumber = Integer.parseInt(calendarSelectSource.getCurrentValue().getNumberOfAdults());
            } catch (NumberFormatException e) {
            }
            hashMap.put("numberOfAdults", adultNumber);
            hashMap.put("childrenAges", calendarSelectSource.getCurrentValue().getChildrenAges());
        }
        return hashMap;
    }

    /**
     * Clears first, so dates that were closed before but are missing or open in the new data drop
     * out; an empty input leaves the map empty.
     */
    private void applyOffDates(Map<String, JsonOffDaysVO.OffDayValue> offDays) {
        if (this.offDates != null) {
            this.offDates.clear();
            if (CollectionUtil.isEmpty(offDays)) {
                return;
            }
            Set<String> offSet = offDays.keySet();
            for (String key : offSet) {
                JsonOffDaysVO.OffDayValue value = offDays.get(key);
                if (value.isOff()) {
                    this.offDates.put(key, "");
                }
            }
        }
    }

    public static CalendarOffDayLoadInteractor create(CoupangNetwork coupangNetwork, DeviceUser deviceUser) {
        return new CalendarOffDayLoadInteractor(coupangNetwork, deviceUser);
    }

    private IRequest createRequest(String url, Map calendarSelectSource) {
        return this.network.post(url, JsonTravelCalendarLowestPriceAccommodationResponse.class).params(calendarSelectSource).invalidTokenHandler(this.user.getInvalidTokenHandler()).enableOption(true).build();
    }

    @Override
    public void cancel() {
        if (this.request != null) {
            this.request.cancel();
        }
    }

    @Override
    public Map getOffDates() {
        return this.offDates;
    }

    @Override
    public void loadData(String url, CalendarSelectSource calendarSelectSource, OffDayLoadInteractor.LowestPriceCallback callback) {
        // Cancels the previous request before its reference is overwritten, since after this line
        // it can no longer be reached.
        cancel();
        this.request = createRequest(url, buildParams(calendarSelectSource));
        this.request.execute(new HttpCallback(callback));
    }

    @Override
    public OffDayLoadInteractor observe(OffDayLoadInteractor.Callback callback) {
        this.callback = callback;
        // Registers this object with the manager, which may call update whenever it notifies its
        // observers.
        TravelOffDaysManager.getInstance().requestOffDays(this);
        return this;
    }

    @Override
    public void update(Observable observable, Object arg) {
        // Reads the manager's whole off-day map instead of using the notification argument.
        applyOffDates(TravelOffDaysManager.getInstance().getOffDays());
        if (this.callback != null) {
            this.callback.onUpdateOffDates(getOffDates());
        }
    }

    /**
     * Success code RET0000 goes to onDataLoad, RET4003, RET4004 and RET4005 go to
     * onAdultAuthError, and any other code goes to onLoadError; onNetworkFinished then follows. A
     * null response calls nothing, and a null callback is skipped on every path.
     */
    static class HttpCallback extends HttpResponseCallback<JsonTravelCalendarLowestPriceAccommodationResponse> {
        private OffDayLoadInteractor.LowestPriceCallback callback;

        public HttpCallback(OffDayLoadInteractor.LowestPriceCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(JsonTravelCalendarLowestPriceAccommodationResponse httpResponse) {
            if (httpResponse != null) {
                if ("RET0000".equals(httpResponse.getrCode())) {
                    if (this.callback != null) {
                        this.callback.onDataLoad(httpResponse.getRdata());
                    }
                } else if (!"RET4003".equals(httpResponse.getrCode()) && !"RET4004".equals(httpResponse.getrCode()) && !"RET4005".equals(httpResponse.getrCode())) {
                    if (this.callback != null) {
                        this.callback.onLoadError();
                    }
                } else if (this.callback != null) {
                    this.callback.onAdultAuthError(httpResponse.getrCode(), httpResponse.getrMessage());
                }
                if (this.callback != null) {
                    this.callback.onNetworkFinished();
                }
            }
        }

        @Override
        public void onError(HttpNetworkError networkError) {
            // A transport failure reports onLoadError and then onNetworkFinished, the same order a
            // bad result code produces.
            super.onError(networkError);
            if (this.callback != null) {
                this.callback.onLoadError();
                this.callback.onNetworkFinished();
            }
        }
    }
}
