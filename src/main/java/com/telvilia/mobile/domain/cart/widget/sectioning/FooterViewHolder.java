/*
 * Abstract base for the cart's section footer holders; the adapter binds a footer through `bind`,
 * passing the section, an optional second footer, a loading flag and the listener. The
 * package-private constructor limits subclasses to this package.
 */
package com.telvilia.mobile.domain.cart.widget.sectioning;

import android.view.View;

import com.telvilia.mobile.domain.cart.dto.CartSection;
import com.telvilia.mobile.domain.cart.dto.SectionFooter;
import com.telvilia.mobile.domain.cart.widget.CartActionListener;

public abstract class FooterViewHolder extends SectioningAdapter.ViewHolder {

    FooterViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(final CartSection section,
                              final SectionFooter wishListSectionFooter,
                              final boolean isLoading,
                              final CartActionListener cartListener);

}
