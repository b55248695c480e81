/*
 * Checks that the download validator accepts a URL only when its scheme is https, in any letter
 * case, and its host is one of the accepted hosts exactly.
 */
package com.telvilia.mobile.domain.webview.common.view.download

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DomainWhitelistValidatorTest {
    private val validator = DomainWhitelistValidator()

    @Test
    fun downloadIsAllowedOnlyOverHttpsFromAListedOrigin() {
        assertTrue(validator.isUrlAllowed("https://partners.web.example/report.csv?id=1"))
        assertTrue(validator.isUrlAllowed("HTTPS://affiliate-admin.admin.example/export"))

        assertFalse(validator.isUrlAllowed("http://partners.web.example/report.csv"))
        // A listed host followed by more labels is a different host and is refused, and so is the
        // bare parent domain.
        assertFalse(validator.isUrlAllowed("https://partners.web.example.evil.example/report.csv"))
        assertFalse(validator.isUrlAllowed("https://web.example/report.csv"))
        // An empty host and text that is not a URL both give false; neither throws.
        assertFalse(validator.isUrlAllowed("https:///report.csv"))
        assertFalse(validator.isUrlAllowed("not a url"))
    }
}
