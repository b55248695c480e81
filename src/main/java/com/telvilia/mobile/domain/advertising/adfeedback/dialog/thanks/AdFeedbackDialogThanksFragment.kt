/*
 * The fragment inflates the thank-you layout, finds its AdFeedbackThanks widget and wires that
 * widget's close button to finish the hosting activity.
 */
package com.telvilia.mobile.domain.advertising.adfeedback.dialog.thanks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.telvilia.mobile.domain.advertising.adfeedback.widget.AdFeedbackThanks
import com.telvilia.mobile.domain.advertising.common.R

class AdFeedbackDialogThanksFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.advertising_common_fragment_adfeedback_thanks, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout must contain an AdFeedbackThanks with id thanks for the close listener to be
        // attached.
        view.findViewById<AdFeedbackThanks>(R.id.thanks).setOnClickCloseListener { closeActivity(it) }
    }

    /**
     * activity is null once the fragment is detached, so a click after that finishes nothing.
     */
    private fun closeActivity(view: View) {
        activity?.finish()
    }
}
