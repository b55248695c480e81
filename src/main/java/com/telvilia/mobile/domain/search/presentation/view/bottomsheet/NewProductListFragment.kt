/*
 * Shows a bottom sheet with a paginated grid of products loaded from a remote URL, with optional
 * header views above the grid. The companion factory packs the header, content, footer, extra
 * header, wrap flag and loading height into the arguments. onCreate reads them, takes the URL and
 * asks the view model for the first page before any view exists. onCreateView adds the header
 * views and configures the recycler, and onViewCreated starts observing view-model state, which
 * switches between the progress, empty, list and error layouts. Scrolling records the furthest
 * position as the view model's page and triggers next-page loads, guarded by a flag that each
 * success or failure clears.
 */
package com.telvilia.mobile.domain.search.presentation.view.bottomsheet

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO
import com.telvilia.front.datamodel.common.definition.search.BottomSheetRemoteContentDataVO
import com.telvilia.front.datamodel.common.definition.search.BottomSheetRemoteContentVO
import com.telvilia.front.datamodel.common.definition.search.ContentVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.product.displayitem.BrandInfoVO
import com.telvilia.mobile.common.landing.GlobalDispatcher
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.module.di.HasScopedModuleContainer
import com.telvilia.mobile.common.module.di.ScopedModuleContainer
import com.telvilia.mobile.common.module.di.requireModuleContainer
import com.telvilia.mobile.commonui.fragment.commonbottomsheet.BottomSheetHeaderProductUnitVO
import com.telvilia.mobile.commonui.fragment.commonbottomsheet.BottomSheetHeaderProductUnitView
import com.telvilia.mobile.commonui.fragment.commonbottomsheet.HeaderExtraVO
import com.telvilia.mobile.commonui.fragment.commonbottomsheet.PaginationListener
import com.telvilia.mobile.commonui.fragment.commonbottomsheet.getSpanCount
import com.telvilia.mobile.commonui.logger.CommonBottomSheetLogger
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapterFactory
import com.telvilia.mobile.domain.search.databinding.FragmentNewProductListBinding
import com.telvilia.mobile.domain.search.monitoring.logger.bottomsheet.ImmersiveBottomSheetSchema
import com.telvilia.mobile.domain.search.monitoring.logger.bottomsheet.SdwBottomSheetClickData
import com.telvilia.mobile.domain.search.presentation.viewmodel.commonbottomsheet.ProductListBottomSheetViewModel
import com.telvilia.mobile.domain.search.presentation.viewstate.CommonBottomSheetViewState
import com.telvilia.mobile.domain.search.util.toClickedView
import com.telvilia.mobile.logger.SchemaModel
import com.telvilia.mobile.rds.extension.bindHeader
import com.telvilia.mobile.rds.units.HeaderUnit
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class NewProductListFragment : Hilt_NewProductListFragment(), HasScopedModuleContainer {

    @Inject
    lateinit var schemeHandler: SchemeHandler

    @Inject
    lateinit var globalDispatcher: GlobalDispatcher

    @Inject
    lateinit var commonBottomSheetLogger: CommonBottomSheetLogger

    @Inject
    lateinit var commonListAdapterFactory: CommonListAdapterFactory

    private var headerVo: HeaderVO? = null
    private var contentVo: ContentVO? = null
    private var footerVo: DynamicComponentItemVO? = null
    private var extraHeaderView: HeaderExtraVO? = null
    private var headerProductEntity: ProductBaseEntity? = null
    /**
     * Set when a next-page request goes out and cleared by the next Success or Failed state, so
     * scroll events in between don't send duplicate requests.
     */
    private var isLoadingMore = false
    /**
     * Assigned in parseRemoteUrl from the remote content's data; an empty value stands for no URL,
     * and both load paths check for that before requesting.
     */
    private lateinit var url: String
    /**
     * Created first in onCreate, so it exists before onCreateView attaches it to the recycler and
     * before spanSizeLookup asks it for spans.
     */
    private lateinit var commonListAdapter: CommonListAdapter

    override val moduleContainer: ScopedModuleContainer =
        ScopedModuleContainer(this)

    override fun getParentContainer(): HasScopedModuleContainer? =
        this.parentFragment?.requireModuleContainer()

    /**
     * A single instance with match-parent width and wrap-content height, shared by every view
     * added to the header container.
     */
    private val loadingLayoutParams: LayoutParams by lazy {
        LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT,
        )
    }

    /**
     * Inflated lazily without a parent and kept for the fragment's lifetime; onCreateView returns
     * its root, and buildImpressionLog and the state handlers read its views.
     */
    private val binding: FragmentNewProductListBinding by lazy {
        FragmentNewProductListBinding.inflate(
            LayoutInflater.from(context),
            null,
            false,
        )
    }

    private val viewModel by viewModels<ProductListBottomSheetViewModel>()

    /**
     * Sends the impression log at once; it is skipped when injection hasn't happened yet, and
     * buildImpressionLog may pass null when the view model has no logging data.
     */
    fun logImpression() {
        if (::commonBottomSheetLogger.isInitialized) {
            commonBottomSheetLogger.logByPass(
                "impression_instant",
                buildImpressionLog(),
            )
        }
    }

    /**
     * Takes the view model's logging object, writes the furthest page reached as
     * numScrolledToItems and clears its sent flag so it can be sent again. If the list isn't
     * visible because progress, empty or error is showing, page is first reset to 0, so a page of
     * 3 is reported as 0 while the error view shows.
     */
    private fun buildImpressionLog(): LoggingVO? {
        val loggingVO = viewModel.getLoggingVO() ?: return null

        if (binding.productListRecycler.visibility != View.VISIBLE) {
            viewModel.page = 0
        }
        loggingVO.exposureSchema?.mandatory?.set(
            "numScrolledToItems",
            viewModel.page,
        )
        loggingVO.setLogSent(false)

        return loggingVO
    }

    // The height is only stored when the caller passed one, so a missing key means "not set".
    private val loadingContainerHeight: Int?
        get() = arguments
            ?.takeIf { it.containsKey("LOADING_CONTAINER_HEIGHT") }
            ?.getInt("LOADING_CONTAINER_HEIGHT")

    /**
     * False when there are no arguments or the key is missing.
     */
    private val isWrapContent: Boolean
        get() = arguments?.getBoolean("WRAP_CONTENT_AT_RECYCLER_VIEW") ?: false

    /**
     * Order matters: the adapter is created first, then url is set by parseRemoteUrl before
     * requestInitialPage reads it. The first page is requested before the view exists, while state
     * observation starts only in onViewCreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        commonListAdapter = commonListAdapterFactory.create()
        readArguments()
        parseRemoteUrl()
        requestInitialPage()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The product-unit header is added before the standard header, so it comes first in
        // headerContainer.
        return binding.root.also {
            if (extraHeaderView != null) {
                addExtraHeaderView()
            }
            headerVo?.let { addHeaderView(it) }
            // Content that isn't remote content leaves the recycler without an adapter or layout
            // manager.
            contentVo?.let { setupRecyclerView(it as? BottomSheetRemoteContentVO) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        applyLoadingHeight()
    }

    /**
     * Gives the progress bar and the network error view the same optional height; without the
     * argument, both keep their heights from the layout.
     */
    private fun applyLoadingHeight() {
        loadingContainerHeight?.let { height ->
            binding.progressBar.updateLayoutParams {
                this.height = height
            }
            binding.llNetworkError.updateLayoutParams {
                this.height = height
            }
        }
    }

    /**
     * Reads the serialized arguments written by create. A wrong type becomes null through the safe
     * casts, and the extra header is kept only when it is a HeaderProductUnit, the same type that
     * create stores.
     */
    private fun readArguments() {
        arguments?.let {
            headerVo = it.getSerializable("HEADER") as? HeaderVO
            contentVo = it.getSerializable("CONTENT") as? ContentVO
            footerVo = it.getSerializable("FOOTER") as? DynamicComponentItemVO
            if (it.getSerializable("EXTRA_HEADER_VIEW") is HeaderExtraVO.HeaderProductUnit) {
                extraHeaderView = it.getSerializable("EXTRA_HEADER_VIEW") as HeaderExtraVO.HeaderProductUnit
            }
        }
    }

    /**
     * Leaves url unassigned when the content is not remote content; a missing data object or URL
     * gives an empty string, which stops every load request.
     */
    private fun parseRemoteUrl() {
        val remoteVo = contentVo as? BottomSheetRemoteContentVO ?: return
        val data: BottomSheetRemoteContentDataVO? = remoteVo.data
        url = data?.url ?: ""
    }

    /**
     * Builds the product-unit header view and also keeps its product entity in
     * headerProductEntity.
     */
    private fun addExtraHeaderView() {
        val headerView = extraHeaderView ?: return

        if (headerView is HeaderExtraVO.HeaderProductUnit) {
            val headerProductView = createHeaderProductUnitView(headerView.data)
            headerProductEntity = headerView.data?.productBaseEntity
            binding.headerContainer.addView(
                headerProductView,
                loadingLayoutParams,
            )
        }
    }

    /**
     * Uses the medium header style with a transparent background, so the sheet's own background
     * shows behind it.
     */
    private fun addHeaderView(headerVO: HeaderVO) {
        val headerUnit = HeaderUnit.create(requireContext(), HeaderUnit.Style.MEDIUM)
        headerUnit.bindHeader(headerVO)
        headerUnit.setBackgroundColor(Color.TRANSPARENT)
        binding.headerContainer.addView(headerUnit, loadingLayoutParams)
    }

    /**
     * Height follows the wrap flag: WRAP_CONTENT lets the list size itself to its items, and
     * MATCH_CONSTRAINT (0) makes it fill the space its constraints give it.
     */
    private fun setupRecyclerView(remoteVo: BottomSheetRemoteContentVO?) {
        if (remoteVo == null) return
        val recyclerView = binding.productListRecycler
        (recyclerView.layoutParams as? LayoutParams)?.let { params ->
            params.height = if (isWrapContent) {
                LayoutParams.WRAP_CONTENT
            } else {
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            }
            recyclerView.layoutParams = params
        }
        recyclerView.setAdapter(commonListAdapter)

        // Six-column grid; each item's span comes from the adapter.
        val gridLayoutManager = GridLayoutManager(requireContext(), 6)
        // Each position takes a span from the adapter out of 6 columns; a span of 3 gives two
        // items per row, and a span of 6 gives a full-width row.
        gridLayoutManager.spanSizeLookup = spanSizeLookup

        recyclerView.setLayoutManager(gridLayoutManager)
        // Each scroll passes a position to onScrollPositionChanged, and loadNextPage is called
        // when PaginationListener decides more items are needed.
        val paginationListener = PaginationListener(
            layoutManager = gridLayoutManager,
            onScroll = onScrollPositionChanged,
            onLoadMore = { loadNextPage() },
        )
        recyclerView.apply {
            // Clearing first leaves exactly one pagination listener on the recycler if setup runs
            // again.
            clearOnScrollListeners()
            addOnScrollListener(paginationListener)
        }
    }

    private fun observeViewModel() {
        // Bound to the view lifecycle, so state updates stop reaching the views once the view is
        // destroyed.
        viewModel.state.observe(viewLifecycleOwner) { onViewStateChanged(it) }
    }

    /**
     * Each state makes one of the recycler, the empty container, the error view and the progress
     * bar visible and hides the other three.
     */
    private fun onViewStateChanged(state: CommonBottomSheetViewState) {
        when (state) {
            is CommonBottomSheetViewState.ShowProgressBar -> {
                binding.productListRecycler.visibility = View.GONE
                binding.containerLayout.visibility = View.GONE
                binding.llNetworkError.visibility = View.GONE
                binding.progressBar.visibility = View.VISIBLE
            }

            is CommonBottomSheetViewState.EmptyResponse -> {
                binding.productListRecycler.visibility = View.GONE
                binding.progressBar.visibility = View.GONE
                binding.llNetworkError.visibility = View.GONE
                binding.containerLayout.visibility = View.VISIBLE
                setupFallbackButton()
            }

            is CommonBottomSheetViewState.Success -> {
                // Clearing the flag lets the next scroll past the threshold request another page.
                isLoadingMore = false
                commonListAdapter.updateItemList(state.productList)
                binding.progressBar.visibility = View.GONE
                binding.containerLayout.visibility = View.GONE
                binding.llNetworkError.visibility = View.GONE
                binding.productListRecycler.visibility = View.VISIBLE
            }

            is CommonBottomSheetViewState.Failed -> {
                isLoadingMore = false
                binding.productListRecycler.visibility = View.GONE
                binding.progressBar.visibility = View.GONE
                binding.containerLayout.visibility = View.GONE
                binding.llNetworkError.visibility = View.VISIBLE
                // Sets up the error view's click handler only when a failure state arrives.
                setupErrorRetry()
            }
        }
    }

    private fun createHeaderProductUnitView(vo: BottomSheetHeaderProductUnitVO?): BottomSheetHeaderProductUnitView {
        val v = BottomSheetHeaderProductUnitView(requireContext())
        vo?.let { v.bind(it, onProductClick, onHelpClick) }
        return v
    }

    /**
     * Does nothing when url is empty, so no state is requested and the sheet keeps its layout
     * defaults.
     */
    private fun requestInitialPage() {
        if (url.isNotEmpty()) {
            viewModel.loadFirstPage(url)
        }
    }

    /**
     * Keeps the largest position seen, so scrolling back up never lowers the page; positions 12
     * and then 5 leave page at 12.
     */
    private val onScrollPositionChanged: (Int) -> Unit = { position ->
        viewModel.page = maxOf(position, viewModel.page)
    }

    private val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int =
            commonListAdapter.getSpanCount(position)
    }

    /**
     * The flag blocks repeat calls while a request is in flight; only a Success or Failed state
     * clears it.
     */
    private fun loadNextPage() {
        if (!isLoadingMore && url.isNotEmpty()) {
            isLoadingMore = true
            viewModel.loadNextPage(url)
        }
    }

    /**
     * Retry asks for the first page again rather than the next one and hides the error view at
     * once; the view model's next state decides what appears.
     */
    private fun setupErrorRetry() {
        ClickHookDispatcher.setOnClickListener(binding.llNetworkError) {
            requestInitialPage()
            binding.llNetworkError.visibility = View.GONE
        }
    }

    /**
     * Guarded like logImpression, because reading an uninitialized lateinit logger would throw.
     */
    private fun logSchemaModel(model: SchemaModel) {
        if (::commonBottomSheetLogger.isInitialized) {
            commonBottomSheetLogger.logSchemaModel(model)
        }
    }

    /**
     * Sends a fallBackAction fragment result for the parent to handle, then hides the empty-state
     * container.
     */
    private fun setupFallbackButton() {
        ClickHookDispatcher.setOnClickListener(binding.returnToPrevPageButton) {
            setFragmentResult("fallBackAction", bundleOf("returnToPrevPage" to "returnToPrevPage"))
            binding.containerLayout.visibility = View.GONE
        }
    }

    /**
     * Opens the brand help URL through the scheme handler and sends the impression log again; a
     * null or empty URL does nothing.
     */
    private val onHelpClick: (BrandInfoVO) -> Unit = { myShopInfo ->
        myShopInfo.helpUrl?.let { helpUrl ->
            if (helpUrl.isNotEmpty()) {
                schemeHandler.handleUrl(requireContext(), helpUrl)
                logImpression()
            }
        }
    }

    /**
     * Only a ProductVitaminEntity opens the detail screen and is logged; any other entity is
     * ignored. The click data passes the id, item id and vendor item id twice, then 0 and true, in
     * the constructor's parameter order.
     */
    private val onProductClick: (BottomSheetHeaderProductUnitVO, View) -> Unit =
        { bottomSheetHeaderProductUnitVO, view ->
            (bottomSheetHeaderProductUnitVO.productBaseEntity as? ProductVitaminEntity)
                ?.let { productVitaminEntity ->
                    val displayItemData = DisplayItemData(productVitaminEntity)

                    globalDispatcher.moveToDetail(
                        requireContext(),
                        productVitaminEntity,
                        view.toClickedView().view,
                        bottomSheetHeaderProductUnitVO.sourceType,
                    )
                    logSchemaModel(
                        ImmersiveBottomSheetSchema.SDW_BOTTOM_SHEET_CLICK.buildSchemaModel(
                            SdwBottomSheetClickData(
                                displayItemData.primaryLogValue,
                                displayItemData.secondaryLogValue,
                                bottomSheetHeaderProductUnitVO.sourceType,
                                displayItemData.id.toLong(),
                                displayItemData.itemId.toLong(),
                                displayItemData.vendorItemId.toLong(),
                                displayItemData.id.toLong(),
                                displayItemData.itemId.toLong(),
                                displayItemData.vendorItemId.toLong(),
                                0L,
                                true,
                            )
                        )
                    )
                    // An impression log follows the click, recording the current scroll depth
                    // again.
                    logImpression()
                }
        }

    companion object {
        /**
         * Every parameter is optional. The loading height is stored only when given, and the extra
         * header only when it is a HeaderProductUnit; loadingContainerHeight and readArguments
         * depend on both rules.
         */
        fun create(
            headerVo: HeaderVO? = null,
            contentVo: BottomSheetRemoteContentVO? = null,
            footerVo: DynamicComponentItemVO? = null,
            extraHeaderView: HeaderExtraVO? = null,
            isWrapContent: Boolean = false,
            loadingContainerHeight: Int? = null,
        ) = NewProductListFragment().apply {
            arguments = Bundle().apply {
                putSerializable("HEADER", headerVo)
                putSerializable("CONTENT", contentVo)
                putSerializable("FOOTER", footerVo)
                putBoolean("WRAP_CONTENT_AT_RECYCLER_VIEW", isWrapContent)
                loadingContainerHeight?.let { height -> putInt("LOADING_CONTAINER_HEIGHT", height) }
                if (extraHeaderView is HeaderExtraVO.HeaderProductUnit) {
                    putSerializable("EXTRA_HEADER_VIEW", extraHeaderView)
                }
            }
        }
    }
}
