/*
 * Binds the custom_share_dialog_view layout, whose root is a NestedScrollView, to typed references
 * for its fourteen named child views. Both inflate overloads inflate the layout and pass its root
 * to bind. bind looks up each child by id and hands them all to the private constructor, so every
 * binding it returns holds a non-null reference in each child field. If any required child is
 * absent, bind throws instead of returning a partial binding. The fields are final and are set
 * once, in the constructor.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageComponentView;
import com.telvilia.mobile.rds.parts.Divider;
import com.telvilia.mobile.rds.parts.RadioGroup;
import com.google.android.flexbox.FlexboxLayout;

public final class CustomShareDialogViewBinding implements ViewBinding {

    public final ImageComponentView affiliateArrow;

    public final TextView affiliateDesc;

    public final RelativeLayout affiliateLayout;

    public final TextView affiliateTitle;

    public final ImageComponentView imageNoticeLogo;

    public final FlexboxLayout layoutBody;

    public final LinearLayout layoutNotice;

    /**
     * This is a child whose id is layout_root, and it is a different object from rootView, which
     * is the layout's outer NestedScrollView.
     */
    public final LinearLayout layoutRoot;

    public final LegoContainerView productInfo;

    public final LinearLayout shareLayoutOption;

    public final RadioGroup shareLayoutOptionRadioGroup;

    public final TextView textNoticeMessage;

    public final TextView textNoticeTitle;

    /**
     * Holds the outer view of the inflated layout, which is the same object bind received, and is
     * reachable only through getRoot.
     */
    private final NestedScrollView rootView;

    public final Divider topDivider;

    /**
     * The constructor is private, so bind is the only way to build an instance. It stores the
     * references without checking them and relies on bind to have rejected nulls already.
     */
    private CustomShareDialogViewBinding(NestedScrollView rootView, ImageComponentView affiliateArrow,
            TextView affiliateDesc, RelativeLayout affiliateLayout, TextView affiliateTitle,
            ImageComponentView imageNoticeLogo, FlexboxLayout layoutBody, LinearLayout layoutNotice,
            LinearLayout layoutRoot, LegoContainerView productInfo, LinearLayout shareLayoutOption,
            RadioGroup shareLayoutOptionRadioGroup, TextView textNoticeMessage, TextView textNoticeTitle,
            Divider topDivider) {
        this.rootView = rootView;
        this.affiliateArrow = affiliateArrow;
        this.affiliateDesc = affiliateDesc;
        this.affiliateLayout = affiliateLayout;
        this.affiliateTitle = affiliateTitle;
        this.imageNoticeLogo = imageNoticeLogo;
        this.layoutBody = layoutBody;
        this.layoutNotice = layoutNotice;
        this.layoutRoot = layoutRoot;
        this.productInfo = productInfo;
        this.shareLayoutOption = shareLayoutOption;
        this.shareLayoutOptionRadioGroup = shareLayoutOptionRadioGroup;
        this.textNoticeMessage = textNoticeMessage;
        this.textNoticeTitle = textNoticeTitle;
        this.topDivider = topDivider;
    }

    /**
     * Looks up the fourteen children in a fixed order, each lookup nested inside the previous
     * one's null check, so the first missing id stops the chain and falls through to the throw.
     * The id variable is updated before each lookup, so at the throw it still names the lookup
     * that failed. Each result is cast to its declared type, so a child with the right id but a
     * different view class raises ClassCastException instead.
     */
    public static CustomShareDialogViewBinding bind(View view) {
        // For example, if only text_notice_title were absent, the first twelve lookups would
        // succeed and id would be left at R.id.text_notice_title. The exception message would then
        // end with that id's full resource name.
        int id = R.id.affiliate_arrow;
        ImageComponentView imageComponentView = (ImageComponentView) ViewBindings.findChildViewById(view, id);
        if (imageComponentView != null) {
            id = R.id.affiliate_desc;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.affiliate_layout;
                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                if (relativeLayout != null) {
                    id = R.id.affiliate_title;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView2 != null) {
                        id = R.id.image_notice_logo;
                        ImageComponentView imageComponentView2 = (ImageComponentView) ViewBindings.findChildViewById(view, id);
                        if (imageComponentView2 != null) {
                            id = R.id.layout_body;
                            FlexboxLayout flexboxLayout = (FlexboxLayout) ViewBindings.findChildViewById(view, id);
                            if (flexboxLayout != null) {
                                id = R.id.layout_notice;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (linearLayout != null) {
                                    id = R.id.layout_root;
                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (linearLayout2 != null) {
                                        id = R.id.product_info;
                                        LegoContainerView legoContainerView = (LegoContainerView) ViewBindings.findChildViewById(view, id);
                                        if (legoContainerView != null) {
                                            id = R.id.share_layout_option;
                                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                            if (linearLayout3 != null) {
                                                id = R.id.share_layout_option_radio_group;
                                                RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, id);
                                                if (radioGroup != null) {
                                                    id = R.id.text_notice_message;
                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (textView3 != null) {
                                                        id = R.id.text_notice_title;
                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (textView4 != null) {
                                                            id = R.id.top_divider;
                                                            Divider divider = (Divider) ViewBindings.findChildViewById(view, id);
                                                            if (divider != null) {
                                                                // The root itself is cast to NestedScrollView only
                                                                // here, so a root of another type fails at this
                                                                // point, after all fourteen children were found.
                                                                return new CustomShareDialogViewBinding((NestedScrollView) view,
                                                                        imageComponentView, textView, relativeLayout, textView2,
                                                                        imageComponentView2, flexboxLayout, linearLayout, linearLayout2,
                                                                        legoContainerView, linearLayout3, radioGroup,
                                                                        textView3, textView4, divider);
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
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric id into
        // its package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates without a parent and attaches nothing, so the caller must place getRoot() into a
     * view hierarchy itself.
     */
    public static CustomShareDialogViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passes viewGroup to the inflater but always with attachToRoot false, so the returned view is
     * the layout's own root rather than the parent, and that root is what bind casts. Attaching is
     * done afterwards by hand with addView, so passing attachToParent as true requires a non-null
     * viewGroup.
     */
    public static CustomShareDialogViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.custom_share_dialog_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public NestedScrollView getRoot() {
        // Returns the NestedScrollView that bind received, typed more narrowly than the View the
        // interface declares.
        return this.rootView;
    }
}
