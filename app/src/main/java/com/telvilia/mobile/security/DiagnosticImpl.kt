package com.telvilia.mobile.security

import android.content.Context
import android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE
import android.content.pm.PackageManager
import android.util.Base64
import java.io.File
import java.security.MessageDigest

/**
 * 기본 진단을 위한 구현 객체
 */
internal class DiagnosticImpl @JvmOverloads constructor(
    context: Context,
    /** 원본 서명 다이제스트 (Base64) */
    private val signature : String = "Xqoro+/o3FBdK7cypoXO2N0IMzg=",
    /** 확인 대상 루트 파일들. */
    private val rootingCandidateFiles: List<String> = listOf("su", "supersu", "Superuser.apk", "SuperSu.apk"),

    /** 확인 대상 루트 디렉토리 */
    private val rootingCandidatePaths: List<String> = listOf(
        "/su/bin/",
        "/sbin/",
        "/system/bin/",
        "/system/xbin/",
        "/data/local/xbin/",
        "/data/local/bin/",
        "/system/sd/xbin/",
        "/system/bin/failsafe/",
        "/data/local/"),):Diagnostic {

    private fun existsInRootPaths(binaryName: String) : Boolean{
        for (path in rootingCandidatePaths) {
            // Each directory ends in "/", so plain concatenation gives a full path, e.g.
            // "/system/xbin/su".
            if(File(path + binaryName).exists()) {
                return true
            }
        }

        return false
    }

    private val context = context

    override val signatureDigest: String?
        get() {
            try {
                val packageInfo = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
                if (packageInfo.signatures.isNotEmpty()) {
                    val signature = packageInfo.signatures[0]

                    // "SHA" is SHA-1: a 20-byte digest, which is 28 Base64 characters plus the
                    // trailing newline.
                    val instance = MessageDigest.getInstance("SHA")

                    instance.update(signature.toByteArray())

                    return Base64.encodeToString(instance.digest(), Base64.DEFAULT)
                }
            } catch (e: Exception){}
            // No signatures or any failure yields "" rather than null.
            return ""
        }

    /**
     * 설치된 apk 의 signature 와 원래 signature 와 비교하여 정합성을 확인
     */
    private fun isSignatureMismatch() : Boolean{
        // Both sides are trimmed because Base64.DEFAULT ends the encoded digest with a newline. A
        // failed lookup gives "", which differs from any non-blank expected digest and so counts
        // as tampered.
        return signature.trim() != signatureDigest?.trim()
    }

    /**
     * 서명 불일치 여부를 처음 사용할 때 한 번만 계산
     */
    private val tampered by lazy {
        isSignatureMismatch()
    }

    /**
     * 디버그 빌드에서는 서명 검사를 하지 않음
     */
    override val isTampered: Boolean
        get() {
            // A null applicationInfo also fails this test, so the signature check still runs.
            if (context.applicationInfo?.flags?.and(FLAG_DEBUGGABLE) != FLAG_DEBUGGABLE) {
                return tampered
            }
            return false
        }


    /**
     * 루팅 여부 확인
     * 확인 대상 루트 파일이 확인 대상 루트 디렉토리에 존재하는지 확인
     */
    override val isRooted: Boolean
        get() {
            try {
                // Stops at the first hit. With the defaults, 4 names across 9 directories means up
                // to 36 file checks. Any exception is reported as not rooted.
                return rootingCandidateFiles.find { existsInRootPaths(it) } != null
            } catch(e : Exception){}
            return false
        }
}
