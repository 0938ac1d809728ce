package com.renrorel.cartoon.mvvm.view.activity

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import app.account.AutoBuyViewModel
import app.account.SignOut
import app.ads.ui.ToastUtils
import app.cartoon.callback.AutoBuyCallback
import app.cartoon.callback.SingleStringCallback
import app.comic.ui.SetUpSwitchListener
import app.dialog.UpdateDialog
import app.state.AppGlobals
import app.tools.core.util.ActivityHolder
import app.ui.base.BaseViewPresenter
import app.ui.binding.SettingsBinding
import com.renrorel.cartoon.R
import com.renrorel.cartoon.mvvm.view.utils.ShanYanUtils
import com.shulin.tools.base.getViewModel
import com.shulin.tools.bean.Bean
import com.shulin.tools.widget.RoundImageView
import java.io.File

/**
 * Settings (MineFragment's "设置"): the user's avatar and name, the account row (account security,
 * or sign-in when signed out), the auto-buy switch (my/auto_buy through SetUpSwitchListener),
 * clearing the cache, teenager mode, About, the version row's update check and sign-out (logout,
 * then what sign-in saved is cleared and ErrorEvent 107 posted).
 */
class SetUpActivityOINWAS20240226 : BaseViewPresenter<SettingsBinding>(), AutoBuyCallback {
    /** The view model the switch reports to; SetUpSwitchListener sends nothing while it is null. */
    @JvmField
    var callback: AutoBuyViewModel? = null

    /** Holds where SetUpSwitchListener sends the switch's "1"/"0". */
    @JvmField
    val callbackLiveData = MutableLiveData<SingleStringCallback>()

    private lateinit var logoutButton: TextView

    override fun initBinding(): SettingsBinding {
        val view = layoutInflater.inflate(R.layout.activity_set_up, null, false)
        logoutButton = view.requireViewById(R.id.tv_logout)
        return SettingsBinding(
            view as LinearLayout, view.requireViewById<ConstraintLayout>(R.id.cl_account),
            view.requireViewById<ConstraintLayout>(R.id.cl_cache), view.requireViewById<ConstraintLayout>(R.id.cl_teenager),
            view.requireViewById<ConstraintLayout>(R.id.cl_about), view.requireViewById<ConstraintLayout>(R.id.cl_version),
            view.requireViewById<FrameLayout>(R.id.fl), view.requireViewById<ImageView>(R.id.ivBack),
            view.requireViewById<ImageView>(R.id.iv_arrow_account), view.requireViewById<ImageView>(R.id.iv_arrow_about),
            view.requireViewById<RoundImageView>(R.id.iv_avatar), view.requireViewById<Switch>(R.id.switch_auto_buy),
            view.requireViewById<TextView>(R.id.tv_cache), view.requireViewById<TextView>(R.id.tv_name),
            view.requireViewById<TextView>(R.id.tv_teenager), view.requireViewById<TextView>(R.id.tv_version),
            view.requireViewById(R.id.space)
        )
    }

    override fun initView() {
        updateStatusBar(true)
        val viewModel = getViewModel(AutoBuyViewModel::class.java)
        viewModel.logoutLiveData.observe(this) { onLogout(it) }
        binding.tvVersion.text = getString(R.string.settings_version_name)
        showUser()
        binding.cacheText.text = cacheSize()
        // Joined after the user's setting is shown, so showing it sends nothing.
        callback = viewModel
        callbackLiveData.value = viewModel
    }

    override fun initListener() {
        binding.backImage.setOnClickListener(this)
        binding.accountRow.setOnClickListener(this)
        binding.cacheRow.setOnClickListener(this)
        binding.privacyRow.setOnClickListener(this)
        binding.aboutRow.setOnClickListener(this)
        binding.versionRow.setOnClickListener(this)
        logoutButton.setOnClickListener(this)
        binding.switchView.setOnCheckedChangeListener(SetUpSwitchListener(this))
    }

    override fun onResume() {
        super.onResume()
        val on = getSharedPreferences("teenagerStatus", Context.MODE_PRIVATE).getBoolean("teenagerStatus", false)
        binding.privacyText.setText(if (on) R.string.safe_set else R.string.safe_not_set)
    }

    /** The signed-in user's name and auto-buy setting; signed out, the sign-in prompt and no sign-out. */
    private fun showUser() {
        val user = AppGlobals.userInfo
        binding.nameText.text = user?.username ?: getString(R.string.mine_login_or_register)
        binding.switchView.isChecked = user?.auto_buy == 1
        binding.switchView.isEnabled = user != null
        logoutButton.visibility = if (user != null) View.VISIBLE else View.GONE
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivBack -> finish()
            R.id.cl_account -> if (AppGlobals.userInfo != null) {
                ActivityHolder.startActivity(SafeActivityOINWAS20240226::class.java)
            } else {
                ShanYanUtils.openLoginAuth(this)
            }
            R.id.cl_cache -> {
                cacheDir.listFiles()?.forEach { it.deleteRecursively() }
                binding.cacheText.text = cacheSize()
                ToastUtils.show(this, getString(R.string.cache_cleared))
            }
            R.id.cl_teenager -> ActivityHolder.startActivity(TeenagerActivityOINWAS20240226::class.java)
            R.id.cl_about -> ActivityHolder.startActivity(AboutActivity::class.java)
            R.id.cl_version -> {
                val version = AppGlobals.config?.version
                // The same rule as the Mine tab's update check: a version code above this build's 136.
                if (version != null && version.versionCode > 136) {
                    UpdateDialog().show(supportFragmentManager)
                } else {
                    ToastUtils.show(this, getString(R.string.update_latest))
                }
            }
            R.id.tv_logout -> callback?.logout()
        }
    }

    /** The size of the app's cache directory, in megabytes. */
    private fun cacheSize(): String {
        val bytes = cacheDir.walkTopDown().filter(File::isFile).sumOf { it.length() }
        return String.format("%.2fM", bytes / 1024.0 / 1024.0)
    }

    override fun onAutoBuy(bean: Bean<Any>) {
        if (bean.code == 200) {
            AppGlobals.userInfo?.auto_buy = if (binding.switchView.isChecked) 1 else 0
        } else {
            ToastUtils.show(this, bean.msg)
        }
    }

    /** Signed out on the server (or the session was gone there): clear it here too and close. */
    private fun onLogout(bean: Bean<Any>) {
        if (bean.code == 200 || bean.code == 401) {
            SignOut.clearSession(applicationContext)
            finish()
        } else {
            ToastUtils.show(this, bean.msg)
        }
    }

    override fun onError(e: Throwable) {}
}
