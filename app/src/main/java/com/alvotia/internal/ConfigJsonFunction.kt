package com.alvotia.internal

internal object ConfigJsonFunction : (RulesConfig) -> String {
    override fun invoke(rulesConfig: RulesConfig): String = ConfigJsonMapper.toJson(rulesConfig)
}
