/*
 * Adapts a sectioned cart page model to a RecyclerView with sticky headers. Section counts,
 * header, footer and item view types, and binding are all read from the current CartSectionData,
 * and an optional synthetic loading-footer section can be appended after the last real section.
 * Per-section loading marks are kept in a sparse boolean array alongside a loadingPosition marker,
 * and each bind turns them into a visibility flag for CartSectionViewHolders. View type ids come
 * from CommonViewTypeStore, while dynamic list sections register per-item keys with the global
 * dynamic manager; onCreateCommonViewHolder resolves an id back to a factory through either store.
 * Nothing is bound while no RecyclerView is attached.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.legacy

import android.util.SparseBooleanArray
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.dto.DynamicCommonListEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.common.logger.dto.manager.LoggingInfo
import com.telvilia.mobile.common.module.CommonFeatureFlag
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.NetworkUtilProvider
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.logger.LoggingInfoFactory
import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore
import com.telvilia.mobile.commonui.widget.commonlist.DynamicCommonVHFactoryManager
import com.telvilia.mobile.commonui.widget.commonlist.ObtainRecyclerViewListener
import com.telvilia.mobile.commonui.widget.commonlist.UsedCommonListViewTypeLogSender
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.DefaultCommonViewHolder
import com.telvilia.mobile.domain.advertising.logger.viewable.ListItemEntityProvider
import com.telvilia.mobile.domain.cart.common.CartSharedPrefInterface
import com.telvilia.mobile.domain.cart.common.CartUrlMigrateUtil
import com.telvilia.mobile.domain.cart.data.datasource.CartPaginationLocalDataSourceImpl
import com.telvilia.mobile.domain.cart.data.repository.CartListAdapterRepository
import com.telvilia.mobile.domain.cart.data.repository.ICartListAdapterRepository
import com.telvilia.mobile.domain.cart.dto.CartControlBarSection
import com.telvilia.mobile.domain.cart.dto.CartFillTabVO
import com.telvilia.mobile.domain.cart.dto.CartPageVO
import com.telvilia.mobile.domain.cart.dto.CartSection
import com.telvilia.mobile.domain.cart.dto.CartSectionData
import com.telvilia.mobile.domain.cart.dto.DynamicCommonListSection
import com.telvilia.mobile.domain.cart.dto.HeaderContent
import com.telvilia.mobile.domain.cart.presentation.model.CarouselManager
import com.telvilia.mobile.domain.cart.presentation.model.CartFbiWidgetManager
import com.telvilia.mobile.domain.cart.presentation.model.CartIntendedToBuyManager
import com.telvilia.mobile.domain.cart.presentation.view.adapter.StickyHeaderAdapter
import com.telvilia.mobile.domain.cart.presentation.view.util.CartActionListener
import com.telvilia.mobile.domain.cart.presentation.view.util.CartListAdapterInterface
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.CartLoadingFooterVHFactory
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.CartProductVHFactory

class CartListAdapter(
    headerCount: Int,
    private val viewTypeManager: CommonViewTypeStore,
    private val globalDynamicViewTypeManager: DynamicCommonVHFactoryManager,
    crashlyticsWrapper: CrashlyticsWrapper,
    network: CoupangNetwork,
    networkUtilProvider: NetworkUtilProvider,
    deviceUser: DeviceUser,
    resourceWrapper: ResourceWrapper,
    cartUrlMigrateUtil: CartUrlMigrateUtil,
    cartSharedPrefInterface: CartSharedPrefInterface
) : StickyHeaderAdapter(headerCount, crashlyticsWrapper), CartListAdapterInterface, ListItemEntityProvider {
    enum class FreshType {
        NONE,
        PDD
    }

    /**
     * Set in onAttachedToRecyclerView and cleared on detach. It gates every bind path in
     * bindViewHolder and is the fallback that getRecyclerView returns.
     */
    private var recyclerView: RecyclerView? = null
    private var obtainRecyclerViewListener: ObtainRecyclerViewListener? = null

    private var actionListener: CartActionListener? = null

    private var chronometer: Chronometer? = null

    private var viewTypeLogSender: UsedCommonListViewTypeLogSender? = null

    /**
     * Starts as an empty CartPageVO so counts and lookups work before setCartPageModel runs. It is
     * replaced only when the supplied repository exposes a non-null page.
     */
    private var cartPageVO: CartSectionData = CartPageVO()
    /**
     * Section indices marked as loading by notifyLoadingSection. An index that is not present
     * reads as false.
     */
    private val loadingSections = SparseBooleanArray()
    /**
     * -2 is the reset state and -1 treats every section as visible. Any other value is the last
     * position passed to notifyLoadingSection, even when that position was rejected as invalid.
     */
    private var loadingPosition: Int = -2

    private var loadingFooterShown = false
    /**
     * Recomputed on each getSectionCount call. It holds numberOfSections, one past the last real
     * section, while the footer is shown, and -1 otherwise so it never matches a real index.
     */
    private var loadingFooterSectionIndex = 0

    /**
     * For example, with 5 real sections and the footer shown, the index becomes 5, getSectionCount
     * returns 6, and section 5 reports one CART_LOADING_FOOTER item.
     */
    private fun updateFooterSectionIndex() {
        loadingFooterSectionIndex = if (loadingFooterShown) {
            cartPageVO.numberOfSections
        } else {
            -1
        }
    }

    /**
     * Returns the listener's view when it supplies one, otherwise the attached RecyclerView.
     * Binders receive it through a lambda, so it is resolved lazily at call time.
     */
    private fun getRecyclerView(): View? {
        val obtainedRecyclerView = obtainRecyclerViewListener?.obtainRecyclerView()
        return obtainedRecyclerView ?: recyclerView
    }

    /**
     * Produces the flag passed to attachRepository. Under -1 every section gets true; under -2 or
     * a section index, only sections marked in loadingSections get true.
     */
    private fun isSectionVisible(sectionIndex: Int): Boolean {
        return if (loadingPosition == -1) {
            true
        } else {
            loadingSections[sectionIndex]
        }
    }

    /**
     * Bounds come from getSectionCount, so the footer section counts as valid, and each check also
     * refreshes loadingFooterSectionIndex as a side effect.
     */
    private fun isValidPosition(position: Int): Boolean {
        return position >= 0 && position < getSectionCount()
    }

    // cartFillTabVO가 있으면 첫 번째 CartFillTabVO만 교체, 없으면 모든 CartFillTabVO를 기본값으로 교체
    private fun replaceFillTab(list: MutableList<HeaderContent?>, cartFillTabVO: CartFillTabVO?) {
        // The list is the live header contents of the control-bar section, so replacement happens
        // in place and nothing here notifies the adapter.
        for (i in list.indices) {
            if (list[i] is CartFillTabVO) {
                if (cartFillTabVO != null) {
                    list[i] = cartFillTabVO
                    return
                } else {
                    list[i] = CartFillTabVO()
                }
            }
        }
    }

    /**
     * Default repository until setCartPageModel swaps it out. The FBI widget manager and the
     * intended-to-buy manager share one local data source instance, and the repository is handed
     * to each CartSectionViewHolder at bind time.
     */
    private var cartListRepository: ICartListAdapterRepository =
        CartPaginationLocalDataSourceImpl(deviceUser, cartSharedPrefInterface).let { localDataSource ->
            CartListAdapterRepository(
                localDataSource,
                CarouselManager(),
                CartFbiWidgetManager(
                    localDataSource,
                    CartSection.SectionType.CART_FBI_WIDGET
                ),
                CartIntendedToBuyManager(localDataSource),
            )
        }

    /**
     * Reported when onCreateCommonViewHolder finds no factory in either view type store.
     */
    private fun logUnknownProductType() {
        crashlyticsWrapper.logException(Exception("Cart UnKnown CartProductItem Type"))
    }

    /**
     * Returns null unless the holder is a CartSectionViewHolder at a valid bound position.
     * bindingAdapterPosition is -1 for a holder that is not bound. The adapter position is mapped
     * to its section and in-section index, and the holder resolves the entity and its sibling list
     * from the section; a missing part of that pair also yields null.
     */
    override fun getLoggingInfo(holder: CommonViewHolder): LoggingInfo? {
        var loggingInfo: LoggingInfo? = null
        val adapterPositionDirect = holder.bindingAdapterPosition
        if (itemCount > 0 && adapterPositionDirect >= 0 && adapterPositionDirect < itemCount &&
            holder is CartSectionViewHolder
        ) {
            val sectionIndex = getSectionForAdapterPosition(adapterPositionDirect)
            val itemPositionInSection = getPositionInSection(sectionIndex, adapterPositionDirect)
            val data = getListItemEntity(adapterPositionDirect)
            if (data is CartSection) {
                val pair = holder.resolveSectionPair(data, itemPositionInSection)
                val entity = pair?.first
                val entities = pair?.second
                if (entity != null && entities != null) {
                    loggingInfo = LoggingInfoFactory.createListLoggingInfo(entity, entities, holder)
                }
            }
        }
        return loggingInfo
    }

    override fun onViewDetachedFromWindow(holder: CommonViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is CartProductVHFactory.VH) {
            // detach 시 값을 0으로 초기화
            holder.vhData.setTimeMillis(0L)
        }
    }

    /**
     * A section index with no section, such as the footer index, has neither a header nor a
     * footer.
     */
    override fun hasSectionFooter(sectionIndex: Int): Boolean {
        return cartPageVO.getSection(sectionIndex)?.hasFooter() ?: false
    }

    override fun doesSectionHaveHeader(sectionIndex: Int): Boolean {
        return cartPageVO.getSection(sectionIndex)?.hasHeader() ?: false
    }

    /**
     * The footer section always holds exactly one item. Because the index is -1 when the footer is
     * hidden, real sections always fall through to the page model.
     */
    override fun getItemCountInSection(sectionIndex: Int): Int {
        return if (sectionIndex == loadingFooterSectionIndex) {
            1
        } else {
            cartPageVO.getNumberOfItemsInSection(sectionIndex)
        }
    }

    /**
     * Note that when there are zero real sections the footer index is 0, which fails the
     * greater-than-zero test, so no footer section is counted.
     */
    override fun getSectionCount(): Int {
        updateFooterSectionIndex()
        return if (loadingFooterSectionIndex > 0) {
            cartPageVO.numberOfSections + 1
        } else {
            cartPageVO.numberOfSections
        }
    }

    override fun getCommonViewType(viewHolder: RecyclerView.ViewHolder): CommonViewType {
        val viewTypeId = getViewTypeIdOf(viewHolder)
        return viewTypeManager.getCommonViewTypeByViewTypeId(viewTypeId)
    }

    override fun getFirstProductSectionIndex(): Int {
        return cartPageVO.firstProductSectionIndex
    }

    override fun getFixedStickyHeaderIndex(): Int {
        return cartPageVO.fixedHeaderSectionIndex
    }

    /**
     * Returns the whole section that contains the position, not a single item, so every item in
     * one section maps to the same object.
     */
    override fun getListItemEntity(position: Int): Any? {
        if (position < 0 || position >= itemCount) {
            return null
        }
        return cartPageVO.getSection(getSectionForAdapterPosition(position))
    }

    override fun getProductSectionBundleType(adapterPosition: Int): CartSection.BundleType {
        val sectionIndex = getSectionForAdapterPosition(adapterPosition)
        return cartPageVO.getSectionBundleType(sectionIndex)
    }

    /**
     * Yields -1 when the index has no section.
     */
    override fun getFooterViewType(sectionIndex: Int): Int {
        return cartPageVO.getSection(sectionIndex)?.let {
            viewTypeManager.getViewTypeId(it.footerCommonViewType)
        } ?: -1
    }

    /**
     * A missing section never sticks. When there is no config, or the config has no stickable
     * list, every existing section may stick. Otherwise only a section whose non-null groupId is
     * in the list may stick, so a section with a null groupId returns false.
     */
    override fun isStickyHeaderEnable(sectionIndex: Int): Boolean {
        val targetSection = cartPageVO.getSection(sectionIndex) ?: return false

        val stickyHeaderConfig = cartPageVO.stickyHeaderConfig
        val stickableSections = stickyHeaderConfig?.canStickableSections
        return if (stickyHeaderConfig == null || stickableSections == null) {
            true
        } else {
            targetSection.groupId?.let { stickableSections.contains(it) } ?: false
        }
    }

    /**
     * Yields -1 when the index has no section, as the footer lookup does.
     */
    override fun getHeaderViewType(sectionIndex: Int): Int {
        val headerViewType = cartPageVO.getSection(sectionIndex)?.let {
            viewTypeManager.getViewTypeId(it.headerCommonViewType)
        } ?: -1
        return headerViewType
    }

    /**
     * The footer index lies past the last real section, so it is resolved before the section
     * lookup; a missing section returns -1.
     */
    override fun getItemViewType(sectionIndex: Int, itemIndex: Int): Int {
        if (sectionIndex == loadingFooterSectionIndex) {
            return viewTypeManager.getViewTypeId(CommonViewType.CART_LOADING_FOOTER)
        }

        val section = cartPageVO.getSection(sectionIndex) ?: return -1

        // section의 CommonViewType이 NONE인 경우 item별 CommonViewType을 사용
        var commonViewType = section.commonViewType
        if (commonViewType == CommonViewType.NONE) {
            commonViewType = section.getItemCommonViewType(itemIndex)
        }

        // DynamicCommonListSection은 item의 DynamicCommonListKey로 view type을 등록하여 사용
        if (section is DynamicCommonListSection) {
            // If the item has a key, registration yields the dynamic id and it is returned. If the
            // key is null or registration gives no id, the code falls back to the store id for
            // commonViewType.
            val dynamicCommonListKey = section.getDynamicCommonListKey(itemIndex)
            dynamicCommonListKey?.let {
                globalDynamicViewTypeManager.registerViewType(
                    commonViewType,
                    dynamicCommonListKey,
                    viewTypeManager.getIdGenerator()
                )
            }?.let {
                return it
            }
        }

        return viewTypeManager.getViewTypeId(commonViewType)
    }

    /**
     * Every holder receives the chronometer first. Section holders get the repository, the
     * listener and the visibility flag before bindSection. Other holders bind the section's single
     * entity, or for dynamic sections the entity at itemIndex. Any exception is logged rather than
     * rethrown, so a failing bind does not crash the list.
     */
    override fun bindViewHolder(
        viewHolder: CommonViewHolder,
        sectionIndex: Int,
        itemIndex: Int,
        viewType: Int,
        payloads: List<Any>?
    ) {
        try {
            val section = cartPageVO.getSection(sectionIndex)
            var isBind = false
            viewHolder.setChronometer(chronometer)
            if (section != null) {
                if ((viewHolder is CartSectionViewHolder)) {
                    viewHolder.attachRepository(
                        cartListRepository, actionListener,
                        isSectionVisible(sectionIndex)
                    )
                    if (recyclerView != null) {
                        viewHolder.bindSection(section, sectionIndex, itemIndex, payloads) { getRecyclerView() }
                        isBind = true
                    }
                } else {
                    // DynamicCommonListSection은 item마다 CommonListEntity를 다르게 적용하여 각각에 대응하는 CommonViewHolder의 bindEntity 수행
                    if (recyclerView != null) {
                        if (section is DynamicCommonListSection) {
                            val entityList = section.entityList
                            // When itemIndex is out of range or the entity is not dynamic, nothing
                            // is bound, yet isBind is still set to true below, so the footer
                            // fallback is not tried.
                            if (entityList.size > itemIndex) {
                                val commonListEntity = entityList[itemIndex]
                                if (commonListEntity is DynamicCommonListEntity) {
                                    viewHolder.bindEntity(commonListEntity, { getRecyclerView() }, sectionIndex)
                                }
                            }
                        } else {
                            viewHolder.bindEntity(section.commonListEntity, { getRecyclerView() }, sectionIndex)
                        }
                        isBind = true
                    }
                }
            }
            // Reached when no section was found or no path bound the holder. Only a loading-footer
            // factory is bound here, and it gets a null entity.
            if (!isBind && viewTypeManager.getViewHolderFactoryById(viewType) is CartLoadingFooterVHFactory &&
                recyclerView != null
            ) {
                viewHolder.bindEntity(null, { getRecyclerView() }, sectionIndex)
            }
        } catch (e: Exception) {
            crashlyticsWrapper.logException(e)
        }
    }

    /**
     * Returns to the reset state: all loading marks are dropped and the whole list is refreshed.
     */
    override fun notifyLoadNewCartPageModel() {
        loadingPosition = -2
        loadingSections.clear()
        notifyAllSectionsDataSetChanged()
    }

    /**
     * -1 keeps the existing marks but makes every section visible. -2 clears all marks. A valid
     * index marks that section and also each valid fill tab position that differs from it. For
     * example, position 3 with X = 0 and Y = 3 marks sections 3 and 0, then notifies 0 and then 3.
     * Any other value only updates loadingPosition.
     */
    override fun notifyLoadingSection(position: Int, fillTabPositionX: Int, fillTabPositionY: Int) {
        loadingPosition = position
        when {
            position == -1 -> {
                notifyAllSectionsDataSetChanged()
            }

            position == -2 -> {
                loadingSections.clear()
                notifyAllSectionsDataSetChanged()
            }

            isValidPosition(position) -> {
                loadingSections.put(position, true)
                if (isValidPosition(fillTabPositionX) && position != fillTabPositionX) {
                    loadingSections.put(fillTabPositionX, true)
                    notifySectionChanged(fillTabPositionX)
                }
                if (isValidPosition(fillTabPositionY) && position != fillTabPositionY) {
                    loadingSections.put(fillTabPositionY, true)
                    notifySectionChanged(fillTabPositionY)
                }
                notifySectionChanged(position)
            }
        }
    }

    /**
     * The usage log sender is created only if the feature flag is on at attach time, and it is not
     * cleared on detach.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        if (CommonFeatureFlag.isSendUsedViewTypeLoggingEnabled()) {
            viewTypeLogSender = UsedCommonListViewTypeLogSender(recyclerView.context)
        }
    }

    /**
     * After this, bindViewHolder skips binding until the adapter is attached again.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    /**
     * Usage is recorded only when a sender exists. Ids the store maps to NONE are looked up in the
     * dynamic manager, and a pair whose type is also NONE is not logged. Holder creation tries the
     * store's factory first, then the dynamic manager, and finally falls back to an empty View
     * holder while logging an exception.
     */
    override fun onCreateCommonViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder {
        val sender = viewTypeLogSender
        if (sender != null) {
            val commonViewType = viewTypeManager.getCommonViewTypeByViewTypeId(viewType)
            if (commonViewType != CommonViewType.NONE) {
                // 일반적인 viewType의 경우 로깅
                sender.recordUsage(commonViewType.name)
            } else {
                // dynamic viewType의 경우 viewTypeId로 조회해서 담겨있는 commonViewType이 NONE이면 로그 제외
                val pair = globalDynamicViewTypeManager.getPairForId(viewType)
                if (pair != null) {
                    if (pair.first != CommonViewType.NONE) {
                        sender.recordUsage(pair.first.name)
                    }
                }
            }
        }

        val viewHolder = viewTypeManager.getViewHolderFactoryById(viewType)?.createViewHolder(parent)

        if (viewHolder == null) {
            if (globalDynamicViewTypeManager.isRegisteredId(viewType)) {
                globalDynamicViewTypeManager.getFactoryForId(viewType)?.let {
                    return it.createViewHolder(parent)
                }
            }
            logUnknownProductType()
            return DefaultCommonViewHolder.create(View(parent.context))
        }

        return viewHolder
    }

    /**
     * Yields -1 when the index has no section.
     */
    override fun sameHeaderSectionIndex(sectionIndex: Int): Int {
        return cartPageVO.getSection(sectionIndex)?.sameHeaderSectionIndex() ?: -1
    }

    /**
     * The repository is always replaced, but the page is kept when the new repository has none.
     * This method sends no change notification.
     */
    override fun setCartPageModel(cartPageModel: ICartListAdapterRepository) {
        this.cartListRepository = cartPageModel
        cartPageModel.cartPageVO?.let { cartPageVO = it }
    }

    override fun setChronometer(chronometer: Chronometer?) {
        this.chronometer = chronometer
    }

    override fun setListener(listener: CartActionListener?) {
        actionListener = listener
    }

    /**
     * Refreshes every section. The next getSectionCount call recomputes the footer index from the
     * new flag.
     */
    override fun showLoadingFooter(show: Boolean) {
        loadingFooterShown = show
        notifyAllSectionsDataSetChanged()
    }

    /**
     * UNKNOWN bundle types are ignored. The selected index is read from the first fill tab in the
     * control-bar header by bundle type name, then stored in the repository. The refresh is posted
     * to the RecyclerView, so it runs after the current pass; if no view is attached, no refresh
     * is posted.
     */
    override fun updateFillTabSelectedPosition(bundleType: CartSection.BundleType) {
        if (bundleType == CartSection.BundleType.UNKNOWN) return
        val fillTabSelectedPosition = cartPageVO
            .getSection(CartControlBarSection::class.java)
            ?.let { it as? CartControlBarSection }
            ?.controlBarHeader
            ?.contents
            ?.filterIsInstance<CartFillTabVO>()
            ?.firstOrNull()
            ?.getFillTabSelectedPosition(bundleType.name)
        fillTabSelectedPosition?.let {
            cartListRepository.setFillTabSelectedIndex(it)
            recyclerView?.post {
                notifyAllSectionsDataSetChanged()
            }
        }
    }

    /**
     * Edits the control-bar header contents in place through replaceFillTab and does not notify
     * the adapter.
     */
    override fun updateFillTabViewHolder(targetDeliveryGuide: CartFillTabVO?) {
        cartPageVO.getSection(CartControlBarSection::class.java)
            ?.let { it as? CartControlBarSection }
            ?.controlBarHeader
            ?.contents
            ?.let { replaceFillTab(it, targetDeliveryGuide) }
    }

    /**
     * Clears the loading mark of one valid section and rebinds only that section. loadingPosition
     * is left unchanged.
     */
    override fun updateSectionContent(sectionIndex: Int) {
        if (isValidPosition(sectionIndex)) {
            loadingSections.delete(sectionIndex)
            notifySectionChanged(sectionIndex)
        }
    }
}
