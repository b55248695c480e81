package com.telvilia.mobile.ads.dco.infra.experiment

/**
 * Rollback switches of Dco, keyed by ticket ("CCO-4402"). The agent the app sets decides per key
 * whether the new code (variant) or the old one (control) runs; with no agent the variant runs.
 */
object DcoRollback {

    interface RollbackAgent {
        fun featureRun(featureId: String, featureRunner: () -> Any?, fallBack: () -> Any?): Any?
    }

    @Volatile
    private var agent: RollbackAgent? = null

    fun setRollbackAgent(agent: RollbackAgent) {
        this.agent = agent
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> bind(key: String, variant: () -> T, control: () -> T): T {
        val agent = agent ?: return variant()
        return agent.featureRun(key, variant, control) as T
    }
}
