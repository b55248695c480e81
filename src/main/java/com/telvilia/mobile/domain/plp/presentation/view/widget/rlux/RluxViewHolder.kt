/*
 * Holds a RluxWidget in a common list: binding stores the holder on the widget's view and hands
 * the entity to the widget. The lazily injected logger and navigators and the application entry
 * point are public, so code that has only the widget can reach them through getRluxViewHolder.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.rlux

import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.module.di.injectLazy
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.domain.plp.R
import dagger.hilt.android.EntryPointAccessors

internal class RluxViewHolder<T : CommonListEntity>(
    private val widget: RluxWidget,
) : CommonViewHolder<T>(widget.view) {
    val trackingLogger: Lazy<TrackingLogger> = injectLazy(TrackingLogger::class.java)
    val entityNavigator: Lazy<ListItemEntityNavigator> = injectLazy(ListItemEntityNavigator::class.java)
    val entryPoint: CommonModuleEntryPoint = EntryPointAccessors.fromApplication(
        widget.view.context,
        CommonModuleEntryPoint::class.java,
    )
    val listNavigator: Lazy<RluxListNavigator> = injectLazy(RluxListNavigator::class.java)

    override fun bindItem(entity: T?) {
        // Tagged before bindData so the widget can already find its holder while it binds.
        widget.view.setTag(R.id.rlux_widget_view_holder_tag, this)
        widget.bindData(entity)
    }
}
