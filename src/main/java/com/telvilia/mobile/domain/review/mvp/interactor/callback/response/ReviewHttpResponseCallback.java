/*
 * Base HTTP callback that turns network events into review listener calls. A network failure, or a
 * response that is not a JsonResponse, becomes onFail with the shared network error string. An
 * unsuccessful JsonResponse becomes onFail with its own message, and a successful one passes its
 * rdata to processData. processData sets a server-error flag from error info in the data and hands
 * the data, flag and message to the subclass's deliverResult. Any exception thrown there becomes
 * onFail with ERROR_CODE.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.callback.response;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.domain.review.common.model.ReviewCommon;
import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewErrorInfoVO;
import com.telvilia.mobile.domain.review.mvp.interactor.callback.ReviewInteractorCallback;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.network.core.HttpRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

public abstract class ReviewHttpResponseCallback<C extends ReviewInteractorCallback> extends HttpResponseCallback {
    /**
     * Message passed to onFail when processing or delivering data throws.
     */
    public static final String ERROR_CODE = "ERROR_0000";

    protected C callback;

    protected ReviewHttpResponseCallback(C callback) {
		this.callback = callback;
    }

    @Override
    public void onFailure(HttpNetworkError error) {
        String errorMessage = ReviewCommon.getAppString(R.string.msg_network_status_error);
        fail(errorMessage);
    }

    /**
     * Every request start asks the listener to show progress.
     */
    @Override
    public void onStart(HttpRequest request) {
        if(callback != null) {
            callback.onRequestStarted(true);
        }
    }

    public void fail(final String errorMessage) {
        if(callback != null) {
            callback.onFail(errorMessage);
        }
    }

    @Override
    public void onResponse(Object response) {
        // instanceof also rejects null, so a missing response takes the same failure path as a
        // wrong type.
        if(!(response instanceof JsonResponse)) {
            String errorMessage = ReviewCommon.getAppString(R.string.msg_network_status_error);
            fail(errorMessage);

            return;
        }

        JsonResponse jsonResponse = (JsonResponse) response;
        if(jsonResponse.isSuccess()) {
            processData(jsonResponse.getRdata());
        } else {
            fail(jsonResponse.getrMessage());
        }
    }

    private void processData(Object data) {
        try {
            // Null data or a missing listener ends silently, with neither onResult nor onFail
            // called.
            if (data != null && callback != null) {
                boolean isServerError = false;
                String errorMessage = "";

                // Only error-info data can set the flag. If its error info reports an error,
                // isServerError becomes true with that info's message; any other data passes with
                // false and an empty message.
                if (data instanceof JsonReviewErrorInfoVO) {
                    JsonReviewErrorInfoVO vo = (JsonReviewErrorInfoVO) data;
                    if (hasError(vo.getErrorInfo())) {
                        isServerError = true;
                        errorMessage = vo.getErrorInfo().getErrorMessage();
                    }
                }

                deliverResult(data, isServerError, errorMessage);
            }
        } catch (Exception e) {
            L.d(getClass().getSimpleName(), e);
            fail(ERROR_CODE);
        }
    }

    protected abstract void deliverResult(Object data, boolean isServerError, String errorMessage);

    /**
     * 서버에서 넘어온 데이터 검증 수행
     *
     * @return errorInfo가 null이 아니고 에러가 있으면 true, 아니면 false
     */
    private boolean hasError(JsonReviewErrorInfoVO.ReviewErrorInfo errorInfo) {
        return errorInfo != null && errorInfo.isHasError();
    }
}
