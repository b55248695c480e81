/*
 * A list widget that shows a titled set of card-benefit entries in a RecyclerView, with an
 * optional expand/collapse toggle for vertical lists and with impression and click logging.
 * setData stores the logging payload and binds the title row. adjustStyle sets up the layout
 * manager, spacing and scroll behaviour, then installs a new MyCardBenefitAdapter. The adapter
 * reads the view's collapsed flag in getItemCount, so toggling only flips that flag and refreshes
 * the list. Impressions are retried on each scroll event from this screen's event bus channel
 * until the top divider is fully visible.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.benefit

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailMyCardBenefitViewBinding
import com.telvilia.mobile.domain.sdp.dto.CardBenefitCardInfo
import com.telvilia.mobile.domain.sdp.dto.CardBenefitEntity
import com.telvilia.mobile.domain.sdp.dto.CardBenefitItemDTO
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStore
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStoreBinder
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.util.loadProductDetailImage
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.implicitlogging.ImplicitLogDataProvider
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDataModelWithOptions
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.isFullyVisible
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

/**
 * Serves as a list view holder for CardBenefitEntity data; the store passed to
 * bindScopedModuleStore supplies the rendering extension provider used when each card is bound.
 */
@CommonViewTypeInList(type = "PRODUCT_CARD_BENEFIT_INFO")
class MyCardBenefitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IViewHolder<CardBenefitEntity>, ProductDetailScopedModuleStoreBinder, ContextEventHelper {

    /**
     * Stays null until bindScopedModuleStore runs; while it is null, ViewHolder.bind falls back to
     * the default RdsExtensionServiceProvider implementation.
     */
    private var scopedModuleStore: ProductDetailScopedModuleStore? = null

    /**
     * Inflated with this view as the parent, so the layout's children attach directly to this
     * LinearLayout.
     */
    val binding = ProductDetailMyCardBenefitViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Set by setData; logIfVisible sends it as an impression unless its isLogSent flag is already
     * true.
     */
    private var logging: LoggingVO? = null
    /**
     * Shared with the adapter: while it is true, a vertical list shows only rowCount rows, or 2
     * when rowCount is not positive.
     */
    private var collapsed = true

    /**
     * Limits the horizontal-scroll implicit click log to one per view instance, because nothing
     * sets it back to true.
     */
    private var implicitLogPending = true

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = LinearLayout.VERTICAL
        // Subscribes to BodyEvent::onScrolled on the event bus channel of this screen instance
        val event = BodyEvent::onScrolled
        // Every scroll event on this screen's channel re-runs the impression check.
        val observer = Observer<Int> {
            logIfVisible()
        }
        // Nothing is observed without a lifecycle owner; observing with the owner lets LiveData
        // drop the observer when that lifecycle is destroyed.
        lifecycleOwner?.let { owner ->
            var liveData: LiveDataBus.BusMutableLiveData<Int>? = null
            // A zero context hash cannot be mapped to an instance id, so the subscription is
            // skipped.
            if (contextHash == 0) {
                L.d("EventHelper", "Invalid context hash")
            } else {
                val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
                // The key combines class name, event name and instance id, which gives each
                // product detail screen instance its own channel.
                var key = BodyEvent::class.java.canonicalName + "/" + event.name + "/" + instanceId
                // Fragment-scoped events also append contextInfo, so separate fragments in one
                // instance do not share a channel.
                if (BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + contextInfo
                }
                L.log(
                    "EventHelper",
                    javaClass.simpleName + " observe " + BodyEvent::class.java.simpleName + "::" +
                        event.name + " [" + key + "]"
                )
                // The safe cast leaves liveData null when the channel has another type, and then
                // no observer is added.
                @Suppress("UNCHECKED_CAST")
                liveData = LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<Int>
            }
            liveData?.observe(owner, observer)
        }
    }

    /**
     * Does nothing when listStyle is null; any orientation other than HORIZONTAL is laid out and
     * spaced as vertical.
     */
    private fun applyRecyclerViewStyle(dto: CardBenefitItemDTO) {
        dto.listStyle?.let {
            binding.contentList.layoutManager =
                LinearLayoutManager(
                    context,
                    if (it.orientationType == StyleVO.OrientationType.HORIZONTAL) {
                        RecyclerView.HORIZONTAL
                    } else {
                        RecyclerView.VERTICAL
                    },
                    false
                )
            // Removes existing decorations from the end before adding the new one, so restyling
            // does not stack spacing.
            for (i in binding.contentList.itemDecorationCount - 1 downTo 0) {
                binding.contentList.removeItemDecorationAt(i)
            }
            binding.contentList.addItemDecoration(getItemDecorator(it))

            if (it.orientationType == StyleVO.OrientationType.HORIZONTAL) {
                binding.contentList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // Only horizontal movement counts, and only when the entry carries an
                        // implicit log payload.
                        if (dx != 0 && dto.implicitLog != null) {
                            if (implicitLogPending) {
                                ImplicitLoggingUtil.logImplicitClick(
                                    this@MyCardBenefitView,
                                    arrayOf("action" to "select"),
                                    "sdp_cb_personalized_expand_cardlist",
                                    provider = object : ImplicitLogDataProvider {
                                        override fun provideImplicitLog() = dto.implicitLog
                                    }
                                )
                                implicitLogPending = false
                            }
                        }
                    }
                })
                // Nested scrolling is turned on for horizontal lists and off for vertical ones.
                binding.contentList.setNestedScrollingEnabled(true)
            } else {
                binding.contentList.setNestedScrollingEnabled(false)
            }
        }
    }

    /**
     * The title is always shown. The subtitle and arrow toggle appear only when a vertical list
     * has more entries than rowCount, for example rowCount 2 with 5 benefits. When listStyle is
     * null, their visibility is left as it was.
     */
    private fun bindTitle(dto: CardBenefitItemDTO) {
        binding.titleContainer.setVisible()
        binding.title.renderRichTextWithFlag(dto.title)
        dto.listStyle?.let {
            if (it.orientationType == StyleVO.OrientationType.VERTICAL && it.rowCount < (dto.cardBenefitList?.size ?: 0)) {
                binding.subtitle.setVisible()
                binding.titleRightArrow.setVisible()
                binding.subtitle.renderRichTextWithFlag(dto.subTitle)
                // Both the arrow and the subtitle toggle the list, with throttling to absorb rapid
                // repeat taps.
                WidgetUtil.setThrottledClickListener(binding.titleRightArrow) {
                    toggleExpanded(dto)
                }
                WidgetUtil.setThrottledClickListener(binding.subtitle) {
                    toggleExpanded(dto)
                }
                // Sets the arrow image to match the current collapsed state.
                updateExpandImage(dto)

            } else {
                binding.subtitle.setGone()
                binding.titleRightArrow.setGone()
            }
        }
    }

    /**
     * Vertical rows get 16dp side insets and an 8dp gap above every row except the first.
     * Horizontal cards get 16dp at the outer edges and 4dp on inner sides, so neighbours sit 8dp
     * apart. With three horizontal cards, the left insets are 16, 4, 4 and the right insets are 4,
     * 4, 16.
     */
    private fun getItemDecorator(vo: StyleVO): RecyclerView.ItemDecoration {
        return object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val position = parent.getChildAdapterPosition(view)
                val isLastItem = position == (parent.adapter?.itemCount ?: 0) - 1

                if (vo.orientationType == StyleVO.OrientationType.VERTICAL) {
                    outRect.left = dpToPixels(16, context)
                    outRect.right = dpToPixels(16, context)

                    val topSpacing = if (position == 0) 0 else dpToPixels(8, context)  // 상단 여백
                    outRect.top = topSpacing
                    outRect.bottom = 0  // 하단 여백 제거
                } else {
                    outRect.left = dpToPixels(if (position == 0) 16 else 4, context)  // 좌측 여백
                    outRect.right = dpToPixels(if (isLastItem) 16 else 4, context)    // 우측 여백
                    outRect.top = 0    // 상단 여백 제거
                    outRect.bottom = 0 // 하단 여백 제거
                }
            }
        }
    }

    /**
     * Collapsed shows the expand image and expanded shows the collapse image; a missing button
     * passes a null image.
     */
    private fun updateExpandImage(dto: CardBenefitItemDTO) {
        if (collapsed) {
            binding.titleRightArrow.loadProductDetailImage(dto.expandImageButton?.image)
        } else {
            binding.titleRightArrow.loadProductDetailImage(dto.collapseImageButton?.image)
        }
    }

    /**
     * Flipping collapsed changes getItemCount, so notifyDataSetChanged redraws with the new row
     * count. Both directions send the implicit click log and the expand button's click logs.
     */
    private fun toggleExpanded(dto: CardBenefitItemDTO) {
        collapsed = !collapsed
        updateExpandImage(dto)

        binding.contentList.adapter?.notifyDataSetChanged()
        ImplicitLoggingUtil.logImplicitClick(
            this@MyCardBenefitView,
            emptyArray(),
            "sdp_cb_personalized_expand_cardlist",
            provider = object : ImplicitLogDataProvider {
                override fun provideImplicitLog() = dto.implicitLog
            }
        )
        ComponentLogFacade.sendClickLogs(dto.expandImageButton?.action?.logging)
    }

    /**
     * Declared inner so that getItemCount can read the view's collapsed flag.
     */
    inner class MyCardBenefitAdapter(
        private val cardBenefitList: List<CardBenefitCardInfo>,
        private val listStyle: StyleVO?,
        private val hasBuyButton: Boolean
    ) : RecyclerView.Adapter<MyCardBenefitAdapter.ViewHolder>() {

        /**
         * Height of the tallest pre-measured card. A value of 0 means it has not been measured,
         * and rows keep their own height.
         */
        private var maxItemHeight = 0

        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            super.onAttachedToRecyclerView(recyclerView)
            measureItemHeights(recyclerView)
        }

        /**
         * Creates and binds a throwaway holder for each entry, measures it at most 200dp wide with
         * unbounded height, and keeps the tallest result. Measured heights of 120, 150 and 90 px
         * give 150, and the rebind then sets every row to 150. If no card measures above 0,
         * nothing changes.
         */
        private fun measureItemHeights(recyclerView: RecyclerView) {
            var maxHeight = 0
            cardBenefitList.forEachIndexed { index, cardBenefit ->
                val viewHolder = onCreateViewHolder(recyclerView, 0)
                viewHolder.bind(cardBenefit)

                val widthSpec = View.MeasureSpec.makeMeasureSpec(dpToPixels(200, context), View.MeasureSpec.AT_MOST)
                val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

                viewHolder.itemView.measure(widthSpec, heightSpec)
                val measuredHeight = viewHolder.itemView.measuredHeight
                if (measuredHeight > maxHeight) {
                    maxHeight = measuredHeight
                }
            }
            if (maxHeight > 0) {
                maxItemHeight = maxHeight
                notifyDataSetChanged()
            }
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(cardBenefitList[position])
            // A single entry fills the width in a horizontal list and wraps its height in a
            // vertical one.
            if (cardBenefitList.size == 1) {
                holder.itemView.layoutParams.apply {
                    if (listStyle?.orientationType == StyleVO.OrientationType.HORIZONTAL) {
                        width = LayoutParams.MATCH_PARENT
                    } else {
                        height = LayoutParams.WRAP_CONTENT
                    }
                }
            } else {
                holder.itemView.layoutParams.height = LayoutParams.WRAP_CONTENT
            }
            // Once measured, the shared height overrides the settings above, so all cards have
            // equal height.
            if (maxItemHeight > 0) {
                holder.itemView.layoutParams.height = maxItemHeight
                holder.itemView.requestLayout()
            }
        }

        /**
         * The viewType is ignored and every row is a MaxWidthFlexboxLayout. The 88dp minimum
         * height applies only to horizontal lists with more than one entry and a buy button.
         * maxWidth is in dp and is applied only when positive.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val layout = MaxWidthFlexboxLayout(parent.context)
            if (cardBenefitList.size > 1) {
                if (listStyle?.orientationType == StyleVO.OrientationType.HORIZONTAL && hasBuyButton) {
                    layout.minimumHeight = dpToPixels(88, layout.context)
                }
            }
            if ((listStyle?.maxWidth ?: 0) > 0) {
                layout.setMaxWidth(dpToPixels(listStyle?.maxWidth ?: 0, layout.context))
            }
            return ViewHolder(layout)
        }

        /**
         * adjustStyle calls this on the outgoing adapter before replacing it.
         */
        fun resetMeasuredHeight() {
            maxItemHeight = 0
        }

        /**
         * For a collapsed vertical list with 5 entries, rowCount 3 gives 3 and rowCount 0 gives 2.
         * An expanded or horizontal list gives all 5.
         */
        override fun getItemCount(): Int {
            return if (collapsed && listStyle?.orientationType == StyleVO.OrientationType.VERTICAL) {
                val limit = if (listStyle.rowCount > 0) listStyle.rowCount else 2
                minOf(limit, cardBenefitList.size)
            } else {
                cardBenefitList.size
            }
        }

        inner class ViewHolder(private val flexBoxLayout: MaxWidthFlexboxLayout) : RecyclerView.ViewHolder(flexBoxLayout) {
            /**
             * Nothing is bound when the entry has no contents.
             */
            fun bind(item: CardBenefitCardInfo) {
                item.contents?.let { contents ->
                    val serviceExtensionProvider = scopedModuleStore?.rdsConfig?.value?.serviceExtensionProvider
                        ?: RdsExtensionServiceProvider.getDefaultImplementation()

                    flexBoxLayout.bindDataModelWithOptions(
                        dataModel = contents,
                        serviceExtensionProvider = serviceExtensionProvider
                    )
                }
            }
        }
    }

    /**
     * Sends the impression only once the top divider is fully on screen and the log is not yet
     * marked sent.
     */
    private fun logIfVisible() {
        val logging = this.logging
        if (logging != null && !logging.isLogSent && binding.topDivider.isFullyVisible()) {
            ComponentLogFacade.sendImpressionLogs(logging)
        }
    }

    /**
     * A null entity or inner entity leaves the view unchanged. This binds only the title and the
     * logging payload; the list is set up in adjustStyle.
     */
    override fun setData(entity: CardBenefitEntity?) {
        entity?.entity?.let { dto ->
            logging = dto.logging
            bindTitle(dto)
        }
    }

    /**
     * Styles the list before attaching the new adapter, so the adapter's measurement on attach
     * runs against the configured list.
     */
    override fun adjustStyle(entity: CardBenefitEntity?) {
        entity?.entity?.let { dto ->
            applyRecyclerViewStyle(dto)
            val adapter = MyCardBenefitAdapter(
                cardBenefitList = dto.cardBenefitList ?: emptyList(),
                listStyle = dto.listStyle,
                hasBuyButton = dto.hasBuyButton
            )
            (binding.contentList.adapter as? MyCardBenefitAdapter)?.resetMeasuredHeight()
            binding.contentList.adapter = adapter
        }
    }

    /**
     * The store must be bound before cards are bound for its extension provider to be used instead
     * of the default.
     */
    override fun bindScopedModuleStore(scopedModuleStore: ProductDetailScopedModuleStore) {
        this.scopedModuleStore = scopedModuleStore
    }
}
