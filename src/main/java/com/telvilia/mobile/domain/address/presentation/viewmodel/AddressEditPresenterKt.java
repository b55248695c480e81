/*
 * An empty final class; nothing here runs or holds state.
 */
package com.telvilia.mobile.domain.address.presentation.viewmodel;

public final class AddressEditPresenterKt {
}
