/*
 * View holder backed by a ViewGroup that keeps two separate child lists, one of view holders and
 * one of template nodes, each with its own add method.
 */
package com.telvilia.mobile.commonui.template;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ViewParentHolderGroup extends ViewHolder<ViewGroup> {

    public static final class DefaultImpls {
    }

    void addChild(@NotNull ViewHolder<?> viewHolder);

    void addChildTemplateNode(@NotNull TemplateNode templateNode);

    @NotNull
    List<ViewHolder<?>> getChildren();

    @NotNull
    List<TemplateNode> getChildrenTemplateNodes();
}
