/*
 * Acts as the fallback delegate for rows that no typed delegate claims: it inflates a placeholder
 * layout, records the unknown widget and collapses the view. Each created holder logs
 * "drop_unknown_widget". Each bind sends the row to CheckoutLogInteractor and sets the placeholder
 * gone, so nothing is shown for that row.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.annotation.checkout.CheckoutDelegate
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.domain.checkout.mornitoring.logger.CheckoutLogInteractor
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.rds.parts.util.setGone

@CheckoutDelegate(ignoreRegister = true)
class CheckoutDefaultDelegate(context: Context) : BaseCheckoutDelegate(context) {

    class CheckoutDefaultViewHolder(val templateView: View) : RecyclerView.ViewHolder(templateView)

    override fun isForViewType(dataList: List<Data>, position: Int): Boolean {
        /**
         * Any position up to and including the list size is accepted, so this delegate matches
         * every in-range row it is asked about.
         */
        return dataList.size >= position
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The error is logged once per created holder, not once per bind.
        CheckoutUtils.logErrorMessage("drop_unknown_widget")
        val templateView: View = layoutInflater.inflate(R.layout.item_checkout_default, parent, false)
        return CheckoutDefaultViewHolder(templateView)
    }

    override fun onBindViewHolder(dataList: List<Data>, position: Int, viewHolder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        if (dataList.size >= position && viewHolder is CheckoutDefaultViewHolder) {
            CheckoutLogInteractor.sendDataLog(dataList[position])
            // Setting the placeholder to GONE keeps the unknown row from taking visible space in
            // the list.
            viewHolder.templateView.setGone()
        }
    }
}
