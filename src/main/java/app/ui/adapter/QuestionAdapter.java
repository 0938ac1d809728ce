/*
 * Inflates item_question_child rows into TitleBinding and fills each one with its Question through
 * the base adapter's bind flow. inflateBinding builds new rows and bindView wraps an existing
 * view. onBindItem sets the text and hooks up the row's click each time a row binds, so a recycled
 * row never keeps a stale item.
 */
package app.ui.adapter;

import com.renrorel.cartoon.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrorel.cartoon.mvvm.model.bean.Question;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.binding.TitleBinding;

/**
 * Lists Question entries by their question text; row taps go through the base adapter's click
 * helper on binding.contentLayout.
 */
public final class QuestionAdapter extends BaseRecyclerAdapter<TitleBinding, Question> {

    public QuestionAdapter(Context context) {
        super(context, null, 2);
    }

    @Override
    public void onBindItem(TitleBinding binding, Question data, int position) {
        Question item = data;

        binding.titleText.setText(item.getQuestion());
        bindClickListener(binding.contentLayout, binding, item, position);
    }

    @Override
    public TitleBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.item_question_child, parent, false);
        // The row is inflated unattached and added by hand only when attachToRoot is true, so the
        // binding always wraps the inflated root.
        if (attachToRoot) {
            parent.addView(view);
        }
        TitleBinding binding = TitleBinding.bind(view);
        return binding;
    }

    @Override
    public TitleBinding bindView(View view) {
        TitleBinding binding = TitleBinding.bind(view);
        return binding;
    }
}
