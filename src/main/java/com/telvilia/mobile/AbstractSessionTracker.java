/*
 * Abstract base with no members, so subclasses inherit no behavior.
 */
package com.telvilia.mobile;

public abstract class AbstractSessionTracker {

}
