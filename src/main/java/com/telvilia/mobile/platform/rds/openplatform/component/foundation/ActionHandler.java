package com.telvilia.mobile.platform.rds.openplatform.component.foundation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Listeners are keyed by action type. One unobserve overload removes a single listener, and the
 * other removes by type.
 */
public interface ActionHandler {

    /**
     * Component 의 ActionType 에 대해 listener 를 등록
     */
    void observe(@NotNull ActionType actionType, @NotNull Function1<? super Action, Unit> listener);

    /**
     * Component 의 action listener 등록 해제
     */
    void unobserve(@NotNull Function1<? super Action, Unit> listener);

    /**
     * Component 의 action listener 등록 해제
     */
    void unobserve(@NotNull ActionType actionType);

    /**
     * 모든 action listener 등록 해제
     */
    void unobserveAll();
}
