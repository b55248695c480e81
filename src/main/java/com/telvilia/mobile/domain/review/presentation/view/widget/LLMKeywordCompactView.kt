/*
 * Shows a horizontally scrolling strip of feedback keyword chips, with an optional icon in front,
 * and lets the user switch which chip is selected. bind() passes the items to an inner adapter,
 * which styles each chip from its selected or unselected layout model (the server-driven layout
 * first, the flexbox model otherwise) and sizes it from a measure pass. A tap goes through
 * handleKeywordSelection, which restyles the tapped chip and the previously selected chip, sends
 * an "on" click log, reports the keyword id to the LLMKeywordAction and asks the scroll action to
 * jump to the top. The outer view tracks the selected chip, the measured full height and whether
 * it is shown; showImmediately, hideImmediately and animateExpand move between these states by
 * setting layoutParams.height. bind must run before expanding, because the full height is captured
 * on a later layout pass.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindContainerView
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.common.model.dto.FeedbackItemsVO
import com.telvilia.mobile.domain.review.common.model.dto.LLMKeywordVO
import com.telvilia.mobile.domain.review.common.model.dto.isV3OrV4
import com.telvilia.mobile.domain.review.databinding.ReviewLlmKeywordCompactViewBinding
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

/**
 * LLM 키워드 컴팩트 리스트
 * 선택된 키워드 + 대체 피드백 아이템을 RecyclerView 리스트로 표시
 */
class LLMKeywordCompactView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * ViewBinding 인스턴스
     */
    private val binding = ReviewLlmKeywordCompactViewBinding.inflate(LayoutInflater.from(context), this)
    
    /**
     * 현재 선택된 키워드 뷰와 데이터 추적
     */
    private var selectedKeywordView: LLMKeywordItemView? = null
    /**
     * Paired with selectedKeywordView: set when a selected item is bound or tapped, and read in
     * handleKeywordSelection to restyle the previous chip with its unselected layout.
     */
    private var selectedFeedbackItem: FeedbackItemsVO? = null
    private var keywordActionLazy: Lazy<LLMKeywordAction>? = null
    /**
     * Set in bind; after each tap its scrollToTop is called without animation.
     */
    private var scrollActionLazy: Lazy<LLMKeywordScrollAction>? = null
    /**
     * Created on the first bind and reused afterwards; later binds only replace its list.
     */
    private var adapter: CompactKeywordAdapter? = null
    /**
     * Full height captured from the first layout with a positive height after bind; 0 means not
     * measured yet, which makes animateExpand skip the animation.
     */
    private var expandedHeight = 0
    /**
     * Non-null only while an expand animation runs; its end and cancel callbacks clear it, and
     * animateExpand uses it to ignore overlapping calls.
     */
    private var heightAnimator: ValueAnimator? = null
    /**
     * Exposure logging saved at the end of bind and sent each time showImmediately or
     * animateExpand actually shows the view.
     */
    private var compactLogging: LoggingVO? = null
    /**
     * True once showImmediately or a finished expand has shown the view, and false after
     * hideImmediately; bind sends an exposure log only while it is true.
     */
    var showState = false

    /**
     * 레이아웃 타입 (V3/V4 등)
     */
    private var layoutType: String? = null

    /**
     * 마지막 선택된 인덱스 저장
     */
    private var selectedIndex = -1

    init {
        // Full width and content height by default; collapsing and expanding later overwrite only
        // the height.
        layoutParams = ViewGroup.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        
        orientation = VERTICAL
        
        // RecyclerView 설정
        binding.compactKeywordRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    }

    /**
     * Posted so it runs after the next layout, when view holders exist. Each item with a bound
     * view fades in from alpha 0 and slides 20px from the left over 200ms, staggered by 30ms per
     * adapter position, so position 3 starts 90ms after position 0. Items not currently laid out
     * are skipped, and the icon, when present, counts as position 0.
     */
    private fun animateItems() {
        binding.compactKeywordRecycler.post {
            val count = binding.compactKeywordRecycler.adapter?.itemCount ?: 0
            for (i in 0 until count) {
                binding.compactKeywordRecycler.findViewHolderForAdapterPosition(i)?.itemView?.apply {
                    alpha = 0f
                    translationX = -20f
                    animate()
                        .alpha(1f)
                        .translationX(0f)
                        .setDuration(200)
                        .setStartDelay((i * 30).toLong())
                        .setInterpolator(DecelerateInterpolator())
                        .start()
                }
            }
        }
    }
    
    
    /**
     * 특정 아이템을 화면 중앙으로 스크롤
     * @param position adapter position (icon이 있으면 +1)
     * @param smooth true면 부드러운 스크롤, false면 즉시 이동
     */
    private fun scrollToKeyword(position: Int, smooth: Boolean) {
        // Nothing to scroll before the first bind creates the adapter.
        val adapterRef = adapter ?: return
        val hasIcon = !adapterRef.iconUrl.isNullOrEmpty()
        // Converts a keyword index to an adapter position: with an icon at position 0, keyword 2
        // sits at position 3.
        val targetPosition = position + if (hasIcon) 1 else 0
        val layoutManager = binding.compactKeywordRecycler.layoutManager as? LinearLayoutManager ?: return
        
        // scrollToPosition only brings the item on screen; the centering below needs the item's
        // laid-out position, so it waits for the next global layout.
        layoutManager.scrollToPosition(targetPosition)
        binding.compactKeywordRecycler.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first so the centering runs once per call.
                binding.compactKeywordRecycler.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val targetView = layoutManager.findViewByPosition(targetPosition)
                targetView?.let { view ->
                    val screenCenter = binding.compactKeywordRecycler.width / 2
                    val targetCenter = view.left + view.width / 2
                    // Horizontal distance from the item's center to the list's center. With a
                    // 1080px-wide list and an item at left 700 with width 200, the offset is 800 -
                    // 540 = 260px to the right. If the item has no view after layout, no centering
                    // happens.
                    val scrollOffset = targetCenter - screenCenter
                    if (smooth) {
                        binding.compactKeywordRecycler.smoothScrollBy(scrollOffset, 0)
                    } else {
                        binding.compactKeywordRecycler.scrollBy(scrollOffset, 0)
                    }
                }
            }
        })
    }
    
    
    /**
     * Compact 전용 On/Off 로깅 (onOffType: "on" | "off")
     * 첫 번째 click schema의 mandatory Map에 onOffType 값을 넣은 뒤 클릭 로그 전송
     */
    private fun applyOnOffLogging(vo: LoggingVO?, onOffType: String) {
        // Writes into the first click schema's mandatory map in place, so the value stays on that
        // logging object for later sends. If any link in the chain is null, the put is skipped but
        // the click log is still sent.
        vo?.loggingBypass?.clickSchemas?.getOrNull(0)?.mandatory?.put("onOffType", onOffType)
        ComponentLogFacade.sendClickLogs(vo)
    }
    
    
    /**
     * The first call creates the adapter and attaches it to the list; later calls keep the same
     * adapter and its icon settings and only swap the list. A null list shows no keywords.
     */
    private fun setAdapterItems(items: List<FeedbackItemsVO>?, action: Lazy<LLMKeywordAction>) {
        if (adapter == null) {
            adapter = CompactKeywordAdapter(items ?: emptyList(), action)
            binding.compactKeywordRecycler.adapter = adapter
        } else {
            adapter?.updateItems(items ?: emptyList())
        }
    }

    fun showImmediately() {
        // WRAP_CONTENT is a negative constant, not 0, so a view shown with it also counts as
        // already shown, and the exposure log is not sent again.
        if (layoutParams.height != 0 && visibility == View.VISIBLE) return
        
        // Falls back to WRAP_CONTENT when the full height has not been captured yet.
        layoutParams.height = if (expandedHeight != 0) expandedHeight else ViewGroup.LayoutParams.WRAP_CONTENT
        binding.compactKeywordRecycler.alpha = 1f
        showState = true
        ComponentLogFacade.sendExposureLogs(compactLogging)
    }
    
    
    /**
     * Returns the first visible adapter position and the left edge of its view in pixels, for
     * example (3, -40) when item 3 is scrolled 40px past the left edge. With no visible items,
     * LinearLayoutManager reports NO_POSITION (-1) and the offset is 0.
     */
    fun getScrollPosition(): Pair<Int, Int> {
        val layoutManager = binding.compactKeywordRecycler.layoutManager as? LinearLayoutManager
        val firstVisiblePosition = layoutManager?.findFirstVisibleItemPosition() ?: 0
        val firstVisibleView = layoutManager?.findViewByPosition(firstVisiblePosition)
        val offset = firstVisibleView?.left ?: 0
        return Pair(firstVisiblePosition, offset)
    }

    /**
     * 컴팩트 뷰 바인딩
     * 
     * @param data LLMKeywordVO 모델
     * @param lLMKeywordAction 키워드 선택/해제 콜백
     * @param lLMKeywordScrollAction 리스트 스크롤 콜백
     */
    fun bind(data: LLMKeywordVO, lLMKeywordAction: Lazy<LLMKeywordAction>, lLMKeywordScrollAction: Lazy<LLMKeywordScrollAction>) {
        // Stored for later taps; the keyword action is also handed to the adapter when it is first
        // created.
        keywordActionLazy = lLMKeywordAction
        scrollActionLazy = lLMKeywordScrollAction

        // Uses compactFeedbackItems unless it is null or empty, in which case the regular
        // feedbackItems list is shown.
        val compactItems = data.compactFeedbackItems?.takeIf { it.isNotEmpty() } ?: data.feedbackItems
        setAdapterItems(compactItems, lLMKeywordAction)
        
        // layoutType 정보 저장 (V3/V4 여백 조정용)
        layoutType = data.layoutType
        
        // V3/V4 레이아웃에 대한 여백 조정
        if (isV3OrV4(data.layoutType)) {
            // backgroundContainer 배경 제거
            binding.backgroundContainer.background = null
            
            (binding.compactKeywordRecycler.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                params.topMargin = dpToPixels(4, context)
                // Reassigned so the list picks up the new top margin.
                binding.compactKeywordRecycler.layoutParams = params
            }
        }
        
        // compactFeedbackIcon이 없으면 좌우 마진 16dp, 있으면 0dp
        if (data.compactFeedbackIcon?.url == null) {
            // Without an icon the list gets 16dp on both sides; with one, the icon item's own 16dp
            // start margin provides the leading gap.
            WidgetUtil.setLeftMargin(binding.compactKeywordRecycler, dpToPixels(16, context))
            WidgetUtil.setRightMargin(binding.compactKeywordRecycler, dpToPixels(16, context))
        } else {
            WidgetUtil.setLeftMargin(binding.compactKeywordRecycler, 0)
            WidgetUtil.setRightMargin(binding.compactKeywordRecycler, 0)
        }
        
        // 아이콘 설정
        adapter?.apply {
            // scrollToKeyword below reads iconUrl to offset its position, so these must be set
            // before it; missing sizes default to 20dp.
            iconUrl = data.compactFeedbackIcon?.url
            iconWidth = data.compactFeedbackIcon?.width ?: 20
            iconHeight = data.compactFeedbackIcon?.height ?: 20
        }
        
        // compact view 노출로그 발송
        // showState: compact view가 화면에 표시되어 있을 때
        if (showState) {
            // Sends exposure again when new data arrives while the view is on screen; a hidden
            // view sends it later, from compactLogging, when it is shown.
            ComponentLogFacade.sendExposureLogs(data.compactFeedbackLogging)
        }
        
        // 선택된 아이템 찾기 (items 변수 재사용)
        val selectedIdx = compactItems?.indexOfFirst { it.isSelected == true } ?: 0
        // indexOfFirst gives -1 when no item is selected, which skips scrolling; a null list
        // yields 0 and scrolls to the first item.
        if (selectedIdx >= 0) {
            selectedIndex = selectedIdx
            // Jumps without animation so the selected chip is centered when the strip appears.
            scrollToKeyword(selectedIdx, false)
        }
        
        // expandedHeight 계산 (비동기 방식)
        if (expandedHeight == 0) {
            // The listener stays registered across layouts until one reports a positive height;
            // that height becomes expandedHeight and is not measured again once set.
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (height > 0) {
                        expandedHeight = height
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            })
        }
        
        // Saved last; the exposure log above used data.compactFeedbackLogging directly.
        compactLogging = data.compactFeedbackLogging
    }
    
    /**
     * Compares the stored layoutType string, so it returns false before the first bind and for any
     * other type.
     */
    fun isV3OrV4Layout(): Boolean {
        return layoutType == "V3" || layoutType == "V4"
    }

    /**
     * Height 0 is the collapsed state that showImmediately and animateExpand check. The list alpha
     * drops to 0 so that the expand can fade it in again.
     */
    fun hideImmediately() {
        layoutParams.height = 0
        binding.compactKeywordRecycler.alpha = 0f
        requestLayout()
        showState = false
    }

    /**
     * Takes the pair from getScrollPosition and places that position at the saved pixel offset
     * from the list's start.
     */
    fun restoreScrollPosition(scrollState: Pair<Int, Int>) {
        val (position, offset) = scrollState
        val layoutManager = binding.compactKeywordRecycler.layoutManager as? LinearLayoutManager
        layoutManager?.scrollToPositionWithOffset(position, offset)
    }

    /**
     * compact view 펼치기 애니메이션
     * 높이 변화 + alpha 애니메이션을 동시에 처리
     * alpha는 펼쳐지는 속도에 맞춰서 동기화
     * 애니메이션 진행 중일 때는 다음 호출을 무시
     * 
     * @param duration 애니메이션 시간 (ms)
     */
    fun animateExpand(duration: Long = 200) {
        // 애니메이션 진행 중이면 무시
        if (heightAnimator?.isRunning == true) return
        
        // 이미 펼쳐져 있으면 무시
        if (layoutParams.height != 0 && visibility == View.VISIBLE) return
        
        // expandedHeight가 아직 계산되지 않았으면 non-animating state로 fallback
        if (expandedHeight == 0) {
            // Shows the view at content height without animating, logging exposure or setting
            // showState.
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            return
        }
        
        // 초기 상태: 높이 0, alpha 0
        layoutParams.height = 0
        // The exposure log goes out when the animation is set up, before any height change is
        // drawn.
        ComponentLogFacade.sendExposureLogs(compactLogging)
        binding.compactKeywordRecycler.alpha = 0f
        
        // ValueAnimator로 높이 애니메이션
        val animator = ValueAnimator.ofInt(0, expandedHeight).apply {
            this.duration = duration
            interpolator = android.view.animation.DecelerateInterpolator()
            
            addUpdateListener { animation ->
                val heightValue = animation.animatedValue as Int
                // Each frame sets the height and requests layout so the parent reflows around the
                // growing view.
                layoutParams.height = heightValue
                requestLayout()
                
                // 높이 변화에 맞춰서 alpha도 동기화 (0 -> 1 비율)
                val alphaValue = heightValue.toFloat() / expandedHeight
                // Alpha follows the height fraction: with expandedHeight 120 and a current height
                // of 60, alpha is 0.5.
                binding.compactKeywordRecycler.alpha = alphaValue
            }
            
            addListener(object : android.animation.Animator.AnimatorListener {
                override fun onAnimationStart(animation: android.animation.Animator) {
                    // The item fade-in runs alongside the height animation.
                    animateItems()
                }
                // End and cancel both leave the view fully expanded and opaque, clear
                // heightAnimator so the next call is allowed, and mark the view as shown.
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    // 애니메이션 완료 후 정확한 값으로 설정
                    layoutParams.height = expandedHeight
                    binding.compactKeywordRecycler.alpha = 1f
                    heightAnimator = null
                    showState = true
                }
                override fun onAnimationCancel(animation: android.animation.Animator) {
                    // 최종값으로 설정
                    layoutParams.height = expandedHeight
                    binding.compactKeywordRecycler.alpha = 1f
                    heightAnimator = null
                    showState = true
                }
                override fun onAnimationRepeat(animation: android.animation.Animator) {}
            })
        }
        
        animator.start()
        // Assigned after start; the running check at the top of the method relies on this
        // reference.
        heightAnimator = animator
    }
    
    /**
     * 내부 RecyclerView Adapter
     */
    private inner class CompactKeywordAdapter(
        private var items: List<FeedbackItemsVO>,
        private val keywordAction: Lazy<LLMKeywordAction>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        
        /**
         * compactFeedbackIcon을 adapter에서 전달받음
         */
        var iconUrl: String? = null
        /**
         * Icon size in dp, converted to pixels when the icon is bound; bind overwrites both from
         * the server data.
         */
        var iconWidth: Int = 20
        var iconHeight: Int = 20
        
        /**
         * 1 when an icon URL is set, otherwise 0; used to shift keyword positions.
         */
        private val iconCount: Int
            get() = if (hasIcon()) 1 else 0
        
        private fun hasIcon(): Boolean = !iconUrl.isNullOrEmpty()
        
        /**
         * Replaces the list and rebinds every item, with no per-item diff.
         */
        fun updateItems(newItems: List<FeedbackItemsVO>) {
            items = newItems
            notifyDataSetChanged()
        }
        
        /**
         * For 3 keywords with an icon the count is 4, and positions 1 to 3 map to keywords 0 to 2.
         */
        override fun getItemCount(): Int = items.size + iconCount
        
        override fun getItemViewType(position: Int): Int {
            // Only position 0 holds the icon, and only when a URL is set; every other position is
            // a keyword.
            return if (hasIcon() && position == 0) {
                0  // 아이콘 뷰 타입
            } else {
                1
            }
        }
        
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == 0) {
                // 아이콘 뷰
                val imageView = ImageView(parent.context).apply {
                    // Wraps the image width and matches the strip height; the CENTER scale type
                    // places the unscaled image in the middle.
                    layoutParams = RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.WRAP_CONTENT,
                        RecyclerView.LayoutParams.MATCH_PARENT
                    )
                    // 센터 스케일 타입 사용
                    scaleType = ImageView.ScaleType.CENTER
                }
                IconViewHolder(imageView)
            } else {
                // 일반 키워드 아이템
                val keywordView = LLMKeywordItemView(parent.context).apply {
                    // Starts at content size; onBindViewHolder replaces this with the measured
                    // size and an end margin.
                    layoutParams = RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.WRAP_CONTENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT
                    )
                }
                KeywordViewHolder(keywordView)
            }
        }
        
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is IconViewHolder) {
                // compactFeedbackIcon 바인딩
                holder.imageView.apply {
                    // Loads the icon at iconWidth by iconHeight dp converted to pixels; with a
                    // null URL nothing is loaded.
                    iconUrl?.let { url ->
                        ImageLoader.requesterFromContext(context)
                            .load(url)
                            .size(
                                dpToPixels(iconWidth, context),
                                dpToPixels(iconHeight, context)
                            )
                            .into(this)
                    }
                    // 아이콘 뷰 여백: 시작 16dp, 끝 4dp
                    layoutParams = (layoutParams as? RecyclerView.LayoutParams)?.apply {
                        height = -1  // MATCH_PARENT
                        marginStart = dpToPixels(16, context)
                        marginEnd = dpToPixels(4, context)
                    } ?: RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.WRAP_CONTENT,
                        RecyclerView.LayoutParams.MATCH_PARENT
                    ).apply {
                        marginStart = dpToPixels(16, context)
                        marginEnd = dpToPixels(4, context)
                    }
                }
            } else if (holder is KeywordViewHolder) {
                // 실제 아이템 인덱스 계산 (아이콘 고려)
                val itemIndex = position - iconCount
                // itemIndex is position minus the icon offset, so it indexes items directly.
                val feedbackItem = items[itemIndex]
                val keywordView = holder.keywordView
                val context = this@LLMKeywordCompactView
                val isSelected = feedbackItem.isSelected == true
                val unselectedFlexbox = feedbackItem.unselectedFlexbox
                val selectedFlexbox = feedbackItem.selectedFlexbox
                val sduiUnselectedFlexbox = feedbackItem.sduiUnselectedFlexbox
                val sduiSelectedFlexbox = feedbackItem.sduiSelectedFlexbox
                
                // 이전 flexboxLayout 상태 정리
                keywordView.flexboxLayout.removeAllViews()

                // 키워드 뷰 내부의 compactIcon은 사용하지 않음. 숨김 처리
                keywordView.compactIcon.setGone()
                
                // The model chosen below depends on isSelected. clickableAreaView starts as the
                // plain clickable area and switches to the SDUI one when a server-driven layout is
                // used.
                var flexBoxToUse: FlexBoxVO?
                var sduiFlexBoxToUse: UDynamicLayoutVO?
                var clickableAreaView: View = keywordView.clickableArea
                
                if (isSelected) {
                    // 선택된 아이템 처리
                    keywordView.setTag(R.id.llm_keyword_selected, true)
                    // Records the bound selected chip so that the next tap can restyle it back to
                    // unselected.
                    selectedKeywordView = keywordView
                    selectedFeedbackItem = feedbackItem
                    
                    flexBoxToUse = selectedFlexbox
                    sduiFlexBoxToUse = sduiSelectedFlexbox
                } else {
                    // 선택되지 않은 아이템 처리
                    keywordView.setTag(R.id.llm_keyword_selected, false)
                    flexBoxToUse = unselectedFlexbox
                    sduiFlexBoxToUse = sduiUnselectedFlexbox
                }
                // The selected chip's plain clickable area is made non-clickable so tapping it
                // again does nothing; unselected chips stay clickable.
                clickableAreaView.isClickable = !isSelected

                // 리플 효과 적용 여부 (AB 테스트)
                val isRippleEffectEnabled = CommonABTestMap.isRippleEffectEnabled()
                
                // SDUI 또는 flexboxLayout 레이아웃 처리
                if (flexBoxToUse != null || sduiFlexBoxToUse != null) {
                    val measuredWidth: Int
                    val measuredHeight: Int
                    
                    // A server-driven layout wins when both models exist; the flexbox model is
                    // used only without one.
                    if (sduiFlexBoxToUse != null) {
                        keywordView.sduiView.setVisible()
                        clickableAreaView = keywordView.sduiClickableArea
                        keywordView.sduiClickableArea.setVisible()
                        keywordView.clickableArea.setGone()
                        keywordView.flexboxLayout.setGone()
                        keywordView.sduiView.bindContainerView(sduiFlexBoxToUse, DependenciesProviderImpl.createCommonProvider(keywordView.context))
                        // Measured with an AT_MOST bound in both directions, so the chip takes the
                        // natural size of its content, which then becomes the item's fixed width
                        // and height.
                        keywordView.sduiView.measure(
                            MeasureSpec.makeMeasureSpec(0x1FFFFFFF, MeasureSpec.AT_MOST),
                            MeasureSpec.makeMeasureSpec(0x1FFFFFFF, MeasureSpec.AT_MOST)
                        )
                        measuredWidth = keywordView.sduiView.measuredWidth
                        measuredHeight = keywordView.sduiView.measuredHeight
                    } else {
                        keywordView.flexboxLayout.setVisible()
                        keywordView.sduiView.setGone()
                        keywordView.flexboxLayout.applyDataModel(flexBoxToUse, isAllowRippleEffect = isRippleEffectEnabled)
                        keywordView.flexboxLayout.measure(
                            MeasureSpec.makeMeasureSpec(0x1FFFFFFF, MeasureSpec.AT_MOST),
                            MeasureSpec.makeMeasureSpec(0x1FFFFFFF, MeasureSpec.AT_MOST)
                        )
                        measuredWidth = keywordView.flexboxLayout.measuredWidth
                        measuredHeight = keywordView.flexboxLayout.measuredHeight
                    }

                    // 마지막 아이템의 끝 여백: V4 레이아웃이면 0, 그 외 16 (나머지 아이템은 6)
                    val isV4 = layoutType == "V4"
                    val lastItemMarginEnd = if (isV4) 0 else 16
                    // Every keyword but the last gets 6dp after it; the last gets 16dp, or 0 in
                    // V4. With 5 keywords outside V4, items 0 to 3 get 6dp and item 4 gets 16dp.
                    val marginEndDp = if (itemIndex != items.size - 1) 6 else lastItemMarginEnd
                    val marginEndInt = dpToPixels(marginEndDp, keywordView.context)
                    
                    val layoutParams = keywordView.layoutParams as? RecyclerView.LayoutParams

                    // 측정된 크기로 레이아웃 파라미터 설정
                    if (layoutParams != null) {
                        layoutParams.width = measuredWidth
                        layoutParams.height = measuredHeight
                        layoutParams.marginEnd = marginEndInt
                        keywordView.layoutParams = layoutParams
                    } else {
                        // Without RecyclerView params, only the width comes from the measurement;
                        // the height wraps content.
                        keywordView.layoutParams = RecyclerView.LayoutParams(
                            measuredWidth,
                            RecyclerView.LayoutParams.WRAP_CONTENT
                        ).apply {
                            marginStart = 0
                            marginEnd = marginEndInt
                        }
                    }
                }
                
                // 클릭 리스너 설정
                ClickHookDispatcher.setOnClickListener(clickableAreaView, { v ->
                    handleKeywordSelection(keywordView, this@CompactKeywordAdapter, position, feedbackItem, context, itemIndex, isRippleEffectEnabled, v)
                })
            }
        }

        /**
         * Handles one tap. It ignores chips tagged as selected, centers the tapped chip and styles
         * it as selected, logs "on" and reports the item id as selected. It then restyles the
         * previously selected chip as unselected and clickable, records the new selection, resizes
         * the tapped chip, rebinds the list and asks the scroll action to jump to the top without
         * animation.
         */
        private fun handleKeywordSelection(
            keywordView: LLMKeywordItemView,
            adapter: LLMKeywordCompactView.CompactKeywordAdapter,
            position: Int,
            feedbackItem: FeedbackItemsVO,
            context: LLMKeywordCompactView,
            itemIndex: Int,
            isRippleEffectEnabled: Boolean,
            view: View?
        ) {
            // The tag, not the data model, tells whether the chip is already selected; a repeated
            // tap on it returns here.
            if (keywordView.getTag(R.id.llm_keyword_selected) as? Boolean == true) return
            // Scrolls using the chip's current layout position, before its width changes below.
            adapter.smoothScrollToItem(position)
            
            keywordView.setTag(R.id.llm_keyword_selected, true)
            
            // sduiSelectedFlexbox가 있으면 SDUI로, 없으면 기존 방식으로 선택 상태 적용
            val selectedSduiFlexbox = feedbackItem.sduiSelectedFlexbox
            // Same precedence as in binding: the server-driven selected layout first, otherwise
            // the selected flexbox model.
            if (selectedSduiFlexbox != null) {
                keywordView.sduiView.setVisible()
                keywordView.flexboxLayout.setGone()
                keywordView.sduiView.bindContainerView(selectedSduiFlexbox, DependenciesProviderImpl.createCommonProvider(keywordView.context))
            } else {
                keywordView.sduiView.setGone()
                keywordView.flexboxLayout.setVisible()
                keywordView.flexboxLayout.applyDataModel(feedbackItem.selectedFlexbox, isAllowRippleEffect = isRippleEffectEnabled)
            }
            
            applyOnOffLogging(feedbackItem.logging, "on")
            
            // Reading value resolves the Lazy on first use; a null action skips the callback.
            val action = adapter.keywordAction.value
            action?.onKeywordSelectionUpdatedV2(feedbackItem.id, true)
            
            // Nothing to restyle on the first selection, when no chip has been recorded yet.
            selectedKeywordView?.let { prevView ->
                val prevFeedbackItem = selectedFeedbackItem
                // unselectedSduiFlexbox가 있으면 SDUI로, 없으면 기존 방식으로 unselected 처리
                val unselectedSduiFlexbox = prevFeedbackItem?.sduiUnselectedFlexbox
                if (unselectedSduiFlexbox != null) {
                    prevView.sduiView.setVisible()
                    prevView.flexboxLayout.setGone()
                    prevView.sduiView.bindContainerView(unselectedSduiFlexbox, DependenciesProviderImpl.createCommonProvider(keywordView.context))
                } else {
                    prevView.sduiView.setGone()
                    prevView.flexboxLayout.setVisible()
                    prevView.flexboxLayout.applyDataModel(prevFeedbackItem?.unselectedFlexbox, isAllowRippleEffect = isRippleEffectEnabled)
                }
                prevView.setTag(R.id.llm_keyword_selected, false)
                // Re-enables taps on the previous chip's plain clickable area.
                prevView.clickableArea.isClickable = true
            }
            
            keywordView.clickableArea.isClickable = false
            
            selectedKeywordView = keywordView
            selectedFeedbackItem = feedbackItem
            // Remeasures the tapped chip under its new selected style so its width fits the
            // content.
            adjustItemWidth(keywordView, itemIndex)
            // Rebinds every item, which reapplies styles and sizes from each item's model.
            adapter.notifyDataSetChanged()
            // Resolved only here, on a tap; nothing happens when no scroll action was bound.
            scrollActionLazy?.value?.scrollToTop(animated = false)
        }
        
        /**
         * 선택된 키워드를 화면 중앙으로 부드럽게 스크롤
         * @param itemPosition 스크롤할 아이템의 adapter 위치
         */
        private fun smoothScrollToItem(itemPosition: Int) {
            val layoutManager = binding.compactKeywordRecycler.layoutManager as? LinearLayoutManager
            layoutManager?.let { lm ->
                val targetView = lm.findViewByPosition(itemPosition) ?: return
                val screenCenter = binding.compactKeywordRecycler.width / 2
                val targetCenter = targetView.left + targetView.width / 2
                val scrollOffset = targetCenter - screenCenter
                binding.compactKeywordRecycler.smoothScrollBy(scrollOffset, 0)
            }
        }
        
        /**
         * 아이템 너비를 실제 측정 결과로 조정
         * @param keywordView 조정할 키워드 뷰
         * @param itemIndex 조정할 아이템의 위치
         */
        private fun adjustItemWidth(keywordView: LLMKeywordItemView, itemIndex: Int) {
            // Caps the width at the screen width minus 32dp; at 1080px wide and density 3 that is
            // 1080 - 96 = 984px.
            val maxWidth = keywordView.context.resources.displayMetrics.widthPixels - dpToPixels(32, keywordView.context)
            val measuredWidth: Int
            
            // 아이템 간격 6pt: 마지막 아이템은 end margin 16
            val marginRight = if (itemIndex == items.size - 1) 16 else 6
            
            // Measures whichever layout is visible, with the width capped and the height
            // unbounded. The last keyword gets a 16dp end margin and the others 6dp, whatever the
            // layout type.
            if (keywordView.sduiView.visibility == View.VISIBLE) {
                keywordView.sduiView.measure(
                    MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                )
                measuredWidth = keywordView.sduiView.measuredWidth
            } else {
                keywordView.flexboxLayout.measure(
                    MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                )
                measuredWidth = keywordView.flexboxLayout.measuredWidth
            }
            
            val endMarginPx = dpToPixels(marginRight, keywordView.context)

            // The height goes back to WRAP_CONTENT and the start margin to 0, along with the new
            // width and end margin.
            val layoutParams = (keywordView.layoutParams as? RecyclerView.LayoutParams)?.apply {
                width = measuredWidth
                height = RecyclerView.LayoutParams.WRAP_CONTENT
                marginStart = 0
                marginEnd = endMarginPx
            } ?: RecyclerView.LayoutParams(
                measuredWidth,
                RecyclerView.LayoutParams.WRAP_CONTENT
            ).apply {
                marginStart = 0
                marginEnd = endMarginPx
            }
            keywordView.layoutParams = layoutParams
        }
    
        /**
         * 아이콘 뷰 ViewHolder
         */
        inner class IconViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)
        inner class KeywordViewHolder(val keywordView: LLMKeywordItemView) : RecyclerView.ViewHolder(keywordView)
    }

    companion object
}
