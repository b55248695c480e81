/*
 * Base for events that carry no payload, unlike NormalEvent, which holds a value.
 */
package com.telvilia.mobile.domain.livestream.playersdk.eventcenter;

public abstract class EmptyEvent extends Event {
}
