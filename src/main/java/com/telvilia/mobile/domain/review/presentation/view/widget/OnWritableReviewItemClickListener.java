/*
 * Callback contract for rows in a list of products that can be reviewed or already hold a review.
 * It extends the shared list listener with write, modify, delete, rating and product taps, and
 * with expanding or collapsing a group of repurchased products.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import android.view.View;

import com.telvilia.mobile.common.dto.review.ReviewLoadRepurchaseProductsVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.domain.review.presentation.view.widget.listener.ReviewListListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OnWritableReviewItemClickListener extends ReviewListListener {

    void onReviewWritingClick(@NotNull ReviewProductVO data);

    void onDeleteReviewClick(@NotNull ReviewProductVO data);

    /**
     * Overload of the delete callback that also passes the row's adapter position.
     */
    void onDeleteReviewClick(@NotNull ReviewProductVO data, int position);

    void onReviewModifyClick(@NotNull ReviewProductVO data);

    void onReviewRatingClick(@NotNull ReviewProductVO data);

    /**
     * Also hands over the tapped view and the product's link URL.
     */
    void onProductItemClick(@NotNull ReviewProductVO product, @NotNull View view, @NotNull String linkUrl);

    void onClickRepurchaseReviewProductsCollapseButton(@NotNull ReviewProductVO data);

    /**
     * The loaded repurchase products may be null, unlike the product itself.
     */
    void onClickRepurchaseReviewProductsExpandButton(@NotNull ReviewProductVO data, @Nullable ReviewLoadRepurchaseProductsVO repurchaseReviewProducts);
}
