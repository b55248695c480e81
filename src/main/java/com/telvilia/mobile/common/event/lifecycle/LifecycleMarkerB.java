/*
 * Abstract class with no members, so subclasses inherit no state or behavior.
 */
package com.telvilia.mobile.common.event.lifecycle;

public abstract class LifecycleMarkerB {

}
