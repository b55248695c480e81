/*
 * Empty final class with no fields or methods of its own.
 */
package com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.mappable;

public final class ConfigurableKt {
}
