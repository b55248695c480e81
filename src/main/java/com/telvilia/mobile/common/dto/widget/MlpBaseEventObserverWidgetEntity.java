/*
 * Adds a nullable list of event handlers to the base widget entity; getListener returns it, and
 * because there is no setter it stays null unless the field is written directly.
 */
package com.telvilia.mobile.common.dto.widget;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public abstract class MlpBaseEventObserverWidgetEntity extends MlpBaseWidgetEntity implements MlpEventObserverWidgetEntity {
    @Override
    @Nullable
    public List<MlpEventHandlerV0> getListener() {
        return listener;
    }
    @Nullable
    private List<MlpEventHandlerV0> listener;
}
