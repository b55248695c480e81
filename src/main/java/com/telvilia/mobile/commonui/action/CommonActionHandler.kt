/*
 * Adapts the network layer's ActionHandler interface to the shared processor dispatch, so each
 * action it receives is routed by type through resolveProcessor.
 */
package com.telvilia.mobile.commonui.action

import android.content.Context
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.network.response.ActionHandler
import java.lang.ref.WeakReference

class CommonActionHandler(context: Context) : ActionHandler {
    /**
     * Held weakly so the handler does not keep the Context alive; once it is collected, processors
     * receive null.
     */
    private val contextRef: WeakReference<Context> = WeakReference(context)

    override fun handle(actionVO: ActionVO<*>): Boolean {
        dispatchAction(contextRef.get(), actionVO)
        // Reports every action as handled, including ones sent to the default processor.
        return true
    }

    companion object {
        fun dispatchAction(context: Context?, actionVO: ActionVO<*>) {
            resolveProcessor(actionVO.type).process(context, actionVO)
        }
    }
}
