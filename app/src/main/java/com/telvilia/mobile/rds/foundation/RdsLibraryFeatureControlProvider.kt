/*
 * Holds one process-wide RdsLibraryFeatureControl that can be replaced at runtime.
 */
package com.telvilia.mobile.rds.foundation

object RdsLibraryFeatureControlProvider {
    /**
     * Until setFeatureControl is called, this default ignores featureId and fallback, so every
     * feature runs.
     */
    var control: RdsLibraryFeatureControl = object : RdsLibraryFeatureControl {
        override fun run(featureId: String, feature: Runnable) = feature.run()
        override fun run(featureId: String, feature: Runnable, fallback: Runnable) = feature.run()
        override fun <T> get(featureId: String, feature: () -> T, fallback: () -> T): T = feature()
    }
        /**
         * Callers can read control but must replace it through setFeatureControl.
         */
        private set

    @JvmStatic
    fun getFeatureControl(): RdsLibraryFeatureControl = control

    @JvmStatic
    fun setFeatureControl(featureControl: RdsLibraryFeatureControl) {
        control = featureControl
    }
}
