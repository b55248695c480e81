/*
 * Declares the hooks of a network request: building its RequestFactory and HttpRequestVO, loading
 * the model and view from a response, and showing a failure view.
 */
package com.telvilia.mobile.common.network.step;

import android.content.Context;

import androidx.annotation.Nullable;

import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.RequestFactory;

public interface INetworkRequestSteps {
    RequestFactory createRequestFactory();

    HttpRequestVO getHttpRequestVO();

    /**
     * The context may be null; the shared implementation in CommonNetworkRequestSteps then shows
     * nothing.
     */
    void loadFailView(@Nullable Context context, String str, String str2);

    void loadModel(Object obj, HttpRequestVO httpRequestVO);

    void loadView(HttpRequestVO httpRequestVO);
}
