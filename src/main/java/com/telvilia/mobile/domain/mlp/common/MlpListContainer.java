/*
 * Declares one method, initDefaultClick, which implementers use to set up their default click
 * handling.
 */
package com.telvilia.mobile.domain.mlp.common;

public interface MlpListContainer {

    void initDefaultClick();
}
