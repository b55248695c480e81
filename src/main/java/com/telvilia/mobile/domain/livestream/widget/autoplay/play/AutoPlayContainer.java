/*
 * Declares two callbacks around one autoplay step for a target: a hook before play that returns
 * the Action to carry out, and a hook after it that reports whether the step completed.
 */
package com.telvilia.mobile.domain.livestream.widget.autoplay.play;

import org.jetbrains.annotations.NotNull;

public interface AutoPlayContainer {

    @NotNull
    public Action onBeginPlayAction(@NotNull AutoPlayTarget target, @NotNull Reason reason, @NotNull Action action, @NotNull PlaySetting playSetting);

    public void onEndPlayAction(@NotNull AutoPlayTarget target, @NotNull Reason reason, @NotNull Action action, boolean completed);

    public static final class DefaultImpls {
    }
}
