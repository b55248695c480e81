/*
 * A titled block of description rows folded to three text lines behind a read-more control.
 * setContent adds one DescriptionDetailTextView per item. It then waits for a global layout pass,
 * because line counts exist only after layout, and calls updateLineLimits once. That pass trims
 * the rows to a shared three-line budget and shows the read-more text when more lines exist. While
 * read-more shows, a click anywhere on the view notifies the listener and unfolds every row.
 */
package com.telvilia.mobile.domain.travel.tdp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.domain.travel.databinding.TravelDescriptionDetailBinding;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.CompatUtils;

import java.util.List;

public class DescriptionDetailView extends RelativeLayout implements View.OnClickListener {

    private TravelDescriptionDetailBinding binding;

    public interface OnMoreClickListener {
        void onMoreClicked();
    };

    /**
     * Notified once per expansion, before the rows unfold; may be null.
     */
    OnMoreClickListener moreClickListener;

    public DescriptionDetailView(Context context) {
        super(context);
        initView(context);
    }

    public DescriptionDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DescriptionDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        binding = TravelDescriptionDetailBinding.inflate(LayoutInflater.from(context), this, true);
        binding.getRoot();

        // The whole view is the click target, and onClick decides whether a click means anything.
        ClickHookDispatcher.setOnClickListener(this, this);
    }


    public void setContent(boolean isBullet, String header, List items) {
        try {
            boolean isEmpty = CollectionUtil.isEmpty(items);
            // The view is hidden entirely only when both the header and the items are empty; a
            // header alone still shows, with the rows area gone.
            if (StringUtil.isEmptyString(header) && isEmpty) {
                setVisibility(GONE);
                return;
            }

            WidgetUtil.setTextOrHide(binding.title, header);

            if (isEmpty) {
                WidgetUtil.setVisibleOrGone(binding.descriptionHolder, false);
                return;
            }

            for(Object ex : items) {
                DescriptionDetailTextView dtv = new DescriptionDetailTextView(getContext());
                dtv.setContent(isBullet, ex);

                binding.descriptionHolder.addView(dtv);
            }


            // 레이아웃이 끝난 뒤에 라인 개수를 계산한다.
            binding.descriptionHolder.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout()
                        {
                            // Layout passes that find no rows leave the listener attached. The
                            // first pass with rows removes it, so the limits are applied once.
                            if (binding.descriptionHolder.getChildCount() == 0) {
                                return;
                            }

                            CompatUtils.removeLayoutListener(binding.descriptionHolder, this);
                            updateLineLimits();
                        }
                    });

        } catch (Exception e) {
            new InternalLogImpl().log(this.getClass(), e);
            setVisibility(GONE);
        }
    }

    private void updateLineLimits() {
        int totalLineCount = 0;
        for (int i = 0; i < binding.descriptionHolder.getChildCount(); i++) {
            if (binding.descriptionHolder.getChildAt(i) instanceof DescriptionDetailTextView) {
                DescriptionDetailTextView tv = (DescriptionDetailTextView) binding.descriptionHolder.getChildAt(i);

                int c = tv.getLineCount();

                // Rows share a three-line budget. For rows of 2, 2 and 1 lines, the first shows
                // fully (total 2), the second is cut to 1 line (total 4) and the third is hidden
                // (total 5); read-more appears because 5 > 3. Uncapped counts are summed, so a
                // single 3-line row gives a total of 3 and no read-more.
                if (totalLineCount >= 3) {
                    tv.setVisibility(GONE);
                } else if (totalLineCount + c >= 3) {
                    tv.setMaxLines(3 - totalLineCount);
                }

                totalLineCount += c;
            }
        }

        WidgetUtil.setVisibleOrGone(binding.moreReadText, totalLineCount > 3);
    }

    @Override
    public void onClick(View view) {
        // Clicks count only while read-more is visible, so after expansion they do nothing until
        // read-more is shown again.
        if (binding.moreReadText.getVisibility() == View.VISIBLE) {
            binding.moreReadText.setVisibility(GONE);

            if (null != moreClickListener) {
                moreClickListener.onMoreClicked();
            }

            expandAll();
        }
    }

    private void expandAll() {
        for (int i = 0; i < binding.descriptionHolder.getChildCount(); i++) {
            if (binding.descriptionHolder.getChildAt(i) instanceof DescriptionDetailTextView) {
                DescriptionDetailTextView tv = (DescriptionDetailTextView) binding.descriptionHolder.getChildAt(i);
                tv.setMaxLines(Integer.MAX_VALUE);
                if (tv.getVisibility() != VISIBLE) tv.setVisibility(VISIBLE);
            }
        }
        // Leaves read-more INVISIBLE rather than GONE, so it keeps its space but onClick no longer
        // reacts.
        binding.moreReadText.setVisibility(INVISIBLE);
    }

    public void setOnMoreClickListener(OnMoreClickListener listener) {
        moreClickListener = listener;
    }

}
