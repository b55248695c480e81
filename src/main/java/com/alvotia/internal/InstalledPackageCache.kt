package com.alvotia.internal

import java.util.concurrent.TimeUnit

internal class InstalledPackageCache(
    @JvmField internal val config: ConfigSource2,
    @JvmField internal val resolver: FlagChecker,
    clock: NetworkTimeSource
) {
    @JvmField internal val cache = ExpiringValue<FlagCombination>(clock, CACHE_TTL_MILLIS)

    fun refresh(collector: ProbeBase) {
        if (cache.value == null) {

            val initialServices = if (config.enabled) {
                PackageInfoLoader.getInstalledPackagesCompat(config.packageManager, 0)
                    .map { config.infoFactory.create(it, null) }
            } else {
                null
            }

            cache.setValue(
                FlagCombination(
                    initialServices ?: emptyList(),
                    mapOf(CollectorD.instance to true)
                )
            )

            if (collector == CollectorD.instance) {
                return
            }
        }

        val requiredFlags = collector.getPriority()
        val include = resolver.isFlagEnabled(collector)

        val combinedFlags = cache.value?.combinedMask() ?: 0
        val missingFlags = requiredFlags and (requiredFlags xor combinedFlags)
        val newServicesInfo = if (config.enabled) {
            PackageInfoLoader.getInstalledPackagesCompat(config.packageManager, missingFlags)
                .map {
                    var label: String? = null
                    try {
                        if (include) {
                            label = it?.applicationInfo
                                ?.let { applicationInfo ->
                                    config.packageManager.getApplicationLabel(applicationInfo).toString()
                                }
                        }
                    } catch(e: Throwable) {
                        //nop
                    }
                    val metadata = config.infoFactory.create(it, label)
                    metadata
                }
        } else {
            emptyList()
        }

        val existingServicesInfo = cache.value?.flags?.toList() ?: emptyList()
        var combinedServicesInfo = emptyList<PackageServiceInfo>()
        existingServicesInfo.forEach { serviceInfo ->
            val newServiceInfo = newServicesInfo.find { it.packageName == serviceInfo.packageName }
            if (newServiceInfo == null) {
                combinedServicesInfo += serviceInfo
            } else {
                combinedServicesInfo += PackageServiceInfo(
                    startTime = newServiceInfo.startTime,
                    lastModified = newServiceInfo.lastModified,
                    size = newServiceInfo.size,
                    enabled = newServiceInfo.enabled,
                    serviceInfos = newServiceInfo.serviceInfos
                        ?: serviceInfo.serviceInfos,
                    permissions = newServiceInfo.permissions ?: serviceInfo.permissions,
                    receivers = newServiceInfo.receivers ?: serviceInfo.receivers,
                    providers = newServiceInfo.providers ?: serviceInfo.providers,
                    versionCode = newServiceInfo.versionCode ?: serviceInfo.versionCode,
                    packageName = newServiceInfo.packageName ?: serviceInfo.packageName,
                    versionName = newServiceInfo.versionName ?: serviceInfo.versionName,
                    metaData = newServiceInfo.metaData ?: serviceInfo.metaData,
                    filePath = newServiceInfo.filePath ?: serviceInfo.filePath,
                    flags = newServiceInfo.flags ?: serviceInfo.flags,
                    sourceDir = newServiceInfo.sourceDir ?: serviceInfo.sourceDir,
                    intents = newServiceInfo.intents ?: serviceInfo.intents,
                    signature = newServiceInfo.signature ?: serviceInfo.signature,
                    digest = newServiceInfo.digest ?: serviceInfo.digest
                )
            }
        }
        newServicesInfo.forEach { serviceInfo -> //map arquivos novos
            if (existingServicesInfo.find { it.packageName == serviceInfo.packageName } == null) {
                combinedServicesInfo += serviceInfo
            }
        }

        val collectorFlags = (cache.value?.requirements ?: emptyMap()).toMutableMap()
        collectorFlags[collector] = (collector == CollectorD.instance
                || newServicesInfo.isEmpty()
                || (newServicesInfo.find { it.packageName == config.packageName } != null
                && 20 > (cache.value?.flags?.size ?: 0) - newServicesInfo.size))

        cache.setValue(
            FlagCombination(
                combinedServicesInfo,
                collectorFlags
            )
        )
    }

    internal companion object {
        @JvmField val CACHE_TTL_MILLIS = TimeUnit.MINUTES.toMillis(5);
    }

    @Synchronized
    fun getPackages(collector: ProbeBase): FlagCombination? {
        return try {
            if (cache.isExpired()) {
                refresh(collector)
            } else {
                val currentFlags = cache.value
                if (currentFlags == null) {
                    refresh(collector)
                } else {
                    val collectorFlags = collector.getPriority()
                    val collectorFlags2 = currentFlags.combinedMask()

                    if (currentFlags.requirements.isNotEmpty()
                        && collectorFlags == (collectorFlags2 and collectorFlags)
                    ) {
                        if (currentFlags.isSatisfied(collector) == false) {
                            refresh(collector)
                        }
                    } else {
                        refresh(collector)
                    }
                }
            }
            cache.value
        } catch (e: Throwable) {
            null
        }
    }
}
