package app.cartoon.callback;

/**
 * The reader's chapter requests (app.account.ComicReadViewModel). These methods return void, unlike
 * the other Api interfaces: the answers reach the ChapterDetailsCallback. The first commit named
 * them changePassword (readChapter), bindAccount (loadNextChapter), verifyCode
 * (loadPreviousChapter) and updateCount (queryUnlockTimes).
 */
public interface AccountActionApi {
    void readChapter(String workId, String chapterId);
    void loadNextChapter(String workId, String chapterId);
    void queryUnlockTimes(String chapterId, int type);
    void loadPreviousChapter(String workId, String chapterId);
}
