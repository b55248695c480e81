/*
 * Empty abstract class with no members or behavior to inherit.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.util;

public abstract class SdpUtilBase {
}
