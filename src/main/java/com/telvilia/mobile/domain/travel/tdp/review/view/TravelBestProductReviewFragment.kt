/*
 * Fragment that shows a best-product review, or an empty view, from a VO passed through its
 * arguments Bundle. newInstance stores the VO; onCreate reads it back; onCreateView binds the
 * views; onViewCreated attaches the listener and draws the VO. bindReviews and setOnEventListener
 * may also be called from outside.
 */
package com.telvilia.mobile.domain.travel.tdp.review.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.telvilia.mobile.domain.travel.databinding.FragmentTravelBestProductReviewBinding
import com.telvilia.mobile.domain.travel.tdp.review.view.TravelBestProductReviewView.OnEventListener
import com.telvilia.mobile.domain.travel.tdp.review.vo.TravelBestProductReviewVO

class TravelBestProductReviewFragment : Fragment() {
    private var reviewView: TravelBestProductReviewView? = null
    private var pagerPrev: View? = null
    private var pagerNext: View? = null
    private var emptyView: View? = null
    /**
     * Read from arguments in onCreate and drawn only once, in onViewCreated.
     */
    private var reviewData: TravelBestProductReviewVO? = null
    private var onEventListener: OnEventListener? = null

    fun bindReviews(vo: TravelBestProductReviewVO?) {
        // A null VO changes nothing, so the views keep whatever they showed before.
        val inVo = vo ?: return

        // EMPTY hides the review and both pager views and shows only the empty view.
        if (inVo.type === TravelBestProductReviewVO.Type.EMPTY) {
            emptyView?.visibility = View.VISIBLE
            reviewView?.visibility = View.GONE
            pagerPrev?.visibility = View.GONE
            pagerNext?.visibility = View.GONE
        } else {
            emptyView?.visibility = View.GONE
            reviewView?.bindReview(inVo)
            // Pagers appear only with two or more reviews. With 3 reviews both show; with 1 review
            // or a null list both hide.
            if (inVo.reviews != null && inVo.reviews!!.size > 1) {
                pagerPrev?.visibility = View.VISIBLE
                pagerNext?.visibility = View.VISIBLE
            } else {
                pagerPrev?.visibility = View.GONE
                pagerNext?.visibility = View.GONE
            }
        }
    }

    fun setOnEventListener(f: OnEventListener?) {
        onEventListener = f
        // Before onCreateView, reviewView is still null, so the listener is only stored here.
        // onViewCreated then applies it.
        if (onEventListener != null)
            reviewView?.setOnEventListener(onEventListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (arguments != null)
            // The cast allows null, so arguments without this key leave reviewData null.
            reviewData = arguments?.getSerializable(REVIEW_DATA) as TravelBestProductReviewVO?
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentTravelBestProductReviewBinding.inflate(inflater, container, false)
        // The views stay null until this point, so bindReviews calls made earlier change nothing
        // on screen.
        reviewView = binding.bestProductReview
        pagerPrev = binding.gradationLeft
        pagerNext = binding.gradationRight
        emptyView = binding.bestProductReviewEmpty
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        onEventListener?.let {
            reviewView?.setOnEventListener(it)
        }

        // Draws the VO read from arguments. It runs after the listener is attached, so the review
        // view already has its listener when bound.
        bindReviews(reviewData)
    }

    companion object {
        @JvmStatic
        fun newInstance(reviewData: TravelBestProductReviewVO): TravelBestProductReviewFragment {
            val fragment = TravelBestProductReviewFragment()
            val args = Bundle()

            // The VO travels in the Bundle through Java serialization, so it and everything it
            // holds must be Serializable.
            args.putSerializable(REVIEW_DATA, reviewData)
            fragment.arguments = args

            return fragment
        }

        private const val REVIEW_DATA = "review_data"
    }
}
