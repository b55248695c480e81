/*
 * Wraps an image header content layout so callers get typed references to its text views (title,
 * caption, top and bottom subtitles, start logo), its end icon and four constraint guidelines. A
 * binding comes from inflating the layout into a parent or from binding an existing view. Every
 * reference is checked during bind, so a built binding holds all ten views.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class RdsImageHeaderContentViewBinding implements ViewBinding {

    public final TextView bottomSubtitleView;

    public final TextView captionView;

    /**
     * The four Guideline fields are ConstraintLayout helpers rather than visible content. Changing
     * one through its layout params moves every view constrained to it.
     */
    public final Guideline guideEnd;

    public final Guideline guideStart;

    public final Guideline guideTitleAreaTop;

    public final Guideline guideTop;

    public final TextView titleView;

    public final ImageView topEndIcon;

    public final TextView topStartLogo;

    public final TextView topSubtitleView;

    private final View rootView;

    /**
     * Arguments are positional and several share the TextView type, so swapping two of them still
     * compiles but silently wires the wrong fields. Their order must match the call in bind.
     */
    private RdsImageHeaderContentViewBinding(@NonNull View view, @NonNull TextView textView, @NonNull TextView textView2, @NonNull Guideline guideline, @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull Guideline guideline4, @NonNull TextView textView3, @NonNull ImageView imageView, @NonNull TextView textView4, @NonNull TextView textView5) {
        this.rootView = view;
        this.bottomSubtitleView = textView;
        this.captionView = textView2;
        this.guideEnd = guideline;
        this.guideStart = guideline2;
        this.guideTitleAreaTop = guideline3;
        this.guideTop = guideline4;
        this.titleView = textView3;
        this.topEndIcon = imageView;
        this.topStartLogo = textView4;
        this.topSubtitleView = textView5;
    }

    /**
     * Checks ten children one after another and reports only the first that is missing. If both
     * caption_view and title_view are absent, the message names caption_view, because the chain
     * stops at that check and never reaches title_view. The guidelines are cast to Guideline, so a
     * view with one of those IDs but another type throws ClassCastException.
     */
    @NonNull
    public static RdsImageHeaderContentViewBinding bind(@NonNull View view) {
        int id = R.id.bottom_subtitle_view;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.caption_view;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView2 != null) {
                id = R.id.guide_end;
                Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, id);
                if (guideline != null) {
                    id = R.id.guide_start;
                    Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, id);
                    if (guideline2 != null) {
                        id = R.id.guide_title_area_top;
                        Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(view, id);
                        if (guideline3 != null) {
                            id = R.id.guide_top;
                            Guideline guideline4 = (Guideline) ViewBindings.findChildViewById(view, id);
                            if (guideline4 != null) {
                                id = R.id.title_view;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView3 != null) {
                                    id = R.id.top_end_icon;
                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (imageView != null) {
                                        id = R.id.top_start_logo;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (textView4 != null) {
                                            id = R.id.top_subtitle_view;
                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (textView5 != null) {
                                                // The constructor is reached only when every lookup
                                                // above returned non-null, so all fields of the
                                                // result are non-null.
                                                return new RdsImageHeaderContentViewBinding(view, textView, textView2, guideline, guideline2, guideline3, guideline4, textView3, imageView, textView4, textView5);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The name comes from the bound view's resources, using the last ID tried, which is the
        // one whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * The layout is inflated straight into the parent, and the parent is bound, so the parent
     * becomes the root. A null parent raises NullPointerException with the message parent.
     */
    @NonNull
    public static RdsImageHeaderContentViewBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.rds_image_header_content_view, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
