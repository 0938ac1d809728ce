package com.renrorel.cartoon.mvvm.view.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.account.SignInPresenter
import app.account.TaskPresenter
import app.ads.ui.ToastUtils
import app.cartoon.callback.SignInCallback
import app.cartoon.callback.TaskCallback
import app.state.AppGlobals
import app.tools.core.util.CacheHelper
import app.ui.adapter.TaskAdapter
import app.ui.base.BaseRecyclerAdapter
import app.ui.base.BaseViewPresenter
import app.ui.binding.ConstraintImageTextBinding
import app.ui.binding.PurchaseBinding
import com.renrorel.cartoon.R
import com.renrorel.cartoon.mvvm.model.bean.SignIn
import com.renrorel.cartoon.mvvm.model.bean.Task
import com.shulin.tools.base.getViewModel
import com.shulin.tools.bean.Bean

/**
 * Welfare (Home's "领金币" shortcut and MineFragment's sign-in button): the user's gold, today's
 * sign-in (my/sign_detail, my/sign) and the daily tasks (task/list), whose finished ones give their
 * gold once (task/addGold); the list is kept under "taskList", where the details page and the reader
 * finish the reading task. On the purchase pages' layout: title, gold line, task list, sign-in button.
 */
class WelfareActivityOINWAS20240226 : BaseViewPresenter<PurchaseBinding>(), TaskCallback, SignInCallback {
    private lateinit var taskPresenter: TaskPresenter
    private lateinit var signInPresenter: SignInPresenter
    private lateinit var adapter: TaskAdapter

    override fun initBinding() = PurchaseBinding.inflate(layoutInflater)

    override fun initView() {
        updateStatusBar(true)
        binding.tvTitle.setText(R.string.mine_welfare)
        binding.ivService.visibility = View.GONE
        binding.tvPay.isEnabled = false
        binding.tvPay.setText(R.string.sign_in)
        adapter = TaskAdapter(this)
        adapter.itemClickListener = BaseRecyclerAdapter.OnItemClickListener<ConstraintImageTextBinding, Task.Item> { _, _, item, _ ->
            // A task whose gold is all taken today does nothing; the stand-in refuses one not finished.
            if (item.complete_status != 2) taskPresenter.onPreferenceSet(item.task_id ?: "", "0")
        }
        binding.rvItems.layoutManager = LinearLayoutManager(this)
        binding.rvItems.adapter = adapter
        showGold()
        taskPresenter = getViewModel(TaskPresenter::class.java)
        signInPresenter = getViewModel(SignInPresenter::class.java)
        taskPresenter.onReset()
        signInPresenter.onRetry()
    }

    override fun initListener() {
        binding.ivBack.setOnClickListener(this)
        binding.tvPay.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v) {
            binding.ivBack -> finish()
            binding.tvPay -> signInPresenter.onNameChanged("0")
        }
    }

    private fun showGold() {
        binding.tvCountdown.text = getString(R.string.welfare_gold, AppGlobals.userInfo?.score ?: 0)
    }

    /** Adds [gold] to the user's coins shown here. */
    private fun addGold(gold: Int) {
        AppGlobals.userInfo?.let { it.score += gold }
        showGold()
    }

    /** Today's sign-in state: the button signs in, or says how many days in a row are signed. */
    private fun showSignIn(signIn: SignIn) {
        val signed = signIn.todaySign == 1
        binding.tvPay.isEnabled = !signed
        binding.tvPay.text = if (signed) getString(R.string.welfare_signed, signIn.days)
        else getString(R.string.welfare_sign_in, signIn.gold)
    }

    override fun onSignInSuccess(signInResponse: Bean<SignIn>) {
        signInResponse.data?.let { showSignIn(it) }
    }

    override fun onSignInStatus(signInResponse: Bean<SignIn>) {
        val signIn = signInResponse.data
        if (signInResponse.code == 200 && signIn != null) {
            ToastUtils.show(this, getString(R.string.welfare_sign_in_done, signIn.gold))
            AppGlobals.userInfo?.todaySign = 1
            addGold(signIn.gold)
            showSignIn(signIn)
        } else {
            ToastUtils.show(this, signInResponse.msg)
        }
    }

    override fun onTaskLoaded(bean: Bean<Task>) {
        if (bean.code != 200) {
            ToastUtils.show(this, bean.msg)
            return
        }
        val list = bean.data?.list ?: emptyList<Task.Item>()
        CacheHelper.save(this, "taskList", list)
        adapter.setItems(list)
    }

    override fun onPointsLoaded(bean: Bean<Int>) {
        val gold = bean.data
        if (bean.code == 200 && gold != null) {
            ToastUtils.show(this, getString(R.string.welfare_gold_claimed, gold))
            addGold(gold)
            taskPresenter.onReset()
        } else {
            ToastUtils.show(this, bean.msg)
        }
    }

    override fun onError(e: Throwable) {}
}
