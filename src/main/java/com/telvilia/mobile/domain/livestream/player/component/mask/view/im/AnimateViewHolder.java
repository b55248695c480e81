/*
 * Contract for view holders that run their own list add and remove animations: each case has a pre
 * step given only the holder and an animate step that also receives an animator listener.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask.view.im;

import android.animation.Animator;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public interface AnimateViewHolder {
    void preAnimateAddImpl(@NotNull RecyclerView.ViewHolder holder);

    void preAnimateRemoveImpl(@NotNull RecyclerView.ViewHolder holder);

    void animateAddImpl(@NotNull RecyclerView.ViewHolder holder, @NotNull Animator.AnimatorListener listener);

    void animateRemoveImpl(@NotNull RecyclerView.ViewHolder holder, @NotNull Animator.AnimatorListener listener);
}
