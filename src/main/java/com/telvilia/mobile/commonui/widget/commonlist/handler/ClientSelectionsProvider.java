/*
 * Scoped proxy returning the current ClientSelections, which may be null, so callers must check
 * the result.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler;

import com.telvilia.mobile.common.module.di.ScopedModule;

import org.jetbrains.annotations.Nullable;

public interface ClientSelectionsProvider extends ScopedModule.Proxy {
    @Nullable
    ClientSelections get();
}
