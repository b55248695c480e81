/*
 * Lists cart coupons in a RecyclerView. setCouponList replaces the list and rebinds every row.
 * Each holder fills its texts through CartCommonUtil.setTextAttributes, then sets opacity, enabled
 * state and the selected icon from the item's flags. A throttled click on an available coupon
 * either opens a tip popup when cancellation is disabled, or calls the listener with whether the
 * coupon can be updated, the context and the row position. setOnCouponClickListener must run
 * before any holder is created.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.coupon

import android.content.Context
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.cart.common.R
import com.telvilia.mobile.domain.cart.common.databinding.CartCouponSelectItemBinding
import com.telvilia.mobile.domain.cart.common.dto.CartCouponItem
import com.telvilia.mobile.domain.cart.presentation.view.util.CartCommonUtil
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.units.popup.CloseIconType
import com.telvilia.mobile.rds.units.popup.RdsFixDialogFragment
import com.telvilia.mobile.rds.units.popup.RdsPopup

class CouponItemAdapter() : RecyclerView.Adapter<CouponItemAdapter.CouponItemViewHolder>() {
    private var couponList: List<CartCouponItem> = listOf()
    /**
     * This is read in onCreateViewHolder. If no listener has been set by then, the lateinit access
     * throws.
     */
    private lateinit var onCouponClickListener: (Boolean, Context, Int) -> Unit

    override fun onBindViewHolder(holder: CouponItemViewHolder, position: Int) {
        // The bind-time position is captured by the click handler and reported back later.
        holder.bindCoupon(couponList[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponItemViewHolder {
        val itemView: View = LayoutInflater.from(parent.context).inflate(R.layout.cart_coupon_select_item, parent, false)
        return CouponItemViewHolder(itemView, onCouponClickListener)
    }

    class CouponItemViewHolder(itemView: View, private val onClickCouponListener: (Boolean, Context, Int) -> Unit)
        : RecyclerView.ViewHolder(itemView) {
        private val binding = CartCouponSelectItemBinding.bind(itemView)

        fun bindCoupon(item: CartCouponItem, position: Int) {
            // 할인정보
            CartCommonUtil.setTextAttributes(binding.description, item.titleExpression)
            CartCommonUtil.setTextAttributes(binding.descriptionNotice, item.expiredFlagExpression)
            // 할인금액
            CartCommonUtil.setTextAttributes(binding.discountPriceInfo, item.benefitAmountExpression)
            CartCommonUtil.setTextAttributes(binding.conditionDescription, item.descriptionExpression)
            // 만료기한
            CartCommonUtil.setTextAttributes(binding.expirationDescription, item.expiredDateExpression)

            // A null value counts as unavailable for clicks. Opacity below is left as it is when
            // the value is null.
            val available = item.available ?: false

            if (item.available != null) {
                if (item.available!!) {
                    itemView.alpha = 1.0f
                } else {
                    itemView.alpha = 0.4f
                }
            }

            // Holders are reused, so every row starts enabled. Otherwise a row that was disabled
            // for an earlier coupon would stay disabled.
            itemView.isEnabled = true
            binding.description.isEnabled = true
            binding.expirationDescription.isEnabled = true
            binding.discountPriceInfo.isEnabled = true
            binding.conditionDescription.isEnabled = true

            // This is true when expiredFlagExpression has at least one entry.
            val shouldDisableItem: Boolean = !item.expiredFlagExpression.isNullOrEmpty() && ((item.expiredFlagExpression?.size ?: 0) > 0)

            if (shouldDisableItem) {
                itemView.isEnabled = false
                binding.description.isEnabled = false
                binding.expirationDescription.isEnabled = false
                binding.discountPriceInfo.isEnabled = false
                binding.conditionDescription.isEnabled = false
                // An expired row is shown at full opacity even when it is unavailable, overriding
                // the 0.4 dimming. For example, available false with one expiry flag ends at alpha
                // 1.0 with all fields disabled.
                itemView.alpha = 1.0f
            }

            val isApplied = item.applied

            // Selection state and the check icon change only when applied is non-null.
            isApplied?.let {
                itemView.isSelected = it
                binding.selectedIcon.setVisible(it)
            }

            CartCommonUtil.subscribeThrottledClick(itemView) {
                // This uses the availability captured at bind time. Null or false makes the click
                // do nothing.
                if (!available) return@subscribeThrottledClick

                if (item.cancellationDisabled == true) {
                    showDisableTipDialog(item.cancellationDisabledReason)
                } else {
                    // This is true when the check icon is hidden, so the listener can tell whether
                    // the tapped coupon is currently shown as applied.
                    val canUpdateCoupon = binding.selectedIcon.visibility != View.VISIBLE
                    onClickCouponListener.invoke(canUpdateCoupon, itemView.context, position)
                }
            }
        }

        /**
         * Nothing is shown when the list is null or when SpannedUtil returns null.
         */
        fun showDisableTipDialog(textAttributeList: List<TextAttributeVO>?) {
            textAttributeList?.let { list ->
                val spannedDesc: SpannableString? = SpannedUtil.buildSpannableList(itemView.context, list)

                spannedDesc?.let {
                    val popup: RdsFixDialogFragment = RdsPopup.DefaultBuilder().apply {
                        message = it
                        closeIconType = CloseIconType.NONE
                        positiveButtonText = itemView.context.getString(com.telvilia.mobile.commonui.R.string.str_identify)
                        positiveButtonClickListener = { _, fragment ->
                            fragment.dismiss()
                        }
                    }.build()

                    // The popup cannot be dismissed by back or an outside tap, only by its confirm
                    // button.
                    popup.setCancelable(false)
                    popup.showWithDefaultTag(itemView.context)
                }
            }
        }
    }

    fun setCouponList(couponDisplayList: List<CartCouponItem>) {
        // The caller's list is kept as given, not copied.
        this.couponList = couponDisplayList
        notifyDataSetChanged()
    }

    /**
     * Each holder captures the listener when it is created, so a listener set later does not reach
     * holders that already exist.
     */
    fun setOnCouponClickListener(listener: (canUpdateCoupon: Boolean, context: Context, position: Int) -> Unit) {
        onCouponClickListener = listener
    }

    override fun getItemCount(): Int {
        return couponList.size
    }
}
