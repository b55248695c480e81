/*
 * Enumerates tooltip kinds for this package; SHARE is its only constant.
 */
package com.telvilia.mobile.domain.sdp.interstellar.model;

public enum TooltipType {
    SHARE
}
