/*
 * Checks that the URI wrapper parses scheme, host, path and query, and that building from it
 * leaves the parsed value as it was.
 */
package com.telvilia.mobile.common.util.uri

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UriProxyTest {
    @Test
    fun parseReadsPartsAndBuilderLeavesOriginalUnchanged() {
        val uri = UriProxy.parse("https://m.example.test/vp/products/12?itemId=7&flag=true")

        assertEquals("https", uri.scheme)
        assertEquals("m.example.test", uri.host)
        assertEquals(listOf("vp", "products", "12"), uri.pathSegments)
        assertEquals("12", uri.lastPathSegment)
        assertEquals("7", uri.getQueryParameter("itemId"))
        assertEquals(setOf("itemId", "flag"), uri.queryParameterNames)

        val built = uri.buildUpon().appendQueryParameter("src", "home").build()
        assertEquals("home", built.getQueryParameter("src"))
        // The appended src parameter appears only in the built copy; the original string keeps its
        // two query parameters.
        assertEquals("https://m.example.test/vp/products/12?itemId=7&flag=true", uri.toString())
    }
}
