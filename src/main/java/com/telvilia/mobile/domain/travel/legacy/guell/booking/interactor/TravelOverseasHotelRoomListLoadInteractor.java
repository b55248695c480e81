/*
 * Loads the room list for one overseas hotel over the network and hands the parsed response, or an
 * error code and message, to the caller's LoadCallback. loadRoomList first stores the room key,
 * dates and adult counts in fields. It then submits a TravelNetworkRequestSteps to the shared
 * TravelNetworkExecutor, whose hooks call buildRequestVo and buildRequestFactory. The request
 * built by buildRequestVo reads those fields when its methods run rather than taking copies, so
 * the setters must run before the request is built, as loadRoomList does.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.booking.interactor;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.dto.serviceinfo.RequestUrisVO;
import com.telvilia.mobile.common.network.HttpRequestVoFactory;
import com.telvilia.mobile.domain.travel.common.model.enums.TravelBookingUrlType;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.response.JsonTravelOverseasHotelRoomListVO;
import com.telvilia.mobile.domain.travel.legacy.guell.network.TravelNetworkExecutor;
import com.telvilia.mobile.domain.travel.legacy.guell.network.TravelNetworkRequestSteps;
import com.telvilia.mobile.foundation.util.BasicNameValuePair;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.DelimiterUtil;
import com.telvilia.mobile.foundation.util.NameValuePair;
import com.telvilia.mobile.network.HttpMethod;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.RequestFactory;
import com.telvilia.mobile.network.core.RequestPolicy;

import java.util.ArrayList;
import java.util.List;

public class TravelOverseasHotelRoomListLoadInteractor implements TravelOverseasHotelRoomListLoadBaseInteractor {
    private final Context context;

    /**
     * These request inputs are shared between loadRoomList and the anonymous request factory. They
     * hold the values from the most recent loadRoomList call or setter, so a later call on the
     * same instance changes what any request built afterwards carries.
     */
    private String roomKey;
    private String checkIn;
    private String checkOut;
    private List<Integer> adults;

    public TravelOverseasHotelRoomListLoadInteractor(@NonNull Context context) {
        this.context = context;
    }

    @Override
    public void loadRoomList(@NonNull String key, @NonNull String checkIn, @NonNull String checkOut,
                             List<Integer> adults, @NonNull LoadCallback callback) {
        setRoomKey(key);
        setCheckIn(checkIn);
        setCheckOut(checkOut);
        setAdults(adults);
        // Both overridden hooks delegate to this instance's public builders, so the step object
        // holds no request data of its own. Success and error are forwarded to the callback
        // unchanged, with the executor's message passed as the callback's second string.
        TravelNetworkExecutor.getInstance().execute(context, new TravelNetworkRequestSteps(context, "travelBookingRoomListTask",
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
                // The room key fills the OVERSEAS_HOTEL_ROOM_LIST URL template, so it picks the
                // hotel in the path, while the dates and guests are sent as GET parameters below.
                return RequestUrisVO.formatUri(TravelBookingUrlType.buildUrl(TravelBookingUrlType.OVERSEAS_HOTEL_ROOM_LIST), roomKey);
            }

            @Override
            protected Class<?> getResponseType() {
                return JsonTravelOverseasHotelRoomListVO.class;
            }

            @Override
            protected List<NameValuePair> getParameters() {
                List<NameValuePair> pairs = new ArrayList<>();
                pairs.add(new BasicNameValuePair("checkIn", checkIn));
                pairs.add(new BasicNameValuePair("checkOut", checkOut));
                // The adults pair is optional. An empty list leaves it out, and a list such as [2,
                // 1] becomes a single adults value joined with ','.
                if (CollectionUtil.isNotEmpty(adults)) {
                    pairs.add(new BasicNameValuePair("adults", DelimiterUtil.join(adults, ",")));
                }
                return pairs;
            }
        });
    }

    /**
     * Supplies the request policy for this task. A new RequestPolicy with the same fixed arguments
     * is created each time the hook runs.
     */
    public RequestFactory.Builder buildRequestFactory() {
        return RequestFactoryBuilderFactory.create(new RequestFactoryBuilderFactory() {

            @Override
            public RequestPolicy getRequestPolicy() {
                return new RequestPolicy(20000, 0, 1.0F);
            }
        });
    }

    public void setRoomKey(String roomKey) {
        this.roomKey = roomKey;
    }

    public void setCheckIn(String checkIn) {
        this.checkIn = checkIn;
    }

    public void setCheckOut(String checkOut) {
        this.checkOut = checkOut;
    }

    public void setAdults(List<Integer> adults) {
        this.adults = adults;
    }
}
