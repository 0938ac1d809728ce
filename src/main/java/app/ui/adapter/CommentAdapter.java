/*
 * Fills each comment row from a CommentList that holds one comment and its replies. The comment
 * part shows the avatar, name, level badge, time, an optional "from chapter" line with the title
 * coloured, the like icon with a capped count, and the collapsible content, each wired to click
 * listeners. The reply part builds a fresh nested list on each bind and shows a "view N replies"
 * link, or hides the whole reply frame. inflateBinding and bindView both produce the
 * ListPageBinding2 that onBindItem casts to, and indexOfComment maps a comment id back to a row
 * position.
 */
package app.ui.adapter;

import android.text.Spanned;
import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.cartoon.api.CommentRepo;
import app.ui.base.BaseRecyclerAdapter;
import app.ui.binding.ListPageBinding2;
import app.ui.binding.TwoTextBinding;
import app.core.util.TimeFormatter;

import coil.Coil;
import coil.request.ImageRequest;

import com.renrorel.cartoon.R;

import com.renrorel.cartoon.mvvm.model.bean.UserInfo;
import com.renrorel.cartoon.mvvm.model.bean.comment.Comment;
import com.renrorel.cartoon.mvvm.model.bean.comment.CommentList;
import com.renrorel.cartoon.mvvm.model.bean.comment.Reply;
import com.renrorel.cartoon.mvvm.view.widget.StretchTextView;
import com.shulin.tools.widget.RoundImageView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import unnamed.CommentClickListener;

public final class CommentAdapter extends BaseRecyclerAdapter<ViewBinding, Object> {
    public UserInfo userInfo;
    public final Activity activity;
    /**
     * Each adapter builds its own CommentRepo when it is constructed.
     */
    public final CommentRepo helper;

    /**
     * The activity is passed up to the base adapter as its context and is also kept in its own
     * field.
     */
    public CommentAdapter(Activity activity) {
        super(activity, null, 2);
        this.activity = activity;
        this.helper = new CommentRepo();
    }

    @Override
    public void onBindItem(ViewBinding viewBinding, Object obj, int i) {
        // Items must be CommentList and rows must come from inflateBinding or bindView; anything
        // else fails with ClassCastException on these casts.
        ListPageBinding2 listPageBinding2 = (ListPageBinding2) viewBinding;
        CommentList commentList = (CommentList) obj;
        Intrinsics.checkNotNullParameter(listPageBinding2, "binding");
        Intrinsics.checkNotNullParameter(commentList, "data");
        Comment comment = commentList.getComment();
        // With no comment, the header views are not touched here and only the reply section below
        // is updated.
        if (comment != null) {
            RoundImageView roundImageView = listPageBinding2.avatarImage;
            Intrinsics.checkNotNullExpressionValue(roundImageView, "binding.rivHead");
            String userAvatar = comment.getUserAvatar();
            // The avatar is queued on Coil's shared loader for this view's context and loads
            // straight into the round image view. The default avatar shows while it loads and if
            // loading fails.
            Context context = roundImageView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            // The avatar placeholder's number (2131493129) is a mipmap of another build; the named
            // mipmap stands for it.
            Coil.imageLoader(context).enqueue(new ImageRequest.Builder(context).data(userAvatar).target(roundImageView)
                    .placeholder(R.mipmap.user_default_avatar).error(R.mipmap.user_default_avatar).build());
            TextView textView = listPageBinding2.countText;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.tvNickName");
            textView.setText(comment.getUserName());
            // Levels above 1 show the badge. Level 5 has its own image, and every other level
            // above 1 shares one. Levels of 1 or below hide the badge. (The badges' numbers,
            // 2131493099 and 2131493100, are mipmaps of another build; the named mipmaps stand
            // for them, as do the like icons' 2131493014 and 2131493018 below.)
            if (comment.getLevel() > 1) {
                if (comment.getLevel() == 5) {
                    listPageBinding2.secondImage.setImageResource(R.mipmap.master);
                } else {
                    listPageBinding2.secondImage.setImageResource(R.mipmap.sub_master);
                }
                ImageView imageView = listPageBinding2.secondImage;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivVip");
                imageView.setVisibility(View.VISIBLE);
            } else {
                ImageView imageView2 = listPageBinding2.secondImage;
                Intrinsics.checkNotNullExpressionValue(imageView2, "binding.ivVip");
                imageView2.setVisibility(View.GONE);
            }
            TextView textView2 = listPageBinding2.contentText;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvTime");
            textView2.setText(TimeFormatter.format(comment.getCommentTime()));
            // A comment on the whole comic (no chapter id, null or "") hides the line.
            if (comment.getChapterId() == null || comment.getChapterId().isEmpty()) {
                TextView textView3 = listPageBinding2.titleText;
                Intrinsics.checkNotNullExpressionValue(textView3, "binding.tvFrom");
                textView3.setVisibility(View.GONE);
            } else {
                String sb3 = new StringBuilder("来自：").append(comment.getChapterTitle()).toString();
                SpannableString spannableString = new SpannableString(sb3);
                String chapterTitle = comment.getChapterTitle();
                // A comment on a chapter comes with the chapter's title.
                Intrinsics.checkNotNull(chapterTitle);
                // The search is case-sensitive from index 0. The prefix is three characters, so
                // for the title "Ch 3" the text is "来自：Ch 3", indexOf returns 3 and the coloured
                // span covers indices 3 to 7.
                int indexOf = StringsKt.indexOf(sb3, chapterTitle, 0, false);
                // Highlight the chapter title inside the "from" text
                if (indexOf >= 0) {
                    // The colour is resolved from its resource on each bind because
                    // ForegroundColorSpan takes a colour value, not a resource id.
                    int color = ContextCompat.getColor(getContext(), R.color.color_theme);
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
                    String chapterTitle2 = comment.getChapterTitle();
                    Intrinsics.checkNotNull(chapterTitle2);
                    // The span ends at start plus the title length.
                    spannableString.setSpan(foregroundColorSpan, indexOf, chapterTitle2.length() + indexOf, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                TextView textView4 = listPageBinding2.titleText;
                Intrinsics.checkNotNullExpressionValue(textView4, "binding.tvFrom");
                textView4.setText(spannableString);
                TextView textView5 = listPageBinding2.titleText;
                Intrinsics.checkNotNullExpressionValue(textView5, "binding.tvFrom");
                // The line is made visible again here because a recycled row may have had it
                // hidden by the whole-comic branch.
                textView5.setVisibility(View.VISIBLE);
            }
            // Both branches set the icon, so a recycled row never keeps the previous comment's
            // icon. Only isLike() == 1 picks ic_unlike.
            if (comment.isLike() == 1) {
                listPageBinding2.firstImage.setImageResource(R.mipmap.ic_unlike);
            } else {
                listPageBinding2.firstImage.setImageResource(R.mipmap.ic_like);
            }
            TextView textView6 = listPageBinding2.descText;
            Intrinsics.checkNotNullExpressionValue(textView6, "binding.tvLikeCount");
            // The count is capped for display: 12345 likes show as "9999", while 42 shows as "42".
            textView6.setText(String.valueOf(Math.min(comment.getLikeCount(), 9999)));
            // The like handler receives the comment, this adapter and this row's binding.
            listPageBinding2.secondLayout.setOnClickListener(new CommentLikeClickListener(comment, this, listPageBinding2));
            // The content view gets setMax(3) and the "全文" suffix before its text is set. The
            // suffix colour is passed as a resource id.
            listPageBinding2.nameText.setMax(3);
            listPageBinding2.nameText.setSuffix("全文");
            listPageBinding2.nameText.setSuffixColor(R.color.key_word_orange);
            StretchTextView stretchTextView = listPageBinding2.nameText;
            String content = comment.getContent();
            // A comment with null content throws NullPointerException here, after the header views
            // have already been filled.
            Intrinsics.checkNotNull(content);
            stretchTextView.setContent(content);
            // The three listeners share the same comment and differ only in their first argument:
            // 0 for the content, 1 for firstLayout and 2 for the replies link.
            listPageBinding2.nameText.setOnClickListener(new CommentClickListener(0, comment));
            listPageBinding2.firstLayout.setOnClickListener(new CommentClickListener(1, comment));
            listPageBinding2.dateText.setOnClickListener(new CommentClickListener(2, comment));
        }
        // A null or an empty reply list hides the reply frame and returns early, which leaves the
        // replies link as it was.
        if (commentList.getReplies() == null) {
            FrameLayout frameLayout = listPageBinding2.frameContainer;
            Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.flReply");
            frameLayout.setVisibility(View.GONE);
            return;
        }
        List<Reply> replies = commentList.getReplies();
        Intrinsics.checkNotNull(replies);
        if (replies.isEmpty()) {
            FrameLayout frameLayout2 = listPageBinding2.frameContainer;
            Intrinsics.checkNotNullExpressionValue(frameLayout2, "binding.flReply");
            frameLayout2.setVisibility(View.GONE);
            return;
        }
        // A new reply adapter and layout manager are created on every bind, and they replace
        // whatever the nested list had from its last use.
        BaseRecyclerAdapter<ViewBinding, Object> baseRecyclerAdapter = new CommentReplyAdapter(getContext());
        RecyclerView recyclerView = listPageBinding2.recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvReply");
        Context context2 = getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context2));
        RecyclerView recyclerView2 = listPageBinding2.recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.rvReply");
        recyclerView2.setAdapter(baseRecyclerAdapter);
        RecyclerView recyclerView3 = listPageBinding2.recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView3, "binding.rvReply");
        // Nested scrolling is turned off so the inner list does not scroll on its own inside the
        // outer list.
        recyclerView3.setNestedScrollingEnabled(false);
        List<Reply> replies2 = commentList.getReplies();
        if (replies2 != null) {
            baseRecyclerAdapter.setItems(replies2);
        }
        TextView textView7;
        if (commentList.getComment() != null) {
            Comment comment18 = commentList.getComment();
            Intrinsics.checkNotNull(comment18);
            // The link appears only when the comment counts more than one reply. A count of 7
            // gives "查看7条回复 > ", while 0 or 1, or a missing comment, hides it.
            if (comment18.getCount() > 1) {
                StringBuilder sb4 = new StringBuilder("查看");
                Comment comment19 = commentList.getComment();
                Intrinsics.checkNotNull(comment19);
                String str = sb4.append(comment19.getCount()).append("条回复 > ").toString();
                TextView textView8 = listPageBinding2.dateText;
                Intrinsics.checkNotNullExpressionValue(textView8, "binding.tvReplyMore");
                textView8.setText(str);
                TextView textView9 = listPageBinding2.dateText;
                Intrinsics.checkNotNullExpressionValue(textView9, "binding.tvReplyMore");
                textView9.setVisibility(View.VISIBLE);
            } else {
                textView7 = listPageBinding2.dateText;
                Intrinsics.checkNotNullExpressionValue(textView7, "binding.tvReplyMore");
                textView7.setVisibility(View.GONE);
            }
        } else {
            textView7 = listPageBinding2.dateText;
            Intrinsics.checkNotNullExpressionValue(textView7, "binding.tvReplyMore");
            textView7.setVisibility(View.GONE);
        }
        // Reaching this point means at least one reply exists, so the frame is shown.
        FrameLayout frameLayout3 = listPageBinding2.frameContainer;
        Intrinsics.checkNotNullExpressionValue(frameLayout3, "binding.flReply");
        frameLayout3.setVisibility(View.VISIBLE);
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The row is inflated with attachToRoot false so it takes the parent's layout params, and
        // it is added to the parent only when z is true.
        View inflateView = layoutInflater.inflate(R.layout.item_comic_details_comment, viewGroup, false);
        if (z) {
            viewGroup.addView(inflateView);
        }
        ListPageBinding2 bind = ListPageBinding2.bind(inflateView);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemComicDetailsCommentB…er, parent, attachToRoot)");
        return bind;
    }

    @Override
    public ViewBinding bindView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Wraps an already inflated row view in the same binding type that onBindItem casts to.
        ListPageBinding2 bind = ListPageBinding2.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemComicDetailsCommentBinding.bind(view)");
        return bind;
    }

    // Position of the item whose comment has the given id, or -1
    public final int indexOfComment(String str) {
        // A linear scan that returns the first match and compares ids case-sensitively. Items
        // without a comment give a null id, so a null str matches the first such item, while a
        // non-null str never does.
        int size = this.items.size();
        for (int i = 0; i < size; i++) {
            Comment comment = ((CommentList) items.get(i)).getComment();
            String id = comment != null ? comment.getId() : null;
            if (StringsKt.equals(id, str, false)) {
                return i;
            }
        }
        return -1;
    }
}
