/*
 * Supplies a new, empty mutable list on each invocation, typed as Any.
 */
package com.renrorel.cartoon.mvvm.view.activity

object EmptyListProvider : () -> Any {
    override fun invoke(): Any {
        return mutableListOf<Any>()
    }
}
