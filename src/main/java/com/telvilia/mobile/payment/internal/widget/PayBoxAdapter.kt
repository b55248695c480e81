/*
 * Backs a RecyclerView of payment-box rows whose view type is the layout id of each item's type,
 * so each type inflates its own layout directly. updateItems replaces the list and the click
 * listener together and rebinds every row. Binding fills whichever child views a row's layout
 * actually contains: card rows get text, a check mark, an image and either a delete or a select
 * click, the add row gets its button, and an EMPTY row is padded using the viewport height and
 * extra offset set beforehand. Row clicks are reported through the Action interface. ViewHolder
 * looks up child views lazily and caches them.
 */
package com.telvilia.mobile.payment.internal.widget

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.payment.CoupangPayment
import com.telvilia.mobile.payment.R
import com.telvilia.mobile.payment.internal.utils.UIUtil
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.setTextColorStateList

class PayBoxAdapter : RecyclerView.Adapter<PayBoxAdapter.ViewHolder>() {
    private var viewportHeight: Int = 0
    private var extraOffset: Int = 0
    private var listener: Action? = null
    private var items: MutableList<PayBoxItem>? = null
    /**
     * This height in dp is subtracted from the viewport when padding the EMPTY row.
     */
    private val paddingDp: Int = 300
    /**
     * Counts only ITEM_DELETABLE_CARD rows, not ITEM_DELETABLE, and returns 0 when no list has
     * been set.
     */
    fun countDeletableCards(): Int {
        var cnt = 0
        items?.forEach {
            if (it.type == PayBoxItem.Type.ITEM_DELETABLE_CARD) {
                ++cnt
            }
        }
        return cnt
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items?.get(position) ?: return
        val context = holder.itemView.context
        when (item.type) {
            PayBoxItem.Type.ITEM_SELECTABLE_CARD,
            PayBoxItem.Type.ITEM_SELECTABLE,
            PayBoxItem.Type.ITEM_DELETABLE_CARD,
            PayBoxItem.Type.ITEM_DELETABLE -> {
                // Each part is filled only if its view exists in the layout, which lets one branch
                // serve four item types with different layouts.
                if (holder.resolveTextView()) {
                    holder.getTextView()?.text = item.content
                }
                if (holder.resolveCheckedImageView()) {
                    holder.getCheckedImageView()?.visibility = if (item.checked) View.VISIBLE else View.INVISIBLE
                }
                if (holder.resolveImageView()) {
                    // A remote image is loaded with Glide only when firstCallback() is true and a
                    // URL is present. Otherwise the bundled imageId resource is shown.
                    if (CoupangPayment.instance.firstCallback() && !item.imageUrl.isNullOrEmpty()) {
                        holder.getImageView()?.let { Glide.with(it.context).load(item.imageUrl).into(it) }
                    } else {
                        holder.getImageView()?.setImageResource(item.imageId)
                    }
                }
                // A layout with a removal label makes the row a delete row. Because of the else,
                // such a row never gets a select click, and only layouts without the label report
                // a selection from the container tap.
                if (holder.resolveDeletingTextView()) {
                    holder.getDeletingTextView()?.text = context.getText(R.string.lib_coupay_paybox_remove)
                    holder.getDeletingTextView()?.setTextColorStateList(
                            ColorStateList.valueOf(
                                getColorSafely(
                                    holder
                                        .getDeletingTextView()?.context,
                                    R.color.rds_bluegray_800
                                )
                            )
                    )
                    ClickHookDispatcher.setOnClickListener(holder.getDeletingTextView()!!) { notifyDeleted(item, it) }
                } else if (holder.resolveContainerView()) {
                    ClickHookDispatcher.setOnClickListener(holder.getContainerView()!!) { notifySelected(item, it) }
                }
                // 첫 번째 항목에서는 divider를 숨김
                val divider: View? = holder.itemView.findViewById<View?>(R.id.divider)
                // Visibility is set on every bind, so a recycled view whose divider was hidden at
                // position 0 shows it again at other positions.
                divider?.apply { visibility = if (position == 0) { View.INVISIBLE } else {View.VISIBLE} }
            }
            PayBoxItem.Type.ADDING_BUTTON -> {
                if (holder.resolveAddButton()) {
                    holder.getAddButton()?.let { v ->
                        ClickHookDispatcher.setOnClickListener(v) {
                            notifyAddingButton(item, it)
                        }
                    }
                }
            }
            PayBoxItem.Type.EMPTY -> {
                // The offset is half of (viewport minus the padding converted to px plus
                // extraOffset). If dpToPx gives 900 for a 2000 px viewport and extraOffset is 100,
                // the top padding is 0.5 * 1200 = 600. A result of 0 or less adds no padding.
                val offset: Int = (0.5 * (viewportHeight - UIUtil.dpToPx(holder.itemView.context, paddingDp) + extraOffset)).toInt()
                if (offset > 0) {
                    holder.itemView.setPadding(0, offset, 0, 0)
                }
            }
            else -> Unit
        }
    }

    /**
     * updateItems must have supplied a non-null list before RecyclerView asks for the count.
     */
    override fun getItemCount(): Int {
        return items!!.size
    }

    /**
     * The returned layout id is inflated as-is by onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return items!![position].type.layoutId
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return ViewHolder(itemView)
    }

    fun setExtraOffset(extraOffset: Int) {
        this.extraOffset = extraOffset
    }

    /**
     * notifyDataSetChanged rebinds every row, so the new listener is used by all click handlers
     * from then on.
     */
    fun updateItems(items: MutableList<PayBoxItem>?, listener: Action?) {
        this.items = items
        this.listener = listener
        notifyDataSetChanged()
    }

    fun setViewportHeight(viewportHeight: Int) {
        this.viewportHeight = viewportHeight
    }

    /**
     * Select and delete clicks require a non-null listener, while the add-button click is skipped
     * when the listener is null.
     */
    private fun notifySelected(item: PayBoxItem?, @Suppress("UNUSED_PARAMETER") view: View) {
        // The second argument is always true for selections made from a row tap.
        listener!!.onSelected(item, true)
    }

    private fun notifyDeleted(item: PayBoxItem?, @Suppress("UNUSED_PARAMETER") view: View) {
        listener!!.onDeleted(item)
    }

    private fun notifyAddingButton(item: PayBoxItem?, @Suppress("UNUSED_PARAMETER") view: View) {
        listener?.onAddingButton(item)
    }

    /**
     * Receives row events from this adapter: selection, deletion and the add-payment button.
     */
    interface Action {
        fun onDeleted(item: PayBoxItem?)
        fun onDeletedSuccess(item: PayBoxItem?)
        fun onSelected(item: PayBoxItem?, remember: Boolean)
        fun onAddingButton(item: PayBoxItem?)
        fun onShowingListError()
    }

    /**
     * Child views start as null and are cached on their first successful lookup. A view that is
     * absent from the layout is looked up again on every resolve call.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private var textView: TextView? = null
        private var deletingTextView: TextView? = null
        private var checkedImageView: ImageView? = null
        private var imageView: ImageView? = null
        private var containerView: View? = null
        private var addButton: ContainerButton? = null
        fun getAddButton(): ContainerButton? {
            return addButton
        }

        fun getCheckedImageView(): ImageView? {
            return checkedImageView
        }

        fun getContainerView(): View? {
            return containerView
        }

        fun getDeletingTextView(): TextView? {
            return deletingTextView
        }

        fun getImageView(): ImageView? {
            return imageView
        }

        fun getTextView(): TextView? {
            return textView
        }

        /**
         * The add-payment label is set only when the button is first found, so rebinding does not
         * reset it.
         */
        fun resolveAddButton(): Boolean {
            if (addButton == null) {
                addButton = itemView.findViewById<ContainerButton?>(R.id.addButton)
                addButton?.setText(itemView.context.getText(R.string.lib_coupay_paybox_add_payment_method))
            }
            return addButton != null
        }

        fun resolveCheckedImageView(): Boolean {
            if (checkedImageView == null) {
                checkedImageView = itemView.findViewById<ImageView?>(R.id.checkedImageView)
            }
            return checkedImageView != null
        }

        fun resolveContainerView(): Boolean {
            if (containerView == null) {
                containerView = itemView.findViewById<View?>(R.id.containerView)
            }
            return containerView != null
        }

        fun resolveDeletingTextView(): Boolean {
            if (deletingTextView == null) {
                deletingTextView = itemView.findViewById<TextView>(R.id.deletingTextView)
            }
            return deletingTextView != null
        }

        fun resolveImageView(): Boolean {
            if (imageView == null) {
                imageView = itemView.findViewById<ImageView?>(R.id.imageView)
            }

            return imageView != null
        }

        fun resolveTextView(): Boolean {
            if (textView == null) {
                textView = itemView.findViewById<TextView?>(R.id.textView)
            }
            return textView != null
        }

    }
}
