package com.telvilia.mobile.domain.webview.common.utils

import okhttp3.internal.closeQuietly
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * 파일을 새로 생성합니다.
 * 이미 존재하면 삭제 후 재생성하며, 상위 디렉터리가 없으면 생성합니다.
 *
 * @receiver 생성할 파일
 * @return 생성 성공하면 true, 실패하면 false
 */
@Throws(IOException::class)
fun File.createFile(): Boolean {
    // An existing file is deleted so createNewFile can succeed. The call returns false if the
    // delete or the parent directory creation fails.
    if (exists() && !delete()) {
        return false
    }
    if (!parentFile.ensureDirectory()) {
        return false
    }
    return createNewFile()
}

/**
 * 디렉터리가 없으면 생성합니다.
 *
 * @receiver 디렉터리로 사용할 파일 객체
 * @return 디렉터리가 존재하거나 생성 성공하면 true, 실패하면 false
 */
fun File?.ensureDirectory(): Boolean {
    if (this == null) {
        return false
    }
    // If a path already exists as a regular file, the call fails, and mkdirs is not tried.
    return if (exists()) isDirectory else mkdirs()
}

/**
 * InputStream에서 읽은 내용을 파일에 기록합니다.
 * 이미 파일이 존재하면 설정에 따라 덮어씁니다.
 *
 * @receiver 기록할 파일
 * @param inputStream 기록할 데이터의 입력 스트림
 * @param overwrite 파일이 존재할 경우 덮어쓸지 여부
 * @return 파일 기록 성공하면 true, 실패하면 false
 */
fun File.writeStreamToFile(inputStream: InputStream, overwrite: Boolean = true): Boolean {
    // When overwrite is false, no parent directory is created. FileOutputStream still truncates an
    // existing file, and a missing parent makes it throw, which returns false.
    if (overwrite && !createFile()) {
        return false
    }
    val bufferedInput = inputStream
    var bufferedOutput: BufferedOutputStream? = null
    try {
        bufferedOutput = BufferedOutputStream(FileOutputStream(this), 8192)
        val buf = ByteArray(8192)
        var readLen: Int
        while (bufferedInput.read(buf).also { readLen = it } != -1) {
            bufferedOutput.write(buf, 0, readLen)
        }
    } catch (e: IOException) {
        return false
    } finally {
        // The input stream is closed in every case, including failure, so callers cannot reuse it.
        bufferedInput.closeQuietly()
        if (bufferedOutput != null) bufferedOutput.closeQuietly()
    }
    return true
}
