/*
 * Shows the saved accounts as a bottom sheet, so that the user can log in with one, add another or
 * remove one. It uses two view models. MultiAccountsViewModel is scoped to this fragment and emits
 * the account list and one-shot events. EasyLoginViewModel is shared with the host activity and
 * receives the login results. onCreateDialog builds the sheet, inflates the binding and registers
 * every observer, and each onResume reloads the accounts. Events from the view model open the
 * popups, and the popup buttons call back into the view model. onDismiss reports how the sheet was
 * closed and drops the binding.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.telvilia.mobile.foundation.arch.observeLiveEvent
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.platform.member.R
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.Account
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view.model.CancelReason
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view.model.ErrorPopupConfig
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view.model.InvalidAccount
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view.util.getContactAddress
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view.util.measureMaxItemWidth
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.viewmodels.EasyLoginViewModel
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.viewmodels.MultiAccountsViewModel
import com.telvilia.mobile.platform.member.databinding.ItemAccountBinding
import com.telvilia.mobile.platform.member.databinding.MemberCustomDialogBinding
import com.telvilia.mobile.platform.member.databinding.MemberEasyLoginBottomSheetBinding
import com.telvilia.mobile.platform.member.dto.AccountType
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog
import com.telvilia.mobile.rds.units.buttonLayout.NegativeButtonStyle
import com.telvilia.mobile.rds.units.popup.CloseIconType
import com.telvilia.mobile.rds.units.popup.DismissReason
import com.telvilia.mobile.rds.units.popup.RdsPopup
import com.telvilia.mobile.rds.units.popup.RdsPopupFragment
import com.google.android.material.card.MaterialCardView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class MultiAccountsBottomSheetDialogFragment : Hilt_MultiAccountsBottomSheetDialogFragment() {

    /**
     * Owned by the activity, so the login config and success signals posted here reach the host
     * screen.
     */
    private val easyLoginViewModel: EasyLoginViewModel by viewModels(ownerProducer = { requireActivity() })
    /**
     * Owned by this fragment, so its state lasts as long as the sheet does.
     */
    private val multiAccountsViewModel: MultiAccountsViewModel by viewModels(ownerProducer = { this })
    /**
     * Created lazily by getBinding and set to null in onDismiss, so any later getBinding call
     * inflates a new layout.
     */
    private var binding: MemberEasyLoginBottomSheetBinding? = null
    /**
     * Read from the activity intent and passed unchanged to each loadAccounts call in onResume.
     */
    private var notification: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra is read only on first creation, when there is no saved state.
        if (savedInstanceState == null) {
            notification = activity?.intent?.getStringExtra("notification")
        }
    }

    @Suppress("MagicNumber")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BaseBottomSheetDialog(requireContext()).apply {
        // setContentView below goes through getBinding, so the layout is inflated here if it
        // doesn't exist yet.
        setSkipCollapsed(true)
        setShowTitle(true)
        setShowBarIcon(false)
        setShowDivider(false)
        setTitle(R.string.multi_accounts_bottom_sheet_declaration)
        setContentView(getBinding().root)

        // Observers use the fragment as lifecycle owner and are registered each time the dialog is
        // built.
        observeViewModel()
        getBinding().addAccountButton.setOnClickListener {
            multiAccountsViewModel.onAddAccountClick()
        }
    }

    @Suppress("MagicNumber")
    override fun onDismiss(dialog: DialogInterface) {
        // Dismiss cause codes reported by the bottom sheet dialog
        when ((dialog as BaseBottomSheetDialog).state) {
            1 -> CancelReason.SWIPE
            2 -> CancelReason.CLOSE_BUTTON
            3 -> CancelReason.OUTSIDE
            5 -> CancelReason.BACK_KEY
            else -> null
        }?.let { cancelReason -> multiAccountsViewModel.onCloseClick(cancelReason) }

        // Cleared before super so that no view references outlive the dialog.
        binding = null
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list is refreshed when the user comes back, for example
        // after adding an account.
        multiAccountsViewModel.loadAccounts(notification = notification)
    }

    private fun observeViewModel() = with(multiAccountsViewModel) {
        // Each login config event is passed straight to the activity view model.
        observeLiveEvent(loginConfigEvents, this@MultiAccountsBottomSheetDialogFragment, easyLoginViewModel::postLoginConfig)
        observeLiveEvent(accountSwitchSuccessEvents, this@MultiAccountsBottomSheetDialogFragment) {
            easyLoginViewModel.postData()
        }
        // Plain observe, unlike the one-shot events, so the current list is rendered again
        // whenever the observer becomes active.
        accountsData.observe(this@MultiAccountsBottomSheetDialogFragment, ::renderAccounts)
        // An invalid account's confirm button calls onLoginFailClick with that account. A
        // withdrawn account's confirm button calls onLoginFailRetry, and its blanket dismissal
        // reloads the list.
        observeLiveEvent(invalidAccountEvents, this@MultiAccountsBottomSheetDialogFragment) {
            showInvalidAccountPopup(
                invalidAccount = it,
                onConfirm = { account -> onLoginFailClick(account) },
            )
        }
        observeLiveEvent(withdrawnAccountEvents, this@MultiAccountsBottomSheetDialogFragment) {
            showInvalidAccountPopup(
                invalidAccount = it,
                onConfirm = { _ -> onLoginFailRetry() },
                onDismiss = { loadAccounts() },
            )
        }
        // A deleted-account event opens the remove confirmation for the account it carries.
        observeLiveEvent(deletedAccountEvents, this@MultiAccountsBottomSheetDialogFragment) { showRemoveAccountDialog(it.account) }
        observeLiveEvent(errorPopupEvents, this@MultiAccountsBottomSheetDialogFragment) { showErrorPopup(it) }
        // When the view model emits a dismiss event, the activity's login state is refreshed.
        observeLiveEvent(dismissEvents, this@MultiAccountsBottomSheetDialogFragment) { easyLoginViewModel.refresh() }
    }

    private fun renderAccounts(list: List<Account>) {
        with(getBinding().accountList) {
            // Clears old cards first so repeated emissions don't add duplicates. An empty list
            // leaves the container empty.
            removeAllViews()
            list
                .map(::createAccountView)
                .forEach(::addView)
        }
    }

    /**
     * Builds one card per account. The business tag shows only for CORPORATE accounts, and tapping
     * the card starts a login with that account.
     */
    private fun createAccountView(account: Account): MaterialCardView = ItemAccountBinding.inflate(layoutInflater).also {
        it.businessTag.isVisible = account.accountType == AccountType.CORPORATE
        it.accountName.text = account.userName
        it.accountInformation.text = account.getContactAddress()
        it.menuButton.setOnClickListener { view ->
            showAccountMenu(view, account)
            // The view model is told about the menu tap in addition to the menu being opened.
            multiAccountsViewModel.onRemoveAccountMenuClick(account)
        }
        it.root.setOnClickListener {
            multiAccountsViewModel.loginWithAccount(account = account)
        }
    }.root

    /**
     * Returns the cached binding, or inflates one and caches it.
     */
    private fun getBinding(): MemberEasyLoginBottomSheetBinding = this.binding ?: MemberEasyLoginBottomSheetBinding.inflate(layoutInflater).also {
        this.binding = it
    }

    private fun showRemoveAccountDialog(account: Account) {
        // Returns without showing anything if the fragment is no longer attached.
        val context = context ?: return
        val binding = MemberCustomDialogBinding.inflate(LayoutInflater.from(context)).apply {
            userId.text = account.getContactAddress()
            title.text = getString(R.string.multi_accounts_remove_account_title)
            message.text = getString(R.string.multi_accounts_remove_account_message)
        }
        // Delete asks the view model to remove the account. Cancel reports
        // onRemoveAccountPopupClick. Both buttons then close the popup.
        RdsPopup.CustomBuilder(
            contentView = binding.root,
            defaultCloseIconType = CloseIconType.BLACK,
            positiveButtonNormalText = getString(R.string.member_str_delete),
            onPositiveButtonClick = { _, dialogFragment: RdsPopupFragment ->
                multiAccountsViewModel.deleteAccount(account)
                dialogFragment.dismiss()
            },
            negativeButtonNormalText = getString(R.string.member_str_cancel),
            negativeButtonStyle = NegativeButtonStyle.OUTLINE_GRAY,
            onNegativeButtonClick = { _, dialogFragment: RdsPopupFragment ->
                multiAccountsViewModel.onRemoveAccountPopupClick(account)
                dialogFragment.dismiss()
            },
        ).build().show(parentFragmentManager, null)
    }

    /**
     * Falls back to a general error message when the config carries none.
     */
    private fun showErrorPopup(config: ErrorPopupConfig) {
        RdsPopup.DefaultBuilder(
            defaultCloseIconType = CloseIconType.NONE,
            message = config.message ?: getString(R.string.multi_accounts_error_general_message),
            messageGravity = Gravity.CENTER,
            positiveButtonNormalText = getString(R.string.multi_accounts_error_dialog_confirm),
            onPositiveButtonClick = { _, dialogFragment: RdsPopupFragment ->
                dialogFragment.dismiss()
            },
        ).build().show(parentFragmentManager, null)
    }

    @Suppress("MagicNumber")
    private fun showAccountMenu(view: View, account: Account) {
        val context = context ?: return
        // The menu has a single entry, so position 0 is the remove option.
        val adapter = ArrayAdapter(context, R.layout.item_account_menu, listOf(getString(R.string.multi_accounts_menu_remove_account)))
        val popupWindow = PopupWindow(context).apply {
            contentView = ListView(context).apply {
                this.adapter = adapter
                setOnItemClickListener { _, _, position, _ ->
                    if (position == 0) {
                        multiAccountsViewModel.showRemoveAccountPopup(account)
                    }
                    // The menu closes after any item click.
                    dismiss()
                }
            }
            // Sized to the widest measured item so the label isn't cut off.
            width = adapter.measureMaxItemWidth()
            setBackgroundDrawable(
                context.getDrawableSafely(R.drawable.bg_rectangle_corner_4),
            )
            // Sets a 1 dp elevation, converted to pixels for this screen.
            elevation = Dp.toPixels(context, 1)
            isOutsideTouchable = true
        }
        // Shifts the popup left by the anchor's width and up by half its height, anchored on the
        // right. For a 48 px button the offsets are -48 and -24.
        popupWindow.showAsDropDown(view, -view.width, -(view.height / 2), Gravity.RIGHT)
    }

    private fun showInvalidAccountPopup(
        invalidAccount: InvalidAccount,
        onConfirm: (Account) -> Unit,
        onDismiss: (() -> Unit)? = null,
    ) {
        // The message is the account's own text if present. Otherwise it is the resource named by
        // defaultMessageText when that id is above 0, and otherwise an empty string. The button
        // label follows the same rule with buttonText and falls back to the go-to-login string.
        RdsPopup.DefaultBuilder(
            defaultCloseIconType = CloseIconType.NONE,
            message = invalidAccount.message ?: invalidAccount.defaultMessageText?.takeIf { it > 0 }?.let(::getString).orEmpty(),
            messageGravity = Gravity.CENTER,
            positiveButtonNormalText = invalidAccount.buttonText?.takeIf { it > 0 }?.let(::getString)
                ?: getString(R.string.multi_accounts_go_to_login),
            onPositiveButtonClick = { _, dialogFragment: RdsPopupFragment ->
                onConfirm(invalidAccount.account)
                dialogFragment.dismiss()
            },
            onDismissListener = { reason, _ ->
                if (reason == DismissReason.DISMISS_REASON_BLANKET) {
                    // Runs only when the dismiss reason is DISMISS_REASON_BLANKET. Closing with
                    // the confirm button doesn't call it.
                    onDismiss?.invoke()
                }
            },
        ).build().show(parentFragmentManager, null)
    }

    companion object {

        /**
         * Tag string for this dialog.
         */
        const val TAG: String = "MultiAccountsBottomSheetDialog"
    }
}
