/*
 * Binds an incentive banner row. The banner view receives the banner data and a Lazy
 * IncentivizeBannerAction resolved through this holder's module container. No view controller is
 * supplied.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder

import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.domain.review.common.model.dto.IncentivizeBannerVO
import com.telvilia.mobile.domain.review.presentation.view.widget.IncentivizeBannerAction
import com.telvilia.mobile.domain.review.presentation.view.widget.IncentivizeBannerView

internal class ReviewIncentivizeBannerViewHolder(view: IncentivizeBannerView)
    : ReviewHeaderViewHolder<IncentivizeBannerView, IncentivizeBannerVO>(view) {

    private val bannerView = view

    /**
     * The outer lazy builds the Lazy on the first bind. That same instance is then passed on every
     * later rebind of this holder.
     */
    private val actionLazy: Lazy<IncentivizeBannerAction> by lazy {
        createLazy(IncentivizeBannerAction::class, null, null, { findModuleContainer() }, null)
    }

    override fun getViewController(): Nothing? = null

    override fun bindData(data: IncentivizeBannerVO) {
        bannerView.bindBanner(data, actionLazy)
    }
}
