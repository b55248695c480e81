/*
 * Wraps a template ViewHolder for the common list: bind fetches the binder for the holder's view
 * type and binds non-null data, then collapses the view's width while it is GONE.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder.lazy

import android.view.View
import com.telvilia.mobile.common.dto.modularwidget.LegoData
import com.telvilia.mobile.commonui.template.IndexBasedBinder
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.template.ViewType
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProvider
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.LegoDataBinderFactory
import com.telvilia.mobile.rds.list.VHSupportCommonListFunction

internal class LegoPieceViewHolder(
    private val viewHolder: ViewHolder<*>,
    private val dependenciesProvider: DependenciesProvider,
) : TemplateNodeViewHolder(viewHolder.view), VHSupportCommonListFunction {

    private var savedWidth = 0

    private var viewType: ViewType? = null

    /**
     * With null data the binder is fetched but nothing is bound; an IndexBasedBinder receives the
     * row index before binding.
     */
    override fun bind(data: LegoData?, index: Int) {
        viewType = viewHolder.viewType
        val binder = LegoDataBinderFactory.getBinder(viewHolder.viewType, dependenciesProvider)

        data?.let {
            if (binder is IndexBasedBinder) {
                binder.applyDataIndex(index)
            }
            binder.bind(it, viewHolder)
        }

        // A GONE view has its width saved and set to 0; once it is visible again with width 0, a
        // saved non-zero width is put back.
        if (viewHolder.view.visibility == View.GONE) {
            savedWidth = viewHolder.view.layoutParams.width
            viewHolder.view.layoutParams.width = 0
        } else if (viewHolder.view.layoutParams.width == 0 && savedWidth != 0) {
            viewHolder.view.layoutParams.width = savedWidth
        }
    }

    /**
     * Applies only to UDYNAMIC_VIEW holders, and only after bind has recorded the view type.
     */
    override fun overrideWidth(width: Int) {
        if (this.viewType == ViewType.UDYNAMIC_VIEW) {
            viewHolder.view.layoutParams?.width = width
        }
    }
}
