/*
 * Binds the views of the fragment_member_easy_login_v2 layout to typed fields, with a
 * ConstraintLayout root instead of a scroll view. inflate builds the view tree and hands its root
 * to bind. bind looks up forty-one views by id in a fixed order and stops at the first one absent,
 * throwing with that id's resource name. One of these views is itself wrapped by
 * LayoutEasyLoginAnnounceBinding.bind, so the binding stores a nested binding rather than a plain
 * view. Once built, the object only holds final references, and getRoot returns the root view bind
 * was given.
 */
package com.telvilia.mobile.platform.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.platform.member.R;
import com.telvilia.mobile.rds.foundation.view.RoundedImageView;
import com.telvilia.mobile.rds.parts.RdsCheckBoxV2;
import com.telvilia.mobile.rds.parts.TextButton;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Implements ViewBinding so getRoot exposes the layout root; here that root is a ConstraintLayout
 * and the scrolling content is a separate child view, scrollableArea.
 */
public final class FragmentMemberEasyLoginV2Binding implements ViewBinding {
    /**
     * Private and exposed only through getRoot; it is the same object bind received, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every public field is final and non-null, because bind calls the constructor only after each
     * lookup has returned a view.
     */
    @NonNull
    public final LinearLayout accountList;

    @NonNull
    public final TextButton addAccountButton;

    @NonNull
    public final RdsCheckBoxV2 autoLoginCheckBox;

    @NonNull
    public final TextView autoLoginDescription;

    @NonNull
    public final ImageView autoLoginDescriptionIcon;

    /**
     * Typed as plain View, so only View methods are available on it without a cast; bind looks it
     * up with that type as well.
     */
    @NonNull
    public final View autoLoginIconClickArea;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ConstraintLayout bottomFixedAutoLoginConsentArea;

    @NonNull
    public final Space bottomSpace;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final View divider;

    @NonNull
    public final TextButton doneText;

    /**
     * Holds a binding object, not a view: bind passes the found view to
     * LayoutEasyLoginAnnounceBinding.bind and stores the result, so the nested views are reached
     * through this field's own members.
     */
    @NonNull
    public final LayoutEasyLoginAnnounceBinding easyLoginAnnounceLayout;

    /**
     * Both guidelines are looked up like other views and must exist in the layout, or bind throws
     * for them.
     */
    @NonNull
    public final Guideline guidelineMainEnd;

    @NonNull
    public final Guideline guidelineMainStart;

    @NonNull
    public final LinearLayout imageContainer;

    @NonNull
    public final ImageButton menuButton;

    @NonNull
    public final RoundedImageView productImage1;

    @NonNull
    public final RoundedImageView productImage2;

    @NonNull
    public final RoundedImageView productImage3;

    /**
     * A child of the ConstraintLayout root, unlike the first layout's binding in which the scroll
     * view is the root itself; getRoot never returns this view.
     */
    @NonNull
    public final NestedScrollView scrollableArea;

    @NonNull
    public final ImageView sdpBadge;

    @NonNull
    public final TextView sdpFinalPrice;

    @NonNull
    public final TextView sdpIntroduction;

    @NonNull
    public final TextView sdpLabel;

    @NonNull
    public final TextView sdpPdd;

    @NonNull
    public final FlexboxLayout sdpPddContainer;

    @NonNull
    public final ConstraintLayout sdpProduct;

    @NonNull
    public final ConstraintLayout sdpProductContainer;

    @NonNull
    public final RoundedImageView sdpProductImage;

    @NonNull
    public final TextView sdpShippingInfo;

    @NonNull
    public final TextView sdpTitle;

    @NonNull
    public final CoordinatorLayout snackBarContainer;

    @NonNull
    public final TextView srpIntroduction;

    @NonNull
    public final TextView srpLabel;

    @NonNull
    public final ConstraintLayout srpProductContainer;

    @NonNull
    public final TextView title;

    @NonNull
    public final ConstraintLayout topFixedAreaHeader;

    @NonNull
    public final FrameLayout topFixedAreaHeaderEndButton;

    @NonNull
    public final ImageView topLogo;

    @NonNull
    public final ImageView topLogoInHeader;

    /**
     * Only bind calls this constructor; it stores each argument unchanged, so a binding never
     * exists with a missing view or nested binding.
     */
    private FragmentMemberEasyLoginV2Binding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout accountList, @NonNull TextButton addAccountButton,
            @NonNull RdsCheckBoxV2 autoLoginCheckBox, @NonNull TextView autoLoginDescription,
            @NonNull ImageView autoLoginDescriptionIcon, @NonNull View autoLoginIconClickArea,
            @NonNull Barrier barrier,
            @NonNull ConstraintLayout bottomFixedAutoLoginConsentArea,
            @NonNull Space bottomSpace, @NonNull ImageView closeButton, @NonNull View divider,
            @NonNull TextButton doneText,
            @NonNull LayoutEasyLoginAnnounceBinding easyLoginAnnounceLayout,
            @NonNull Guideline guidelineMainEnd, @NonNull Guideline guidelineMainStart,
            @NonNull LinearLayout imageContainer, @NonNull ImageButton menuButton,
            @NonNull RoundedImageView productImage1, @NonNull RoundedImageView productImage2,
            @NonNull RoundedImageView productImage3, @NonNull NestedScrollView scrollableArea,
            @NonNull ImageView sdpBadge, @NonNull TextView sdpFinalPrice,
            @NonNull TextView sdpIntroduction, @NonNull TextView sdpLabel,
            @NonNull TextView sdpPdd, @NonNull FlexboxLayout sdpPddContainer,
            @NonNull ConstraintLayout sdpProduct, @NonNull ConstraintLayout sdpProductContainer,
            @NonNull RoundedImageView sdpProductImage, @NonNull TextView sdpShippingInfo,
            @NonNull TextView sdpTitle, @NonNull CoordinatorLayout snackBarContainer,
            @NonNull TextView srpIntroduction, @NonNull TextView srpLabel,
            @NonNull ConstraintLayout srpProductContainer, @NonNull TextView title,
            @NonNull ConstraintLayout topFixedAreaHeader,
            @NonNull FrameLayout topFixedAreaHeaderEndButton, @NonNull ImageView topLogo,
            @NonNull ImageView topLogoInHeader) {
        this.rootView = rootView;
        this.accountList = accountList;
        this.addAccountButton = addAccountButton;
        this.autoLoginCheckBox = autoLoginCheckBox;
        this.autoLoginDescription = autoLoginDescription;
        this.autoLoginDescriptionIcon = autoLoginDescriptionIcon;
        this.autoLoginIconClickArea = autoLoginIconClickArea;
        this.barrier = barrier;
        this.bottomFixedAutoLoginConsentArea = bottomFixedAutoLoginConsentArea;
        this.bottomSpace = bottomSpace;
        this.closeButton = closeButton;
        this.divider = divider;
        this.doneText = doneText;
        this.easyLoginAnnounceLayout = easyLoginAnnounceLayout;
        this.guidelineMainEnd = guidelineMainEnd;
        this.guidelineMainStart = guidelineMainStart;
        this.imageContainer = imageContainer;
        this.menuButton = menuButton;
        this.productImage1 = productImage1;
        this.productImage2 = productImage2;
        this.productImage3 = productImage3;
        this.scrollableArea = scrollableArea;
        this.sdpBadge = sdpBadge;
        this.sdpFinalPrice = sdpFinalPrice;
        this.sdpIntroduction = sdpIntroduction;
        this.sdpLabel = sdpLabel;
        this.sdpPdd = sdpPdd;
        this.sdpPddContainer = sdpPddContainer;
        this.sdpProduct = sdpProduct;
        this.sdpProductContainer = sdpProductContainer;
        this.sdpProductImage = sdpProductImage;
        this.sdpShippingInfo = sdpShippingInfo;
        this.sdpTitle = sdpTitle;
        this.snackBarContainer = snackBarContainer;
        this.srpIntroduction = srpIntroduction;
        this.srpLabel = srpLabel;
        this.srpProductContainer = srpProductContainer;
        this.title = title;
        this.topFixedAreaHeader = topFixedAreaHeader;
        this.topFixedAreaHeaderEndButton = topFixedAreaHeaderEndButton;
        this.topLogo = topLogo;
        this.topLogoInHeader = topLogoInHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the stored root with no lookup, giving the same ConstraintLayout on every call.
        return rootView;
    }

    /**
     * Inflates a new tree on each call; two calls produce two unrelated view trees and bindings.
     */
    @NonNull
    public static FragmentMemberEasyLoginV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops the inflater from attaching the tree itself, while parent still lets
        // LayoutInflater derive layout params for the root.
        View root = inflater.inflate(R.layout.fragment_member_easy_login_v2, parent, false);
        // Attachment is done by hand before binding; when attachToParent is true, parent is
        // dereferenced and so must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        // The tree is already in parent, if requested, when bind starts its lookups.
        return bind(root);
    }

    /**
     * Accepts any tree inflated from this layout; the final cast requires rootView to be a
     * ConstraintLayout, otherwise a ClassCastException is thrown.
     */
    @NonNull
    public static FragmentMemberEasyLoginV2Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each failed check breaks here with id still set to the lookup that failed. For example,
        // if account_list and add_account_button are found but auto_login_check_box is not, the
        // block is left with id equal to R.id.auto_login_check_box, and later lookups never run.
        missingId: {
            // The order of lookups fixes which id is reported when several views are absent: the
            // earliest in this sequence wins.
            id = R.id.account_list;
            LinearLayout accountList = ViewBindings.findChildViewById(rootView, id);
            if (accountList == null) {
                break missingId;
            }

            id = R.id.add_account_button;
            TextButton addAccountButton = ViewBindings.findChildViewById(rootView, id);
            if (addAccountButton == null) {
                break missingId;
            }

            id = R.id.auto_login_check_box;
            RdsCheckBoxV2 autoLoginCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (autoLoginCheckBox == null) {
                break missingId;
            }

            id = R.id.auto_login_description;
            TextView autoLoginDescription = ViewBindings.findChildViewById(rootView, id);
            if (autoLoginDescription == null) {
                break missingId;
            }

            id = R.id.auto_login_description_icon;
            ImageView autoLoginDescriptionIcon = ViewBindings.findChildViewById(rootView, id);
            if (autoLoginDescriptionIcon == null) {
                break missingId;
            }

            id = R.id.auto_login_icon_click_area;
            View autoLoginIconClickArea = ViewBindings.findChildViewById(rootView, id);
            if (autoLoginIconClickArea == null) {
                break missingId;
            }

            // Barrier, Guideline and Space helper views take part in the lookup like visible ones;
            // removing one from the layout makes bind throw.
            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.bottom_fixed_auto_login_consent_area;
            ConstraintLayout bottomFixedAutoLoginConsentArea = ViewBindings.findChildViewById(rootView, id);
            if (bottomFixedAutoLoginConsentArea == null) {
                break missingId;
            }

            id = R.id.bottom_space;
            Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
            if (bottomSpace == null) {
                break missingId;
            }

            id = R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.done_text;
            TextButton doneText = ViewBindings.findChildViewById(rootView, id);
            if (doneText == null) {
                break missingId;
            }

            // The included layout's root is first found by id like any other view, so an absent
            // include reports easy_login_announce_layout.
            id = R.id.easy_login_announce_layout;
            View easyLoginAnnounceLayout = ViewBindings.findChildViewById(rootView, id);
            if (easyLoginAnnounceLayout == null) {
                break missingId;
            }
            // Runs before id is reassigned, and its result replaces the raw view as the
            // constructor argument; any failure inside this nested bind comes from that class, not
            // from the missing-id path below.
            LayoutEasyLoginAnnounceBinding easyLoginAnnounceBinding = LayoutEasyLoginAnnounceBinding.bind(easyLoginAnnounceLayout);

            id = R.id.guideline_main_end;
            Guideline guidelineMainEnd = ViewBindings.findChildViewById(rootView, id);
            if (guidelineMainEnd == null) {
                break missingId;
            }

            id = R.id.guideline_main_start;
            Guideline guidelineMainStart = ViewBindings.findChildViewById(rootView, id);
            if (guidelineMainStart == null) {
                break missingId;
            }

            id = R.id.image_container;
            LinearLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
            if (imageContainer == null) {
                break missingId;
            }

            id = R.id.menu_button;
            ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
            if (menuButton == null) {
                break missingId;
            }

            // These ids are spelled prodductImage1 to prodductImage3 and must match the layout
            // exactly; the field names productImage1 to productImage3 are separate from them.
            id = R.id.prodductImage1;
            RoundedImageView productImage1 = ViewBindings.findChildViewById(rootView, id);
            if (productImage1 == null) {
                break missingId;
            }

            id = R.id.prodductImage2;
            RoundedImageView productImage2 = ViewBindings.findChildViewById(rootView, id);
            if (productImage2 == null) {
                break missingId;
            }

            id = R.id.prodductImage3;
            RoundedImageView productImage3 = ViewBindings.findChildViewById(rootView, id);
            if (productImage3 == null) {
                break missingId;
            }

            // The scroll view is found like any child; it is not the root here, so scrolling
            // content is reached through this field.
            id = R.id.scrollable_area;
            NestedScrollView scrollableArea = ViewBindings.findChildViewById(rootView, id);
            if (scrollableArea == null) {
                break missingId;
            }

            id = R.id.sdp_badge;
            ImageView sdpBadge = ViewBindings.findChildViewById(rootView, id);
            if (sdpBadge == null) {
                break missingId;
            }

            id = R.id.sdp_final_price;
            TextView sdpFinalPrice = ViewBindings.findChildViewById(rootView, id);
            if (sdpFinalPrice == null) {
                break missingId;
            }

            id = R.id.sdp_introduction;
            TextView sdpIntroduction = ViewBindings.findChildViewById(rootView, id);
            if (sdpIntroduction == null) {
                break missingId;
            }

            id = R.id.sdp_label;
            TextView sdpLabel = ViewBindings.findChildViewById(rootView, id);
            if (sdpLabel == null) {
                break missingId;
            }

            id = R.id.sdp_pdd;
            TextView sdpPdd = ViewBindings.findChildViewById(rootView, id);
            if (sdpPdd == null) {
                break missingId;
            }

            id = R.id.sdp_pdd_container;
            FlexboxLayout sdpPddContainer = ViewBindings.findChildViewById(rootView, id);
            if (sdpPddContainer == null) {
                break missingId;
            }

            id = R.id.sdp_product;
            ConstraintLayout sdpProduct = ViewBindings.findChildViewById(rootView, id);
            if (sdpProduct == null) {
                break missingId;
            }

            id = R.id.sdp_product_container;
            ConstraintLayout sdpProductContainer = ViewBindings.findChildViewById(rootView, id);
            if (sdpProductContainer == null) {
                break missingId;
            }

            id = R.id.sdp_product_image;
            RoundedImageView sdpProductImage = ViewBindings.findChildViewById(rootView, id);
            if (sdpProductImage == null) {
                break missingId;
            }

            id = R.id.sdp_shipping_info;
            TextView sdpShippingInfo = ViewBindings.findChildViewById(rootView, id);
            if (sdpShippingInfo == null) {
                break missingId;
            }

            id = R.id.sdp_title;
            TextView sdpTitle = ViewBindings.findChildViewById(rootView, id);
            if (sdpTitle == null) {
                break missingId;
            }

            id = R.id.snack_bar_container;
            CoordinatorLayout snackBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (snackBarContainer == null) {
                break missingId;
            }

            id = R.id.srp_introduction;
            TextView srpIntroduction = ViewBindings.findChildViewById(rootView, id);
            if (srpIntroduction == null) {
                break missingId;
            }

            id = R.id.srp_label;
            TextView srpLabel = ViewBindings.findChildViewById(rootView, id);
            if (srpLabel == null) {
                break missingId;
            }

            id = R.id.srp_product_container;
            ConstraintLayout srpProductContainer = ViewBindings.findChildViewById(rootView, id);
            if (srpProductContainer == null) {
                break missingId;
            }

            // The plain id title is looked up under rootView like the others; a missing view
            // reports title as the missing id.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.top_fixed_area_header;
            ConstraintLayout topFixedAreaHeader = ViewBindings.findChildViewById(rootView, id);
            if (topFixedAreaHeader == null) {
                break missingId;
            }

            id = R.id.top_fixed_area_header_end_button;
            FrameLayout topFixedAreaHeaderEndButton = ViewBindings.findChildViewById(rootView, id);
            if (topFixedAreaHeaderEndButton == null) {
                break missingId;
            }

            id = R.id.top_logo;
            ImageView topLogo = ViewBindings.findChildViewById(rootView, id);
            if (topLogo == null) {
                break missingId;
            }

            // Last lookup; once it succeeds, every required view has been found and construction
            // cannot hit the throw below.
            id = R.id.top_logo_in_header;
            ImageView topLogoInHeader = ViewBindings.findChildViewById(rootView, id);
            if (topLogoInHeader == null) {
                break missingId;
            }

            // Argument order must follow the constructor's parameters exactly; many neighbours
            // share types such as TextView or ConstraintLayout, so a swap would compile but bind
            // the wrong views.
            return new FragmentMemberEasyLoginV2Binding((ConstraintLayout) rootView, accountList,
                    addAccountButton, autoLoginCheckBox, autoLoginDescription,
                    autoLoginDescriptionIcon, autoLoginIconClickArea, barrier,
                    bottomFixedAutoLoginConsentArea, bottomSpace, closeButton, divider, doneText,
                    easyLoginAnnounceBinding, guidelineMainEnd, guidelineMainStart, imageContainer,
                    menuButton, productImage1, productImage2, productImage3, scrollableArea,
                    sdpBadge, sdpFinalPrice, sdpIntroduction, sdpLabel, sdpPdd, sdpPddContainer,
                    sdpProduct, sdpProductContainer, sdpProductImage, sdpShippingInfo, sdpTitle,
                    snackBarContainer, srpIntroduction, srpLabel, srpProductContainer, title,
                    topFixedAreaHeader, topFixedAreaHeaderEndButton, topLogo, topLogoInHeader);
        }
        // Converts the numeric id left by the failed lookup into its resource name, of the form
        // package:id/account_list, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure surfaces as a NullPointerException naming the view, so callers never get a
        // binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
