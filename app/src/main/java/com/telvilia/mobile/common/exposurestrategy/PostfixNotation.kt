/*
 * Reorders parsed infix elements into postfix with an operator stack, then evaluates that order
 * against variable values. fromInfix converts once. Each evaluate call maps the stored elements
 * through a VariableMapper and runs a stack machine over them. Failed conversion leaves an empty
 * list, which evaluation reports as Error.
 */
package com.telvilia.mobile.common.exposurestrategy

class PostfixNotation(private val elements: List<Element>) {

    companion object {
        // Converts infix elements to postfix order; unbalanced parentheses yield an empty list.
        private fun toPostfix(elements: List<Element>): List<Element> {
            val postfix: MutableList<Element> = mutableListOf()
            // Holds operators and left parentheses waiting for output; for ( A x B ) y C, with x
            // and y operators, the output becomes A B x C y.
            val stack: ArrayDeque<Operator> = ArrayDeque()

            for (element in elements) {
                when (element) {
                    is Operand -> postfix.add(element)

                    is LeftParenthesis -> stack.add(element)

                    is RightParenthesis -> {
                        while (true) {
                            // An empty stack before reaching a left parenthesis means this right
                            // parenthesis has no opening partner.
                            val top: Operator = stack.removeLastOrNull()
                                ?: return emptyList()

                            if (top is LeftParenthesis) break

                            postfix.add(top)
                        }
                    }

                    is Operator -> {
                        while (true) {
                            val top: Operator? = stack.lastOrNull()

                            // An operator is pushed only when it outranks the top (stands earlier in
                            // the precedence list); otherwise the top is emitted first.
                            if (top == null || top is LeftParenthesis || element hasLowerPrecedenceThan top) {
                                stack.add(element)
                                break
                            }

                            postfix.add(stack.removeLast())
                        }
                    }
                }
            }

            // Flushes the remaining operators; a left parenthesis still here was never closed.
            while (true) {
                val top: Operator = stack.removeLastOrNull() ?: break

                if (top is LeftParenthesis) {
                    return emptyList()
                }

                postfix.add(top)
            }

            return postfix
        }

        fun fromInfix(elements: List<Element>): PostfixNotation {
            return PostfixNotation(toPostfix(elements))
        }
    }

    private fun evaluatePostfix(elements: List<DeterminativeElement>): Result {
        val stack: ArrayDeque<DeterminativeOperand> = ArrayDeque()

        for (element in elements) {
            when (element) {
                is DeterminativeOperand -> stack.add(element)

                is Parenthesis -> return Error.INSTANCE

                is BinaryOperator -> {
                    val first: DeterminativeOperand = stack.removeLastOrNull() ?: return Error.INSTANCE
                    val second: DeterminativeOperand = stack.removeLastOrNull() ?: return Error.INSTANCE

                    // The top value is the right-hand operand, so passing second then first keeps
                    // the written left-to-right order, which matters for comparisons like
                    // less-than-or-equal.
                    stack.add(element.operate(second, first))
                }
            }
        }

        // Zero values (an empty conversion) or leftovers such as A B with no operator both end as
        // Error.
        if (stack.size != 1) return Error.INSTANCE

        return stack.last() as? Result ?: Error.INSTANCE
    }

    fun evaluate(variableMapper: VariableMapper): Result {
        val determinativeElements: MutableList<DeterminativeElement> = mutableListOf()

        // Variables are resolved on each call, so the result reflects the mapper passed in at that
        // time.
        for (element in elements) {
            determinativeElements.add(element.toDeterminativeElement(variableMapper))
        }

        return evaluatePostfix(determinativeElements)
    }

    /**
     * Equality compares postfix element lists, so every unbalanced expression, reduced to an empty
     * list, equals every other.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is PostfixNotation) return false

        return other.elements == elements
    }

    override fun hashCode(): Int {
        return elements.hashCode()
    }

    override fun toString(): String {
        return elements.joinToString(" ")
    }
}
