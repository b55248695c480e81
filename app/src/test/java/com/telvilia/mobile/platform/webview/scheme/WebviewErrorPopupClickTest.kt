/*
 * Builds the webview error popup click schema and reads it back through the SchemaModel interface.
 * It checks the id 10159, version 1, the setter values in the mandatory map, and that extra is the
 * very map instance that was passed in.
 */
package com.telvilia.mobile.platform.webview.scheme

import com.telvilia.mobile.logger.SchemaModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class WebviewErrorPopupClickTest {

    @Test
    fun schemaHandsOnItsIdVersionAndMandatoryFieldsThroughSchemaModel() {
        val extra = mutableMapOf<String, Any?>("retry" to 1)
        val schema: SchemaModel = WebviewErrorPopupClick.Builder(extra = extra)
            .setDomain("webview")
            .setPageName("page")
            .setEventName("click")
            .setErrorCode("-2")
            .setUrl(null)
            .build()

        assertEquals("10159", schema.id)
        assertEquals("1", schema.version)
        val mandatory = schema.mandatory!!
        assertEquals("webview", mandatory["domain"])
        // The value given to setEventName is stored under the logType key.
        assertEquals("click", mandatory["logType"])
        assertEquals("-2", mandatory["errorCode"])
        // A null url still leaves a url key in the mandatory map.
        assertEquals(true, mandatory.containsKey("url"))
        assertSame(extra, schema.extra)
    }
}
