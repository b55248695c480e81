/*
 * Hands a keyword link tap to a ProductListViewModel through dispatchIntent, wrapping the tapped
 * view in a ViewProvider. When viewModel is any other type, the tap is ignored.
 */
package com.telvilia.mobile.domain.plp.presentation.scopedmodule

import android.view.View

import com.telvilia.mobile.common.dto.widget.KeywordLinkEntity
import com.telvilia.mobile.commonui.widget.commonlist.handler.KeywordLinkNavigator
import com.telvilia.mobile.commonui.widget.util.ViewProvider
import com.telvilia.mobile.domain.plp.presentation.viewmodels.ProductListViewModel

class PlpKeywordLinkNavigator(private val viewModel: Any) : KeywordLinkNavigator {
    override fun landing(view: View, entity: KeywordLinkEntity, pos: Int) {
        if (viewModel is ProductListViewModel) {
            // Unlike the passport promotion navigator, which sends -1, this forwards the real item
            // position pos.
            viewModel.dispatchIntent(object : ViewProvider {
                override fun provide(): View {
                    return view
                }
            }, entity, pos)
        }
    }
}
