/*
 * Declares no members, so it adds nothing callable to the handlebar package.
 */
package com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar;

public final class HandleBarCallbackKt {}
