/*
 * Listens on the dispatcher for three IM event types but acts only on custom events whose data has
 * "liveAnnounce" as its second element, publishing a new ViewProviderFlag to the repository's flag
 * LiveData. The flag carries a WatchViewWrapper, a view factory that is later invoked with the
 * flag and a parent to inflate and bind the flag's layout. registerReceivers must run before
 * onEvent can receive anything.
 */
package com.telvilia.mobile.domain.livestream.player.processor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.FlagConditionalChatBinding
import com.telvilia.mobile.domain.livestream.player.component.flag.Flag
import com.telvilia.mobile.domain.livestream.player.component.flag.ViewProviderFlag
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.Event
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.IMCustomEvent
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.IMReceiveEvent
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.IMRoomUserEvent
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.IReceiver
import com.telvilia.mobile.domain.livestream.playersdk.framework.event.ILiveCycleMonitor
import com.telvilia.mobile.domain.livestream.playersdk.framework.processor.AbsBusinessProcessor

class ConditionalCouponProcessor : AbsBusinessProcessor(), ILiveCycleMonitor, IReceiver {

    /**
     * If getDispatcher() returns null, nothing is registered and onEvent is never reached.
     */
    override fun registerReceivers() {
        getDispatcher()?.apply {
            register(IMReceiveEvent::class.java, this@ConditionalCouponProcessor)
            register(IMCustomEvent::class.java, this@ConditionalCouponProcessor)
            register(IMRoomUserEvent::class.java, this@ConditionalCouponProcessor)
        }
    }

    override fun unregisterReceivers() {
        TODO("Not yet implemented")
    }

    /**
     * IMReceiveEvent and IMRoomUserEvent are registered, but only IMCustomEvent is handled here;
     * the other two fall through with no effect.
     */
    override fun onEvent(event: Event) {
        if(event is IMCustomEvent) {
            val content = event.getData()

            // Any other value leaves the flag LiveData untouched; each match posts a fresh flag
            // holding 1 and a new wrapper instance.
            if(content.second == "liveAnnounce") {
                getRepository()?.getFlagLiveData()?.let {
                    // Assigning value is LiveData.setValue, which must be called on the main
                    // thread.
                    it.value = ViewProviderFlag(1, WatchViewWrapper())
                }
            }
        }

    }

    /**
     * Acts as a (Flag, ViewGroup) -> View factory. Each invoke inflates a new view and overwrites
     * viewBinding, so viewBinding refers only to the latest view, and reading it before the first
     * invoke throws.
     */
    class WatchViewWrapper : Function2<Flag, ViewGroup, View> {

        lateinit var viewBinding: FlagConditionalChatBinding
        override fun invoke(p1: Flag, parent: ViewGroup): View {
            // attachToRoot is false, so the parent only supplies layout params and the caller
            // decides where the view is added.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.flag_conditional_watch_time, parent, false)
            viewBinding = FlagConditionalChatBinding.bind(view)
            // setOnClickListener also marks the root clickable, which is what makes it take the
            // touch.
            viewBinding.root.setOnClickListener {
                // Clicks on the flag are consumed without further action.
            }
            return view
        }
    }
}
