/*
 * Shows a bottom sheet that lists coupons in a vertical RecyclerView, with a title carrying the
 * coupon count and a booking button with two visual states. bindCoupons() fills the dialog's own
 * coupon list, stores the booking callback and refreshes the adapter, and setBookingState() later
 * flips only the button's appearance. The close icon and the cancel text both dismiss the sheet,
 * while the booking button just runs the stored callback. Views are bound lazily from the dialog
 * root, which works only after setContentView in init.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.DialogPreviewCouponListBinding
import com.telvilia.mobile.domain.livestream.dto.CouponDTO
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.dialogRoot
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.domain.livestream.widget.view.LiveNoticeCouponItemVerticalView
import com.telvilia.mobile.foundation.util.view.Dp
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class PreviewCouponListDialog(context: Context) : BottomSheetDialog(context) {

    /**
     * Bound from the dialog's existing root view, so first access must come after setContentView.
     */
    val binding: DialogPreviewCouponListBinding by LazyViewBindingProperty { dialog: Dialog ->
        DialogPreviewCouponListBinding.bind(dialog.dialogRoot())
    }
    /**
     * Backing list for the adapter, owned by the dialog and replaced wholesale by bindCoupons().
     */
    private val coupons: MutableList<CouponDTO> = mutableListOf()
    private var onBookingClick: (() -> Unit)? = null

    private val adapter = object : RecyclerView.Adapter<CouponVH>() {

        override fun onBindViewHolder(holder: CouponVH, position: Int) {
            (holder.itemView as? LiveNoticeCouponItemVerticalView)?.run {
                // Only the last row gets an 8dp bottom margin: with 3 coupons, position 2 gets
                // 8dp. Every other row is reset to 0, because recycled views keep old margins.
                bind(coupons[position])
                (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin =
                    if (itemCount - 1 == position) Dp.toPixels(8, context) else 0
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponVH {
            // Each row is built in code with MarginLayoutParams, which is what lets the cast in
            // onBindViewHolder succeed.
            val couponItemView = LiveNoticeCouponItemVerticalView(context).apply {
                layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }

            return CouponVH(couponItemView)
        }

        override fun getItemCount(): Int = coupons.size
    }

    init {
        setContentView(R.layout.dialog_preview_coupon_list)
        // Clearing the sheet container's background lets the layout's own background and shape
        // show through.
        delegate.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.setBackgroundColor(Color.TRANSPARENT)

        binding.couponList.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding.couponList.adapter = adapter

        ClickHookDispatcher.setOnClickListener(binding.closeIcon) { onDismissClicked() }
        ClickHookDispatcher.setOnClickListener(binding.cancelText) { onCancelClicked() }
        ClickHookDispatcher.setOnClickListener(binding.subscribeText) { onBookingButtonClicked() }
    }

    fun bindCoupons(couponList: List<CouponDTO>, booked: Boolean, block: () -> Unit) {
        coupons.clear()
        coupons.addAll(couponList)
        // The title is formatted with the new list's size, so an empty list still updates it.
        binding.couponListTitle.text = getLocalizedString(R.string.live_discount_coupon_total_v2, couponList.size)

        onBookingClick = block
        updateBookingButton(booked)

        // A full refresh is used because the whole list was replaced.
        adapter.notifyDataSetChanged()
    }

    /**
     * Changes only the button's look; the stored callback and the coupons stay as they were.
     */
    fun setBookingState(booked: Boolean) {
        updateBookingButton(booked)
    }

    private fun updateBookingButton(booked: Boolean) {
        // Booked shows grey text on a light background; not booked shows white text on blue.
        if (booked) {
            binding.subscribeText.setTextColor(ContextCompat.getColor(context, R.color.rds_bluegray_400))
            binding.subscribeText.setBackgroundResource(R.drawable.bg_rds_bluegray_150)
            binding.subscribeText.text = getLocalizedString(R.string.booking)
        } else {
            binding.subscribeText.setTextColor(ContextCompat.getColor(context, R.color.rds_white))
            binding.subscribeText.setBackgroundResource(R.drawable.bg_rds_blue_600)
            binding.subscribeText.text = getLocalizedString(R.string.accept_push_and_coupon)
        }
    }

    override fun onStart() {
        super.onStart()
        // Forces the sheet fully open each time it starts, rather than leaving it at its peek
        // height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun onDismissClicked() {
        dismiss()
    }

    private fun onCancelClicked() {
        dismiss()
    }

    private fun onBookingButtonClicked() {
        // The dialog stays open and its state does not change; callers reflect the result through
        // setBookingState().
        onBookingClick?.invoke()
    }

    /**
     * Holds the row view without adding any binding logic of its own.
     */
    class CouponVH(private val target: LiveNoticeCouponItemVerticalView): RecyclerView.ViewHolder(target)
}
