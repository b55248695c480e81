/*
 * Gathers the player's event sources into one hub that business code registers with. Observables
 * wrap the player context, the lifecycle owner and the main handler, and pass each callback they
 * receive to every listener added through the add methods. Alongside them the dispatcher holds an
 * event center for typed events and a service manager for named services, and both are reached
 * only through this class. Callers add listeners, receivers and services after construction.
 * release() tears down every channel and drops the view containers.
 */
package com.telvilia.mobile.domain.livestream.playersdk.framework

import android.content.Context
import android.os.Handler
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import com.telvilia.mobile.domain.livestream.player.resolver.MediaSourceContext
import com.telvilia.mobile.domain.livestream.playercore.player.IMediaPlayer
import com.telvilia.mobile.domain.livestream.playercore.playercontext.IMediaPlayerContext
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.Event
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.EventCenter
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.IReceiver
import com.telvilia.mobile.domain.livestream.playersdk.framework.event.ILiveCycleMonitor
import com.telvilia.mobile.domain.livestream.playersdk.framework.event.observable.OnCompletionListenerObservable
import com.telvilia.mobile.domain.livestream.playersdk.framework.event.observable.OnErrorListenerObservable
import com.telvilia.mobile.domain.livestream.playersdk.framework.event.observable.OnHandlerCallbackObservable
import com.telvilia.mobile.domain.livestream.playersdk.framework.event.observable.OnInfoListenerObservable
import com.telvilia.mobile.domain.livestream.playersdk.framework.event.observable.OnLiveCycleMonitorObservable
import com.telvilia.mobile.domain.livestream.playersdk.framework.event.observable.OnPreparedListenerObservable
import com.telvilia.mobile.domain.livestream.playersdk.framework.event.owner.LiveCycleMonitorOwner
import com.telvilia.mobile.domain.livestream.playersdk.framework.service.BusinessServiceManager
import com.telvilia.mobile.domain.livestream.playersdk.framework.service.IBusinessService
import com.telvilia.mobile.domain.livestream.playersdk.handler.HandlerWrapper
import java.lang.ref.WeakReference

class BusinessDispatcher(
    val viewModel: ViewModel?,
    val mediaPlayerContext: IMediaPlayerContext,
    private val liveCycleMonitorOwner: LiveCycleMonitorOwner,
    val mainHandler: HandlerWrapper,
    val mediaSourceContext: MediaSourceContext,
    context: Context,
    var primaryContainer: ViewGroup?,
    var secondaryContainer: ViewGroup?
) {

    /**
     * The error, info, completion, lifecycle and handler observables register themselves with
     * their owners in their own constructors. Events therefore reach them as soon as the
     * dispatcher is built, before attachObservers() is called.
     */
    private val errorListenerObservable = OnErrorListenerObservable(mediaPlayerContext)
    private val infoListenerObservable = OnInfoListenerObservable(mediaPlayerContext)
    private val preparedListenerObservable = OnPreparedListenerObservable(mediaPlayerContext)
    private val liveCycleMonitorObservable = OnLiveCycleMonitorObservable(liveCycleMonitorOwner)
    private val handlerCallbackObservable = OnHandlerCallbackObservable(mainHandler)
    private val completionListenerObservable = OnCompletionListenerObservable(mediaPlayerContext)
    private val eventCenter = EventCenter()
    private val businessServiceManager = BusinessServiceManager()
    /**
     * The context is held weakly so the dispatcher does not keep it alive, and the context getter
     * returns null once it has been collected.
     */
    private val contextRef = WeakReference(context)

    val context: Context?
        get() = contextRef.get()

    /**
     * Each add method appends the listener to its matching observable. Adding the same listener
     * twice has no effect, because addObserver skips one that is already in the list.
     */
    fun addLiveCycleMonitor(liveCycleMonitor: ILiveCycleMonitor) {
        liveCycleMonitorObservable.addObserver(liveCycleMonitor)
    }

    fun addHandlerCallback(callback: Handler.Callback){
        handlerCallbackObservable.addObserver(callback)
    }

    fun addOnCompletionListener(onCompletionListener: IMediaPlayer.OnCompletionListener) {
        completionListenerObservable.addObserver(onCompletionListener)
    }

    fun addOnErrorListener(onErrorListener: IMediaPlayer.OnErrorListener) {
        errorListenerObservable.addObserver(onErrorListener)
    }

    fun addOnInfoListener(onInfoListener: IMediaPlayer.OnInfoListener) {
        infoListenerObservable.addObserver(onInfoListener)
    }

    fun addOnPreparedListener(onPreparedListener: IMediaPlayer.OnPreparedListener) {
        preparedListenerObservable.addObserver(onPreparedListener)
    }

    /**
     * Only services registered through addService can be found, and release() clears them all.
     */
    fun getService(serviceName: String, clazz: Class<*>): IBusinessService? {
        return businessServiceManager.getService(serviceName, clazz)
    }

    /**
     * Sets each observable as its owner's listener again, which repeats what the constructors
     * already did, for example after release() has detached them. Observers emptied by release()
     * are not restored by this call.
     */
    fun attachObservers() {
        errorListenerObservable.attachOwner(mediaPlayerContext)
        infoListenerObservable.attachOwner(mediaPlayerContext)
        preparedListenerObservable.attachTo(mediaPlayerContext)
        completionListenerObservable.attachOwner(mediaPlayerContext)
        liveCycleMonitorObservable.attachOwner(liveCycleMonitorOwner)
        handlerCallbackObservable.attachOwner(mainHandler)
    }

    /**
     * Receivers are kept by event class in the same event center that sendEvent() dispatches
     * through.
     */
    fun registerReceiver(event: Class<*>, receiver: IReceiver) {
        eventCenter.register(event, receiver)
    }

    fun addService(serviceName: String, service: IBusinessService) {
        businessServiceManager.registerService(serviceName, service)
    }

    /**
     * Releases the event center and removes pending main-handler messages before the observables
     * are detached. Each observable is then detached from its owner and emptied, and finally the
     * services and view containers are cleared.
     */
    fun release() {
        eventCenter.release()
        mainHandler.removeAll()
        errorListenerObservable.release()
        infoListenerObservable.release()
        preparedListenerObservable.release()
        completionListenerObservable.release()
        liveCycleMonitorObservable.release()
        handlerCallbackObservable.release()
        businessServiceManager.clearAll()
        // Nulling the containers lets their views be collected even while this dispatcher object
        // is still referenced.
        secondaryContainer = null
        primaryContainer = null
    }

    fun sendEvent(event: Event) {
        eventCenter.sendEvent(event)
    }

    companion object {
        const val tag = "BusinessDispatcher"
    }
}
