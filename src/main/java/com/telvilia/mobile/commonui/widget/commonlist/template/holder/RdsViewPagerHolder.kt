/*
 * Shows a horizontally paged list of lego pieces, with an optional page indicator, as one template
 * node. A bind takes a ViewPagerLegoPieceVO, hands its children to ViewPagerLegoPieceAdapter, then
 * applies style, auto-scroll, indicator placement, the indicator view and the starting page from
 * its inner params. A scroll and play-state controller watches the pager and reports page changes
 * back, and handlePageChange turns them into indicator updates and listener calls. The controller
 * reads legoPiece through getters, so it always sees the piece from the latest bind. The nested
 * PlayStateListener lets views share an autoplay listener through a view tag on an ancestor.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.view.ancestors
import com.telvilia.front.datamodel.common.definition.lego.IndicatorPositionVO
import com.telvilia.front.datamodel.common.definition.lego.IndicatorVO
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.lego.LegoStyleParamsVO
import com.telvilia.front.datamodel.common.definition.lego.ViewPagerInnerParamsVO
import com.telvilia.front.datamodel.common.definition.lego.ViewPagerLegoPieceVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.RdsViewPagerContainerBinding
import com.telvilia.mobile.commonui.rds.indicator.IndicatorView
import com.telvilia.mobile.commonui.rds.indicator.toIndicatorView
import com.telvilia.mobile.commonui.template.LegoDOMConfig
import com.telvilia.mobile.commonui.template.TemplateNode
import com.telvilia.mobile.commonui.template.ViewHolderFactory
import com.telvilia.mobile.commonui.template.ViewHolderFactoryConfig
import com.telvilia.mobile.commonui.template.ViewType
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.applyRippleForeground
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.setBackgroundStyle
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.lazy.ViewPagerLegoPieceAdapter
import com.telvilia.mobile.commonui.widget.viewpager.AutoScrollRecyclerViewPager
import com.telvilia.mobile.rds.exception.RdsGenericException
import com.telvilia.mobile.rds.parts.util.dpToPxRounded

class RdsViewPagerHolder(
    val binding: RdsViewPagerContainerBinding,
    private val legoDOMConfig: LegoDOMConfig,
) : LazyChildrenViewHolder<View>(binding.root, ViewType.RDS_VIEW_PAGER),
    AdapterLayoutViewHolder {
    /**
     * Delegates to the adapter, which owns the child nodes given in bindChildren; before any bind
     * it has none to search.
     */
    override fun findTemplateNodeById(nodeId: String?): TemplateNode? = adapter.findNodeById(nodeId)

    private val adapter = ViewPagerLegoPieceAdapter(binding.root.context, legoDOMConfig)
    var legoPiece: ViewPagerLegoPieceVO? = null
        private set
    var indicatorView: IndicatorView? = null
        private set
    /**
     * Called with the raw pager position and that position reduced modulo the real item count; it
     * fires only when the reduced index differs from the indicator's index.
     */
    var pageChangeListener: ((position: Int, currentIndex: Int) -> Unit)? = null

    /**
     * The getters read legoPiece on every access rather than copying it, so auto-play state and
     * pause delay follow each new bind without rebuilding the controller.
     */
    private val viewPagerControllerOnScrollAndPlayStateChange =
        object : RdsViewPagerControllerOnScrollAndPlayStateChange() {
            override val pager: AutoScrollRecyclerViewPager
                get() = binding.viewPager
            override val isAutoPlayEnabled: Boolean
                get() = legoPiece.isAutoScrollEnabled()

            override val pauseDelay: Long
                get() = legoPiece.resolveAutoScrollInterval()

            override fun onPageChanged(position: Int) {
                this@RdsViewPagerHolder.handlePageChange(position)
            }
        }

    /**
     * The adapter is set before attach so the controller sees a pager that already has its
     * adapter.
     */
    init {
        binding.viewPager.adapter = adapter
        viewPagerControllerOnScrollAndPlayStateChange.attach()
    }

    override fun notifyDataSetChanged() {
        binding.viewPager.adapter?.notifyDataSetChanged()
    }

    override fun onBindLegoPiece(legoTemplate: LegoPieceVO<*>) {
        // A piece of any other type is ignored, and state from an earlier bind is kept.
        val vo = legoTemplate as? ViewPagerLegoPieceVO ?: return
        legoPiece = vo
        super.onBindLegoPiece(vo)
        // The children are bound after super.onBindLegoPiece, which runs with legoPiece already
        // set to the new piece.
        adapter.bindChildren(vo.children, this)

        // With no innerParams, none of these steps run, and style, indicator and page from an
        // earlier bind stay as they were.
        vo.innerParams?.let { params ->
            applyStyle(params.style)
            applyAutoScroll(params)
            applyIndicatorPosition(params.indicatorPosition)
            bindIndicator(params.indicator)
            setCurrentPage(params.currentSelectedIndex)
        }
        viewPagerControllerOnScrollAndPlayStateChange.reset() // ViewPagerController 초기화
    }

    /**
     * ONCE takes looping from loopScrollEnabled, LOOP forces looping on, and any other value, null
     * included, turns auto rolling off but still takes looping from loopScrollEnabled.
     */
    private fun applyAutoScroll(vo: ViewPagerInnerParamsVO) {
        when (vo.autoScroll) {
            AUTO_SCROLL_ONCE -> {
                binding.viewPager.setUseAutoRolling(true)
                adapter.setLoopEnabled(vo.loopScrollEnabled)
            }

            AUTO_SCROLL_LOOP -> {
                binding.viewPager.setUseAutoRolling(true)
                adapter.setLoopEnabled(true)
            }

            else -> {
                binding.viewPager.setUseAutoRolling(false)
                adapter.setLoopEnabled(vo.loopScrollEnabled)
            }
        }

        // The interval is set and rolling is started in every branch; for example, a null or 0
        // autoScrollInterval gives 5000 ms.
        binding.viewPager.setAutoRollingTime(vo.resolveInterval())
        binding.viewPager.startAutoRolling()
    }

    /**
     * A null style leaves the root view's background, alpha and ripple untouched.
     */
    private fun applyStyle(vo: LegoStyleParamsVO?) {
        vo ?: return
        getView().let {
            it.setBackgroundStyle(vo.background)
            it.alpha = vo.alpha
            it.applyRippleForeground(vo.ripple)
        }
    }

    private fun bindIndicator(vo: IndicatorVO?) {
        vo ?: return

        // Clearing first keeps repeated binds from stacking indicators in the container.
        binding.indicatorContainer.removeAllViews()

        val view = vo.toIndicatorView(binding.root.context)
        // If the built view is not an IndicatorView, it is still shown, but indicatorView becomes
        // null and page changes no longer update an indicator.
        indicatorView = view as? IndicatorView
        binding.indicatorContainer.addView(view)
    }

    private fun handlePageChange(position: Int) {
        // With looping, the pager can report positions beyond the real count, so the index is
        // folded back into range.
        val itemCount = adapter.getRealItemCount2()
        if (itemCount < 1 || position < 0) return
        // For example, with 3 real items, position 7 gives 7 % 3 = 1.
        val virtualPosition = position % itemCount
        // When indicatorView is null, this comparison never matches, so the listener fires on
        // every valid page change.
        if (virtualPosition == indicatorView?.currentIndex) return
        indicatorView?.currentIndex = virtualPosition
        pageChangeListener?.invoke(position, virtualPosition)
    }

    /**
     * The position is passed to the pager as given, without reducing it modulo the real item
     * count.
     */
    fun setCurrentPage(position: Int) {
        binding.viewPager.currentItem = position
    }

    private fun applyIndicatorPosition(vo: IndicatorPositionVO?) {
        vo ?: return

        // The container's existing RelativeLayout params are reused when present and get new rules
        // added; otherwise wrap-content params are created.
        val params =
            binding.indicatorContainer.layoutParams.let { it as? RelativeLayout.LayoutParams }
                ?: RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                )

        // OVERLAY keeps the indicator inside the container and aligns it on both axes, defaulting
        // to bottom centre. Any other type puts it below the pager and aligns it horizontally
        // only, defaulting to centre.
        val isOverlay = vo.positionType == "OVERLAY"
        if (isOverlay) {
            val alignment = vo.alignment
            if (alignment != null) {
                when (alignment.horizontal) {
                    "start" -> params.addRule(RelativeLayout.ALIGN_PARENT_START)
                    "center" -> params.addRule(RelativeLayout.CENTER_HORIZONTAL)
                    "end" -> params.addRule(RelativeLayout.ALIGN_PARENT_END)
                }
                when (alignment.vertical) {
                    "top" -> params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                    "center" -> params.addRule(RelativeLayout.CENTER_VERTICAL)
                    "bottom" -> params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                }
            } else {
                params.addRule(RelativeLayout.CENTER_HORIZONTAL)
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            }
        } else {
            params.addRule(RelativeLayout.BELOW, binding.viewPager.id)
            val alignment = vo.alignment
            if (alignment != null) {
                when (alignment.horizontal) {
                    "start" -> params.addRule(RelativeLayout.ALIGN_PARENT_START)
                    "center" -> params.addRule(RelativeLayout.CENTER_HORIZONTAL)
                    "end" -> params.addRule(RelativeLayout.ALIGN_PARENT_END)
                }
            } else {
                params.addRule(RelativeLayout.CENTER_HORIZONTAL)
            }
        }

        // The margin is applied as padding on the container. Each side is truncated to an integer
        // dp value and then converted to rounded pixels.
        vo.margin?.let { margin ->
            val context = binding.indicatorContainer.context
            binding.indicatorContainer.setPadding(
                context.dpToPxRounded(margin.start.toInt()),
                context.dpToPxRounded(margin.top.toInt()),
                context.dpToPxRounded(margin.end.toInt()),
                context.dpToPxRounded(margin.bottom.toInt()),
            )
        }

        // The params are assigned again so that the rules added above take effect on the next
        // layout.
        binding.indicatorContainer.layoutParams = params
    }

    /**
     * Callers find the listener through a view tag on an ancestor rather than holding a reference
     * to it.
     */
    interface PlayStateListener {
        fun onStartedByAutoPlay(pauseAction: () -> Unit)

        fun onStartedByPlayButton()

        fun onPaused()

        val scrollStateChangeCount: Int

        companion object {
            fun attachListener(
                view: View,
                listener: PlayStateListener,
            ) {
                // The listener is stored under a fixed tag id, so a later attach on the same view
                // replaces the earlier one.
                view.setTag(R.id.lego_livestream_autoplay_state_listener_at_common_ui, listener)
            }

            /**
             * This walks up the parent chain from the view's parent, skipping parents that are not
             * Views, and returns the nearest ancestor's listener. It falls back to Dummy, so the
             * result is never null.
             */
            fun get(view: View): PlayStateListener {
                view.ancestors.filterIsInstance<View>().forEach {
                    it.getTag(R.id.lego_livestream_autoplay_state_listener_at_common_ui)
                        ?.let { if (it is PlayStateListener) return it }
                }

                return Dummy
            }
        }

        /**
         * Does nothing and reports a scroll-state change count of 0.
         */
        object Dummy : PlayStateListener {
            override fun onStartedByAutoPlay(pauseAction: () -> Unit) {
            }

            override fun onStartedByPlayButton() {
            }

            override fun onPaused() {
            }

            override val scrollStateChangeCount: Int
                get() = 0
        }
    }

    companion object : ViewHolderFactory<View> {
        private const val AUTO_SCROLL_ONCE = "ONCE"
        private const val AUTO_SCROLL_LOOP = "LOOP"

        // Falls back to 5 seconds when no positive interval is given.
        private fun ViewPagerInnerParamsVO?.resolveInterval(): Long =
            this?.autoScrollInterval?.takeIf { it > 0L } ?: 5000L

        /**
         * A null piece or null params gives the default interval of 5000 ms.
         */
        private fun ViewPagerLegoPieceVO?.resolveAutoScrollInterval(): Long = this?.innerParams.resolveInterval()

        /**
         * Only ONCE and LOOP count as auto-scroll; a null receiver gives false.
         */
        private fun ViewPagerInnerParamsVO?.isAutoScroll(): Boolean =
            this?.autoScroll == AUTO_SCROLL_ONCE || this?.autoScroll == AUTO_SCROLL_LOOP

        private fun ViewPagerLegoPieceVO?.isAutoScrollEnabled(): Boolean = this?.innerParams?.isAutoScroll() == true

        /**
         * Always throws, which the Nothing return type makes explicit, so this holder can only be
         * created through onCreateTemplateNode.
         */
        override fun onCreateViewHolder(
            context: Context,
            viewType: ViewType,
            key: String?,
            config: ViewHolderFactoryConfig?,
        ): Nothing = throw RdsGenericException("RdsViewPagerViewHolder", "View Pager cannot work with old LegoDOM.")

        override fun onCreateTemplateNode(
            context: Context,
            viewType: ViewType,
            legoPiece: LegoPieceVO<*>,
            legoDOMConfig: LegoDOMConfig,
        ): TemplateNode {
            // The view is inflated without a parent and not attached, leaving attachment to
            // whoever places the node.
            val binding =
                RdsViewPagerContainerBinding.inflate(
                    LayoutInflater.from(context),
                    null,
                    false,
                )
            return RdsViewPagerHolder(binding, legoDOMConfig)
        }
    }
}
