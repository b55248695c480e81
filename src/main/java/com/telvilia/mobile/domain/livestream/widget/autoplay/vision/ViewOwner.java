/*
 * Declares ownership of one Android View that can be attached, queried and detached, with
 * detachView taking a force flag.
 */
package com.telvilia.mobile.domain.livestream.widget.autoplay.vision;

import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ViewOwner {

    @Nullable
    public View getAttachedView();

    public boolean isAttached();

    public void attachView(@NotNull View view);

    public void detachView(boolean force);
}
