/*
 * Holds one expression string. The string is assigned only in the constructor and read back
 * through getExpression, with no setter.
 */
package com.telvilia.mobile.commonui.rds.renderengine.expression;

public final class ExpressionContextProvider {
    private String expression;

    public ExpressionContextProvider(String expression) {
        this.expression = expression;
    }

    public final String getExpression() {
        return this.expression;
    }
}
