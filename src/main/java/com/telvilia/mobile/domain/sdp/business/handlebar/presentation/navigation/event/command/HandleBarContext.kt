/*
 * Bundles the Android Context, the HandleBarViewModel and the HandleBarConfig that each handlebar
 * command receives. It types BaseCommandContext's model as HandleBarViewModel, so commands can
 * call its methods without casting.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command

import android.content.Context
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.base.BaseCommandContext
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.viewmodels.HandleBarViewModel
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarConfig

class HandleBarContext constructor(
        override val context: Context,
        override val model: HandleBarViewModel,
        private val config: HandleBarConfig
) : BaseCommandContext<HandleBarViewModel> {
    fun getConfig(): HandleBarConfig = config
}
