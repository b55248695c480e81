/*
 * Reports, as a data source, whether the package read from the source holder passes
 * hasSigningCertificate for its first signing certificate. The nested runCatching blocks turn any
 * failure along the way into a null flag rather than an error. The flag and the lazily built name
 * go into a DeferredValue, and ResultDelivery hands the outcome to the callback.
 */
package com.alvotia.internal

class AttestationCollector(
    val context: SourceHolder,
) : DataSource2 {
    /**
     * Built once by StringValueSupplier6 on first access, then cached, so getName and the
     * DeferredValue result always share the same string.
     */
    val lazyPackageName: Lazy<String> =
        lazy(StringValueSupplier6)

    override fun getName(): String = lazyPackageName.value

    override fun collect(
        subscriber: BatchSubscriber,
        resultCallback: ResultCollectorLambda,
    ) {
        val outcome: Result<DeferredValue> = runCatching {
            // Any failure while checking the signing certificate leaves the flag null.
            val flag: Boolean? = runCatching {
                val owner = context.source
                val packageName = owner.packageName

                // First signing certificate of the package, or null when it can't be read.
                val signatureBytes = runCatching {
                    // The priority read from AndroidBuildGate is passed to PackageInfoFetcher and
                    // shapes how the package info is fetched.
                    val priority = AndroidBuildGate.getPriority()
                    val info = runCatching {
                        if (packageName == owner.packageName || owner.canQueryOtherPackages) {
                            val packageInfo = PackageInfoFetcher.fetch(owner.appContext, packageName, priority)
                            if (packageInfo != null) owner.signingInfoParser.parse(packageInfo, null) else null
                        } else {
                            null
                        }
                    }.getOrNull()
                    // Only the first signature is checked; a null info, null signatures or an
                    // empty list each give null bytes and so a null flag.
                    info?.signatures?.firstOrNull()?.toByteArray()
                }.getOrNull()

                signatureBytes?.let { owner.hasSigningCertificate(it) }
            }.getOrNull()
            DeferredValue(
                result = lazyPackageName.value,
                isFlagged = flag,
                additionalInformation = lazyPropertyMap { flag },
            )
        }

        // A success or any exception caught by the outer runCatching is passed on, so the callback
        // receives the failure instead of the exception propagating.
        ResultDelivery.deliver(outcome, resultCallback)
    }

}
