/*
 * Reads the question once in initView, fills the two text views from it, and sends feedback
 * through QuestionTypeViewModel. Its answer comes back to onSubmitted as a toast; the other
 * QuestionTypeCallback methods do nothing.
 */
package com.renrorel.cartoon.mvvm.view.activity

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.account.QuestionTypeViewModel
import app.ads.ui.ToastUtils
import app.cartoon.callback.QuestionTypeCallback
import app.ui.base.BaseViewPresenter
import app.ui.binding.TextStackBinding
import com.renrorel.cartoon.R
import com.renrorel.cartoon.mvvm.model.bean.Question
import com.renrorel.cartoon.mvvm.model.bean.QuestionType
import com.shulin.tools.bean.Bean
import com.shulin.tools.base.getViewModel

/**
 * One help question (the Question given under "data") with its answer, and two buttons that tell
 * the server whether the answer helped (`question/feedback`, type 1 yes, 2 no).
 */
class QuestionActivity : BaseViewPresenter<TextStackBinding>(), QuestionTypeCallback {
    /**
     * Created on the first feedback tap.
     */
    private val questionTypeViewModel by lazy { getViewModel(QuestionTypeViewModel::class.java) }
    private var question: Question? = null

    override fun initBinding(): TextStackBinding {
        val view = layoutInflater.inflate(R.layout.activity_question, null, false)
        return TextStackBinding(
            view as ConstraintLayout, view.requireViewById<TextView>(R.id.tv_page_title),
            view.requireViewById<TextView>(R.id.tv_question), view.requireViewById<TextView>(R.id.tv_answer),
            view.requireViewById<TextView>(R.id.tv_useful), view.requireViewById<TextView>(R.id.tv_useless)
        )
    }

    override fun initView() {
        // The untyped getParcelableExtra is deprecated from API 33. A missing extra leaves
        // question null and both texts empty.
        @Suppress("DEPRECATION")
        question = intent.getParcelableExtra("data")
        binding.subtitleText.text = question?.question
        binding.detailText.text = question?.answer
    }

    override fun initListener() {
        binding.priceText.setOnClickListener(this)
        binding.footerText.setOnClickListener(this)
    }

    /**
     * Buttons are told apart by view id, so a tap counts only if the views given listeners carry
     * the ids tv_useful and tv_useless. A null question passes a null id.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_useful -> questionTypeViewModel.submitFeedback(question?.id, 1)
            R.id.tv_useless -> questionTypeViewModel.submitFeedback(question?.id, 2)
        }
    }

    /**
     * Code 200 shows the thanks string; any other code shows the server's message instead.
     */
    override fun onSubmitted(it: Bean<Any>) {
        ToastUtils.show(this, if (it.code == 200) getString(R.string.question_feedback_thanks) else it.msg)
    }

    override fun onQuestionTypesLoaded(it: Bean<List<QuestionType>>) {
    }

    override fun onTypeSelected(questionTypesBean: Int) {
    }

    /**
     * Thrown failures show nothing, so a tap may end with no toast at all.
     */
    override fun onError(throwable: Throwable) {
    }
}
