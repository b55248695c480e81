/*
 * AutoCompleteViewState subtype with no members, exposing one shared instance for callers to
 * reuse.
 */
package com.telvilia.mobile.domain.search.presentation.viewstate.autocomplete;

public class HideAutoCompleteViewState extends AutoCompleteViewState {
    public static final HideAutoCompleteViewState instance = new HideAutoCompleteViewState();
}
