/*
 * Final class with no members; it cannot be subclassed and holds nothing.
 */
package com.telvilia.mobile.common.event.webevent;

public final class RocketPayCompleteWebEventKt {
}
