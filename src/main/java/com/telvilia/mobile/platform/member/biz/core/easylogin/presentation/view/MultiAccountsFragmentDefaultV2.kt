/*
 * Shows the saved-account picker for easy login: it builds one row per account from the view
 * model's UI state and turns taps into view model calls. Launch extras and arguments are read in
 * onCreate, accounts are reloaded on every onResume, and from onViewCreated the UI state LiveData
 * and one-shot events are observed against the view lifecycle. Events either hand results to the
 * activity-scoped EasyLoginViewModel or open RdsPopup dialogs, a top snack bar or a dropdown
 * delete menu. Layout sizes, texts and the row style come from a ViewSpec that is picked once from
 * the account quantity and the multiple-account group, then cached. The UI mode switches between
 * LOGIN and DELETE, which changes the title, the header buttons and, for one row style, the
 * buttons on each row.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view

import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.foundation.arch.observeLiveEvent
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.platform.member.R
import com.telvilia.mobile.platform.member.biz.core.easylogin.di.factory.MultiAccountsViewModelFactory
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.model.AccountQuantity
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.Account
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.model.CheckboxState
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.model.MultiAccountsUIState
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.model.MultiAccountsUiMode
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.showAutoEasyLoginInfoPopup
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view.model.DismissReason
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view.model.ErrorPopupConfig
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view.model.InvalidAccount
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view.util.getContactAddress
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view.util.measureMaxItemWidth
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.viewmodels.EasyLoginViewModel
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.viewmodels.MultiAccountsViewModel
import com.telvilia.mobile.platform.member.databinding.FragmentMemberEasyLoginV2Binding
import com.telvilia.mobile.platform.member.databinding.ItemAccountBinding
import com.telvilia.mobile.platform.member.databinding.ItemAccountNewBinding
import com.telvilia.mobile.platform.member.databinding.MemberCustomDialogBinding
import com.telvilia.mobile.platform.member.dto.AccountType
import com.telvilia.mobile.platform.member.dto.LoginConfig
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.network.schedulers.SchedulersProvider
import com.telvilia.mobile.platform.member.service.dto.LoginParam
import com.telvilia.mobile.rds.parts.controls.RdsCompoundButton
import com.telvilia.mobile.rds.parts.util.dpToPx
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.hide
import com.telvilia.mobile.rds.parts.util.show
import com.telvilia.mobile.rds.units.SnackBar
import com.telvilia.mobile.rds.units.buttonLayout.NegativeButtonStyle
import com.telvilia.mobile.rds.units.popup.CloseIconType
import com.telvilia.mobile.rds.units.popup.RdsPopup
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.core.Completable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Hilt fills the two injected lateinit fields before onCreate runs its body, so viewModelFactory
 * can be used there; reading them any earlier throws UninitializedPropertyAccessException.
 */
@AndroidEntryPoint
internal class MultiAccountsFragmentDefaultV2 : Hilt_MultiAccountsFragmentDefaultV2() {

    @Inject
    lateinit var viewModelFactory: MultiAccountsViewModelFactory

    @Inject
    lateinit var schedulersProvider: SchedulersProvider

    /**
     * Scoped to the host activity, so login configs, switch success and dismiss results leave this
     * screen through it rather than through return values.
     */
    private lateinit var activityViewModel: EasyLoginViewModel
    private lateinit var viewModel: MultiAccountsViewModel
    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window, which is why the pre-draw callback reads _binding directly.
     */
    private var _binding: FragmentMemberEasyLoginV2Binding? = null
    private val binding: FragmentMemberEasyLoginV2Binding
        get() = _binding!!
    /**
     * Message from the launching intent, passed as toastMessage on every resume until the delayed
     * snack bar completes and clears it; it stays null when the fragment is recreated from saved
     * state, so the intent extra is read only once.
     */
    private var notification: String? = null
    /**
     * Taken from the KEY_SRC argument and forwarded as referral on every account load and account
     * click.
     */
    private var source: String? = null
    /**
     * Taken from the KEY_ADD_TAG argument and forwarded as subId together with source.
     */
    private var addTag: String? = null
    /**
     * Built on the first non-empty render and kept for the fragment's lifetime, including view
     * recreation, so a later change in account quantity does not switch the layout.
     */
    private var viewSpec: ViewSpec? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both view models must exist before readArguments runs, because it calls setPageParams on
        // viewModel.
        activityViewModel = ViewModelProvider(requireActivity()).get(EasyLoginViewModel::class.java)
        viewModel = ViewModelProvider(this, viewModelFactory).get(MultiAccountsViewModel::class.java)

        // A null bundle means first creation; after a restore the extra is skipped so a message
        // already shown is not queued again.
        if (savedInstanceState == null) {
            notification = activity?.intent?.getStringExtra("notification")
        }

        readArguments()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentMemberEasyLoginV2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before super so that nothing keeps the destroyed view hierarchy, and so that
        // late callbacks see null instead of stale views.
        _binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so the list refreshes after returning from another screen;
        // notification stays non-null until a snack bar has completed.
        viewModel.loadAccounts(
            toastMessage = notification,
            referral = source,
            subId = addTag,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Wiring and observers need the binding, so they run here; observers bound to
        // viewLifecycleOwner stop with the view and register again for each new view.
        setupListeners()
        observeUiState()
        observeEvents()
    }

    private fun setupListeners() {
        with(binding) {
            ClickHookDispatcher.setOnClickListener(closeButton) {
                viewModel.dismiss(DismissReason.CLOSE_CLICK)
            }
            // When the announce flag is on, adding an account also asks for the other-account flow
            // with the easy-login checkbox disabled; otherwise a null config is passed.
            ClickHookDispatcher.setOnClickListener(addAccountButton) {
                viewModel.addAccount(
                    if (Member.addEasyLoginAnnounce()) {
                        LoginConfig(addOtherAccount = true, disableEasyLoginCheckbox = true)
                    } else {
                        null
                    },
                )
            }
            // Forwards each checked-state change to the view model; the shown state itself is set
            // by applyCheckboxState from checkboxStateData.
            autoLoginCheckBox.setMOnCheckedChangeListener(object : RdsCompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(button: RdsCompoundButton?, isChecked: Boolean) {
                    viewModel.onAutoAttemptCheckboxChanged(isChecked)
                }
            })
            // Tapping the label clicks the checkbox itself, so the same checked-change listener
            // fires as for a direct tap.
            ClickHookDispatcher.setOnClickListener(autoLoginDescription) {
                autoLoginCheckBox.performClick()
            }

            // The header menu offers delete: clearing the selection and switching to DELETE mode
            // happens only when the menu item is chosen, while the impression is reported as soon
            // as the menu opens.
            ClickHookDispatcher.setOnClickListener(menuButton) {
                showAccountMenu(it) {
                    viewModel.selectAccount(null)
                    viewModel.setUiMode(MultiAccountsUiMode.DELETE)
                }
                viewModel.onLogoutDialogImpression()
            }

            // Leaves DELETE mode; renderUiState then hides doneText and shows menuButton again.
            ClickHookDispatcher.setOnClickListener(doneText) {
                viewModel.setUiMode(MultiAccountsUiMode.LOGIN)
            }

            // Reports the info tap first, then shows the info popup, whose confirm and shown
            // callbacks report back to the view model.
            ClickHookDispatcher.setOnClickListener(autoLoginDescriptionIcon) {
                viewModel.onAutoAttemptLoginInfoClick()
                showAutoEasyLoginInfoPopup(
                    context,
                    parentFragmentManager,
                    onConfirm = { viewModel.onAutoAttemptLoginConfirmClick() },
                    onShown = { viewModel.onAutoAttemptLoginPopupShown() },
                )
            }

            // A larger touch area that forwards to the icon's click, so both run the same handler.
            ClickHookDispatcher.setOnClickListener(autoLoginIconClickArea) {
                autoLoginDescriptionIcon.performClick()
            }
        }
    }

    private fun observeUiState() {
        // Both observers call back on the main thread with the latest value right after a new view
        // registers, so a recreated view is redrawn at once.
        viewModel.uiStateData.observe(viewLifecycleOwner, ::renderUiState)
        viewModel.checkboxStateData.observe(viewLifecycleOwner, ::applyCheckboxState)
    }

    private fun renderUiState(uiState: MultiAccountsUIState) {
        // An empty list keeps the previous rows and button visibility untouched, and no ViewSpec
        // is created until accounts exist.
        if (uiState.accounts.isEmpty()) return

        // Must run before the visibility lines below: applyViewSpec calls addAccountButton.show(),
        // and the addAccountButtonVisible flag has to be applied after it to take effect.
        updateAccountViews(uiState.accounts, uiState.accountQuantity, uiState.mode)
        binding.menuButton.visibility =
            if (uiState.mode == MultiAccountsUiMode.LOGIN) View.VISIBLE else View.GONE
        binding.doneText.visibility =
            if (uiState.mode == MultiAccountsUiMode.DELETE) View.VISIBLE else View.GONE
        binding.addAccountButton.visibility =
            if (uiState.addAccountButtonVisible) View.VISIBLE else View.GONE
        binding.bottomFixedAutoLoginConsentArea.visibility =
            if (uiState.autoLoginConsentVisible) View.VISIBLE else View.GONE
    }

    private fun applyCheckboxState(checkboxState: CheckboxState) {
        binding.autoLoginCheckBox.setChecked(checkboxState.checked)
    }

    private fun readArguments() {
        // Keys from the companion; a missing bundle or key leaves the field null.
        source = arguments?.getString(KEY_SRC)
        addTag = arguments?.getString(KEY_ADD_TAG)
        // The safe cast turns a missing or differently typed page_name into null rather than
        // throwing.
        viewModel.setPageParams(
            pageName = arguments?.getSerializable("page_name") as? LoginParam.PageName,
            pageLocation = arguments?.getString("page_location"),
            loginSource = arguments?.getString("source_type"),
            loginByCode = arguments?.getString("loginType")
        )
    }

    private fun observeEvents() {
        // Each event is consumed once, and the result is handed to the activity view model, which
        // owns the next login step.
        observeLiveEvent(viewModel.loginConfigEvents, viewLifecycleOwner) { loginConfig ->
            activityViewModel.postLoginConfig(loginConfig)
        }
        observeLiveEvent(viewModel.accountSwitchSuccessEvents, viewLifecycleOwner) {
            activityViewModel.postData()
        }
        // Messages are shown only after a short delay; see delayToShowTopSnackBar.
        observeLiveEvent(viewModel.messageEvents, viewLifecycleOwner) { message ->
            delayToShowTopSnackBar(message)
        }
        // For a failed login the confirm button passes the popup's account to onLoginFailClick.
        observeLiveEvent(viewModel.invalidAccountEvents, viewLifecycleOwner) { invalidAccount ->
            showInvalidAccountPopup(
                invalidAccount = invalidAccount,
                confirmAction = { account -> viewModel.onLoginFailClick(account) },
            )
        }
        // For withdrawn accounts confirm ignores the account, and only a dismissal by tapping
        // outside reloads the list; that reload omits toastMessage.
        observeLiveEvent(viewModel.withdrawnAccountEvents, viewLifecycleOwner) { invalidAccount ->
            showInvalidAccountPopup(
                invalidAccount = invalidAccount,
                confirmAction = { viewModel.onWithdrawnAccountConfirmClick() },
                dismissAction = {
                    viewModel.loadAccounts(
                        referral = source,
                        subId = addTag,
                    )
                },
            )
        }
        // Opens a confirmation dialog; the account is deleted only on its positive button.
        observeLiveEvent(viewModel.deletedAccountEvents, viewLifecycleOwner) { deletedAccount ->
            showRemoveAccountDialog(deletedAccount.account)
        }
        observeLiveEvent(viewModel.errorPopupEvents, viewLifecycleOwner, ::showErrorPopup)
        // Any dismiss request ends with a refresh on the activity view model.
        observeLiveEvent(viewModel.dismissEvents, viewLifecycleOwner) { activityViewModel.refresh() }
        // Generic failures get a popup whose only button closes it.
        observeLiveEvent(viewModel.generalErrorEvents, viewLifecycleOwner) { showRetryPopup() }
        observeLiveEvent(viewModel.overseasIpBlockedEvents, viewLifecycleOwner) {
            showOverseasIpBlockPopup()
        }
    }

    private fun showRemoveAccountDialog(
        account: Account,
    ) {
        // Returns without a dialog when the fragment is no longer attached.
        val context = context ?: return
        val dialogBinding = MemberCustomDialogBinding.inflate(LayoutInflater.from(context))
        dialogBinding.userId.text = account.getContactAddress()
        dialogBinding.title.text = getString(R.string.multi_accounts_remove_account_title)
        dialogBinding.message.text = getString(R.string.multi_accounts_remove_account_message)
        // Positive runs deleteAccount before closing; negative only reports the cancel through
        // onRemoveAccountPopupClick and closes.
        RdsPopup.CustomBuilder(
            contentView = dialogBinding.root,
            closeIconType = CloseIconType.BLACK,
            positiveButtonText = getString(R.string.member_str_delete),
            positiveButtonClickListener = { _, popup ->
                viewModel.deleteAccount(account)
                popup.dismiss()
            },
            negativeButtonText = getString(R.string.member_str_cancel),
            negativeButtonStyle = NegativeButtonStyle.OUTLINE_GRAY,
            negativeButtonClickListener = { _, popup ->
                viewModel.onRemoveAccountPopupClick(account)
                popup.dismiss()
            },
        ).build()
            .show(parentFragmentManager, null)
    }

    private fun updateAccountViews(
        accounts: List<Account>,
        accountQuantity: AccountQuantity,
        mode: MultiAccountsUiMode,
    ) {
        // The first call fixes the spec; later calls reuse it regardless of the accountQuantity
        // passed.
        val currentViewSpec = viewSpec ?: createViewSpec(accountQuantity).also {
            viewSpec = it
        }
        with(currentViewSpec) {
            // Spec-driven layout is applied first, then the rows are rebuilt for the current mode.
            applyViewSpec(this, mode)
            renderAccountList(accounts, this, mode)
        }
    }

    private fun applyViewSpec(spec: ViewSpec, mode: MultiAccountsUiMode) = with(binding) {
        // DELETE mode uses its own title resource; LOGIN uses the spec's title.
        title.text = if (mode == MultiAccountsUiMode.DELETE) {
            getString(spec.titleTextDeleteModeRes)
        } else {
            getString(spec.titleTextRes)
        }
        (title.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            // Resetting to the spec margin on every render undoes any earlier 30 dp shrink, and
            // the pre-draw check below decides again for the new content.
            it.topMargin = spec.titleTopMargin.dpToPixels(context)
            title.layoutParams = it
        }
        // Once laid out, shrink the title margin if the content does not fit without scrolling.
        scrollableArea.viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                // Added again on each applyViewSpec call and removed on first use, so each render
                // checks once on the next frame.
                override fun onPreDraw(): Boolean {
                    // If the view was destroyed before this frame, it skips the work and lets
                    // drawing go on.
                    val currentBinding = _binding ?: return true
                    currentBinding.scrollableArea.viewTreeObserver
                        .removeOnPreDrawListener(this)
                    // A direction of 1 asks whether more content lies below, meaning the page does
                    // not fit without scrolling.
                    if (currentBinding.scrollableArea.canScrollVertically(1)) {
                        val currentTitle = currentBinding.title
                        (currentTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                            // Replaces the spec margin, for example 53 dp by default or 100 dp for
                            // group C, with 30 dp; setting layoutParams requests a new layout so
                            // the change shows on the following pass.
                            it.topMargin = 30.dpToPixels(context)
                            currentTitle.layoutParams = it
                        }
                    }
                    // Returning true lets the current frame draw instead of cancelling it.
                    return true
                }
            },
        )
        // Horizontal guidelines set the side insets for the content, 16 dp each by default and 18
        // dp for group C.
        val startParams = guidelineMainStart.layoutParams as? ConstraintLayout.LayoutParams
        startParams?.guideBegin = spec.guidelineStartMargin.dpToPixels(context)
        guidelineMainStart.layoutParams = startParams
        val endParams = guidelineMainEnd.layoutParams as? ConstraintLayout.LayoutParams
        endParams?.guideEnd = spec.guidelineEndMargin.dpToPixels(context)
        guidelineMainEnd.layoutParams = endParams
        // The fixed header and the top logo take turns; exactly one of them is shown.
        if (spec.showFixedHeader) {
            topFixedAreaHeader.show()
            topLogo.hide()
        } else {
            topFixedAreaHeader.hide()
            topLogo.show()
        }
        // Spec text and color come first and may be replaced by updateAddAccountButton, which must
        // run last.
        addAccountButton.text = getString(spec.addAccountTextRes)
        addAccountButton.setTextColor(context.getColorSafely(spec.addAccountTextColorRes))
        addAccountButton.show()
        updateAddAccountButton()
    }

    private fun renderAccountList(
        accounts: List<Account>,
        spec: ViewSpec,
        mode: MultiAccountsUiMode,
    ) = with(binding) {
        (accountList.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            // The gap between the title and the list comes from the spec: 16 dp by default, 32 dp
            // for group C.
            it.topMargin = spec.accountListTopMargin.dpToPixels(context)
            accountList.layoutParams = it
        }
        // The transparent divider sets the spacing between rows: 6 dp by default, 8 dp for group
        // C.
        accountList.applyDividerDrawable(spec.itemViewDividerHeight)
        // Every state update rebuilds all rows from scratch, so each row's click handlers always
        // capture the current account and mode.
        accountList.removeAllViews()

        // The spec's creator picks the row style; group C uses createAccountBoxViewNew and every
        // other case uses createAccountBoxView.
        accounts.map { account ->
            spec.accountItemViewCreator(account, mode)
        }.forEach(accountList::addView)
    }

    private fun createAccountBoxView(account: Account, mode: MultiAccountsUiMode): View {
        val accountBinding = ItemAccountBinding.inflate(layoutInflater)
        // Only CORPORATE accounts show the business tag.
        val isCorporate = account.accountType == AccountType.CORPORATE
        accountBinding.businessTag.setVisible(isCorporate)
        accountBinding.accountName.text = account.userName
        accountBinding.accountInformation.text = account.getContactAddress()
        accountBinding.accountInformation.setTextColor(
            context.getColorSafely(R.color.rds_bluegray_800),
        )
        // Opening the row menu reports onRemoveAccountMenuClick at once; choosing its delete item
        // then reports onRemoveSavedAccountIconClick for this account.
        ClickHookDispatcher.setOnClickListener(accountBinding.menuButton) {
            showAccountMenu(it) {
                viewModel.onRemoveSavedAccountIconClick(account)
            }
            viewModel.onRemoveAccountMenuClick(account)
        }
        // Tapping anywhere else on the row logs in with this account, carrying the referral and
        // subId from the arguments.
        ClickHookDispatcher.setOnClickListener(accountBinding.root) {
            viewModel.onAccountClick(
                account = account,
                referral = source,
                subId = addTag,
            )
        }
        return accountBinding.root
    }

    private fun LinearLayout.applyDividerDrawable(height: Int) {
        // A transparent rectangle draws nothing; only its intrinsic height, converted from dp to
        // pixels, is used as the gap between rows.
        dividerDrawable = ShapeDrawable(RectShape()).also {
            it.paint.color = Color.TRANSPARENT
            it.intrinsicHeight = context.dpToPx(height)
        }
    }

    private fun showAccountMenu(anchor: View, itemClickAction: () -> Unit) {
        val context = context ?: return
        // The menu holds one item, so list position 0 is the only one that runs itemClickAction.
        val menuItems = listOf(
            getString(R.string.multi_accounts_delete_account),
        )
        val adapter = ArrayAdapter(context, R.layout.item_account_menu, menuItems)
        val popupWindow = PopupWindow(context)
        popupWindow.contentView = ListView(context).apply {
            this.adapter = adapter
            // Any item tap closes the popup after its action.
            ClickHookDispatcher.setOnItemClickListener(this) { _, _, position, _ ->
                when (position) {
                    0 -> {
                        itemClickAction()
                    }
                }
                popupWindow.dismiss()
            }
        }
        // The width is measured to fit the widest menu text rather than matching the anchor.
        popupWindow.width = adapter.measureMaxItemWidth()
        popupWindow.setBackgroundDrawable(context.getDrawableSafely(R.drawable.bg_rectangle_corner_4))
        popupWindow.elevation = Dp.convertToFloatPixels(context, 1)
        // With a background drawable set, a touch outside the popup closes it.
        popupWindow.isOutsideTouchable = true
        // Places the menu left of the anchor by its width and up by half its height; a 48 by 48 px
        // anchor gives offsets of -48 and -24.
        TouchHookDispatcher.showPopupWindowAsDropDown3(
            popupWindow,
            anchor,
            -anchor.width,
            -(anchor.height / 2),
            Gravity.RIGHT
        )
    }

    /**
     * Shows the message in a top snack bar after a short delay and clears the pending notification.
     */
    private fun delayToShowTopSnackBar(message: String) {
        // Completes after 200 ms on the io scheduler and then switches to the ui scheduler;
        // doOnComplete clears notification just before the subscriber shows the snack bar, while
        // the empty error handler ignores failures.
        Completable.complete()
            .delay(200, TimeUnit.MILLISECONDS)
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .doOnComplete {
                notification = null
            }
            .to(AutoDispose.autoDisposable<Any>(AndroidLifecycleScopeProvider.from(viewLifecycleOwner)))
            .subscribe({
                showSnackBar(message)
            }, {
                // do nothing
            })
    }

    private fun showSnackBar(message: String) {
        with(binding) {
            // The snack bar attaches to snackBarContainer at the top and fills its width, so it
            // follows that container's position in the layout.
            SnackBar.obtain(
                container = snackBarContainer,
                offsetY = -1,
                location = SnackBar.Location.TOP,
                spaceFill = true,
            ).withText(message).show()
        }
    }

    /**
     * Called at the end of applyViewSpec, so whatever it sets here replaces the spec's text and
     * color.
     */
    private fun updateAddAccountButton() = with(binding.addAccountButton) {
        if (Member.addEasyLoginAnnounce()) {
            (layoutParams as? ConstraintLayout.LayoutParams)?.let {
                // Adds a 20 dp top margin and swaps the start icon for a trailing arrow, together
                // with the announce layout below the button.
                it.topMargin = Dp.viewToPixels(this, 20)
                layoutParams = it
            }
            text = getString(R.string.multi_accounts_add_account_button_text)
            setTextColor(context.getColorSafely(R.color.rds_bluegray_800))
            startIcon = null
            isFontScale = true
            endIcon = context.getDrawable(R.drawable.rds_ic_arrow_right_outline)
            binding.easyLoginAnnounceLayout.root.show()
        } else {
            binding.easyLoginAnnounceLayout.root.hide()
        }
        // Checked last, so its text wins over both the spec text and the announce text, while the
        // color set earlier stays.
        if (Member.isParityPasskey()) {
            binding.addAccountButton.text =
                getString(R.string.multi_accounts_login_with_another_method)
        }
    }

    /**
     * SINGLE always gets the default spec. For MULTIPLE the group string picks the spec: "B"
     * changes only the add-account text and color, "C" also adds the fixed header, larger margins
     * and the newer row style, and any other value falls back to the defaults.
     */
    private fun createViewSpec(accountQuantity: AccountQuantity): ViewSpec = when (accountQuantity) {
        AccountQuantity.SINGLE -> {
            ViewSpec(
                accountItemViewCreator = ::createAccountBoxView,
            )
        }
        AccountQuantity.MULTIPLE -> {
            when (Member.getMultipleAccountGroup()) {
                "B" -> {
                    ViewSpec(
                        addAccountTextRes = R.string.multi_accounts_add_account_short,
                        addAccountTextColorRes = R.color.rds_bluegray_800,
                        accountItemViewCreator = ::createAccountBoxView,
                    )
                }
                "C" -> {
                    // Compared with the defaults: title margin 100 dp instead of 53, list margin
                    // 32 instead of 16, row gap 8 instead of 6, guidelines 18 instead of 16.
                    ViewSpec(
                        showFixedHeader = true,
                        titleTopMargin = 100,
                        accountListTopMargin = 32,
                        titleTextRes = R.string.easy_login_title_description,
                        addAccountTextRes = R.string.multi_accounts_add_account_short,
                        addAccountTextColorRes = R.color.rds_bluegray_800,
                        itemViewDividerHeight = 8,
                        guidelineStartMargin = 18,
                        guidelineEndMargin = 18,
                        accountItemViewCreator = ::createAccountBoxViewNew,
                    )
                }
                else -> {
                    ViewSpec(
                        accountItemViewCreator = ::createAccountBoxView,
                    )
                }
            }
        }
    }

    /**
     * A null message falls back to the general error text; confirm only closes the popup.
     */
    private fun showErrorPopup(errorPopupParam: ErrorPopupConfig) {
        RdsPopup.DefaultBuilder(
            closeIconType = CloseIconType.NONE,
            message = errorPopupParam.message
                ?: getString(R.string.multi_accounts_error_general_message),
            messageGravity = Gravity.CENTER,
            positiveButtonText = getString(R.string.multi_accounts_error_dialog_confirm),
            positiveButtonClickListener = { _, popup ->
                popup.dismiss()
            }
        ).build()
            .show(parentFragmentManager, null)
    }

    private fun showInvalidAccountPopup(
        invalidAccount: InvalidAccount,
        confirmAction: (Account) -> Unit,
        dismissAction: (() -> Unit)? = null,
    ) {
        // The server message takes priority over defaultMessageText. Resource ids of zero or below
        // are treated as absent. If both are absent, the popup shows an empty description.
        val message =
            invalidAccount.message
                ?: invalidAccount.defaultMessageText?.takeIf { it > 0 }?.let(::getString)
        // The button text resource follows the same rule as defaultMessageText, a value above zero
        // or else the go-to-login text; positive runs confirmAction with the popup's account
        // before closing.
        RdsPopup.DefaultBuilder(
            closeIconType = CloseIconType.NONE,
            message = message.orEmpty(),
            messageGravity = Gravity.CENTER,
            positiveButtonText = invalidAccount.buttonText?.takeIf { it > 0 }?.let(::getString)
                ?: getString(R.string.multi_accounts_go_to_login),
            positiveButtonClickListener = { _, popup ->
                confirmAction(invalidAccount.account)
                popup.dismiss()
            },
            dismissListener = { dismissReason, _ ->
                if (dismissReason == com.telvilia.mobile.rds.units.popup.DismissReason.DISMISS_REASON_BLANKET) {
                    // Only a dismissal by tapping the blanket runs dismissAction; the fully
                    // qualified enum is the popup library's, not the imported view-model
                    // DismissReason.
                    dismissAction?.invoke()
                }
            }
        ).build().show(parentFragmentManager, null)
    }

    /**
     * Confirm only closes the popup; no reload starts from here.
     */
    private fun showRetryPopup() {
        RdsPopup.DefaultBuilder(
            title = getString(R.string.multi_accounts_retry_title),
            closeIconType = CloseIconType.NONE,
            message = getString(R.string.multi_accounts_retry_content),
            messageGravity = Gravity.START,
            positiveButtonText = getString(R.string.multi_accounts_error_dialog_confirm),
            positiveButtonClickListener = { _, popup ->
                popup.dismiss()
            }
        ).build()
            .show(parentFragmentManager, null)
    }

    private fun showOverseasIpBlockPopup() {
        // The impression is reported before the popup is built, and the confirm button reports the
        // click and calls emitLoginConfig before closing.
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
            },
        ).build()
            .show(parentFragmentManager, null)
    }

    /**
     * Newer row style used by group C; unlike createAccountBoxView it has no menu and shows a
     * delete button directly in DELETE mode.
     */
    private fun createAccountBoxViewNew(account: Account, mode: MultiAccountsUiMode): View {
        val accountBinding = ItemAccountNewBinding.inflate(layoutInflater)
        val isCorporate = account.accountType == AccountType.CORPORATE
        accountBinding.businessTag.isVisible = isCorporate
        accountBinding.accountName.text = account.userName
        accountBinding.accountInformation.text = account.getContactAddress()

        // LOGIN shows the end button, any other mode shows the delete button, so exactly one of
        // them is visible.
        if (mode == MultiAccountsUiMode.LOGIN) {
            accountBinding.endButton.show()
            accountBinding.deleteButton.hide()
        } else {
            accountBinding.endButton.hide()
            accountBinding.deleteButton.show()
        }
        accountBinding.deleteButton.setFontSize(13f)
        // The direct delete button reports both the menu-click and the remove-icon events at once,
        // the same pair the older row reports through its menu.
        ClickHookDispatcher.setOnClickListener(accountBinding.deleteButton) {
            viewModel.onRemoveAccountMenuClick(account)
            viewModel.onRemoveSavedAccountIconClick(account)
        }
        // In both modes the row body still logs in with this account when tapped.
        ClickHookDispatcher.setOnClickListener(accountBinding.root) {
            viewModel.onAccountClick(
                account = account,
                referral = source,
                subId = addTag,
            )
        }

        return accountBinding.root
    }

    /**
     * Sizes are in dp and converted when applied; text and color fields hold resource ids. The
     * defaults serve SINGLE and unknown groups, and only accountItemViewCreator has no default.
     */
    private data class ViewSpec(
        val showFixedHeader: Boolean = false,
        val titleTopMargin: Int = 53,
        val accountListTopMargin: Int = 16,
        val titleTextRes: Int = R.string.multi_accounts_bottom_sheet_declaration,
        val titleTextDeleteModeRes: Int = R.string.easy_login_title_account_delete_mode,
        val addAccountTextRes: Int = R.string.multi_accounts_add_account,
        val addAccountTextColorRes: Int = R.color.rds_blue_600,
        val itemViewDividerHeight: Int = 6,
        val guidelineStartMargin: Int = 16,
        val guidelineEndMargin: Int = 16,
        val accountItemViewCreator: (Account, MultiAccountsUiMode) -> View,
    )

    companion object {
        const val TAG: String = "MultiAccounts"
        /**
         * Argument keys that readArguments copies into source and addTag, later sent as referral
         * and subId.
         */
        const val KEY_SRC: String = "KEY_SRC"
        const val KEY_ADD_TAG: String = "KEY_ADD_TAG"
    }
}
