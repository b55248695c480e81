/*
 * Names the points in app start-up that get traced, declared in order from application creation
 * through the main and home screens. getEntries returns that order and the ordinals follow it, so
 * inserting a constant shifts the ordinals of every later one.
 */
package com.telvilia.mobile.common.logger;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum StartupStage {
    ApplicationCreated,
    SplashActivityCreated,
    MainActivityInitEnd,
    MainActivityCreated,
    FirstScreenDisplay, // 1st display time
    IntroPageAppear,
    IntroABFFStart,
    FFEnd,
    IntroEnd,
    ABEnd,
    IntroABFFEnd,
    IntroPageDisappear,
    DomainPageInit,
    SplashExtendStart,
    SplashExtendEnd,
    ModulesInitializerStart,
    ModulesInitializerEnd,
    EnterMain, // Main screen 진입
    HomePageCreate;

    private static final EnumEntries<StartupStage> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<StartupStage> getEntries() {
        return $ENTRIES;
    }
}
