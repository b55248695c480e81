/*
 * Keeps a horizontally scrolling strip of review attachment views and leaves building each item's
 * view to the subclass's createItemView. An outer row holds a hidden container followed by the
 * item container, and both get the same divider. setItems caps images and videos separately, puts
 * videos first and reuses existing child views through BaseView.update. addItemView, removeItem
 * and indexOfItem find children by their view tags. Video items are told apart by a ReviewVideoVO
 * tag throughout.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import android.animation.LayoutTransition;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewAttachmentInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewCaptionImageVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoAttachmentInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoVO;
import com.telvilia.mobile.domain.review.common.view.widget.BaseView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ObjectUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Subclasses must implement createItemView, which is the only source of new item views.
 */
public abstract class ReviewHorizontalItemContainerView extends HorizontalScrollView {
    /**
     * Shown only once addHiddenView adds something; it stays GONE until then.
     */
    protected LinearLayout hiddenContainer;
    protected LinearLayout itemContainer;
    /**
     * Holds the last non-empty collection given to setItems; an empty call leaves it as it was.
     */
    protected final List contentItems = new ArrayList();

    /**
     * The image cap is unlimited by default and the video cap is one; setItems and
     * isContentLimitReached both read these caps.
     */
    protected int maxContentItemCount = Integer.MAX_VALUE;
    protected int maxVideoItemCount = 1;
    private boolean videoUploadEligible;
    /**
     * Filled in initViews and used by setDivider; while it is null, setDivider does nothing.
     */
    private LinearLayout[] layouts;

    /**
     * A null result is ignored by addItemView.
     */
    abstract View createItemView(final Object data);

    public ReviewHorizontalItemContainerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.videoUploadEligible = false;
        this.initViews();
    }

    /**
     * Children are not clipped and the layout transition animates adds and removals.
     */
    private LinearLayout getContainer() {
        final LinearLayout linearLayout = new LinearLayout(this.getContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setClipToPadding(false);
        linearLayout.setClipChildren(false);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        final LayoutTransition layoutTransition = new LayoutTransition();
        linearLayout.setLayoutTransition(layoutTransition);
        return linearLayout;
    }

    /**
     * A child tagged with a ReviewVideoVO goes to index 0 so videos lead; everything else is
     * appended. Any add makes the container visible.
     */
    public void addItemView(final View child) {
        if (child == null) {
            return;
        }
        final Object tag = child.getTag();
        // 동영상 아이템은 맨 앞에 추가
        if (tag instanceof ReviewVideoVO) {
            this.itemContainer.addView(child, 0);
        } else {
            this.itemContainer.addView(child);
        }
        this.itemContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Views built here go through addItemView, so video ordering holds here too.
     */
    public void addItems(final Collection collection) {
        if (CollectionUtil.isNotEmpty(collection)) {
            for (final Object next : collection) {
                final View itemView = this.createItemView(next);
                this.addItemView(itemView);
            }
        }
    }

    public void addHiddenView(final View view) {
        if (view == null) {
            return;
        }
        this.hiddenContainer.addView(view);
        this.hiddenContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the child's position among non-video items; in [video, A, B], B is at index 2 after
     * 1 video, giving 1. It returns Integer.MIN_VALUE when the item is not found, the argument is
     * null or the container is empty.
     */
    public int indexOfItem(final Object o) {
        if (o != null && !this.isItemContainerEmpty()) {
            int n = 0;
            for (int i = 0; i < this.itemContainer.getChildCount(); ++i) {
                final View child = this.itemContainer.getChildAt(i);
                if (child != null) {
                    if (child.getTag() instanceof ReviewVideoVO) {
                        ++n;
                    }
                    if (ObjectUtils.equals(child.getTag(), o)) {
                        return (n > 0) ? (i - n) : i;
                    }
                }
            }
        }
        return Integer.MIN_VALUE;
    }

    /**
     * layouts must be assigned before setDivider is called, or the divider is skipped. The hidden
     * container is added ahead of the item container, so hidden views appear first.
     */
    protected void initViews() {
        this.setHorizontalScrollBarEnabled(false);
        this.setVerticalScrollBarEnabled(false);
        this.setClipToPadding(false);
        this.setClipChildren(false);
        final LinearLayout container = this.getContainer();
        this.itemContainer = this.getContainer();
        (this.hiddenContainer = this.getContainer()).setVisibility(View.GONE);
        this.layouts = new LinearLayout[] { container, this.hiddenContainer, this.itemContainer };
        this.setDivider(this.getResources().getDrawable(R.drawable.common_shape_spacer_2));
        container.addView(this.hiddenContainer);
        container.addView(this.itemContainer);
        this.addView(container);
    }

    /**
     * Returns false when itemContainer is null, so callers treat a missing container as non-empty.
     */
    protected boolean isItemContainerEmpty() {
        return this.itemContainer != null && this.itemContainer.getChildCount() == 0;
    }

    /**
     * Counts every non-null child, including those set to GONE by setItems.
     */
    protected int getContentItemCount() {
        int n = 0;
        if (this.itemContainer != null && this.itemContainer.getChildCount() > 0) {
            for (int i = 0; i < this.itemContainer.getChildCount(); ++i) {
                if (this.itemContainer.getChildAt(i) != null) {
                    ++n;
                }
            }
        }
        return n;
    }

    public int getVideoContentCount() {
        if (this.isItemContainerEmpty()) {
            return 0;
        }
        int n = 0;
        for (int i = 0; i < this.itemContainer.getChildCount(); ++i) {
            final View child = this.itemContainer.getChildAt(i);
            if (child != null && child.getTag() instanceof ReviewVideoVO) {
                ++n;
            }
        }
        return n;
    }

    /**
     * With video upload allowed, the limit is the sum of both caps; caps of 5 and 1 mean 6 items
     * reach it.
     */
    protected boolean isContentLimitReached() {
        return this.videoUploadEligible ? (this.getContentItemCount() >= this.maxContentItemCount + this.maxVideoItemCount) : (this.getContentItemCount() >= this.maxContentItemCount);
    }

    /**
     * Returns early when already empty, so the visibility stays unchanged in that case.
     */
    public void clearItems() {
        if (this.isItemContainerEmpty()) {
            return;
        }
        this.itemContainer.removeAllViews();
        this.itemContainer.setVisibility(View.GONE);
    }

    /**
     * Removes only the first child whose tag equals the argument, then shows or hides the
     * container by whether any children remain.
     */
    public void removeItem(final Object o) {
        if (o == null) {
            return;
        }
        if (!this.isItemContainerEmpty()) {
            for (int i = 0; i < this.itemContainer.getChildCount(); ++i) {
                final View child = this.itemContainer.getChildAt(i);
                if (child != null && ObjectUtils.equals(child.getTag(), o)) {
                    this.itemContainer.removeViewAt(i);
                    break;
                }
            }
        }
        WidgetUtil.setVisible(this.itemContainer, !this.isItemContainerEmpty());
    }

    public void setItems(final Collection collection) {
        this.itemContainer.setVisibility(View.GONE);
        // An empty or null collection leaves the container GONE and returns before touching
        // contentItems.
        if (!CollectionUtil.isNotEmpty(collection)) {
            return;
        }
        this.contentItems.clear();
        this.contentItems.addAll(collection);
        // Every existing child is untagged and hidden first, so unused leftovers stay GONE.
        for (int i = 0; i < this.itemContainer.getChildCount(); ++i) {
            this.itemContainer.getChildAt(i).setTag((Object)null);
            this.itemContainer.getChildAt(i).setVisibility(View.GONE);
        }
        final List list = new ArrayList();
        final List list2 = new ArrayList();
        // Splits the collection into images and videos; objects of any other type are dropped.
        for (final Object next : collection) {
            if (next instanceof ReviewCaptionImageVO || next instanceof ReviewAttachmentInfoVO) {
                list.add(next);
            } else {
                if (!(next instanceof ReviewVideoVO) && !(next instanceof ReviewVideoAttachmentInfoVO)) {
                    continue;
                }
                list2.add(next);
            }
        }
        // With caps of 3 images and 1 video, 5 images and 2 videos become 1 video followed by 3
        // images.
        int size = Math.min(this.maxContentItemCount, list.size());
        int size2 = Math.min(this.maxVideoItemCount, list2.size());
        // 동영상 아이템을 이미지 아이템보다 앞에 배치
        final List items = new ArrayList();
        if (size2 > 0) {
            items.addAll(list2.subList(0, size2));
        }
        if (size > 0) {
            items.addAll(list.subList(0, size));
        }
        // Reuses existing children by position and rebinds those that implement BaseView; children
        // are created only past the current count.
        int i = 0;
        for (final Object item : items) {
            if (i >= size + size2) {
                break;
            }
            View view;
            if (i < this.itemContainer.getChildCount()) {
                view = this.itemContainer.getChildAt(i);
                if (view instanceof BaseView) {
                    ((BaseView)view).update(item);
                }
            } else {
                view = this.createItemView(item);
                this.itemContainer.addView(view);
            }
            view.setVisibility(View.VISIBLE);
            ++i;
        }
        this.itemContainer.setVisibility(View.VISIBLE);
    }

    public void setDivider(final Drawable drawable) {
        final LinearLayout[] layouts = this.layouts;
        if (layouts != null && drawable != null) {
            for (int length = layouts.length, i = 0; i < length; ++i) {
                final LinearLayout linearLayout = layouts[i];
                linearLayout.setDividerDrawable(drawable);
                // The value 2 is LinearLayout.SHOW_DIVIDER_MIDDLE, so dividers go only between
                // children.
                linearLayout.setShowDividers(2);
            }
        }
    }

    public void setMaxContentItemCount(final int maxContentItemCount) {
        this.maxContentItemCount = maxContentItemCount;
    }

    public void setMaxVideoItemCount(final int maxVideoItemCount) {
        this.maxVideoItemCount = maxVideoItemCount;
    }

    /**
     * Changes only the limit that isContentLimitReached checks; setItems ignores this flag.
     */
    public void setVideoUploadEligible(final boolean videoUploadEligible) {
        this.videoUploadEligible = videoUploadEligible;
    }
}
