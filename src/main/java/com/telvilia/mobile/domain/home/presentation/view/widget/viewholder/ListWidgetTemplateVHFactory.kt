/*
 * Builds holders for widget template items. createViewHolder puts a new ListViewWidgetTemplate in
 * each VH. Each bind hands the entity to that view and then records an impression marking for the
 * holder's itemView through ViewEventLogHelper.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.product.WidgetTemplateEntity
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.home.presentation.view.widget.horizontallist.template.ListViewWidgetTemplate
import com.telvilia.mobile.domain.home.presentation.view.widget.horizontallist.template.WidgetTemplateBaseView

class ListWidgetTemplateVHFactory : CommonViewHolderFactory<WidgetTemplateEntity> {

    class VH(private val view: WidgetTemplateBaseView) :
        CommonViewHolder<WidgetTemplateEntity>(view) {
        /**
         * The logger is resolved on the first bind, not when the holder is created, and later
         * binds of this holder reuse it.
         */
        private val trackingLoggerLazy by lazy { inject<TrackingLogger>() }

        override fun bindItem(content: WidgetTemplateEntity?) {
            // A null item leaves the view as it was and logs no impression.
            content ?: return

            view.bindContent(content)
            // The impression marking runs only after bindContent has filled the view with the
            // non-null item.
            ViewEventLogHelper.logImpressionMarking(
                trackingLoggerLazy.value,
                itemView,
                content
            )
        }
    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<WidgetTemplateEntity> {
        val context = parent.context
        val templateView = ListViewWidgetTemplate(context)
        return VH(templateView)
    }
}
