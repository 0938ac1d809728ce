package com.renrorel.cartoon.mvvm.view.activity

import app.cartoon.module.ui.view.home.HomeFragment

object HomeFragmentProvider : () -> Any {
    override fun invoke(): Any {
        // Every call builds a new HomeFragment.
        return  HomeFragment()
    }
}
