package app.cartoon.callback;

import com.renrorel.cartoon.mvvm.model.bean.ChapterDetails;
import com.renrorel.cartoon.mvvm.model.bean.ChapterList;
import com.renrorel.cartoon.mvvm.model.bean.Comic;
import com.renrorel.cartoon.mvvm.model.bean.download.ComicDownloadBean;
import com.shulin.tools.bean.Bean;

import java.util.List;

/**
 * 漫画操作回调
 * <p>
 * 提供漫画相关请求的结果回调方法。
 */
public interface ComicCallback {

    /**
     * 章节数据加载成功
     *
     * @param chapterDetailsBean 章节详情响应数据
     */
    void onChapterLoaded(Bean<ChapterDetails> chapterDetailsBean);

    /**
     * Download info for a comic loaded successfully.
     */
    void onDownloadInfo(Bean<ComicDownloadBean> responseBean);

    /**
     * Comic data loaded successfully.
     */
    void onComicLoaded(Bean<Comic> bean);

    /**
     * Called when a request fails.
     */
    void onError(Throwable e);

    /**
     * The comic's chapter list, decoded from the encoded payload the server sends.
     */
    void onChapterListLoaded(Bean<List<ChapterList>> listBean);
}
