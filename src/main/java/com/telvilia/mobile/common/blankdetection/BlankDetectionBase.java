/*
 * Empty abstract base class; it declares no members, so subclasses inherit nothing from it.
 */
package com.telvilia.mobile.common.blankdetection;

public abstract class BlankDetectionBase {

}
