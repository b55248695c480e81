package com.telvilia.mobile.commonui.widget;

import android.animation.LayoutTransition;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.product.KeywordLinkVO;
import com.telvilia.mobile.common.util.DisplayMetricsProvider;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

import java.util.ArrayList;
import java.util.List;

/**
 * 태그 아이템을 Flow layout 형태로 뿌려주는 컴포넌트이다.
 * 레이아웃에서 tagview 를 선언하고 태그뷰의 아이템 xml 레이아웃을 설정한 후 데이터를 setTags 로 전달하면 태그 리스트를 구성한다.
 */
public class TagView extends RelativeLayout {
    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TagView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private int maxWidth;
    private int maxRows = Integer.MAX_VALUE;
    private int horizontalSpacing;
    private int tagMargin;
    private int itemLayoutRes; // 태그 리스트 하나의 아이템을 layout을 inflate 할 때 사용하기 위한 xml resource
    private LayoutInflater inflater;
    private List<KeywordLinkVO> tags = new ArrayList<>();
    private OnTagClick tagClickListener;

    /**
     * In layout previews nothing is set up, so inflater stays null.
     */
    private void init() {
        if (isInEditMode()) return;

        setLayoutTransition(new LayoutTransition());
        // Tag additions and removals animate, but ancestor layouts are kept from animating along.
        getLayoutTransition().setAnimateParentHierarchy(false);
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Fixed once from the screen width, not this view's width. A 1080 px screen with 24 px
        // padding on each side wraps at 1032 px.
        maxWidth = DisplayMetricsProvider.INSTANCE.getScreenWidth(getContext()) - getPaddingLeft() - getPaddingRight();
        horizontalSpacing = Dp.convertToPixels(getContext(), 8);
        tagMargin = Dp.convertToPixels(getContext(), 8);
        itemLayoutRes = R.layout.tagview_item;
    }

    public void setTagsWithLimit(final List<KeywordLinkVO> tags, final int maxRows) {
        // maxRows > 0 일때만 노출되는 행 수를 제한한다.
        if (maxRows > 0) {
            this.maxRows = maxRows;
        }
        setTags(tags);
    }

    public void setInflateTagItemResId(final int itemResId) {
        this.itemLayoutRes = itemResId;
    }

    public void setOnTagClick(OnTagClick listener) {
        this.tagClickListener = listener;
    }

    public void setTags(List<KeywordLinkVO> tagList) {
        // Null or empty input removes every tag view and returns early.
        if (CollectionUtil.isEmpty(tagList)) {
            removeAllViews();
            return;
        }

        tags.clear();
        tags.addAll(tagList);
        layoutTags();
    }

    /**
     * 1. 리스트 아이템 xml inflate 후 위치와 사이즈를 결정한다.
     * 아이템 너비 합이 최대 태그 너비를 넘을 경우 다음 행으로 넘긴다.
     * maxRows 를 정해주어 태그 아이템이 노출되는 최대 행 수를 제한할 수 있다. 이 값을 생략했을 경우 Integer.MAX_VALUE 를 사용한다.
     * <p>
     * 2. 뷰 재사용
     * 기존 태그뷰의 childView 를 재사용하여 모자라면 추가하고 남으면 제거한다.
     */

    private void layoutTags() {
        // 뷰 재사용을 위한 메서드 뷰 갯수를 확인하여 모자라면 추가하고 여유가 있다면 제거해 준다.

        if (getChildCount() <= tags.size()) { // 뷰 개수가 태그 개수보다 모자라면 추가한다.
            // Ids run from 1 in child order so the loop below can find each tag by its position.
            // RelativeLayout treats an anchor id of 0 as no anchor.
            for (int index = getChildCount(); index < tags.size(); index++) {
                // No parent is given, so the item's own XML layout params are dropped; new params
                // are set in the loop below.
                View tagView = inflater.inflate(itemLayoutRes, null);
                tagView.setId(index + 1);
                addView(tagView);
            }
        } else { // tab 개수보다 큰 뷰개수에 대한 실제 유지는 할 필요가 없으므로 제거한다.
            for (int index = getChildCount() - 1; index >= tags.size(); index--) {
                removeViewAt(index);
            }
        }

        float width = getPaddingLeft() + getPaddingRight();
        // pictureId is the current tag's id, hid is the first tag of the current row, and lastId
        // is the tag the next row is placed below.
        int pictureId = 1, hid = 1, lastId = 1, row = 1;

        for (KeywordLinkVO tag : tags) {
            final View tagView = findViewById(pictureId);

            // Stops laying out if a view id does not match its position.
            if (tagView == null) {
                return;
            }

            TextView textView = tagView.findViewById(R.id.tv_tag_item_contain);
            final int paddingLeft = textView.getPaddingLeft();
            final int paddingRight = textView.getPaddingRight();
            textView.setText(tag.getKeyword());
            tag.setData(tagView);

            ClickHookDispatcher.setOnClickListener(tagView, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tagClickListener != null) {
                        tagClickListener.onClick(tag);
                    }
                }
            });

            // Estimated from the text paint plus horizontal padding; the item's margins are not
            // counted.
            final float itemWidth = textView.getPaint().measureText(tag.getKeyword()) + paddingLeft + paddingRight;

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.bottomMargin = tagMargin;

            // Spacing is left out of this check. With maxWidth 1000, zero padding and 24 px
            // spacing, tags of 400 and 500 share a row (width 924). A further 100 px tag wraps,
            // since 1024 >= 1000.
            if (maxWidth <= width + itemWidth) {
                params.addRule(RelativeLayout.BELOW, lastId);
                width = getPaddingLeft() + getPaddingRight();
                row++;
                hid = pictureId;
                lastId = pictureId;
            } else {
                // Later tags in a row align to the top of the row's first tag and sit right of the
                // previous tag, with spacing before them.
                params.addRule(RelativeLayout.ALIGN_TOP, hid);
                if (pictureId != hid) {
                    params.addRule(RelativeLayout.RIGHT_OF, pictureId - 1);
                    width += horizontalSpacing;
                    params.leftMargin = horizontalSpacing;
                    lastId = pictureId;
                }
            }

            /**
             * 태그 아이템이 최대 노출 행수를 넘었을 경우 더이상 서치할 이유가 없으므로 서치를 종료한다.
             */
            if (row > maxRows) {
                break;
            }
            width += itemWidth;
            tagView.setLayoutParams(params);
            pictureId++;
        }
    }

    public interface OnTagClick {
        void onClick(KeywordLinkVO tagVO);
    }
}
