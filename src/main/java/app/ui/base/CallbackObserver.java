/*
 * Adapts an RxJava Observer to ResultCallback: each emitted item reaches onSuccess and a failure
 * reaches onError, while subscription and completion are ignored.
 */
package app.ui.base;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hands an RxJava stream's items and error to a ResultCallback.
 */
public class CallbackObserver<T> implements Observer<T> {
    private final ResultCallback<T> callback;

    public CallbackObserver(ResultCallback<T> callback) {
        this.callback = callback;
    }

    /**
     * The Disposable is not kept, so nothing here can cancel the stream.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        callback.onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        callback.onError(e);
    }

    @Override
    public void onComplete() {
    }
}
