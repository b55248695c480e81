/*
 * Cleans up when a lifecycle reaches ON_DESTROY. It removes the HandleBarPool callbacks registered
 * for its context and clears HandleBarResponseImpl. It then detaches itself from the lifecycle of
 * the activity found from that context.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.view.util

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.telvilia.mobile.domain.sdp.business.handlebar.dto.HandleBarResponseImpl
import com.telvilia.mobile.foundation.util.view.ActivityUtil

class HandleBarPoolObserver(private val context: Context) : LifecycleObserver {
    /**
     * Only a FragmentActivity reached from the context produces a lifecycle. For any other context
     * this returns null and the observer is not removed.
     */
    private fun findLifecycle(context: Context): Lifecycle? {
        val activity: ComponentActivity? = ActivityUtil.findActivity(context) as? FragmentActivity
        return activity?.lifecycle
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun recycle() {
        HandleBarPool.removeCallbackForContext(context)
        HandleBarResponseImpl.clear()
        findLifecycle(context)?.removeObserver(this)
    }
}
