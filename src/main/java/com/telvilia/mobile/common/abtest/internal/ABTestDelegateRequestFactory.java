/*
 * Supplies ABTest with requests that fetch the test list from /v3/ablist. Each request sends the
 * last stored request time as "t" and the delegate's comma-separated key string under "key". On a
 * usable response it saves the new server time and converts each item to an ABTestItem carrying
 * its key and option. It then resets tracking state on the delegate and reports success. HTTP
 * errors go straight to callback.onFailure.
 */
package com.telvilia.mobile.common.abtest.internal;

import androidx.annotation.Nullable;

import com.telvilia.mobile.abtest.dto.ABTestItem;
import com.telvilia.mobile.abtest.request.ABTestRequest;
import com.telvilia.mobile.abtest.request.ABTestRequestFactory;
import com.telvilia.mobile.abtest.request.ABTestResponseCallback;
import com.telvilia.mobile.common.abtest.dto.ABTestItemVO;
import com.telvilia.mobile.common.abtest.dto.JsonABTestResponseVO;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import java.util.ArrayList;
import java.util.List;

public class ABTestDelegateRequestFactory implements ABTestRequestFactory {
    private final ABTestDelegate delegate;

    public ABTestDelegateRequestFactory(ABTestDelegate delegate){
        this.delegate = delegate;
    }

    @Override
    public ABTestRequest create() {
        return new ABTestRequest() {
            @Override
            public void request(ABTestResponseCallback callback) {
                delegate.getNetwork()
                        .newRequest("/v3/ablist", JsonABTestResponseVO.class)
                        .addParam("t", ABTestSharedPref.getLastAbRequestTime())
                        .addParam(ABTestDelegate.KEY, delegate.getKeyString())
                        .build()
                        .execute(new HttpResponseCallback<JsonABTestResponseVO>() {
                    @Override
                    public void onHttpError(HttpNetworkError error) {
                        callback.onFailure(error);
                    }

                    @Override
                    public void onResponse(@Nullable JsonABTestResponseVO response) {
                        // A null response or null rdata is only logged to Crashlytics. The
                        // callback gets neither success nor failure.
                        if(response == null){
                            ModuleManager
                                    .get(CommonModule.CRASHLYTICS)
                                    .logException(new Exception("ABTestResponse is null"));
                            return;
                        }
                        else if (response.getRdata() == null){
                            ModuleManager
                                    .get(CommonModule.CRASHLYTICS)
                                    .logException(new Exception("ABTestResponse rData is null"));
                            return;
                        }

                        // The time is saved before the null-list check, so a response with no list
                        // still advances "t" for the next request.
                        ABTestSharedPref.setLastAbRequestTime(response.getRdata().getTime());

                        List<ABTestItemVO> items = response.getRdata().getAbList();
                        // A missing list also ends without calling the callback.
                        if(items == null){
                            return;
                        }

                        List<ABTestItem> abItems = new ArrayList<>();
                        for (ABTestItemVO i : items) {
                            abItems.add(new ABTestItem(i.getKey(), i.getOption()));
                        }

                        // Clearing the tracker's sent keys and the delegate's NON_APPLICATION keys
                        // first lets ON_QUERY keys be tracked once more for the new list before
                        // the items reach the library.
                        delegate.refreshTracker();
                        delegate.removeNonApplicationKeys();
                        callback.onSuccess(abItems);
                    }
                });
            }
        };
    }
}
