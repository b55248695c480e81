/*
 * Declares an empty final class in the DCO hooks package, with no members at all.
 */
package com.telvilia.mobile.domain.advertising.dco.hooks;

public final class DcoRecyclerViewRecoHookKt {
}
