/*
 * Marker interface with no members for grouping independent UI states.
 */
package com.telvilia.mobile.domain.mlp.main.ui;

public interface IndependentState {}
