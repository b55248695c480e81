/*
 * Contract for attaching events to a view from an event binder model and a map of named event
 * models, with an optional dependencies provider.
 */
package com.telvilia.mobile.commonui.rds.renderengine.event;

import android.view.View;

import com.telvilia.front.datamodel.common.definition.protocol.UEventBinderVO;
import com.telvilia.front.datamodel.common.definition.protocol.UEventVO;
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProvider;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UEventBinder {
    /**
     * Also takes an optional no-argument callback, whose use is left to implementations.
     */
    void bindEvent(@NotNull View view, @Nullable UEventBinderVO uEventBinderVO, @Nullable Map<String, ? extends UEventVO> map, @Nullable DependenciesProvider dependenciesProvider, @Nullable Function0<Unit> function0);

    /**
     * Handles post-data-bind events for a view. It takes the same inputs as bindEvent but no
     * callback.
     */
    void processOnPostDataBindEvents(@NotNull View view, @Nullable UEventBinderVO uEventBinderVO, @Nullable Map<String, ? extends UEventVO> map, @Nullable DependenciesProvider dependenciesProvider);

    /**
     * Empty nested class with no members.
     */
    final class DefaultImpls {
    }
}
