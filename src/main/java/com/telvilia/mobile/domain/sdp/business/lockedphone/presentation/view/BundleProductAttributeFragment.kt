/*
 * Shows a paged screen for choosing a bundled product's attributes, with a price bar, a confirm
 * button and a title bar. It forwards user actions to BundleProductAttributeViewModel and renders
 * the LiveData the view model publishes. Pages arrive in applyPages and are pushed through
 * pagesPipe; the pager adapter takes its page count from that pipe, and updatePageVo merges
 * partial page updates into the pipe's last value. Filter popups and the billing step are added on
 * top of this fragment in the same container, each with a back stack entry. A back stack listener
 * logs a page view when a pop leaves an entry named after this class on top.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.view

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.event.channel.Disposer
import com.telvilia.mobile.common.event.channel.Pipe
import com.telvilia.mobile.common.event.channel.Receiver
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.provider.ActivityScopeProvider
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.common.wrapper.DialogWrapper
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.architecture.fragment.BackPressable
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.scrollcontrol.HideBottomViewBehavior
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.checkout.common.CheckOutEntryPoint
import com.telvilia.mobile.domain.sdp.R as SdpR
import com.telvilia.mobile.domain.sdp.business.lockedphone.di.factory.BundleProductAttributeViewModelFactory
import com.telvilia.mobile.domain.sdp.business.lockedphone.dto.BundleAttributeLogData
import com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.view.adapter.AttributeListFragmentPagerAdapter
import com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.view.widget.BundleAttributeEmptyView
import com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.view.widget.BundleAttributeGroupCallback
import com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.view.widget.BundleProductBottomView
import com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.view.widget.BundleProductPriceView
import com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.viewmodels.BundleProductAttributeViewModel
import com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.viewstate.AttributeFilterPopupInfoState
import com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.viewstate.ToBillingPageInfoState
import com.telvilia.mobile.domain.sdp.interfaces.model.BundleAttributePageSnapshot
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.AttributePageVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BillingPageVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ButtonUnitVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpAttributeDetailVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpAttributeVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.UpdatableAttributePages
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.enums.OptionDisplayType
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.implicitlogging.ImplicitLogDataProvider
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil
import com.telvilia.mobile.implicitlogging.ImplicitManager
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject

/**
 * `newInstance()`를 통해 생성한다.
 */
@AndroidEntryPoint
class BundleProductAttributeFragment : Hilt_BundleProductAttributeFragment(),
    BundleAttributeGroupCallback, BackPressable {

    companion object {

        /**
         * Packs every argument into a Bundle under fixed string keys and sets it as the fragment's
         * arguments, so any code reading them must use the same key strings. The two URLs and
         * logData may be null, and logData is stored with putParcelable.
         */
        fun newInstance(
            productSerial: String,
            productId: Long,
            itemId: Long,
            vendorItemId: Long,
            isPreOrder: Boolean,
            attributeUrl: String?,
            checkoutUrl: String?,
            logData: BundleAttributeLogData?,
            quantity: Int,
            sdpRebuildEnabled: Boolean
        ): BundleProductAttributeFragment {
            return Bundle().apply {
                putString("ARGUMENT_PRODUCT_SERIAL", productSerial)
                putLong("ARGUMENT_PRODUCT_ID", productId)
                putLong("ARGUMENT_ITEM_ID", itemId)
                putLong("ARGUMENT_VENDOR_ITEM_ID", vendorItemId)
                putBoolean("ARGUMENT_IS_PRE_ORDER", isPreOrder)
                putString("ARGUMENT_ATTRIBUTE_URL", attributeUrl)
                putString("ARGUMENT_CHECKOUT_URL", checkoutUrl)
                putParcelable("ARGUMENT_LOG_DATA", logData)
                putInt("ARGUMENT_QUANTITY", quantity)
                putBoolean("ARGUMENT_REBUILD_SDP", sdpRebuildEnabled)
            }.let {
                BundleProductAttributeFragment().apply {
                    arguments = it
                }
            }
        }

    }

    /**
     * Hilt fills the injected fields when the fragment attaches. viewModelFactory reads factory
     * and activityScopeProvider, so the view model must not be touched before then.
     */
    @Inject
    lateinit var factory: BundleProductAttributeViewModelFactory

    @Inject
    lateinit var activityScopeProvider: ActivityScopeProvider

    @Inject
    lateinit var urlParamsBuilderProvider: UrlParamsBuilderProvider

    @Inject
    lateinit var schemeHandler: SchemeHandler

    @Inject
    lateinit var titleBarBuilder: TitleBarBuilder

    @Inject
    lateinit var dialogWrapper: DialogWrapper

    /**
     * Holds the one progress dialog currently shown, or null. showProgress replaces it, and
     * onDestroy dismisses it.
     */
    private var progressDialog: Dialog? = null

    private var titleBar: BaseTitleBar? = null


    private lateinit var viewPager: ViewPager

    private lateinit var emptyView: BundleAttributeEmptyView

    private lateinit var bottomPriceView: BundleProductPriceView
    private lateinit var bottomButtonView: BundleProductBottomView
    private lateinit var bottomButtonShadow: View
    private lateinit var buttonDivider: View
    private lateinit var containerView: RelativeLayout

    private var disposer : Disposer? = null

    /**
     * Id of the parent view this fragment was inflated into, captured in onCreateView. Filter
     * popups and the billing page are added to this same container. It stays 0 when the view is
     * created without a parent.
     */
    private var containerId: Int = 0

    private val backstackListener = BackStackListener()

    /**
     * Logs a page view when a fragment above this one is popped and this screen is on top again.
     * count remembers the previous back stack size, so pushes can be told apart from pops.
     */
    inner class BackStackListener : FragmentManager.OnBackStackChangedListener {

        private var count = 0

        private fun onBackStack(manager: FragmentManager, count: Int) {
            // An empty back stack has no top entry to inspect.
            if (count <= 0) {
                return
            }
            // The top entry sits at index count - 1; its name is whatever name was given when that
            // entry was added.
            val name = manager.getBackStackEntryAt(count - 1).name

            // 이 프레그먼트 스택이 변경되었을 경우에만 실행
            if (name != BundleProductAttributeFragment::class.java.name ) {
                return
            }
            viewModel.logPageView()
        }

        // Called from onResume to check the current top entry without waiting for a change. It
        // does not update count.
        fun justInit() {
            val manager = fragmentManager ?: return
            onBackStack(manager, manager.backStackEntryCount)
        }

        override fun onBackStackChanged() {
            val manager = fragmentManager ?: return
            val count = manager.backStackEntryCount
            // Only a shrink that leaves at least one entry counts. Going from 3 to 2 gives 2 in 1
            // until 3 and inspects entry 1, while a push from 1 to 2 (empty range) or a pop from 1
            // to 0 is ignored. count starts at 0, so the first change only records the size.
            if (count in 1 until this.count) {
                onBackStack(manager, count)
            }
            this.count = count
        }
    }

    /**
     * Carries the latest attribute pages. The pager adapter listens to it for its page count, and
     * showFilterPopup, updatePageVo and onDetailAttributeChanged read its last value.
     */
    val pagesPipe = Pipe<UpdatableAttributePages>()

    /**
     * Receives each billing page that applyBillingPage gets from the view model.
     */
    val billingPipe = Pipe<BillingPageVO>()


    // 액티비티 범위의 BundleAttributePageSnapshot을 팩토리에 넘긴다.
    private val viewModelFactory: ViewModelProvider.Factory
        get() {
            val pageRepository = activityScopeProvider.getOrNew<BundleAttributePageSnapshot>(activity, BundleAttributePageSnapshot::class.java)
            factory.setBundleAttributePageSnapshot(pageRepository)
            return factory
        }

    /**
     * viewModels calls the factory getter lazily, on the first access to viewModel. After that,
     * the same view model instance is kept for the fragment's lifetime.
     */
    private val viewModel: BundleProductAttributeViewModel by viewModels(factoryProducer = ::viewModelFactory)
    val implicitLogData: ImplicitLogDataProvider get() = viewModel.implicitLogData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Added here and removed in onDestroy, so the listener lives as long as the fragment
        // rather than just its view.
        requireFragmentManager().addOnBackStackChangedListener(backstackListener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(SdpR.layout.sdp_fragment_bundle_product_attribute, container, false)

        emptyView = view.findViewById(SdpR.id.view_empty)
        // Retry on the empty view fetches the attributes again through loadAttributes.
        emptyView.setRetryClickListener { onRetryClicked(it) }

        viewPager = view.findViewById(SdpR.id.pager_attribute)

        bottomPriceView = view.findViewById(SdpR.id.view_bundle_product_price)
        bottomButtonView = view.findViewById(SdpR.id.view_bundle_product_bottom)
        bottomButtonShadow = view.findViewById(SdpR.id.bottom_button_shadow)
        buttonDivider = view.findViewById(SdpR.id.buttonDivider)
        containerView = view.findViewById(SdpR.id.bundle_product_attribute_container)

        titleBar = createTitleBar(view)
        if (container != null) {
            containerId = container.id
        }

        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The first fetch starts here, after onViewCreated has already set up the pager and
        // registered the observers.
        viewModel.fetchAttribute()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupPager()

        bottomButtonView.setConfirmButtonClickListener { confirmButtonView: View ->
            onConfirmClicked(confirmButtonView)
        }

        observeViewModel()
    }

    override fun onResume() {
        super.onResume()

        // Checks the top back stack entry again on every resume, so coming back to this screen can
        // log a page view without any back stack change. The contract view is also logged on each
        // resume.
        backstackListener.justInit()

        viewModel.logContractView()
    }

    private fun setupPager() {

        val adapter = AttributeListFragmentPagerAdapter(childFragmentManager).also {
            viewPager.adapter = it
        }

        // The listener of a previous view is disposed before the new adapter subscribes, so only
        // the current adapter follows the page count.
        disposer?.dispose()

        // Each pages value sets the adapter count to the size of its page list; three pages give
        // three pager items.
        disposer = Disposer().also { disposer ->
            pagesPipe.listen(disposer, Receiver { vo ->
                adapter.setCount(vo.pages.size)
            })
        }

    }

    private fun observeViewModel() {
        // Every observer uses viewLifecycleOwner, so it stops when the view is destroyed and is
        // registered again with the next view. Most assert a non-null value; title, bottomButton,
        // filterPopup and toBillingPage pass theirs on as is, and errorLiveData ignores its value.
        viewModel.attributePages.observe(viewLifecycleOwner) { applyPages(it!!) }
        viewModel.attributePage.observe(viewLifecycleOwner) { updatePageVo(it!!) }
        viewModel.errorLiveData.observe(viewLifecycleOwner) { showEmptyView() }
        viewModel.loading.observe(viewLifecycleOwner) { showProgress(it!!) }
        viewModel.billingPageData.observe(viewLifecycleOwner) { applyBillingPage(it!!) }
        viewModel.filterVisibility.observe(viewLifecycleOwner) { setBottomButtonActive(it!!) }
        viewModel.checkout.observe(viewLifecycleOwner) { openCheckout(it!!) }
        viewModel.title.observe(viewLifecycleOwner) { updateTitle(it) }
        viewModel.index.observe(viewLifecycleOwner) { setPageIndex(it!!) }
        viewModel.bottomButton.observe(viewLifecycleOwner) { setBottomButton(it) }
        viewModel.scheme.observe(viewLifecycleOwner) { openUrl(it!!) }
        viewModel.filterPopup.observe(viewLifecycleOwner) { showFilterPopup(it) }
        viewModel.toBillingPage.observe(viewLifecycleOwner) { applyBillingPageState(it) }
    }

    private fun applyBillingPageState(billingPageInfo: ToBillingPageInfoState) {
        // Unpacks the state field by field, in the parameter order of showBillingPage.
        showBillingPage(
            billingPageInfo.productId,
            billingPageInfo.itemId,
            billingPageInfo.vendorItemId,
            billingPageInfo.productSerial,
            billingPageInfo.checkoutUrl,
            billingPageInfo.values,
            billingPageInfo.logData,
            billingPageInfo.quantity,
            billingPageInfo.isPreOrder,
            billingPageInfo.isBundle,
            billingPageInfo.bundleItemAttributeRebuild
        )
    }

    private fun setBottomButtonActive(isActive: Boolean) {
        bottomButtonView.setActive(isActive)
    }

    private fun showFilterPopup(filterInfoVo: AttributeFilterPopupInfoState) {
        val pages = pagesPipe.value
        // Chooses the V2 popup only when the option group at pageIndex and attributeIndex of the
        // last sent pages has display type TELCO_PLAN_V2. Missing pages or an index out of range
        // yield false, and the older popup is used.
        val isV2 = pages?.pages?.getOrNull(filterInfoVo.pageIndex)?.optionGroups
            ?.getOrNull(filterInfoVo.attributeIndex)?.displayType == OptionDisplayType.TELCO_PLAN_V2
        val fragment = if (isV2) {
            // This fragment's own tag is passed to the popup along with the filter state.
            BundleAttributeFilterTabPagerV2Fragment.newInstance(
                filterInfoVo.productId,
                filterInfoVo.itemId,
                filterInfoVo.vendorItemId,
                filterInfoVo.tabIndex,
                filterInfoVo.title,
                filterInfoVo.pageIndex,
                filterInfoVo.attributeIndex,
                tag,
                filterInfoVo.logData
            )
        } else {
            BundleAttributeFilterTabPagerFragment.newInstance(
                filterInfoVo.productId,
                filterInfoVo.itemId,
                filterInfoVo.vendorItemId,
                filterInfoVo.tabIndex,
                filterInfoVo.title,
                filterInfoVo.pageIndex,
                filterInfoVo.attributeIndex,
                tag,
                filterInfoVo.logData
            )
        }
        // The fragment tag names the same class as the fragment chosen above.
        val fragmentClassName = if (isV2) {
            BundleAttributeFilterTabPagerV2Fragment::class.java.name
        } else {
            BundleAttributeFilterTabPagerFragment::class.java.name
        }
        val fragmentManager = requireFragmentManager()
        fragmentManager.beginTransaction().apply {
            setCustomAnimations(
                R.anim.common_activity_left_open,
                R.anim.common_activity_left_close,
                R.anim.common_activity_right_open,
                R.anim.common_activity_right_close
            )
            // add rather than replace keeps this fragment and its view under the popup. The entry
            // is pushed without a name, and popping it fires the back stack listener, which logs
            // only if the entry left on top carries this class's name.
            add(containerId, fragment, fragmentClassName)
            addToBackStack(null)
            commit()
        }
    }

    private fun openUrl(scheme: String) {
        schemeHandler.handleUrl(context, scheme)
    }

    private fun setPageIndex(position: Int) {
        // Smooth-scrolls the pager to the page the view model selected.
        viewPager.setCurrentItem(position, true)
    }

    private fun applyPages(pages: UpdatableAttributePages) {
        // Publishing to pagesPipe updates the adapter's page count before the empty view is
        // hidden.
        pagesPipe.send(pages)

        emptyView.visibility = View.GONE

        val provider = viewModel.implicitLogData
        // Tags the container with the view model's implicit log provider, then logs a view once
        // for each pages value received.
        containerView.setTag(SdpR.id.implicit_logging_tag, provider)
        ImplicitManager.getInstance().logView(context, provider)
    }

    override fun onOptionInfoClicked(scheme: String) {
        viewModel.onAttributeInfoClick(scheme)
    }

    private fun setBottomButton(vo: ButtonUnitVO?) {
        bottomButtonView.setBottomButton(vo)
    }

    private fun applyBillingPage(vo: BillingPageVO) {
        billingPipe.send(vo)

        // Binds the price bar before the layout is switched between the two styles below.
        bottomPriceView.bindBilling(vo.billingInfo, vo.newUIStyle)

        // 새로운 UI 적용
        if (vo.newUIStyle) {
            bottomButtonShadow.setGone()
            buttonDivider.setVisible()

            // 오른쪽 하단 가격 바 관련해서 하단스크롤에 따라 사라지거나 나타나는 동작 해제한다.
            // 고정 표시한다.
            fun restrictHideBehavior() {
                val lp: ViewGroup.LayoutParams? = bottomPriceView.layoutParams
                // The hide-on-scroll behavior is removed only when the bar's parent is a
                // CoordinatorLayout; otherwise nothing changes.
                if (lp is CoordinatorLayout.LayoutParams) {
                    val p: CoordinatorLayout.LayoutParams = lp
                    p.behavior = null
                }
            }

            restrictHideBehavior()

            // Posted because the bar's height is known only after layout. The pager then receives
            // a matching bottom padding.
            bottomPriceView.post { adjustPaddingForPrice() }

        } else {
            bottomButtonShadow.setVisible()
            buttonDivider.setGone()

            // 오른쪽 하단 가격 바 관련해서 아래로 없어졌다가 다시 나타나는 코드
            fun restoreHideBehavior() {
                val lp: ViewGroup.LayoutParams? = bottomPriceView.layoutParams
                if (lp is CoordinatorLayout.LayoutParams) {
                    val p: CoordinatorLayout.LayoutParams = lp
                    // A new behavior is set on each call, so no scroll state from an earlier
                    // behavior is carried over.
                    val b = HideBottomViewBehavior<View>()
                    p.behavior = b
                }
            }

            restoreHideBehavior()

            // 높이 패딩 없애기
            viewPager.setPadding(0, 0, 0, 0)
            // Clipping is restored so nothing draws into the padding area that the new style used.
            viewPager.setClipToPadding(true)
        }

        // Both styles end with the confirm button active, which undoes the deactivation done by
        // showEmptyView.
        setBottomButtonActive(true)
    }

    private fun adjustPaddingForPrice() {
        // The posted call may run after the view is torn down, so both views must still be
        // attached.
        if (!bottomPriceView.isAttachedToWindow || !viewPager.isAttachedToWindow) {
            return
        }
        val height: Int = bottomPriceView.getHeight()
        // For a bar 180 px tall, the pager gets 180 px of bottom padding. clipToPadding false lets
        // page content draw into that area instead of being cut off above it.
        viewPager.setPadding(0, 0, 0, height)
        viewPager.setClipToPadding(false)
    }

    private fun showBillingPage(
        productId: Long,
        itemId: Long,
        vendorItemId: Long,
        productSerial: String?,
        checkoutUrl: String?,
        values: List<SdpAttributeVO?>,
        logData: BundleAttributeLogData?,
        quantity: Int,
        isPreOrder: Boolean,
        isBundle: Boolean,
        bundleItemAttributeRebuild: Boolean
    ) {

        // Pushes the billing step on top of this fragment in the same container. It uses the same
        // slide animations and unnamed back stack entry as the filter popup, with the billing
        // fragment's class name as its tag.
        val fragment = BundleProductBillingFragment.newInstance(
            productId,
            itemId,
            vendorItemId,
            productSerial,
            checkoutUrl,
            values,
            logData,
            quantity,
            isPreOrder,
            isBundle,
            bundleItemAttributeRebuild
        )

        val manager = requireFragmentManager()

        manager.beginTransaction().apply {

            setCustomAnimations(
                R.anim.common_activity_left_open,
                R.anim.common_activity_left_close,
                R.anim.common_activity_right_open,
                R.anim.common_activity_right_close
            )

            add(containerId, fragment, BundleProductBillingFragment::class.java.name)
            addToBackStack(null)

            commit()
        }
    }


    private fun openCheckout(url: String) {

        // Opens the purchase web page for url with FLAG_ACTIVITY_CLEAR_TOP. If the target activity
        // already exists in the task, the activities above it are finished.
        EntryPointAccessors.b(
            requireActivity(),
            CheckOutEntryPoint::class.java
        ).purchaseRemoteIntentBuilder
            .setWebUrl(url)
            .setAtTitle(getString(R.string.title_text_14))
            .setType("direct")
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .start(activity)
    }

    override fun onDetailAttributeChanged(
        pagePosition: Long,
        currentDetailVO: SdpAttributeDetailVO,
        values: List<AttributePageVO>?,
        position: Int,
        isLastAttribute: Boolean
    ) {
        // Uses the list the callback supplied, or the last pages sent through pagesPipe when that
        // list is null. The vendor item id of the chosen detail is used as the selection key.
        val p = values ?: pagesPipe.value?.pages
        viewModel.onAttributeItemSelected(
            values = p,
            currentDetailVO = currentDetailVO,
            pagePosition = pagePosition,
            key = currentDetailVO.vendorItemId,
            position = position,
            isLastAttribute = isLastAttribute
        )

        HideBottomViewBehavior.a(bottomPriceView)?.b(bottomPriceView)
    }

    override fun onGroupSeeMoreClicked(attributeIndex: Int, title: String, tabIndex: Int) {
        // The page index is the pager's current item, so the popup refers to the page being shown.
        viewModel.showFilterPopup(attributeIndex, title, viewPager.currentItem, tabIndex)
    }

    private fun submitSelection() {
        viewModel.onConfirmClick()
    }

    private fun onConfirmClicked(confirmButtonView: View) {
        // The selection is submitted first, and then the implicit click is logged with the CONFIRM
        // label and an empty extra array.
        submitSelection()

        ImplicitLoggingUtil.logImplicitClick(confirmButtonView, arrayOf(), "CONFIRM")
    }

    /**
     * index 위치의 페이지에 vo의 옵션 그룹을 typeId 기준으로 병합한다.
     */
    private fun mergeAttributePage(
        pages: UpdatableAttributePages?,
        index: Int,
        vo: AttributePageVO?
    ): UpdatableAttributePages? {
        // Returns null only when there are no pages. An index out of range, a null vo or a vo
        // without groups returns pages unchanged.
        if (pages == null) return null
        val activePage = pages.pages.getOrNull(index) ?: return pages
        val element = vo ?: return pages

        val oldGroups = element.optionGroups
        if (oldGroups.isNullOrEmpty()) return pages

        val activeGroups = activePage.optionGroups
        // If the active page has no groups, the whole page at index is replaced by vo, not just
        // its groups.
        if (activeGroups.isNullOrEmpty()) return pages.copy(
            pages = pages.pages.toMutableList().also { it[index] = element }
        )

        // Keyed by typeId. If vo holds two groups with the same typeId, the later one wins here,
        // yet both are appended below when the active page lacks that typeId.
        val updateIndex = oldGroups.associateBy { it.typeId }

        // activeGroups의 그룹을 같은 typeId의 oldGroups 그룹으로 덮어씌운다.
        val newGroups = activeGroups.map { oldItem ->
            updateIndex[oldItem.typeId] ?: oldItem
        }.toMutableList()

        // activeGroup이 갖고 있지 않은 그룹을 추가한다.
        for (old in oldGroups) {
            // Example: active typeIds [A, B] and vo typeIds [B, C] give [A, vo's B, C]. The active
            // page's order is kept, and new groups go at the end.
            if (activeGroups.none { it.typeId == old.typeId }) {
                newGroups += old
            }
        }

        // Only optionGroups comes from the merge; every other field of the active page stays as it
        // was.
        val oldUIVo = activePage.copy(optionGroups = newGroups)

        // toMutableList builds a new list, so the page list of the incoming pages object is left
        // untouched.
        return pages.copy(
            pages = pages.pages.toMutableList().also { it[index] = oldUIVo }
        )
    }

    private fun updatePageVo(vo: AttributePageVO?) {
        val pages = pagesPipe.value
        // Partial updates are always merged into the first page. Before any pages have been sent,
        // the update is dropped.
        val merged = mergeAttributePage(pages, 0, vo)

        if (merged == null) return
        else {
            pagesPipe.send(merged)
        }
    }

    private fun onRetryClicked(view: View?) {
        loadAttributes()
    }

    private fun loadAttributes() {
        viewModel.fetchAttribute()
    }

    private fun showEmptyView() {
        // Shows the empty view with its retry button and disables confirmation until a later
        // billing page or filter visibility value enables it again.
        emptyView.visibility = View.VISIBLE
        setBottomButtonActive(false)
    }

    private fun showProgress(enable: Boolean) {

        if (enable) {
            // Dismissing any earlier dialog first keeps at most one progress dialog. The new one
            // cannot be cancelled by back or by a touch outside it.
            progressDialog?.dismiss()

            progressDialog = dialogWrapper.createProgressDialogFrameless(requireActivity(), false)

            progressDialog?.apply {
                setCancelable(false)
                setCanceledOnTouchOutside(false)

                TouchHookDispatcher.showDialog(this)
            }

        } else {
            val activity = requireActivity()
            // While the activity is finishing, the dialog and its reference are left in place, and
            // onDestroy dismisses it later.
            if (activity.isFinishing) {
                return
            }

            progressDialog?.dismiss()
            progressDialog = null
        }

    }

    private fun updateTitle(title: List<String>?) {
        // Joins the title parts into one text. When the builder returned no title bar, this does
        // nothing.
        titleBar?.setTitle(SpannedUtil.joinText(title).toString())
    }


    override fun onDataDetailClicked(typeId: String, action: ActionInfo) {
        // Click logs are sent before any navigation; an action without an event URL only logs.
        ComponentLogFacade.sendClickLogs(action.logging)

        action.event?.url?.let {
            schemeHandler.handleUrl(context, it)
        }
    }

    /**
     * 타이틀바 생성한다.
     */
    private fun createTitleBar(v: View): BaseTitleBar? {
        return titleBarBuilder.build(
            activity,
            TitleBarStyle.WHITE_GNB_BACK_TITLE,
            v
        )?.also { titleBar ->
            // 상태바 높이만큼 위 여백을 준다.
            titleBar.layoutParams.let {
                // Margins apply only when the layout params support them. The top margin equals
                // the status bar height, and with a large font scale 16 dp is added at the end.
                if (it is ViewGroup.MarginLayoutParams) {
                    it.topMargin = WidgetUtil.getStatusBarHeight(titleBar.context)
                    if (FontScaleInfoProvider.isLargeFontScale(titleBar.context)) {
                        it.marginEnd = 16.dpToPixels(titleBar.context)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Releases what the fragment holds for its whole life: the pipe subscription, the back
        // stack listener added in onCreate and any open progress dialog.
        disposer?.dispose()

        requireFragmentManager().removeOnBackStackChangedListener(backstackListener)

        if (progressDialog != null) {
            progressDialog?.dismiss()
            progressDialog = null
        }
        super.onDestroy()
    }

    /**
     * Back handling is left to the view model; the BackPressable result is whatever
     * tryMoveToPrevious returns.
     */
    override fun onBackPressed() = viewModel.tryMoveToPrevious()

}
