/*
 * Shows the easy-login account picker. After the view is created it asks MultiAccountsViewModel
 * for saved accounts, keeps the first one, requests a CRM banner for it, and rebuilds the layout
 * around the C banner variant when a banner or a general error arrives. Other view-model events
 * open popups (withdrawn, invalid, removal, retry, error, overseas IP block) or are forwarded to
 * the activity-scoped EasyLoginViewModel. The callbacks share account, crmBanner, hasPromotion,
 * source and addTag. onCreate must read the intent and arguments before onViewCreated passes them
 * to loadAccounts.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.foundation.arch.observeLiveEvent
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.i18n.region.RegionBehaviorProvider
import com.telvilia.mobile.platform.member.R
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.GetCRMBannerResponse
import com.telvilia.mobile.platform.member.biz.core.easylogin.di.factory.MultiAccountsViewModelFactory
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.Account
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view.model.ErrorPopupConfig
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view.model.InvalidAccount
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view.util.getContactAddress
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view.util.measureMaxItemWidth
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.viewmodels.EasyLoginViewModel
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.viewmodels.MultiAccountsViewModel
import com.telvilia.mobile.platform.member.databinding.FragmentMemberEasyLoginV2MergeBinding
import com.telvilia.mobile.platform.member.databinding.LayoutAddAccountViewBinding
import com.telvilia.mobile.platform.member.databinding.LayoutEasyLoginCrmBannerBBinding
import com.telvilia.mobile.platform.member.databinding.LayoutEasyLoginCrmBannerCBinding
import com.telvilia.mobile.platform.member.databinding.LayoutEasyLoginCrmBannerDBinding
import com.telvilia.mobile.platform.member.databinding.MemberCustomDialogBinding
import com.telvilia.mobile.platform.member.dto.LoginConfig
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.log.MemberLoggerRequestListener
import com.telvilia.mobile.platform.member.network.schedulers.SchedulersProvider
import com.telvilia.mobile.platform.member.service.dto.LoginParam
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.buttonLayout.NegativeButtonStyle
import com.telvilia.mobile.rds.units.gnbbar.utils.DisplayUtil
import com.telvilia.mobile.rds.units.popup.CloseIconType
import com.telvilia.mobile.rds.units.popup.DismissReason
import com.telvilia.mobile.rds.units.popup.RdsPopup
import com.telvilia.mobile.rds.units.popup.RdsPopupFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class MultiAccountsFragmentV2 : Hilt_MultiAccountsFragmentV2() {

    /**
     * KEY_SRC and KEY_ADD_TAG are argument keys read in loadArguments. Their values go to
     * loadAccounts, to account clicks and to the login-fail dismissal.
     */
    companion object {
        const val KEY_SRC = "KEY_SRC"
        const val KEY_ADD_TAG = "KEY_ADD_TAG"
        const val TAG = "MultiAccounts"
    }

    /**
     * onCreate uses this factory to build the fragment-scoped MultiAccountsViewModel, so injection
     * has to be finished before that ViewModelProvider call.
     */
    @Inject
    lateinit var viewModelFactory: MultiAccountsViewModelFactory

    @Inject
    lateinit var schedulersProvider: SchedulersProvider

    /**
     * Scoped to the host activity, so it is shared beyond this fragment. It receives login
     * configs, open-login-page requests and refreshes from the observers.
     */
    private lateinit var activityViewModel: EasyLoginViewModel
    private lateinit var viewModel: MultiAccountsViewModel

    /**
     * Set in onCreateView and cleared in onDestroyView. The three banner bindings are child
     * bindings taken from this root binding.
     */
    private var _binding: FragmentMemberEasyLoginV2MergeBinding? = null
    private var _bindingB: LayoutEasyLoginCrmBannerBBinding? = null
    private var _bindingC: LayoutEasyLoginCrmBannerCBinding? = null
    private var _bindingD: LayoutEasyLoginCrmBannerDBinding? = null

    /**
     * Read from the activity intent only on a fresh creation. After a state restore it stays null,
     * so loadAccounts then gets no notification.
     */
    private var notification: String? = null
    private var source: String? = null
    private var addTag: String? = null
    private var crmBanner: GetCRMBannerResponse? = null
    /**
     * Holds the first entry of the latest non-empty accountsData list. Because it is lateinit,
     * bindAccountInfo checks whether it is initialized before reading it.
     */
    private lateinit var account: Account
    /**
     * Becomes true only when a banner event carries a promotion and goes back to false only on a
     * general error. It is passed to onLoginFailPopupDismiss.
     */
    private var hasPromotion: Boolean = false

    @Inject
    lateinit var regionBehaviorProvider: RegionBehaviorProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityViewModel = ViewModelProvider(requireActivity())[EasyLoginViewModel::class.java]
        viewModel = ViewModelProvider(this, viewModelFactory)[MultiAccountsViewModel::class.java]
        // A non-null savedInstanceState means the fragment is being recreated, so the intent's
        // notification extra is not read again.
        if (savedInstanceState == null)
            notification = activity?.intent?.getStringExtra("notification")

        // Must run after viewModel is assigned, because loadArguments calls setPageParams on it.
        loadArguments()
    }

    private fun loadArguments() {
        source = arguments?.getString(KEY_SRC)
        addTag = arguments?.getString(KEY_ADD_TAG)

        // The safe cast as? turns a missing or differently typed page_name into null instead of a
        // ClassCastException.
        viewModel.setPageParams(arguments?.getSerializable("page_name") as? LoginParam.PageName, arguments?.getString("page_location"))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container. The B, C and D banner bindings come from
        // layouts included in this root binding.
        _binding = FragmentMemberEasyLoginV2MergeBinding.inflate(inflater, container, false)
        _bindingB = binding.crmBannerB
        _bindingC = binding.crmBannerC
        _bindingD = binding.crmBannerD
        return binding.root
    }

    override fun onDestroyView() {
        // After this, the binding getter throws until onCreateView runs again.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are attached before loadAccounts starts, and loadAccounts receives the
        // notification, source and addTag captured in onCreate.
        observeViewModel()
        viewModel.loadAccounts(notification, source, addTag, true)
        bindClickListeners()
    }

    private fun bindClickListeners() {
        // Opens the remove-account popup anchored on the menu button for the current first account
        // and reports the menu click.
        ClickHookDispatcher.setOnClickListener(binding.menuButton) {
            showAccountMenu(it, account)
            viewModel.onRemoveAccountMenuClick(account)
        }
        ClickHookDispatcher.setOnClickListener(binding.closeButton) {
            // Finishes the host activity first, then reports the back click to the view model.
            activity?.finish()
            viewModel.onBackButtonClick()
        }
        ClickHookDispatcher.setOnClickListener(binding.addAccountLayout) {
            // viewModel.dismiss() feeds dismissEvents, whose observer asks the activity view model
            // to refresh.
            viewModel.dismiss()
        }
    }

    /**
     * Connects view-model events to the UI and to the activity view model. bannerEvents and
     * generalErrorEvents are observed with the fragment's own lifecycle; every other event uses
     * viewLifecycleOwner.
     */
    private fun observeViewModel() {
        viewModel.loginConfigEvents.observeLiveEvent(viewLifecycleOwner) {
            activityViewModel.postLoginConfig(it)
        }

        viewModel.openLoginPageEvent.observeLiveEvent(viewLifecycleOwner) {
            activityViewModel.openLoginPage()
        }

        viewModel.accountsData.observe(viewLifecycleOwner) { accounts ->
            if (accounts.isNotEmpty()) {
                // Only the first account is shown, while the list size is passed to
                // loadEasyLoginBanner. An empty list leaves account and the progress bar as they
                // were.
                account = accounts[0]
                // The progress bar stays visible until a banner event or a general error event
                // hides it.
                binding.progressBar.visibility = View.VISIBLE
                viewModel.loadEasyLoginBanner(account, accounts.size)
            }
        }

        viewModel.bannerEvents.observeLiveEvent(this) {
            binding.progressBar.visibility = View.GONE
            crmBanner = it
            // A banner without a promotion leaves hasPromotion at its earlier value.
            if (crmBanner?.promotion != null) {
                hasPromotion = true
            }
            refreshLayout()
        }

        viewModel.generalErrorEvents.observeLiveEvent(this) {
            binding.progressBar.visibility = View.GONE
            // Clearing crmBanner makes refreshLayout hide the coupon product layout.
            crmBanner = null
            hasPromotion = false
            refreshLayout()
        }

        viewModel.withdrawnAccountEvents.observeLiveEvent(viewLifecycleOwner) {
            // No dismiss callback is given, so a blanket dismissal of this popup triggers nothing.
            showInvalidAccountPopup(it, {
                viewModel.onWithdrawnAccountConfirmClick()
            })
        }

        viewModel.invalidAccountEvents.observeLiveEvent(viewLifecycleOwner) {
            // Confirm retries the login. A blanket dismissal passes source, addTag and
            // hasPromotion on to the view model.
            showInvalidAccountPopup(it, {
                viewModel.onLoginFailRetry()
            }, {
                viewModel.onLoginFailPopupDismiss(src = source, addTag = addTag, hasPromotion = hasPromotion)
            })
        }

        viewModel.deletedAccountEvents.observeLiveEvent(viewLifecycleOwner) {
            showRemoveAccountDialog(it.account)
        }

        viewModel.errorPopupEvents.observeLiveEvent(viewLifecycleOwner) {
            showErrorPopup(it)
        }

        viewModel.dismissEvents.observeLiveEvent(viewLifecycleOwner) {
            activityViewModel.refresh()
        }

        viewModel.retryPopupEvent.observeLiveEvent(viewLifecycleOwner) {
            showRetryPopup()
        }

        viewModel.overseasIpBlockedEvents.observeLiveEvent(viewLifecycleOwner) {
            showOverseasIpBlockPopup()
        }
    }

    /**
     * Always lays out the C banner variant: it hides B and D and the error container, sets the
     * title row to 52dp, and shows the logo instead of the title. It then fills in account and
     * promotion data and sizes the banner list. With the announce flag on, sizing waits for a
     * global layout pass; with it off, sizing runs in a posted runnable. Because of this, each
     * call both rebinds the content and resizes the list.
     */
    private fun refreshLayout() {
        val screenHeight = getScreenHeight()
        setMemberInfoVisible(false)
        binding.also {
            // For example, with a 2000px screen height at density 3, 134dp is 402px, so
            // noBannerListHeight is 1598px.
            val noBannerListHeight = screenHeight - DisplayUtil.dpToPx(context, 134F)
            it.titleLayout.layoutParams.height =
                DisplayUtil.dpToPx(context, 52F)
            it.topLogo.visibility = View.VISIBLE
            it.topTitle.visibility = View.GONE

            bannerBBinding.rootAlias.visibility = View.GONE
            bannerCBinding.rootAlias.visibility = View.VISIBLE

            bannerDBinding.rootAlias.visibility = View.GONE
            val view = bannerCBinding.memberInfo.root
            bindAccountInfo(view, false)
            // Without a promotion the coupon block is hidden. With one, a Member flag chooses
            // between the V2 binder and the legacy binder.
            if (crmBanner?.promotion == null) {
                bannerCBinding.layoutCouponProduct.layout.visibility = View.GONE
            } else {
                if (Member.tcEnhanceCrmBanner()) {
                    bindCouponProductInfo()
                } else {
                    bindCrmBanner()
                }
            }

            if (Member.addEasyLoginAnnounce()) {
                // The listener removes itself after its first callback, so updateListLayout runs
                // once per refreshLayout call and measures real view heights.
                bannerCBinding.lytBanner.viewTreeObserver?.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        updateListLayout()
                        bannerCBinding.lytBanner.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })
            } else {
                // Posting defers this until lytBanner has been laid out, so its height has been
                // measured.
                bannerCBinding.lytBanner.post {
                    // If the measured banner fits, it gets the fixed height noBannerListHeight
                    // minus 100dp and a 100dp top margin. For example, 1598 − 300 = 1298px at
                    // density 3. Otherwise the banner keeps its height, is centred horizontally
                    // and gets smaller margins.
                    if (noBannerListHeight >= bannerCBinding.lytBanner.height) {
                        val paramsBanner = RelativeLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_PARENT,
                            noBannerListHeight - DisplayUtil.dpToPx(context, 100F)
                        )
                        paramsBanner.topMargin = DisplayUtil.dpToPx(context, 100F)
                        bannerCBinding.lytBanner.layoutParams = paramsBanner
                        bannerCBinding.layoutBottom.layoutParams.height =
                            DisplayUtil.dpToPx(context, 82F)
                    } else {
                        (bannerCBinding.lytBanner.layoutParams as RelativeLayout.LayoutParams).apply {
                            topMargin = DisplayUtil.dpToPx(context, 22F)
                            addRule(RelativeLayout.CENTER_HORIZONTAL)
                        }
                        (bannerCBinding.layoutBottom.layoutParams as RelativeLayout.LayoutParams).apply {
                            topMargin = DisplayUtil.dpToPx(context, 18F)
                        }
                    }
                }
            }

            ClickHookDispatcher.setOnClickListener(bannerCBinding.addAccount) {
                // With the announce flag on, adding an account sends a LoginConfig that marks
                // another account and disables the easy-login checkbox. Otherwise it sends null.
                viewModel.addAccount(if (Member.addEasyLoginAnnounce()) LoginConfig(addOtherAccount = true, disableEasyLoginCheckbox = true) else null)
            }
            if (Member.addEasyLoginAnnounce()) {
                val container = bannerCBinding.addAccount
                // Emptying the container first stops repeated refreshLayout calls from stacking
                // extra add-account views.
                container.removeAllViews()

                val inflater = LayoutInflater.from(container.context)
                val addAccountBinding = LayoutAddAccountViewBinding.inflate(inflater, container, false)
                addAccountBinding.button.isFontScale = true

                container.addView(
                    addAccountBinding.root,
                    LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                )
                container.setPadding(Dp.viewToPixels(container, 18), 0, Dp.viewToPixels(container, 18), 0)

                // The button text changes only when passkey parity is on.
                if (Member.isParityPasskey()) {
                    addAccountBinding.button.text = getString(R.string.multi_accounts_login_with_another_method)
                }
                bannerCBinding.layoutBottom.setPadding(0, Dp.fragmentToPixels(this, 16), 0, Dp.fragmentToPixels(this, 16))
                bannerCBinding.easyLoginAnnounce.root.setVisible()
            } else {
                bannerCBinding.easyLoginAnnounce.root.setGone()
            }
        }
    }

    /**
     * Computes the room left for the banner list from laid-out heights: screen height minus title
     * row, bottom layout and 100dp. For example, 2000 − 156 − 246 − 300 = 1298px. If that is at
     * least the banner's current height, the banner is stretched to fill it with a 100dp top
     * margin. Otherwise it keeps its size and is centred horizontally. It must run after layout,
     * because before that the heights read here are 0.
     */
    private fun updateListLayout()  {
        val contentHeight = bannerCBinding.lytBanner.height
        val extendedHeight = getScreenHeight() - binding.titleLayout.height - bannerCBinding.layoutBottom.height - DisplayUtil.dpToPx(context, 100F)
        if (extendedHeight >= contentHeight) {
            val params = RelativeLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, extendedHeight)
            params.topMargin = DisplayUtil.dpToPx(context, 100F)
            bannerCBinding.lytBanner.layoutParams = params
        } else {
            (bannerCBinding.lytBanner.layoutParams as RelativeLayout.LayoutParams).apply {
                topMargin = DisplayUtil.dpToPx(context, 22F)
                addRule(RelativeLayout.CENTER_HORIZONTAL)
            }
            (bannerCBinding.layoutBottom.layoutParams as RelativeLayout.LayoutParams).apply {
                topMargin = DisplayUtil.dpToPx(context, 18F)
            }
        }
    }

    /**
     * Fills the V2 promotion row and hides the legacy title and discount copy. Promotion items map
     * by index onto four icons: slots with no item or a null URL are hidden, and items past the
     * fourth are ignored. For example, with two items icons 1–2 load and icons 3–4 are gone. A
     * null or empty list hides all four.
     */
    private fun bindCouponProductInfo() = bannerCBinding.run {
        layoutCouponProduct.run {
            lytTitleDiscount.setGone()
            txeDiscountCopy.setGone()
            lytTitleDiscountV2.setVisible()
            txtDescription.text = crmBanner?.promotion?.description
            txtTitleV2.text = crmBanner?.promotion?.title
            txeDiscountV2.text = crmBanner?.promotion?.discount

            val imageViews = listOf(iconImage1, iconImage2, iconImage3, iconImage4)
            val promotionItems = crmBanner?.promotion?.promotionItems

            if (promotionItems.isNullOrEmpty()) {
                imageViews.forEach { it.setGone() }
            } else {
                imageViews.forEachIndexed { index, view ->
                    val imageUrl = promotionItems.getOrNull(index)?.imageUrl
                    if (imageUrl != null) {
                        // Loading through Glide.with(fragment) ties each request to the fragment's
                        // lifecycle. The listener is given the URL for logging.
                        Glide.with(this@MultiAccountsFragmentV2)
                            .load(imageUrl)
                            .listener(MemberLoggerRequestListener(imageUrl, context))
                            .into(view)
                        view.setVisible()
                    } else {
                        view.setGone()
                    }
                }
            }
        }
    }

    /**
     * Builds a one-item drop-down menu whose only entry, index 0, opens the remove-account
     * confirmation. Every item tap first logs onRemoveSavedAccountIconClick and then closes the
     * popup. The setting-click log runs even when there is no context and the method returns
     * early.
     */
    private fun showAccountMenu(anchorView: View, account: Account) {
        viewModel.onLoginPageSettingClick()
        val context = context ?: return
        val menuItems = listOf(getString(R.string.multi_accounts_menu_remove_account))
        val adapter = ArrayAdapter(context, R.layout.item_account_menu, menuItems)
        val popupWindow = PopupWindow(context).apply {
            contentView = ListView(context).apply {
                this.adapter = adapter
                ClickHookDispatcher.setOnItemClickListener(this) { _, _, which, _ ->
                    viewModel.onRemoveSavedAccountIconClick(account)
                    if (which == 0) {
                        viewModel.showRemoveAccountPopup(account)
                    }
                    dismiss()
                }
            }
            // The popup width comes from the widest adapter item, so the text is not clipped.
            width = adapter.measureMaxItemWidth()
            setBackgroundDrawable(context.getDrawableSafely(R.drawable.bg_rectangle_corner_4))
            elevation = Dp.convertToFloatPixels(context, 1)
            isOutsideTouchable = true
        }

        // The popup is offset left by the anchor's width and up by half its height, with right
        // gravity. For example, a 48×48 anchor gives offsets −48 and −24.
        TouchHookDispatcher.showPopupWindowAsDropDown3(
            popupWindow,
            anchorView,
            -anchorView.width,
            -(anchorView.height / 2),
            Gravity.RIGHT
        )
    }

    private fun showInvalidAccountPopup(
        account: InvalidAccount,
        confirm: (Account) -> Unit,
        dismiss: (() -> Unit)? = null
    ) {
        // The message falls back from the server text to the string resource, then to an empty
        // string. The takeIf guard treats a resource ID of 0 or below as absent rather than
        // passing it to getString.
        val message = account.message ?: account.defaultMessageText?.takeIf { it > 0 }?.let { getString(it) }
        RdsPopup.DefaultBuilder(
            closeIconType = CloseIconType.NONE,
            message = message ?: "",
            messageGravity = Gravity.CENTER,
            positiveButtonText = account.buttonText?.takeIf { it > 0 }?.let { getString(it) }
                ?: getString(R.string.multi_accounts_go_to_login),
            positiveButtonClickListener = { _, popup ->
                confirm.invoke(account.account)
                popup.dismiss()
            },
            dismissListener = { reason, _ ->
                if (reason == DismissReason.DISMISS_REASON_BLANKET) {
                    // Only a blanket dismissal runs the optional callback. Closing through the
                    // positive button does not call it.
                    dismiss?.invoke()
                }
            }
        ).build().show(parentFragmentManager, null)
    }

    /**
     * Shows an informational popup whose only button closes it.
     */
    private fun showRetryPopup() {
        RdsPopup.DefaultBuilder(
            title = getString(R.string.multi_accounts_retry_title),
            closeIconType = CloseIconType.NONE,
            message = getString(R.string.multi_accounts_retry_content),
            messageGravity = Gravity.START,
            positiveButtonText = getString(R.string.multi_accounts_error_dialog_confirm),
            positiveButtonClickListener = { _, popup -> popup.dismiss() }
        ).build().show(parentFragmentManager, null)
    }

    private fun showErrorPopup(config: ErrorPopupConfig) {
        // When the config has no message, the generic error string is used.
        val message = config.message ?: getString(R.string.multi_accounts_error_general_message)
        RdsPopup.DefaultBuilder(
            closeIconType = CloseIconType.NONE,
            message = message,
            messageGravity = Gravity.CENTER,
            positiveButtonText = getString(R.string.multi_accounts_error_dialog_confirm),
            positiveButtonClickListener = { _, popup -> popup.dismiss() }
        ).build().show(parentFragmentManager, null)
    }

    private fun showOverseasIpBlockPopup() {
        // The impression is logged when the popup is shown. The button logs the click, then
        // emitLoginConfig, whose result reaches the activity through loginConfigEvents.
        viewModel.onOverseasIpBlockedImpression()
        RdsPopup.DefaultBuilder(
            closeIconType = CloseIconType.NONE,
            message = getString(R.string.overseas_ip_easy_login_block_description),
            messageGravity = Gravity.CENTER,
            positiveButtonText = getString(R.string.overseas_ip_easy_login_block_confirm),
            positiveButtonClickListener = { _, popup ->
                viewModel.onOverseasIpBlockedClick()
                viewModel.emitLoginConfig()
                popup.dismiss()
            }
        ).build().show(parentFragmentManager, null)
    }

    /**
     * Fills the legacy promotion layout. Title, description and discount are set, and the discount
     * is written to both discount views. Up to four icons load by index. After layout, the title
     * width decides which discount view stays visible.
     */
    private fun bindCrmBanner() {
        // The width budget is the display width minus 56dp, for example 1080 − 168 = 912px at
        // density 3, and it is 0 without a context.
        val screenWidth = context?.resources?.displayMetrics?.let {
            it.widthPixels - DisplayUtil.dpToPx(context, 56F)
        } ?: 0

        bannerCBinding.layoutCouponProduct.txtTitle.text = crmBanner?.promotion?.title
        bannerCBinding.layoutCouponProduct.txtDescription.text = crmBanner?.promotion?.description
        bannerCBinding.layoutCouponProduct.txeDiscount.text = crmBanner?.promotion?.discount
        bannerCBinding.layoutCouponProduct.txeDiscountCopy.text = crmBanner?.promotion?.discount

        // The fallback lambda is only created, never invoked, so the images keep their current visibility.
        crmBanner?.promotion?.promotionItems?.let { promotionItems ->
            promotionItems.getOrNull(0)?.imageUrl?.let { url ->
                Glide.with(this).load(url).listener(MemberLoggerRequestListener(url, context))
                      .into(bannerCBinding.layoutCouponProduct.iconImage1)
                bannerCBinding.layoutCouponProduct.iconImage1.visibility = View.VISIBLE
            }
            promotionItems.getOrNull(1)?.imageUrl?.let { url ->
                Glide.with(this).load(url).listener(MemberLoggerRequestListener(url, context))
                      .into(bannerCBinding.layoutCouponProduct.iconImage2)
                bannerCBinding.layoutCouponProduct.iconImage2.visibility = View.VISIBLE
            }
            promotionItems.getOrNull(2)?.imageUrl?.let { url ->
                Glide.with(this).load(url).listener(MemberLoggerRequestListener(url, context))
                      .into(bannerCBinding.layoutCouponProduct.iconImage3)
                bannerCBinding.layoutCouponProduct.iconImage3.visibility = View.VISIBLE
            }
            promotionItems.getOrNull(3)?.imageUrl?.let { url ->
                Glide.with(this).load(url).listener(MemberLoggerRequestListener(url, context))
                      .into(bannerCBinding.layoutCouponProduct.iconImage4)
                bannerCBinding.layoutCouponProduct.iconImage4.visibility = View.VISIBLE
            }
        } ?: { hideCouponImages() }

        // Runs after layout so real widths can be read. If the title is wider than 60% of
        // screenWidth (547.2px in the example), the inline discount is hidden and the copy is
        // shown. Otherwise the copy is hidden, and on the next post its width is checked against
        // the same limit. When screenWidth is 0, any title with a non-zero width selects the copy.
        bannerCBinding.layoutCouponProduct.txtTitle.post {
            val titleWidthLimit = screenWidth * 0.6
            if (bannerCBinding.layoutCouponProduct.txtTitle.width > titleWidthLimit) {
                bannerCBinding.layoutCouponProduct.txeDiscount.visibility = View.GONE
                bannerCBinding.layoutCouponProduct.txeDiscountCopy.visibility = View.VISIBLE
            } else {
                bannerCBinding.layoutCouponProduct.txeDiscountCopy.visibility = View.GONE
                bannerCBinding.layoutCouponProduct.txeDiscountCopy.post {
                    val discountWidthLimit = screenWidth * 0.6
                    if (bannerCBinding.layoutCouponProduct.txeDiscountCopy.width > discountWidthLimit) {
                        bannerCBinding.layoutCouponProduct.txeDiscount.visibility = View.GONE
                        bannerCBinding.layoutCouponProduct.txeDiscountCopy.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Hides all four coupon icons.
     */
    private fun hideCouponImages() = bannerCBinding.run {
        layoutCouponProduct.iconImage1.visibility = View.GONE
        layoutCouponProduct.iconImage2.visibility = View.GONE
        layoutCouponProduct.iconImage3.visibility = View.GONE
        layoutCouponProduct.iconImage4.visibility = View.GONE
    }

    /**
     * true shows the error container and binds the account into its layout. false only hides the
     * container, and that is how refreshLayout calls it.
     */
    private fun setMemberInfoVisible(visible: Boolean) = binding.run {
        if (visible) {
            errorContainer.visibility = View.VISIBLE
            val view = errorLayout.root
            bindAccountInfo(view, true)
        } else {
            errorContainer.visibility = View.GONE
        }
    }

    /**
     * Returns early until an account has been received. Views are looked up by ID because
     * different layouts are passed as memberView, and any view a layout lacks is skipped through
     * null-safe calls. Tapping the member info sends the account with source and addTag to
     * onAccountClick.
     */
    private fun bindAccountInfo(memberView: View, isEasyAccount: Boolean) {
        if (!::account.isInitialized) return
        val title = memberView.findViewById<TextView>(R.id.txt_title)
        val accountName = memberView.findViewById<TextView>(R.id.account_name)
        val accountInformation = memberView.findViewById<TextView>(R.id.account_information)
        val cltMemberInfo = memberView.findViewById<ConstraintLayout>(R.id.clt_member_info)
        accountName?.text = account.userName
        accountInformation?.text = account.email
        if (cltMemberInfo != null) {
            ClickHookDispatcher.setOnClickListener(cltMemberInfo) {
                viewModel.onAccountClick(account = account, referral = source, subId = addTag)
            }
        }
        title?.visibility = View.VISIBLE
    }

    /**
     * These getters throw a NullPointerException if used before onCreateView has assigned the
     * backing bindings.
     */
    private val bannerBBinding: LayoutEasyLoginCrmBannerBBinding get() = _bindingB!!

    private val bannerCBinding: LayoutEasyLoginCrmBannerCBinding get() = _bindingC!!

    private val bannerDBinding: LayoutEasyLoginCrmBannerDBinding get() = _bindingD!!

    private val binding: FragmentMemberEasyLoginV2MergeBinding get() = _binding!!

    /**
     * On API 35 and above the height is computed as screen height minus the status bar and
     * navigation bar, for example 2400 − 72 − 144 = 2184px. Below that, the util's usable height
     * is returned.
     */
    private fun getScreenHeight(): Int {
        val usableHeight = DeviceInfoUtil.getUsableHeight(requireContext())
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM)
            DeviceInfoUtil.getScreenHeight(requireContext()) -
                    DeviceInfoUtil.getStatusBarHeight(requireContext()) -
                    DeviceInfoUtil.getNavigationBarHeight(requireContext())
        else usableHeight
    }

    /**
     * Shows a confirmation with the account's contact address. Delete calls deleteAccount, while
     * cancel only reports onRemoveAccountPopupClick before closing. Without a context nothing is
     * shown.
     */
    private fun showRemoveAccountDialog(account: Account) {
        val context = context ?: return
        val dialog = MemberCustomDialogBinding.inflate(LayoutInflater.from(context))
        dialog.userId.text = account.getContactAddress()
        dialog.title.text = getString(R.string.multi_accounts_remove_account_title)
        dialog.message.text = getString(R.string.multi_accounts_remove_account_message)

        RdsPopup.CustomBuilder(
            contentView = dialog.root,
            closeIconType = CloseIconType.BLACK,
            positiveButtonText = getString(R.string.member_str_delete),
            positiveButtonClickListener = { _, popup: RdsPopupFragment ->
                viewModel.deleteAccount(account)
                popup.dismiss()
            },
            negativeButtonText = getString(R.string.member_str_cancel),
            negativeButtonStyle = NegativeButtonStyle.OUTLINE_GRAY,
            negativeButtonClickListener = { _, popup: RdsPopupFragment ->
                viewModel.onRemoveAccountPopupClick(account)
                popup.dismiss()
            }
        ).build().show(parentFragmentManager, null)
    }
}
