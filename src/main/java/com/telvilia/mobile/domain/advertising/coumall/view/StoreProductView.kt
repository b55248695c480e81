/*
 * Renders a store widget made of a header, image tabs, fill tabs, a product list and an error
 * block, and refetches products through a presenter when a tab or the refresh button asks for it.
 * setData is the entry point: it keeps the entity, binds each part in turn and sends exposure
 * logs. A tab selection reads a URL from a REQUEST action, passes it to the presenter and requests
 * the list. The presenter answers through onRequestProductListSuccess or onRequestError, which
 * switch between the list and the error block. The presenter is released when the view leaves the
 * window.
 */
package com.telvilia.mobile.domain.advertising.coumall.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.telvilia.front.datamodel.common.definition.action.DefaultActionVO
import com.telvilia.front.datamodel.common.definition.rds.units.DefaultFillTabItemDataVO
import com.telvilia.front.datamodel.common.definition.rds.units.DefaultFillTabItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.FillTabItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.DefaultImageTabItemVO
import com.telvilia.mobile.common.dto.widget.DividerType
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.advertising.coumall.StoreProductPresenter
import com.telvilia.mobile.domain.advertising.coumall.data.StoreProductInteractorImpl
import com.telvilia.mobile.domain.advertising.coumall.data.StoreProductInterface
import com.telvilia.mobile.domain.advertising.coumall.dto.StoreWidgetEntity
import com.telvilia.mobile.domain.advertising.databinding.AdvertisingViewItemCoumallDynamicCarouselContainerBinding
import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity
import com.telvilia.mobile.foundation.mvp.MvpLinearLayout
import com.telvilia.mobile.rds.extension.HeaderUtil
import com.telvilia.mobile.rds.extension.OnFillTabSelectedListener
import com.telvilia.mobile.rds.extension.bindFillTabWithOptions
import com.telvilia.mobile.rds.extension.bindImageTabWithOptions
import com.telvilia.mobile.rds.parts.Divider
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.ImageTabListener
import com.telvilia.mobile.rds.units.imagetab.ImageTabItem
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.EntryPointAccessors

class StoreProductView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : MvpLinearLayout<StoreProductInterface, StoreProductPresenter>(context, attributeSet),
    IViewHolder<StoreWidgetEntity>,
    StoreProductInterface,
    OnFillTabSelectedListener,
    StoreProductRefreshCallback {

    /**
     * This is the last entity given to setData. Tab selections and successful loads write back
     * into it, and it stays null until a non-null setData call.
     */
    private var entity: StoreWidgetEntity? = null

    /**
     * This is created lazily from the application-level Hilt entry point, and the init block
     * forces its creation by assigning it to the list.
     */
    private val commonListAdapter: CommonListAdapter by lazy { createCommonListAdapter(context) }

    private val layoutManager: LinearLayoutManager by lazy { createLayoutManager(context) }

    /**
     * This is inflated and attached at construction. It is declared above init, so the list setup
     * there can already use it.
     */
    private val binding =
        AdvertisingViewItemCoumallDynamicCarouselContainerBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL

        binding.commonList.adapter = commonListAdapter
        binding.commonList.layoutManager = layoutManager
    }

    /**
     * The network dependency comes from the application-level Hilt entry point and is wrapped in
     * the interactor that the presenter uses.
     */
    override fun createPresenter(): StoreProductPresenter {
        val moduleEntryPoint =
            EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java)
        val storeProductInteractor = StoreProductInteractorImpl(moduleEntryPoint.network)
        return StoreProductPresenter(storeProductInteractor)
    }

    /**
     * A null type or any type other than SMALL falls back to the medium style.
     */
    private fun toDividerStyle(type: DividerType?): Divider.Style {
        return when (type) {
            DividerType.SMALL -> Divider.Style.HORIZONTAL_SMALL
            DividerType.MEDIUM -> Divider.Style.HORIZONTAL_MEDIUM
            else -> Divider.Style.HORIZONTAL_MEDIUM
        }
    }

    /**
     * Both branches set the background and top padding, so a reused view never keeps values from
     * an earlier entity. For example, a style with topOffset 8 gives a white background and 8dp,
     * converted to pixels, as top padding.
     */
    private fun bindDecoration(entity: StoreWidgetEntity) {
        if (entity.style != null) {
            binding.root.background = ColorDrawable(context.getColorSafely(R.color.rds_white))
            WidgetUtil.setTopPadding(binding.root, context.dpToPxRounded(entity.style!!.topOffset))
        } else {
            binding.root.background = null
            WidgetUtil.setTopPadding(binding.root, 0)
        }

        if (entity.divider == null) {
            binding.divider.setGone()
        } else {
            binding.divider.apply {
                applyStyle(toDividerStyle(entity.divider?.bottom))
                // Missing margins default to 0dp. With left 16, right 16 and no style, both side
                // margins become 16dp and the style offset is 0, because that offset is read from
                // the style and not from the divider.
                val leftMargin = binding.divider.context.dpToPxRounded(
                    entity.divider?.margin?.left ?: 0
                )
                val bottomMargin = binding.divider.context.dpToPxRounded(
                    entity.style?.bottomOffset ?: 0
                )
                val rightMargin = binding.divider.context.dpToPxRounded(
                    entity.divider?.margin?.right ?: 0
                )
                WidgetUtil.setMargins(
                    binding.divider,
                    leftMargin,
                    bottomMargin,
                    rightMargin,
                    0
                )
            }

            binding.divider.setVisible()
        }
    }

    override fun adjustStyle(entity: StoreWidgetEntity) {
    }

    /**
     * A null template leaves the list and the error block untouched. Otherwise the one template
     * becomes the adapter's whole item list, the list is shown, the error block is hidden and the
     * adapter is fully refreshed.
     */
    fun showDynamicTemplate(entity: DynamicTemplateEntity?) {
        entity?.let {
            val list = ArrayList<DynamicTemplateEntity>()
            list.add(entity)

            if (list.isNotEmpty()) {
                binding.commonList.setVisible()
                binding.storeErrorPage.setGone()
                commonListAdapter.setItemList(list)
                commonListAdapter.notifyDataSetChanged()
            } else {
                binding.storeErrorPage.setVisible()
                binding.commonList.setGone()
            }
        }
    }

    /**
     * Passing this view as the listener routes fill-tab selections to onTabSelected below.
     */
    fun bindFillTab(item: StoreWidgetEntity) {
        binding.fillTab.bindFillTabWithOptions(item.fillTab, true, this)
    }

    fun bindHeader(item: StoreWidgetEntity) {
        with(HeaderUtil) {
            binding.header.bindHeader(item.header, true)
        }
    }

    /**
     * The listener captures the entity passed here, so a tab position is resolved against that
     * entity's tab items.
     */
    fun initImageTabView(entity: StoreWidgetEntity) {
        binding.imageTab.bindImageTabWithOptions(
            entity.imageTab,
            true,
            object : ImageTabListener {
                override fun onTabSelected(item: ImageTabItem, position: Int) {
                    // A position with no matching tab item returns without any request.
                    val tab = entity.imageTab?.tabItems?.getOrNull(position) ?: return
                    if (tab is DefaultImageTabItemVO) {
                        val action = tab.data?.action
                        // Kotlin's nullable equals gives false when the action or its type is
                        // null, so only a type of exactly REQUEST triggers a reload.
                        if (action?.type.equals("REQUEST")) {
                            val defaultAction = action as? DefaultActionVO
                            if (defaultAction != null) {
                                // Data that is not a map, or a missing url key, yields a null URL,
                                // which is still handed to the presenter before the request.
                                val url =
                                    (defaultAction.data as? Map<*, *>)?.get(KEY_URL) as String?
                                presenter.setUrl2(url)
                                presenter.requestProductList()
                            }
                        }
                    }
                }

                override fun onBindTab(item: ImageTabItem, position: Int) {}

                override fun onTabUnselected(item: ImageTabItem, position: Int) {}

                override fun onTabReselected(item: ImageTabItem, position: Int) {}
            }
        )
    }

    /**
     * The error block shows only when data exists but its template has no content items. This view
     * is registered as the refresh callback on every bind.
     */
    fun bindErrorPage(item: StoreWidgetEntity) {
        val data = item.data
        if (data != null) {
            if (data.template?.content?.items.isNullOrEmpty()) {
                binding.storeErrorPage.setVisible()
            } else {
                binding.storeErrorPage.setGone()
            }
        } else {
            binding.storeErrorPage.setGone()
        }
        binding.storeErrorPage.callback = this
    }

    /**
     * A refresh sends a new request without setting a new URL first.
     */
    override fun onClickRefresh() {
        presenter.requestProductList()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.apply { onDestroy() }
    }

    /**
     * A failed load swaps the list for the error block.
     */
    override fun onRequestError() {
        binding.storeErrorPage.setVisible()
        binding.commonList.setGone()
    }

    override fun onRequestProductListSuccess(entity: DynamicTemplateEntity?) {
        // The loaded template is stored in the current entity, so binding that entity again shows
        // the latest products. Before the first setData, only the display updates.
        this.entity?.data = entity
        showDynamicTemplate(entity)
    }

    override fun onTabSelected(tab: TabLayout.Tab, position: Int, vo: FillTabItemVO?): Boolean {
        // Every path returns true, including tab items that are not default items.
        if (vo !is DefaultFillTabItemVO) return true

        // The click log goes out before the REQUEST check, so each default tab selection is logged
        // even when it starts no request.
        ComponentLogFacade.sendClickLogsForObject((vo.data as DefaultFillTabItemDataVO?)?.logging)

        // The entity keeps the selected position for later binds.
        this.entity?.fillTab?.selectedTabPosition = position

        val action = (vo.data as DefaultFillTabItemDataVO?)?.action
        if (action?.type.equals("REQUEST")) {
            val defaultAction = action as? DefaultActionVO
            if (defaultAction != null) {
                val url = (defaultAction.data as? Map<*, *>)?.get(KEY_URL) as String?
                presenter.setUrl2(url)
                presenter.requestProductList()
            }
        }
        return true
    }

    /**
     * bindErrorPage runs before showDynamicTemplate, and a non-null template makes
     * showDynamicTemplate hide the error block and show the list. The later call therefore decides
     * what is visible.
     */
    override fun setData(entity: StoreWidgetEntity?) {
        this.entity = entity
        if (entity != null) {
            setVisible()

            bindHeader(entity)
            initImageTabView(entity)
            bindFillTab(entity)
            bindErrorPage(entity)
            showDynamicTemplate(entity.data)
            bindDecoration(entity)

            // Exposure logs are sent on every non-null setData call.
            ComponentLogFacade.sendExposureLogs(entity.logging)
        } else {
            // A null entity hides the whole widget.
            setGone()
        }
    }

    /**
     * Reselecting a fill tab does nothing and returns true.
     */
    override fun onTabReselected(tab: TabLayout.Tab, position: Int, vo: FillTabItemVO?): Boolean {
        return true
    }

    override fun onTabUnselected(tab: TabLayout.Tab, position: Int, vo: FillTabItemVO?) {}

    /**
     * Each view gets its own adapter from the factory on the application-level UI entry point.
     */
    private fun createCommonListAdapter(context: Context): CommonListAdapter {
        val entryPoint = EntryPointAccessors.fromApplication(
            context,
            CommonUiModuleEntryPoint::class.java
        )
        val adapter = entryPoint.commonListAdapterFactory.create()
        return adapter
    }

    private fun createLayoutManager(context: Context): LinearLayoutManager {
        return LinearLayoutManager(context)
    }

    companion object {
        /**
         * REQUEST actions carry the product-list URL under this key in their data map.
         */
        private const val KEY_URL = "url"
    }
}
