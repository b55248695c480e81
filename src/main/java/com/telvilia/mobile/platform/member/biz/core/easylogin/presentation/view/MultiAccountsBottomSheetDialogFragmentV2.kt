/*
 * Shows a bottom sheet that lists saved easy-login accounts and lets the user pick one, add
 * another, remove one, or toggle the auto-attempt checkbox. onCreateDialog builds the dialog
 * around a lazily inflated binding, wires the click listeners, and subscribes to
 * MultiAccountsViewModel's UI state and one-shot events; onResume then asks that view model to
 * load the accounts. The first non-empty state picks a ViewSpec from the account quantity and
 * parity variant. Each non-empty state applies that spec to the title, add button and bottom
 * spacing, rebuilds the account rows and re-measures the scroll area. Results for the host, such
 * as login config and refresh requests, go to the activity-scoped EasyLoginViewModel, and on
 * dismiss the sheet's close reason is reported as a CancelReason and the binding is cleared.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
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
import com.telvilia.mobile.platform.member.databinding.ItemAccountNewBinding
import com.telvilia.mobile.platform.member.databinding.MemberCustomDialogBinding
import com.telvilia.mobile.platform.member.databinding.MemberEasyLoginBottomSheetV2Binding
import com.telvilia.mobile.platform.member.dto.AccountType
import com.telvilia.mobile.platform.member.dto.LoginConfig
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.service.dto.LoginParam
import com.telvilia.mobile.rds.parts.util.getColorSafely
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
internal class MultiAccountsBottomSheetDialogFragmentV2() : Hilt_MultiAccountsBottomSheetDialogFragmentV2() {

    /**
     * Puts the page name and location into arguments, which the fragment keeps when it is
     * re-created through the no-arg constructor; the bottom-sheet window style flag is always set
     * to true here.
     */
    constructor(
        pageName: LoginParam.PageName,
        pageLocation: String?
    ) : this() {
        val args = Bundle()
        args.putBoolean("is_bottom_sheet_window_style", true)
        args.putSerializable("page_name", pageName)
        args.putString("page_location", pageLocation)
        arguments = args
    }

    /**
     * Scoped to the hosting activity, so it is shared beyond this fragment; the fragment only
     * pushes results into it through postLoginConfig and refresh.
     */
    private val easyLoginViewModel: EasyLoginViewModel by viewModels(ownerProducer = { requireActivity() })
    /**
     * Fragment-scoped; it owns the account list, the checkbox state and every event stream
     * observed in observeEvents.
     */
    private val multiAccountsViewModel: MultiAccountsViewModel by viewModels()
    /**
     * Set only on a fresh creation, so after re-creation it stays null and loadAccounts receives
     * null.
     */
    private var notification: String? = null
    /**
     * Nullable so onDismiss can drop it; getBinding inflates a new one whenever it is null.
     */
    private var binding: MemberEasyLoginBottomSheetV2Binding? = null
    /**
     * Cached on the first non-empty state and reused afterwards, even if a later state reports a
     * different account quantity.
     */
    private var viewSpec: ViewSpec? = null

    /**
     * Presentation choices for one layout; the defaults apply to SINGLE and to MULTIPLE with any
     * variant other than B or C, and bottomSpace is in dp and converted in applyViewSpec.
     */
    private data class ViewSpec(
        @StringRes val titleTextRes: Int = R.string.multi_accounts_bottom_sheet_declaration,
        @StringRes val addAccountTextRes: Int = R.string.multi_accounts_add_account,
        @ColorRes val addAccountTextColorRes: Int = R.color.rds_blue_600,
        val bottomSpace: Int = 36,
        val accountItemViewCreator: (Account) -> View
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            notification = activity?.intent?.getStringExtra("notification")
        }
    }

    /**
     * createDialog must run first because it inflates the binding that setupListeners uses; the
     * observers use the fragment itself as lifecycle owner.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = createDialog()
        setupListeners()
        observeUiState()
        observeEvents()
        return dialog
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, not only the first, so the list is reloaded each time the fragment
        // returns to the foreground.
        multiAccountsViewModel.loadAccounts(notification)
    }

    /**
     * The cast relies on the dialog being the BaseBottomSheetDialog built in createDialog.
     */
    override fun onDismiss(dialog: DialogInterface) {
        (dialog as BaseBottomSheetDialog).dismissReason.let {
            // BaseBottomSheetDialog 의 닫힘 사유 코드
            val cancelReason = when (it) {
                // Codes 1, 2, 3 and 5 become cancel reasons; any other code gives null, and then
                // nothing is reported to the view model.
                1 -> CancelReason.SWIPE
                2 -> CancelReason.CLOSE_BUTTON
                3 -> CancelReason.OUTSIDE
                5 -> CancelReason.BACK_KEY
                else -> null
            }
            if (cancelReason != null) {
                multiAccountsViewModel.onCloseClick(cancelReason)
            }
        }
        // Cleared before super.onDismiss; any later getBinding call inflates a fresh binding that
        // is not attached to this dialog.
        binding = null
        super.onDismiss(dialog)
    }

    /**
     * dialog 생성
     */
    private fun createDialog(): Dialog {
        val dialog = BaseBottomSheetDialog(requireContext())
            .apply {
                setSkipCollapsed(true)
                setShowTitle(true)
                setShowBarIcon(false)
                setShowDivider(false)
            }

        // The first getBinding call inflates the layout here, so the content view and later
        // lookups share one binding.
        dialog.setContentView(getBinding().root)

        return dialog
    }

    private fun getBinding(): MemberEasyLoginBottomSheetV2Binding {
        // Inflates only when no binding is cached and stores the result, so repeated calls return
        // the same instance until onDismiss clears it.
        return binding ?: MemberEasyLoginBottomSheetV2Binding.inflate(layoutInflater).also {
            binding = it
        }
    }

    private fun observeUiState() {
        multiAccountsViewModel.uiStateData.observe(
            this
        ) { state ->
            if (state.accounts.isEmpty()) return@observe
            bindViewSpec(accounts = state.accounts, accountQuantity = state.accountQuantity)
            getBinding().bottomFixedAutoLoginConsentArea.visibility =
                if (state.autoLoginConsentVisible) View.VISIBLE else View.GONE
        }

        multiAccountsViewModel.checkboxStateData.observe(this) { state ->
            getBinding().autoLoginCheckBox.isChecked = state.checked
        }
    }

    private fun observeEvents() {
        // Login config chosen in the sheet is handed to the activity-level view model, which acts
        // on it outside this fragment.
        observeLiveEvent(multiAccountsViewModel.loginConfigEvents, this) { loginConfig ->
            easyLoginViewModel.postLoginConfig(loginConfig)
        }
        // A successful switch refreshes the host the same way a dismiss event does.
        observeLiveEvent(multiAccountsViewModel.accountSwitchSuccessEvents, this) {
            easyLoginViewModel.refresh()
        }
        // Invalid account: the popup button reports the account to onLoginFailClick, and no
        // dismiss callback is passed.
        observeLiveEvent(multiAccountsViewModel.invalidAccountEvents, this) { invalidAccount ->
            showInvalidAccountPopup(invalidAccount, {
                multiAccountsViewModel.onLoginFailClick(it)
            })
        }
        // Withdrawn account: the button retries the login, and dismissing by the blanket reloads
        // the account list.
        observeLiveEvent(multiAccountsViewModel.withdrawnAccountEvents, this) { invalidAccount ->
            showInvalidAccountPopup(
                invalidAccount,
                {
                    multiAccountsViewModel.onLoginFailRetry()
                },
                {
                    multiAccountsViewModel.loadAccounts()
                }
            )
        }
        observeLiveEvent(multiAccountsViewModel.deletedAccountEvents, this) { deletedAccount ->
            showRemoveAccountDialog(deletedAccount.account)
        }
        observeLiveEvent(multiAccountsViewModel.errorPopupEvents, this) { config ->
            showErrorPopup(config)
        }
        observeLiveEvent(multiAccountsViewModel.dismissEvents, this) {
            easyLoginViewModel.refresh()
        }
    }

    private fun setupListeners() {
        val binding = getBinding()

        // Every checkbox change is forwarded to the view model; the displayed state is also pushed
        // back from checkboxStateData in observeUiState.
        binding.autoLoginCheckBox.setMOnCheckedChangeListener { _, isChecked ->
            multiAccountsViewModel.onAutoAttemptCheckboxChanged(isChecked)
        }
        //자동 시도 텍스트 클릭 시, 체크박스 클릭
        ClickHookDispatcher.setOnClickListener(binding.autoLoginDescription) {
            // performClick toggles the checkbox and fires its listener, so taps on the description
            // behave exactly like taps on the box.
            getBinding().autoLoginCheckBox.performClick()
        }
        // 계정 추가 버튼 이벤트
        ClickHookDispatcher.setOnClickListener(binding.addAccountButton) {
            // A LoginConfig that adds another account and disables the easy-login checkbox is
            // passed only when the announce flag is on; otherwise null is passed.
            multiAccountsViewModel.addAccount(
                if (Member.addEasyLoginAnnounce()) {
                    LoginConfig(addOtherAccount = true, disableEasyLoginCheckbox = true)
                } else null
            )
        }
        // 자동 시도 기능 info 아이콘
        ClickHookDispatcher.setOnClickListener(binding.autoLoginDescriptionIcon) {
            multiAccountsViewModel.onAutoAttemptLoginInfoClick()

            // The first callback reports that the info popup was shown, and the second reports the
            // confirm button.
            showAutoEasyLoginInfoPopup(
                context,
                parentFragmentManager,
                {
                    multiAccountsViewModel.onAutoAttemptLoginPopupShown()
                },
                {
                    multiAccountsViewModel.onAutoAttemptLoginConfirmClick()
                })
        }

        //자동시도 아이콘의 해당 영역 클릭 시, 아이콘 클릭 동작 수행
        ClickHookDispatcher.setOnClickListener(binding.autoLoginIconClickArea) {
            // Gives the small info icon a larger tap target by forwarding clicks to it.
            binding.autoLoginDescriptionIcon.performClick()
        }

        // Styles the add button at creation; applyViewSpec repeats this when a state arrives and
        // additionally sets font scaling and padding.
        if (Member.addEasyLoginAnnounce()) {
            //계정 추가 버튼 스타일 없데이트
            with(getBinding().addAccountButton) {
                text = getString(R.string.multi_accounts_add_account_button_text)
                setTextColor(getColorSafely(context, R.color.rds_bluegray_800))
                startIcon = null
                endIcon = context.getDrawable(R.drawable.rds_ic_arrow_right_outline)
            }
            // announce banner 노출
            getBinding().easyLoginAnnounceLayout.root.setVisible()
        } else {
            getBinding().easyLoginAnnounceLayout.root.setGone()
        }

        // Runs last, so the passkey text replaces whichever add-button text was set above.
        if (Member.isParityPasskey()) {
            getBinding().addAccountButton.text = getString(R.string.multi_accounts_login_with_another_method)
        }
    }

    private fun bindViewSpec(accounts: List<Account>, accountQuantity: AccountQuantity) {
        // The spec is created from the first state's quantity only; later calls skip
        // createViewSpec.
        val spec = this.viewSpec ?: createViewSpec(accountQuantity).also {
            this.viewSpec = it
        }

        applyViewSpec(spec)
        bindAccountList(accounts, spec)
        // Adds a new one-shot pre-draw listener on each bind, because rebuilding the rows can
        // change whether the area scrolls.
        installScrollHeightListener()
    }

    private fun createViewSpec(accountQuantity: AccountQuantity): ViewSpec {
        // Chooses the layout by quantity, and for MULTIPLE also by the parity variant string; B
        // and C share the short add text, gray color and 24 dp spacing, and only C changes the
        // title and row layout.
        return when (accountQuantity) {
            AccountQuantity.SINGLE -> {
                ViewSpec(
                    accountItemViewCreator = ::createAccountBoxView
                )
            }

            AccountQuantity.MULTIPLE -> {
                when (Member.getParityVariant()) {
                    "B" -> {
                        ViewSpec(
                            addAccountTextRes = R.string.multi_accounts_add_account_short,
                            addAccountTextColorRes = R.color.rds_bluegray_800,
                            bottomSpace = 24,
                            accountItemViewCreator = ::createAccountBoxView
                        )
                    }

                    "C" -> {
                        ViewSpec(
                            titleTextRes = R.string.easy_login_title_description,
                            addAccountTextRes = R.string.multi_accounts_add_account_short,
                            addAccountTextColorRes = R.color.rds_bluegray_800,
                            bottomSpace = 24,
                            accountItemViewCreator = ::createAccountBoxViewNew
                        )
                    }

                    else -> {
                        ViewSpec(
                            accountItemViewCreator = ::createAccountBoxView
                        )
                    }
                }
            }
        }
    }

    private fun applyViewSpec(spec: ViewSpec) {
        (dialog as? BaseBottomSheetDialog)?.let { bottomSheet ->
            bottomSheet.setTitle(spec.titleTextRes)
            // Lets the title wrap onto as many lines as it needs instead of being truncated.
            bottomSheet.getTitleText()?.maxLines = Integer.MAX_VALUE
        }

        if (Member.addEasyLoginAnnounce()) {
            //계정 추가 버튼 스타일 없데이트
            with(getBinding().addAccountButton) {
                text = getString(R.string.multi_accounts_add_account_button_text)
                setTextColor(getColorSafely(context, R.color.rds_bluegray_800))
                startIcon = null
                isFontScale = true
                endIcon = context.getDrawable(R.drawable.rds_ic_arrow_right_outline)
                (this.layoutParams as? ConstraintLayout.LayoutParams)?.let { layout ->
                    setPadding(0, this.paddingTop, 0, this.paddingBottom)
                    this.layoutParams = layout
                }
            }
        } else {
            // Without the announce flag, the add button takes its text and color from the spec.
            getBinding().addAccountButton.text = getString(spec.addAccountTextRes)
            getBinding().addAccountButton.setTextColor(
                getColorSafely(
                    context,
                    spec.addAccountTextColorRes
                )
            )
        }
        // Checked after both branches, so the passkey text always wins when that flag is on.
        if (Member.isParityPasskey()) {
            getBinding().addAccountButton.text = getString(R.string.multi_accounts_login_with_another_method)
        }
        // Sets the spacer height from the spec's dp value, converted to pixels with dpToPixels,
        // and reassigns the params so the new height takes effect.
        getBinding().bottomSpace.let { anchor ->
            anchor.layoutParams?.let { params ->
                params.height =
                    spec.bottomSpace.dpToPixels(context)
                anchor.layoutParams = params
            }
        }
    }

    private fun bindAccountList(accounts: List<Account>, spec: ViewSpec) {
        val accountList = getBinding().accountList
        // Clears the old rows first so that repeated states do not duplicate accounts.
        accountList.removeAllViews()
        // Each account becomes one row built by the spec's creator, keeping the list order.
        accounts.map(spec.accountItemViewCreator).forEach(accountList::addView)
    }

    private fun installScrollHeightListener() {
        val binding = getBinding()

        // Waits until layout has produced real sizes, then decides the height once before the next
        // frame is drawn.
        binding.scrollableArea.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // If the binding is already gone, the listener is not removed and drawing simply
                // goes ahead.
                val binding = this@MultiAccountsBottomSheetDialogFragmentV2.binding ?: return true
                binding.scrollableArea.viewTreeObserver.removeOnPreDrawListener(this)
                // Direction 1 checks downward, so this is true when content extends below the
                // visible area.
                val isScrollable = binding.scrollableArea.canScrollVertically(1)
                binding.scrollableArea.layoutParams?.let { params ->
                    params.height =
                        if (isScrollable) ViewGroup.LayoutParams.WRAP_CONTENT else binding.scrollableContent.height
                    binding.scrollableArea.layoutParams = params
                }
                // Returning true lets the current frame draw.
                return true
            }
        })
    }

    private fun createAccountBoxView(account: Account): View {
        val binding = ItemAccountBinding.inflate(layoutInflater).apply {
            // The business tag shows only for corporate accounts.
            businessTag.isVisible = account.accountType == AccountType.CORPORATE
            accountName.text = account.userName
            accountInformation.text = account.getContactAddress()
            accountInformation.setTextColor(getColorSafely(context, R.color.rds_bluegray_800))
            // The menu button opens the removal menu and reports the click; removal itself needs
            // two more steps: the menu item, then the confirmation dialog.
            ClickHookDispatcher.setOnClickListener(menuButton) {
                showAccountMenu(it, account)
                multiAccountsViewModel.onRemoveAccountMenuClick(account)
            }
            // A tap anywhere else on the row selects the account.
            ClickHookDispatcher.setOnClickListener(root) { multiAccountsViewModel.onAccountClick(account) }
        }

        return binding.root
    }

    /**
     * Row builder for variant C: it uses a delete button instead of a menu button and keeps the
     * layout's own text color for the contact line.
     */
    private fun createAccountBoxViewNew(account: Account): View {
        val binding = ItemAccountNewBinding.inflate(layoutInflater).apply {
            businessTag.isVisible = account.accountType == AccountType.CORPORATE
            accountName.text = account.userName
            accountInformation.text = account.getContactAddress()
            ClickHookDispatcher.setOnClickListener(deleteButton) {
                showAccountMenu(it, account)
                multiAccountsViewModel.onRemoveAccountMenuClick(account)
            }
            ClickHookDispatcher.setOnClickListener(root) { multiAccountsViewModel.onAccountClick(account) }
        }

        return binding.root
    }

    private fun showRemoveAccountDialog(account: Account) {
        // Without an attached context, no dialog is shown.
        val context = context ?: return
        val popupContentView =
            MemberCustomDialogBinding.inflate(LayoutInflater.from(context)).apply {
                userId.text = account.getContactAddress()
                title.text = getString(R.string.multi_accounts_remove_account_title)
                message.text = getString(R.string.multi_accounts_remove_account_message)
            }.root
        // Delete removes the account and Cancel reports the cancellation, and both then dismiss;
        // closing with the icon calls neither callback.
        RdsPopup.CustomBuilder(
            contentView = popupContentView,
            closeIconType = CloseIconType.BLACK,
            positiveButtonText = getString(R.string.member_str_delete),
            positiveButtonClickListener = { _, dialog ->
                multiAccountsViewModel.deleteAccount(account)
                dialog.dismiss()
            },
            negativeButtonText = getString(R.string.member_str_cancel),
            negativeButtonStyle = NegativeButtonStyle.OUTLINE_GRAY,
            negativeButtonClickListener = { _, dialog ->
                multiAccountsViewModel.onRemoveAccountPopupClick(account)
                dialog.dismiss()
            }
        ).build().show(parentFragmentManager, null)
    }

    /**
     * Falls back to a general error message when the config carries none.
     */
    private fun showErrorPopup(config: ErrorPopupConfig) {
        RdsPopup.DefaultBuilder(
            closeIconType = CloseIconType.NONE,
            message = config.message ?: getString(R.string.multi_accounts_error_general_message),
            messageGravity = Gravity.CENTER,
            positiveButtonText = getString(R.string.multi_accounts_error_dialog_confirm),
            positiveButtonClickListener = { _, dialog -> dialog.dismiss() }
        ).build().show(parentFragmentManager, null)
    }

    /**
     * Builds a dropdown with a single remove-account entry next to the tapped button.
     */
    private fun showAccountMenu(anchor: View, account: Account) {
        val context = context ?: return
        val removeAccountText = getString(R.string.multi_accounts_menu_remove_account)
        val menuArray: List<String> = listOf(removeAccountText)
        val adapter = ArrayAdapter(context, R.layout.item_account_menu, menuArray)
        val popupWindow = PopupWindow(context)

        ListView(context).also { list ->
            list.adapter = adapter
            ClickHookDispatcher.setOnItemClickListener(list) { _, _, position, _ ->
                when {
                    // Only position 0 exists; it asks the view model for the removal popup, and
                    // this fragment opens the confirmation dialog only from deletedAccountEvents.
                    position == 0 -> multiAccountsViewModel.showRemoveAccountPopup(account)
                }
                // The menu closes after any item tap.
                popupWindow.dismiss()
            }
            popupWindow.contentView = list
        }

        // Width comes from the widest item, so the text is not clipped.
        popupWindow.width = adapter.measureMaxItemWidth()
        popupWindow.setBackgroundDrawable(getDrawableSafely(context, R.drawable.bg_rectangle_corner_4))
        popupWindow.elevation = Dp.convertToFloatPixels(context, 1)

        // A tap outside the popup closes it.
        popupWindow.isOutsideTouchable = true
        // Offsets place the popup left of the anchor and raise it by half the anchor's height; for
        // a 48 by 45 px anchor, x is -48 and y is -22 because of integer division.
        TouchHookDispatcher.showPopupWindowAsDropDown3(popupWindow, anchor, -anchor.width, -(anchor.height / 2), 5)
    }

    private fun showInvalidAccountPopup(
        account: InvalidAccount,
        buttonClick: (account: Account) -> Unit,
        dismissListener: (() -> Unit)? = null
    ) {
        // Message priority: the account's own message, then the resource id if it is positive,
        // otherwise null, which becomes an empty message below.
        val message = account.message ?: let {
            account.defaultMessageText?.let { messageText ->
                if (messageText > 0) {
                    getString(messageText)
                } else null
            }
        }

        // A positive resource id gives the button text; otherwise the default go-to-login text is
        // used.
        val buttonText = account.buttonText?.let {
            if (it > 0) {
                getString(it)
            } else null
        }

        RdsPopup.DefaultBuilder(
            closeIconType = CloseIconType.NONE,
            message = message ?: "",
            messageGravity = Gravity.CENTER,
            positiveButtonText = buttonText ?: getString(R.string.multi_accounts_go_to_login),
            positiveButtonClickListener = { _, dialog ->
                buttonClick.invoke(account.account)
                dialog.dismiss()
            },
            dismissListener = { reason, _ ->
                if (reason == DismissReason.DISMISS_REASON_BLANKET) {
                    // Only a dismiss by the blanket runs the optional callback; the button path
                    // and other dismiss reasons do not.
                    dismissListener?.invoke()
                }
            }
        ).build().show(parentFragmentManager, null)
    }
}
