/*
 * Empty abstract base type with no members or behavior of its own.
 */
package com.telvilia.mobile.domain.notification.widget;

public abstract class NotificationWidgetBase {

}
