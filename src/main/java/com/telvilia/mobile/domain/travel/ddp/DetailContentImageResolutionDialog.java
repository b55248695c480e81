/*
 * Bottom-style dialog that lets the user pick one image resolution from a list of strings with a
 * stepped seek bar. The callers configure it through chained setters before it is shown, because
 * onCreate reads that state and dismisses itself at once when no resolutions were set. The seek
 * bar's positions are indexes into the resolution list. Moving the bar swaps a pair of level
 * images, and Apply passes the string at the current position to the listener before dismissing.
 */
package com.telvilia.mobile.domain.travel.ddp;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.SeekBar;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.databinding.DialogImageResolutionBinding;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class DetailContentImageResolutionDialog extends Dialog {
    private DialogImageResolutionBinding binding;
    private int initialProgress;
    private int maxProgress;
    private String description;
    private SpannableString spannableTitle;
    private OnApplyImageResolutionListener listener;
    /**
     * Five level images each. Green is indexed by progress and orange by the distance from the
     * maximum, so the two move in opposite directions.
     */
    int[] greenDrawables = new int[]{R.drawable.setting_green1, R.drawable.setting_green2, R.drawable.setting_green3, R.drawable.setting_green4, R.drawable.setting_green5};
    int[] orangeDrawables = new int[]{R.drawable.setting_orange1, R.drawable.setting_orange2, R.drawable.setting_orange3, R.drawable.setting_orange4, R.drawable.setting_orange5};
    /**
     * Starts as an empty list so onCreate's emptiness check works even when setResolutions is
     * never called.
     */
    private List<String> resolutionValues = new ArrayList<>();

    public DetailContentImageResolutionDialog(Context context) {
        super(context, R.style.ShareDialog);
    }

    private void initContent() {
        Resources resources = this.getContext().getResources();
        this.binding.titleText.setText(resources.getString(R.string.resolution_title));
        DotProgressDrawable progressDrawable = new DotProgressDrawable(0, WidgetUtil.parseColor("#73bc00"), WidgetUtil.parseColor("#f89406"));
        // N resolutions give N-1 steps. For example, 5 values give max 4 and positions 0 to 4, one
        // per list index.
        progressDrawable.setDotCount(this.resolutionValues.size() - 1);
        this.maxProgress = this.resolutionValues.size() - 1;
        this.binding.resolutionSeekBar.setMax(this.resolutionValues.size() - 1);
        this.binding.resolutionSeekBar.setProgressDrawable(progressDrawable);
        this.binding.resolutionSeekBar.setThumb(resources.getDrawable(R.drawable.setting_select_btn));
        this.binding.resolutionSeekBar.setProgress(this.initialProgress);
        this.binding.resolutionSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                updatePreviewColors(progress);
            }
        });
        // Called directly because setProgress ran before the listener was attached, so the images
        // would otherwise stay blank until the first move.
        this.updatePreviewColors(this.initialProgress);
        // Tapping the backdrop container behaves like Cancel.
        ClickHookDispatcher.setOnClickListener(this.binding.rootContainer, this::onCancelClicked);
        ClickHookDispatcher.setOnClickListener(this.binding.cancelButton, this::onCancelClicked);
        ClickHookDispatcher.setOnClickListener(this.binding.applyButton, this::onApplyClicked);
        ClickHookDispatcher.setOnClickListener(this.binding.descriptionLeftLayout, this::onIncreaseClicked);
        ClickHookDispatcher.setOnClickListener(this.binding.descriptionRightLayout, this::onDecreaseClicked);
    }

    private void onApplyClicked(View view) {
        if (this.listener != null) {
            // The seek bar's range is 0 to size-1, so its progress is always a valid index into
            // resolutionValues.
            this.listener.onApplyImageResolution((String)this.resolutionValues.get(this.binding.resolutionSeekBar.getProgress()));
        }

        this.dismiss();
    }

    private void onCancelClicked(View view) {
        this.dismiss();
    }

    private void onIncreaseClicked(View view) {
        // SeekBar clamps the value to its range, so stepping past either end leaves the progress
        // at the end.
        this.binding.resolutionSeekBar.setProgress(this.binding.resolutionSeekBar.getProgress() + 1);
    }

    private void onDecreaseClicked(View view) {
        this.binding.resolutionSeekBar.setProgress(this.binding.resolutionSeekBar.getProgress() - 1);
    }

    /**
     * With 5 resolutions (max 4) and progress 1, the images shown are green index 1 and orange
     * index 4-1=3.
     */
    private void updatePreviewColors(int progress) {
        // Clamp to the last available green level
        progress = this.greenDrawables.length <= progress ? this.greenDrawables.length - 1 : progress;
        this.binding.resolutionLevelImage.setBackgroundResource(this.greenDrawables[progress]);
        this.binding.velocityLevelImage.setBackgroundResource(this.orangeDrawables[this.maxProgress - progress]);
    }

    public DetailContentImageResolutionDialog setSpannableTitle(SpannableString spannableTitle) {
        this.spannableTitle = spannableTitle;
        return this;
    }

    public DetailContentImageResolutionDialog setResolutions(List<String> resolutionValues) {
        this.resolutionValues = resolutionValues;
        return this;
    }

    public DetailContentImageResolutionDialog setListener(OnApplyImageResolutionListener listener) {
        this.listener = listener;
        return this;
    }

    public DetailContentImageResolutionDialog setInitialProgress(int initialProgress) {
        this.initialProgress = initialProgress;
        return this;
    }

    public DetailContentImageResolutionDialog setDescription(String description) {
        this.description = description;
        return this;
    }

    protected void onCreate(Bundle savedInstanceState) {
        // The binding is created here, so initContent and the click handlers must not run before
        // onCreate.
        this.binding = DialogImageResolutionBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.binding.getRoot());
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        // An empty list cannot give a valid seek bar range, so the dialog closes itself instead of
        // showing.
        if (CollectionUtil.isNotEmpty(this.resolutionValues)) {
            this.initContent();
        } else {
            this.dismiss();
        }

    }

    public interface OnApplyImageResolutionListener {
        void onApplyImageResolution(String resolution);
    }
}
