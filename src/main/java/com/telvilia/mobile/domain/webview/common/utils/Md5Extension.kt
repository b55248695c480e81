package com.telvilia.mobile.domain.webview.common.utils

import java.io.File
import java.io.FileInputStream
import java.security.DigestInputStream
import java.security.MessageDigest

/**
 * 주어진 파일의 MD5 해시를 계산하여 헥사 문자열로 반환합니다.
 *
 * - 내부적으로 [md5Digest]를 통해 다이제스트를 계산한 후,
 *   [toHexString]을 사용하여 16진수 문자열로 변환합니다.
 *
 * @receiver 해시를 계산할 파일
 * @return 파일의 MD5 해시를 나타내는 문자열, 파일이 null이면 null
 */
fun File?.computeMd5(): String? {
    if (this == null) {
        return null
    }
    // MD5 produces 16 bytes, so the result is 32 lowercase hex characters.
    return md5Digest().toHexString()
}

/**
 * 주어진 파일의 MD5 다이제스트를 계산하여 바이트 배열로 반환합니다.
 *
 * - 파일을 스트림으로 열어 [MessageDigest]와 [DigestInputStream]으로 감싼 뒤,
 *   8KB 버퍼로 파일 내용을 모두 읽어 다이제스트를 완성합니다.
 *
 * @receiver 다이제스트를 계산할 파일
 * @return 파일의 MD5 다이제스트 바이트 배열, 파일이 null이면 null
 */
private fun File?.md5Digest(): ByteArray? {
    if (this == null) {
        return null
    }
    return DigestInputStream(
        FileInputStream(this),
        MessageDigest.getInstance("MD5")
    ).use {
        val buffer = ByteArray(8192)
        // The loop body is empty on purpose. DigestInputStream updates the digest on each read, so
        // reading to the end is all that is needed.
        while (it.read(buffer) > 0) {
        }
        it.messageDigest.digest()
    }
}

/**
 * 주어진 바이트 배열을 2자리 16진수 소문자 문자열로 변환합니다.
 *
 * - 각 바이트를 `((b and 0xFF) + 0x100).toString(16)`으로 변환한 뒤,
 *   leading `1` 문자를 제거하여 올바른 2자리 포맷으로 만듭니다.
 *
 * @receiver 변환할 바이트 배열
 * @return 바이트 배열의 16진수 문자열
 */
private fun ByteArray?.toHexString(): String? {
    if (this == null) {
        return null
    }
    val hexString = StringBuilder()
    for (aMessageDigest in this) {
        // Adding 0x100 keeps the leading zero. For example, byte 0x0A becomes 266, which is "10a"
        // in hex, and dropping the first character leaves "0a". Byte -1 becomes 511, "1ff", then
        // "ff".
        val h = ((aMessageDigest.toInt() and 0xFF) + 0x100).toString(16).substring(1)
        hexString.append(h)
    }
    return hexString.toString()
}
