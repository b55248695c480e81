/*
 * Abstract class with no members, so subclasses inherit nothing extra.
 */
package com.telvilia.mobile.common.util;

public abstract class CommonBase {


}
