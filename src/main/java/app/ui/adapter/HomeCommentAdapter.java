/*
 * Adds nothing to the base comment adapter: the context goes to the base constructor before the
 * null check rejects it.
 */
package app.ui.adapter;

import android.content.Context;

import app.ui.base.BaseCommentAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class HomeCommentAdapter extends BaseCommentAdapter {
    public HomeCommentAdapter(Context context) {
        super(context, null, 2);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
