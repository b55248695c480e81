/*
 * Declares the content side of a request screen: loading contents through an INetworkRequestSteps,
 * handling success, failure or inspection, retrying, forcing the cache to expire and stopping the
 * async load. Holder exposes the activity and its content.
 */
package com.telvilia.mobile.common.network.step;

import android.app.Activity;

import com.telvilia.mobile.network.HttpRequestVO;

public interface IResponseContent {

    public interface Holder {
        Activity getActivity();

        IResponseContent getResponseContent();
    }

    void loadContents(boolean z, INetworkRequestSteps iNetworkRequestSteps);

    void loadFail(String str, String str2);

    void loadInspection();

    void loadSuccess(Object obj, HttpRequestVO httpRequestVO);

    void retryContents();

    void setCacheExpiredByForce();

    void stopLoadAsyncTask();
}
