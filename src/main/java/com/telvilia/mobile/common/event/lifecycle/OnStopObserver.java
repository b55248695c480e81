package com.telvilia.mobile.common.event.lifecycle;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewTreeLifecycleOwner;

/**
 * Lifecycle 의 ON_STOP 이벤트를 받도록 한다.
 */
public abstract class OnStopObserver implements LifecycleObserver {

    public OnStopObserver() {  }

    /**
     * 컨텍스트에서 액티비티 클래스를 찾는다.
     */
    private FragmentActivity findFragmentActivity(Context context) {
        // Walks down the wrapper chain and returns null when no FragmentActivity is in it.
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
     */
    public final void observeContext(Context context) {
        observeLifecycle(lifecycleOf(context));
    }

    /**
     * 옵저버를 Lifecycle에 추가한다.
     * @param lifecycle 옵저버를 등록할 Lifecycle. null 이면 추가되지 않는다.
     */
    public final void observeLifecycle(Lifecycle lifecycle) {
        if (lifecycle == null) {
            return;
        }

        // Only upward events are replayed on add. Registering on an already stopped lifecycle does
        // not call onStopped; it fires on the next ON_STOP.
        lifecycle.addObserver(this);
    }

    /**
     * 뷰 트리의 LifecycleOwner 가 가진 Lifecycle에 옵저버를 등록한다.
     * @param view 옵저버를 등록할 뷰. LifecycleOwner 를 찾지 못하면 추가되지 않는다.
     */
    public final void observeView(View view) {
        // Null when neither the view nor its ancestors have an owner set, e.g. before the view is
        // attached. In that case nothing is added.
        LifecycleOwner owner = ViewTreeLifecycleOwner.get(view);

        Lifecycle lifecycle = (owner != null) ? owner.getLifecycle() : null;

        if (lifecycle == null) {
            return;
        }

        observeLifecycle(lifecycle);
    }

    /**
     * Lifecycle에서 옵저버를 제거한다.
     * @param context 옵저버를 제어할 컨텍스트. 옵저버가 등록되지 않았거나 다른 Lifecycle에 등록되었으면 영향이 없다.
     */
    public final void detachContext(Context context) {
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

    /**
     * 뷰 트리의 LifecycleOwner 가 가진 Lifecycle에서 옵저버를 제거한다.
     * @param view 옵저버를 제어할 뷰. 옵저버가 등록되지 않았거나 다른 Lifecycle에 등록되었으면 영향이 없다.
     */
    public final void detachView(View view) {
        // Removal takes effect only if this resolves to the same owner that observeView used.
        LifecycleOwner owner = ViewTreeLifecycleOwner.get(view);

        Lifecycle lifecycle = (owner != null) ? owner.getLifecycle() : null;
        if (lifecycle == null) {
            return;
        }
        detachLifecycle(lifecycle);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onStop() {
        onStopped();
    }

    protected abstract void onStopped();
}
