/*
 * Checks that a submit result is stored only for an id that already has a rating. Id 1, rated 4,
 * gets the result with its rating kept, while unrated id 2 stays absent.
 */
package com.telvilia.mobile.common.dto.widget

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class RatingSubmitStateTest {
    @Test
    fun submitResultKeepsRatingAndIgnoresUnratedIds() {
        val state = RatingSubmitState()
        state.setRating(1L, 4)
        state.updateSubmitResult(1L, "https://review.example.test/edit/9", 9L)
        state.updateSubmitResult(2L, "https://review.example.test/edit/8", 8L)

        assertEquals(RatingSubmitResult(4, "https://review.example.test/edit/9", 9L), state.getValue(1L))
        assertNull(state.getValue(2L))
    }
}
