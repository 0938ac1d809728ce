package com.renrorel.cartoon.mvvm.view.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider

import com.renrorel.cartoon.mvvm.model.bean.UserInfo
import com.shulin.tools.bean.Bean

import java.lang.ref.WeakReference

import u78d.u66f.u66f.ua5a_2

import core.app.main.config.ILinkPkKLNLGNAD231221
import core.app.main.databinding.ActivitySetUpEditBinding
import core.app.main.databinding.LayoutTitleBarBinding
import core.app.main.mvvm.common.util.TextConverter
import core.app.main.mvvm.common.util.ToastUtil
import core.app.main.mvvm.contract.CoroutineObserver
import core.app.main.mvvm.viewmodel.UserInfoViewModelKLNLGNAD231221
import core.tools.lib.base.BaseActivity
import core.tools.lib.event.MessageEvent
import core.tools.lib.utils.JsonUtil
import core.tools.lib.widget.PopupDialog

class SetUpEditActivityKLNLGNAD231221 : BaseActivity<ActivitySetUpEditBinding>(),
    CoroutineObserver {

    private val viewModel: UserInfoViewModelKLNLGNAD231221 by lazy {
        ViewModelProvider(this).get(UserInfoViewModelKLNLGNAD231221::class.java).apply {
            weakReference = WeakReference(baseContext)
            launcher = this@SetUpEditActivityKLNLGNAD231221
            owner = this@SetUpEditActivityKLNLGNAD231221
            model = createModel()
        }
    }

    private var userInfo: UserInfo? = null
    private var changed = false

    /**
     * Runs before the title bar is used; the top padding keeps content below the system status
     * bar.
     */
    override fun initView() {
        val activity = getActivity()
        val layout = binding.fl
        // 顶部留出状态栏的高度
        val resId = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        layout.setPadding(0, if (resId > 0) activity.resources.getDimensionPixelSize(resId) else -1, 0, 0)
        setStatusBarLightMode(true)
        binding.include.tvTitle.text = "编辑资料"

        // Only the first emission fills the form, because userInfo is null only until then. Later
        // updates never overwrite what the user is typing.
        ILinkPkKLNLGNAD231221.userInfo.observe(this) { bean ->
            if (userInfo == null) {
                userInfo = JsonUtil.convert(bean.data, UserInfo::class.java)
                binding.etNickName.setText(userInfo!!.username)
                binding.etSign.setText(userInfo!!.sign)
                binding.tvSex.text = getSexLabel(userInfo!!.sex)
                binding.tvId.text = userInfo!!.idnumber
            }
        }

    }

    /**
     * Looks up each required view in order. `id` is set before every lookup, so the exception
     * names the first view that is missing.
     */
    override fun initBinding(): ActivitySetUpEditBinding {
        val view = layoutInflater.inflate(2131427396, null, false)
        var id = 2131230979
        val etNickName: EditText? = view.findViewById(2131230979)
        if (etNickName != null) {
            id = 2131230982
            val etSign: EditText? = view.findViewById(2131230982)
            if (etSign != null) {
                id = 2131230994
                val fl: FrameLayout? = view.findViewById(2131230994)
                if (fl != null) {
                    id = 2131231050
                    val titleLabel: TextView? = view.findViewById(2131231050)
                    if (titleLabel != null) {
                        id = 2131231056
                        val includeView: View? = view.findViewById(2131231056)
                        if (includeView != null) {
                            val include = LayoutTitleBarBinding.bind(includeView)
                            id = 2131231059
                            val nickNameLabel: TextView? = view.findViewById(2131231059)
                            if (nickNameLabel != null) {
                                id = 2131231845
                                val signLabel: TextView? = view.findViewById(2131231845)
                                if (signLabel != null) {
                                    id = 2131231966
                                    val sexLabel: TextView? = view.findViewById(2131231966)
                                    if (sexLabel != null) {
                                        id = 2131232166
                                        val tvId: TextView? = view.findViewById(2131232166)
                                        if (tvId != null) {
                                            id = 2131232208
                                            val idLabel: TextView? = view.findViewById(2131232208)
                                            if (idLabel != null) {
                                                id = 2131232272
                                                val tvSex: TextView? = view.findViewById(2131232272)
                                                if (tvSex != null) {
                                                    return ActivitySetUpEditBinding(
                                                        view as ConstraintLayout, etNickName, etSign, fl,
                                                        titleLabel, include, nickNameLabel, signLabel,
                                                        sexLabel, tvId, idLabel, tvSex
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * A code of 200 means success: the event is posted and the screen closes. Any other code
     * leaves the screen open and shows the server message.
     */
    override fun onDeleteResult(bean: Bean<Any>) {
        if(bean.code == 200) {
            ua5a_2.`ਗ਼`().`ࢴ`(MessageEvent<Any>(111, null))
            finish()
        }else{
            ToastUtil.showMessage(bean.msg)
        }
    }

    /**
     * Unlike a delete, a successful save keeps the screen open. It shows a success toast and posts
     * the same event.
     */
    override fun onSaveResult(bean: Bean<Any>) {
        if(bean.code == 200) {
            val activity = getActivity()
            ToastUtil.showSuccess(activity, getString(2131689517)?.let { TextConverter.convert(it, "lf") } ?: "")
            ua5a_2.`ਗ਼`().`ࢴ`(MessageEvent<Any>(111, null))
        }else{
            ToastUtil.showMessage(bean.msg)
        }
    }

    override fun initListener() {
        binding.include.ivBack.setOnClickListener(this)
        binding.include.tvRight.setOnClickListener(this)
        binding.tvSex.setOnClickListener(this)
        binding.tvCopy.setOnClickListener(this)
        // Both watchers compare against the loaded userInfo. Before the first observer emission
        // userInfo is null, so edits never reveal the save button.
        binding.etNickName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // An empty field never reveals the save button, so clearing a field alone cannot
                // enable saving.
                if (s.toString() == "") return
                userInfo?.apply {
                    // Once shown, the button stays visible even if the text is typed back to the
                    // original, because showSaveButton only ever sets `changed` to true.
                    if (username != s.toString())
                        showSaveButton()
                }

            }
        })
        binding.etSign.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                if (s.toString() == "") return
                userInfo?.apply {
                    if (sign != s.toString())
                        showSaveButton()
                }
            }
        })

    }


    /**
     * One-shot: the first differing edit makes the right title button visible, and later edits do
     * nothing.
     */
    private fun showSaveButton() {
        if(!changed){
            binding.include.tvRight.visibility = View.VISIBLE
            changed = true
        }
    }

    /**
     * Only 1 and 2 get their own labels. Every other value, including 0, falls to the third label.
     */
    private fun getSexLabel(sex: Int): String {
        return when (sex) {
            1 -> getString(2131689528)?.let { TextConverter.convert(it, "lf") } ?: ""
            2 -> getString(2131689640)?.let { TextConverter.convert(it, "lf") } ?: ""
            else -> getString(2131689790)?.let { TextConverter.convert(it, "lf") } ?: ""
        }
    }


    override fun onError(e: Throwable) {
    }

    override fun onClick(v: View) {
        when (v.id) {
            2131231073 -> {
                finish()
            }
            2131232268 -> {
                save()
            }
            2131232166 -> {
                val activity = getActivity()
                val text = binding.tvId.text.toString()
                activity?.apply {
                    val cbm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    cbm.setPrimaryClip(ClipData.newPlainText("Label", text))
                    ToastUtil.show(this, resources.getString(2131689579)?.let { TextConverter.convert(it, "lf") } ?: "")
                }
            }

            // This id is the same one looked up as tvSex in initBinding.
            2131232272 -> {
                val view =
                    LayoutInflater.from(getActivity())
                        .inflate(2131427444, null, false)
                var id = 2131232146
                val boy: TextView? = view.findViewById(2131232146)
                if (boy != null) {
                    id = 2131232151
                    val cancel: TextView? = view.findViewById(2131232151)
                    if (cancel != null) {
                        id = 2131232197
                        val girl: TextView? = view.findViewById(2131232197)
                        if (girl != null) {
                            val root = view as FrameLayout
                            val popup = PopupDialog(getActivity(), root, Gravity.BOTTOM)
                            popup.setOptions(true, false)
                            popup.create()
                            // Picking an option saves immediately with the current field contents.
                            // It does not check `changed` and does not need the save button.
                            boy.setOnClickListener {
                                popup.dismiss()
                                // Only space characters are stripped from the nickname, so "a b c"
                                // is sent as "abc". Tabs and other whitespace stay.
                                viewModel.updateUserInfo(
                                    binding.etNickName.text.toString().replace(" ", ""),
                                    1,
                                    binding.etSign.text.toString()
                                )
                            }
                            girl.setOnClickListener {
                                popup.dismiss()
                                viewModel.updateUserInfo(
                                    binding.etNickName.text.toString().replace(" ", ""),
                                    2,
                                    binding.etSign.text.toString()
                                )
                            }
                            cancel.setOnClickListener {
                                popup.dismiss()
                            }
                            popup.show()
                            return
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
        }
    }

    /**
     * Does nothing until userInfo has loaded and at least one field has differed. Sex is sent
     * unchanged from the loaded data.
     */
    private fun save() {
        userInfo?.apply {
            if (changed == true)
                viewModel.updateUserInfo(
                    binding.etNickName.text.toString().replace(" ", ""),
                    sex,
                    binding.etSign.text.toString()
                )
        }
    }


}
