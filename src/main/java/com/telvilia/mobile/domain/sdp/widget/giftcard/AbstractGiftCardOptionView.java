/*
 * Base for a gift card option cell: the constructor builds the view through a subclass hook and
 * sets the common option background, and subclasses fill it per option in bindOption.
 */
package com.telvilia.mobile.domain.sdp.widget.giftcard;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.common.model.dto.BrandOptionAttributeVO;

public abstract class AbstractGiftCardOptionView<T extends View> {
    protected T itemView;

    public AbstractGiftCardOptionView(@NonNull Context context, @NonNull ViewGroup parent) {
        // Called before subclass fields are initialized and before the subclass constructor body
        // runs, so the hook must not read subclass fields.
        itemView = createItemView(context, parent);
        itemView.setBackgroundResource(R.drawable.background_sdp_option);
    }

    abstract protected T createItemView(@NonNull Context context, @NonNull ViewGroup parent);

    abstract public void bindOption(@NonNull BrandOptionAttributeVO option);

    @NonNull
    public T getItemView() {
        return itemView;
    }
}
