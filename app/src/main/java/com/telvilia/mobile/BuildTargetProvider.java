/*
 * Single-method contract for supplying the current non-null build target.
 */
package com.telvilia.mobile;

import org.jetbrains.annotations.NotNull;

public interface BuildTargetProvider {
   @NotNull
   BuildTarget getBuildTarget();
}
