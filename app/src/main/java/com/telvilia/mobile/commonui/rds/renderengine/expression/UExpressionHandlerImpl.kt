package com.telvilia.mobile.commonui.rds.renderengine.expression

object UExpressionHandlerImpl : UExpressionHandler {
    private fun containsIdPlaceholder(s: String) = s.contains("{@id}")

    // Replaces every "{@id}" placeholder with the value supplied by the provider, if any.
    override fun escapeExpression(
        expression: String,
        provider: ExpressionContextProvider?
    ): String {
        var result: String = expression
        // The provider is only read when a placeholder is present.
        if (containsIdPlaceholder(expression)) {
            val data: String? = provider?.expression
            // With a null provider or null expression, the text stays unchanged; "a{@id}b" with
            // "7" gives "a7b".
            if (data != null) {
                result = result.replace("{@id}", data)
            }
        }

        return result
    }
}
