// Stand-in for the QQ open SDK (see Tencent).
package com.tencent.tauth;

/** Told the outcome of a QQ request. */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
