/*
 * Click handler for one reply: on click it packs the reply's comment id and its own id into a
 * Bundle under "commentId" and "replyId", then opens the comment details activity through
 * ActivityHolder.
 */
package app.ui.adapter;

import android.os.Bundle;
import android.view.View;

import com.renrorel.cartoon.mvvm.model.bean.comment.Reply;
import com.renrorel.cartoon.mvvm.view.activity.ComicCommentDetailsActivityOINWAS20240226;

import app.tools.core.util.ActivityHolder;

public final class ReplyClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        Bundle ext = new Bundle();
        ext.putString("commentId", this.reply.getCommentId());
        ext.putString("replyId", this.reply.getId());
        ActivityHolder.INSTANCE.startActivity(ComicCommentDetailsActivityOINWAS20240226.class, ext);
    }

    public ReplyClickListener(Reply reply) {
        this.reply = reply;
    }

    public final Reply reply;
}
