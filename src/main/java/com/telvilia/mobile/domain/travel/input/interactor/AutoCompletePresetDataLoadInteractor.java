/*
 * Loads auto-complete presets by sending a POST to a given link with string parameters, and
 * reports progress to a callback supplied by the caller. It follows the same cancel-then-replace
 * pattern as the plain auto-complete loader, with two differences. The device user is resolved
 * lazily through a module lookup, not passed in. The callback is also told onLoadStarted once the
 * previous request has been cancelled and before the new one is built. HttpCallback maps a success
 * code to onDataLoad, and maps a null body, any other code or a network error to onLoadError.
 */
package com.telvilia.mobile.domain.travel.input.interactor;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.domain.travel.input.vo.JsonTravelAutoCompletePresetResponse;
import com.telvilia.mobile.duplo.ModuleLazy;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import java.util.Map;

public class AutoCompletePresetDataLoadInteractor implements ListAutoCompletePresetDataLoadInteractor {
    private final CoupangNetwork network;
    /**
     * Here getModule is called each time createRequest runs rather than in the constructor, so the
     * device user is looked up only when a request is actually built.
     */
    private final ModuleLazy<DeviceUser> deviceUserLazy = new ModuleLazy<>(CommonModule.DEVICE_USER);

    private IRequest request;

    private AutoCompletePresetDataLoadInteractor(CoupangNetwork network) {
        this.network = network;
    }

    public static AutoCompletePresetDataLoadInteractor create(CoupangNetwork network) {
        return new AutoCompletePresetDataLoadInteractor(network);
    }

    private IRequest createRequest(String link, Map<String, String> params) {
        return network.post(link, JsonTravelAutoCompletePresetResponse.class)
                .params(params)
                .invalidTokenHandler(deviceUserLazy.getModule().getInvalidTokenHandler())
                .option(true)
                .build();
    }

    @Override
    public void cancel() {
        if (request != null) {
            request.cancel();
        }
    }

    @Override
    public void loadData(String link, Map<String, String> params, Callback callback) {
        cancel();

        // The start notice comes before createRequest, so the caller hears it even if building or
        // executing the new request then fails.
        callback.onLoadStarted();

        request = createRequest(link, params);
        // The new request replaces the cancelled one in the field, so a later cancel or loadData
        // acts on this one.
        request.execute(new HttpCallback(callback));
    }

    static class HttpCallback extends HttpResponseCallback<JsonTravelAutoCompletePresetResponse> {
        private Callback callback;

        public HttpCallback(Callback callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(JsonTravelAutoCompletePresetResponse response) {
            // "RET0000" marks a successful result
            if (response == null || !"RET0000".equals(response.getrCode())) {
                callback.onLoadError();
                return;
            }

            callback.onDataLoad(response.getRdata());
        }

        @Override
        public void onError(HttpNetworkError error) {
            super.onError(error);
            callback.onLoadError();
        }
    }
}
