/*
 * Base activity that hosts one content fragment in a container and connects both to a shared
 * travel fragment event channel. In initWithBundle it applies the enter transition, finds or
 * creates the content fragment, registers an event receiver through a Disposer, and can then
 * reveal the empty layout. Subclasses supply the fragment, the event manager and the event
 * handling. onDestroy disposes the receiver before the superclass tears down, and finish plays the
 * exit transition after the superclass finishes.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.telvilia.mobile.common.event.channel.Disposer;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.architecture.activity.CommonActivity;
import com.telvilia.mobile.commonui.architecture.fragment.FragmentUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.common.model.TravelBundleWrapper;
import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEvent;
import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEventManager;
import com.telvilia.mobile.domain.travel.legacy.base.fragment.TravelFragmentEventObservable;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;

/**
 * Travel Base Common Activity
 *
 * @param <V>
 * @param <P>
 */
public abstract class TravelMvpContentsActivity<V extends MvpView, P extends MvpPresenter<V>> extends CommonActivity<V, P> implements TravelFragmentEventObservable {
    /**
     * Current content fragment, reassigned on restore, on first creation and on each replace, and
     * read by back handling; it stays null if restored state holds no TravelMvpContentsFragment.
     */
    protected TravelMvpContentsFragment contentsFragment;
    /**
     * Handle for the current event registration; it is null when not registered, so
     * stopEventHandling can run twice without disposing twice.
     */
    private Disposer disposer;

    protected void applyEnterTransition() {
        ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE);
    }

    protected void applyExitTransition() {
        ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE);
    }

    /**
     * FragmentBackStack 탑으로 이동
     */
    private void popFragmentBackStack() {
        // Guarded by a depth check against 0, so a call with nothing on the back stack does
        // nothing.
        if (FragmentUtil.isBackStackDeeperThan(this, 0)) {
            FragmentUtil.popBackStack2(this);
        }
    }

    /**
     * 빈화면 뷰 보여주기
     */
    private void showEmptyView() {
        // Subclasses opt in by overriding shouldShowEmptyView; the lookup is null-checked because
        // the inflated layout may not contain layout_travel_empty.
        if (!shouldShowEmptyView()) return;
        if (findViewById(R.id.layout_travel_empty) != null) {
            findViewById(R.id.layout_travel_empty).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish, which is the point where a pending exit transition is applied.
        applyExitTransition();
    }

    @Override
    public void onBackPressed() {
        // Finishes only if the fragment exists and reports it did not consume the press, or if
        // empty-view mode is on; with a null fragment and no empty view, the press does nothing,
        // since super.onBackPressed is never called.
        if ((contentsFragment != null && !contentsFragment.onBackPressed()) || shouldShowEmptyView()) {
            ActivityCompat.finishAfterTransition(this);
        }
    }

    @Override
    protected void onDestroy() {
        // The receiver is disposed before the superclass destroy, so no event is delivered during
        // teardown.
        stopEventHandling();
        super.onDestroy();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_travel_mvp_contents;
    }

    @Override
    protected void preInit() {
        // no-op
    }

    @Override
    protected void initWithBundle(Bundle bundle) {
        super.initWithBundle(bundle);

        // The order is enter transition, fragment setup, event registration, then the empty view;
        // bundle is passed on as saved state, so a non-null value means restoration.
        applyEnterTransition();
        initContentsFragment(bundle);
        startEventHandling();
        showEmptyView();
    }

    @Override
    public void sendToEvent(TravelBundleWrapper wrapper) {
        // Wraps the bundle in an event sourced from this activity and broadcasts it through the
        // subclass's event manager.
        getEventManager().send(TravelFragmentEvent.create(this, wrapper.getBundle()));
    }

    @Override
    public void startEventHandling() {
        // Each registration gets a fresh Disposer, which ties the receiver's lifetime to this
        // handle.
        disposer = new Disposer();
        getEventManager().registerReceiver(disposer, this::onTravelFragmentEvent);
    }

    @Override
    public void stopEventHandling() {
        if (disposer != null) {
            disposer.dispose();
            disposer = null;
        }
    }

    /**
     * 복원 시 기존 Fragment 를 찾고, 최초 진입 시 없으면 설정한 Fragment 등록
     *
     * @param savedInstanceState the saved instance state
     */
    protected void initContentsFragment(Bundle savedInstanceState) {
        // 복원된 경우 마지막으로 추가된 컨텐츠 프래그먼트를 사용
        if (savedInstanceState != null) {
            // Restoration path: the fragments are already re-created, so a scan from the end picks
            // the last added content fragment; for example, [A, Contents, Dialog] yields Contents,
            // and nothing new is created.
            List<Fragment> fragments = FragmentUtil.getFragments2(this);
            for (int i = fragments.size() - 1; i >= 0; i--) {
                if (fragments.get(i) instanceof TravelMvpContentsFragment) {
                    contentsFragment = (TravelMvpContentsFragment) fragments.get(i);
                    break;
                }
            }
            // Returning here keeps a second content fragment from being added over the restored
            // one.
            return;
        }

        // First entry: reuse a fragment already in layout_container, or else create one through
        // the subclass factory.
        contentsFragment = (TravelMvpContentsFragment) FragmentUtil.findFragmentById2(this, R.id.layout_container);
        if (contentsFragment == null) {
            contentsFragment = createContentsFragment();
            FragmentUtil.replaceFragment(this, R.id.layout_container, contentsFragment);
        }
    }

    /**
     * 프래그먼트 발생시 기존의 프래그먼트를 Detach 후 설정한 Fragment 등록
     *
     * @param isBackStackClean - isBackStackClean
     */
    protected void replaceContentsFragment(boolean isBackStackClean) {
        // When true, the back stack is popped first, so the new fragment does not sit on top of
        // old entries.
        if (isBackStackClean) {
            popFragmentBackStack();
        }
        // Creates a new instance even when the current fragment is of the same type.
        contentsFragment = createContentsFragment();
        FragmentUtil.replaceFragment(this, R.id.layout_container, contentsFragment);
    }

    /**
     * Factory for the hosted fragment, called on first entry without one and on every replace.
     */
    protected abstract TravelMvpContentsFragment createContentsFragment();

    /**
     * Default false; when true, the empty layout is shown at init and back press finishes the
     * activity.
     */
    protected boolean shouldShowEmptyView() {
        return false;
    }

    protected abstract TravelFragmentEventManager getEventManager();

    /**
     * Default ignores events; it receives what the registration made in startEventHandling
     * delivers.
     */
    protected void onTravelFragmentEvent(TravelFragmentEvent event) {
        // 사용하는 곳에서 오버라이드하여 구현한다.
    }
}
