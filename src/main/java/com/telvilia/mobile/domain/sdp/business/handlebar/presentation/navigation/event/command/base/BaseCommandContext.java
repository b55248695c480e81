/*
 * Defines a command context that exposes an Android Context and a typed ViewModel, so a command
 * can reach both through one object.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.base;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.command.CommandContext;

import org.jetbrains.annotations.NotNull;

public interface BaseCommandContext<MODEL extends ViewModel> extends CommandContext {
    @NotNull Context getContext();
    @NotNull MODEL getModel();
}
