/*
 * Shows a dialog that lists delivery entries in a RecyclerView and hands the one the user picks to
 * a callback supplied by the caller. A caller creates it through the companion show, which uses
 * showNow so the fragment is added at once, then passes data to showDeliveries. That method
 * replaces the deliveries list the adapter reads and may install the selection callback. A tap on
 * a row's select view goes through the adapter's onItemClick, which invokes the callback and
 * dismisses the dialog, while the close button dismisses it with no selection.
 */
package com.telvilia.mobile.domain.livestream.liveroom.luckydraw.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.DialogDeliverAddressBinding
import com.telvilia.mobile.domain.livestream.dto.DeliveryDetail
import com.telvilia.mobile.domain.livestream.dto.SingleDelivery
import com.telvilia.mobile.domain.livestream.liveroom.luckydraw.view.DeliveryAddressItemView
import com.telvilia.mobile.domain.livestream.util.DialogFragmentViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.findRootView
import com.telvilia.mobile.foundation.util.view.setVisible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DeliveryAddressDialog : Hilt_DeliveryAddressDialog() {
    private val binding by DialogFragmentViewBindingProperty { fragment: DialogFragment ->
        DialogDeliverAddressBinding.bind(fragment.findRootView())
    }
    /**
     * Assigned by show before the fragment is added and read only in onViewCreated, so changing it
     * after the view exists has no visible effect.
     */
    private var showCancelTip: Boolean = false

    /**
     * The adapter reads this list directly, so every change must be followed by a notify call or
     * the rows go stale.
     */
    private val deliveries = mutableListOf<SingleDelivery>()

    private val listAdapter = object : RecyclerView.Adapter<VH>() {
        override fun getItemCount(): Int = deliveries.size
        override fun onBindViewHolder(holder: VH, position: Int) {
            deliveries[position].let { model -> holder.bind(model) }
            // Only the child with id select gets the click handler, not the whole row, so an item
            // view without that id cannot be picked.
            holder.target.findViewById<View>(R.id.select)?.let { selectView ->
                ClickHookDispatcher.setOnClickListener(selectView) { v -> onItemClick(position, v) }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
            VH(DeliveryAddressItemView(parent.context).apply {
                // Rows are built in code instead of inflated, and each fills the list's width
                // while its height wraps its content.
                layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            })

        // Stays null until showDeliveries receives a non-null callback, and a later non-null
        // callback replaces it.
        private var itemClickCallback: ((SingleDelivery) -> Unit)? = null

        fun setOnItemClickListener(callback: (SingleDelivery) -> Unit) {
            itemClickCallback = callback
        }

        // Only closes the dialog when a selection callback has been set
        private fun onItemClick(position: Int, view: View) {
            itemClickCallback?.let { callback ->
                callback.invoke(deliveries[position])
                dismiss()
            }
        }
    }

    /**
     * The cancel flags stop outside touches and back presses from closing the dialog, so only
     * explicit dismiss calls end it.
     */
    private fun decorateDialog(dialog: Dialog) {
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // Consume the back key so the dialog can only be closed explicitly
        dialog.setOnKeyListener { _, keyCode, _ ->
            return@setOnKeyListener keyCode == KeyEvent.KEYCODE_BACK
        }
    }

    private fun dismissOnClick(view: View) {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        dialog?.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.apply {
            decorateDialog(this)
        }

        return inflater.inflate(R.layout.dialog_deliver_address, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            val dm = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(dm)
            // Sets the width here because the dialog window is available once the fragment starts;
            // for example, a 1080 px wide display gives int(1080 * 0.95) = 1026 px.
            window?.setLayout((dm.widthPixels * 0.95).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.cancelTip.setVisible(showCancelTip)
        ClickHookDispatcher.setOnClickListener(binding.closeButton) { v -> dismissOnClick(v) }
        binding.dialogListRv.layoutManager = LinearLayoutManager(context)
        binding.dialogListRv.adapter = listAdapter
    }

    /**
     * A null detail or null list leaves the current rows and callback as they are; otherwise the
     * list is replaced and the whole adapter is refreshed. A null onItemSelect keeps any earlier
     * callback, and if none was ever set, taps do nothing.
     */
    fun showDeliveries(deliveryDetail: DeliveryDetail?, onItemSelect: ((SingleDelivery) -> Unit)?) {
        deliveryDetail?.deliveryDetails?.let {
            deliveries.clear()
            deliveries.addAll(it)
            onItemSelect?.apply {
                listAdapter.setOnItemClickListener(this)
            }
            listAdapter.notifyDataSetChanged()
        }
    }

    class VH(val target: DeliveryAddressItemView) : RecyclerView.ViewHolder(target) {
        fun bind(model: SingleDelivery) {
            target.setDelivery(model)
        }
    }

    companion object {
        /**
         * showNow commits the transaction synchronously with an empty tag, and a null manager
         * returns the dialog without showing it.
         */
        fun show(fragmentManager: FragmentManager?, showCancelTip: Boolean = false): DeliveryAddressDialog {
            return DeliveryAddressDialog()
                .apply {
                    this.showCancelTip = showCancelTip
                }
                .also {
                    fragmentManager?.let { fragManager -> it.showNow(fragManager, "") }
                }
        }
    }
}
