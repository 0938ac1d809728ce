package app.ui.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import java.lang.ref.WeakReference;

import app.core.event.ErrorEvent;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import org.greenrobot.eventbus.EventBus;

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

    /**
     * Sends the request on the io scheduler and hands its answer to the receiver on the main
     * thread. Offline, no request is sent: the receiver gets a bare Throwable and ErrorEvent 99 is
     * posted.
     */
    protected <T> void request(Observable<T> observable, ResultCallback<T> receiver) {
        Context context = getContext();
        ConnectivityManager manager = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        if (network != null && network.isAvailable()) {
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(new CallbackObserver<>(receiver));
        } else {
            receiver.onError(new Throwable());
            EventBus.getDefault().post(new ErrorEvent<>(99, null));
        }
    }
}
