package com.renrorel.cartoon.mvvm.view.activity

import android.annotation.SuppressLint
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ads.ui.JsBridge
import app.ui.base.BaseViewPresenter
import app.ui.binding.WebPageBinding
import com.renrorel.cartoon.R

/**
 * The in-app web page: shows the "title" extra and loads the "url" extra, sending the "headers"
 * extra (a map) with it when given. Back goes back in the page's history first. The page's script
 * reaches [JsBridge] under its class name, "JsBridge", to close the page or open the app's screens.
 */
class WebViewActivityOINWAS20240226 : BaseViewPresenter<WebPageBinding>() {
    override fun initBinding(): WebPageBinding {
        val view = layoutInflater.inflate(R.layout.activity_web_view, null, false)
        return WebPageBinding(
            view as LinearLayout, view.requireViewById<FrameLayout>(R.id.container),
            view.requireViewById<ImageView>(R.id.icon_close), view.requireViewById<LinearLayout>(R.id.title_text),
            view.requireViewById<TextView>(R.id.tv_title1), view.requireViewById<WebView>(R.id.web_view)
        )
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        binding.tvTitle1.text = intent.getStringExtra("title")
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = WebViewClient()
        binding.webView.addJavascriptInterface(JsBridge(), "JsBridge")
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val headers = intent.getSerializableExtra("headers") as? Map<String, String>
        val url = intent.getStringExtra("url") ?: return
        if (headers != null) binding.webView.loadUrl(url, headers) else binding.webView.loadUrl(url)
    }

    override fun initListener() {
        binding.iconClose.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        if (view.id == R.id.icon_close) finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) binding.webView.goBack() else super.onBackPressed()
    }
}
