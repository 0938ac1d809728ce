/*
 * Runnable that acts on a SpringLayout. Type 0 ends the refresh on the layout's RefreshView, if
 * there is one, and then springs the layout back. Type 1 only springs it back. In both cases
 * springBack is skipped while dragging is true, so the layout is not moved during an active drag.
 */
package unnamed;

import com.shulin.tools.widget.nestedscrolling.SpringLayout;

import app.base.tools.widget.refresh.RefreshView;

public final class SpringLayoutRunnable implements Runnable {
    public final int type;
    public final Object layout;

    public SpringLayoutRunnable(int type, Object layout) {
        this.type = type;
        this.layout = layout;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                RefreshView refreshView = ((SpringLayout) this.layout).getRefreshView();
                if (refreshView != null) {
                    // finishRefresh still runs even when a drag blocks the spring back.
                    refreshView.finishRefresh();
                }
                SpringLayout springLayout = (SpringLayout) this.layout;
                if (!springLayout.dragging) {
                    springLayout.springBack();
                }
                return;

            case 1:
                SpringLayout springLayout2 = (SpringLayout) this.layout;
                if (!springLayout2.dragging) {
                    springLayout2.springBack();
                }
                return;

            default:
                throw null;
        }
    }
}
