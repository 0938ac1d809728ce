/*
 * Home feed footer row that shows its data as a title next to a "more" button. The row's type
 * decides whether the button is visible and which category page it opens. init must run after the
 * binding exists, because it casts getBinding() to the constraint binding that createBinding
 * builds from the item_home_recommend_bottom layout.
 */
package app.home.recommend;

import com.renrorel.cartoon.R;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renrorel.cartoon.mvvm.view.activity.CategoryActivityOINWAS20240226;

import app.ui.base.BaseItem;
import app.tools.core.util.ActivityHolder;
import app.ui.binding.ConstraintTextBinding;

/**
 * Home feed row with a title and a button that opens the category page,
 * bound to ItemHomeRecommendBottomBinding.
 */
public final class RecommendBottomItem extends BaseItem {
    /**
     * Public and mutable, so a change after init is seen by the click handler but not by the
     * button visibility already set.
     */
    public int type;

    public RecommendBottomItem(String text, int type) {
        super(text);
        this.type = type;
    }

    public final int getType() {
        return type;
    }

    @Override
    public void init() {
        ConstraintTextBinding b = (ConstraintTextBinding) getBinding();
        TextView tvTitle = b.tv;
        // The item's data must be a CharSequence here, or this cast throws.
        tvTitle.setText((CharSequence) data);
        TextView tvMore = b.tvBt;
        int typeId = type;
        // Only types 0 and 1 have a destination, so any other type hides the button (8 is
        // View.GONE); 0 and 1 show it (0 is View.VISIBLE).
        int v = (typeId != 0 && typeId != 1) ? 8 : 0;
        tvMore.setVisibility(v);
        b.tvBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Bundle bundle = new Bundle();
                // Read at click time, so for type 0 the page opens with type "hot" and for type 1
                // with "tanbi". Any other value starts nothing.
                int currentType = getType();
                if (currentType == 0) {
                    bundle.putString("type", "hot");
                    ActivityHolder.INSTANCE.startActivity(CategoryActivityOINWAS20240226.class, bundle);
                } else if (currentType == 1) {
                    bundle.putString("type", "tanbi");
                    ActivityHolder.INSTANCE.startActivity(CategoryActivityOINWAS20240226.class, bundle);
                }
            }
        });
    }

    @Override
    public ViewBinding createBinding(View view) {
        // missingId tracks whichever lookup is in progress, so the error names the first absent
        // view. For example, if the title is found but tv_more is absent, the message names
        // tv_more.
        int missingId = R.id.title;
        TextView tvTitle = (TextView) view.findViewById(R.id.title);
        if (tvTitle != null) {
            missingId = R.id.tv_more;
            TextView tvMore = (TextView) view.findViewById(R.id.tv_more);
            if (tvMore != null) {
                // The root view must be a ConstraintLayout, or this cast throws.
                return new ConstraintTextBinding((ConstraintLayout) view, tvTitle, tvMore);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override public int getLayoutId() { return R.layout.item_home_recommend_bottom; }
}
