package com.telvilia.mobile.common.data.sharedpref

/**
 * Mutable holder describing one SharedPreferences file. It reads nothing itself.
 */
data class SharedPrefInfo(
    /** SharedPreferences 파일명 */
    var fileName: String,

    /** 전체 파일 경로 */
    var filePath: String,

    /** 파일 크기 (bytes) */
    var sizeBytes: Long,

    /** 마지막 수정 시간 (timestamp) */
    var lastModified: Long,

    /** 저장된 키 개수 */
    var keyCount: Int
)
