/*
 * Routes a JSON response either to the subclass's handleSuccess or into error handling. A null
 * response becomes a ParseError. A response whose isSuccess is false first has its error action
 * passed to the handler, when both exist, and is then reported as IgnoredError through onError.
 */
package com.telvilia.mobile.common.network.response;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.ParseError;

public abstract class BaseHttpResponseCallback<RESPONSE extends JsonResponse> extends HttpResponseCallback<RESPONSE> {

    /**
     * May be null; handleErrorResponse then skips the action step but still calls onError.
     */
    private final ResponseErrorDataHandler errorDataHandler;

    public BaseHttpResponseCallback(ResponseErrorDataHandler errorDataHandler) {
        this.errorDataHandler = errorDataHandler;
    }

    private final void handleErrorResponse(JsonResponse response) {
        ActionVO vo = response.getrErrorData();
        if (vo != null && errorDataHandler != null) {
            errorDataHandler.handleAction(vo);
        }
        // Runs whether or not an action was handled, so a failed response always ends in onError
        // and never reaches handleSuccess.
        onError(new IgnoredError());
    }

    @Override
    public void onResponse(JsonResponse response) {
        if (response != null){
            if (response.isSuccess()) {
                handleSuccess(response);
            } else {
                handleErrorResponse(response);
            }
        } else {
            onError(new ParseError("response is null", null, 0));
        }
    }

    public abstract void handleSuccess(JsonResponse response);
}
