/*
 * Click handler for a downloaded comic row: it serializes the whole bean to JSON and opens the
 * download reading activity with it under the DATA key, so the receiver must parse that key back
 * into the same bean type.
 */
package app.ui.download.adapter;

import android.os.Bundle;
import android.view.View;

import com.renrorel.cartoon.mvvm.model.bean.dto.convert.DownloadComicBean;
import com.renrorel.cartoon.mvvm.view.activity.DownloadComicReadActivityOINWAS20240226;

import app.tools.core.util.ActivityHolder;
import app.tools.core.util.JsonUtil;

public final class DownloadComicClickListener implements View.OnClickListener {
    public final DownloadComicBean bean;

    public DownloadComicClickListener(DownloadComicBean bean) {
        this.bean = bean;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("DATA", JsonUtil.toJson(this.bean));
        ActivityHolder.INSTANCE.startActivity(DownloadComicReadActivityOINWAS20240226.class, bundle);
    }
}
