/*
 * Empty final holder class that declares no members.
 */
package com.telvilia.mobile.domain.search.monitoring.tti.autocomplete;

public final class AutocompleteSenderKt {
}
