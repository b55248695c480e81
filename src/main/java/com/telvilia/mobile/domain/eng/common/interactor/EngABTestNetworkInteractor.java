/*
 * Sends three engineering-mode A/B test calls for the current device user: one fetches test
 * containers, one fetches individual tests, and one uploads a manual test-group override. Each
 * call builds a request through the shared network module and runs it with a callback. On success,
 * the callback passes the response's rdata payload on to an optional caller callback. One field
 * per call kind keeps the last request, so a second call of the same kind is dropped while the
 * first is unfinished. The three kinds don't block each other.
 */
package com.telvilia.mobile.domain.eng.common.interactor;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.files.AppInfoSharedPref;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.json.JsonBase;
import com.telvilia.mobile.domain.eng.common.internal.dto.ABTestContainerDataVO;
import com.telvilia.mobile.domain.eng.common.internal.dto.ABTestContainerViewData;
import com.telvilia.mobile.domain.eng.common.internal.dto.ABTestItemDataVO;
import com.telvilia.mobile.domain.eng.common.internal.dto.JsonABTestContainerDataListVO;
import com.telvilia.mobile.domain.eng.common.internal.dto.JsonABTestItemDataListVO;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import java.util.List;

public class EngABTestNetworkInteractor {
    private static final String CONTAINERS_URL = "https://api.store.example/v3/abtests/devmode/containers";
    private static final String TEST_URL = "https://api.store.example/v3/abtests/devmode/tests";
    /**
     * The override endpoint takes the user ID and the override selection as request parameters,
     * not as part of the path.
     */
    private static final String TEST_OVERRIDE_URL = "https://api.store.example/v3/abtests/manualuser/";

    /**
     * Both collaborators are looked up once from the module manager when the interactor is
     * created.
     */
    private final CoupangNetwork network = ModuleManager.get(CommonModule.NETWORK);

    private final DeviceUser deviceUser = ModuleManager.get(CommonModule.DEVICE_USER);

    /**
     * Last request of each kind. Each is null until the first call of that kind, then checked with
     * isFinished to drop overlapping calls.
     */
    private IRequest<JsonABTestContainerDataListVO> containerRequest;
    private IRequest<JsonABTestItemDataListVO> itemTestRequest;
    private IRequest<JsonBase> overrideRequest;

    /**
     * Lists A/B test containers for the Android platform, the current app version and the user. A
     * dropped call never reaches responseCallback, so the caller gets neither success nor error
     * for it. A null callback is accepted, and the result is then discarded.
     */
    public void fetchContainers(final NetworkResponseCallback<List<ABTestContainerDataVO>> responseCallback) {
        // skip while the previous request is still running
        if (containerRequest != null && !containerRequest.isFinished()) {
            return;
        }

        // The request is stored in the field before execute runs, so a call that arrives while it
        // is pending finds it and returns early.
        containerRequest = network.newRequestBuilder(CONTAINERS_URL, JsonABTestContainerDataListVO.class)
                .addParam("platform", "ANDROID")
                .addParam("version", AppInfoSharedPref.getAppCurrentVersion())
                .addParam("userId", deviceUser.getUserId())
                .build();

        containerRequest.execute(new HttpResponseCallback<JsonABTestContainerDataListVO>() {
            @Override
            public void onError(HttpNetworkError networkError) {
                if (responseCallback != null) {
                    responseCallback.onError(networkError);
                }
            }

            @Override
            public void onResponse(JsonABTestContainerDataListVO response) {
                if (responseCallback != null) {
                    responseCallback.onSuccess(response.getRdata());
                }
            }
        });
    }

    /**
     * Same flow as fetchContainers, but against the tests endpoint and with its own
     * pending-request guard. Success delivers the list of individual tests.
     */
    public void fetchTests(final NetworkResponseCallback<List<ABTestItemDataVO>> responseCallback) {
        if (itemTestRequest != null && !itemTestRequest.isFinished()) {
            return;
        }

        itemTestRequest = network.newRequestBuilder(TEST_URL, JsonABTestItemDataListVO.class)
                .addParam("platform", "ANDROID")
                .addParam("version", AppInfoSharedPref.getAppCurrentVersion())
                .addParam("userId", deviceUser.getUserId())
                .build();

        itemTestRequest.execute(new HttpResponseCallback<JsonABTestItemDataListVO>() {
            @Override
            public void onError(HttpNetworkError networkError) {
                if (responseCallback != null) {
                    responseCallback.onError(networkError);
                }
            }

            @Override
            public void onResponse(JsonABTestItemDataListVO response) {
                if (responseCallback != null) {
                    responseCallback.onSuccess(response.getRdata());
                }
            }
        });
    }

    /**
     * Uploads testOverride, a selection string built by the caller, for the current user. Success
     * carries no data: the JsonBase body is ignored and onSuccess receives null.
     */
    public void overrideTestGroup(final String testOverride, final NetworkResponseCallback<Void> responseCallback) {
        if (overrideRequest != null && !overrideRequest.isFinished()) {
            return;
        }

        overrideRequest = network.newRequestBuilder(TEST_OVERRIDE_URL, JsonBase.class)
                .addParam("userId", deviceUser.getUserId())
                .addParam("testOverride", testOverride).build();

        overrideRequest.execute(new HttpResponseCallback<JsonBase>() {
            @Override
            public void onError(HttpNetworkError networkError) {
                if (responseCallback != null) {
                    responseCallback.onError(networkError);
                }
            }

            @Override
            public void onResponse(JsonBase response) {
                if (responseCallback != null) {
                    responseCallback.onSuccess(null);
                }
            }
        });
    }

    /**
     * Hands over a finished list of A/B test rows in one call. It is separate from the per-request
     * success and error callbacks.
     */
    public interface ABTestContainerDataListCallback {
        void onLoaded(List<ABTestContainerViewData> list);
    }

    /**
     * Per-request outcome callback. T is the unwrapped payload, or Void with null for the override
     * call.
     */
    public interface NetworkResponseCallback<T> {
        void onSuccess(T result);
        void onError(HttpNetworkError networkError);
    }
}
