/*
 * Builds a horizontal section by inflating a fixed layout into itself and exposing its container,
 * header, recycler, footer text and background image to BaseHorizontalSectionView through
 * overridden getters. Every constructor runs initViews after the superclass constructor. initViews
 * inflates the layout, looks up the child views, and only then calls setupSectionView.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget;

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

public class HorizontalSectionWithDividerView extends BaseHorizontalSectionView {

    private ViewGroup containerView;
    private ViewGroup headerContainer;
    private RecyclerView recyclerView;
    private TextView footerTextView;
    private ImageView backgroundImage;

    public HorizontalSectionWithDividerView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(Context context) {
        // Passing true for attachToRoot adds the inflated children to this view, which is what
        // lets the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.sdp_view_horizontal_section_view_with_divider, this, true);
        containerView = findViewById(R.id.horizontal_section_view);
        headerContainer = findViewById(R.id.header_container);
        recyclerView = findViewById(R.id.horizontal_recyclerView);
        footerTextView = findViewById(R.id.footer_text);
        backgroundImage = findViewById(R.id.background_image);
        // Called after every field is assigned, so any getter used during setup returns an
        // inflated view rather than null.
        setupSectionView();
    }

    @Nullable
    @Override
    public ImageView getBackgroundImage() {
        // Yields null if the layout has no view with that id, which the Nullable annotation
        // allows.
        return backgroundImage;
    }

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

    @NotNull
    @Override
    public RecyclerView getRecyclerView() {
        // Declared NotNull, so the inflated layout must contain a view with the
        // horizontal_recyclerView id.
        return recyclerView;
    }

    public HorizontalSectionWithDividerView(@NotNull Context context, @Nullable AttributeSet attrs) {
        // Passes 0 as defStyle, so no default style attribute is applied.
        super(context, attrs, 0);
        initViews(context);
    }

    public HorizontalSectionWithDividerView(Context context) {
        // Uses the superclass's single-argument constructor, then inflates the same layout as the
        // other constructors.
        super(context);
        initViews(context);
    }
}
