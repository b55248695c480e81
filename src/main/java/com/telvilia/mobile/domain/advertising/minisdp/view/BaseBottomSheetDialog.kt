/*
 * Builds a bottom-sheet dialog on top of RDSBottomSheetDialog. It inflates a fixed container
 * layout, finds the drag bar, close buttons, title, content and divider views, and wires their
 * clicks to dismiss the dialog or toggle its state. A behavior callback turns slide offsets into
 * window dim, footer and close-button alpha and resized header views, and turns state changes into
 * header layouts and an external listener call. Content and footer are swapped in at runtime, and
 * a layout listener on the footer pads the content by the footer's height. The nested Builder
 * stores options and pushes them into a dialog through applyTo in a fixed order, because later
 * setters depend on views created by earlier ones.
 */
package com.telvilia.mobile.domain.advertising.minisdp.view

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.Divider
import com.telvilia.mobile.rds.parts.TextButton
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.getDimensionPixelSizeOrDefault
import com.telvilia.mobile.rds.parts.util.getDimensionPixelSizeSafely
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.getScreenLongSide
import com.telvilia.mobile.rds.parts.util.isFullyVisible
import com.telvilia.mobile.rds.parts.util.isHeightFillingScreen
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.R
import com.telvilia.mobile.rds.units.bottomsheet.RDSBottomSheetBehavior
import com.telvilia.mobile.rds.units.bottomsheet.RDSBottomSheetDialog
import kotlin.math.roundToInt

/**
 * base bottom sheet 를 정의
 */
@Suppress("MagicNumber", "LargeClass", "TooManyFunctions")
open class BaseBottomSheetDialog(context: Context, themeResId: Int) : RDSBottomSheetDialog(context, themeResId) {

    /**
     * Both helpers read a dimension with 0 as the fallback; they are read lazily through
     * topPadding and bottomPadding only when the drag bar's padding is scaled.
     */
    companion object {
        private fun resolveBottomPadding(context: Context): Int
                = context.getDimensionPixelSizeSafely(
                R.dimen.bottom_sheet_dialog_bar_bottom_padding, 0)

        private fun resolveTopPadding(context: Context): Int
                = context.getDimensionPixelSizeSafely(
                R.dimen.bottom_sheet_dialog_bar_top_padding, 0)
    }

    /**
     * The callback receives the dialog itself, so a footer button handler can dismiss it or read
     * its views.
     */
    interface OnFooterViewBtnClickListener {
        fun onClick(view: View, dialog: BaseBottomSheetDialog)
    }

    /**
     * Receives the raw integer state after this dialog has already updated its own header for that
     * state.
     */
    interface OnStateChangeListener {
        fun onStateChanged(state: Int)
    }

    /**
     * Compared against the growing title-close container height in applyExpandingAlpha; the
     * outside close icon appears only once that height exceeds this size.
     */
    private val closeIconSize =
            context.getDimensionPixelSizeOrDefault(R.dimen.bottom_sheet_dialog_close_icon_size)
    private var closeInHeaderView: ImageView? = null
    private var closeOutsideView: ImageView? = null
    /**
     * Assigned in init to the same view as closeInHeaderView, so alpha and tint changes through
     * either name hit one view.
     */
    private var closeButton: ImageView? = null
    private var dragBarView: ImageView? = null
    /**
     * Alias of dragBarView set in init; the up/down arrow drawable and the drag-bar click handler
     * use this reference.
     */
    private var dragBarImage: ImageView? = null
    private var titleCloseContainer: ViewGroup? = null
    private var titleLayout: RelativeLayout? = null
    private var titleView: TextView? = null
    private var contentContainer: FrameLayout? = null
    private var containerLayout: ViewGroup? = null
    private var divider: Divider? = null
    /**
     * Non-null after init, which assigns it with !!; the constructor throws if the container
     * layout lacks the design_bottom_sheet id.
     */
    private var bottomSheetView: FrameLayout
    private var outerContainer: ViewGroup? = null
    /**
     * Its FrameLayout top margin is written by both setTopAligned and setContentHeight, so the
     * last caller decides where the sheet area starts.
     */
    private var coordinatorLayout: CoordinatorLayout

    private var footerLayout: ConstraintLayout? = null
    private var positiveButton: ContainerButton? = null
    private var negativeButton: ContainerButton? = null
    private var textButton: TextButton? = null

    /**
     * Full pixel sizes read once in init; applyExpandingAlpha scales them by the slide offset and
     * updateCollapsedHeader restores the drag bar to the full size.
     */
    private var dragBarHeight = 0
    private var titleCloseHeight = 0

    private var closeButtonVisible = true
    private var dragBarVisible = true
    private var dimEnabled = true
    private var dividerVisible = false

    private var skipCollapsed = false
    private var fitToContents = false
    /**
     * Null leaves the behavior's own ratio untouched; only a non-null value is forwarded.
     */
    private var halfExpandedRatio: Float? = null

    /**
     * Zero means no height override, so setContentHeight returns before touching the layout.
     */
    private var contentHeight = 0

    private var content: View? = null
    private var contentLayoutId = 0
    private var footerLayoutId = 0
    private var peekHeight = 0

    private var positiveText: CharSequence? = null
    private var negativeText: CharSequence? = null
    private var negativeButtonListener: OnFooterViewBtnClickListener? = null
    private var positiveButtonListener: OnFooterViewBtnClickListener? = null
    private var textButtonListener: OnFooterViewBtnClickListener? = null
    private var stateChangeListener: OnStateChangeListener? = null

    /**
     * Set by initBottomSheetState when the sheet starts expanded; while true, a drag-bar click on
     * the expanded sheet dismisses it instead of collapsing it, and applySlideOffset keeps the
     * close button opaque unless skipCollapsed is set.
     */
    private var expanded = false
    /**
     * True when the sheet's height fills the screen; it selects the mode where dragging shrinks
     * the drag bar and grows the title-close container.
     */
    private var fullyExpanded = false

    private var topAligned = false

    private var closeIconWhite = false

    private val topPaddingLazy = lazy { resolveTopPadding(context) }
    private val bottomPaddingLazy = lazy { resolveBottomPadding(context) }
    /**
     * Pads the bottom of the content container by the footer's current height so the footer does
     * not cover the content; a footer laid out from top 1800 to bottom 1960 gives 160 px. One lazy
     * instance is kept so the remove call in setFooterLayout detaches the same object that was
     * added.
     */
    private val layoutChangeListenerLazy = lazy {
        View.OnLayoutChangeListener {
            _, left, top, right, bottom, _, _, _, _ ->
            contentContainer?.setPadding(0, 0, 0, bottom - top) }
    }
    private val topPadding
        get() = topPaddingLazy.value
    private val bottomPadding: Int
        get() = bottomPaddingLazy.value
    private val layoutChangeListener
        get() = layoutChangeListenerLazy.value

    /**
     * On state 4 the sheet is set to 3, and on state 3 it is either dismissed with reason 4 or set
     * back to 4; any other state leaves the click without effect.
     */
    private fun onDragBarClick(v: View) {
        val curState: Int? = getBehavior()?.state

        // Collapsed 상태 : 펼침, Expanded 상태 : 접힘 (처음부터 펼쳐진 경우 닫기)
        when (curState) {
            4 -> {
                getBehavior()?.state = 3
            }
            3 -> {
                if (expanded) {
                    dismissWithReason(4)
                } else {
                    getBehavior()?.state = 4
                }
            }
        }
    }

    /**
     * The three flags are set to their declared defaults again before any view lookup.
     */
    init {
        closeButtonVisible = true
        dragBarVisible = true
        dimEnabled = true
        // Goes to super because this class overrides setContentView to fill the content area; the
        // overridden version would put the container inside itself. The findViewById calls below
        // depend on this layout being set first.
        super.setContentView(R.layout.rds_bottom_sheet_dialog_container)
        dragBarView = findViewById(R.id.dialogBarIv)
        // 드래그바
        closeInHeaderView = findViewById(R.id.iv_close_in_header)
        // 타이틀이 있는 경우의 닫기 버튼
        closeOutsideView = findViewById(R.id.iv_close_outside_header)
        // 타이틀이 없는 경우의 닫기 버튼
        titleCloseContainer = findViewById(R.id.title_close_btn_container)
        titleLayout = findViewById(R.id.titleRl)
        // 타이틀 layout
        titleView = findViewById(R.id.titleTv)
        contentContainer = findViewById(R.id.contentFl)
        // 메인 container
        containerLayout = findViewById(R.id.containerCl)
        // 메인 컨테이너의 구분자
        divider = findViewById(R.id.lineD)

        // Read once here; later header updates only scale or restore these values.
        dragBarHeight = context.resources.getDimensionPixelSize(R.dimen.rds_bottom_sheet_dialog_bar_height)
        titleCloseHeight = context.resources.getDimensionPixelSize(R.dimen.rds_bottom_sheet_dialog_title_close_height)
        dragBarImage = dragBarView
        dragBarImage?.let {
            ClickHookDispatcher.setOnClickListener(it) { view ->
                onDragBarClick(view)
            }
        }

        closeButton = closeInHeaderView
        closeButton?.let {
            ClickHookDispatcher.setOnClickListener(it) { view ->
                onCloseInHeaderClick(view)
            }
        }
        titleCloseContainer?.let {
            ClickHookDispatcher.setOnClickListener(it) { view ->
                onTitleCloseClick(view)
            }
        }

        // Both lookups use !!, so the container layout must provide these ids or construction
        // fails.
        bottomSheetView = findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        bottomSheetView.elevation = context.resources.getDimensionPixelSize(R.dimen.rds_bottom_sheet_dialog_elevation).toFloat()
        outerContainer = findViewById(R.id.container)
        outerContainer?.let {
            ClickHookDispatcher.setOnClickListener(it) { view ->
                onContainerClick(view)
            }
        }
        coordinatorLayout = findViewById<CoordinatorLayout>(R.id.coordinator)!!

        // Registered here for construction and again in onAttachedToWindow, because
        // onDetachedFromWindow clears it with null.
        addBottomSheetCallback()
    }

    /**
     * The title-close container and the in-header close icon both dismiss with the same reason
     * code.
     */
    private fun onTitleCloseClick(v: View) {
        dismissWithReason(2)
    }

    /**
     * A click on the outer container dismisses with its own reason code, separate from the
     * close-button paths.
     */
    private fun onContainerClick(v: View) {
        dismissWithReason(3)
    }

    private fun onCloseInHeaderClick(v: View) {
        dismissWithReason(2)
    }

    /**
     * The listener field is read at click time, so replacing or clearing it later takes effect
     * without registering the click handler again.
     */
    private fun onTextButtonClick(v: View) {
        textButtonListener?.onClick(v, this)
    }

    private fun onNegativeClick(v: View) {
        negativeButtonListener?.onClick(v, this)
    }

    private fun onPositiveClick(v: View) {
        positiveButtonListener?.onClick(v, this)
    }

    /**
     * Picks one of three header layouts. With skipCollapsed it only swaps which close control is
     * visible. With fullyExpanded the drag bar is collapsed to 0 (gone), and the title-close
     * container gets its full height only when the title layout is gone. Otherwise the title-close
     * container is hidden and the arrow points down. The close button and footer become opaque in
     * every case.
     */
    private fun updateExpandedHeader() {
        if (skipCollapsed) {
            updateTitleCloseVisibility()
        } else if (fullyExpanded) {
            if (dragBarVisible) {
                setViewHeight(dragBarView, 0)
                // height 를 0으로 설정
            }

            if (titleLayout?.visibility == View.GONE) {
                setViewHeight(titleCloseContainer, titleCloseHeight)
                closeOutsideView?.alpha = 1.0f
            } else {
                setViewHeight(titleCloseContainer, 0)
            }
        } else {
            setViewHeight(titleCloseContainer, 0)
            updateDragArrow(false)
        }
        closeButton?.alpha = 1.0f
        footerLayout?.alpha = 1.0f
    }

    /**
     * The two close controls never show together: a visible title puts the close icon in the
     * header, and no title moves it to the separate container; both follow closeButtonVisible.
     */
    private fun updateTitleCloseVisibility() {
        if (titleLayout?.visibility == View.VISIBLE) {

            closeInHeaderView?.visibility = if (closeButtonVisible) View.VISIBLE else View.GONE
            closeInHeaderView?.alpha = 1.0f
            titleCloseContainer?.visibility = View.GONE
        } else {
            closeInHeaderView?.visibility = View.GONE
            titleCloseContainer?.visibility = if (closeButtonVisible) View.VISIBLE else View.GONE
        }
        updateDragArrow(false)
    }

    /**
     * Reverses the fully expanded header: it restores the drag bar to full height, removes the
     * title-close container, points the arrow up and makes the close button transparent while
     * leaving the footer opaque.
     */
    private fun updateCollapsedHeader() {
        if (dragBarVisible) {
            setViewHeight(dragBarView, dragBarHeight)
            // visibility 를 VISIBLE 로 설정
        }
        setViewHeight(titleCloseContainer, 0)
        closeOutsideView?.alpha = 0f

        footerLayout?.alpha = 1f
        updateDragArrow(true)

        closeButton?.alpha = 0f
    }

    /**
     * Runs on every slide callback. The window dim is only driven here when dimming is disabled;
     * offset 1 gives 0.5, the same amount setDimEnabled(true) sets.
     */
    private fun applySlideOffset(slideOffset: Float) {
        if (!dimEnabled) {
            if (slideOffset > 0) {
                window?.setDimAmount(slideOffset / 2)
            } else {
                window?.setDimAmount(0f)
            }
        }

        when {
            // A positive offset is handled by applyExpandingAlpha, which returns at once when
            // skipCollapsed is set.
            slideOffset > 0 -> applyExpandingAlpha(slideOffset)
            slideOffset == 0f -> {
                footerLayout?.alpha = 1f
                if (!skipCollapsed) {
                    closeButton?.alpha = 0f
                }
            }
            else -> { // slideOffset < 0
                if (!skipCollapsed) {
                    closeButton?.alpha = 0f
                }

                // The footer fades linearly toward the hidden side and is fully transparent from
                // -0.5 down; an offset of -0.25 gives alpha 1 - 0.5 = 0.5.
                if (slideOffset < 0 && slideOffset >= -0.5) {
                    footerLayout?.alpha = 1f - 2 * Math.abs(slideOffset)
                } else {
                    footerLayout?.alpha = 0f
                }
            }
        }
        // Applied last, so for a sheet that started expanded it overrides the transparent close
        // button set in the branches above.
        if (expanded && !skipCollapsed) {
            closeButton?.alpha = 1.0f
        }
    }

    /**
     * The close button fades in over the upper half of the slide; at offset 0.75 its alpha is 2 ×
     * 0.25 = 0.5, and it stays at 0 below 0.5 or when the close button is hidden.
     */
    private fun applyExpandingAlpha(slideOffset: Float) {
        if (skipCollapsed) {
            return
        }

        footerLayout?.alpha = 1f

        if (slideOffset > 0.5F && closeButtonVisible) {
            closeButton?.alpha = 2 * (slideOffset - 0.5).toFloat()
        } else {
            closeButton?.alpha = 0f
        }

        // In full-screen mode the drag bar's padding and size shrink by (1 - offset); with a 48 px
        // bar at offset 0.75 the new size is 12 px, and at offset 1 it becomes 0, which
        // setViewHeight turns into GONE.
        if (fullyExpanded) {
            dragBarView?.let {
                it.setPadding(
                        it.paddingLeft,
                        (topPadding * (1 - slideOffset)).toInt(),
                        it.paddingRight,
                        (bottomPadding * (1 - slideOffset)).toInt()
                )
            }
            val newDragBarHeight = maxOf(0, (dragBarHeight * (1 - slideOffset)).roundToInt())
            if (dragBarVisible) {
                setViewHeight(dragBarView, newDragBarHeight)
            }

            // Only without a title does the container grow with the offset; at offset 0.5 with a
            // 100 px full height it is 50 px, and the outside close icon is shown with alpha 0.5
            // only if 50 exceeds closeIconSize.
            if (titleLayout?.visibility == View.GONE) {
                val newTitleCloseHeight = (titleCloseHeight * slideOffset).roundToInt()
                // 공간 확보된 후에 닫기 버튼을 보여줌.
                if (newTitleCloseHeight > closeIconSize) {
                    closeOutsideView?.visibility = View.VISIBLE
                    closeOutsideView?.alpha = slideOffset
                } else {
                    closeOutsideView?.visibility = View.INVISIBLE
                }
                setViewHeight(titleCloseContainer, newTitleCloseHeight)
            }
        } else {
            // In the non-full-screen mode the arrow points up below half expansion, unless the
            // sheet started expanded.
            if (slideOffset < .5 && !expanded) {
                updateDragArrow(true)
            } else {
                updateDragArrow(false)
            }
        }
    }

    /**
     * A height of 0 or less hides the view as GONE without touching its params; a positive value
     * is applied to both width and height, making the view square, and then shows it. A null view
     * is ignored.
     */
    private fun setViewHeight(view: View?, height: Int) {
        if (height <= 0) {
            view?.setGone()
            return
        }
        val layoutParams = view?.layoutParams
        layoutParams?.height = height
        layoutParams?.width = height // width = height
        view?.layoutParams = layoutParams
        view?.setVisible()
    }

    private fun addBottomSheetCallback() {
        getBehavior()?.setBottomSheetCallback(object : RDSBottomSheetBehavior.BottomSheetCallback {
            override fun onSlide(bottomSheet: View, offset: Float) {
                applySlideOffset(offset)
            }

            // Each state's header update runs before the external listener, so the listener sees
            // the updated views; states other than 3, 4 and 5 only reach the listener.
            override fun onStateChanged(bottomSheet: View, state: Int) {
                when (state) {
                    3 -> {
                        updateExpandedHeader()
                    }
                    4 -> {
                        updateCollapsedHeader()
                    }
                    5 -> {
                        footerLayout?.alpha = 0f
                        // The reason-1 dismissal is issued only while the dialog is still showing.
                        if (isShowing) {
                            dismissWithReason(1)
                        }
                        closeButton?.alpha = 0f
                    }
                }
                stateChangeListener?.onStateChanged(state)
            }
        })
    }

    /**
     * The footer is hidden only when the positive, negative and text-button texts are all empty;
     * the text-button text is read from the button itself, not from a stored field.
     */
    private fun updateFooterVisibility() {
        if (TextUtils.isEmpty(negativeText) && TextUtils.isEmpty(positiveText) && TextUtils.isEmpty(getTextButtonText())) {
            footerLayout?.visibility = View.GONE
        } else {
            footerLayout?.visibility = View.VISIBLE
        }
    }

    /**
     * Clears the bottom padding that the footer layout listener added once no footer exists.
     */
    private fun resetContentPadding() {
        contentContainer?.setPadding(0, 0, 0, 0)
    }

    private fun updateDragArrow(isUp: Boolean) {
        if (isUp) {
            dragBarImage?.setImageDrawable(context.getDrawableSafely(R.drawable.ic_rds_dialog_arrow_up))
        } else {
            dragBarImage?.setImageDrawable(context.getDrawableSafely(R.drawable.ic_rds_dialog_arrow_down))
        }
    }

    private fun updateFullyExpanded() {
        // Compares the sheet view's height against the screen through the isHeightFillingScreen
        // extension.
        fullyExpanded = bottomSheetView.isHeightFillingScreen(context)
    }

    /**
     * Replaces any earlier content; only one child is kept in the content container.
     */
    fun setContent(view: View) {
        content = view
        contentContainer?.removeAllViews()
        contentContainer?.addView(view)
    }

    /**
     * A layout id of 0 is recorded but leaves the current content in place. Inflating with a null
     * parent drops the root's layout_ attributes, so the content container's defaults apply.
     */
    fun setContentLayout(layoutId: Int) {
        contentLayoutId = layoutId
        if (layoutId == 0) {
            return
        }
        val view = LayoutInflater.from(context).inflate(layoutId, null)
        setContent(view)
    }

    /**
     * The layout listener is detached from the old footer first. Id 0 removes the footer and its
     * content padding. Any other id replaces the footer with a new ConstraintLayout pinned to the
     * bottom of the outer container and inflates the layout into it. The button references are
     * then looked up across the whole dialog; ids the layout lacks give null, and the button
     * setters then do nothing. This must run before the button text and listener setters.
     */
    fun setFooterLayout(layoutId: Int) {
        footerLayoutId = layoutId
        footerLayout?.removeOnLayoutChangeListener(layoutChangeListener)
        if (layoutId == 0) {
            footerLayout?.let {
                outerContainer?.removeView(it)
                footerLayout = null
                resetContentPadding()
            }
        } else {

            footerLayout?.let {
                outerContainer?.removeView(it)
                footerLayout = null
            }
            footerLayout = ConstraintLayout(context)
            val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            params.gravity = Gravity.BOTTOM
            footerLayout?.layoutParams = params

            outerContainer?.addView(footerLayout)

            LayoutInflater.from(context).inflate(layoutId, footerLayout)

            positiveButton = findViewById(R.id.container_button_positive)
            negativeButton = findViewById(R.id.container_button_negative)
            textButton = findViewById(R.id.text_button)
        }
        footerLayout?.addOnLayoutChangeListener(layoutChangeListener)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        addBottomSheetCallback()
    }

    /**
     * fullyExpanded is only recomputed after the next layout pass, so the header update below uses
     * its current value. The sheet starts expanded when it is fully visible or collapsing is
     * skipped, otherwise collapsed.
     */
    override fun initBottomSheetState() {
        bottomSheetView.post {
            updateFullyExpanded()
        }

        if (bottomSheetView.isFullyVisible() || skipCollapsed) {
            expanded = true
            updateExpandedHeader()
            getBehavior()?.state = 3
        } else {
            expanded = false
            updateCollapsedHeader()
            getBehavior()?.state = 4
        }
    }

    /**
     * Both setContentView overloads fill the content area rather than replacing the container
     * layout set in init.
     */
    override fun setContentView(layoutResId: Int) {
        setContentLayout(layoutResId)
    }

    override fun setContentView(view: View) {
        setContent(view)
    }

    /**
     * The title layout is hidden only when the title is empty and the close button is hidden,
     * because that layout also holds the close icon.
     */
    final override fun setTitle(title: CharSequence?) {
        titleView?.text = title
        titleLayout?.let {
            if (TextUtils.isEmpty(title) && !closeButtonVisible) {
                it.visibility = View.GONE
            } else {
                it.visibility = View.VISIBLE
            }
        }
    }

    fun getFooterLayout(): ConstraintLayout? {
        return footerLayout
    }

    fun getTextButtonText(): CharSequence? = textButton?.text

    fun getStateChangeListener(): OnStateChangeListener? {
        return stateChangeListener
    }

    fun getTitleView(): TextView? {
        return titleView
    }

    fun setPositiveButtonText(text: CharSequence?) {
        positiveText = text
        positiveButton?.setText(text)
        if (TextUtils.isEmpty(text)) {
            positiveButton?.visibility = View.GONE
        } else {
            positiveButton?.visibility = View.VISIBLE
        }
    }

    fun setNegativeButtonText(text: CharSequence?) {
        negativeText = text
        negativeButton?.setText(text)
        if (TextUtils.isEmpty(text)) {
            negativeButton?.visibility = View.GONE
        } else {
            negativeButton?.visibility = View.VISIBLE
        }
    }

    /**
     * Zero is ignored and smaller values are raised to the minimum height. The coordinator's top
     * margin becomes the screen's long side minus the height, so 2400 and 800 give a margin of
     * 1600. This overwrites any margin from setTopAligned.
     */
    fun setContentHeight(height: Int) {
        contentHeight = height
        if (height == 0) {
            return
        }
        val minHeight = context.resources.getDimensionPixelSize(R.dimen.rds_bottom_sheet_dialog_min_height)
        if (contentHeight < minHeight) {
            contentHeight = minHeight
        }
        val params = coordinatorLayout.layoutParams as? FrameLayout.LayoutParams
        params?.let {
            it.topMargin = context.getScreenLongSide() - contentHeight
            coordinatorLayout.layoutParams = it
        }
    }

    /**
     * The value is always stored, but it reaches the behavior only if getBehavior returns one at
     * call time; the same applies to the three setters below.
     */
    fun setPeekHeightValue(height: Int) {
        peekHeight = height
        getBehavior()?.setPeekHeight(height)
    }

    fun setSkipCollapsed(skipCollapsed: Boolean) {
        this.skipCollapsed = skipCollapsed
        getBehavior()?.setSkipCollapsed(skipCollapsed)
    }

    fun setFitToContents(fitToContents: Boolean) {
        this.fitToContents = fitToContents
        getBehavior()?.setFitToContents(fitToContents)
    }

    fun setHalfExpandedRatio(ratio: Float?) {
        halfExpandedRatio = ratio
        ratio?.let { getBehavior()?.setHalfExpandedRatio(it) }
    }

    /**
     * Only the view's visibility changes here; the header updates change the drag bar's size only
     * while this flag is true.
     */
    fun setDragBarVisible(visible: Boolean) {
        dragBarVisible = visible
        dragBarImage?.let { it.visibility = if (visible) View.VISIBLE else View.GONE }
    }

    fun setDividerVisible(visible: Boolean) {
        dividerVisible = visible
        divider?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Showing the close button forces the title layout visible even with no title text; hiding it
     * hides the title layout only when the title text is empty.
     */
    fun setCloseButtonVisible(visible: Boolean) {
        closeButtonVisible = visible
        closeButton?.visibility = if (visible) View.VISIBLE else View.GONE

        if (closeButtonVisible) {
            titleLayout?.visibility = View.VISIBLE
        } else {
            if (TextUtils.isEmpty(titleView?.text)) {
                titleLayout?.visibility = View.GONE
            }
        }
    }

    /**
     * When text is present, the positive button's start is constrained to the text button's end so
     * the two sit side by side; clearing the text hides the button but keeps that constraint.
     */
    fun setTextButtonText(text: CharSequence?) {
        textButton?.text = text
        if (getTextButtonText().isNullOrEmpty()) {
            textButton?.visibility = View.GONE
        } else {
            textButton?.visibility = View.VISIBLE

            // positionButton 을 textButton 과 연관되도록 구현
            val positionButtonParams = positiveButton?.layoutParams as? ConstraintLayout.LayoutParams
            positionButtonParams?.let {
                it.startToEnd = R.id.text_button
                positiveButton?.layoutParams = it
            }
        }
    }

    /**
     * The click handler is registered only if the button exists at call time, so the footer layout
     * must be set first; the three button listener setters follow the same rule.
     */
    fun setTextButtonListener(textButtonListener: OnFooterViewBtnClickListener?) {
        this.textButtonListener = textButtonListener
        if (textButton != null) {
            ClickHookDispatcher.setOnClickListener(textButton) {
                onTextButtonClick(it)
            }
        }
    }

    fun setPositiveButtonListener(positiveButtonListener: OnFooterViewBtnClickListener?) {
        this.positiveButtonListener = positiveButtonListener
        if (positiveButton != null) {
            ClickHookDispatcher.setOnClickListener(positiveButton) {
                onPositiveClick(it)
            }
        }
    }

    fun setNegativeButtonListener(negativeButtonListener: OnFooterViewBtnClickListener?) {
        this.negativeButtonListener = negativeButtonListener
        if (negativeButton != null) {
            ClickHookDispatcher.setOnClickListener(negativeButton) {
                onNegativeClick(it)
            }
        }
    }

    fun setStateChangeListener(stateChangeListener: OnStateChangeListener?) {
        this.stateChangeListener = stateChangeListener
    }

    /**
     * Enabled sets a fixed 0.5 dim. Disabled sets 0 and lets applySlideOffset scale the dim with
     * the slide.
     */
    fun setDimEnabled(dimEnabled: Boolean) {
        this.dimEnabled = dimEnabled
        if (dimEnabled) {
            window?.setDimAmount(0.5f)
        } else {
            window?.setDimAmount(0f)
        }
    }

    /**
     * Top-aligned puts the sheet area at the top edge; otherwise the top margin is the max-padding
     * dimension.
     */
    fun setTopAligned(topAligned: Boolean) {
        this.topAligned = topAligned
        val params = coordinatorLayout.layoutParams as? FrameLayout.LayoutParams
        params?.let {
            it.topMargin = if (topAligned) {
                0
            } else {
                context.resources.getDimensionPixelSize(R.dimen.rds_bottom_sheet_dialog_max_padding)
            }
            coordinatorLayout.layoutParams = it
        }
    }

    /**
     * Only true applies the white tint; passing false leaves any earlier tint in place.
     */
    fun setCloseIconWhite(closeIconWhite: Boolean) {
        this.closeIconWhite = closeIconWhite
        if (closeIconWhite) {
            if (closeButton != null) {
                ImageViewCompat.setImageTintList(closeButton!!, ColorStateList.valueOf(context.getColorSafely(R.color.rds_white)))
            }
        }
    }

    /**
     * Footer visibility is decided here, so button texts set before the dialog is created are
     * taken into account.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bottomSheetView.minimumHeight = context.resources.getDimensionPixelSize(R.dimen.rds_bottom_sheet_dialog_min_height)
        ViewCompat.setBackground(bottomSheetView, context.getDrawableSafely(R.drawable.bg_rds_bottom_sheet))

        updateFooterVisibility()
    }

    /**
     * The callback is cleared before super so no slide or state event reaches this dialog after
     * detaching.
     */
    override fun onDetachedFromWindow() {
        getBehavior()?.setBottomSheetCallback(null)
        super.onDetachedFromWindow()
    }

    /* Builder */
    enum class BottomSheetStyle {
        FIXED, FIXED_FULLSCREEN, EXPANDABLE_FULLSCREEN, EXPANDABLE_BASIC
    }

    /**
     * Builder defaults differ from the dialog's: the close button starts hidden and the divider
     * visible, and the footer starts as the origin footer layout.
     */
    open class Builder(private val context: Context, bottomSheetStyle: BottomSheetStyle) {
        // 옵션 관련
        private var dragBarVisible = true
        private var closeButtonVisible = false
        private var dimEnabled = true
        private var closeIconWhite = false

        private var topAligned = false
        private var peekHeight = 0
        private var skipCollapsed = false
        private var fitToContents = false
        private var halfExpandedRatio: Float? = null

        private var title: CharSequence? = null
        private var contentLayoutId = 0
        private var footerLayoutId = R.layout.rds_bottom_sheet_footer_origin
        private var contentHeight = 0
        private var positiveText: CharSequence? = null
        private var negativeText: CharSequence? = null
        private var textButtonText: CharSequence? = null
        private var negativeButtonListener: OnFooterViewBtnClickListener? = null
        private var positiveButtonListener: OnFooterViewBtnClickListener? = null
        private var textButtonListener: OnFooterViewBtnClickListener? = null
        private var stateChangeListener: OnStateChangeListener? = null
        private var verticalFooter = false
        private var themeStyleRes = R.style.BaseBottomDialog
        private var dividerVisible = true // 기본값 visible 처리

        init {
            applyStyle(bottomSheetStyle)
        }

        /**
         * Public, so a later call can switch style; it only sets skipCollapsed and topAligned and
         * leaves every other option as it is.
         */
        fun applyStyle(bottomSheetStyle: BottomSheetStyle) {
            when (bottomSheetStyle) {
                BottomSheetStyle.FIXED -> {
                    skipCollapsed = true
                    topAligned = false
                }
                BottomSheetStyle.FIXED_FULLSCREEN -> {
                    skipCollapsed = true
                    topAligned = true
                }
                BottomSheetStyle.EXPANDABLE_FULLSCREEN -> {
                    skipCollapsed = false
                    topAligned = true
                }
                BottomSheetStyle.EXPANDABLE_BASIC -> {
                    skipCollapsed = false
                    topAligned = false
                }
            }
        }

        fun setDragBarVisible(visible: Boolean): Builder {
            dragBarVisible = visible
            return this
        }

        fun setCloseButtonVisible(visible: Boolean): Builder {
            closeButtonVisible = visible
            return this
        }

        fun setFooterLayoutId(layoutId: Int): Builder {
            footerLayoutId = layoutId
            return this
        }

        fun setTitle(title: CharSequence?): Builder {
            this.title = title
            return this
        }

        fun setPositiveText(text: CharSequence?): Builder {
            positiveText = text
            return this
        }

        fun setNegativeText(text: CharSequence?): Builder {
            this.negativeText = text
            return this
        }

        fun setContentHeight(contentHeight: Int): Builder {
            this.contentHeight = contentHeight
            return this
        }

        fun setDividerVisible(visible: Boolean): Builder {
            dividerVisible = visible
            return this
        }

        /**
         * The order matters. setTopAligned runs before setContentHeight, so a non-zero content
         * height decides the final top margin. The footer is set before the button texts and
         * listeners, which need its buttons. The text-button text comes after the positive button
         * exists, so its constraint can be rewired. The title comes after setCloseButtonVisible,
         * so setTitle's rule decides the title layout.
         */
        protected fun applyTo(dialog: BaseBottomSheetDialog) {
            if (contentLayoutId != 0) {
                dialog.setContentLayout(contentLayoutId)
            }
            dialog.setDragBarVisible(dragBarVisible)
            dialog.setCloseButtonVisible(closeButtonVisible)
            dialog.setTopAligned(topAligned)
            if (peekHeight != 0) {
                dialog.setPeekHeightValue(peekHeight)
            }
            // A vertical footer replaces whatever footer id was configured.
            dialog.setFooterLayout(
                    if (verticalFooter) R.layout.rds_bottom_sheet_vertical_footer else footerLayoutId)
            dialog.setContentHeight(contentHeight)
            dialog.setPositiveButtonText(positiveText)
            dialog.setPositiveButtonListener(positiveButtonListener)
            dialog.setNegativeButtonText(negativeText)
            dialog.setNegativeButtonListener(negativeButtonListener)
            dialog.setTextButtonListener(textButtonListener)
            dialog.setStateChangeListener(stateChangeListener)
            dialog.setCloseIconWhite(closeIconWhite)
            dialog.setDimEnabled(dimEnabled)
            dialog.setTextButtonText(textButtonText)
            dialog.setSkipCollapsed(skipCollapsed)
            dialog.setDividerVisible(dividerVisible)
            dialog.setFitToContents(fitToContents)
            if (halfExpandedRatio != null) {
                dialog.setHalfExpandedRatio(halfExpandedRatio!!)
            }
            dialog.setTitle(title)
        }
    }
}
