/*
 * Inflates the banner page binding with no parent and unattached, serving as the function that
 * builds the home recommend fragment's view binding.
 */
package com.renrorel.cartoon.mvvm.view.fragment

import android.view.LayoutInflater
import app.ui.binding.BannerPageBinding as FragmentHomeRecommendV1Binding

internal object HomeRecommendBindingInflater : (LayoutInflater) -> FragmentHomeRecommendV1Binding {
    override fun invoke(inflater: LayoutInflater): FragmentHomeRecommendV1Binding {
        val binding = FragmentHomeRecommendV1Binding.inflate(inflater, null, false)
        return binding
    }
}
