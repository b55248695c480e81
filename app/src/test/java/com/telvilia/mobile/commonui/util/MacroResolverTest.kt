/*
 * Checks the macro resolver on a pattern of two placeholders joined by "||". The pattern test
 * accepts it and rejects plain text, and resolution returns the value of whichever key the map
 * holds. The fake Crashlytics wrapper appends every logged throwable to a list, so each test can
 * count reports: none when one key is known, one when both are.
 */
package com.telvilia.mobile.commonui.util

import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class MacroResolverTest {
    /**
     * JUnit 4 makes a new test instance for each test method, so this list starts empty in each
     * test.
     */
    private val logged = mutableListOf<Throwable>()
    private val crashlytics = object : CrashlyticsWrapper {
        override fun logException(throwable: Throwable) { logged += throwable }
        override fun setUserIdentifier(userId: String) = Unit
        override fun setCustomKey(key: String, value: String) = Unit
    }

    @Test
    fun macroTakesTheValueOfItsKnownKey() {
        assertTrue(MacroResolver.matchesMacroPattern("\${searchId}||\${requestId}"))
        assertFalse(MacroResolver.matchesMacroPattern("plain"))
        assertEquals("r-1", MacroResolver.resolveMacro("\${searchId}||\${requestId}", mapOf("requestId" to "r-1"), crashlytics))
        assertEquals(0, logged.size)
    }

    @Test
    fun twoKnownKeysAreReportedAndTheLastWins() {
        val values = mapOf("searchId" to "s-1", "requestId" to "r-1")
        // Both keys are present and the result is r-1, the value of the key that comes later in
        // the pattern.
        assertEquals("r-1", MacroResolver.resolveMacro("\${searchId}||\${requestId}", values, crashlytics))
        assertEquals(1, logged.size)
    }
}
