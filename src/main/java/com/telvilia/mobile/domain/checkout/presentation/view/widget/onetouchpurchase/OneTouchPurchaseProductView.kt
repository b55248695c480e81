/*
 * A RecyclerView item that shows recommended products either as a swipeable pager with a page
 * indicator and arrows, or as an "item added" panel that plays a roll-up and roll-down animation.
 * bindData is the entry point. It stores the activity and the info, fixes the current index, and
 * chooses one of the two layouts. If the info has no uiData, the view either hides itself or posts
 * a single recommendation-widget request on the LiveDataBus, keyed by the activity's hashCode. The
 * current page lives in uiData.uiState, which is shared with the list adapter, the page callback,
 * the indicator and the arrows. Every page change goes through selectProduct. While attached, the
 * view answers quick-view dismissal events with a recommend-operation event, but it only
 * subscribes if bindData supplied an activity before attachment.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.onetouchpurchase

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.checkout.databinding.CheckoutOneTouchPurchaseProductViewBinding
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseProductInfoVO
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseProductUIData
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseRecommendOperationVO
import com.telvilia.mobile.domain.checkout.presentation.event.onetouchpurchase.OneTouchPurchaseEvent
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.toPixels
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setInvisible
import com.telvilia.mobile.rds.parts.util.setVisible

import kotlin.math.max
import kotlin.math.min

class OneTouchPurchaseProductView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated in init and attached to this FrameLayout, so the binding always exists before
     * bindData runs.
     */
    lateinit var binding: CheckoutOneTouchPurchaseProductViewBinding
    private var activity: FragmentActivity? = null
    private var logging: LoggingVO? = null
    private var productInfo: OneTouchPurchaseProductInfoVO? = null
    private var productChangedCallback: OnProductChangedCallback? = null
    /**
     * Set only by setArrows when the list has two or more items. Otherwise it keeps its previous
     * value, which starts at 0. The right-arrow check compares against it.
     */
    private var pageCount = 0
    /**
     * Margins in dp, replaced by templateStyle.margin in bindData. They are only applied when the
     * product list layout is shown.
     */
    private var margin = MarginVO(10, 6, 10, 12)

    init {
        binding = CheckoutOneTouchPurchaseProductViewBinding.inflate(LayoutInflater.from(context), this, true)
        // These params are RecyclerView.LayoutParams so that the type checks in applyMargins and
        // resetMargins match. If a parent swaps in another params type, both methods silently do
        // nothing.
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Converts each dp margin to pixels and writes it into the existing params object in place,
     * without reassigning layoutParams.
     */
    private fun applyMargins() {
        val lp = layoutParams
        if (lp is RecyclerView.LayoutParams) {
            lp.leftMargin = dpToPixels(margin.getLeft(), context)
            lp.rightMargin = dpToPixels(margin.getRight(), context)
            lp.topMargin = dpToPixels(margin.getTop(), context)
            lp.bottomMargin = dpToPixels(margin.getBottom(), context)
        }
    }

    private fun resetMargins() {
        val lp = layoutParams
        if (lp is RecyclerView.LayoutParams) {
            lp.leftMargin = 0
            lp.rightMargin = 0
            lp.topMargin = 0
            lp.bottomMargin = 0
        }
    }

    /**
     * Does nothing when uiData is null. setIndicator posts the arrow-visibility update before
     * setArrows sets both arrows visible and assigns pageCount. Because the posted runnable runs
     * later, it sees the new pageCount and hides the edge arrow.
     */
    private fun bindProductListView(vo: OneTouchPurchaseProductInfoVO) {
        val uiData = vo.uiData
        if (uiData != null) {
            setVisible(binding.productListContainer)
            setGone(binding.addedInfoContainer)

            applyMargins()
            setHeader(uiData)
            setProductList(uiData, vo.checkoutRecoOperateUrl)
            setIndicator(uiData)
            setArrows(uiData)
        }
    }

    /**
     * A non-negative button-state index overrides the stored index, and anything past the list end
     * falls back to 0. For example, displayingIndex 2 with a two-item list becomes 2, then resets
     * to 0. A null list counts as size 0, so any index of 0 or more resets to 0.
     */
    private fun setCurDisplayingIndex(uiData: OneTouchPurchaseProductUIData) {
        if (uiData.uiState.curButtonStates.displayingIndex >= 0) {
            uiData.uiState.curDisplayingIndex = uiData.uiState.curButtonStates.displayingIndex
        }
        if (uiData.uiState.curDisplayingIndex >= (uiData.entityList?.size ?: 0)) {
            uiData.uiState.curDisplayingIndex = 0
        }
    }

    private fun setHeader(uiData: OneTouchPurchaseProductUIData) {
        val title = uiData.title
        if (title != null) {
            binding.title.visibility = View.VISIBLE
            CheckoutUIUtils.setTextAttributes(binding.titleText, title)

            val titleImage = uiData.titleImage
            // Without a title image, the request uses 66×14 dp and loads a null URL.
            val width = if (titleImage != null) titleImage.width else 66
            val height = if (titleImage != null) titleImage.height else 14
            ImageLoader.newRequester()
                .load(titleImage?.getUrl())
                .size(dpToPixels(width, context), dpToPixels(height, context))
                .into(binding.titleImage)
        } else {
            binding.title.visibility = View.GONE
        }
    }

    /**
     * Builds a fresh adapter around the shared uiState on each bind. It also unregisters the
     * previous page callback first, so rebinding never stacks several callbacks on the pager.
     */
    private fun setProductList(uiData: OneTouchPurchaseProductUIData, checkoutRecoOperateUrl: String?) {
        val productList = binding.productList
        val list = uiData.entityList
        if (list != null && !list.isEmpty()) {
            productList.visibility = View.VISIBLE
            val adapter = OneTouchPurchaseProductListAdapter(activity, list, uiData.uiState, checkoutRecoOperateUrl)
            if (uiData.uiState.curDisplayingIndex >= 0) {
                productList.setCurrentItem(uiData.uiState.curDisplayingIndex, true)
            }

            productList.adapter = adapter
            productChangedCallback?.let {
                productList.unregisterOnPageChangeCallback(it)
            }

            // A new callback starts with maxPosition 0, so numScrolledToItems counting restarts on
            // every bind.
            val callback = OnProductChangedCallback(uiData.logging)
            logging = uiData.logging
            productList.registerOnPageChangeCallback(callback)
            productChangedCallback = callback
        } else {
            productList.visibility = View.GONE
        }
    }

    private fun setIndicator(uiData: OneTouchPurchaseProductUIData) {
        val indicator = binding.indicator
        val list = uiData.entityList
        if (list != null && !list.isEmpty()) {
            indicator.visibility = View.VISIBLE
            indicator.pageCount = list.size
            // Tapping an indicator page goes through selectProduct with smooth scrolling, just
            // like swipes and arrow clicks.
            indicator.setupPages { position -> selectProduct(position) }
            // The initial position is applied without animation.
            selectProduct(uiData.uiState.curDisplayingIndex, false)
        } else {
            indicator.visibility = View.GONE
        }
    }

    /**
     * Writes the index back into uiState first, so arrow clicks and the dismissal observer read
     * the page the user actually sees. It then moves the indicator and pager together. Arrow
     * visibility is posted so it runs after the current binding pass finishes.
     */
    private fun selectProduct(index: Int, smoothScroll: Boolean = true) {
        // 사용자한테 보여지는 데이터는 현재 ui state에 반영
        productInfo?.uiData?.uiState?.curDisplayingIndex = index
        binding.indicator.selectPage(index)
        binding.productList.setCurrentItem(index, smoothScroll)
        post {
            setLeftArrowVisibility(binding.leftArrow, index)
            setRightArrowVisibility(binding.rightArrow, index)
        }
    }

    /**
     * Arrows appear only for two or more items. The click handler reads the current index at click
     * time, using 0 if productInfo is null, and clamps it to the list. With three items, right
     * from index 2 stays at min(2, 3) = 2, and left from index 0 stays at max(0, -1) = 0.
     */
    private fun setArrows(uiData: OneTouchPurchaseProductUIData) {
        val list = uiData.entityList
        if (list != null && list.size >= 2) {
            pageCount = list.size
            // Records the item count in the exposure log's mandatory fields before any exposure is
            // sent.
            uiData.logging?.exposureSchema?.mandatory?.put("numVisibleItems", pageCount)

            val onNavigate: (Boolean) -> Unit = { isLeft ->
                val currentIndex = productInfo?.uiData?.uiState?.curDisplayingIndex ?: 0
                if (isLeft) selectProduct(max(0, currentIndex - 1))
                else selectProduct(min(list.size - 1, currentIndex + 1))
            }
            binding.leftArrow.visibility = View.VISIBLE
            ClickHookDispatcher.setOnClickListener(binding.leftArrow) { onNavigate(true) }
            binding.rightArrow.visibility = View.VISIBLE
            ClickHookDispatcher.setOnClickListener(binding.rightArrow) { onNavigate(false) }
        } else {
            binding.leftArrow.visibility = View.GONE
            binding.rightArrow.visibility = View.GONE
        }
    }

    private fun setLeftArrowVisibility(arrow: ImageView, position: Int) {
        arrow.visibility = if (position == 0) View.GONE else View.VISIBLE
    }

    private fun setRightArrowVisibility(arrow: ImageView, position: Int) {
        // With pageCount 3, the right arrow is hidden at position 2 and shown at positions 0 and
        // 1.
        arrow.visibility = if (position == pageCount - 1) View.GONE else View.VISIBLE
    }

    /**
     * Stores the activity for the adapter, the click handlers and the attach-time observer. The
     * template margin replaces the current one only when present.
     */
    fun bindData(activity: FragmentActivity?, info: OneTouchPurchaseProductInfoVO) {
        this.activity = activity
        info.templateStyle?.margin?.let {
            this.margin = it
        }
        info.uiData?.let { uiData ->
            this.productInfo = info
            setCurDisplayingIndex(uiData)
            if (info.showItemAddedDetails && isItemAddedState(uiData)) {
                showItemAddedDetails(info)
            } else {
                bindProductListView(info)
            }
        } ?: run {
            // Outcomes when uiData is null. If hasRecoItem is true, the method returns and leaves
            // the view unchanged. If hasRecoItem is false and the URL is empty, margins are zeroed
            // and the view is hidden. If hasRecoItem is false and the URL is non-empty, the method
            // falls through to request the widget.
            if (info.hasRecoItem ||
                info.recoWidgetUrl.isNullOrEmpty()) {
                if (info.hasRecoItem.not() && info.recoWidgetUrl.isNullOrEmpty()) {
                    resetMargins()
                    setGone(this)
                }
                return
            }

            // The flag lives on the info object, so rebinding the same info never sends the
            // request twice.
            if (info.hasSentRequest) {
                return
            }

            // The flag is set even when activity is null, in which case nothing is posted and no
            // later bind of this info retries.
            info.hasSentRequest = true
            activity?.let {
                LiveDataBus.getInstance().getEvent(OneTouchPurchaseEvent::class.java, it.hashCode())
                    .requestRecoWidget().postValue(info.recoWidgetUrl)
            }
        }
    }

    /**
     * Hides the name and PDD text, then waits for a layout pass so measured heights are real. Over
     * 100 ms it shrinks addedInfoContainer from its full height to the added-text height. It then
     * shows the text again, waits 150 ms, and regrows the container over 200 ms. Both animators
     * share one params object.
     */
    private fun showItemAddedMoreInfoWithAnimation() {
        setInvisible(binding.productName)
        setInvisible(binding.pddInfo)
        post {
            val addedTextHeight = binding.addedText.measuredHeight
            val addedInfoHeight = binding.addedInfoContainer.measuredHeight
            val topPartRollUpAnimator = ValueAnimator.ofInt(addedInfoHeight, addedTextHeight)
            topPartRollUpAnimator.duration = 100L
            val layoutParams = binding.addedInfoContainer.layoutParams
            // Pins this view's own height to its measured height while the container animates, so
            // the row's outer size stays fixed. It is restored to WRAP_CONTENT when the second
            // animation ends.
            measuredHeight.let {
                val lp = this.layoutParams
                lp.height = it
                this.layoutParams = lp
            }

            topPartRollUpAnimator.addUpdateListener { valueAnimator ->
                layoutParams.height = valueAnimator.animatedValue as Int
                binding.addedInfoContainer.layoutParams = layoutParams
            }

            val bottomPartRollDownAnimator = ValueAnimator.ofInt(addedTextHeight, addedInfoHeight)
            bottomPartRollDownAnimator.duration = 200L
            bottomPartRollDownAnimator.addUpdateListener { valueAnimator ->
                layoutParams.height = valueAnimator.animatedValue as Int
                binding.addedInfoContainer.layoutParams = layoutParams
            }

            topPartRollUpAnimator.addListener(object : AnimationEndListener() {
                override fun onAnimationEnd(animation: Animator) {
                    setVisible(binding.productName)
                    setVisible(binding.pddInfo)
                    postDelayed({ bottomPartRollDownAnimator.start() }, 150L)
                }
            })

            bottomPartRollDownAnimator.addListener(object : AnimationEndListener() {
                override fun onAnimationEnd(animation: Animator) {
                    // Returning both heights to WRAP_CONTENT lets later content changes resize the
                    // row instead of keeping the animated pixel values.
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    binding.addedInfoContainer.layoutParams = layoutParams

                    val lp = this@OneTouchPurchaseProductView.layoutParams
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    this@OneTouchPurchaseProductView.layoutParams = lp
                }
            })

            topPartRollUpAnimator.start()
        }
    }

    /**
     * The added state needs the shown index to equal addedIndex and a quantity of at least 1. For
     * example, addedIndex 1 with quantity 0 returns false even when page 1 is shown.
     */
    private fun isItemAddedState(uiData: OneTouchPurchaseProductUIData): Boolean {
        return uiData.uiState.curDisplayingIndex == uiData.uiState.curButtonStates.addedIndex &&
               uiData.uiState.curButtonStates.addedQuantity >= 1
    }

    /**
     * Its parameter is the whole info VO; its uiData is read as productUiData. The panel text,
     * button label and optional checked icon come from the info, and the product name comes from
     * the currently shown entity.
     */
    private fun showItemAddedDetails(uiData: OneTouchPurchaseProductInfoVO) {
        uiData.uiData?.let { productUiData ->
            setVisible(binding.addedInfoContainer)
            setGone(binding.productListContainer)

            binding.addedText.renderRichTextWithFlag(uiData.itemAddedText)
            binding.pddInfo.renderRichTextWithFlag(uiData.itemAddedPDDInfo)

            binding.actionButton.text = uiData.actionText
            val checkedIcon = uiData.checkedIcon
            if (checkedIcon != null) {
                setVisible(binding.checkedIcon)
                ImageLoader.newRequester().load(checkedIcon.url)
                    .size(checkedIcon.width.toPixels(context), checkedIcon.height.toPixels(context))
                    .into(binding.checkedIcon)
            } else {
                setGone(binding.checkedIcon)
            }

            val currentIndex = productUiData.uiState.curDisplayingIndex
            // getOrNull means an out-of-range index leaves the name and the action button's
            // listener unchanged, while the animation still runs.
            val entity = productUiData.entityList?.getOrNull(currentIndex)

            entity?.let {
                binding.productName.text = it.product?.name
                // The button posts a recommend operation carrying the shared uiState, the entity
                // and the index, which are captured when the panel is bound. It then sends the
                // entity's removeButtonClick log.
                ClickHookDispatcher.setOnClickListener(binding.actionButton) {
                    activity?.let { currentActivity ->
                        LiveDataBus.getInstance().getEvent(OneTouchPurchaseEvent::class.java, currentActivity.hashCode())
                            .recommendOperation().postValue(
                            OneTouchPurchaseRecommendOperationVO(
                                uiData.checkoutRecoOperateUrl,
                                productUiData.uiState,
                                entity,
                                currentIndex,
                                false,
                                true
                            )
                        )
                    }
                    entity.displayItemVO?.let { displayItem ->
                        ComponentLogFacade.sendClickLogs(displayItem.bottomQuantityPicker?.removeButtonClick)
                    }
                }
            }

            showItemAddedMoreInfoWithAnimation()
        }
    }

    /**
     * Observes with the activity as lifecycle owner, so delivery stops when that activity is
     * destroyed. The event channel is the same activity-keyed one that bindData and the action
     * button post to.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        activity?.let {
            LiveDataBus.getInstance().getEvent(OneTouchPurchaseEvent::class.java, it.hashCode())
                .quickViewDismissedByClickAddButton().observe(it, Observer { s ->
                    val productInfo = productInfo
                    productInfo?.uiData?.let { uiData ->
                        val currentIndex = uiData.uiState.curDisplayingIndex
                        val entity = uiData.entityList?.getOrNull(currentIndex)
                        if (entity != null) {
                            LiveDataBus.getInstance().getEvent(OneTouchPurchaseEvent::class.java, it.hashCode())
                                    .recommendOperation().postValue(
                                            OneTouchPurchaseRecommendOperationVO(
                                                    productInfo.checkoutRecoOperateUrl,
                                                    uiData.uiState,
                                                    entity,
                                                    currentIndex,
                                                    false
                                            )
                                    )
                            // The addButtonClick log is sent only when an entity exists at the
                            // current index, the same condition that gates the posted operation.
                            entity.displayItemVO?.let { displayItem ->
                                ComponentLogFacade.sendClickLogs(displayItem.bottomQuantityPicker?.addButtonClick)
                            }
                        }
                    }

                })
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // removeObservers(it) removes every observer the activity owns on this event, not only the
        // one added by this view.
        activity?.let {
            LiveDataBus.getInstance().getEvent(OneTouchPurchaseEvent::class.java, it.hashCode())
                .quickViewDismissedByClickAddButton().removeObservers(it)
        }
    }

    /**
     * Gives empty start, cancel and repeat callbacks, so the anonymous listeners only need to
     * override onAnimationEnd.
     */
    private abstract class AnimationEndListener : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            //Do nothing
        }

        override fun onAnimationCancel(animation: Animator) {
            //Do nothing
        }

        override fun onAnimationRepeat(animation: Animator) {
            //Do nothing
        }
    }

    /**
     * Sends the logging saved by the last setProductList. It stays null until a non-empty list has
     * been bound.
     */
    fun sendExposure() {
        ComponentLogFacade.sendExposureLogs(logging)
    }

    /**
     * An inner class so it can call selectProduct. Swipes therefore update uiState, the indicator
     * and the arrows just like taps do.
     */
    inner class OnProductChangedCallback(private val logging: LoggingVO?) : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            selectProduct(position)

            // Tracks the furthest page reached. For example, visiting pages 0, 2, then 1 records
            // 2, and the value is written into the same logging map that exposure sends.
            maxPosition = max(maxPosition, position)
            logging?.exposureSchema?.mandatory?.put("numScrolledToItems", maxPosition)
        }

        /**
         * Declared below its use, but it is still initialized to 0 at construction, before any
         * page event arrives.
         */
        private var maxPosition = 0
    }
}
