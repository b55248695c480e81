/*
 * Shows a list of bundle options from which the user picks a replacement item, driven by
 * BundleSetOptionListPresenter in an MVP pairing. The arguments packed by newInstance feed both
 * the presenter and the adapter's selected id. onViewCreated asks the presenter for the list,
 * which arrives back through showBundleItems. A row tap reports a changed item to the host
 * Callback, logs the choice and pops the back stack. A restock tap sends a URL to the presenter,
 * whose answer comes back as one of the popups built here.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.referrer.ReferrerStore
import com.telvilia.mobile.commonui.architecture.fragment.BaseMvpFragment
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.commonui.module.CommonUiModule
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleInfoVO
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSetListItem
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpRestockVO
import com.telvilia.mobile.domain.sdp.common.model.dto.deepCopy
import com.telvilia.mobile.domain.sdp.databinding.SdpFragmentBundleSetOptionSelectBinding
import com.telvilia.mobile.domain.sdp.interstellar.model.BundleSetInteractorImp
import com.telvilia.mobile.domain.sdp.interstellar.model.BundleSetLogInteractorImp
import com.telvilia.mobile.domain.sdp.interstellar.presenter.BundleSetOptionListPresenter
import com.telvilia.mobile.foundation.util.StringUtil

class BundleSetOptionSelectFragment : BaseMvpFragment<BundleSetOptionView, BundleSetOptionListPresenter>(), BundleSetOptionView, OnBundleOptionItemClickListener {

    /**
     * Assigned in onCreateView; reading it before then throws an
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SdpFragmentBundleSetOptionSelectBinding

    /**
     * Copied from the arguments in onCreateView; it is 0 when the key is missing, because
     * Bundle.getLong returns 0 for an absent key.
     */
    private var selectedItemId: Long = 0
    /**
     * Stays null unless onAttach assigns it, and while it is null, item changes are not reported
     * to anyone.
     */
    var callback: Callback? = null
    private lateinit var titleBar: BaseTitleBar

    override fun createPresenter(): BundleSetOptionListPresenter {
        val bundleSetInteractor = BundleSetInteractorImp()
        val referrerStore = ModuleManager.get(CommonModule.REFERRER_STORE) as ReferrerStore
        val bundleSetLogInteractor = BundleSetLogInteractorImp(referrerStore)
        // as? gives null when the argument is missing or has another type, and the presenter then
        // receives null.
        val bundleInfoVO = arguments?.getSerializable(ARGUMENT_BUNDLE_INFO) as? BundleInfoVO
        val requestUrl = arguments?.getString(ARGUMENT_REQUEST_URL) ?: ""
        val selectedItemId = arguments?.getLong(ARGUMENT_SELECTED_ITEM_ID) ?: 0L

        return BundleSetOptionListPresenter(bundleSetInteractor, bundleSetLogInteractor, bundleInfoVO, requestUrl, selectedItemId)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host becomes the callback only if it implements Callback and the back stack holds
        // exactly one entry; with two entries, for example, callback stays null.
        if (context is Callback && fragmentManager?.backStackEntryCount == 1) {
            callback = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SdpFragmentBundleSetOptionSelectBinding.inflate(inflater, container, false)

        titleBar = createTitleBar(binding.root)
        titleBar.setTitle(getString(R.string.bundle_set_option_change))
        selectedItemId = arguments?.getLong(ARGUMENT_SELECTED_ITEM_ID) ?: 0L
        // The adapter reads the selected id once, here, and this fragment handles both kinds of
        // tap.
        binding.recyclerView.adapter = BundleSetOptionListAdapter(selectedItemId, this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The load starts only after the adapter is attached, so showBundleItems has an adapter to
        // fill.
        presenter.requestOptionList()
    }

    override fun onBundleItemDetailClick(bundleListItemVO: BundleSetListItem.BundleListItemVO) {
        // The callback fires only for an item different from the one the screen opened with;
        // picking the same item still logs and closes.
        if (selectedItemId != bundleListItemVO.vendorItemId) {
            callback?.onItemChanged(bundleListItemVO, selectedItemId)
        }

        presenter.logOptionSelected(bundleListItemVO)
        close()
    }

    override fun onBundleItemSelected(bundleListItemVO: BundleSetListItem.BundleListItemVO) {
        // Nothing happens when the item has no restock info or no request URL.
        bundleListItemVO.oosRestockInfo?.requestUrl?.let { requestUrl ->
            presenter.loadOptionsFromUrl(requestUrl)
        }
    }

    override fun showErrorPopup() {
        val view = layoutInflater.inflate(R.layout.popup_restock_completed, null, false)
        // Inside with, this is the inflated popup ViewGroup, so findViewById searches the popup
        // and CommonDialog.create receives the popup view.
        with(view as ViewGroup) {
            val titleView = findViewById<TextView>(R.id.popup_title)
            val textView = findViewById<TextView>(R.id.popup_text)
            titleView.setText(R.string.str_notice)
            textView.setText(R.string.msg_network_status_error)

            // Stops before a dialog is built when the fragment is detached or its activity is
            // finishing.
            if (activity == null || activity!!.isFinishing) {
                return
            }

            val dialog = CommonDialog.create(activity, this)

            // The confirm listener is attached after show; when create returns null, neither the
            // popup nor the listener appears.
            if (dialog != null) {
                dialog.show()
                findViewById<View>(R.id.confirm).setOnClickListener { v -> dismissPopup(dialog, v) }
            }
        }
    }

    override fun showRestockResult(response: SdpRestockVO) {
        val view = layoutInflater.inflate(R.layout.popup_restock_completed, null, false)
        with(view as ViewGroup) {
            val titleView = findViewById<TextView>(R.id.popup_title)
            val textView = findViewById<TextView>(R.id.popup_text)
            // ENABLE_NOTIFICATION switches to the notification popup and skips this one entirely.
            if (response.style == "ENABLE_NOTIFICATION") {
                showNotificationPopup(response)
                return
            }
            if (response.style == "REGISTER_SUCCESS") {
                // REGISTER_SUCCESS reloads the option list so the rows reflect the registration,
                // and the result popup is still shown afterwards.
                presenter.requestOptionList()
            }

            // The title and content go through SpannedUtil.toSpanned, so markup in the response is
            // shown as styled text.
            titleView.text = SpannedUtil.toSpanned(response.title)
            textView.text = SpannedUtil.toSpanned(response.content)

            if (activity == null || activity!!.isFinishing) {
                return
            }

            val dialog = CommonDialog.create(activity, this)

            if (dialog != null) {
                dialog.show()
                findViewById<View>(R.id.confirm).setOnClickListener { v -> dismissCompletedPopup(dialog, v) }
            }
        }
    }

    private fun showNotificationPopup(restockVO: SdpRestockVO) {
        val view = layoutInflater.inflate(R.layout.popup_notifications_allow, null, false)
        with(view as ViewGroup) {
            val titleView = findViewById<TextView>(R.id.popup_title)
            val textView = findViewById<TextView>(R.id.popup_text)
            titleView.text = SpannedUtil.toSpanned(restockVO.title)
            textView.text = SpannedUtil.toSpanned(restockVO.content)

            if (activity == null || activity!!.isFinishing) {
                return
            }

            val dialog = CommonDialog.create(activity, this)!!
            dialog.show()

            // Close only dismisses the dialog; confirm also sends the restock URL to the presenter
            // with notifications enabled.
            findViewById<View>(R.id.close).setOnClickListener { v -> closePopup(dialog, v) }
            findViewById<View>(R.id.confirm).setOnClickListener { v -> openNotificationUrl(restockVO, this@BundleSetOptionSelectFragment, dialog, v) }
        }
    }

    override fun close() {
        // Does nothing when detached or after the state is saved, because popping the back stack
        // then would throw IllegalStateException.
        val fragmentManager = fragmentManager ?: return
        if (fragmentManager.isStateSaved)
            return
        fragmentManager.popBackStack()
    }

    override fun showBundleItems(bundleItems: List<BundleSetListItem.BundleListItemVO>) {
        // The as? cast means items are ignored when the list has no BundleSetOptionListAdapter.
        val adapter = binding.recyclerView.adapter as? BundleSetOptionListAdapter
        adapter?.setItems(bundleItems)
    }

    private fun createTitleBar(parent: View): BaseTitleBar {
        // Built with the white back-and-title style inside parent; the main title is then made
        // bold.
        val titleBar: BaseTitleBar = ModuleManager.get(CommonUiModule.TITLE_BAR_BUILDER)
                .build(activity, TitleBarStyle.WHITE_GNB_BACK_TITLE, parent)

        val mainTitle = titleBar.textMainTitle
        mainTitle.setTypeface(null, Typeface.BOLD)

        // The top margin is set to the status-bar height only when the title bar already has
        // margin layout params; otherwise its layout is left unchanged.
        val layoutParams = if (titleBar.layoutParams is ViewGroup.MarginLayoutParams) titleBar.layoutParams as ViewGroup.MarginLayoutParams else null
        layoutParams?.topMargin = WidgetUtil.getStatusBarHeight(titleBar.context)
        return titleBar
    }

    private fun closePopup(dialog: Dialog, v: View) {
        dialog.dismiss()
    }

    private fun openNotificationUrl(restockVO: SdpRestockVO, fragment: BundleSetOptionSelectFragment, dialog: Dialog, v: View) {
        restockVO.url?.let { url ->
            if (StringUtil.isNotEmpty(url)) {
                // Keeps any existing query and appends enableNotification=true; for example, a
                // query a=1 becomes a=1&enableNotification=true.
                val uri = Uri.parse(url).buildUpon().appendQueryParameter("enableNotification", "true")
                fragment.presenter.loadOptionsFromUrl(uri.toString())
            }
        }
        // The dialog closes whether or not a URL was sent.
        dialog.dismiss()
    }

    private fun dismissCompletedPopup(dialog: Dialog, v: View) {
        dialog.dismiss()
    }

    private fun dismissPopup(dialog: Dialog, v: View) {
        dialog.dismiss()
    }

    /**
     * Implemented by the host activity; beforeItemId is the id the screen was opened with.
     */
    interface Callback {
        fun onItemChanged(selectedItem: BundleSetListItem.BundleListItemVO, beforeItemId: Long)
    }

    companion object {
        private const val ARGUMENT_BUNDLE_INFO = "ARGUMENT_BUNDLE_INFO"
        private const val ARGUMENT_REQUEST_URL = "ARGUMENT_REQUEST_URL"
        private const val ARGUMENT_SELECTED_ITEM_ID = "ARGUMENT_SELECTED_ITEM_ID"

        @JvmStatic
        fun newInstance(requestUrl: String, bundleInfo: BundleInfoVO, selectedItemId: Long): BundleSetOptionSelectFragment {
            val fragment = BundleSetOptionSelectFragment()
            val arguments = Bundle()
            arguments.putString(ARGUMENT_REQUEST_URL, requestUrl)
            arguments.putSerializable(ARGUMENT_BUNDLE_INFO, bundleInfo.deepCopy())
            arguments.putLong(ARGUMENT_SELECTED_ITEM_ID, selectedItemId)
            fragment.arguments = arguments
            return fragment
        }
    }
}
