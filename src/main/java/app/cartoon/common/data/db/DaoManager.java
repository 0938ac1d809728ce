package app.cartoon.common.data.db;

import android.content.Context;

import com.renrorel.cartoon.mvvm.model.bean.dto.DaoMaster;
import com.renrorel.cartoon.mvvm.model.bean.dto.DaoSession;

/**
 * The app's one database session, opened by the Application before any screen reads it.
 */
public final class DaoManager {
    public static DaoSession daoSession;

    private DaoManager() {
    }

    public static void init(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "cartoon.db");
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }
}
