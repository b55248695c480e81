package com.telvilia.mobile.domain.webview.common.utils

import java.io.BufferedInputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

/**
 * 주어진 압축 파일(ZIP)을 지정한 디렉터리로 해제합니다.
 *
 * - 디렉터리 트래버설을 방지하기 위해 "../"를 포함하는 엔트리는 건너뜀
 * - 부모 디렉터리가 없으면 생성
 *
 * @receiver 압축 해제할 ZIP 파일
 * @param destDir 압축을 해제할 대상 디렉터리
 * @return  성공 시 true, 실패 시 false
 */
fun File.unzip(
    destDir: File,
): Boolean {
    val zip = ZipFile(this)
    for (en in zip.entries()) {
        val ze = en as? ZipEntry ?: continue
        // Backslashes are turned into slashes first so that "..\" entries are also caught by the
        // "../" check.
        val eName = ze.name.replace("\\", "/")
        if (eName.contains("../")) {
            continue
        }
        val file = File(destDir, eName)
        if (ze.isDirectory) {
            if (file.ensureDirectory()) {
                continue
            }
            return false
        }
        // The loop stops at the first entry that fails. Files already written stay in destDir.
        if (!file.writeStreamToFile(BufferedInputStream(zip.getInputStream(ze)))) {
            return false
        }
    }
    return true
}
