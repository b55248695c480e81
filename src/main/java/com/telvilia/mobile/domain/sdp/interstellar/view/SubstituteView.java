/*
 * A product card on an MVP ConstraintLayout that shows a substitute item: its title, icon, image,
 * name, discount and price text, each built from lists of TextAttributeVO. It can also show a
 * nudge bar, which it inflates from a ViewStub in the host Activity. The SubstituteViewInterface
 * setters fill the child views bound by ButterKnife in initView. A tap on the card, on the nudge
 * bar or on the nudge close button is passed to the Callback, and the nudge then slides out. The
 * card starts GONE and appears only through setVisible. The nudge methods do nothing until
 * setNudgeInfo has inflated nudgeView.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.design.internal.Utils;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.R2;
import com.telvilia.mobile.domain.sdp.animation.SpringInterpolator;
import com.telvilia.mobile.domain.sdp.interstellar.presenter.SubstitutePresenter;
import com.telvilia.mobile.foundation.mvp.MvpConstraintLayout;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.view.CompatUtils;
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SubstituteView extends MvpConstraintLayout<SubstituteViewInterface, SubstitutePresenter> implements SubstituteViewInterface {
    /**
     * Stays null until setNudgeInfo inflates the Activity's stub. hideNudgeAnimated,
     * showNudgeAnimated and setNudgeVisible all return early while it is null.
     */
    View nudgeView;
    @BindView(R2.id.container_item_info)
    LinearLayout containerItemInfo;
    @BindView(R2.id.iv_icon)
    ImageView ivIcon;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.iv_item_img)
    RoundedImageView rivItemImg;
    @BindView(R2.id.tv_item_name)
    TextView tvItemName;

    @BindView(R2.id.tv_discount)
    TextView tvDiscount;
    @BindView(R2.id.tv_price)
    TextView tvPrice;
    @BindView(R2.id.tv_price_per_unit_line1)
    TextView tvPricePerUnitLine1;
    @BindView(R2.id.tv_price_per_unit_line2)
    TextView tvPricePerUnitLine2;
    @BindView(R2.id.discount_divider)
    View discountDivider;
    @BindView(R2.id.tv_discount_description)
    TextView tvDiscountDescription;

    /**
     * Stays null until setCallback receives a non-null value. Every click handler checks for null
     * before calling it.
     */
    private Callback callback;

    public SubstituteView(final Context context) {
        super(context);
        initView(context);
    }

    /**
     * Measures each segment with its own size (passed through Utils.g) and bold flag, and adds the
     * widths together. One Paint is reused for all segments. An empty list gives 0. For example,
     * segments measuring 40 px and 25 px return 65 px. setPriceInfo compares these sums against
     * the container width.
     */
    private float measureTextWidth(final List<TextAttributeVO> textItems) {
        Paint textPaint = new Paint();
        float width = 0;
        for (TextAttributeVO textItem : textItems) {
            textPaint.setTextSize(Utils.g(getContext(), textItem.getSize()));
            textPaint.setFakeBoldText(textItem.isBold());

            width += textPaint.measureText(textItem.getText());
        }
        return width;
    }


    /**
     * The layout must be inflated and bound before any bound field is touched. The card starts
     * GONE, and both per-unit lines start hidden until setPriceInfo chooses a layout.
     */
    private void initView(final Context context) {
        View rootView = inflate(getContext(), R.layout.sdp_view_substitute, this);
        ButterKnife.bind(this, rootView);

        setBackgroundColor(Color.WHITE);
        this.setVisibility(GONE);
        tvPricePerUnitLine1.setVisibility(GONE);
        tvPricePerUnitLine2.setVisibility(GONE);

        // Card taps reach this consumer through the RxView chain, which is given a 500 ms
        // argument. The consumer notifies the callback first and then animates the nudge away.
        RxView.a(this)
                .y0(500, TimeUnit.MILLISECONDS)
                .p0(new Consumer<Object>() {
                    @Override
                    public void accept(final Object o) {
                        if (callback != null) {
                            callback.onItemClick();
                        }

                        hideNudgeAnimated(true);
                    }
                });
    }

    /**
     * With animation, nudgeView slides from translationY 0 down by WidgetUtil.l(62) over 150 ms
     * with deceleration. Without animation, it is hidden at once.
     */
    public void hideNudgeAnimated(boolean isAnimate) {
        if (nudgeView == null) {
            return;
        }

        if (!isAnimate) {
            setNudgeVisible(false);
            return;
        }

        ObjectAnimator animator = ObjectAnimator.ofFloat(
                nudgeView,
                "translationY",
                0, WidgetUtil.l(62))
                .setDuration(150);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(final Animator animation) {

            }

            @Override
            public void onAnimationEnd(final Animator animation) {
                // Hiding only when the animation ends keeps the slide visible. translationY stays
                // at the offset afterwards, which is the start value that showNudgeAnimated
                // animates from.
                setNudgeVisible(false);
            }

            @Override
            public void onAnimationCancel(final Animator animation) {
            }

            @Override
            public void onAnimationRepeat(final Animator animation) {
            }
        });
        animator.start();
    }

    @Override
    public void setDiscountInfo(final List<TextAttributeVO> discountPeriod, final List<TextAttributeVO> discountRate) {
        if (CollectionUtil.l(discountPeriod)) {
            tvDiscount.setVisibility(GONE);
            discountDivider.setVisibility(GONE);
            tvDiscountDescription.setVisibility(GONE);
            return;
        }

        tvDiscount.setText(SpannedUtil.z(discountPeriod));
        tvDiscount.setVisibility(VISIBLE);

        if (CollectionUtil.l(discountRate)) {
            discountDivider.setVisibility(GONE);
            tvDiscountDescription.setVisibility(GONE);
            return;
        }

        discountDivider.setVisibility(VISIBLE);
        tvDiscountDescription.setText(SpannedUtil.z(discountRate));
    }

    @Override
    @NonNull
    public SubstitutePresenter createPresenter() {
        // The presenter is keyed by the hash code of the context. Views that share one Activity
        // context therefore pass the same value.
        return new SubstitutePresenter(getContext().hashCode());
    }

    @Override
    public void setNudgeInfo(ImageVO imageVO, List<TextAttributeVO> productName, List<TextAttributeVO> productInfo) {
        if (CollectionUtil.l(productName) || CollectionUtil.l(productInfo)) {
            return;
        }

        Activity activity = null;
        if (getContext() instanceof Activity) {
            activity = ((Activity) getContext());
        }
        if (activity == null) {
            return;
        }
        ViewStub nudgeViewStub = activity.findViewById(R.id.atf_better_value_substitute_nudge_stub);
        // The stub is inflated at most once. Later calls reuse the stored nudgeView, even if the
        // stub can no longer be found.
        if (nudgeViewStub != null && nudgeView == null) {
            nudgeView = nudgeViewStub.inflate();
        }
        if (nudgeView == null) {
            return;
        }

        RoundedImageView itemImage = (RoundedImageView) nudgeView.findViewById(R.id.iv_nudge_bar_img);
        TextView tvItemName = (TextView) nudgeView.findViewById(R.id.tv_nudge_bar_item_name);
        TextView tvProductInfo = (TextView) nudgeView.findViewById(R.id.tv_nudge_bar_product_info);

        // Listeners are set again on every call and replace the earlier ones. Both taps notify the
        // callback before the nudge starts hiding.
        nudgeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (callback != null) {
                    callback.onNudgeClick();
                }
                hideNudgeAnimated(true);
            }
        });
        View close = nudgeView.findViewById(R.id.iv_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (callback != null) {
                    callback.onNudgeCloseClick();
                }
                hideNudgeAnimated(true);
            }
        });

        if (imageVO != null) {
            // The image loads asynchronously. A null bitmap leaves whatever image was already
            // there.
            ImageLoader.c().a(imageVO.getUrl()).l(new ImageDownLoadBitmapListener() {
                @Override
                public void a(@Nullable Bitmap bitmap) {
                    if (bitmap != null) {
                        itemImage.setImageBitmap(bitmap);
                    }
                }
            });
        }
        if (CollectionUtil.l(productName)) {
            tvItemName.setText("");
        } else {
            tvItemName.setText(SpannedUtil.z(productName));
        }
        if (CollectionUtil.l(productInfo)) {
            tvProductInfo.setText("");
        } else {
            tvProductInfo.setText(SpannedUtil.z(productInfo));
        }
    }

    @Override
    public void setPriceInfo(final List<TextAttributeVO> price, final List<TextAttributeVO> pricePerUnit) {
        if (CollectionUtil.l(price)) {
            setVisibility(GONE);
            return;
        }

        ViewTreeObserver viewTreeObserver = containerItemInfo.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                CompatUtils.a(containerItemInfo, this);
                float priceWidth = measureTextWidth(price);
                float pricePerUnitWidth = measureTextWidth(pricePerUnit);
                final int parentWidth = containerItemInfo.getMeasuredWidth();
                // This branch needs a width greater than a non-zero measured width. That width can
                // only come from at least one segment, so get(0) always has an element here. A
                // width of 0 skips this branch.
                if (parentWidth != 0 && pricePerUnitWidth > parentWidth) {
                    tvPrice.setText(SpannedUtil.z(price));
                    tvPricePerUnitLine1.setText(SpannedUtil.t(pricePerUnit.get(0)));
                    List<TextAttributeVO> line2 = new ArrayList<>();
                    for (int i = 1; i < pricePerUnit.size(); i++) {
                        line2.add(pricePerUnit.get(i));
                    }
                    tvPricePerUnitLine2.setText(SpannedUtil.z(line2));
                    tvPricePerUnitLine1.setVisibility(VISIBLE);
                    tvPricePerUnitLine2.setVisibility(VISIBLE);
                } else if (priceWidth + pricePerUnitWidth > parentWidth) {
                    tvPrice.setText(SpannedUtil.z(price));
                    tvPricePerUnitLine1.setText(SpannedUtil.z(pricePerUnit));
                    tvPricePerUnitLine1.setVisibility(VISIBLE);
                    tvPricePerUnitLine2.setVisibility(GONE);
                } else {
                    // Copies price so that adding the per-unit segments never changes the caller's
                    // list.
                    List<TextAttributeVO> priceItems = new ArrayList<>(price);
                    priceItems.addAll(pricePerUnit);
                    tvPrice.setText(SpannedUtil.z(priceItems));
                    tvPricePerUnitLine1.setVisibility(GONE);
                    tvPricePerUnitLine2.setVisibility(GONE);
                }
            }
        });
    }

    @Override
    public void setCallback(final Callback callback) {
        if (callback == null) {
            return;
        }
        this.callback = callback;
    }

    @Override
    public void setImageInfo(final ImageVO image) {
        if (image == null) {
            return;
        }
        ImageLoader.c().a(image.getUrl()).l(new ImageDownLoadBitmapListener() {
            @Override
            public void a(@Nullable Bitmap bitmap) {
                if (bitmap != null) {
                    rivItemImg.setImageBitmap(bitmap);
                }
            }
        });
    }

    @Override
    public void setNudgeVisible(boolean visible) {
        if (nudgeView == null) {
            return;
        }

        if (visible) {
            nudgeView.setVisibility(VISIBLE);
        } else {
            nudgeView.setVisibility(GONE);
        }
    }

    @Override
    public void setProductName(final List<TextAttributeVO> productName) {
        if (CollectionUtil.l(productName)) {
            tvItemName.setText("");
        } else {
            tvItemName.setText(SpannedUtil.z(productName));
        }
    }

    @Override
    public void setTitle(final List<TextAttributeVO> title) {
        if (CollectionUtil.l(title)) {
            tvTitle.setText("");
        } else {
            tvTitle.setText(SpannedUtil.z(title));
        }
    }

    @Override
    public void setTitleIcon(final ImageVO icon) {
        if (icon == null) {
            return;
        }
        ImageLoader.c().a(icon.getUrl()).t().v(ivIcon);
    }

    @Override
    public void setVisible(boolean visible) {
        if (visible) {
            this.setVisibility(VISIBLE);
        } else {
            this.setVisibility(GONE);
        }
    }

    @Override
    public void showNudgeAnimated(boolean isAnimate) {
        if (nudgeView == null) {
            return;
        }
        if (!isAnimate) {
            setNudgeVisible(true);
            return;
        }
        setNudgeVisible(true);
        ObjectAnimator animator = ObjectAnimator.ofFloat(
                nudgeView,
                "translationY",
                WidgetUtil.l(62), 0)
                .setDuration(1500);
        animator.setInterpolator(new SpringInterpolator(0.55f));
        animator.start();
    }
}
