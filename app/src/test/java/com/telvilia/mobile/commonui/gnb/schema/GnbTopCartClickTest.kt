/*
 * Checks the log built for a tap on the top Gnb cart: its fixed id, version and event fields, and
 * the values set through the builder.
 */
package com.telvilia.mobile.commonui.gnb.schema

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class GnbTopCartClickTest {
    @Test
    fun mandatoryHoldsTheFixedEventFieldsAndTheCallersValues() {
        val log = GnbTopCartClick.Builder(GnbTopCartClick.Domain.MLSDP, "sdp")
            .setProductId(12L)
            .setQuery("shoes")
            .build()

        val mandatory = log.mandatory
        assertEquals("17", log.id)
        assertEquals("5", log.version)
        assertEquals("mlsdp", mandatory["domain"])
        assertEquals("click_top_gnb_cart", mandatory["eventName"])
        assertEquals("top_gnb", mandatory["eventGroup"])
        assertEquals(12L, mandatory["productId"])
        assertEquals("shoes", mandatory["q"])
        // An itemId that was never set is still present in the map, with a null value.
        assertTrue(mandatory.containsKey("itemId"))
        assertNull(mandatory["itemId"])
    }
}
