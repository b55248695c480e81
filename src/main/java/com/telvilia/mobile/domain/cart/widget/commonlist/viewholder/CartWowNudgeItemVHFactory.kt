/*
 * Shows a membership sign-up nudge as one cart list row, inside an empty LinearLayout that the
 * factory hands to the list. The view holder inflates the nudge layout and attaches it to that
 * container only when CartWowNudgeUtil.isNudgeActive() returns false; bindSection skips the same
 * case. A bind fills the title, image and prices from the section's first nudge item, then one of
 * two detail areas chosen by its style. A benefit list in a flexbox RecyclerView is fed through
 * WowUserBenefitAdapter. Clicks go to the CartActionListener stored by onBindSource, and the
 * delete button leads through two popups that can snooze the nudge and empty the row.
 */
package com.telvilia.mobile.domain.cart.widget.commonlist.viewholder

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.design.internal.Utils
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.databinding.CartWowNudgeItemBinding
import com.telvilia.mobile.domain.cart.dto.CartNudgeItem
import com.telvilia.mobile.domain.cart.dto.WowNudgeSection
import com.telvilia.mobile.domain.cart.model.CartListAdapterDataSource
import com.telvilia.mobile.domain.cart.util.CartUtil
import com.telvilia.mobile.domain.cart.util.CartWowNudgeUtil
import com.telvilia.mobile.domain.cart.widget.CartActionListener
import com.telvilia.mobile.domain.cart.widget.commonlist.CartSectionViewHolder
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpImageDescription
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.units.PopupFragment
import com.google.android.flexbox.FlexboxItemDecoration

/**
 * Builds rows for WowNudgeSection entries; each row's content is decided inside VH, not here.
 */
internal class CartWowNudgeItemVHFactory : CommonViewHolderFactory<WowNudgeSection> {

    /**
     * WowNudgeArea 를 위한 Container layout 만 만들고 binding 된 내용은
     * ViewHolder Class 에서 초기화 한다.
     */
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<WowNudgeSection> {
        // The container starts with no children; VH either adds the inflated layout to it or
        // leaves it empty.
        val container = LinearLayout(parent.context)
        return VH(container)
    }

    /**
     * Keeps the container so the confirm popup can later remove the inflated layout from the row.
     */
    private class VH(private val container: ViewGroup) : CartSectionViewHolder<WowNudgeSection>(container) {
        /**
         * Inflated without attaching, because the init block adds the root to the container only
         * under a condition.
         */
        private val binding: CartWowNudgeItemBinding = CartWowNudgeItemBinding.inflate(
            LayoutInflater.from(container.context),
            container,
            false
        )
        /**
         * Stays null until onBindSource runs; until then every actionListener?. call in the click
         * handlers does nothing.
         */
        private var actionListener: CartActionListener? = null
        /**
         * Both popups are rebuilt on every delete click, each build replacing the previous
         * instance.
         */
        private var deleteDialog: PopupFragment? = null
        private var confirmDeleteDialog: PopupFragment? = null

        init {
            binding.root
            binding.wowBenefits.isFocusable = false
            // The spacer drawable is 8dp by 4dp with no color set, so it adds empty gaps between
            // benefit items without drawing anything; BOTH applies it along both flex directions.
            binding.wowBenefits.addItemDecoration(
                FlexboxItemDecoration(container.context).apply {
                    setDrawable(
                        GradientDrawable().apply {
                            setSize(
                                Utils.dp2px(container.context, 8),
                                Utils.dp2px(container.context, 4)
                            )
                        })
                    setOrientation(FlexboxItemDecoration.BOTH)
                }
            )

            // Installed once here; bindSection casts the adapter back to this type to pass in
            // benefits.
            binding.wowBenefits.adapter = WowUserBenefitAdapter()

            // 넛지가 비활성 상태일 때만 레이아웃을 붙인다.
            if (!CartWowNudgeUtil.isNudgeActive()) {
                container.addView(binding.root)
            }
        }

        /**
         * Returns at once while the nudge is active, matching init, which left the container empty
         * in that case.
         */
        override fun bindSection(section: WowNudgeSection, sectionIndex: Int, itemIndex: Int) {
            if (CartWowNudgeUtil.isNudgeActive()) {
                return
            }

            // Logged on every bind, so a row that is scrolled away and bound again sends the log
            // again.
            ComponentLogFacade.sendLog(section.loggingVO)

            // Only the first nudge item is used; when it is null the text and image setters get
            // null and neither style branch below runs.
            val wowNudgeItem: CartNudgeItem? = section.getNudgeItem(0)

            wowNudgeItem?.let {
                // When there is no item, the checkbox keeps whatever state it had from an earlier
                // bind.
                binding.select.isChecked = wowNudgeItem.isSelected
            }

            // onCheckChanged ignores the value the callback passes and reports the checkbox's live
            // isChecked state instead.
            CartUtil.bindThrottledCheckClick(binding.select) { onCheckChanged(binding.select, it) }

            // The handler captures this bind's item, so the popups use the messages of the most
            // recent bind.
            binding.deleteButton.setOnClickListener { onDeleteClick(wowNudgeItem, it) }

            // Main Body 내용 셋업 (클릭 시 모두 가입 url 로 이동)
            val wowSignUpClickListener = View.OnClickListener { onSignUpClick(wowNudgeItem, it) }

            binding.title.let {
                CartUtil.setAttributeTextPlain(it, wowNudgeItem?.getName())
                it.setOnClickListener(wowSignUpClickListener)
            }
            binding.image.let {
                CartUtil.setImage(it, wowNudgeItem?.getImage())
                it.setOnClickListener(wowSignUpClickListener)
            }

            CartUtil.setAttributeTextPlain(binding.price, wowNudgeItem?.getTotalOriginalPriceText())
            CartUtil.setAttributeTextPlain(binding.finalPrice, wowNudgeItem?.getTotalFinalPriceText())

            // Style 에 따라 상세 영역을 분기한다.
            if (wowNudgeItem?.getStyle() == "B") {
                binding.detail.visibility = View.VISIBLE
                binding.detailV2.visibility = View.GONE
                // USER BENEFIT
                binding.detail.setText(SpannedUtil.toSpannedText(wowNudgeItem.getBenefitDetail()))
                binding.detail.setOnClickListener(wowSignUpClickListener)
                // endButton may be absent, hence the safe call.
                binding.detail.endButton?.setOnClickListener(wowSignUpClickListener)
            } else if (wowNudgeItem?.getStyle() == "C") {
                binding.detail.visibility = View.GONE
                binding.detailV2.visibility = View.VISIBLE

                // A new rounded background with a 4dp corner radius is built on every bind of a
                // "C" item.
                binding.detailV2.background = GradientDrawable().apply {
                    setColor(WidgetUtil.parseColor("#eaf0ff"))
                    cornerRadius = Dp.toPx(4, binding.detailV2.context)
                }

                binding.detailV2.setOnClickListener(wowSignUpClickListener)
                CartUtil.setImage(binding.moreIcon, wowNudgeItem.getBenefitWowImage())
                binding.moreDetail.text = SpannedUtil.toSpannedText(wowNudgeItem.getBenefitDetail())
                binding.wowBenefits.visibility = View.VISIBLE
                // If the item has no benefit list, the adapter keeps the list from an earlier
                // bind.
                wowNudgeItem.getBenefitInfos()?.let { benefits ->
                    val adapter = binding.wowBenefits.adapter
                    (adapter as WowUserBenefitAdapter).setBenefits(benefits)
                }
            }
        }

        // ---------- LISTENER ------------
        private fun onCheckChanged(
            checkbox: CheckBox,
            position: String,
        ) {
            // Reached through the throttled click binding, so rapid taps on the checkbox may not
            // each produce a call.
            actionListener?.onSelectAllChanged(checkbox.isChecked)
        }

        /**
         * Builds both popups fresh from the item's messages but shows only the first; the second
         * opens from the first popup's first button. The listener calls after show run at once,
         * before the user answers.
         */
        private fun onDeleteClick(wowNudgeItem: CartNudgeItem?, view: View) {
            setDeleteDialog(wowNudgeItem?.getDeleteMsg())
            setComfirmDeleteDialog(wowNudgeItem?.getDeleteConfirmMsg())
            deleteDialog?.show(binding.deleteButton.context, null)
            actionListener?.onEmptyCartClick()
            actionListener?.onExpandToggle()
        }

        private fun onSignUpClick(wowNudgeItem: CartNudgeItem?, view: View) {
            // A null item passes a null URL on to onUrlClick.
            actionListener?.onUrlClick(wowNudgeItem?.getCartBenefitWowSignUpUrl())
        }

        /**
         * The default text is shown only when message is null; any non-null message, even an empty
         * one, replaces it.
         */
        fun setDeleteDialog(message: String?) {
            val deleteMessageView = TextView(binding.deleteButton.context).apply {
                text = CartUtil.getStringRes(R.string.cart_wow_nudge_delete_default_text)
                message?.let {
                    text = message
                }
                setTextColor(WidgetUtil.parseColor("#454f5b"))
                textSize = 14f

                setPadding(
                    Utils.dp2px(context, 16),
                    Utils.dp2px(context, 16),
                    Utils.dp2px(context, 16),
                    Utils.dp2px(context, 16)
                )
            }

            deleteDialog = PopupFragment.Builder()
                .setFullWidth(false)
                .setSecondButtonVisible(true)
                .setTitle(CartUtil.getStringRes(R.string.cart_wow_nudge_delete_title))
                .setCloseIconType(PopupFragment.CloseIconType.BLACK)
                .setFirstButtonText(CartUtil.getStringRes(R.string.cart_wow_nudge_delete_cancle))
                .setSecondButtonText(CartUtil.getStringRes(R.string.cart_wow_nudge_delete_confirm))
                .setFirstButtonClickListener(object : PopupFragment.DialogButtonClickListener {
                    // Dismisses this popup before opening the confirm popup, which onDeleteClick
                    // has already built, then reports true to onCheckoutToggle.
                    override fun onClick(view: View?, popup: PopupFragment) {
                        popup.dismiss()
                        confirmDeleteDialog?.show(binding.deleteButton.context, null)
                        actionListener?.onCheckoutToggle(true)
                    }
                })
                .setSecondButtonClickListener(object : PopupFragment.DialogButtonClickListener {
                    // Reports false to onCheckoutToggle before dismissing.
                    override fun onClick(view: View?, popup: PopupFragment) {
                        actionListener?.onCheckoutToggle(false)
                        popup.dismiss()
                    }
                })
                .setContentView(deleteMessageView)
                .setFooterType(PopupFragment.FooterType.DOUBLE_HORIZONTAL_WHITE)
                .setCloseClickListener(object : PopupFragment.DialogButtonClickListener {
                    // The close icon only dismisses; no listener method is called.
                    override fun onClick(view: View?, popup: PopupFragment) {
                        popup.dismiss()
                    }
                })
                .setCloseIconVisible(true)
                .setDimBehind(true)
                .build()
            // Set on the built popup rather than through the builder.
            deleteDialog?.isCancelable = false
        }

        fun setComfirmDeleteDialog(message: String?) {
            val deleteMessageView = TextView(binding.deleteButton.context).apply {
                text = CartUtil.getStringRes(R.string.cart_wow_nudge_delete_confirm_default_text)
                message?.let {
                    text = message
                }
                setTextColor(WidgetUtil.parseColor("#454f5b"))
                textSize = 14f

                setPadding(
                    Utils.dp2px(context, 16),
                    Utils.dp2px(context, 16),
                    Utils.dp2px(context, 16),
                    Utils.dp2px(context, 16)
                )
            }
            // Single-button popup: setSecondButtonVisible(false) and the SINGLE_DEFAULT footer go
            // together.
            confirmDeleteDialog = PopupFragment.Builder()
                .setFullWidth(false)
                .setSecondButtonVisible(false)
                .setTitle(CartUtil.getStringRes(R.string.cart_wow_nudge_delete_confirm_title))
                .setCloseIconType(PopupFragment.CloseIconType.BLACK)
                .setFirstButtonText(CartUtil.getStringRes(R.string.cart_wow_nudge_delete_confirm_text))
                .setFirstButtonClickListener(object : PopupFragment.DialogButtonClickListener {
                    // Order matters: the nudge is snoozed and the inflated layout detached before
                    // onRetry, so the row is already empty. The detached checkbox still holds its
                    // state, and when it was checked the listener gets onSelectAllChanged(false).
                    override fun onClick(view: View?, popup: PopupFragment) {
                        popup.dismiss()
                        CartWowNudgeUtil.snoozeNudgeForWeek()
                        container.removeAllViews()
                        actionListener?.onRetry()
                        if (binding.select.isChecked) {
                            actionListener?.onSelectAllChanged(false)
                        }
                    }
                })
                .setContentView(deleteMessageView)
                .setFooterType(PopupFragment.FooterType.SINGLE_DEFAULT)
                .setCloseClickListener(object : PopupFragment.DialogButtonClickListener {
                    override fun onClick(view: View?, popup: PopupFragment) {
                        popup.dismiss()
                    }
                })
                .setCloseIconVisible(true)
                .setDimBehind(true)
                .build()
            confirmDeleteDialog?.isCancelable = false
        }

        /**
         * Calls the base class first, then keeps the listener used by every click handler in this
         * holder.
         */
        override fun onBindSource(
            cartPageModel: CartListAdapterDataSource,
            listener: CartActionListener?,
            isLoading: Boolean
        ) {
            super.onBindSource(cartPageModel, listener, isLoading)
            this.actionListener = listener
        }
    }

    // ---------- ADAPTER - ViewHolder ------------
    internal class WowUserBenefitAdapter : RecyclerView.Adapter<WowUserBenefitAdapter.ItemViewHolder>() {

        /**
         * Null until setBenefits runs, in which case getItemCount reports 0 and nothing is bound.
         */
        private var benefits: List<SdpImageDescription>? = null

        fun setBenefits(benefits: List<SdpImageDescription>) {
            this.benefits = benefits
            // Redraws the whole list, since any list may replace the previous one.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(
            viewGroup: ViewGroup,
            i: Int
        ) = ItemViewHolder(
            LayoutInflater.from(viewGroup.context).inflate(
                R.layout.item_wow_benefit,
                viewGroup,
                false
            )
        )

        override fun onBindViewHolder(
            viewHolder: ItemViewHolder,
            i: Int
        ) {
            // Positions come from getItemCount, so i stays within the stored list's size.
            benefits?.get(i)?.let {
                viewHolder.bind(it)
            }
        }

        override fun getItemCount() = benefits?.size ?: 0

        internal class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * Both lookups run once on first use and are then cached for this holder.
             */
            val benefitNameView: TextView by lazy {
                itemView.findViewById<TextView>(R.id.benefit_name)
            }
            val benefitIconView: ImageView by lazy {
                itemView.findViewById<ImageView>(R.id.benefit_icon)
            }

            /**
             * The icon shows only when the image exists and its URL is non-empty, and is loaded at
             * the image's dp width and height converted to pixels; otherwise it is hidden, so a
             * reused holder never keeps an earlier icon. The description is set in both cases.
             */
            fun bind(imageDescription: SdpImageDescription) {
                val iconView = benefitIconView
                val benefitImage = imageDescription.image
                if (benefitImage != null && StringUtil.isNotEmpty(benefitImage.url)) {
                    iconView.visibility = View.VISIBLE
                    ImageLoader.get().load(benefitImage.url)
                        .resize(Dp.toPxForView(iconView, benefitImage.width), Dp.toPxForView(iconView, benefitImage.height))
                        .noPlaceholder().noFade()
                        .into(benefitIconView)
                } else {
                    iconView.visibility = View.GONE
                }

                SdpTextUtil.setTextAttributes(
                    benefitNameView,
                    imageDescription.description
                )
            }
        }
    }
}
