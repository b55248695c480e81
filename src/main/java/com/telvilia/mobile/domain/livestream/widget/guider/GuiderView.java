/*
 * Declares a step-by-step guide over a list of GuiderTarget items. start attaches the guide to a
 * container with an optional lifecycle owner, and stop ends it. The current and next targets can
 * be queried, and an auto-next flag can be read and set. dismissCurrentGuider and
 * cancelCurrentGuider each report success as a boolean.
 */
package com.telvilia.mobile.domain.livestream.widget.guider;

import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface GuiderView {

    @NotNull
    public ViewGroup getGuiderView();

    public boolean isStarted();

    public boolean isAutoNextGuider();

    public void setAutoNextGuider(boolean autoNext);

    @NotNull
    public List<GuiderTarget> getAllGuiders();

    public void start(@NotNull ViewGroup container, @Nullable LifecycleOwner lifecycleOwner);

    public void stop();

    @Nullable
    public GuiderTarget getCurrentGuider();

    @Nullable
    public GuiderTarget getNextGuider();

    public boolean hasNextGuider();

    public boolean dismissCurrentGuider();

    public boolean cancelCurrentGuider();
}
