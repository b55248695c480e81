/*
 * Shows a one-off hint tooltip below a filter drawer button when the drawer's first new filter is
 * the free-return filter, and swaps the button's end icon for a downloaded image. fromShortcut
 * decides whether a shortcut bar yields tooltip data, and the constructor reads timing and text
 * from that data's first new filter. Construction posts the attach step, which finds or creates
 * the tooltip in the parent, positions it and calls showTooltip. showTooltip reads and writes a
 * shared-preference timestamp to throttle exposures, and logs the impression with the tracking
 * info current when the tooltip hides.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.common.dto.search.DrawerButtonVO
import com.telvilia.mobile.common.dto.search.FilterDrawerTooltipVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterServiceShortcut
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.TooltipV2

class DrawerTooltipHandler(
    private val logger: ITooltipLogger,
    filterDrawerTooltipData: FilterDrawerTooltipVO,
    private val filterButton: ContainerButton,
    parent: ViewGroup
) {
    companion object {
        private const val ONE_SECOND = 1000L

        /**
         * Returns data only for a FilterServiceShortcut whose drawer button's first new filter has
         * value "SERVICE-FREE_RETURN"; any other bar, a missing drawer button or an empty filter
         * list gives null.
         */
        fun fromShortcut(filterShortcutBar: FilterShortcutBar): FilterDrawerTooltipVO? {
            val shortcutVO = (filterShortcutBar as? FilterServiceShortcut)?.viewData
            val drawerButtonSpec: DrawerButtonVO = shortcutVO?.drawerButton ?: return null
            if (isFreeReturnFilter(drawerButtonSpec)) return FilterDrawerTooltipVO(drawerButton = drawerButtonSpec)
            return null
        }

        private fun isFreeReturnFilter(drawerButtonSpec: DrawerButtonVO?): Boolean {
            // A null or empty filter list returns false here, before the non-null assertion on the
            // next line runs.
            if (CollectionUtil.isEmpty(drawerButtonSpec?.newFilters)) return false
            return drawerButtonSpec?.newFilters!![0]?.filterValue == "SERVICE-FREE_RETURN"
        }
    }

    /**
     * Seconds from the first filter's tooltip action become milliseconds; with no value the
     * default is 5 s, or 5000 ms.
     */
    private val exposureDurationMillis = (filterDrawerTooltipData.drawerButton?.newFilters?.get(0)
        ?.action?.tooltip?.exposureDurationSecs
        ?: 5) * ONE_SECOND
    /**
     * The default interval is 1800 s, which becomes 1,800,000 ms (30 minutes).
     */
    private val exposureIntervalMillis =
        (filterDrawerTooltipData.drawerButton?.newFilters?.get(0)?.action?.tooltip?.exposureIntervalSecs
            ?: 1800) * ONE_SECOND
    private val tooltipTexts =
        filterDrawerTooltipData.drawerButton?.newFilters?.get(0)?.action?.tooltip?.text.orEmpty()
    private val filterValue =
        filterDrawerTooltipData.drawerButton?.newFilters?.get(0)?.filterValue.orEmpty()
    private val newItemIcon = filterDrawerTooltipData.drawerButton?.rightIcons?.whenHasNewItem
    private val selectedIcon = filterDrawerTooltipData.drawerButton?.rightIcons?.whenIsSelected

    private var trackingId = ""
    private var trackingSource = ""
    private var tooltipView: TooltipV2? = null

    init {
        // Posting defers attachment to a later turn of the UI thread, when the button bounds read
        // by calculatePosition are normally laid out.
        filterButton.post { attachTooltip(parent) }
    }

    private fun attachTooltip(parent: ViewGroup) {
        tooltipView = findOrCreateTooltip(filterButton, parent)
        showTooltip()
    }

    private fun findOrCreateTooltip(button: ContainerButton, parent: ViewGroup): TooltipV2 {
        // A tooltip already in the parent with this id is reused, and it still goes through
        // addTooltipToGroup so its text, margins and arrow are refreshed.
        val tooltip = parent.findViewById<TooltipV2?>(R.id.filter_drawer_tooltip)
            ?: createTooltip(button)
        addTooltipToGroup(tooltip, parent)
        return tooltip
    }

    private fun createTooltip(button: ContainerButton): TooltipV2 {
        return TooltipV2.createTooltip(
            button.context,
            TooltipV2.Style.LARGE_MULTI_LINE
        ).apply {
            setId(R.id.filter_drawer_tooltip)
            setStyle(TooltipV2.Style.MEDIUM)
            setArrowPosition(TooltipV2.ArrowPosition.TOP)
        }
    }

    private fun addTooltipToGroup(tooltip: TooltipV2, parent: ViewGroup) {
        val position = calculatePosition(filterButton)

        val params = ViewGroup.MarginLayoutParams(
            ViewGroup.MarginLayoutParams.WRAP_CONTENT,
            ViewGroup.MarginLayoutParams.WRAP_CONTENT
        ).apply {
            leftMargin = position.left
            // The top margin equals the button's bottom edge, so the tooltip sits just under the
            // button.
            topMargin = filterButton.bottom
        }

        tooltip.text = SpannedUtil.buildSpannableList(tooltip.context, tooltipTexts)
        tooltip.setArrowOffset(position.arrowOffset)

        // Adding a View that already has a parent throws IllegalStateException, so a reused
        // tooltip is detached first.
        if (tooltip.parent != null) {
            parent.removeView(tooltip)
        }
        parent.addView(tooltip, params)
    }

    // Right-aligns the tooltip with the button and points the arrow at the button's center.
    private fun calculatePosition(button: ContainerButton): TooltipPosition {
        val text = SpannedUtil.joinText(tooltipTexts).toString()
        val paint = Paint().apply {
            textSize =
                button.context.resources.getDimension(R.dimen.filter_drawer_tooltip_text_size)
        }
        // Width is the measured joined text plus 20 dp of padding.
        val textWidth = paint
            .measureText(text)
            .plus(Dp.convertToPixels(button.context, 20))
            .toInt()
        val left = button.right - textWidth
        // Example: button left 600, right 900, width 300 and text width 400 give left 500; the
        // offset is (600 - (500 + 200)) + 150 = 50, moving the arrow from the tooltip centre at
        // 700 to the button centre at 750.
        val arrowOffset = (button.left - (left + textWidth / 2)) + button.width / 2
        return TooltipPosition(left, arrowOffset)
    }

    fun dismissTooltip() {
        tooltipView
            ?.takeIf { it.visibility == View.VISIBLE }
            ?.hide()
    }

    fun showTooltip() {
        val lastExposureTime = CoupangSharedPref.getDefaultInstance()
            .getLong("PREF_FILTER_DRAWER_TOOLTIP_TIMESTAMP", -1L)
        // The -1 default means no exposure has been recorded. A stored time T suppresses the
        // tooltip until T plus the interval, for example T + 1,800,000 ms.
        if (lastExposureTime > 0 && System.currentTimeMillis() < lastExposureTime + exposureIntervalMillis) {
            tooltipView?.visibility = View.GONE
            return
        }

        // If the tooltip is not attached yet, nothing happens and no timestamp is stored;
        // otherwise the exposure time is recorded before showing.
        tooltipView?.let { tooltip ->
            CoupangSharedPref.getDefaultInstance().preferences.edit()
                .putLong(
                    "PREF_FILTER_DRAWER_TOOLTIP_TIMESTAMP",
                    System.currentTimeMillis()
                ).apply()
            tooltip.visibility = View.VISIBLE

            // The impression is logged only once, on the first hide.
            var isVisible = true

            // Each call installs a new callback with its own flag, so every exposure can log one
            // impression.
            tooltip.onTooltipHidden = {
                tooltip.visibility = View.GONE
                if (isVisible) {
                    logImpression()
                    isVisible = false
                }
            }
            tooltip.show(exposureDurationMillis)
        }
    }

    /**
     * Nulls are stored as empty strings, and logImpression reads these values only when the
     * tooltip hides.
     */
    fun setTrackingInfo(trackingId: String?, trackingSource: String?) {
        this.trackingId = trackingId ?: ""
        this.trackingSource = trackingSource ?: ""
    }

    fun loadIconImage(isSelected: Boolean) {
        val context = filterButton.context
        // A missing icon or URL returns without a request; absent sizes default to 0.
        val icon = if (isSelected) selectedIcon else newItemIcon
        val width = icon?.width ?: 0
        val height = icon?.height ?: 0
        val url = icon?.url ?: return
        ImageLoader.requesterFromContext(context)
            .load(url)
            .asBitmap()
            .into(object : ImageDownLoadBitmapListener {
                override fun onDownloadCompleted(bitmap: Bitmap?) {
                    // A null bitmap leaves the current end icon unchanged.
                    bitmap?.let {
                        setEndIconFromBitmap(it, width, height)
                    }
                }
            })
    }

    private fun logImpression() {
        logger.logTooltipImpression(trackingId,trackingSource)
    }

    private fun setEndIconFromBitmap(bitmap: Bitmap, width: Int, height: Int) {
        val res: Resources = filterButton.context.resources
        val bitmapDrawable: Drawable = BitmapDrawable(res, bitmap)
        // The bounds come from the icon spec, so a spec with no size gives a 0×0 drawable.
        bitmapDrawable.setBounds(0, 0, width, height)
        filterButton.setEndIcon(bitmapDrawable)
    }

    /**
     * Both values are pixels: left is the margin in the parent, and arrowOffset is measured from
     * the tooltip's centre.
     */
    data class TooltipPosition(val left: Int, val arrowOffset: Int)
}
