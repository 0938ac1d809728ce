package app.dialog;

import android.view.View;

/**
 * The button of the notice ContentTextBinder fills: it closes the notice.
 */
public final class AdVersionPayClickListener implements View.OnClickListener {
    public final ContentTextBinder binder;

    public AdVersionPayClickListener(ContentTextBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View view) {
        binder.holder.dismiss();
    }
}
