/*
 * Widget entity contract that adds a nullable list of event handlers; its DefaultImpls holder is
 * empty.
 */
package com.telvilia.mobile.common.dto.widget;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public interface MlpEventObserverWidgetEntity extends MlpCommonWidgetEntity {
    @Nullable
    List<MlpEventHandlerV0> getListener();

    public static final class DefaultImpls {
    }
}
