/*
 * Inflates an option-selector row into itself and fills its title, attribute name, image and
 * styled message from caller data. Views are bound once in the constructor, so every setter works
 * right after construction. The `first` flag is only stored for callers and does not change what
 * is drawn.
 */
package com.telvilia.mobile.domain.sdp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.List;

public class AtomOptionSelectorView extends RelativeLayout {

    @BindView(R.id.title) TextView title;
    @BindView(R.id.attribute_name) TextView attributeName;
    @BindView(R.id.image) ImageView imageView;
    @BindView(R.id.arrow) ImageView arrow;
    @BindView(R.id.message) TextView message;

    private boolean first;

    public AtomOptionSelectorView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        // The layout is attached to this view before binding, so the bind on the next line can
        // find the child ids; binding first would find none of them.
        View.inflate(getContext(), R.layout.inc_rw_atom_option_selector_view, this);
        ButterKnife.bind(this, this);
    }

    public boolean getFirst() {
        return first;
    }

    public void setAttributeName(@Nullable final String name) {
        attributeName.setText(name);
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public void setImage(@Nullable final String url) {
        if (StringUtil.isNotEmpty(url)) {
            imageView.setVisibility(VISIBLE);
            ImageLoader.getInstance().load(url).into(imageView);
        } else {
            // INVISIBLE keeps the image's space, unlike the GONE used by setImageVisible, so an
            // empty or null url does not shift the neighbouring views.
            imageView.setVisibility(INVISIBLE);
        }
    }

    public void setImageVisible(final boolean visible) {
        imageView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setMessage(@Nullable final List<TextAttributeVO> texts) {
        SdpTextUtil.setTextAttributes(message, texts);
    }

    public void setTitle(@Nullable final String text) {
        title.setText(text);
    }
}
