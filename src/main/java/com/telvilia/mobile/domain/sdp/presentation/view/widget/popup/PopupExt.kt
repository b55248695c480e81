/*
 * Runs an action once a lifecycle is resumed. If the lifecycle is destroyed, nothing runs. If it
 * is already resumed, the action runs immediately. Otherwise a one-shot observer waits for the
 * first ON_RESUME. whenFragmentResumed applies this to a fragment's own lifecycle and passes the
 * fragment to the action.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.popup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

fun <T : Fragment> T.whenFragmentResumed(action: (fragment: T) -> Unit) {
    whenLifecycleResumed(this, lifecycle, action)
}

/***
 * 생명 주기가 ON_RESUME 에 실행, 현재 상태가 이미 액션이 실행하기 적합한 경우 즉시 수행
 * */
fun <T : Any> whenLifecycleResumed(
    tag: T,
    lifecycle: Lifecycle,
    action: (tag: T) -> Unit,
) {
    val currentLifecycle = lifecycle.currentState
    when {
        currentLifecycle === Lifecycle.State.DESTROYED -> return
        currentLifecycle.isAtLeast(Lifecycle.State.RESUMED) -> action(tag)
        else -> {
            // The observer is declared first as a nullable var so that its own lambda can refer to
            // it and remove itself.
            var observer: LifecycleEventObserver? = null
            observer = LifecycleEventObserver { source, event ->
                if (lifecycle == source.lifecycle && event === Lifecycle.Event.ON_RESUME) {
                    // The observer is removed before the action runs, so later resumes do not run
                    // the action again.
                    lifecycle.removeObserver(observer!!)
                    action(tag)
                }
            }
            lifecycle.addObserver(observer)
        }
    }
}
