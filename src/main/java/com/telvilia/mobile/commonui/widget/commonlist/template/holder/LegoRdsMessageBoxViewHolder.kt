/*
 * Puts a MessageBox in a view holder of type RDS_MESSAGE_BOX and hands the ViewHolder interface to
 * a ViewHolderImpl. The companion factory builds the view with the requested tag. getView casts
 * the delegate's view back to MessageBox.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import android.content.Context
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.template.ViewHolderFactory
import com.telvilia.mobile.commonui.template.ViewHolderFactoryConfig
import com.telvilia.mobile.commonui.template.ViewHolderImpl
import com.telvilia.mobile.commonui.template.ViewType
import com.telvilia.mobile.rds.units.MessageBox

class LegoRdsMessageBoxViewHolder private constructor(
    private val messageBox: MessageBox,
    private val viewHolder: ViewHolder<MessageBox>
) : ViewHolder<MessageBox> by viewHolder {

    /**
     * The public constructor builds the delegate around the same MessageBox, so both fields refer
     * to one view.
     */
    constructor(messageBox: MessageBox) : this(messageBox, ViewHolderImpl(ViewType.RDS_MESSAGE_BOX, messageBox))

    companion object : ViewHolderFactory<MessageBox> {
        override fun onCreateViewHolder(context: Context, viewType: ViewType, tag: String?, config: ViewHolderFactoryConfig?): ViewHolder<MessageBox> {
            // Only the tag is used. viewType and config do not change what is built.
            return LegoRdsMessageBoxViewHolder(MessageBox(context).apply { setTag(tag) })
        }
    }

    /**
     * 하위 View 를 가져오는 함수
     */
    override fun getView(): MessageBox {
        return this.viewHolder.view as MessageBox
    }

}
