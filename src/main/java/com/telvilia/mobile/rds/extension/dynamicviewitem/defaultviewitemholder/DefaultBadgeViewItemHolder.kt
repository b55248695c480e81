/*
 * Binds badge VOs into a BadgeComponentView. The VO, view and configuration classes are handed to
 * DynamicViewItemViewHolder, which pairs the three types. Action and logging are taken from the
 * VO's data. canBind decides whether the item has anything to show. onBind hands the data to
 * bindBadge and ignores the configuration.
 */
package com.telvilia.mobile.rds.extension.dynamicviewitem.defaultviewitemholder

import android.content.Context
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.BadgeDynamicViewItemVO
import com.telvilia.mobile.platform.rds.openplatform.component.badge.BadgeComponentView
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemConfiguration
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemViewHolder
import com.telvilia.mobile.rds.openplatform.adapter.bindBadge

internal class DefaultBadgeViewItemHolder(context: Context) :
    DynamicViewItemViewHolder<BadgeDynamicViewItemVO, BadgeComponentView, DefaultBadgeViewItemHolder.BadgeConfiguration>
        (
        context,
        BadgeDynamicViewItemVO::class.java,
        BadgeComponentView::class.java,
    BadgeConfiguration::class.java
) {
    /**
     * Declares no members of its own; nothing in this holder reads a badge configuration.
     */
    internal class BadgeConfiguration protected constructor()
        : DynamicViewItemConfiguration(null, null)

    override fun onCreateView(context: Context): BadgeComponentView = BadgeComponentView(context)

    override fun onGetActionVO(vo: BadgeDynamicViewItemVO?) = vo?.data?.action

    override fun onGetLoggingVO(vo: BadgeDynamicViewItemVO?) = vo?.data?.logging

    /**
     * True when data has a non-empty textExpression, a non-empty text or any startImage; a null vo
     * or null data fails all three checks. For example, text "" with a startImage still binds.
     */
    override fun canBind(vo: BadgeDynamicViewItemVO?, configuration: BadgeConfiguration?) =
        !(vo?.data?.textExpression.isNullOrEmpty())
            || !(vo?.data?.text.isNullOrEmpty())
            || vo?.data?.startImage != null
    override fun onBind(vo: BadgeDynamicViewItemVO?, dynamicViewItemProcessor: DynamicViewItemProcessor, configuration: BadgeConfiguration?) {
        // bindBadge is still called when vo is null, receiving null data.
        bindBadge(view, vo?.data)
    }
}
