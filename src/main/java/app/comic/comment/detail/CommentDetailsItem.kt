/*
 * Fills one comment-details row with two independent halves: the commenter's avatar, level badge,
 * time, source chapter and text, then the commented book with a follow toggle, category tags and a
 * tap that opens its details screen. Either half is skipped when its part of data is null. Each
 * follow tap first asks the host-supplied LikeCallback in listener for permission. If allowed, the
 * tap vibrates briefly, checks connectivity and sends follow or unfollow through ShelfRepo. On a
 * 200 reply it flips the book's isLike, swaps the icon, shows a toast and posts an ErrorEvent on
 * the EventBus.
 */
package app.comic.comment.detail

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.content.Intent
import android.os.VibrationEffect
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import coil.load
import com.renrorel.cartoon.R
import com.renrorel.cartoon.mvvm.model.bean.comment.CommentDetails
import com.shulin.tools.bean.Bean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import app.ui.binding.ItemComicCommentDetailsContentBinding
import app.cartoon.api.ShelfRepo
import app.ads.ui.StringUtils
import app.ads.ui.ToastUtils
import app.ui.base.BaseItem
import app.ui.base.CallbackObserver
import app.ui.base.ResultCallback
import app.core.util.TimeFormatter
import app.core.util.VibrateUtils
import app.core.event.ErrorEvent
import app.ui.widget.tag.CategoryTag

/**
 * 评论详情内容项：展示评论信息及被评论的作品
 */
class CommentDetailsItem(
    details: CommentDetails,
    private var layoutId: Int = R.layout.item_comic_comment_details_content
) : BaseItem<CommentDetails, ViewBinding>(details) {

    /**
     * Consulted on every follow tap; when it is null or canLike returns false, the tap does
     * nothing.
     */
    var listener: LikeCallback? = null
    /**
     * Created per item; its shelfApi supplies the follow and unfollow requests.
     */
    private val repository = ShelfRepo()

    override fun getLayoutId(): Int {
        return this.layoutId
    }

    override fun createBinding(view: View): ViewBinding {
        return ItemComicCommentDetailsContentBinding.bind(view)
    }

    override fun init() {

        val commentBook = data?.comment
        if (commentBook != null) {

            // The cast holds because createBinding always binds
            // ItemComicCommentDetailsContentBinding, whatever layoutId was passed in.
            val binding = binding as ItemComicCommentDetailsContentBinding
            binding.run {
                rivHead.load(commentBook.userAvatar) {
                    placeholder(R.mipmap.user_default_avatar)
                    error(R.mipmap.user_default_avatar)
                }
                tvNickName.text = commentBook.userName
                // Levels 0 and 1 hide the badge; 5 gets the master icon, and any other level above
                // 1, for example 3, gets sub_master.
                if (commentBook.level > 1) {
                    if (commentBook.level == 5) {
                        ivVip.setImageResource(R.mipmap.master)
                    } else {
                        ivVip.setImageResource(R.mipmap.sub_master)
                    }
                    ivVip.visibility = View.VISIBLE
                } else {
                    ivVip.visibility = View.GONE
                }
                tvTime.text = TimeFormatter.format(commentBook.commentTime)

                // The chapter line is only built when chapterId is non-empty, and chapterTitle
                // must then be non-null or the !! calls throw; otherwise tvFrom is not touched.
                if (!commentBook.chapterId.isNullOrEmpty()) {
                    val fromText = buildString {
                        append("来自：")
                        append(commentBook.chapterTitle)
                    }

                    val fromSpannable = SpannableString(fromText)

                    // With the three-character prefix and a title such as "第3话", the search
                    // returns 3, so the span colors characters 3 to 6 in the theme color.
                    val chapterTitleStart = fromText.indexOf(commentBook.chapterTitle!!)

                    if (chapterTitleStart >= 0) {
                        fromSpannable.setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(
                                    context, R.color.color_theme
                                )
                            ), chapterTitleStart,
                            chapterTitleStart + commentBook.chapterTitle!!.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }

                    tvFrom.text = fromSpannable

                }
                tvContent.text = commentBook.content
            }
        }

        val book = data?.book
        if (book != null) {
            val binding = binding as ItemComicCommentDetailsContentBinding
            binding.run {
                ivCover.load(book.getvThumb())
                tvBookName.text = book.title
                // An isLike of 1 means the book is already on the shelf, shown with the followed
                // icon; any other value shows the follow icon.
                if (book.isLike == 1) {
                    firstImage.setImageResource(R.mipmap.followed)
                } else {
                    firstImage.setImageResource(R.mipmap.icon_new_follow)
                }
                firstImage.setOnClickListener {
                    if (listener?.canLike() == true) {
                        // A 20 ms pulse, using VibrationEffect from API 26 and the plain duration
                        // overload before it; devices without a vibrator skip straight to the
                        // request.
                        if (VibrateUtils.vibrator.hasVibrator()) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                VibrateUtils.vibrator.vibrate(
                                    VibrationEffect.createOneShot(20L, VibrationEffect.DEFAULT_AMPLITUDE)
                                )
                            } else {
                                VibrateUtils.vibrator.vibrate(20L)
                            }
                        }
                        // 未加入书架时加入，已加入时移出
                        val addShelf = book.isLike != 1
                        // Both calls require a non-null id. addShelf is fixed at tap time, so the
                        // success handler applies the same direction that was requested.
                        val observable: Observable<Bean<String>> = if (addShelf) {
                            repository.shelfApi.follow(book.id!!)
                        } else {
                            repository.shelfApi.unfollow(book.id!!)
                        }
                        val context = this@CommentDetailsItem.context
                        val callback = object : ResultCallback<Bean<String>> {
                            override fun onSuccess(bean: Bean<String>) {
                                // Any other code, and any error, leaves isLike and the icon
                                // unchanged, so the next tap repeats the same request.
                                if (bean.code == 200) {
                                    book.isLike = if (addShelf) 1 else 0
                                    firstImage.setImageResource(
                                        if (addShelf) R.mipmap.followed else R.mipmap.icon_new_follow
                                    )
                                    if (addShelf) {
                                        // The follow toast casts context to Activity, while the
                                        // unfollow toast uses the overload that takes only the
                                        // text.
                                        ToastUtils.show(
                                            context as Activity,
                                            context.getString(R.string.follow_success)
                                                ?.let { StringUtils.convert(it, "lf") } ?: ""
                                        )
                                        // A follow posts code 108 with the book id; an unfollow
                                        // posts code 109.
                                        EventBus.getDefault().post(ErrorEvent(108, book.id))
                                    } else {
                                        ToastUtils.show(
                                            context.getString(R.string.follow_cancel_success)
                                                ?.let { StringUtils.convert(it, "lf") } ?: ""
                                        )
                                        EventBus.getDefault().post(ErrorEvent(109, book.id))
                                    }
                                }
                            }

                            override fun onError(e: Throwable) {
                            }
                        }
                        // With no active network, or one reported unavailable, no request is sent:
                        // the callback gets an error directly and code 99 is posted.
                        val connectivityManager =
                            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val networkInfo = connectivityManager.activeNetworkInfo
                        if (networkInfo?.isAvailable == true) {
                            // subscribeOn runs the request on the io scheduler regardless of its
                            // position, and observeOn delivers the result on the main thread,
                            // where the views are changed.
                            observable.observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(CallbackObserver(callback))
                        } else {
                            // 无网络
                            callback.onError(Throwable())
                            EventBus.getDefault().post(ErrorEvent(99, null))
                        }
                    }
                }
                val categories = book.categories
                // With null categories, tagView is left untouched; an empty list yields no tags.
                if (categories != null) {
                    val tags = categories.map {
                        CategoryTag(it).apply {
                            backgroundRes = R.drawable.bg_category_tag
                            textColor = ContextCompat.getColor(this@CommentDetailsItem.context, R.color.tag_text)
                        }
                    }
                    tagView.setTags(tags)
                }
                tvDesc.text = book.describe
                contentLayout.setOnClickListener {
                    // The details screen is opened with the book id under the key "id". It is built in
                    // the reading branch, so until the branches meet it is named here by its class
                    // name.
                    val intent = Intent().setClassName(context, "com.renrorel.cartoon.mvvm.view.activity.ComicDetailsActivityOINWAS20240226")
                    intent.putExtra("id", book.id)
                    context.startActivity(intent)
                }
            }
        }
    }

    /**
     * Implemented by the host to decide whether follow taps may proceed.
     */
    interface LikeCallback {
        fun canLike(): Boolean
    }

}
