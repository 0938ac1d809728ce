/*
 * Splits on the stored user's isvip in initView: members get a VipViewModel that loads usage time,
 * the local reading history is shown, and non-members get a dialog whose button closes the screen.
 * Server replies come back through the VipCallback methods: onVipUsage fills the usage text and
 * onVipActionDone leaves for the success screen. The two input watchers clear the reasonValid and
 * phoneValid flags, which updateSubmitButton reads to style and enable the submit button. The
 * keyboard detector, the focus listeners and adjustForKeyboard share keyboardHeight to slide
 * binding.sl so the focused field stays above the keyboard.
 */
package com.renrorel.cartoon.mvvm.view.activity

import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.account.VipViewModel
import app.ads.KeyboardVisibilityDetector
import app.base.tools.utils.ClickChecker
import app.cartoon.callback.VipCallback
import app.cartoon.common.data.db.DaoManager
import app.comic.ui.ReimburseCloseListener
import app.core.popup.BottomPopupDialog
import app.state.AppGlobals
import app.tools.core.util.ActivityHolder
import app.ui.base.BaseViewPresenter
import app.ui.binding.ActivityReimburseBinding
import com.renrorel.cartoon.R
import com.renrorel.cartoon.mvvm.model.bean.VipUseBean
import com.renrorel.cartoon.mvvm.model.bean.dto.DtoComicHistory
import com.renrorel.cartoon.mvvm.model.bean.dto.DtoComicHistoryDao
import com.shulin.tools.base.getViewModel
import com.shulin.tools.bean.Bean
import com.shulin.tools.widget.nestedscrolling.SpringLayout

/**
 * The VIP refund request: a member sees how long the membership has been used (`member/used`) and
 * the comics read here, writes a reason and a contact and sends them (`member/refund`); an accepted
 * request opens the success screen. Someone who is not a member is told so and the screen closes.
 */
class ReimburseActivityOINWAS20240226 : BaseViewPresenter<ActivityReimburseBinding>(), VipCallback {

    /**
     * Built once, lazily, in the non-member branch of initView and then reused.
     */
    private var vipDialog: BottomPopupDialog? = null
    /**
     * Built on the first showHistoryDialog call and reused after that.
     */
    private var historyDialog: BottomPopupDialog? = null
    // Both flags stay true until the matching input has reached its minimum length
    private var reasonValid = true
    private var phoneValid = true
    /**
     * Keyboard height in pixels from KeyboardVisibilityDetector, or 0 while the keyboard is
     * hidden; adjustForKeyboard does nothing at 0.
     */
    private var keyboardHeight = 0
    private lateinit var vipUseModel: VipViewModel

    override fun initListener() {
        binding.ivBack.setOnClickListener(ReimburseCloseListener(this))
        binding.btSubmit.setOnClickListener(this)
        binding.edReason.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // The counter shows the raw, untrimmed length, so spaces count towards the 8-character
            // minimum even though submit trims the text.
            override fun afterTextChanged(s: Editable?) {
                binding.tvNum.text = "${s.toString().length}-30字"
                // Once the text reaches 8 characters the flag is set false and nothing here sets
                // it back, so shortening the text again leaves it false.
                if (!(s == null || s.isEmpty()) && s.toString().length >= 8) {
                    reasonValid = false
                }
                updateSubmitButton()
            }
        })

        binding.edPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Same rule as the reason field with a 5-character minimum; untrimmed length
                // counts.
                if (!(s == null || s.isEmpty()) && s.toString().length >= 5) {
                    phoneValid = false
                }
                updateSubmitButton()
            }
        })

        // Dragging the spring layout past its bounds drops focus from whichever field holds it and
        // hides the keyboard; the phone field is checked first.
        binding.sl.setOnOutOfBoundsListener(object : SpringLayout.OnOutOfBoundsListener {
            override fun onOutOfBounds(offset: Float) {
                if (binding.edPhone.isFocused) {
                    binding.edPhone.clearFocus()
                    val input: View = binding.edPhone
                    val inputMethodManager = input.context.getSystemService("input_method") as InputMethodManager
                    // Hiding is only requested while the input method is active.
                    if (inputMethodManager.isActive) {
                        inputMethodManager.hideSoftInputFromWindow(input.windowToken, 0)
                    }
                } else if (binding.edReason.isFocused) {
                    binding.edReason.clearFocus()
                    val input: View = binding.edReason
                    val inputMethodManager = input.context.getSystemService("input_method") as InputMethodManager
                    if (inputMethodManager.isActive) {
                        inputMethodManager.hideSoftInputFromWindow(input.windowToken, 0)
                    }
                }
            }
        })

        // A field can gain focus before the keyboard reports its height; adjustForKeyboard then
        // returns at once, and onKeyboardShown repeats the adjustment once keyboardHeight is
        // known.
        binding.edPhone.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                adjustForKeyboard(view)
            }
        }
        binding.edReason.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                adjustForKeyboard(view)
            }
        }

        KeyboardVisibilityDetector(getActivity(), binding.root).addKeyboardToggleListener(object : KeyboardVisibilityDetector.KeyboardVisibilityListener {
            /**
             * 针对键盘弹出适配
             */
            override fun onKeyboardShown(height: Int) {
                // The height is stored first so adjustForKeyboard, called now or on a later focus
                // change, can use it.
                keyboardHeight = height
                val focusedView: View? = if (binding.edPhone.isFocused) binding.edPhone
                else if (binding.edReason.isFocused) binding.edReason else null
                adjustForKeyboard(focusedView)
            }

            override fun onKeyboardHidden() {
                keyboardHeight = 0
                // Returns the layout to its resting position whenever the keyboard closes.
                binding.sl.animate().translationY(0f).start()
            }
        })
    }

    override fun onClick(view: View) {
        val id = view?.id
        if (id == R.id.bt_submit) {
            // Returns early when ClickChecker rejects the click, so repeated taps are ignored.
            if (!ClickChecker.isValidClick()) {
                return
            }
            // vipUseModel is assigned only in the member branch of initView (isvip other than 1,
            // the ordinary account); without it there is nothing to submit.
            if (!::vipUseModel.isInitialized) {
                return
            }
            val model = vipUseModel
            // Both values are trimmed here, unlike the lengths checked by the text watchers.
            val contact = binding.edPhone.text.toString().trim()
            val content = binding.edReason.text.toString().trim()
            // Offline, the request is not sent: onError gets a bare Throwable and ErrorEvent 99 is
            // posted (BaseViewModel.request).
            model.refund(contact, content)
        } else if (id == R.id.iv_reimburse_back) {
            finish()
        }
    }

    override fun onError(e: Throwable) {
    }

    override fun onVipActionDone(bean: Bean<Any>) {
        if(bean.code == 200){
            // Both fields are cleared only once the request has been accepted.
            binding.edPhone.setText("")
            binding.edReason.setText("")
            ActivityHolder.startActivity(SubmitSuccessActivityOINWAS20240226::class.java)
            finish()
        }
    }

    override fun onVipUsage(bean: Bean<VipUseBean>) {
        // Any code other than 200 leaves the usage text as the layout set it.
        if(bean?.code == 200){
            binding.tvUseTime.text = bean.data?.vipUsedTime
        }
    }

    private fun adjustForKeyboard(focusedView: View?) {
        if (keyboardHeight > 0 && focusedView != null) {
            val location = IntArray(2)
            focusedView.getLocationOnScreen(location)
            // Subtracting the current translation gives the field's position as if the layout were
            // not shifted, so repeated calls don't add their offsets together.
            val editTextY: Float = location[1] - binding.sl.getTranslationY()
            val editTextBottom: Float = editTextY + focusedView.height
            // Offset is how far the keyboard reaches above the field's bottom. Example: keyboard
            // 800, root height 2000, field bottom at 1500 leaves 500 below, so offset 300 and the
            // layout moves up 300; with the bottom at 1000, offset is -200 and the layout goes
            // back to 0.
            val offset = keyboardHeight - (binding.root.getHeight() - editTextBottom)
            val translationY: Float = if (offset > 0) (-offset).toFloat() else 0f
            binding.sl.animate().translationY(translationY).setInterpolator(DecelerateInterpolator()).start()
        }
    }

    private fun updateSubmitButton() {
        // The button becomes clickable only after both inputs have reached their minimum length.
        // The numbers here were drawable and colour ids of another build; their type ids (07, 05)
        // stand for other types in this build, so the resources are named.
        if (!phoneValid && !reasonValid) {
            binding.btSubmit.setBackgroundResource(R.drawable.button_solid_main)
            binding.btSubmit.setTextColor(ContextCompat.getColor(getActivity(), R.color.white))
            binding.btSubmit.isClickable = true
        } else {
            binding.btSubmit.setBackgroundResource(R.drawable.button_solid_none)
            binding.btSubmit.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray_500))
            binding.btSubmit.isClickable = false
        }
    }

    private fun showHistoryDialog(history: String) {
        val spannableString = SpannableString(history)
        // The span runs from index 4, the opening quote in the prefix initView builds, to the end,
        // so it covers the comic names. The text must hold at least 4 characters, which that
        // prefix ensures.
        spannableString.setSpan(StyleSpan(1), 4, history.length, 17)
        val view = layoutInflater.inflate(R.layout.dialog_reimburse_history, null, false)
        // These checks throw if the dialog layout lacks any of the expected views, even those
        // whose result is not kept.
        requireView<View>(view, R.id.bottom_mask)
        val closeButton = requireView<ImageView>(view, R.id.iv_history_close)
        requireView<ScrollView>(view, R.id.sv_history)
        requireView<TextView>(view, R.id.title)
        val tvHistory = requireView<TextView>(view, R.id.tv_history)
        val root = view as FrameLayout
        // The dialog is built around the first inflated root only; calls after that reuse it.
        if (historyDialog == null) {
            val dialog = BottomPopupDialog(getActivity(), root, Gravity.CENTER)
            dialog.setCancelable(true, false)
            dialog.create()
            historyDialog = dialog
        }
        tvHistory.text = spannableString
        closeButton.setOnClickListener {
            historyDialog?.dismiss()
        }
        // Shown only when not already showing, so a second call does not show it twice.
        if (!historyDialog?.isShowing()!!) {
            historyDialog?.show()
        }
    }

    /**
     * Finds a view that the inflated layout must contain, failing the way generated view bindings do.
     */
    private fun <T : View> requireView(root: View, id: Int): T {
        // Throws with the resource name of the missing id instead of returning null.
        return root.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }

    override fun initView() {
        //沉浸式布局
        val activityContext = getActivity()
        val resourceId = activityContext.resources.getIdentifier("status_bar_height", "dimen", "android")
        // Pads the top by the system status bar height so content sits below it; if the dimension
        // can't be found the padding is -1.
        binding.fl.setPadding(0, if (resourceId > 0) activityContext.resources.getDimensionPixelSize(resourceId) else -1, 0, 0)

        updateStatusBar(true)
        /***区分现在是否为会员**/
        //isvip 1 为普通账号，其余为会员
        val info = AppGlobals.userInfo
        // Missing user info falls to the else branch together with ordinary accounts (isvip 1).
        if(info != null && info.isvip != 1){
            // Assigned before any submit can pass the isInitialized check in onClick; vipUse
            // answers through onVipUsage.
            val model = getViewModel(VipViewModel::class.java)
            vipUseModel = model
            model.vipUse()

            binding.tvNickName.setText(AppGlobals.userInfo?.username) //用户昵称
            var comicList: List<DtoComicHistory>? = null
            try {
                // History rows carry the reader's token as uid (the launcher trims them the same way).
                val historyQuery = DaoManager.daoSession!!.dtoComicHistoryDao.queryBuilder()
                val uidProperty = DtoComicHistoryDao.Properties.Uid
                // Keeps rows whose uid is the current token or empty, newest update first.
                historyQuery.where(historyQuery.or(uidProperty.eq(AppGlobals.token), uidProperty.eq("")))
                historyQuery.orderDesc(DtoComicHistoryDao.Properties.UpdateTime)
                comicList = historyQuery.build().list()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val names = ArrayList<String>()
            if (comicList != null && !comicList.isEmpty()) {
                for (item in comicList) {
                    names.add(item.name)
                }
            }
            //漫画名称
            val content = "您已阅读“" + names.joinToString { it } + "”"

            var height = 0
            binding.tvStretch.text = content.trim()
            binding.tvStretch.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // Despite its name, height holds the view's measured width; 0 means layout has
                    // not happened yet.
                    height = binding.tvStretch.measuredWidth
                    if (height > 0) {
                        // Removed once a width is known, so the check runs once and the dialog
                        // opens at most once from here.
                        binding.tvStretch.viewTreeObserver.removeOnPreDrawListener(this)
                        // When the full text is wider than one line of the view, the whole list is
                        // shown in the history dialog.
                        if (binding.tvStretch.paint.measureText(content) > height) {
                            showHistoryDialog(content)
                        }
                    }
                    // Returning true lets the current draw go ahead.
                    return true
                }
            })
            // Returns so the non-member dialog below is never built for members.
            return
        }else{
            if (vipDialog == null) {
                val view = layoutInflater.inflate(R.layout.dialog_reimburse_vip, null, false)
                requireView<View>(view, R.id.bottom_mask)
                val vipButton = requireView<TextView>(view, R.id.bt_vip_ok)
                requireView<TextView>(view, R.id.tv_vip_tips)
                requireView<View>(view, R.id.view_vip_line)
                val root = view as FrameLayout
                val dialog = BottomPopupDialog(getActivity(), root, Gravity.CENTER)
                dialog.setCancelable(true, false)
                dialog.setAdjustNavigationBar(false)
                dialog.adjustStatusBar = false
                dialog.create()
                vipDialog = dialog
                // The dialog's only button closes the screen, so non-members can't reach the
                // refund form.
                vipButton.setOnClickListener {
                    finish()
                }
            }
            // Shows the dialog only when it is not already showing.
            if (vipDialog!!.isShowing() == false) {
                vipDialog?.show()
            }
        }
    }

    override fun initBinding(): ActivityReimburseBinding {
        // Inflated without a parent; the binding wraps this new view tree.
        val view = layoutInflater.inflate(R.layout.activity_reimburse, null, false)
        return ActivityReimburseBinding.bind(view)
    }

}
