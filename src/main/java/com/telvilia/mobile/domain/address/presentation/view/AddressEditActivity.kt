/*
 * Runs an address search screen. onCreate reads the title, title type, starting address and query
 * from the launching Intent, sets up the search field, result list and top bar, and then passes
 * the address and query to the presenter. After that the presenter drives the screen through the
 * AddressEditView callbacks: progress, list contents, keyboard, search field visibility and error
 * popups. It ends the screen through setResult, which returns the chosen address, query and
 * session id as RESULT_OK. IntentBuilder is the launching side and writes the same companion keys
 * that onCreate reads.
 */
package com.telvilia.mobile.domain.address.presentation.view

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.util.CheckoutFontScaledActivity
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.domain.address.common.dto.Address
import com.telvilia.mobile.domain.address.presentation.view.widget.AddressHomeAdapter
import com.telvilia.mobile.domain.address.presentation.view.widget.TopActionBar
import com.telvilia.mobile.domain.address.presentation.view.widget.createOkMessagePopup
import com.telvilia.mobile.domain.address.presentation.viewmodel.AddressEditPresenter
import com.telvilia.mobile.domain.address.util.UIUtil
import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilder
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardManager
import com.telvilia.mobile.global.domain.lightspeed.R
import com.telvilia.mobile.global.domain.lightspeed.databinding.ActivityAddressEditBinding
import com.telvilia.mobile.i18n.region.RegionBehaviorProvider
import com.telvilia.mobile.i18n.region.RegionCode
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AddressEditActivity : BaseActivity<AddressEditView, AddressEditPresenter>(),
  AddressEditView, CheckoutFontScaledActivity {

    /**
     * Used only to switch the search hint when the selected region is TW.
     */
    @Inject
    lateinit var regionBehaviorProvider: RegionBehaviorProvider

    /**
     * Handed to the base class through createPresenter, so the screen's presenter is this injected
     * instance.
     */
    @Inject
    lateinit var _presenter: AddressEditPresenter

    /**
     * Created on first use in setupViews; showAddressList later replaces the items of this same
     * instance.
     */
    private val addressHomeAdapter: AddressHomeAdapter by lazy { AddressHomeAdapter() }
    /**
     * Assigned in onCreate before setupViews runs, so no view callback can be wired before it
     * exists.
     */
    private lateinit var binding: ActivityAddressEditBinding

    private fun setupViews(title: String, titleType: TitleType) {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = addressHomeAdapter

        // Also fires when focusSearchAndShowKeyboard calls requestFocus, so opening the keyboard
        // programmatically opens search too.
        binding.searchView.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) mPresenter.onClickSearchOpen()
        }

        ClickHookDispatcher.setOnClickListener(binding.searchView) {
            mPresenter.onClickSearchOpen()
        }
        binding.searchView.addTextChangedListener(object : TextWatcher {
            // Holds the text as it was just before the current edit, for comparison in
            // afterTextChanged.
            private var previousString: String? = null

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                previousString = s?.toString()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Only notify the presenter when the text actually changed
                val currentString = s?.toString()
                // For example, setText("abc") over "abc" leaves both strings equal, and the
                // presenter is not told.
                if (previousString == currentString) return

                mPresenter.onSearchKeywordChanged(s?.toString())
            }
        })
        // The search key only hides the keyboard when the query is non-empty and returns true to
        // consume the action. Keyword changes reach the presenter through the TextWatcher, not
        // here. Returning false leaves other actions or an empty query to default handling.
        binding.searchView.setOnEditorActionListener { _, actionId, _ ->
            val query = binding.searchView.text?.toString() ?: ""
            if ((query.length > 0) && actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideSoftInputMethod()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        with(binding.searchView) {
            setLeftIcon(R.drawable.ic_search_clear, 24)
        }

        // Brings UIUtil's setSafeClickListener extension into scope for findMyLocation.
        with(UIUtil) {
            binding.findMyLocation.setSafeClickListener {
                mPresenter.onClickUseCurrentLocation()
            }
        }

        setupTopActionBar(binding.topActionBar, title, titleType)

        // This runs after the TextWatcher is attached, so a non-empty prefilled query is reported
        // through onSearchKeywordChanged before onCreate calls onLocationSearchStart.
        intent.getStringExtra(KEY_QUERY)?.run {
            binding.searchView.setText(this)
        }

        if (regionBehaviorProvider.getRegionBehavior().getSelectedRegion().getRegionCode() == RegionCode.TW) {
            binding.searchView.setHint(R.string.ls_address_search_hint)
        }
    }

    private fun focusSearchAndShowKeyboard() {
        // Skipped while finishing; if the field cannot take focus, the keyboard is not requested.
        if (!isFinishing && binding.searchView.requestFocus()) {
            SoftKeyboardManager.showSoftInputMode(
                this,
                binding.searchView,
                2
            )
        }
    }

    private fun setupTopActionBar(
      bar: TopActionBar,
      title: String,
      titleType: TitleType
    ) {
        bar.title = title
        // LEFT_BACK shows only a left back arrow, and every other value shows only a right close
        // icon. Both buttons call onBackPressed.
        if (titleType == TitleType.LEFT_BACK) {
            bar.setLeftButtonVisible(true)
            bar.setRightButtonVisible(false)
            bar.setLeftButtonIcon(R.drawable.rds_ic_arrow_left_outline)
            bar.setLeftButtonAction {
                onBackPressed()
            }
        } else {
            bar.setLeftButtonVisible(false)
            bar.setRightButtonVisible(true)
            bar.setRightButtonIcon(R.drawable.rds_ic_close_outline)
            bar.setRightButtonAction {
                onBackPressed()
            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_address_edit

    override fun preInit() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be set before setupViews and before any presenter callback touches the
        // views.
        binding = ActivityAddressEditBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val title = intent.getStringExtra(KEY_TITLE) ?: getString(R.string.ls_my_addresses)
        // The safe cast means a missing extra, or one of another type, falls back to RIGHT_CLOSE.
        val titleType = intent.getSerializableExtra(KEY_TITLE_TYPE) as? TitleType ?: TitleType.RIGHT_CLOSE
        setupViews(title, titleType)

        // An empty Address stands in when no address was passed; query stays nullable.
        val address : Address = intent.getParcelableExtra(KEY_ADDRESS) ?: Address()
        val query : String? = intent.getStringExtra(KEY_QUERY)
        mPresenter.onLocationSearchStart(address, query)

        FontScaleInfoProvider.applyFontScale(this)
    }

    override fun createPresenter(): AddressEditPresenter = _presenter

    /**
     * Writes onto the launching intent, so its other extras go back with the result. A null
     * argument replaces the launch value for that key with null.
     */
    override fun setResult(address: Address?, query: String?, sessionId: String?) {
        setResult(
          RESULT_OK,
          intent
            .putExtra(KEY_ADDRESS, address)
            .putExtra(KEY_SESSION_ID, sessionId)
            .putExtra(KEY_QUERY, query)
        )
        finish()
    }

    override fun clearSearchFocus() {
        binding.searchView.clearFocus()
    }

    override fun clearSearchText() {
        // Goes through the TextWatcher, so the presenter gets an empty keyword unless the field
        // was already empty.
        binding.searchView.setText("")
    }

    override fun dismissSearchButton() {
        binding.searchIcon.setVisibility(View.GONE)
    }

    override fun hideSearchProgress() {
        binding.searchView.hideProgress()
        binding.searchProgress.setVisibility(View.GONE)
    }

    override fun hideSearchView() {
        binding.searchView.setVisibility(View.GONE)
    }

    override fun hideSoftInputMethod() {
        if (!isFinishing) {
            SoftKeyboardManager.hideSoftInput(this, binding.searchView.windowToken)
        }
    }

    override fun showAddressList(data: List<AddressVO>) {
        addressHomeAdapter.setItems(data)
    }

    override fun showErrorMessage(message: String?) {
        // No popup is shown once the activity is finishing.
        if (isFinishing) return

        createOkMessagePopup(resources, message).build().showDialog(supportFragmentManager)
    }

    override fun showSearchButton() {
        binding.searchIcon.setVisibility(View.VISIBLE)
    }

    override fun showSearchProgress() {
        binding.searchView.showProgress()
        binding.searchProgress.setVisibility(View.VISIBLE)
    }

    override fun showSearchView(animated: Boolean) {
        binding.searchView.setVisibility(View.VISIBLE)
    }

    override fun showSoftKeyboard() {
        // Waits 300 ms before focusing; focusSearchAndShowKeyboard checks isFinishing again when
        // the delay ends.
        binding.searchView.postDelayed({ focusSearchAndShowKeyboard() }, 300)
    }

    /**
     * Picks which top bar button is shown; see setupTopActionBar.
     */
    enum class TitleType {
        LEFT_BACK,
        RIGHT_CLOSE,
    }

    /**
     * Every field starts null, and configureIntent writes only those that were set. Omitted extras
     * take the defaults in onCreate: the "my addresses" title, RIGHT_CLOSE, an empty Address and a
     * null query.
     */
    class IntentBuilder : ActivityIntentBuilder<IntentBuilder>() {
        private var address: Address? = null
        private var query: String? = null
        private var title: String? = null
        private var titleType: TitleType? = null

        override fun configureIntent(intent: Intent) {
            address?.run {
                intent.putExtra(KEY_ADDRESS, this)
            }
            query?.run {
                intent.putExtra(KEY_QUERY, this)
            }
            title?.run {
                intent.putExtra(KEY_TITLE, this)
            }
            titleType?.let {
                // Stored as a Serializable enum, which onCreate reads back with
                // getSerializableExtra.
                intent.putExtra(KEY_TITLE_TYPE, it)
            }
        }

        override fun getTargetClass(): Class<*> {
            return AddressEditActivity::class.java
        }

        /**
         * Unlike the other setters, this one takes a non-null value, so the address can be left
         * out only by not calling it.
         */
        fun setAddress(address: Address): IntentBuilder {
            this.address = address
            return this
        }

        fun setQuery(query: String?): IntentBuilder {
            this.query = query
            return this
        }

        fun setTitle(title: String?): IntentBuilder {
            this.title = title
            return this
        }

        fun setTitleType(
          titleType: TitleType?
        ): IntentBuilder {
            this.titleType = titleType
            return this
        }

    }

    /**
     * Shared by IntentBuilder, onCreate and setResult. KEY_SESSION_ID is only written in the
     * result, never read at launch.
     */
    companion object {
        const val KEY_ADDRESS = "address"
        const val KEY_SESSION_ID = "sessionId"
        const val KEY_QUERY = "query"
        const val KEY_TITLE_TYPE = "titleType"
        const val KEY_TITLE = "title"
    }
}
