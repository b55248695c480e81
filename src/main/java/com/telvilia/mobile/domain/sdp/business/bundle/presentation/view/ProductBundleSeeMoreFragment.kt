/*
 * Shows the "see more" page of a product bundle: a scrolling list whose view model is built from
 * the fragment arguments and the shared product detail view model, plus a title bar, an error view
 * with retry and back, and a snack bar host. LiveData from the view model drives the view: the
 * loading and loaded flags, page-open requests, the no-selection alert, snack bars and actions.
 * ActivityEvent bus channels carry option picks, limit hits, bottom-button clicks and page opens
 * back into view model calls. Page-open URLs are dispatched on their "page" query parameter to an
 * option list fragment, a bundle handle bar fragment or a handle bar dialog. The private
 * extensions at the end resolve bus channels keyed by the product detail instance of the helper.
 */
package com.telvilia.mobile.domain.sdp.business.bundle.presentation.view

import android.graphics.Typeface
import android.os.Bundle
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.domain.sdp.business.bundle.di.factory.ProductBundleSeeMoreViewModelFactory
import com.telvilia.mobile.domain.sdp.business.bundle.presentation.viewmodels.ProductBundleSeeMoreViewModel
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.view.util.ProductDetailHandlebar
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailFragmentBundleSeeMoreBinding
import com.telvilia.mobile.domain.sdp.di.module.ProductDetailEntryPoint
import com.telvilia.mobile.domain.sdp.di.module.SdpModuleEntryPoint
import com.telvilia.mobile.domain.sdp.dto.BundleSetListItemDTO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleInfoVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSetHandleBarInfoVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.deepCopy
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBar
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.presentation.view.PDBundleSetHandleBarFragment
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.widget.bundle.ProductBundleSeeMoreModel
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.bindSnackBarDefaults
import com.telvilia.mobile.rds.units.SnackBar
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import kotlin.reflect.KFunction1

/**
 * pageName comes only through the constructor and is used only in the close-page URL; it is not
 * put in arguments, so an instance built through the no-argument constructor (all parameters have
 * defaults) holds an empty string.
 */
@AndroidEntryPoint
class ProductBundleSeeMoreFragment
    (private val pageName: String? = "") : Hilt_ProductBundleSeeMoreFragment<ProductBundleSeeMoreModel, ProductBundleSeeMoreViewModel>(), ContextEventHelper {

    // Assigned in inflateView; reading it earlier throws UninitializedPropertyAccessException.
    lateinit var binding: ProductDetailFragmentBundleSeeMoreBinding

    private var titleBar: BaseTitleBar? = null

    // Created in bindViews, so showSnackBar before bindViews throws
    // UninitializedPropertyAccessException.
    private lateinit var snackBarRootView: CoordinatorLayout

    @Inject
    lateinit var titleBarBuilder: TitleBarBuilder

    override fun inflateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment framework attaches the returned root view
        // itself.
        binding = ProductDetailFragmentBundleSeeMoreBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun bindViews(view: View) {
        // When the builder returns null, titleBar stays null and no title is set; the title comes
        // from ARGUMENT_TITLE written by newInstance.
        titleBar = createTitleBar(binding.root)?.apply {
            setTitle(arguments?.getString(ARGUMENT_TITLE))
        }
        binding.errorView.setRetryClickListener {
            onRetryClick(it)
        }
        binding.errorView.setBackButtonClickListener {
            onBackButtonClick(it)
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // canScrollVertically(1) is false only at the bottom of the list, and the IDLE
                // check limits this to once per settled scroll, so a fling that ends at the last
                // item calls reloadBundle once, not once per frame.
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    getViewModel().reloadBundle()
                }
            }
        })
        // The CoordinatorLayout is wrapped in an AppCompat-themed context, so SnackBar.obtain gets
        // a coordinator parent with that theme, whatever theme the container has.
        snackBarRootView =
            CoordinatorLayout(
                ContextThemeWrapper(
                    binding.snackBarContainer.getContext(),
                    com.google.android.material.R.style.Theme_AppCompat
                )
            )
        binding.snackBarContainer.addView(
            snackBarRootView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    private fun createTitleBar(view: View): BaseTitleBar? {
        // Restyles the built bar: bold title without font padding, a square 24dp back icon with a
        // 12dp left margin, 8dp left padding on the title, a wrap-content container and a top
        // margin of the status bar height.
        return titleBarBuilder.build(activity, TitleBarStyle.WHITE_GNB_BACK_TITLE, view)?.apply {
            getTextMainTitle().setTypeface(null, Typeface.BOLD)
            getTextMainTitle().includeFontPadding = false
            buttonBack.layoutParams?.let { lp ->
                (lp as? MarginLayoutParams)?.let {
                    it.height =
                        resources.getDimensionPixelSize(com.telvilia.mobile.commonui.R.dimen.dc_button_icon_24dp)
                    // Width follows height, so the back button stays square at the 24dp icon size.
                    it.width = it.height
                    it.leftMargin = Dp.viewToPixels(this, 12)
                    this.buttonBack.setPadding(0, 0, 0, 0)
                    // Layout params are assigned back so the changed size and margin get applied
                    // to the button.
                    buttonBack.layoutParams = it
                }
            }
            layoutTitle.setPadding(
                Dp.viewToPixels(this, 8),
                this.layoutTitle.paddingTop,
                this.layoutTitle.paddingRight,
                this.layoutTitle.paddingBottom
            )
            // The container gets only its height changed; the padding call below does not touch
            // it.
            this.layoutBase.findViewById<View>(com.telvilia.mobile.commonui.R.id.layout_container)
                .also { view ->
                    view.layoutParams?.let {
                        it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        val padding = Dp.viewToPixels(this, 12)
                        // The unqualified setPadding resolves to the title bar, the apply
                        // receiver, not to the container view, giving 12dp top and bottom padding.
                        setPadding(0, padding, 0, padding)
                        view.layoutParams = it
                    }
                }
            // The status bar offset is only applied when the bar already has MarginLayoutParams;
            // other params, or none, leave the bar where it is.
            layoutParams?.let {
                (it as? MarginLayoutParams)?.also { lp ->
                    lp.topMargin = WidgetUtil.getStatusBarHeight(getContext())
                }
            }
        }
    }

    private fun onRetryClick(view: View) {
        getViewModel().retry()
    }

    private fun onBackButtonClick(view: View) {
        onBackPressed()
    }

    private fun onOptionSelected2(it: ActionInfo) {
        getViewModel().onActionInfoClick(it)
    }

    private fun onBundleItemSelected(item: BundleSetListItemDTO.BundleSetItemDTO) {
        getViewModel().onSelectChange(item)
    }

    // Null or blank URLs and unknown page values do nothing; for example a URL with
    // page=PAGE_BUNDLE_SEEMORE_HANDLEBAR opens the handle bar dialog, while page=OTHER is ignored.
    fun openPageByUrl(it: EventInfo?) {
        if (!it?.url.isNullOrBlank()) {
            when (SchemeUtil.getQueryParameter2(it?.url, "page")) {
                "PAGE_PRODUCT_BUNDLE_SEE_MORE_OPTION_LIST" ->
                    openBundleOptionList(it)

                "PAGE_BUNDLE_PRODUCT_SEE_MORE_HANDLE_BAR" ->
                    openBundleHandleBar(it)

                "PAGE_BUNDLE_SEEMORE_HANDLEBAR" ->
                    openHandleBar("PAGE_BUNDLE_SEEMORE_HANDLEBAR")
            }
        }

    }

    private fun openBundleHandleBar(it: EventInfo?) {
        it ?: return
        // Nothing opens unless the shared view model's item detail has bundleInfo.
        getSharedViewModel().getProductDetailHolder().getProductDetailValue().getItemDetail()?.bundleInfo?.let { bundle ->
            try {
                // The raw "handler_bar_info" param is serialized and parsed back so its untyped
                // value becomes a BundleSetHandleBarInfoVO; any exception during this lands in the
                // empty catch.
                val handleBarInfo = Gson().toJson(it.params?.get("handler_bar_info"))
                val dto = Gson().fromJson(
                    handleBarInfo,
                    BundleSetHandleBarInfoVO::class.java
                )
                dto.setFrom("SEE_MORE")
                showFragment(
                    PDBundleSetHandleBarFragment.newInstance(
                        bundle,
                        dto
                    ), "PAGE_BUNDLE_SET_HANDLE_BAR"
                )

            } catch (e: Exception) {
                // Malformed handle bar info leaves the page unopened.
            }
        }
    }

    private fun openHandleBar(pageType: String) {
        // A detached fragment has no activity, so no dialog is shown; the handle bar comes from
        // the application-level entry point and the dialog tag equals the page type.
        val activity: FragmentActivity = activity ?: return
        val handleBar: HandleBar = EntryPointAccessors.fromApplication(
            activity.applicationContext,
            SdpModuleEntryPoint::class.java
        ).getHandleBar()
        ProductDetailHandlebar.createDialog(
            pageType = pageType,
            handleBar = handleBar,
        ).show(activity.supportFragmentManager, pageType)
    }

    private fun openBundleOptionList(it: EventInfo?) {
        it ?: return
        // bundle_info and bundle_option_url are required; a missing vendor item id, or one stored
        // as Int rather than Long, fails the safe cast and becomes 0L.
        val bundleInfo = it.params?.get("bundle_info") as? BundleInfoVO ?: return
        val optionRequestUrl = it.params?.get("bundle_option_url") as? String ?: return
        val vendorItemId = it.params?.get("bundle_vendor_item_id") as? Long ?: 0L
        // An empty option URL stops here, before any fragment is built.
        if (optionRequestUrl.isEmpty()) return
        val optionFragment =
            ProductBundleOptionListFragment.newInstance(optionRequestUrl, bundleInfo, vendorItemId,
                object : ProductBundleOptionListFragment.Callback {
                    // The pick is posted on the bus instead of calling the view model directly;
                    // the observer registered in onAfterInit routes it to onOptionSelected2 and
                    // then onActionInfoClick.
                    override fun onOptionSelected(info: ActionInfo) {
                        ActivityEvent::onBundleSeeMoreOptionSelectFromOption.postEvent(
                            this@ProductBundleSeeMoreFragment,
                            info
                        )
                    }
                }
            )
        val supportFragmentManager = activity?.supportFragmentManager ?: return
        // Slides in from the side, while showFragment slides up from the bottom; both add on top
        // of fragment_container and push the same tag onto the back stack so back pops the page.
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                com.telvilia.mobile.commonui.R.anim.common_activity_left_open,
                com.telvilia.mobile.commonui.R.anim.common_activity_left_close,
                com.telvilia.mobile.commonui.R.anim.common_activity_right_open,
                com.telvilia.mobile.commonui.R.anim.common_activity_right_close
            )
            .add(
                com.telvilia.mobile.domain.sdp.R.id.fragment_container,
                optionFragment,
                "PAGE_PRODUCT_BUNDLE_OPTION_LIST"
            )
            .addToBackStack("PAGE_PRODUCT_BUNDLE_OPTION_LIST")
            .commitAllowingStateLoss()
    }

    private fun showFragment(
        optionFragment: Fragment,
        fragmentType: String,
    ) {
        // Without an activity the fragment is dropped silently.
        val supportFragmentManager = activity?.supportFragmentManager ?: return
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                com.telvilia.mobile.commonui.R.anim.common_activity_bottom_open, // 등장하는 Fragment 애니메이션
                com.telvilia.mobile.commonui.R.anim.common_activity_bottom_close, //  사라지는 Fragment 애니메이션
                com.telvilia.mobile.commonui.R.anim.common_activity_bottom_open, //  다시 등장하는 Fragment 애니메이션
                com.telvilia.mobile.commonui.R.anim.common_activity_bottom_close
            )
            .add(com.telvilia.mobile.domain.sdp.R.id.fragment_container, optionFragment, fragmentType)
            .addToBackStack(fragmentType)
            .commitAllowingStateLoss()
    }

    // View-model event info and bus openPage events both end in openPageByUrl, so either source
    // opens pages through the same dispatch.
    private fun onOpenPageObserved(it: EventInfo) {
        openPageByUrl(it)
    }

    private fun onOpenPageEvent(it: EventInfo) {
        openPageByUrl(it)
    }

    private fun processAction(action: ActionInfo) {
        // Actions are routed only while attached; with a null context the action is dropped.
        context?.also {
            EventRouter.routeAction(it, action)
        }
    }

    // Driven by the loaded flag: true shows recyclerView and bottomWidgetsContainer (when
    // non-null) and hides the error view; false hides both and shows the error view.
    fun setLoadingState(loading: Boolean) {
        setRetryVisible(!loading)
        recyclerView?.let {
            it.visibility = if (loading) VISIBLE else GONE
        }
        bottomWidgetsContainer?.let {
            it.visibility = if (loading) VISIBLE else GONE
        }
    }

    fun setRetryVisible(visible: Boolean) {
        binding.errorView.visibility = if (visible) VISIBLE else GONE
    }

    // Only the exact string "TOP" places the snack bar at the top; any other value, null included,
    // goes to the bottom.
    fun showSnackBar(snackbarVO: SnackbarVO) {
        val snackbar = SnackBar.obtain(
            snackBarRootView,
            location = if (snackbarVO.location == "TOP") SnackBar.Location.TOP else SnackBar.Location.BOTTOM
        )
        snackbar.bindSnackBarDefaults(snackbarVO)

        snackbar.show()
    }

    // The alert has an empty title and an empty negative button; a null or empty message falls
    // back to the unselected-bundle resource string.
    private fun showUnselectedAlert(message: String?) {
        CommonDialog.showAlertDialog(
            context,
            "",
            if (message.isNullOrEmpty())
                getString(com.telvilia.mobile.domain.sdp.R.string.alert_bundle_set_unselected)
            else message,
            getString(com.telvilia.mobile.commonui.R.string.str_identify),
            "", null
        )
    }

    // Configures one shared factory instance in place; viewModels runs this producer only when the
    // view model is first created, so the values read are those in arguments at that moment.
    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return viewModelFactory.apply {
            withPageName(getPageName())
            withRequestUrl(arguments?.getString(ARGUMENT_REQUEST_URL))
            withBundleInfo(arguments?.getSerializable(ARGUMENT_BUNDLE_INFO) as? BundleInfoVO)
            withSharedViewModel(getSharedViewModel())
        }
    }

    // Reading this before the fragment is attached throws, because the lazy initializer calls
    // requireActivity.
    private val viewModelFactory: ProductBundleSeeMoreViewModelFactory
        get() {
            return factoryLazy.value
        }
    // The entry point is resolved from the activity once, on first use, and then reused.
    private val factoryLazy = lazy {
        EntryPointAccessors.fromActivity(requireActivity(), ProductDetailEntryPoint::class.java)
            .getProductBundleSeeMoreViewModelFactory()
    }

    // The first call creates the view model through createViewModelFactory, so it must come after
    // attachment.
    override fun getViewModel(): ProductBundleSeeMoreViewModel {
        return viewModelLazy.value
    }

    private val viewModelLazy = viewModels<ProductBundleSeeMoreViewModel> {
        createViewModelFactory()
    }

    // The bus observers use this fragment as helper, so they follow its getLifecycleOwner and the
    // channel keys derived from its context hash.
    override fun onAfterInit() {
        super.onAfterInit()

        ActivityEvent::onBundleSeeMoreOptionSelectFromOption.observe(this) { onOptionSelected2(it) }
        ActivityEvent::onBundleSeeMoreOptionSelect.observe(this) { onBundleItemSelected(it) }
        ActivityEvent::onBundleSeeMoreOptionLimit.observe(this) { onOptionLimitChanged(it) }
        ActivityEvent::onBundleSeeMoreBottomButtonClick.observe(this) { onBottomButtonClick(it) }
        ActivityEvent::openPage.observe(this) { onOpenPageEvent(it) }

    }

    private fun onOptionLimitChanged(it: Boolean?) {
        getViewModel().logMaxImpression()
    }

    private fun onBottomButtonClick(it: ActionInfo) {
        getViewModel().onActionClick(it)
    }

    // Observers use viewLifecycleOwner, so they are removed when the view is destroyed and added
    // again for a new view; loading drives the error view and loaded drives setLoadingState.
    override fun observeViewModel() {
        super.observeViewModel()
        getViewModel().loading.observe(viewLifecycleOwner) { onRetryVisibilityChanged(it) }
        getViewModel().loaded.observe(viewLifecycleOwner) { onLoadingStateChanged(it) }
        getViewModel().getEventInfo().observe(viewLifecycleOwner) { onOpenPageObserved(it) }
        getViewModel().getNoSelectionMessage()
            .observe(viewLifecycleOwner) { onAlertMessage(it) }
        getViewModel().getSnackbar().observe(viewLifecycleOwner) { onSnackBarVo(it) }
        getViewModel().getActionInfo().observe(viewLifecycleOwner) { onActionInfo(it) }
    }

    private fun onRetryVisibilityChanged(it: Boolean?) {
        setRetryVisible(it!!)
    }

    private fun onLoadingStateChanged(it: Boolean?) {
        setLoadingState(it!!)
    }

    private fun onAlertMessage(it: String?) {
        showUnselectedAlert(it)
    }

    private fun onSnackBarVo(it: SnackbarVO?) {
        showSnackBar(it!!)
    }

    private fun onActionInfo(it: ActionInfo) {
        processAction(it)
    }

    // This fixed name goes to the view model factory; the constructor pageName is used only for
    // the close URL.
    override fun getPageName(): String {
        return "PAGE_BUNDLE_SEEMORE"
    }

    // Posts closePage with a URL carrying this fragment's pageName, and returns true to report the
    // back press as handled.
    override fun onBackPressed(): Boolean {
        ActivityEvent::closePage.postEvent(
            this,
            "shopapp://productDetail?eventType=closePage&page=$pageName"
        )
        return true
    }

    companion object {
        private const val ARGUMENT_TITLE = "ARGUMENT_TITLE"
        private const val ARGUMENT_REQUEST_URL = "ARGUMENT_REQUEST_URL"
        private const val ARGUMENT_BUNDLE_INFO = "ARGUMENT_BUNDLE_INFO"

        /**
         * Title, request URL and bundle info go into arguments, so the view model factory can read
         * them back; bundleInfo goes through deepCopy before it is stored.
         */
        fun newInstance(
            pageName: String?,
            requestUrl: String,
            title: String,
            bundleInfo: BundleInfoVO,
        ): ProductBundleSeeMoreFragment = ProductBundleSeeMoreFragment(pageName).apply {
            arguments = Bundle().apply {
                putString(ARGUMENT_REQUEST_URL, requestUrl)
                putString(ARGUMENT_TITLE, title)
                putSerializable(ARGUMENT_BUNDLE_INFO, deepCopy(bundleInfo))
            }
        }
    }
}

// Looks up the bus channel of an ActivityEvent for the helper's product detail instance.
private fun <T> KFunction1<ActivityEvent, LiveDataBus.BusMutableLiveData<T>>.findEventData(
    helper: ContextEventHelper,
    action: String,
): LiveDataBus.BusMutableLiveData<T>? {
    // A zero context hash is rejected with null, so postEvent and observe both do nothing through
    // their safe calls.
    if (helper.getContextHash() == 0) {
        L.error("EventHelper", "Invalid context hash")
        return null
    }
    val instanceIndex = ProductDetailInstanceManager.getInstanceIndex(helper.getContextHash())
    // The key joins ActivityEvent's canonical name, the member name and the instance index; for
    // openPage with index 2 it ends in "/openPage/2", keeping separate product detail instances on
    // separate channels.
    var key = "${ActivityEvent::class.java.canonicalName}/$name/$instanceIndex"
    val annotation = ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
    // The scope annotation is read from the ActivityEvent class, not from the member, so fragment
    // scope applies to every event at once and adds the helper's context info to the key.
    if (annotation?.scope == "SCOPE_FRAGMENT") {
        key = key + "/" + helper.getContextInfo()
    }
    L.debug(
        "EventHelper",
        helper.javaClass.simpleName + " " + action + " " + ActivityEvent::class.java.simpleName +
            "::" + name + " [" + key + "]"
    )
    // The safe cast checks only BusMutableLiveData; the element type T is erased at runtime and
    // goes unchecked.
    @Suppress("UNCHECKED_CAST")
    return LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<T>
}

private fun <T> KFunction1<ActivityEvent, LiveDataBus.BusMutableLiveData<T>>.postEvent(
    helper: ContextEventHelper,
    value: T,
) {
    // On the main thread setValue delivers at once; elsewhere postValue delivers later on the main
    // thread, and the off-thread call is reported to the crash collector.
    if (Looper.getMainLooper() == Looper.myLooper()) {
        findEventData(helper, "post")?.setValue(value)
    } else {
        findEventData(helper, "post")?.postValue(value)
        ErrorCollectorFacadeObject.startActionCrashlyticsCollect(
            Exception("EventHelper.postEvent() not in main Thread!")
        )
    }
}

private fun <T> KFunction1<ActivityEvent, LiveDataBus.BusMutableLiveData<T>>.observe(
    helper: ContextEventHelper,
    onEvent: (T) -> Unit,
) {
    // Without a lifecycle owner no observer is registered and the event is never delivered to
    // onEvent.
    val lifecycleOwner = helper.getLifecycleOwner() ?: return
    findEventData(helper, "observe")?.observe(lifecycleOwner) { onEvent(it) }
}
