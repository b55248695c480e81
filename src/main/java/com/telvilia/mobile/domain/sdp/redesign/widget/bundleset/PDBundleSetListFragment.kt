/*
 * Shows a product's bundle set as a list and acts as the view for PDBundleSetListPresenter. The
 * presenter loads data once the view exists and pushes it back through the show, update and select
 * methods, which all draw into binding.bundleSetList. Taps on list items and the back button go to
 * the presenter. The handle bar and option select sheets are added to the activity's
 * fragment_container, and their callbacks (onItemChanged, onDismiss) come back here. newInstance
 * fills the arguments that createPresenter reads.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.bundleset

import android.graphics.Typeface
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.view.ViewGroup.MarginLayoutParams
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.referrer.ReferrerStore
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.architecture.fragment.BaseMvpFragment
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.commonui.module.CommonUiModule
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleInfoVO
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSetHandleBarInfoVO
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSetListItem.BundleListItemVO
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSetVO
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSummaryVO
import com.telvilia.mobile.domain.sdp.common.model.dto.combineItems
import com.telvilia.mobile.domain.sdp.common.model.dto.deepCopy
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailFragmentBundleSetListBinding
import com.telvilia.mobile.domain.sdp.interstellar.model.BundleSetInteractorImp
import com.telvilia.mobile.domain.sdp.interstellar.model.BundleSetLogInteractorImp
import com.telvilia.mobile.domain.sdp.interstellar.view.BundleSetItemListListener
import com.telvilia.mobile.domain.sdp.interstellar.view.BundleSetListView
import com.telvilia.mobile.domain.sdp.interstellar.view.BundleSetOptionSelectFragment
import com.telvilia.mobile.domain.sdp.redesign.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.redesign.view.PDBundleSetHandleBarFragment
import com.telvilia.mobile.rds.units.SnackBar

/**
 * Acts as both the MVP view and the listener for its list items and the two sheets, so each
 * callback interface is set to this instance.
 */
class PDBundleSetListFragment : BaseMvpFragment<BundleSetListView, PDBundleSetListPresenter>(),
    BundleSetListView,
    BundleSetItemListListener,
    BundleSetOptionSelectFragment.Callback,
    PDBundleSetHandleBarFragment.Callback {
    /**
     * Assigned in onCreateView, so any view method that runs before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ProductDetailFragmentBundleSetListBinding
    private lateinit var titleBar: BaseTitleBar
    /**
     * Holds snack bars inside binding.snackBarContainer, so they show within this screen's layout.
     */
    private lateinit var snackBarRootView: CoordinatorLayout
    private lateinit var sharedViewModel: ProductDetailSharedViewModel

    /**
     * Calls initSharedViewModel first because the presenter is built with sharedViewModel, which
     * must be assigned by then. A missing ARGUMENT_BUNDLE_INFO gives null, and a missing
     * ARGUMENT_REQUEST_URL gives an empty string.
     */
    override fun createPresenter(): PDBundleSetListPresenter {
        initSharedViewModel()
        return PDBundleSetListPresenter(
            BundleSetInteractorImp(),
            BundleSetLogInteractorImp(ModuleManager.get<ReferrerStore>(CommonModule.REFERRER_STORE)),
            arguments?.getSerializable("ARGUMENT_BUNDLE_INFO") as? BundleInfoVO,
            arguments?.getString("ARGUMENT_REQUEST_URL").orEmpty(),
            sharedViewModel
        )
    }

    /**
     * Builds the title bar from the module builder and sets its main title to bold. If the bar's
     * layout params are MarginLayoutParams, it moves the bar below the status bar by setting
     * topMargin to the status bar height. Other layout params are left as they are.
     */
    private fun createTitleBar(parentView: View): BaseTitleBar {
        val titleBar = ModuleManager.get(CommonUiModule.TITLE_BAR_BUILDER)
            .build(activity, TitleBarStyle.WHITE_GNB_BACK_TITLE, parentView).apply {
                textMainTitle.setTypeface(null, Typeface.BOLD)
                (layoutParams as? MarginLayoutParams).let {
                    it?.topMargin = WidgetUtil.getStatusBarHeight(this.context)
                }
            }
        return titleBar
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading starts here and not in onCreateView because the presenter's results write into
        // binding, which must already be inflated.
        presenter.loadBundleSet()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ProductDetailFragmentBundleSetListBinding.inflate(inflater, container, false)
        // The title comes from the ARGUMENT_TITLE string that newInstance stored.
        titleBar = createTitleBar(binding.root).apply {
            setTitle(arguments?.getString("ARGUMENT_TITLE"))
        }
        // The back button does not close the screen itself and only calls
        // presenter.updateBottomBar.
        binding.backButton.setOnClickListener { onBackClick(it) }
        // Dedicated root so snack bars are laid out with an AppCompat theme inside the container
        snackBarRootView = CoordinatorLayout(
            ContextThemeWrapper(
                binding.snackBarContainer.context,
                com.google.android.material.R.style.Theme_AppCompat
            )
        )
        binding.snackBarContainer.addView(snackBarRootView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        return binding.root
    }

    private fun initSharedViewModel() {
        val context = context
        // The ViewModel is scoped to the hosting context, usually the activity, so other fragments
        // that use the same owner share this instance. If the context is not a
        // ViewModelStoreOwner, sharedViewModel stays unassigned and createPresenter throws when it
        // reads it.
        if (context is ViewModelStoreOwner) {
            this.sharedViewModel = ViewModelProvider(this.context as ViewModelStoreOwner).get(ProductDetailSharedViewModel::class.java)
        }
    }

    private fun onBackClick(v: View) {
        presenter.updateBottomBar()
    }

    override fun onItemSelectionChanged(bundleSetListItem: BundleListItemVO) {
        presenter.toggleBundleItem(bundleSetListItem)
    }

    /**
     * A remove request is passed to presenter.showBundleOptionPage.
     */
    override fun onItemRemoveRequested(bundleSetListItem: BundleListItemVO) {
        presenter.showBundleOptionPage(bundleSetListItem)
    }

    override fun close() {
        activity?.supportFragmentManager?.run {
            // Popping after onSaveInstanceState would throw IllegalStateException, so the call
            // does nothing once state is saved.
            if (!isStateSaved) {
                popBackStack()
            }
        }
    }

    /**
     * Slides the sheet up from the bottom with the bottom open/close animations. The sheet's class
     * name serves as both tag and back stack name. commitAllowingStateLoss lets this run after
     * state is saved, but the transaction may be lost on restore.
     */
    override fun showHandleBarSheet(bundleInfo: BundleInfoVO, handleBarInfo: BundleSetHandleBarInfoVO) {
        PDBundleSetHandleBarFragment.newInstance(bundleInfo, handleBarInfo).apply {
            setCallback(this@PDBundleSetListFragment)
        }.run {
            activity?.supportFragmentManager?.beginTransaction()?.setCustomAnimations(
                R.anim.common_activity_bottom_open, R.anim.common_activity_bottom_close,
                R.anim.common_activity_bottom_open, R.anim.common_activity_bottom_close
            )?.add(
                com.telvilia.mobile.domain.sdp.R.id.fragment_container, this, PDBundleSetHandleBarFragment::class.java.name
            )?.addToBackStack(PDBundleSetHandleBarFragment::class.java.name)?.commitAllowingStateLoss()
        }
    }

    /**
     * Uses left/right slide animations. Unlike the handle bar sheet it uses commit(), which throws
     * IllegalStateException if state is already saved.
     */
    override fun showOptionSelectSheet(requestUrl: String, bundleInfo: BundleInfoVO, selectedItemId: Long) {
        BundleSetOptionSelectFragment.createInstance(requestUrl, bundleInfo, selectedItemId).apply {
            setCallback(this@PDBundleSetListFragment)
        }.run {
            activity?.supportFragmentManager?.beginTransaction()?.setCustomAnimations(
                R.anim.common_activity_left_open, R.anim.common_activity_left_close,
                R.anim.common_activity_right_open, R.anim.common_activity_right_close
            )?.add(
                com.telvilia.mobile.domain.sdp.R.id.fragment_container, this, BundleSetOptionSelectFragment::class.java.name
            )?.addToBackStack(BundleSetOptionSelectFragment::class.java.name)?.commit()
        }
    }

    override fun onItemClicked(bundleSetListItem: BundleListItemVO) {
        // Items with a null link do nothing. Otherwise the link goes to the common scheme handler
        // with this fragment's context.
        bundleSetListItem.link?.let {
            ModuleManager.get(CommonModule.SCHEME_HANDLER).handleScheme(context, it)
        }
    }

    override fun onEmptyAction() {
        presenter.loadNextPageIfNeeded()
    }

    override fun showBundleSetInfo(bundleSetItem: BundleSetVO, bundleInfo: BundleInfoVO?) {
        // Passes this fragment as the item listener, so list taps come back to the methods above.
        binding.bundleSetList.setBundleItems(bundleSetItem.combineItems(), this, bundleInfo)
        binding.bundleSetList.setSummaryInfo(bundleSetItem.summary)
    }

    override fun showBundleItems(bundleSetItem: BundleSetVO) {
        // If bundleItems is null the list keeps its current items.
        bundleSetItem.bundleItems?.let {
            binding.bundleSetList.updateBundleItems(it)
        }
    }

    override fun toggleItemSelection(bundleSetListItem: BundleListItemVO) {
        // Flips the flag on the shared item object itself, then refreshes the whole list instead
        // of a single row.
        bundleSetListItem.selected = !bundleSetListItem.selected
        binding.bundleSetList.notifyItemsChanged()
    }

    override fun updateSummary(summary: BundleSummaryVO?) {
        binding.bundleSetList.setSummaryInfo(summary)
    }

    /**
     * Called by the option select sheet with the chosen item and the id of the item it replaces,
     * for example beforeItemId 10 when item 10 is swapped for another option.
     */
    override fun onItemChanged(selectedItem: BundleListItemVO, beforeItemId: Long) {
        presenter.updateBundleSetItem(selectedItem, beforeItemId)
    }

    override fun selectBundleSet(bundleSetItem: BundleSetVO, bundleInfo: BundleInfoVO?) {
        binding.bundleSetList.updateBundleSet(bundleSetItem.combineItems(), bundleInfo)
    }

    override fun showSnackBarMessage(message: String) {
        // Anchored to snackBarRootView, so the message uses that root's AppCompat theme.
        SnackBar.make(snackBarRootView).setMessage(message).show()
    }

    override fun showUnselectedAlert() {
        CommonDialog.showAlert(
            context,
            -1,
            com.telvilia.mobile.domain.sdp.R.string.alert_bundle_set_unselected,
            R.string.str_identify,
            -1,
            null
        )
    }

    /**
     * Closing this fragment pops the top back stack entry of the activity's fragment manager,
     * under the same saved-state check as close().
     */
    override fun onDismiss() {
        close()
    }

    companion object {
        @JvmStatic
        fun newInstance(
            requestUrl: String,
            title: String,
            bundleInfo: BundleInfoVO
        ) = PDBundleSetListFragment().apply {
            arguments = Bundle().apply {
                putString("ARGUMENT_REQUEST_URL", requestUrl)
                putString("ARGUMENT_TITLE", title)
                // The bundle info is stored as deepCopy() of the argument, not the caller's
                // instance, and createPresenter reads it back with getSerializable.
                putSerializable("ARGUMENT_BUNDLE_INFO", bundleInfo.deepCopy())
            }
        }
    }
}
