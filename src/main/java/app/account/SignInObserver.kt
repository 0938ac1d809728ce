/*
 * Sends each observed value to the SignInPresenter's view by index: 0 calls onSignInSuccess, 1
 * calls onSignInStatus, any other index throws, and view!! throws without a view.
 */
package app.account

import androidx.lifecycle.Observer
import com.renrorel.cartoon.mvvm.model.bean.SignIn
import com.shulin.tools.bean.Bean

class SignInObserver<T>(private val index: Int, private val presenter: SignInPresenter) :
    Observer<T> {

    // Index 0 observes the sign info, index 1 the sign-in result.
    override fun onChanged(t: T) {
        when (index) {
            0 -> presenter.view!!.onSignInSuccess(t as Bean<SignIn>)
            1 -> presenter.view!!.onSignInStatus(t as Bean<SignIn>)
            else -> throw NullPointerException()
        }
    }
}
