package com.renrorel.cartoon.app

import app.cartoon.common.data.db.DaoManager
import app.core.BaseApplication
import app.network.BaseHeader

/**
 * The application class named in the manifest. BaseApplication casts itself to this class to fill
 * the request headers, and the database session is opened here before anything reads it.
 */
class App : BaseApplication() {
    var baseHeader: BaseHeader? = BaseHeader()

    override fun onCreate() {
        DaoManager.init(this)
        super.onCreate()
    }
}
