/*
 * Declares a node in a tree of scroll containers. Each detector may wrap a ViewGroup scroll view,
 * which can be null, and can have child detectors added and removed at runtime. It also keeps a
 * set of registered view-bounds owners. Scroll and user-interaction changes arrive through two
 * callbacks. An activated flag, a data-set-changed notice and a release call round out its
 * lifecycle.
 */
package com.telvilia.mobile.domain.livestream.widget.autoplay.vision;

import android.view.ViewGroup;

import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ScrollerOwnerDetector<SCROLLVIEW extends ViewGroup> {

    public int getSize();

    @Nullable
    public SCROLLVIEW getScrollView();

    public boolean getActivated();

    public void setActivated(boolean activated);

    @NotNull
    public Set<ViewBoundsOwner> getAttachedViewOwners();

    public void addChildScrollerOwner(@NotNull ScrollerOwnerDetector<?> childScrollerOwner);

    public void removeChildScrollerOwner(@NotNull ScrollerOwnerDetector<?> childScrollerOwner);

    public void registerViewBoundsOwner(@NotNull ViewBoundsOwner viewBoundsOwner);

    public void unregisterViewBoundsOwner(@NotNull ViewBoundsOwner viewBoundsOwner);

    public boolean onUserInteractionChanged(boolean interacting, boolean scrolling);

    public void onViewOwnerAncestorScrollChanged(@NotNull ViewGroup scrollView, boolean scrolling, boolean interacting, boolean idle);

    public void notifyDataSetChanged();

    public void release();
}
