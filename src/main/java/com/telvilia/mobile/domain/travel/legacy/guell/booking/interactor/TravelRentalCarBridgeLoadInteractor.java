/*
 * Requests rental-car bridge data for a reservation as a GET call and forwards the parsed
 * JsonRentalCarBookingBridgeVO result, or an error, to the caller's LoadCallback.
 * loadRentalCarBridge stores the reservation in a field and submits request steps to the shared
 * TravelNetworkExecutor. Those steps build the request through buildRequestVo and
 * buildRequestFactory. The URL and parameters are derived from the field when the request object's
 * methods run, so the reservation must be set first.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.booking.interactor;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.dto.serviceinfo.RequestUrisVO;
import com.telvilia.mobile.common.network.HttpRequestVoFactory;
import com.telvilia.mobile.domain.travel.common.model.enums.TravelBookingUrlType;
import com.telvilia.mobile.domain.travel.common.model.enums.TravelPickDateType;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.JsonRentalCarBookingBridgeVO;
import com.telvilia.mobile.domain.travel.legacy.feature.data.RentalCarReservationData;
import com.telvilia.mobile.domain.travel.legacy.guell.network.TravelNetworkExecutor;
import com.telvilia.mobile.domain.travel.legacy.guell.network.TravelNetworkRequestSteps;
import com.telvilia.mobile.foundation.util.BasicNameValuePair;
import com.telvilia.mobile.foundation.util.DelimiterUtil;
import com.telvilia.mobile.foundation.util.NameValuePair;
import com.telvilia.mobile.network.HttpMethod;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.RequestFactory;
import com.telvilia.mobile.network.core.RequestPolicy;

import java.util.ArrayList;
import java.util.List;

public class TravelRentalCarBridgeLoadInteractor implements TravelRentalCarBridgeLoadBaseInteractor {

    private final Context context;

    /**
     * Holds the last reservation given to loadRentalCarBridge or setReservationData, and is null
     * until one of them runs. buildRequestVo tolerates null here because it is public and can be
     * called on its own.
     */
    private RentalCarReservationData reservationData;

    public TravelRentalCarBridgeLoadInteractor(@NonNull Context context) {
        this.context = context;
    }

    @Override
    public void loadRentalCarBridge(@NonNull RentalCarReservationData reservationData, @NonNull LoadCallback callback) {
        setReservationData(reservationData);
        // Errors and successes pass straight through to the callback, and this class does no
        // mapping of its own on either path.
        TravelNetworkExecutor.getInstance().execute(context, new TravelNetworkRequestSteps(context, "rentalCarBookingBridgeTask",
                new TravelNetworkExecutor.Callback() {

                    @Override
                    public void onError(String errCode, String message) {
                        callback.onLoadError(errCode, message);
                    }

                    @Override
                    public void onSuccess(Object result) {
                        callback.onLoadSuccess(result);
                    }
                }, false) {

            @Override
            protected HttpRequestVO createHttpRequestVo() {
                return buildRequestVo();
            }

            @Override
            protected RequestFactory.Builder createRequestFactoryBuilder() {
                return buildRequestFactory();
            }
        });
    }

    public HttpRequestVO buildRequestVo() {
        return HttpRequestVoFactory.create(new HttpRequestVoFactory() {

            @Override
            protected HttpMethod getMethod() {
                return HttpMethod.GET;
            }

            @Override
            protected String getUrl() {
                // The reservation's search key fills the RENTALCAR_SEARCH_BRIDGE template. With no
                // reservation, an empty string is substituted instead of failing on null.
                return RequestUrisVO.formatUri(
                        TravelBookingUrlType.buildUrl(TravelBookingUrlType.RENTALCAR_SEARCH_BRIDGE),
                        (reservationData == null) ? "" : reservationData.getSearchKey());
            }

            @Override
            protected Class<?> getResponseType() {
                return JsonRentalCarBookingBridgeVO.class;
            }

            @Override
            protected List<NameValuePair> getParameters() {
                List<NameValuePair> pairs = new ArrayList<>();
                // Without a reservation the request carries no parameters at all. With one, all
                // three pairs are always added, whatever their formatted values are.
                if (reservationData != null) {
                    // pickUp and dropOff come from the same reservation, formatted with the
                    // CHECKIN_DAYS and CHECKOUT_DAYS pick types respectively.
                    pairs.add(new BasicNameValuePair("pickUp",
                            RentalCarReservationData.formatPickDate(TravelPickDateType.CHECKIN_DAYS, reservationData)));
                    pairs.add(new BasicNameValuePair("dropOff",
                            RentalCarReservationData.formatPickDate(TravelPickDateType.CHECKOUT_DAYS, reservationData)));
                    // Every filter goes into this single pair, with the values joined by ','.
                    pairs.add(new BasicNameValuePair("filter",
                            DelimiterUtil.join(reservationData.getFilters(), ",")));
                }
                return pairs;
            }

        });
    }

    public RequestFactory.Builder buildRequestFactory() {
        return RequestFactoryBuilderFactory.create(new RequestFactoryBuilderFactory() {

            @Override
            public RequestPolicy getRequestPolicy() {
                // Uses the same fixed policy arguments as the hotel room list interactor, and a
                // new policy object is built on each call.
                return new RequestPolicy(20000, 0, 1.0F);
            }
        });
    }

    public void setReservationData(RentalCarReservationData reservationData) {
        this.reservationData = reservationData;
    }

}
