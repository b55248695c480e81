/*
 * Abstract fragment base that meets both support contracts with empty init and load hooks and a
 * do-nothing presenter, so subclasses override only what they need.
 */
package com.telvilia.mobile.commonui.architecture.fragment.support;

import com.telvilia.mobile.commonui.architecture.fragment.ViewPagerMvpFragment;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpView;

public abstract class SupportFragment extends ViewPagerMvpFragment implements ISupportFragment, ISupportFragmentOld {
    // region lifecycle
    @Override
    public void onInit() {
    }

    @Override
    public void onLoad() {
    }
    // endregion

    /**
     * 본 클래스는 Presenter가 없으므로 dummy를 넣어준다.
     */
    @Override
    public MvpPresenter createPresenter() {
        return new DummyPresenter();
    }

    @Deprecated
    private class DummyPresenter implements MvpPresenter<MvpView> {
        @Override
        public void bindView(MvpView view) {

        }

        @Override
        public boolean isBound() {
            // Always reports unbound, since bindView keeps no reference to the view.
            return false;
        }

        @Override
        public void unbindView() {

        }
    }
}
