/*
 * Gathers log files from printer-supplied paths, fixed app log directories and caller files, then
 * filters and limits them per directory. The chosen files are copied into a cache staging folder,
 * where all but xlog files are encrypted, and the result is zipped into filesDir. buildLogZip
 * collects the paths, packageLogs filters and sorts, stageFiles copies and encrypts, and zipFiles
 * writes the archive. Staged files are deleted afterwards whether zipping succeeds or not.
 */
package com.telvilia.mobile.livestream.logpackage

import android.content.Context
import android.util.Log
import com.telvilia.mobile.livestream.clog.CLog
import com.telvilia.mobile.livestream.clog.CLogInstaller
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * 로그파일들을 모아서 zip 패키징한다.
 */
public object PackageLogFiles {
    private val emptyFiles = emptyList<File>()

    public fun buildLogZip(
        context: Context,
        extFiles: Collection<File> = emptyFiles,
        isLogFile: ((File) -> Boolean)? = null,
        filesCount: Int = Int.MAX_VALUE,
    ): File? {
        val dirOrFile = mutableListOf<File>()
        CLog.getPrinters().forEach {
            if (it is CLogInstaller) {
                // Only printers that are CLogInstaller contribute, with filesCount passed on to
                // getLogs.
                dirOrFile.addAll(it.getLogs(filesCount))
            }
        }
        // 非 clog自定义log路径
        dirOrFile.addAll(getLogDirectories(context))
        // 扩展日志路径
        dirOrFile.addAll(extFiles)

        return packageLogs(context, dirOrFile.toTypedArray(), isLogFile, filesCount)
    }

    private fun encryptedFile(originFile: File): File {
        return File(originFile.parentFile, "${originFile.name}.encrypt")
    }

    private fun stageFiles(encryptDir: File, files: Array<File>): Array<File> {
        // A plain file at the staging path is removed so a directory can be created there. An
        // existing directory is emptied so leftovers from an earlier run are not zipped.
        if (encryptDir.exists() && encryptDir.isFile) {
            encryptDir.delete()
        }

        if (encryptDir.exists()) {
            encryptDir.listFiles()?.forEach { it.delete() }
        } else {
            encryptDir.mkdirs()
        }

        // Each file without a same-named staged copy is copied in and its array slot replaced by
        // the copy, so the steps below act on staged copies.
        files.forEachIndexed { index, item ->
            val of = File(encryptDir, item.name)
            if (!of.exists()) {
                files[index] = item.copyTo(of)
            }
        }
        val len = files.size

        for (i in 0 until len) {
            val item = files[i]
            // Files ending in xlog are zipped as their plain staged copy.
            if (isXlogFile(item)) {
                continue // 跳过xlog
            }

            val encryptedFile =
                CipherUtil.encryptFile(item,
                    encryptedFile(item),
                    "YOUR_16_BYTE_KEY",
                    "1234567890123456")

            // On success the plain copy is deleted and its slot points to "<name>.encrypt": a.log
            // becomes a.log.encrypt in the staging folder.
            if (encryptedFile != null) {
                item.delete()
                files[i] = encryptedFile
            }
        }

        return files
    }

    /**
     * 返回要生成的zip文件，保证每次路径不同
     */
    private fun nextZipFile(dir: File): File {
        // Tries log.zip, then log-1.zip, log-2.zip and so on until a name is free, so existing
        // archives in filesDir are not overwritten.
        var file = File(dir, "log.zip")
        var i = 0
        while (file.exists()) {
            i++
            file = File(dir, "log-$i.zip")
        }
        return file
    }

    private fun getLogDirectories(context: Context): Array<File> {
        val externalFilesDir = context.getExternalFilesDir(null)
        val logDir = File(externalFilesDir, "log")
        val clogPath = File(
            logDir, "tencent")
        val xlogPath = File(clogPath, "liteav")
        val qclogPath = File(logDir, "liteav")
        val tencentQclogPath = File(clogPath, "imsdk")
        // All four paths are returned whether or not they exist. packageLogs skips any path that
        // is neither a file nor listable.
        return arrayOf(clogPath, xlogPath, qclogPath, tencentQclogPath)
    }

    /**
     * 打包log文件：
     *
     * 1. 合并文件：合并log文件夹列表及参数指定的文件列表
     * 2. 筛选文件：根据参数isLogFile过滤文件（不匹配时再按isPackageLogFile的后缀名过滤）
     * 3. 文件排序：按日期排序
     * 4. 压缩文件（zip)： 返回zip file
     */
    private fun packageLogs(context: Context, dirOrFile: Array<File>, isLogFile: ((File) -> Boolean)?, filesCount: Int): File? {
        val logFiles: MutableList<File> = mutableListOf()
        dirOrFile.forEach {
            // A plain file is taken as is, bypassing the filter and the filesCount limit. A
            // directory contributes only its direct children.
            if (it.isFile) {
                logFiles.add(it)
            } else {
                val files = it.listFiles()
                if (files != null) {
                    val list = mutableListOf<File>()
                    files.forEach { item ->
                        if (isLogFile != null && isLogFile(item) || isPackageLogFile(item)) {
                            list.add(item)
                        }
                    }

                    // Newest first, capped per directory: with filesCount 3 and five matching
                    // files, only the three most recently modified are kept.
                    logFiles.addAll(list.sortedByDescending { file -> file.lastModified() }
                        .take(filesCount))
                }
            }
        }

        CLog.info(
            "PackageLog",
            "doPackage zip file count:" + logFiles.size)
        // The list is never null here, so this acts as isEmpty: if nothing is found, no zip is
        // made and null is returned.
        if (logFiles.isNullOrEmpty()) {
            CLog.warn("PackageLog", "abort zip")
            return null
        }

        // stageFiles replaces entries in the array it is given and returns it, so the finally
        // block deletes the staged copies.
        val filesForZip = stageFiles(File(context.cacheDir, "encrypt_log"), logFiles.toTypedArray())
        try {
            val zipFile = nextZipFile(context.filesDir)
            return zipFiles(filesForZip, zipFile)
        } finally {
            filesForZip.forEach {
                it.delete()
            }
        }
    }

    /**
     * 默认按后缀名过滤
     */
    private fun isPackageLogFile(file: File): Boolean {
        // Checks the end of the whole name, so "catalog" or "a.xlog" also match, because both end
        // in "log".
        return file.name.endsWith("log") || file.name.endsWith("txt") || file.name.endsWith("crashhandler")
    }

    private fun isXlogFile(file: File): Boolean {
        return file.name.endsWith("xlog")
    }

    /**
     * Copies each file in 1 KB chunks into an entry under a folder named after the archive. It
     * returns null after logging any IOException, including a ZipException from a repeated entry
     * name.
     */
    public fun zipFiles(fileList: Array<File>, outputFile: File): File? {
        var zos: ZipOutputStream? = null
        try {
            val buffer = ByteArray(1024)
            if (!outputFile.exists()) {
                outputFile.createNewFile()
            }
            zos = ZipOutputStream(FileOutputStream(outputFile))
            for (file in fileList) {
                zos.putNextEntry(ZipEntry(outputFile.nameWithoutExtension + File.separator + file.name))
                var length: Int
                file.inputStream().use { fis ->
                    while (fis.read(buffer).also { length = it } > 0) {
                        zos.write(buffer, 0, length)
                    }
                }
            }
            zos.closeEntry()
            return outputFile
        } catch (e: IOException) {
            Log.e("PackageLog", "", e)
        } finally {
            try {
                zos?.close()
            } catch (e: IOException) {
                Log.e("PackageLog", "", e)
            }
        }
        return null
    }
}
