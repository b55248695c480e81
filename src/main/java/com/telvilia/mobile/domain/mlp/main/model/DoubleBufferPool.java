/*
 * Empty generic final class that declares no fields or methods.
 */
package com.telvilia.mobile.domain.mlp.main.model;

public final class DoubleBufferPool<T> {
}
