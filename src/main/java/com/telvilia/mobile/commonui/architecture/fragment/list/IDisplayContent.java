/*
 * Declares an empty marker interface with no methods for list content.
 */
package com.telvilia.mobile.commonui.architecture.fragment.list;

public interface IDisplayContent {}
