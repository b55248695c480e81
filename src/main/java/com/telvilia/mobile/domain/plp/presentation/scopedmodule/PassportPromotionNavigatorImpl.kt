/*
 * Passes a passport promotion tap to a ProductListViewModel's dispatchIntent. It wraps the tapped
 * view in a ViewProvider and uses -1 as the position; when viewModel is any other type, nothing
 * happens.
 */
package com.telvilia.mobile.domain.plp.presentation.scopedmodule

import android.view.View

import com.telvilia.mobile.commonui.widget.util.ViewProvider
import com.telvilia.mobile.domain.plp.dto.PassportPromotionEntity
import com.telvilia.mobile.domain.plp.presentation.viewmodels.ProductListViewModel

class PassportPromotionNavigatorImpl(
    private val viewModel: Any,
) : PassportPromotionNavigator {
    override fun landing(entity: PassportPromotionEntity, view: View) {
        if (viewModel is ProductListViewModel) {
            viewModel.dispatchIntent(object : ViewProvider {
                override fun provide(): View {
                    return view
                }

            }, entity, -1)
        }
    }
}
