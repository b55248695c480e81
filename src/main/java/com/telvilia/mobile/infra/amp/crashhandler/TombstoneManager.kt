package com.telvilia.mobile.infra.amp.crashhandler

import java.io.File

/** Tombstone files on disk. */
object TombstoneManager {

    /** Removes a reported tombstone; false when there was none to remove. */
    fun delete(path: String?): Boolean = path != null && File(path).delete()
}
