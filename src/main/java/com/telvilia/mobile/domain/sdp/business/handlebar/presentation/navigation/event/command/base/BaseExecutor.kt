/*
 * Holds the MvpView and command context that executors share, and gives the Executor contract an
 * activity-based context hash.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.base

import androidx.lifecycle.ViewModel
import com.telvilia.mobile.domain.sdp.presentation.view.util.getActivityHashCode
import com.telvilia.mobile.domain.sdp.util.PresenterEventHelper
import com.telvilia.mobile.foundation.mvp.MvpView
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.command.Executor

abstract class BaseExecutor<MODEL : ViewModel, CONTEXT : BaseCommandContext<MODEL>>(
    override val mvpView: MvpView,
    override val context: BaseCommandContext<MODEL>,
) : PresenterEventHelper, Executor {

    /**
     * This is computed from the context's activity on each read and is never cached.
     */
    override val contextHash: Int get() = context.context.getActivityHashCode()
}
