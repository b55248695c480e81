/*
 * Shows a live room's recommended widgets as a horizontal list inside a bottom sheet, with an
 * optional exit overlay that covers the screen above the sheet. Callers drive it through applySpec
 * and setGroupData, and setExitBlocking toggles the overlay. While the overlay is up,
 * dispatchTouchEvent swallows touches on the sheet's header band, except on the added main-tab
 * label. Dismissal, navigation clicks and overlay buttons all report back through
 * recommend.behavior, which receives a dismiss reason string or a draggable flag.
 */
package com.telvilia.mobile.domain.livestream.liveroom.recommend

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.target.FixedSizeDrawable
import com.telvilia.mobile.common.event.channel.Disposer
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.module.findActivity
import com.telvilia.mobile.commonui.module.CommonUiModule
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventHandler
import com.telvilia.mobile.commonui.widget.commonlist.eventhandler.TrackingEventHandler
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ViewLiveroomRecommandExitBinding
import com.telvilia.mobile.domain.livestream.dto.LiveWidgetGroupEntity
import com.telvilia.mobile.domain.livestream.liveroom.LiveRoomLogInteractor
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.util.findActivity
import com.telvilia.mobile.domain.livestream.vod.utils.release
import com.telvilia.mobile.domain.livestream.widget.view.LiveWidgetMoreView
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.rds.parts.util.getDrawableCompat
import com.telvilia.mobile.rds.parts.util.getScreenHeight
import com.telvilia.mobile.rds.parts.util.hideView
import com.telvilia.mobile.rds.parts.util.showView
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog
import com.telvilia.mobile.rds.units.bottomsheet.RDSBottomSheetDialog

internal class LiveRoomRecommendBottomSheetDialog(
    context: Context,
    private val recommend: LiveRoomRecommend,
) : BaseBottomSheetDialog(context, R.style.BottomSheetDialog),
    BaseBottomSheetDialog.OnStateChangeListener, ViewEventHandler {

    /**
     * Shared by the recycler and the view event manager registration, so setGroupData updates what
     * both see.
     */
    private val adapter = CommonListAdapter()
    /**
     * Created on first access, normally when onCreate sets it as the content view.
     */
    private val recyclerView by lazy { createRecyclerView() }
    /**
     * Reused by isTouchInMainTab so hit-testing a touch allocates no new array.
     */
    private val locationOnScreen = IntArray(2)

    private var roomId = ""
    /**
     * True while the exit overlay is shown and touch blocking is active; set only once the sheet
     * has been measured.
     */
    private var laidOut = false
    /**
     * Last measured sheet height; the overlay is resized only when this changes.
     */
    private var bottomSheetHeight = 0
    private var sheetState = 0
    private var dismissed = false

    private val exitBinding: ViewLiveroomRecommandExitBinding by lazy { createExitBinding() }

    private var arrowImage: ImageView? = null
    private var arrowParent: ViewGroup? = null
    /**
     * Position of the arrow inside its parent, kept so it can be reinserted at the same slot; -1
     * until findArrowViews finds it.
     */
    private var arrowIndex = -1
    private var mainTabView: View? = null

    /**
     * Modes other than 0, 1 and 3 are ignored; mode 0 with a size of zero or less does nothing,
     * and mode 3 shows without touching the height.
     */
    fun applySpec(spec: BottomSheetBehaviorSpec) {
        when (spec.mode) {
            1 -> {
                dismiss()
            }

            0 -> {
                if (spec.size > 0) {
                    setSheetHeight(spec.size)
                    if (!isShowing) {
                        show()
                    }
                }
            }

            3 -> {
                show()
            }
        }
    }

    /**
     * The roomId stored here is what refreshRoomData later checks and uses.
     */
    fun setGroupData(data: LiveWidgetGroupEntity, roomId: String) {
        this.roomId = roomId
        adapter.setItems(data.getEntityList())
    }

    /**
     * Shows or hides the exit overlay; while it is shown, touches between the overlay and the list are blocked
     * @param block Block or unblock
     */
    fun setExitBlocking(block: Boolean) {
        // Blocking only starts when not already active, and does nothing if the sheet view cannot
        // be found.
        if (block && !laidOut) {
            findViewById<View>(R.id.design_bottom_sheet)?.let { bottomSheet ->
                val setup = { view: View ->
                    laidOut = true

                    if (bottomSheetHeight != view.measuredHeight) {
                        bottomSheetHeight = view.measuredHeight
                        // The overlay fills the space above the sheet, e.g. a 2000 px screen and a
                        // 600 px sheet give a 1400 px overlay.
                        exitBinding.root.layoutParams.height = context.getScreenHeight().minus(bottomSheetHeight)
                        exitBinding.root.requestLayout()
                    }

                    exitBinding.root.showView()
                    setArrowVisible(false)
                }
                // Setup needs real measurements, so it waits for the next layout pass if the sheet
                // has not been laid out or has a layout pending.
                if (!ViewCompat.isLaidOut(bottomSheet) || bottomSheet.isLayoutRequested) {
                    bottomSheet.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // The listener removes itself so setup runs once per pending layout
                            // rather than on every later layout.
                            v.removeOnLayoutChangeListener(this)
                            setup(v)
                        }
                    })
                } else {
                    setup(bottomSheet)
                }
            }
        }

        // Unblocking only undoes a block that actually finished setup.
        if (!block && laidOut) {
            laidOut = false
            exitBinding.root.hideView()
            setArrowVisible(true)
        }
    }

    /**
     * Guarded so a dismiss while hidden does not reach the base dialog.
     */
    override fun dismiss() {
        if (isShowing) {
            dismissed = true
            super.dismiss()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (laidOut) {
            val touchY = ev.y
            val measuredHeight = exitBinding.root.measuredHeight
            val min = measuredHeight.toFloat()
            // The blocked band starts at the overlay's bottom edge and spans the sheet minus the
            // list, e.g. overlay 1400, sheet 600, list 400 blocks y strictly between 1400 and
            // 1600.
            val max = (bottomSheetHeight - recyclerView.measuredHeight + measuredHeight).toFloat()
            // Touches on the main-tab label stay usable even inside the blocked band.
            val touchEventBlocked = touchY > min && touchY < max && !isTouchInMainTab(ev.rawX, ev.rawY)
            if (touchEventBlocked) {
                return true
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * React on the arrow of bottom sheet dialog on attaching to the window
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        arrowImage?.setImageDrawable(context.getDrawableCompat(R.drawable.ic_rds_dialog_arrow_down))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(recyclerView)
        setOnDismissListener {
            setDismissHandled(true)
            dismissed = true
            // Falls back to an empty reason when the dialog is not an RDSBottomSheetDialog or the
            // code is unknown.
            val dismissReason = when ((it as? RDSBottomSheetDialog)?.getDismissReason() ?: 0) {
                1 -> "swipe"
                2 -> "close"
                3 -> "blanket"
                4 -> "handle"
                5 -> "backpress"
                else -> ""
            }
            // Every dismissal turns dragging off before forwarding the reason.
            recommend.behavior.apply {
                setDraggable(false)
                dismiss(dismissReason)
            }
        }
        setupHeader()
        setOnStateChangeListener(this)
    }

    override fun show() {
        if (!isShowing) {
            dismissed = false
            // The listener is set again on each show, not only in onCreate.
            setOnStateChangeListener(this)
            super.show()
        }
    }

    override fun onBeforeStateChange() {
        super.onBeforeStateChange()
        // Keeps the previous value when no behavior is available, so onStateChanged compares
        // against the last known state.
        sheetState = getSheetBehavior()?.state ?: sheetState
    }

    /**
     * Dismisses the dialog when the sheet goes from collapsed to expanded
     */
    override fun onStateChanged(newState: Int) {
        arrowImage?.setImageDrawable(context.getDrawableCompat(R.drawable.ic_rds_dialog_arrow_down))
        // This is the only branch that writes sheetState outside onBeforeStateChange, and it
        // dismisses only when the sheet is not expandable.
        if (sheetState == 4 && newState == 3) {
            if (!isExpandable()) {
                sheetState = newState
                dismiss()
            }
        }
    }

    @Suppress("UnsafeCast")
    override fun handle(event: ViewEvent?): Boolean {
        // Only BOUND events for LiveWidgetMoreView items are acted on; the method returns false in
        // every case.
        if (event?.action == ViewEvent.Action.BOUND) {
            if (event.view is LiveWidgetMoreView) {
                bindMoreView(event.view as LiveWidgetMoreView)
            }
        }

        return false
    }

    private fun bindMoreView(view: LiveWidgetMoreView) {
        // The entity is captured at bind time, so the click logs the data the view held when
        // bound.
        val entity = view.data
        view.setOnClickListener {
            // If the hosting activity has no nav logo view, the click does nothing at all.
            val naviView = it.findActivity()?.findViewById<View>(R.id.iv_live_logo_nav)
            if (naviView != null) {
                // Log entity click
                ComponentLogFacade.log(entity?.getLoggingVO())
                recommend.behavior.dismiss("navi")
                // The nav click is posted so it runs after the current click handling and the
                // dismiss call have finished.
                naviView.post { naviView.performClick() }
            }
        }
    }

    private fun setupHeader() {
        setDividerVisible(false)
        setTitle(R.string.live_recommend_title)
        findViewById<TextView>(R.id.titleTv)?.apply {
            // Star icon is drawn at a fixed 20 dp square, 6 dp from the title text, with a 16 dp
            // start margin.
            compoundDrawablePadding = Dp.toPx(6, context)
            setCompoundDrawablesWithIntrinsicBounds(
                FixedSizeDrawable(
                    ContextCompat.getDrawable(context, R.drawable.rds_ic_star_color),
                    Dp.toPx(20, context),
                    Dp.toPx(20, context),
                ), null, null, null
            )
            (layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart = Dp.toPx(16, context)
        }
        findViewById<View>(R.id.iv_close_in_header)?.let { closeButton ->
            addMainTabView(closeButton)
        }
        // Must run after the header views exist, since setArrowVisible relies on what it records.
        findArrowViews()
    }

    private fun findArrowViews() {
        val image = findViewById<ImageView>(R.id.dialogBarIv)
        val parent = image?.parent as? ViewGroup
        // If either view is missing the arrow fields stay unset and setArrowVisible becomes a
        // no-op.
        if (image != null && parent != null) {
            arrowImage = image
            arrowParent = parent
            arrowIndex = parent.indexOfChild(image)
        }
    }

    private fun addMainTabView(closeButton: View) {
        // Without a ViewGroup parent for the close button no label is added, and mainTabView stays
        // null.
        val parent = closeButton.parent as? ViewGroup ?: return
        val context = closeButton.context

        val spacing = dpToPx(8, context)
        val tab = AppCompatTextView(context).apply {
            textSize = 14f
            layoutParams = closeButton.layoutParams
            gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
            (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                rightMargin = spacing
                // With spacing at 8 dp the label is 64 dp wide and 32 dp high.
                width = spacing.shl(3)
                height = spacing.shl(2)
            }
            setText(R.string.live_home_main_tab)
            setPadding(0, 0, spacing, 0)
            setTextColor(WidgetUtil.getColor(context.resources, R.color.rds_blue_600))
            mainTabView = this
            setOnClickListener { refreshRoomData() }
        }

        parent.addView(tab)
        // Shifts the close button by ten times the spacing, 80 dp.
        closeButton.setTranslationX(spacing * 10f)
    }

    private fun setArrowVisible(visible: Boolean) {
        val image = this.arrowImage ?: return
        val parent = this.arrowParent ?: return

        // Reinserts the arrow at its recorded index, detaching it first from any other parent it
        // may have been moved to.
        if (visible && image.parent != parent) {
            (image.parent as? ViewGroup)?.removeView(image)
            parent.addView(image, arrowIndex)
        }

        if (!visible) {
            parent.removeView(image)
        }
        // The handle is shown or hidden together with the arrow.
        setHandleVisible(visible)
    }

    private fun refreshRoomData() {
        // Does nothing until setGroupData has supplied a non-blank room id.
        if (roomId.isNotBlank()) {
            recommend.behavior.dismiss("navi")
            val repository = DataRepository.getRepository(context, roomId)
            repository?.getLiveData()?.release()
        }
    }

    private fun createRecyclerView(): RecyclerView {
        // Prefers the activity as the view context and falls back to the dialog's own context.
        val ctx = context.findActivity() ?: context
        return RecyclerView(ctx).apply {
            setHasFixedSize(false)
            adapter = this@LiveRoomRecommendBottomSheetDialog.adapter
            layoutManager = LinearLayoutManager(ctx, RecyclerView.HORIZONTAL, false)
            addItemDecoration(createItemOffsetDecoration(ctx))
            // Registers the shared adapter with this dialog and a tracking handler, tied to the
            // recycler through Disposer.of.
            ModuleManager.get(CommonUiModule.VIEW_EVENT_MANAGER)
                .register(
                    Disposer.of(this),
                    this@LiveRoomRecommendBottomSheetDialog.adapter,
                    this@LiveRoomRecommendBottomSheetDialog,
                    TrackingEventHandler(LiveRoomLogInteractor())
                )
        }
    }

    private fun createItemOffsetDecoration(context: Context): RecyclerView.ItemDecoration {
        val edge = Dp.toPx(16, context)
        val internal = Dp.toPx(8, context)
        return object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Every item gets 16 dp above and below and 8 dp on the right; the first gets 16
                // dp on the left and the last 16 dp on the right.
                val position = parent.getChildAdapterPosition(view)
                outRect.apply {
                    top = edge
                    bottom = edge
                    right = internal
                    // With a single item the first-item branch wins, so its right offset stays at
                    // 8 dp.
                    if (position == 0) {
                        left = edge
                    } else if (state.itemCount.minus(1) == position) {
                        right = edge
                    }
                }
            }
        }
    }

    private fun createExitBinding(): ViewLiveroomRecommandExitBinding {
        // Attaches the overlay to the dialog's coordinator, or to a detached ConstraintLayout if
        // none is found.
        val parent = findViewById<ViewGroup>(R.id.coordinator) ?: ConstraintLayout(context)
        return ViewLiveroomRecommandExitBinding.inflate(LayoutInflater.from(context), parent, true).apply {
            root.setOnClickListener {
                // Consumes clicks on the overlay
            }
            // Leave makes the sheet draggable and Stay turns dragging off; both only update
            // recommend.behavior.
            btnLeave.setOnClickListener {
                recommend.behavior.setDraggable(true)
            }
            btnStay.setOnClickListener {
                recommend.behavior.setDraggable(false)
            }
        }
    }

    private fun isTouchInMainTab(x: Float, y: Float): Boolean {
        return mainTabView?.let { tabView ->
            tabView.getLocationOnScreen(locationOnScreen)
            val tabX = locationOnScreen[0]
            val tabY = locationOnScreen[1]
            val tabR = tabX + tabView.measuredWidth
            val tabB = tabY + tabView.measuredHeight
            // Bounds are exclusive and use raw screen coordinates; with no label the result is
            // false.
            x > tabX && x < tabR && y > tabY && y < tabB
        } ?: false
    }
}
