/*
 * Runs the launcher screen. initLayout builds a ConfigPresenter on first use and calls onFinished
 * on it, reports the page view, and trims the locally stored comic history. The activity
 * implements ConfigCallback and registers itself as the presenter's view, so onConfigLoaded and
 * onError are its two exits. On a successful config result it saves the config to preferences and
 * AppGlobals, records the UmInitStatus flag once, starts an IP region lookup on a background
 * thread and clears dynamic launcher shortcuts. Both exits open
 * SplashRotationV2ActivityOINWAS20240226 and finish this activity, and the error path also shows a
 * long toast.
 */
package com.renrorel.cartoon.mvvm.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Build;
import android.widget.Toast;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.renrorel.cartoon.mvvm.model.bean.Config;
import com.renrorel.cartoon.mvvm.model.bean.dto.DaoSession;
import com.renrorel.cartoon.mvvm.model.bean.dto.DtoComicHistory;
import com.renrorel.cartoon.mvvm.model.bean.dto.DtoComicHistoryDao;
import com.shulin.tools.bean.Bean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.cartoon.common.data.db.DaoManager;
import app.cartoon.callback.ConfigCallback;
import app.cartoon.callback.FinishCallback;
import app.account.ConfigPresenter;
import app.ads.ui.EventTracker;
import app.ads.ui.IpRegionFetcher;
import app.state.AppGlobals;
import app.ui.base.BaseActivity;
import app.ui.base.BaseViewModel;
import app.tools.core.util.ActivityHolder;
import app.tools.core.util.JsonUtil;
import app.tools.core.util.ToastHolder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

public final class LauncherActivity
  extends BaseActivity
  implements ConfigCallback
{
  /**
   * Holds the ConfigPresenter, built on the first getValue() call rather than in the constructor,
   * so getBaseContext() is read only after the activity has a base context.
   */
  public final Lazy viewModelLazy;
  
  public LauncherActivity()
  {
    final class ViewModelInitializer
      extends Lambda
      implements Function0
    {
      public ViewModelInitializer()
      {
        super(0);
      }
      
      @Override
      public Object invoke()
      {
        LauncherActivity activity = LauncherActivity.this;
        // ViewModelProvider keys the instance to this activity, so a recreated activity gets the
        // same presenter back, and the assignments below point it at the current activity.
        ViewModel model = new ViewModelProvider(activity).get(ConfigPresenter.class);
        BaseViewModel viewModel = (BaseViewModel)model;
        // A WeakReference lets the view model, which can outlive the activity, hold the context
        // without keeping it from being collected.
        viewModel.contextReference = new WeakReference<>(activity.getBaseContext());
        viewModel.activity = activity;
        viewModel.view = activity;
        viewModel.model = viewModel.createModel();
        return (ConfigPresenter)viewModel;
      }
    }
    viewModelLazy = LazyKt.lazy(new ViewModelInitializer());
  }
  
  @Override
  public void initLayout() {
    ((FinishCallback)viewModelLazy.getValue()).onFinished();
    Context hotContext = getActivity();
    hotContext.getSharedPreferences("hot_ab", Context.MODE_PRIVATE).getInt("hot_ab", 0);
    Context recommendContext = getActivity();
    recommendContext.getSharedPreferences("recommend_ab", Context.MODE_PRIVATE).getInt("recommend_ab", 0);
    EventTracker.reportPageShow("launcherShow");
    List historyList;
    try
    {
      DaoSession session = DaoManager.daoSession;
      QueryBuilder<DtoComicHistory> queryBuilder = session.getDtoComicHistoryDao().queryBuilder();
      // Matches rows owned by the current token and rows with an empty Uid, and orders them newest
      // first, so index 0 is the most recent.
      queryBuilder.where(queryBuilder.or(DtoComicHistoryDao.Properties.Uid.eq(AppGlobals.token), DtoComicHistoryDao.Properties.Uid.eq("")));
      historyList = queryBuilder.orderDesc(DtoComicHistoryDao.Properties.UpdateTime).list();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
      // With a null list the trimming below is skipped.
      historyList = null;
    }
    // Keep only the newest 200 history entries
    if ((historyList != null) && (historyList.size() > 200))
    {
      ArrayList staleIds = new ArrayList();
      // Every index from 200 upward is stale; for example, 205 rows collect the ids at indexes 204
      // to 200, which are the five oldest, and keep 0 to 199.
      for (int i = historyList.size() - 1; i >= 0; i--) {
        if (i >= 200) {
          staleIds.add(((DtoComicHistory)historyList.get(i)).getId());
        }
      }
      if (staleIds.size() > 0)
      {
        AbstractDao historyDao = null;
        DaoSession session = DaoManager.daoSession;
        if (session != null) {
          historyDao = session.getDtoComicHistoryDao();
        }
        try
        {
          // All stale rows are deleted in a single transaction, and any failure is only logged so
          // the launch continues.
          historyDao.deleteByKeyInTx(staleIds);
        }
        catch (Exception exception)
        {
          exception.printStackTrace();
        }
      }
    }
  }
  
  @Override
  public void onBackPressed()
  {
    finish();
    super.onBackPressed();
  }
  
  @Override
  public void onConfigLoaded(Bean<Config> bean)
  {
    // Any other code or missing data does nothing, so the activity stays open.
    if ((bean.getCode() == 200) && (bean.getData() != null))
    {
      Config config = bean.getData();
      Context configContext = getActivity();
      // If serialization returns null, the preferences are left alone but AppGlobals.config is
      // still set.
      String json = JsonUtil.toJson(config);
      if (json != null)
      {
        SharedPreferences.Editor editor = configContext.getSharedPreferences("config", Context.MODE_PRIVATE).edit();
        editor.putString("config", json);
        editor.apply();
      }
      AppGlobals.config = config;
      Context statusContext = getActivity();
      // A stored 0 means no status has been recorded yet; the first successful load writes 1 if
      // isInitYM is true and 2 otherwise, and later launches keep that value.
      if (statusContext.getSharedPreferences("UmInitStatus", Context.MODE_PRIVATE).getInt("UmInitStatus", 0) == 0)
      {
        Context statusEditContext = getActivity();
        int status = AppGlobals.config.isInitYM() ? 1 : 2;
        SharedPreferences.Editor editor = statusEditContext.getSharedPreferences("UmInitStatus", Context.MODE_PRIVATE).edit();
        editor.putInt("UmInitStatus", status);
        editor.apply();
      }
      new Thread(new IpRegionFetcher(LauncherAction.INSTANCE)).start();
      // Remove all dynamic launcher shortcuts
      if (Build.VERSION.SDK_INT >= 25)
      {
        Activity activity = getActivity();
        ShortcutManager systemService = activity.getSystemService(ShortcutManager.class);
        List<ShortcutInfo> dynamicShortcuts = systemService.getDynamicShortcuts();
        ArrayList<String> shortcutIds = new ArrayList<>();
        for (ShortcutInfo info : dynamicShortcuts)
        {
          String id = info.getId();
          shortcutIds.add(id);
        }
        systemService.disableShortcuts(shortcutIds);
        systemService.removeDynamicShortcuts(shortcutIds);
      }
      // Finishing after the next screen starts keeps Back from returning to the launcher.
      ActivityHolder.INSTANCE.startActivity(SplashRotationV2ActivityOINWAS20240226.class);
      finish();
    }
  }
  
  @Override
  public void onError(Throwable e)
  {
    // A failed load still moves on to the same next screen.
    ActivityHolder.INSTANCE.startActivity(SplashRotationV2ActivityOINWAS20240226.class);
    finish();
    BaseActivity activity = getActivity();
    if ((activity != null) && (!"获取漫画内容失败，建议尝试重启APP！".equals("")))
    {
      // One Toast is shared through ToastHolder and created only once; its duration and text are
      // set again on each use, so a reused toast shows this message.
      if (ToastHolder.toast == null) {
        ToastHolder.toast = Toast.makeText(activity, "获取漫画内容失败，建议尝试重启APP！", 1);
      }
      Toast toast = ToastHolder.toast;
      if (toast != null) {
        toast.setDuration(Toast.LENGTH_LONG);
      }
      toast = ToastHolder.toast;
      if (toast != null) {
        toast.setText("获取漫画内容失败，建议尝试重启APP！");
      }
      toast = ToastHolder.toast;
      if (toast != null) {
        toast.show();
      }
    }
  }
}
