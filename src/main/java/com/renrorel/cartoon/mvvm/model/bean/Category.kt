/*
 * An integer id paired with a nullable name, defaulting to 0 and null.
 */
package com.renrorel.cartoon.mvvm.model.bean

class Category {
    var id = 0
    var name: String? = null
}
