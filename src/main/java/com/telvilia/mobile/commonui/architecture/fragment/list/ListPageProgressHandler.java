/*
 * Network progress handler for list pages that can hold back its progress display when a request
 * starts. When a Callback is set, the parent's start handling runs only while the callback reports
 * the progress as visible. With no callback, it always runs.
 */
package com.telvilia.mobile.commonui.architecture.fragment.list;

import android.app.Activity;

import com.telvilia.mobile.common.network.NetworkProgressHandler;
import com.telvilia.mobile.foundation.dto.VO;
import com.telvilia.mobile.network.core.HttpRequest;

public class ListPageProgressHandler extends NetworkProgressHandler<VO> {
    public interface Callback {
        boolean isVisibleProgress();
    }

    private Callback callback;

    public ListPageProgressHandler(Activity activity, boolean isCancelable) {
        super(activity, null, isCancelable, true, false);
    }

    public ListPageProgressHandler(Activity activity, boolean isCancelable, int themeId) {
        super(activity, null, isCancelable, true, false, themeId);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onStart(HttpRequest request) {
        // Only the start step is gated, because no other parent method is overridden here.
        if (callback != null) {
            if (callback.isVisibleProgress()) {
                super.onStart(request);
            }
        } else {
            super.onStart(request);
        }
    }
}
