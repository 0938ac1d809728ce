/*
 * Shows a bottom popup holding one horizontal row of share targets and acts on whichever one the
 * user taps. A tap first rewrites the `title` and `summary` fields for that row position. A second
 * `when` on the same position then sends those fields and `targetUrl` to QQ or Qzone through
 * `App.tencent`, copies the link to the clipboard, or opens the system chooser. The popup is
 * dismissed after every tap. The owner builds this with an Activity and shows `dialog`.
 */
package app.dialog

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.ads.ui.ToastUtils
import app.core.popup.BottomPopupDialog
import app.ui.base.BaseRecyclerAdapter
import app.ui.binding.LinearItemBinding
import app.ui.binding.ListFrameBinding
import coil.load
import com.renrorel.cartoon.R
import com.renrorel.cartoon.app.App

/** The share popup (WeChat, Moments, QQ, Qzone, copy link, more); its owner shows [dialog] on a tap. */
class ShareDialog(private val activity: Activity) {
    val dialog: BottomPopupDialog
    private val adapter: ShareAdapter
    private val binding: ListFrameBinding
    /**
     * Starts as the app name, and the click handler overwrites it before each dispatch.
     */
    private var title: String = activity.resources.getString(R.string.app_name)
    private var summary = "这个漫画太有意思了,一起来看吧~"
    /**
     * Used by the QQ, Qzone, clipboard and chooser branches alike.
     */
    private var targetUrl = "https://api.example/html/share"
    /**
     * Read only by the QQ and Qzone branches.
     */
    private var imageUrl = "https://api.example/icon/logo_320_320.png"

    init {
        // Inflated with no parent, because its root view is handed to `BottomPopupDialog` as the
        // popup's content.
        binding = ListFrameBinding.inflate(LayoutInflater.from(activity))
        dialog = BottomPopupDialog(activity, binding.root, Gravity.BOTTOM)
        dialog.setCancelable(true, false)
        adapter = ShareAdapter(activity)
        val manager = LinearLayoutManager(activity)
        // Horizontal orientation lays the share icons out in a single row.
        manager.orientation = LinearLayoutManager.HORIZONTAL
        binding.recyclerList.layoutManager = manager
        binding.recyclerList.adapter = adapter
        // The order of these items fixes the positions both `when` blocks switch on, so reordering
        // them means updating both blocks.
        val items: MutableList<ShareItem> = ArrayList()
        items.add(ShareItem(R.mipmap.icon_share_wx, "微信"))
        items.add(ShareItem(R.mipmap.icon_share_wxpyq, "朋友圈"))
        items.add(ShareItem(R.mipmap.icon_share_qq, "QQ"))
        items.add(ShareItem(R.mipmap.icon_share_qqzone, "QQ空间"))
        items.add(ShareItem(R.mipmap.icon_share_link, "复制链接"))
        items.add(ShareItem(R.mipmap.icon_share_more, "更多"))
        adapter.setItems(items)
        adapter.itemClickListener = BaseRecyclerAdapter.OnItemClickListener { _, _, _, position ->
            // Pick the share text for the chosen channel
            when (position) {
                0 -> {
                    title = "OMG！发现个超棒的漫画软件，盘它！"
                    summary = "免费看漫画，还送超多金币，漫画福利已到，赶紧点击下载吧！"
                }
                1 -> {
                    title = StringBuilder("春风十里不如你，也不如").append(activity.resources.getString(R.string.app_name)).append("App").toString()
                    summary = "金币免费领，畅读海量精彩漫画，漫画迷必备的看漫神器！"
                }
                2 -> {
                    title = "后来遇见它，陪我春秋冬夏~"
                    summary = StringBuilder("最棒的东西总是在最合适的时间展示到你的面前，比如").append(activity.resources.getString(R.string.app_name)).append("App~").toString()
                }
                3 -> {
                    title = StringBuilder("今晚月色真美，").append(activity.resources.getString(R.string.app_name)).append("也温柔~").toString()
                    summary = StringBuilder("好看的漫画不千篇一律，有趣的灵魂也万里挑一，一切尽在").append(activity.resources.getString(R.string.app_name)).append("！").toString()
                }
                4 -> {
                    title = ""
                    summary = ""
                }
                5 -> {
                    title = "OMG！发现个超棒的漫画软件，盘它！"
                    summary = ""
                }
            }
            // Dispatches on the same index, after the fields above have been set for it.
            when (position) {
                2, 3 -> {
                    val bun = Bundle()
                    bun.putString("title", title)
                    bun.putString("summary", summary)
                    bun.putString("targetUrl", targetUrl)
                    // QQ takes `imageUrl` as a single string, while the Qzone branch below wraps
                    // it in a list under the same key.
                    if (position == 2) {
                        bun.putString("imageUrl", imageUrl)
                        // `!!` throws if `App.tencent` is null, and `dialog.dismiss()` is then
                        // skipped.
                        App.tencent!!.shareToQQ(activity, bun, App.shareListener)
                    } else if (position == 3) {
                        // Qzone takes the image as a string list.
                        bun.putStringArrayList("imageUrl", arrayListOf(imageUrl))
                        App.tencent!!.shareToQzone(activity, bun, App.shareListener)
                    }
                }
                4 -> {
                    val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // The clip holds only `targetUrl`, so the title and summary set for position 4
                    // are not copied.
                    val clip = ClipData.newPlainText("Label", targetUrl)
                    clipboard.setPrimaryClip(clip)
                    ToastUtils.show(activity, "复制成功，快去分享给小伙伴一起快乐吧！")
                }
                5 -> {
                    val sharingIntent = Intent()
                    sharingIntent.action = Intent.ACTION_SEND
                    // The text is the title, a space and the URL; for position 5 the title is the
                    // fixed line set just above.
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, title + " " + targetUrl)
                    sharingIntent.type = "text/plain"
                    // The chooser lists every app that accepts `ACTION_SEND` with `text/plain`.
                    activity.startActivity(Intent.createChooser(sharingIntent, "分享到"))
                }
            }
            dialog.dismiss()
        }
    }

    /**
     * Items are typed `Any?` and cast back to `ShareItem` in `onBindItem`.
     */
    class ShareAdapter(context: Context) : BaseRecyclerAdapter<ViewBinding, Any?>(context, null, 2) {
        override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): ViewBinding {
            return LinearItemBinding.inflate(inflater, parent, attachToRoot)
        }

        override fun bindView(view: View): ViewBinding {
            return LinearItemBinding.bind(view)
        }

        override fun onBindItem(binding: ViewBinding, item: Any?, position: Int) {
            val itemBinding = binding as LinearItemBinding
            // A null item leaves the icon as it was and sets the title text to null.
            val shareItem = item as ShareItem?
            if (shareItem != null) {
                itemBinding.iconImage.load(shareItem.iconRes)
            }
            // A null label shows as an empty string.
            itemBinding.titleText.text = if (shareItem != null) shareItem.label ?: "" else null
            // Registers `contentLayout` with the base adapter together with the item and position;
            // these are the values `itemClickListener` receives.
            bindClickListener(itemBinding.contentLayout, itemBinding, shareItem, position)
        }
    }

    /**
     * `iconRes` is a mipmap resource id that coil loads into `iconImage`.
     */
    class ShareItem(var iconRes: Int, var label: String?)
}
