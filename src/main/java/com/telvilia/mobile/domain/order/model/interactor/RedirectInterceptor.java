/*
 * OkHttp interceptor that forwards redirect targets to the checkout screen's LiveDataBus channel.
 */
package com.telvilia.mobile.domain.order.model.interactor;

import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus;
import com.telvilia.mobile.domain.order.event.CheckoutBizEvent;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RedirectInterceptor implements Interceptor {
    /**
     * Zero means no channel has been set, so redirects then pass through without any post.
     */
    private int bizKey = 0;
    public void setBizKey(int bizKey) {
        this.bizKey = bizKey;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        okhttp3.Response response = chain.proceed(request);
        // Only status 302 is handled. Its Location value, which may be null, is posted, and the
        // response itself is returned unchanged.
        if (response.code() == 302) {
            String location = response.headers().get("Location");
            if(bizKey != 0) {
                LiveDataBus.getInstance().with(CheckoutBizEvent.class, bizKey).messageEvents().postValue(location);
            }
        }
        return response;
    }
}
