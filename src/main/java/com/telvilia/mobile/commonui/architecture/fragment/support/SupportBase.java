/*
 * Empty abstract base with no members or behavior of its own.
 */
package com.telvilia.mobile.commonui.architecture.fragment.support;

abstract public class SupportBase {

}
