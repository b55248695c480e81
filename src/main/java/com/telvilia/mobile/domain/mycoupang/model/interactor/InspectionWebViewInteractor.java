/*
 * Fetches the inspection notice from "/notice/inspection.pang" and passes its closing flag, title
 * and notice to the caller's callback. execute builds the request through a RequestFactory that
 * has a loading-progress interceptor and the device user's invalid-token handler, and stores it in
 * currentRequest. stop cancels whatever request that field holds. Each instance runs at most one
 * request at a time, because execute does nothing while the previous request is unfinished.
 */
package com.telvilia.mobile.domain.mycoupang.model.interactor;

import android.app.Activity;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.dto.JsonInspectionVO;
import com.telvilia.mobile.common.network.NetworkProgressHandler;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.common.network.data.extractor.json.JsonBase;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.RequestFactory;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;

public class InspectionWebViewInteractor implements InspectionTaskInteractor {

    private final Activity activity;
    private final DeviceUser deviceUser;
    private final NetworkUtilProvider networkUtilProvider;
    /**
     * Last request started by execute. It is null until the first call and stays set after the
     * request finishes or is cancelled.
     */
    private IRequest currentRequest;

    public InspectionWebViewInteractor(final Activity activity, final DeviceUser deviceUser, final NetworkUtilProvider networkUtilProvider) {
        this.activity = activity;
        this.deviceUser = deviceUser;
        this.networkUtilProvider = networkUtilProvider;
    }

    /**
     * Because the class is static, it holds no implicit reference to the interactor or its
     * activity, only to the caller's callback.
     */
    static class InspectionTaskHttpCallback extends HttpResponseCallback<JsonInspectionVO> {
        private Callback callback;

        public InspectionTaskHttpCallback(final Callback callback) {
            this.callback = callback;
        }
        @Override
        public void onResponse(JsonInspectionVO jsonInspectionVO) {
            // If the parsed body or the callback is null, the response is dropped without any
            // notification to the caller.
            if(jsonInspectionVO != null && callback != null) {
                callback.onInspectionResponse(jsonInspectionVO.isClosingFlag(), jsonInspectionVO.getTitle(), jsonInspectionVO.getNotice());
            }
        }
    }

    /**
     * execute gets its builder only through this method, so a subclass in the same package can
     * override it to supply a different builder.
     */
    RequestFactory.Builder<JsonInspectionVO> createRequestFactoryBuilder() {
        return new RequestFactory.Builder<>();
    }

    @Override
    public void execute(final Callback callback) {
        final HttpRequestVO httpRequestVO = networkUtilProvider.getHttpRequestVO("/notice/inspection.pang", null);
        httpRequestVO.setResponseType(JsonBase.class);

        // A call made while the previous request is still running is ignored, and its callback is
        // never invoked. A new request starts only on the first call or after isFinished returns
        // true.
        if(currentRequest == null || currentRequest.isFinished()) {
            this.currentRequest = createRequestFactoryBuilder()
                    .addInterceptor(new NetworkProgressHandler<JsonInspectionVO>(activity, R.string.str_loading, false))
                    .addInterceptor(deviceUser.getInvalidTokenHandler())
                    .build()
                    .createRequest(httpRequestVO, new InspectionTaskHttpCallback(callback));

            currentRequest.execute();
        }
    }

    @Override
    public void stop() {
        if(currentRequest != null) {
            // cancel does not clear the field, so the next execute starts a request only if the
            // cancelled one reports isFinished as true.
            currentRequest.cancel();
        }
    }
}
