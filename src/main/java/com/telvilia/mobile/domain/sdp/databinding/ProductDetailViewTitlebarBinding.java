/*
 * Binds a header layout of twenty-seven named children to typed, final fields. They include
 * navigation and action icons, brand header pieces, breadcrumb containers, flexbox containers,
 * rounded images and a cart badge text, using platform views alongside Divider, RoundedImageView
 * and FlexboxLayout. bind resolves every child under one root in a fixed order and throws on the
 * first that is absent. A result therefore exists only when all twenty-seven were found with the
 * declared classes. inflate attaches the layout's children to a required parent and binds that
 * parent, so the parent is the root that getRoot returns.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.Divider;
import com.google.android.flexbox.FlexboxLayout;

public final class ProductDetailViewTitlebarBinding implements ViewBinding {
    /**
     * Whatever view bind was given. After inflate this is the caller's parent.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView brandDescription;

    /**
     * Typed as Divider, so the layout must use that class at brand_divider, or the lookup in bind
     * throws ClassCastException.
     */
    @NonNull
    public final Divider brandDivider;

    @NonNull
    public final Divider brandHeaderDivider;

    @NonNull
    public final ImageView brandHeaderLogo;

    @NonNull
    public final LinearLayout brandHeaderLogoWrapper;

    @NonNull
    public final TextView brandHeaderName;

    @NonNull
    public final LinearLayout brandHeaderNameLogoContainer;

    @NonNull
    public final TextView brandName;

    @NonNull
    public final LinearLayout breadCrumbContainer;

    /**
     * The only scrolling container here; it is resolved separately from breadCrumbContainer,
     * though the two are not tied together in this class.
     */
    @NonNull
    public final HorizontalScrollView breadCrumbScrollView;

    @NonNull
    public final ImageView cart;

    @NonNull
    public final FlexboxLayout flexBoxContainer;

    @NonNull
    public final ImageView home;

    @NonNull
    public final ImageView image;

    /**
     * Resolved from the id image_brand_icon_v2, which does not match the field name.
     */
    @NonNull
    public final ImageView brandIconImage;

    /**
     * Resolved from the id left_link_text_view.
     */
    @NonNull
    public final TextView leftLinkText;

    /**
     * Typed as TextView, so text calls apply to it, not image calls.
     */
    @NonNull
    public final TextView premiumLogo;

    /**
     * Typed as RoundedImageView, which the lookup for recently_viewed_entry requires of the
     * layout.
     */
    @NonNull
    public final RoundedImageView recentlyViewedEntry;

    @NonNull
    public final RoundedImageView roundBrandIcon;

    @NonNull
    public final ImageView search;

    /**
     * A FlexboxLayout container, not an editable field, so it holds child views rather than input
     * text.
     */
    @NonNull
    public final FlexboxLayout searchBar;

    @NonNull
    public final FlexboxLayout socialProofFlexbox;

    @NonNull
    public final FrameLayout socialProofFlexboxContainer;

    /**
     * Resolved from the id text_cart_badge.
     */
    @NonNull
    public final TextView cartBadge;

    @NonNull
    public final ConstraintLayout topContent;

    @NonNull
    public final TextView tvName;

    /**
     * Seven parameters are ImageViews and seven are TextViews, so an argument swapped here or in
     * bind's call compiles but binds the wrong views. The order must stay in step with the return
     * in bind.
     */
    private ProductDetailViewTitlebarBinding(@NonNull View rootView, @NonNull ImageView back,
            @NonNull TextView brandDescription, @NonNull Divider brandDivider, @NonNull Divider brandHeaderDivider,
            @NonNull ImageView brandHeaderLogo, @NonNull LinearLayout brandHeaderLogoWrapper,
            @NonNull TextView brandHeaderName, @NonNull LinearLayout brandHeaderNameLogoContainer,
            @NonNull TextView brandName, @NonNull LinearLayout breadCrumbContainer,
            @NonNull HorizontalScrollView breadCrumbScrollView, @NonNull ImageView cart,
            @NonNull FlexboxLayout flexBoxContainer, @NonNull ImageView home, @NonNull ImageView image,
            @NonNull ImageView brandIconImage, @NonNull TextView leftLinkText, @NonNull TextView premiumLogo,
            @NonNull RoundedImageView recentlyViewedEntry, @NonNull RoundedImageView roundBrandIcon,
            @NonNull ImageView search, @NonNull FlexboxLayout searchBar, @NonNull FlexboxLayout socialProofFlexbox,
            @NonNull FrameLayout socialProofFlexboxContainer, @NonNull TextView cartBadge,
            @NonNull ConstraintLayout topContent, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.back = back;
        this.brandDescription = brandDescription;
        this.brandDivider = brandDivider;
        this.brandHeaderDivider = brandHeaderDivider;
        this.brandHeaderLogo = brandHeaderLogo;
        this.brandHeaderLogoWrapper = brandHeaderLogoWrapper;
        this.brandHeaderName = brandHeaderName;
        this.brandHeaderNameLogoContainer = brandHeaderNameLogoContainer;
        this.brandName = brandName;
        this.breadCrumbContainer = breadCrumbContainer;
        this.breadCrumbScrollView = breadCrumbScrollView;
        this.cart = cart;
        this.flexBoxContainer = flexBoxContainer;
        this.home = home;
        this.image = image;
        this.brandIconImage = brandIconImage;
        this.leftLinkText = leftLinkText;
        this.premiumLogo = premiumLogo;
        this.recentlyViewedEntry = recentlyViewedEntry;
        this.roundBrandIcon = roundBrandIcon;
        this.search = search;
        this.searchBar = searchBar;
        this.socialProofFlexbox = socialProofFlexbox;
        this.socialProofFlexboxContainer = socialProofFlexboxContainer;
        this.cartBadge = cartBadge;
        this.topContent = topContent;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductDetailViewTitlebarBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // A failed lookup breaks out of this labelled block with id naming the view that failed.
        // The return at the end is the only normal exit, so the code after the block runs only on
        // failure, and only the first missing id in this order is reported.
        missingId: {
            id = R.id.back;
            // findChildViewById searches under rootView and returns a generic type. Assigning it
            // to a declared type casts it, so a view of the wrong class throws ClassCastException
            // here and at every lookup below.
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.brand_description;
            TextView brandDescription = ViewBindings.findChildViewById(rootView, id);
            if (brandDescription == null) {
                break missingId;
            }

            id = R.id.brand_divider;
            // Divider is a project widget; a plain View at brand_divider would fail this cast.
            Divider brandDivider = ViewBindings.findChildViewById(rootView, id);
            if (brandDivider == null) {
                break missingId;
            }

            id = R.id.brand_header_divider;
            Divider brandHeaderDivider = ViewBindings.findChildViewById(rootView, id);
            if (brandHeaderDivider == null) {
                break missingId;
            }

            id = R.id.brand_header_logo;
            ImageView brandHeaderLogo = ViewBindings.findChildViewById(rootView, id);
            if (brandHeaderLogo == null) {
                break missingId;
            }

            id = R.id.brand_header_logo_wrapper;
            LinearLayout brandHeaderLogoWrapper = ViewBindings.findChildViewById(rootView, id);
            if (brandHeaderLogoWrapper == null) {
                break missingId;
            }

            id = R.id.brand_header_name;
            TextView brandHeaderName = ViewBindings.findChildViewById(rootView, id);
            if (brandHeaderName == null) {
                break missingId;
            }

            id = R.id.brand_header_name_logo_container;
            LinearLayout brandHeaderNameLogoContainer = ViewBindings.findChildViewById(rootView, id);
            if (brandHeaderNameLogoContainer == null) {
                break missingId;
            }

            id = R.id.brand_name;
            TextView brandName = ViewBindings.findChildViewById(rootView, id);
            if (brandName == null) {
                break missingId;
            }

            id = R.id.bread_crumb_container;
            LinearLayout breadCrumbContainer = ViewBindings.findChildViewById(rootView, id);
            if (breadCrumbContainer == null) {
                break missingId;
            }

            id = R.id.bread_crumb_scroll_view;
            // Must be a HorizontalScrollView or a subclass of it for this assignment to succeed.
            HorizontalScrollView breadCrumbScrollView = ViewBindings.findChildViewById(rootView, id);
            if (breadCrumbScrollView == null) {
                break missingId;
            }

            id = R.id.cart;
            ImageView cart = ViewBindings.findChildViewById(rootView, id);
            if (cart == null) {
                break missingId;
            }

            id = R.id.flex_box_container;
            // FlexboxLayout comes from the flexbox library, and flex_box_container must be of that
            // class.
            FlexboxLayout flexBoxContainer = ViewBindings.findChildViewById(rootView, id);
            if (flexBoxContainer == null) {
                break missingId;
            }

            id = R.id.home;
            ImageView home = ViewBindings.findChildViewById(rootView, id);
            if (home == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.image_brand_icon_v2;
            // The id carries a v2 suffix that the field name drops; renaming the resource means
            // editing this lookup.
            ImageView brandIconImage = ViewBindings.findChildViewById(rootView, id);
            if (brandIconImage == null) {
                break missingId;
            }

            id = R.id.left_link_text_view;
            TextView leftLinkText = ViewBindings.findChildViewById(rootView, id);
            if (leftLinkText == null) {
                break missingId;
            }

            id = R.id.premium_logo;
            TextView premiumLogo = ViewBindings.findChildViewById(rootView, id);
            if (premiumLogo == null) {
                break missingId;
            }

            id = R.id.recently_viewed_entry;
            // Both rounded images are checked against the project's RoundedImageView class.
            RoundedImageView recentlyViewedEntry = ViewBindings.findChildViewById(rootView, id);
            if (recentlyViewedEntry == null) {
                break missingId;
            }

            id = R.id.round_brand_icon;
            RoundedImageView roundBrandIcon = ViewBindings.findChildViewById(rootView, id);
            if (roundBrandIcon == null) {
                break missingId;
            }

            id = R.id.search;
            ImageView search = ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
                break missingId;
            }

            id = R.id.search_bar;
            FlexboxLayout searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }

            id = R.id.social_proof_flexbox;
            FlexboxLayout socialProofFlexbox = ViewBindings.findChildViewById(rootView, id);
            if (socialProofFlexbox == null) {
                break missingId;
            }

            id = R.id.social_proof_flexbox_container;
            FrameLayout socialProofFlexboxContainer = ViewBindings.findChildViewById(rootView, id);
            if (socialProofFlexboxContainer == null) {
                break missingId;
            }

            id = R.id.text_cart_badge;
            // The cart badge text is found under text_cart_badge, not cart_badge.
            TextView cartBadge = ViewBindings.findChildViewById(rootView, id);
            if (cartBadge == null) {
                break missingId;
            }

            id = R.id.top_content;
            // topContent must be an androidx ConstraintLayout, not some other layout class.
            ConstraintLayout topContent = ViewBindings.findChildViewById(rootView, id);
            if (topContent == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Reached only after all twenty-seven lookups returned a view.
            return new ProductDetailViewTitlebarBinding(rootView, back, brandDescription, brandDivider,
                    brandHeaderDivider, brandHeaderLogo, brandHeaderLogoWrapper, brandHeaderName,
                    brandHeaderNameLogoContainer, brandName, breadCrumbContainer, breadCrumbScrollView, cart,
                    flexBoxContainer, home, image, brandIconImage, leftLinkText, premiumLogo, recentlyViewedEntry,
                    roundBrandIcon, search, searchBar, socialProofFlexbox, socialProofFlexboxContainer, cartBadge,
                    topContent, tvName);
        }
        // Gives the package:type/entry name. For example, an absent tv_name yields a message
        // ending in id/tv_name.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps every field of a returned binding non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ProductDetailViewTitlebarBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is rejected before inflation, because bind needs a root to search.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // A non-null parent makes this inflate attach the children to it, so repeated calls add
        // another copy of every id.
        inflater.inflate(R.layout.product_detail_view_titlebar, parent);
        // Binding the parent means lookups also see any children parent held before this call.
        return bind(parent);
    }
}
