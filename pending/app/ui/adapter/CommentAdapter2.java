/*
 * Adds nothing to the base comment adapter: the context reaches the base constructor before the
 * null check rejects it.
 */
package app.ui.adapter;

import android.content.Context;

import app.ui.base.BaseCommentAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class CommentAdapter2 extends BaseCommentAdapter {
    public CommentAdapter2(Context context) {
        super(context, null, 2);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
