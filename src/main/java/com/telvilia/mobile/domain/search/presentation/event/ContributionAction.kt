/*
 * Sealed action type whose only case, ContributionClear, is a singleton object.
 */
package com.telvilia.mobile.domain.search.presentation.event

sealed class ContributionAction {
    object ContributionClear: ContributionAction()
}
