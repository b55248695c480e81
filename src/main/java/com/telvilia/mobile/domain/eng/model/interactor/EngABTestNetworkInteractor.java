/*
 * Wraps four A/B test HTTP calls against one API host: listing test items, listing containers,
 * deleting the user's manual override, and posting a new override. Each call keeps its own request
 * field. A new call of the same kind is dropped while the previous one is still unfinished. Every
 * request carries the device user's id. The three GET-style calls also send the platform and
 * current app version. Responses are turned into plain values and passed to a
 * NetworkResponseCallback, so callers never see the raw response types.
 */
package com.telvilia.mobile.domain.eng.model.interactor;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.application.preference.AppInfoSharedPref;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.json.JsonBase;
import com.telvilia.mobile.domain.eng.common.internal.dto.ABTestContainerDataVO;
import com.telvilia.mobile.domain.eng.common.internal.dto.ABTestItemDataVO;
import com.telvilia.mobile.domain.eng.model.dto.JsonABTestContainerDataListVO;
import com.telvilia.mobile.domain.eng.model.dto.JsonABTestItemDataListVO;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import java.util.List;

public class EngABTestNetworkInteractor {
    /**
     * Both modules are resolved once, when the interactor is built, and then shared by all four
     * calls.
     */
    private final CoupangNetwork network = ModuleManager.getModule(CommonModule.NETWORK);
    private final DeviceUser deviceUser = ModuleManager.getModule(CommonModule.DEVICE_USER);

    /**
     * Each field holds only the most recent request of its kind; the guard at the top of the
     * matching method reads isFinished on it.
     */
    private IRequest<JsonABTestItemDataListVO> itemRequest;
    private IRequest<JsonABTestContainerDataListVO> containerRequest;
    private IRequest<JsonBase> deleteRequest;
    private IRequest<JsonBase> overrideRequest;

    public void fetchItems(final NetworkResponseCallback<List<ABTestItemDataVO>> resultCallback) {
        // 먼저 이전의 요청이 진행중인지 또는 완료되었는지 검증
        if (itemRequest != null && !itemRequest.isFinished()) {
            return;
        }

        String url = "https://api.shop.example/v3/abtests/devmode/tests";
        // The query sends the platform fixed as ANDROID, the version stored in preferences, and
        // the device user's id.
        itemRequest = network.newRequestBuilder(url, JsonABTestItemDataListVO.class)
                .addParam("platform", "ANDROID")
                .addParam("version", AppInfoSharedPref.getCurrentVersion())
                .addParam("userId", deviceUser.getUserId())
                .build();
        itemRequest.execute(new HttpResponseCallback<JsonABTestItemDataListVO>() {
            @Override
            public void onSuccess(JsonABTestItemDataListVO resVO) {
                // A null callback is allowed: the request still runs and its result is discarded.
                if (resultCallback != null) {
                    // Only the list is forwarded; with no stored data it is the empty list from
                    // the response object.
                    resultCallback.onSuccess(resVO.getRdata());
                }
            }

            @Override
            public void onError(HttpNetworkError error) {
                if (resultCallback != null) {
                    resultCallback.onError(error);
                }
            }
        });
    }

    public void fetchContainers(final NetworkResponseCallback<List<ABTestContainerDataVO>> resultCallback) {
        // 먼저 이전의 요청이 진행중인지 또는 완료되었는지 검증
        if (containerRequest != null && !containerRequest.isFinished()) {
            return;
        }

        String url = "https://api.shop.example/v3/abtests/devmode/containers";
        containerRequest = network.newRequestBuilder(url, JsonABTestContainerDataListVO.class)
                .addParam("platform", "ANDROID")
                .addParam("version", AppInfoSharedPref.getCurrentVersion())
                .addParam("userId", deviceUser.getUserId())
                .build();
        containerRequest.execute(new HttpResponseCallback<JsonABTestContainerDataListVO>() {
            @Override
            public void onSuccess(JsonABTestContainerDataListVO resVO) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(resVO.getRdata());
                }
            }

            @Override
            public void onError(HttpNetworkError error) {
                if (resultCallback != null) {
                    resultCallback.onError(error);
                }
            }
        });
    }

    public void deleteManualUser(final NetworkResponseCallback<Void> resultCallback) {
        // 먼저 이전의 요청이 진행중인지 또는 완료되었는지 검증
        if (deleteRequest != null && !deleteRequest.isFinished()) {
            return;
        }

        // The user id goes into the path through %1$s and is also sent as a query parameter. For
        // id 42 the path ends in manualuser/42/delete.
        String url = String.format("https://api.shop.example/v3/abtests/manualuser/%1$s/delete", deviceUser.getUserId());
        deleteRequest = network.newRequestBuilder(url, JsonBase.class)
                .addParam("platform", "ANDROID")
                .addParam("version", AppInfoSharedPref.getCurrentVersion())
                .addParam("userId", deviceUser.getUserId())
                .build();
        deleteRequest.execute(new HttpResponseCallback<JsonBase>() {
            @Override
            public void onSuccess(JsonBase resVO) {
                if (resultCallback != null) {
                    // The response body is not inspected; success reports only that the call
                    // finished, as a null Void.
                    resultCallback.onSuccess(null);
                }
            }

            @Override
            public void onError(HttpNetworkError error) {
                if (resultCallback != null) {
                    resultCallback.onError(error);
                }
            }
        });
    }

    public void setTestOverride(final String testOverride, final NetworkResponseCallback<Void> resultCallback) {
        // 먼저 이전의 요청이 진행중인지 또는 완료되었는지 검증
        if (overrideRequest != null && !overrideRequest.isFinished()) {
            return;
        }

        String url = "https://api.shop.example/v3/abtests/manualuser/";
        // Unlike the other calls, this one sends only userId and the override string, with no
        // platform or version.
        overrideRequest = network.newRequestBuilder(url, JsonBase.class)
                .addParam("userId", deviceUser.getUserId())
                .addParam("testOverride", testOverride)
                .build();
        overrideRequest.execute(new HttpResponseCallback<JsonBase>() {
            @Override
            public void onSuccess(JsonBase resVO) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(null);
                }
            }

            @Override
            public void onError(HttpNetworkError error) {
                if (resultCallback != null) {
                    resultCallback.onError(error);
                }
            }
        });
    }

    /**
     * Result contract for all four calls: exactly one of the two methods runs for each request
     * that is actually started.
     */
    public interface NetworkResponseCallback<T> {
        void onSuccess(T response);
        void onError(HttpNetworkError error);
    }
}
