package com.alvotia.internal

import java.util.TimeZone
import java.util.zip.ZipFile

internal class InstalledAppDetector(
    val scanContext: PackageInspector,
    val settingsStore: InstalledPackageCache,
    contextHolder: ContextHolder2,
    fileSizeReader: FileSizeReader,
    val appFilter: FlagChecker,
) {

    companion object {
        internal val configKey: NullCounterState = NullCounterState.instance
        internal val defaultOptions: CollectorB = CollectorB
    }

    internal fun collectInstalledApps(): ListFlagPair? {
        val cachedPackages = settingsStore.getPackages(configKey) ?: return null
        val packages = cachedPackages.flags
        val candidates = ArrayList<PackageServiceInfo>()
        val iterator: Iterator<Any?> = packages.iterator()
        while (iterator.hasNext()) {
            val packageInfo = iterator.next() as PackageServiceInfo
            val packageName: String = packageInfo.packageName ?: continue
            if (packageInfo.versionName != null && packageInfo.filePath != null && packageName.length <= 20) {
                val fileSize: Long? = FileSizeReader.getFileSize(packageInfo.filePath)
                if (fileSize == null || fileSize <= 100000L) {
                    try {
                        // Keeps archives whose entries all carry a local timestamp of 2009-01-01 00:00
                        val allEntriesMatch = ZipFile(packageInfo.filePath).use { zipFile ->
                            zipFile.entries().toList().all {
                                (it.time +
                                        TimeZone.getDefault().getOffset(it.time)) ==
                                        1230768000000L
                            }
                        }
                        if (allEntriesMatch) {
                            candidates.add(packageInfo)
                        }
                    } catch (e: Throwable) {
                    }
                }
            }
        }
        val list = ArrayList<DeviceSignalPayload>()
        val candidateIterator = candidates.iterator()
        while (candidateIterator.hasNext()) {
            val candidate = candidateIterator.next()
            val packageName = candidate.packageName
            var payload: DeviceSignalPayload? = null
            if (packageName != null) {
                val flagEnabled = appFilter.isFlagEnabled(defaultOptions)
                val resolved: PackageServiceInfo? = try {
                    if (packageName == scanContext.packageName || scanContext.enabled) {
                        val packageInfoCompat = PackageQueries.getPackageInfoCompat(
                            scanContext.packageManager, packageName, 1
                        )
                        var labelExtractor: String? = null
                        if (flagEnabled && packageInfoCompat != null) {
                            try {
                                labelExtractor = packageInfoCompat.applicationInfo?.let {
                                    scanContext.packageManager.getApplicationLabel(it).toString()
                                }
                            } catch (e: Throwable) {
                            }
                        }
                        if (packageInfoCompat == null) null else
                            PackageSignatureReader.readPackageInfo(
                                packageInfoCompat,
                                labelExtractor
                            )
                    } else null
                } catch (e: Throwable) {
                    null
                }
                if (resolved != null && resolved.packageName != null && resolved.flags != null && resolved.versionName != null && resolved.filePath != null && !resolved.enabled) {
                    val installSourceRecord: QuadTokenRecord? = try {
                        scanContext.getInstallSource(resolved.packageName)
                    } catch (e: Throwable) {
                        null
                    }
                    val installSource = installSourceRecord?.name
                    if (installSource != LazySingletonRegistry.lazyDefault.value && resolved.flags == 0 && resolved.startTime == 1L && resolved.versionName == "1.0") {
                        val fileSize: Long? = FileSizeReader.getFileSize(resolved.filePath)
                        if (fileSize == null || fileSize <= 100000) {
                            val activityNames: List<String> = run {
                                val names = ArrayList<String>()
                                var prefix = resolved.packageName
                                val activities = resolved.intents
                                if (prefix != null && activities != null) {
                                    // Package name without its last segment
                                    val dotIndex = prefix.lastIndexOf(".")
                                    if (dotIndex != -1) {
                                        prefix = prefix.substring(0, dotIndex)
                                    }
                                    for (info in activities) {
                                        val name = info.name
                                        if (name != null && !name.startsWith(prefix)) {
                                            names.add(name)
                                        } else {
                                            // Any activity inside the package's namespace clears the package
                                            return@run emptyList()
                                        }
                                    }
                                }
                                names
                            }
                            if (activityNames.isNotEmpty()) {
                                payload = DeviceSignalPayload(
                                    resolved.packageName,
                                    installSource,
                                    resolved.sourceDir,
                                    resolved.flags,
                                    resolved.startTime,
                                    resolved.versionName,
                                    true,
                                    activityNames,
                                    fileSize
                                )
                            }
                        }
                    }
                }
            }
            if (payload != null) {
                list.add(payload)
            }
        }
        return ListFlagPair(list, cachedPackages.isSatisfied(configKey))
    }
}
