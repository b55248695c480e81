/*
 * Watches responses passing through an OkHttp chain. On a 302 it posts the Location header to the
 * checkout event-bus entry keyed by a settable event id, and it returns the response unchanged.
 */
package com.telvilia.mobile.domain.checkout.presentation.model.legacy;

import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutBizEvent;
import com.telvilia.mobile.domain.checkout.util.LiveDataBus;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class RedirectInterceptor implements Interceptor {
    /**
     * Zero means no event id has been set, and redirects are then not published.
     */
    private int eventId = 0;

    public void setEventId(int id) {
        eventId = id;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response mainResponse = chain.proceed(chain.request());
        if (mainResponse.code() == 302) {
            String location = mainResponse.headers().get("Location");
            // Publish the redirect target to listeners registered for this event id
            if (eventId != 0) {
                CheckoutBizEvent checkoutBizEvent = LiveDataBus.getInstance()
                        .getEvent(CheckoutBizEvent.class, eventId);
                // postValue hands the value to the LiveData asynchronously, so this works from
                // OkHttp's worker thread; a missing Location header posts null.
                checkoutBizEvent.locationUrl().postValue(location);
            }
        }
        return mainResponse;
    }
}
