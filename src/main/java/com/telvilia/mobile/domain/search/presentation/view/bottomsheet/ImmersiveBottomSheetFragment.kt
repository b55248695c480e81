/*
 * Hosts a bottom sheet that shows a stack of product lists, starting from a clicked product card.
 * The product card and sheet data travel in the arguments from newInstance, are read in onCreate,
 * and produce the first NewProductListFragment in onCreateView. Clicks on similar products push
 * further lists onto stateManager. The back key, the back icon and a child "fallBackAction" result
 * all go through handleBackPress, which pops one list and dismisses the sheet once the stack is
 * empty. originalProduct holds the ids sent with the back and close logs.
 */
package com.telvilia.mobile.domain.search.presentation.view.bottomsheet

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.telvilia.front.datamodel.common.definition.action.OpenBottomSheetVO
import com.telvilia.front.datamodel.common.definition.search.BottomSheetRemoteContentVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.search.bottomsheet.CommonBottomSheetHeaderVO
import com.telvilia.mobile.common.module.di.ScopedModuleExporter
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.fragment.commonbottomsheet.BottomSheetHeaderProductUnitVO
import com.telvilia.mobile.commonui.fragment.commonbottomsheet.HeaderExtraVO
import com.telvilia.mobile.commonui.fragment.commonbottomsheet.applySlideAnimation
import com.telvilia.mobile.commonui.fragment.commonbottomsheet.findTouchOutsideView
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultBoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductMultiImageLogger
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductUnitMultiImageLoggerImpl
import com.telvilia.mobile.commonui.widget.commonlist.handler.ViewSimilarProductsProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.ViewSimilarProductsProxyImpl
import com.telvilia.mobile.commonui.widget.commonlist.header.BottomSheetNavigationHeaderView
import com.telvilia.mobile.domain.search.dto.bottomsheet.OriginalProductVO
import com.telvilia.mobile.domain.search.monitoring.logger.bottomsheet.ImmersiveBottomSheetSchema
import com.telvilia.mobile.domain.search.monitoring.logger.bottomsheet.SdwBottomSheetBackClickData
import com.telvilia.mobile.domain.search.monitoring.logger.bottomsheet.SdwBottomSheetCloseData
import com.telvilia.mobile.domain.search.presentation.viewmodel.commonbottomsheet.ImmersiveBottomSheetViewModel
import com.telvilia.mobile.domain.search.util.toClickedView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ImmersiveBottomSheetFragment : Hilt_ImmersiveBottomSheetFragment() {

    /**
     * Header card for the first list, read from the "ibs_product_unit" argument; stays null if the
     * argument is missing or of another type.
     */
    private var headerProductUnit: BottomSheetHeaderProductUnitVO? = null
    private var navigationHeader: BottomSheetNavigationHeaderView? = null

    /**
     * Set only as a side effect of toHeaderProductUnit, and left null when the product has no
     * productBaseEntity; each nested open overwrites it, so the back and close logs carry the most
     * recently opened product.
     */
    private var originalProduct: OriginalProductVO? = null

    private val viewModel: ImmersiveBottomSheetViewModel by viewModels()
    /**
     * Also read in readArguments; while null, onContentReady pushes no list.
     */
    private var openBottomSheet: OpenBottomSheetVO? = null

    /**
     * 하위 상품 목록 nested fragment 의 setFragmentResult 수신 리스너.
     * childFragmentManager 에 등록해 자식 fragment 의 결과만 받는다.
     */
    private val fallBackResultHandler: (key: String, bundle: Bundle) -> Unit = { key, bundle ->
        handleFallBackResult(key, bundle)
    }

    /**
     * Consumes only the back key's ACTION_UP, so one press runs handleBackPress once, and the
     * dialog does not run its own back handling, which would close the whole sheet.
     */
    private val keyListener = object : DialogInterface.OnKeyListener {
        override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent?): Boolean {
            if (keyCode == KeyEvent.KEYCODE_BACK && event != null) {
                if (event.action == KeyEvent.ACTION_UP) {
                    handleBackPress()  // 시스템 백 처리
                    return true // event will not propagate to parent
                }
            }
            return false // event will propagate
        }
    }

    /**
     * Handed to ViewSimilarProductsProxyImpl, so a similar-product click opens a nested list
     * inside this sheet.
     */
    private val productUnitClickHandler: (OpenBottomSheetVO, LoggingVO?, ProductUnitDataVO) -> Unit = ::openNestedProductList

    private val onStartIconClick: () -> Unit = { onBackIconClick() }
    private val onEndIconClick: () -> Unit = { onCloseIconClick() }

    /**
     * Returned by getItemNavigator and bound in onFragmentAttached as the ListItemEntityNavigator
     * for this scope.
     */
    private val itemNavigator = object : ListItemEntityNavigator {
        override fun landing(listItemEntity: ListItemEntity?, view: View) {
            // Any entity other than ProductVitaminEntity is ignored: no navigation and no log.
            if (listItemEntity !is ProductVitaminEntity) return
            val displayItemData = DisplayItemData(listItemEntity)
            globalDispatcher.moveToDetail(
                context,
                listItemEntity,
                null,
                view.toClickedView().view,
                null,
                null,
                true,
                displayItemData.logging.sourceType,
                null,
                null,
                listItemEntity.searchId,
                null
            )

            // Sends the click log, then the impression of the list on top of the stack.
            logBypass("click", displayItemData.logging)
            refreshParentList()
        }

    }

    /**
     * Uses the rounded bottom sheet style for the dialog window.
     */
    override fun getTheme() = R.style.RoundedBottomSheetStyle

    /**
     * Maps the clicked product data to the header card, and also records its search and item ids
     * in originalProduct for later logging.
     */
    fun toHeaderProductUnit(productUnitDataVO: ProductUnitDataVO): BottomSheetHeaderProductUnitVO {
        // If productBaseEntity is null, originalProduct becomes null, and logBackClick and
        // logCloseClick then send nothing.
        originalProduct = productUnitDataVO.productBaseEntity?.let {
            OriginalProductVO(
                searchId = productUnitDataVO.displayItem?.searchId,
                q = productUnitDataVO.displayItem?.searchKeyword,
                id = productUnitDataVO.displayItem?.id?.toLong(),
                vendorItemVO = productUnitDataVO.displayItem?.vendorItemId?.toLong(),
                itemId = productUnitDataVO.displayItem?.itemId?.toLong(),
                sourceType = "SDW_IMMERSIVE_FSP"
            )
        }

        // The title, image, price and badge come straight from productUnitDataVO; slotId uses the
        // same constant as sourceType above.
        return BottomSheetHeaderProductUnitVO(
            productUnitDataVO.thumbnailImage?.url,
            productUnitDataVO.title,
            myShopInfo = productUnitDataVO.displayItem?.myShopInfo,
            price = productUnitDataVO.pricingUnitVO?.salesPrice,
            deliveryBadgeUrl = productUnitDataVO.pricingUnitVO?.deliveryBadgeIconUrl,
            productBaseEntity = productUnitDataVO.productBaseEntity,
            slotId = "SDW_IMMERSIVE_FSP"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, because onContentReady reads openBottomSheet and
        // headerProductUnit.
        readArguments()
        // Registered with this fragment as lifecycle owner, so results are delivered only while it
        // is at least started.
        registerFallBackListener()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The header view is added before the first list is pushed.
        return binding.root.also {
            onHeaderReady()
            onContentReady()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applySlideAnimation()
        // Runs in onViewCreated because requireDialog and the outside-touch view need the dialog
        // to exist.
        setupListeners()
    }

    override fun onFragmentAttached() {
        // Binds factories for the list handlers, scoped to this fragment. Nested lists that
        // resolve these interfaces get this sheet's navigator, loggers and similar-products proxy.
        ScopedModuleExporter.Builder()
            .scope(this)
            .bindNamed(BoundController::class.java, ::createBoundController)
            .bindNamed(ExposureController::class.java, ::createExposureController)
            .bindNamed(ListItemEntityNavigator::class.java, ::getItemNavigator)
            .bindNamed(ProductMultiImageLogger::class.java, ::createMultiImageLogger)
            .bindNamed(ViewSimilarProductsProxy::class.java, ::createSimilarProductsProxy)
    }

    override fun onHeaderReady() {
        // Built from viewModel.headerVO, not from the header argument.
        navigationHeader = createNavigationHeader(viewModel.headerVO)
        binding.container.addView(
            navigationHeader,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
    }

    override fun onContentReady() {
        openBottomSheet?.also {
            // Pushes the first list with the clicked card as its header extra; content is null
            // when it is not a BottomSheetRemoteContentVO.
            stateManager.pushFragment(
                NewProductListFragment.newInstance(
                    header = it.header,
                    content = it.content as? BottomSheetRemoteContentVO,
                    headerExtraVO = HeaderExtraVO.HeaderProductUnit(headerProductUnit)
                )
            )
        }
    }

    private fun setupListeners() {
        requireDialog().setOnKeyListener(keyListener)
        // A tap outside the sheet closes it and logs the impression of the top list, without a
        // close log.
        ClickHookDispatcher.setOnClickListener(findTouchOutsideView()) {
            dismiss()
            refreshParentList()
        }
    }

    private fun createNavigationHeader(headerVO: CommonBottomSheetHeaderVO): BottomSheetNavigationHeaderView =
        BottomSheetNavigationHeaderView(requireContext()).apply {
            bind(headerVO)
            // Transparent, so the sheet's rounded background shows behind the header.
            setBackgroundColor(Color.TRANSPARENT)
            setStartIconOnClick(onStartIconClick)
            setEndIconOnClick(onEndIconClick)
        }

    /**
     * arguments 에 담긴 bottom sheet vo 들을 복원한다.
     * - [OpenBottomSheetVO]: 시트에 표시할 data (header/container/content)
     * - [BottomSheetHeaderProductUnitVO]: 클릭한 상품 카드 정보 (상단 product unit 노출용)
     */
    private fun readArguments() {
        arguments?.apply {
            // A missing or wrongly typed value leaves openBottomSheet null, and then none of the
            // fields below are set.
            openBottomSheet = getSerializable("BOTTOM_SHEET") as? OpenBottomSheetVO
            // Copies container, header and content into the inherited fields.
            openBottomSheet?.also {
                container = it.container
                header = it.header
                content = it.content as? BottomSheetRemoteContentVO  // null 허용으로 캐스팅
            }
            headerProductUnit = getSerializable("ibs_product_unit") as? BottomSheetHeaderProductUnitVO
        }
    }

    private fun handleFallBackResult(key: String, bundle: Bundle) {
        // Only the presence of "returnToPrevPage" is checked, not its value.
        if (key == "fallBackAction" && bundle.containsKey("returnToPrevPage")) {
            handleBackPress()
        }
    }

    /** 하위 상품 목록 nested fragment 결과 수신을 위한 자식 fragment 결과 리스너 등록. */
    private fun registerFallBackListener() {
        // Only results posted by child fragments under "fallBackAction" arrive here.
        childFragmentManager.setFragmentResultListener("fallBackAction", this, fallBackResultHandler)
    }

    /** 클릭한 상품 카드의 정보를 담아 새 인스턴스를 생성한다. */
    companion object {
        /**
         * toHeaderProductUnit runs on the new instance, so that instance's originalProduct is set
         * before it is shown.
         */
        fun newInstance(
            data: OpenBottomSheetVO,
            productUnitDataVO: ProductUnitDataVO
        ): ImmersiveBottomSheetFragment = ImmersiveBottomSheetFragment().apply {
            arguments = Bundle().apply {
                putSerializable("BOTTOM_SHEET", data)
                // Stores the converted header card, not the raw ProductUnitDataVO.
                putSerializable("ibs_product_unit", toHeaderProductUnit(productUnitDataVO))
            }
        }
    }

    // -----------------------------------------------------------------
    // 로그 전송
    // 호출 위치:
    //   - [onBackIconClick] 의 백 클릭
    //   - [onCloseIconClick] 의 x 닫기 클릭
    // -----------------------------------------------------------------

    private fun onBackIconClick() {
        // Navigation runs first; the log still uses originalProduct, which handleBackPress does
        // not change.
        handleBackPress()
        logBackClick()
    }

    /**
     * Public, and also called from the key listener and the fallback result.
     */
    fun handleBackPress() {
        // Logs the impression of the list that is about to be popped.
        refreshParentList()
        if (stateManager.hasFragments()) {
            stateManager.popFragment()
        }
        // Dismisses when the pop empties the stack. With 1 list: pop, size 0, dismiss. With 2
        // lists: pop, size 1, and the earlier list shows again.
        if (stateManager.stackSize == 0) {
            dismiss()
        }
    }

    private fun logBackClick() {
        // Sends nothing when no product data with a productBaseEntity was recorded.
        originalProduct?.also { original ->
            val data = SdwBottomSheetBackClickData(
                original.searchId, original.q, original.id, original.vendorItemVO, original.itemId, original.sourceType
            )
            logSchemaModel2(ImmersiveBottomSheetSchema.SDW_BOTTOM_SHEET_BACK_CLICK.buildSchemaModel(data))
        }
    }

    private fun onCloseIconClick() {
        // Closes the whole sheet at once, whatever the stack depth, then logs the "x" close.
        dismiss()
        logCloseClick()
    }

    private fun logCloseClick() {
        // Closing the sheet does not clear originalProduct, so the log still has the product ids.
        originalProduct?.also { original ->
            val data = SdwBottomSheetCloseData(
                original.searchId, original.q, original.id, original.vendorItemVO, original.itemId, original.sourceType, "x"
            )
            logSchemaModel2(ImmersiveBottomSheetSchema.SDW_BOTTOM_SHEET_CLOSE.buildSchemaModel(data))
            refreshParentList()
        }
    }

    // -----------------------------------------------------------------
    // 하위 상품 목록 (nested)
    // -----------------------------------------------------------------

    /**
     * 하위 상품 카드 클릭 시 새 product list fragment 를 push.
     */
    private fun openNestedProductList(
        openBottomSheetVO: OpenBottomSheetVO,
        loggingVO: LoggingVO?,
        productUnitDataVO: ProductUnitDataVO,
    ) {

        // Logs the impression of the current list before the new one covers it.
        refreshParentList()

        // The new list's header card comes from toHeaderProductUnit, which also makes this product
        // the one the back and close logs use.
        stateManager.pushFragment(
            NewProductListFragment.newInstance(
                header = openBottomSheetVO.header,
                content = openBottomSheetVO.content as? BottomSheetRemoteContentVO,
                headerExtraVO = HeaderExtraVO.HeaderProductUnit(toHeaderProductUnit(productUnitDataVO))
            )
        )
        logBypass("click", loggingVO)
    }

    /**
     * Does nothing when the stack is empty or its top is not a NewProductListFragment.
     */
    private fun refreshParentList() {
        if (stateManager.stackSize > 0) {
            (stateManager.peekFragment() as? NewProductListFragment)?.logImpression()
        }
    }

    /**
     * Each call creates a new controller.
     */
    private fun createBoundController(): BoundController = DefaultBoundController()
    private fun createExposureController(): ExposureController = DefaultExposureController()
    private fun getItemNavigator(): ListItemEntityNavigator = itemNavigator
    /**
     * Multi-image logging goes through commonBottomSheetLogger.
     */
    private fun createMultiImageLogger(): ProductMultiImageLogger = ProductUnitMultiImageLoggerImpl(commonBottomSheetLogger)
    /**
     * Similar-product clicks from nested lists go to openNestedProductList through
     * productUnitClickHandler.
     */
    private fun createSimilarProductsProxy(): ViewSimilarProductsProxy = ViewSimilarProductsProxyImpl(productUnitClickHandler)

}
