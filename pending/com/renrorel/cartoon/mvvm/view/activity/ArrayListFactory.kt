/*
 * Each call returns a fresh, empty ArrayList<String>.
 */
package com.renrorel.cartoon.mvvm.view.activity

internal object ArrayListFactory : () -> ArrayList<String> {
    override fun invoke(): ArrayList<String> {
        return ArrayList()
    }
}
