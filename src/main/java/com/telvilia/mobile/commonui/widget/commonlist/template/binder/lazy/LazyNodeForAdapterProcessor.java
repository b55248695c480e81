/*
 * Extends LazyNodeProcessor with adapter-style queries: item counts, per-position view type, data
 * index and virtual-item checks, view holders by view type, item size overrides and template node
 * lookup by a nullable id.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder.lazy;

import com.telvilia.mobile.common.dto.modularwidget.LegoData;
import com.telvilia.mobile.commonui.template.TemplateNode;
import com.telvilia.mobile.commonui.template.ViewHolder;

import org.jetbrains.annotations.Nullable;

public interface LazyNodeForAdapterProcessor extends LazyNodeProcessor {

    int getItemCount();
    int getLazyItemCount();

    int getItemViewType(int position);
    int calculateDataIndexForViewType(int position);
    @Nullable
    LegoData getLegoData(int position);
    /**
     * May return null, so callers must handle a view type that yields no holder.
     */
    @Nullable
    ViewHolder<?> createLegoViewHolder(int viewType);
    void overrideItemHeight(int size);

    void overrideItemWidth(int widthSize); // only influences if the first template is linearcolumnvertical

    boolean isVirtualItem(int position);

    @Nullable
    TemplateNode findTemplateNodeById(@Nullable String id);
}
