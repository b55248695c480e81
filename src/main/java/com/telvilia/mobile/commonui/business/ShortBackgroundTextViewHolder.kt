/*
 * Binds a ShortBackgroundTextViewItemVO to a ShortBackgroundTextView in the same way as the other
 * dynamic view item holders. Binding is accepted only when the VO carries data. The VO then goes
 * unchanged to the view, and the holder reports neither an action nor a logging object.
 */
package com.telvilia.mobile.commonui.business

import android.content.Context
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.dto.widget.dynamicview.ShortBackgroundTextViewItemVO
import com.telvilia.mobile.commonui.widget.badge.ShortBackgroundTextView
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemConfiguration
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemViewHolder

/**
 *
 *  DynamicViewItem Short Background 문구 뷰 홀더
 */
class ShortBackgroundTextViewHolder(context: Context) : DynamicViewItemViewHolder<ShortBackgroundTextViewItemVO, ShortBackgroundTextView, ShortBackgroundTextViewHolder.Configuration>(
        context,
        ShortBackgroundTextViewItemVO::class.java,
        ShortBackgroundTextView::class.java,
        Configuration::class.java) {

    /**
     * An empty abstract subclass with both base arguments null, used as the holder's configuration
     * type.
     */
    abstract class Configuration : DynamicViewItemConfiguration(null, null)

    override fun canBind(vo: ShortBackgroundTextViewItemVO?, configuration: Configuration?): Boolean {
        /**
         * A null VO and a VO with null data both give false.
         */
        return vo?.data != null
    }

    override fun onCreateView(context: Context): ShortBackgroundTextView {
        return ShortBackgroundTextView(context)
    }

    override fun onBind(vo: ShortBackgroundTextViewItemVO?, dynamicViewItemProcessor: DynamicViewItemProcessor,
                        configuration: Configuration?) {
        // The view reads the whole VO itself, and the configuration is ignored.
        view.bindData(vo)
    }

    override fun onGetActionVO(vo: ShortBackgroundTextViewItemVO?): ActionVO<*>? {
        return null
    }

    override fun onGetLoggingVO(vo: ShortBackgroundTextViewItemVO?): Any? {
        // No logging object is supplied for any VO.
        return null
    }
}
