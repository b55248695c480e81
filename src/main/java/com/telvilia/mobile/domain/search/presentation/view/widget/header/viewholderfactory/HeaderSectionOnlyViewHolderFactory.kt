/*
 * Supplies list view holders that render HeaderSectionOnlyEntity items using HeaderOnlyItemView.
 * bindItem skips null items. For other items it binds the view with a navigate callback that calls
 * the navigator's landing with the entity and the view, then logs an instant impression with the
 * entity's logging data. The navigator and the logger are both obtained through the inject
 * delegate.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.header.viewholderfactory

import android.view.ViewGroup

import com.telvilia.mobile.common.dto.HeaderSectionOnlyEntity
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.search.presentation.view.widget.header.HeaderOnlyItemView

import java.lang.ref.WeakReference

class HeaderSectionOnlyViewHolderFactory : CommonViewHolderFactory<HeaderSectionOnlyEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<HeaderSectionOnlyEntity> {
        return VH(HeaderOnlyItemView(parent.context))
    }

    class VH(private val view: HeaderOnlyItemView) : CommonViewHolder<HeaderSectionOnlyEntity>(view) {
        val navigator: ListItemEntityNavigator by inject()
        val logger: TrackingLogger by inject()

        override fun bindItem(viewModel: HeaderSectionOnlyEntity?) {
            // A null item leaves the view showing the previous binding, and no impression is
            // logged.
            viewModel ?: return

            // The click callback reaches the navigator only through a weak reference, so once it
            // has been collected a tap does nothing.
            val navigatorRef = WeakReference(navigator)
            view.bind(viewModel) {
                navigatorRef.get()?.landing(viewModel, this.view)
            }

            // Every call to bindItem with a non-null item logs an impression, including rebinds of
            // the same item.
            ViewEventLogHelper.logImpressionInstant(logger, view, viewModel.loggingVO, viewModel)
        }
    }
}
