/*
 * Forwards quick category callbacks to the home view model, passing the link group, its view and
 * both position integers straight through in the same order.
 */
package com.telvilia.mobile.domain.home.presentation.view.fragment

import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.domain.home.presentation.view.widget.viewtype.QuickCategoryView
import com.telvilia.mobile.domain.home.presentation.viewmodels.HomeViewModel

internal class QuickCategoryHandler(private val viewModel: HomeViewModel) : Function4<LinkGroupEntity, QuickCategoryView, Int, Int, Unit> {
    public override fun invoke(linkGroup: LinkGroupEntity, v: QuickCategoryView, pos: Int, posY: Int) {
        this.viewModel.handleQuickCategoryView(linkGroup, v, pos, posY)
    }
}
