/*
 * Drives the account screen: a header with avatar, name, ID, VIP state and sign-in entry, plus a
 * six-row menu list, with taps routed to other activities or to the login flow when no user is
 * loaded. initData binds UserViewModel as viewModel and observes AppGlobals.userInfoLiveData; when
 * VipUtils reports a changed user, the fragment stores it in userInfo and updateUserInfoViews
 * redraws the header and the menu subtitles. initViews builds the menu in a fixed order, so the
 * fixed positions 0, 3 and 5 used elsewhere are the wallet, update-check and privacy rows, and
 * every such access is guarded by an itemCount check. Pull-to-refresh and the EventBus codes 111
 * and 117 both call viewModel.onStart. A pulsing animation on tvMyVip3 is rebuilt in onResume,
 * paused in onPause and cancelled in onDestroy.
 */
package app.home.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.edit
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import coil.load
import com.bytedance.applog.AppLog
import app.ui.base.BaseFragment
import app.ui.base.BaseRecyclerAdapter
import app.ui.base.BaseViewModel
import app.core.event.ErrorEvent
import app.tools.core.util.ActivityHolder
import app.ads.ui.EventTracker
import com.renrorel.cartoon.R
import app.ui.binding.SpringListBinding3 as FragmentMyselfBinding
import app.ui.binding.HeaderBinding
import com.renrorel.cartoon.mvvm.model.bean.MyFragmentItem
import com.renrorel.cartoon.mvvm.model.bean.UserInfo
import com.renrorel.cartoon.mvvm.model.bean.message.MyInfo
import com.renrorel.cartoon.mvvm.view.activity.FeedbackActivity
import com.renrorel.cartoon.mvvm.view.activity.JointMemberActivityOINWAS20240226 as JointMemberActivity
import com.renrorel.cartoon.mvvm.view.activity.MessageActivity
import com.renrorel.cartoon.mvvm.view.activity.PrivacyModeActivityOINWAS20240226 as PrivacyModeActivity
import com.renrorel.cartoon.mvvm.view.activity.ServiceActivityOINWAS20240226 as ServiceActivity
import com.renrorel.cartoon.mvvm.view.activity.SetUpActivityOINWAS20240226 as SetUpActivity
import com.renrorel.cartoon.mvvm.view.activity.SetUpEditActivityOINWAS20240226 as SetUpEditActivity
import com.renrorel.cartoon.mvvm.view.activity.SpecialEventActivityOINWAS20240226 as SpecialEventActivity
import com.renrorel.cartoon.mvvm.view.activity.TeamworkActivity
import com.renrorel.cartoon.mvvm.view.activity.Vip2ActivityOINWAS20240226 as Vip2Activity
import com.renrorel.cartoon.mvvm.view.activity.VipUpdateActivityOINWAS20240226 as VipUpdateActivity
import com.renrorel.cartoon.mvvm.view.activity.WalletActivityOINWAS20240226 as WalletActivity
import com.renrorel.cartoon.mvvm.view.activity.WelfareActivityOINWAS20240226 as WelfareActivity
import com.renrorel.cartoon.mvvm.view.utils.ShanYanUtils
import app.state.AppGlobals
import app.cartoon.callback.MyInfoCallback
import app.cartoon.callback.StatusCallback
import app.cartoon.callback.UserCallback
import app.ui.adapter.MyFragmentAdapter
import app.ads.ui.StringUtils
import app.ads.ui.VipStatus as VipUtils
import app.dialog.UpdateDialog
import app.account.MyInfoViewModel
import app.account.UserViewModel
import com.shulin.tools.bean.Bean
import com.shulin.tools.widget.nestedscrolling.SpringLayout
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class MineFragment : BaseFragment<FragmentMyselfBinding>(), UserCallback, MyInfoCallback {
    /**
     * Assigned in initData from bind(UserViewModel), so initData must run before a refresh or
     * event calls onStart, or the lateinit access throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: StatusCallback
    override val bindingInflater: (LayoutInflater) -> FragmentMyselfBinding = ::inflateMine

    /**
     * Created lazily, so this view model is only obtained and wired through bind on first access.
     */
    val mineViewModel: MyInfoViewModel by lazy {
        bind(MyInfoViewModel::class.java)
    }

    /**
     * Lazy creation calls requireContext, so the first access must happen while the fragment is
     * attached or it throws IllegalStateException.
     */
    val menuAdapter: MyFragmentAdapter by lazy {
        MyFragmentAdapter(requireContext())
    }

    /**
     * Rebuilt on every onResume, paused in onPause and cancelled in onDestroy.
     */
    private var pulseAnimator: AnimatorSet? = null

    /**
     * Null means no user data has arrived; several tap handlers then open the login flow instead
     * of the target screen.
     */
    private var userInfo: UserInfo? = null

    // Creates the view model and hands it this fragment as context, owner and view.
    private fun <T : ViewModel> bind(c: Class<T>): T {
        // ViewModelProvider returns the same instance for this fragment's store on repeated calls,
        // so calling bind twice for one class reassigns the fields below on that same object.
        val model = ViewModelProvider(this).get(c)
        // Unchecked cast: a class that does not extend BaseViewModel fails here with
        // ClassCastException.
        val instance = model as BaseViewModel<Any?, Any?>
        val owner: Any = this
        if (owner is Activity) {
            instance.contextReference = WeakReference(owner.baseContext)
        } else {
            // context is null when the fragment is detached, so the weak reference may hold null.
            instance.contextReference = WeakReference(context)
        }
        instance.activity = this
        instance.view = this
        instance.model = instance.createModel()
        return model
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Avatar, ID and nickname share one route: profile editing when a user is loaded,
            // login otherwise.
            R.id.iv_avatar, R.id.tv_id_number, R.id.tv_nack_name -> {
                if (userInfo != null) {
                    ActivityHolder.startActivity(
                        SetUpEditActivity::class.java,
                    )
                } else {
                    ShanYanUtils.openLoginAuth(activity)
                }
            }

            R.id.iv_joint_member -> {
                // The tap is logged as a "pageClick" event whose params are merged with the common
                // params before the screen opens.
                val map = linkedMapOf("page" to "minePageClick", "button" to "mineVipUnion")
                val json = JSONObject(map as Map<*, *>)
                EventTracker.appendCommonParams(json)
                AppLog.onEventV3("pageClick", json)
                ActivityHolder.startActivity(JointMemberActivity::class.java)
            }

            R.id.tv_bind -> {
                ShanYanUtils.openLoginAuth(activity)
            }

            R.id.tv_my_vip3 -> {
                if (userInfo != null) {
                    // Example: a logged-in basic VIP goes to VipUpdateActivity with
                    // "form"="mineVipUpdate"; a user for whom isVipExtended is true but isVipBasic
                    // is false matches neither branch, so the tap does nothing.
                    if (VipUtils.isVipBasic()) {
                        ActivityHolder.startActivity(VipUpdateActivity::class.java, Bundle().apply {
                            putString("form", "mineVipUpdate")
                        })
                    } else if (!VipUtils.isVipExtended()) {
                        // With voucher type 3, SpecialEventActivity opens with "from"="minePage"
                        // and the handler returns right after, so the later checks only ever see
                        // other types and reach Vip2Activity.
                        if (AppGlobals.voucherDetail?.type == 3) {
                            val mapParams = Bundle().apply {
                                putString("from", "minePage")
                            }
                            ActivityHolder.startActivity(
                                SpecialEventActivity::class.java, mapParams
                            )
                        }
                        if (AppGlobals.voucherDetail?.type == 3) {
                            return
                        }
                        // The same bundle keys ("form", "comicId") are sent by the wallet row in
                        // the menu.
                        val bundle = bundleOf(
                            "form" to "minePage",
                            "comicId" to "",
                        )
                        if (AppGlobals.voucherDetail?.type == 3) {
                            ActivityHolder.startActivity(
                                SpecialEventActivity::class.java, bundle
                            )
                        }
                        if (AppGlobals.voucherDetail?.type == 3) {
                            return
                        }
                        ActivityHolder.startActivity(
                            Vip2Activity::class.java, bundle
                        )
                    }
                } else {
                    ShanYanUtils.openLoginAuth(activity)
                }
            }

            R.id.tv_sign -> {
                ActivityHolder.startActivity(WelfareActivity::class.java)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops the infinitely repeating scale animation on tvMyVip3 when the fragment
        // is destroyed.
        pulseAnimator?.cancel()
    }

    /**
     * Runs on the main thread, so the binding can be touched directly here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: ErrorEvent<Any>) {
        // Code 136 re-evaluates the joint-member icon, using the same rule as setupViewModel:
        // coMember must be "1" and the voucher type must not be 3.
        if (event.code == 136) {
            binding.ivJointMember.visibility =
                if (AppGlobals.config.coMember == "1" && AppGlobals.voucherDetail?.type != 3) View.VISIBLE else View.GONE
        }
        // A saved profile (111) or a changed bound mobile (117) asks my/ref_user again.
        if (event.code == 111 || event.code == 117) viewModel.onStart()
    }

    override fun onPause() {
        super.onPause()
        // Pausing keeps the set's state, but onResume replaces it with a new set rather than
        // resuming this one.
        pulseAnimator?.pause()
    }

    override fun onResume() {
        super.onResume()
        // Scales tvMyVip3 from 1 to 0.8 and back over 3000 ms on both axes together, repeating
        // indefinitely.
        val animatorX =
            ObjectAnimator.ofFloat(binding.tvMyVip3, "scaleX", 1f, 0.8f, 1f).setDuration(3000).apply {
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.INFINITE
            }
        val animatorY =
            ObjectAnimator.ofFloat(binding.tvMyVip3, "scaleY", 1f, 0.8f, 1f).setDuration(3000).apply {
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.INFINITE
            }
        pulseAnimator = AnimatorSet().apply {
            playTogether(animatorX, animatorY)
        }
        pulseAnimator?.start()
    }

    override fun initData() {
        viewModel = bind(UserViewModel::class.java)
        // observe(this) ties the callback to the fragment lifecycle, so emissions are delivered
        // only while it is at least started.
        AppGlobals.userInfoLiveData.observe(this) { info ->
            if (VipUtils.isUserInfoChanged(userInfo, info.data)) {
                userInfo = info.data
                updateUserInfoViews()
            }
            "Constant.voucher?.type=${AppGlobals.voucherDetail?.type}"
            // The VIP flag is written on every emission, changed or not; the edit extension
            // applies asynchronously by default.
            val isVip = VipUtils.isVipExtended()
            requireContext().getSharedPreferences(
                "user_is_vip", Context.MODE_PRIVATE
            ).edit {
                putBoolean("user_is_vip", isVip)
            }
        }
        "Constant.voucher?.type=${AppGlobals.voucherDetail?.type}"
        // Initial visibility uses the same rule the 136 event reapplies later.
        binding.ivJointMember.visibility =
            if (AppGlobals.config.coMember == "1" && AppGlobals.voucherDetail?.type != 3) View.VISIBLE else View.GONE
    }

    fun updateUserInfoViews() {
        userInfo?.let { userInfo ->
            binding.ivAvatar.load(userInfo.thumb) {
                placeholder(R.mipmap.ic_header)
                error(R.mipmap.ic_header)
            }
            binding.tvNackName.text = userInfo.username
            val id = "ID:" + userInfo.idnumber
            binding.tvIdNumber.text = id
            binding.tvIdNumber.visibility = View.VISIBLE
            // Position 5 is the privacy-mode row; privacyMode 1 shows "已开启", any other value
            // "未开启".
            if (menuAdapter.itemCount > 5) {
                val item: MyFragmentItem = menuAdapter.items[5]
                item.subTitle = if (userInfo.privacyMode != 1) "未开启" else "已开启"
                menuAdapter.notifyItemChanged(5)
            }
            // The branch reads AppGlobals.userInfo?.isvip, not the local userInfo; for example
            // isvip 4 takes the second branch, while null or an unlisted value falls to the last
            // one.
            if (AppGlobals.userInfo?.isvip == 7) {
                binding.tvMyVip3.visibility = View.GONE
                binding.tvTips.visibility = View.GONE
                binding.ivTips.visibility = View.VISIBLE
                binding.ivVipSymbol.visibility = View.VISIBLE
                binding.ivVipSymbol.setImageResource(
                    R.mipmap.vip_adsmarter_hxh
                )
                userInfo.vipetime?.let { vipeTime ->
                    binding.tvTips.text = "会员至：$vipeTime"
                }
                binding.roundImage.setImageResource(R.mipmap.minechoose8)
            } else if (AppGlobals.userInfo?.isvip in listOf(2, 3, 4, 5, 10)) {
                binding.tvMyVip3.visibility = View.VISIBLE
                binding.tvTips.visibility = View.VISIBLE
                binding.ivTips.visibility = View.GONE
                binding.ivVipSymbol.visibility = View.VISIBLE
                binding.ivVipSymbol.setImageResource(
                    R.mipmap.vip_adsmarter
                )
                // The "立即升级" label is only set when vipetime is non-null; otherwise tvMyVip3 keeps
                // its previous text.
                userInfo.vipetime?.let { vipeTime ->
                    binding.tvTips.text = "会员至：$vipeTime"
                    binding.tvMyVip3.text = "立即升级"
                }
                binding.roundImage.setImageResource(R.mipmap.minechoose6)
            } else {
                binding.tvTips.visibility = View.VISIBLE
                binding.ivTips.visibility = View.GONE
                binding.ivVipSymbol.visibility = View.GONE
                binding.tvMyVip3.visibility = View.VISIBLE
                binding.tvMyVip3.text = "立即开通"
                binding.tvTips.text = StringUtils.convert(getString(R.string.mine_start_subtitle), "lf")
                binding.roundImage.setImageResource(R.mipmap.minechoose7)
            }
            // Only an empty string falls back to the default signature text; any other value is
            // shown as is.
            val sign = if (userInfo.sign == "") {
                StringUtils.convert(getString(R.string.mine_signature), "lf")
            } else {
                userInfo.sign
            }
            binding.tvIntroduction.text = sign
            // Position 0 is the wallet row, whose subtitle carries the user's score.
            if (menuAdapter.itemCount > 0) {
                menuAdapter.items[0].subTitle = userInfo.score.toString()
                menuAdapter.notifyItemChanged(0)
            }
            if (userInfo.isTourist == 1) {
                binding.tvSign.visibility = View.GONE
            }
            // In both cases tvBind ends INVISIBLE; tourists get tvSign GONE, others INVISIBLE,
            // which keeps its layout space.
            if (userInfo.isTourist != 1) {
                binding.tvSign.visibility = View.INVISIBLE
                binding.tvBind.visibility = View.INVISIBLE
            } else {
                binding.tvSign.visibility = View.GONE
                binding.tvBind.visibility = View.INVISIBLE
            }
            // A todaySign of 1 switches the label to the welfare text; any other value shows the
            // sign-in text.
            binding.tvSign.text = StringUtils.convert(
                getString(if (userInfo.todaySign == 1) R.string.mine_welfare else R.string.sign_in), "lf"
            )

        }
        // Logged-out defaults: placeholder avatar, hidden ID and VIP symbol, score subtitle "0"
        // and the open-VIP prompt.
        if (userInfo == null) {
            binding.ivAvatar.setImageResource(R.mipmap.ic_header)
            binding.tvNackName.text = StringUtils.convert(getString(R.string.mine_login_or_register), "lf")
            binding.tvIdNumber.text = ("")

            binding.tvMyVip3.text = StringUtils.convert(getString(R.string.mine_open_vip), "lf")
            binding.tvIdNumber.visibility = View.GONE
            binding.ivVipSymbol.visibility = View.GONE
            binding.tvIntroduction.text = StringUtils.convert(getString(R.string.mine_non_vip_signature), "lf")
            if (menuAdapter.itemCount > 0) {
                menuAdapter.items[0].subTitle = "0"
                menuAdapter.notifyItemChanged(0)
            }
            binding.tvSign.text = StringUtils.convert(getString(R.string.sign_in), "lf")
            binding.tvMyVip3.visibility = View.VISIBLE
            binding.tvTips.visibility = View.VISIBLE
            binding.tvTips.text = ("全场漫画,视频抢先免费看")
            binding.ivTips.visibility = View.GONE
            binding.roundImage.setImageResource(R.mipmap.minechoose7)
        }
    }

    override fun initViews() {
        // Pulling down calls viewModel.onStart; load-more is left empty.
        binding.springContainer.setRefreshEnabled(true)
        binding.springContainer.setOnRefreshLoadMoreListener(object :
            SpringLayout.OnRefreshLoadMoreListener {
            override fun onRefresh() {
                viewModel.onStart()
            }

            override fun onLoadMore() {
            }
        })
        binding.ivAvatar.setOnClickListener(this)
        binding.tvSign.setOnClickListener(this)
        binding.tvMyVip3.setOnClickListener(this)
        binding.tvNackName.setOnClickListener(this)
        binding.tvIdNumber.setOnClickListener(this)
        binding.ivJointMember.setOnClickListener(this)

        // icons and titles are paired by index and both hold six entries; their order fixes the
        // row positions read by updateUserInfoViews and onMyInfo.
        val icons = listOf(
            R.mipmap.mine_7,
            R.mipmap.mine_4,
            R.mipmap.mine_5,
            R.mipmap.mine_6,
            R.mipmap.mine_2,
            R.mipmap.mine_8
        )
        val titles = listOf("我的钱包", "在线客服", "设置", "检查更新", "意见反馈", "隐私模式")
        val items = mutableListOf<MyFragmentItem>()
        binding.rv.adapter = menuAdapter
        for (i in icons.indices) {
            val icon = icons[i]
            val title = titles[i]
            items.add(MyFragmentItem(title, icon = icon))
        }
        menuAdapter.setItems(items)
        // Example: a versionCode of 137 gives the update row the "新版本提醒" text on a red background;
        // 136 or lower gives "暂无新版本" on the other shape.
        AppGlobals.config.version?.versionCode?.let { versionCode ->
            if (menuAdapter.itemCount > 3) {
                val item: MyFragmentItem = menuAdapter.items[3]
                if (versionCode > 136) {
                    item.subTitle = "新版本提醒"
                    item.subBg = R.drawable.shape_round_solid_red_10
                } else {
                    item.subTitle = "暂无新版本"
                    item.subBg = R.drawable.shape_round_solid_7_10
                }
                menuAdapter.notifyItemChanged(3)
                val animator = binding.rv.itemAnimator
                // Turning off change animations stops notifyItemChanged from playing its
                // cross-fade on the updated row.
                if (animator is androidx.recyclerview.widget.SimpleItemAnimator) {
                    animator.supportsChangeAnimations = false
                }
            }
        }
        // Draws the header once now from whatever userInfo holds, before the observer in initData
        // delivers data.
        updateUserInfoViews()
        menuAdapter.itemClickListener = object : BaseRecyclerAdapter.OnItemClickListener<HeaderBinding, MyFragmentItem> {
            override fun onItemClick(
                view: View,
                binding: HeaderBinding,
                data: MyFragmentItem,
                position: Int,
            ) {
                // Rows are dispatched by title text, so a title changed in the list above no
                // longer matches its branch here.
                data.let { item ->
                    when (item.title) {
                        "我的钱包" -> {
                            val bundle = bundleOf(
                                "form" to "minePage",
                                "comicId" to "",
                            )
                            ActivityHolder.startActivity(WalletActivity::class.java, bundle)
                        }

                        "在线客服" -> {
                            if (userInfo != null) {
                                ActivityHolder.startActivity(ServiceActivity::class.java)
                            } else {
                                ShanYanUtils.openLoginAuth(activity)
                            }
                        }

                        "消息中心" -> {
                            if (userInfo != null) {
                                ActivityHolder.startActivity(MessageActivity::class.java)
                            } else {
                                ShanYanUtils.openLoginAuth(activity)
                            }
                        }

                        "意见反馈" -> {
                            if (userInfo != null) {
                                ActivityHolder.startActivity(FeedbackActivity::class.java)
                            } else {
                                ShanYanUtils.openLoginAuth(activity)
                            }
                        }

                        "设置" -> {
                            ActivityHolder.startActivity(SetUpActivity::class.java)
                        }

                        "检查更新" -> {
                            val version = AppGlobals.config.version
                            // The update dialog only opens when versionCode exceeds 136; otherwise
                            // the tap does nothing.
                            if (version != null && version.versionCode > 136) {
                                val dialog = UpdateDialog()
                                dialog.show(requireActivity().supportFragmentManager)
                            }
                        }

                        "商务合作" -> {
                            ActivityHolder.startActivity(TeamworkActivity::class.java)
                        }

                        "隐私模式" -> {
                            val mapParams = Bundle().apply {
                                putString("form", "0")
                            }
                            ActivityHolder.startActivity(
                                PrivacyModeActivity::class.java, mapParams
                            )
                        }
                    }
                }
            }
        }
        // Spacing between rows comes from MineItemDecoration.
        binding.rv.addItemDecoration(MineItemDecoration())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onError(throwable: Throwable) {

    }

    override fun onTokenLoaded(bean: Bean<String>) {

    }

    /**
     * User data reaches this fragment through AppGlobals.userInfoLiveData in initData, not through
     * this callback.
     */
    override fun onUserLoaded(bean: Bean<UserInfo>) {

    }

    override fun onMyInfo(bean: Bean<MyInfo>) {
        // Only a 200 response with non-null data changes the list; the dot on row position 1 shows
        // when messageCount is above zero.
        if (bean.code == 200 && bean.data != null) {
            if (menuAdapter.itemCount >= 1) {
                val item: MyFragmentItem = menuAdapter.items[1]
                item.dotVisibility = if (bean.data!!.messageCount > 0) View.VISIBLE else View.GONE
                menuAdapter.notifyItemChanged(1)
                val animator = binding.rv.itemAnimator
                if (animator is androidx.recyclerview.widget.SimpleItemAnimator) {
                    animator.supportsChangeAnimations = false
                }
            }
        }
    }

    /**
     * Exposes the inflater property as a function returning the same value.
     */
    fun bindingInflater(): (LayoutInflater) -> FragmentMyselfBinding {
        return bindingInflater
    }
}
