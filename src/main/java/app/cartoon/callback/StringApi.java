/*
 * One request taking an int start and end, and emitting a Bean-wrapped String.
 */
package app.cartoon.callback;

import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;

public interface StringApi {
    Observable<Bean<String>> fetchRange(int start, int end);
}
