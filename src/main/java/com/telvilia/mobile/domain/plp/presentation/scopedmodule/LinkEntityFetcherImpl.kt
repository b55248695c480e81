/*
 * Turns a tapped link entity into a brand filter click on a ProductListViewModel and tells it
 * whether the view was a GridCategoryView. A null link, or a viewModel of any other type, ends the
 * call with no effect.
 */
package com.telvilia.mobile.domain.plp.presentation.scopedmodule

import android.view.View

import com.telvilia.mobile.common.dto.widget.LinkEntity
import com.telvilia.mobile.commonui.widget.commonlist.handler.LinkEntityFetcher
import com.telvilia.mobile.domain.plp.presentation.view.widget.GridCategoryView
import com.telvilia.mobile.domain.plp.presentation.viewmodels.ProductListViewModel

class LinkEntityFetcherImpl(
    private val viewModel: Any,
) : LinkEntityFetcher {
    override fun fetch(entity: LinkEntity, view: View) {
        val link = entity.link ?: return

        if (viewModel is ProductListViewModel) {
            viewModel.clickBrandFilterItem(link, view is GridCategoryView)
        }
    }
}
