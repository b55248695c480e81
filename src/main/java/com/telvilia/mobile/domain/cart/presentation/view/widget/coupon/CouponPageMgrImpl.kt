/*
 * Builds and runs a coupon selection page. It inflates a layout, lists coupons through
 * CouponItemAdapter and lets the user type a code to register. Toggles from the adapter arrive
 * through invoke and setCouponApplied, which flip the item's applied flag and record only net
 * changes in appliedCoupons. The back button, the apply button and requestClose check that map: if
 * changes are pending they apply them or ask for confirmation, and otherwise they dismiss.
 * refreshCoupon and setCouponCodeError hide the progress overlay that the apply and register
 * actions show, and every listener call is skipped until setListener has run.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.coupon

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.design.internal.Utils
import com.telvilia.mobile.domain.cart.common.R
import com.telvilia.mobile.domain.cart.common.coupon.CouponPageMgr
import com.telvilia.mobile.domain.cart.common.dto.CartCouponItem
import com.telvilia.mobile.domain.cart.databinding.CartCouponViewBinding
import com.telvilia.mobile.rds.units.SnackBar
import com.telvilia.mobile.rds.units.buttonLayout.NegativeButtonStyle
import com.telvilia.mobile.rds.units.buttonLayout.PositiveButtonStyle
import com.telvilia.mobile.rds.units.popup.CloseIconType
import com.telvilia.mobile.rds.units.popup.RdsPopup
import com.telvilia.mobile.rds.units.popup.RdsPopupFragment

class CouponPageMgrImpl(private val context: Context) : CouponPageMgr {
    private val binding: CartCouponViewBinding = CartCouponViewBinding.inflate(LayoutInflater.from(context))
    private val adapter: CouponItemAdapter = CouponItemAdapter()
    /**
     * Maps a benefitId to the applied state the user toggled it to. An entry exists only while
     * that state differs from the state at the last refresh, so a non-empty map means there are
     * unsaved changes.
     */
    private val appliedCoupons = HashMap<String, Boolean>()
    private var listener: CouponPageMgr.CouponPageListener? = null
    /**
     * Holds the latest text of the input field, rewritten on every edit and read when the register
     * button is tapped.
     */
    private var couponCode: String? = null
    /**
     * This is the list handed to the adapter, so adapter positions index straight into it.
     */
    private var couponList: List<CartCouponItem>? = null

    override val view: View?
        get() = binding.root

    val appliedBenefitIds: List<String>
        get() {
            // Returns the full applied set, not just the changes. For example, items with ids a, b
            // and c whose applied flags are true, false and true give [a, c]. Null flags and null
            // ids are skipped, and a missing list gives an empty result.
            return couponList?.mapNotNull { cartCouponItem: CartCouponItem -> if (cartCouponItem.applied == true) cartCouponItem.benefitId else null } ?: listOf()
        }

    init {
        // Adapter check events reach invoke through this registration.
        adapter.setOnCouponCheckedListener(this)

        binding.couponList.layoutManager = LinearLayoutManager(context)
        binding.couponList.addItemDecoration(
            ItemDivideDecoration(
                Utils.dpToPx(context, 12),
                Utils.dpToPx(context, 20),
                Utils.dpToPx(context, 24)
            )
        )
        binding.couponList.adapter = adapter

        // Hides the keyboard before choosing between the confirmation popup and a plain dismiss.
        ClickHookDispatcher.setOnClickListener(binding.backButton) {
            val imm: InputMethodManager? = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)

            if (appliedCoupons.size > 0) {
                showConfirmPopup(context)
            } else {
                listener?.dismiss()
            }
        }

        // Sends every currently applied id and keeps the overlay up until refreshCoupon or
        // setCouponCodeError hides it. With no pending changes the page simply closes.
        ClickHookDispatcher.setOnClickListener(binding.applyCouponButton) {
            if (appliedCoupons.size > 0) {
                listener?.onApplyCoupon(appliedBenefitIds)
                binding.progressBarContainer.visibility = View.VISIBLE
            } else {
                listener?.dismiss()
            }
        }
        bindListeners()
    }

    private fun bindListeners() {
        binding.couponInputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                couponCode = editable.toString()
                // A null editable counts as length 0, which disables the register button.
                val length = editable?.length ?: 0
                binding.registerCouponButton.isEnabled = (length > 0)
                // Typing hides any earlier validation error.
                binding.validationMessageContainer.visibility = View.GONE
            }
        })
        // Nothing happens without a listener. Otherwise the keyboard is hidden, the overlay is
        // shown and the last typed code is passed on.
        ClickHookDispatcher.setOnClickListener(binding.registerCouponButton) { view ->
            listener?.let {
                val imm: InputMethodManager? = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                binding.progressBarContainer.visibility = View.VISIBLE
                couponCode?.let { code -> it.addCouponCode(code) }
            }
        }
    }

    private fun showConfirmPopup(context: Context) {
        // The message depends on whether any coupon would end up applied after the user's toggles.
        val bodyText = if (appliedBenefitIds.size > 0) {
            context.getString(R.string.message_apply_selected_coupon)
        } else {
            context.getString(R.string.message_apply_remove_coupon)
        }
        // The popup has no close icon and cannot be cancelled, so the user must pick apply or
        // cancel. Cancel closes the popup and then the page without sending the toggles.
        val dialog = RdsPopup.DefaultBuilder(
            closeIcon = CloseIconType.NONE,
            onClosedListener = { _, fragment -> fragment.dismiss() },
            isCancelable = false,
            bodyText = bodyText,
            primaryButtonText = context.getString(R.string.apply_coupon_short),
            primaryButtonStyle = PositiveButtonStyle.FILL_BLUE,
            onPrimaryButtonClickListener = { _, fragment: RdsPopupFragment ->
                listener?.onApplyCoupon(appliedBenefitIds)
                binding.progressBarContainer.visibility = View.VISIBLE
                fragment.dismiss()
            },
            secondaryButtonText = context.getString(R.string.cancel),
            secondaryButtonStyle = NegativeButtonStyle.OUTLINE_GRAY,
            onSecondaryButtonClickListener = { _, fragment ->
                fragment.dismiss()
                listener?.dismiss()
            }
        ).build()
        dialog.show(context, null)
    }

    override fun setCouponCodeError(errorMsg: String?) {
        binding.progressBarContainer.visibility = View.GONE
        // TextUtils.isEmpty treats both null and "" as empty, so either one hides the message.
        if (!TextUtils.isEmpty(errorMsg)) {
            binding.validationMessageContainer.visibility = View.VISIBLE
            binding.validationMessageText.text = errorMsg
        } else {
            binding.validationMessageContainer.visibility = View.GONE
        }
    }

    override fun refreshCoupon(couponItems: List<CartCouponItem>?) {
        refreshCoupon(couponItems, false)
    }

    override fun refreshCoupon(couponItems: List<CartCouponItem>?, showCouponInputField: Boolean) {
        // While the root is not visible, the refresh is ignored, and the list, the pending changes
        // and the overlay stay as they were.
        if (binding.root.visibility != View.VISIBLE) {
            return
        }
        this.couponList = couponItems
        // Clearing the map makes the new list the baseline that later toggles are measured
        // against.
        appliedCoupons.clear()
        binding.progressBarContainer.visibility = View.GONE
        val visibility: Int = if (showCouponInputField) View.VISIBLE else View.GONE
        binding.couponInputContainer.visibility = visibility
        binding.divider.visibility = visibility
        binding.validationMessageContainer.visibility = View.GONE
        // A null list and an empty list both show the empty state.
        if (couponItems == null) {
            showEmptyState()
        } else if (couponItems.isEmpty()) {
            showEmptyState()
        } else {
            binding.emptyCouponContainer.root.visibility = View.GONE
            binding.applyCouponButton.visibility = View.VISIBLE
            binding.couponList.visibility = View.VISIBLE
        }
        // The adapter is updated only for a non-null list. A null list leaves the adapter's
        // earlier items hidden behind the empty state.
        couponItems?.let {
            this.couponList?.let { list ->
                adapter.setCouponItems(list)
            }
        }
    }

    override fun requestClose() {
        // Same decision as the back button, but without hiding the keyboard.
        if (binding != null) {
            if (appliedCoupons.size > 0) {
                showConfirmPopup(context)
            } else {
                listener?.let{ it.dismiss() }
            }
        }
    }

    override fun showSnackBar(msg : String) {
        binding?.let {
            SnackBar.obtain(it.couponSnackBarContainer)
                .withText(msg)
                .show()
        }
    }

    private fun showEmptyState() {
        binding.emptyCouponContainer.root.visibility = View.VISIBLE
        binding.applyCouponButton.visibility = View.GONE
        binding.couponList.visibility = View.GONE
    }

    /**
     * position must fall within couponList. Example: coupon b starts unapplied and is checked, so
     * the map becomes {b: true}. When it is unchecked, false differs from the stored true, so the
     * entry is removed and the map is empty again. Items without a benefitId still change their
     * flag but record no pending change.
     */
    fun setCouponApplied(applied: Boolean, context : Context, position: Int) {
        val couponItem = couponList?.get(position)
        couponItem?.let {
            val benefitId = couponItem.benefitId
            benefitId?.let{
                // A toggle back to the original state cancels the pending change
                if (appliedCoupons.containsKey(it)) {
                    if (appliedCoupons[it] != applied) {
                        appliedCoupons.remove(it)
                    }
                } else {
                    appliedCoupons[it] = applied
                }
            }
            // The flag is set on the shared list item, so appliedBenefitIds reflects it at once.
            it.applied = applied
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Adapter toggles enter here.
     */
    override fun invoke(applied: Boolean, context: Context, position: Int) {
        setCouponApplied(applied, context, position)
    }

    override fun setListener(listener: CouponPageMgr.CouponPageListener) {
        this.listener = listener
    }
}
