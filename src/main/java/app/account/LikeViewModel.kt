/*
 * Supplies the details screen's like list: createModel links likeList to the view's onComicsLoaded
 * and returns the comic repository. getLikeList then requests fetchComicList, and any failure goes
 * to onError.
 */
package app.account

import app.cartoon.api.ComicRepositoryImpl
import app.cartoon.callback.ComicApi
import app.cartoon.callback.ComicListCallback
import app.ui.base.BaseViewModel
import app.ui.base.BeanLiveData
import app.ui.base.ViewModelBinding
import com.renrorel.cartoon.mvvm.model.bean.Comic
import com.shulin.tools.bean.Bean

/**
 * Loads the "you may also like" comics shown on the details screen (comic/like).
 */
class LikeViewModel : BaseViewModel<ComicListCallback, ComicApi>() {
    private lateinit var likeList: BeanLiveData<Bean<List<Comic>>>

    override fun createModel(): ViewModelBinding {
        likeList = beanLiveData { view?.onComicsLoaded(it) }
        return ComicRepositoryImpl()
    }

    /**
     * model!! throws NullPointerException while model is still null.
     */
    fun getLikeList() = request(model!!.fetchComicList(), LiveDataResult(likeList) { view?.onError(it) })
}
