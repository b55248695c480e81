/*
 * Shows a vertical widget with a title, a "more" link and a horizontal carousel of notice items,
 * and reports item impressions. bind hides the whole widget when there are no items; otherwise it
 * fills the adapter and logs the visible items once the list has a valid layout. A scroll
 * listener, registered only while the view is attached, logs the visible items again with a scroll
 * reason. The proxy in lazyLiveStreamProxy is shared by the "more" click and the adapter, so it
 * should be set before bind.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.doOnLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ViewSpecialNoticeWidgetBinding
import com.telvilia.mobile.domain.livestream.dto.SpecialNoticeWidgetEntity
import com.telvilia.mobile.domain.livestream.livehome.adapter.CarouselWidgetAdapter
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.scopedmodule.LiveStreamProxy
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.domain.livestream.util.getVisiblePositions
import com.telvilia.mobile.domain.livestream.util.putLogValue
import com.telvilia.mobile.domain.livestream.widget.adapter.AutoItemHeightForRecycler
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.parts.util.getDrawableSafely

class SpecialNoticeWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val noticeAdapter: CarouselWidgetAdapter by lazy {
        CarouselWidgetAdapter()
    }

    // Inflates the layout into this view group and hands the binding to the view if it accepts one
    private val binding: ViewSpecialNoticeWidgetBinding by LazyViewBindingProperty { viewGroup: ViewGroup ->
        ViewSpecialNoticeWidgetBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup).also { inflated ->
            @Suppress("UNCHECKED_CAST")
            (this as? (ViewSpecialNoticeWidgetBinding) -> Unit)?.invoke(inflated)
        }
    }
    /**
     * Read at click time and passed to the adapter on each bind; while null, the "more" click does
     * nothing.
     */
    var lazyLiveStreamProxy: Lazy<LiveStreamProxy>? = null
    private val autoHeightAdjuster by lazy {
        AutoItemHeightForRecycler(Dp.toPixels(18, context)) {
            onScrollEnd()
        }
    }

    init {
        orientation = LinearLayout.VERTICAL

        setupRecyclerView()

        // setCompoundDrawables draws with the drawable's own bounds, so the 12dp bounds must be
        // set here or the arrow may not appear.
        binding.checkMore.setCompoundDrawables(
            null,
            null,
            context.getDrawableSafely(R.drawable.rds_ic_arrow_right_outline)?.apply {
                setBounds(0, 0, Dp.toPixels(12, context), Dp.toPixels(12, context))
            },
            null
        )
        ClickHookDispatcher.setOnClickListener(binding.checkMore) {
            lazyLiveStreamProxy?.value?.clickNoticeWidgetMoreView()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with the removal in onDetachedFromWindow, so the listener is held only while
        // attached and is never added twice.
        binding.rvWidgetItems.addOnScrollListener(autoHeightAdjuster)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.rvWidgetItems.removeOnScrollListener(autoHeightAdjuster)
    }

    fun bind(entity: SpecialNoticeWidgetEntity?) {
        // Reset on every bind, so the "more" link stays hidden after any bind even though its
        // click listener is wired in init.
        binding.checkMore.setVisible(false)
        binding.widgetTitle.text = getLocalizedString(R.string.special_preview_live)

        // A null entity gives null, which is not false, so a null entity, null entities or an
        // empty list all hide the widget and skip logging.
        if (entity?.entities?.isNullOrEmpty() != false) {
            setVisible(false)
            return
        } else {
            setVisible(true)
        }

        noticeAdapter.setItems(entity?.entities?.toMutableList())
        noticeAdapter.setLazyLiveStreamProxy(lazyLiveStreamProxy)
        // Visible positions are only meaningful after layout; if no layout has happened yet or one
        // is pending, logging waits until the next layout.
        if (binding.rvWidgetItems.isLaidOut && !binding.rvWidgetItems.isLayoutRequested) {
            logExposure(false)
        } else {
            binding.rvWidgetItems.doOnLayout {
                logExposure(false)
            }
        }
    }

    /**
     * Changes only the first item whose batch id matches, in place, then redraws that row; with no
     * match nothing changes.
     */
    fun updatePushSwitch(liveRoomBatchId: String, isSwitchOn: Boolean) {
        repeat(noticeAdapter.itemCount) { index ->
            val item = noticeAdapter.getItem(index)
            if (item != null && liveRoomBatchId == item.liveRoomBatchId) {
                item.liveStartPushSwitchOpen = isSwitchOn
                noticeAdapter.notifyItemChanged(index)
                return
            }
        }
    }

    private fun onScrollEnd() {
        logExposure(true)
    }

    private fun logExposure(isScroll: Boolean) {
        val impressionReason = if (isScroll) "scroll" else "landing"
        // With no visible range nothing is logged; the range is inclusive, so positions 2 to 4
        // give three events.
        val visiblePositions = binding.rvWidgetItems.getVisiblePositions(false) ?: return
        for (i in visiblePositions.first..visiblePositions.second) {
            val entity = noticeAdapter.getItem(i)

            // Only the exposure schema with this id is filled in and sent; items without it are
            // skipped.
            entity?.bypass?.exposureSchemas?.find {
                it.id == "6011"
            }?.let {
                it.mandatory["rank"] = i
                it.mandatory["impressionReason"] = impressionReason
                // A missing switch state is reported as "false".
                it.mandatory["subscribedLive"] = "${entity.liveStartPushSwitchOpen ?: false}"
                it.mandatory.putLogValue("likeNumber", entity.likeNum?.toString() ?: "")
                StreamTracker.sendEventModelWithSource(it)
            }
        }
    }

    private fun setupRecyclerView() {
        binding.rvWidgetItems.apply {
            noticeAdapter.attachTo(this)
            addItemDecoration(CouponItemDecoration(this@SpecialNoticeWidgetView.context))
        }
    }

    class CouponItemDecoration(
        private var context: Context
    ) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // The first item gets a 16dp left inset and the last a 8dp right inset. With 5 items,
            // position 4 matches because 4 + 1 == 5. A single item gets only the left inset, since
            // the check is an else-if.
            if (parent.getChildPosition(view) == 0) {
                outRect.left = Dp.toPixels(16, context)
            } else if ((parent.adapter?.itemCount ?: 0) == parent.getChildPosition(view) + 1) {
                outRect.right = Dp.toPixels(8, context)
            }
        }
    }
}
