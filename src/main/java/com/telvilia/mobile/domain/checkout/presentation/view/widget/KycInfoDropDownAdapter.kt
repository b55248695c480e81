/*
 * Shows the rows of a single-choice option list. setItems replaces the backing list and redraws
 * every row. Each row shows its option text, colors the checked option blue and shows its check
 * image, and passes taps with the option and its position to the one registered listener. Under
 * the RLUX theme, applyTheme runs after that coloring, so its fixed 44dp height, 14sp text, single
 * dark color and bold weight for the checked option win.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.theme.ThemeableView
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.databinding.ItemKycDropdownBinding
import com.telvilia.mobile.domain.checkout.dto.KycInfoOptionsItem
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.parts.util.applyTextColor
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getColorSafely

internal class KycInfoDropDownAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Owned by the adapter; setItems copies into it, so later changes to the caller's list do not
     * reach the rows.
     */
    private val items = mutableListOf<KycInfoOptionsItem>()

    /**
     * One listener shared by all rows; while it is null, taps do nothing.
     */
    private var clickListener: ((KycInfoOptionsItem, Int) -> Unit)? = null

    fun setItems(items: List<KycInfoOptionsItem>?) {
        // Null input keeps the current rows, while an empty list clears them.
        if (items == null) {
            return
        }
        this.items.clear()
        this.items.addAll(items.toList())
        // Redraws the whole list, since both the row count and the checked flags may change.
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(clickListener: ((KycInfoOptionsItem, Int) -> Unit)?) {
        this.clickListener = clickListener
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates DropDownItemVH, so this check holds for every holder
        // this adapter makes.
        if (holder is DropDownItemVH) {
            holder.bind(items, position, clickListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself.
        val binding = ItemKycDropdownBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DropDownItemVH(binding)
    }

    class DropDownItemVH(private val binding: ItemKycDropdownBinding) : RecyclerView.ViewHolder(binding.root), ThemeableView {
        override fun getViewContext(): Context {
            return binding.root.context
        }

        fun bind(items: List<KycInfoOptionsItem>, position: Int, clickListener: ((KycInfoOptionsItem, Int) -> Unit)?) {
            // getOrNull leaves the row's old content in place for a position past the end, instead
            // of throwing.
            val item = items.getOrNull(position)
            item?.let {
                binding.tvDropDownItem.text = item.text
                if (item.checked == true) {
                    binding.tvDropDownItem.applyTextColor(ColorStateList.valueOf(getColorSafely(binding.tvDropDownItem.context, R.color.rds_blue_600)))
                    binding.checkBoxImage.visibility = View.VISIBLE
                } else {
                    binding.tvDropDownItem.applyTextColor(ColorStateList.valueOf(getColorSafely(binding.tvDropDownItem.context, R.color.rds_bluegray_900)))
                    binding.checkBoxImage.visibility = View.GONE
                }
                // Captures the listener, item and position at bind time, so a listener set later
                // reaches a row only after that row is rebound.
                ClickHookDispatcher.setOnClickListener(binding.root) {
                    clickListener?.invoke(item, position)
                }
            }

            // Runs even when no item exists at this position; with a null item, RLUX sets the text
            // to normal weight.
            applyTheme(getTheme(), items.getOrNull(position))
        }

        private fun applyTheme(theme: Theme, item: KycInfoOptionsItem?) {
            if (theme == Theme.RLUX) {
                val ctx = binding.root.context
                binding.root.layoutParams.height = dpToPxRounded(ctx, 44)
                // Replaces both colors set in bind, so under RLUX checked and unchecked rows
                // differ only by weight and the check image.
                binding.tvDropDownItem.setTextColor(ctx.getColor(R.color.rds_bluegray_1000))
                if (item?.checked == true) {
                    binding.tvDropDownItem.setTypeface(binding.tvDropDownItem.typeface, Typeface.BOLD)
                }else {
                    // Explicit reset, because a recycled row may still carry bold from a
                    // previously checked option.
                    binding.tvDropDownItem.setTypeface(binding.tvDropDownItem.typeface, Typeface.NORMAL)
                }
                binding.tvDropDownItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F)
                binding.checkBoxImage.imageTintList = (ContextCompat.getColorStateList(ctx, R.color.rds_bluegray_1000))
            }
        }
    }
}
