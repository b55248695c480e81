/*
 * Shows a bottom sheet that lists saved accounts for quick login and lets the user pick one,
 * remove one, or toggle automatic login. On each resume the fragment asks MultiAccountsViewModel
 * to load accounts. Each UI state it emits is rendered as rows built by a ViewSpec, which is
 * chosen from the account quantity and the easy-login experiment group. Row clicks, menu picks and
 * checkbox changes go back to that view model. Its one-shot events either open popups here or are
 * forwarded to the activity-scoped EasyLoginViewModel. The binding is inflated lazily, and the
 * first ViewSpec is cached, so both are shared by every render after the first.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.foundation.arch.observeLiveEvent
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.platform.member.R
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.model.AccountQuantity
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.Account
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.showAutoEasyLoginInfoPopup
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view.model.CancelReason
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view.model.ErrorPopupConfig
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view.model.InvalidAccount
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view.util.getContactAddress
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view.util.measureMaxItemWidth
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.viewmodels.EasyLoginViewModel
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.viewmodels.MultiAccountsViewModel
import com.telvilia.mobile.platform.member.databinding.ItemAccountBinding
import com.telvilia.mobile.platform.member.databinding.ItemAccountEmailOnlyBinding
import com.telvilia.mobile.platform.member.databinding.ItemAccountNewBinding
import com.telvilia.mobile.platform.member.databinding.MemberCustomDialogBinding
import com.telvilia.mobile.platform.member.databinding.MemberEasyLoginBottomSheetCV2Binding
import com.telvilia.mobile.platform.member.dto.AccountType
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.service.dto.LoginParam
import com.telvilia.mobile.rds.parts.controls.RdsCompoundButton
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog
import com.telvilia.mobile.rds.units.buttonLayout.NegativeButtonStyle
import com.telvilia.mobile.rds.units.popup.CloseIconType
import com.telvilia.mobile.rds.units.popup.DismissReason
import com.telvilia.mobile.rds.units.popup.RdsPopup
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class MultiAccountsBottomSheetDialogFragmentCgroupV2(): Hilt_MultiAccountsBottomSheetDialogFragmentCgroupV2() {
    /**
     * Scoped to the host activity, so this instance is shared with the activity and any other
     * fragment that asks for it there; multiAccountsViewModel below is scoped to this fragment
     * alone.
     */
    private val easyLoginViewModel by viewModels<EasyLoginViewModel>(
        { requireActivity() }
    )
    private val multiAccountsViewModel by viewModels<MultiAccountsViewModel>()

    /**
     * Read from the activity intent only on first creation and passed to every loadAccounts call;
     * after recreation from saved state it stays null because it is not saved.
     */
    private var notification: String? = null

    /**
     * Built on the first bindAccounts call and reused afterwards, so later changes in account
     * quantity or experiment group do not change the layout of an open sheet.
     */
    private var viewSpec: ViewSpec? = null

    /**
     * Null until getBinding first inflates it, and cleared again in onDestroyView.
     */
    private var binding: MemberEasyLoginBottomSheetCV2Binding? = null

    /**
     * Stores the page data in arguments rather than in fields, because the framework restores
     * arguments when it recreates the fragment through the no-arg constructor.
     */
    constructor(pageName: LoginParam.PageName, locationName: String?) : this() {
        arguments = Bundle().apply {
            putBoolean("is_bottom_sheet_window_style", true)
            putSerializable("page_name", pageName)
            putString("page_location", locationName)
        }
    }

    /**
     * Holds layout choices for one variant; titleBottomMargin and itemViewDividerHeight are in dp
     * and are converted to pixels where they are applied.
     */
    private data class ViewSpec(
        @StringRes val titleTextRes: Int = R.string.multi_accounts_bottom_sheet_declaration,
        val titleBottomMargin: Int = 24,
        val itemViewDividerHeight: Int = 10,
        val accountItemViewCreator: (Account) -> View
    )

    private fun createViewSpec(
        accountQuantity: AccountQuantity
    ): ViewSpec {
        /**
         * A single account always uses the email-only row and the default title; only multiple
         * accounts consult the experiment group.
         */
        return when (accountQuantity) {
            AccountQuantity.SINGLE -> {
                ViewSpec(accountItemViewCreator = ::createAccountBoxView)
            }

            AccountQuantity.MULTIPLE -> {
                val experimentVersion = Member.getEasyLoginExperimentGroup()

                // Example: MULTIPLE with group "C" gives the easy_login_title_description title, a
                // 32 dp title margin, 8 dp gaps and ItemAccountNewBinding rows; any group other
                // than "B" or "C" falls back to the single-account spec.
                when (experimentVersion) {
                    "B" -> ViewSpec(
                        titleTextRes = R.string.member_msg_easy_login_title,
                        accountItemViewCreator = ::createAccountBoxViewB
                    )

                    "C" -> ViewSpec(
                        titleTextRes = R.string.easy_login_title_description,
                        titleBottomMargin = 32,
                        itemViewDividerHeight = 8,
                        accountItemViewCreator = ::createAccountBoxViewC
                    )

                    else -> ViewSpec(accountItemViewCreator = ::createAccountBoxView)
                }
            }
        }
    }

    /**
     * Builds the default row, which shows no user name, only the contact address and a business
     * tag for corporate accounts.
     */
    private fun createAccountBoxView(account: Account): View {
        val itemView = ItemAccountEmailOnlyBinding.inflate(layoutInflater)

        itemView.run {
            businessTag.visibility = if (account.accountType == AccountType.CORPORATE) {
                View.VISIBLE
            } else {
                View.GONE
            }
            accountInformation.text = account.getContactAddress()

            // Opens the popup menu and reports the menu click to the view model in the same tap;
            // removal only starts when the menu item is chosen.
            ClickHookDispatcher.setOnClickListener(menuButton) { clickedView ->
                showAccountMenu(clickedView, account)
                multiAccountsViewModel.onRemoveAccountMenuClick(account)
            }

            // Tapping anywhere else on the row asks the view model to log in with this account.
            ClickHookDispatcher.setOnClickListener(root) {
                multiAccountsViewModel.onAccountClick(account)
            }
        }

        return itemView.root
    }

    /**
     * Same wiring as createAccountBoxView, but the row layout also shows the user name.
     */
    private fun createAccountBoxViewB(account: Account): View {
        val itemView = ItemAccountBinding.inflate(layoutInflater)

        itemView.run {
            businessTag.visibility = if (account.accountType == AccountType.CORPORATE) {
                View.VISIBLE
            } else {
                View.GONE
            }
            accountName.text = account.userName
            accountInformation.text = account.getContactAddress()

            ClickHookDispatcher.setOnClickListener(menuButton) { clickedView ->
                showAccountMenu(clickedView, account)
                multiAccountsViewModel.onRemoveAccountMenuClick(account)
            }

            ClickHookDispatcher.setOnClickListener(root) {
                multiAccountsViewModel.onAccountClick(account)
            }
        }

        return itemView.root
    }

    /**
     * Same wiring as the B variant, except the menu is anchored on deleteButton instead of
     * menuButton.
     */
    private fun createAccountBoxViewC(account: Account): View {
        val itemView = ItemAccountNewBinding.inflate(layoutInflater)

        itemView.run {
            businessTag.visibility = if (account.accountType == AccountType.CORPORATE) {
                View.VISIBLE
            } else {
                View.GONE
            }
            accountName.text = account.userName
            accountInformation.text = account.getContactAddress()

            ClickHookDispatcher.setOnClickListener(deleteButton) { clickedView ->
                showAccountMenu(clickedView, account)
                multiAccountsViewModel.onRemoveAccountMenuClick(account)
            }

            ClickHookDispatcher.setOnClickListener(root) {
                multiAccountsViewModel.onAccountClick(account)
            }
        }

        return itemView.root
    }

    // region view methods
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // createBottomSheetDialog inflates the binding through getBinding, so the views exist
        // before listeners are bound and observers start delivering state.
        return createBottomSheetDialog().also {
            bindListeners()
            observeUiState()
            observeEvents()
        }
    }

    private fun bindListeners() {
        getBinding().run {
            // Each user toggle is forwarded as-is; the displayed checked state is then driven by
            // checkboxStateData in observeUiState.
            autoLoginCheckBox.setMOnCheckedChangeListener(object : RdsCompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(button: RdsCompoundButton?, isChecked: Boolean) {
                    multiAccountsViewModel.onAutoAttemptCheckboxChanged(isChecked)
                }
            })
            // Tapping the description text clicks the checkbox, so it goes through the same change
            // listener as a direct tap.
            ClickHookDispatcher.setOnClickListener(autoLoginDescription) {
                getBinding().autoLoginCheckBox.performClick()
            }
            ClickHookDispatcher.setOnClickListener(autoLoginDescriptionIcon) {
                multiAccountsViewModel.onAutoAttemptLoginInfoClick()
                // Reports the info click first, then shows the popup, whose shown and confirm
                // callbacks also go to the view model.
                showAutoEasyLoginInfoPopup(
                    context = context,
                    manager = parentFragmentManager,
                    onShown = multiAccountsViewModel::onAutoAttemptLoginPopupShown,
                    onConfirm = multiAccountsViewModel::onAutoAttemptLoginConfirmClick
                )
            }
            // A larger touch target that delegates to the icon, so both share the handler above.
            ClickHookDispatcher.setOnClickListener(autoLoginIconClickArea) {
                autoLoginDescriptionIcon.performClick()
            }
        }
    }

    private fun observeUiState() {
        // An empty account list is ignored entirely: the rows, title and consent area keep
        // whatever the last non-empty state set.
        multiAccountsViewModel.uiStateData.observe(this) { uiState ->
            if (uiState.accounts.isNotEmpty()) {
                bindAccounts(uiState.accounts, uiState.accountQuantity)

                getBinding().run {
                    bottomFixedAutoLoginConsentArea.visibility =
                        if (uiState.autoLoginConsentVisible) View.VISIBLE else View.GONE
                }
            }
        }
        // Sets the checkbox from view model state, which keeps it in line with the view model
        // across recreation.
        multiAccountsViewModel.checkboxStateData.observe(this) { checkboxState ->
            getBinding().autoLoginCheckBox.setChecked(checkboxState.checked)
        }
    }

    private fun observeEvents() {
        // These are one-shot events, so each popup or forwarded call happens once per emission and
        // not again when the observer re-subscribes.
        observeLiveEvent(multiAccountsViewModel.loginConfigEvents, this) { loginConfig ->
            easyLoginViewModel.postLoginConfig(loginConfig)
        }
        observeLiveEvent(multiAccountsViewModel.accountSwitchSuccessEvents, this) {
            easyLoginViewModel.postData()
        }
        // The invalid-account popup passes the affected account to onLoginFailClick, while the
        // withdrawn variant below ignores it and calls onLoginFailRetry instead.
        observeLiveEvent(multiAccountsViewModel.invalidAccountEvents, this) { invalidAccount ->
            showInvalidAccountPopup(
                account = invalidAccount,
                onPositiveButtonClickListener = multiAccountsViewModel::onLoginFailClick
            )
        }
        // For withdrawn accounts, a dismissal whose reason matches the check in
        // showInvalidAccountPopup reloads the account list.
        observeLiveEvent(multiAccountsViewModel.withdrawnAccountEvents, this) { withdrawnAccount ->
            showInvalidAccountPopup(
                account = withdrawnAccount,
                onPositiveButtonClickListener = { multiAccountsViewModel.onLoginFailRetry() },
                onDismissNoByUser = multiAccountsViewModel::loadAccounts
            )
        }
        observeLiveEvent(multiAccountsViewModel.deletedAccountEvents, this) { deletedAccount ->
            showRemoveAccountDialog(deletedAccount.account)
        }
        observeLiveEvent(multiAccountsViewModel.errorPopupEvents, this) { error ->
            showErrorPopup(error)
        }
        // When the view model signals dismissal, the shared easy-login flow is refreshed; the
        // sheet itself is not dismissed here.
        observeLiveEvent(multiAccountsViewModel.dismissEvents, this) {
            easyLoginViewModel.refresh()
        }
    }

    private fun createBottomSheetDialog() = BaseBottomSheetDialog(requireContext()).apply {
        setSkipCollapsed(true)
        setShowTitle(true)
        setShowBarIcon(false)
        setShowDivider(false)
        // Runs before setContentView, so it adjusts the dialog's own header views, not the
        // inflated content.
        adjustHeaderCloseIcon(this) // fix the header style
        setContentView(getBinding().root)
    }

    private fun getBinding(): MemberEasyLoginBottomSheetCV2Binding {
        // Inflates on first use and caches; after onDestroyView clears the cache, the next call
        // inflates a new, unattached binding.
        return binding ?: MemberEasyLoginBottomSheetCV2Binding.inflate(layoutInflater).also { binding = it }
    }

    private fun adjustHeaderCloseIcon(dialog: BaseBottomSheetDialog) {
        // The header title view is hidden because this sheet shows its own title from the content
        // binding.
        dialog.getTitleText()?.setGone()

        dialog.findViewById<ImageView?>(R.id.iv_close_in_header)?.also {
            (it.layoutParams as? ViewGroup.MarginLayoutParams)?.let { lp ->
                lp.marginEnd = 18.dpToPixels(context)
                lp.topMargin = 17.dpToPixels(context)
                lp.bottomMargin = 19.dpToPixels(context)
                it.layoutParams = lp
            }

            val params = it.layoutParams as? RelativeLayout.LayoutParams
            // Removing the centering rule lets the top, bottom and end margins set above decide
            // where the close icon sits.
            params?.removeRule(RelativeLayout.CENTER_IN_PARENT)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The cast relies on the dialog always coming from createBottomSheetDialog. Reasons 1, 2,
        // 3 and 5 map to swipe, close button, outside tap and back key; any other value reports
        // nothing to the view model.
        when ((dialog as BaseBottomSheetDialog).dismissReason) {
            1 -> CancelReason.SWIPE
            2 -> CancelReason.CLOSE_BUTTON
            3 -> CancelReason.OUTSIDE
            5 -> CancelReason.BACK_KEY
            else -> null
        }?.let { reason -> multiAccountsViewModel.onCloseClick(reason) }
        // The close reason is reported before the framework's dismissal handling runs.
        super.onDismiss(dialog)
    }

    private fun bindAccounts(accounts: List<Account>, accountQuantity: AccountQuantity) {
        // Example: if the first state has SINGLE and a later one has MULTIPLE, the SINGLE spec
        // stays in use for this instance.
        val spec = viewSpec ?: createViewSpec(accountQuantity).also { viewSpec = it }

        with(spec) {
            applyTitle(this)
            // Steps run in order: title, then rows, then the minimum-height post, which measures
            // the content after the new rows are laid out.
            renderAccountList(accounts, this)
            scheduleMinimumHeight()
            updateBottomSpacing()
        }
    }

    private fun renderAccountList(accounts: List<Account>, spec: ViewSpec) {
        val container = getBinding().accountList

        // Applied on every render, even though the cached spec means the height is always the same
        // after the first call.
        container.applyDividerStyle(spec.itemViewDividerHeight)
        // Clearing first keeps repeated state emissions from appending duplicate rows.
        container.removeAllViews()

        // Rows are created in list order, one view per account, by the spec's creator function.
        accounts
            .map(spec.accountItemViewCreator)
            .forEach(container::addView)
    }

    private fun applyTitle(spec: ViewSpec) {
        val titleTextView = getBinding().title
        titleTextView.text = getString(spec.titleTextRes)

        (titleTextView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            // Converts the spec's dp margin with the title's own context; the params are assigned
            // back afterwards so the change takes effect.
            bottomMargin = spec.titleBottomMargin.dpToPixels(titleTextView.context)
        }?.also {
            titleTextView.layoutParams = it
        }
    }

    private fun scheduleMinimumHeight() {
        // Posting waits until the next layout pass, so scrollableContent has a measured height.
        // The callback reads the binding field directly and does nothing if the view was destroyed
        // in the meantime.
        getBinding().scrollableArea.post {
            binding?.apply {
                scrollableArea.minimumHeight = scrollableContent.height
            }
        }
    }

    private fun updateBottomSpacing() {
        with(getBinding()) {
            // The bottom spacer is set to 16 dp only when the announcement is shown; otherwise its
            // height is left as the layout defines it.
            if (Member.addEasyLoginAnnounce()) {
                easyLoginAnnounceLayout.root.setVisible()

                bottomSpace.layoutParams?.let { params ->
                    params.height = Dp.fragmentToPixels(this@MultiAccountsBottomSheetDialogFragmentCgroupV2, 16)
                    bottomSpace.layoutParams = params
                }

            } else {
                easyLoginAnnounceLayout.root.setGone()
            }
        }
    }

    private fun showRemoveAccountDialog(account: Account) {
        // Returns without a dialog when the fragment is detached and has no context.
        val context = context ?: return
        val popupBinding = MemberCustomDialogBinding.inflate(
            LayoutInflater.from(context)
        )
        popupBinding.apply {
            userId.setText(account.getContactAddress())
            title.setText(getString(R.string.multi_accounts_remove_account_title))
            message.setText(getString(R.string.multi_accounts_remove_account_message))
        }
        val confirmText = getString(R.string.member_str_delete)
        val cancelText = getString(R.string.member_str_cancel)
        // Confirm deletes the account through the view model and cancel reports the cancel; each
        // button dismisses the popup itself.
        val popup = RdsPopup.CustomBuilder(
            contentView = popupBinding.root,
            closeIconType = CloseIconType.BLACK,
            positiveButtonText = confirmText,
            positiveButtonClickListener = { _, popup ->
                multiAccountsViewModel.deleteAccount(account)
                popup.dismiss()
            },
            negativeButtonText = cancelText,
            negativeButtonStyle = NegativeButtonStyle.OUTLINE_GRAY,
            negativeButtonClickListener = { _, popup ->
                multiAccountsViewModel.onRemoveAccountPopupClick(account)
                popup.dismiss()
            }
        ).build()
        popup.show(parentFragmentManager, null)
    }

    private fun showErrorPopup(error: ErrorPopupConfig) {
        // A null message from the view model falls back to the general error text.
        val message = error.message ?: getString(R.string.multi_accounts_error_general_message)
        val confirmText = getString(R.string.multi_accounts_error_dialog_confirm)
        val popup = RdsPopup.DefaultBuilder(
            closeIconType = CloseIconType.NONE,
            message = message,
            messageGravity = Gravity.CENTER,
            positiveButtonText = confirmText,
            positiveButtonClickListener = { _, popup -> popup.dismiss() }
        ).build()
        popup.show(parentFragmentManager, null)
    }

    private fun showAccountMenu(parent: View, account: Account) {
        val context = context ?: return
        // The menu has a single entry, so position 0 is the only item handled below.
        val menuTabs = listOf(
            getString(R.string.multi_accounts_menu_remove_account),
        )
        val adapter = ArrayAdapter(context, R.layout.item_account_menu, menuTabs)
        val popupWindow = PopupWindow(context)
        val listView = ListView(context)

        listView.adapter = adapter
        ClickHookDispatcher.setOnItemClickListener(listView) { _, _, position, _ ->
            when (position) {
                0 -> {
                    // This does not open the removal dialog directly; the view model answers with
                    // a deletedAccountEvents emission, which shows showRemoveAccountDialog.
                    multiAccountsViewModel.showRemoveAccountPopup(account)
                }
            }
            popupWindow.dismiss()
        }

        popupWindow.apply {
            contentView = listView
            // The popup is as wide as the widest menu item measured by the adapter, not as wide as
            // the anchor.
            width = adapter.measureMaxItemWidth()
            setBackgroundDrawable(context.getDrawableSafely(R.drawable.bg_rectangle_corner_4))
            elevation = Dp.convertToFloatPixels(context, 1)
            // allows this popup window to be dismissed when touched outside the window.
            isOutsideTouchable = true
            // Shifts the popup left by the anchor's full width and up by half its height, relative
            // to right-gravity drop-down placement under the anchor.
            val xOffset = -parent.width
            val yOffset = -(parent.height / 2)
            val gravity = Gravity.RIGHT

            TouchHookDispatcher.showPopupWindowAsDropDown3(
                popupWindow, parent, xOffset, yOffset, gravity
            )
        }
    }

    private fun showInvalidAccountPopup(
        account: InvalidAccount,
        onPositiveButtonClickListener: (Account) -> Unit,
        onDismissNoByUser: (() -> Unit)? = null
    ) {
        // Message priority: the account's own message first, then the string resource in
        // defaultMessageText if it is positive, else none. Example: message null and
        // defaultMessageText 0 gives no resolved text.
        val dynamicMessage = account.message ?: account
            .defaultMessageText
            ?.takeIf { it > 0 }
            ?.let { getString(it) }
        // A button resource id of zero or below counts as absent and falls back to the generic
        // go-to-login text.
        val buttonText = account.buttonText
            ?.takeIf { it > 0 }
            ?.let { getString(it) }
        val message = dynamicMessage ?: ""
        val buttonText2 = buttonText
            ?: getString(R.string.multi_accounts_go_to_login)
        val popup = RdsPopup.DefaultBuilder(
            closeIconType = CloseIconType.NONE,
            message = message,
            messageGravity = Gravity.CENTER,
            positiveButtonText = buttonText2,
            positiveButtonClickListener = { _, popup ->
                onPositiveButtonClickListener(account.account)
                popup.dismiss()
            },
            dismissListener = { reason, _ ->
                val byPositiveButton = reason == DismissReason.DISMISS_REASON_BLANKET
                if (byPositiveButton) {
                    onDismissNoByUser?.invoke()
                }
            }
        ).build()
        popup.show(parentFragmentManager, null)
    }
    // endregion

    // region lifecycle methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // savedInstanceState is null only on first creation, so the intent extra is read once and
        // not re-read on recreation.
        if (savedInstanceState == null) {
            notification = activity?.intent?.getStringExtra("notification")
        }
    }

    override fun onResume() {
        super.onResume()
        // Loads on every resume, so returning to the screen refreshes the list and sends the
        // notification value again.
        multiAccountsViewModel.loadAccounts(notification)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so a destroyed view hierarchy is not kept alive; the posted
        // height callback checks for this null.
        binding = null
    }

    // endregion

    // region ui extension
    private fun LinearLayout.applyDividerStyle(dividerHeight: Int) {
        // The divider is a transparent rectangle, so it adds empty space between rows without
        // drawing a line. Example: 10 dp at density 2.0 gives a 20 px gap.
        val dividerDrawable = RectShape().let { shape ->
            ShapeDrawable(shape).apply {
                paint.color = Color.TRANSPARENT
                intrinsicHeight = context.dpToPxRounded(dividerHeight)
            }
        }
        this.dividerDrawable = dividerDrawable
    }

    // endregion
}
