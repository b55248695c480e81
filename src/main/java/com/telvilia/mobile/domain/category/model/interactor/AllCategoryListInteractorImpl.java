/*
 * Fetches the two category levels over HTTP and unwraps their responses for the callbacks. Each
 * load builds a request through the shared network object and keeps it in its own field so the
 * matching cancel method can stop it. A new load replaces the stored request, so a cancel reaches
 * only the latest request for that level. Category lookup by code is handed straight to
 * CategoryHelper.
 */
package com.telvilia.mobile.domain.category.model.interactor;

import android.content.Context;

import com.telvilia.mobile.common.domainmodel.category.CategoryHelper;
import com.telvilia.mobile.common.domainmodel.category.CategoryPool;
import com.telvilia.mobile.common.dto.category.CategoryBrowserVO;
import com.telvilia.mobile.common.dto.category.CategoryTabGroupEntityVO;
import com.telvilia.mobile.common.dto.category.JsonAllCategoryResponse;
import com.telvilia.mobile.common.dto.category.JsonCategoryTabVO;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

public class AllCategoryListInteractorImpl implements AllCategoryListInteractor {

    private final CoupangNetwork network;
    /**
     * Null until the first first-depth load, so cancelFirstDepthRequest before any load does
     * nothing.
     */
    private IRequest<JsonCategoryTabVO> firstRequest;
    private IRequest<JsonAllCategoryResponse> secondRequest;

    public AllCategoryListInteractorImpl(CoupangNetwork network) {
        this.network = network;
    }

    @Override
    public void loadFirstDepth(String url, AllCategory1depthCallback listener) {
        firstRequest = network.requestBuilder(url, JsonCategoryTabVO.class).build();
        firstRequest.execute(new HttpResponseCallback<JsonCategoryTabVO>() {
            @Override
            public void onSuccess(JsonCategoryTabVO response) {
                // When rdata is null or has no modules, neither onLoaded nor onError is called.
                CategoryBrowserVO vo = (CategoryBrowserVO) response.getRdata();
                if (vo != null && vo.getModules() != null && vo.getModules().size() > 0) {
                    // Only the first module is read, as a tab group, and its entity is handed to
                    // the listener.
                    CategoryTabGroupEntityVO groupEntityVO = (CategoryTabGroupEntityVO) vo.getModules().get(0);
                    listener.onLoaded(groupEntityVO.getEntity());
                }
            }

            @Override
            public void onFailure(HttpNetworkError error) {
                // Runs the base callback's failure handling before reporting the error code and
                // message to the listener.
                super.onFailure(error);
                listener.onError(error.getErrorCode(), error.getMessage());
            }
        });
    }

    @Override
    public void loadSecondDepth(String url, AllCategory2depthCallback secondListener) {
        secondRequest = network.requestBuilder(url, JsonAllCategoryResponse.class).build();
        secondRequest.execute(new HttpResponseCallback<JsonAllCategoryResponse>() {
            @Override
            public void onSuccess(JsonAllCategoryResponse response) {
                // The second-depth listener may be null, in which case the response or error is
                // dropped.
                if (secondListener != null) {
                    secondListener.onLoaded(response);
                }
            }

            @Override
            public void onFailure(HttpNetworkError error) {
                super.onFailure(error);
                if (secondListener != null) {
                    secondListener.onError(error.getErrorCode(), error.getMessage());
                }
            }
        });
    }

    @Override
    public void cancelFirstDepthRequest() {
        if (firstRequest != null) {
            firstRequest.cancel();
        }
    }

    @Override
    public void cancelSecondDepthRequest() {
        if (secondRequest != null) {
            secondRequest.cancel();
        }
    }

    @Override
    public void loadCategory(Context context, String code, CategoryPool.ListCategoryCallback callback) {
        // Delegates with the same context, code and callback, so results arrive through
        // CategoryPool's callback rather than this class.
        CategoryHelper.loadCategory(context, code, callback);
    }

}
