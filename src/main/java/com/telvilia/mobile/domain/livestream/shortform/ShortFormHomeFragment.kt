/*
 * Shows a paged, pull-to-refresh list of short-form video entries and hands list behaviour to
 * modules registered in its scoped container. On attach it exports a bound controller, an exposure
 * controller and an image-loader proxy; the bound controller calls back into the view model for
 * the next page. Once the view exists, it wires the tab menu, back button and swipe refresh,
 * observes the view model, requests page one and logs a page view. An error state posts a server
 * error tip whose retry reloads page one.
 */
package com.telvilia.mobile.domain.livestream.shortform

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.module.di.HasScopedModuleContainer
import com.telvilia.mobile.common.module.di.ScopedModuleContainer
import com.telvilia.mobile.common.module.di.ScopedModuleExporter
import com.telvilia.mobile.common.module.di.requireModuleContainer
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper
import com.telvilia.mobile.commonui.gnb.tabmenu.TabType
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxyImpl
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.base.NetworkSensorViewModel
import com.telvilia.mobile.domain.livestream.blockui.BlockRepository
import com.telvilia.mobile.domain.livestream.blockui.ErrorTipModel
import com.telvilia.mobile.domain.livestream.blockui.ErrorTipType
import com.telvilia.mobile.domain.livestream.databinding.FragmentShortFormHomeBinding
import com.telvilia.mobile.domain.livestream.scopedmodule.LiveBoundController
import com.telvilia.mobile.domain.livestream.shortvideo.widget.service.LoggingService
import com.telvilia.mobile.domain.livestream.util.FragmentViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.findRootView
import com.telvilia.mobile.domain.livestream.widget.autoplay.vision.ScrollerOwnerDetectorFactory
import com.telvilia.mobile.domain.livestream.widget.commonlist.CommonListHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ShortFormHomeFragment : Hilt_ShortFormHomeFragment(), HasScopedModuleContainer {

    /**
     * The binding is built from the root view that findRootView finds, so it can only be used
     * after onCreateView has run.
     */
    private val binding by FragmentViewBindingProperty { fragment: Fragment ->
        FragmentShortFormHomeBinding.bind(findRootView(fragment))
    }

    @Inject
    lateinit var coupangNetwork: CoupangNetwork

    @Inject
    lateinit var tabMenuHelper: TabMenuHelper

    private val viewModel: ShortFormHomeViewModel by viewModels()
    /**
     * The adapter is created on first access from the list in the binding, so it must not be
     * touched before the view exists.
     */
    private val listAdapter: CommonListAdapter by lazy {
        CommonListHelper.initAndGetAdapter(binding.shortFromHomeList)
    }

    /**
     * This callback is passed to the bound controller and fetches the page named by the last
     * response's next key.
     */
    private val nextPageCallback: () -> Unit = {
        viewModel.loadNextPage(coupangNetwork)
    }

    private val loggingService = LoggingService(true)

    override val moduleContainer: ScopedModuleContainer = ScopedModuleContainer(this)
    /**
     * This is read from the activity on each access, so it is null while the fragment has no
     * activity.
     */
    override val parentContainer: HasScopedModuleContainer?
        get() = activity?.requireModuleContainer()

    /**
     * This runs from onAttach, before any view exists, so nothing here may resolve the binding or
     * the adapter directly.
     */
    private fun registerModules() {
        ScopedModuleExporter.Builder().forFragment(this)
            .bindNamed(BoundController::class.java) {
                createBoundController()
            }
            .bindNamed(ExposureController::class.java) {
                createExposureController()
            }
            .bindNamed(InjectedImageLoadRequesterProxy::class.java) {
                createImageLoadRequesterProxy()
            }
    }

    private fun createBoundController(): BoundController {
        // The adapter is passed as a lambda so the lazy adapter, which needs the binding, is only
        // resolved when the controller uses it.
        return LiveBoundController(listAdapter = {
            listAdapter
        }, nextPageRequestCallback = nextPageCallback)
    }

    private fun createExposureController(): ExposureController {
        return DefaultExposureController()
    }

    private fun createImageLoadRequesterProxy(): InjectedImageLoadRequesterProxy {
        return InjectedImageLoadRequesterProxyImpl.createDefault()
    }

    private fun initView() {
        binding.tabMenu.setParentScreen(resources.getString(R.string.live_home_page))
        ClickHookDispatcher.setOnClickListener(binding.backButton,
            ::onBackButtonClick)

        tabMenuHelper.bindData(binding.tabMenu, TabType.HOME2)

        // Pull to refresh always restarts at page one and replaces the list instead of appending
        // to it.
        binding.swipeRefresh.setOnRefreshListener {
            loadFirstPage()
        }
    }

    private fun onBackButtonClick(view: View) {
        activity?.finish()
    }

    private fun loadFirstPage() {
        // Passing true makes the view model reset its key to "1" even when page one is already
        // current, so a refresh is never skipped as a duplicate.
        viewModel.requestPage(coupangNetwork, "1", true)
    }

    private fun observeViewModel() {
        viewModel.getShortFormList().observe(viewLifecycleOwner) {
            handleShortFormList(it)
        }

        viewModel.stateLiveData.observe(viewLifecycleOwner) {
            handleNetworkState(it)
        }
    }

    private fun handleShortFormList(items: List<Any>) {
        // The spinner stops on every emission, but an empty list leaves the adapter as it is, so a
        // refresh that returns nothing keeps the old rows.
        binding.swipeRefresh.isRefreshing = false

        if (items.isNotEmpty()) {
            listAdapter.itemList = items
            listAdapter.notifyDataSetChanged()
            ScrollerOwnerDetectorFactory.notifyOnLayout(binding.shortFromHomeList)
        }
    }

    private fun handleNetworkState(networkState: NetworkSensorViewModel.NetworkState?) {
        // Only ERROR reacts; other states and null are ignored, and nothing is shown without a
        // context.
        if (networkState == NetworkSensorViewModel.NetworkState.ERROR) {
            context?.let { ctx ->
                // Retry action of the error tip reloads the first page
                BlockRepository.getRepository(ctx).errorTipLiveData.postValue(ErrorTipModel(ErrorTipType.SERVER) {
                    loadFirstPage()
                    binding.swipeRefresh.isRefreshing = true
                    true
                })
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        registerModules()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_short_form_home, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeViewModel()
        // Observers are set up before the first request. The spinner is set by hand because
        // SwipeRefreshLayout calls its refresh listener only for user swipes.
        loadFirstPage()
        binding.swipeRefresh.isRefreshing = true

        // When the argument is missing, as when the fragment is built without newInstance, the
        // page view is logged with feed id "-1".
        val feedId = arguments?.getString("feedId") ?: "-1"
        loggingService.triggerAppPageView("shortFormVideoList", "", 5L, "",
            feedId)
    }

    companion object {
        /**
         * Stores the feed id under the key that onViewCreated reads back for the page view log.
         */
        fun newInstance(feedId: String): Fragment {
            return ShortFormHomeFragment().apply {
                arguments = Bundle().apply {
                    putString("feedId", feedId)
                }
            }
        }
    }
}
