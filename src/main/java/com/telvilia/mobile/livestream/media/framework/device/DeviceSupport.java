/*
 * An abstract class with no members, so it can only be used through a subclass.
 */
package com.telvilia.mobile.livestream.media.framework.device;

public abstract class DeviceSupport {
}
