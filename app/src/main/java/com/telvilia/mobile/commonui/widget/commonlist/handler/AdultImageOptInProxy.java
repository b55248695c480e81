/*
 * Lets list code ask a scoped module, through a Boolean supplier read on each call, whether adult
 * images may be shown, and ask it to show the opt-in prompt.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler;

import com.telvilia.mobile.common.module.di.ScopedModule;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public interface AdultImageOptInProxy extends ScopedModule.Proxy{
    @NotNull
    Function0<Boolean> hasUserOptedForAdultImages();

    void showAdultImageOptInPrompt();
}
