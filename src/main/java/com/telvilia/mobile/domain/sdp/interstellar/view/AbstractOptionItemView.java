/*
 * Base wrapper that builds one option item view through a subclass factory and keeps it together
 * with the context and an option view type. The constructor calls createView, so a subclass's
 * createView runs before that subclass's own field initializers. bindData and setOptionValue do
 * nothing here, and each subclass must supply reset.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeDetailVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.domain.sdp.common.model.enums.OptionViewType;

public abstract class AbstractOptionItemView<T extends View> {
    @NonNull
    Context context;

    @NonNull
    T view;

    /**
     * Starts as DEFAULT, so getOptionViewType never returns null before setOptionViewType is
     * called.
     */
    private @NonNull
    OptionViewType optionViewType = OptionViewType.DEFAULT;

    AbstractOptionItemView(@NonNull final Context context, @NonNull final ViewGroup parent) {
        this.context = context;
        this.view = createView(context, parent);
    }

    public T getView() {
        return view;
    }

    public void bindData(@Nullable final SdpVendorItemVO item,
                         @Nullable final SdpAttributeDetailVO attr,
                         final boolean isSelected,
                         final boolean isSoldOut,
                         final int remainAttribute,
                         final int currentSelectableStep) {

    }

    /**
     * Called from the base constructor with the same context and parent; the returned view becomes
     * the root that getView hands out.
     */
    @NonNull
    protected abstract T createView(@NonNull final Context context, @NonNull final ViewGroup parent);

    public abstract void reset();

    @NonNull
    OptionViewType getOptionViewType() {
        return optionViewType;
    }

    void setOptionViewType(@NonNull final OptionViewType optionViewType) {
        this.optionViewType = optionViewType;
    }

    public void setOptionValue(final String optionValue) {

    }
}
