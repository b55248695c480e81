/*
 * Final class with no fields or methods; it holds nothing.
 */
package com.telvilia.mobile.platform.member.security.key;

public final class AsymmetricKeyGeneratorKt {
}
