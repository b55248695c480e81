/*
 * Template node that owns a concrete Android view of type T and adds a legacy data key, a logging
 * key and a UI-attribute flag.
 */
package com.telvilia.mobile.commonui.template;

import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ViewHolder<T extends View> extends TemplateNode {

    /**
     * Defaults: UI attributes disabled, no logging key, and parent handling delegated to the
     * TemplateNode fallbacks.
     */
    public static final class DefaultImpls {
        public static void assignParent(ViewHolder<?> holder, TemplateNode parent) {
            TemplateNode.DefaultImpls.assignParent(holder, parent);
        }

        public static boolean getEnableUIAttribute(ViewHolder<?> holder) {
            return false;
        }

        public static String getLoggingKey(ViewHolder<?> holder) {
            return null;
        }

        public static TemplateNode getParent(ViewHolder<?> holder) {
            return TemplateNode.DefaultImpls.getParent(holder);
        }
    }

    /**
     * Legacy no-argument key; the inherited overload that takes lego data is the newer path.
     */
    @kotlin.Deprecated(message = "Will deprecate this in Unified Protocol and use getDataKey(legoData: LegoData)")
    @Nullable
    String getDataKey();

    boolean getEnableUIAttribute();

    @Nullable
    String getLoggingKey();

    @NotNull
    T getView();
}
