/*
 * Keeps one process-wide JSON object of domain info and pushes the whole object to AMP after every
 * put, so each key adds to the ones set before.
 */
package com.telvilia.mobile.common.logger

import com.telvilia.mobile.monitoring.AMP
import com.telvilia.mobile.monitoring.AmpReporter
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object AMPDomainInfoWrapper {

    private val domainInfo = JSONObject()

    fun putDomainInfo(key: String, info: JSONArray) {
        try {
            domainInfo.put(key, info)
            AMP.setDomainInfo(domainInfo)
        } catch (e: JSONException) {
            AmpReporter.reportError("AMPDomainInfoWrapper repalce error", e)
        }
    }
}
