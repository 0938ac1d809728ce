/*
 * Casts each LiveData value to Bean<String> and hands it to the owner's view: kind 0 calls
 * onUrlLoaded, kind 1 onTokenLoaded, and any other kind throws.
 */
package app.account

import androidx.lifecycle.Observer
import com.shulin.tools.bean.Bean

class FollowObserver<T>(private val kind: Int, private val owner: FollowViewModel) : Observer<T> {

    override fun onChanged(t: T) {
        when (kind) {
            0 -> (t as Bean<String>).run { owner.view?.onUrlLoaded(this) }
            1 -> (t as Bean<String>).run { owner.view?.onTokenLoaded(this) }
            else -> throw NullPointerException()
        }
    }

}
