/*
 * Keeps a map of event handlers by event name. Each event goes either straight to the state
 * manager and handler, or into an RxJava subject whose subscriber dispatches it later. A handler's
 * returned view state is pushed through a second subject into mutableState, which is delegated to
 * a ViewStateHolderImpl. Handlers, subjects and the disposable container are created lazily, and
 * creating either subject adds its subscription to that container. The state manager is shared
 * across instances when the shared-state config is on; otherwise this instance owns it.
 */
package com.telvilia.mobile.domain.mlp.main.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telvilia.mobile.common.dto.widget.MlpEventObserverWidgetEntity
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.extension.disposeIfActive
import com.telvilia.mobile.domain.mlp.extension.toEventHandler
import com.telvilia.mobile.domain.mlp.main.ui.WidgetListContract
import com.telvilia.mobile.domain.mlp.model.event.MlpEvent
import com.telvilia.mobile.domain.mlp.model.event.MlpEventHandler
import com.telvilia.mobile.domain.mlp.model.event.MlpEventVerticalScroll
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

class MlpEventObserverManager : ViewStateHolder {

    private val holder: ViewStateHolderImpl = ViewStateHolderImpl()
    private val handlersLazy: Lazy<MutableMap<String, MlpEventHandler>> = lazy {
        createHandlers()
    }
    private val immediateEventsLazy: Lazy<Set<MlpEvent>> = lazy {
        createImmediateEvents()
    }
    private val stateManagerLazy: Lazy<MlpEventStateManager?> = lazy {
        createStateManager()
    }
    private val disposablesLazy: Lazy<CompositeDisposable> = lazy {
        createDisposables()
    }
    private val eventSubjectLazy: Lazy<BehaviorSubject<MlpEvent>> = lazy {
        createEventSubject()
    }
    private val stateEmitterLazy: Lazy<BehaviorSubject<WidgetListContract.ViewState>?> = lazy {
        createStateEmitter()
    }

    override var mutableState: MutableLiveData<WidgetListContract.ViewState>
        get() = holder.mutableState
        set(value) { holder.mutableState = value }

    override val state: LiveData<WidgetListContract.ViewState>
        get() = holder.state

    private fun createDisposables() = CompositeDisposable()

    /**
     * With the shared flag on, every manager gets the one companion-held instance, so all of them
     * pass events to the same state manager.
     */
    private fun createStateManager(): MlpEventStateManager? =
        if (MlpConfig.isSharedStateManagerEnabled()) {
            getSharedStateManager()
        } else {
            MlpEventStateManager()
        }

    private fun getDisposables(): CompositeDisposable = disposablesLazy.value

    private fun getStateManager(): MlpEventStateManager? = stateManagerLazy.value

    private fun getHandlers(): MutableMap<String, MlpEventHandler> = handlersLazy.value

    private fun getEventSubject(): BehaviorSubject<MlpEvent> = eventSubjectLazy.value

    private fun getImmediateEvents(): Set<MlpEvent> = immediateEventsLazy.value

    private fun getStateEmitter(): BehaviorSubject<WidgetListContract.ViewState>? = stateEmitterLazy.value

    companion object {
        /**
         * Millisecond value handed to the event subject's chain in createEventSubject.
         */
        const val LAZY_EVENT_BUFFER_MS = 200L

        private val sharedStateManagerLazy: Lazy<MlpEventStateManager> = lazy {
            createSharedStateManager()
        }

        fun getSharedStateManager(): MlpEventStateManager = sharedStateManagerLazy.value

        private fun createSharedStateManager(): MlpEventStateManager = MlpEventStateManager()
    }

    private fun createHandlers() = HashMap<String, MlpEventHandler>()

    private fun createEventSubject(): BehaviorSubject<MlpEvent> {
        val subject = BehaviorSubject.create<MlpEvent>()
        // The subscriber receives a collection of events and dispatches each with lazy set to
        // false. This makes them take the direct path instead of feeding back into this subject.
        val disposable = subject
            .e0()
            .Q0(Schedulers.d())
            .c(LAZY_EVENT_BUFFER_MS, TimeUnit.MILLISECONDS)
            .r0(AndroidSchedulers.mainThread())
            .subscribe { events ->
                // 버퍼에 연속으로 들어온 같은 이벤트는 한 번만 처리한다.
                var previous: MlpEvent? = null
                // Only consecutive repeats are dropped: A, A, B, A dispatches A, B, A.
                events.forEach { event ->
                    if (event != previous) {
                        dispatchEvent(event, false)
                        previous = event
                    }
                }
            }

        getDisposables().add(disposable)

        return subject
    }

    private fun createImmediateEvents(): Set<MlpEvent> = setOf(MlpEventVerticalScroll)

    private fun createStateEmitter(): BehaviorSubject<WidgetListContract.ViewState> {
        val subject = BehaviorSubject.create<WidgetListContract.ViewState>()
        val disposable = subject
            .e0()
            .Q0(Schedulers.d())
            .r0(AndroidSchedulers.mainThread())
            .subscribe { mutableState.value = it }

        getDisposables().add(disposable)

        return subject
    }

    /**
     * Only removes handlers. The subjects, their subscriptions and the state manager stay alive.
     */
    fun clear() = getHandlers().clear()

    fun registerListeners(eventObserver: MlpEventObserverWidgetEntity?) {

        eventObserver?.listener?.forEach {
            // A listener without an event name is skipped. A non-null handler replaces any earlier
            // one under that name, while a null handler keeps the existing one. If the state
            // manager finds an event by that name, it is dispatched at once through the default
            // lazy path.
            val eventName = it.eventName ?: return@forEach

            val handler = it.handler?.toEventHandler()
            if (handler != null) {
                getHandlers()[eventName] = handler
            }

            getStateManager()?.findEventByName(eventName)?.let { event ->
                dispatchEvent(event)
            }
        }
    }

    /**
     * Does nothing unless the reset config is on. When it is on, handlers are cleared and
     * disposeIfActive is called on the disposable container.
     */
    fun resetIfEnabled() {
        if (MlpConfig.isResetEnabled()) {
            clear()
            getDisposables().disposeIfActive()
        }
    }

    /**
     * Events in the immediate set take the subject path only when the observer config is on and
     * lazy is true. Everything else goes straight to the state manager and then to the handler.
     */
    fun dispatchEvent(event: MlpEvent, lazy: Boolean = true) {
        // 등록된 이벤트는 버퍼를 거쳐 나중에 처리된다.
        if (MlpConfig.isEventObserverEnabled() && lazy && getImmediateEvents().contains(event)) {
            // On the subject path, an event with no registered handler is dropped entirely and
            // never reaches the state manager.
            getHandlers()[event.name] ?: return
            getEventSubject().onNext(event)
        } else {
            getStateManager()?.onEvent(event)

            getHandlers()[event.name]?.let { handler ->
                val state = handler.onEvent(event)
                if (state != null) {
                    // getStateEmitter creates the emitter on first use, so the direct assignment
                    // to mutableState runs only if it returns null.
                    getStateEmitter()?.onNext(state) ?: run { mutableState.value = state }
                }
            }
        }
    }

    fun dispose() {
        clear()
        getDisposables().a()
    }
}
