/*
 * Shows a searchable country list and hands the chosen country back to the hosting activity as a
 * "selected_country" extra with RESULT_OK. onCreate seeds the view model with any country already
 * passed in the activity intent. initView sets up the title bar, list adapter, search field and
 * clear button, then asks the view model to load countries from a JSON asset. Each emitted ui
 * state is rendered by observeUiState, which either shows the empty view or builds header and
 * country rows. Typing in the search field feeds viewModel.filterCountries, whose new state
 * redraws the list.
 */
package com.telvilia.mobile.platform.member.biz.core.login.view

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardManager
import com.telvilia.mobile.platform.member.R
import com.telvilia.mobile.platform.member.databinding.FragmentCountrySelectBinding
import com.telvilia.mobile.platform.member.dto.CountryInfo
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.widget.titlebar.ITitlebarCallBack
import com.telvilia.mobile.platform.member.widget.titlebar.MemberTitleBar
import com.telvilia.mobile.platform.member.widget.titlebar.MemberTitleBarType
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setInvisible
import com.telvilia.mobile.rds.parts.util.setVisible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class CountrySelectFragment : Hilt_CountrySelectFragment(), ITitlebarCallBack {
    private var titleBar: MemberTitleBar? = null
    private var titleType: MemberTitleBarType? = null

    private var useCloseIcon: Boolean = false

    private val viewModel: CountrySelectViewModel by viewModels()
    private lateinit var flagListAdapter: CountryFlagListAdapter
    private lateinit var binding: FragmentCountrySelectBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast uses as?, so a missing or non-CountryInfo extra becomes null and nothing is
        // marked as selected.
        val preSelectedCountry = requireActivity().intent.getSerializableExtra("selected_country") as? CountryInfo
        if (preSelectedCountry != null) {
            viewModel.markSelected(preSelectedCountry)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCountrySelectBinding.inflate(inflater)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        observeUiState()
    }

    /**
     * Emptiness is judged from filteredCountries, but the rows actually submitted are rebuilt here
     * from allCountries, selectedCountry and query by this fragment's own filterCountries.
     */
    fun observeUiState() {
        viewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            if (uiState.filteredCountries.isEmpty())
                showEmptyResult()
            else {
                binding.emptyResultView.setGone()
                binding.countryFlagList.setVisible()
                flagListAdapter.submitItems(filterCountries(uiState.selectedCountry, uiState.allCountries, uiState.query))
            }
        }
    }

    fun initView() {
        titleBar = binding.titleBar
        titleBar?.apply {
            // Falls back to the TEXT title style when no type was set before the view was built.
            if (titleType == null)
                titleType = MemberTitleBarType.TEXT
            setTitleName(requireContext().getString(R.string.select_country_title))
            setTitleType(titleType)
            setTitleTypeface(Typeface.BOLD)
            if (useCloseIcon)
                showCloseButton()
            else
                hideCloseButton()
            // Registers the fragment so the title bar's back and close actions reach onBackClick
            // and onCloseClick.
            titlebarCallBack = this@CountrySelectFragment
        }

        flagListAdapter = CountryFlagListAdapter(object: CountryFlagItemClickListener {
            override fun onClickCountry(countryInfo: CountryInfo) {
                // The extra is read from uiState after selectCountry runs, so it carries whatever
                // selectedCountry the view model holds at that moment, then the activity finishes
                // with it.
                viewModel.selectCountry(countryInfo)
                val resultIntent = Intent()
                resultIntent.putExtra("selected_country", viewModel.uiState.value?.selectedCountry)
                requireActivity().setResult(Activity.RESULT_OK, resultIntent)
                requireActivity().finish()
            }
        })
        binding.countryFlagList.adapter = flagListAdapter
        binding.countryFlagList.layoutManager = LinearLayoutManager(requireContext())

        // The search icon is removed while the field has focus and drawn again on the left edge
        // when focus leaves.
        binding.searchCountryEditText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus)
                binding.searchCountryEditText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            else
                binding.searchCountryEditText.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.rds_ic_search, 0, 0, 0
                )
        }

        binding.searchCountryEditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // The clear button shows only for non-empty text, and null text is filtered as an
                // empty query.
                setClearButtonVisibility(!(editable.isNullOrEmpty()))
                viewModel.filterCountries(editable?.toString() ?: "")
            }
        })

        ClickHookDispatcher.setOnClickListener(binding.searchTextClearButton) {
            // Clearing the text triggers afterTextChanged, which resets the filter to an empty
            // query and hides the clear button before the explicit hide below.
            binding.searchCountryEditText.text = null
            binding.searchCountryEditText.requestFocus()
            // The keyboard is requested 300 ms after focus is requested, not immediately.
            binding.searchCountryEditText.postDelayed(
                    { SoftKeyboardManager.showSoftInputMode(activity, binding.searchCountryEditText, 2) }, 300)
            setClearButtonVisibility(false)
        }

        // Without an attached context this returns early, so countries are never loaded.
        val jsonAssetName: String = context?.getString(R.string.country_json_file) ?: return
        // Any null link in this chain passes a null locale to loadCountries.
        val defaultLocale = Member.i18n?.localeBehaviorProvider?.localeBehavior?.coupangLanguage?.languageTag
        viewModel.loadCountries(jsonAssetName,defaultLocale)
    }

    private fun setClearButtonVisibility(visible : Boolean) {
        binding.searchTextClearButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun showEmptyResult() {
        // Invisible rather than gone, so the list keeps its layout space while the empty view
        // shows.
        binding.countryFlagList.setInvisible()
        binding.emptyResultView.setVisible()
    }

    /**
     * Back still reports RESULT_OK, with the current selection, which is null if nothing was
     * chosen or passed in.
     */
    override fun onBackClick() {
        val resultIntent = Intent()
        resultIntent.putExtra("selected_country", viewModel.uiState.value?.selectedCountry)
        requireActivity().setResult(Activity.RESULT_OK, resultIntent)
        requireActivity().finish()
    }

    /**
     * Finishes without setting a result, so the caller gets the activity's default result,
     * RESULT_CANCELED unless one was set earlier.
     */
    override fun onCloseClick() {
        activity?.finish()
    }
    companion object {
        fun newInstance() = CountrySelectFragment()
    }

    // Blank query: headed sections with the selected country and the full list;
    // otherwise only countries matching by name or by code prefix.
    private fun filterCountries(selected:CountryInfo?,originalList: List<CountryInfo>, query: String): List<CountryListItem> {
        return if (query.isBlank()) {
            // With a selection the list is [selected header, selected country, all header, every
            // country], so the selected country appears twice.
            mutableListOf<CountryListItem>().apply{
                if(selected != null){
                    add(CountryListItem.Header(requireContext().getString(R.string.selected_country)))
                    add(CountryListItem.Country(selected))
                }
                add(CountryListItem.Header(requireContext().getString(R.string.all_countries)))
                originalList.forEach { country ->
                    add(CountryListItem.Country(country))
                }
            }.toList()
        } else {
            // Name matching is a case-insensitive substring test, while the code is turned into a
            // string and must start with the query, case-sensitively. For example, "kor" matches
            // the name "Korea", and "8" matches code 82. A null name or code never matches on its
            // side.
            originalList
                .filter { it.name?.contains(query, ignoreCase = true) ?: false
                        || it.code?.toString()?.startsWith(query) == true
                }
                .map { CountryListItem.Country(it) }
        }
    }
}
