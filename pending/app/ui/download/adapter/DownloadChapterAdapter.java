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
import app.comic.core.data.db.DatabaseHolder;
import app.comic.core.databinding.ItemDownloadComicListBinding;
import app.ads.ui.AppContext;
import app.shared.extension.helper.BundleFactory;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import ue14.u11d2.u130a;
import ue14.u1272;

/**
 * 漫画目录 ——下载
 */
public final class DownloadChapterAdapter extends BaseRecyclerAdapter<ItemDownloadComicListBinding, ChapterList> {
    /**
     * Holds one selection flag per item, indexed by adapter position. setItems keeps its size
     * equal to the item list, and onBindItem reads it for every position.
     */
    public final List<Boolean> selectedFlags = new ArrayList<>();
    public int selectedPosition = -1;

    public DownloadChapterAdapter(Context context) {
        super(context, null, 2);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void onBindItem(ItemDownloadComicListBinding binding, ChapterList data, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(data, "data");

        ImageView imageView = binding.ivCover;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivCover");
        String thumb = data.getThumb();
        u1272 imageLoader = BundleFactory.imageLoaderOf(imageView, "context");
        Context context = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        u130a.u1231 request = new u130a.u1231(context);
        request.Ⴎ = thumb;
        BundleFactory.enqueueInto(request, imageView, imageLoader);

        ImageView imageView1 = binding.ivNew;
        Intrinsics.checkNotNullExpressionValue(imageView1, "binding.ivNew");
        imageView1.setVisibility(data.is_new() != 0 ? View.VISIBLE : View.GONE);
        // A lock is shown only for status 1 chapters while a user is logged in.
        if (data.getStatus() == 1) {
            if (AppGlobals.userInfo != null) {
                ImageView imageView2 = binding.ivLock;
                Intrinsics.checkNotNullExpressionValue(imageView2, "binding.ivLock");
                imageView2.setVisibility(View.VISIBLE);
            } else {
                ImageView imageView3 = binding.ivLock;
                Intrinsics.checkNotNullExpressionValue(imageView3, "binding.ivLock");
                imageView3.setVisibility(View.GONE);
            }
        } else {
            ImageView imageView4 = binding.ivLock;
            Intrinsics.checkNotNullExpressionValue(imageView4, "binding.ivLock");
            imageView4.setVisibility(View.GONE);
        }
        // This block runs after the status check and can override it. A bought chapter, or a user
        // with isvip above 1, hides the lock. Otherwise the lock icon is swapped but its
        // visibility is left as set above.
        if (data.is_buy() != 1) {
            UserInfo info = AppGlobals.userInfo;
            if (info != null) {
                Intrinsics.checkNotNull(info);
                if (info.getIsvip() > 1) {
                    ImageView imageView6 = binding.ivLock;
                    Intrinsics.checkNotNullExpressionValue(imageView6, "binding.ivLock");
                    imageView6.setVisibility(View.GONE);
                } else {
                    binding.ivLock.setImageResource(2131493089);
                }
            } else {
                binding.ivLock.setImageResource(2131493089);
            }
        } else {
            ImageView imageView5 = binding.ivLock;
            Intrinsics.checkNotNullExpressionValue(imageView5, "binding.ivLock");
            imageView5.setVisibility(View.GONE);
        }
        TextView textView = binding.tvCatalogName;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvCatalogName");
        textView.setText(data.getTitle());

        // A selected row takes this colour whatever its read, bought or VIP state. This lookup
        // needs selectedFlags to be as long as the list passed to setItems.
        if (selectedFlags.get(position)) {
            Context appContext = AppContext.context.get();
            // When no application context is available, the colour becomes 0, which is fully
            // transparent text.
            binding.tvCatalogName.setTextColor(appContext != null ? ContextCompat.getColor(appContext, 2131034163) : 0);
        } else if (data.is_read() == 1) {
            boolean lock = false;
            UserInfo info2 = AppGlobals.userInfo;
            if (info2 != null) {
                Intrinsics.checkNotNull(info2);
                if (info2.getIsvip() > 1) {
                    lock = true;
                }
            }
            if (lock || data.is_buy() == 1) {
                Context appContext = AppContext.context.get();
                binding.tvCatalogName.setTextColor(appContext != null ? ContextCompat.getColor(appContext, 2131034719) : 0);
            } else if (AppGlobals.userInfo != null) {
                if (data.getStatus() == 0) {
                    Context appContext = AppContext.context.get();
                    binding.tvCatalogName.setTextColor(appContext != null ? ContextCompat.getColor(appContext, 2131034719) : 0);
                } else {
                    binding.tvCatalogName.setTextColor(ContextCompat.getColor(getContext(), 2131034716));
                }
            } else {
                binding.tvCatalogName.setTextColor(ContextCompat.getColor(getContext(), 2131034716));
            }
        } else {
            binding.tvCatalogName.setTextColor(ContextCompat.getColor(getContext(), 2131034716));
        }
        ImageView imageView7 = binding.secondImage;
        imageView7.setOnClickListener(new ChapterClickListener(
                DownloadChapterAdapter.this,
                binding,
                data,
                position));
        String work_id = data.getWork_id();
        // With a null or blank work_id, the download icon is not touched and keeps whatever the
        // recycled view showed.
        if (!(work_id == null || StringsKt.isBlank(work_id))) {
            AbstractDao dao = null;
            DaoSession daoSession = DatabaseHolder.session;
            if (daoSession != null) {
                dao = daoSession.getComicDownloadQueueBeanDao();
            }

            String work_id2 = data.getWork_id();
            Intrinsics.checkNotNull(work_id2);
            Intrinsics.checkNotNullParameter(work_id2, "id");
            ComicDownloadQueueBean comicDownloadQueueBean = null;

            try {
                // If there is no DaoSession, this check throws inside the try. The exception is
                // only logged, and the row shows the default download icon.
                Intrinsics.checkNotNull(dao);
                comicDownloadQueueBean = (ComicDownloadQueueBean) dao.load(work_id2);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (comicDownloadQueueBean == null) {
                data.getChapter_id();
                binding.secondImage.setImageResource(2131492936);
            } else {
                Iterable downloadComics = comicDownloadQueueBean.getDownloadComics();
                Intrinsics.checkNotNullExpressionValue(downloadComics, "comicDownloadQueueBean.downloadComics");
                DownloadComicBean temp2 = null;

                // The loop does not stop at a match. If chapter ids repeat, the last matching
                // entry wins.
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
                        // A null status, or a value outside 1 to 5, leaves the icon as it was.
                        switch (status) {
                            case 1:
                                binding.secondImage.setImageResource(2131492939);
                                break;
                            case 2:
                                binding.secondImage.setImageResource(2131492937);
                                break;
                            case 3:
                                binding.secondImage.setImageResource(2131492938);
                                break;
                            case 4:
                                binding.secondImage.setImageResource(2131492940);
                                break;
                            case 5:
                                binding.secondImage.setImageResource(2131492935);
                                break;
                        }
                    }
                    // Returning here skips the default icon below, which applies only when the
                    // queue has no entry for this chapter.
                    return;
                }
                binding.secondImage.setImageResource(2131492936);
            }

        }
    }

    @Override
    public ItemDownloadComicListBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // The view is inflated without attaching so it is added at most once, by hand, when
        // attachToRoot is set.
        View view = BundleFactory.inflateChecked(inflater, "inflater", parent, "parent", 2131427511, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }

        ItemDownloadComicListBinding bindView = ItemDownloadComicListBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bindView, "ItemDownloadComicListBin\u2026er, parent, attachToRoot)");
        return bindView;
    }

    @Override
    public void setItems(List list) {
        Intrinsics.checkNotNullParameter(list, "lists");
        super.setItems(list);
        // Every new list resets all rows to unselected. This runs after super.setItems so the
        // flags match the list just stored.
        this.selectedFlags.clear();
        for (Object chapter : list) {
            selectedFlags.add(false);
        }

    }

    @Override
    public ItemDownloadComicListBinding bindView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ItemDownloadComicListBinding bindView = ItemDownloadComicListBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bindView, "ItemDownloadComicListBinding.bind(view)");
        return bindView;
    }
}
