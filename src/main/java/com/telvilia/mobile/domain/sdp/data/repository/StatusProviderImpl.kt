/*
 * Holds one mutable status string that callers read and overwrite directly.
 */
package com.telvilia.mobile.domain.sdp.data.repository

class StatusProviderImpl: StatusProvider {
    override var status: String = ""
}
