/*
 * Empty final class that declares no fields or methods.
 */
package com.telvilia.mobile.common.data.sharedpref;

public final class EncryptedPrefParserKt {
}
