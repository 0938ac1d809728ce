/*
 * Inflates the shelf layout with no parent, looks up each required child view by id and wraps them
 * all in one binding object. A lookup that finds nothing stops inflation at once with an exception
 * that names the missing resource, so a binding is only ever built with every view present.
 */
package app.home.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import app.ui.binding.TabPagerBinding as FragmentShelfBinding
import com.renrorel.cartoon.R

val ShelfBindingInflater : (LayoutInflater)-> FragmentShelfBinding = { layoutInflater->
    val rootView: View = layoutInflater.inflate(R.layout.fragment_shelf,null,false)

//    这里的ID是取自xml中的id
    val contentFrame  = rootView.findViewById<FrameLayout>(R.id.contentFrame) ?: throw missingView(rootView, R.id.contentFrame)
    val leftPanel  = rootView.findViewById<LinearLayout>(R.id.leftPanel) ?: throw missingView(rootView, R.id.leftPanel)
    val rightPanel  = rootView.findViewById<LinearLayout>(R.id.rightPanel) ?: throw missingView(rootView, R.id.rightPanel)
    val tabs  = rootView.findViewById<TabLayout>(R.id.tabs) ?: throw missingView(rootView, R.id.tabs)
    val titleText  = rootView.findViewById<TextView>(R.id.titleText) ?: throw missingView(rootView, R.id.titleText)
    val pager  = rootView.findViewById<ViewPager>(R.id.pager) ?: throw missingView(rootView, R.id.pager)
    FragmentShelfBinding(rootView as FrameLayout, contentFrame, leftPanel, rightPanel, tabs, titleText, pager)
}

// Error raised when a required view is absent from the inflated layout
private fun missingView(rootView: View, id: Int) =
    NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
