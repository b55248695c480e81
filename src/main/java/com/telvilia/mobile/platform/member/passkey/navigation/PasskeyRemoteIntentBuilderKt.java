/*
 * Declares an empty holder class with no members or behavior.
 */
package com.telvilia.mobile.platform.member.passkey.navigation;

public final class PasskeyRemoteIntentBuilderKt {
}
