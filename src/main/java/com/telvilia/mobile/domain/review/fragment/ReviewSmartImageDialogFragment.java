/*
 * Shows a dialog of attachment choices and passes the chosen one to an
 * OnAttachMenuItemClickListener. onCreateView uses ReviewCommon.isFeatureEnabled(isVideoReview) to
 * pick one of two layouts. One has fixed buttons for image, smart image, video, guide and close.
 * The other has a floating menu filled in code with guide, smart and general items. Every choice
 * dismisses the dialog. General attach calls onAlbumClicked, smart attach calls onOtherClicked,
 * video calls onVideoClicked and guide calls onCameraClicked. The setters must be called before
 * the view is created, because onCreateView reads isVideoReview and the listeners are looked up on
 * each click.
 */
package com.telvilia.mobile.domain.review.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.telvilia.mobile.domain.review.OnAttachMenuItemClickListener;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.model.ReviewCommon;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewWriteLogInteractor;
import com.telvilia.mobile.domain.review.widget.ReviewFloatingContainerMenuView;
import com.telvilia.mobile.domain.review.widget.ReviewFloatingMenuView;

public class ReviewSmartImageDialogFragment extends DialogFragment {
    /**
     * Optional; onDismiss forwards to it after the dialog's own handling.
     */
    private DialogInterface.OnDismissListener dismissListener;
    private OnAttachMenuItemClickListener menuItemClickListener;
    private boolean isVideoReview;
    /**
     * Consulted once in setupVideoMenu to decide whether the video button is shown.
     */
    private OnVideoMenuDisplayListener videoMenuDisplayListener;
    /**
     * Set only on the image-menu path; addFloatingMenuItems returns early while it is null.
     */
    private ReviewFloatingContainerMenuView floatingMenu;

    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setMenuItemClickListener(OnAttachMenuItemClickListener menuItemClickListener) {
        this.menuItemClickListener = menuItemClickListener;
    }

    public void setVideoReview(boolean isVideoReview) {
        this.isVideoReview = isVideoReview;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar, with the review dialog theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ReviewFragmentDialog);
        // The dialog can be cancelled with back, which dismisses it and so reaches onDismiss.
        setCancelable(true);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View container1;

        // The flag from setVideoReview must already be set here, because the layout choice cannot
        // change once inflated.
        if (ReviewCommon.isFeatureEnabled(isVideoReview)) {
            container1 = inflater.inflate(R.layout.fragment_attach_review_image_video, container);
            setupVideoMenu(container1);
        } else {
            container1 = inflater.inflate(R.layout.fragment_attach_review_image, container);
            setupImageMenu(container1);
        }
        return container1;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    /**
     * Builds one floating menu item with its title, colour, icon and click handler.
     */
    private ReviewFloatingMenuView createMenuItem(@NonNull String text, @DrawableRes int resId, int textColor, View.OnClickListener onClickListener) {
        ReviewFloatingMenuView menuView = new ReviewFloatingMenuView(getContext());

        menuView.setTitleText(text);
        menuView.setTextColor(textColor);
        menuView.setMenuBtnImageRes(resId);
        menuView.setOnClickListener(onClickListener);

        return menuView;
    }

    private void setupImageMenu(View container) {
        if (container == null) {
            return;
        }

        floatingMenu = container.findViewById(R.id.review_floating_menu);
        // Any item click in the container also dismisses the dialog, as well as the item's own
        // handler.
        floatingMenu.setMenuItemClickListener(new ReviewFloatingContainerMenuView.OnFloatingMenuItemClickListener() {
            @Override
            public void onMenuItemClick() {
                dismiss();
            }
        });
        addFloatingMenuItems();
    }

    private void addFloatingMenuItems() {
        if (floatingMenu == null) {
            return;
        }
        ReviewFloatingMenuView generalAttach = createMenuItem(getString(R.string.general_attach), R.drawable.photo_normal, getContext().getResources().getColor(android.R.color.white), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGeneralAttachClicked();
            }
        });
        ReviewFloatingMenuView smartAttach = createMenuItem(getString(R.string.smart_attach), R.drawable.photo_smart, getContext().getResources().getColor(android.R.color.white), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSmartAttachClicked();
            }
        });
        // The guide item uses a yellow title, unlike the two white ones, and gets an extra star
        // icon next to its title.
        ReviewFloatingMenuView guideMenu = createMenuItem(getString(R.string.attach_photo_like_this), R.drawable.photo_how_hc, getContext().getResources().getColor(com.telvilia.mobile.commonui.R.color.yellow_ffd338), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGuideClicked();
            }
        });
        guideMenu.setTitleIcon(R.drawable.photo_how_star);

        // Items are added in the order guide, smart, general.
        floatingMenu.addMenuView(guideMenu);
        floatingMenu.addMenuView(smartAttach);
        floatingMenu.addMenuView(generalAttach);
    }

    private void setupVideoMenu(View container) {
        if (container == null) {
            return;
        }
        container.findViewById(R.id.attach_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGeneralAttachClicked();
            }
        });

        container.findViewById(R.id.smart_attach_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSmartAttachClicked();
            }
        });

        container.findViewById(R.id.attach_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onVideoAttachClicked();
            }
        });
        // The video button is hidden only when a display listener exists and returns false;
        // without a listener it stays visible.
        if (videoMenuDisplayListener != null && !videoMenuDisplayListener.shouldShowVideoMenu()) {
            container.findViewById(R.id.attach_video).setVisibility(View.GONE);
        }

        container.findViewById(R.id.guide_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGuideClicked();
            }
        });

        container.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close only logs and dismisses, without calling the click listener.
                ReviewWriteLogInteractor.logAttachCloseClick();
                dismiss();
            }
        });
    }

    /**
     * Here the listener runs before dismiss, while the video and guide handlers dismiss first.
     */
    private void onGeneralAttachClicked() {
        if (menuItemClickListener != null) {
            menuItemClickListener.onAlbumClicked();
        }
        dismiss();
    }

    private void onSmartAttachClicked() {
        if (menuItemClickListener != null) {
            menuItemClickListener.onOtherClicked();
        }
        dismiss();
    }

    /**
     * Dismisses before notifying, so the dialog is already closing when the listener opens
     * anything.
     */
    private void onVideoAttachClicked() {
        dismiss();
        if (menuItemClickListener != null) {
            menuItemClickListener.onVideoClicked();
        }
    }

    private void onGuideClicked() {
        dismiss();
        if (menuItemClickListener != null) {
            menuItemClickListener.onCameraClicked();
        }
    }

    /**
     * Lets a host hide the video button of the fixed layout; it has no effect on the floating
     * menu.
     */
    public interface OnVideoMenuDisplayListener {
        boolean shouldShowVideoMenu();
    }
}
