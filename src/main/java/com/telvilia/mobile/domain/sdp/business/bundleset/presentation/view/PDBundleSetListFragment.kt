/*
 * Shows a paged list of bundle items, with a summary, as the view half of an MVP pair whose logic
 * lives in PDBundleSetListPresenter. The arguments packed by newInstance are read back when the
 * presenter is built and when the view is inflated. The presenter pushes data in through bindData,
 * updateList, appendList and updateSummary, and list events, the purchase button and the
 * child-screen callbacks are forwarded back to it. The option-select and handle-bar screens are
 * added on top of this one in R.id.fragment_container with this fragment as their callback. close
 * pops the activity's back stack.
 */
package com.telvilia.mobile.domain.sdp.business.bundleset.presentation.view

import android.graphics.Typeface
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.commonui.gnb.GnbBehavior
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.business.bundle.monitoring.logger.BundleSetLogInteractorImpl
import com.telvilia.mobile.domain.sdp.business.bundleset.presentation.view.widget.BundleSetItemListListener
import com.telvilia.mobile.domain.sdp.business.bundleset.presentation.view.widget.BundleSetListView
import com.telvilia.mobile.domain.sdp.business.bundleset.presentation.viewmodels.presenter.PDBundleSetListPresenter
import com.telvilia.mobile.domain.sdp.business.interstellar.presentation.model.BundleSetInteractorImp
import com.telvilia.mobile.domain.sdp.business.interstellar.presentation.view.BundleSetOptionSelectFragment
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailFragmentBundleSetListBinding
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleInfoVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSetHandleBarInfoVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSetListItem
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSetVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSummaryVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.deepCopy
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.getAllBundleItems
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.presentation.view.PDBundleSetHandleBarFragment
import com.telvilia.mobile.duplo.ModuleManager
import com.telvilia.mobile.rds.units.SnackBar
import com.telvilia.mobile.commonui.R as CommonUIR
import com.google.android.material.R as MaterialR

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PDBundleSetListFragment :
    AbsMvpFragment<BundleSetListView, PDBundleSetListPresenter>(),
    BundleSetListView,
    BundleSetItemListListener,
    BundleSetOptionSelectFragment.Callback,
    PDBundleSetHandleBarFragment.Callback
{

    companion object {
        /**
         * Builds the fragment with its arguments; the three keys used here must match the ones
         * read in createPresenter and onCreateView.
         */
        fun newInstance(requestUrl: String, title: String, bundleInfo: BundleInfoVO): PDBundleSetListFragment {
            return PDBundleSetListFragment().apply {
                arguments = Bundle().apply {
                    putString("ARGUMENT_REQUEST_URL", requestUrl)
                    putString("ARGUMENT_TITLE", title)
                    // Stores the result of deepCopy rather than the caller's object, serialized
                    // under the key that createPresenter reads back.
                    putSerializable("ARGUMENT_BUNDLE_INFO", bundleInfo.deepCopy())
                }
            }
        }
    }

    @Inject
    lateinit var network: CoupangNetwork

    @Inject
    lateinit var titleBarBuilder: TitleBarBuilder

    @Inject
    lateinit var gnbBehavior: GnbBehavior

    // Assigned in onCreateView, so every view callback that touches it assumes the view has
    // already been inflated.
    lateinit var binding: ProductDetailFragmentBundleSetListBinding

    // Nullable because titleBarBuilder.build can return null, and then the title is simply never
    // set.
    private var titleBar: BaseTitleBar? = null

    // Created in onCreateView and used as the anchor for every snack bar shown by showSnackBar.
    private lateinit var snackBarRootView: CoordinatorLayout

    private lateinit var sharedViewModel: ProductDetailSharedViewModel

    override fun createPresenter(): PDBundleSetListPresenter {

        // Must run before the presenter is constructed, because sharedViewModel is a lateinit
        // handed straight to it.
        initSharedViewModel()

        val bundleSetInteractor = BundleSetInteractorImp(network)
        val referrerStore = ModuleManager.get(CommonModule.REFERRER_STORE) as ReferrerStore
        val bundleSetLogInteractor = BundleSetLogInteractorImpl(referrerStore)
        // The safe cast yields null when the argument is missing or of another type, so the
        // presenter must accept a null bundle info.
        val bundleInfo = arguments?.getSerializable("ARGUMENT_BUNDLE_INFO") as? BundleInfoVO

        // A missing URL becomes an empty string instead of null.
        val originUrl = arguments?.getString("ARGUMENT_REQUEST_URL").orEmpty()

        return PDBundleSetListPresenter(bundleSetInteractor, bundleSetLogInteractor, bundleInfo, originUrl, sharedViewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = ProductDetailFragmentBundleSetListBinding.inflate(inflater, container, false)
        titleBar = createTitleBar(binding.root)

        // A missing title argument passes null to setTitle.
        titleBar?.setTitle(arguments?.getString("ARGUMENT_TITLE"))

        // The click is routed through ClickHookDispatcher and only asks the presenter to show the
        // handle bar; the presenter decides what follows.
        ClickHookDispatcher.setOnClickListener(binding.bundleSetPurchaseButton) { presenter.showBundleHandleBar() }

        // A CoordinatorLayout wrapped in a Theme_AppCompat context gives SnackBar a themed
        // coordinator parent; it is added to fill snackBarContainer.
        snackBarRootView = CoordinatorLayout(
            ContextThemeWrapper(
                binding.snackBarContainer.context,
                MaterialR.style.Theme_AppCompat
            )
        )

        binding.snackBarContainer.addView(
            snackBarRootView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading starts here rather than in onCreateView, so binding already exists when the
        // presenter calls back into bindData.
        presenter.loadBundleSetList()
    }

    // Callback from BundleSetOptionSelectFragment; the chosen item and its tempId go unchanged to
    // the presenter.
    override fun onOptionSelected(selectedItem: BundleSetListItem.BundleListItemVO, tempId: Long) {
        presenter.updateSelectedBundleItem(selectedItem, tempId)
    }

    /**
     * 번들 상품 리스트 및 요약 정보 바인딩
     */
    override fun bindData(bundleSetItem: BundleSetVO, bundleSourceInfo: BundleInfoVO?) {
        // Full rebind: every item from getAllBundleItems replaces the list contents, and the
        // summary is set from the same object.
        val bundleList = bundleSetItem.getAllBundleItems()

        binding.bundleSetListView.bindItems(bundleList, this, bundleSourceInfo)
        binding.bundleSetListView.setSummaryInfo(bundleSetItem.summary)
    }

    // Unlike bindData, only the items are refreshed here and the summary is left as it is.
    override fun updateList(bundleSetItem: BundleSetVO, bundleSource: BundleInfoVO?) {
        val items = bundleSetItem.getAllBundleItems()
        binding.bundleSetListView.updateItems(items, bundleSource)
    }

    override fun updateSummary(bundleSetSummary: BundleSummaryVO?) {
        binding.bundleSetListView.setSummaryInfo(bundleSetSummary)
    }

    override fun appendList(bundleSetItem: BundleSetVO) {
        // Paging uses bundleItems directly rather than getAllBundleItems, and a page with null
        // items adds nothing.
        val bundleList = bundleSetItem.bundleItems
        if (bundleList != null) {
            binding.bundleSetListView.appendItems(bundleList)
        }
    }

    override fun showSnackBar(message: String) {
        SnackBar.obtain(snackBarRootView).withText(message).show()
    }

    // Fired by the list when it reaches its end, which drives paging through the presenter.
    override fun onEndOfList() {
        presenter.loadNextPage()
    }

    override fun close() {
        activity?.supportFragmentManager?.apply {
            // popBackStack after the state is saved would throw IllegalStateException, so in that
            // case the pop is skipped.
            if (!isStateSaved) {
                popBackStack()
            }
        }
    }

    override fun moveToOptionSelect(requestUrl: String, bundleInfo: BundleInfoVO, selectBundleItemId: Long) {
        // Wires this fragment as the callback so that onOptionSelected receives the result.
        val bundleSetOptionSelectFragment: BundleSetOptionSelectFragment = BundleSetOptionSelectFragment.newInstance(requestUrl, bundleInfo, selectBundleItemId)
        bundleSetOptionSelectFragment.setCallback(this)

        // add, not replace, keeps the list under the new screen; the four animations are enter,
        // exit, popEnter and popExit, and the back-stack entry lets Back remove it.
        activity?.supportFragmentManager?.beginTransaction()
            ?.setCustomAnimations(
                CommonUIR.anim.common_activity_left_open,
                CommonUIR.anim.common_activity_left_close,
                CommonUIR.anim.common_activity_right_open,
                CommonUIR.anim.common_activity_right_close)
            ?.add(R.id.fragment_container, bundleSetOptionSelectFragment, BundleSetOptionSelectFragment::class.java.name)
            ?.addToBackStack(BundleSetOptionSelectFragment::class.java.name)
            ?.commit()
    }

    override fun showBundleSetHandleBar(bundleInfo: BundleInfoVO, handleBarInfo: BundleSetHandleBarInfoVO) {
        // The handle bar reports back through PDBundleSetHandleBarFragment.Callback, such as
        // onSchemeClick.
        val pdBundleSetHandleBarFragment = PDBundleSetHandleBarFragment.newInstance(bundleInfo, handleBarInfo)
        pdBundleSetHandleBarFragment.setCallback(this)

        // Same container and back-stack pattern as the option screen, but with bottom animations,
        // and commitAllowingStateLoss does not throw if state is already saved.
        activity?.supportFragmentManager?.beginTransaction()
            ?.setCustomAnimations(
                CommonUIR.anim.common_activity_bottom_open, CommonUIR.anim.common_activity_bottom_close,
                CommonUIR.anim.common_activity_bottom_open, CommonUIR.anim.common_activity_bottom_close)
            ?.add(R.id.fragment_container, pdBundleSetHandleBarFragment, PDBundleSetHandleBarFragment::class.java.name)
            ?.addToBackStack(PDBundleSetHandleBarFragment::class.java.name)
            ?.commitAllowingStateLoss()
    }

    // A scheme click in the handle bar closes this list screen.
    override fun onSchemeClick() { close() }
    override fun onBundleOptionClick(bundleSetListItem: BundleSetListItem.BundleListItemVO) {
        presenter.onBundleItemClick(bundleSetListItem)
    }

    override fun onBundleProductClick(bundleSetListItem: BundleSetListItem.BundleListItemVO) {
        // Items without a link do nothing; otherwise the URL is given to the shared SchemeHandler
        // module.
        bundleSetListItem.link?.let { link ->
            (ModuleManager.get(CommonModule.SCHEME_HANDLER) as SchemeHandler).handleUrl(context, link)
        }
    }

    // Selection toggling is left to the presenter, which may answer with failedUpdate or
    // alertUnSelectItem.
    override fun onBundleSelected(bundleSetListItem: BundleSetListItem.BundleListItemVO) { presenter.toggleItemSelection(bundleSetListItem) }

    override fun alertUnSelectItem() {
        CommonDialog.showAlertByResIds(context, -1, R.string.alert_bundle_set_unselected, CommonUIR.string.str_identify, -1, null)
    }

    override fun failedUpdate(bundleSetListItem: BundleSetListItem.BundleListItemVO) {
        // Inverts the item's selected flag in place and redraws the rows, so the shown state
        // matches the flipped value.
        bundleSetListItem.selected = !bundleSetListItem.selected
        binding.bundleSetListView.refreshItems()
    }

    private fun createTitleBar(root: View): BaseTitleBar? {
        // Bolds the main title and pushes the bar down by the status-bar height; if layoutParams
        // are not MarginLayoutParams, no margin is applied.
        return titleBarBuilder.build(activity, TitleBarStyle.WHITE_GNB_BACK_TITLE, root)?.apply {
            textMainTitle.setTypeface(null, Typeface.BOLD)
            val params = layoutParams as? MarginLayoutParams
            params?.topMargin = WidgetUtil.getStatusBarHeight(context)
        }
    }

    private fun initSharedViewModel() {
        // The view model is only assigned when the context is a ViewModelStoreOwner, and it is
        // scoped to that owner, so other fragments using the same owner get the same instance.
        context?.let { ctx ->
            if (ctx is ViewModelStoreOwner) {
                sharedViewModel = ViewModelProvider(ctx)[ProductDetailSharedViewModel::class.java]
            }
        }
    }

}
