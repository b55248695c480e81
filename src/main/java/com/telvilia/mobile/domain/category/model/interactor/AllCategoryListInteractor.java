/*
 * Declares the data operations for the all-category screen: loading the first-depth tab list and
 * the second-depth category list from URLs, cancelling each pending request separately, and
 * resolving a category by its code. Each load reports through its own callback with either the
 * parsed result or an error code and message.
 */
package com.telvilia.mobile.domain.category.model.interactor;

import android.content.Context;

import com.telvilia.mobile.common.domainmodel.category.CategoryPool;
import com.telvilia.mobile.common.dto.category.CategoryTabEntityVO;
import com.telvilia.mobile.common.dto.category.JsonAllCategoryResponse;

public interface AllCategoryListInteractor {

    void loadFirstDepth(String url, AllCategory1depthCallback callback);

    void loadSecondDepth(String url, AllCategory2depthCallback callback);

    void cancelFirstDepthRequest();

    void cancelSecondDepthRequest();

    void loadCategory(Context context, String code, CategoryPool.ListCategoryCallback callback);

    interface AllCategory1depthCallback {
        void onLoaded(CategoryTabEntityVO entityVO);
        void onError(int errorCode, String message);
    }

    interface AllCategory2depthCallback {
        void onLoaded(JsonAllCategoryResponse response);
        void onError(int errorCode, String message);
    }
}
