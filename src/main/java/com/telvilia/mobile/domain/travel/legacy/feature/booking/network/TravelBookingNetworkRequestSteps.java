/*
 * Provides the shared request steps for travel booking calls. A subclass supplies the request
 * builder and the request object. This class adds a progress interceptor, stamps the fragment's
 * process onto the request and routes the results to an optional Callback. loadModel stores the
 * response, and loadView later passes it to onSuccess.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.network;

import android.content.Context;

import com.telvilia.mobile.common.network.NetworkProgressHandler;
import com.telvilia.mobile.common.network.step.CommonNetworkRequestSteps;
import com.telvilia.mobile.commonui.architecture.fragment.NetworkFragment;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.RequestFactory;

public abstract class TravelBookingNetworkRequestSteps extends CommonNetworkRequestSteps {

    private NetworkFragment fragment;
    private String progressText;

    private Object loadedModel;

    public Callback callback;

    /**
     * onFail returns true when it has handled the failure itself; false lets the default fail view
     * appear.
     */
    public interface Callback {
        boolean onFail(String status, String message);

        void onSuccess(Object model);
    }

    @Override
    public RequestFactory createRequestFactory() {
        RequestFactory.Builder builder;

        // Wraps the subclass builder with a progress handler bound to the fragment's activity and
        // progressText, so fragment must be set before this runs.
        builder = createRequestBuilder().addInterceptor(new NetworkProgressHandler<>(fragment.getActivity(), progressText, false));

        return builder.build();
    }

    protected abstract RequestFactory.Builder createRequestBuilder();

    @Override
    public final HttpRequestVO getHttpRequestVO() {
        HttpRequestVO requestVO;

        requestVO = createRequestVO();
        // Every request carries the fragment's process, whatever the subclass builds.
        requestVO.setProcess(fragment.getProcess());

        return requestVO;
    }

    protected abstract HttpRequestVO createRequestVO();

    @Override
    public final void loadFailView(Context context, String status, String message) {
        if (callback != null) {
            try {
                // If onFail throws, the exception is logged and no default fail view is shown.
                if (!callback.onFail(status, message)) {
                    super.loadFailView(context, status, message);
                }
            } catch (Exception e) {
                L.log(context, e.getMessage());
            }
        } else {
            super.loadFailView(context, status, message);
        }
    }

    @Override
    public final void loadModel(Object model, HttpRequestVO requestVO) {
        // Only stores the model; delivery waits for loadView.
        loadedModel = model;
    }

    @Override
    public final void loadView(HttpRequestVO requestVO) {
        // A request that is not retryable gets no success callback at all.
        if (!requestVO.isRetryable()) {
            return;
        }
        if (callback != null) {
            try {
                // Delivers whatever loadModel last stored; exceptions thrown by the callback are
                // logged, not propagated.
                callback.onSuccess(loadedModel);
            } catch (Exception e) {
                L.logWithTag(getClass().getSimpleName(), e);
            }
        }
    }

}
