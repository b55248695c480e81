/*
 * Parses a space-separated expression into infix elements and evaluates it through a
 * PostfixNotation built once at construction. Each token is tried as a variable name, then as a
 * Long number, then as one of the listed operators. Any token that is none of these becomes an
 * Error element.
 */
package com.telvilia.mobile.common.exposurestrategy

data class StringCondition(val infixNotation: List<Element>) : Condition {

    companion object {

        private val operators: List<Operator> = listOf(
            And.INSTANCE,
            Or.INSTANCE,
            LeftParenthesis.INSTANCE,
            RightParenthesis.INSTANCE,
            LessThanOrEqualTo.INSTANCE,
            GreaterThanOrEqualTo.INSTANCE
        )

        /**
         * A token is recognized as an operator only if it matches that operator's toString text
         * exactly.
         */
        private val stringToOperatorMap: Map<String, Operator> = operators.associateBy { it.toString() }

        private fun parseOperator(token: String): Operator? {
            return stringToOperatorMap[token]
        }

        private fun parseOperand(token: String): Operand? {
            return if (token.matches(Variable.pattern)) Variable(token)
                else try { Figure(token.toLong()) } catch (e: Throwable) { null }
        }

        private fun parseToken(token: String): Element {
            return parseOperand(token) ?: return parseOperator(token) ?: Error.INSTANCE
        }

        private fun tokenize(expression: String): List<Element> {
            // A double space yields an empty token, which parses to Error.
            return expression.split(' ').map { parseToken(it) }
        }

        @JvmStatic
        fun from(expression: String): StringCondition {
            return StringCondition(tokenize(expression))
        }
    }

    /**
     * Data-class equality still depends only on infixNotation, not on this derived field.
     */
    private val postfixNotation: PostfixNotation = PostfixNotation.fromInfix(infixNotation)

    override fun evaluate(variableMapper: VariableMapper): Result {
        return postfixNotation.evaluate(variableMapper)
    }

    override fun toString(): String {
        return infixNotation.joinToString(" ")
    }
}
