/*
 * Fills and styles the Pdd section of one cart product row from the row's CartProductVHData.
 * onPrepare uses the item's pddAreaStyle to choose one of two included Pdd layouts and hides the
 * other. It then binds the delivery message, shipping badge, cutoff message or cutoff tag, and
 * countdown into the chosen layout. The visibility flags set during binding are read afterwards by
 * applyChildMargins and applyThemeStyle, so those two steps must run last. The
 * install-delivery-company text sits on the outer row binding and is bound whichever layout is
 * chosen.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor.v1

import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.abtest.CartABTestMap
import com.telvilia.mobile.domain.cart.data.repository.ICartListAdapterRepository
import com.telvilia.mobile.domain.cart.databinding.CartItemPddLayoutBinding
import com.telvilia.mobile.domain.cart.databinding.CartProductItemBinding
import com.telvilia.mobile.domain.cart.dto.CartPddItem
import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.presentation.view.util.CartActionListener
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.domain.cart.presentation.view.util.bindIconImage
import com.telvilia.mobile.domain.cart.presentation.view.widget.legacy.CartListAdapter
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor.CartProductVHData
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor.ProductItemWithoutCheckVisibilityProcessor
import com.telvilia.mobile.foundation.util.parseColorOrDefault
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

/**
 * Used for rows whose child types include FreshType.PDD (see hasMatchingChild). It reads
 * everything from productVHData and keeps no state of its own between binds.
 */
class ProductPddProcessor(cartProductVHData: CartProductVHData) :
        ProductItemWithoutCheckVisibilityProcessor<CartProductItemBinding>(cartProductVHData) {

    override fun onPrepare() {
        // Both bottom styles share cartItemPddBottomLayout; every other style falls through to the
        // inline cartItemPddLayout. The chosen binding is returned so the remaining steps work on
        // whichever layout is visible.
        val binding: CartItemPddLayoutBinding =
                when (productVHData.cartItem.pddAreaStyle) {
                    CartProductItem.PddAreaStyle.BOTTOM_PDD,
                    CartProductItem.PddAreaStyle.BOTTOM_PDD_WITH_BADGE -> {
                        (productVHData.payload as CartProductItemBinding).cartItemPddLayout.root.setGone()
                        (productVHData.payload as CartProductItemBinding).cartItemPddBottomLayout.root.apply {
                            (layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(0, dpToPixels(6, context), 0, 0)
                            // The 6dp top margin is applied again on every bind, so a recycled row
                            // always gets the same spacing above the bottom layout.
                            setVisible()
                        }
                        (productVHData.payload as CartProductItemBinding).cartItemPddBottomLayout
                    }
                    else -> {
                        (productVHData.payload as CartProductItemBinding).cartItemPddBottomLayout.root.setGone()
                        (productVHData.payload as CartProductItemBinding).cartItemPddLayout.root.setVisible()
                        (productVHData.payload as CartProductItemBinding).cartItemPddLayout
                    }
                }

        // Binding runs first. This fixes the visibility of the children that the margin and theme
        // steps below inspect.
        bindPddArea(binding,
                productVHData.cartItem,
                productVHData.pddItem,
                productVHData.isExpanded,
                productVHData.repository,
                productVHData.actionListener)
        bindInstallDeliveryCompany(productVHData.payload as CartProductItemBinding, productVHData.pddItem)
        // This compares the binding objects, so it is true only for the two bottom styles. Only
        // the bottom layout gets per-child margins.
        if (binding == (productVHData.payload as CartProductItemBinding).cartItemPddBottomLayout) {
            applyChildMargins(binding)
        }
        applyThemeStyle(binding)
    }

    private fun bindPddArea(binding: CartItemPddLayoutBinding,
                            item: CartProductItem,
                            pddItem: CartPddItem,
                            freshExpanded: Boolean,
                            cartListAdapterRepository: ICartListAdapterRepository,
                            actionListener: CartActionListener?) {
        // FreshExpanded 되어있으면 Pdd 안 보임
        val hideArea = (pddItem.deliveryMessage.isNullOrEmpty() && pddItem.deliveryMessageRichText.isNullOrEmpty()) || freshExpanded

        // PDD Below Price AB 테스트 중이고 placePddBelowPrice가 true이면 숨기지 않음
        if (hideArea && (!CartABTestMap.isPddBelowPriceEnabled() || item.placePddBelowPrice != true)) {
            // With BOTTOM_PDD_WITH_BADGE only the text and refresh button are hidden, so pddArea
            // itself stays visible. Every other style hides the whole pddArea.
            if (item.pddAreaStyle == CartProductItem.PddAreaStyle.BOTTOM_PDD_WITH_BADGE) {
                binding.pdd.visibility = View.GONE
                binding.pddRefresh.visibility = View.GONE
            } else {
                binding.pddArea.visibility = View.GONE
            }
            binding.cartItemPddCutoffArea.visibility = View.GONE
            binding.cutoffCountdownArea.visibility = View.GONE
            binding.pddCutoffAreaDup.visibility = View.GONE
            binding.pddTimeout.visibility = View.GONE

            // Returning here skips the badge, message and cutoff bindings. Those views keep
            // whatever content an earlier bind gave them, but their containers are hidden.
            return
        }

        // Set visible on every bind, because a recycled view may have had it hidden by the
        // early-return path.
        binding.pddArea.visibility = View.VISIBLE
        // The badge shows only when shippingInfo exists and the item is checked. The let block
        // returns Unit rather than null, so the elvis lambda runs only when shippingInfo is null.
        pddItem.shippingInfo?.let {
            if (item.checked) {
                binding.shippingBadge.visibility = View.VISIBLE
                binding.shippingBadge.renderRichTextWithFlag(
                        richText = it.deliveryMessage
                )
            } else {
                binding.shippingBadge.visibility = View.GONE
            }
        } ?: { binding.shippingBadge.visibility = View.GONE }()

        bindDeliveryMessage(binding, pddItem)

        // Exactly one of the two cutoff containers is shown, depending on whether the cutoff sits
        // inside the flexbox. The timeout branch below may still hide both.
        if (pddItem.isCutoffInFlexbox) {
            binding.cutoffCountdownArea.visibility = View.VISIBLE
            binding.cartItemPddCutoffArea.visibility = View.GONE
        } else {
            binding.cartItemPddCutoffArea.visibility = View.VISIBLE
            binding.cutoffCountdownArea.visibility = View.GONE
        }

        // A timed-out countdown overrides the choice above. It hides both cutoff containers, the
        // duplicate tag area and the badge, strikes through the delivery text and shows the
        // refresh button. The refresh impression is reported on every bind while timed out.
        if (pddItem.isCountdownTimeout) {
            binding.cartItemPddCutoffArea.visibility = View.GONE
            binding.cutoffCountdownArea.visibility = View.GONE
            binding.pddCutoffAreaDup.visibility = View.GONE
            CartUtil.setTextAttributes(binding.pddTimeout, pddItem.limitMessage)
            binding.pdd.paintFlags = binding.pdd.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.pddRefresh.visibility = View.VISIBLE
            binding.shippingBadge.visibility = View.GONE

            actionListener?.onPddRefreshBtnImpression(item.vendorItemId, item.quantity)
        } else {
            // Clears only the strike-through bit and keeps the other paint flags. A recycled view
            // therefore loses a strike set by an earlier timed-out bind.
            binding.pdd.paintFlags = binding.pdd.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            binding.pddRefresh.visibility = View.GONE
            binding.pddTimeout.visibility = View.GONE
        }

        // Tag-type cutoffs render in the pddCutoffAreaDup pill; other cutoffs use the plain cutoff
        // text and countdown views.
        if (pddItem.isTagTypeCutoffMessage) {
            bindCutoffTag(binding, pddItem, cartListAdapterRepository, actionListener)
        } else {
            bindCutoffMessage(binding, pddItem)
        }
    }

    private fun bindInstallDeliveryCompany(binding: CartProductItemBinding, pddItem: CartPddItem) {
        binding.cartItemInstallDeliveryCompany.renderRichTextWithFlag(
            richText = pddItem.installDeliveryCompany
        )
    }

    private fun bindDeliveryMessage(binding: CartItemPddLayoutBinding, pddItem: CartPddItem) {
        // The rich text wins whenever it is non-empty; the plain deliveryMessage is used only as
        // the fallback.
        if (pddItem.deliveryMessageRichText.isNullOrEmpty()) {
            CartUtil.setTextAttributes(binding.pdd, pddItem.deliveryMessage)
        } else {
            binding.pdd.renderRichTextWithFlag(
                richText = pddItem.deliveryMessageRichText
            )
        }
    }

    private fun bindCutoffMessage(binding: CartItemPddLayoutBinding, pddItem: CartPddItem) {
        // The same flexbox flag that picked the container in bindPddArea picks the text view, so
        // the text lands in the visible container.
        val cutoffTextView: TextView = if (pddItem.isCutoffInFlexbox) binding.pddCutoffTextInFlexbox
                                       else binding.pddCutoff
        CartUtil.setTextAttributes(cutoffTextView, pddItem.cutoffMessage)

        // On timeout only the countdown area is hidden here. bindPddArea has already hidden the
        // other cutoff containers.
        if (pddItem.isCountdownTimeout) {
            binding.cutoffCountdownArea.visibility = View.GONE
        } else {
            binding.pddCutoffAreaDup.visibility = View.GONE

            val pddCountdown: TextView
            val cutOffClock: ImageView
            if (pddItem.isCutoffInFlexbox) {
                pddCountdown = binding.pddCountdownInFlexbox
                cutOffClock = binding.pddCutoffClockInFlexbox
            } else {
                pddCountdown = binding.pddCountdown
                cutOffClock = binding.pddCutoffClock
            }

            // A positive countdown replaces the cutoff text with the countdown. For example, with
            // countdownTime 0 the cutoff text stays and the countdown view is hidden.
            if (pddItem.countdownTime > 0) {
                cutoffTextView.visibility = View.GONE
                CartUtil.setTextOrHide(pddCountdown, pddItem.displayCountdownTime)
            } else {
                pddCountdown.visibility = View.GONE
            }

            // The threshold flag switches both the countdown colour and the clock icon. The RLUX
            // theme uses its own colour resources in each case.
            if (pddItem.isCountdownThresholdColor) {
                pddCountdown.setTextColor(
                        ContextCompat.getColor(
                                pddCountdown.context,
                                if (productVHData.theme == Theme.RLUX) R.color.rds_red_700
                                else com.telvilia.mobile.design.R.color.primary_red_01))
                cutOffClock.bindIconImage(pddItem.cutoffThresholdImageVO, pddItem.cutoffThresholdImage, 11, 11)
            } else {
                pddCountdown.setTextColor(
                        ContextCompat.getColor(
                                pddCountdown.context,
                                if (productVHData.theme == Theme.RLUX) R.color.rds_bluegray_1000
                                else com.telvilia.mobile.design.R.color.primary_black_text_01))
                cutOffClock.bindIconImage(pddItem.cutoffImageVO, pddItem.cutoffImage, 11, 11)
            }
        }
    }

    private fun bindCutoffTag(
        binding: CartItemPddLayoutBinding,
        pddItem: CartPddItem,
        cartListAdapterRepository: ICartListAdapterRepository,
        actionListener: CartActionListener?
    ) {
        // The message goes to the flexbox text or to the tag's own text view. Only the tag pill is
        // shown below, so text written into the flexbox view depends on that container's state
        // from bindPddArea.
        if (pddItem.isCutoffInFlexbox) {
            CartUtil.setTextAttributes(binding.pddCutoffTextInFlexbox, pddItem.cutoffMessage)
        } else {
            CartUtil.setTextAttributes(binding.pddCutoffDup, pddItem.cutoffMessage)
        }

        // Nothing in the tag is touched on timeout. The timeout branch in bindPddArea has already
        // hidden pddCutoffAreaDup.
        if (!pddItem.isCountdownTimeout) {
            binding.cartItemPddCutoffArea.visibility = View.GONE
            binding.pddCutoffAreaDup.visibility = View.VISIBLE

            CartUtil.setTextOrHide(binding.pddCountdownDup, pddItem.displayCountdownTime)
            // findCutoffTimers is consulted only for a positive countdownTime. A zero countdown,
            // or no matching timer, takes the fixed drawable path below.
            val countDownTimer = if (pddItem.countdownTime > 0)
                                     pddItem.findCutoffTimers(pddItem.rawCountdownTime)
                                 else null

            if (countDownTimer != null) {
                // The timer's backgroundColor is passed together with a fallback colour string to
                // the shared drawableHolder. Presumably that holder uses the fallback when the
                // timer's value cannot be used.
                val gradient = productVHData.drawableHolder.getBackgroundDrawable(
                        binding.pddCutoffAreaDup.context,
                        countDownTimer.backgroundColor,
                        "#00891A")
                binding.pddCutoffAreaDup.background = gradient
                // If textColor cannot be parsed, parseColorOrDefault falls back to the given
                // literal.
                binding.pddCountdownDup.setTextColor(countDownTimer.textColor.parseColorOrDefault("#ffffff"))
                cartListAdapterRepository.getBadgeImageByBadgeType(countDownTimer.clockBadge).apply {
                    CartUtil.bindImageWithListener(binding.pddCutoffClockDup, this.url, this.width, this.height, null)
                }
            } else {
                // Without a timer, an empty cutoff message hides the pill entirely. Otherwise the
                // pill gets the common rounded drawable, the item's cutoffImage at 12x12 and white
                // text.
                if (pddItem.cutoffMessage.isNullOrEmpty()) {
                    binding.pddCutoffAreaDup.visibility = View.GONE
                } else {
                    val gradient = ContextCompat.getDrawable(
                            binding.pddCutoffAreaDup.context,
                            com.telvilia.mobile.commonui.R.drawable.common_bg_rect_green_round_corner) as GradientDrawable
                    binding.pddCutoffAreaDup.background = gradient
                    CartUtil.bindImageWithListener(binding.pddCutoffClockDup, pddItem.cutoffImage, 12, 12, null)
                    binding.pddCountdownDup.setTextColor(ContextCompat.getColor(binding.pddCountdown.context, R.color.rds_white))
                }
            }

            // The tag impression is logged on every non-timed-out bind, including when the pill
            // was just hidden for an empty message.
            actionListener?.onLogImpressionForPddCutoffTag()
        }
    }

    private fun applyChildMargins(binding: CartItemPddLayoutBinding) {
        // Each child gets only a bottom margin: 4dp for pddCutoffAreaDup and pddArea, 9dp for
        // cartItemPddCutoffArea and 0 for the rest. setMargins also resets left, top and right to
        // 0. Afterwards the last visible child has its margin zeroed. For example, if pddArea is
        // the last visible child, its 4dp becomes 0, so the layout ends with no trailing gap.
        binding.root.children.forEach {
            val bottomMargin = when (it) {
                binding.pddCutoffAreaDup, binding.pddArea -> 4
                binding.cartItemPddCutoffArea -> 9
                else -> 0
            }
            (it.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(
                    0,
                    0,
                    0,
                    dpToPixels(bottomMargin, it.context)
            )
        }
        (binding.root.children.findLast { it.visibility == View.VISIBLE }?.layoutParams as? ViewGroup.MarginLayoutParams)
                ?.setMargins(
                        0,
                        0,
                        0,
                        0
                )
    }

    /**
     * This runs after applyChildMargins. For RLUX, the 12dp bottom margin set here on pddArea
     * overrides the 4dp or 0 chosen there.
     */
    private fun applyThemeStyle(binding: CartItemPddLayoutBinding) {
        when (productVHData.theme) {
            Theme.RLUX -> {
                with(binding.pddArea) {
                    (layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                        params.setMargins(Dp.toPx(this, 0), Dp.toPx(this, 0), Dp.toPx(this, 0), Dp.toPx(this, 12))
                        // Reassigning layoutParams makes the view request a new layout with the
                        // changed margins.
                        layoutParams = params
                    }
                }
                with(binding.pddRefresh) {
                    // RLUX drops the button background and sets its own text colour and a
                    // start-side refresh icon.
                    background = null
                    setTextColor(
                        ContextCompat.getColor(context, R.color.rds_bluegray_1000)
                    )
                    setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(context, R.drawable.rlux_ic_cart_pdd_btn_refresh),
                        null,
                        null,
                        null
                    )
                }

                // all() returns true for a container with no children as well. In that case, or
                // when every child is hidden, the cutoff container is collapsed so it takes no
                // space.
                val isCutoffAreaEmpty = binding.cartItemPddCutoffArea.children.all { it.visibility != View.VISIBLE }
                if (isCutoffAreaEmpty) {
                    binding.cartItemPddCutoffArea.setGone()
                }
            }
            // The same empty-container collapse is done here. Any other theme leaves the cutoff
            // container as binding set it.
            Theme.COUPANG -> {
                val isCutoffAreaEmpty = binding.cartItemPddCutoffArea.children.all { it.visibility != View.VISIBLE }
                if (isCutoffAreaEmpty) {
                    binding.cartItemPddCutoffArea.visibility = View.GONE
                }
            }
            else -> {}
        }
    }

    /**
     * True only when the list contains FreshType.PDD; a null list gives false.
     */
    override fun hasMatchingChild(childTypes: List<Any?>?): Boolean = childTypes?.contains(CartListAdapter.FreshType.PDD) == true
}
