/*
 * Hosts an AI chat inside a full-height bottom sheet dialog: a RecyclerView whose items, adapter
 * events, scroll requests and tooltips come from view model flows, plus an input field whose send
 * button passes the query to the view model and the logging service. On attach it registers scoped
 * bindings that child widgets can resolve. In onViewCreated it wires the adapter, the collectors
 * and the listeners, and onStart forces the sheet expanded. When list scrolling stops, a
 * scroll-down button is shown or hidden depending on whether the last message is covered by the
 * input area. Session end, durations, dismiss type and button use are reported through the
 * injected logging service.
 */
package com.telvilia.mobile.commonui.fragment.aichatbottomsheet

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.action.DisplayAnchoredViewVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TooltipVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.TooltipNudgeDataVO
import com.telvilia.mobile.common.dto.aichat.OpenAIChatBottomSheetEventVO
import com.telvilia.mobile.common.dto.widget.dynamicview.BusinessTooltipDynamicViewItemVO
import com.telvilia.mobile.common.event.time.LifeCycleChronometer
import com.telvilia.mobile.common.logger.aichat.AiChatLoggingService
import com.telvilia.mobile.common.logger.aichat.dto.AiChatBottomSheetDismissType
import com.telvilia.mobile.common.module.di.HasScopedModuleContainer
import com.telvilia.mobile.common.module.di.ScopedModuleContainer
import com.telvilia.mobile.common.module.di.ScopedModuleExporter
import com.telvilia.mobile.common.module.di.getModuleContainer
import com.telvilia.mobile.common.presentation.viewmodel.AIChatBottomSheetViewModel
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.architecture.log.BaseLogInteractor
import com.telvilia.mobile.commonui.architecture.log.LumberJackLogData
import com.telvilia.mobile.commonui.business.tooltip.BusinessTooltip
import com.telvilia.mobile.commonui.business.tooltip.BusinessTooltipManager
import com.telvilia.mobile.commonui.business.tooltip.BusinessTooltipUtil
import com.telvilia.mobile.commonui.databinding.FragmentAiChatBottomsheetBinding
import com.telvilia.mobile.commonui.rds.renderengine.event.UActionHandler
import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetActionDataProvider
import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetDependencyFactoryProxy
import com.telvilia.mobile.commonui.widget.AiChatInteractionView
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapterFactory
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLoggerImpl
import com.telvilia.mobile.commonui.widget.commonlist.log.CommonUIWidgetLogKey
import com.telvilia.mobile.commonui.widget.commonlist.log.SchemaModelBuilder
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.applyBackground
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardUtil
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoadRequester
import com.telvilia.mobile.rds.extension.service.RdsLoggingService
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AIChatBottomSheetFragment: BottomSheetDialogFragment(), HasScopedModuleContainer {

    companion object {
        const val TAG = "AIChatBottomSheetFragment"

        @JvmStatic
        fun create(data: OpenAIChatBottomSheetEventVO): AIChatBottomSheetFragment =
            AIChatBottomSheetFragment().apply {
                val bundle = Bundle()
                // The data is stored as a Serializable argument under the key openBottomSheetData,
                // so any reader of these arguments must use the same key.
                bundle.putSerializable("openBottomSheetData", data)
                this.arguments = bundle
            }
    }

    /**
     * Created lazily, once per fragment instance, the first time a scoped binding or lookup
     * touches it.
     */
    override val moduleContainer by lazy { ScopedModuleContainer(this) }
    /**
     * Resolution order is: the parent fragment, if it has a container and is neither being removed
     * nor detached; otherwise the activity's container while the activity is alive; otherwise
     * null. Because the value is lazy, it is decided once, on first access, and requireActivity
     * throws if the fragment is not attached at that moment.
     */
    override val parentContainer: HasScopedModuleContainer? by lazy {
        val parentFragment = this.parentFragment
        when {
            parentFragment is HasScopedModuleContainer &&
                    parentFragment.isRemoving.not() &&
                    parentFragment.isDetached.not() -> {
                parentFragment
            }
            ActivityUtil.isAlive(requireActivity()) -> {
                requireActivity().getModuleContainer()
            }
            else -> null
        }
    }

    @Inject lateinit var commonListAdapterFactory: CommonListAdapterFactory
    @Inject lateinit var imageLoadRequester: ImageLoadRequester
    @Inject lateinit var aiChatLoggingService: AiChatLoggingService

    /**
     * Assigned in onCreateView and never cleared, because onDestroy still reads the input field
     * after the view is gone.
     */
    private lateinit var viewBinding: FragmentAiChatBottomsheetBinding
    private var adapter: CommonListAdapter? = null
    private val messageSpacing by lazy {
        Dp.toPx(16, context)
    }

    /**
     * 20dp converted to pixels. It is used both as the decoration's bottom spacing and as the
     * slack allowed in isViewPartiallyHidden.
     */
    private val bottomSpacing by lazy {
        Dp.toPx(20, context)
    }

    private val viewModel by viewModels<AIChatBottomSheetViewModel>()
    /**
     * Receives every onScrolled dy and a 0 on every scroll state change, so observers of
     * scrollDelta see movement and then its end.
     */
    private val scrollDeltaLiveData = MutableLiveData<Int>()

    val scrollDelta: LiveData<Int>
        get() = scrollDeltaLiveData

    private val logInteractor = object: BaseLogInteractor() {
        override fun getCurrentView(): String? {
            return ""
        }

        override fun markForImpression(entity: CommonListEntity) {
            aiChatLoggingService.markForImpression(entity)
        }
        // Returns the schema builder already on the data when one exists. A key lookup by the
        // entity's common view type and the current view happens only when an entity is present
        // without a builder. Null data gives null.
        override fun createSchemaBuilder(data: LumberJackLogData?, currentView: String?): SchemaModelBuilder? {
            val entity = data?.entity
            val schemaBuilder = data?.schemaBuilder
            return if(entity != null && schemaBuilder == null) {
                CommonUIWidgetLogKey.findLogKeyByValue(entity.getCommonViewType(), currentView)
            } else {
                schemaBuilder
            }
        }
    }

    /**
     * A single instance shared by the dependency proxy and the scoped TrackingLogger binding, so
     * every widget logs through logInteractor.
     */
    val trackingLogger: TrackingLogger = TrackingLoggerImpl(logInteractor)

    override fun getTheme(): Int {
        return R.style.AIChatBottomSheetStyle
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs after super.onAttach so the injected fields exist before any binding lambda can be
        // invoked.
        registerScopedModule()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentAiChatBottomsheetBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroy() {
        // Focus is cleared and the keyboard hidden before the session ends, so the IME does not
        // stay open over the host screen.
        viewBinding.userQueryInputEditText.clearFocus()
        SoftKeyboardUtil.hideSoftKeyboard(viewBinding.userQueryInputEditText)
        aiChatLoggingService.endChatSession()
        super.onDestroy()
    }

    override fun onPause() {
        // The view model is marked not resumed before super.onPause. Duration logs are flushed
        // only after that.
        viewModel.setResumed(false)
        super.onPause()
        aiChatLoggingService.flushDurationLogs()
    }

    override fun onResume() {
        super.onResume()
        viewModel.setResumed(true)
    }

    override fun onStart() {
        super.onStart()
        // By this point super.onStart has shown the dialog and the view sits inside the sheet
        // container, which expandBottomSheet reaches through view.parent.
        expandBottomSheet()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fresh adapter is made for each view creation, and its chronometer follows this
        // fragment's lifecycle.
        adapter = commonListAdapterFactory.create()
        adapter?.setChronometer(LifeCycleChronometer(this))
        viewBinding.chatList.adapter = adapter

        // Adds 16dp between messages and bottomSpacing after the list content.
        viewBinding.chatList.addItemDecoration(
            AiChatMessageSpacingDecoration(
                requireContext(),
                spacing = Dp.toPx(16, context),
                bottomSpacing = bottomSpacing
            )
        )
        viewBinding.chatList.layoutManager = getLayoutManagerForChatList()

        // BottomSheet Callbacks
        setupBottomSheetCallbacks()

        // Each collector runs in its own launch so one suspended collect cannot block the others.
        // All of them stop when the view lifecycle is destroyed. With collectLatest, a newer
        // emission cancels unfinished handling of the previous one.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewModel.chatItems().collectLatest { entityList ->
                adapter?.setItemList(entityList)
            }
        }

        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewModel.handlerEvents().collectLatest { handlerEvent ->
                adapter?.handleEvent(handlerEvent)
            }
        }

        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // lastPosition takes priority and aligns that item's bottom with the list's bottom.
            // Otherwise position aligns an item's top with the list's top. When both are null,
            // nothing scrolls.
            viewModel.scrollEvents().collectLatest { scrollPosition ->
                if (scrollPosition.lastPosition != null) {
                    smoothScrollItemToBottom(position = scrollPosition.lastPosition, durationPerFoot = scrollPosition.durationPerFoot)
                } else if (scrollPosition.position != null) {
                    smoothScrollItemToTop(position = scrollPosition.position, durationPerFoot = scrollPosition.durationPerFoot)
                }
            }
        }

        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // A tooltip is shown only when both the event and its anchor view are non-null.
            viewModel.tooltipEvents().collectLatest { tooltipData ->
                tooltipData?.anchorViewObj?.let {
                    showBusinessTooltip(it, tooltipData)
                }
            }
        }

        viewBinding.userQueryInputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Uses trimmed text, so input such as three spaces keeps the send button hidden.
                viewBinding.userQuerySendButton.setViewVisibleAnimated(s?.trim().isNullOrEmpty().not())
            }
        })

        // The button starts hidden because setViewVisibleAnimated returns early when the current
        // visibility already matches the request.
        viewBinding.userQuerySendButton.visibility = View.GONE
        ClickHookDispatcher.setOnClickListener(viewBinding.userQuerySendButton) {
            hideKeyboard(requireActivity())
            // The query is read before the field is cleared. Clearing fires afterTextChanged,
            // which hides the button again. The query is sent untrimmed.
            val query = viewBinding.userQueryInputEditText.text.toString()
            viewBinding.userQueryInputEditText.text?.clear()
            aiChatLoggingService.submitUserInput(query)
            viewModel.sendQuery(query)
        }

        // The outline comes from the gradient background and both clip flags are set, so the
        // layout and its children are cut to the drawable's shape.
        viewBinding.userQueryInputLayout.background = DynamicGradientOutlineDrawable(requireContext())
        viewBinding.userQueryInputLayout.outlineProvider = ViewOutlineProvider.BACKGROUND
        viewBinding.userQueryInputLayout.clipToOutline = true
        viewBinding.userQueryInputLayout.clipChildren = true

        viewBinding.chatList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Keeps the last non-zero dy, so the direction of the last movement is still known
            // when the list goes idle.
            var deltaY = 0
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrollDeltaLiveData.postValue(dy)
                if (dy != 0) deltaY = dy
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                scrollDeltaLiveData.postValue(0)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        updateScrollDownButton()
                        // A negative deltaY means the last movement went toward earlier items. For
                        // example, after a drag with dy of -30, going idle reports the first
                        // visible position to the view model.
                        if (deltaY < 0) {
                            val layoutManager = viewBinding.chatList.layoutManager as LinearLayoutManager
                            val position = layoutManager.findFirstVisibleItemPosition()
                            viewModel.onFirstVisibleItemChanged(position)
                        }
                    }
                }
            }
        })

        ClickHookDispatcher.setOnClickListener(viewBinding.scrollDownFab) {
            // Nothing happens while the adapter or its item list is null. Otherwise the list
            // scrolls to the last index with a durationPerFoot of 20, and the click is logged.
            adapter?.itemList?.lastIndex?.let {
                smoothScrollItemToBottom(position = it, durationPerFoot = 20f)
                aiChatLoggingService.reportScrollToBottomButtonClick()
            }
        }
    }

    /**
     * Each createActionHandler call builds a new handler bound to this fragment. Logging goes to
     * the injected chat logging service, and tracking uses the shared trackingLogger.
     */
    private fun createUWidgetDependencyFactoryProxy() = object : UWidgetDependencyFactoryProxy {
        override fun createActionHandler(uWidgetActionDataProvider: UWidgetActionDataProvider): UActionHandler {
            return AIChatBottomSheetFragmentCreateActionHandler(this@AIChatBottomSheetFragment)
        }
        override fun loggingService(uWidgetActionDataProvider: UWidgetActionDataProvider): RdsLoggingService {
            return aiChatLoggingService
        }
        override fun getTrackingLogger(): TrackingLogger {
            return this@AIChatBottomSheetFragment.trackingLogger
        }
    }

    private fun getLayoutManagerForChatList(): LinearLayoutManager {
        return object : LinearLayoutManager(requireContext()) {}
    }

    /**
     * Walks positions from the item count down to 0 and returns the first laid-out view that is
     * VISIBLE. findViewByPosition returns null for positions not currently laid out, so those are
     * skipped. Returns null when there is no adapter, the list is empty, or no visible view is
     * found.
     */
    private fun findLastVisibleChildView(viewPager: RecyclerView): View? {
        val layoutManager = viewPager.layoutManager as LinearLayoutManager
        val totalCount = viewPager.adapter?.itemCount?.takeIf { it > 0 } ?: return null
        for (index in totalCount downTo 0) {
            val view = layoutManager.findViewByPosition(index)
            if (view != null && view.visibility == View.VISIBLE) {
                return view
            }
        }
        return null
    }

    private fun hideKeyboard(activity: Activity) {
        val windowInsetsController =
            WindowInsetsControllerCompat(activity.window, activity.window.decorView)
        // Hide the keyboard
        windowInsetsController.hide(WindowInsetsCompat.Type.ime())
    }

    /**
     * A view counts as hidden when its visible bottom lies below the input layout's bottom, or
     * when its visible height plus bottomSpacing is still less than its full height. Example with
     * bottomSpacing 60 and a height of 300: 200 visible pixels give 260, which counts as hidden,
     * while 250 visible pixels give 310, which does not.
     */
    private fun isViewPartiallyHidden(view: View): Boolean {
        val childRect = Rect()
        view.getGlobalVisibleRect(childRect)
        val parentRect = Rect()
        viewBinding.userQueryInputLayout.getGlobalVisibleRect(parentRect)
        val isBottomExceeded = childRect.bottom > parentRect.bottom

        return childRect.bottom + bottomSpacing - childRect.top < view.height || isBottomExceeded
    }

    /**
     * Turning off fit-to-contents and skipping the collapsed state leaves expanded as the resting
     * state. The container is then stretched to MATCH_PARENT. The cast of view?.parent requires
     * the view to be attached, otherwise it throws.
     */
    private fun expandBottomSheet() {
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            isFitToContents = false
            isSkipCollapsed = true
        }

        val parentView = view?.parent as View
        val layoutParams = parentView.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        parentView.layoutParams = layoutParams
    }

    private fun setupBottomSheetCallbacks() {
        // One variable is shared by both listeners. A back press switches it to BACK_PRESS and
        // logs right away, so the cancel that follows does not log a second time. A tap outside
        // leaves it at OVERLAY_TAP and is logged by the cancel listener.
        var bottomSheetDismissType = AiChatBottomSheetDismissType.OVERLAY_TAP

        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setOnCancelListener {
            if (bottomSheetDismissType == AiChatBottomSheetDismissType.OVERLAY_TAP) {
                aiChatLoggingService.reportBottomSheetDismissed(bottomSheetDismissType)
            }
        }

        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                bottomSheetDismissType = AiChatBottomSheetDismissType.BACK_PRESS
                aiChatLoggingService.reportBottomSheetDismissed(bottomSheetDismissType)
            }
            // Returning false lets the dialog still handle the back key and cancel itself.
            return@setOnKeyListener false
        }

        dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.let {
            var isMovingUpward = false
            val behavior = BottomSheetBehavior.from(it)
            // A touch-down on the header enables dragging and sets the flag, and up or cancel
            // clears the flag. Returning false lets the touch continue to the header's normal
            // handling.
            TouchHookDispatcher.setViewOnTouchListener(viewBinding.bottomSheetHeader) { _, event ->
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        isMovingUpward = true
                        behavior.isDraggable = true
                    }
                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL -> isMovingUpward = false
                }
                false
            }

            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(view: View, progress: Float) {
                    // Negative progress means the sheet is sliding below its resting position
                    // while a header touch is active. The height shrinks by 4% of the progress: at
                    // 2000px and progress -0.5 it becomes 1960. Dragging is then disabled and the
                    // sheet is set back to expanded until the header is touched again.
                    if (progress < 0.0F && isMovingUpward) {
                        view.updateLayoutParams<ViewGroup.LayoutParams> {
                            height = (view.height + 0.04F * progress * view.height).toInt()
                        }
                        behavior.isDraggable = false
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
                override fun onStateChanged(p0: View, p1: Int) {
                    /** no-op */
                }
            })
        }
    }

    private fun showBusinessTooltip(view: View, tooltipData: DisplayAnchoredViewVO) {
        // Any data other than BusinessTooltipDynamicViewItemVO is ignored. The inner data is cast
        // with as, which throws if it is not a TooltipVO.
        val businessTooltipDynamicViewItemVO = (tooltipData.data as? BusinessTooltipDynamicViewItemVO) ?: return
        val viewGroup = requireActivity().findViewById<ViewGroup>(android.R.id.content)
        val businessTooltipManager = BusinessTooltipManager()
        // An anchorDuration above 0 becomes the auto-dismiss time, and anything else becomes -1L.
        // The offsets come from the margin start and top, or 0 when absent.
        val tooltipNudgeDataVO = TooltipNudgeDataVO(
            tooltipId = tooltipData.anchorId,
            data = businessTooltipDynamicViewItemVO.data as TooltipVO,
            backgroundColor = businessTooltipDynamicViewItemVO.style?.background?.backgroundColor,
            scrollBehavior = TooltipNudgeDataVO.ScrollBehavior.HIDE,
            autoDismissTime = tooltipData.anchorDuration.takeIf { it > 0 } ?: -1L,
            offsetX = tooltipData.layoutParams?.margin?.start?.toInt() ?: 0,
            offsetY = tooltipData.layoutParams?.margin?.top?.toInt() ?: 0,
        )

        val tooltip = BusinessTooltip.create(requireContext(), BusinessTooltip.Style.LARGE_MULTI_LINE).apply {
            BusinessTooltipUtil.bindTooltip(this, businessTooltipDynamicViewItemVO.data as TooltipVO)
            applyBackground(businessTooltipDynamicViewItemVO.style?.background)
            setEndIconTouchListener { businessTooltipManager.dismiss(tooltipData.anchorId) }
        }

        // Each call uses a new manager attached over the activity content view at full size. The
        // end icon dismisses the tooltip by anchorId through that same manager, and the manager is
        // attached, set up and then shown, in that order.
        businessTooltipManager.attachTo(
            viewGroup,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        businessTooltipManager.setup(requireContext(), tooltipNudgeDataVO, view, tooltip, null)
        businessTooltipManager.show()
    }

    private fun smoothScrollItemToBottom(position: Int, durationPerFoot: Float) {
        val linearLayoutManager = viewBinding.chatList.layoutManager as? LinearLayoutManager ?: return
        // The snap preference SNAP_TO_END brings the item's bottom edge to the list's bottom. The
        // speed is durationPerFoot divided by densityDpi, in milliseconds per pixel: a value of 20
        // at 440dpi is about 0.045ms/px, roughly 45ms for 1000px. It returns silently if the
        // layout manager is not a LinearLayoutManager.
        val scroller = object: LinearSmoothScroller(requireContext()) {
            override fun getVerticalSnapPreference(): Int {
                return SNAP_TO_END
            }
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                return durationPerFoot / displayMetrics.densityDpi
            }
        }.also {
            it.targetPosition = position
        }
        linearLayoutManager.startSmoothScroll(scroller)
    }

    private fun smoothScrollItemToTop(position: Int, durationPerFoot: Float) {
        val linearLayoutManager = viewBinding.chatList.layoutManager as? LinearLayoutManager ?: return
        // Same speed formula as smoothScrollItemToBottom, but SNAP_TO_START aligns the item's top
        // with the list's top.
        val scroller = object: LinearSmoothScroller(requireContext()) {
            override fun getVerticalSnapPreference(): Int {
                return SNAP_TO_START
            }
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                return durationPerFoot / displayMetrics.densityDpi
            }
        }.also {
            it.targetPosition = position
        }
        linearLayoutManager.startSmoothScroll(scroller)
    }

    /**
     * Decides whether the scroll-down button shows. An empty or missing list hides it. The
     * impression is logged on every call that decides to show it, even if the button is already
     * visible.
     */
    private fun updateScrollDownButton() {
        val lastEntity = adapter?.itemList?.lastOrNull() as CommonListEntity?
        val isLastItemNotVisible = if (lastEntity != null) {
            val layoutManager = viewBinding.chatList.layoutManager as LinearLayoutManager

            // 리스트의 마지막 아이템 확인
            val lastView = adapter?.itemList?.let { layoutManager.findViewByPosition(it.size - 1) }

            // When the last row is a visible AiChatInteractionView, its inner message list is
            // checked instead. If no visible inner message is found, the button shows.
            if (lastView is AiChatInteractionView && lastView.visibility == View.VISIBLE) {
                val lastMessage = findLastVisibleChildView(lastView.messageListView)
                lastMessage?.let(::isViewPartiallyHidden) ?: true
            } else {
                // Compares the second-to-last position with the last completely visible one. With
                // 10 items this index is 8: a visible position of 6 shows the button, 8 checks
                // that row with isViewPartiallyHidden, and 9 hides it.
                val lastItemIndex = adapter?.itemList?.size?.minus(2) ?: -1
                val lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                when {
                    lastItemIndex == lastCompletelyVisibleItemPosition -> {
                        val lastCompletelyVisibleItem = layoutManager.findViewByPosition(lastCompletelyVisibleItemPosition)
                        lastCompletelyVisibleItem?.let(::isViewPartiallyHidden) ?: true
                    }

                    lastItemIndex > lastCompletelyVisibleItemPosition -> true
                    else -> false
                }
            }
        } else {
            false
        }
        viewBinding.scrollDownFab.setViewVisibleAnimated(isLastItemNotVisible)
        if (isLastItemNotVisible) {
            aiChatLoggingService.reportScrollToBottomButtonImpression()
        }
    }

    private fun View.setViewVisibleAnimated(visible: Boolean) {
        // Any state other than VISIBLE, including INVISIBLE, counts as hidden, and a call that
        // matches the current state does nothing.
        if ((visibility == View.VISIBLE) == visible) {
            return
        }

        // Showing resets alpha to 0 and fades in over 200ms, dropping any earlier listener. Hiding
        // fades out over 200ms and only then sets GONE, so the view still reports VISIBLE during
        // the fade.
        if (visible) {
            alpha = 0f
            visibility = View.VISIBLE
            animate()
                .alpha(1f)
                .setDuration(200)
                .setListener(null)
        } else {
            animate()
                .alpha(0f)
                .setDuration(200)
                .withEndAction { this.hideView() }
        }
    }

    private fun View.hideView() {
        this.visibility = View.GONE
    }

    /**
     * Each binding is a lambda. The ExposureController, dependency proxy and
     * AIChatBottomSheetProxy lambdas build new objects whenever they are invoked, while the
     * TrackingLogger lambda returns the shared field.
     */
    fun registerScopedModule() {
        ScopedModuleExporter.Builder()
            .forFragment(this)
            .bind(ExposureController::class.java, { DefaultExposureController() })
            .bind(UWidgetDependencyFactoryProxy::class.java, { createUWidgetDependencyFactoryProxy() })
            .bind(TrackingLogger::class.java, { trackingLogger })
            .bind(AIChatBottomSheetProxy::class.java, { AIChatBottomSheetFragmentProxy(this) })
    }
}
