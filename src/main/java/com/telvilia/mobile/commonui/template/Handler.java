/*
 * Callback contract receiving a value of type T along with its view holder.
 */
package com.telvilia.mobile.commonui.template;

import org.jetbrains.annotations.NotNull;

public interface Handler<T> {
    void invoke(T t, @NotNull ViewHolder<?> viewHolder);
}
