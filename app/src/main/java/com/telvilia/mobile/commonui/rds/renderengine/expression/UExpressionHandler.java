/*
 * Contract for returning an escaped form of a string, optionally guided by an expression context.
 * The result must be non-null.
 */
package com.telvilia.mobile.commonui.rds.renderengine.expression;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UExpressionHandler {

    @NotNull
    String escapeExpression(@NotNull String str, @Nullable ExpressionContextProvider expressionContextProvider);
}
