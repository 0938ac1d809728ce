package app.dialog

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.popup.BottomPopupDialog
import app.ui.adapter.ChapterAdapter
import com.renrorel.cartoon.R
import com.renrorel.cartoon.mvvm.model.bean.ChapterList
import com.renrorel.cartoon.mvvm.model.bean.Comic

/**
 * The chapter catalog popup of details and the reader: the comic's chapters in a bottom popup
 * ([adapter], the selected one is the chapter being read), and the chapters before and after the
 * selected one.
 */
class ReadControllerHolder(activity: Activity) {
    private val root = LayoutInflater.from(activity).inflate(R.layout.dialog_chapter_list, null, false)

    @JvmField
    val bottomPopup: BottomPopupDialog = BottomPopupDialog(activity, root, Gravity.BOTTOM)

    @JvmField
    val adapter = ChapterAdapter(activity)

    @JvmField
    var chapterList: List<ChapterList>? = null

    init {
        val list = root.requireViewById<RecyclerView>(R.id.rv_chapter_list)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter
        bottomPopup.setCancelable(true, true)
    }

    fun setComic(comic: Comic?) {
        root.requireViewById<TextView>(R.id.tv_chapter_list_title).text = comic?.title
    }

    fun setChapterList(list: List<ChapterList>) {
        chapterList = list
        adapter.setItems(list)
    }

    fun getAdapter(): ChapterAdapter = adapter

    /** The position of the chapter with [chapterId], or -1. */
    fun indexOfChapter(chapterId: String?): Int = chapterList?.indexOfFirst { it.chapter_id == chapterId } ?: -1

    fun getNextChapter(): ChapterList? = chapterList?.getOrNull(adapter.selectedIndex + 1).takeIf { adapter.selectedIndex >= 0 }

    fun getPreviousChapter(): ChapterList? = chapterList?.getOrNull(adapter.selectedIndex - 1)

    fun show() = bottomPopup.show()
}
