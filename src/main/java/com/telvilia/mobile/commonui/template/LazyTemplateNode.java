/*
 * Template node whose view holder is produced by a method call: callers attach a dependencies
 * provider, then ask for a holder built from a context, optional lego data, a DOM config and
 * optional extra layout info.
 */
package com.telvilia.mobile.commonui.template;

import android.content.Context;

import com.telvilia.mobile.common.dto.modularwidget.LegoData;
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LazyTemplateNode extends TemplateNode {

    /**
     * Marker type with no members; implementations pass extra layout data through it.
     */
    public interface ExtraLayoutInfo {
    }

    /**
     * Static helpers that delegate parent handling to the TemplateNode defaults, so no parent is
     * stored through them.
     */
    public static final class DefaultImpls {
        public static void assignParent(LazyTemplateNode node, TemplateNode parent) {
            TemplateNode.DefaultImpls.assignParent(node, parent);
        }

        public static TemplateNode getParent(LazyTemplateNode node) {
            return TemplateNode.DefaultImpls.getParent(node);
        }
    }

    void attachDependenciesProvider(@Nullable DependenciesProvider dependenciesProvider);

    /**
     * May return null, so callers must check before using the holder.
     */
    @Nullable
    ViewHolder<?> generateViewHolder(@NotNull Context context, @Nullable LegoData legoData, @NotNull LegoDOMConfig legoDOMConfig, @Nullable ExtraLayoutInfo extraLayoutInfo);
}
