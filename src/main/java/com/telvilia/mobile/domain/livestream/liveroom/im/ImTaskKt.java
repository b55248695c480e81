/*
 * An empty final class that declares no fields or methods of its own.
 */
package com.telvilia.mobile.domain.livestream.liveroom.im;

public final class ImTaskKt {
}
