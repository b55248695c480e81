/*
 * Collects app log lines into a local file writer and manages the log directories under internal
 * and external app storage. install() must run first: on a background executor it builds the
 * directories, trims old logs, clears earlier encrypted output and creates the writer that
 * println() feeds. Until that work finishes, the directory fields and writer stay null, so
 * println() drops lines and getLogs() returns an empty array. prepareEncryptLogfile() later zips
 * the newest files from those directories, encrypts the zip and hands the result to a callback.
 */
package com.telvilia.mobile.livestream.llprinter

import android.content.Context
import android.os.Process
import android.util.Log
import android.util.SparseArray
import com.telvilia.mobile.livestream.clog.CLogInstaller
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.Executors

class LLPrinter : CLogInstaller {
    private lateinit var context: Context
    private lateinit var dateFormat: SimpleDateFormat

    private var packageName: String? = null
    private var appLogDir: File? = null
    private var encryptLogDir: File? = null
    private var liteavTxLogDir: File? = null
    private var liteavLogDir: File? = null
    private var imsdkLogDir: File? = null

    private var writer: LocalLogWriter? = null
    private lateinit var levelNames: SparseArray<String>

    /**
     * Removes only the directory's direct children, and is a no-op for null or non-directory
     * input; any exception is logged instead of propagating.
     */
    private fun deleteAllFiles(encryptLogDir: File?) {
        try {
            if (encryptLogDir != null && encryptLogDir.isDirectory) {
                encryptLogDir.listFiles()?.forEach { file -> file.delete() }
            }
        } catch (exception: Exception) {
            Log.e("LocalLog", "", exception)
        }
    }

    /**
     * Walks matching files newest first and keeps adding sizes while the running total is under
     * 100 MB, so the file that crosses the limit is still kept. Example: 60, 50 and 10 MB files
     * give totals 60 and then 110, so only the 10 MB file is deleted.
     */
    private fun trimOldLogs(logDir: File?) {
        try {
            if (logDir == null || !logDir.isDirectory) {
                return
            }

            val list = mutableListOf<File>()
            var total = 0L
            logDir.listFiles()
                ?.filter { it.name.contains("xlog") || it.name.contains("log") }
                // 최신 로그부터
                ?.sortedByDescending { it.lastModified() }
                ?.forEach { file ->
                    Log.i("LocalLog", "logfile : ${file.absolutePath}")

                    // keep the newest files up to 100 MB, delete the rest
                    if (total < 100 * 1024 * 1024) {
                        total += file.length()
                    } else {
                        list.add(file)
                    }
                }

            list.forEach { file ->
                Log.i("LocalLog", "logfile to delete: ${file.absolutePath}")
                file.delete()
            }
            list.clear()
        } catch (exception: Exception) {
            Log.e("LocalLog", "", exception)
        }
    }

    /**
     * Runs on a GlobalScope coroutine, so the callback fires off the caller's thread. It fires
     * only when both zipping and encryption return non-null; failures are only logged.
     */
    fun prepareEncryptLogfile(days: Int, fileName: String, callback: ((File) -> Unit)?) {
        GlobalScope.launch {
            var zipFile: File? = null
            try {
                // "days" is used as a file count: each directory contributes its newest days files
                // whose names contain xlog, and a null directory contributes nothing.
                fun getTxLogFiles(): Array<File> {
                    val txLogFiles = liteavTxLogDir?.listFiles()
                        ?.filter { file -> file.name.contains("xlog") }
                        ?.sortedByDescending { it.lastModified() }
                        ?.take(days)?.toTypedArray() ?: emptyArray()
                    val liteavLogFiles = liteavLogDir?.listFiles()
                        ?.filter { file -> file.name.contains("xlog") }
                        ?.sortedByDescending { it.lastModified() }
                        ?.take(days)?.toTypedArray() ?: emptyArray()
                    val imsdkLogFiles = imsdkLogDir?.listFiles()
                        ?.filter { file -> file.name.contains("xlog") }
                        ?.sortedByDescending { it.lastModified() }
                        ?.take(days)?.toTypedArray() ?: emptyArray()
                    return arrayOf(*txLogFiles, *liteavLogFiles, *imsdkLogFiles)
                }

                fun getCoupangLogFiles(): Array<File> {
                    return appLogDir?.listFiles()?.sortedByDescending { it.lastModified() }
                        ?.take(days)?.toTypedArray() ?: emptyArray()
                }

                val zipUtils = ZipUtils()
                // The zip is written into encryptLogDir, the same directory that install()
                // empties, so outputs from earlier runs are removed on the next install.
                zipFile = File(encryptLogDir, "$fileName.zip")
                val zipped = zipUtils.zip(arrayOf(*getTxLogFiles(), *getCoupangLogFiles()), zipFile)
                if (zipped != null) {
                    val encrypted = CipherUtil.encrypt(
                        zipped,
                        File(encryptLogDir, "$fileName.ll"),
                        "CIPHER_KEY_PLACEHOLDER",
                        "1234567890123456"
                    )
                    if (encrypted != null) {
                        callback?.invoke(encrypted)
                    }
                }
            } catch (exception: Exception) {
                Log.e("LocalLog", "", exception)
            } finally {
                // the plain zip is only an intermediate file
                zipFile?.delete()
            }
        }
    }

    override fun install() {
        // A fresh single-thread executor is created on each call, so the setup runs asynchronously
        // and install() returns before any field is assigned.
        Executors.newSingleThreadExecutor().execute {
            packageName = context.packageName

            val filesDir = context.getFilesDir()
            val externalStorageDir = context.getExternalFilesDir(null)

            // Without external storage, the three external directory fields stay null and their
            // trimOldLogs calls return immediately.
            if (externalStorageDir != null && externalStorageDir.exists()) {
                val dir = File(externalStorageDir, "log").also { dir ->
                    if (!dir.exists()) dir.mkdir()
                }
                dir.let {
                    val tencentDir = File(dir, "tencent").also { tencentDir ->
                        if (!tencentDir.exists()) tencentDir.mkdir()
                    }
                    liteavTxLogDir =
                        File(tencentDir, "liteav").also { liteavDir ->
                            if (!liteavDir.exists()) liteavDir.mkdir()
                        }
                    liteavLogDir =
                        File(dir, "liteav").also { liteavDir ->
                            if (!liteavDir.exists()) liteavDir.mkdir()
                        }
                    imsdkLogDir = File(tencentDir, "imsdk").also { imsdkDir ->
                        if (!imsdkDir.exists()) imsdkDir.mkdir()
                    }
                }
            }

            if (filesDir.exists()) {
                val filesDirLog: File = File(filesDir, "log")
                if (!filesDirLog.exists()) {
                    filesDirLog.mkdir()
                }
                val appDir: File = File(filesDirLog, "acme")
                if (!appDir.exists()) {
                    appDir.mkdir()
                }
                appLogDir = appDir
                encryptLogDir = File(filesDirLog, "acme_encrypt").also { encryptDir ->
                    if (!encryptDir.exists()) encryptDir.mkdir()
                }
                // The null check means a repeated install() keeps the existing writer rather than
                // replacing it.
                if (writer == null) {
                    writer = LocalLogWriter(appDir)
                }
                // Trimming comes after all directory fields are assigned, so external directories
                // created above are included.
                trimOldLogs(appLogDir)
                trimOldLogs(liteavTxLogDir)
                trimOldLogs(liteavLogDir)
                trimOldLogs(imsdkLogDir)

                // clean
                deleteAllFiles(encryptLogDir)
            }

            // Runs even when filesDir is missing, in which case no writer exists and logged lines
            // are dropped.
            addInstaller()
        }
    }

    override fun println(priority: Int, tag: String?, msg: String) {
        // The priority argument is not used; every line is formatted with the VERBOSE level name.
        writer?.appendLine(formatLogLine(tag ?: "LL", Log.VERBOSE, msg))
    }

    /**
     * Produces "time pid-threadName-threadId/package LEVEL/tag:msg". If levelNames has no entry
     * for the level, SparseArray.get returns null and the literal text null appears.
     */
    private fun formatLogLine(tag: String, level: Int, args: String): String {
        val time = dateFormat.format(Calendar.getInstance().time)
        val currentThread = Thread.currentThread()
        return "$time ${Process.myPid()}-${currentThread.name}-${currentThread.id}/${packageName} " +
                "${levelNames.get(level)}/${tag}:${args}"
    }

    override fun uninstall() {
        removeInstaller()
    }

    /**
     * Returns up to filesCount of the newest files in appLogDir. A negative count makes take()
     * throw IllegalArgumentException.
     */
    override fun getLogs(filesCount: Int): Array<File> {
        return appLogDir?.listFiles()?.asList()?.sortedByDescending { it.lastModified() }
            ?.take(filesCount)?.toTypedArray() ?: emptyArray()
    }

    companion object

}
