/*
 * Builds and binds the cart coupon-section rows that show a single coupon: its texts, benefit
 * link, apply checkbox, loading cover and enabled state. The factory inflates the row layout and
 * wraps it in VH. In VH, bindCouponItem fills the views from the coupon entity, and
 * applyThemeAfterBindSection restyles padding, checkbox drawable and background margin for the
 * RLUX theme. A benefit-link click opens its URL and logs the click. A checkbox click writes the
 * coupon's applied flag and notifies the action listener. resolveSectionPair hands back the item
 * paired with its coupon logging.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.coupon

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.databinding.CartViewCouponItemContentBinding
import com.telvilia.mobile.domain.cart.dto.CartCouponContentItem
import com.telvilia.mobile.domain.cart.dto.CartCouponDividerItem
import com.telvilia.mobile.domain.cart.dto.CartSection
import com.telvilia.mobile.domain.cart.dto.Coupon
import com.telvilia.mobile.domain.cart.dto.CouponSectionV2
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.domain.cart.presentation.view.widget.ThemeableCartVH
import com.telvilia.mobile.domain.cart.presentation.view.widget.legacy.CartSectionViewHolder
import com.telvilia.mobile.foundation.util.view.getItemContext
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getColorStateListSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class CartCouponContentItemVHFactory : CommonViewHolderFactory<CouponSectionV2> {

    override fun createViewHolder(parent: ViewGroup): CartSectionViewHolder<CouponSectionV2> {
        // The view is inflated without attaching it to parent, which leaves attachment to the
        // caller of createViewHolder.
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.cart_view_coupon_item_content, parent, false)
        return VH(itemView)
    }

    class VH(itemView: View) : BaseCouponSectionViewHolder<CouponSectionV2>(itemView), ThemeableCartVH<CouponSectionV2> {

        /**
         * The binding is created on the first read of viewBinding, not in the constructor.
         */
        private val binding: Lazy<CartViewCouponItemContentBinding> = lazy { createBinding(itemView) }

        private fun createBinding(view: View) = CartViewCouponItemContentBinding.bind(view)

        private val viewBinding: CartViewCouponItemContentBinding
            get() = binding.value

        override val viewContext: Context
            get() = itemView.context

        /**
         * Only the RLUX theme changes anything here. Bottom padding in dp is 48 when the item is
         * the last non-divider entry of the display list, 32 when it is the last displayed item of
         * its group, and 8 otherwise. An item that is both gets 48, because the first when branch
         * wins.
         */
        override fun applyThemeAfterBindSection(theme: Theme, section: CouponSectionV2, sectionIndex: Int, itemIndex: Int) {
            if (theme == Theme.RLUX) {
                val item = section.getItem(itemIndex) as? CartCouponContentItem ?: return
                // Whether the group is expanded decides if "last" means the group's final item or
                // the last item within its default display count.
                val last = isLastDisplayedItem(item, section.isExpand(item.group))
                // last entry of the display list that is not a divider
                val lastDisplayItem = section.getDisplayList()
                    .lastOrNull { it !is CartCouponDividerItem }
                val isLastExpandButton = lastDisplayItem == item

                val paddingHorizontal = itemView.context.dpToPxRounded(16)
                val paddingBottom = when {
                    isLastExpandButton -> 48
                    last -> 32
                    else -> 8
                }
                viewBinding.root.setPadding(
                    paddingHorizontal,
                    0,
                    paddingHorizontal,
                    itemView.context.dpToPxRounded(paddingBottom)
                )

                viewBinding.cbSelect.setButtonDrawable(R.drawable.dc_rlux_btn_checkbox_medium_selector)

                val background = viewBinding.background
                // If the background has no margin params, the method stops here, but the padding
                // and checkbox drawable set above stay applied.
                val layoutParams = background.layoutParams as? ViewGroup.MarginLayoutParams ?: return
                layoutParams.leftMargin = getItemContext().dpToPxRounded(8)
                background.layoutParams = layoutParams
            }
        }

        override fun bindCouponItem(section: CouponSectionV2, sectionIndex: Int, itemIndex: Int) {
            // If the position holds no content item or the item has no coupon, the method returns
            // and the views keep whatever an earlier bind left on them.
            val item = section.getItem(itemIndex) as? CartCouponContentItem ?: return
            val coupon = item.entity ?: return

            with(viewBinding) {
                tvWow.bindTextOrHide(coupon.wowExpression)
                tvCouponAmount.bindTextOrHide(coupon.discountAmountExpression)
                tvApplying.bindTextOrHide(coupon.applyingExpression)
                bindPromotionTexts(
                    coupon.promotionExpression,
                    coupon.remainTimeExpression,
                    coupon.usageLimitExpression
                )
                tvThreshold.bindTextOrHide(
                    coupon.couponTitleExpression,
                    coupon.logging
                )

                // 큰 글씨 설정일때, threshold와 promotion info의 줄넘김을 허용한다.
                val enableMultiLineForScaleUp = FontScaleInfoProvider.applyFontScaleForCart(getItemContext())
                if (enableMultiLineForScaleUp) {
                    (tvThreshold.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                        // constrainedWidth makes the wrap_content text obey its constraints, so it
                        // wraps instead of running past them.
                        it.constrainedWidth = true
                        tvThreshold.layoutParams = it
                    }
                    tvPromotion.isSingleLine = false
                    tvPromotionUsageLimit.isSingleLine = false
                }

                // make benefit button
                val text = coupon.additionalVFPInfo?.text
                // An empty list becomes null, so the single null check further down is enough to
                // hide the button.
                val benefitButton: List<TextAttributeVO>? = if (text.isNullOrEmpty()) null else text
                // The button is always shown and given text first, then hidden below when there is
                // no benefit text. An item without a benefit therefore ends up gone.
                tvPromotionPage.setVisible()
                tvPromotionPage.text =
                    CartUtil.buildSpannableText(tvPromotionPage.context, benefitButton)

                if (enableMultiLineForScaleUp) {
                    tvPromotionPage.apply {
                        setFontScale(true)
                        gravity = Gravity.START
                        (layoutParams as? ConstraintLayout.LayoutParams)?.let {
                            it.constrainedWidth = true
                            layoutParams = it
                        }
                    }
                }

                // The listener is attached even when the button will be hidden. The handler itself
                // returns early when there is no link.
                ClickHookDispatcher.setOnClickListener(tvPromotionPage) {
                    handlePromotionPageClick(coupon, section, it)
                }

                if (benefitButton == null) {
                    tvPromotionPage.setGone()
                }

                // The checkbox appears only for applicable groups. When cancellation is disabled,
                // it shows the coupon's applied state but cannot be changed.
                val enabledForApplying = item.group?.applicable == true
                if (enabledForApplying) {
                    cbSelect.setVisible()
                    if (coupon.cancellationDisabled) {
                        cbSelect.isChecked = coupon.applied
                        cbSelect.isEnabled = false
                    } else {
                        cbSelect.isEnabled = true
                        bindCheckbox(cbSelect, sectionIndex, item, itemIndex)
                    }
                } else {
                    cbSelect.setGone()
                }

                bindLoadingCover(viewStubCover, section, itemIndex)

                // coupon background
                setCouponEnabled(!coupon.disabled)
            }
        }

        /**
         * The enabled state of the background drives its appearance, and the link's end icon uses
         * gray 800 when enabled or bluegray 600 when disabled.
         */
        private fun setCouponEnabled(isEnabled: Boolean) {
            with(viewBinding) {
                background.isEnabled = isEnabled
                tvPromotionPage.setEndIconTintColor(
                    if (isEnabled) {
                        itemView.context.getColorStateListSafely(R.color.rds_gray_800)
                    } else {
                        itemView.context.getColorStateListSafely(R.color.rds_bluegray_600)
                    }
                )
            }
        }

        private fun handlePromotionPageClick(coupon: Coupon, section: CouponSectionV2, view: View) {
            // Without VFP info or a link, nothing is opened and nothing is logged. Otherwise the
            // URL is handled first, then the click logs are sent, then the listener's log callback
            // runs.
            val vfpInfo = coupon.additionalVFPInfo ?: return
            val link = vfpInfo.link ?: return

            actionListener?.handleUrl(link)
            ComponentLogFacade.sendClickLogs(vfpInfo.logging)
            actionListener?.onLogClickCouponAdditionalVFP(coupon.benefitId, section.couponEligibleViIds)
        }

        private fun bindPromotionTexts(
            mainExpressions: List<TextAttributeVO>?,
            timerExpressions: List<TextAttributeVO>?,
            usageExpressions: List<TextAttributeVO>?
        ) {
            with(viewBinding) {
                // When timer texts exist, the main promotion view is shown even if mainExpressions
                // is null or empty. The usage limit is only updated in this branch.
                if (!timerExpressions.isNullOrEmpty()) {
                    tvPromotion.setVisible()
                    tvPromotion.renderRichTextWithFlag(mainExpressions)
                    tvPromotionExpireDate.bindTextOrHide(timerExpressions)
                    tvPromotionUsageLimit.bindTextOrHide(usageExpressions)
                } else if (mainExpressions?.isEmpty() == true) {
                    tvPromotion.setGone()
                    tvPromotionExpireDate.setGone()
                }
            }
        }

        private fun TextView.bindTextOrHide(
            expressions: List<TextAttributeVO>?,
            logging: LoggingVO? = null
        ) {
            // An empty list is treated the same as null. The exposure log is sent only when the
            // text is actually shown, and nothing is logged by default because logging defaults to
            // null.
            val texts = expressions?.takeIf { it.isNotEmpty() }
            if (texts != null) {
                setVisible()
                renderRichTextWithFlag(texts)
                ComponentLogFacade.sendExposureLogs(logging)
            } else {
                setGone()
            }
        }

        /**
         * Returns null when the section is not a CouponSectionV2 or the coupon has no logging.
         * Otherwise it returns the item paired with a one-element list holding that logging.
         */
        override fun resolveSectionPair(section: CartSection?, position: Int): Pair<Any?, Collection<LoggingVO?>?>? {
            val item = (section as? CouponSectionV2)?.getItem(position)
            val coupon = item?.entity as? Coupon
            return coupon?.logging?.let { item to listOf(it) }
        }

        private fun isLastDisplayedItem(item: CartCouponContentItem, expand: Boolean): Boolean {
            val group = item.group ?: return false
            // Only content items count, so dividers or other entries in the group do not shift the
            // "last" position.
            val itemList = group.contents?.asSequence()?.filterIsInstance<CartCouponContentItem>()?.toList()
                ?: return false
            // When collapsed with a default count of 3, the third item of five is last. With only
            // two items, getOrNull(2) is null, so the second item is last. A count of 0 also falls
            // back to the final item.
            return if (expand) {
                itemList.last() == item
            } else {
                (itemList.getOrNull(group.getDefaultDisplayItemCount() - 1) ?: itemList.last()) == item
            }
        }

        private fun bindCheckbox(
            checkBox: CompoundButton,
            sectionIndex: Int,
            item: CartCouponContentItem,
            itemIndex: Int
        ) {
            // While loading, the checkbox keeps the enabled state set by the caller and its
            // previous checked state, and it gets no new listener.
            if (loadingEnabled) {
                return
            }

            val entity = item.entity ?: return

            checkBox.isEnabled = entity.applicable == true
            if (entity.applicable == true) {
                checkBox.isChecked = entity.applied == true
                ClickHookDispatcher.setOnClickListener(checkBox) {
                    // A CompoundButton has already toggled itself when clicked. For any other
                    // dispatched view, the state is toggled here so the comparison below sees the
                    // new value.
                    if (it !is CompoundButton) {
                        checkBox.toggle()
                    }
                    // Apply is requested and logged only when the checked state actually differs
                    // from the entity. Whether the group allows multiple coupons is passed along
                    // with the request.
                    if (entity.applied != checkBox.isChecked) {
                        entity.applied = checkBox.isChecked
                        actionListener?.onApplyCouponV2(sectionIndex, itemIndex, item, item.group?.multipleCoupon == true)
                        ComponentLogFacade.sendClickLogs(entity.logging)
                    }
                }
            }
        }
    }
}
