/*
 * Shows a floating button with a container that collects ReviewFloatingMenuView items. The
 * constructor reads the src drawable from styled attributes and hands it to setDefaultSrcDrawable.
 * Each call to setDefaultSrcDrawable runs initViews, which inflates the layout into this view and
 * binds menuContainer and menuButton. Button clicks are forwarded to the registered listener, if
 * there is one.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.domain.review.R;

public class ReviewFloatingContainerMenuView extends RelativeLayout {

    /**
     * Single callback for taps on the main button, not on the individual items.
     */
    public interface OnFloatingMenuItemClickListener {
        void onMenuContainerBtnClick();
    }

    private AppCompatImageButton menuButton;
    private ViewGroup menuContainer;
    private Drawable defaultSrcDrawable;
    private OnFloatingMenuItemClickListener menuItemClickListener;

    public ReviewFloatingContainerMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ReviewFloatingContainerMenuView);
        // TypedArray.getDrawable returns null when the attribute is not set, and that null then
        // reaches the button image.
        setDefaultSrcDrawable(attributes.getDrawable(R.styleable.ReviewFloatingContainerMenuView_src));
        // The TypedArray is released right after its one read.
        attributes.recycle();
    }

    private void initViews() {
        // Turning clipping off lets children draw outside this view's bounds.
        setClipToPadding(false);
        setClipChildren(false);

        View menuView = inflate(getContext(), R.layout.review_floating_menu_container, this);
        // The cast requires the layout to put a LinearLayout at this id.
        menuContainer = (LinearLayout) menuView.findViewById(R.id.floating_menu_container);
        menuButton = (AppCompatImageButton) menuView.findViewById(R.id.floating_menu_btn);
        menuButton.setImageDrawable(defaultSrcDrawable);
        ClickHookDispatcher.setOnClickListener(menuButton, new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so it can be set before or after inflation;
                // a null listener makes taps do nothing.
                if (menuItemClickListener != null) {
                    menuItemClickListener.onMenuContainerBtnClick();
                }
            }
        });
    }

    public void addMenuItem(ReviewFloatingMenuView menuItem) {
        // menuContainer exists once the constructor has run initViews through
        // setDefaultSrcDrawable.
        menuContainer.addView(menuItem);
    }

    // Inflates the menu so the button shows the given drawable
    public void setDefaultSrcDrawable(Drawable srcDrawable) {
        // Stored before initViews because initViews reads it to set the button image.
        defaultSrcDrawable = srcDrawable;
        initViews();
    }

    public void setMenuItemClickListener(OnFloatingMenuItemClickListener menuItemClickListener) {
        this.menuItemClickListener = menuItemClickListener;
    }
}
