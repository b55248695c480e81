/*
 * Shows the options of a bundle set as a list, lets the user switch to another option or ask for a
 * restock alert, and reports a changed choice to a host callback. The arguments packed by
 * newInstance feed both the presenter built in createPresenter and the selected id read in
 * onCreateView. onViewCreated asks the presenter to load the list, and updateOptionList hands the
 * rows to the adapter. Restock outcomes come back through the success and fail alert methods, and
 * the "ENABLE_NOTIFICATION" style opens a second popup whose confirm button repeats the request
 * with an extra query parameter. Tapping any row logs the click and pops this fragment off the
 * back stack.
 */
package com.telvilia.mobile.domain.sdp.business.interstellar.presentation.view

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.business.bundle.monitoring.logger.BundleSetLogInteractorImpl
import com.telvilia.mobile.domain.sdp.business.interstellar.presentation.model.BundleSetInteractorImp
import com.telvilia.mobile.domain.sdp.business.interstellar.presentation.view.adapter.BundleSetOptionListAdapter
import com.telvilia.mobile.domain.sdp.business.interstellar.presentation.view.adapter.OnBundleOptionItemClickListener
import com.telvilia.mobile.domain.sdp.business.interstellar.presentation.view.widget.BundleSetOptionView
import com.telvilia.mobile.domain.sdp.business.interstellar.presentation.viewmodels.presenter.BundleSetOptionListPresenter
import com.telvilia.mobile.domain.sdp.databinding.SdpFragmentBundleSetOptionSelectBinding
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleInfoVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSetListItem
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpRestockVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.deepCopy
import com.telvilia.mobile.duplo.ModuleManager
import com.telvilia.mobile.foundation.util.StringUtil

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class BundleSetOptionSelectFragment :
    Hilt_BundleSetOptionSelectFragment<BundleSetOptionView, BundleSetOptionListPresenter>(), BundleSetOptionView, OnBundleOptionItemClickListener {

    /**
     * Receives the newly chosen item together with the id that was selected when this screen
     * opened, so the host can swap one for the other.
     */
    interface Callback {
        fun onOptionSelected(bundleItem: BundleSetListItem.BundleListItemVO, prevItemId: Long)
    }

    @Inject
    lateinit var network: CoupangNetwork
    private var titleBar: BaseTitleBar? = null
    @Inject
    lateinit var titleBarBuilder: TitleBarBuilder
    lateinit var binding: SdpFragmentBundleSetOptionSelectBinding
    private var callback: Callback? = null
    /**
     * Defaults to 0 when no id argument is present, and onClickItem compares each tapped
     * vendorItemId against it.
     */
    private var selectedItemId: Long = 0L

    /**
     * Makes the title bold and pushes the bar below the status bar, but the margin is applied only
     * when the layout params are MarginLayoutParams. A null from the builder is returned as is, so
     * callers must handle a missing bar.
     */
    private fun createTitleBar(view: View?): BaseTitleBar? {
        val titleBar = titleBarBuilder.build(getActivity(), TitleBarStyle.WHITE_GNB_BACK_TITLE, view)
        if (titleBar != null) {
            titleBar.getTextMainTitle().setTypeface(null, Typeface.BOLD)

            val titleBarLp = titleBar.getLayoutParams()
            val marginLp = if (titleBarLp is ViewGroup.MarginLayoutParams) titleBarLp else null

            marginLp?.apply {
                topMargin = WidgetUtil.getStatusBarHeight(titleBar.context)
            }
        }
        return titleBar
    }

    override fun close() {
        val manager = fragmentManager
        // Popping after the state is saved would throw IllegalStateException, so in that case
        // close does nothing and the fragment stays visible.
        if (manager != null && !manager.isStateSaved) {
            manager.popBackStack()
        }
    }

    /**
     * Missing arguments fall back to defaults: the bundle info becomes null, the request URL
     * becomes an empty string and the selected id becomes 0.
     */
    override fun createPresenter(): BundleSetOptionListPresenter {
        val bundleItemInteractor = BundleSetInteractorImp(network)
        val bundleLogInteractor =
            BundleSetLogInteractorImpl(ModuleManager.requireModule(CommonModule.REFERRER_STORE) as ReferrerStore)
        val arguments = getArguments()
        return BundleSetOptionListPresenter(
            bundleItemInteractor,
            bundleLogInteractor,
            arguments?.getSerializable(ARGUMENT_BUNDLE_INFO) as? BundleInfoVO,
            getArguments()?.getString(ARGUMENT_REQUEST_URL) ?: "",
            getArguments()?.getLong(ARGUMENT_SELECTED_ITEM_ID) ?: 0L
        )
    }

    // 백스택 항목이 정확히 하나일 때만 callback 을 받는다.
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement Callback is never registered here, so selections are not
        // reported unless registerCallback is called from outside.
        if (context is Callback && (fragmentManager?.backStackEntryCount ?: 0) == 1) {
            registerCallback(context)
        }
    }

    /**
     * Passing null clears the callback, and later selections are then only logged.
     */
    fun registerCallback(callback: Callback?) {
        this.callback = callback
    }

    override fun onClickItem(bundleListItemVO: BundleSetListItem.BundleListItemVO) {
        // For example, when the screen opens with id 100, tapping item 100 skips the callback,
        // while tapping item 200 calls onOptionSelected(item200, 100). The logging and closing
        // below run in both cases.
        if (selectedItemId != bundleListItemVO.vendorItemId) {
            callback?.onOptionSelected(bundleListItemVO, selectedItemId)
        }
        presenter.logOptionClick(bundleListItemVO)
        close()
    }

    override fun onClickRestockAlert(bundleListItemVO: BundleSetListItem.BundleListItemVO) {
        // The request is sent only when the item has restock info and that info carries a request
        // URL. Otherwise the tap does nothing.
        bundleListItemVO.oosRestockInfo?.let { restock ->
            restock.requestUrl?.let { url ->
                presenter.requestOosRestock(url)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        binding = SdpFragmentBundleSetOptionSelectBinding.inflate(inflater, group, false)
        titleBar = createTitleBar(binding.root)
        titleBar?.setTitle(getString(R.string.bundle_set_option_change))
        // The same argument also reaches the presenter through createPresenter. The adapter
        // receives this id and uses this fragment as its click listener.
        selectedItemId = arguments?.getLong(ARGUMENT_SELECTED_ITEM_ID) ?: 0L
        binding.bundleSetOptionList.adapter = BundleSetOptionListAdapter(selectedItemId, this)

        return binding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Loading starts only after onCreateView has assigned the lateinit binding, which
        // updateOptionList reads. Reading it earlier would throw
        // UninitializedPropertyAccessException.
        presenter.loadOptionList()
    }

    override fun updateOptionList(bundleItems: List<Any>) {
        (binding.bundleSetOptionList.adapter as? BundleSetOptionListAdapter)?.apply {
            this.setItems(bundleItems)
        }
    }

    override fun showRestockRequestFailAlert() {
        // Reuses the restock layout but fills it with a fixed notice title and a network-error
        // message instead of server text.
        val dialogView = layoutInflater.inflate(R.layout.popup_restock_completed, null /* root */, false) as ViewGroup
        val title = dialogView.findViewById<TextView>(R.id.popup_title)
        val message = dialogView.findViewById<TextView>(R.id.popup_text)
        title.setText(R.string.str_notice)
        message.setText(R.string.msg_network_status_error)
        val activity = getActivity()

        // The dialog is built only while the activity exists and is not finishing, and a null from
        // createViewDialog means nothing is shown.
        if (activity != null && !activity.isFinishing) {
            val dialog = CommonDialog.createViewDialog(getActivity(), dialogView)
            if (dialog != null) {
                TouchHookDispatcher.showDialog(dialog)
                ClickHookDispatcher.setOnClickListener(dialogView.findViewById(R.id.confirm)) { view -> dialog.dismiss() }
            }
        }
    }

    override fun showRestockRequestSuccessAlert(restockVO: SdpRestockVO) {
        val dialogView = layoutInflater.inflate(R.layout.popup_restock_completed, null /* root */, false) as ViewGroup
        val title = dialogView.findViewById<TextView>(R.id.popup_title)
        val message = dialogView.findViewById<TextView>(R.id.popup_text)

        // The style picks the path. "ENABLE_NOTIFICATION" returns before this dialog is built,
        // "REGISTER_SUCCESS" reloads the list and still shows the dialog, and any other style only
        // shows the dialog.
        if (restockVO.style == "ENABLE_NOTIFICATION") {   // 알림 필요 시도 얼럿 오픈 후 CTA 클릭 시 푸시 권한 세팅 유도
            showEnableNotificationPopup(restockVO)
            return
        } else if (restockVO.style == "REGISTER_SUCCESS") { // 재입고 알림 등록 성공 시 옵션 목록 갱신
            presenter.loadOptionList()
        }

        // The title and content come from the server response and are rendered as spannable text
        // rather than set as plain strings.
        title.setText(SpannedUtil.buildSpannableList(title.context, restockVO.title))
        message.setText(SpannedUtil.buildSpannableList(message.context, restockVO.content))
        val activity = getActivity()
        if (activity != null && !activity.isFinishing) {
            val dialog = CommonDialog.createViewDialog(getActivity(), dialogView)
            if (dialog != null) {
                TouchHookDispatcher.showDialog(dialog)
                ClickHookDispatcher.setOnClickListener(dialogView.findViewById(R.id.confirm)) { view -> dialog.dismiss() }
            }
        }
    }

    private fun showEnableNotificationPopup(item: SdpRestockVO) {
        val dialogView = layoutInflater.inflate(R.layout.popup_notifications_allow, null /* root */, false) as ViewGroup
        val title = dialogView.findViewById<TextView>(R.id.popup_title)
        val message = dialogView.findViewById<TextView>(R.id.popup_text)
        title.setText(SpannedUtil.buildSpannableList(title.context, item.title))
        message.setText(SpannedUtil.buildSpannableList(message.context, item.content))
        val activity = getActivity()
        if (activity != null && !activity.isFinishing) {
            val dialog = CommonDialog.createViewDialog(getActivity(), dialogView)!!
            TouchHookDispatcher.showDialog(dialog)
            ClickHookDispatcher.setOnClickListener(dialogView.findViewById(R.id.close)) { view -> dialog.dismiss() }
            // Confirm resends the restock request with notification enabled, while the close
            // button only dismisses the dialog.
            ClickHookDispatcher.setOnClickListener(dialogView.findViewById(R.id.confirm)) { view ->
                val url = item.url
                // For example, "/restock?id=7" becomes "/restock?id=7&enableNotification=true".
                // When StringUtil.isNotEmpty rejects the url, no request is sent.
                if (StringUtil.isNotEmpty(url)) {
                    presenter.requestOosRestock(
                        Uri.parse(url).buildUpon().appendQueryParameter("enableNotification", "true").toString()
                    )
                }
                // The dialog is dismissed whether or not a request was sent.
                dialog.dismiss()
            }
        }
    }

    companion object {
        private const val ARGUMENT_BUNDLE_INFO = "ARGUMENT_BUNDLE_INFO"
        private const val ARGUMENT_SELECTED_ITEM_ID = "ARGUMENT_SELECTED_ITEM_ID"
        private const val ARGUMENT_REQUEST_URL = "ARGUMENT_REQUEST_URL"

        /**
         * Stores the result of deepCopy(bundleInfo) rather than the passed object. A fragment
         * built without this method gets the defaults listed in createPresenter.
         */
        fun newInstance(requestUrl: String, bundleInfo: BundleInfoVO, selectedId: Long): BundleSetOptionSelectFragment {
            return BundleSetOptionSelectFragment().apply {
                arguments = Bundle().apply {
                    putString(ARGUMENT_REQUEST_URL, requestUrl)
                    putSerializable(ARGUMENT_BUNDLE_INFO, deepCopy(bundleInfo))
                    putLong(ARGUMENT_SELECTED_ITEM_ID, selectedId)
                }
            }
        }
    }
}
