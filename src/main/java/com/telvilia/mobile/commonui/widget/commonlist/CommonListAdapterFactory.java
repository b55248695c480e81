/*
 * Supplies a non-null CommonListAdapter from create.
 */
package com.telvilia.mobile.commonui.widget.commonlist;

import org.jetbrains.annotations.NotNull;

public interface CommonListAdapterFactory {
    @NotNull
    CommonListAdapter create();
}
