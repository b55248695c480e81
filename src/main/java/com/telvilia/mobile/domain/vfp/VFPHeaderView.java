/*
 * Header card for the package list. Each constructor inflates a layout holding a thumbnail, a
 * count and a title into this RelativeLayout. bindInfo then fills those views from a
 * ClpBaseInfoVo.
 */
package com.telvilia.mobile.domain.vfp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.domain.vfp.dto.ClpBaseInfoVo;
import com.telvilia.mobile.image.loader.ImageLoader;

public class VFPHeaderView extends RelativeLayout {

    private TextView titleView;
    private TextView countView;
    private ImageView thumbnailView;

    public VFPHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public VFPHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public VFPHeaderView(Context context) {
        super(context);
        initViews(context);
    }

    public void initViews(Context context) {
        // In a layout editor preview nothing is inflated, so the three view fields stay null and
        // bindInfo would fail there.
        if (isInEditMode()) {
            return;
        }
        // inflate attaches the layout to this view, so the returned view is this header and the
        // lookups search its children.
        View layout = inflate(getContext(), R.layout.activity_coupang_detail_collection_headerview, this);

        thumbnailView = (ImageView) layout.findViewById(R.id.thumbnail);
        countView = (TextView) layout.findViewById(R.id.count);
        titleView = (TextView) layout.findViewById(R.id.title);
    }

    public void bindInfo(ClpBaseInfoVo baseVo) {
        // A null info leaves the views showing whatever they held before.
        if (baseVo == null) return;

        titleView.setText(baseVo.title);
        // The count is shown as the server's preformatted text, not as a number.
        countView.setText(baseVo.totalCountText);

        ImageLoader.getInstance().loadImage(baseVo.thumbnailUrl, thumbnailView, 0);
    }
}
