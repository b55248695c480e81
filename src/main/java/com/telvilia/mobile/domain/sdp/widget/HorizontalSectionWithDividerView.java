/*
 * Provides the views that BaseHorizontalSectionView works with. It inflates a divider-style layout
 * into itself and looks up the container, header, list, footer and background image. Each
 * constructor calls initViews after the superclass constructor. setupSection runs only after every
 * view reference is set, so the getters are usable from that call onward.
 */
package com.telvilia.mobile.domain.sdp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.BaseHorizontalSectionView;
import com.telvilia.mobile.domain.sdp.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @see com.telvilia.mobile.commonui.widget.commonlist.horizontallist.BaseHorizontalSectionView
 */
public class HorizontalSectionWithDividerView extends BaseHorizontalSectionView {

    private ImageView backgroundImage;
    private TextView footerTextView;
    private RecyclerView recyclerView;
    private ViewGroup headerContainer;
    private ViewGroup containerView;

    public HorizontalSectionWithDividerView(@NotNull Context context) {
        super(context);
        initViews(context);
    }

    public HorizontalSectionWithDividerView(@NotNull Context context, @Nullable AttributeSet attrs) {
        // A default style attribute of 0 is passed rather than a theme attribute.
        super(context, attrs, 0);
        initViews(context);
    }

    public HorizontalSectionWithDividerView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(Context context) {
        // attachToRoot true makes the inflated layout's views children of this view, so the
        // findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.sdp_view_horizontal_section_view_with_divider, this, true);

        containerView = findViewById(R.id.horizontal_section_view);
        headerContainer = findViewById(R.id.header_container);
        recyclerView = findViewById(R.id.horizontal_recyclerView);
        footerTextView = findViewById(R.id.footer_text);
        backgroundImage = findViewById(R.id.background_image);
        // Must stay last: before the lookups above, every getter would return null.
        setupSection();
    }

    /**
     * findViewById returns null when the layout lacks an id, which is why this getter may return
     * null.
     */
    @Nullable
    @Override
    public ImageView getBackgroundImage() {
        return backgroundImage;
    }

    /**
     * Declared not null, so the inflated layout must contain the horizontal_section_view id.
     */
    @NotNull
    @Override
    public ViewGroup getContainerView() {
        return containerView;
    }

    @Nullable
    @Override
    public TextView getFooterTextView() {
        return footerTextView;
    }

    @Nullable
    @Override
    public ViewGroup getHeaderContainer() {
        return headerContainer;
    }

    /**
     * Declared not null as well, so the layout must provide horizontal_recyclerView; the base
     * class relies on it.
     */
    @NotNull
    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
