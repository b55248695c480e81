/*
 * Runs the hasher twice for each endpoint from ProcessConfig.buildEndpoints, first with the names
 * alone and then with the groups and keys, and gathers the mismatches into a list.
 */
package com.alvotia.internal

import java.io.IOException

/**
 * Computes two values for each endpoint and reports a record for every
 * endpoint whose values differ.
 */
class SignatureDiffCollector(
    val hasher: ProcessRunner,
    config: ProcessConfig,
) {

    /**
     * Declared so Java callers must handle IOException raised while running the hasher.
     */
    @Throws(IOException::class)
    fun collectDiffs(): ArrayList<UriPartsRecord> {
        val out = ArrayList<UriPartsRecord>()
        ProcessConfig.buildEndpoints().forEach { config ->
            val sourceCert = hasher.execFirstLine(config.names?.toTypedArray(), null)
            val orphanCert = hasher.execFirstLine(config.groups?.toTypedArray(), config.keys?.toTypedArray())
            // Equal first lines skip this endpoint; return@forEach ends only this iteration, not
            // the loop.
            if (sourceCert == orphanCert) return@forEach
            val subfield = UriPartsRecord(
                label = config.title,
                currentValue = sourceCert,
                previousValue = orphanCert,
            )
            out.add(subfield)
        }
        return out
    }
}
