package app.ui.base;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import java.lang.ref.WeakReference;

/**
 * Base of the app's view models. The screen that creates one sets the context, its lifecycle owner
 * (activity) and its callback (view), then stores what createModel returns as the model.
 */
public abstract class BaseViewModel<V, M> extends ViewModel {
    public WeakReference<Context> contextReference;
    public LifecycleOwner activity;
    public V view;
    public M model;

    public Context getContext() {
        return contextReference == null ? null : contextReference.get();
    }

    /** Builds the repository and registers the live-data observers on the lifecycle owner. */
    public abstract Object createModel();
}
