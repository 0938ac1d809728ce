/*
 * Binds question categories as expandable cards. Each card shows its title and a nested
 * QuestionAdapter over the category's questions, whose clicks open QuestionActivity through
 * OpenQuestionListener. The expanded list holds one flag per item and selectedPosition marks the
 * open card. setItems resets both, and selectItem moves the expansion and asks for the affected
 * rows to be rebound. onBindItem then reads the flag to set the arrow's rotation and the nested
 * list's visibility.
 */
package app.ui.adapter;

import com.renrorel.cartoon.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renrorel.cartoon.mvvm.model.bean.QuestionType;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.binding.CardListBinding;
import kotlin.jvm.internal.Intrinsics;

public final class QuestionAdapter2 extends BaseRecyclerAdapter {
    /**
     * Runs parallel to the items: entry i is true when card i is open. onBindItem indexes it
     * directly, so it must hold an entry for every item.
     */
    public final List<Boolean> expanded = new ArrayList<>();
    /**
     * -1 means no card is open.
     */
    public int selectedPosition = -1;

    public QuestionAdapter2(Context context) {
        super(context, null, 2);
    }

    @Override
    public void onBindItem(ViewBinding binding, Object data, int i) {
        CardListBinding cardListBinding2 = (CardListBinding) binding;
        QuestionType questionType2 = (QuestionType) data;
        Intrinsics.checkNotNullParameter(cardListBinding2, "binding");
        Intrinsics.checkNotNullParameter(questionType2, "data");
        TextView textView = cardListBinding2.titleText;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.title");
        textView.setText(questionType2.getTitle());
        // A fresh inner adapter is built on each bind and filled with this category's list.
        QuestionAdapter questionAdapter = new QuestionAdapter(getContext());
        RecyclerView recyclerView = cardListBinding2.recyclerList;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rv");
        recyclerView.setAdapter(questionAdapter);
        questionAdapter.setItems(questionType2.getList());
        // Open: the arrow is turned to 270 degrees and the nested list is visible. Closed: the
        // arrow is at 0 and the list is gone.
        if (this.expanded.get(i).booleanValue()) {
            ImageView imageView = cardListBinding2.imageView;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivMore");
            imageView.setRotation(270.0f);
            ViewGroup viewGroup = cardListBinding2.recyclerList;
            Intrinsics.checkNotNullExpressionValue(viewGroup, "binding.rv");
            viewGroup.setVisibility(View.VISIBLE);
        } else {
            ImageView imageView2 = cardListBinding2.imageView;
            Intrinsics.checkNotNullExpressionValue(imageView2, "binding.ivMore");
            imageView2.setRotation(0.0f);
            ViewGroup viewGroup2 = cardListBinding2.recyclerList;
            Intrinsics.checkNotNullExpressionValue(viewGroup2, "binding.rv");
            viewGroup2.setVisibility(View.GONE);
        }
        questionAdapter.itemClickListener = new OpenQuestionListener();
        TextView textView2 = cardListBinding2.titleText;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.title");
        // The title is the tap target; the base class's bindClickListener receives it with this
        // card's binding, data and position.
        bindClickListener(textView2, cardListBinding2, questionType2, i);
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_question, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        CardListBinding bind = CardListBinding.bind(inflate);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemQuestionBinding.infl…er, parent, attachToRoot)");
        return bind;
    }

    @Override
    public void setItems(List list) {
        Intrinsics.checkNotNullParameter(list, "lists");
        super.setItems(list);
        // After the base class takes the new list, every flag is rebuilt as false and the
        // selection is cleared, so a new list starts with all cards closed. For example, three
        // categories give [false, false, false].
        this.expanded.clear();
        this.selectedPosition = -1;
        for (QuestionType add : (List<QuestionType>) list) {
            this.expanded.add(false);
        }
    }

    @Override
    public ViewBinding bindView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        CardListBinding bind = CardListBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemQuestionBinding.bind(view)");
        return bind;
    }

    public final void selectItem(int i) {
        int itemCount = getItemCount();
        // An index outside 0..itemCount-1 is ignored.
        if (i >= 0 && itemCount > i) {
            // Collapse the previously expanded item, then expand the chosen one
            int i2 = this.selectedPosition;
            if (i2 >= 0) {
                this.expanded.set(i2, false);
                notifyItemChanged(this.selectedPosition);
            }
            // Example with selectedPosition 1 and i 3: flag 1 becomes false and row 1 is rebound,
            // then flag 3 becomes true and row 3 is rebound, and row 1 is notified once more.
            // Choosing the open card again clears and then sets its flag, so it stays open.
            this.expanded.set(i, true);
            notifyItemChanged(i);
            notifyItemChanged(this.selectedPosition);
            // Updated last, because the notify calls above use the previous value.
            this.selectedPosition = i;
        }
    }
}
