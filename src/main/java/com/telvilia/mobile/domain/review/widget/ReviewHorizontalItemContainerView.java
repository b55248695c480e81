/*
 * Shows review attachments in a horizontally scrolling row, built in code as one base LinearLayout
 * holding a hidden container first and a content container second. Subclasses turn each item
 * object into a view through createItemView. Each content child keeps its item in its tag, and
 * indexOfItem, removeItem and updateUploadProgress match items against that tag. addItemView and
 * setItems put video views ahead of the others, and updateUploadProgress relies on that order when
 * it scans only the leading videos. setItems rebuilds the row with images and videos capped
 * separately by the two max counts, and isContentFull checks the child count against those limits.
 */
package com.telvilia.mobile.domain.review.widget;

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
import com.telvilia.mobile.domain.review.common.model.ReviewCommon;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewAttachmentInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewCaptionImageVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoAttachmentInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoVO;
import com.telvilia.mobile.domain.review.common.view.widget.BaseView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ObjectUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class ReviewHorizontalItemContainerView extends HorizontalScrollView {
    // 이미지를 제외한 아이템을 추가해둘 컨테이너
    protected LinearLayout hiddenContainer;
    // 이미지만 추가해 둘 컨테이너
    protected LinearLayout contentContainer;
    // 최대 업로드할 수 있는 이미지 개수
    protected int maxContentItemCount = Integer.MAX_VALUE;
    /**
     * Caps how many videos setItems keeps; isContentFull adds it to maxContentItemCount when the
     * feature check passes.
     */
    protected int maxVideoItemCount = 1;
    // 리스트에 추가된 아이템 정보들
    protected final List<Object> items = new ArrayList<Object>();

    /**
     * The base, hidden and content containers, kept together so setDivider can style all three. It
     * is null until initViews fills it.
     */
    private LinearLayout[] containers;
    /**
     * Passed to ReviewCommon.isFeatureEnabled in isContentFull to choose which limit applies.
     */
    private boolean videoUploadEligible = false;

    public ReviewHorizontalItemContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Builds a horizontal, vertically centred row that lets children draw outside its bounds and
     * animates child changes through a LayoutTransition. initViews calls it once for each of the
     * three containers.
     */
    private LinearLayout getContainer() {
        LinearLayout container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setClipToPadding(false);
        container.setClipChildren(false);
        container.setGravity(Gravity.CENTER_VERTICAL);
        container.setLayoutTransition(new LayoutTransition());
        return container;
    }

    public void addItemView(View view) {
        if (view == null) {
            return;
        }
        // Videos go in at index 0, so they sit before the other content views;
        // updateUploadProgress stops at the first non-video child.
        if (view.getTag() instanceof ReviewVideoVO) {
            contentContainer.addView(view, 0);
        } else {
            contentContainer.addView(view);
        }
        // Shown here because clearItems and removeItem hide the row once it is empty.
        contentContainer.setVisibility(VISIBLE);
    }

    /**
     * A null or empty collection adds nothing, and addItemView drops a null view returned by
     * createItemView.
     */
    public void addItems(Collection<?> itemVOs) {
        if (CollectionUtil.isNotEmpty(itemVOs)) {
            for (Object item : itemVOs) {
                addItemView(createItemView(item));
            }
        }
    }

    /**
     * Views added here go to the row placed before the content views, which is made visible on the
     * first add; clearItems and removeItem leave this row alone.
     */
    public void addHiddenView(View view) {
        if (view == null) {
            return;
        }
        hiddenContainer.addView(view);
        hiddenContainer.setVisibility(VISIBLE);
    }

    /**
     * Returns Integer.MIN_VALUE for a null item, an empty row or no match. Tags are matched with
     * ObjectUtils.equals.
     */
    public int indexOfItem(Object item) {
        if (item == null || isContentEmpty()) {
            return Integer.MIN_VALUE;
        }

        int videoCount = 0; // 컨테이너 내부 비디오 개수
        for (int i = 0; i < contentContainer.getChildCount(); i++) {
            View child = contentContainer.getChildAt(i);
            if (child == null) {
                continue;
            }

            if (child.getTag() instanceof ReviewVideoVO) {
                videoCount++;
            }

            if (!ObjectUtils.equals(child.getTag(), item)) {
                continue;
            }

            // videoCount counts every video child up to and including the match. Example: for
            // children [video, imageA, imageB] and imageB, i is 2 and one video is subtracted,
            // giving 1.
            return videoCount > 0 ? (i - videoCount) : i;
        }
        return Integer.MIN_VALUE;
    }

    /**
     * The constructor runs this once. The divider is set only after containers is assigned,
     * because setDivider does nothing while that array is null.
     */
    protected void initViews() {
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
        setClipToPadding(false);
        setClipChildren(false);

        LinearLayout baseContainer = getContainer();
        contentContainer = getContainer();
        hiddenContainer = getContainer();
        // Stays hidden until addHiddenView puts a view in it.
        hiddenContainer.setVisibility(View.GONE);
        containers = new LinearLayout[]{
                baseContainer,
                hiddenContainer,
                contentContainer
        };
        setDivider(getResources().getDrawable(R.drawable.common_shape_spacer_2));

        baseContainer.addView(hiddenContainer);
        baseContainer.addView(contentContainer);
        addView(baseContainer);
    }


    /**
     * 리스트가 비어 있는지?
     *
     * @return true : 아이템이 존재하지 않음, false : 아이템이 존재함
     */
    protected boolean isContentEmpty() {
        // A null contentContainer counts as not empty, so only a built row with no children counts
        // as empty.
        if (contentContainer != null && contentContainer.getChildCount() == 0) {
            return true;
        }

        return false;
    }

    /**
     * Every non-null child is counted, videos included.
     */
    protected int getContentItemCount() {
        if (contentContainer != null && contentContainer.getChildCount() > 0) {
            int imageCount = 0;
            for (int i = 0; i < contentContainer.getChildCount(); i++) {
                if (contentContainer.getChildAt(i) == null) {
                    continue;
                }
                imageCount++;
            }
            return imageCount;
        }
        return 0;
    }

    /**
     * 이미지를 더 이상 추가할 수 있는지?
     *
     * @return true : 더 이상 추가할 수 없음, false : 추가할 수 있음
     */
    protected boolean isContentFull() {
        // When the feature check passes, the limit is the image cap plus the video cap, so caps of
        // 5 and 1 make the row full at 6 children. Otherwise only maxContentItemCount applies, and
        // video children still count toward it.
        if (ReviewCommon.isFeatureEnabled(videoUploadEligible)) {
            if (getContentItemCount() >= (maxContentItemCount + maxVideoItemCount)) {
                return true;
            }
            return false;
        }
        if (getContentItemCount() >= maxContentItemCount) {
            return true;
        }
        return false;
    }

    public void clearItems() {
        // Only a row that has children is cleared and hidden. The items list filled by setItems is
        // left unchanged.
        if (!isContentEmpty()) {
            contentContainer.removeAllViews();
            contentContainer.setVisibility(GONE);
        }
    }

    public void removeItem(Object item) {
        if (item == null) {
            return;
        }

        if (!isContentEmpty()) {   // 이미지가 있는 경우 이미지를 지운다
            for (int i = 0; i < contentContainer.getChildCount(); i++) {
                View childView = contentContainer.getChildAt(i);
                if (childView == null) {
                    continue;
                }

                // Only the first child whose tag matches is removed. The loop breaks at once, so
                // the shifted indices are never read.
                if (ObjectUtils.equals(childView.getTag(), item)) {
                    contentContainer.removeViewAt(i);
                    break;
                }
            }
        }
        // Removing the last child hides the row.
        WidgetUtil.setVisible(contentContainer, !isContentEmpty());
    }

    /**
     * 비디오 별 업로드 상태 갱신 (앞쪽의 비디오 뷰만 확인)
     *
     * @param progress 진행률
     */
    public void updateUploadProgress(int progress, File file) {
        // Scans from index 0 and stops at the first child that is not a ReviewCaptionImageView
        // tagged with a ReviewVideoVO, so only the leading run of videos is checked.
        for (int i = 0; i < contentContainer.getChildCount(); i++) {
            View childView = contentContainer.getChildAt(i);
            if (childView instanceof ReviewCaptionImageView) {
                if (childView.getTag() instanceof ReviewVideoVO) {
                    ReviewVideoVO video = (ReviewVideoVO) childView.getTag();
                    // Files are compared by reference, so the caller must pass the same File
                    // instance that the video holds as its local or edited file. Progress is
                    // applied as a value out of 100.
                    if (video.getLocalFile() == file || video.getEditedFile() == file) {
                        ((ReviewCaptionImageView) childView).setUploadRatio(progress, 100);
                    }
                } else {
                    break;
                }
            } else {
                break;
            }
        }
    }

    public void setItems(Collection<?> items) {
        // The row stays hidden when the collection is null or empty, and the items list then keeps
        // its old contents.
        contentContainer.setVisibility(GONE);

        if (CollectionUtil.isNotEmpty(items)) {
            this.items.clear();
            this.items.addAll(items);

            // All existing children lose their tag and are hidden. Children that are not reused
            // below stay hidden rather than being removed.
            for (int i = 0; i < contentContainer.getChildCount(); i++) {
                contentContainer.getChildAt(i).setTag(null);
                contentContainer.getChildAt(i).setVisibility(GONE);
            }

            // 이미지 아이템과 비디오 아이템 분리
            List<Object> captionItems = new ArrayList<>();
            List<Object> videoItems = new ArrayList<>();
            for (Object item : items) {
                // Items of any other type go into neither list and are never shown.
                if (item instanceof ReviewCaptionImageVO || item instanceof ReviewAttachmentInfoVO) {
                    captionItems.add(item);
                } else if (item instanceof ReviewVideoVO || item instanceof ReviewVideoAttachmentInfoVO) {
                    videoItems.add(item);
                }
            }
            // Example: with caps of 3 images and 1 video, the input [img1, vid1, img2, vid2, img3,
            // img4] gives concatItems [vid1, img1, img2, img3] and maxItemCount 4.
            int captionItemCount = Math.min(maxContentItemCount, captionItems.size());
            int videoItemCount = Math.min(maxVideoItemCount, videoItems.size());

            List<Object> concatItems = new ArrayList<>();
            if (videoItemCount > 0) {
                concatItems.addAll(videoItems.subList(0, videoItemCount));
            }
            if (captionItemCount > 0) {
                concatItems.addAll(captionItems.subList(0, captionItemCount));
            }
            int maxItemCount = captionItemCount + videoItemCount;

            int childIndex = 0;
            for (Object item : concatItems) {
                if (childIndex >= maxItemCount) {
                    break;
                }

                final View itemView;
                // Existing children are reused by position and refreshed through BaseView.setData
                // when they implement it. Only the remaining items get new views from
                // createItemView, which are appended.
                if (childIndex < contentContainer.getChildCount()) {
                    // 기존 뷰를 재사용하고 데이터만 갱신
                    itemView = contentContainer.getChildAt(childIndex);
                    if (itemView instanceof BaseView) {
                        ((BaseView) itemView).setData(item);
                    }
                } else {
                    itemView = createItemView(item);
                    contentContainer.addView(itemView);
                }
                itemView.setVisibility(View.VISIBLE);
                childIndex++;
            }
            contentContainer.setVisibility(VISIBLE);
        }
    }

    /**
     * 아이템이 추가된 View 생성
     *
     * @return 아이템 뷰
     */
    abstract View createItemView(Object item);

    public void setDivider(Drawable divider) {
        // A null divider, or a call before initViews has built containers, does nothing.
        if (containers != null && divider != null) {
            LinearLayout container;
            for (int i = 0; i < containers.length; i++) {
                container = containers[i];
                container.setDividerDrawable(divider);
                container.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            }
        }
    }

    /**
     * New limits apply only to later setItems and isContentFull calls; views already in the row
     * are not trimmed.
     */
    public void setMaxContentItemCount(int maxContentItemCount) {
        this.maxContentItemCount = maxContentItemCount;
    }

    public void setMaxVideoItemCount(int maxVideoItemCount) {
        this.maxVideoItemCount = maxVideoItemCount;
    }

    public void setVideoUploadEligible(boolean videoUploadEligible) {
        this.videoUploadEligible = videoUploadEligible;
    }
}
