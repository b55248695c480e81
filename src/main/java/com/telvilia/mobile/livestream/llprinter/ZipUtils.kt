/*
 * Packs files into one zip archive, copying each in 1 KB chunks. It returns the output file on
 * success, or null after logging an IOException.
 */
package com.telvilia.mobile.livestream.llprinter

import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

internal class ZipUtils {
    private val tag = "ZipUtils"

    fun zipFiles(fileList: Array<File>, outputFile: File): File? {
        var zos: ZipOutputStream? = null
        try {
            val buffer = ByteArray(1024)
            if (!outputFile.exists()) {
                outputFile.createNewFile()
            }
            zos = ZipOutputStream(FileOutputStream(outputFile))
            for (file in fileList) {
                // Each entry sits in a folder named after the archive: output log.zip and input
                // a.log give the entry "log/a.log". A repeated file name throws ZipException, an
                // IOException, so null is returned.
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
            Log.e(tag, "", e)
        } finally {
            try {
                zos?.close()
            } catch (e: IOException) {
                Log.e(tag, "", e)
            }
        }
        return null
    }
}
