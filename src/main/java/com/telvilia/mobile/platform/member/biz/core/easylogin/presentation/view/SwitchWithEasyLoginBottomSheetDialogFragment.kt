/*
 * Shows a bottom sheet that lists the saved accounts and, depending on the EasyLoginStyle passed
 * in the arguments, lets the user switch to another account, add one, delete one or log out and
 * log in again. onCreateDialog builds the sheet and onCreateView inflates the binding.
 * onViewCreated then hands page parameters to MultiAccountsViewModel, calls bindStyle, which runs
 * one setup method per style and wires up the RecyclerView, and finally subscribes to the view
 * model's data and one-shot events in observeData. onResume reloads the accounts each time the
 * sheet comes back. Outcomes reach the caller as fragment results under REQ_KEY, or as data posted
 * to the activity-scoped EasyLoginViewModel.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.PopupWindow
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.foundation.arch.observeLiveEvent
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.applyLayoutParams
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.platform.member.R
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.Account
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.ListHeader
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.model.MultiAccountsUiMode
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view.model.CancelReason
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view.model.DeletedAccount
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view.model.ErrorPopupConfig
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view.model.InvalidAccount
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view.util.getContactAddress
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view.util.measureMaxItemWidth
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.viewmodels.EasyLoginViewModel
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.viewmodels.MultiAccountsViewModel
import com.telvilia.mobile.platform.member.cache.MemberInfoCache
import com.telvilia.mobile.platform.member.databinding.MemberCustomDialogBinding
import com.telvilia.mobile.platform.member.databinding.MemberEasyLoginSwitchAccountBottomSheetNewDesignBinding
import com.telvilia.mobile.platform.member.dto.EasyLoginStyle
import com.telvilia.mobile.platform.member.dto.LoginConfig
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.schema.EasyLoginTokenGenerateImpression
import com.telvilia.mobile.platform.member.schema.core.MyaccountLogoutDialogCancel
import com.telvilia.mobile.platform.member.service.dto.LoginParam
import com.telvilia.mobile.platform.member.util.toLoginParam
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.getScreenLongSide
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog
import com.telvilia.mobile.rds.units.buttonLayout.NegativeButtonStyle
import com.telvilia.mobile.rds.units.popup.CloseIconType
import com.telvilia.mobile.rds.units.popup.DismissReason
import com.telvilia.mobile.rds.units.popup.RdsPopup
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SwitchWithEasyLoginBottomSheetDialogFragment : Hilt_SwitchWithEasyLoginBottomSheetDialogFragment() {

    /**
     * Scoped to the host activity, so postData and refresh calls reach every other component that
     * uses the same activity; MultiAccountsViewModel below is private to this fragment.
     */
    private val easyLoginViewModel: EasyLoginViewModel by viewModels({ requireActivity() })
    private val multiAccountsViewModel: MultiAccountsViewModel by viewModels()

    /**
     * Created on first use and held by the fragment rather than the view. Item taps, delete taps
     * and the add-account row are routed to handleAccountSelected, handleAccountDeleteRequest and
     * startAutoLogin.
     */
    private val accountAdapter by lazy {
        AccountAdapter(
            onClickItem = ::handleAccountSelected,
            onDeleteItem = ::handleAccountDeleteRequest,
            onAddAccount = ::startAutoLogin
        )
    }

    /**
     * Non-null only between onCreateView and onDestroyView. Observers are registered with the
     * fragment as lifecycle owner and can fire outside that window, which is why later code
     * reaches the views through binding?.
     */
    private var _binding: MemberEasyLoginSwitchAccountBottomSheetNewDesignBinding? = null
    private val binding get() = _binding

    // newInstance stores the page name as an enum, so both the enum and its name are accepted
    private val pageName by lazy {
        when (val value = arguments?.get(ARG_PAGE_NAME)) {
            is LoginParam.PageName -> value
            is String -> LoginParam.PageName.valueOf(value)
            else -> null
        }
    }
    /**
     * Only SWITCH_WITH_DELETE reports a page location; every other style sends null to
     * setPageParams.
     */
    private val pageLocation: String? get() = if (isSwitchWithDeleteStyle()) PAGE_LOCATION_ACCOUNT_SWITCH else null
    /**
     * newInstance stores easyLoginStyle.value as a string. SWITCH_NEED_CONFIRM is passed as the
     * fallback, which matches newInstance's default style.
     */
    private val easyLoginStyle by lazy {
        EasyLoginStyle.valueOf(
            arguments?.getString(ARG_EASY_LOGIN_STYLE),
            EasyLoginStyle.SWITCH_NEED_CONFIRM
        )
    }
    /**
     * Defaults to true both when the key is absent and when there are no arguments at all; the
     * value is handed to logoutAndLogin as fromDeeplink.
     */
    private val showLoginAfterLogout by lazy { arguments?.getBoolean(ARG_SHOW_LOGIN_AFTER_LOGOUT, true) ?: true }
    /**
     * Combined with the style in bindStyle and applyUiMode to decide whether the adapter shows its
     * add-account button.
     */
    private val showAddAccount by lazy { arguments?.getBoolean(ARG_SHOW_ADD_ACCOUNT, true) ?: true }
    /**
     * Read afresh on every access. When true it switches setupSwitchWhenClicked to its
     * target-update texts and check marks, and it is forwarded to setAutoLoginOverride.
     */
    private val isRequireAutoLoginTargetUpdate: Boolean
        get() = arguments?.getBoolean(KEY_REQUIRE_AUTO_LOGIN_TARGET_UPDATE, false) ?: false

    /**
     * newInstance stores a null string when no login type is given, getString then returns null,
     * and the getter falls back to account_switch; the getters below follow the same pattern.
     */
    private val loginType: String
        get() = arguments?.getString(ARG_LOGIN_TYPE) ?: LOGIN_TYPE_ACCOUNT_SWITCH
    private val domain: String
        get() = arguments?.getString(ARG_DOMAIN) ?: DOMAIN_MEMBER

    private val popupType: String
        get() = arguments?.getString(ARG_POPUP_TYPE) ?: POPUP_TYPE_ACCOUNT_SWITCH

    private val sourceType: String
        get() = arguments?.getString(ARG_SOURCE_TYPE) ?: SOURCE_TYPE_LOGOUT_CLICK

    /**
     * Filled in by the style setup method during bindStyle and passed to the adapter every time
     * accountsData emits; null means the list has no header row. Because observeData runs after
     * bindStyle, the header is in place before the first emission.
     */
    private var listHeader: ListHeader? = null

    @Inject
    lateinit var memberInfoCache: MemberInfoCache

    /**
     * ONE_ACCOUNT_ADD: taps on accounts are ignored in handleAccountSelected. The gray button logs
     * out and starts a new login without sending any fragment result.
     */
    private fun setupAddAccountHeader(binding: MemberEasyLoginSwitchAccountBottomSheetNewDesignBinding) {
        listHeader = ListHeader(
            title = getString(R.string.member_easy_login_add_title),
            showTitle = true,
            subtitle = getString(R.string.member_easy_login_add_sub_title),
            showSubtitle = true
        )

        binding.actionsSwitchWhenClicked.setVisibility(View.VISIBLE)

        binding.buttonLogoutGray.setOnClickListener {
            multiAccountsViewModel.logoutAndLogin(
                fromDeeplink = showLoginAfterLogout
            )
        }
    }

    /**
     * Same as the add-account header, but it also shows the close icon in the dialog header and
     * sends the cancel result once logoutAndLogin reports success.
     */
    private fun setupSingleAutoLoginV2(binding: MemberEasyLoginSwitchAccountBottomSheetNewDesignBinding) {
        listHeader = ListHeader(
            title = getString(R.string.member_easy_login_add_title),
            showTitle = true,
            subtitle = getString(R.string.member_easy_login_add_sub_title),
            showSubtitle = true
        )

        dialog?.findViewById<ImageView>(R.id.iv_close_in_header)?.setVisible()

        binding.actionsSwitchWhenClicked.setVisibility(View.VISIBLE)

        binding.buttonLogoutGray.setOnClickListener {
            multiAccountsViewModel.logoutAndLogin(
                fromDeeplink = showLoginAfterLogout,
                onSuccess = { sendCancelResult() }
            )
        }
    }

    /**
     * Auto-login target mode: the adapter shows delete controls, there is no header, neither
     * action bar is shown, and the list loses its margins so it fills the sheet. Taps go to
     * onSwitchAutoLoginTarget.
     */
    private fun setupSwitchAutoLoginWhenClicked(binding: MemberEasyLoginSwitchAccountBottomSheetNewDesignBinding) {
        accountAdapter.updateDelete(true)
        
        listHeader = null

        binding.actionsSwitchWhenClicked.setGone()
        binding.actionsSwitchNeedConfirm.setGone()

        binding.accounts.applyLayoutParams(ViewGroup.MarginLayoutParams::class.java) { layoutParams ->
            layoutParams.setMargins(0, 0, 0, 0)
        }
        // Putting the view model in SWITCH_AUTO_LOGIN mode makes applyUiMode fall through to its
        // empty branch, so the header views stay as set here.
        multiAccountsViewModel.setUiMode(MultiAccountsUiMode.SWITCH_AUTO_LOGIN)

    }

    /**
     * Two-step switch: a tap only selects an account (see handleAccountSelected), and the confirm
     * button performs the switch.
     */
    private fun setupSwitchNeedConfirm(binding: MemberEasyLoginSwitchAccountBottomSheetNewDesignBinding) {
        listHeader = ListHeader(
            title = getString(R.string.member_easy_login_switch_title_b),
            showTitle = true
        )

        binding.actionsSwitchNeedConfirm.setVisibility(View.VISIBLE)
        binding.buttonConfirmSwitch.setOnClickListener {
            // Null when nothing is selected or when the selected account is the one already logged
            // in. In that case the button only refreshes the activity view model instead of
            // switching.
            val targetAccount =
                multiAccountsViewModel.selectedAccountData.value
                    ?.takeUnless { it.memberSrl == Member.getMemberInfoCache().memberSrl }

            if (targetAccount == null) {
                easyLoginViewModel.refresh()
                return@setOnClickListener
            }

            // The switch is given a 5000 ms timeout, and the register type comes from loginType
            // (see getRegisterType).
            multiAccountsViewModel.onAccountClick(
                account = targetAccount,
                timeoutMs = 5000L,
                registerType = getRegisterType(),
            )
        }

        binding.buttonLogoutBlue.setOnClickListener {
                multiAccountsViewModel.logoutAndLogin(
                    fromDeeplink = showLoginAfterLogout
                )
        }
    }

    /**
     * Two variants. When the auto-login target must be updated, it uses switch-account texts, a
     * cancel label and check marks on each row. Otherwise it uses the plain switch texts, a logout
     * label and the header close icon.
     */
    private fun setupSwitchWhenClicked(binding: MemberEasyLoginSwitchAccountBottomSheetNewDesignBinding) {
        if (isRequireAutoLoginTargetUpdate) {
            listHeader = ListHeader(
                title = getString(R.string.member_auto_login_multi_accounts_switch_account_title),
                showTitle = true,
                subtitle = getString(R.string.member_auto_login_multi_accounts_switch_account_subtitle),
                showSubtitle = true
            )

            binding.buttonLogoutGray.text = getString(R.string.member_auto_login_multi_accounts_switch_cancel)

            // Only for the account_switch login type: the dialog's text button gets a single space
            // as its text, the built-in title is hidden, and the title row is fixed at 54 dp.
            if (isAccountSwitchLoginType()) {
                (dialog as? BaseBottomSheetDialog)?.let { dialog ->
                    dialog.getTextButton()?.text = " "
                    dialog.setShowTitle(false)
                    dialog.findViewById<View>(R.id.titleRl)?.let { titleView ->
                        titleView.layoutParams?.let { layoutParams ->
                            layoutParams.height = 54.dpToPixels(dialog.context)
                            titleView.layoutParams = layoutParams
                        }
                    }
                }
            }

            accountAdapter.updateCheckVisible(true)
        } else {
            listHeader = ListHeader(
                title = getString(R.string.member_easy_login_switch_title_c),
                showTitle = true,
                subtitle = getString(R.string.member_easy_login_switch_subtitle_c),
                showSubtitle = true
            )

            binding.buttonLogoutGray.text = getString(R.string.member_easy_login_logout)
            dialog?.findViewById<ImageView>(R.id.iv_close_in_header)?.setVisible()
        }

        binding.actionsSwitchWhenClicked.setVisibility(View.VISIBLE)

        // Both variants share this listener, so on success the caller receives RESULT_KEY_CANCEL
        // even when the button is labelled as cancel rather than logout.
        binding.buttonLogoutGray.setOnClickListener {
            multiAccountsViewModel.logoutAndLogin(
                fromDeeplink = showLoginAfterLogout,
                onSuccess = { sendCancelResultFromWhenClicked() }
            )
        }
    }

    /**
     * setFragmentResult delivers to the listener registered for REQ_KEY on the parent fragment
     * manager; this and sendCancelResult put the same bundle there.
     */
    private fun sendCancelResultFromWhenClicked() {
        setFragmentResult(
            REQ_KEY, bundleOf(RESULT_KEY_CANCEL to true)
        )
    }

    private fun sendCancelResult() {
        setFragmentResult(
            REQ_KEY, bundleOf(RESULT_KEY_CANCEL to true)
        )
    }

    /**
     * Delete-capable style: the binding's own header replaces the dialog title. The overflow icon
     * opens a one-item menu that clears the selection and enters DELETE mode, and the complete
     * button returns to LOGIN mode. The header views themselves are updated later by applyUiMode
     * through the uiStateData observer.
     */
    private fun setupSwitchWithDelete(binding: MemberEasyLoginSwitchAccountBottomSheetNewDesignBinding) {
        (dialog as? BaseBottomSheetDialog)?.let { dialog ->
            dialog.getTextButton()?.setGone()

            dialog.setUseCustomTitle(true)
            dialog.setShowTitle(false)

            binding.containerHeader.setVisible()

            binding.iconOverflow.setOnClickListener {
                // Reported to the view model before the menu opens, so the click is recorded even
                // if the menu is dismissed without a choice.
                multiAccountsViewModel.onLoginPageSettingClick()
                showAccountMenuPopup(it) {
                    multiAccountsViewModel.selectAccount(null)
                    multiAccountsViewModel.setUiMode(MultiAccountsUiMode.DELETE)
                }
            }

            binding.buttonComplete.setOnClickListener {
                multiAccountsViewModel.setUiMode(MultiAccountsUiMode.LOGIN)
            }
        }

        // This style uses a 10 dp top margin in place of the action bars, which are hidden below.
        binding.accounts.applyLayoutParams(ViewGroup.MarginLayoutParams::class.java) { layoutParams ->
            layoutParams.topMargin = 10.dpToPixels(context)
        }
        listHeader = null
        binding.actionsSwitchNeedConfirm.setVisibility(View.GONE)
        binding.actionsSwitchWhenClicked.setVisibility(View.GONE)
    }

    /**
     * Position 0 is the only entry and triggers onDeleteAccount. Any tap dismisses the popup, and
     * touches outside it close it as well. The method returns quietly when the fragment has no
     * context.
     */
    private fun showAccountMenuPopup(anchor: View, onDeleteAccount: () -> Unit) {
        val context = context ?: return
        val menuItems = listOf(
            getString(R.string.multi_accounts_delete_account)
        )
        val adapter = ArrayAdapter(context, R.layout.item_account_menu, menuItems)
        val marginOffset = 8.dpToPixels(context)
        val popupWindow = PopupWindow(context)
        val listView = ListView(context).apply {
            this.adapter = adapter
            setOnItemClickListener { _, _, position, _ ->
                if (position == 0) {
                    onDeleteAccount()
                }
                popupWindow.dismiss()
            }
        }
        popupWindow.contentView = listView
        // Sized to the widest menu item so that the single entry does not wrap.
        popupWindow.width = adapter.measureMaxItemWidth()
        popupWindow.setBackgroundDrawable(
            context.getDrawableSafely(R.drawable.bg_rectangle_corner_4)
        )
        popupWindow.elevation = Dp.convertToFloatPixels(context, 1)
        popupWindow.isOutsideTouchable = true
        // With Gravity.RIGHT the popup's right edge starts aligned with the anchor's right edge
        // before the offsets apply. Example: with a 48 px anchor and 8 dp = 24 px, x is -48 + 24 =
        // -24 and y is -24, so the popup opens half-way down the icon, shifted left.
        popupWindow.showAsDropDown(
            anchor,
            -anchor.width + marginOffset,
            -(anchor.height / 2),
            Gravity.RIGHT
        )
    }

    /**
     * Runs the style-specific setup first, because that decides listHeader and which action bars
     * are visible. It then does the wiring that every style shares: adapter, item spacing, scroll
     * masks and the height cap.
     */
    private fun bindStyle(binding: MemberEasyLoginSwitchAccountBottomSheetNewDesignBinding) {
        when (easyLoginStyle) {
            EasyLoginStyle.ONE_ACCOUNT_ADD -> setupAddAccountHeader(binding)
            EasyLoginStyle.SWITCH_NEED_CONFIRM -> setupSwitchNeedConfirm(binding)
            EasyLoginStyle.SWITCH_WHEN_CLICKED -> setupSwitchWhenClicked(binding)
            EasyLoginStyle.SWITCH_WITH_DELETE -> setupSwitchWithDelete(binding)
            EasyLoginStyle.SWITCH_AUTO_LOGIN_WHEN_CLICKED -> setupSwitchAutoLoginWhenClicked(binding)
            EasyLoginStyle.SINGLE_AUTO_LOGIN_V2 -> setupSingleAutoLoginV2(binding)
        }
        // The delete style starts with the add-account button hidden; applyUiMode turns it on or
        // off again as the mode changes.
        accountAdapter.showLoginButton = showAddAccount && !isSwitchWithDeleteStyle()
        binding.accounts.adapter = accountAdapter
        binding.accounts.addItemDecoration(object : RecyclerView.ItemDecoration() {
            private val offset = 8.dpToPixels(context)

            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val itemCount = parent.adapter?.itemCount
                // Every row except the last gets an 8 dp bottom gap. While the adapter is not
                // attached, itemCount is null and every row gets the gap.
                if (itemCount != null && parent.getChildAdapterPosition(view) == itemCount - 1) return
                outRect.bottom = offset
            }
        })

        // Each mask is visible only while the list can still scroll towards that edge. The masks
        // are recomputed after every scroll and every layout pass, so they stay correct when items
        // are added or removed.
        val updateScrollMasks = {
            binding.accountsTopMask.isVisible = binding.accounts.canScrollVertically(-1)
            binding.accountsBottomMask.isVisible = binding.accounts.canScrollVertically(1)
        }
        binding.accounts.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                updateScrollMasks()
            }
        })
        binding.accounts.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            updateScrollMasks()
        }

        // Shrink the account list when the anchor is laid out below the bottom of the root view
        binding.bottomAnchor.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, _ ->
            if (bottom > binding.root.height) {
                // Example: with the anchor bottom at 1200 px, a root height of 1000 px and a list
                // 600 px tall, the list is capped at 600 - 200 = 400 px. The cap is never allowed
                // below 0.
                binding.accounts.setMaxHeight((binding.accounts.height -
                        (bottom - binding.root.height)).coerceAtLeast(0))
            }
        }

        // Applied after the style setup, so any login type other than account_switch hides this
        // action bar even in styles that showed it.
        if (!isAccountSwitchLoginType()) {
            binding.actionsSwitchWhenClicked.setVisibility(View.GONE)
        }
    }

    private fun isAccountSwitchLoginType(): Boolean {
        return loginType == LOGIN_TYPE_ACCOUNT_SWITCH
    }

    private fun isSwitchWithDeleteStyle(): Boolean {
        return easyLoginStyle == EasyLoginStyle.SWITCH_WITH_DELETE
    }

    /**
     * Only account_change maps to LOGIN. Any other value, including the default account_switch,
     * maps to ACCOUNT_SWITCH.
     */
    private fun getRegisterType(): EasyLoginTokenGenerateImpression.RegisterType {
        return if (loginType == LOGIN_TYPE_ACCOUNT_CHANGE) {
            EasyLoginTokenGenerateImpression.RegisterType.LOGIN
        } else {
            EasyLoginTokenGenerateImpression.RegisterType.ACCOUNT_SWITCH
        }
    }

    /**
     * Must run after bindStyle so that listHeader and the adapter are ready. Each observer lives
     * for as long as the fragment does, not the view.
     */
    private fun observeData() {
        multiAccountsViewModel.loginConfigEvents.observeLiveEvent(this) { loginConfig ->
            startLogin(loginConfig)
        }
        multiAccountsViewModel.accountSwitchSuccessEvents.observeLiveEvent(this) {
            // A successful switch is reported through the activity view model, not as a fragment
            // result, and the sheet stays open.
            easyLoginViewModel.postData(bundleOf(RESULT_KEY_EASY_LOGIN_SWITCH to true))
        }
        // The result is set before dismiss, so the parent's listener receives it while the sheet
        // is closing.
        multiAccountsViewModel.logoutDoneEvents.observeLiveEvent(this) {
            setFragmentResult(
                REQ_KEY, bundleOf(RESULT_KEY_AUTO_ACCOUNT_SWITCH to true)
            )
            dismiss()
        }
        multiAccountsViewModel.accountsData.observe(this) { accounts ->
            accountAdapter.updateItems(accounts, listHeader)
        }
        // The adapter is told about the selection only when it equals the logged-in member.
        // Example: if the current member is 3 and account 5 is selected, null is passed, so a
        // different selected account is never marked through this path.
        multiAccountsViewModel.selectedAccountData.observe(this) { account ->
            val selected = if (memberInfoCache.memberSrl == account?.memberSrl) {
                memberInfoCache.memberSrl
            } else {
                null
            }
            accountAdapter.setSelectedMemberSrl(selected)
        }
        multiAccountsViewModel.loadingStateData.observe(this) { isLoading ->
            binding?.progressBar?.setVisibility(if (isLoading) View.VISIBLE else View.GONE)
        }
        multiAccountsViewModel.invalidAccountEvents.observeLiveEvent(this) { invalid ->
            showInvalidAccountPopup(
                account = invalid,
                onLoginClick = { targetAccount -> onInvalidAccountLogin(targetAccount) }
            )
        }
        multiAccountsViewModel.errorPopupEvents.observeLiveEvent(this) { config ->
            showErrorPopup(config)
        }
        multiAccountsViewModel.dismissEvents.observeLiveEvent(this) {
            easyLoginViewModel.refresh()
        }
        multiAccountsViewModel.deletedAccountEvents.observeLiveEvent(this) { deleted ->
            showDeleteAccountDialog(deleted)
        }
        // Mode changes reach the header only in the delete style and only while at least one
        // account is loaded.
        multiAccountsViewModel.uiStateData.observe(this) { uiState ->
            if (uiState.accounts.isNotEmpty() && isSwitchWithDeleteStyle()) {
                applyUiMode(uiState.mode)
            }
        }
    }

    /**
     * Only LOGIN and DELETE change the views. resetDeleteMode is still called after every mode,
     * including the ones that fall through.
     */
    private fun applyUiMode(mode: MultiAccountsUiMode) {
        when (mode) {
            MultiAccountsUiMode.LOGIN -> {
                binding?.headerTitle?.setText(R.string.member_easy_login_switch_title)
                binding?.buttonComplete?.setGone()
                binding?.iconOverflow?.setVisible()
                accountAdapter.showLoginButton = showAddAccount
            }
            MultiAccountsUiMode.DELETE -> {
                binding?.headerTitle?.setText(R.string.member_easy_login_remove_account)
                binding?.buttonComplete?.setVisible()
                binding?.iconOverflow?.setGone()
                accountAdapter.showLoginButton = false
            }

            else -> {}
        }
        multiAccountsViewModel.resetDeleteMode()
    }

    /**
     * A single confirmation popup covers both cases; deleting the logged-in account gets the
     * message that mentions logout.
     */
    private fun showDeleteAccountDialog(deleted: DeletedAccount) {
        val context = this.context ?: return
        val account = deleted.account
        val isCurrentAccount = deleted.isCurrentAccount
        val messageRes = if (isCurrentAccount) {
            R.string.member_easy_login_remove_account_message_with_logout
        } else {
            R.string.member_easy_login_remove_account_message
        }
        val binding = MemberCustomDialogBinding.inflate(LayoutInflater.from(context))
        binding.userId.text = account.getContactAddress()
        binding.title.text = getString(R.string.member_easy_login_remove_account_title)
        binding.message.text = getString(messageRes)
        RdsPopup.CustomBuilder(
            contentView = binding.root,
            positiveButtonText = getString(R.string.member_str_remove),
            negativeButtonText = getString(R.string.member_str_cancel),
            negativeButtonStyle = NegativeButtonStyle.OUTLINE_GRAY,
            positiveButtonClickListener = { _, popup ->
                multiAccountsViewModel.deleteAccount(account, isCurrentAccount)
                if (deleted.isCurrentAccount) {
                    // Only the logged-in account needs this extra confirmation call after
                    // deleteAccount. Deleting other accounts stops at the delete.
                    multiAccountsViewModel.onDeleteAccountConfirm()
                }
                popup.dismiss()
            },
            negativeButtonClickListener = { _, popup ->
                multiAccountsViewModel.onRemoveAccountPopupClick(account)
                multiAccountsViewModel.onLogoutDialogCancel(MyaccountLogoutDialogCancel.CloseArea.CANCEL)
                popup.dismiss()
            },
            closeIconType = CloseIconType.BLACK,
            closeButtonClickListener = { _, popup ->
                multiAccountsViewModel.onRemoveAccountPopupClick(account)
                multiAccountsViewModel.onLogoutDialogCancel(MyaccountLogoutDialogCancel.CloseArea.XBUTTON)
                popup.dismiss()
            },
        ).build().show(parentFragmentManager, null)
    }

    /**
     * Tap behaviour depends on the style. The three direct-switch styles send RESULT_KEY_SWITCH
     * before anything else, so tapping the account that is already logged in still sends the
     * result but starts no switch.
     */
    private fun handleAccountSelected(account: Account) {
        when (easyLoginStyle) {
            EasyLoginStyle.ONE_ACCOUNT_ADD -> return
            EasyLoginStyle.SWITCH_AUTO_LOGIN_WHEN_CLICKED -> multiAccountsViewModel.onSwitchAutoLoginTarget(account)
            EasyLoginStyle.SWITCH_NEED_CONFIRM -> multiAccountsViewModel.selectAccount(account)
            EasyLoginStyle.SWITCH_WHEN_CLICKED, EasyLoginStyle.SWITCH_WITH_DELETE, EasyLoginStyle.SINGLE_AUTO_LOGIN_V2 -> {
                setFragmentResult(
                    REQ_KEY, bundleOf(RESULT_KEY_SWITCH to true)
                )

                if (Member.getMemberInfoCache().memberSrl != account.memberSrl) {

                    multiAccountsViewModel.onAccountClick(
                        account = account,
                        timeoutMs = 5000L,
                        registerType = getRegisterType(),
                    )
                }

            }
        }
    }

    /**
     * Only the delete style reacts. It records the menu click and asks the view model to show the
     * removal popup, which comes back through deletedAccountEvents.
     */
    private fun handleAccountDeleteRequest(account: Account) {
        when (easyLoginStyle) {
            EasyLoginStyle.SWITCH_WITH_DELETE -> {
                multiAccountsViewModel.onRemoveAccountMenuClick(account)
                multiAccountsViewModel.showRemoveAccountPopup(account)
            }

            else -> return
        }
    }

    /**
     * Builds the login parameters from the host activity's intent and does nothing if the fragment
     * is detached. A null config or an isApproach value other than true leaves
     * needToRefreshLoginState false. The outcome returns to onActivityResult under
     * REQUEST_CODE_SWITCH_LOGIN.
     */
    private fun startLogin(loginConfig: LoginConfig?) {
        val intent = activity?.intent ?: return
        val loginParam = intent.toLoginParam(loginConfig).apply {
            isSwitchingAccount = true
            isLoadingShownAutoOnBackground = true
            easyLoginStyle = this@SwitchWithEasyLoginBottomSheetDialogFragment.easyLoginStyle
            needToRefreshLoginState = loginConfig?.isApproach == true
        }
        Member.login(this, loginParam, REQUEST_CODE_SWITCH_LOGIN)
    }

    /**
     * accountOrder is the current number of loaded accounts as a string: two accounts give "2",
     * and an unloaded list gives "0". The target email comes from the host activity's intent extra
     * and is null if that extra is missing.
     */
    private fun startAutoLogin() {
        multiAccountsViewModel.addAccount(
            addition = LoginConfig(
                useAutoGenerateID = true,
                isNewAccount = false,
                targetAccountEmail = activity?.intent?.getStringExtra(EXTRA_SWITCH_EASY_LOGIN_ACCOUNT),
                accountOrder = (multiAccountsViewModel.accountsData.value?.size ?: 0).toString(),
                isCheckExistingAccount = true,
                isRetry = false,
                isAutoLogin = true
            )
        )
    }

    private fun onInvalidAccountLogin(account: Account) {
        multiAccountsViewModel.onLoginFailClick(account)
    }

    /**
     * Only a RESULT_OK for the switch-login request is handled. It posts the add-new flag and
     * refreshes the activity view model; any other code or result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_SWITCH_LOGIN -> if (resultCode == Activity.RESULT_OK) {
                easyLoginViewModel.postData(bundleOf(RESULT_KEY_EASY_LOGIN_ADD_NEW to true))
                easyLoginViewModel.refresh()
            }
        }
    }

    /**
     * The sheet height is set to the screen's long side, and its own close icon is turned off.
     * Some styles show the header close icon from the layout instead.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BaseBottomSheetDialog.Builder(
            requireContext(),
            BaseBottomSheetDialog.BottomSheetStyle.FIXED
        )
            .setTextButtonClickListener(true)
            .setShowCloseIcon(false)
            .setFullScreen(false)
            .setHeight(context.getScreenLongSide())
            .build()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return MemberEasyLoginSwitchAccountBottomSheetNewDesignBinding.inflate(inflater, container, false)
            .also { _binding = it }
            .root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The cast depends on onCreateDialog always building a BaseBottomSheetDialog. Codes
        // outside this table produce no close event, though the sheet still closes through
        // super.onDismiss.
        val cancelReason = when ((dialog as BaseBottomSheetDialog).dismissReason) {
            1 -> CancelReason.SWIPE
            2 -> CancelReason.CLOSE_BUTTON
            3 -> CancelReason.OUTSIDE
            5 -> CancelReason.BACK_KEY
            else -> null
        }
        cancelReason?.let {
            multiAccountsViewModel.onCloseClick(it)
        }
        super.onDismiss(dialog)
    }

    /**
     * Runs on every resume, so the account list is reloaded and the impression is reported again
     * each time the user returns to the sheet, for example after the login screen.
     */
    override fun onResume() {
        super.onResume()
        multiAccountsViewModel.loadAccounts()
        multiAccountsViewModel.onLogoutDialogImpression()
    }

    /**
     * Page parameters and the auto-login override must reach the view model before bindStyle and
     * observeData, because the setup methods and the first emissions already depend on them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        multiAccountsViewModel.setPageParams(
            pageName = pageName,
            pageLocation = pageLocation,
            sourceType = sourceType,
            biometricStatus = "easy_login",
            popupType = popupType,
            isAccountSwitchLoginType = isAccountSwitchLoginType(),
            isSwitchWithDeleteStyle = isSwitchWithDeleteStyle(),
            domain = domain,
            loginType = loginType,
        )
        multiAccountsViewModel.setAutoLoginOverride(isRequireAutoLoginTargetUpdate)

        binding?.let {
            bindStyle(it)
        }

        observeData()
    }

    private fun showErrorPopup(config: ErrorPopupConfig) {
        // A config without a message falls back to the general error text.
        val message = config.message ?: getString(R.string.multi_accounts_error_general_message)
        RdsPopup.DefaultBuilder(
            message = message,
            messageGravity = Gravity.CENTER,
            positiveButtonText = getString(R.string.member_easy_login_ok),
            positiveButtonClickListener = { _, popup ->
                popup.dismiss()
            },
            closeIconType = CloseIconType.NONE,
        ).build().show(parentFragmentManager, null)
    }

    private fun showInvalidAccountPopup(
        account: InvalidAccount,
        onLoginClick: (Account) -> Unit,
        onPopupClosed: (() -> Unit)? = null,
    ) {
        // An explicit message wins. Otherwise a resource id greater than 0 is resolved, and
        // non-positive ids are treated as absent.
        val message =
            account.message ?: account.defaultMessageText?.takeIf { it > 0 }?.let { getString(it) }
            ?: ""
        // A button text id must also be greater than 0; otherwise the default go-to-login label is
        // used.
        val buttonText =
            account.buttonText?.takeIf { it > 0 }?.let { getString(it) }
                ?: getString(R.string.multi_accounts_go_to_login)
        RdsPopup.DefaultBuilder(
            message = message,
            messageGravity = Gravity.CENTER,
            positiveButtonText = buttonText,
            positiveButtonClickListener = { _, popup ->
                onLoginClick(account.account)
                popup.dismiss()
            },
            dismissListener = { reason, _ ->
                if (reason == DismissReason.DISMISS_REASON_BLANKET && onPopupClosed != null) {
                    onPopupClosed()
                }
            },
            closeIconType = CloseIconType.NONE,
        ).build().show(parentFragmentManager, null)
    }

    companion object {
        /**
         * Used both as the fragment-result request key and as the tag.
         */
        const val REQ_KEY = "SwitchAccountBottomSheetDialogFragment"
        const val TAG = REQ_KEY
        private const val REQUEST_CODE_SWITCH_LOGIN = 1001
        private const val LOGIN_TYPE_ACCOUNT_SWITCH = "account_switch"
        private const val LOGIN_TYPE_ACCOUNT_CHANGE = "account_change"
        private const val POPUP_TYPE_ACCOUNT_SWITCH = "account_switch"
        private const val SOURCE_TYPE_LOGOUT_CLICK = "mclp_logout_click"
        private const val PAGE_LOCATION_ACCOUNT_SWITCH = "mclp_account_switch"
        private const val DOMAIN_MEMBER = "member"
        private const val KEY_REQUIRE_AUTO_LOGIN_TARGET_UPDATE =
            "requireAutoLoginTargetUpdate"

        private const val ARG_IS_BOTTOM_SHEET_WINDOW_STYLE = "is_bottom_sheet_window_style"
        private const val ARG_PAGE_NAME = "page_name"
        private const val ARG_PAGE_LOCATION = "page_location"
        private const val ARG_EASY_LOGIN_STYLE = "easyLoginStyle"
        private const val ARG_SHOW_LOGIN_AFTER_LOGOUT = "showLoginAfterLogout"
        private const val ARG_SHOW_ADD_ACCOUNT = "showAddAccount"
        private const val ARG_LOGIN_TYPE = "loginType"
        private const val ARG_POPUP_TYPE = "popupType"
        private const val ARG_SOURCE_TYPE = "source_type"
        private const val ARG_DOMAIN = "domain"

        private const val EXTRA_SWITCH_EASY_LOGIN_ACCOUNT = "switchEasyLoginAccount"
        private const val RESULT_KEY_EASY_LOGIN_ADD_NEW = "easyLoginAddNew"
        private const val RESULT_KEY_EASY_LOGIN_SWITCH = "easyLoginSwitch"

        /**
         * Has the same value as the private request code, 1001.
         */
        const val RESULT_CODE_SWITCH = REQUEST_CODE_SWITCH_LOGIN
        const val RESULT_CODE_CANCEL = 1000
        const val RESULT_KEY_SWITCH = "RESULT_KEY_SWITCH"
        const val RESULT_KEY_CANCEL = "RESULT_KEY_CANCEL"
        const val RESULT_KEY_AUTO_ACCOUNT_SWITCH = "RESULT_KEY_AUTO_ACCOUNT_SWITCH"

        /**
         * pageName is stored as the enum and the style as its string value. Null strings are
         * stored as null, so the getters above fall back to their defaults.
         */
        fun newInstance(
            pageName: LoginParam.PageName,
            pageParam: String? = null,
            easyLoginStyle: EasyLoginStyle = EasyLoginStyle.SWITCH_NEED_CONFIRM,
            showLoginAfterLogout: Boolean = true,
            showAddAccount: Boolean = true,
            loginType: String? = null,
            sourceType: String? = null,
            popupType: String? = null,
            domain: String? = null,
            isRequireAutoLoginTargetUpdate: Boolean = false,
        ): SwitchWithEasyLoginBottomSheetDialogFragment =
            SwitchWithEasyLoginBottomSheetDialogFragment().apply {
                arguments = bundleOf(
                    ARG_IS_BOTTOM_SHEET_WINDOW_STYLE to true,
                    ARG_PAGE_NAME to pageName,
                    ARG_PAGE_LOCATION to pageParam,
                    ARG_EASY_LOGIN_STYLE to easyLoginStyle.value,
                    ARG_SHOW_LOGIN_AFTER_LOGOUT to showLoginAfterLogout,
                    ARG_SHOW_ADD_ACCOUNT to showAddAccount,
                    ARG_LOGIN_TYPE to loginType,
                    ARG_POPUP_TYPE to popupType,
                    ARG_SOURCE_TYPE to sourceType,
                    ARG_DOMAIN to domain,
                    KEY_REQUIRE_AUTO_LOGIN_TARGET_UPDATE to isRequireAutoLoginTargetUpdate,
                )
            }
    }

}
