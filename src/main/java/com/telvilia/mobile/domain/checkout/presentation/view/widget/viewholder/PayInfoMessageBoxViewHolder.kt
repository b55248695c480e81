/*
 * Binds a checkout message-box row. Each bind logs the row's loggings, fills the MessageBox, and
 * applies any template padding. When clickableInfo is present, tapping the box posts its link to
 * this activity's CheckoutWebviewEvent web-page stream.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder

import android.view.View
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.rds.MessageBoxUtil
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.dto.CheckoutMessageBoxInfo
import com.telvilia.mobile.domain.checkout.dto.ClickableInfo
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutWebviewEvent
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.domain.order.view.util.setPaddingDp
import com.telvilia.mobile.rds.units.MessageBox

class PayInfoMessageBoxViewHolder constructor(itemView: View) :
    PayInfoSubItemViewHolder(itemView, "CHECKOUT_PAYINFO_MESSAGEBOX") {
    /**
     * Looked up eagerly when the holder is constructed.
     */
    private val messageBox: MessageBox = itemView.findViewById(R.id.rds_message_box)

    private fun onLinkClicked(viewHolder: PayInfoMessageBoxViewHolder, v: ClickableInfo, itemView: View) {
        // A null link is posted as an empty string, and the click is logged after the post.
        LiveDataBus.getInstance().getEvent(CheckoutWebviewEvent::class.java, ActivityUtil.getActivityHashCode(viewHolder.itemView.context)).loadWebPage().postValue(v.link ?: "")
        CheckoutUtils.logEventModel(v.logging)
    }

    fun bindData(data: CheckoutMessageBoxInfo) {
        // Logs on every bind, so a rebound row logs again.
        CheckoutUtils.logEventModels(data.loggings)

        MessageBoxUtil.bindMessageBoxFull(
            messageBox = messageBox,
            messageBoxData = data.messageBox
        )

        data.templateStyle?.let {
            it.padding?.apply {
                // Padding values are truncated to whole dp before conversion.
                itemView.setPaddingDp(this.left.toInt(), this.top.toInt(), this.right.toInt(), this.bottom.toInt())
            }
        }

        data.clickableInfo?.apply {
            ClickHookDispatcher.setOnClickListener(messageBox) {
                // Inside apply, this is the ClickableInfo, so the qualified this is needed to pass
                // the holder.
                onLinkClicked(this@PayInfoMessageBoxViewHolder, this, it)
            }
        }
    }
}
