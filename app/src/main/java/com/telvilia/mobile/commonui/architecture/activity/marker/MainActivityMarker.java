/*
 * Empty marker interface with no methods; implementing it only tags a type.
 */
package com.telvilia.mobile.commonui.architecture.activity.marker;

public interface MainActivityMarker {}
