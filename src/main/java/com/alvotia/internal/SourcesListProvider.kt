package com.alvotia.internal

/**
 * Builds a list of six ReferrerSource objects in fixed order, from WebViewPrefs first to AppPrefs
 * last.
 */
internal object SourcesListProvider : Function0<List<ReferrerSource<String?>>> {

    override fun invoke() = listOf(
        WebViewPrefs,
        InstallReferrerPrefs,
        InstallReferrerDefaultPrefs,
        IntentExtrasPrefs,
        BundleExtrasPrefs,
        AppPrefs
    )

}
