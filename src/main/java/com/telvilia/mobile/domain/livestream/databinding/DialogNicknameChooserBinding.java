/*
 * Holds the twelve child views of a nickname chooser dialog: title, close icon, description and
 * tips text. Two matching sets, live and profile, each hold a ConstraintLayout, a nickname text, a
 * description text and a ContainerButton. The caller inflates the layout and passes its
 * ConstraintLayout root to bind. bind finds every id in order and builds the binding only if none
 * is missing. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.rds.parts.ContainerButton;

public final class DialogNicknameChooserBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * The live and profile fields come in matching pairs (btnLive/btnProfile,
     * clNicknameLive/clNicknameProfile and the nickname and description texts); nothing in the
     * binding links a pair, so each side must be set up on its own.
     */
    public final ContainerButton btnLive;

    public final ContainerButton btnProfile;

    /**
     * These two ConstraintLayouts sit inside the ConstraintLayout root. Their own children are
     * found by the same lookups because the search covers each root child's whole subtree.
     */
    public final ConstraintLayout clNicknameLive;

    public final ConstraintLayout clNicknameProfile;

    public final ImageView ivDialogClose;

    public final TextView tvChooseDesc;

    public final TextView tvChooseTips;

    public final TextView tvDialogTitle;

    public final TextView tvLiveNickname;

    public final TextView tvLiveNicknameDesc;

    public final TextView tvProfileNickname;

    public final TextView tvProfileNicknameDesc;

    private DialogNicknameChooserBinding(ConstraintLayout rootView,
            ContainerButton btnLive, ContainerButton btnProfile,
            ConstraintLayout clNicknameLive, ConstraintLayout clNicknameProfile,
            ImageView ivDialogClose, TextView tvChooseDesc,
            TextView tvChooseTips, TextView tvDialogTitle,
            TextView tvLiveNickname, TextView tvLiveNicknameDesc,
            TextView tvProfileNickname, TextView tvProfileNicknameDesc) {
        this.rootView = rootView;
        this.btnLive = btnLive;
        this.btnProfile = btnProfile;
        this.clNicknameLive = clNicknameLive;
        this.clNicknameProfile = clNicknameProfile;
        this.ivDialogClose = ivDialogClose;
        this.tvChooseDesc = tvChooseDesc;
        this.tvChooseTips = tvChooseTips;
        this.tvDialogTitle = tvDialogTitle;
        this.tvLiveNickname = tvLiveNickname;
        this.tvLiveNicknameDesc = tvLiveNicknameDesc;
        this.tvProfileNickname = tvProfileNickname;
        this.tvProfileNicknameDesc = tvProfileNicknameDesc;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Checks btn_live first and tv_profile_nickname_desc last. For example, a layout without
     * iv_dialog_close passes the first four lookups and stops there, so the six text ids after it
     * are never searched.
     */
    public static DialogNicknameChooserBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btn_live;
            // A view found under btn_live that is not a ContainerButton fails this assignment with
            // ClassCastException instead of the missing-view error.
            ContainerButton btnLive = ViewBindings.findChildViewById(rootView, id);
            if (btnLive == null) {
                break missingId;
            }

            id = R.id.btn_profile;
            ContainerButton btnProfile = ViewBindings.findChildViewById(rootView, id);
            if (btnProfile == null) {
                break missingId;
            }

            id = R.id.cl_nickname_live;
            ConstraintLayout clNicknameLive = ViewBindings.findChildViewById(rootView, id);
            if (clNicknameLive == null) {
                break missingId;
            }

            id = R.id.cl_nickname_profile;
            ConstraintLayout clNicknameProfile = ViewBindings.findChildViewById(rootView, id);
            if (clNicknameProfile == null) {
                break missingId;
            }

            id = R.id.iv_dialog_close;
            ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
            if (ivDialogClose == null) {
                break missingId;
            }

            id = R.id.tv_choose_desc;
            TextView tvChooseDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvChooseDesc == null) {
                break missingId;
            }

            id = R.id.tv_choose_tips;
            TextView tvChooseTips = ViewBindings.findChildViewById(rootView, id);
            if (tvChooseTips == null) {
                break missingId;
            }

            id = R.id.tv_dialog_title;
            TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogTitle == null) {
                break missingId;
            }

            id = R.id.tv_live_nickname;
            TextView tvLiveNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveNickname == null) {
                break missingId;
            }

            id = R.id.tv_live_nickname_desc;
            TextView tvLiveNicknameDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveNicknameDesc == null) {
                break missingId;
            }

            id = R.id.tv_profile_nickname;
            TextView tvProfileNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvProfileNickname == null) {
                break missingId;
            }

            id = R.id.tv_profile_nickname_desc;
            TextView tvProfileNicknameDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvProfileNicknameDesc == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all twelve lookups succeed, so
            // missing children are reported before a wrong root class.
            return new DialogNicknameChooserBinding((ConstraintLayout) rootView, btnLive, btnProfile,
                    clNicknameLive, clNicknameProfile, ivDialogClose, tvChooseDesc, tvChooseTips,
                    tvDialogTitle, tvLiveNickname, tvLiveNicknameDesc, tvProfileNickname,
                    tvProfileNicknameDesc);
        }
        // getResourceName yields a package:type/entry string such as one ending in
        // id/iv_dialog_close, and only that first missing id appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
