/*
 * Shows a version-update dialog driven by the version entry in the app's global config, and
 * handles downloading and installing the APK. initData picks the starting state from the version
 * type, or the downloaded state if a complete APK is already on disk. setUpdateState then shows
 * exactly one of four view groups for the states 0-3. Clicks and download callbacks move between
 * states, and all of them read the same file from getApkFile. A complete download launches the
 * package installer, and forced updates keep the dialog open afterwards.
 */
package app.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.ads.ui.StringUtils
import app.ads.ui.ToastUtils
import app.core.util.DownloadListener
import app.core.util.DownloadTask
import app.core.util.FileUtils
import app.state.AppGlobals
import app.tools.core.util.ActivityHolder
import app.ui.base.BaseDialogFragment
import app.ui.binding.ProfileHeaderBinding
import com.renrorel.cartoon.R
import com.renrorel.cartoon.mvvm.model.bean.Config.Version
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * 版本更新弹窗
 * 
 * 使用 ProfileHeaderBinding 绑定布局（dialog_version）
 */
class UpdateDialog : BaseDialogFragment<ProfileHeaderBinding>() {
    
    /**
     * Read once when the dialog is constructed; a null value makes show() do nothing and leaves
     * initData with nothing to bind.
     */
    val version: Version? = AppGlobals.config.version
    
    // APK 文件名
    val apkFileName = "/comic-${version?.versionName}.apk"
    
    /**
     * The base class builds binding from this lambda, so it has to be set before the view is
     * created.
     */
    init {
        bindingInflater = { inflater: LayoutInflater -> inflate(inflater) }
    }

    /** dialog_version's views in ProfileHeaderBinding's order. */
    private fun inflate(inflater: LayoutInflater): ProfileHeaderBinding {
        // The view is inflated without a parent, and the dialog's window supplies the layout
        // parameters.
        val view = inflater.inflate(R.layout.dialog_version, null, false)
        // The arguments are matched by position, so the id order must follow the constructor's
        // parameter order. requireViewById throws if any id is missing from dialog_version.
        return ProfileHeaderBinding(
            view as android.widget.FrameLayout, view.requireViewById(R.id.content_view),
            view.requireViewById(R.id.g_downloaded), view.requireViewById(R.id.g_force_update),
            view.requireViewById(R.id.g_prompt_update), view.requireViewById(R.id.g_updating),
            view.requireViewById(R.id.skip_pre_lesson_button), view.requireViewById(R.id.sv_content),
            view.requireViewById(R.id.tv_content), view.requireViewById(R.id.tv_progress),
            view.requireViewById(R.id.tv_download), view.requireViewById(R.id.tv_title),
            view.requireViewById(R.id.tv_title_sub), view.requireViewById(R.id.tv_upgrade),
            view.requireViewById(R.id.bio_card)
        )
    }

    /**
     * All four views route to onClick, which dispatches on the clicked view's id.
     */
    override fun initView() {
        // 升级/安装按钮
        binding.infoText.setOnClickListener(this)
        binding.tipText.setOnClickListener(this)
        binding.worksText.setOnClickListener(this)
        // 去下载按钮 - 复制链接并跳转浏览器下载APP
        binding.followText.setOnClickListener(this)
    }
    
    /**
     * A null view or an unknown id falls through the when and does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // The upgrade button either installs a complete file or starts a fresh download,
            // depending on isApkDownloaded.
            R.id.tv_upgrade -> {
                // 下载安装按钮
                if (isApkDownloaded()) {
                    // APK已下载，直接安装
                    val context = requireContext()
                    val apkFile = getApkFile()
                    val installIntent = Intent(Intent.ACTION_VIEW).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            val apkUri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", apkFile)
                            setDataAndType(apkUri, "application/vnd.android.package-archive")
                        } else {
                            setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive")
                        }
                    }
                    context.startActivity(installIntent)
                } else {
                    // APK不存在或不完整，重新下载
                    val apkFile = getApkFile()
                    // isApkDownloaded is false for a missing file or one whose size is wrong, so
                    // any leftover partial file is removed before restarting.
                    FileUtils.delete(apkFile.absolutePath)
                    binding.infoText.text = requireContext().getString(R.string.downloading)
                    setUpdateState(2) // 下载中
                    // The download starts only when the version has a URL.
                    version?.url?.let { downloadApk(it) }
                }
            }
            R.id.bio_card -> {
                // 取消按钮
                dismiss()
            }
            // Unlike the upgrade button, this path does not delete an existing file before
            // downloading.
            R.id.tv_download -> {
                // 立即下载
                setUpdateState(2) // 下载中
                version?.url?.let { downloadApk(it) }
            }
            // Copies the fixed download link to the clipboard and opens it in a browser.
            R.id.content_view -> {
                // 去下载 - 跳转到浏览器下载页面（复制链接 + 打开浏览器）
                val activity = ActivityHolder.currentActivity()
                // The toast needs a current activity. The browser is opened through the fragment
                // either way.
                if (activity != null) {
                    val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("Label", "https://app.example/download")
                    clipboard.setPrimaryClip(clip)
                    val message = activity.resources.getString(R.string.copy_success)
                    // If the message is null, an empty toast text is used.
                    ToastUtils.show(activity, message?.let { StringUtils.convert(it, "lf") } ?: "")
                }
                val url = Uri.parse("https://app.example/download")
                startActivity(Intent(Intent.ACTION_VIEW, url))
            }
        }
    }
    
    /**
     * Runs only when a version exists, and fills the title, subtitle and content text from it.
     */
    override fun initData() {
        // 绑定数据到UI
        version?.let {
            // 显示版本标题和副标题
            binding.countText.text = it.title
            binding.dateText.text = it.subtitle
            
            // 显示更新内容
            binding.likesText.text = it.content
            
            // 根据类型显示不同状态
            when (it.type) {
                // Types 0, 1 and any unknown value all show the optional-update state.
                0 -> setUpdateState(1) // 可选更新
                1 -> setUpdateState(1) // 可选更新
                2 -> { // 强制更新
                    // cancelable and cancelOutside are turned off together, so neither back nor an
                    // outside tap closes a forced update.
                    cancelable = false // 强更弹窗不可取消
                    cancelOutside = false // 强更弹窗不可取消
                    setUpdateState(0) // 强更状态
                }
                else -> setUpdateState(1) // 默认可选更新
            }
            
            // 检查APK是否已下载
            if (isApkDownloaded()) {
                // This overrides the state chosen above. For example, type 2 with a complete file
                // shows state 3 but stays non-cancelable.
                setUpdateState(3) // 已下载状态
            }
        }
    }
    
    /**
     * The dialog is shown only when the config has a version, and it always uses the tag "update".
     */
    fun show(manager: FragmentManager) {
        if (version != null) {
            super.show(manager, "update")
        }
    }
    
    
    /**
     * 检查APK是否已下载
     */
    fun isApkDownloaded(): Boolean {
        val apkFile = getApkFile()
        // The file counts as complete only when its byte length equals apkSize. For a null version
        // or a null apkSize the comparison is false.
        return apkFile.exists() && apkFile.length() == version?.apkSize
    }
    
    /**
     * 获取APK文件
     */
    fun getApkFile(): File {
        // getExternalFilesDir is app-specific storage, so no storage permission is involved. The
        // versionName in apkFileName gives each version its own file, for example "comic-2.1.apk".
        val downloadDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath
        return File(downloadDir, apkFileName)
    }
    
    /**
     * 设置更新状态
     * @param state 0-强制更新 1-可选更新 2-下载中 3-已下载
     */
    fun setUpdateState(state: Int) {
        // Each state makes exactly one of the four groups visible: 0 shows groupTwo, 1 shows
        // groupThree, 2 shows groupFour and 3 shows groupOne. Any other value changes nothing.
        when (state) {
            0 -> { // 强制更新
                binding.groupTwo.visibility = View.VISIBLE
                binding.groupThree.visibility = View.GONE
                binding.groupFour.visibility = View.GONE
                binding.groupOne.visibility = View.GONE
                binding.infoText.text = "立即升级"
            }
            1 -> { // 可选更新
                binding.groupTwo.visibility = View.GONE
                binding.groupThree.visibility = View.VISIBLE
                binding.groupFour.visibility = View.GONE
                binding.groupOne.visibility = View.GONE
                binding.infoText.text = "立即升级"
            }
            2 -> { // 下载中
                binding.groupTwo.visibility = View.GONE
                binding.groupThree.visibility = View.GONE
                binding.groupFour.visibility = View.VISIBLE
                binding.groupOne.visibility = View.GONE
                binding.infoText.text = "立即升级"
            }
            3 -> { // 已下载
                binding.groupTwo.visibility = View.GONE
                binding.groupThree.visibility = View.GONE
                binding.groupFour.visibility = View.GONE
                binding.groupOne.visibility = View.VISIBLE
                binding.infoText.text = "立即安装"
            }
        }
    }
    
    
    /**
     * 下载APK
     */
    fun downloadApk(url: String) {
        // The same File is reused by onError to remove a failed download.
        val file = getApkFile()
        val listener = object : DownloadListener {
            // groupOne is left as it is, which differs from setUpdateState(2).
            override fun onPrepare() {
                binding.groupFour.visibility = View.VISIBLE
                binding.groupTwo.visibility = View.GONE
                binding.groupThree.visibility = View.GONE
            }
            override fun onProgress(progress: Long) {
                // This local copy shadows the field and ends the callback early when no version
                // exists.
                val version = version ?: return
                val total = version.apkSize
                setUpdateState(2)
                // The multiplication is done on Long before dividing, so no precision is lost to
                // integer truncation first. For example, 5,242,880 of 20,971,520 bytes gives 25.
                val percent = (progress * 100 / total).toInt()
                
                binding.percentView.setPosition(percent)
                
                binding.nameText.text = "$percent%"
            }
            // apkPath is ignored, and the install always targets getApkFile().
            override fun onSuccess(apkPath: String) {
                setUpdateState(3)
                val context = requireContext()
                val apkFile = getApkFile()
                val installIntent = Intent(Intent.ACTION_VIEW).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        val apkUri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", apkFile)
                        setDataAndType(apkUri, "application/vnd.android.package-archive")
                    } else {
                        setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive")
                    }
                }
                context.startActivity(installIntent)
                // 如果是强更新，不关闭弹窗
                if (version?.type != 2) {
                    dismiss()
                }
            }
            override fun onError(error: Throwable) {
                // Removing the partial file means the next attempt starts from nothing.
                FileUtils.delete(file.absolutePath)
                // The dialog returns to the forced or the optional state according to the version
                // type.
                setUpdateState(if (version?.type == 2) 0 else 1)
            }
        }
        // The task is created off the main thread. The coroutine belongs to the fragment's
        // lifecycleScope, so it is cancelled when the fragment is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            DownloadTask(file, url = url, listener)
        }
    }

    /**
     * Only delegates to the base class and adds no cleanup of its own.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
    
}
