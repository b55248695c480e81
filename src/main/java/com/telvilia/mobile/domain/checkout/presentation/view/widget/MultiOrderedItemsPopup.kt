/*
 * A bottom sheet that lists merged order items under a title and subtitle, with positive and
 * negative footer buttons. Construction sets up the sheet chrome and makes the positive button
 * dismiss it. bind then stores the theme, fills the texts, sets the list's top margin, builds the
 * item views and applies the theme last. The theme must be stored before addItemViews, which picks
 * the item view class from it, and applyTheme runs after the margin step so its RLUX margin
 * replaces the subtitle-based one.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.telvilia.mobile.commonui.rds.VOUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewMultiOrderedItemsPopupBinding
import com.telvilia.mobile.domain.checkout.dto.MergedOrderBottomSheetInfo
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog

class MultiOrderedItemsPopup(
    context: Context,
    themeResId: Int = 0
) : BaseBottomSheetDialog(context, themeResId) {

    /**
     * Inflated without a parent and installed as the sheet's content in init.
     */
    private val binding = CheckoutViewMultiOrderedItemsPopupBinding.inflate(layoutInflater)
    private var theme : Theme = Theme.COUPANG

    init {
        setContentView(binding.root)
        setFooterLayout(R.layout.checkout_view_multi_ordered_items_bottom_button)
        setSkipCollapsed(true)
        setFullScreen(false)
        setShowTitle(true)
        setShowDivider(false)
        setShowBarIcon(false)
        // The positive button only closes the sheet; no negative-button listener is set here.
        setPositiveClickListener(object : OnFooterViewBtnClickListener {
            override fun onClick(view: View, dialog: BaseBottomSheetDialog) {
                dismiss()
            }
        })
    }

    private fun addItemViews(bind: MergedOrderBottomSheetInfo) {
        // Null entries are skipped, and each remaining item becomes one row view whose class is
        // chosen by the stored theme.
        bind.itemInfos?.let { orderedItemsList ->
            if (orderedItemsList.isNotEmpty()) {
                binding.content.removeAllViews()
                orderedItemsList.forEach { itemInfo ->
                    itemInfo?.let {
                        val orderedItemsView = if(theme == Theme.RLUX) {
                            RluxOrderedItemsView(context).apply {
                                setData(itemInfo)
                            }
                        } else {
                            OrderedItemsView(context).apply {
                                setData(itemInfo)
                            }
                        }
                        binding.content.addView(orderedItemsView)
                    }
                }
            }
        }
    }

    /**
     * Only RLUX changes anything: a darker title colour, themed footer buttons, a fixed 16dp list
     * top margin and no dividers between rows. Views not found by id are skipped.
     */
    fun applyTheme(theme: Theme) {
        when (theme) {
            Theme.RLUX -> {
                setTheme(theme)
                findViewById<TextView>(R.id.titleTv)?.apply {
                    setTextColor(context.getColor(R.color.rds_bluegray_1000))
                }
                findViewById<ContainerButton>(R.id.container_button_positive)?.apply {
                    applyTheme(theme)
                }
                findViewById<ContainerButton>(R.id.container_button_negative)?.apply {
                    applyTheme(theme)
                }
                binding.content.layoutParams.let {
                    (it as? ViewGroup.MarginLayoutParams)?.apply {
                        topMargin = 16.dpToPixels(binding.content.context)
                        // Reassigning the params makes the new margin take effect on the next
                        // layout pass.
                        binding.content.layoutParams = it
                    }
                }
                binding.content.dividerDrawable = null
            }
            else -> {}
        }
    }

    fun bind(mergedOrderBottomSheetInfo: MergedOrderBottomSheetInfo, theme: Theme) {
        this.theme = theme

        setTitle(SpannedUtil.joinText(mergedOrderBottomSheetInfo.title))
        // Null footer texts become empty strings.
        setPositiveText(StringUtil.nullToEmpty(mergedOrderBottomSheetInfo.positiveText))
        setNegativeText(StringUtil.nullToEmpty(mergedOrderBottomSheetInfo.negativeText))

        CheckoutUIUtils.setTextAttributes(binding.subTitle, mergedOrderBottomSheetInfo.subTitle)
        binding.content.layoutParams.let {
            (it as? ViewGroup.MarginLayoutParams)?.apply {
                // The margin is 12dp with an empty subtitle and 24dp otherwise; it is changed in
                // place without reassigning the params.
                topMargin = (if (VOUtil.isTextEmpty(mergedOrderBottomSheetInfo.subTitle)) 12 else 24).dpToPixels(context)
            }
        }
        addItemViews(mergedOrderBottomSheetInfo)
        applyTheme(theme)
    }
}
