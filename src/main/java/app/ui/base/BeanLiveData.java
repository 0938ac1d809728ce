package app.ui.base;

import androidx.lifecycle.MutableLiveData;

/**
 * Live data that carries a server answer to the screen's observers.
 */
public class BeanLiveData<T> extends MutableLiveData<T> {
}
