/*
 * Handle bar contract that takes a HandleBarResponse through callback, runs a SupportCommand and
 * returns a boolean for it, and can be closed.
 */
package com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.command;

import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarResponse;

import org.jetbrains.annotations.NotNull;

/**
 * 핸들바
 */
public interface IHandleBar {
    void callback(@NotNull HandleBarResponse response);

    boolean execute(@NotNull SupportCommand command);

    void close();
}
