/*
 * Opens QuestionActivity for a tapped question. The Question is put into a Bundle under "data" and
 * passed to ActivityHolder's startActivity; the clicked view and position play no part.
 */
package app.ui.adapter;

import android.os.Bundle;
import android.view.View;

import com.renrorel.cartoon.mvvm.model.bean.Question;
import com.renrorel.cartoon.mvvm.view.activity.QuestionActivity;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.binding.TitleBinding;
import app.tools.core.util.ActivityHolder;
import kotlin.jvm.internal.Intrinsics;

public final class OpenQuestionListener implements BaseRecyclerAdapter.OnItemClickListener {
    @Override
    public void onItemClick(View view, Object obj, Object obj2, int i) {
        TitleBinding titleBinding = (TitleBinding) obj;
        Question question = (Question) obj2;
        Intrinsics.checkNotNullParameter(titleBinding, "binding");
        Intrinsics.checkNotNullParameter(question, "data");
        ActivityHolder instance = ActivityHolder.INSTANCE;
        Bundle bundle = new Bundle();
        // The opened screen has to read the same "data" key; putParcelable needs Question to be
        // Parcelable.
        bundle.putParcelable("data", question);
        instance.startActivity(QuestionActivity.class, bundle);
    }
}
