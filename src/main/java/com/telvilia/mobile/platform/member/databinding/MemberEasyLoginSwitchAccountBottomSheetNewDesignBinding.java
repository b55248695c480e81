/*
 * Looks up the children of a ConstraintLayout-rooted layout holding a list, a header row, a
 * divider, several buttons, a progress bar and the constraint helpers that position and group
 * them. The only inflate overload inflates the layout detached, attaches it if asked, and passes
 * the root to bind. bind resolves nineteen children by id in alphabetical order of their id names
 * and stops at the first one absent. On success it casts the root and stores every reference in a
 * final field. All later work on the sheet goes through these fields; this class keeps no other
 * state.
 */
package com.telvilia.mobile.platform.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.platform.member.R;
import com.telvilia.mobile.platform.member.widget.MaxHeightRecyclerView;
import com.telvilia.mobile.platform.webview.view.progressbar.CoupangProgressBar;
import com.telvilia.mobile.rds.parts.ContainerButton;

public final class MemberEasyLoginSwitchAccountBottomSheetNewDesignBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as MaxHeightRecyclerView, so the view with id accounts must be an instance of it, or
     * bind throws ClassCastException at the assignment.
     */
    @NonNull
    public final MaxHeightRecyclerView accounts;

    /**
     * Declared as a plain View, so only base View methods are available, and any widget type
     * carrying this id passes the lookup.
     */
    @NonNull
    public final View accountsBottomMask;

    @NonNull
    public final View accountsTopMask;

    /**
     * A Barrier is a ConstraintLayout helper whose position follows the outer edge of the views it
     * references; it draws nothing itself.
     */
    @NonNull
    public final Barrier actionsBottom;

    /**
     * Setting visibility or elevation on a ConstraintLayout Group applies it to every view the
     * group references. The two Group fields therefore switch whole sets of views at once, not
     * single widgets.
     */
    @NonNull
    public final Group actionsSwitchNeedConfirm;

    @NonNull
    public final Group actionsSwitchWhenClicked;

    @NonNull
    public final View bottomAnchor;

    @NonNull
    public final TextView buttonComplete;

    /**
     * Two ContainerButton and two TextView fields act as buttons here; the lookup checks only the
     * id, so each id must map to the declared class.
     */
    @NonNull
    public final ContainerButton buttonConfirmSwitch;

    @NonNull
    public final TextView buttonLogoutBlue;

    @NonNull
    public final ContainerButton buttonLogoutGray;

    @NonNull
    public final RelativeLayout containerHeader;

    @NonNull
    public final View dividerLine;

    @NonNull
    public final TextView dividerText;

    /**
     * Guidelines are invisible ConstraintLayout helpers that other views constrain against; moving
     * one shifts every view tied to it.
     */
    @NonNull
    public final Guideline guideEnd;

    @NonNull
    public final Guideline guideStart;

    @NonNull
    public final TextView headerTitle;

    @NonNull
    public final ImageView iconOverflow;

    /**
     * The id progress_bar is also used by the web view fragment binding in this package; the
     * lookup is scoped to this root, so the two layouts do not clash.
     */
    @NonNull
    public final CoupangProgressBar progressBar;

    /**
     * The constructor is private, so instances come only from bind, which guarantees that every
     * argument was found.
     */
    private MemberEasyLoginSwitchAccountBottomSheetNewDesignBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaxHeightRecyclerView accounts, @NonNull View accountsBottomMask,
            @NonNull View accountsTopMask, @NonNull Barrier actionsBottom,
            @NonNull Group actionsSwitchNeedConfirm, @NonNull Group actionsSwitchWhenClicked,
            @NonNull View bottomAnchor, @NonNull TextView buttonComplete,
            @NonNull ContainerButton buttonConfirmSwitch, @NonNull TextView buttonLogoutBlue,
            @NonNull ContainerButton buttonLogoutGray, @NonNull RelativeLayout containerHeader,
            @NonNull View dividerLine, @NonNull TextView dividerText, @NonNull Guideline guideEnd,
            @NonNull Guideline guideStart, @NonNull TextView headerTitle,
            @NonNull ImageView iconOverflow, @NonNull CoupangProgressBar progressBar) {
        this.rootView = rootView;
        this.accounts = accounts;
        this.accountsBottomMask = accountsBottomMask;
        this.accountsTopMask = accountsTopMask;
        this.actionsBottom = actionsBottom;
        this.actionsSwitchNeedConfirm = actionsSwitchNeedConfirm;
        this.actionsSwitchWhenClicked = actionsSwitchWhenClicked;
        this.bottomAnchor = bottomAnchor;
        this.buttonComplete = buttonComplete;
        this.buttonConfirmSwitch = buttonConfirmSwitch;
        this.buttonLogoutBlue = buttonLogoutBlue;
        this.buttonLogoutGray = buttonLogoutGray;
        this.containerHeader = containerHeader;
        this.dividerLine = dividerLine;
        this.dividerText = dividerText;
        this.guideEnd = guideEnd;
        this.guideStart = guideStart;
        this.headerTitle = headerTitle;
        this.iconOverflow = iconOverflow;
        this.progressBar = progressBar;
    }

    /**
     * Returns the ConstraintLayout type rather than View, so callers can change constraints on the
     * root without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MemberEasyLoginSwitchAccountBottomSheetNewDesignBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent may be null here only when attachToParent is false; otherwise addView below
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.member_easy_login_switch_account_bottom_sheet_new_design, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MemberEasyLoginSwitchAccountBottomSheetNewDesignBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // The labeled block lets all nineteen lookups share one failure exit. Each step writes its
        // id before searching, so a break leaves id naming the view that was absent.
        missingId: {
            id = R.id.accounts;
            MaxHeightRecyclerView accounts = ViewBindings.findChildViewById(rootView, id);
            if (accounts == null) {
                break missingId;
            }

            id = R.id.accounts_bottom_mask;
            View accountsBottomMask = ViewBindings.findChildViewById(rootView, id);
            if (accountsBottomMask == null) {
                break missingId;
            }

            id = R.id.accounts_top_mask;
            View accountsTopMask = ViewBindings.findChildViewById(rootView, id);
            if (accountsTopMask == null) {
                break missingId;
            }

            id = R.id.actions_bottom;
            Barrier actionsBottom = ViewBindings.findChildViewById(rootView, id);
            if (actionsBottom == null) {
                break missingId;
            }

            id = R.id.actions_switch_need_confirm;
            Group actionsSwitchNeedConfirm = ViewBindings.findChildViewById(rootView, id);
            if (actionsSwitchNeedConfirm == null) {
                break missingId;
            }

            id = R.id.actions_switch_when_clicked;
            Group actionsSwitchWhenClicked = ViewBindings.findChildViewById(rootView, id);
            if (actionsSwitchWhenClicked == null) {
                break missingId;
            }

            id = R.id.bottom_anchor;
            View bottomAnchor = ViewBindings.findChildViewById(rootView, id);
            if (bottomAnchor == null) {
                break missingId;
            }

            id = R.id.button_complete;
            TextView buttonComplete = ViewBindings.findChildViewById(rootView, id);
            if (buttonComplete == null) {
                break missingId;
            }

            id = R.id.button_confirm_switch;
            ContainerButton buttonConfirmSwitch = ViewBindings.findChildViewById(rootView, id);
            if (buttonConfirmSwitch == null) {
                break missingId;
            }

            id = R.id.button_logout_blue;
            TextView buttonLogoutBlue = ViewBindings.findChildViewById(rootView, id);
            if (buttonLogoutBlue == null) {
                break missingId;
            }

            id = R.id.button_logout_gray;
            ContainerButton buttonLogoutGray = ViewBindings.findChildViewById(rootView, id);
            if (buttonLogoutGray == null) {
                break missingId;
            }

            id = R.id.container_header;
            RelativeLayout containerHeader = ViewBindings.findChildViewById(rootView, id);
            if (containerHeader == null) {
                break missingId;
            }

            id = R.id.divider_line;
            View dividerLine = ViewBindings.findChildViewById(rootView, id);
            if (dividerLine == null) {
                break missingId;
            }

            id = R.id.divider_text;
            TextView dividerText = ViewBindings.findChildViewById(rootView, id);
            if (dividerText == null) {
                break missingId;
            }

            // guide_end is checked before guide_start because the checks follow alphabetical order
            // of the id names, not the layout's visual order.
            id = R.id.guide_end;
            Guideline guideEnd = ViewBindings.findChildViewById(rootView, id);
            if (guideEnd == null) {
                break missingId;
            }

            id = R.id.guide_start;
            Guideline guideStart = ViewBindings.findChildViewById(rootView, id);
            if (guideStart == null) {
                break missingId;
            }

            id = R.id.header_title;
            TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
            if (headerTitle == null) {
                break missingId;
            }

            id = R.id.icon_overflow;
            ImageView iconOverflow = ViewBindings.findChildViewById(rootView, id);
            if (iconOverflow == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            CoupangProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // This is reached only after every lookup succeeds; the cast requires the layout's
            // root to be a ConstraintLayout.
            return new MemberEasyLoginSwitchAccountBottomSheetNewDesignBinding((ConstraintLayout) rootView,
                    accounts, accountsBottomMask, accountsTopMask, actionsBottom, actionsSwitchNeedConfirm,
                    actionsSwitchWhenClicked, bottomAnchor, buttonComplete, buttonConfirmSwitch,
                    buttonLogoutBlue, buttonLogoutGray, containerHeader, dividerLine, dividerText,
                    guideEnd, guideStart, headerTitle, iconOverflow, progressBar);
        }
        // Only the first absent id is reported. If both divider_text and header_title are missing,
        // the message names divider_text because it is checked earlier, and it ends in
        // id/divider_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
