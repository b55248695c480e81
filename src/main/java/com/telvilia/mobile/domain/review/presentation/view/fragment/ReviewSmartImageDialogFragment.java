/*
 * Shows a dialog of attachment choices and reports the user's pick to a caller-supplied
 * OnAttachMenuItemClickListener. The caller sets videoMode and the two listeners before the view
 * is built. videoMode picks between a fixed layout of image, smart, video, guide and close buttons
 * and a floating menu container filled in code with tip, smart and general items. Every choice
 * goes through a handle method that notifies the listener and dismisses, and onDismiss passes each
 * dismissal on to the dismiss listener, whatever caused it.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewWriteLogInteractor;
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewFloatingContainerMenuView;
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewFloatingMenuView;
import com.telvilia.mobile.domain.review.presentation.view.widget.listener.OnAttachMenuItemClickListener;
import com.telvilia.mobile.domain.review.presentation.viewmodels.ReviewSmartImageDialogViewModel;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

@AndroidEntryPoint
public class ReviewSmartImageDialogFragment extends Hilt_ReviewSmartImageDialogFragment {

    /**
     * Set only for the non-video layout; addMenuItems does nothing while it is null.
     */
    private ReviewFloatingContainerMenuView floatingMenuContainer;
    private DialogInterface.OnDismissListener dismissListener;
    private OnAttachMenuItemClickListener attachMenuItemClickListener;
    private ReviewSmartImageDialogFragment.OnVideoMenuDisplayListener videoMenuDisplayListener;
    /**
     * Read only in onCreateView, so it takes effect only if set before the view is created.
     */
    private boolean videoMode;

    private ReviewSmartImageDialogViewModel viewModel;

    @Inject
    ReviewWriteLogInteractor writeLogInteractor;

    public interface OnVideoMenuDisplayListener {
        boolean display();
    }

    /**
     * Items are added to the container in the order tip, smart, general. Only the tip entry uses
     * the yellow title color and an extra title icon.
     */
    private void addMenuItems() {
        if (floatingMenuContainer == null) {
            return;
        }

        ReviewFloatingMenuView normalMenuItem =
                createMenuItem(
                        getString(R.string.general_attach),
                        R.drawable.photo_normal,
                        getContext().getResources().getColor(android.R.color.white),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                handleGeneralAttach();
                            }
                        });

        ReviewFloatingMenuView smartMenuItem =
                createMenuItem(
                        getString(R.string.smart_upload),
                        R.drawable.photo_smart,
                        getContext().getResources().getColor(android.R.color.white),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                handleSmartAttach();
                            }
                        });

        ReviewFloatingMenuView attachTipMenuItem =
                createMenuItem(
                        getString(R.string.attach_photo_like_this),
                        R.drawable.photo_how_hc,
                        getContext().getResources().getColor(com.telvilia.mobile.commonui.R.color.yellow_ffd338),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                handleAttachTip();
                            }
                        });

        attachTipMenuItem.setTitleIcon(R.drawable.photo_how_star);

        floatingMenuContainer.addMenuItem(attachTipMenuItem);
        floatingMenuContainer.addMenuItem(smartMenuItem);
        floatingMenuContainer.addMenuItem(normalMenuItem);
    }

    /**
     * Tip and video dismiss before notifying the listener, while general and smart notify first;
     * with no listener set, every choice still dismisses.
     */
    private void handleAttachTip() {
        dismiss();
        if (attachMenuItemClickListener != null)
            attachMenuItemClickListener.onAttachTipClick();
    }

    private void handleGeneralAttach() {
        if (attachMenuItemClickListener != null)
            attachMenuItemClickListener.onGeneralAttachClick();
        dismiss();
    }

    private void handleSmartAttach() {
        if (attachMenuItemClickListener != null)
            attachMenuItemClickListener.onSmartAttachClick();
        dismiss();
    }

    private void handleVideoAttach() {
        dismiss();
        if (attachMenuItemClickListener != null)
            attachMenuItemClickListener.onVideoAttachClick();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No-title style with the module's dialog theme; cancelable, so back dismisses the dialog
        // and reaches onDismiss.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ReviewFragmentDialog);
        setCancelable(true);
        viewModel = new ViewModelProvider(this).get(ReviewSmartImageDialogViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        View dialogView;
        // Video mode wires fixed buttons from its layout; otherwise the floating container is
        // filled with items built at runtime.
        if (videoMode) {
            dialogView = inflater.inflate(R.layout.fragment_attach_review_image_video, container);
            setupVideoModeButtons(dialogView);
        } else {
            dialogView = inflater.inflate(R.layout.fragment_attach_review_image, container);
            setupContainerMenu(dialogView);
        }
        return dialogView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    /**
     * Builds one floating item; its clicks go through ClickHookDispatcher, like the other buttons
     * here.
     */
    private ReviewFloatingMenuView createMenuItem(String menuTitle, int iconRes, int menuTitleColor,
                                                  View.OnClickListener listener) {
        ReviewFloatingMenuView menuItem = new ReviewFloatingMenuView(getContext());
        menuItem.setTitleText(menuTitle);
        menuItem.setTextColor(menuTitleColor);
        menuItem.setMenuBtnImageRes(iconRes);
        ClickHookDispatcher.setOnClickListener(menuItem, listener);
        return menuItem;
    }

    private void setupContainerMenu(View dialogView) {
        if (dialogView == null) {
            return;
        }
        floatingMenuContainer = dialogView.findViewById(R.id.review_floating_menu);
        // Tapping the container's own button closes the dialog without notifying the attach
        // listener.
        floatingMenuContainer.setMenuItemClickListener(new ReviewFloatingContainerMenuView.OnFloatingMenuItemClickListener() {
            @Override
            public void onMenuContainerBtnClick() {
                dismiss();
            }
        });
        addMenuItems();
    }

    private void setupVideoModeButtons(View dialogView) {
        if (dialogView == null) {
            return;
        }

        ClickHookDispatcher.setOnClickListener(dialogView.findViewById(R.id.attach_image), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleGeneralAttach();
            }
        });

        ClickHookDispatcher.setOnClickListener(dialogView.findViewById(R.id.smart_attach_image), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleSmartAttach();
            }
        });

        ClickHookDispatcher.setOnClickListener(dialogView.findViewById(R.id.attach_video), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleVideoAttach();
            }
        });

        if (videoMenuDisplayListener != null && !videoMenuDisplayListener.display()) {
            dialogView.findViewById(R.id.attach_video).setVisibility(View.GONE);
        }

        ClickHookDispatcher.setOnClickListener(dialogView.findViewById(R.id.guide_button), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleAttachTip();
            }
        });

        // Close logs its click, then dismisses without calling the attach listener.
        ClickHookDispatcher.setOnClickListener(dialogView.findViewById(R.id.close), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                writeLogInteractor.logProductReviewCloseClick();
                dismiss();
            }
        });
    }

    /**
     * Held only in a field, not in arguments or saved state, so an instance recreated by the
     * system starts with no listener.
     */
    public void setDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
    }

    public void setAttachMenuItemClickListener(OnAttachMenuItemClickListener listener) {
        attachMenuItemClickListener = listener;
    }

    public void setVideoMode(boolean videoMode) {
        this.videoMode = videoMode;
    }
}
