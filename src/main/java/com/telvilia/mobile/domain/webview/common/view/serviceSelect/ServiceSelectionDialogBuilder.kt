/*
 * Collects a dialog type and optional region and language listeners, then build creates the dialog
 * through newInstance and passes both listeners on; any listener left unset stays null, so
 * confirming in that mode reports nothing.
 */
package com.telvilia.mobile.domain.webview.common.view.serviceSelect

class ServiceSelectionDialogBuilder(private val type: String) {
    private var regionListener: ServiceSelectionDialog.RegionSelectListener? = null
    private var languageListener: ServiceSelectionDialog.LanguageSelectListener? = null

    fun setRegionListener(listerner: ServiceSelectionDialog.RegionSelectListener) =
        this.apply {
            this.regionListener = listerner
        }

    fun setLanguageListener(listerner: ServiceSelectionDialog.LanguageSelectListener) =
        this.apply {
            this.languageListener = listerner
        }

    fun build(): ServiceSelectionDialog {
        return ServiceSelectionDialog.newInstance(type).apply {
            setRegionListener(regionListener)
            setLanguageListener(languageListener)
        }
    }
}
