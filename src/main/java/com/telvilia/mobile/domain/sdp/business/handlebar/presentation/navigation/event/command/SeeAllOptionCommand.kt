/*
 * Shows SeeAllOptionFragment for the given tab item, built from the handlebar context and the DTO,
 * which may be null.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command

import androidx.fragment.app.FragmentActivity
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.base.HandleBarCommand
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.base.HandleBarExecutor
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.view.SeeAllOptionFragment
import com.telvilia.mobile.domain.sdp.dto.CommonTabItemDTO
import com.telvilia.mobile.foundation.util.view.ActivityUtil

object SeeAllOptionCommand : HandleBarCommand<CommonTabItemDTO?>() {

    override fun execute(executor: HandleBarExecutor, context: HandleBarContext, dto: CommonTabItemDTO?, data: Any?) {
        // The activity is resolved from the context's Android context; if it is not a
        // FragmentActivity nothing is shown, since its fragment manager is needed.
        val activity = ActivityUtil.findActivity(context.context)
        (activity as? FragmentActivity)?.also {
            val fragment = SeeAllOptionFragment.newInstance(context, dto)
            // The tag lets the fragment manager find this fragment again.
            fragment.show(it.supportFragmentManager, "SeeAllOptionFragment")
        }
    }

}
