/*
 * Shows a bundle set as a list, driven by BundleSetListPresenter, which this fragment creates and
 * calls back into through BundleSetListView. newInstance stores the URL, the title and a deep copy
 * of the bundle info in the arguments. createPresenter and onCreateView read those values back.
 * Once the view exists, onViewCreated asks the presenter to load the set, and the presenter then
 * calls the show and update methods here. User actions from the list and from the two child sheets
 * are passed to the presenter. The sheets are added on top of this list in the layout_fragment
 * container with a back stack entry, so close can remove them by popping the back stack.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.referrer.ReferrerStore
import com.telvilia.mobile.commonui.architecture.fragment.BaseMvpFragment
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.commonui.module.CommonUiModule
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleInfoVO
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSetHandleBarInfoVO
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSetListItem
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSetVO
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSummaryVO
import com.telvilia.mobile.domain.sdp.common.model.dto.combineItems
import com.telvilia.mobile.domain.sdp.common.model.dto.deepCopy
import com.telvilia.mobile.domain.sdp.databinding.SdpFragmentBundleSetListBinding
import com.telvilia.mobile.domain.sdp.interstellar.model.BundleSetInteractorImp
import com.telvilia.mobile.domain.sdp.interstellar.model.BundleSetLogInteractorImp
import com.telvilia.mobile.domain.sdp.interstellar.presenter.BundleSetListPresenter
import com.telvilia.mobile.rds.elements.R
import com.telvilia.mobile.rds.units.SnackBar

class BundleSetListFragment : BaseMvpFragment<BundleSetListView, BundleSetListPresenter>(), BundleSetListView, BundleSetItemListListener, BundleSetOptionSelectFragment.Callback, BundleSetHandleBarFragment.Callback {

    /**
     * Assigned in onCreateView; any view callback that arrives before then, or after the view is
     * destroyed, would touch an unset or stale binding.
     */
    lateinit var binding: SdpFragmentBundleSetListBinding
    private lateinit var titleBar: BaseTitleBar
    /**
     * A full-size CoordinatorLayout overlay that every snackbar on this screen is attached to.
     */
    private lateinit var snackBarRootView: CoordinatorLayout

    companion object {

        @JvmStatic
        fun newInstance(requestUrl: String, title: String, bundleInfo: BundleInfoVO): BundleSetListFragment {
            return BundleSetListFragment().apply {
                arguments = Bundle().apply {
                    putString("ARGUMENT_REQUEST_URL", requestUrl)
                    putString("ARGUMENT_TITLE", title)
                    putSerializable("ARGUMENT_BUNDLE_INFO", bundleInfo.deepCopy())
                }
            }
        }
    }

    /**
     * If the arguments are missing, the presenter gets a null bundle info and an empty URL instead
     * of failing.
     */
    override fun createPresenter(): BundleSetListPresenter {
        val bundleSetInteractor = BundleSetInteractorImp()
        val referrerStore = ModuleManager.get(CommonModule.REFERRER_STORE) as ReferrerStore
        val logInteractor = BundleSetLogInteractorImp(referrerStore)
        // The safe cast turns a missing value, or a value of another type, into null instead of
        // throwing.
        val bundleInfo: BundleInfoVO? = arguments?.getSerializable("ARGUMENT_BUNDLE_INFO") as? BundleInfoVO
        val url: String = arguments?.getString("ARGUMENT_REQUEST_URL") ?: ""

        return BundleSetListPresenter(bundleSetInteractor, logInteractor, bundleInfo, url)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SdpFragmentBundleSetListBinding.inflate(inflater, container, false)

        titleBar = createTitleBar(binding.root)
        titleBar.setTitle(arguments?.getString("ARGUMENT_TITLE"))
        binding.layoutClose.setOnClickListener(::onCloseClick)

        // setup for snack bar
        snackBarRootView = CoordinatorLayout(ContextThemeWrapper(binding.layoutParent.context, com.google.android.material.R.style.Theme_AppCompat))
        // addView without an index appends after the existing children, so this host lies over the
        // whole parent.
        binding.layoutParent.addView(snackBarRootView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loading starts only after onCreateView, so binding and snackBarRootView are ready when
        // the presenter calls back.
        presenter.requestBundleSet()
    }

    private fun createTitleBar(parent: View): BaseTitleBar {
        val titleBar = ModuleManager.get(CommonUiModule.TITLE_BAR_BUILDER).build(activity, TitleBarStyle.WHITE_GNB_BACK_TITLE, parent)
        titleBar.textMainTitle.setTypeface(null, Typeface.BOLD)
        (titleBar.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            // Pushes the title bar down by the status bar height so it sits below the status bar.
            it.topMargin = WidgetUtil.getStatusBarHeight(titleBar.context)
        }
        return titleBar
    }

    /**
     * Used as the snackbar action in showAddToCartSnackBar and opens the cart; the clicked view is
     * ignored.
     */
    private fun onGnbClick(view: View) {
        ModuleManager.get(CommonUiModule.GNB_BEHAVIOR).moveToCart(context)
    }

    /**
     * The close button does not pop the screen itself; it leaves the next step to the presenter.
     */
    private fun onCloseClick(view: View) {
        presenter.updateHandleBar()
    }

    override fun onItemClicked(bundleSetListItem: BundleSetListItem.BundleListItemVO) {
        // Items without a link do nothing when tapped.
        bundleSetListItem.link?.let {
            ModuleManager.get(CommonModule.SCHEME_HANDLER).handleScheme(context, it)
        }
    }

    /**
     * beforeItemId identifies the item that selectedItem replaces.
     */
    override fun onItemChanged(selectedItem: BundleSetListItem.BundleListItemVO, beforeItemId: Long) {
        presenter.replaceSelectedItem(selectedItem, beforeItemId)
    }

    override fun showBundleSetInfo(bundleSetItem: BundleSetVO, bundleInfo: BundleInfoVO?) {
        // The list gets the combined items of the set, with this fragment as the item listener.
        binding.layoutBundleList.setBundleSetItems(bundleSetItem.combineItems(), this@BundleSetListFragment, bundleInfo)
        binding.layoutBundleList.setSummaryInfo(bundleSetItem.summary)
    }

    override fun showHandleBarSheet(bundleInfo: BundleInfoVO, handleBarInfo: BundleSetHandleBarInfoVO) {
        val fragment = BundleSetHandleBarFragment.create(bundleInfo, handleBarInfo).apply {
            setCallback(this@BundleSetListFragment)
        }

        // If the fragment has no fragment manager, for example when it is detached, no sheet is
        // shown.
        fragmentManager?.beginTransaction()?.let { fragmentTransaction ->

            val bottomOpen = com.telvilia.mobile.commonui.R.anim.common_activity_bottom_open
            val bottomClose = com.telvilia.mobile.commonui.R.anim.common_activity_bottom_close

            // add keeps the list underneath the sheet, and the back stack entry lets Back or close
            // remove only the sheet.
            fragmentTransaction
                    .setCustomAnimations(bottomOpen, bottomClose, bottomOpen, bottomClose)
                    .add(com.telvilia.mobile.domain.sdp.R.id.layout_fragment, fragment, BundleSetHandleBarFragment::class.java.name)
                    .addToBackStack(BundleSetHandleBarFragment::class.java.name)
                    .commit()
        }
    }

    override fun showUnselectedAlert() {
        CommonDialog.showAlert(context, -1, com.telvilia.mobile.domain.sdp.R.string.alert_bundle_set_unselected, com.telvilia.mobile.commonui.R.string.str_identify, -1, null)
    }

    override fun showBundleItems(bundleSetItem: BundleSetVO) {
        bundleSetItem.bundleItems?.let {
            binding.layoutBundleList.updateBundleItems(it)
        }
    }

    /**
     * Popping after onSaveInstanceState throws IllegalStateException, so the call is skipped then.
     * It pops whichever entry is on top, such as an open sheet.
     */
    override fun close() {
        fragmentManager?.let {
            if (!it.isStateSaved) {
                it.popBackStack()
            }
        }
    }

    override fun showOptionSelectSheet(requestUrl: String, bundleInfo: BundleInfoVO, selectedItemId: Long) {

        // The option sheet uses left animations to enter and right animations to leave, so it
        // slides in from the side rather than the bottom.
        val fragment = BundleSetOptionSelectFragment.createInstance(requestUrl, bundleInfo, selectedItemId).apply {
            setCallback(this@BundleSetListFragment)
        }

        fragmentManager?.beginTransaction()?.let { fragmentTransaction ->

            val enterAnimation = com.telvilia.mobile.commonui.R.anim.common_activity_left_open
            val exitAnimation = com.telvilia.mobile.commonui.R.anim.common_activity_left_close
            val popEnterAnimation = com.telvilia.mobile.commonui.R.anim.common_activity_right_open
            val popExitAnimation = com.telvilia.mobile.commonui.R.anim.common_activity_right_close

            fragmentTransaction
                    .setCustomAnimations(enterAnimation, exitAnimation, popEnterAnimation, popExitAnimation)
                    .add(com.telvilia.mobile.domain.sdp.R.id.layout_fragment, fragment, BundleSetOptionSelectFragment::class.java.name)
                    .addToBackStack(BundleSetOptionSelectFragment::class.java.name)
                    .commit()
        }
    }

    override fun selectBundleSet(bundleSetItem: BundleSetVO, bundleInfo: BundleInfoVO?) {
        binding.layoutBundleList.selectBundleSetItems(bundleSetItem.combineItems(), bundleInfo)
    }

    /**
     * An empty state's action asks the presenter for the next page.
     */
    override fun onEmptyAction() {
        presenter.loadNextPage()
    }

    override fun toggleItemSelection(bundleSetListItem: BundleSetListItem.BundleListItemVO) {
        // Changes the item object in place, then tells the list to redraw, because the list holds
        // these same objects.
        bundleSetListItem.selected = !bundleSetListItem.selected
        binding.layoutBundleList.notifyItemsChanged()
    }

    override fun updateSummary(summary: BundleSummaryVO?) {
        binding.layoutBundleList.setSummaryInfo(summary)
    }

    override fun onItemSelectionChanged(bundleSetListItem: BundleSetListItem.BundleListItemVO) {
        presenter.updateSelection(bundleSetListItem)
    }

    override fun onItemRemoveRequested(bundleSetListItem: BundleSetListItem.BundleListItemVO) {
        // A remove request opens the option list for that item rather than removing it straight
        // away.
        presenter.showOptionList(bundleSetListItem)
    }

    override fun showSnackBarMessage(message: String) {
        SnackBar.make(snackBarRootView).setMessage(message).show()
    }

    /**
     * The action label is styled bold and blue; if the fragment has no context, the label is null.
     */
    fun showAddToCartSnackBar() {
        SnackBar.make(snackBarRootView)
                .setMessageResId(com.telvilia.mobile.domain.sdp.R.string.sdp_snackbar_add_to_cart)
                .setAction(context?.resources?.getString(com.telvilia.mobile.commonui.R.string.move)?.createStyledText()) { onGnbClick(it) }
                .show()
    }

    override fun onClosed() {
        close()
    }

    /**
     * Both spans cover the whole string, 0 to length, so "Move" gets styled from 0 to 4.
     * EXCLUSIVE_EXCLUSIVE means text added later at either end is not styled.
     */
    private fun String.createStyledText(): CharSequence {
        val len = length
        return SpannableStringBuilder(this).apply {
            setSpan(StyleSpan(Typeface.BOLD), 0, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Fragment resources need an attached fragment; otherwise this throws
            // IllegalStateException.
            setSpan(ForegroundColorSpan(resources.getColor(R.color.rds_blue_400)), 0, len,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
