/*
 * Supplies the cells of a horizontal carousel, each a ConstraintLayout that renders one item's
 * server-defined FlexBoxVO. Callers fill the adapter's own item list through getItems() and then
 * notify it. Each bound cell sends its clicks through a lambda that reads the adapter's listener
 * only at click time, so a listener set after binding still reaches cells already on screen. Cell
 * width is chosen twice: once at creation, when the "RLUX" style type applies a computed width,
 * and again at bind time, when the item's flexbox picks wrap_content or the 164dp default.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.carousel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.FlexboxCarouselItemVO
import com.telvilia.mobile.common.logger.util.parseLoggingVo
import com.telvilia.mobile.domain.plp.databinding.WidgetFlexboxItemBinding
import com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.RluxWidget
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.dynamiclayout.bindFlexBoxLayout
import com.telvilia.mobile.rds.parts.util.getScreenShortSide
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class FlexboxCarouselAdapter : RecyclerView.Adapter<FlexboxCarouselAdapter.FlexboxItemViewHolder>() {

    /**
     * Returned as-is by getItems(), so outside code mutates this list directly and must call a
     * notify method afterwards.
     */
    private val items = mutableListOf<FlexboxCarouselItemVO>()
    private var clickListener: ((LoggingVO?) -> Unit)? = null
    private var styleType: String? = null

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: FlexboxItemViewHolder, position: Int) {
        // The wrapper lambda looks up clickListener on each click rather than capturing its
        // current value.
        holder.bind(items[position]) { vo -> clickListener?.invoke(vo) }
    }

    fun setStyleType(style: String?) {
        styleType = style
    }

    /**
     * Style type is read only here, so it must be set before cells are created; recycled holders
     * keep the width they were created with.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FlexboxItemViewHolder {
        return FlexboxItemView(parent.context).apply {
            // The cell's init always sets layout params, so this let block runs for every new
            // cell.
            if (styleType == "RLUX") {
                layoutParams?.let {
                    it.width = calculateItemWidth(2.3f, parent.context)
                    layoutParams = it
                }
            }
        }.let { FlexboxItemViewHolder(it) }
    }

    /**
     * Fits factor items across the short screen side after 16dp outer margins on both sides and
     * (factor - 1).toInt() 16dp gaps. For example, at 1080px and 16dp = 48px: 1080 - 1*48 - 96 =
     * 936, and 936 / 2.3 truncates to 406px.
     */
    private fun calculateItemWidth(factor: Float, context: Context): Int {
        val availableWidth = context.getScreenShortSide() -
                ((factor - 1).toInt() * Dp.convertToPixels(context, 16)) - Dp.convertToPixels(context, 16) * 2
        return (availableWidth / factor).toInt()
    }

    fun getItems(): MutableList<FlexboxCarouselItemVO> = items

    fun setClickListener(function: ((LoggingVO?) -> Unit)?) {
        this.clickListener = function
    }

    class FlexboxItemViewHolder(private val flexboxView: FlexboxItemView) : RecyclerView.ViewHolder(flexboxView) {

        fun bind(data: FlexboxCarouselItemVO, clickListener: ((LoggingVO?) -> Unit)?) {
            flexboxView.bindData(data)
            flexboxView.setOnClickItem(clickListener)
        }
    }

    class FlexboxItemView(context: Context) : ConstraintLayout(context), RluxWidget<FlexboxCarouselItemVO> {
        private val binding = WidgetFlexboxItemBinding.inflate(LayoutInflater.from(context), this)

        /**
         * Converts 164dp using this view's display metrics; this is the default width when the
         * server gives none.
         */
        private val itemWidth = Dp.viewToPixels(this, 164)

        private var clickListener: ((LoggingVO?) -> Unit)? = null

        init {
            // Default params ensure layoutParams is non-null for the width changes made in
            // onCreateViewHolder and bindData.
            layoutParams = ConstraintLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        override fun getView(): View = binding.root

        override fun bindData(data: FlexboxCarouselItemVO?) {
            // A null item or null flexbox hides the cell's flexbox instead of leaving a recycled
            // cell's old content visible.
            data?.flexbox?.also {
                // 서버 width 값이 있는 경우
                if (it.layoutParams?.width != null && it.layoutParams?.width ?: 0 > 0) {
                    // Both branches overwrite the width on every bind, so a recycled view never
                    // keeps the previous item's width, and any RLUX width set at creation is
                    // replaced whenever a flexbox is present.
                    layoutParams?.let { params ->
                        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        layoutParams = params
                    }
                } else {
                    // 서버 width 값이 없는 경우
                    layoutParams?.let { params ->
                        params.width = itemWidth
                        layoutParams = params
                    }
                }
                binding.itemFlexbox.setVisible()
                binding.itemFlexbox.bindFlexBoxLayout(
                    flexBoxVO = it,
                    onClick = { clickedView, actionVO -> handleItemClick(it, clickedView, actionVO) },
                    width = 0,
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                )
            } ?: run {
                binding.itemFlexbox.setGone()
            }
        }

        /**
         * Clicks whose logging is not a Map reach the listener as null.
         */
        private fun handleItemClick(flexBoxVO: FlexBoxVO, view: View, actionVO: ActionVO): Boolean {
            // 로깅 데이터가 Map 형태인 경우에만 LoggingVO 로 변환하여 전달
            @Suppress("UNCHECKED_CAST")
            clickListener?.invoke((flexBoxVO.logging as? Map<String, Any>)?.parseLoggingVo())
            return false
        }

        fun setOnClickItem(clickListener: ((LoggingVO?) -> Unit)?) {
            this.clickListener = clickListener
        }
    }
}
