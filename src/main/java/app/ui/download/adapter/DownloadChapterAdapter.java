/*
 * Binds chapter rows for the download screen. Each row loads its thumbnail with Coil, shows the
 * new and lock markers from the chapter and the global user info, colours the title by selection
 * and read state, and picks a download-state icon by loading the work's ComicDownloadQueueBean
 * through DaoManager. setItems keeps selectedFlags the same length as the list, and onBindItem
 * indexes it by position. Clicks on the download icon reach the base adapter's item click listener
 * through ChapterClickListener.
 */
package app.ui.download.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.renrorel.cartoon.mvvm.model.bean.ChapterList;
import com.renrorel.cartoon.mvvm.model.bean.UserInfo;
import com.renrorel.cartoon.mvvm.model.bean.dto.ComicDownloadQueueBean;
import com.renrorel.cartoon.mvvm.model.bean.dto.DaoSession;
import com.renrorel.cartoon.mvvm.model.bean.dto.convert.DownloadComicBean;

import org.greenrobot.greendao.AbstractDao;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.BaseRecyclerAdapter;
import app.state.AppGlobals;
import app.cartoon.common.data.db.DaoManager;
import app.ui.binding.ImageGridCardBinding;
import coil.Coil;
import coil.request.ImageRequest;
import com.renrorel.cartoon.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * 漫画目录 ——下载
 */
public final class DownloadChapterAdapter extends BaseRecyclerAdapter<ImageGridCardBinding, ChapterList> {
    /**
     * Parallel to the item list: entry i says whether row i gets the selected title colour;
     * setItems rebuilds it with every entry false.
     */
    public final List<Boolean> selectedFlags = new ArrayList<>();
    public int selectedPosition = -1;

    public DownloadChapterAdapter(Context context) {
        super(context, null, 2);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void onBindItem(ImageGridCardBinding binding, ChapterList data, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(data, "data");

        ImageView imageView = binding.firstImage;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.firstImage");
        String thumb = data.getThumb();
        Context context = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        Coil.imageLoader(context).enqueue(new ImageRequest.Builder(context).data(thumb).target(imageView).build());

        ImageView imageView1 = binding.fourthImage;
        Intrinsics.checkNotNullExpressionValue(imageView1, "binding.fourthImage");
        // Any non-zero is_new shows the new marker; 0 hides it.
        imageView1.setVisibility(data.is_new() != 0 ? View.VISIBLE : View.GONE);
        // thirdImage is visible only for status 1 with a logged-in user; the purchase check below
        // may still hide it or change its drawable.
        if (data.getStatus() == 1) {
            if (AppGlobals.userInfo != null) {
                ImageView imageView2 = binding.thirdImage;
                Intrinsics.checkNotNullExpressionValue(imageView2, "binding.thirdImage");
                imageView2.setVisibility(View.VISIBLE);
            } else {
                ImageView imageView3 = binding.thirdImage;
                Intrinsics.checkNotNullExpressionValue(imageView3, "binding.thirdImage");
                imageView3.setVisibility(View.GONE);
            }
        } else {
            ImageView imageView4 = binding.thirdImage;
            Intrinsics.checkNotNullExpressionValue(imageView4, "binding.thirdImage");
            imageView4.setVisibility(View.GONE);
        }
        // For an unbought chapter, a user with isvip above 1 sees no icon, and anyone else gets
        // the lock drawable with the visibility chosen above; e.g. status 1, logged in, isvip 1,
        // is_buy 0 shows the lock, while status 0 sets the same drawable but keeps it hidden.
        if (data.is_buy() != 1) {
            UserInfo info = AppGlobals.userInfo;
            if (info != null) {
                Intrinsics.checkNotNull(info);
                if (info.getIsvip() > 1) {
                    ImageView imageView6 = binding.thirdImage;
                    Intrinsics.checkNotNullExpressionValue(imageView6, "binding.thirdImage");
                    imageView6.setVisibility(View.GONE);
                } else {
                    binding.thirdImage.setImageResource(R.drawable.ic_chapter_lock);
                }
            } else {
                binding.thirdImage.setImageResource(R.drawable.ic_chapter_lock);
            }
        } else {
            ImageView imageView5 = binding.thirdImage;
            Intrinsics.checkNotNullExpressionValue(imageView5, "binding.thirdImage");
            imageView5.setVisibility(View.GONE);
        }
        TextView textView = binding.titleText;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.titleText");
        textView.setText(data.getTitle());

        // Order of precedence: selected, then read, then tv_main. selectedFlags must already hold
        // this position, so setItems has to run for the current list first.
        if (selectedFlags.get(position)) {
            Context appContext = getContext();
            // With no context, colour 0 (fully transparent) is used.
            binding.titleText.setTextColor(appContext != null ? ContextCompat.getColor(appContext, R.color.chapter_selected) : 0);
        } else if (data.is_read() == 1) {
            // lock ends up true only for a logged-in user whose isvip is above 1.
            boolean lock = false;
            UserInfo info2 = AppGlobals.userInfo;
            if (info2 != null) {
                Intrinsics.checkNotNull(info2);
                if (info2.getIsvip() > 1) {
                    lock = true;
                }
            }
            // A read chapter gets text_secondary when lock is true, when it is bought, or when a
            // logged-in user reads a status-0 chapter; otherwise tv_main. E.g. logged in, isvip 0,
            // not bought, status 1 gives tv_main.
            if (lock || data.is_buy() == 1) {
                Context appContext = getContext();
                binding.titleText.setTextColor(appContext != null ? ContextCompat.getColor(appContext, R.color.text_secondary) : 0);
            } else if (AppGlobals.userInfo != null) {
                if (data.getStatus() == 0) {
                    Context appContext = getContext();
                    binding.titleText.setTextColor(appContext != null ? ContextCompat.getColor(appContext, R.color.text_secondary) : 0);
                } else {
                    binding.titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.tv_main));
                }
            } else {
                binding.titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.tv_main));
            }
        } else {
            binding.titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.tv_main));
        }
        ImageView imageView7 = binding.secondImage;
        // A new listener on each bind keeps the captured chapter and position matched to what the
        // recycled row now shows.
        imageView7.setOnClickListener(new ChapterClickListener(
                DownloadChapterAdapter.this,
                binding,
                data,
                position));
        String work_id = data.getWork_id();
        // With a null or blank work id there is no lookup, so the icon keeps whatever drawable the
        // recycled view last had.
        if (!(work_id == null || StringsKt.isBlank(work_id))) {
            AbstractDao dao = null;
            DaoSession daoSession = DaoManager.daoSession;
            if (daoSession != null) {
                // If no DAO session exists, dao stays null and checkNotNull below throws; the
                // catch then leaves the bean null and the none icon is shown.
                dao = daoSession.getComicDownloadQueueBeanDao();
            }

            String work_id2 = data.getWork_id();
            Intrinsics.checkNotNull(work_id2);
            Intrinsics.checkNotNullParameter(work_id2, "id");
            ComicDownloadQueueBean comicDownloadQueueBean = null;

            try {
                Intrinsics.checkNotNull(dao);
                // load fetches by primary key, so each work id maps to at most one queue entry.
                comicDownloadQueueBean = (ComicDownloadQueueBean) dao.load(work_id2);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The state icons are named drawables: the code's numbers are of another build, whose
            // type byte is interpolator here.
            if (comicDownloadQueueBean == null) {
                data.getChapter_id();
                binding.secondImage.setImageResource(R.drawable.ic_download_none);
            } else {
                Iterable downloadComics = comicDownloadQueueBean.getDownloadComics();
                Intrinsics.checkNotNullExpressionValue(downloadComics, "comicDownloadQueueBean.downloadComics");
                DownloadComicBean temp2 = null;

                // The loop continues after a match, so if several downloads share the chapter id,
                // the last one decides the icon.
                for (Object element : downloadComics) {
                    DownloadComicBean it = (DownloadComicBean) element;
                    if (Intrinsics.areEqual(it.getChapter_id(), data.getChapter_id())) {
                        temp2 = it;
                        String temp = it.getChapter_id() + "    " + it.getStatus() + "  ";
                    }
                }

                if (temp2 != null) {
                    Integer status = temp2.getStatus();
                    if (status != null) {
                        // Statuses 1 to 5 map to the five state drawables; any other value, or a
                        // null status, leaves the icon as it was and still returns.
                        switch (status) {
                            case 1:
                                binding.secondImage.setImageResource(R.drawable.ic_downloading);
                                break;
                            case 2:
                                binding.secondImage.setImageResource(R.drawable.ic_download_running);
                                break;
                            case 3:
                                binding.secondImage.setImageResource(R.drawable.ic_download_paused);
                                break;
                            case 4:
                                binding.secondImage.setImageResource(R.drawable.ic_download_failed);
                                break;
                            case 5:
                                binding.secondImage.setImageResource(R.drawable.ic_download_done);
                                break;
                        }
                    }
                    return;
                }
                // The work is queued, but this chapter is not among its downloads.
                binding.secondImage.setImageResource(R.drawable.ic_download_none);
            }

        }
    }

    @Override
    public ImageGridCardBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Inflated with attachToRoot false and added to the parent by hand when asked, so the item
        // view itself is always what gets bound.
        View view = inflater.inflate(R.layout.item_download_chapter, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }

        ImageGridCardBinding bindView = ImageGridCardBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bindView, "ItemDownloadComicListBin\u2026er, parent, attachToRoot)");
        return bindView;
    }

    @Override
    public void setItems(List list) {
        Intrinsics.checkNotNullParameter(list, "lists");
        super.setItems(list);
        // Rebuilt after super.setItems so the flags line up with the new list: e.g. 12 chapters
        // give 12 false entries, and earlier selections are dropped.
        this.selectedFlags.clear();
        for (Object chapter : list) {
            selectedFlags.add(false);
        }

    }

    @Override
    public ImageGridCardBinding bindView(View view) {
        // Binds a view that is already inflated, without inflating a new one as inflateBinding
        // does.
        Intrinsics.checkNotNullParameter(view, "view");
        ImageGridCardBinding bindView = ImageGridCardBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bindView, "ImageGridCardBinding.bind(view)");
        return bindView;
    }
}
