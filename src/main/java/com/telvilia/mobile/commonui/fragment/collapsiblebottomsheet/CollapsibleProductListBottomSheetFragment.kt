/*
 * Shows a bottom sheet with a header and a product list whose settings come from its arguments. In
 * onCreate the arguments are read and a lifecycle chronometer is created. onCreateView then adds
 * the header and content views, and onViewCreated starts watching the view model and asks it to
 * load the page when the content is remote. Behaviour setup picks the opening state and heights
 * from the container. Clicks in the list reach a parent fragment through handlers bound in
 * registerScopedModule.
 */
package com.telvilia.mobile.commonui.fragment.collapsiblebottomsheet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import com.telvilia.front.datamodel.common.definition.action.OpenBottomSheetVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO
import com.telvilia.front.datamodel.common.definition.search.BottomSheetRemoteContentVO
import com.telvilia.front.datamodel.common.definition.search.ContentVO
import com.telvilia.front.datamodel.common.definition.search.DefaultBottomSheetContainerVO
import com.telvilia.mobile.common.dto.ContributionVO
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.common.event.time.LifeCycleChronometer
import com.telvilia.mobile.common.module.di.ScopedModuleExporter
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.FragmentCollapsibleBottomSheetBinding
import com.telvilia.mobile.commonui.fragment.commonbottomsheet.findBottomSheetLayout
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ContextProvider
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultBoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminProxyImpl
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLoggerImpl
import com.telvilia.mobile.foundation.util.view.dpToPxInt
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CollapsibleProductListBottomSheetFragment : Hilt_CollapsibleProductListBottomSheetFragment() {
    /**
     * Supplies progress, page data, empty and error states, which applyViewState turns into view
     * changes.
     */
    private val viewModel: CollapsibleBottomSheetViewModel by viewModels()
    /**
     * Set in onAttach only when the parent fragment implements the listener, and cleared in
     * onDetach; while it is null, add-to-cart and item clicks are dropped.
     */
    private var eventListener: BottomSheetEventListener? = null
    /**
     * Must be set in onCreate before onContentReady reads it, or the lateinit access throws.
     */
    private lateinit var chronometer: Chronometer
    private lateinit var headerView: CollapsibleBottomSheetHeaderView
    private lateinit var contentView: CollapsibleBottomSheetContentView

    /**
     * Built on first access, which is in onCreateView, and kept for the fragment's lifetime; it is
     * inflated with no parent because the views are added into its containers by hand.
     */
    private val binding: FragmentCollapsibleBottomSheetBinding by lazy {
        FragmentCollapsibleBottomSheetBinding.inflate(LayoutInflater.from(context), null, false)
    }

    /**
     * Hands add-to-cart clicks from the list proxy to the parent listener and ignores the
     * contribution value.
     */
    private fun createAddToCartAction(): ProductVitaminProxyImpl.AddToCartAction = object : ProductVitaminProxyImpl.AddToCartAction {
        override fun addToCart(entity: ProductVitaminEntity, vo: ContributionVO?) {
            eventListener?.onClickAddToCart(entity)
        }
    }

    /**
     * Hands item taps to the parent listener together with the tapped view; the entity may be
     * null.
     */
    private fun createListItemNavigator(): ListItemEntityNavigator = object : ListItemEntityNavigator {
        override fun landing(entity: ListItemEntity?, view: View) {
            eventListener?.onClickListItem(view, entity)
        }
    }

    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        // Only the expanded state is handled, so the header keeps its expanded layout after
        // collapse or drag.
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_EXPANDED -> {
                    val closeType = getContainer()?.closeType
                    headerView.setHeaderViewForExpandedPage(closeType)
                }
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    /**
     * Binds the header, connects the expand and close buttons and sets the bar state from the
     * container; with no container the divider is off and null style and closeType are passed on.
     */
    private fun createHeaderView(headerVo: HeaderVO?, style: String?) = CollapsibleBottomSheetHeaderView(requireContext()).apply {
        bindHeader(headerVo, getContainer()?.showDivider ?: false)
        setOnClickListeners(
            onExpand = {
                onExpandClicked()
            },
            onClose = {
                onCloseClicked()
            }
        )
        applyExpandableBarState(getContainer()?.style, getContainer()?.closeType)

        // The basic expandable style also hides the end icon.
        if (style == "EXPANDABLE_BASIC") {
            setEndIconVisible(false)
        }
    }

    private fun onExpandClicked() {
        // Setting the state triggers bottomSheetCallback once the sheet reaches the expanded
        // state, which switches the header layout; the view model is told only afterwards.
        getBehavior()?.state = BottomSheetBehavior.STATE_EXPANDED
        viewModel.onExpandClicked()
    }

    private fun onCloseClicked() {
        // Dismisses first and then reports the close to the view model.
        dismiss()
        viewModel.onCloseClicked()
    }

    /**
     * Prefers the single OpenBottomSheetVO under BOTTOM_SHEET and falls back field by field to the
     * separate keys. newInstance stores only BOTTOM_SHEET, so a fallback key is read only when
     * that object is missing or one of its fields is null. With no arguments nothing is set.
     */
    private fun readArguments() {
        val arg = arguments ?: return
        val openBottomSheetVO = arg.getSerializable("BOTTOM_SHEET") as? OpenBottomSheetVO
        val headerVO = openBottomSheetVO?.header ?: arg.getSerializable("HEADER") as? HeaderVO
        val footerVO = openBottomSheetVO?.footer ?: arg.getSerializable("FOOTER") as? DynamicComponentItemVO
        val contentVO = openBottomSheetVO?.content ?: arg.getSerializable("CONTENT") as? ContentVO
        val containerVO = openBottomSheetVO?.container ?: arg.getSerializable("CONTAINER") as? DefaultBottomSheetContainerVO

        setHeader(headerVO)
        setFooter(footerVO)
        setContent(contentVO)
        setContainer(containerVO)
    }

    private fun observeViewState() {
        // Bound to the view lifecycle, so updates stop when the view is destroyed and resume when
        // it is created again.
        viewModel.state.observe(viewLifecycleOwner) { newViewState ->
            newViewState.applyViewState()
        }
    }

    private fun CollapsibleBottomSheetViewState.applyViewState() {
        when (this) {
            is CollapsibleBottomSheetViewState.ShowProgressBar -> {
                contentView.setProgressVisible(isShow)
            }
            is CollapsibleBottomSheetViewState.LoadPageData -> {
                contentView.updateItemList(entityList)
            }
            is CollapsibleBottomSheetViewState.ShowEmptyListMessage -> {
                // Both the empty and the error cases force the sheet open and give the header its
                // error layout before the message is shown.
                getBehavior()?.state = BottomSheetBehavior.STATE_EXPANDED
                headerView.setHeaderViewForErrorPage(getContainer()?.closeType)
                contentView.showErrorMessage(getString(R.string.collapsible_bottomsheet_message_empty_list))

                // Runs last, after the message is in place, so the wrapped height is measured from
                // it.
                wrapBottomSheetHeight()
            }
            is CollapsibleBottomSheetViewState.ShowErrorMessage -> {
                getBehavior()?.state = BottomSheetBehavior.STATE_EXPANDED
                headerView.setHeaderViewForErrorPage(getContainer()?.closeType)
                contentView.showErrorMessage(
                    title = getString(R.string.error_page_title),
                    description = getString(R.string.error_page_description)
                )

                wrapBottomSheetHeight()
            }
        }
    }

    // Lets the bottom sheet shrink to the height of the message shown in it
    private fun wrapBottomSheetHeight() {
        // Reassigning layoutParams is needed because changing the height field alone does not
        // request a new layout.
        this@CollapsibleProductListBottomSheetFragment.findBottomSheetLayout()?.let { bottomSheet ->
            bottomSheet.layoutParams?.let { params ->
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                bottomSheet.layoutParams = params
            }
        }
    }

    private fun createBoundController(): BoundController = DefaultBoundController()
    private fun createExposureController(): ExposureController = DefaultExposureController()
    private fun createTrackingLogger(): TrackingLogger = TrackingLoggerImpl(null)
    /**
     * The context provider returns the current activity, which is null when the fragment is not
     * attached.
     */
    private fun createProductVitaminProxy() = ProductVitaminProxyImpl(
        object : ContextProvider {
            override fun getContext(): FragmentActivity? {
                return activity
            }
        },
        createAddToCartAction(),
        null,
        null,
        null
    )

    override fun getBinding(): FragmentCollapsibleBottomSheetBinding = binding

    /**
     * Called from onCreateView after onHeaderReady; the content view takes the chronometer from
     * onCreate before it is added below the header.
     */
    override fun onContentReady() {
        val contentLayoutParam = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        contentView = CollapsibleBottomSheetContentView(requireContext()).also {
            it.chronometer = chronometer
        }
        binding.flFragmentContainer.addView(contentView, contentLayoutParam)
        super.onContentReady()
    }

    /**
     * Builds the header from the stored HeaderVO and the container style; unlike onContentReady it
     * does not call super.
     */
    override fun onHeaderReady() {
        headerView = createHeaderView(getHeader(), getContainer()?.style)
        val headerLayoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        binding.llHeaderContainer.addView(headerView, headerLayoutParams)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a parent fragment is checked; a hosting activity that implements the listener is
        // not picked up.
        if (parentFragment is BottomSheetEventListener) {
            eventListener = parentFragment as BottomSheetEventListener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read before the view exists, so header, content and container are ready
        // for onCreateView and onBehaviorReady.
        readArguments()
        chronometer = LifeCycleChronometer(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = binding.root
        // The header is added before the content so it sits above it in the layout.
        onHeaderReady()
        onContentReady()
        return root
    }

    override fun onDetach() {
        eventListener = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewState()
        val content = getContent()
        // Only remote content with a non-null URL starts a load; any other content leaves the list
        // empty and shows no progress.
        if (content is BottomSheetRemoteContentVO) {
            content.data?.url?.let {
                viewModel.loadPage(it)
            }
        }
    }

    override fun registerScopedModule() {
        super.registerScopedModule()
        // Registers factories for the list's handlers under this fragment as owner, so list
        // widgets inside it use these versions and their clicks reach eventListener.
        ScopedModuleExporter.Builder()
            .withOwner(this)
            .bindNamed(BoundController::class.java) { createBoundController() }
            .bindNamed(ExposureController::class.java) { createExposureController() }
            .bindNamed(TrackingLogger::class.java) { createTrackingLogger() }
            .bindNamed(ProductVitaminProxy::class.java) { createProductVitaminProxy() }
            .bindNamed(ListItemEntityNavigator::class.java) { createListItemNavigator() }
    }

    override fun onBehaviorReady() {
        // Default case: the sheet opens expanded and skips the collapsed state. For the basic
        // expandable style, fitToContents is turned off and the sheet opens collapsed at
        // peekHeight, leaving room to expand up to expandedOffset.
        getBehavior()?.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            isSkipCollapsed = true

            if (getContainer()?.style == "EXPANDABLE_BASIC") {
                isFitToContents = false
                state = BottomSheetBehavior.STATE_COLLAPSED
            }

            getContainer()?.let {
                // Heights come from the container in dp and are passed through dpToPxInt; without
                // a container the behaviour keeps its own peek height and offset.
                peekHeight = it.collapsedHeight.dpToPxInt(context)
                expandedOffset = it.maxHeightOffset.dpToPxInt(context)
            }

            // The callback is added last, so the state changes set above do not go through it
            // here.
            addBottomSheetCallback(bottomSheetCallback)
        }
    }

    companion object {
        const val FBI_DEAL_PRODUCT_LIST_BOTTOM_SHEET_TAG = "FBI_DEAL_PRODUCT_LIST_BOTTOM_SHEET"

        fun newInstance(
            data: OpenBottomSheetVO
        ) = CollapsibleProductListBottomSheetFragment().apply {
            val arg = Bundle()
            arg.putSerializable("BOTTOM_SHEET", data)

            arguments = arg
        }
    }
}
