/*
 * Extends the base executor for the handlebar ViewModel and context. It lets commands report an
 * event back to the callbacks registered in HandleBarPool for the current context.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.base

import com.telvilia.mobile.domain.sdp.business.handlebar.dto.HandleBarResponseImpl
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.HandleBarContext
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.invokeCallbackByContext
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.view.util.HandleBarPool
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.viewmodels.HandleBarViewModel
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarEvent
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarEventStatus
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarEventType
import com.telvilia.mobile.foundation.mvp.MvpView

abstract class HandleBarExecutor(
    mvpView: MvpView,
    handleBarContext: HandleBarContext,
) : BaseExecutor<HandleBarViewModel, HandleBarContext>(mvpView, handleBarContext) {

    /**
     * Wraps the event, status and payload in a response and hands it to the pool's callbacks for
     * this executor's context.
     */
    fun dispatchEvent(eventType: HandleBarEvent, status: HandleBarEventStatus, data: Any?) {
        when (eventType) {
            // An undefined event is dropped without building a response, so no callback runs.
            HandleBarEvent.NO_DEFINE -> return
            else -> {
                // The callback is chosen by context.context. The response type is always EXECUTE,
                // whatever the event or status.
                HandleBarPool.invokeCallbackByContext(
                    context.context,
                    HandleBarResponseImpl.obtain(
                        event = eventType,
                        status = status,
                        types = HandleBarEventType.EXECUTE,
                        _data = data,
                    )
                )
            }
        }
    }
}
