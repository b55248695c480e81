package com.telvilia.mobile.domain.webview.common.utils

import android.net.Uri
import android.webkit.MimeTypeMap

/**
 * [Uri]의 파일 확장자를 추출합니다.
 *
 * - [Uri]의 마지막 경로 세그먼트(lastPathSegment)가 null이면 null 반환.
 * - 마지막 점(.) 위치를 찾아 확장자 문자열을 추출.
 *
 * @receiver 확장자를 추출할 [Uri]
 * @return 확장자 문자열 (예: "jpg"), 확장자가 없으면 null
 */
fun Uri.fileExtension(): String? {
    val lastPathSegment = lastPathSegment ?: return null
    if (lastPathSegment.isEmpty()) {
        return null
    }
    val lastDotPosition = lastPathSegment.lastIndexOf('.')
    // Both "name" and "name." give null. "a.tar.gz" gives only "gz", and ".png" gives "png".
    if (lastDotPosition < 0 || lastDotPosition >= lastPathSegment.length - 1) {
        return null
    }
    return lastPathSegment.substring(lastDotPosition + 1)
}

/**
 * [Uri]에 대응하는 MIME 타입을 반환합니다.
 *
 * - [fileExtension]으로 추출한 확장자가 없으면 빈 문자열로 처리.
 * - 안드로이드의 MimeTypeMap을 사용하여 MIME 타입 조회.
 *
 * @receiver MIME 타입을 확인할 [Uri]
 * @return MIME 타입 문자열 (예: "image/jpeg"), 알 수 없으면 null
 */
fun Uri.getMimeType(): String? {
    // A missing extension is still looked up, using the empty string.
    val extension = fileExtension() ?: ""
    return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
}

/**
 * [Uri]가 이미지 파일인지 여부를 확인합니다.
 *
 * - [getMimeType]으로 얻은 MIME 타입이 "image/"로 시작하면 true.
 *
 * @receiver 이미지 여부를 확인할 [Uri]
 * @return 이미지인 경우 true, 아니면 false
 */
fun Uri.isImage(): Boolean {
    val mimeType = getMimeType() ?: return false
    if (mimeType.startsWith("image/")) {
        return true
    }
    return false
}
