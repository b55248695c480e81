/*
 * Shows the user's wished brand shops in a paged RecyclerView and carries out view calls from a
 * presenter that createPresenter builds. initView wires the list, scroll-driven paging and row
 * clicks, then asks the presenter to load. The presenter sends results back through loadModel,
 * loadView and the count callbacks, which share the items list, pendingScrollPosition and
 * wishBrandCount. Lifecycle callbacks mark page-timing stages on a TTI logger and log page views
 * when the page becomes visible or returns from a pause. Deleting a brand goes through a
 * confirmation dialog whose confirm action calls the presenter.
 */
package com.telvilia.mobile.domain.wish.ui

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.product.BrandStatusType
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.landing.GlobalDispatcher
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.widget.EmptyView
import com.telvilia.mobile.commonui.widget.dialog.DialogManager
import com.telvilia.mobile.commonui.widget.toast.ToastManager
import com.telvilia.mobile.domain.wish.R
import com.telvilia.mobile.domain.wish.adaptor.BrandWishRecyclerAdapter
import com.telvilia.mobile.domain.wish.common.WishABTest
import com.telvilia.mobile.domain.wish.common.dto.BrandShopEntity
import com.telvilia.mobile.domain.wish.common.module.WishModelProvider
import com.telvilia.mobile.domain.wish.databinding.FragmentBrandWishListBinding
import com.telvilia.mobile.domain.wish.interactor.BrandShopWishListInteractorImpl
import com.telvilia.mobile.domain.wish.interfaces.BrandShopWishListContract
import com.telvilia.mobile.domain.wish.log.BrandShopWishListLogger
import com.telvilia.mobile.domain.wish.presenter.BrandShopWishListPresenter
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.view.CompatUtils
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.tti.Falcon
import com.telvilia.mobile.tti.ListViewSupportUtil
import com.telvilia.mobile.tti.TtiLogger
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BrandShopWishListFragment :
    Hilt_BrandShopWishListFragment<BrandShopWishListContract.View, BrandShopWishListPresenter>(),
    BrandShopWishListContract.View {

    /**
     * Backing list handed to the adapter in loadView; loadModel replaces or extends it, and its
     * size is passed to the presenter for paging and delete requests.
     */
    private val items = mutableListOf<CommonListEntity>()
    /**
     * Built lazily by createTtiLogger on first use; the same instance goes to the presenter and is
     * marked at create, inflate, first populated layout and stop.
     */
    private val ttiLogger by lazy { createTtiLogger() }

    /**
     * Starts with an empty list; loadView supplies the real items later.
     */
    private val adapter: BrandWishRecyclerAdapter by lazy { createAdapter() }

    /**
     * Assigned in initView before the RecyclerView and its scroll and layout listeners read it.
     */
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Set only between onCreateView and onDestroy; every view access uses safe calls, so presenter
     * callbacks that arrive after onDestroy change nothing.
     */
    private var binding: FragmentBrandWishListBinding? = null
    /**
     * Adapter position to restore after a reload, set when a delete button is tapped; 0 means
     * nothing is pending.
     */
    private var pendingScrollPosition = 0
    /**
     * Last total taken by updateWishBrandCount, sent with impression logs and delete requests.
     */
    private var wishBrandCount = 0
    /**
     * Set by onPause so that onResume logs a page view only when returning from a pause.
     */
    private var wasPaused = false
    /**
     * True from onResume until onPause or onStop; gates impression logging in
     * onWishCountRequestFinish.
     */
    private var resumed = false
    /**
     * Set once the count layout has been shown and never reset here, so later page views also log
     * an impression.
     */
    private var wishCountShown = false

    /**
     * Declared lateinit; these must be set before createPresenter or onResume read them.
     */
    lateinit var fontScaleInfoProvider: FontScaleInfoProvider
    lateinit var urlParamsBuilderProvider: UrlParamsBuilderProvider
    lateinit var network: CoupangNetwork
    lateinit var wishModelProvider: WishModelProvider
    lateinit var globalDispatcher: GlobalDispatcher

    /**
     * setMenuVisibility checks whether this is initialized while the scheme-param test is enabled.
     */
    lateinit var referrerStore: ReferrerStore


    /**
     * Routes row taps by view type. Brand rows and recommendation groups open the brand shop
     * unless their status code is UNUSED, in which case the status message is shown as a toast.
     * Other view types are ignored.
     */
    private val clickListener = object : BrandWishRecyclerAdapter.OnWishListClickEvents {
        override fun onItemClick(listItemEntity: ListItemEntity) {
            when (getViewType(listItemEntity)) {
                CommonViewType.BRAND_SHOP_WISH -> {
                    val brandShopEntity = listItemEntity as? BrandShopEntity ?: return
                    // Status is asserted non-null here, so a brand row without a status throws.
                    if (BrandStatusType.UNUSED == brandShopEntity.status!!.code) {
                        val message = brandShopEntity.status!!.message
                        displayErrorMessage(message)
                    } else {
                        globalDispatcher.moveToBrandShop(context, brandShopEntity.name)
                        presenter.logBrandShopWishBrandAddClick(brandShopEntity.name)
                    }
                }

                CommonViewType.WISH_BRAND_RECOMMEND -> {
                    val groupEntity =
                        listItemEntity as? MixedProductGroupEntity ?: return
                    if (BrandStatusType.UNUSED == groupEntity.status!!.code) {
                        val message = groupEntity.status!!.message
                        displayErrorMessage(message)
                    } else {
                        // Recommendation groups take the brand name from their header; a group
                        // without a header ignores the tap.
                        val header: HeaderVO? = groupEntity.header
                        if (header != null) {
                            globalDispatcher.moveToBrandShop(context, header.name)
                            presenter.logBrandShopWishPopularBrandClick(header.name)
                        }
                    }
                }

                else -> {}
            }
        }

        // Only the delete button on a brand row is handled; the row position is kept so that
        // loadView can scroll back near it after the delete reloads the list.
        override fun onItemChildClick(listItemEntity: ListItemEntity, viewId: Int, position: Int) {
            if (viewId == R.id.brand_delete_button && listItemEntity is BrandShopEntity) {
                setPendingScrollPosition(position)
                showWishBrandShopDelete(listItemEntity)
            }
        }
    }

    /**
     * Reads the injected lateinit dependencies, so injection must be complete before the base
     * class asks for the presenter.
     */
    override fun createPresenter(): BrandShopWishListPresenter {
        return BrandShopWishListPresenter(
            BrandShopWishListInteractorImpl(
                network,
                getProgressHandler(),
                urlParamsBuilderProvider
            ),
            wishModelProvider,
            ttiLogger,
            BrandShopWishListLogger(referrerStore, fontScaleInfoProvider)
        )
    }

    private fun createTtiLogger(): TtiLogger {
        val logger = Falcon.createLogger()
        logger.putExtra("page", "WishBrandList")
        logger.putExtra("type", "/brand_shop_wish_list")
        return logger
    }

    private fun createAdapter(): BrandWishRecyclerAdapter {
        return BrandWishRecyclerAdapter(emptyList())
    }

    private fun getViewType(item: ListItemEntity): CommonViewType {
        return item.commonViewType
    }

    private fun getProgressHandler() = NetworkProgressHandler(activity, null, true, true)

    /**
     * Called from onCreateView after the binding is inflated. It creates the layout manager first,
     * because the listeners added below read it, then wires the list and starts the first load.
     */
    private fun initView() {
        linearLayoutManager = LinearLayoutManager(context)

        binding?.topButton?.apply {
            ClickHookDispatcher.setOnClickListener(this) { moveToTop() }

            // Raises the top button 55 dp from the bottom, but only when its layout params support
            // margins.
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.bottomMargin = Dp.toPixels(55, context)
                setLayoutParams(layoutParams)
            }
        }
        binding?.wishBrandRecyclerView?.apply {
            layoutManager = linearLayoutManager
            itemAnimator = DefaultItemAnimator()
            adapter = this@BrandShopWishListFragment.adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                private var firstVisiblePosition = 0
                private var visibleCount = 0
                // Every scroll event reports the first visible position and the visible child
                // count, so the presenter can decide whether to fetch the next page.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition()
                    visibleCount = linearLayoutManager.childCount
                    presenter.loadNextContents(firstVisiblePosition, visibleCount)
                    super.onScrolled(recyclerView, dx, dy)
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                }
            })
        }

        adapter.setClickEvents(clickListener)

        // Adds a new EmptyView to the empty-state container each time the view is created.
        binding?.wishBrandEmptyView?.addView(createEmptyView())
        presenter.loadContents()
    }

    private fun showEmptyView() {
        binding?.wishBrandRecyclerView?.visibility = View.GONE
        binding?.wishBrandEmptyView?.visibility = View.VISIBLE
    }

    private fun showListView() {
        binding?.wishBrandRecyclerView?.visibility = View.VISIBLE
        binding?.wishBrandEmptyView?.visibility = View.GONE
    }

    private fun createEmptyView(): View {
        return EmptyView(activity)
    }

    /**
     * Waits for the first layout in which the list actually shows rows, then removes itself, scans
     * the image views in the list and marks the TTI submit stage. Layout passes that happen before
     * any items arrive are skipped.
     */
    private fun addLayoutListener() {
        binding?.wishBrandRecyclerView?.run {
            viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (linearLayoutManager.findLastVisibleItemPosition() >= 0
                        && childCount > 0
                    ) {
                        CompatUtils.removeLayoutListener(this@run, this)
                        ListViewSupportUtil.scanImageViews(ttiLogger, this@run)
                        ttiLogger!!.markSubmit()
                    }
                }
            })
        }
    }

    fun setPendingScrollPosition(pendingScrollPosition: Int) {
        this.pendingScrollPosition = pendingScrollPosition
    }

    override fun displayDeleteErrorMessage() {
        displayErrorMessage(resources.getString(com.telvilia.mobile.domain.wish.R.string.wish_brand_error_remove))
    }

    override fun displayErrorMessage(errMsg: String) {
        context?.let { ToastManager(it).showMessage(errMsg) }
    }

    override fun hideWishBrandCountLayout() {
        binding?.brandsCountLayout?.visibility = View.GONE
    }

    /**
     * On a load failure, shows the fail state without its second button; tapping retry loads the
     * contents again.
     */
    override fun loadFailView() {
        showEmptyView()
        binding?.wishBrandEmptyView?.run {
            setEmptyView(EmptyView.LoadStatus.FAIL)
            hideNetworkErrorSecondButton()
            setOnEmptyViewListener {
                presenter.loadContents()
            }
        }
    }

    /**
     * Merges one page into items. A non-empty result replaces the list unless append is true,
     * while an empty or null result leaves it unchanged. The presenter then gets the new size and
     * the next page key, so 20 kept rows plus 20 appended ones report 40.
     */
    override fun loadModel(result: DealListVO, append: Boolean) {
        if (CollectionUtil.isNotEmpty(result.entityList)) {
            if (!append) {
                items.clear()
            }
            result.entityList?.let { items.addAll(it) }
        }
        presenter.updateNextPageInfo(items.size, result.nextPageKey)
    }

    /**
     * Requests the brand count, switches between the empty and list states, then restores any
     * pending scroll. If fewer rows are loaded than the pending position, contents are requested
     * again and the adapter update waits for a later call. For example, pending 35 with 20 rows
     * returns early, while pending 35 with 40 rows scrolls to 35 and resets the value to 0.
     */
    override fun loadView() {
        presenter.requestWishBrandCount()

        if (items.isEmpty()) {
            showItemListEmptyView()
        } else {
            showListView()
        }

        if (pendingScrollPosition != 0) {
            if (items.size < pendingScrollPosition) {
                presenter.loadContents()
                return
            }
            binding?.wishBrandRecyclerView?.scrollToPosition(pendingScrollPosition)
            pendingScrollPosition = 0
        }
        adapter.setItemList(items)
        // Keeps the top button drawn above the list.
        binding?.topButtonLayout?.bringToFront()
        adapter.notifyDataSetChanged()
    }

    override fun moveToTop() {
        binding?.wishBrandRecyclerView?.smoothScrollToPosition(0)
        presenter.logMoveToTop(getString(R.string.grp_plp))
    }

    override fun notifyDataSetChanged() {
        adapter.notifyDataSetChanged()
    }

    /**
     * Marks the inflate stage and starts waiting for the first populated layout.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ttiLogger!!.markInflated()
        addLayoutListener()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ttiLogger!!.markCreate()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBrandWishListBinding.inflate(inflater, container, false)
        val root = binding?.root as View

        initView()
        return root
    }

    /**
     * Releases the presenter before dropping the binding.
     */
    override fun onDestroy() {
        presenter.onDestroy()
        binding = null
        super.onDestroy()
    }

    override fun onPause() {
        wasPaused = true
        resumed = false
        super.onPause()
    }

    /**
     * Page-view and impression logs run here only after a pause; setMenuVisibility logs the page
     * when the fragment is shown.
     */
    override fun onResume() {
        super.onResume()
        resumed = true
        if (wasPaused) {
            referrerStore.recordTracking("/brand_shop_wish_list")
            presenter.logView()
            if (wishCountShown) {
                presenter.logImpression(wishBrandCount)
            }
        }
        wasPaused = false

        // When the shared brand wish store flags a change, this resets paging with an empty key,
        // reloads from the start and clears the flag, so each flagged change reloads once.
        wishModelProvider.getBrandWishStore().let { brandWishStore ->
            if (brandWishStore.brandWishListReflash) {
                presenter.setNextPageKey("")
                presenter.loadContents()
                brandWishStore.brandWishListReflash = false
            }
        }
    }

    /**
     * Ends the TTI measurement and marks the page as not resumed.
     */
    override fun onStop() {
        ttiLogger.finish()
        resumed = false
        super.onStop()
    }

    /**
     * Logs an impression only if the count arrived while the page was resumed and the count layout
     * is shown, then runs onResume again so its view logging and refresh check apply.
     */
    override fun onWishCountRequestFinish() {
        if (resumed && wishCountShown) {
            presenter.logImpression(wishBrandCount)
        }
        this.onResume()
    }

    /**
     * Removes the entity through the adapter attached to the RecyclerView.
     */
    override fun removeItem(item: BrandShopEntity) {
        (binding?.wishBrandRecyclerView?.adapter as BrandWishRecyclerAdapter).removeItem(item)
    }

    /**
     * Logs a page view, plus an impression if the count is shown, each time the fragment is made
     * visible. While the scheme-param test is enabled, this is skipped until referrerStore is
     * initialized.
     */
    override fun setMenuVisibility(visible: Boolean) {
        val flag = if (WishABTest.isSchemeParamPageEnabled()) {
            this::referrerStore.isInitialized
        } else {
            true
        }
        if (visible && flag) {
            referrerStore.recordTracking("/brand_shop_wish_list")
            presenter.logView()
            if (wishCountShown) {
                presenter.logImpression(wishBrandCount)
            }
        }
        super.setMenuVisibility(visible)
    }

    override fun showItemListEmptyView() {
        showEmptyView()
        binding?.wishBrandEmptyView?.run {
            setEmptyView(EmptyView.LoadStatus.EMPTY_WISH)
            setNoticeTitle(this@BrandShopWishListFragment.resources.getString(R.string.msg_wish_brand_empty))
            setNoticeDescription(this@BrandShopWishListFragment.resources.getString(R.string.msg_wish_brand_empty_description))
            hideRecommendButton()
        }
    }

    override fun showWishBrandCountLayout() {
        binding?.brandsCountLayout?.visibility = View.VISIBLE
        wishCountShown = true
    }

    /**
     * Confirming asks the presenter to remove the brand and passes the current row count and
     * total; cancel does nothing.
     */
    override fun showWishBrandShopDelete(entity: BrandShopEntity) {
        DialogManager.showDialog(
            context,
            R.string.msg_wish_brand_delete_title,
            R.string.msg_wish_brand_delete,
            R.string.msg_wish_brand_delete_confirm,
            { _, _ -> presenter.removeWishBrand(entity, items.size, wishBrandCount) },
            R.string.str_cancel,
            { _, _ ->
            })
    }

    /**
     * Acts only when the parent is WishPagerFragment; otherwise the total is ignored and
     * wishBrandCount stays unchanged. A positive total shows the formatted count, while zero or a
     * negative total hides the layout. The parent tab gets the total, or 0 when it is not
     * positive, so -1 becomes 0.
     */
    override fun updateWishBrandCount(totalBrands: Int) {
        if (parentFragment !is WishPagerFragment) {
            return
        }
        wishBrandCount = totalBrands
        val count = totalBrands
        if (count <= 0) {
            hideWishBrandCountLayout()
        } else {
            showWishBrandCountLayout()
            // The string resource is parsed as HTML, so any markup it contains is rendered.
            binding?.wishBrandCount?.text = Html.fromHtml(
                resources.getString(
                    R.string.wish_brand_text_with_count,
                    count
                )
            )
        }
        (parentFragment as WishPagerFragment).updateTabCount(
            this,
            if (count <= 0) 0 else count
        )
    }

    companion object {

        /**
         * Takes no arguments; dependencies arrive by injection and data through the presenter.
         */
        fun newInstance(): BrandShopWishListFragment {
            return BrandShopWishListFragment()
        }
    }
}
