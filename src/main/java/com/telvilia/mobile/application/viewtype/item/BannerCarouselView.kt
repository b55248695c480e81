/*
 * The carousel row is a vertical LinearLayout that inflates a RecyclerView and a bottom spacer
 * view. The decorator and the adapter are attached once, in init. setData passes a
 * LinkGroupEntity's links to that adapter and sets the spacer height from the entity's style.
 */
package com.telvilia.mobile.application.viewtype.item

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.telvilia.mobile.R
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.util.view.WidgetUtil

class BannerCarouselView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    private val recycler by lazy { findViewById<RecyclerView>(R.id.recycler_view) }
    private val bottomMarginView by lazy { findViewById<View>(R.id.bottom_margin) }

    init {
        inflate(context, R.layout.item_recycler_banner_carousel, this)
        orientation = VERTICAL

        recycler.addItemDecoration(ItemDecorator())
        recycler.adapter = BannerCarouselAdapter()
        // Tells the RecyclerView that changes to the adapter's contents do not change its own
        // size.
        recycler.setHasFixedSize(true)
    }

    fun setData(entity: ListItemEntity?) {
        // Null and every other entity type are ignored, leaving the previous banners and spacer
        // height unchanged.
        if (entity is LinkGroupEntity) {
            (recycler.adapter as BannerCarouselAdapter).setLinks(entity.links)

            val style: StyleVO? = entity.style
            // bottomSpace is in dp. For example, 8 at density 3 makes the spacer 24px; without a
            // style, the spacer keeps its old height.
            style?.let {
                val bottomMargin = WidgetUtil.dpToPx(context, it.bottomSpace)
                com.telvilia.mobile.commonui.widget.WidgetUtil.setHeight(bottomMarginView, bottomMargin)
            }
        }
    }
}
