/*
 * Region-specific source of the intro response text, returned as one string.
 */
package com.telvilia.mobile.disparity.intro;

import org.jetbrains.annotations.NotNull;

public interface IntroDefault {

    @NotNull
    String getResponse();
}
