package app.home.recommend;

import android.os.Bundle;
import android.view.View;

import com.renrorel.cartoon.mvvm.model.bean.Recommend;
import com.renrorel.cartoon.mvvm.view.activity.RecommendListActivityOINWAS20240226;

import app.tools.core.util.ActivityHolder;

/**
 * Click listener that navigates to the full recommendation list for a given group.
 * Starts {@link RecommendListActivityOINWAS20240226}
 * with the group title and id as extras.
 */
public final class RecommendMoreClickListener implements View.OnClickListener {

    /**
     * Title and id are read when the click happens, not when the listener is created.
     */
    public final Recommend recommend;

    public RecommendMoreClickListener(Recommend recommend) {
        this.recommend = recommend;
    }

    @Override
    public final void onClick(View view) {
        Bundle extras = new Bundle();
        // The list screen receives the group under the keys "title" and "id".
        extras.putString("title", recommend.getTitle());
        extras.putString("id", recommend.getId());
        ActivityHolder.INSTANCE.startActivity(RecommendListActivityOINWAS20240226.class, extras);
    }
}
