/*
 * Root type for everything passed through the event center. It holds no data.
 */
package com.telvilia.mobile.domain.livestream.playersdk.eventcenter;

public class Event {
}
