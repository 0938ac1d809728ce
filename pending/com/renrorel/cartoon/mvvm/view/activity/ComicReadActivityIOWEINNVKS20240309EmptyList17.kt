/*
 * A factory that returns a fresh, empty ArrayList each time it is invoked.
 */
package com.renrorel.cartoon.mvvm.view.activity

class ComicReadActivityIOWEINNVKS20240309EmptyList17():()->ArrayList<Any> {
    override fun invoke(): ArrayList<Any> {
        return ArrayList()
    }
}
