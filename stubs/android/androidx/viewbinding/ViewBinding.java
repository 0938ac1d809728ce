// Stand-in for androidx.viewbinding:viewbinding, which the registry does not serve: its one
// interface, as the app's binding classes implement it.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
