/*
 * Horizontally scrolling tab strip. It inflates a shared category-tab layout into itself, then
 * looks up the inner tab container and its HorizontalScrollView. The content height is measured
 * once and cached for later calls. Callers may apply StyleVO spacing to the tab container.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.WidgetUtil;

public class BaseTabScrollView extends LinearLayout {

    /**
     * A value of 0 means the height has not been measured yet, so a container that measures at 0
     * is measured again on each call.
     */
    protected int cachedContentHeight;

    public LinearLayout tabContainer;
    public HorizontalScrollView scrollContainer;


    public BaseTabScrollView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseTabScrollView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initViews runs from the constructor, before any field initializers of a subclass run.
        initViews();
    }

    protected void initViews() {
        View.inflate(getContext(), R.layout.common_inc_category_tab, this);
        // In the layout editor the layout is inflated but the lookups are skipped, so tabContainer
        // and scrollContainer stay null there.
        if (isInEditMode()) return;

        tabContainer = (LinearLayout) findViewById(R.id.tab_container_layout);
        scrollContainer = (HorizontalScrollView) findViewById(R.id.scrollcontainer);
        scrollContainer.setOverScrollMode(HorizontalScrollView.OVER_SCROLL_NEVER);
        // Stretches the tab container to fill the scroll viewport when the tabs are narrower than
        // the screen.
        scrollContainer.setFillViewport(true);
        // Lets the scroll container run its own onDraw.
        scrollContainer.setWillNotDraw(false);
    }

    public int getContentHeight() {
        if (cachedContentHeight == 0) {
            // Width is unconstrained, and height is capped at Integer.MAX_VALUE >> 2, a bound that
            // fits MeasureSpec's 30-bit size field. The cache is never reset in this class, so
            // later changes to the content are not reflected.
            tabContainer.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
            cachedContentHeight = tabContainer.getMeasuredHeight();
        }
        return cachedContentHeight;
    }

    public void setStyle(StyleVO styleVO) {
        if( styleVO != null ) {
            WidgetUtil.applyStyleSpacing(tabContainer, styleVO);
        }
    }

}
