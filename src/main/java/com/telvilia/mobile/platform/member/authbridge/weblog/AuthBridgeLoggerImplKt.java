package com.telvilia.mobile.platform.member.authbridge.weblog;

/**
 * Declares no members, so nothing can be called or inherited through it.
 */
public final class AuthBridgeLoggerImplKt {
}
