/*
 * Empty marker interface that declares no methods.
 */
package com.telvilia.mobile.commonui.architecture.mvp;

public interface LogViewEvent {}
