/*
 * Creates expandable text widgets padded 16 dp on every side and binds them from a TextEntity's
 * text list. Binding stops early for a null entity or a null or empty list. Otherwise it builds a
 * spannable from the result of CollectionsKt.n0 on that list and sets it on the widget.
 */
package com.telvilia.mobile.domain.livestream.widget.viewtype

import android.view.ViewGroup
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.livestream.dto.TextEntity
import com.telvilia.mobile.domain.livestream.util.buildSpannable
import com.telvilia.mobile.domain.livestream.widget.view.ExpandableTextWidget
import com.telvilia.mobile.foundation.util.view.Dp
import kotlin.collections.CollectionsKt

class CollapsibleTextDescriptionVHFactory : CommonViewHolderFactory<TextEntity> {

    override fun createViewHolder(parent: ViewGroup): VH {
        val textView = ExpandableTextWidget(parent.context)
        // Converted once through the widget's resources and reused for all four sides.
        val padding = Dp.toPx(textView, 16)
        textView.setPadding(padding, padding, padding, padding)
        return VH(textView)
    }

    class VH(private val widget: ExpandableTextWidget) :
        CommonViewHolder<TextEntity>(widget) {
        override fun bindItem(entity: TextEntity?) {
            // Returns without touching the widget, so a recycled holder keeps the text from its
            // previous bind.
            val nonEmptyAttrs = entity?.text?.takeIf { it.isNotEmpty() } ?: return
            widget.setText(CollectionsKt.n0(nonEmptyAttrs, 1).buildSpannable(widget.context))
        }
    }
}
