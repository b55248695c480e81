package com.telvilia.mobile.commonui.rds.productunit;

/**
 * Marker interface.
 */
public interface HeightEqualizable {
}
