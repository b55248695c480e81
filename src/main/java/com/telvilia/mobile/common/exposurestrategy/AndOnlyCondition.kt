/*
 * Builds an exposure condition from the optional limits of an AndOnlyConditionVO. Each limit that
 * is present becomes a "variable comparison figure" triple, and the triples are joined with And
 * into an infix list. On construction the list is converted once to postfix form, and each
 * evaluate call runs that postfix form against the VariableMapper it is given. A VO with no limits
 * gives an empty infix list.
 */
package com.telvilia.mobile.common.exposurestrategy

import com.telvilia.mobile.common.dto.exposurestrategy.AndOnlyConditionVO

data class AndOnlyCondition(
    val infixNotation: List<Element>
): Condition {

    companion object {
        @JvmStatic
        fun from(expression: AndOnlyConditionVO): AndOnlyCondition =
            AndOnlyCondition(
                buildInfixNotation(expression)
            )

        /**
         * Variable names for the limits. Each must match Variable.pattern, or buildCondition drops
         * that limit.
         */
        private const val IMPRESSIONS = "IMPRESSIONS"
        private const val IMPRESSIONS_DURING_APP_LIFE = "IMPRESSIONS_DURING_APP_LIFE"
        private const val DISMISSALS = "DISMISSALS"
        private const val DISMISSALS_DURING_APP_LIFE = "DISMISSALS_DURING_APP_LIFE"
        private const val VISITS = "VISITS"
        private const val VISITS_DURING_APP_LIFE = "VISITS_DURING_APP_LIFE"
        private const val SECONDS_FROM_LAST_EXPOSURE = "SECONDS_FROM_LAST_EXPOSURE"

        private const val APP_LIVES_WITH_EXPOSURE: String = "APP_LIVES_WITH_EXPOSURE"
        private const val DAYS_WITH_EXPOSURE: String = "DAYS_WITH_EXPOSURE"
        private const val DAYS_WITH_VISIT: String = "DAYS_WITH_VISIT"

        // Joins every present limit of the VO into one infix expression, separated by And
        private fun buildInfixNotation(vo: AndOnlyConditionVO): List<Element> {
            // Each entry holds one limit's triple. The steps add them in a fixed order, and that
            // order becomes the order in the infix list.
            val expressions = mutableListOf<List<Element>>()

            vo.impressions?.let {
                buildCondition(it, IMPRESSIONS, LessThanOrEqualTo)
            }?.let(expressions::add)

            vo.impressionsDuringAppLife?.let {
                buildCondition(it, IMPRESSIONS_DURING_APP_LIFE, LessThanOrEqualTo)
            }?.let(expressions::add)

            vo.dismissals?.let {
                buildCondition(it, DISMISSALS, LessThanOrEqualTo)
            }?.let(expressions::add)

            vo.dismissalsDuringAppLife?.let {
                buildCondition(it, DISMISSALS_DURING_APP_LIFE, LessThanOrEqualTo)
            }?.let(expressions::add)

            vo.visits?.let {
                buildCondition(it, VISITS, LessThanOrEqualTo)
            }?.let(expressions::add)

            vo.visitsDuringAppLife?.let {
                buildCondition(it, VISITS_DURING_APP_LIFE, LessThanOrEqualTo)
            }?.let(expressions::add)

            // This is the only limit checked with GreaterThanOrEqualTo, so it sets a minimum wait
            // since the last exposure, while every other limit is a maximum count.
            vo.secondsFromLastExposure?.let {
                buildCondition(it, SECONDS_FROM_LAST_EXPOSURE, GreaterThanOrEqualTo)
            }?.let(expressions::add)

            vo.appLivesWithExposure?.let {
                buildCondition(it, APP_LIVES_WITH_EXPOSURE, LessThanOrEqualTo)
            }?.let(expressions::add)

            vo.daysWithExposure?.let {
                buildCondition(it, DAYS_WITH_EXPOSURE, LessThanOrEqualTo)
            }?.let(expressions::add)

            vo.daysWithVisit?.let {
                buildCondition(it, DAYS_WITH_VISIT, LessThanOrEqualTo)
            }?.let(expressions::add)

            // For impressions=3 and secondsFromLastExposure=60 this gives IMPRESSIONS <= 3 And
            // SECONDS_FROM_LAST_EXPOSURE >= 60. And is placed only between triples, never after
            // the last one.
            return buildList {
                expressions.forEachIndexed { i, it ->
                    addAll(it)
                    if (i != expressions.lastIndex) {
                        add(And)
                    }
                }
            }
        }

        /**
         * Returns null, so the limit is left out, when the name fails Variable.pattern or the
         * value is null.
         */
        private fun buildCondition(
            l: Long?,
            s: String,
            comparison: Comparison
        ): List<Element>? {
            val variable = if (Variable.pattern.matches(s)) Variable(s) else null
            val figure = l?.let(::Figure)
            return if (variable != null && figure != null) {
                listOf(variable, comparison, figure)
            } else {
                null
            }
        }
    }

    /**
     * Built once when the object is created, so every evaluate call uses the same postfix form and
     * any error from conversion shows up at construction.
     */
    private val postfixNotation = PostfixNotation.fromInfix(infixNotation)

    override fun evaluate(variableMapper: VariableMapper): Result =
        postfixNotation.evaluate(variableMapper)

    override fun toString(): String {
        return infixNotation.joinToString(" ")
    }
}
