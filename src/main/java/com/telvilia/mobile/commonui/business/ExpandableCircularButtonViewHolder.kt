/*
 * Binds an expandable circular button item to an ExpandableCircularButtonView. canBind accepts any
 * non-null VO, onCreateView builds a fresh view, and onBind passes the VO's data to the view's
 * bind. The action and logging payloads both come from the VO's data and are null when that data
 * is absent.
 */
package com.telvilia.mobile.commonui.business

import android.content.Context
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.business.ExpandableCircularButtonDynamicViewItemVO
import com.telvilia.mobile.commonui.widget.ExpandableCircularButtonView
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemConfiguration
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemViewHolder

class ExpandableCircularButtonViewHolder(context: Context) : DynamicViewItemViewHolder<ExpandableCircularButtonDynamicViewItemVO, ExpandableCircularButtonView, ExpandableCircularButtonViewHolder.Configuration>(context, ExpandableCircularButtonDynamicViewItemVO::class.java, ExpandableCircularButtonView::class.java, ExpandableCircularButtonViewHolder.Configuration::class.java) {
    /**
     * Abstract, so any configuration reaching this holder is a subclass instance. It adds nothing
     * beyond a base built with two nulls.
     */
    abstract class Configuration protected constructor() : DynamicViewItemConfiguration(null, null)

    protected override fun onBind(vo: ExpandableCircularButtonDynamicViewItemVO?, dynamicViewItemProcessor: DynamicViewItemProcessor, configuration: Configuration?) {
        /**
         * data may be null here because canBind checks only the VO itself.
         */
        view.bind(vo?.data)
    }

    override fun canBind(vo: ExpandableCircularButtonDynamicViewItemVO?, configuration: Configuration?): Boolean {
        // Unlike the sibling holders, this accepts a VO whose data is null.
        return vo != null
    }

    override fun onCreateView(context: Context): ExpandableCircularButtonView {
        return ExpandableCircularButtonView(context)
    }

    override fun onGetActionVO(vo: ExpandableCircularButtonDynamicViewItemVO?): ActionVO<*>? {
        // Null when vo is null. Otherwise it is data?.action, which is still null if data is
        // missing.
        return if (vo == null) null else vo?.data?.action
    }

    override fun onGetLoggingVO(vo: ExpandableCircularButtonDynamicViewItemVO?): Any? {
        // Same null handling as onGetActionVO, reading the logging payload instead.
        return if (vo == null) null else vo?.data?.logging
    }
}
