/*
 * Loads the home screen's section list from the section-info URI held in network shared
 * preferences and, on a usable reply, stores it in the HomeDataStore and notifies the callback.
 * refreshSections marks a load as wanted and calls requestSections, which builds a request with
 * three interceptors and executes it with this object as the response callback. The inner
 * StatusInterceptor keeps the status field in step with the request, so a new request is skipped
 * while one is loading. The retry click listener and the validator are handed to
 * RequestRetryAndWebHandler, and the listener re-enters requestSections.
 */
package com.telvilia.mobile.domain.home.main.model.interactor;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.dto.serviceinfo.IntroRequestUrisVO;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.common.network.Interceptor.RequestRetryAndWebHandler;
import com.telvilia.mobile.common.network.NetworkSharedPref;
import com.telvilia.mobile.domain.home.common.module.HomeDataStore;
import com.telvilia.mobile.domain.home.main.dto.JsonSectionList;
import com.telvilia.mobile.domain.home.main.dto.SectionListVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.Network;
import com.telvilia.mobile.network.core.HttpRequest;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import java.lang.ref.WeakReference;
import java.util.List;

public class HomeSectionInteractor extends HttpResponseCallback<JsonSectionList>
        implements SectionInteractor {

    private enum Status {INIT, LOADING, LOADED}

    /**
     * Starts as null rather than INIT; only LOADING blocks a new request, so null, INIT and LOADED
     * all allow one.
     */
    private Status status;

    private IRequest<JsonSectionList> request;

    /**
     * Set by refreshSections; onResponse drops every result while it is false.
     */
    private boolean loadPending = false;

    private final DeviceUser deviceUser;

    private final HomeDataStore dataStore;

    /**
     * Held weakly so this interactor does not keep the activity alive; onResponse ignores replies
     * once the activity is gone or finishing.
     */
    private final WeakReference<Activity> activityRef;

    /**
     * A reply counts as valid only when it is non-null and carries a non-empty home section list.
     */
    private RequestRetryAndWebHandler.DataListener dataValidator = new RequestRetryAndWebHandler.DataListener<SectionListVO>() {
        @Override
        public boolean isValid(final SectionListVO result) {
            if (result == null || !CollectionUtil.isNotEmpty(result.getHomeSectionList())) {
                return false;
            }
            return true;
        }
    };

    private SectionInteractor.Callback callback;

    public HomeSectionInteractor(@NonNull final Activity activity, @NonNull final DeviceUser deviceUser, @NonNull HomeDataStore dataStore) {
        this.activityRef = new WeakReference<Activity>(activity);

        this.deviceUser = deviceUser;

        this.dataStore = dataStore;
    }

    /**
     * Interceptors are added in this order: status tracking, the device user's request
     * interceptor, then the retry handler, which gets the current activity, retryListener and
     * dataValidator.
     */
    private IRequest<JsonSectionList> createRequest(final String requestUrl) {
        return Network.create(requestUrl, JsonSectionList.class)
                .addInterceptor(new StatusInterceptor())
                .addInterceptor(deviceUser.getRequestInterceptor())
                .addInterceptor(new RequestRetryAndWebHandler(activityRef.get(), retryListener, dataValidator))
                .build();
    }

    /**
     * Moves status to LOADING when a request starts and to LOADED on a response, and back to INIT
     * on cancel or error so a failed load can be requested again.
     */
    private class StatusInterceptor extends Interceptor {
        @Override
        public void onResponse(Object object) {
            super.onResponse(object);
            status = Status.LOADED;
        }

        @Override
        public void onCancel() {
            super.onCancel();
            status = Status.INIT;
        }

        @Override
        public void onError(HttpNetworkError httpError) {
            super.onError(httpError);
            status = Status.INIT;
        }

        @Override
        public void onRequestStart(HttpRequest request) {
            super.onRequestStart(request);
            status = Status.LOADING;
        }
    }

    private View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            requestSections();
        }
    };

    /**
     * Sends nothing while a load is in progress or when the section-info URI is empty; otherwise
     * the request field is replaced by a new request.
     */
    private void requestSections() {
        if (status == Status.LOADING) {
            return;
        }

        final IntroRequestUrisVO introRequestUisVO = NetworkSharedPref.getServiceRequestUris();
        if (StringUtil.isEmpty(introRequestUisVO.getSectionInfo())) {
            return;
        }

        request = createRequest(introRequestUisVO.getSectionInfo());
        request.execute(this);
    }

    @Override
    public void refreshSections() {
        final IntroRequestUrisVO introRequestUisVO = NetworkSharedPref.getServiceRequestUris();
        // An empty URI leaves loadPending untouched and sends nothing.
        if(StringUtil.isNotEmpty(introRequestUisVO.getSectionInfo())) {
            loadPending = true;
            requestSections();
        }
    }

    @Override
    public void onResponse(final JsonSectionList response) {
        // Each guard below returns quietly: a missing or wrongly typed payload, an empty list, no
        // pending load, or a gone or finishing activity all leave the data store unchanged.
        if(response == null || response.getRdata() == null || !(response.getRdata() instanceof SectionListVO)) {
            return;
        }

        final List<SectionVO> sectionList = response.getRdata().getHomeSectionList();

        if(CollectionUtil.isEmpty(sectionList)) {
            return;
        }

        if(!loadPending) {
            return;
        }

        if(activityRef.get() == null || activityRef.get().isFinishing()) {
            return;
        }

        // The store is updated before the callback fires, so onSectionsChanged can read the new
        // list; loadFirst is passed as false.
        dataStore.setSectionList(sectionList);

        if (callback != null) {
            callback.onSectionsChanged(false);
        }
    }
}
