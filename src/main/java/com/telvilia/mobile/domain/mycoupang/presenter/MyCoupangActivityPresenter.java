/*
 * Presenter for MyCoupangActivity. It puts the root fragment on screen when a view attaches and
 * logs a page view on each ON_START. It starts and stops an inspection task, and forwards that
 * task's result to the view as a confirm dialog. The activity builds it and registers it as a
 * lifecycle observer, which is what makes onStart run.
 */
package com.telvilia.mobile.domain.mycoupang.presenter;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.telvilia.mobile.common.R;
import com.telvilia.mobile.common.resource.ResourceWrapper;
import com.telvilia.mobile.domain.mycoupang.model.interactor.InspectionTaskInteractor;
import com.telvilia.mobile.domain.mycoupang.model.interactor.MyCoupangLogInteractor;
import com.telvilia.mobile.domain.mycoupang.view.MyCoupangActivityMvpView;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenter;

public class MyCoupangActivityPresenter extends MvpBasePresenter<MyCoupangActivityMvpView> implements LifecycleObserver, InspectionTaskInteractor.Callback {
    @NonNull
    private final ResourceWrapper resourceWrapper;
    @NonNull
    private final MyCoupangLogInteractor logInteractor;
    @NonNull
    private final InspectionTaskInteractor inspectionInteractor;

    public MyCoupangActivityPresenter(@NonNull ResourceWrapper resourceWrapper,
                                      @NonNull final MyCoupangLogInteractor logInteractor,
                                      @NonNull final InspectionTaskInteractor inspectionInteractor) {
        this.resourceWrapper = resourceWrapper;
        this.logInteractor = logInteractor;
        this.inspectionInteractor = inspectionInteractor;
    }

    /**
     * Stops any running inspection before the base detach, so no inspection result arrives for a
     * view that is being removed.
     */
    @Override
    public void detachView() {
        stopInspection();
        super.detachView();
    }

    @Override
    public void onInspectionResult(boolean isFinish, String title, String message) {
        getView().showConfirmDialog(isFinish, title, message);
    }

    @Override
    public void attachView(MyCoupangActivityMvpView mvpView) {
        super.attachView(mvpView);

        mvpView.showRootFragment();
    }

    /**
     * Passes this presenter as the callback, so results come back through onInspectionResult.
     */
    public void startInspection() {
        inspectionInteractor.start(this);
    }

    /**
     * Called on ON_START only while this object is registered with a lifecycle. It logs the page
     * view under the string resource title.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        logInteractor.logPageView(resourceWrapper.getString(R.string.mycoupang));
    }

    public void stopInspection() {
        inspectionInteractor.stop();
    }
}
