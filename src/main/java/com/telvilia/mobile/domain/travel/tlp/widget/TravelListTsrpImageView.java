/*
 * Header image view that hides itself when there is no image URL; otherwise it sizes itself from
 * the image's width and height and loads the URL with a placeholder.
 */
package com.telvilia.mobile.domain.travel.tlp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.travel.tlp.vo.TravelTsrpHeaderImageVO;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

public class TravelListTsrpImageView extends AppCompatImageView implements TravelListHeaderAble<TravelTsrpHeaderImageVO> {

    public TravelListTsrpImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TravelListTsrpImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void refreshViews(TravelTsrpHeaderImageVO imageVO){
        // Null data or an empty URL hides the view.
        if(imageVO == null || StringUtil.isEmpty(imageVO.getImageUrl())){
            setVisibility(GONE);
            return;
        }

        // Only when both dimensions are positive is the height derived by
        // WidgetUtil.scaleToScreenWidth and the width set to fill the parent; otherwise the
        // existing layout params stay. The new params are LinearLayout params, which expects a
        // LinearLayout parent.
        if (imageVO.getWidth() > 0 && imageVO.getHeight() > 0) {
            setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, WidgetUtil.scaleToScreenWidth(getContext(), imageVO.getWidth(), imageVO.getHeight())));
        }

        ImageLoader.newRequester()
                   .load(imageVO.getImageUrl(), true)
                   .placeholder(R.drawable.plan_list_imgframe)
                   .into(this, null);
    }
}
