/*
 * Shows the stores the user follows in a RecyclerView, with a presenter doing the loading and this
 * fragment reacting through the contract's View callbacks. onCreateView inflates the binding,
 * wires the adapter and asks for the first page; loadSuccess replaces the items and adds the
 * header once, and loadNextSuccess appends later pages. Follow, item and switch clicks reach the
 * presenter through the widget UI controller bound in initOnAttach. Unsubscribe and switch results
 * edit the shared adapter list in place. Empty and failure states appear as one footer that is
 * removed and re-added with a new modifier.
 */
package com.telvilia.mobile.domain.wish.ui

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.StoreFollowEntity
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.module.di.ScopedModuleExporter
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapterFactory
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.CommonListAdapterProvider
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.ItemEmptyFooterVHFactory
import com.telvilia.mobile.commonui.widget.list.ListEmptyView
import com.telvilia.mobile.domain.wish.databinding.FragmentStoreFollowListBinding
import com.telvilia.mobile.domain.wish.interactor.StoreFollowListInteractorImpl
import com.telvilia.mobile.domain.wish.interfaces.StoreFollowListContract
import com.telvilia.mobile.domain.wish.log.SellerFollowListLogger
import com.telvilia.mobile.domain.wish.presenter.StoreFollowListPresenter
import com.telvilia.mobile.domain.wish.scopedmodule.StoreFollowListBoundController
import com.telvilia.mobile.domain.wish.scopedmodule.StoreFollowWidgetUIController
import com.telvilia.mobile.domain.wish.scopedmodule.StoreFollowWidgetUIControllerImpl
import com.telvilia.mobile.domain.wish.view.viewholder.StoreListHeaderVHFactory
import com.telvilia.mobile.domain.wish.vo.StoreNotificationSwitchInfo
import com.telvilia.mobile.foundation.util.view.Dp

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class StoreFollowListFragment : Hilt_StoreFollowListFragment<StoreFollowListContract.View, StoreFollowListPresenter>(), StoreFollowListContract.View {

    @Inject
    lateinit var schemeHandler: SchemeHandler

    @Inject
    lateinit var commonListAdapterFactory: CommonListAdapterFactory

    @Inject
    lateinit var network: CoupangNetwork

    @Inject
    lateinit var sellerFollowListLogger: SellerFollowListLogger

    /**
     * Built on first access, which needs the fragment to be attached so that context is available.
     */
    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(context)
    }

    /**
     * One adapter for the fragment's lifetime; the bound controller reaches the same instance
     * through a provider.
     */
    private val listAdapter: CommonListAdapter by lazy {
        commonListAdapterFactory.create()
    }

    private var binding : FragmentStoreFollowListBinding? = null
    /**
     * Cached so that removeHeaderView removes the same instance that ensureHeaderView added.
     */
    private var headerFactory: StoreListHeaderVHFactory? = null

    /**
     * Handed to the bound controller so it can ask the presenter for the next page.
     */
    private val loadNextAction: () -> Unit = {
        presenter.loadNextContents()
    }

    /**
     * The footer's request button reloads from the first page.
     */
    private val emptyFooterFactory = ItemEmptyFooterVHFactory(object : ListEmptyView.OnListEmptyViewListenerAdapter() {
        override fun onRequestButtonClick(view: View) {
            presenter.loadContents()
        }
    })

    private fun showEmptyFooter(status: ListEmptyView.LoadStatus) {
        // Removed first so the factory is never added twice; no relayout here because the add
        // below requests one.
        listAdapter.removeFooterViewFactory(emptyFooterFactory, false)

        // The modifier captures this call's status and applies it to the footer view; a FAIL
        // footer also hides the mobile-web request button.
        emptyFooterFactory.modifier = ItemEmptyFooterVHFactory.Modifier { listEmptyView ->
            listEmptyView.setEmptyView(status)

            if(status == ListEmptyView.LoadStatus.FAIL) {
                listEmptyView.setMobileWebRequestButtonVisibility(false)
            }
        }

        listAdapter.addFooterViewFactory(emptyFooterFactory, true)
    }

    private fun ensureHeaderView() {
        // Adds the header only when none is present, so repeated loadSuccess calls do not stack
        // headers.
        listAdapter.takeIf { it.headerCount == 0 }?.addHeaderViewFactory(getHeaderFactory(), true)
    }

    /**
     * Created once and reused; the header asks presenter.followCount each time it needs the count,
     * so it shows the presenter's current value.
     */
    private fun getHeaderFactory(): StoreListHeaderVHFactory =
        headerFactory ?: StoreListHeaderVHFactory(object : StoreListHeaderVHFactory.FollowCountProvider {
            override fun getFollowCount(): Int = presenter.followCount
        }).also {
            headerFactory = it
        }

    private fun handleScheme(link : String) {
        schemeHandler.handleUrl(context, Uri.parse(link))
    }

    private fun initView() {
        binding?.run {
            listView.layoutManager = layoutManager
            listView.adapter = listAdapter

            // The top button smoothly scrolls back to position 0.
            ClickHookDispatcher.setOnClickListener(topButton) { moveToTop() }
        }
    }

    private fun moveToTop(){
        binding?.listView?.smoothScrollToPosition(0)
    }

    private fun removeHeaderView(requestLayout: Boolean) {
        // Does nothing when no header is present or none has ever been created.
        if (listAdapter.headerCount > 0) {
            val header = headerFactory

            if (header != null)
                listAdapter.removeHeaderViewFactory(header, requestLayout)
        }
    }

    override fun initOnAttach() {
        super.initOnAttach()

        // Binds three controller types to this fragment's scope: the bound controller gets the
        // adapter and the load-next action for paging, a default exposure controller, and the
        // widget UI controller that sends clicks to the handler below.
        ScopedModuleExporter.Builder()
            .forFragment(this)
            .bind(BoundController::class.java, {
                StoreFollowListBoundController(
                    CommonListAdapterProvider { listAdapter },
                    loadNextAction
                )
            })
            .bind(ExposureController::class.java, {
                DefaultExposureController()
            })
            .bind(StoreFollowWidgetUIController::class.java, {
                StoreFollowWidgetUIControllerImpl(createWidgetUIControllerHandler())
            })
    }

    private fun createWidgetUIControllerHandler() = object : StoreFollowWidgetUIControllerImpl.Handler {
        // Items without a storeId are ignored; a missing URL is passed on as an empty string.
        override fun onClickFollowBtn(item: StoreFollowEntity) {
            item.storeId?.let { storeId ->
                presenter.unsubscribe(storeId, item.subscribeUrl.orEmpty())
            }
        }

        override fun onClickItem(item: StoreFollowEntity) {
            handleScheme(item.storeUrl.orEmpty())
        }

        // Same rule as follow clicks: no storeId, no request.
        override fun onClickSwitchBtn(item: StoreFollowEntity) {
            item.storeId?.let { storeId ->
                presenter.requestPushSwitch(storeId, item.notificationSwitchUrl.orEmpty())
            }
        }
    }

    /**
     * Uses the injected network and logger, so injection must be done before the presenter is
     * created.
     */
    override fun createPresenter(): StoreFollowListPresenter {
        val interactor = StoreFollowListInteractorImpl(network)
        return StoreFollowListPresenter(interactor, sellerFollowListLogger)
    }

    override fun hideEmptyView() {
        listAdapter.removeFooterViewFactory(emptyFooterFactory, false)
    }

    override fun loadEmptyResult() {
        showEmptyFooter(ListEmptyView.LoadStatus.EMPTY_STORE)
    }

    override fun loadFailView() {
        showEmptyFooter(ListEmptyView.LoadStatus.FAIL)
    }

    /**
     * A null or empty page is ignored and the current items stay; the non-null assertion below
     * relies on this check.
     */
    override fun loadNextSuccess(widgetList: List<CommonListEntity>?) {
        if(widgetList.isNullOrEmpty().not()) {
            listAdapter.itemList.addAll(widgetList!!)
            listAdapter.notifyDataSetChanged()
        }
    }

    /**
     * A null or empty result leaves the existing items and header as they are.
     */
    override fun loadSuccess(widgetList: List<CommonListEntity>?) {
        if(widgetList.isNullOrEmpty().not()) {
            ensureHeaderView()

            listAdapter.itemList = widgetList
            listAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Updates the first StoreFollowEntity whose storeId matches: it gets the new enabled state and
     * the URL for the next switch call, then the list refreshes and the search stops.
     */
    override fun notificationSwitchSuccess(vo: StoreNotificationSwitchInfo?) {
        for (widget in listAdapter.itemList) {
            if (widget is StoreFollowEntity) {
                if (widget.storeId == vo?.storeId) {
                    widget.notificationEnabled = vo?.enabled
                    widget.notificationSwitchUrl = vo?.url
                    listAdapter.notifyDataSetChanged()
                    break
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentStoreFollowListBinding.inflate(inflater, container, false)
        val view = binding?.root
        initView()

        // Every new view starts again from the first page.
        presenter.loadContents()

        return view
    }

    override fun onDestroy() {
        presenter.onDestroy()
        binding = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        presenter.onDestroy()
        binding = null

        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        presenter.logPageView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding?.topButtonLayout?.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = Dp.fragmentToPixels(this, 55)
    }

    /**
     * The loop breaks right after removing, because going on with the for-each after a removal
     * would throw ConcurrentModificationException.
     */
    override fun unsubscribeSuccess(unsubscribedStoreId: Long) {
        for (widget in listAdapter.itemList) {
            if (widget is StoreFollowEntity) {
                if (widget.storeId != null && widget.storeId == unsubscribedStoreId) {
                    listAdapter.itemList.remove(widget)
                    listAdapter.notifyDataSetChanged()
                    break
                }
            }
        }

        // Once the last store is gone, the header is dropped without relayout and the first page
        // is requested again, which can bring up the empty footer.
        if(listAdapter.itemList.isNullOrEmpty()) {
            removeHeaderView(false)
            presenter.loadContents()
        }

    }

    companion object {
        fun newInstance(): StoreFollowListFragment {
            return StoreFollowListFragment()
        }
    }
}
