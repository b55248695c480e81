/*
 * Shows a result bar with a single sort/filter button and an optional left text-button badge, and
 * passes button clicks to a FilterContract controller. bindShortcutBar stores the filter group of
 * the first FILTER_GROUP shortcut, binds the badge when the bar is a FilterActionShortcutBarVO,
 * and may log an impression. refreshContent turns that stored group into the button title, and
 * setProductListDataSet sets the button's end padding. The controller and group are read when a
 * click happens, so they must be set before clicks do anything.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.domainmodel.search.FilterContract
import com.telvilia.mobile.common.domainmodel.search.FilterLoadingStatus
import com.telvilia.mobile.common.domainmodel.search.FilterUtils
import com.telvilia.mobile.common.domainmodel.search.ProductListData
import com.telvilia.mobile.common.dto.search.FilterData
import com.telvilia.mobile.common.dto.search.filter.FilterGroup
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterActionShortcutBarVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcut
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.CommonViewFilterShortcutResultWithTextButtonBinding
import com.telvilia.mobile.commonui.rds.TextButtonUtil
import com.telvilia.mobile.foundation.util.view.Dp

class ResultShortcutBarWithTextButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseViewToggleResultShortcutBar(context, attrs, defStyleAttr) {

    /**
     * The layout is attached to this view, and layoutToggle is read from it. It must stay declared
     * above layoutToggle, because properties are initialized in declaration order.
     */
    private val binding: CommonViewFilterShortcutResultWithTextButtonBinding =
        CommonViewFilterShortcutResultWithTextButtonBinding.inflate(
            LayoutInflater.from(context),
            this,
            true,
        )

    /**
     * This is null when no FILTER_GROUP shortcut exists or its id is missing from the map, and
     * then the sort button is hidden.
     */
    private var filterGroup: FilterGroup? = null
    private var productListData: ProductListData? = null
    private var loggable: Boolean = false

    override val layoutToggle: ViewGroup = binding.layoutToggle

    override var controller: FilterContract.ViewController? = null

    init {
        // The controller and filterGroup are read when the click happens, so later calls to
        // bindShortcutBar or setViewController take effect without adding a new listener.
        binding.layoutSort.setOnClickListener { v ->
            onFilterButtonClick(context, this, v)
        }
    }

    private fun bindTextButton(data: FilterActionShortcutBarVO) {
        val textButton = data.viewData?.textButton
        if (textButton != null) {
            with(binding.leftLinkTextButton) {
                TextButtonUtil.bind(this, textButton)

                // The blue right-arrow default is applied only when the data gives no end icon.
                if (textButton.endIcon == null) {
                    setEndIconResource(R.drawable.rds_ic_arrow_right_outline)
                    setEndIconTintColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.rds_blue_600)))
                }
            }

            val imageVO = data.viewData?.imageIcon
            loadImageIcon(binding.leftLinkImage, imageVO)

            // Without a link, no listener is set, but the badge is still made visible.
            if (textButton.link != null) {
                binding.resultShortcutLeftBadge.setOnClickListener { v ->
                    performTextButtonClick(this, v)
                }
            }
            // When textButton is null, the badge keeps whatever visibility it had before.
            binding.resultShortcutLeftBadge.visibility = View.VISIBLE
        }
    }

    private fun bindFilterTitle(groupToUse: FilterGroup?) {
        val onlyOne = FilterUtils.getOnlyFilter(groupToUse)

        // The title shows only when getOnlyFilter returns a filter for the group.
        if (groupToUse != null && onlyOne != null) {
            binding.layoutSort.visibility = View.VISIBLE
            binding.textSort.text = onlyOne.title
        } else {
            binding.layoutSort.visibility = View.GONE
        }
    }

    private fun updatePadding() {
        val top = binding.layoutSort.paddingTop
        val bottom = binding.layoutSort.paddingBottom
        val start = binding.layoutSort.paddingLeft
        // Only the end padding changes, to 14dp when hasFlag() is true and to 2dp otherwise; the
        // other three sides are kept.
        val end = if (productListData?.hasFlag() == true) {
            Dp.toPx(context, 14)
        } else {
            Dp.toPx(context, 2)
        }
        binding.layoutSort.setPadding(start, top, end, bottom)
    }

    override fun refreshContent() {
        bindFilterTitle(filterGroup)
        // The view type is applied only when the list data and its viewType are both non-null.
        productListData?.viewType?.let { viewType ->
            applyViewType(viewType)
        }
    }

    override fun setLoggable(isLoggable: Boolean) {
        loggable = isLoggable
    }

    override fun setProductListDataSet(listData: ProductListData) {
        super.setProductListDataSet(listData)

        productListData = listData
        updatePadding()
    }

    override fun setViewController(controller: FilterContract.ViewController) {
        this.controller = controller
    }

    /**
     * This only stores the group and does not redraw the button; refreshContent does that. For
     * example, with shortcuts of type [other, FILTER_GROUP "a", FILTER_GROUP "b"], the group for
     * "a" is looked up.
     */
    override fun bindShortcutBar(
        filterData: FilterData,
        shortcutBar: FilterShortcutBar?,
    ) {
        // get the first filter group from the shortcut bar
        filterGroup = shortcutBar?.shortcuts
            ?.firstOrNull { it.type == FilterShortcut.Type.FILTER_GROUP }
            ?.let { shortcut ->
                filterData.filterGroupMap[shortcut.id]
            }

        if (shortcutBar is FilterActionShortcutBarVO) {
            bindTextButton(shortcutBar)
        }

        // The impression is logged with an empty list and only when logging is enabled.
        if (loggable && shortcutBar != null) {
            controller?.logShortcutBarImpression(shortcutBar, ArrayList())
        }
    }

    override val asView: View
        get() = this

    override fun setLoadingStatus(status: FilterLoadingStatus) {
    }

    companion object {
        private fun performTextButtonClick(
            view: ResultShortcutBarWithTextButton,
            v: View,
        ) {
            view.binding.leftLinkTextButton.performClick()
        }

        private fun onFilterButtonClick(
            context: Context,
            filterButton: ResultShortcutBarWithTextButton,
            v: View,
        ) {
            // The log code is the string resource with "_sort" appended.
            val logCode = context.getString(R.string.click_exposed_filter_button) + "_sort"
            // A null filterGroup is passed to the controller as it is.
            filterButton.controller?.onFilterGroupClick(filterButton.filterGroup, logCode)
            filterButton.controller?.logFilterClick()
        }
    }
}
