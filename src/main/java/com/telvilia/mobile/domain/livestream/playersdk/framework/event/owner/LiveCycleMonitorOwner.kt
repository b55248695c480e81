/*
 * Relays activity and fragment lifecycle callbacks to at most one ILiveCycleMonitor, which can be
 * swapped at runtime. Every callback is a null-safe pass-through, so events that arrive while no
 * monitor is set are dropped. setMonitor and clearMonitor together decide which single monitor
 * receives events.
 */
package com.telvilia.mobile.domain.livestream.playersdk.framework.event.owner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.telvilia.mobile.domain.livestream.playersdk.framework.event.ILiveCycleMonitor

class LiveCycleMonitorOwner : ILiveCycleMonitor {

    private var monitor: ILiveCycleMonitor? = null

    /**
     * Clears only when the argument equals the current monitor. If monitor A was replaced by B and
     * A's owner later calls clearMonitor(A), B stays installed.
     */
    fun clearMonitor(monitor: ILiveCycleMonitor?){
        if(this.monitor == monitor){
            this.monitor = null
        }
    }

    /**
     * Overwrites any existing monitor without telling it, so the old monitor stops receiving
     * callbacks from then on.
     */
    fun setMonitor(monitor: ILiveCycleMonitor?){
        this.monitor = monitor
    }

    override fun onActivityCreate() {
        monitor?.onActivityCreate()
    }

    override fun onActivityPause() {
        monitor?.onActivityPause()
    }

    override fun onActivityResume() {
        monitor?.onActivityResume()
    }

    override fun onActivityStart() {
        monitor?.onActivityStart()
    }

    override fun onActivityStop() {
        monitor?.onActivityStop()
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?) {
        monitor?.onCreateView(inflater, group, bundle)
    }

    override fun onFragmentDestroy() {
        monitor?.onFragmentDestroy()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        monitor?.onViewCreated(view, bundle)
    }

}
