/*
 * Shows a label list as a horizontal tab row in one of two forms: a RecyclerView of
 * RecommendTabItemView by default, or an image tab unit when renderingStyle is
 * "IMAGE_WITHOUT_TEXT". bind is the entry point. It hides the whole view for missing or empty
 * data; otherwise it stores the listener, styles and list that the adapter reads on each bind,
 * then shows one form and hides the other. Either form reports a selection through
 * OnRecommendTabItemSelectedListener.onItemSelected.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.product.LabelDataVO
import com.telvilia.mobile.common.dto.product.LabelStylesVO
import com.telvilia.mobile.common.dto.product.LabelVO
import com.telvilia.mobile.commonui.rds.unit.tab.RoundedImageTabItemCustomizer
import com.telvilia.mobile.commonui.widget.recyclerview.layoutmanager.CenterLayoutManager
import com.telvilia.mobile.domain.plp.common.util.hasItems
import com.telvilia.mobile.domain.plp.databinding.RecommendTabBinding
import com.telvilia.mobile.rds.extension.bindImageTabWithOptions
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.ImageTabListener
import com.telvilia.mobile.rds.units.imagetab.ImageTabItem
import kotlin.jvm.JvmOverloads

class RecommendTabView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = RecommendTabBinding.inflate(LayoutInflater.from(context), this)
    private var listener: OnRecommendTabItemSelectedListener? = null
    private var labelList: List<LabelVO>? = null
    private var styles: LabelStylesVO? = null
    /**
     * The layout manager is lazy, but init reads it first, so it is built at construction.
     */
    private val layoutManager = lazy { CenterLayoutManager(context, RecyclerView.HORIZONTAL, false, true) }
    private val adapter = object: RecyclerView.Adapter<VH>() {
        override fun onCreateViewHolder(group: ViewGroup, viewType: Int): VH {
            val item = RecommendTabItemView(group.context)
            return VH(item)
        }

        override fun onBindViewHolder(vh: VH, position: Int) {
            (vh.itemView as? RecommendTabItemView)?.let {
                // This reads the fields that bind stored. The position stays below itemCount,
                // which is the list's size, or 0 when no list is set.
                it.bind(styles, labelList?.get(position), listener, position)
                it.setItemPadding(position, itemCount)
            }
        }

        override fun getItemCount(): Int = labelList?.size ?: 0
    }
    init {
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.listView.adapter = adapter
        binding.listView.layoutManager = getLayoutManager()
    }

    private fun getLayoutManager(): CenterLayoutManager {
        return layoutManager.value
    }

    /**
     * In list mode selectedPosition only drives scrolling; each item's highlight comes from its
     * label's selected flag. notifyDataSetChanged rebinds every item because the list is replaced
     * as a whole, and the scroll is posted so it runs after the pending data change.
     */
    private fun showListTabs(position: Int) {
        binding.listView.setVisible()
        binding.imageTab.setGone()
        adapter.notifyDataSetChanged()
        binding.listView.post { binding.listView.smoothScrollToPosition(position) }
    }

    private fun showImageTabs(labelData: LabelDataVO, position: Int) {
        binding.listView.setGone()
        binding.imageTab.setVisible()
        binding.imageTab.bindImageTabWithOptions(
            labelData.buildImageTabVO(context).apply {
                // The given position is handed to the image tab as its selected tab.
                selectedTabPosition = position
            },
            imageTabListener = object : ImageTabListener {
                // Only a new selection is forwarded; the reselect, unselect and bind callbacks are
                // ignored.
                override fun onTabSelected(item: ImageTabItem, position: Int) {
                    listener?.run {
                        onItemSelected(position)
                    }
                }

                override fun onBindTab(item: ImageTabItem, position: Int) {
                }

                override fun onTabReselected(item: ImageTabItem, position: Int) {
                }

                override fun onTabUnselected(item: ImageTabItem, position: Int) {
                }
            },
            customizers = listOf(RoundedImageTabItemCustomizer()),
        )

        // Fix the tab's height to its measured content height
        binding.imageTab.measure(LayoutParams.MATCH_PARENT, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        // A zero measured height leaves the layout params untouched. Reassigning them requests a
        // new layout with the fixed height.
        binding.imageTab.measuredHeight.takeIf { it > 0 }?.run {
            binding.imageTab.layoutParams?.apply {
                height = this@run
            }?.also {
                binding.imageTab.layoutParams = it
            }
        }
    }

    fun bind(data: LabelDataVO?, listener: OnRecommendTabItemSelectedListener?, selectedPosition: Int) {
        // Data counts only if its labelList has items. Otherwise the view is gone, and the earlier
        // listener, styles and list stay stored.
        val data = if (data != null && data.labelList.hasItems()) data
        else null

        if (data != null) {
            visibility = View.VISIBLE
            this.listener = listener
            this.styles = data.styles
            this.labelList = data.labelList
            // Any renderingStyle other than "IMAGE_WITHOUT_TEXT", including null, uses the list
            // form.
            when (data.styles?.renderingStyle) {
                "IMAGE_WITHOUT_TEXT" -> {
                    showImageTabs(data, selectedPosition)
                }
                else -> {
                    showListTabs(selectedPosition)
                }
            }
        } else {
            visibility = View.GONE
        }
    }

    private class VH(itemView: RecommendTabItemView): RecyclerView.ViewHolder(itemView)
}
