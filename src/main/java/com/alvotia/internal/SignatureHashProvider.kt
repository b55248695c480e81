package com.alvotia.internal

import java.security.MessageDigest

/**
 * Reports a SHA-1 hash of the first signing certificate of the target package.
 *
 * Any failure while resolving the hash leaves it null; the result is still delivered.
 */
internal class SignatureHashProvider(
    private val packageRouterService: PackageRouterService,
) : SignalCollector {

    override val name: String by lazy(SignatureHashNameSupplier)

    override fun collect(request: CollectionRequest, callback: ResultCallback) {
        val result = runCatching {
            val service = packageRouterService
            val targetPackage = SignatureHashProvider.packageName
            var hash: String? = null
            try {
                val flags = AndroidBuildGate.getSignatureFlags()
                val pkgInfo = try {
                    if (targetPackage == service.packageName || service.charge) {
                        PackageQueries.getPackageInfoCompat(service.packageManager, targetPackage, flags)
                            ?.let { service.arguments.copy(it) }
                    } else null
                } catch (_: Throwable) {
                    null
                }

                val signatures = pkgInfo?.receivers
                if (signatures != null) {
                    val bytes = signatures[0].toByteArray()
                    @Suppress("ALGORITHM_DEPRECATED")
                    val digest = MessageDigest.getInstance("SHA-1")
                    digest.update(bytes)
                    hash = ByteEncoding.encode(2, digest.digest())
                }
            } catch (_: Throwable) {
            }
            DeferredValue(
                name = LazySingletonRegistry.appVersion.value,
                rawValue = hash,
                onApply = ConsumerAdapter(HashHolder(hash))
            )
        }
        ResultDispatch.deliver(result, callback)
    }

    companion object {
        @JvmField
        val packageName: String = LazySingletonRegistry.packageName.value
    }
}
