/*
 * Base presenter that adds a model of type M to ProductDetailMvpBasePresenter. The subclass builds
 * the model in createModel, and getModel and obtainModel both return that single model.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewmodels.presenter;

import com.telvilia.mobile.foundation.mvp.MvpView;

import kotlin.Lazy;
import kotlin.LazyKt;

/*
    Model 은 Lazy 방식으로 처음 사용할 때 생성한다.
*/
public abstract class ProductDetailMvpBasePresenterModel<V extends MvpView, M> extends ProductDetailMvpBasePresenter<V> {
    /**
     * Kotlin's default lazy is synchronized, so createModel runs once even if two threads read the
     * model first at the same time. The lambda runs only on first access, so subclass fields set
     * in the subclass constructor are ready by then.
     */
    private final Lazy<M> model = LazyKt.lazy(() -> ProductDetailMvpBasePresenterModel.this.createModel());

    public ProductDetailMvpBasePresenterModel(int activityHash) {
        super(activityHash);
    }

    public final M obtainModel() {
        return (M) model.getValue();
    }

    public final M getModel() {
        return obtainModel();
    }

    /**
     * Runs at most once per presenter after a successful return; if it throws, the next access
     * calls it again.
     */
    public abstract M createModel();
}
