/*
 * Shows a bottom sheet with a list of discount entries and a rich-text footer, all taken from one
 * view object. The Builder keeps that object, creates the dialog, hands the object over, calls
 * initView and then applies the base builder settings. initView returns early when no object is
 * set, so setBottomSheetVo has to run before it. An inner adapter shows each entry as a
 * CheckoutWowDiscountInfoView row.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.databinding.CheckoutDialogWowDiscountContainerBinding
import com.telvilia.mobile.domain.checkout.dto.CheckoutWowDiscountBottomSheetVO
import com.telvilia.mobile.domain.checkout.dto.CheckoutWowDiscountInfo
import com.telvilia.mobile.rds.extension.setBottomSheetData
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog

class CheckoutWowDiscountDialog(context: Context) :
        BaseBottomSheetDialog(context, R.style.BaseBottomDialog) {
    private val binding: CheckoutDialogWowDiscountContainerBinding = CheckoutDialogWowDiscountContainerBinding.inflate(LayoutInflater.from(context))
    private var bottomSheetVo: CheckoutWowDiscountBottomSheetVO? = null
    private val adapter: DialogAdapter = DialogAdapter()

    init {
        setContentView(binding.root)
        setSkipCollapsed(true)
        setFullScreen(false)
        setShowBarIcon(false)
        setShowTitle(true)
        setShowDivider(false)
    }

    fun setBottomSheetVo(vo: CheckoutWowDiscountBottomSheetVO?) {
        this.bottomSheetVo = vo
    }

    /**
     * 받은 vo 정보로 html 요소로 변환 하고, 색상 값 설정
     */
    fun initView() {
        // With no view object this returns before the positive button, footer or list are set, so
        // the dialog keeps only its bare layout.
        if (bottomSheetVo == null) {
            return
        }
        setPositiveButton(ContainerButton(this.context))

        binding.bottomText.renderRichTextWithFlag(bottomSheetVo?.bottomInfoText)
        // The background changes only for a non-empty string; a null or empty value keeps the
        // layout's own color.
        bottomSheetVo?.bottomInfoBackground?.let {
            if (it.isNotEmpty()) {
                binding.bottomText.setBackgroundColor(WidgetUtil.parseColor(it))
            }
        }

        binding.recyclerView.apply {
            // Inside apply, a bare adapter means the RecyclerView's property, so the qualified
            // name is needed to reach the dialog's field.
            adapter = this@CheckoutWowDiscountDialog.adapter
            setFadingEdgeLength(0)
        }
        // A null entity list leaves the adapter's list unset, so the list shows no rows.
        bottomSheetVo?.entityList?.let {
            adapter.setItemList(it)
            // setItemList does not notify, so without this call a list that is already attached
            // would not redraw.
            adapter.notifyDataSetChanged()
        }
    }

    internal class DialogAdapter : RecyclerView.Adapter<DialogVH>() {
        private var itemList: List<CheckoutWowDiscountInfo>? = null
        override fun onBindViewHolder(holder: DialogVH, position: Int) {
            getItem(position)?.let { holder.bind(it) }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DialogVH {
            return DialogVH(CheckoutWowDiscountInfoView(parent.context))
        }

        /**
         * A null list and an empty list both give a count of 0.
         */
        override fun getItemCount() : Int = itemList?.takeIf { it.isNotEmpty() }?.size ?: 0

        fun setItemList(itemList: List<CheckoutWowDiscountInfo>) {
            this.itemList = itemList
        }

        /**
         * Returns null for any position outside 0 until size, and onBindViewHolder then leaves
         * that row unbound.
         */
        fun getItem(position: Int): CheckoutWowDiscountInfo? {
            itemList?.let {
                if (position >= 0 && position < it.size) {
                    return it[position]
                }
            }
            return null
        }
    }

    class DialogVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The cast holds because onCreateViewHolder only creates CheckoutWowDiscountInfoView rows.
         */
        fun bind(data: CheckoutWowDiscountInfo) {
            (itemView as CheckoutWowDiscountInfoView).setData(data)
        }
    }

    class Builder @JvmOverloads constructor(private val context: Context, style: BottomSheetStyle = BottomSheetStyle.FIXED) : BaseBottomSheetDialog.Builder(context, style) {
        private var wowDiscount: CheckoutWowDiscountBottomSheetVO? = null

        /**
         * Steps run in order: set the object, build the views from it, then apply the builder's
         * base settings.
         */
        override fun build() : CheckoutWowDiscountDialog {
            return CheckoutWowDiscountDialog(context).also {
                wowDiscount?.let { wow -> it.setBottomSheetVo(wow) }
                it.initView()
                applyToDialog(it)
            }
        }

        /**
         * Stores the object for build and also passes it with the context to setBottomSheetData.
         */
        fun setWowDiscount(wowDiscount: CheckoutWowDiscountBottomSheetVO) = this.apply {
            this.wowDiscount = wowDiscount
            setBottomSheetData(context, wowDiscount)
        }
    }
}
