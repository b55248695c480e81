package com.alvotia.internal

/**
 * Singleton function that maps a [ParsedConfig].
 *
 * Delegates directly to [ListFieldsJson.toJson].
 */
internal object ConfigTransformFunction : (ParsedConfig) -> Any? {
    override fun invoke(config: ParsedConfig): Any? =
        ListFieldsJson.toJson(config)
}
