/*
 * Floating menu container with one button, which notifies a single registered listener when
 * tapped, and a container that holds added ReviewFloatingMenuView items. The only constructor
 * takes an attribute set. It reads the src drawable from those attributes and passes it to
 * setDefaultSrcDrawable, which stores it and then runs initView. initView inflates the layout,
 * looks up the container and button, and applies the drawable to the button.
 */
package com.telvilia.mobile.domain.review.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;

import com.telvilia.mobile.domain.review.R;

public class ReviewFloatingContainerMenuView extends RelativeLayout {

    public ReviewFloatingContainerMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.ReviewFloatingContainerMenuView);
        setDefaultSrcDrawable(array.getDrawable(R.styleable.ReviewFloatingContainerMenuView_src));
        // The TypedArray is recycled as soon as the drawable has been read and must not be used
        // after this.
        array.recycle();
    }

    private ViewGroup menuContainer;
    private AppCompatImageButton menuButton;
    private Drawable defaultSrcDrawable;
    private OnFloatingMenuItemClickListener menuItemClickListener;

    public interface OnFloatingMenuItemClickListener {
        void onMenuItemClick();
    }

    private void initView() {
        // Clipping is turned off so that children can draw outside this view's bounds and padding.
        setClipToPadding(false);
        setClipChildren(false);

        View view = inflate(getContext(), R.layout.review_floating_menu_container, this);
        menuContainer = (LinearLayout) view.findViewById(R.id.floating_menu_container);
        menuButton = (AppCompatImageButton) view.findViewById(R.id.floating_menu_btn);

        menuButton.setImageDrawable(defaultSrcDrawable);
        menuButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps made while no listener is set are ignored.
                if (menuItemClickListener != null) {
                    menuItemClickListener.onMenuItemClick();
                }
            }
        });
    }

    /**
     * menuContainer is assigned in initView, so this works only after the constructor has gone
     * through setDefaultSrcDrawable.
     */
    public void addMenuView(@NonNull ReviewFloatingMenuView view) {
        menuContainer.addView(view);
    }

    public void setDefaultSrcDrawable(Drawable defaultSrcDrawable) {
        // The drawable is stored before initView because initView reads this field to set the
        // button image. Each call inflates the layout into this view again.
        this.defaultSrcDrawable = defaultSrcDrawable;
        initView();
    }

    public void setMenuItemClickListener(OnFloatingMenuItemClickListener menuItemClickListener) {
        this.menuItemClickListener = menuItemClickListener;
    }
}
