/*
 * Handles a tap on a product list item: a null entity is ignored; otherwise the entity's logging
 * data is set as the contribution on the hosting activity, if that activity is a
 * ContributionContext, and the tap is then forwarded to the view model.
 */
package com.telvilia.mobile.domain.plp.presentation.scopedmodule

import android.view.View
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.mornitoring.referrer.ContributionContext
import com.telvilia.mobile.commonui.widget.commonlist.handler.ContextProvider
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.util.ViewProvider
import com.telvilia.mobile.domain.plp.presentation.viewmodels.ProductListViewModel
import com.telvilia.mobile.foundation.util.view.ActivityUtil

class PlpListItemEntityScopeHandlerImpl(
    private val contextProvider: ContextProvider,
    private val viewModel: Any,
) : ListItemEntityNavigator {
    override fun landing(
        entity: ListItemEntity?,
        view: View,
    ) {
        if (entity == null) return

        (ActivityUtil.findActivity(contextProvider.context) as? ContributionContext)
            ?.setContribution(entity.loggingVO)
        // viewModel is typed Any, so only a ProductListViewModel receives the dispatch; for any
        // other value the call ends after the contribution step.
        when (viewModel) {
            is ProductListViewModel ->
                viewModel.dispatchIntent(
                    ViewProvider { view },
                    entity,
                    -1,
                )
        }
    }
}
