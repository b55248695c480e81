/*
 * Empty holder class; it declares no members.
 */
package com.telvilia.mobile.domain.livestream.player.processor;

public final class PlayerMaskProcessorKt {

}
