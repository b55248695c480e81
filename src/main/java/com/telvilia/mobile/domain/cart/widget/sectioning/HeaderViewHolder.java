/*
 * Base holder for section headers. Subclasses must supply bindHeader and setListener, and they can
 * keep the listener in the protected field. bindHeaderV2 and bindSubHeaderV2 do nothing unless a
 * subclass overrides them.
 */
package com.telvilia.mobile.domain.cart.widget.sectioning;

import android.view.View;

import com.telvilia.mobile.domain.cart.dto.SectionHeader;
import com.telvilia.mobile.domain.cart.dto.SectionHeaderV2;
import com.telvilia.mobile.domain.cart.widget.CartActionListener;

public abstract class HeaderViewHolder extends SectioningAdapter.ViewHolder {
    protected CartActionListener listener;

    HeaderViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindHeader(SectionHeader headerInfo);

    public abstract void setListener(CartActionListener listener);

    public void bindHeaderV2(SectionHeaderV2 headerInfoV2) {

    }

    public void bindSubHeaderV2(SectionHeaderV2 header) {

    }
}
