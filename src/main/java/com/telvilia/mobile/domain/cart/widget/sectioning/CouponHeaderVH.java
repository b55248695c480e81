/*
 * Header holder that writes the section header title into its item view, and ignores the listener.
 */
package com.telvilia.mobile.domain.cart.widget.sectioning;

import android.widget.TextView;

import com.telvilia.mobile.domain.cart.dto.SectionHeader;
import com.telvilia.mobile.domain.cart.util.CartUtil;
import com.telvilia.mobile.domain.cart.widget.CartActionListener;

public class CouponHeaderVH extends HeaderViewHolder {

    protected CouponHeaderVH() {
        super(null);
    }

    @Override
    public void bindHeader(SectionHeader sectionHeader) {
        // The instanceof test is also false for a null item view, in which case binding does
        // nothing.
        if (itemView instanceof TextView) {
            CartUtil.bindText((TextView) itemView, sectionHeader.title);
        }
    }

    @Override
    public void setListener(CartActionListener cartListener) { }
}
