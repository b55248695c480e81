/*
 * Shows a full-screen, draggable bottom sheet with a grid of similar products taken from a
 * ModularWidgetEntity passed in the arguments, plus a header title and an optional banner pinned
 * in the footer. onPreCreate reads the arguments and onAttached binds the Lego, cart-state and
 * UWidget proxies for this fragment. onBindViews starts observing add-to-cart events, then parses
 * the sections (on IO if only raw JSON-like data is present) before rendering the header, grid and
 * banner and sending the ghost log. Scroll tracking counts visible and scrolled-to items, and on
 * dismiss those counts are written into the impression log.
 */
package com.telvilia.mobile.domain.search.presentation.view.bottomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.action.AddToCartVO
import com.telvilia.front.datamodel.common.definition.action.CopyToClipboardVO
import com.telvilia.front.datamodel.common.definition.action.MoveToProductDetailVO
import com.telvilia.front.datamodel.common.definition.action.OptionTableBottomSheetVO
import com.telvilia.front.datamodel.common.definition.action.UpRankProductAndMoveToCartVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.lego.LegoProductEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.modularwidget.ModularSectionVO
import com.telvilia.mobile.common.dto.rds.action.QATCAndGoToOneClickPurchaseVO
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity
import com.telvilia.mobile.common.dto.widget.SizeVO
import com.telvilia.mobile.common.lego.LegoExposureManager
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.di.FragmentScopeModuleUtil
import com.telvilia.mobile.common.module.di.ScopedModuleExporter
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity
import com.telvilia.mobile.common.widgetplatform.datamodel.applyDisplayItemConversion
import com.telvilia.mobile.common.widgetplatform.datamodel.toDisplayItemConversion
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.action.CommonActionHandler
import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetDependencyFactoryProxy
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapterFactory
import com.telvilia.mobile.commonui.widget.commonlist.handler.LegoActionProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.ActionAfterAddCartTriggerCondition
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.CartStateProxy
import com.telvilia.mobile.domain.sdp.interfaces.deeplink.ProductDetailPageDispatcher
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.domain.search.databinding.FragmentSimilarProductFullScreenBottomSheetBinding
import com.telvilia.mobile.domain.search.domain.handler.SRPUWidgetDependencyFactoryProxy
import com.telvilia.mobile.domain.search.monitoring.logger.search.SearchTrackingLogger
import com.telvilia.mobile.domain.search.presentation.event.AddToCartUIEvent
import com.telvilia.mobile.domain.search.presentation.resource.SearchStringResources
import com.telvilia.mobile.domain.search.presentation.resource.SearchStrings
import com.telvilia.mobile.domain.search.presentation.scopedmodule.CartStateProxyImpl
import com.telvilia.mobile.domain.search.presentation.view.itemdecorations.GridDividerItemDecoration
import com.telvilia.mobile.domain.search.presentation.viewmodel.addtocart.AddToCartViewModel
import com.telvilia.mobile.foundation.arch.observeLiveEvent
import com.telvilia.mobile.rds.extension.TextViewUtil
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.foundation.putArgument
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class SimilarProductFullScreenBottomSheetFragment : Hilt_SimilarProductFullScreenBottomSheetFragment() {

    /**
     * Argument keys written by newInstance and read back in onPreCreate, plus the two
     * exposure-schema keys whose values sendImpressionLog overwrites.
     */
    companion object {
        const val TAG = "SimilarProductFullScreenBottomSheetFragment"
        const val PARAM_ENTITY = "param_entity"
        const val PARAM_SOURCE_TYPE = "param_source_type"
        const val LOG_PARAM_NUM_VISIBLE_ITEMS = "numVisibleItems"
        const val LOG_PARAM_NUM_SCROLLED_TO_ITEMS = "numScrolledToItems"

        /**
         * Both values may be null; a null or unreadable entity leaves widgetEntity null, and then
         * parseDataAsync never runs its callback, so the sheet opens with nothing rendered.
         */
        fun newInstance(entity: ModularWidgetEntity?, sourceType: String?): SimilarProductFullScreenBottomSheetFragment {
            return SimilarProductFullScreenBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putArgument(PARAM_ENTITY, entity)
                    putArgument(PARAM_SOURCE_TYPE, sourceType)
                }
            }
        }
    }

    @Inject
    lateinit var commonListAdapterFactory: CommonListAdapterFactory

    @Inject
    lateinit var commonGsonProvider: CommonGsonProvider

    @Inject
    lateinit var searchStringResources: SearchStringResources

    @Inject
    lateinit var crashlytics: CrashlyticsWrapper

    @Inject
    lateinit var legoExposureManager: LegoExposureManager

    @Inject
    lateinit var productDetailPageDispatcher: ProductDetailPageDispatcher

    @Inject
    lateinit var searchTrackingLogger: SearchTrackingLogger

    /**
     * Set once in onPreCreate; parseDataAsync may later fill its sectionList in place, and
     * rendering and logging read it from here.
     */
    private var widgetEntity: ModularWidgetEntity? = null
    private var sourceType: String? = null
    /**
     * Invoked from onDismiss after the impression log is sent.
     */
    private var dismissListener: (() -> Unit)? = null

    private val addToCartViewModelDelegate: AddToCartViewModel by viewModels()
    /**
     * Created on first use and reused, so notifyEntityChanged from add-to-cart events reaches the
     * same adapter that renderContent filled.
     */
    private val commonListAdapterDelegate: CommonListAdapter by lazy { createCommonListAdapter() }
    private var _binding: FragmentSimilarProductFullScreenBottomSheetBinding? = null
    /**
     * Throws if read before getBinding has inflated the layout or after onDestroyView has cleared
     * it.
     */
    private val viewBinding: FragmentSimilarProductFullScreenBottomSheetBinding
        get() = _binding!!
    /**
     * Reset at the start of every renderContent and only set again by a banner section.
     */
    private var bannerEntity: CommonListEntity? = null

    /**
     * Filled by updateNumVisibleItems and updateNumScrolledToItems; sent on dismiss only if the
     * exposure schema already has the matching key.
     */
    private var numVisibleItems = 0
    private var numScrolledToItems = 0
    /**
     * Makes the visible-item count a one-time snapshot of the first layout, not a value updated
     * while scrolling.
     */
    private var initialExposureLogged = false

    override fun isDraggable(): Boolean = true

    override fun onInitViews() {
        ClickHookDispatcher.setOnClickListener(viewBinding.closeButton) { view ->
            onCloseClick(view)
        }
    }

    /**
     * Events are tied to the view lifecycle; rendering waits for parsing, so the header and grid
     * appear only after sectionList is ready.
     */
    override fun onBindViews() {
        addToCartViewModelDelegate.addToCartUIEvents.observeLiveEvent(viewLifecycleOwner, ::onAddToCartEvent)

        parseDataAsync {
            renderInitialState()
        }
    }

    /**
     * getSerializable with a safe cast means a value of another type yields null instead of an
     * exception.
     */
    override fun onPreCreate() {
        arguments?.run {
            widgetEntity = getSerializable(PARAM_ENTITY) as? ModularWidgetEntity
            sourceType = getString(PARAM_SOURCE_TYPE)
        }
    }

    override fun onAttached() {
        // Each proxy type is bound to a provider method of this fragment, so every lookup builds a
        // fresh proxy backed by this fragment's view model and services.
        ScopedModuleExporter.Builder()
            .forFragment(this)
            .bind(LegoActionProxy::class.java, ::provideLegoActionProxy)
            .bind(CartStateProxy::class.java, ::provideCartStateProxy)
            .bind(UWidgetDependencyFactoryProxy::class.java, ::provideUWidgetDependencyFactoryProxy)
    }

    /**
     * Header first, then grid and banner, then the ghost log, all from the same parsed
     * sectionList.
     */
    private fun renderInitialState() {
        bindHeaderTitle(viewBinding)
        renderContent()
        sendGhostLog()
    }

    private fun onAddToCartEvent(event: AddToCartUIEvent) {
        // Quantity refreshes update a single grid item; success shows a snackbar whose action goes
        // to the cart; failure shows an icon snackbar; any other event type is ignored.
        when (event) {
            is AddToCartUIEvent.RefreshAddToCartQuantity ->
                commonListAdapterDelegate.notifyEntityChanged(event.entity)
            is AddToCartUIEvent.ShowSuccessMessage ->
                showSnackBar(
                    message = resolveMessage(event.message, event.defaultMessage),
                    actionMessage = searchStringResources.getString(event.action),
                    loggingVO = event.logging
                )
            is AddToCartUIEvent.ShowFailureMessage ->
                showFailureMessage(resolveMessage(event.message, event.defaultMessage), event.iconResource)
            is AddToCartUIEvent.GoToOneClickPurchase -> activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { currentActivity ->
                CommonActionHandler.dispatchAction(currentActivity, event.action)
            }
            else -> Unit
        }
    }

    fun setDismissListener(listener: (() -> Unit)?) {
        dismissListener = listener
    }

    /**
     * Inflates without a parent on first call and returns the same binding until onDestroyView
     * clears it, after which the next call inflates anew.
     */
    override fun getBinding(): ViewBinding {
        if (_binding == null) {
            _binding = FragmentSimilarProductFullScreenBottomSheetBinding.inflate(LayoutInflater.from(context))
        }
        return _binding!!
    }

    override fun getHeaderView(): View = viewBinding.titleBar
    override fun getTitleView(): View = viewBinding.collapsedTitleBar
    override fun getRecyclerView(): RecyclerView = viewBinding.bottomSheetContent
    override fun getFooterView(): View = viewBinding.bannerContainer
    override fun getSnackBarContainer(): ViewGroup = viewBinding.snackBarContainer

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The log goes out before the listener and the base dismissal, so it carries the counts
        // gathered up to this moment.
        sendImpressionLog()
        dismissListener?.invoke()
        super.onDismiss(dialog)
    }

    // Parses the raw section list in the background when needed, then runs the callback on the main thread.
    private fun parseDataAsync(onParsingFinishAction: () -> Unit) {
        // Three cases: no raw data or an already parsed sectionList runs the callback at once;
        // otherwise parsing moves to IO; a null widgetEntity runs nothing.
        widgetEntity?.run {
            if (rawSectionList == null) {
                onParsingFinishAction()
            } else if (sectionList != null) {
                onParsingFinishAction()
            } else {
                lifecycleScope.launch(Dispatchers.IO) {
                    // The anonymous TypeToken keeps the generic List<ModularSectionVO<*>> type so
                    // Gson can pick the section subtypes.
                    val typeToken = object : TypeToken<List<ModularSectionVO<*>>>() {}
                    val gson =
                        commonGsonProvider.getCustomizableGsonBuilderCreator().build().create()
                    // A parse failure is swallowed and sectionList stays null, yet the display
                    // conversion and callback still run, so the grid renders empty with the
                    // default two columns.
                    runCatching {
                        // Round-trips the raw data through JSON so the customizable Gson builder
                        // turns it into typed section objects.
                        sectionList = gson.fromJson<List<ModularSectionVO<*>>>(
                            gson.toJson(rawSectionList),
                            typeToken.type
                        )
                    }
                    val displayItemConversion =
                        toDisplayItemConversion(this@run, gson)
                    applyDisplayItemConversion(this@run, displayItemConversion)
                    // Back on the main thread because the callback touches views; lifecycleScope
                    // cancels this work if the fragment is destroyed first.
                    withContext(Dispatchers.Main) {
                        onParsingFinishAction()
                    }
                }
            }
        }
    }

    private fun renderContent() {
        val items = mutableListOf<UWidgetEntity>()
        var columnCount: Int? = null
        bannerEntity = null

        // Only banner and list sections are used here; header sections are read by bindHeaderTitle
        // and other types are skipped.
        widgetEntity?.sectionList?.forEach { section ->
            when (section) {
                is ModularSectionVO.ModularUWidgetBannerSectionVO ->
                    bannerEntity = section.data
                is ModularSectionVO.ModularUWidgetListSectionVO -> {
                    // Every list section overwrites the column count, even with null, while items
                    // from all list sections accumulate; for lists with 3 then unset columns, the
                    // grid falls back to 2.
                    columnCount = section.data?.numberOfColumns
                    section.data?.entityList?.forEach { items.add(it) }
                }
                else -> Unit
            }
        }

        renderBanner()

        // Two columns whenever no list section supplied a count.
        val effectiveColumnCount = columnCount ?: 2
        val layoutManager = GridLayoutManager(requireContext(), effectiveColumnCount)

        viewBinding.bottomSheetContent.run {
            this.layoutManager = layoutManager
            addItemDecoration(GridDividerItemDecoration(requireContext()))
            adapter = commonListAdapterDelegate
            overScrollMode = View.OVER_SCROLL_NEVER
            // Posted so the first layout pass has run; reading positions earlier would return
            // NO_POSITION and the one-shot visible count would stay 0.
            post {
                attachScrollTracking(layoutManager, this)
            }
        }

        // The full list is replaced and the whole adapter refreshed, not diffed.
        commonListAdapterDelegate.run {
            setItemList(items)
            notifyDataSetChanged()
        }
    }

    /**
     * The banner is not part of the grid: a separate one-item adapter creates and binds a single
     * view holder by hand and puts its view into the footer container.
     */
    private fun renderBanner() {
        val bannerEntity = bannerEntity
        if (bannerEntity == null) {
            viewBinding.bannerContainer.visibility = View.GONE
            return
        }

        viewBinding.bannerContainer.visibility = View.VISIBLE
        // Clears any banner view from an earlier render so repeated renders don't stack banners.
        viewBinding.bannerContainer.removeAllViews()

        val commonListAdapter = commonListAdapterFactory.create()
        commonListAdapter.setItemList(listOf(bannerEntity))
        val viewHolder = commonListAdapter.onCreateViewHolder(
            viewBinding.bannerContainer,
            commonListAdapter.getItemViewType(0)
        )
        // Done before onBindViewHolder so the bind step can already find this fragment from the
        // banner view.
        FragmentScopeModuleUtil.setFragmentTag(this, viewHolder.itemView)
        commonListAdapter.onBindViewHolder(viewHolder, 0)
        viewBinding.bannerContainer.addView(viewHolder.itemView)
    }

    /**
     * Visible items are counted once when attached; scrolled-to items are updated on every scroll
     * callback.
     */
    private fun attachScrollTracking(layoutManager: GridLayoutManager, recyclerView: RecyclerView) {
        updateNumVisibleItems(layoutManager)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateNumScrolledToItems(layoutManager)
            }
        })
    }

    private fun bindHeaderTitle(binding: FragmentSimilarProductFullScreenBottomSheetBinding) {
        // Only the first header section is used; with none, both titles are rendered from null
        // theme and source.
        val headerSection = widgetEntity?.sectionList?.firstOrNull {
            it is ModularSectionVO.ModularHeaderSectionVO
        } as? ModularSectionVO.ModularHeaderSectionVO
        val headerData = headerSection?.data

        // The collapsed and expanded title bars get identical rich text, so they match whichever
        // one the sheet shows.
        binding.collapsedTitle.run {
            TextViewUtil.disableFontPadding(this)
            renderRichTextWithFlag(
                target = this,
                theme = headerData?.titleExpression,
                source = headerData?.title
            )
        }

        binding.titleBarText.run {
            TextViewUtil.disableFontPadding(this)
            renderRichTextWithFlag(
                target = this,
                theme = headerData?.titleExpression,
                source = headerData?.title
            )
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * Each call returns a new adapter; the grid keeps one through the lazy delegate, while
     * renderBanner calls the factory directly.
     */
    private fun createCommonListAdapter(): CommonListAdapter {
        return commonListAdapterFactory.create()
    }

    /**
     * Gives the UWidget proxy this fragment together with the crash reporter and Lego exposure
     * manager.
     */
    private fun createUWidgetDependencyFactoryProxy(): SRPUWidgetDependencyFactoryProxy {
        return SRPUWidgetDependencyFactoryProxy(this, crashlytics, legoExposureManager)
    }

    // Fills the item counts into the exposure schemas before the impression log is sent.
    private fun sendImpressionLog() {
        // Nothing is sent when impressionLoggingVO is null; counts are written only into keys the
        // schema already contains, so the server side chooses which counts appear.
        widgetEntity?.impressionLoggingVO?.run {
            loggingBypass?.exposureSchemas?.forEach { schema ->
                schema?.mandatory?.run {
                    if (containsKey(LOG_PARAM_NUM_VISIBLE_ITEMS)) {
                        put(LOG_PARAM_NUM_VISIBLE_ITEMS, numVisibleItems)
                    }
                    if (containsKey(LOG_PARAM_NUM_SCROLLED_TO_ITEMS)) {
                        put(LOG_PARAM_NUM_SCROLLED_TO_ITEMS, numScrolledToItems)
                    }
                }
            }
            // The single exposureSchema gets the same treatment as each entry of the
            // exposureSchemas list.
            loggingBypass?.exposureSchema?.mandatory?.run {
                if (containsKey(LOG_PARAM_NUM_VISIBLE_ITEMS)) {
                    put(LOG_PARAM_NUM_VISIBLE_ITEMS, numVisibleItems)
                }
                if (containsKey(LOG_PARAM_NUM_SCROLLED_TO_ITEMS)) {
                    put(LOG_PARAM_NUM_SCROLLED_TO_ITEMS, numScrolledToItems)
                }
            }
            ComponentLogFacade.sendExposureLogs(this)
        }
    }

    /**
     * Sent after every render, with a null argument when the entity has no ghost logging.
     */
    private fun sendGhostLog() {
        ComponentLogFacade.sendExposureLogs(widgetEntity?.ghostLogging)
    }

    private fun showFailureMessage(message: String?, iconResource: Int) {
        // Any non-positive icon, such as the default -1, is replaced by the red attention icon.
        showSnackBar(
            message = message,
            iconResource = if (iconResource > 0) iconResource else R.drawable.rds_ic_attention_filled_red
        )
    }

    /**
     * The action button gets a click handler only when actionMessage is non-empty; an empty or
     * null label gives a snackbar with no action.
     */
    fun showSnackBar(message: String?, actionMessage: String?, iconResource: Int = -1, loggingVO: LoggingVO? = null) {
        showSnackBar(
            message = message,
            actionMessage = actionMessage,
            iconResource = iconResource,
            onActionClick = if (actionMessage.isNullOrEmpty().not()) ::onSnackBarGoToCartClick else null
        )
    }

    /**
     * Triggers the view model's cart action with no payload, then logs a go-to-cart click with the
     * fixed "srp" and "add" values and this sheet's sourceType.
     */
    private fun onSnackBarGoToCartClick() {
        addToCartViewModelDelegate.onAddToCartAction(null)
        searchTrackingLogger.logQuickAddToCartSnackBarGotoCartClick("srp", null, "add", sourceType, null)
    }

    private fun updateNumVisibleItems(layoutManager: GridLayoutManager) {
        // The flag is set before checking positions, so an empty first layout leaves the count at
        // 0 for good.
        if (initialExposureLogged) {
            return
        }
        initialExposureLogged = true

        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION || last == RecyclerView.NO_POSITION) {
            return
        }

        // Header rows are removed from both ends; e.g. headerCount 1, first 1, last 6 gives
        // indices 0..5, so 6 items; a visible header at position 0 is clamped to index 0.
        val headerCount = commonListAdapterDelegate.headerCount
        val firstItemIndex = (first - headerCount).coerceAtLeast(0)
        val lastItemIndex = (last - headerCount).coerceAtLeast(0)
        numVisibleItems = lastItemIndex - firstItemIndex + 1
    }

    /**
     * Keeps the highest last-visible position plus one and never decreases; e.g. reaching position
     * 9 sets 10, and scrolling back to 4 keeps 10. Header rows are not subtracted here.
     */
    private fun updateNumScrolledToItems(layoutManager: GridLayoutManager) {
        val last = layoutManager.findLastVisibleItemPosition()
        if (last == RecyclerView.NO_POSITION) {
            return
        }

        val currentScrollIndex = last.coerceAtLeast(0)
        if (currentScrollIndex >= numScrolledToItems) {
            numScrolledToItems = currentScrollIndex + 1
        }
    }

    private fun resolveMessage(message: String?, resResolver: SearchStrings?): String? {
        // A server message wins; otherwise the string resource is looked up; with neither the
        // result is null.
        return message ?: resResolver?.let { searchStringResources.getString(it) }
    }

    private fun createLegoActionProxy(): LegoActionProxy {
        // Only addToCart, addToCartAndGoToOneClickPurchase and moveToProductDetailPage do work;
        // every other callback is a no-op and canHandleAction always answers false.
        return object : LegoActionProxy {

            override fun addToCart(addToCartActionData: AddToCartVO, logging: LoggingVO?) {
                addToCartViewModelDelegate.addToCartWithAction(addToCartActionData, logging, null, null)
            }

            override fun handleAction(
                rdsEntity: LegoProductEntity?,
                action: ActionVO
            ) = Unit

            override fun addToCartAndGoToOneClickPurchase(
                action: QATCAndGoToOneClickPurchaseVO,
                loggingVO: LoggingVO?,
                entity: LegoProductEntity?
            ) {
                // Nothing happens without add-to-cart data; the next action prefers the one-click
                // purchase action over nextActionAfterAtc.
                val addCartData = action.addCartData ?: return
                val nextAction = action.oneClickPurchaseData?.action ?: action.nextActionAfterAtc
                val maxPurchaseExposeCount = action.maxPurchaseExposeCount
                // With a max of 3 the condition passes for counts up to and including 3; without a
                // max no condition is sent to the view model.
                val condition = if (null != maxPurchaseExposeCount) {
                    val maxCount = maxPurchaseExposeCount.toInt()
                    ActionAfterAddCartTriggerCondition { i -> i <= maxCount }
                } else {
                    null
                }

                addToCartViewModelDelegate.addToCartForLego(
                    vo = addCartData,
                    loggingVO = loggingVO,
                    action = nextAction,
                    condition = condition,
                    entity = entity
                )
            }

            override fun copyToClipboard(action: CopyToClipboardVO) = Unit

            override fun openQatcOptionTableBottomSheet(
                openBottomSheet: OptionTableBottomSheetVO,
                addToCartAction: AddToCartVO,
                loggingVO: ActionVO?,
                entity: LegoProductEntity?
            ) = Unit

            override fun upRankProductAndMoveToCart(data: UpRankProductAndMoveToCartVO) = Unit

            override fun canHandleAction(action: ActionVO): Boolean = false

            override fun moveToProductDetailPage(
                actionData: MoveToProductDetailVO,
                entity: LegoProductEntity,
                imageSize: SizeVO?
            ) {
                // Carries the sub source type and image size to the product detail page.
                val extraDTO = ExtraDTO.Builder()
                    .withSubSourceType(actionData.subSourceType)
                    .withProductImageSize(imageSize)
                    .build()

                productDetailPageDispatcher.moveToDetailByAction(
                    context,
                    actionData,
                    extraDTO
                )
            }
        }
    }

    private fun provideLegoActionProxy(): LegoActionProxy {
        return createLegoActionProxy()
    }

    /**
     * Wraps the same view model that sends add-to-cart events, so cart state shown by widgets and
     * the snackbar flow share one source.
     */
    private fun provideCartStateProxy(): CartStateProxy {
        return CartStateProxyImpl(addToCartViewModelDelegate)
    }

    private fun provideUWidgetDependencyFactoryProxy(): UWidgetDependencyFactoryProxy {
        return createUWidgetDependencyFactoryProxy()
    }
}
