/*
 * Fragment with one text field capped at 300 characters. It shows a live count, is prefilled from
 * the nested extras bundle, and exposes the text through getComments.
 */
package com.telvilia.mobile.domain.advertising.adfeedback.dialog.directfeedback

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.commonui.architecture.fragment.BaseMvpFragment
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.commonui.module.CommonUiModule
import com.telvilia.mobile.domain.advertising.common.R
import com.telvilia.mobile.domain.advertising.common.databinding.AdvertisingCommonFragmentDirectFeedbackBinding

class DirectFeedbackFragment : BaseMvpFragment<DirectFeedbackView, DirectFeedbackPresenter>(),
        DirectFeedbackView {

    private var _binding: AdvertisingCommonFragmentDirectFeedbackBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; touching it outside that window,
     * including through getComments, throws because _binding is null.
     */
    private val binding: AdvertisingCommonFragmentDirectFeedbackBinding
        get() = _binding!!

    private lateinit var titleBar: BaseTitleBar

    private val maxLength = 300

    override fun createPresenter(): DirectFeedbackPresenter = DirectFeedbackPresenter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = AdvertisingCommonFragmentDirectFeedbackBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupTitleBar(getString(R.string.direct_feedback))
        setupEditText()
    }

    private fun setupEditText() {
        val editText = binding.directFeedback

        // Reads the text from the bundle that newInstance nests under KEY_EXTRAS; with no bundle
        // or no entry, the field starts empty.
        val value = (arguments?.getBundle(KEY_EXTRAS))?.let {
            it.getString(DirectFeedbackActivity.keyDirectFeedbackArg)
        } ?: ""

        if (value.isNotEmpty()) {
            editText.setText(value)
        }
        // Puts the cursor after any prefilled text: 12 prefilled characters give position 12, and
        // an empty field gives 0.
        editText.setSelection(value.length)
        // The length filter is installed after setText, so only later edits are held to maxLength,
        // not the prefilled value.
        editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            @SuppressLint("SetTextI18n")
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateCharCount()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        // Focus is requested in a posted task, so it runs after the view is attached rather than
        // during setup.
        editText.post {
            editText.requestFocus()
        }
        // The watcher was added after setText, so it never fired for the initial value; this call
        // draws the starting count, for example "12 / 300".
        updateCharCount()
    }

    private fun setupTitleBar(title: String?) {
        titleBar = ModuleManager.get(CommonUiModule.TITLE_BAR_BUILDER)
                .build(requireContext(), TitleBarStyle.WHITE_GNB_TITLE_CONFIRM)
        titleBar.setTitle(title)
        // Back closes the activity directly and sets no result, unlike the title bar callback path
        // in the activity.
        titleBar.buttonBack.setOnClickListener {
            activity?.finish()
        }
        NewGnbUtils.applyGnb(requireActivity())
    }

    // Shows the current length against the input limit
    @SuppressLint("SetTextI18n")
    private fun updateCharCount() {
        binding.count.text = "${binding.directFeedback.text.length} / $maxLength"
    }

    /**
     * The result the activity returns; never null, at most maxLength characters for anything
     * typed.
     */
    fun getComments() = binding.directFeedback.text.toString()

    companion object {
        const val KEY_EXTRAS = "keyExtras"
        fun newInstance(extras: Bundle?): DirectFeedbackFragment {
            val bundle = Bundle()
            // When extras are null, KEY_EXTRAS is left out, and setupEditText then starts with
            // empty text.
            extras?.let {
                bundle.putBundle(KEY_EXTRAS, extras)
            }
            val fragment = DirectFeedbackFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
