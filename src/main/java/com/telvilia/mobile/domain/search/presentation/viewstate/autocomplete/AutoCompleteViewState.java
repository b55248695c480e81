/*
 * Abstract base type with no members, extended by autocomplete view states such as
 * HideAutoCompleteViewState.
 */
package com.telvilia.mobile.domain.search.presentation.viewstate.autocomplete;

public abstract class AutoCompleteViewState {
}
