package com.renrorel.cartoon.mvvm.model.bean

/**
 * One comic row of a Home list page (the new-works tab, the VIP page): what the row shows and the
 * id its tap opens.
 */
class HomeUpdateBean {
    var id: String? = null
    var title: String? = null
    var vThumb: String? = null
    var categories: List<String>? = null
    var describe: String? = null

    companion object {
        @JvmStatic
        fun of(comic: Comic) = HomeUpdateBean().apply {
            id = comic.id
            title = comic.title
            vThumb = comic.vThumb
            categories = comic.categories
            describe = comic.describe
        }
    }
}
