/*
 * Like animation contract: exposes a non-null view, adds a count of likes and handles a click.
 */
package com.telvilia.mobile.domain.livestream.player.component;

import android.view.View;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings({"unused"})
public interface LikeAnimatorView {

    @NotNull
    View likeView();

    void likeAdd(int count);

    void likeClick();
}
