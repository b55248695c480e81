/*
 * Base presenter tied to one instance id: the constructor takes that instance's bus from
 * InstanceManager and its model from provideModel, bindView initializes and then updates the view,
 * and subscriptions made through subscribe are gathered in one composite that unbindView handles
 * together.
 */
package com.telvilia.mobile.domain.sdp.internal;

import com.telvilia.mobile.domain.sdp.model.SdpModel;
import com.telvilia.mobile.domain.sdp.util.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.util.rxbus.Action;
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionCallback;
import com.telvilia.mobile.domain.sdp.util.rxbus.RxBus;
import com.telvilia.mobile.domain.sdp.view.SdpView;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;

import io.reactivex.disposables.CompositeDisposable;

public abstract class SdpPresenter<V extends SdpView, M extends SdpModel> extends MvpBasePresenterModel<V, M> {
    public static final String PRODUCT_ID = "productId";
    private CompositeDisposable disposables = new CompositeDisposable();
    protected RxBus rxBus;

    @Override
    protected M createModel() {
        // Returns defaultModel, which is null unless overridden; the constructor still installs
        // provideModel's result through setModel.
        return defaultModel();
    }

    public SdpPresenter(int instanceId) {
        super();
        rxBus = InstanceManager.getBus(instanceId);
        setModel(provideModel(instanceId));
    }

    @Override
    public void bindView(V view) {
        super.bindView(view);
        // initViews runs before updateView so updates reach views already set up; updateView does
        // nothing here until overridden.
        initViews();
        updateView();
    }
    @Override
    public void unbindView() {
        super.unbindView();
        disposables.a();
    }

    protected <T> void subscribe(Action<T> action, ActionCallback<T> callback) {
        disposables.a(rxBus.subscribe(action, callback));
    }

    protected abstract M provideModel(int instanceId);

    protected M defaultModel() {
        return null;
    }

    protected abstract void initViews();

    @Override
    protected void updateView() {

    }

    public final String getLogTag() {
        return "SDP";
    }
}
