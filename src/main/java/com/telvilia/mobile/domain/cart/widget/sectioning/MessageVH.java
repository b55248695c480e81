/*
 * Holds one message row of a MessageSection. The constructor finds the cart_message TextView once,
 * and bind passes that view, with the message at the given position, to CartUtil.a.
 */
package com.telvilia.mobile.domain.cart.widget.sectioning;

import android.view.View;
import android.widget.TextView;

import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.domain.cart.dto.MessageSection;
import com.telvilia.mobile.domain.cart.util.CartUtil;

public class MessageVH extends SectioningAdapter.ViewHolder {
    private TextView messageView;

    public MessageVH(final View itemView) {
        super(itemView);
        messageView = (TextView) itemView.findViewById(R.id.cart_message);
    }

    public void bind(final MessageSection section, int itemPosition) {
        CartUtil.a(messageView, section.getMessage(itemPosition));
    }
}
