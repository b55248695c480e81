package com.alvotia.internal

internal class AppSignalSelector(
    @JvmField val limit: Int,
    @JvmField val includeSystem: Boolean
) {

    @JvmField val primaryRegex = Regex(PRIMARY_PATTERN)
    @JvmField val secondaryRegex = Regex(SECONDARY_PATTERN)
    @JvmField val tertiaryRegex = Regex(TERTIARY_PATTERN)
    @JvmField val quaternaryRegex = Regex(QUATERNARY_PATTERN)
    @JvmField val quinaryRegex = Regex(QUINARY_PATTERN)
    @JvmField val senaryRegex = Regex(SENARY_PATTERN)

    fun selectSignals(serviceInfos: ArrayList<FinishedEntry>): List<FinishedEntry> {
        if (limit <= 0) return emptyList()
        val signals = ArrayList<FinishedEntry>()

        serviceInfos.firstOrNull { it.extras == MainThreadScope.INSTANCE }?.let {
            signals.add(it)
        }
        signals.addAll(serviceInfos.filter {
            it.extras == PackageNameSource.INSTANCE && !it.entries.isNullOrEmpty()
        })
        signals.addAll(serviceInfos.filter {
            it.extras != PackageNameSource.INSTANCE
                    && !it.entries.isNullOrEmpty()
        })
        signals.addAll(serviceInfos.filter {
            it.extras == PackageNameSource.INSTANCE && (
                    it.location?.isKnownSingleton() == true
                            || it.location == BlockedStatus.INSTANCE)
        })
        signals.addAll(serviceInfos.filter {
            it.extras != PackageNameSource.INSTANCE && (
                    it.location?.isKnownSingleton() == true
                            || it.location == BlockedStatus.INSTANCE)
        })

        return signals.distinctBy { it.timestamp }.take(limit)
    }

    companion object {
        @JvmField val PRIMARY_PATTERN: String = LazyStrings.primaryPattern.value
        @JvmField val SECONDARY_PATTERN: String = LazyStrings.secondaryPattern.value
        @JvmField val TERTIARY_PATTERN: String = LazyStrings.tertiaryPattern.value
        @JvmField val QUATERNARY_PATTERN: String = LazyStrings.quaternaryPattern.value
        @JvmField val QUINARY_PATTERN: String = LazyStrings.quinaryPattern.value
        @JvmField val SENARY_PATTERN: String = LazyStrings.senaryPattern.value

        @JvmField val SEPTENARY_PATTERN: String = LazyStrings.septenaryPattern.value
        @JvmField val OCTONARY_PATTERN: String = LazyStrings.octonaryPattern.value
        @JvmField val NONARY_PATTERN: String = LazyStrings.nonaryPattern.value
        @JvmField val DENARY_PATTERN: String = LazyStrings.denaryPattern.value
        @JvmField val UNDENARY_PATTERN: String = LazyStrings.undenaryPattern.value
        @JvmField val DUODENARY_PATTERN: String = LazyStrings.duodenaryPattern.value
        @JvmField val TREDENARY_PATTERN: String = LazyStrings.tredenaryPattern.value

        @JvmField val QUATTUORDENARY_PATTERN: String = LazyStrings.quattuordenaryPattern.value
        @JvmField val QUINDENARY_PATTERN: String = LazyStrings.quindenaryPattern.value
        @JvmField val SEXDENARY_PATTERN: String = LazyStrings.sexdenaryPattern.value
    }
}
