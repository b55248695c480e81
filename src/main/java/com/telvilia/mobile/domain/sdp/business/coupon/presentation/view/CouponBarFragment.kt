/*
 * Runs a bottom sheet that lists coupons for a product, lets the user download each coupon or all
 * of them, and reacts to results pushed by CouponBarViewModel. onViewCreated wires observers, the
 * adapter and the buttons, then passes productId and the channel to the view model and asks it for
 * the first load via updateView. After that, the view model's LiveData drives the screen: sheet
 * visibility, list contents, loading and error states, messages, snackbars, theme and container
 * config, and links that close the sheet. The sheet view starts invisible in onCreateDialog and is
 * shown only when displayed emits true. CouponBarAdapter calls back into the fragment for clicks,
 * implicit logging and dismissal.
 */
package com.telvilia.mobile.domain.sdp.business.coupon.presentation.view

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.telvilia.front.datamodel.common.definition.rds.units.BottomSheetContainerVO
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.util.DisplayMetricsProvider
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.design.snackbar.SnackBarFactory
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.business.coupon.domain.GetAllCouponUseCaseImpl
import com.telvilia.mobile.domain.sdp.business.coupon.domain.GetCouponInfoUseCaseImpl
import com.telvilia.mobile.domain.sdp.business.coupon.dto.CouponDisplayItemVO
import com.telvilia.mobile.domain.sdp.business.coupon.presentation.view.adapter.CouponBarAdapter
import com.telvilia.mobile.domain.sdp.business.coupon.presentation.viewmodels.CouponBarViewModel
import com.telvilia.mobile.domain.sdp.business.coupon.presentation.viewmodels.factory.CouponBarViewModelFactory
import com.telvilia.mobile.domain.sdp.databinding.SdpCouponDownloadBarBinding
import com.telvilia.mobile.domain.sdp.di.module.ProductDetailSingletonEntryPoint
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.PromotionReminder
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.parseColorOrDefault
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.setVisibleIf
import com.telvilia.mobile.foundation.util.view.toFloatPixels
import com.telvilia.mobile.implicitlogging.ImplicitLogDataProvider
import com.telvilia.mobile.implicitlogging.ImplicitManager
import com.telvilia.mobile.implicitlogging.logImplicitClick
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.bottomsheet.showRdsSnackBar
import com.telvilia.mobile.rds.extension.applyContainer
import com.telvilia.mobile.rds.extension.load
import com.telvilia.mobile.rds.extension.util.parseThemeSafely
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setInvisible
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors

/**
 * 쿠폰 모음 바텀시트: 쿠폰 목록 및 모두 받기 기능
 */
@AndroidEntryPoint
class CouponBarFragment constructor(
    private val productId: String = "",
    private val pageUrl: String = ""
) : Hilt_CouponBarFragment(), CouponBarAdapter.OnCouponClickListener {

    /**
     * Assigned in onCreateView; every helper below reads it, so none of them may run before the
     * view exists.
     */
    private lateinit var binding: SdpCouponDownloadBarBinding
    /**
     * Lazy and built with requireContext, so it is first read only after the fragment is attached;
     * schemeHandler and the factory depend on it.
     */
    private val commonEntryPoint: CommonModuleEntryPoint by lazy {
        (EntryPointAccessors.fromApplication(requireContext(), CommonModuleEntryPoint::class.java))
    }
    /**
     * Supplies the coupon repository that both use cases in createViewModelFactory share.
     */
    private val productDetailEntryPoint: ProductDetailSingletonEntryPoint by lazy {
        (EntryPointAccessors.fromApplication(requireContext(), ProductDetailSingletonEntryPoint::class.java))
    }
    private val schemeHandler by lazy { commonEntryPoint.schemeHandler }

    /**
     * Created in onViewCreated; setupRecyclerView later reuses the same instance rather than
     * making a new one.
     */
    private lateinit var couponAdapter: CouponBarAdapter

    /**
     * One Snackbar is built per view in bindSnackBarViews and reused by every showSnackBar call.
     */
    private var snackbar: Snackbar? = null
    private var snackbarText: TextView? = null
    /**
     * Set in onAttach; when true, the dialog title may wrap instead of staying on one line.
     */
    private var fontScaled = false

    /**
     * The factory is only built on first access, which happens in observeViewModel, after the
     * entry points can reach the context.
     */
    private val viewModel: CouponBarViewModel by viewModels { createViewModelFactory() }

    companion object {
        /**
         * Both arguments go into the constructor; when the constructor is called without them,
         * they default to empty strings.
         */
        fun create(productId: String, pageUrl: String) =
            CouponBarFragment(productId, pageUrl)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Read here, before any view exists, so applyBottomSheetConfig can use it whenever the
        // config arrives.
        fontScaled = FontScaleInfoProvider.isLargeFontScale(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SdpCouponDownloadBarBinding.inflate(inflater, container, false)
        return binding.apply {
            // Tags the root with this fragment under fragment_view_tag, so code that holds only
            // the view can get back to the fragment.
            root.setTag(R.id.fragment_view_tag, this@CouponBarFragment)
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before the adapter is assigned. This works because LiveData
        // only delivers once the view lifecycle is STARTED, which is after onViewCreated returns
        // and couponAdapter is set.
        observeViewModel()

        couponAdapter = CouponBarAdapter()
        binding.couponScrollView.layoutManager = LinearLayoutManager(context)
        couponAdapter.setClickListener(this)
        binding.couponScrollView.adapter = couponAdapter

        ClickHookDispatcher.setOnClickListener(binding.btnClose) { dismiss() }
        // Downloading itself is left to the view model; the view only logs the click as
        // DOWNLOAD_ALL.
        ClickHookDispatcher.setOnClickListener(binding.downloadAllRds) {
            viewModel.onDownloadAllClick()
            it.logImplicitClick(name = "DOWNLOAD_ALL")
        }

        // productId is passed to setCurrentUrl as is, and pageUrl falls back to "/cart" as the
        // channel.
        viewModel.setCurrentUrl(productId)
        val channel = StringUtil.valueOrDefault(pageUrl, "/cart")
        viewModel.setChannel(channel)

        // Starts the first load; the error view's first button calls it again as a retry.
        viewModel.updateView()

        // Built here so a snackbar event arriving after the view is STARTED finds the views in
        // place.
        bindSnackBarViews()

        binding.errorView.setOnClickFirstButton { viewModel.updateView() }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onStart() {
        super.onStart()
        // Rebinds every row each time the fragment becomes visible again, so rows shown after
        // returning from another screen are redrawn.
        couponAdapter.notifyDataSetChanged()
    }

    override fun onCouponClick(item: CouponDisplayItemVO, position: Int) {
        viewModel.trackItemClick(item)
    }

    /**
     * Type 1 rows log COUPON_HEADER with their promotionId, and all other rows log DOWNLOAD_ITEM
     * with their code. A null view logs nothing.
     */
    override fun onCouponImplicitClick(view: View?, item: CouponDisplayItemVO) {
        // 타입 1은 쿠폰 헤더 항목
        val isHeader = item.type == 1
        val eventName = if (isHeader) "COUPON_HEADER" else "DOWNLOAD_ITEM"
        val value = if (isHeader) item.promotionId else item.code
        view?.let {
            it.logImplicitClick(
                name = eventName,
                value = value
            )
        }
    }

    /**
     * Lets the adapter close the sheet through the listener interface.
     */
    override fun onDismiss() {
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // FIXED_FULLSCREEN with no close icon, divider or drag bar; the fragment's own btnClose
        // and header take their place unless a container config hides them.
        val dialog = BaseBottomSheetDialog.Builder(
            requireActivity(),
            BaseBottomSheetDialog.BottomSheetStyle.FIXED_FULLSCREEN
        )
            .setStyleRes(com.telvilia.mobile.domain.sdp.interfaces.R.style.SdpWarrantyNudgeTheme)
            .setShowCloseIcon(false)
            .setShowDivider(false)
            .setMaskColorEnable(true)
            .setShowBar(false)
            .setCustomFooterView(0)
            .build()

        val bottomSheetView = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        // The sheet is made invisible rather than gone, so it keeps its layout while it waits for
        // the first displayed=true from the view model.
        bottomSheetView?.setInvisible()

        return dialog
    }

    private fun applyBottomSheetConfig(bottomSheetConfig: BottomSheetContainerVO?) {
        // Returns early when detached; config events can arrive while the fragment is going away.
        val context = context ?: return

        (dialog as? BaseBottomSheetDialog)?.titleText?.isSingleLine = !fontScaled

        // 바텀시트 처리
        (dialog as? BaseBottomSheetDialog)?.let {
            it.applyContainer(
                context,
                bottomSheetConfig
            )
        }
        // A non-null server config takes over the chrome: the local close button and header
        // divider go away, and the reminder gets a 10dp top margin. Only the null case sizes the
        // list through setupRecyclerView.
        if (bottomSheetConfig != null) {
            binding.btnClose.setGone()
            binding.headerDivider.setGone()
            // 프로모션 리마인더 상단 여백 조정
            val marginLayoutParams = binding.msgLayout.layoutParams as? ViewGroup.MarginLayoutParams
            marginLayoutParams?.topMargin = 10.dpToPixels(context)
            marginLayoutParams?.let { binding.msgLayout.layoutParams = it }
        } else {
            setupRecyclerView()
        }
    }

    private fun setupRecyclerView() {
        val context = context ?: return
        // The cap is the screen height minus WidgetUtil.pxToDp(100) and the status bar height.
        val frameHeight: Int = DisplayMetricsProvider.getScreenHeight(context) - WidgetUtil.pxToDp(100) - WidgetUtil.getStatusBarHeight(context)
        val fixedSpanHeight = couponAdapter.getFixedSpanCount() * 16
        // Estimated content height: with 2 header rows, 3 RDS rows, 1 rocket-wow row and a fixed
        // span count of 2, this is 2*67 + 3*96 + 1*120 + 2*16 = 574 before pxToDp. The result is
        // then limited to frameHeight.
        var scrollHeight = WidgetUtil.pxToDp(
            couponAdapter.countHeaderItems() * 67 +
                    couponAdapter.countRdsItems() * 96 +
                    couponAdapter.countRocketWowItems() * 120
                    + fixedSpanHeight
        )
        if (scrollHeight >= frameHeight) scrollHeight = frameHeight
        // A fresh layout manager and the adapter are attached again together with the computed
        // height.
        binding.couponScrollView.layoutManager = LinearLayoutManager(context)

        binding.couponScrollView.layoutParams = binding.couponScrollView.layoutParams.apply { height = scrollHeight }
        couponAdapter.setClickListener(this@CouponBarFragment)
        binding.couponScrollView.adapter = couponAdapter
    }

    private fun applyTheme(theme: String?) {
        // Only RLUX gets the dark divider and RLUX button theme; any other value, including one
        // that does not parse, gets the light divider and the COUPANG theme.
        if (parseThemeSafely(theme) == Theme.RLUX) {
            binding.footerDivider.setBackgroundColor(WidgetUtil.parseColor("#131516"))
            binding.downloadAllRds.applyTheme(Theme.RLUX)
        } else {
            binding.footerDivider.setBackgroundColor(WidgetUtil.parseColor("#eeeeee"))
            binding.downloadAllRds.applyTheme(Theme.COUPANG)
        }
    }

    private fun logImplicitData(implicitLogDataProvider: ImplicitLogDataProvider) {
        // Logs the impression right away and stores the provider on containerLayout under
        // implicit_logging_tag.
        ImplicitManager.getInstance().logImpression(context, implicitLogDataProvider)
        binding.containerLayout.setTag(R.id.implicit_logging_tag, implicitLogDataProvider)
    }

    private fun bindSnackBarViews() {
        snackbar = SnackBarFactory.create(binding.coordinatorLayout, 0).get()
        // Finds the snackbar's text view by the Material id, so showSnackBar can set spannable
        // text on it directly.
        snackbarText = snackbar?.view?.findViewById(com.google.android.material.R.id.snackbar_text)
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so they are removed when the view is
     * destroyed and added again when it is recreated.
     */
    fun observeViewModel() {
        viewModel.apply {
            displayed.observe(viewLifecycleOwner) { displayed ->
                setBottomSheetVisible(displayed)
            }
            allDownloaded.observe(viewLifecycleOwner) { setDownloadEnabled(it) }
            message.observe(viewLifecycleOwner) { showToast(it) }
            openUrl.observe(viewLifecycleOwner) { openLink(it) }
            downloadResultIndex.observe(viewLifecycleOwner) { notifyItemChangedAt(it) }
            updateToast.observe(viewLifecycleOwner) { refreshAdapter() }
            // An empty result closes the sheet instead of showing an empty list.
            empty.observe(viewLifecycleOwner) { dismiss() }
            loading.observe(viewLifecycleOwner) { showLoading(it) }
            moreLink.observe(viewLifecycleOwner) { openUrlAndDismiss(it) }
            newCouponUi.observe(viewLifecycleOwner) { setAdapterFlag(it) }
            showSnackBar.observe(viewLifecycleOwner) {
                this@CouponBarFragment.showSnackBar(it.text, it.url, it.actionText)
            }
            rdsSnackBar.observe(viewLifecycleOwner) { showBottomSheetSnackBar(it) }
            couponList.observe(viewLifecycleOwner) { showCoupons(it.items) }
            msgTitle.observe(viewLifecycleOwner) { showPromotionReminder(it.promotionReminder) }
            downloadAllUrl.observe(viewLifecycleOwner) { handleUrlAndDismiss(it) }
            error.observe(viewLifecycleOwner) { setFooterVisible(it) }
            // One DTO event carries both the container config and the theme, so the two are
            // applied together and in this order.
            downloadDtoLive.observe(viewLifecycleOwner) {
                applyBottomSheetConfig(it?.bottomSheetConfig)
                applyTheme(it?.theme)
            }
            loadedDto.observe(viewLifecycleOwner) { logImplicitData(it) }
            downloadAllButton.observe(viewLifecycleOwner) {
                setDownloadAllFromState(it.isVisibleDownloadAll)
            }
        }
    }

    private fun setAdapterFlag(isRocketWowEnabled: Boolean) {
        couponAdapter.setRocketWowEnabled(isRocketWowEnabled)
    }

    private fun setBottomSheetVisible(displayed: Boolean) {
        // Pairs with the invisible start set in onCreateDialog. Does nothing if the dialog has not
        // been created yet.
        val bottomSheetView = dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheetView?.setVisibleIf(displayed)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshAdapter() {
        couponAdapter.notifyDataSetChanged()
    }

    private fun notifyItemChangedAt(index: Int) {
        couponAdapter.notifyItemChanged(index)
    }

    /**
     * Visibility comes from the button state's isVisibleDownloadAll flag.
     */
    private fun setDownloadAllFromState(visibleDownloadAll: Boolean) {
        setDownloadAllVisible(visibleDownloadAll)
    }

    private fun setDownloadAllVisible(visibleDownloadAll: Boolean) {
        binding.apply {
            // The download-all button and the footer divider above it are always shown or hidden
            // together.
            downloadAllRds.visibility = if (visibleDownloadAll) View.VISIBLE else View.GONE
            footerDivider.visibility = if (visibleDownloadAll) View.VISIBLE else View.GONE
        }
    }

    private fun setDownloadEnabled(enable: Boolean) {
        binding.downloadAllRds.isEnabled = enable
    }

    /**
     * Opens the URL first and closes the sheet after, so the handler still gets a live context.
     */
    private fun handleUrlAndDismiss(url: String) {
        schemeHandler.handleUrl(context, url)
        dismiss()
    }

    fun openUrlAndDismiss(url: String) {
        schemeHandler.handleUrl(context, url)
        dismiss()
    }

    private fun setFooterVisible(footerVisible: Boolean) {
        binding.errorView.visibility = if (footerVisible) View.VISIBLE else View.GONE
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showCoupons(list: List<CouponDisplayItemVO>?) {
        // A null list is ignored and leaves the current items in place; otherwise all rows are
        // replaced and redrawn.
        list?.let {
            couponAdapter.setItems(it)
            couponAdapter.notifyDataSetChanged()
        }
    }

    @SuppressLint("InflateParams")
    fun showToast(message: String) {
        val activity: Activity? = ActivityUtil.findActivity(context)
        // Skipped when the context has no activity or the activity is finishing, since a dialog
        // cannot be shown then.
        if (activity == null || activity.isFinishing)
            return
        val root = activity.layoutInflater.inflate(R.layout.toast_coupon_download, null, false) as ViewGroup
        val couponDialogText = root.findViewById<TextView>(R.id.coupon_dialog_text)
        couponDialogText.text = message
        val dialog = CommonDialog.createViewDialog(activity, root)
        ClickHookDispatcher.setOnClickListener(root.findViewById(R.id.close), View.OnClickListener { dialog.dismiss() })
        TouchHookDispatcher.showDialog(dialog)
    }

    fun openLink(url: String) {
        schemeHandler.handleUrl(context, url)
    }

    /**
     * Shown on the bottom sheet dialog itself; nothing happens if the dialog is not a
     * BaseBottomSheetDialog.
     */
    private fun showBottomSheetSnackBar(snackbar: SnackbarVO?) {
        (dialog as? BaseBottomSheetDialog)?.showRdsSnackBar(snackbar)
    }

    /**
     * Both lists are turned into spannable text through SpannedUtil. Nothing is shown until
     * bindSnackBarViews has set the snackbar and its text view.
     */
    fun showSnackBar(descriptionList: List<Any>?, link: String?, actionTextList: List<Any>?) {
        snackbar ?: return
        snackbarText ?: return
        snackbarText?.setText(
            SpannedUtil.buildSpannableList(
                snackbarText?.context,
                descriptionList
            )
        )
        // The action is added only when a link and action text are both present. Tapping it tracks
        // the click, opens the link, closes the sheet and logs SNACK_BAR.
        if (!link.isNullOrEmpty() && actionTextList != null) {
            snackbar?.setAction(
                SpannedUtil.buildSpannableList(
                    snackbar?.context,
                    actionTextList
                )
            ) { v: View? ->
                viewModel.trackWowOnlyLandingClick()
                openUrlAndDismiss(link)
                binding.containerLayout.logImplicitClick(
                    name = "SNACK_BAR"
                )
            }
        }
        snackbar?.show()
    }

    fun showLoading(show: Boolean) {
        // The loading view uses GONE when hidden, so it takes no space.
        binding.loadingView.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun showPromotionReminder(promotionReminder: PromotionReminder?) {
        // A null reminder hides the whole message block; otherwise its text, icon and a rounded
        // background are filled in.
        if (promotionReminder != null) {
            binding.msgLayout.setVisible()
            binding.msgTitle.renderRichTextWithFlag(promotionReminder.desc)
            binding.msgIcon.load(promotionReminder.startIcon)

            GradientDrawable().apply {
                // #E5F7E5 is used both when backgroundColor is null and as the fallback if the
                // given value does not parse.
                setColor(parseColorOrDefault(promotionReminder.backgroundColor ?: "#E5F7E5", "#E5F7E5"))
                // A 4dp corner radius, converted to pixels for this fragment's display.
                cornerRadius = this@CouponBarFragment.toFloatPixels(4)
            }.also { binding.msgLayout.background = it }
        } else {
            binding.msgLayout.setGone()
        }
    }

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        // Both use cases wrap the same repository from the product-detail entry point, and the
        // page name comes from the first path segment of pageUrl.
        return CouponBarViewModelFactory(
            commonEntryPoint.getCrashlytics(),
            GetAllCouponUseCaseImpl(productDetailEntryPoint.getCouponRepository()),
            GetCouponInfoUseCaseImpl(productDetailEntryPoint.getCouponRepository())
        ).apply { setPageName(extractPathSegment(pageUrl) ?: "PAGE_COUPON") }
    }

    /**
     * Returns the first path segment; for example, "/cart/items" gives "cart". A null or empty
     * URL, a URL with no path segments, or a parse exception all give an empty string.
     */
    private fun extractPathSegment(url: String?): String? {
        if (url == null || StringUtil.isEmpty(url)) return ""
        return try {
            val uri = Uri.parse(url)
            val pathSegments = uri.pathSegments
            if (CollectionUtil.isNotEmpty(pathSegments)) pathSegments[0] else ""
        } catch (e: Exception) {
            ""
        }
    }
}
