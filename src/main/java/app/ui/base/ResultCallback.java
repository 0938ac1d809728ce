package app.ui.base;

/**
 * One request's outcome: the answer, or the error instead.
 */
public interface ResultCallback<T> {
    void onSuccess(T t);

    void onError(Throwable e);
}
