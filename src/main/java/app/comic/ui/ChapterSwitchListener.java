/*
 * Spring-layout listener for the comic reader that switches chapters when the user pulls past
 * either end of the page list. Both directions ask the activity's controller holder for the
 * neighbouring chapter, let canSwitchChapter approve the move (1 forward, -1 backward), and then
 * hand the chapter's work and chapter ids to the presenter's load method. When there is no
 * previous chapter, a toast says so. When there is no next chapter, the chapter at the adapter's
 * selected index decides between a "no next chapter" toast and the purchase dialog. All state is
 * read from the activity each time, so nothing is cached here.
 */
package app.comic.ui;

import com.renrorel.cartoon.R;
import com.renrorel.cartoon.mvvm.model.bean.ChapterList;
import com.renrorel.cartoon.mvvm.view.activity.ComicReadActivityOINWAS20240226;
import com.shulin.tools.widget.nestedscrolling.SpringLayout;

import java.util.List;

import app.ads.ui.StringUtils;
import app.ads.ui.ToastUtils;
import app.ads.ui.VipStatus;
import app.dialog.ReadControllerHolder;
import kotlin.jvm.internal.Intrinsics;
import app.ui.adapter.ChapterAdapter;
import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.BaseViewPresenter;
import app.ui.binding.ComicReadBinding;

public final class ChapterSwitchListener implements SpringLayout.OnSpringListener {

    /**
     * The reader activity supplies the controller holder, the presenter, the strings and the
     * dialogs; this listener keeps no state of its own.
     */
    public final ComicReadActivityOINWAS20240226 activity;

    public ChapterSwitchListener(com.renrorel.cartoon.mvvm.view.activity.ComicReadActivityOINWAS20240226 comicReadActivityOINWAS20240226) {
        this.activity = comicReadActivityOINWAS20240226;
    }

    @Override
    public void onSpringNext() {
        int i;

        ComicReadActivityOINWAS20240226 readActivity =
                this.activity;

        ReadControllerHolder holder =
                readActivity.getControllerHolder();

        ChapterList next =
                holder.getNextChapter();

        // A null result means the holder has no chapter after the current one, so the else branch
        // only decides what to tell the user.
        if (next != null) {

            // The 1 marks a forward switch; when canSwitchChapter refuses, the pull is ignored
            // here.
            if (
                    ComicReadActivityOINWAS20240226
                            .canSwitchChapter(
                                    this.activity,
                                    next,
                                    1
                            )
            ) {

                String workId =
                        next.getWork_id();

                // Both ids must be present; if either is null the pull does nothing, with no
                // message.
                if (workId != null) {

                    String chapterId =
                            next.getChapter_id();

                    if (chapterId != null) {

                        ComicReadActivityOINWAS20240226
                                .getPresenter(activity)
                                .loadNextChapter(
                                        workId,
                                        chapterId
                                );

                    }

                }

            }

        } else {

            ReadControllerHolder holder2 =
                    readActivity.getControllerHolder();

            ChapterAdapter adapter =
                    holder2.adapter;

            // An adapter that was never assigned throws the Kotlin uninitialized-property
            // exception instead of falling back to a default.
            if (adapter != null) {

                i = adapter.selectedIndex;

            } else {

                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }

            ChapterList chapter =
                    null;

            // Only an index from 1 up to size minus 1 picks a chapter; 0, a negative value, or an
            // index at or past the end leaves chapter null, which leads to the toast. For example,
            // with 5 chapters, an index of 3 reads item 3 and an index of 5 reads nothing.
            if (i > 0) {

                List<ChapterList> chapterList =
                        holder2.chapterList;

                // A null chapterList throws here, so the holder must have its list loaded before a
                // forward pull at the end.
                Intrinsics.checkNotNull(
                        chapterList
                );

                if (i < chapterList.size()) {

                    BaseRecyclerAdapter adapter2 =
                            holder2.adapter;

                    if (adapter2 != null) {

                        // The bound was checked against the holder's chapterList, but the element
                        // comes from the adapter's items.
                        chapter =
                                (ChapterList) adapter2.items.get(i);

                    } else {

                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }

                }

            }

            // The message is shown for an extended VIP, a missing chapter, or a nonzero is_buy.
            // Only an unbought chapter for a non-VIP user goes to the buy dialog.
            if (
                    VipStatus.isVipExtended() ||
                            chapter == null ||
                            chapter.is_buy() != 0
            ) {

                BaseViewPresenter<ComicReadBinding> baseActivity =
                        activity.getActivity();

                String string =
                        activity.getString(
                                R.string.no_next_chapter
                        );

                // A null resource string becomes an empty message; otherwise the text is passed
                // through StringUtils.convert with "lf" before it is shown.
                ToastUtils.show(
                        baseActivity,
                        string != null
                                ? StringUtils.convert(
                                string,
                                "lf"
                        )
                                : ""
                );

            } else {

                // Reached only for a non-VIP user whose selected chapter reports is_buy of 0.
                readActivity.showBuyChapterDialog(
                        chapter,
                        0
                );

            }

        }

    }

    @Override
    public void onSpringPrevious() {

        ComicReadActivityOINWAS20240226 readActivity =
                this.activity;

        ReadControllerHolder holder =
                readActivity.getControllerHolder();

        ChapterList previous =
                holder.getPreviousChapter();

        if (previous != null) {

            // The -1 marks a backward switch; as in the forward path, a refusal or a missing id
            // ends the pull silently.
            if (
                    ComicReadActivityOINWAS20240226
                            .canSwitchChapter(
                                    this.activity,
                                    previous,
                                    -1
                            )
            ) {

                String workId =
                        previous.getWork_id();

                if (workId != null) {

                    String chapterId =
                            previous.getChapter_id();

                    if (chapterId != null) {

                        ComicReadActivityOINWAS20240226
                                .getPresenter(activity)
                                .loadPreviousChapter(
                                        workId,
                                        chapterId
                                );

                    }

                }

            }

        } else {

            // Unlike the forward path, a missing previous chapter never checks purchase state and
            // always just shows the toast.
            BaseViewPresenter<ComicReadBinding> baseActivity =
                    activity.getActivity();

            String string =
                    activity.getString(
                            R.string.no_previous_chapter
                    );

            ToastUtils.show(
                    baseActivity,
                    string != null
                            ? StringUtils.convert(
                            string,
                            "lf"
                    )
                            : ""
            );

        }

    }

}
