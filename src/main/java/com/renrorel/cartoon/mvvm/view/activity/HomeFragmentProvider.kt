/*
 * Builds a new HomeFragmentByHot231019AbTestByUpdate on each call and returns it as Any.
 */
package com.renrorel.cartoon.mvvm.view.activity

import app.home.ui.HomeFragmentByHot231019AbTestByUpdate as HomeFragment

object HomeFragmentProvider : () -> Any {
    override fun invoke(): Any {
        return  HomeFragment()
    }
}
