/*
 * Contract for looking up a plugin WidgetGroupEntity by slot id with an enable flag, and for
 * receiving new plugins; the one-argument getPlugin simply delegates to the two-argument form.
 */
package com.telvilia.mobile.domain.mlp.main.model;

import com.telvilia.mobile.common.dto.widget.WidgetGroupEntity;

import org.jetbrains.annotations.Nullable;

public interface MlpPluginManager extends ViewStateProvider {

    @Nullable
    WidgetGroupEntity getPlugin(@Nullable final String slotId, final boolean enable);

    // enable 기본값은 true
    @Nullable
    default WidgetGroupEntity getPlugin(@Nullable final String slotId) {
        return getPlugin(slotId, true);
    }

    void onNewPlugin(@Nullable final WidgetGroupEntity plugin);

}
