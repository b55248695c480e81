/*
 * Holds one process-wide mutable response. Each obtain call overwrites the object's four fields
 * and returns that same instance, so a response stays valid only until the next obtain, clear or
 * recycle from any caller, and there is no locking. The predicates read the stored combination.
 * Network outcomes need type NET_WORK with status CANCEL, FAILED or SUCCESS. Execute start and end
 * need type EXECUTE. Lifecycle checks need event EVENT_LIFE_CYCLE, type LIFE_CYCLE and the
 * matching Lifecycle.Event held in eventData.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.dto

import androidx.lifecycle.Lifecycle
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarEvent
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarEventStatus
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarEventType
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarResponse

object HandleBarResponseImpl : HandleBarResponse {

    /**
     * These initial values are the same ones that clear and recycle restore.
     */
    private var event: HandleBarEvent = HandleBarEvent.NO_DEFINE
    private var status: HandleBarEventStatus = HandleBarEventStatus.DEFAULT
    private var type: HandleBarEventType = HandleBarEventType.EXECUTE
    private var eventData: Any? = null

    /**
     * The private flags check only status and type, and the public isEvent* wrappers add the match
     * on event.
     */
    private val networkCancelled: Boolean
        get() = status.equals(HandleBarEventStatus.CANCEL) && type.equals(HandleBarEventType.NET_WORK)

    private val networkFailed: Boolean
        get() = status.equals(HandleBarEventStatus.FAILED) && type.equals(HandleBarEventType.NET_WORK)

    private val networkSuccess: Boolean
        get() = status.equals(HandleBarEventStatus.SUCCESS) && type.equals(HandleBarEventType.NET_WORK)

    private val executeEnd: Boolean
        get() = status.equals(HandleBarEventStatus.END) && type.equals(HandleBarEventType.EXECUTE)

    private val executeStart: Boolean
        get() = status.equals(HandleBarEventStatus.START) && type.equals(HandleBarEventType.EXECUTE)

    /**
     * For example, after obtainLifecycleEvent(ON_PAUSE), isOnPauseEvent is true and every other
     * lifecycle property is false, because eventData must equal the requested Lifecycle.Event.
     */
    private fun isLifecycleEvent(lifecycleEvent: Lifecycle.Event): Boolean =
            event.equals(HandleBarEvent.EVENT_LIFE_CYCLE) && type.equals(HandleBarEventType.LIFE_CYCLE) && getEventData() == lifecycleEvent

    /**
     * Resets to the same state as recycle but returns nothing.
     */
    override fun clear() {
        event = HandleBarEvent.NO_DEFINE
        status = HandleBarEventStatus.DEFAULT
        type = HandleBarEventType.EXECUTE
        eventData = null
    }

    fun getEventData(): Any? {
        return eventData
    }

    /**
     * Closing is treated as exactly the ON_DESTROY lifecycle response.
     */
    override fun isCloseEvent(): Boolean = isOnDestroyEvent

    /**
     * For example, after obtainCanceledEvent(X, d), isEventNetworkCanceled(X) is true, while
     * isEventNetworkCanceled(Y) and isEventNetworkFailed(X) are both false.
     */
    override fun isEventNetworkCanceled(event: HandleBarEvent): Boolean = event.equals(this.event) && this.networkCancelled

    override fun isEventNetworkFailed(event: HandleBarEvent): Boolean = event.equals(this.event) && this.networkFailed

    override fun isEventNetworkSuccess(event: HandleBarEvent): Boolean = event.equals(this.event) && this.networkSuccess

    override val isOnCreateEvent: Boolean
        get() = isLifecycleEvent(Lifecycle.Event.ON_CREATE)

    override val isOnDestroyEvent: Boolean
        get() = isLifecycleEvent(Lifecycle.Event.ON_DESTROY)

    override fun isOnEventExecuteEnd(event: HandleBarEvent): Boolean = event.equals(this.event) && this.executeEnd

    override fun isOnEventExecuteStart(event: HandleBarEvent): Boolean = event.equals(this.event) && this.executeStart

    override val isOnPauseEvent: Boolean
        get() = isLifecycleEvent(Lifecycle.Event.ON_PAUSE)

    override val isOnResumeEvent: Boolean
        get() = isLifecycleEvent(Lifecycle.Event.ON_RESUME)

    override val isOnStartEvent: Boolean
        get() = isLifecycleEvent(Lifecycle.Event.ON_START)

    override val isOnStopEvent: Boolean
        get() = isLifecycleEvent(Lifecycle.Event.ON_STOP)

    /**
     * Returns this, so keeping the returned reference does not preserve these values, because a
     * later obtain changes what it reports.
     */
    override fun obtain(
            event: HandleBarEvent,
            status: HandleBarEventStatus,
            type: HandleBarEventType,
            eventData: Any?
    ): HandleBarResponse {
        this.event = event
        this.status = status
        this.type = type
        this.eventData = eventData
        return this
    }

    override fun obtainCanceledEvent(event: HandleBarEvent, any: Any?): HandleBarResponse =
            obtain(event, HandleBarEventStatus.CANCEL, HandleBarEventType.NET_WORK, any)

    override fun obtainExecuteEndEvent(event: HandleBarEvent, any: Any?): HandleBarResponse =
            obtain(event, HandleBarEventStatus.END, HandleBarEventType.EXECUTE, any)

    override fun obtainExecuteStartEvent(event: HandleBarEvent, any: Any?): HandleBarResponse =
            obtain(event, HandleBarEventStatus.START, HandleBarEventType.EXECUTE, any)

    override fun obtainFailedEvent(event: HandleBarEvent, any: Any?): HandleBarResponse =
            obtain(event, HandleBarEventStatus.FAILED, HandleBarEventType.NET_WORK, any)

    /**
     * Status stays DEFAULT, so no network or execute predicate matches a lifecycle response.
     */
    override fun obtainLifecycleEvent(event: Lifecycle.Event): HandleBarResponse =
            obtain(HandleBarEvent.EVENT_LIFE_CYCLE, HandleBarEventStatus.DEFAULT, HandleBarEventType.LIFE_CYCLE, event)

    override fun obtainSuccessEvent(event: HandleBarEvent, any: Any?): HandleBarResponse =
            obtain(event, HandleBarEventStatus.SUCCESS, HandleBarEventType.NET_WORK, any)

    /**
     * Restores the same state as clear but returns the object so the call can be chained.
     */
    override fun recycle(): HandleBarResponse = obtain(
            HandleBarEvent.NO_DEFINE,
            HandleBarEventStatus.DEFAULT,
            HandleBarEventType.EXECUTE,
            null
    )
}
