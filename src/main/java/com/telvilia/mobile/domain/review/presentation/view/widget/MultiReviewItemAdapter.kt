/*
 * Binds each review item into a page showing its image, product title, star rating bar and a
 * rating label, and reports rating changes to the listener given by the hosting view. Lists are
 * diffed with DIFF_CALLBACK, and every holder gets that same listener when it is created. A star
 * selection reaches the listener only when it differs from the rating the holder was last bound
 * with.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.common.model.dto.MultiReviewNudgeEntity.ReviewItemVO
import com.telvilia.mobile.domain.review.databinding.ItemMultiReviewBinding
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.util.setStyledText
import com.telvilia.mobile.rds.parts.util.hide
import com.telvilia.mobile.rds.parts.util.show

class MultiReviewItemAdapter(
    private val listener: (ReviewItemVO, Float) -> Unit,
) : ListAdapter<ReviewItemVO, MultiReviewItemAdapter.ReviewViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ReviewItemVO>() {
            // An item matches only when both id and vendorItemId agree; a new vendorItemId under
            // the same id counts as a different item.
            override fun areItemsTheSame(oldItem: ReviewItemVO, newItem: ReviewItemVO): Boolean =
                oldItem.id == newItem.id && oldItem.vendorItemId == newItem.vendorItemId

            // Any change to a field that equality covers, such as rating, makes the item rebind.
            override fun areContentsTheSame(oldItem: ReviewItemVO, newItem: ReviewItemVO): Boolean =
                oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewViewHolder {
        // attachToParent is false because RecyclerView adds the holder's view itself.
        val binding = ItemMultiReviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReviewViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: ReviewViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class ReviewViewHolder(
        private val binding: ItemMultiReviewBinding,
        private val listener: (ReviewItemVO, Float) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(review: ReviewItemVO) {
            // 상품 이미지 로딩
            ImageLoader.with(binding.imageProduct.context)
                .load(review.image)
                .into(binding.imageProduct)

            // 상품명 (비어 있으면 숨김)
            val productTitle = review.productTitle
            if (!productTitle.isNullOrEmpty()) {
                binding.textProductTitle.show()
                binding.textProductTitle.setStyledText(review.productTitle)
            } else {
                binding.textProductTitle.hide()
            }

            // 별점 UI 바인딩
            setRating(review.rating.toInt())
            // The stored rating is cut to an int, so 3.7 shows three stars and the label at index
            // 3. The star listener set next is replaced on every bind, so it always refers to the
            // item bound most recently.
            setRatingLabel(review.rating.toInt())

            // 별점 선택 콜백
            binding.ratingBar.setOnStarSelectedListener { rating ->
                onRatingSelected(review, rating.toFloat())
            }
        }

        /**
         * The check uses the rating the item had when it was bound, not the last selection, since
         * the holder is not rebound by this callback alone.
         */
        private fun onRatingSelected(review: ReviewItemVO, rating: Float) {
            // 별점이 바뀐 경우에만 반영
            if (rating != review.rating) {
                setRating(rating.toInt())
                setRatingLabel(rating.toInt())
                listener.invoke(review, rating)
            }
        }

        private fun setRating(rating: Int) {
            binding.ratingBar.setRating(rating.toFloat())
        }

        private fun setRatingLabel(rating: Int) {
            val labels = binding.ratingLabel.context.resources.getStringArray(R.array.review_rating_label)
            // The rating is used as the array index, so a value at or past the array size leaves
            // the label unchanged, possibly still showing a previous item's text.
            if (rating < labels.size) {
                binding.ratingLabel.text = labels[rating]
            }
        }
    }
}
