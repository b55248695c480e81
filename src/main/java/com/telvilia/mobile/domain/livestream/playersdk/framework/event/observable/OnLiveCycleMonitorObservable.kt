/*
 * Registers itself as the monitor of a lifecycle owner and repeats each activity, fragment and
 * view lifecycle call it receives to every added monitor, with the same arguments. Because it
 * implements the monitor interface itself, the owner deals with this one instance while any number
 * of business components listen. release() removes it from the owner through detachOwner.
 */
package com.telvilia.mobile.domain.livestream.playersdk.framework.event.observable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.domain.livestream.playersdk.framework.EventObservable
import com.telvilia.mobile.domain.livestream.playersdk.framework.event.ILiveCycleMonitor
import com.telvilia.mobile.domain.livestream.playersdk.framework.event.owner.LiveCycleMonitorOwner

class OnLiveCycleMonitorObservable(fragmentMonitorOwner: LiveCycleMonitorOwner) : EventObservable<LiveCycleMonitorOwner, ILiveCycleMonitor>(fragmentMonitorOwner), ILiveCycleMonitor {

    init {
        attachOwner(fragmentMonitorOwner)
    }

    /**
     * Monitors are called in the order they were added. A monitor added after a callback has fired
     * does not receive that earlier call.
     */
    override fun onActivityCreate() {
        notifyAllObservers {
            it.onActivityCreate()
        }
    }

    override fun onActivityPause() {
        notifyAllObservers {
            it.onActivityPause()
        }
    }

    override fun onActivityResume() {
        notifyAllObservers {
            it.onActivityResume()
        }
    }

    override fun onActivityStart() {
        notifyAllObservers {
            it.onActivityStart()
        }
    }

    override fun onActivityStop() {
        notifyAllObservers {
            it.onActivityStop()
        }
    }

    /**
     * The container may be null, and it is forwarded unchanged to every monitor.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {
        notifyAllObservers {
            it.onCreateView(inflater, container, savedInstanceState)
        }
    }

    override fun onFragmentDestroy() {
        notifyAllObservers {
            it.onFragmentDestroy()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        notifyAllObservers {
            it.onViewCreated(view, savedInstanceState)
        }
    }

    override fun detachOwner(owner: LiveCycleMonitorOwner) {
        owner.clearMonitor(this)
    }

    /**
     * This is called from init. Calling it again passes the same instance to setMonitor.
     */
    fun attachOwner(eventOwner: LiveCycleMonitorOwner) {
        eventOwner.setMonitor(this)
    }
}
