package com.telvilia.mobile.foundation.mvp;

/**
 * Presenter with a model, created by createModel on first use.
 */
public abstract class MvpBasePresenterModel<V extends MvpView, M> extends MvpBasePresenter<V> {
    private M model;

    protected abstract M createModel();

    public M model() {
        if (model == null) {
            model = createModel();
        }
        return model;
    }

    /**
     * The same model, under the name most presenters call it by.
     */
    public M getModel() {
        return model();
    }
}
