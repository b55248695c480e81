/*
 * Looks up and holds the child views of one RecyclerView row: a title area with a radio button, a
 * consent text and two dividers, a card-selection area, an instalment area and a select button.
 * Each property is a lazy delegate that calls a private finder in the companion object the first
 * time it is read. As a result, findViewById runs at most once per property for a holder, and only
 * for the views that are actually used. Because RecyclerView reuses holders with the same
 * itemView, the cached references stay valid across rebinds.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.simplepaybox

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.rds.parts.RadioButton

class VH(itemView: View): RecyclerView.ViewHolder(itemView) {

    /**
     * The finders take itemView as a parameter because the companion object has no access to the
     * holder instance.
     */
    companion object {

        private fun findInstalmentArea(itemView: View): LinearLayout {
            // The result is cast to the declared return type. If the layout lacks the ID or holds
            // a different view class, the error appears when the property is first read, not when
            // the holder is constructed.
            return itemView.findViewById(R.id.instalment_area)
        }

        private fun findInstalmentSelectIcon(itemView: View): ImageView {
            return itemView.findViewById(R.id.instalment_select_icon)
        }

        private fun findInstalmentText(itemView: View): TextView {
            return itemView.findViewById(R.id.instalment_text)
        }

        private fun findPaymentCardArea(itemView: View): LinearLayout {
            return itemView.findViewById(R.id.payment_card_area)
        }

        private fun findPaymentSelectBtn(itemView: View): TextView {
            return itemView.findViewById(R.id.payment_select_btn)
        }

        private fun findPaymentTitleArea(itemView: View): LinearLayout {
            return itemView.findViewById(R.id.payment_title_area)
        }

        private fun findPaymentTitleBottomDivider(itemView: View): View {
            return itemView.findViewById(R.id.payment_title_bottom_divider)
        }

        private fun findPaymentTitleBtn(itemView: View): RadioButton {
            // RadioButton here is the design-system part from rds.parts, not
            // android.widget.RadioButton, so the view in the layout must be of that class.
            return itemView.findViewById(R.id.payment_title_btn)
        }

        private fun findPaymentTitleCons(itemView: View): TextView {
            return itemView.findViewById(R.id.payment_title_cons)
        }

        private fun findPaymentTitleTopDivider(itemView: View): View {
            return itemView.findViewById(R.id.payment_title_top_divider)
        }

        private fun findCardSelectArea(itemView: View): LinearLayout {
            return itemView.findViewById(R.id.card_select_area)
        }

        private fun findCardSelectIcon(itemView: View): ImageView {
            return itemView.findViewById(R.id.card_select_icon)
        }

        private fun findCardSelectText(itemView: View): TextView {
            return itemView.findViewById(R.id.card_select_text)
        }
    }

    private val paymentTitleTopDivider by lazy{ findPaymentTitleTopDivider(itemView) }
    /**
     * There is no explicit type, so it is inferred as View from the finder's return type.
     */
    val paymentTitleBottomDivider by lazy{ findPaymentTitleBottomDivider(itemView) }

    val paymentTitleArea: LinearLayout by lazy { findPaymentTitleArea(itemView) }
    val paymentTitleBtn: RadioButton by lazy { findPaymentTitleBtn(itemView) }
    val paymentTitleCons: TextView by lazy { findPaymentTitleCons(itemView) }
    val paymentCardArea: LinearLayout by lazy { findPaymentCardArea(itemView) }
    val cardSelectArea: LinearLayout by lazy { findCardSelectArea(itemView) }
    val cardSelectText: TextView by lazy { findCardSelectText(itemView) }
    val cardSelectIcon: ImageView by lazy { findCardSelectIcon(itemView) }

    val instalmentArea: LinearLayout by lazy { findInstalmentArea(itemView) }
    val instalmentSelectIcon: ImageView by lazy { findInstalmentSelectIcon(itemView) }
    val instalmentText: TextView by lazy { findInstalmentText(itemView) }

    val paymentSelectBtn: TextView by lazy { findPaymentSelectBtn(itemView) }
}
