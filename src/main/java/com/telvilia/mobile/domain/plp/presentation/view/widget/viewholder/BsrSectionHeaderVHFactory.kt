/*
 * Builds and binds view holders for a best-seller section header. createViewHolder wraps a
 * full-width, content-height LegoContainerView in VH, and VH.bindItem renders the entity's widget
 * into that container through bindWidget. A null entity or a null widget makes the bind return
 * early, so the container keeps whatever it showed before.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder

import android.view.ViewGroup
import android.widget.FrameLayout
import com.telvilia.mobile.commonui.rds.renderengine.view.bindWidget
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView
import com.telvilia.mobile.domain.plp.common.dto.BsrUWidgetEntity

class BsrSectionHeaderVHFactory : CommonViewHolderFactory<BsrUWidgetEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<BsrUWidgetEntity> {
        val containerView = LegoContainerView(parent.context).apply {
            // These FrameLayout params are set before the view is attached: the width fills the
            // parent and the height follows the rendered widget.
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
        }
        return VH(containerView)
    }

    class VH(private val view: LegoContainerView) : CommonViewHolder<BsrUWidgetEntity>(view) {
        override fun bindItem(entity: BsrUWidgetEntity?) {
            entity ?: return
            val widget = entity.widget ?: return
            view.bindWidget(
                widget,
                DependenciesProviderImpl.createWithService(view.context)
            )
        }
    }
}
