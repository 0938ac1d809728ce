package com.renrorel.cartoon.mvvm.view.activity

import android.net.ConnectivityManager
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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.main.core.data.db.DbManager
import app.main.core.databinding.ActivityReimburseBinding
import app.main.core.mvvm.contract.VipUseView
import app.main.core.mvvm.model.RefundReceiver
import app.main.core.mvvm.model.VipUseModel
import app.main.core.mvvm.model.VipUseReceiver
import app.main.core.mvvm.ui.widget.KeyboardObserver
import app.main.core.user.UserSessionHolder
import app.tools.kit.dialog.SheetDialog
import app.tools.kit.event.EventMessage
import app.tools.kit.mvvm.BaseActivity
import app.tools.kit.mvvm.ReceiverObserver
import app.tools.kit.utils.ActivityUtils
import app.tools.kit.utils.ClickUtils
import com.kwad.sdk.R
import com.renrorel.cartoon.mvvm.model.bean.VipUseBean
import com.renrorel.cartoon.mvvm.model.bean.dto.DtoComicHistory
import com.renrorel.cartoon.mvvm.model.bean.dto.DtoComicHistoryDao
import com.shulin.tools.bean.Bean
import com.shulin.tools.widget.nestedscrolling.SpringLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import u78d.u66f.u66f.ua5a_2

class ReimburseActivityKLNLGNAD231221 : BaseActivity<ActivityReimburseBinding>(), VipUseView {

    private var vipDialog: SheetDialog? = null
    private var historyDialog: SheetDialog? = null
    // Both flags stay true until the matching input has reached its minimum length
    private var reasonValid = true
    private var phoneValid = true
    private var keyboardHeight = 0
    private lateinit var vipUseModel: VipUseModel
    
    override fun 事件() {
        mBinding.btSubmit.setOnClickListener(this)
        mBinding.edReason.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                mBinding.tvNum.text = "${s.toString().length}-30字"
                // Length counts untrimmed characters while submit trims, so spaces count toward
                // the 8-character minimum. The flag is only ever cleared, never set back to true.
                if (!(s == null || s.isEmpty()) && s.toString().length >= 8) {
                    reasonValid = false
                }
                updateSubmitButton()
            }
        })

        mBinding.edPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Same rule for contact with a 5-character minimum; flag is only ever cleared.
                if (!(s == null || s.isEmpty()) && s.toString().length >= 5) {
                    phoneValid = false
                }
                updateSubmitButton()
            }
        })

        // Overscrolling the spring layout drops focus and hides the keyboard for whichever field
        // had it.
        mBinding.sl.setOnOutOfBoundsListener(object : SpringLayout.OnOutOfBoundsListener {
            override fun onOutOfBounds(offset: Float) {
                if (mBinding.edPhone.isFocused) {
                    mBinding.edPhone.clearFocus()
                    val input: View = mBinding.edPhone
                    val inputMethodManager = input.context.getSystemService("input_method") as InputMethodManager
                    if (inputMethodManager.isActive) {
                        inputMethodManager.hideSoftInputFromWindow(input.windowToken, 0)
                    }
                } else if (mBinding.edReason.isFocused) {
                    mBinding.edReason.clearFocus()
                    val input: View = mBinding.edReason
                    val inputMethodManager = input.context.getSystemService("input_method") as InputMethodManager
                    if (inputMethodManager.isActive) {
                        inputMethodManager.hideSoftInputFromWindow(input.windowToken, 0)
                    }
                }
            }
        })

        // Focus can move between fields while the keyboard is already up, when onShow won't fire
        // again. adjustForKeyboard ignores calls until a keyboard height is known.
        mBinding.edPhone.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                adjustForKeyboard(view)
            }
        }
        mBinding.edReason.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                adjustForKeyboard(view)
            }
        }

        KeyboardObserver(activity, mBinding.root).setListener(object : KeyboardObserver.Listener {
            /**
             * 针对键盘弹出适配
             */
            override fun onShow(height: Int) {
                keyboardHeight = height
                // The keyboard can appear before focus settles, so the focused field is looked up
                // here; with neither focused nothing moves.
                val focusedView: View? = if (mBinding.edPhone.isFocused) mBinding.edPhone
                else if (mBinding.edReason.isFocused) mBinding.edReason else null
                adjustForKeyboard(focusedView)
            }

            override fun onHide() {
                keyboardHeight = 0
                // Reset to 0 so the layout returns to rest once the keyboard is gone.
                mBinding.sl.animate().translationY(0f).start()
            }
        })
    }

    override fun onClick(view: View?) {
        val id = view?.id
        if (id == 2131230849) {
            if (!ClickUtils.canClick()) {
                return
            }
            // vipUseModel is assigned only in the non-VIP branch of initView; this click path
            // relies on that.
            val model = vipUseModel
            val contact = mBinding.edPhone.text.toString().trim()
            val content = mBinding.edReason.text.toString().trim()
            val context = model.context!!
            val observable = model.service!!.refund(contact, content)
            val receiver = RefundReceiver(model)
            val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            if (activeNetworkInfo?.isAvailable == true) {
                // Results are delivered on the main thread because onRefundResult and
                // onVipUseResult update views.
                observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(ReceiverObserver(receiver))
            } else {
                // With no available network the request is never subscribed; the receiver gets a
                // bare Throwable synchronously so it takes its normal error path.
                receiver.onError(Throwable())
                ua5a_2.`ਗ਼`().ࢴ(EventMessage(99, null))
            }
            // Both fields are cleared as soon as the request is started or rejected, before any
            // result arrives. The flags are not reset, so the button stays enabled.
            mBinding.edPhone.setText("")
            mBinding.edReason.setText("")
        } else if (id == 2131231073) {
            finish()
        }
    }

    override fun onError(e: Throwable) {
    }

    override fun onRefundResult(bean: Bean<Any>) {
        // Any other code leaves the screen as is with no feedback.
        if(bean.code == 200){
            ActivityUtils.startActivity(SubmitSuccessActivityKLNLGNAD231221::class.java)
            finish()
        }
    }

    override fun onVipUseResult(bean: Bean<VipUseBean>) {
        if(bean?.code == 200){
            mBinding.tvUseTime.text = bean.data?.vipUsedTime
        }
    }

    private fun adjustForKeyboard(focusedView: View?) {
        if (keyboardHeight > 0 && focusedView != null) {
            val location = IntArray(2)
            focusedView.getLocationOnScreen(location)
            // getLocationOnScreen already includes the layout's current translation, so
            // subtracting it gives the field's resting position and repeated calls don't add up.
            val editTextY: Float = location[1] - mBinding.sl.getTranslationY()
            val editTextBottom: Float = editTextY + focusedView.height
            // Keyboard overlap below the field's bottom edge. Example: keyboard 800, root height
            // 2000, field bottom 1500 leaves 500 below, so offset is 300 and the layout moves up
            // by 300; a positive gap gives 0.
            val offset = keyboardHeight - (mBinding.root.getHeight() - editTextBottom)
            val translationY: Float = if (offset > 0) (-offset).toFloat() else 0f
            mBinding.sl.animate().translationY(translationY).setInterpolator(DecelerateInterpolator()).start()
        }
    }

    private fun updateSubmitButton() {
        // The button becomes clickable only after both inputs have reached their minimum length.
        if (!phoneValid && !reasonValid) {
            mBinding.btSubmit.setBackgroundResource(2131165631)
            mBinding.btSubmit.setTextColor(ContextCompat.getColor(activity, com.bytedance.sdk.openadsdk.R.color.white))
            mBinding.btSubmit.isClickable = true
        } else {
            mBinding.btSubmit.setBackgroundResource(2131165643)
            mBinding.btSubmit.setTextColor(ContextCompat.getColor(activity, 2131034125))
            mBinding.btSubmit.isClickable = false
        }
    }

    private fun showHistoryDialog(history: String) {
        val spannableString = SpannableString(history)
        // Index 4 skips the four-character prefix "您已阅读", so bold starts at the opening quote.
        // Callers must pass text at least that long, or setSpan throws.
        spannableString.setSpan(StyleSpan(1), 4, history.length, 17)
        val view = layoutInflater.inflate(2131427459, null, false)
        // Results that aren't used are still looked up so a layout missing any of these views
        // fails right away.
        requireView<View>(view, 2131230800)
        val closeButton = requireView<ImageView>(view, 2131230901)
        requireView<ScrollView>(view, 2131231947)
        requireView<TextView>(view, R.id.title)
        val tvHistory = requireView<TextView>(view, 2131232205)
        val root = view as FrameLayout
        if (historyDialog == null) {
            val dialog = SheetDialog(activity, root, Gravity.CENTER)
            dialog.setCancelable(true, false)
            dialog.create()
            historyDialog = dialog
        }
        tvHistory.text = spannableString
        closeButton.setOnClickListener {
            historyDialog?.dismiss()
        }
        if (!historyDialog?.isShowing()!!) {
            historyDialog?.show()
        }
    }

    /**
     * Finds a view that the inflated layout must contain, failing the way generated view bindings do.
     */
    private fun <T : View> requireView(root: View, id: Int): T {
        return root.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }

    override fun initView() {
        //沉浸式布局
        val activityContext = activity
        val resourceId = activityContext.resources.getIdentifier("status_bar_height", "dimen", "android")
        mBinding.fl.setPadding(0, if (resourceId > 0) activityContext.resources.getDimensionPixelSize(resourceId) else -1, 0, 0)

        setStatusBarLight(true)
        /***区分现在是否为会员**/
        //当前为非会员身份
        val info = UserSessionHolder.userInfo
        // Missing user info falls to the else branch together with VIP users.
        if(info != null && info.isvip != 1){
            val model = ViewModelProvider(this).get(VipUseModel::class.java)
            // Context and service must be set before model.context!! and model.service!! below.
            model.contextReference = WeakReference(baseContext)
            model.mainUiChange = this
            model.owner = this
            model.service = model.createService()
            vipUseModel = model

            val context = model.context!!
            val observable = model.service!!.vipUse()
            val receiver = VipUseReceiver(model)
            val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            if (activeNetworkInfo?.isAvailable == true) {
                observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(ReceiverObserver(receiver))
            } else {
                receiver.onError(Throwable())
                ua5a_2.`ਗ਼`().ࢴ(EventMessage(99, null))
            }

            mBinding.tvNickName.setText(UserSessionHolder.userInfo?.username) //用户昵称
            var comicList: List<DtoComicHistory>? = null
            try {
                val historyQuery = DbManager.daoSession!!.dtoComicHistoryDao.queryBuilder()
                val uidProperty = DtoComicHistoryDao.Properties.Uid
                historyQuery.ٯ.ٯ(historyQuery.ۃ(uidProperty.ٯ(UserSessionHolder.uid), uidProperty.ٯ("")))
                historyQuery.`ਗ਼`(DtoComicHistoryDao.Properties.UpdateTime)
                comicList = historyQuery.ٯ().`ਗ਼`()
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
            mBinding.tvStretch.text = content.trim()
            mBinding.tvStretch.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // The value read is the measured width, which stays 0 until layout has run, so
                    // the check waits for the first real pass.
                    height = mBinding.tvStretch.measuredWidth
                    if (height > 0) {
                        // Removed after the first non-zero width so the overflow check and dialog
                        // run only once.
                        mBinding.tvStretch.viewTreeObserver.removeOnPreDrawListener(this)
                        // Text wider than the view means it doesn't fit on one line, and only then
                        // is the full list shown in the dialog.
                        if (mBinding.tvStretch.paint.measureText(content) > height) {
                            showHistoryDialog(content)
                        }
                    }
                    // Returning true lets the current frame draw.
                    return true
                }
            })
            return
        }else{
            // Dialog is built once and reused; its button closes the whole screen.
            if (vipDialog == null) {
                val view = layoutInflater.inflate(2131427460, null, false)
                requireView<View>(view, 2131230800)
                val vipButton = requireView<TextView>(view, 2131230844)
                requireView<TextView>(view, 2131232165)
                requireView<View>(view, 2131232317)
                val root = view as FrameLayout
                val dialog = SheetDialog(activity, root, Gravity.CENTER)
                dialog.setCancelable(true, false)
                dialog.setAdjustNavigationBar(false)
                dialog.adjustStatusBar = false
                dialog.create()
                vipDialog = dialog
                vipButton.setOnClickListener {
                    finish()
                }
            }
            if (vipDialog!!.isShowing() == false) {
                vipDialog?.show()
            }
        }
    }

    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(2131427385, null, false)
        // Argument order must match the ActivityReimburseBinding constructor; each lookup throws
        // if the layout lacks that id.
        return ActivityReimburseBinding(
            view as ConstraintLayout,
            requireView(view, 2131230849),
            requireView(view, 2131230908),
            requireView(view, 2131230911),
            requireView(view, 2131230912),
            requireView(view, 2131230913),
            requireView(view, 2131230914),
            requireView(view, 2131230968),
            requireView(view, 2131230969),
            requireView(view, 2131230994),
            requireView(view, 2131231051),
            requireView(view, 2131231073),
            requireView(view, 2131231903),
            requireView(view, 2131231947),
            requireView(view, 2131231998),
            requireView(view, R.id.title),
            requireView(view, 2131232227),
            requireView(view, 2131232234),
            requireView(view, 2131232284),
            requireView(view, 2131232301),
            requireView(view, 2131232318),
            requireView(view, 2131232319)
        )
    }

}
