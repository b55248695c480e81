/*
 * Shows theme categories in a two-column grid with dividers, and opens a deal list when a category
 * is tapped. onCreateView inflates the binding and builds the adapter. onViewCreated observes the
 * view model's contents and loading data, then asks it to load. The empty view serves as the
 * loading and failure indicator, and its retry button reloads. The binding is cleared in
 * onDestroyView, so every access uses safe calls.
 */
package com.telvilia.mobile.domain.category.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.landing.GlobalDispatcher
import com.telvilia.mobile.commonui.widget.list.ListEmptyView
import com.telvilia.mobile.domain.category.R
import com.telvilia.mobile.domain.category.databinding.FragmentThemeCategoryMenuBinding
import com.telvilia.mobile.domain.category.logger.ThemeCategoryLogger
import com.telvilia.mobile.domain.category.presentation.viewmodel.ThemeCategoryMenuViewModel
import com.telvilia.mobile.domain.category.view.adapter.OnCategoryGridItemClickListener
import com.telvilia.mobile.domain.category.view.adapter.ThemeCategoryGridItemAdapter
import com.telvilia.mobile.domain.category.view.viewstate.ThemeCategoryMenuScreenUi
import com.telvilia.mobile.foundation.util.view.setVisible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ThemeCategoryMenuFragment : Hilt_ThemeCategoryMenuFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: FragmentThemeCategoryMenuBinding? = null

    private val viewModel: ThemeCategoryMenuViewModel by viewModels()

    @Inject
    lateinit var globalDispatcher: GlobalDispatcher

    @Inject
    lateinit var logger: ThemeCategoryLogger

    /**
     * Assigned in setupViews during onCreateView. renderScreen depends on it, and it is ready
     * because observers start later, in onViewCreated.
     */
    private lateinit var categoryAdapter: ThemeCategoryGridItemAdapter

    companion object {
        @JvmStatic
        fun newInstance() = ThemeCategoryMenuFragment()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, not only the first.
        logger.sendTrackCode()
    }

    /**
     * Lazy, so one listener instance is reused by every adapter that setupViews creates.
     */
    private val clickListener: OnCategoryGridItemClickListener by lazy {
        OnCategoryGridItemClickListener { vo -> onCategoryClick(vo) }
    }

    private fun onCategoryClick(vo: CategoryVO?) {
        // A null category is ignored: no log and no navigation.
        vo ?: return

        logger.loggingClickEvent(vo.id)

        globalDispatcher.moveToDealList2(
            context,
            vo.id,
            null,
            0,
            true,
            vo
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are bound to viewLifecycleOwner, so a recreated view observes anew, and the
        // load is requested again.
        observeViewModel()

        viewModel.loadContents()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentThemeCategoryMenuBinding.inflate(layoutInflater)

        setupViews()

        return binding?.root
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment stops referencing the destroyed views.
        binding = null

        super.onDestroyView()
    }

    private fun setupViews() {
        categoryAdapter = ThemeCategoryGridItemAdapter(context, clickListener)

        // A VERTICAL decoration draws lines between rows and a HORIZONTAL one between columns.
        // Both take the custom drawable when it resolves.
        val horizontalDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        val verticalDecoration = DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL)

        ContextCompat.getDrawable(requireContext(), R.drawable.item_theme_category_grid_divider)?.let {
            horizontalDecoration.setDrawable(it)
            verticalDecoration.setDrawable(it)
        }

        binding?.categoryList?.run {
            // Two columns per row.
            layoutManager = GridLayoutManager(context, 2)
            addItemDecoration(horizontalDecoration)
            addItemDecoration(verticalDecoration)
            adapter = categoryAdapter
        }

        binding?.emptyView?.setOnListEmptyViewListenerAdapter(object : ListEmptyView.OnListEmptyViewListenerAdapter() {
            override fun onRequestButtonClick(view: View) {
                // Retry reloads the contents.
                viewModel.loadContents()
            }
        })
    }

    private fun observeViewModel() {
        with (viewModel) {
            contents.observe(viewLifecycleOwner) { renderScreen(it) }
            loading.observe(viewLifecycleOwner) { updateLoadStatus(it) }
        }
    }

    private fun updateLoadStatus(isLoading: Boolean) {
        // Any false value sets FAIL. The empty view is hidden only in renderScreen, and only for a
        // non-empty list.
        if (isLoading) binding?.emptyView?.setEmptyView(ListEmptyView.LoadStatus.LOADING)
        else binding?.emptyView?.setEmptyView(ListEmptyView.LoadStatus.FAIL)
    }

    private fun renderScreen(screenUi: ThemeCategoryMenuScreenUi) {
        // A null or empty list leaves the adapter and the empty view as they were.
        if (screenUi.categoryList.isNullOrEmpty()) return

        categoryAdapter.setItems(screenUi.categoryList)

        binding?.emptyView?.setVisible(false)
    }
}
