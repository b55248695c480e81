/*
 * Forwards each read test value to AMP.recordAbTrace, parsing the key string back into an Int.
 */
package com.telvilia.mobile.common.multisourcemap.abtestmap

import com.telvilia.mobile.monitoring.AMP

class ABTestMapEventListenerImpl : ABTestMapEventListener {

    override fun onGet(abTestMapKey: InternalABTestMapKey, value: String) {
        AMP.recordAbTrace(abTestMapKey.key.toInt(), value)
    }
}
