/*
 * Shows the user's accounts for easy login and lets them log in with one, add another, or remove
 * one through a drop-down menu and a confirmation popup. Arguments and the launching intent's
 * "notification" extra are read in onCreate. They are passed to loadAccounts on every resume. The
 * fragment-scoped MultiAccountsViewModel emits data and events that this class observes. It uses
 * them to rebuild the account rows, show snack bars and popups, and forward login config, resets
 * and refreshes to the activity-scoped EasyLoginViewModel. The view binding exists only between
 * onCreateView and onDestroyView, and every binding!! use assumes that window.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow
import androidx.lifecycle.ViewModelProvider
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import autodispose2.autoDispose
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.foundation.arch.observeLiveEvent
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.platform.member.R
import com.telvilia.mobile.platform.member.biz.core.easylogin.di.factory.MultiAccountsViewModelFactory
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.Account
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view.model.ErrorPopupConfig
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view.model.InvalidAccount
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view.util.getContactAddress
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view.util.measureMaxItemWidth
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.viewmodels.EasyLoginViewModel
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.viewmodels.MultiAccountsViewModel
import com.telvilia.mobile.platform.member.databinding.FragmentMemberEasyLoginBinding
import com.telvilia.mobile.platform.member.databinding.ItemAccountBinding
import com.telvilia.mobile.platform.member.databinding.MemberCustomDialogBinding
import com.telvilia.mobile.platform.member.dto.AccountType
import com.telvilia.mobile.platform.member.network.schedulers.SchedulersProvider
import com.telvilia.mobile.platform.member.service.dto.LoginParam
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.units.SnackBar
import com.telvilia.mobile.rds.units.buttonLayout.NegativeButtonStyle
import com.telvilia.mobile.rds.units.popup.CloseIconType
import com.telvilia.mobile.rds.units.popup.DismissReason
import com.telvilia.mobile.rds.units.popup.RdsPopup
import com.telvilia.mobile.rds.units.popup.RdsPopupFragment
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.core.Completable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint
class MultiAccountsFragment : Hilt_MultiAccountsFragment() {
    /**
     * Used only by showSnackBarDelayed, to wait on the io scheduler and deliver on the ui
     * scheduler.
     */
    @Inject lateinit var schedulersProvider: SchedulersProvider
    /**
     * Builds the fragment-scoped view model in onCreate, before readArguments calls initialize on
     * it.
     */
    @Inject lateinit var viewModelFactory: MultiAccountsViewModelFactory

    /**
     * Nullable so no views are held after onDestroyView; callers that run later must check or be
     * disposed first.
     */
    private var binding: FragmentMemberEasyLoginBinding? = null

    /**
     * Taken from the activity's store, so its state outlives this fragment and is shared with
     * whatever else uses that activity.
     */
    private lateinit var activityViewModel: EasyLoginViewModel
    private lateinit var viewModel: MultiAccountsViewModel

    /**
     * source and addTag come from arguments and are forwarded to both loadAccounts and
     * loginWithAccount.
     */
    private var source: String? = null
    private var addTag: String? = null
    /**
     * Cleared once the delayed snack bar completes, so later resumes pass null and the same
     * notification is not replayed.
     */
    private var notification: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityViewModel = ViewModelProvider(requireActivity())[EasyLoginViewModel::class.java]
        viewModel = ViewModelProvider(this, viewModelFactory)[MultiAccountsViewModel::class.java]
        // Read only on first creation; after recreation the field stays null because it is not
        // saved in the state bundle.
        if (savedInstanceState == null) {
            notification = activity?.intent?.getStringExtra("notification")
        }
        // Must follow the viewModel assignment, because readArguments calls viewModel.initialize.
        readArguments()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMemberEasyLoginBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Cleared before super so nothing touches a torn-down view hierarchy through the field.
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from another screen reloads the list with the current
        // notification, source and tag.
        viewModel.loadAccounts(notification, source, addTag)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound to viewLifecycleOwner, so they are added again each time the view is
        // recreated and removed with it.
        observeViewModel()

        binding!!.addAccount.setOnClickListener { viewModel.addAccount() }
    }

    private fun ItemAccountBinding.bindAccount(account: Account) {
        businessTag.setVisible(account.accountType == AccountType.CORPORATE)
        accountName.text = account.userName
        accountInformation.text = account.getContactAddress()

        // Opening the menu and notifying the view model both happen on one tap, before any menu
        // item is chosen.
        menuButton.setOnClickListener {
            showAccountMenu(it, account)
            viewModel.onRemoveAccountMenuClick(account)
        }
        root.setOnClickListener {
            viewModel.loginWithAccount(account, source, addTag)
        }
    }

    /**
     * Rebuilds every row from scratch and does nothing if the fragment has no context; an empty
     * list leaves the container empty.
     */
    private fun renderAccounts(accounts: List<Account>) {
        val context = context ?: return
        // Removing the old rows first keeps repeated emissions from stacking duplicate rows.
        binding!!.accountsContainer.removeAllViews()

        val inflater = LayoutInflater.from(context)
        accounts.forEach { account ->
            binding!!.accountsContainer.addView(createAccountView(account, inflater))
        }
    }

    private fun createAccountView(account: Account, inflater: LayoutInflater): View {
        // Inflated without a parent, so the container gives the row default layout parameters when
        // it is added.
        val binding = ItemAccountBinding.inflate(inflater)
        binding.bindAccount(account)
        return binding.root
    }

    private fun readArguments() {
        source = arguments?.getString(KEY_SRC)
        addTag = arguments?.getString(KEY_ADD_TAG)
        // A missing page_name, or one that is not a LoginParam.PageName, reaches initialize as
        // null.
        viewModel.initialize(arguments?.getSerializable("page_name") as? LoginParam.PageName, arguments?.getString("page_location"))
    }

    private fun observeViewModel() {
        viewModel.loginConfigEvents.observeLiveEvent(viewLifecycleOwner) {
            activityViewModel.postLoginConfig(it)
        }
        viewModel.accountSwitchSuccessEvents.observeLiveEvent(viewLifecycleOwner) {
            activityViewModel.reset()
        }
        // Plain LiveData, so the latest list is delivered again to a recreated view and
        // re-rendered.
        viewModel.accountsData.observe(viewLifecycleOwner) { accounts ->
            renderAccounts(accounts)
        }
        viewModel.messageEvents.observeLiveEvent(viewLifecycleOwner) {
            showSnackBarDelayed(it)
        }
        // Invalid accounts get no cancel action; only the button reports back, with the account.
        viewModel.invalidAccountEvents.observeLiveEvent(viewLifecycleOwner) {
            showInvalidAccountPopup(
                account = it,
                onButtonClick = { account -> viewModel.onLoginFailClick(account) },
            )
        }
        // For withdrawn accounts the button retries, and a tap outside the popup reloads the list
        // with only source and addTag.
        viewModel.withdrawnAccountEvents.observeLiveEvent(viewLifecycleOwner) {
            showInvalidAccountPopup(
                account = it,
                onButtonClick = { viewModel.onLoginFailRetry() },
                onCancel = { viewModel.loadAccounts(source = source, addTag = addTag) }
            )
        }
        // Opens the remove confirmation for the account carried by the event.
        viewModel.deletedAccountEvents.observeLiveEvent(viewLifecycleOwner) {
            showRemoveDialog(it.account)
        }
        viewModel.errorPopupEvents.observeLiveEvent(viewLifecycleOwner) {
            showErrorPopup(it)
        }
        // Refreshing is delegated to the activity-scoped view model.
        viewModel.dismissEvents.observeLiveEvent(viewLifecycleOwner) {
            activityViewModel.refresh()
        }
    }

    /**
     * Delete calls deleteAccount and Cancel calls onRemoveAccountPopupClick; closing through the
     * black close icon calls neither.
     */
    private fun showRemoveDialog(account: Account) {
        val context = context ?: return
        val content = MemberCustomDialogBinding.inflate(LayoutInflater.from(context))
        content.userId.text = account.getContactAddress()
        content.title.text = getString(R.string.multi_accounts_remove_account_title)
        content.message.text = getString(R.string.multi_accounts_remove_account_message)

        RdsPopup.CustomBuilder(
            content = content.root,
            closeIconType = CloseIconType.BLACK,
            leftButtonText = getString(R.string.member_str_delete),
            onLeftButtonClick = { _, dialog ->
                viewModel.deleteAccount(account)
                dialog.dismiss()
            },
            rightButtonText = getString(R.string.member_str_cancel),
            rightButtonStyle = NegativeButtonStyle.OUTLINE_GRAY,
            onRightButtonClick = { _, dialog ->
                viewModel.onRemoveAccountPopupClick(account)
                dialog.dismiss()
            },
        ).build().show(parentFragmentManager, null)
    }

    private fun showErrorPopup(config: ErrorPopupConfig) {
        // The general message is used when config.message is null; the single button only
        // dismisses.
        RdsPopup.DefaultBuilder(
            closeIconType = CloseIconType.NONE,
            mainText = config.message ?: getString(R.string.multi_accounts_error_general_message),
            mainAlignment = Gravity.CENTER,
            leftButtonText = getString(R.string.multi_accounts_error_dialog_confirm),
            onLeftButtonClick = { _, dialog ->
                dialog.dismiss()
            },
        ).build().show(parentFragmentManager, null)
    }

    /**
     * Builds a one-item list popup whose width comes from its widest item.
     */
    private fun showAccountMenu(anchor: View, account: Account) {
        val context = context ?: return
        val items = listOf(getString(R.string.multi_accounts_menu_remove_account))
        val adapter = ArrayAdapter(context, R.layout.item_account_menu, items)
        val popup = PopupWindow(context)

        val menu = ListView(context)
        menu.adapter = adapter
        menu.setOnItemClickListener { _, _, position, _ ->
            if (position == 0) {
                viewModel.showRemoveAccountPopup(account)
            }
            popup.dismiss()
        }

        popup.contentView = menu
        popup.width = adapter.measureMaxItemWidth()
        popup.setBackgroundDrawable(context.getDrawableSafely(R.drawable.bg_rectangle_corner_4))
        popup.elevation = Dp.convertToFloatPixels(context, 1)
        // With a background set, this lets a tap outside close the menu.
        popup.isOutsideTouchable = true

        // Offsets are minus the anchor's width and minus half its height. For example, a 48 by 48
        // pixel button gives offsets of -48 and -24.
        TouchHookDispatcher.showPopupWindowAsDropDown3(
                popup,
                anchor,
                -anchor.width,
                -(anchor.height / 2),
                Gravity.RIGHT)
    }

    private fun showSnackBarDelayed(text: String) {
        // Waits 200 ms before showing the message. doOnComplete clears notification before the
        // subscriber shows the snack bar.
        Completable.complete()
            .delay(200, TimeUnit.MILLISECONDS)
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .doOnComplete { notification = null }
            .autoDispose(AndroidLifecycleScopeProvider.from(viewLifecycleOwner))
            .subscribe({
                // Errors are swallowed by the empty handler.
                showSnackBar(text)
            }, {})
    }

    private fun showSnackBar(text: String) {
        SnackBar.obtain(
            binding!!.snackBarContainer,
            duration = -1,
            location = SnackBar.Location.TOP,
            withMargin = true,
        ).withText(text).show()
    }

    private fun showInvalidAccountPopup(account: InvalidAccount, onButtonClick: (Account) -> Unit, onCancel: (() -> Unit)? = null) {
        // An explicit message wins. Otherwise a default string resource is used only when its id
        // is above zero. With neither, the popup shows empty text.
        val message = account.message ?: account.defaultMessageText?.takeIf { it > 0 }?.let { getString(it) }
        // Uses the same positive-id rule, falling back to the go-to-login label when absent.
        val buttonText = account.buttonText?.takeIf { it > 0 }?.let { getString(it) }

        RdsPopup.DefaultBuilder(
            closeIconType = CloseIconType.NONE,
            mainText = message ?: "",
            mainAlignment = Gravity.CENTER,
            leftButtonText = buttonText ?: getString(R.string.multi_accounts_go_to_login),
            onLeftButtonClick = { _, dialog ->
                onButtonClick(account.account)
                dialog.dismiss()
            },
            onDismiss = { reason, _ ->
                if (reason == DismissReason.DISMISS_REASON_BLANKET) {
                    // Only a blanket dismissal, a tap outside the popup, runs onCancel; other
                    // dismiss reasons do nothing.
                    onCancel?.invoke()
                }
            },
        ).build().show(parentFragmentManager, null)
    }

    companion object {
        const val TAG = "MultiAccounts"
        /**
         * Argument keys read in readArguments, alongside the literal page_name and page_location
         * keys.
         */
        const val KEY_SRC = "KEY_SRC"
        const val KEY_ADD_TAG = "KEY_ADD_TAG"
    }
}
