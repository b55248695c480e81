/*
 * Scoped fetcher started from a LinkEntity and the view it belongs to, and both arguments are
 * required.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler;

import android.view.View;

import com.telvilia.mobile.common.dto.widget.LinkEntity;
import com.telvilia.mobile.common.module.di.ScopedModule;

import org.jetbrains.annotations.NotNull;

public interface LinkEntityFetcher extends ScopedModule.Fetcher {
    void fetch(@NotNull LinkEntity linkEntity, @NotNull View view);
}
