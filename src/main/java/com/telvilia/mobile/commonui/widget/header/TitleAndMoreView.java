/*
 * Section header widget that shows a title as text or as an image, an optional subtitle, a bottom
 * baseline and a "more" button. The child views are looked up once after the layout is inflated,
 * and each setter then changes their text and visibility; setTitleContent fills the whole header
 * from a HeaderVO in one call. Clicks on the more button go through ClickHookDispatcher to
 * whichever OnMoreButtonClickListener is set at click time. An optional touch listener sees each
 * touch event after normal dispatch and can claim the gesture.
 */
package com.telvilia.mobile.commonui.widget.header;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.product.HeaderVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

public class TitleAndMoreView extends RelativeLayout {
    /**
     * Callback for the more button; it receives the clicked button view.
     */
    public interface OnMoreButtonClickListener {
        void onMoreButtonClick(View view);
    }

    private TextView subTitleText;
    private TextView titleText;
    private ImageView titleImage;
    private View bottomBaseline;
    private Button moreButton;
    private RelativeLayout contentLayout;
    private LinearLayout rootLayout;
    /**
     * Consulted in dispatchTouchEvent after the children have handled the event; returning true
     * claims the gesture for this header.
     */
    private OnTouchListener touchListener;
    private OnMoreButtonClickListener moreButtonClickListener;

    public TitleAndMoreView(Context context) {
        super(context);
        initViews();
    }

    public TitleAndMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Views are inflated into this layout before the lookups. In the layout editor the method
     * returns right after inflating, so every field stays null there and the setters cannot be
     * used in edit mode.
     */
    private void initViews() {
        inflate(getContext(), R.layout.common_view_header_title_and_more, this);

        if (isInEditMode()) {
            return;
        }

        titleText = (TextView) findViewById(R.id.title_text);
        titleImage = (ImageView) findViewById(R.id.title_image);
        subTitleText = (TextView) findViewById(R.id.sub_title_text);
        bottomBaseline = findViewById(R.id.bottom_baseline);
        contentLayout = (RelativeLayout) findViewById(R.id.layout_content);
        moreButton = (Button) findViewById(R.id.more_btn);
        rootLayout = (LinearLayout) findViewById(R.id.root_layout);


        // The listener field is read on each click, so setMoreButtonClickListener works whether it
        // is called before or after this wiring, and a replacement takes effect at once; with no
        // listener set, the click does nothing.
        ClickHookDispatcher.setOnClickListener(moreButton, new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (moreButtonClickListener != null) moreButtonClickListener.onMoreButtonClick(v);
            }
        });
    }

    private void showTitleImage(final Bitmap bitmap) {
        titleImage.setImageBitmap(bitmap);
        titleImage.setVisibility(View.VISIBLE);
    }

    /**
     * Loading is asynchronous; the image view only becomes visible when a bitmap is delivered.
     */
    private void loadTitleImage(final String url) {
        ImageLoader.newRequester().load(url, true).into(bitmap -> showTitleImage(bitmap));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Children always receive the event first, and their result is returned unless the touch
        // listener consumes the event.
        final boolean result = super.dispatchTouchEvent(ev);

        if (touchListener == null || !touchListener.onTouch(TitleAndMoreView.this, ev)) {
            return result;
        } else {
            // Once the listener consumes an event, the parent is asked to stop intercepting the
            // rest of the gesture, and true is returned whatever the children reported.
            getParent().requestDisallowInterceptTouchEvent(true);

            return true;
        }
    }

    public void setBottomBaselineVisibility(boolean enable) {
        // INVISIBLE rather than GONE keeps the baseline's space, so hiding it does not change the
        // header's height.
        bottomBaseline.setVisibility((enable) ? View.VISIBLE : View.INVISIBLE);
    }

    public void setLayoutBackground(final int resId) {
        rootLayout.setBackgroundResource(resId);
    }

    public void setMoreButtonClickListener(OnMoreButtonClickListener listener) {
        this.moreButtonClickListener = listener;
    }

    public void setMoreButtonTitle(final String title) {
        // A null or empty title falls back to the default string resource.
        if (StringUtil.isNotEmpty(title)) {
            moreButton.setText(title);
        } else {
            moreButton.setText(R.string.description_gnb_section_more);
        }
    }

    public void setMoreButtonVisiable(boolean visible) {
        if (visible) moreButton.setVisibility(View.VISIBLE);
        else moreButton.setVisibility(View.GONE);
    }

    public void setSubTitle(final String subTitle) {
        this.subTitleText.setText(subTitle);
        this.subTitleText.setVisibility(View.VISIBLE);
    }

    public void setSubTitle(SpannableString subTitle) {
        this.subTitleText.setText(subTitle);
        this.subTitleText.setVisibility(View.VISIBLE);
    }

    /**
     * Showing a text title hides the title image; setTitleImage does the reverse.
     */
    public void setTitle(final String title) {
        this.titleText.setText(title);
        this.titleText.setVisibility(View.VISIBLE);
        this.titleImage.setVisibility(View.GONE);
    }

    public void setTitle(final SpannableString title) {
        this.titleText.setText(title);
        this.titleText.setVisibility(View.VISIBLE);
        this.titleImage.setVisibility(View.GONE);
    }

    /**
     * The attribute list takes priority over the plain name for both title and subtitle. If
     * neither title source is present, the title views keep their earlier state, while a missing
     * subtitle is hidden explicitly. The more button is shown only when getMoreLink() is non-null.
     */
    public void setTitleContent(HeaderVO vo) {
        if (CollectionUtil.isNotEmpty(vo.getNameAttr())) {
            setTitle(SpannedUtil.buildSpannableList(getContext(), vo.getNameAttr()));
            // setTitle just hid the image, and this load makes it visible again once the bitmap
            // arrives, so the styled text and the image from the first attribute's help URL end up
            // shown together.
            loadTitleImage(((TextAttributeVO) vo.getNameAttr().get(0)).getHelpUrl());
        } else if (StringUtil.isNotEmpty(vo.getName())) {
            setTitle(vo.getName());
        }

        if (CollectionUtil.isNotEmpty(vo.getSubNameAttr())) {
            setSubTitle(SpannedUtil.buildSpannableList(getContext(), vo.getSubNameAttr()));
        } else if (StringUtil.isNotEmpty(vo.getSubName())) {
            setSubTitle(vo.getSubName());
        } else {
            subTitleText.setVisibility(View.GONE);
        }

        setMoreButtonVisiable(vo.getMoreLink() != null);
    }

    /**
     * A null or empty URL leaves the current title untouched; otherwise the text is hidden and the
     * image view is shown immediately, before the load completes.
     */
    public void setTitleImage(final String imageUrl) {
        if (StringUtil.isEmpty(imageUrl)) {
            return;
        }

        titleText.setVisibility(View.GONE);
        titleImage.setVisibility(View.VISIBLE);
        ImageLoader.newRequester().load(imageUrl).into(titleImage);
    }

    public void setTouchEvent(OnTouchListener listener) {
        this.touchListener = listener;
    }
}
