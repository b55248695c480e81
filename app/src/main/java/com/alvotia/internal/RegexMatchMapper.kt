/*
 * Turns a regex match into a StringBooleanPair. The first part is the text of group 1, and the
 * flag is whether group 2 matched non-empty text.
 */
package com.alvotia.internal

import kotlin.text.MatchResult

internal object RegexMatchMapper : (MatchResult) -> StringBooleanPair {
    override fun invoke(matchResult: MatchResult): StringBooleanPair {
        // groupValues gives an empty string for a group that took no part in the match. An
        // unmatched group 2 therefore yields false.
        return StringBooleanPair(
            matchResult.groupValues[1],
            matchResult.groupValues[2].isNotEmpty()
        )
    }
}
