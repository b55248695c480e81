package com.alvotia.internal

data class RuleSetState(val allowed: Set<String>,
                        val added: LinkedHashSet<String>,
                        val removed: LinkedHashSet<String>,
                        val config: RuleSetConfig)
