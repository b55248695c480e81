package com.alvotia.internal

import android.content.Context
import android.content.pm.ApkChecksum
import android.content.pm.Checksum
import android.content.pm.PackageManager
import android.content.pm.PermissionInfo
import android.content.pm.Signature

/**
 * Retrieves and caches information about the host package: package info, install source,
 * permission protection levels, signing certificates and APK checksums.
 */
class PackageInspector(
    context: Context,
    flags: FlagSet,
    private val policy: FlagChecker
) {
    val packageManager: PackageManager = context.packageManager
    val enabled = flags.collectBluetooth
    val packageName: String = context.packageName
    private val infoFactory = PackageSignatureReader()
    private val installSourceReader = InstallSourceReader()

    private var cachedAppInfo: PackageServiceInfo? = null
    private var installSource: QuadTokenRecord? = null
    private var signature: Signature? = null

    fun isDangerousPermission(permissionName: String): Boolean? = runCatching {
        val permissionInfo = packageManager.getPermissionInfo(permissionName, PackageManager.GET_META_DATA)

        if (DeviceInfo.isApiLevelInRange(28)) {
            permissionInfo.protection == PermissionInfo.PROTECTION_DANGEROUS
        } else {
            @Suppress("DEPRECATION")
            permissionInfo.protectionLevel and PermissionInfo.PROTECTION_MASK_BASE == PermissionInfo.PROTECTION_DANGEROUS
        }
    }.getOrNull()

    /**
     * Gets information about the app's installation source.
     *
     * This method handles API version differences to provide the most detailed
     * installation source information available for the current Android version.
     * @param targetPackage The package name to query
     * @return An QuadTokenRecord object containing information about where the app was installed from
     */
    fun getInstallSource(targetPackage: String): QuadTokenRecord = if (DeviceInfo.isApiLevelInRange(30)) {
        InstallSourceReader.readInstallSource(
            packageManager.getInstallSourceInfo(targetPackage)
        )
    } else {
        @Suppress("DEPRECATION")
        QuadTokenRecord(
            null,
            packageManager.getInstallerPackageName(targetPackage),
            null,
            null
        )
    }

    @Synchronized
    fun getAppInfo(): PackageServiceInfo? = runCatching {
        if (cachedAppInfo == null) {
            val flags = AndroidBuildGate.INSTANCE.priority or
                (PackageManager.GET_PERMISSIONS or PackageManager.GET_META_DATA)

            val shouldGetPermissions = policy.isFlagEnabled(AndroidBuildGate.INSTANCE)
            val packageInfo =
                if (packageName == packageName || enabled) {
                    PackageQueries.getPackageInfoCompat(packageManager, packageName, flags)
                } else {
                    null
                }

            val applicationName =
                packageInfo
                    ?.takeIf { shouldGetPermissions }
                    ?.applicationInfo
                    ?.let { applicationInfo ->
                        runCatching { packageManager.getApplicationLabel(applicationInfo).toString() }.getOrNull()
                    }

            cachedAppInfo = packageInfo?.let {
                PackageSignatureReader.readPackageInfo(
                    it,
                    applicationName
                )
            }
        }
        cachedAppInfo
    }.getOrNull()

    fun hasSigningCertificate(certificate: ByteArray): Boolean? {
        if (!DeviceInfo.isApiLevelInRange(28)) {
            return null
        }
        return runCatching {
            packageManager.hasSigningCertificate(packageName, certificate, PackageManager.CERT_INPUT_RAW_X509)
        }.getOrNull()
    }

    fun hasSystemFeature(feature: String): Boolean? = runCatching {
        packageManager.hasSystemFeature(feature)
    }.getOrNull()

    fun requestApkChecksums(callback: ChecksumCallback) {
        runCatching {
            if (DeviceInfo.isApiLevelInRange(31)) {
                packageManager.requestChecksums(
                    packageName,
                    false,
                    Checksum.TYPE_WHOLE_MERKLE_ROOT_4K_SHA256,
                    PackageManager.TRUST_NONE
                ) { checksums -> checksums.onChecksumsReceived(callback) }
            } else {
                callback.onResult(null)
            }
        }.onFailure {
            callback.onResult(null)
        }
    }

    private fun List<ApkChecksum>.onChecksumsReceived(callback: ChecksumCallback) {
        callback.onResult(
            firstOrNull { it.type == Checksum.TYPE_WHOLE_MERKLE_ROOT_4K_SHA256 }
                ?.let { Base642.encodeToString(2, it.value) }
        )
    }

    companion object {
        val TAG: String = LazyHolder.packageInspectorTag.value
    }
}
