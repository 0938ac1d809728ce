package com.renrorel.cartoon.main.view.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import app.ui.base.BaseCommentAdapter

/**
 * The Home feed's rows: each row is a BaseItem that names its layout, builds its binding from the
 * inflated view and binds itself in init() (BaseCommentAdapter, the one BaseItem row adapter).
 */
class HomeCardAdapter(val fragment: Fragment, context: Context?) : BaseCommentAdapter(context, null, 2)
