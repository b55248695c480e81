/*
 * Declares an abstract class with no members, so subclasses inherit nothing from it.
 */
package com.telvilia.mobile.domain.notification.push.custom.platform;

public abstract class RichPushPlatformBase {

}
