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

import com.renrorel.cartoon.R
import com.renrorel.cartoon.mvvm.model.bean.UserInfo
import com.shulin.tools.base.getViewModel
import com.shulin.tools.bean.Bean

import org.greenrobot.eventbus.EventBus

import app.account.UserInfoViewModelKLNLGNAD231221
import app.ads.ui.StringUtils
import app.ads.ui.ToastUtils
import app.cartoon.callback.ActionCallback
import app.core.event.ErrorEvent
import app.core.popup.BottomPopupDialog
import app.state.AppGlobals
import app.ui.base.BaseViewPresenter
import app.ui.binding.FrameTextBinding
import app.ui.binding.InputFormBinding

/**
 * Edit profile (MineFragment's avatar, name and ID): nickname, gender (a bottom popup that saves at
 * once) and signature through my/edit_info, copying the user's ID; a save posts ErrorEvent 111.
 */
class SetUpEditActivityOINWAS20240226 : BaseViewPresenter<InputFormBinding>(),
    ActionCallback {

    private val viewModel: UserInfoViewModelKLNLGNAD231221 by lazy {
        getViewModel(UserInfoViewModelKLNLGNAD231221::class.java)
    }

    private var userInfo: UserInfo? = null
    private var changed = false
    private var pickedSex: Int? = null

    /**
     * Runs before the title bar is used; the top padding keeps content below the system status
     * bar.
     */
    override fun initView() {
        val activity = getActivity()
        val layout = binding.container
        // 顶部留出状态栏的高度
        val resId = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        layout.setPadding(0, if (resId > 0) activity.resources.getDimensionPixelSize(resId) else -1, 0, 0)
        updateStatusBar(true)
        binding.includedBar.titleText.text = "编辑资料"

        // Only the first emission fills the form, because userInfo is null only until then. Later
        // updates never overwrite what the user is typing.
        AppGlobals.userInfoLiveData.observe(this) { bean ->
            if (userInfo == null) bean.data?.let { showUser(it) }
        }
        // The signed-in user is already known when this screen opens (the live data holds an answer
        // only once a sign-in or refresh has set it).
        if (userInfo == null) AppGlobals.userInfo?.let { showUser(it) }
    }

    private fun showUser(user: UserInfo) {
        userInfo = user
        binding.inputOne.setText(userInfo!!.username)
        binding.inputTwo.setText(userInfo!!.sign)
        binding.labelThree.text = getSexLabel(userInfo!!.sex)
        binding.labelOne.text = userInfo!!.idnumber

    }

    /**
     * The layout's number in the first commit (2131427396) belongs to another layout in this build,
     * so it is named here; the title bar is FrameTextBinding.
     */
    override fun initBinding(): InputFormBinding {
        val view = layoutInflater.inflate(R.layout.activity_set_up_edit, null, false)
        return InputFormBinding(
            view as ConstraintLayout, view.requireViewById<EditText>(R.id.et_nick_name), view.requireViewById<EditText>(R.id.et_sign),
            view.requireViewById<FrameLayout>(R.id.fl), view.requireViewById<TextView>(R.id.tv_edit_title),
            FrameTextBinding.bind(view.requireViewById(R.id.include_title)), view.requireViewById<TextView>(R.id.tv_nick_name_label),
            view.requireViewById<TextView>(R.id.tv_sign_label), view.requireViewById<TextView>(R.id.tv_sex_label),
            view.requireViewById<TextView>(R.id.tv_id), view.requireViewById<TextView>(R.id.tv_id_label),
            view.requireViewById<TextView>(R.id.tv_sex)
        )
    }

    /**
     * A code of 200 means success: the event is posted and the screen closes. Any other code
     * leaves the screen open and shows the server message.
     */
    override fun onActionSuccess(bean: Bean<Any>) {
        if(bean.code == 200) {
            EventBus.getDefault().post(ErrorEvent<Any?>(111, null))
            finish()
        }else{
            ToastUtils.show(bean.msg)
        }
    }

    /**
     * Unlike a delete, a successful save keeps the screen open. It shows a success toast and posts
     * the same event.
     */
    override fun onSaved(bean: Bean<Any>) {
        if(bean.code == 200) {
            val activity = getActivity()
            ToastUtils.show(activity, getString(R.string.edit_saved)?.let { StringUtils.convert(it, "lf") } ?: "")
            EventBus.getDefault().post(ErrorEvent<Any?>(111, null))
        }else{
            ToastUtils.show(bean.msg)
        }
    }

    override fun initListener() {
        binding.includedBar.iconImage.setOnClickListener(this)
        binding.includedBar.subtitleText.setOnClickListener(this)
        binding.labelThree.setOnClickListener(this)
        // The ID itself copies it (onClick's tvId branch); the first commit's binding has no tvCopy.
        binding.labelOne.setOnClickListener(this)
        // Both watchers compare against the loaded userInfo. Before the first observer emission
        // userInfo is null, so edits never reveal the save button.
        binding.inputOne.addTextChangedListener(object : TextWatcher {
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
        binding.inputTwo.addTextChangedListener(object : TextWatcher {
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
            binding.includedBar.subtitleText.visibility = View.VISIBLE
            changed = true
        }
    }

    /**
     * Only 1 and 2 get their own labels. Every other value, including 0, falls to the third label.
     */
    private fun getSexLabel(sex: Int): String {
        return when (sex) {
            1 -> getString(R.string.sex_male)?.let { StringUtils.convert(it, "lf") } ?: ""
            2 -> getString(R.string.sex_female)?.let { StringUtils.convert(it, "lf") } ?: ""
            else -> getString(R.string.sex_unknown)?.let { StringUtils.convert(it, "lf") } ?: ""
        }
    }


    override fun onError(e: Throwable) {
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The title bar's back and save views (FrameTextBinding's ids in this build).
            R.id.iv_success_close -> {
                finish()
            }
            R.id.tv_sub_title -> {
                save()
            }
            R.id.tv_id -> {
                val activity = getActivity()
                val text = binding.labelOne.text.toString()
                activity?.apply {
                    val cbm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    cbm.setPrimaryClip(ClipData.newPlainText("Label", text))
                    ToastUtils.show(this, resources.getString(R.string.copy_success)?.let { StringUtils.convert(it, "lf") } ?: "")
                }
            }

            // This id is the same one looked up as tvSex in initBinding.
            R.id.tv_sex -> {
                val view =
                    LayoutInflater.from(getActivity())
                        .inflate(R.layout.popup_sex, null, false)
                var id = R.id.tv_boy
                val boy: TextView? = view.findViewById(R.id.tv_boy)
                if (boy != null) {
                    id = R.id.tv_cancel
                    val cancel: TextView? = view.findViewById(R.id.tv_cancel)
                    if (cancel != null) {
                        id = R.id.tv_girl
                        val girl: TextView? = view.findViewById(R.id.tv_girl)
                        if (girl != null) {
                            val root = view as FrameLayout
                            val popup = BottomPopupDialog(getActivity(), root, Gravity.BOTTOM)
                            popup.setCancelable(true, false)
                            popup.create()
                            // Picking an option saves immediately with the current field contents.
                            // It does not check `changed` and does not need the save button.
                            boy.setOnClickListener {
                                popup.dismiss()
                                pickedSex = 1
                                binding.labelThree.text = getSexLabel(1)
                                // Only space characters are stripped from the nickname, so "a b c"
                                // is sent as "abc". Tabs and other whitespace stay.
                                viewModel.updateUserInfo(
                                    binding.inputOne.text.toString().replace(" ", ""),
                                    1,
                                    binding.inputTwo.text.toString()
                                )
                            }
                            girl.setOnClickListener {
                                popup.dismiss()
                                pickedSex = 2
                                binding.labelThree.text = getSexLabel(2)
                                viewModel.updateUserInfo(
                                    binding.inputOne.text.toString().replace(" ", ""),
                                    2,
                                    binding.inputTwo.text.toString()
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
     * Does nothing until userInfo has loaded and at least one field has differed. Sex is the one
     * last picked in the popup, else the loaded value.
     */
    private fun save() {
        userInfo?.apply {
            if (changed == true)
                viewModel.updateUserInfo(
                    binding.inputOne.text.toString().replace(" ", ""),
                    pickedSex ?: sex,
                    binding.inputTwo.text.toString()
                )
        }
    }


}
