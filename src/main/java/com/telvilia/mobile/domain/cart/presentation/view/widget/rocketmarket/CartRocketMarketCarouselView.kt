/*
 * Shows a tinted header above a single non-wrapping row of flex-box cards held in a RecyclerView.
 * bind() gives the lazy RDS config to the inner adapter, binds the header, then replaces the
 * adapter's cards when content is present. Each card is rebuilt from its FlexBoxVO on every bind.
 * Its submitButton click sends the action to the action-handle service and logs the item.
 * SpacesItemDecoration supplies the outer insets and the gaps between cards.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.rocketmarket

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.recyclerview.layoutmanager.SafeFlexboxLayoutManager
import com.telvilia.mobile.domain.cart.databinding.CartRocketMarketCarouselBinding
import com.telvilia.mobile.domain.cart.dto.CartRocketMarketData
import com.telvilia.mobile.domain.cart.presentation.view.util.CartRdsConfig
import com.telvilia.mobile.domain.cart.util.toLogEvent
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.rds.extension.HeaderUtil
import com.telvilia.mobile.rds.extension.OnClickListener
import com.telvilia.mobile.rds.extension.dynamiclayout.bindFlexBox
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.parts.util.getColorCompat
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.FlexboxLayoutManager

internal class CartRocketMarketCarouselView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflating with this view as parent attaches the layout's views directly to this
     * ConstraintLayout.
     */
    private val binding = CartRocketMarketCarouselBinding.inflate(LayoutInflater.from(context), this)
    private val adapter = Adapter()

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        binding.recycler.adapter = adapter
        // NOWRAP keeps every card on one row instead of breaking onto new lines.
        binding.recycler.layoutManager = SafeFlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.NOWRAP)
        // With these values, a three-card row gets 16dp before the first card, 8dp after the first
        // and second, and 16dp after the last.
        binding.recycler.addItemDecoration(SpacesItemDecoration(16.dpToPx(context), 8.dpToPx(context), 16.dpToPx(context)))
        binding.recycler.updatePadding(bottom = 16.dpToPx(context))
    }

    /**
     * The config is stored, not read; its Lazy value is resolved only when a card is clicked.
     */
    fun bind(data: CartRocketMarketData.Carousel, rdsConfig: Lazy<CartRdsConfig>) {
        adapter.setRdsConfig(rdsConfig)
        binding.header.let {
            HeaderUtil.bindHeader(it, data.header)
            // Set after bindHeader, so this colour replaces any background that call applies.
            it.setBackgroundColor(it.context.getColorCompat(R.color.rds_bluegray_50))
        }
        // A null contentList leaves the previously shown cards in place rather than clearing the
        // row.
        data.contentList?.let {
            adapter.setItems(it)
        }
    }

    private class Adapter : RecyclerView.Adapter<Adapter.VH>() {

        /**
         * Stays null until bind() runs; clicks before that fall back to the default extension
         * service provider.
         */
        private var rdsConfig: Lazy<CartRdsConfig>? = null

        private var items = listOf<FlexBoxVO>()

        fun setRdsConfig(rdsConfig: Lazy<CartRdsConfig>) {
            this.rdsConfig = rdsConfig
        }

        fun setItems(value: List<FlexBoxVO>) {
            items = value
            // A full refresh with no diffing, so every visible card is rebound.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            // Each card is an empty FlexboxLayout whose children are created in onBindViewHolder.
            return FlexboxLayout(parent.context)
                .apply {
                    layoutParams = FlexboxLayoutManager.LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT
                    ).apply {
                        // A zero shrink stops the single row from squeezing cards to fit the
                        // width, so they keep their natural size.
                        flexShrink = 0f
                    }
                }
                .let { VH(it) }
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            // Recycled holders still contain the previous card's views, so they are cleared before
            // rebinding.
            holder.layout.removeAllViews()
            val item = items[position]
            item.logging.toLogEvent()

            // Runs a non-null action through the action-handle service, then logs the item even
            // when there is no action, and reports the click as handled.
            val dynamicProduct: OnClickListener = OnClickListener { _, action ->
                if (action != null) {
                    val extensionServiceProvider: RdsExtensionServiceProvider =
                        rdsConfig?.value?.extensionServiceProvider ?: RdsExtensionServiceProvider.getDefault()
                    extensionServiceProvider.get(RDS_SERVICE_ACTION_HANDLE)
                        .let { actionServiceContract ->
                            actionServiceContract.handleAction(holder.layout.context, action)
                        }
                }
                ComponentLogFacade.log(item.logging.toLogEvent())

                true
            }
            // The listener is registered under the submitButton key, so only a component using
            // that key triggers it.
            holder.layout.bindFlexBox(item,
                false,
                null,
                mapOf("submitButton" to dynamicProduct))
        }

        override fun getItemCount() = items.size

        class VH(val layout: FlexboxLayout) : RecyclerView.ViewHolder(layout)
    }

    // Left inset on the first item, trailing inset on the last item, spacing after every other item.
    private class SpacesItemDecoration(
        private val leftOffset: Int,
        private val rightOffset: Int,
        private val lastItemRightOffset: Int
    ) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)

            if (position == 0) {
                outRect.left = leftOffset
            }

            // With one item, position 0 gets both the left inset and lastItemRightOffset. If the
            // adapter is null, the comparison is with null and fails, so the normal gap is used.
            if (position == parent.adapter?.itemCount?.minus(1)) {
                outRect.right = lastItemRightOffset
                return
            }
            outRect.right = rightOffset
        }
    }
}
