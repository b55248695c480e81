/*
 * A TabLayout that shows image-and-text tabs at a fixed 64dp width, draws the selected tab's text
 * in bold, and sizes its height to its content. setData either rebinds the existing custom views
 * in place, when the tab count matches the item list, or rebuilds every tab. It then evens out the
 * custom view heights, restores the selection, scrolls to the selected tab, applies padding and
 * sends logging. An internal listener, registered once in init, updates typefaces and forwards
 * each event to an optional external listener. setData and selectTabWithoutListener clear that
 * external listener while they change tabs.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.customheaderfilter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.units.DefaultImageTabItemDataVO
import com.telvilia.front.datamodel.common.definition.rds.units.ImageTabItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.ImageTabVO
import com.telvilia.mobile.commonui.rds.openplatform.image.CoupangImageOptionBuilder
import com.telvilia.mobile.commonui.rds.openplatform.image.CoupangRemoteImage
import com.telvilia.mobile.commonui.rds.openplatform.image.loadImage
import com.telvilia.mobile.domain.plp.databinding.UnderlineImageTabItemBinding
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageComponentView
import com.telvilia.mobile.rds.extension.imagetabitem.UnderlineImageTabItemVO
import com.telvilia.mobile.rds.extension.util.sendLogging
import com.google.android.material.R
import com.google.android.material.tabs.TabLayout

class UnderlineImageTab @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.tabStyle
) : TabLayout(context, attrs, defStyle) {

    /**
     * Receives events forwarded by the internal listener; it may be null, and it is set to null
     * for the duration of programmatic tab changes.
     */
    private var imageTabSelectedListener: OnTabSelectedListener? = null

    /**
     * Switches the text between bold and normal before forwarding, so the typeface is updated even
     * when no external listener is set; reselection only forwards, because the tab is already
     * bold.
     */
    private val internalTabSelectedListener = object : OnTabSelectedListener {
        override fun onTabSelected(tab: Tab?) {
            tab?.let { updateTabTypeface(it, true) }
            imageTabSelectedListener?.onTabSelected(tab)
        }

        override fun onTabUnselected(tab: Tab?) {
            tab?.let { updateTabTypeface(it, false) }
            imageTabSelectedListener?.onTabUnselected(tab)
        }

        override fun onTabReselected(tab: Tab?) {
            imageTabSelectedListener?.onTabReselected(tab)
        }
    }

    init {
        setSelectedTabIndicatorHeight(dpToPx(3, context))
        setTabIndicatorFullWidth(true)
        setTabRippleColor(null)
        tabGravity = GRAVITY_START

        // Calling super registers the internal listener directly; outside code sets its listener
        // through setImageTabSelectedListener instead.
        super.addOnTabSelectedListener(internalTabSelectedListener)
    }

    fun setScrollable(scrollable: Boolean) {
        tabMode = if (scrollable) MODE_SCROLLABLE else MODE_FIXED
    }

    fun setData(dataModel: ImageTabVO) {
        // A null item list returns before the listener is saved, leaving the tabs untouched.
        val tabItems = dataModel.tabItems ?: return
        val selectedIndex = dataModel.selectedTabPosition
        // External callbacks are suppressed while the tabs are rebuilt.
        val savedListener = imageTabSelectedListener
        imageTabSelectedListener = null

        // An equal count is treated as the same tab set, so views are rebound without removing
        // tabs and the current selection stays. Items that are not UnderlineImageTabItemVO or have
        // null data are skipped. For example, five items with one null data build four tabs, so
        // the next call with five items rebuilds again.
        if (tabCount == tabItems.size) {
            tabItems.forEachIndexed { index, tabItem ->
                if (tabItem is UnderlineImageTabItemVO) {
                    val item = tabItem.data ?: return@forEachIndexed
                    getTabAt(index)?.customView?.let { bindCustomView(it, item) }
                }
            }
        } else {
            removeAllTabs()
            tabItems.forEachIndexed { index, tabItem ->
                if (tabItem is UnderlineImageTabItemVO) {
                    val item = tabItem.data ?: return@forEachIndexed
                    val tab = newTab()
                    tab.customView = createTabView(item)
                    // This two-argument addTab reaches the overridden three-argument addTab, which
                    // sizes the tab view; the explicit typeface call makes unselected new tabs
                    // start normal.
                    addTab(tab, index == selectedIndex)
                    updateTabTypeface(tab, index == selectedIndex)
                }
            }
        }

        equalizeCustomViewHeights()

        // An out-of-range index such as -1 is ignored. In the rebind branch, this is the only
        // place the selection changes.
        if (selectedIndex in 0 until tabCount && selectedIndex != selectedTabPosition) {
            val selectedTab = getTabAt(selectedIndex)
            if (selectedTab != null) {
                selectedTab.select()
                updateTabTypeface(selectedTab, true)
            }
        }

        // Posted so the scroll runs after layout has measured the tab widths; index 0 needs no
        // scroll.
        if (selectedIndex > 0) {
            post { setScrollPosition(selectedIndex, 0f, false) }
        }

        applyPadding(dataModel)
        sendLogging(dataModel.logging)

        // Restored last, so the selections made above reach only the internal listener.
        imageTabSelectedListener = savedListener
    }

    fun setImageTabSelectedListener(listener: OnTabSelectedListener?) {
        imageTabSelectedListener = listener
    }

    fun clearImageTabSelectedListener() {
        imageTabSelectedListener = null
    }

    /**
     * Out-of-range or already-selected positions do nothing; the internal listener still updates
     * the typefaces.
     */
    fun selectTabWithoutListener(position: Int) {
        if (position < 0 || position >= tabCount) return
        if (position == selectedTabPosition) return

        val savedListener = imageTabSelectedListener
        imageTabSelectedListener = null
        getTabAt(position)?.select()
        imageTabSelectedListener = savedListener
    }

    /**
     * The underline is made INVISIBLE rather than GONE, so it keeps its layout space.
     */
    private fun createTabView(item: DefaultImageTabItemDataVO): View {
        val binding = UnderlineImageTabItemBinding.inflate(LayoutInflater.from(context), null, false)
        bindImage(binding.tabIcon, item.image)
        binding.tabText.text = item.text
        binding.tabUnderline.visibility = View.INVISIBLE
        return binding.root
    }

    /**
     * Only the image and text are rebound; the underline visibility and the typeface stay as they
     * were.
     */
    private fun bindCustomView(view: View, item: DefaultImageTabItemDataVO) {
        val binding = UnderlineImageTabItemBinding.bind(view)
        bindImage(binding.tabIcon, item.image)
        binding.tabText.text = item.text
    }

    /**
     * A null image leaves whatever image the view already shows. The width and height are
     * converted from dp to px before loading.
     */
    private fun bindImage(imageView: ImageComponentView, image: ImageVO?) {
        if (image == null) return
        val options = CoupangImageOptionBuilder()
            .setUrl(image.url, true)
            .setSize(dpToPx(image.width, imageView.context), dpToPx(image.height, imageView.context))
            .build()
        imageView.loadImage(CoupangRemoteImage(options))
    }

    /**
     * The strip is taken as the first child, and the tab view sits at the same index. TabLayout's
     * default padding and minimum width are removed, then a 64dp width with 6dp margins on each
     * side is forced, so each tab takes 76dp of the strip.
     */
    override fun addTab(tab: Tab, position: Int, setSelected: Boolean) {
        super.addTab(tab, position, setSelected)
        val slidingStrip = getChildAt(0) as? ViewGroup ?: return
        val tabView = slidingStrip.getChildAt(position) ?: return
        tabView.setPadding(0, 0, 0, 0)
        tabView.minimumWidth = 0

        val tabWidth = dpToPx(64, context)
        val tabMargin = dpToPx(6, context)
        (tabView.layoutParams as? LinearLayout.LayoutParams)?.let {
            it.width = tabWidth
            it.marginStart = tabMargin
            it.marginEnd = tabMargin
        }
    }

    /**
     * For an AT_MOST or UNSPECIFIED height, the strip is measured with unbounded height, and the
     * exact height becomes the strip height plus vertical padding. Example: a strip of 90px with
     * padding 8 and 8 gives 106; under AT_MOST 100 it is capped at 100. EXACTLY specs pass through
     * unchanged.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            val strip = getChildAt(0)
            if (strip != null) {
                strip.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                val desiredHeight = strip.measuredHeight + paddingTop + paddingBottom
                val finalHeight = if (heightMode == MeasureSpec.AT_MOST) {
                    desiredHeight.coerceAtMost(MeasureSpec.getSize(heightMeasureSpec))
                } else {
                    desiredHeight
                }
                super.onMeasure(
                    widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(finalHeight, MeasureSpec.EXACTLY)
                )
                return
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Measures every custom view at the 64dp tab width and gives all of them the tallest height,
     * so tabs whose text wraps onto more lines stay aligned with their neighbours; if no view has
     * height, nothing changes.
     */
    private fun equalizeCustomViewHeights() {
        val fixedWidthSpec = MeasureSpec.makeMeasureSpec(dpToPx(64, context), MeasureSpec.EXACTLY)
        val unspecifiedHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        var maxHeight = 0
        for (i in 0 until tabCount) {
            val customView = getTabAt(i)?.customView ?: continue
            customView.measure(fixedWidthSpec, unspecifiedHeight)
            maxHeight = maxOf(maxHeight, customView.measuredHeight)
        }
        if (maxHeight > 0) {
            for (i in 0 until tabCount) {
                val customView = getTabAt(i)?.customView ?: continue
                customView.layoutParams?.height = maxHeight
            }
        }
    }

    /**
     * Only positive values replace the current padding. For example, paddingStart 16 is converted
     * from dp to px, while 0 keeps the existing padding.
     */
    private fun applyPadding(dataModel: ImageTabVO) {
        setPaddingRelative(
            if (dataModel.paddingStart > 0) dpToPx(dataModel.paddingStart, context) else paddingStart,
            if (dataModel.paddingTop > 0) dpToPx(dataModel.paddingTop, context) else paddingTop,
            if (dataModel.paddingEnd > 0) dpToPx(dataModel.paddingEnd, context) else paddingEnd,
            if (dataModel.paddingBottom > 0) dpToPx(dataModel.paddingBottom, context) else paddingBottom
        )
    }

    /**
     * Tabs without a custom view are skipped; the custom view is bound as an
     * UnderlineImageTabItemBinding layout.
     */
    private fun updateTabTypeface(tab: Tab, selected: Boolean) {
        val customView = tab.customView ?: return
        val binding = UnderlineImageTabItemBinding.bind(customView)
        binding.tabText.setTypeface(null, if (selected) android.graphics.Typeface.BOLD else android.graphics.Typeface.NORMAL)
    }
}
