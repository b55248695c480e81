/*
 * Shows a titled strip of notice items from a NoticeWidgetEntity in a RecyclerView, with an
 * optional "more" link in the header and an optional tail footer. Property initializers and the
 * init block run in source order: the lazy adapter is bound to the RecyclerView first, and then
 * the exposure helper is built around that adapter. Callers then call bind() to fill the header
 * text, the list and the footer. Attaching to a window registers the auto-height scroll listener,
 * whose end callback resumes exposure tracking. Detaching removes that listener and pauses
 * tracking, and clicks and exposures are logged through StreamTracker.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.search.LinkUrlVO
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ViewLiveNoticeWidgetBinding
import com.telvilia.mobile.domain.livestream.dto.NoticeWidgetEntity
import com.telvilia.mobile.domain.livestream.livehome.adapter.NoticeWidgetAdapter
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.log.exposure.ExposureStateChangeListener
import com.telvilia.mobile.domain.livestream.log.exposure.RecycleViewExposureHelper
import com.telvilia.mobile.domain.livestream.scopedmodule.LiveStreamProxy
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.bindAttributedText
import com.telvilia.mobile.domain.livestream.util.applyRippleForeground
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.domain.livestream.widget.adapter.AutoItemHeightForRecycler
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import dagger.hilt.android.EntryPointAccessors

class NoticeWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates the layout into this view the first time binding is read, which happens in
     * setupRecyclerView during init.
     */
    private val bindingProperty = LazyViewBindingProperty { viewGroup: ViewGroup ->
        ViewLiveNoticeWidgetBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup)
    }
    private val binding by bindingProperty

    /**
     * Set by the host before bind(), because bind() hands the current value to the adapter and the
     * footer click reads it when tapped.
     */
    var lazyLiveStreamProxy: Lazy<LiveStreamProxy>? = null

    private var exposureHelper: RecycleViewExposureHelper? = null

    private val schemeHandlerLazy = lazy { provideSchemeHandler(context) }
    private val schemeHandler by schemeHandlerLazy

    /**
     * These lazy delegates must stay declared above init, or their backing fields would still be
     * null when init reads noticeAdapter.
     */
    private val noticeAdapterLazy = lazy { createNoticeAdapter() }
    private val noticeAdapter by noticeAdapterLazy

    private val autoHeightAdjusterLazy = lazy { createAutoHeightAdjuster(context, this) }
    private val autoHeightAdjuster by autoHeightAdjusterLazy

    init {
        orientation = VERTICAL

        setupRecyclerView()

        // Reads rvWidgetItems.adapter, so setupRecyclerView must run first or the helper would get
        // a null adapter.
        exposureHelper = binding.run {
            RecycleViewExposureHelper(
                rvWidgetItems,
                rvWidgetItems.adapter,
                exposureStateChanged = ExposureStateChangeListener { position, exposed ->
                    onExposureStateChanged(this@NoticeWidgetView, position, exposed)
                },
                lifecycleOwner = rvWidgetItems.findViewTreeLifecycleOwner()
            )
        }
    }

    fun bind(entity: NoticeWidgetEntity?) {
        // Hides the link first so that a rebind without moreLink does not leave the previous link
        // showing.
        binding.checkMore?.setVisible(false)
        entity?.header?.moreLink?.let {
            binding.checkMore?.setVisible(true)
            binding.checkMore.text = it.title
            //set drawable
            binding.checkMore.setCompoundDrawables(
                null, null,
                context.getDrawableSafely(R.drawable.rds_ic_arrow_right_outline)?.apply {
                    // Compound drawables need explicit bounds; this makes the arrow a 12dp square.
                    setBounds(
                        0, 0, Dp.toPixels(12, context),
                        Dp.toPixels(12, context)
                    )
                },
                null
            )
            binding.checkMore.apply {
                ClickHookDispatcher.setOnClickListener(this) { v -> onMoreLinkClick(it, this@NoticeWidgetView, v) }
            }
        }
        binding.widgetSubTitle.bindAttributedText(entity?.header?.subNameAttr)

        // Live-start push is enabled only for entities without categoryAndTag.
        noticeAdapter.setLiveStartPushEnabled(entity?.categoryAndTag == null)
        if (entity?.header?.name?.isNotEmpty() == true) {
            binding.widgetTitle.text = entity.header?.name
        }
        // A category title overrides the header name, which then becomes the second format
        // argument. For example, ("Food", "") uses "Food" because the second value is empty, and a
        // null or empty name uses the default string.
        entity?.categoryAndTag?.let { categoryAndTag ->
            binding.widgetTitle.text = String.format(
                getLocalizedString(R.string.category_preview_live),
                categoryAndTag.second.ifEmpty { categoryAndTag.first },
                entity.header?.name.takeIf { !it.isNullOrEmpty() }
                    ?: getLocalizedString(R.string.category_preview_live_default)
            )
        }
        entity?.let {
            // Only sets the 16dp margin and never clears it, so a recycled view keeps a margin set
            // by an earlier bind.
            if (it.needBottomMargin) {
                (binding.bottomGapView.layoutParams as LayoutParams).bottomMargin = Dp.toPixels(16, context)
            }
        }
        // A null entity makes this false, so a null or empty entity hides the whole widget.
        if (entity?.isDataListEmpty() == false) {
            setVisible(true)
            val data = entity.data
            // A non-empty data list wins, and liveEntities is used only when data is null or
            // empty.
            if (!data.isNullOrEmpty()) {
                noticeAdapter.setList(data.toList())
            } else {
                noticeAdapter.setList(entity.liveEntities?.toList())
            }
            noticeAdapter.setLazyLiveStreamProxy(lazyLiveStreamProxy)
            // A footer is added at most once, because addTailMoreView checks the footer count.
            if (entity.showTailMore == true) {
                addTailMoreView()
            }
        } else {
            setVisible(false)
        }
    }

    /**
     * Called by the auto-height adjuster's end callback, so exposure tracking resumes once
     * scrolling ends.
     */
    fun onScrollEnd() {
        exposureHelper?.onResume()
    }

    /**
     * Scans positions in order and stops at the first one the adapter reports as updated, so only
     * that single row is redrawn.
     */
    fun updateItemsByBatchId(liveRoomBatchId: String, isPushed: Boolean) {
        val itemCount = noticeAdapter.itemCount

        for (i in (0..<itemCount)) {
            if (noticeAdapter.updateLiveStartPush(i, liveRoomBatchId, isPushed)) {
                noticeAdapter.notifyItemChanged(i)
                break
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with the removal in onDetachedFromWindow, so reattaching does not stack duplicate
        // listeners.
        binding.rvWidgetItems.addOnScrollListener(autoHeightAdjuster)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.rvWidgetItems.removeOnScrollListener(autoHeightAdjuster)
        exposureHelper?.onPause()
    }

    private fun addTailMoreView() {
        // The guard keeps repeated binds with showTailMore from adding another footer.
        if (noticeAdapter.getFooterLayoutCount() == 0) {
            val view = LiveWidgetMoreView(context).apply {
                // Fixes the footer card at 120x210dp.
                layoutParams = ViewGroup.LayoutParams(Dp.toPixels(120, context), Dp.toPixels(210, context))
                applyRippleForeground()
                ClickHookDispatcher.setOnClickListener(this) { view ->
                    onTailMoreClick(this@NoticeWidgetView, view)
                }
            }
            noticeAdapter.addFooterView(view, orientation = HORIZONTAL)
            // Makes the footer container wrap its content, so it does not impose a height on the
            // row.
            noticeAdapter.getFooterLayout()?.layoutParams?.apply {
                height = LayoutParams.WRAP_CONTENT
            }
        }
    }

    private fun onTailMoreClick(view: NoticeWidgetView, v: View) {
        view.lazyLiveStreamProxy?.value?.clickNoticeWidgetMoreView()
    }

    private fun createAutoHeightAdjuster(context: Context, view: NoticeWidgetView): AutoItemHeightForRecycler {

        return AutoItemHeightForRecycler(Dp.toPixels(18, context)) {
            view.onScrollEnd()
        }
    }

    private fun onMoreLinkClick(data: LinkUrlVO, view: NoticeWidgetView, v: View) {
        // Sends the click log before opening the URL, so the event is recorded even if handling
        // the link leaves the screen.
        StreamTracker.sendEventList(data.loggingVO?.clickSchemas, true)
        view.schemeHandler.handleUrl(view.context, data.url)
    }

    private fun setupRecyclerView() {
        val recyclerView = binding.rvWidgetItems
        noticeAdapter.bindToRecyclerView(recyclerView)
        recyclerView.addItemDecoration(CouponItemDecoration(context))
    }

    private fun createNoticeAdapter(): NoticeWidgetAdapter {
        return NoticeWidgetAdapter()
    }

    private fun provideSchemeHandler(context: Context) =
        EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).schemeHandler

    private fun onExposureStateChanged(view: NoticeWidgetView, position: Int, exposed: Boolean) {
        // Sends the exposure schemas for the position on every callback; the exposed flag is not
        // checked.
        val logBypass = view.noticeAdapter.getLoggingBypassAt(position)
        StreamTracker.sendEventList(logBypass?.exposureSchemas, true)
    }

    /**
     * Adds a 16dp inset before the first item and an 8dp inset after the last one.
     */
    class CouponItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // With one item, position 0 matches the first branch only, so it gets just the left
            // inset. An empty adapter gives -1, which no child position matches.
            when (parent.getChildPosition(view)) {
                0 -> {
                    outRect.left = Dp.toPixels(16, context)
                }

                (parent.adapter?.itemCount ?: 0) - 1 -> {
                    outRect.right = Dp.toPixels(8, context)
                }
            }
        }
    }
}
