/*
 * Declares no behaviour beyond a constructor that hands the context to the base adapter and then
 * null-checks it.
 */
package app.ui.adapter;

import android.content.Context;

import app.core.ui.base.BaseListAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class PlaceholderAdapter extends BaseListAdapter {
    public PlaceholderAdapter(Context context) {
        super(context, null, 2);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
