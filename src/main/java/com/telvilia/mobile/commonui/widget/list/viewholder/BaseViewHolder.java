/*
 * Adapts a plain View into the ViewHolder contract. bindView stores the given view in the typed
 * view field. Both entity-binding methods forward the entity to that view only when it implements
 * IViewHolder. bindView must run before binding, because the forwarding methods do nothing while
 * view is still null.
 */
package com.telvilia.mobile.commonui.widget.list.viewholder;

import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.foundation.util.L;

import java.util.List;

public class BaseViewHolder<V extends View> extends ViewHolder {

    public V view;

    public BaseViewHolder(SubViewType subViewType) {
        super(subViewType);
    }

    @Override
    public void bindView(final View api, final List<ListItemEntity> list, final int position) {
       try {
           view = (V) api;
       } catch (Exception e) {
           L.e(getClass().getSimpleName(), e);
       }
    }

    @Override
    public void bindEntityWithSender(final ListItemEntity entity, final ViewEventSender sender) {
        // A null entity, an unbound holder or a view without IViewHolder makes this a silent
        // no-op.
        if (entity != null && view != null && view instanceof IViewHolder) {
            ((IViewHolder) view).bindEntityWithSender(entity, sender);
        }
    }

    @Override
    public void bindEntity(final ListItemEntity entity) {
        if (entity != null && view != null && view instanceof IViewHolder) {
            ((IViewHolder) view).bindEntity(entity);
        }
    }
}
