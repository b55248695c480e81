/*
 * Shows a selectable account list. updateItems flattens an optional title, an optional header, the
 * accounts and an optional login footer into one list, and getItemViewType maps each entry to one
 * of four holders. Selection is the single selectedMemberSrl value. setSelectedMemberSrl rebinds
 * only the old and new rows with a payload, so just their check mark and card styling change. Row
 * taps, deletes and the footer tap go out through the three constructor callbacks.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.getItemContext
import com.telvilia.mobile.platform.member.R
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.Account
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.EasyLoginAccountItem
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.ListHeader
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.LoginButton
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.Title
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view.util.getContactAddress
import com.telvilia.mobile.platform.member.databinding.ItemAccountAddAccountBinding
import com.telvilia.mobile.platform.member.databinding.ItemAccountListHeaderBinding
import com.telvilia.mobile.platform.member.databinding.ItemAccountWithProfileImageBinding
import com.telvilia.mobile.platform.member.dto.AccountType
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setInvisible
import com.telvilia.mobile.rds.parts.util.setVisible

class AccountAdapter(
    private val onClickItem: (Account) -> Unit,
    private val onDeleteItem: (Account) -> Unit,
    private val onAddAccount: () -> Unit

) : RecyclerView.Adapter<ViewHolder>() {
    /**
     * Flattened display list, replaced whole by updateItems; positions in it drive view types and
     * payload lookups.
     */
    private var items: List<EasyLoginAccountItem> = emptyList()
    /**
     * Current selection; null or empty means no row is selected.
     */
    private var selectedMemberSrl: String? = null
    var showTitle = false
    var showLoginButton = false
    /**
     * When true and no memberSrl is selected, account rows show the arrow instead of the check
     * mark.
     */
    var checkVisibleOnEmpty = false

    /**
     * Builds the list in a fixed order: title, header, accounts, footer, with flags read at call
     * time. Example: both flags on, a header and two accounts give five items at positions 0 to 4.
     */
    fun updateItems(newAccounts: List<Account>, header: ListHeader?) {
        val updated = mutableListOf<EasyLoginAccountItem>()
        if (showTitle) {
            updated += Title()
        }
        val headerData = header
        if (headerData != null) {
            updated += headerData
        }
        updated += newAccounts
        if (showLoginButton) {
            updated += LoginButton()
        }
        items = updated
        notifyDataSetChanged()
    }

    fun setSelectedMemberSrl(memberSrl: String?) {
        // Reselecting the same value does nothing, so no row is redrawn and no check animation
        // replays.
        if (selectedMemberSrl == memberSrl) return

        // Both lookups must run before selectedMemberSrl is reassigned, since this one searches
        // for the old value; a value not found gives -1 and its row is skipped.
        val previousPosition = items.indexOfFirst { (it as? Account)?.memberSrl == selectedMemberSrl }
        val newPosition = items.indexOfFirst { (it as? Account)?.memberSrl == memberSrl }

        selectedMemberSrl = memberSrl

        // 이전 선택 항목 업데이트
        if (previousPosition >= 0) {
            notifyItemChanged(previousPosition, payload_image_check)
        }

        // 새로운 선택 항목 업데이트
        if (newPosition >= 0) {
            notifyItemChanged(newPosition, payload_image_check)
        }
    }

    override fun getItemCount() = items.size

    /**
     * Title maps to 0, LoginButton to 2, ListHeader to 3, and every other item, Account included,
     * falls to 1; onCreateViewHolder must use the same numbers.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is Title -> 0
        is LoginButton -> 2
        is ListHeader -> 3
        else -> 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = when (viewType) {
        0 -> TitleHolder(TextView(parent.context))
        2 -> LoginFooterHolder(ItemAccountAddAccountBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        3 -> ListHeaderHolder(
            ItemAccountListHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
        else -> AccountHolder(ItemAccountWithProfileImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is AccountHolder -> {
                // A mismatched item leaves the holder unbound rather than throwing.
                val account = items[position] as? Account ?: return
                val isSelected = account.memberSrl == selectedMemberSrl
                // Example: with checkVisibleOnEmpty true and selectedMemberSrl null or empty,
                // showArrowOnly is true for every account row.
                val showArrowOnly = checkVisibleOnEmpty && selectedMemberSrl.isNullOrEmpty()

                holder.bind(account, isSelected, showArrowOnly)
            }

            is TitleHolder -> {
                holder.bind()
            }

            is LoginFooterHolder -> {
                holder.bind()
            }

            is ListHeaderHolder -> {
                holder.bind(items[position] as? ListHeader)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the first payload is checked; the check-mark payload redraws just the check state,
        // and anything else, including no payloads, falls back to the full bind.
        if (payloads.getOrNull(0) == payload_image_check) {
            (holder as? AccountHolder)?.let {
                val account = items[position] as? Account

                it.updateCheckState(account?.memberSrl == selectedMemberSrl)
            }
        }
        else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    inner class AccountHolder(
        private val binding: ItemAccountWithProfileImageBinding
    ) : ViewHolder(binding.root) {

        init {
            // Elevation is cleared once per holder; updateCheckState supplies the selected look.
            binding.cardView.cardElevation = 0f
        }

        private val itemContext: Context
            get() = itemView.context

        fun bind(account: Account, isSelected: Boolean, showArrowOnly: Boolean) {
            binding.businessTagImage.isVisible = account.accountType == AccountType.CORPORATE
            binding.accountName.text = account.userName
            binding.accountInformation.text = account.getContactAddress()

            // Deletable rows drop the row tap and act only through the delete button; other rows
            // hide it and call onClickItem when tapped.
            if (account.isDeletable) {
                binding.deleteButton.setVisible()
                ClickHookDispatcher.setOnClickListener(binding.root, null)
            }
            else {
                binding.deleteButton.setGone()
                ClickHookDispatcher.setOnClickListener(binding.root) {
                    onClickItem(account)
                }
            }
            // Set on every bind, even when the button is gone and cannot be tapped.
            ClickHookDispatcher.setOnClickListener(binding.deleteButton) {
                onDeleteItem(account)
            }
            binding.deleteButton.text = itemContext.getString(R.string.member_str_remove)

            updateCheckState(isSelected)

            // Must run after updateCheckState, which decides imageCheck visibility, so the arrow
            // and check mark are never shown together.
            binding.imageArrow.isVisible = showArrowOnly && binding.imageCheck.isVisible == false
        }

        fun updateCheckState(isSelected: Boolean) {
            if (isSelected) {
                binding.imageCheck.setVisible()
            }
            else {
                // Invisible rather than gone keeps the check mark's space, so the row layout does
                // not shift when selection changes.
                binding.imageCheck.setInvisible()
            }

            if (isSelected) {
                // The pop animation starts 80 ms later on the view's message queue, each time a
                // selected row is bound.
                binding.imageCheck.postDelayed({ animateCheck(binding) }, 80)
            }

            binding.cardView.strokeColor = ContextCompat.getColor(
                itemContext,
                if (isSelected) R.color.rds_blue_600 else R.color.rds_bluegray_500
            )
            // Selected rows get a 1.5 dp border, others 1 dp, each converted to pixels for this
            // context.
            binding.cardView.strokeWidth = (if (isSelected) 1.5 else 1).dpToPixels(itemContext)
            binding.cardView.setCardBackgroundColor(
                ContextCompat.getColor(
                    itemContext,
                    if (isSelected) R.color.member_blue_EAF0FF else R.color.rds_white
                )
            )
        }

        private fun animateCheck(binding: ItemAccountWithProfileImageBinding) {
            binding.imageCheck.apply {
                // The check mark starts slightly smaller and grows to full size over 160 ms.
                scaleX = 0.8333333f
                scaleY = 0.8333333f
                animate().scaleX(1f).scaleY(1f).setDuration(160).start()
            }
        }
    }

    inner class TitleHolder(
        private val textView: TextView
    ) : ViewHolder(textView) {

        fun bind() {
            textView.apply {
                setText(R.string.member_auto_login_change_title)
                setTextColor(ContextCompat.getColorStateList(getItemContext(), R.color.rds_bluegray_900))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
                gravity = Gravity.CENTER_HORIZONTAL
                setTypeface(null, Typeface.BOLD)
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setPadding(0, 0, 0, 15.dpToPixels(getItemContext()))
            }
        }
    }

    inner class LoginFooterHolder(
        private val binding: ItemAccountAddAccountBinding
    ) : ViewHolder(binding.root) {

        fun bind() {
            ClickHookDispatcher.setOnClickListener(binding.root) { onAddAccount() }
            binding.root.strokeColor = ContextCompat.getColor(getItemContext(), R.color.rds_bluegray_500)
            binding.root.strokeWidth = 1.dpToPixels(getItemContext())
        }
    }

    inner class ListHeaderHolder(
        private val binding: ItemAccountListHeaderBinding
    ) : ViewHolder(binding.root) {

        /**
         * A null header clears both texts and hides both views; each view shows only when its flag
         * is exactly true.
         */
        fun bind(header: ListHeader?) {
            binding.title.text = header?.title
            binding.title.isVisible = header?.showTitle == true
            binding.subtitle.text = header?.subtitle
            binding.subtitle.isVisible = header?.showSubtitle == true
        }
    }

    companion object {
        /**
         * Payloads are matched by equality with this string, so senders must pass this constant.
         */
        private const val payload_image_check = "payload_image_check"  // 체크 이미지 갱신을 위한 페이로드 상수
    }
}
