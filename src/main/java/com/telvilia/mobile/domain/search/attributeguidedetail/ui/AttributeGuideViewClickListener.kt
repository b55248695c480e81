/*
 * Gives AttributeGuideView's click listener the same contract as
 * AttributeGuideHeaderView.Callback.
 */
package com.telvilia.mobile.domain.search.attributeguidedetail.ui

interface AttributeGuideViewClickListener : AttributeGuideHeaderView.Callback
