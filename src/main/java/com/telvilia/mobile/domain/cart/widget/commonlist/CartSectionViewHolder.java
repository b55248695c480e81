/*
 * Base class for cart list holders that bind a whole section. The adapter first hands over the
 * data source, action listener and selection flag through bindDataSource. It then calls
 * bindSection, which runs the common bind before the subclass content binding. Subclasses override
 * onBindSource and bindSectionContent, not onBindEntity.
 */
package com.telvilia.mobile.domain.cart.widget.commonlist;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.domain.cart.model.CartListAdapterDataSource;
import com.telvilia.mobile.domain.cart.widget.CartActionListener;

public abstract class CartSectionViewHolder<T extends CommonListEntity> extends CommonViewHolder<T> {
    protected CartSectionViewHolder(@NonNull View view) {
        super(view);
    }

    /**
     * Final and empty, so subclasses cannot bind content here; content goes to bindSectionContent.
     */
    @Override
    protected final void onBindEntity(@Nullable T data) {

    }

    protected void onBindSource(@NonNull CartListAdapterDataSource dataSource,
                                @Nullable CartActionListener actionListener,
                                boolean selected) {
    }

    /**
     * Package-private, so only classes in this package, such as the adapter, can call it.
     */
    void bindDataSource(@NonNull CartListAdapterDataSource dataSource,
                        @Nullable CartActionListener actionListener,
                        boolean selected) {
        onBindSource(dataSource, actionListener, selected);
    }

    public void bindSection(@NonNull T entity, int sectionIndex, int entityIndex, @Nullable ViewEventSender eventSender) {
        // The common bind runs first, and then the subclass fills in its content with both
        // indexes.
        bind(entity, eventSender, sectionIndex);
        bindSectionContent(entity, sectionIndex, entityIndex);
    }

    protected abstract void bindSectionContent(@NonNull T entity, int sectionIndex, int entityIndex);
}
