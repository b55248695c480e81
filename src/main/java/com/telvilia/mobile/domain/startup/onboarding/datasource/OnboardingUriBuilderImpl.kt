/*
 * Produces the onboarding endpoint from the URI template that OnboardingUriProvider supplies. Its
 * placeholders are filled with WELCOME for a new install or UPDATE otherwise, and a missing
 * template yields null.
 */
package com.telvilia.mobile.domain.startup.onboarding.datasource

import com.telvilia.mobile.domain.startup.onboarding.repository.NewInstallChecker

class OnboardingUriBuilderImpl(
    private val uriProvider: OnboardingUriProvider,
    private val newInstallChecker: NewInstallChecker,
) : OnboardingUriBuilder {
    companion object {
        const val TYPE_PARAMETER_WELCOME = "WELCOME"
        const val TYPE_PARAMETER_UPDATE = "UPDATE"
    }

    override fun get(): String? {
        val uriString: String =
            uriProvider.get()
                ?: return null

        val typeParameterValue: String =
            if (newInstallChecker.isAppNewInstalled) {
                TYPE_PARAMETER_WELCOME
            } else {
                TYPE_PARAMETER_UPDATE
            }

        val builtUri: String =
            uriString
                .replace(Regex("\\{[a-zA-Z0-9]+\\}"), typeParameterValue)

        return builtUri
    }
}
