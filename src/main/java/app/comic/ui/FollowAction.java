/*
 * Kotlin no-argument lambda for the comic details screen that, when invoked, passes the activity's
 * current comic id to its follow callback and returns Unit.
 */
package app.comic.ui;

import com.renrorel.cartoon.mvvm.view.activity.ComicDetailsActivityOINWAS20240226;

import app.cartoon.callback.TextCallback;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class FollowAction extends Lambda implements Function0 {

    public final ComicDetailsActivityOINWAS20240226 activity;

    public FollowAction(com.renrorel.cartoon.mvvm.view.activity.ComicDetailsActivityOINWAS20240226 comicDetailsActivityOINWAS20240226) {
        // The 0 passed to Lambda is the arity, matching Function0.
        super(0);
        this.activity = comicDetailsActivityOINWAS20240226;
    }

    @Override
    public Object invoke() {
        String str = this.activity.comicId;
        // With no comic id, invoke does nothing and still returns Unit.
        if (str != null) {
            TextCallback followViewModel = this.activity.followViewModel;
            // A callback that was never assigned throws the uninitialized-property exception, but
            // only when there is an id to send.
            if (followViewModel != null) {
                followViewModel.onText(str);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("followViewModel");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
