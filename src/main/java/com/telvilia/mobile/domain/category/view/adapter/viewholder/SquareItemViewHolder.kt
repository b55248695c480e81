/*
 * Rebuilds rootLayout, a LinearLayout, into a row of equal-width square tiles, one for each
 * visible child category, on every bind. renderChildren clears the row, inflates one weighted tile
 * per child and logs its exposure with a 1-based rank. When every tile is in place,
 * equalizeChildHeights measures them all and gives each the tallest height. A tile click writes
 * its rank into the click schemas and then forwards the child to clickListener.
 */
package com.telvilia.mobile.domain.category.view.adapter.viewholder

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.domainmodel.category.CategoryHelper
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.commonui.widget.icon.CategoryIconManager
import com.telvilia.mobile.domain.category.R
import com.telvilia.mobile.domain.category.view.adapter.CategoryViewItemInnerEventListener
import com.telvilia.mobile.domain.category.view.adapter.OnCategoryGridItemClickListener
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.parts.util.dpToPxRounded

class SquareItemViewHolder(
    itemView: View,
    iconManager: CategoryIconManager?,
    clickListener: OnCategoryGridItemClickListener?,
    private val innerEventListener: CategoryViewItemInnerEventListener?
) : CategoryViewHolder(itemView, iconManager, clickListener) {

    init {
        // Only the bottom padding changes, to 10dp; the other sides keep whatever the layout
        // already had.
        val verticalPadding = 10
        rootLayout.setPadding(
            rootLayout.paddingLeft,
            rootLayout.paddingTop,
            rootLayout.paddingRight,
            Dp.viewToPixels(itemView, verticalPadding)
        )
    }

    override fun bind(categoryVO: CategoryVO) {
        renderChildren(rootLayout, categoryVO)
    }

    private fun setIconRank(couponId: String, eventModelList: List<EventModel>?, index: Int) {
        if ("EATS_SERVICE" == couponId && eventModelList != null) {
            eventModelList.forEach { it.mandatory.put("iconRank", index) }
        }
    }

    /**
     * Must run after all tiles are added, because the shared height is the maximum over the
     * current children.
     */
    private fun equalizeChildHeights() {
        val maxHeight = measureMaxChildHeight(rootLayout)
        val childCount = rootLayout.childCount

        repeat(childCount) { index ->
            val child = rootLayout.getChildAt(index)
            child.layoutParams.height = maxHeight

            val title = child.findViewById<TextView>(R.id.title)
            val titleLayoutParams = title.layoutParams
            // Giving the title zero height and weight 1 lets it take the space left over in a tile
            // stretched beyond its natural height. This only applies when its params are
            // LinearLayout params.
            titleLayoutParams.let {
                if (it is LinearLayout.LayoutParams) {
                    it.height = 0
                    it.weight = 1f
                }
            }

            title.gravity = Gravity.CENTER
        }

        // Changing layoutParams fields in place does not trigger a layout pass by itself, so one
        // is requested here.
        rootLayout.requestLayout()
    }

    private fun measureMaxChildHeight(group: ViewGroup): Int {
        val screenWidth = DeviceInfoUtil.getScreenWidth(group.context)
        // Each tile is measured as if the screen were split evenly, ignoring padding and margins.
        // For example, a 1080px screen with 4 tiles gives 270px each. The childCount check avoids
        // dividing by zero, and an empty group returns 0.
        val itemWidth = if (group.childCount > 0) screenWidth / group.childCount else screenWidth
        var maxHeight = 0

        repeat(group.childCount) { index ->
            val child = group.getChildAt(index)
            child.apply {
                // The AT_MOST bound is shifted right by 2 so that the size fits in MeasureSpec's
                // size bits, which leaves the top two bits for the mode.
                measure(
                    View.MeasureSpec.makeMeasureSpec(itemWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE shr 2, View.MeasureSpec.AT_MOST)
                )
            }

            if (child.measuredHeight > maxHeight) {
                maxHeight = child.measuredHeight
            }
        }

        return maxHeight
    }

    private fun createItemView(layout: LinearLayout, vo: CategoryVO, rank: Int): View {
        val itemView = LayoutInflater.from(this.itemView.context).inflate(R.layout.item_category_item_square, layout, false)
        // Zero width with weight 1 gives equal widths. The 5dp left margin skips the first tile,
        // because childCount is read before this view is added.
        val layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f)
        if (layout.childCount > 0) {
            layoutParams.leftMargin = Dp.convertToPixels(this.itemView.context, 5)
        }
        itemView.layoutParams = layoutParams

        // The default icon is used when the resource or its iconUrl is null, and it also serves as
        // the placeholder while the url loads.
        itemView.findViewById<ImageView>(R.id.thumbnail).also { thumbnail ->
            vo.resource?.iconUrl?.let { url ->
                iconManager.loadIcon(url, thumbnail, iconManager.getDefaultIconResId())
            } ?: thumbnail.setImageResource(iconManager.getDefaultIconResId())
        }

        itemView.findViewById<TextView>(R.id.title).also {
            it.text = vo.name
            it.maxLines = 2
            it.setPadding(it.context.dpToPxRounded(2), 0, it.context.dpToPxRounded(2), 0)
        }

        // The click handler stamps the rank into the click schemas first and then notifies the
        // listener.
        ClickHookDispatcher.setOnClickListener(itemView) {
            setIconRank(vo.id, vo.loggingVO?.loggingBypass?.clickSchemas, rank)
            clickListener?.setOnCategoryItemClick(vo)
        }

        return itemView
    }

    private fun renderChildren(layout: LinearLayout, vo: CategoryVO) {
        // Removing all views first keeps repeated binds from stacking old tiles.
        layout.removeAllViews()
        vo.children.forEach { child ->
            if (!CategoryHelper.isHideAllArea(child)) {
                // The rank is read before addView, so it is 1-based among visible children only.
                val rank = layout.childCount + 1
                layout.addView(createItemView(layout, child, rank))
                logExposure(child, rank)
            }
        }
        equalizeChildHeights()
    }

    private fun logExposure(vo: CategoryVO, rank: Int) {
        // The rank goes into the exposure schemas before the listener hears about the exposure.
        setIconRank(vo.id, vo.loggingVO?.loggingBypass?.exposureSchemas, rank)
        innerEventListener?.onInnerEvent(vo, CategoryViewItemInnerEventListener.TargetType.EXPOSURE_SQUARE_CATEGORY)
    }

    companion object
}
