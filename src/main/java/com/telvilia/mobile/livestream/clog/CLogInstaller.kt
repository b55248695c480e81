/*
 * Lets a printer register with CLog, unregister from it, and report its log files.
 */
package com.telvilia.mobile.livestream.clog

import java.io.File

interface CLogInstaller : CLog.Printer {
    fun install() {
        CLog.printers.add(this)
    }

    fun uninstall() {
        CLog.printers.remove(this)
    }

    fun getLogs(filesCount : Int): Array<File>
}
