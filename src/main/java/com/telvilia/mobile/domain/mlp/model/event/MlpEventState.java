/*
 * Contract for events that report which state class they relate to.
 */
package com.telvilia.mobile.domain.mlp.model.event;

import org.jetbrains.annotations.NotNull;

public interface MlpEventState {
   @NotNull
   Class<?> getGetStateClass();
}
