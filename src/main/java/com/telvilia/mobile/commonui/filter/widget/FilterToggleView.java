/*
 * A compound toggle row made of a switch, a badge image and a text label. It reports every click
 * to one listener as this whole view. Tapping the switch reports the click directly, while tapping
 * the badge or the text first flips the switch and then reports it. Badge, text and enabled state
 * can come from XML attributes or be set in code. Disabling the row dims it and forces the switch
 * off.
 */
package com.telvilia.mobile.commonui.filter.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

public class FilterToggleView extends LinearLayout implements View.OnClickListener {
    private SwitchCompat switchView;
    private ImageView badgeView;
    private TextView textView;
    /**
     * The one external listener; the overridden setOnClickListener stores it here.
     */
    private View.OnClickListener clickListener;

    private View.OnClickListener internalClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switchView.setChecked(!switchView.isChecked());
            if (clickListener != null) {
                // Passes this toggle view rather than the tapped child, so the listener can read
                // this view's tag and isChecked.
                clickListener.onClick(FilterToggleView.this);
            }
        }
    };

    public FilterToggleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterToggleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_rocket_filter_toggle, this, true);

        switchView = (SwitchCompat) view.findViewById(R.id.toggle);
        badgeView = (ImageView) view.findViewById(R.id.toggle_image);
        textView = (TextView) view.findViewById(R.id.toggle_text);

        if (attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.RocketToggle);
            // A missing badge attribute gives -1, which setBadgeImage(int) ignores, so no image is
            // set.
            setBadgeImage(attributes.getResourceId(R.styleable.RocketToggle_badge_image, -1));
            setText(attributes.getString(R.styleable.RocketToggle_right_text));
            // The TypedArray is recycled only after both attributes are read.
            attributes.recycle();
        }

        ClickHookDispatcher.setOnClickListener(switchView, this);

        // tapping the badge or text toggles the switch as well
        ClickHookDispatcher.setOnClickListener(badgeView, internalClickListener);
        ClickHookDispatcher.setOnClickListener(textView, internalClickListener);
    }

    public boolean isChecked() {
        return switchView.isChecked();
    }

    /**
     * Handles clicks on the switch, which flips its own checked state, and reports them as coming
     * from this whole view.
     */
    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onClick(this);
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setBadgeImage(String url) {
        // A null or empty URL is ignored and the badge keeps its current image.
        if (StringUtil.isNotEmpty(url)) {
            ImageLoader.newRequester()
                    .load(url)
                    .thumbnailUrl(url)
                    .into(badgeView);
        }
    }

    public void setBadgeImage(int resId) {
        // Returns without change for -1, the value used when no resource is given.
        if (resId != -1) {
            badgeView.setImageResource(resId);
        }
    }

    public void setText(String text) {
        // A null or empty text is ignored and the label keeps its previous text.
        if (StringUtil.isNotEmpty(text)) {
            textView.setText(text);
        }
    }

    public void setChecked(boolean checked) {
        switchView.setChecked(checked);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // A disabled badge is drawn at 0.4 alpha, and an enabled one at full alpha.
        badgeView.setAlpha(!enabled ? 0.4f : 1);
        badgeView.setEnabled(enabled);
        textView.setEnabled(enabled);
        switchView.setEnabled(enabled);

        // Disabling always unchecks the switch, while enabling leaves its checked state as it was.
        if (enabled == false) {
            switchView.setChecked(false);
        }
    }
}
