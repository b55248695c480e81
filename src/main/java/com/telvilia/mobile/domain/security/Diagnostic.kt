package com.telvilia.mobile.domain.security

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import java.io.File
import java.security.MessageDigest

/**
 * root, 변조 검출
 */
class Diagnostic(private val context: Context) {

    /**
     * 시스템 경로에 파일이 있는지 검사
     * @param binaryName 파일 명
     * @return 파일이 존재하면 true
     */
    private fun existsInSystemPath(binaryName: String): Boolean {
        // Paths are joined by plain concatenation, so every directory entry must end with '/'.
        val paths = arrayOf("/sbin/", "/system/bin/", "/system/xbin/", "/data/local/xbin/", "/data/local/bin/", "/system/sd/xbin/", "/system/bin/failsafe/", "/data/local/")
        paths.forEach {
            if (File(it + binaryName).exists()) return true
        }

        return false
    }

    /**
     * 서명 정보로 디지스트 값 획득...
     */
    @SuppressLint("PackageManagerGetSignatures")
    fun getSignatureDigest(): String? {
        // Any exception, or a package with no signatures, falls through to the empty string; null
        // is never returned.
        try {
            val packageName = context.packageName
            val packageInfo = context.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
            val signatures = packageInfo.signatures
            if (signatures.size > 0) {
                val signature = signatures[0]

                // "SHA" selects SHA-1, a 20-byte digest that Base64 turns into 28 characters
                // ending in one '='. Base64.DEFAULT appends a line break, which is why the
                // comparison trims.
                val md = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())

                return Base64.encodeToString(md.digest(), Base64.DEFAULT)

            }
        } catch (e: Exception) {
        }

        return ""
    }

    /**
     * 시스템 파일을 검사하여 root 인지 아닌지 체크.
     *
     * @return root 이면 true. 아니면 false
     */
    fun isRooted(): Boolean {
        // Returns at the first name found. Any exception counts as not rooted.
        try {
            val paths = arrayOf("su", "supersu", "Superuser.apk", "SuperSu.apk")
            paths.forEach {
                if (existsInSystemPath(it)) return true
            }
        } catch (ex: Exception) {
        }

        return false
    }


    /**
     * Computed once per Diagnostic instance. An empty digest never matches the constant, so a
     * failed lookup reports tampered.
     */
    private val tampered by lazy { "Xqoro+/o3FBdK7cypoXO2N0IMzg=" != getSignatureDigest()?.trim() }

    /**
     * 배포 서명 다이제스트와 현재 서명 정보를 비교하여 변조 여부 체크
     * @return 서명 다이제스트가 일치하지 않으면 true, 아니면 false
     */
    fun isTampered() = tampered
}
