package com.telvilia.mobile.common.event.lifecycle;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * 액티비티 상태에 따라 onResume 이벤트를 받도록 한다.
 * Fragment 에서 생성하면 해당 프래그먼트의 상태를 관찰하고,
 * 액티비티 컨텍스트에서 생성하면 해당 액티비티의 상태를 관찰한다.
 *
 */
public abstract class OnResumeObserver implements LifecycleObserver {
    /**
     * True only while addObserver runs. A new observer is brought up to the current state
     * synchronously inside addObserver, and this flag suppresses the replayed ON_RESUME there.
     */
    private boolean registering = false;

    /**
     * 프래그먼트의 Lifecycle에 옵저버를 등록한다.
     * @param fragment 옵저버를 등록할 프래그먼트
     * @param observer 등록할 옵저버
     */
    public static void observeFragment(Fragment fragment, OnResumeObserver observer) {
        // Unlike attachLifecycle, this does not suppress the catch-up event, so onResumed runs at
        // once if the fragment is already resumed.
        Lifecycle lifecycle = fragment.getLifecycle();
        lifecycle.addObserver(observer);
    }

    /**
     * 컨텍스트에 해당하는 액티비티의 Lifecycle에 옵저버를 등록한다.
     * @param context 옵저버를 등록할 컨텍스트. 해당 컨텍스트에서 FragmentActivity 를 찾지 못하면 추가되지 않는다.
     * @param observer 등록할 옵저버.
     */
    public static void observeContext(Context context, OnResumeObserver observer) {
        FragmentActivity activity = findFragmentActivity(context);

        if (activity != null) {
            activity.getLifecycle().addObserver(observer);
        }
    }

    /**
     * 컨텍스트에 해당하는 액티비티의 Lifecycle에서 옵저버를 제거한다.
     * @param context 옵저버를 제어할 컨텍스트. 옵저버가 등록되지 않았거나 다른 Lifecycle에 등록되었으면 영향이 없다.
     * @param observer 제거할 옵저버.
     */
    public static void unobserveContext(Context context, OnResumeObserver observer) {
        FragmentActivity activity = findFragmentActivity(context);

        if (activity != null) {
            activity.getLifecycle().removeObserver(observer);
        }
    }

    /**
     * 컨텍스트에서 액티비티 클래스를 찾는다.
     */
    private static FragmentActivity findFragmentActivity(Context context) {
        // Walks down the wrapper chain, such as a theme wrapper around the activity. Returns null
        // when no FragmentActivity is found, e.g. for the application context.
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }

        return null;
    }

    private Lifecycle lifecycleOf(Context context) {
        FragmentActivity activity = findFragmentActivity(context);

        return activity != null ? activity.getLifecycle() : null;
    }

    /**
     * 컨텍스트에 해당하는 액티비티의 Lifecycle에 옵저버를 등록한다.
     * @param context 옵저버를 등록할 컨텍스트. 해당 컨텍스트에서 FragmentActivity 를 찾지 못하면 추가되지 않는다.
     * @param dispatch true = 액티비티가 Resume 상태일 때 바로 onResumed를 호출한다.
     */
    public final void attach(Context context, boolean dispatch) {
        attachLifecycle(lifecycleOf(context), dispatch);
    }

    /**
     * 옵저버를 Lifecycle에 추가한다.
     * @param lifecycle 옵저버를 등록할 Lifecycle. null 이면 추가되지 않는다.
     * @param dispatch true = Lifecycle이 Resume 상태일 때 바로 onResumed를 호출한다.
     */
    public final void attachLifecycle(Lifecycle lifecycle, boolean dispatch) {
        if (lifecycle == null) {
            return;
        }

        registering = true;
        lifecycle.addObserver(this);
        registering = false;

        // Because the replayed ON_RESUME was suppressed above, dispatch alone decides whether an
        // already resumed lifecycle gets one onResumed now.
        if (dispatch && lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            onResumed();
        }
    }

    /**
     * Lifecycle에서 옵저버를 제거한다.
     * @param context 옵저버를 제어할 컨텍스트. 옵저버가 등록되지 않았거나 다른 Lifecycle에 등록되었으면 영향이 없다.
     */
    public final void detach(Context context) {
        detachLifecycle(lifecycleOf(context));
    }

    /**
     * 옵저버를 Lifecycle에서 제거한다.
     * @param lifecycle 옵저버를 등록한 Lifecycle. 등록되지 않았거나 다른 Lifecycle에 등록된 경우 영향 없음.
     */
    public final void detachLifecycle(Lifecycle lifecycle) {
        if (lifecycle == null) {
            return;
        }

        lifecycle.removeObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onPause() {
        if (!registering) {
            onPaused();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onResume() {
        if (!registering) {
            onResumed();
        }
    }

    /**
     * onPause일 때 호출된다. 필요에 따라 오버라이드한다.
     */
    protected void onPaused() { }

    /**
     * onResume일 때 호출된다.
     */
    protected abstract void onResumed();
}
