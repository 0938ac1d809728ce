/*
 * Binds one Reply into a row: avatar, name, an admin badge chosen by level, formatted time, like
 * icon and count, and content with the addressed user colored. Tapping the footer toggles the
 * like: `loginChecker` must approve, the phone vibrates, connectivity is checked, and the request
 * runs through `CommentRepo`. Only a code 200 reply updates the Reply and the views. Tapping the
 * info area hands the tap to `replyClickListener`. `createBinding` builds the binding by hand from
 * view ids and throws if any view is missing.
 */
package app.comic.comment.detail

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.os.VibrationEffect
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import coil.load

import com.renrorel.cartoon.R
import com.renrorel.cartoon.mvvm.model.bean.comment.Reply
import com.shulin.tools.bean.Bean
import com.shulin.tools.widget.RoundImageView

import app.cartoon.api.CommentRepo
import app.ui.binding.LinearRoundImageBinding as ItemComicCommentDetailsReplyBinding
import app.ui.base.BaseItem
import app.ui.base.CallbackObserver
import app.ui.base.ResultCallback
import app.core.event.ErrorEvent
import app.core.util.TimeFormatter
import app.core.util.VibrateUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

/** One reply in a comment's details: its author, time, text and like; a tap on it answers it. */
class ReplyItem(data: Reply, private var layoutId: Int = R.layout.item_reply) : BaseItem<Reply, ViewBinding>(data) {

    /**
     * When this is null, taps on the info area do nothing.
     */
    var replyClickListener: OnReplyClickListener? = null
    /**
     * When this is null, or its `canLike()` returns false, footer taps do nothing: no vibration
     * and no request.
     */
    var loginChecker: CommentDetailsItem.LikeCallback? = null

    /**
     * Each item creates its own repository and uses it only for the like request.
     */
    private val repository = CommentRepo()

    /**
     * Both listeners are cleared first, so a rebind with null data leaves no listener tied to an
     * earlier Reply.
     */
    override fun init() {
        (binding as ItemComicCommentDetailsReplyBinding).footerLayout.setOnClickListener(null)
        (binding as ItemComicCommentDetailsReplyBinding).infoLayout.setOnClickListener(null)
        // With null data, the views keep whatever they showed before; only the listeners are
        // cleared.
        data?.let { comment ->
            val avatarUrl = comment.fromAvatar
            (binding as ItemComicCommentDetailsReplyBinding).avatar.load(avatarUrl) {
                // The same default image covers both loading and a failed or empty avatar URL.
                placeholder(R.mipmap.mine)
                error(R.mipmap.mine)
            }
            (binding as ItemComicCommentDetailsReplyBinding).name.text = comment.fromName
            // A level of 1 or lower hides the badge. Level 5 gets the super admin image, and every
            // other level above 1 gets the admin image.
            if (comment.level > 1) {
                if (comment.level == 5) (binding as ItemComicCommentDetailsReplyBinding).cover.setImageResource(R.mipmap.super_admin)
                else (binding as ItemComicCommentDetailsReplyBinding).cover.setImageResource(R.mipmap.admin)
                (binding as ItemComicCommentDetailsReplyBinding).cover.visibility = View.VISIBLE
            } else (binding as ItemComicCommentDetailsReplyBinding).cover.visibility = View.GONE
            (binding as ItemComicCommentDetailsReplyBinding).time.text = TimeFormatter.format(comment.replyTime)
            // Only the value 1 counts as liked, and a liked reply shows the ic_unlike icon. Any
            // other value shows ic_like.
            if (comment.isLike == 1) {
                (binding as ItemComicCommentDetailsReplyBinding).badge.setImageResource(R.mipmap.ic_unlike)
            } else (binding as ItemComicCommentDetailsReplyBinding).badge.setImageResource(R.mipmap.ic_like)
            (binding as ItemComicCommentDetailsReplyBinding).count.text = comment.likeCount.toString()

            (binding as ItemComicCommentDetailsReplyBinding).footerLayout.setOnClickListener {
                loginChecker?.let {
                    if (it.canLike()) {
                        // Vibration is skipped on devices without a vibrator.
                        if (VibrateUtils.vibrator.hasVibrator()) {
                            // API 26 and up use a 20 ms one-shot effect at default amplitude;
                            // older versions use the plain millisecond overload.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                VibrateUtils.vibrator.vibrate(VibrationEffect.createOneShot(20, VibrationEffect.DEFAULT_AMPLITUDE))
                            } else {
                                VibrateUtils.vibrator.vibrate(20)
                            }
                        }
                        // This is the state being requested, the opposite of the current one:
                        // isLike 1 gives false, which asks to unlike.
                        val isLike = comment.isLike != 1
                        // A null id throws here, before any network check or request.
                        val call = repository.commentApi.starReply(comment.id!!, isLike)
                        val result = object : ResultCallback<Bean<Any>> {
                            override fun onSuccess(data: Bean<Any>) {
                                // Any other code, like an error, leaves the Reply and the views
                                // unchanged.
                                if (data.code == 200) {
                                    if (isLike) {
                                        comment.isLike = 1
                                        (binding as ItemComicCommentDetailsReplyBinding).badge.setImageResource(R.mipmap.ic_unlike)
                                        // The stored count is not capped, only the display is:
                                        // 9999 becomes 10000, but 9999 is shown.
                                        var day = comment.likeCount + 1
                                        comment.likeCount = day
                                        (binding as ItemComicCommentDetailsReplyBinding).count.text = if (comment.likeCount > 9999) 9999.toString() else comment.likeCount.toString()
                                    } else {
                                        comment.isLike = 0
                                        (binding as ItemComicCommentDetailsReplyBinding).badge.setImageResource(R.mipmap.ic_like)
                                        // This keeps the count from going negative: 0 would become
                                        // -1, which is clamped to 0.
                                        var day = comment.likeCount - 1
                                        if (day < 0) day = 0
                                        comment.likeCount = day
                                        (binding as ItemComicCommentDetailsReplyBinding).count.text = comment.likeCount.toString()
                                    }
                                }
                            }

                            // Failures are silent, and the icon and count stay as they were.
                            override fun onError(e: Throwable) {}
                        }

                        // Connectivity is checked on every tap, after the call object has already
                        // been built.
                        val cm: ConnectivityManager = context.getSystemService(
                            Context.CONNECTIVITY_SERVICE
                        ) as ConnectivityManager

                        val activeNetworkInfo: NetworkInfo? = cm.activeNetworkInfo
                        if (activeNetworkInfo != null && activeNetworkInfo.isAvailable) {
                            // The request runs on the IO scheduler, and the result comes back on
                            // the main thread, where the callback updates the views.
                            call.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                                .subscribe(CallbackObserver(result))
                        } else {
                            // With no usable network, no request is subscribed; instead an
                            // ErrorEvent with code 99 and no payload goes to the default EventBus.
                            EventBus.getDefault().post(ErrorEvent<Any?>(99, null))
                        }
                    }
                }
            }
            // The name is padded with a space on both sides, so toId "12" gives " @12 ".
            val userName = " @${comment.toId} "
            // Only an empty toId skips the prefix; any other value adds the "回复 @id ：" lead before
            // the content.
            val content = if (!comment.toId.equals(""))
                "回复$userName：" + comment.content
            else {
                // Without a prefix, a null content throws here.
                comment.content!!
            }
            val style = SpannableString(content)
            // The span goes on the first match of the padded name. In the prefixed form, that
            // match is the prefix itself.
            val pos = content.indexOf(userName)
            if (pos >= 0) {
                val color = ContextCompat.getColor(context, R.color.key_word_orange)
                // Exclusive bounds mean text inserted later at either edge is not colored.
                style.setSpan(ForegroundColorSpan(color), pos, pos + userName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            (binding as ItemComicCommentDetailsReplyBinding).content.text = style
            // 设置点击监听或单独定制回调内容
            (binding as ItemComicCommentDetailsReplyBinding).infoLayout.setOnClickListener {
                // `adapterPosition` can be RecyclerView's NO_POSITION (-1) if the holder is not
                // bound to a current adapter position.
                replyClickListener?.onReplyClick(
                    it,
                    binding as ItemComicCommentDetailsReplyBinding, comment, viewHolder.adapterPosition
                )
            }
        }
    }

    /**
     * This is `item_reply` unless the constructor was given another layout.
     */
    override fun getLayoutId(): Int = layoutId

    // Binds the item views by hand; the first missing view is reported by its resource name
    override fun createBinding(view: View): ViewBinding {
        // `missingId` is moved to each id just before it is looked up. The lookup order is icon,
        // im, footer, thumbnail, left, mid, name, then second.
        var missingId = R.id.icon
        val icon = view.findViewById<ImageView>(R.id.icon)
        if (icon != null) {
            missingId = R.id.im
            val im = view.findViewById<ImageView>(R.id.im)
            if (im != null) {
                // A root that is not a LinearLayout throws ClassCastException here instead of the
                // missing-view exception.
                val root = view as LinearLayout
                missingId = R.id.footer
                val footer = view.findViewById<LinearLayout>(R.id.footer)
                if (footer != null) {
                    missingId = R.id.thumbnail
                    val thumbnail = view.findViewById<RoundImageView>(R.id.thumbnail)
                    if (thumbnail != null) {
                        missingId = R.id.left
                        val left = view.findViewById<TextView>(R.id.left)
                        if (left != null) {
                            missingId = R.id.mid
                            val mid = view.findViewById<TextView>(R.id.mid)
                            if (mid != null) {
                                missingId = R.id.name
                                val name = view.findViewById<TextView>(R.id.name)
                                if (name != null) {
                                    missingId = R.id.second
                                    val second = view.findViewById<TextView>(R.id.second)
                                    if (second != null) {
                                        // The root is passed twice, in the first and fourth
                                        // arguments.
                                        return ItemComicCommentDetailsReplyBinding(
                                            root,
                                            icon,
                                            im,
                                            root,
                                            footer,
                                            thumbnail,
                                            name,
                                            second,
                                            left,
                                            mid
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This turns the id into its full "package:type/entry" resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The listener receives the tapped view, the item's binding, the Reply and its adapter
     * position at the time of the tap.
     */
    interface OnReplyClickListener {
        fun onReplyClick(view: View, binding: ItemComicCommentDetailsReplyBinding, bean: Reply, pos: Int)
    }
}
