/*
 * Base view for search-home pages. Every constructor runs init, which inflates a shared layout
 * with a loading view and a mask, then calls the subclass's inflateStubs and bindViews in that
 * order. Subclasses fill the shared ViewStubs through inflateStub, so the views from those stubs
 * already exist when bindViews looks them up.
 */
package com.telvilia.mobile.domain.search.searchhome.page;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.domain.search.common.util.SearchHomeEventListener;

public abstract class BasePageV2 extends FrameLayout {
    protected Context context;
    protected View loadingLayout;
    protected SearchHomeEventListener eventListener;

    private View maskView;

    public BasePageV2(Context context) {
        super(context);
        init();
    }

    public BasePageV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BasePageV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs inside the superclass constructor, so subclass overrides execute before subclass field
     * initializers. Fields they assign keep their values only because the subclasses shown declare
     * them without initializers.
     */
    private void init() {
        context = getContext();
        inflate(context, R.layout.search_home_base_page_v2_layout, this);

        loadingLayout = findViewById(R.id.loading_layout);
        maskView = findViewById(R.id.mask_view);

        inflateStubs();
        bindViews();
    }

    public abstract void inflateStubs();

    public abstract void bindViews();

    public void setMaskVisible(boolean isVisible) {
        maskView.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void inflateStub(int stubId, int stubLayout) {
        // An id below 1 skips the stub, which lets a page leave a stub uninflated.
        if (stubId < 1 || stubLayout < 1) {
            return;
        }
        ViewStub viewStub = ((ViewStub) findViewById(stubId));
        viewStub.setLayoutResource(stubLayout);
        viewStub.inflate();
    }
}
