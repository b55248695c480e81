/*
 * Always hands back the fragment it was constructed with.
 */
package com.telvilia.mobile.domain.mlp.main.view.fragment

import androidx.fragment.app.Fragment

class MlpBaseFragmentThisViewModelsProducer(private val thisViewModels: Fragment): ()-> Fragment {
    override fun invoke(): Fragment = thisViewModels
}
