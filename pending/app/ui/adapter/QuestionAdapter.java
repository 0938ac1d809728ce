package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrorel.cartoon.mvvm.model.bean.Question;

import app.ui.base.BaseRecyclerAdapter;
import app.main.ui.databinding.ItemQuestionChildBinding;

/**
 * Lists Question entries by their question text; row taps go through the base adapter's click
 * helper on binding.cl.
 */
public final class QuestionAdapter extends BaseRecyclerAdapter<ItemQuestionChildBinding, Question> {

    public QuestionAdapter(Context context) {
        super(context, null, 2);
    }

    @Override
    public void onBindItem(ItemQuestionChildBinding binding, Question data, int position) {
        Question item = data;

        binding.title.setText(item.getQuestion());
        bindClickListener(binding.cl, binding, item, position);
    }

    @Override
    public ItemQuestionChildBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(2131427536, parent, false);
        // inflate is called with false, so attaching when asked is done here by hand.
        if (attachToRoot) {
            parent.addView(view);
        }
        ItemQuestionChildBinding binding = ItemQuestionChildBinding.bind(view);
        return binding;
    }

    @Override
    public ItemQuestionChildBinding bindView(View view) {
        ItemQuestionChildBinding binding = ItemQuestionChildBinding.bind(view);
        return binding;
    }
}
