/*
 * Empty final class with no members, so nothing here can be called.
 */
package com.telvilia.mobile.domain.mlp.interfaces.pushoptin;

public final class PushOptInWidgetFactoryKt {
}
