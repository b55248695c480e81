/*
 * Shows a product's bundle options, lets the user pick one or ask for a restock alert, and pops
 * itself off the parent back stack when done. newInstance packs a request URL, the bundle info and
 * the currently selected item id into arguments. The lazy view model factory reads the first two,
 * and onCreate reads the id that the adapter uses. inflateView creates the binding that bindViews,
 * every observer and the click handlers rely on. Observers on view model states fill the list,
 * toggle the empty view, open restock popups or close the screen, while item clicks report a
 * changed choice through Callback.
 */
package com.telvilia.mobile.domain.sdp.business.bundle.presentation.view

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.business.bundle.di.factory.ProductBundleOptionListViewModelFactory
import com.telvilia.mobile.domain.sdp.business.bundle.presentation.viewmodels.ProductBundleOptionListViewModel
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailFragmentBundleSetOptionBinding
import com.telvilia.mobile.domain.sdp.di.module.ProductDetailEntryPoint
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleInfoVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSetListItem
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpRestockVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.deepCopy
import com.telvilia.mobile.domain.sdp.presentation.model.SimpleProductDetailModel
import com.telvilia.mobile.domain.sdp.presentation.view.widget.bundle.option.OnBundleOptionItemClickListener
import com.telvilia.mobile.domain.sdp.presentation.view.widget.bundle.option.ProductBundleOptionListAdapter
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject

/**
 * The constructor callback lives only in this instance, and onAttach may replace it with the host
 * activity. The class is also the adapter's click listener, so row taps arrive in onClickItem and
 * onClickRestockAlert.
 */
@AndroidEntryPoint
class ProductBundleOptionListFragment(
    private var callback: Callback? = null
) : Hilt_ProductBundleOptionListFragment<SimpleProductDetailModel, ProductBundleOptionListViewModel>(), OnBundleOptionItemClickListener {

    companion object {
        fun newInstance(
            requestUrl: String,
            bundleInfo: BundleInfoVO,
            selectedItemId: Long,
            callback: Callback?
        ) : ProductBundleOptionListFragment {
            // The argument keys here must match the literal strings read in viewModelLazy and
            // onCreate, or those reads fall back to their defaults.
            return ProductBundleOptionListFragment(callback).apply {
                val args = Bundle()
                args.putString("ARGUMENT_REQUEST_URL", requestUrl)
                // Stores the result of deepCopy() on bundleInfo rather than the caller's object.
                args.putSerializable(
                    "ARGUMENT_BUNDLE_INFO",
                    bundleInfo.deepCopy()
                )
                args.putLong("ARGUMENT_SELECTED_ITEM_ID", selectedItemId)
                arguments = args
            }
        }
    }

    /**
     * Set only in inflateView; any method touching binding before that throws.
     */
    lateinit var binding: ProductDetailFragmentBundleSetOptionBinding
    private var titleBar: BaseTitleBar? = null
    /**
     * The id of the option already chosen on the product page, or 0 when the argument is absent.
     */
    private var selectedItemId: Long = 0L
    private var adapter: ProductBundleOptionListAdapter? = null

    @Inject
    lateinit var titleBarBuilder: TitleBarBuilder

    /**
     * Resolved from the host activity's entry point on first use, so the fragment must be attached
     * to an activity at that moment.
     */
    private val viewModelFactory: ProductBundleOptionListViewModelFactory by lazy {
        EntryPointAccessors.fromActivity(requireActivity(), ProductDetailEntryPoint::class.java)
            .getProductBundleOptionListViewModelFactory()
    }

    /**
     * Runs when the view model is first created and configures the factory. The request URL
     * becomes an empty string when missing, and the bundle info becomes null when missing or of
     * another type.
     */
    private val viewModelLazy: Lazy<ProductBundleOptionListViewModel> = viewModels {
        val factory = viewModelFactory
        factory.setPageName("PAGE_BUNDLE_OPTIONS")
        factory.setRequestUrl(arguments?.getString("ARGUMENT_REQUEST_URL") ?: "")
        factory.setBundleInfo(arguments?.getSerializable("ARGUMENT_BUNDLE_INFO") as? BundleInfoVO)
        factory.setModel(getModel())
        factory
    }

    interface Callback {
        fun onOptionSelected(actionInfo: ActionInfo?)
    }

    /**
     * The host activity replaces the constructor callback only if it implements Callback and the
     * fragment is added. The back stack check below narrows this further.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Callback && isAdded) {
            if (parentFragmentManager.backStackEntryCount == 1) { // 백스택 카운트가 1일 경우에만 콜백 등록
                callback = context
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getLong gives 0 for a missing key and the elvis covers absent arguments, so both
        // cases end at 0.
        val args: Bundle? = arguments
        selectedItemId = args?.getLong("ARGUMENT_SELECTED_ITEM_ID") ?: 0L
    }

    /**
     * A click on the option already selected sends no callback. With selectedItemId 100, tapping
     * item 100 only logs and closes, while tapping item 200 first passes item 200's
     * selectChangeAction to the callback. In both cases the screen is popped before the implicit
     * log event, which still uses binding.root.
     */
    override fun onClickItem(bundleListItemVO: BundleSetListItem.BundleListItemVO) {
        if (selectedItemId != bundleListItemVO.vendorItemId) {
            if (callback != null) {
                callback?.onOptionSelected(bundleListItemVO.selectChangeAction)
            }
        }
        getViewModel().logOptionClick(bundleListItemVO)
        close()
        ImplicitLoggingUtil.logEvent(binding.root, emptyArray(), "LIST_ITEM", bundleListItemVO.vendorItemId)
    }

    override fun onClickRestockAlert(bundleListItemVO: BundleSetListItem.BundleListItemVO) {
        // Returns without a request when the item has no restock info or URL. Otherwise the
        // outcome arrives later through restockState or restockErrorState.
        val requestUrl = bundleListItemVO.oosRestockInfo?.requestUrl ?: return
        getViewModel().requestRestock(requestUrl)
        ImplicitLoggingUtil.logEvent(binding.root, emptyArray(), "RESTOCK", bundleListItemVO.vendorItemId)
    }

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ProductDetailFragmentBundleSetOptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The first read of viewModelLazy.value creates the view model and so runs the factory setup.
     */
    public override fun getViewModel(): ProductBundleOptionListViewModel {
        return viewModelLazy.value
    }

    /**
     * The adapter is built with selectedItemId, so onCreate must have read the argument before
     * this runs.
     */
    public override fun bindViews(view: View) {
        binding.run {
            // TitleBar
            titleBar = createTitleBar(root).apply {
                this?.setTitle(getString(R.string.bundle_set_option_change))
            }

            // EmptyView
            viewEmpty.apply {
                setRetryClickListener {
                    getViewModel().retry()
                }
                setBackButtonClickListener {
                    onBackPressed()
                }
            }

            // RecyclerView
            adapter = ProductBundleOptionListAdapter(selectedItemId, this@ProductBundleOptionListFragment)
            recyclerView.adapter = adapter
        }
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so updates stop once the view is destroyed.
     * The list state also stores its implicit-log provider under R.id.implicit_logging_tag on the
     * root view, the same view passed to the ImplicitLoggingUtil.logEvent calls. Any emptyState
     * emission closes the screen.
     */
    protected override fun observeViewModel() {
        super.observeViewModel()
        getViewModel().loadFailedState.observe(viewLifecycleOwner) { show ->
            setEmptyViewVisible(show!!)
        }
        getViewModel().optionListState.observe(viewLifecycleOwner) { state ->
            updateOptionList(state.bundleItems)
            binding.root.setTag(R.id.implicit_logging_tag, state.implicitLogDataProvider)
        }
        getViewModel().restockState.observe(viewLifecycleOwner) { response ->
            showRestockRequestSuccessAlert(response!!)
        }
        getViewModel().restockErrorState.observe(viewLifecycleOwner) {
            showRestockRequestFailAlert()
        }
        getViewModel().emptyState.observe(viewLifecycleOwner) {
            close()
        }
    }

    fun updateOptionList(list: List<BundleSetListItem>?) {
        adapter?.setItems(list)
    }

    /**
     * Skips the pop when the fragment is detached or the manager has already saved state, because
     * popping after a state save is not allowed. In those cases the screen stays open.
     */
    fun close() {
        if (!isAdded) {
            return
        }
        val fm = parentFragmentManager
        if (!fm.isStateSaved) {
            fm.popBackStack()
        }
    }

    /**
     * This differs from the page name handed to the view model factory.
     */
    override fun getPageName(): String {
        return "PAGE_PRODUCT_BUNDLE_OPTION_LIST"
    }

    fun setEmptyViewVisible(visible: Boolean) {
        binding.viewEmpty.setVisible(visible)
    }

    /**
     * Returns null when the builder returns null. Otherwise it makes the main title bold and
     * adjusts the top margin only if the bar uses margin layout params.
     */
    private fun createTitleBar(view: View): BaseTitleBar? {
        return run {
            val titleBar = titleBarBuilder.build(activity, TitleBarStyle.WHITE_GNB_BACK_TITLE, view)
            titleBar?.let {
                it.textMainTitle.setTypeface(null, Typeface.BOLD)
                val params = it.layoutParams as? ViewGroup.MarginLayoutParams
                params?.topMargin = WidgetUtil.getStatusBarHeight(it.context) // status bar 만큼 상단 여백을 넣는다.
            }
            titleBar
        }
    }

    /**
     * Used when the restock response asks for notification consent. Confirm repeats the restock
     * request with enableNotification=true appended as a query parameter. A URL ending in ?id=5
     * becomes one ending in ?id=5&enableNotification=true, and a URL with no query gains
     * ?enableNotification=true. A null or empty URL only dismisses the dialog. Nothing is shown
     * when there is no activity or it is finishing.
     */
    private fun showNotificationPermissionAlert(vo: SdpRestockVO) {
        val rootView: ViewGroup = layoutInflater.inflate(R.layout.popup_notifications_allow, null, false) as ViewGroup
        (rootView.findViewById<View>(R.id.popup_title) as TextView).apply {
            text = SpannedUtil.buildSpannableList(context, vo.title)
        }
        (rootView.findViewById<View>(R.id.popup_text) as TextView).apply {
            text = SpannedUtil.buildSpannableList(context, vo.content)
        }

        val activity = activity

        activity?.let {
            if (!it.isFinishing) {
                val dialog = CommonDialog.createViewDialog(activity, rootView)!!
                TouchHookDispatcher.showDialog(dialog)
                ClickHookDispatcher.setOnClickListener(rootView.findViewById(R.id.close), View.OnClickListener {
                    dialog.dismiss()
                })
                ClickHookDispatcher.setOnClickListener(rootView.findViewById(R.id.confirm), View.OnClickListener {
                    var url = vo.url
                    if (!url.isNullOrEmpty()) {
                        val builder = Uri.parse(url).buildUpon()
                        builder.appendQueryParameter("enableNotification", "true")
                        url = builder.toString()
                        getViewModel().requestRestock(url)
                    }
                    dialog.dismiss()
                })
            }
        }
    }

    /**
     * The response style decides the path. ENABLE_NOTIFICATION hands off to the permission popup
     * and returns before any text is set. REGISTER_SUCCESS first notifies the view model, then
     * falls through to the same completed popup as any other style.
     */
    fun showRestockRequestSuccessAlert(response: SdpRestockVO) {
        val rootView: ViewGroup = layoutInflater.inflate(R.layout.popup_restock_completed, null, false) as ViewGroup
        val titleView: TextView = rootView.findViewById<View>(R.id.popup_title) as TextView
        val textView: TextView = rootView.findViewById<View>(R.id.popup_text) as TextView

        if (response.style == "ENABLE_NOTIFICATION") {
            showNotificationPermissionAlert(response)
            return
        }

        if (response.style == "REGISTER_SUCCESS") {
            getViewModel().onRegisterSuccess()
        }

        titleView.text = SpannedUtil.buildSpannableList(titleView.context, response.title)
        textView.text = SpannedUtil.buildSpannableList(textView.context, response.content)

        // 액티비티가 종료 중이면 팝업을 띄우지 않는다
        activity?.run {
            if (!isFinishing) {
                // No dialog is shown and no button is wired when createViewDialog returns null.
                val dialog = CommonDialog.createViewDialog(activity, rootView)
                if (dialog != null) {
                    TouchHookDispatcher.showDialog(dialog)
                    ClickHookDispatcher.setOnClickListener(rootView.findViewById(R.id.confirm), View.OnClickListener {
                        dialog.dismiss()
                    })
                }
            }
        }
    }

    /**
     * 오류 팝업을 띄운다.
     */
    fun showRestockRequestFailAlert() {
        // Reuses the restock-completed layout with fixed notice and network error strings, since a
        // failure carries no response text. Only the confirm button is wired, and it just
        // dismisses the dialog.
        val rootView: ViewGroup = layoutInflater.inflate(R.layout.popup_restock_completed, null, false) as ViewGroup
        val titleView: TextView = rootView.findViewById<View>(R.id.popup_title) as TextView
        val textView: TextView = rootView.findViewById<View>(R.id.popup_text) as TextView
        titleView.setText(R.string.str_notice)
        textView.setText(R.string.msg_network_status_error)

        // 액티비티가 종료 중이면 팝업을 띄우지 않는다
        activity?.run {
            if (!isFinishing) {
                val dialog = CommonDialog.createViewDialog(activity, rootView)
                if (dialog != null) {
                    TouchHookDispatcher.showDialog(dialog)
                    ClickHookDispatcher.setOnClickListener(rootView.findViewById(R.id.confirm), View.OnClickListener {
                        dialog.dismiss()
                    })
                }
            }
        }
    }
}
