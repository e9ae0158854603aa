package com.fennolor.videormlogou.act

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.base.BaseVMActivity
import com.fennolor.videormlogou.databinding.ActWebUrlBinding
import com.fennolor.videormlogou.vm.NoViewModel

/**
 * A web page (agreements, help) under the title bar; extras WEB_URL and TITLE_TEXT.
 */
class WebUrlAct : BaseVMActivity<ActWebUrlBinding, NoViewModel>() {

    lateinit var webView: WebView

    override fun getLayoutId() = R.layout.act_web_url

    override fun bindViewModel(binding: ActWebUrlBinding, viewModel: NoViewModel) {}

    override fun initView() {
        titleBar.titleText = intent.getStringExtra("TITLE_TEXT") ?: ""
        webView = WebView(this)
        webView.webViewClient = WebViewClient()
        (selfVB.root as ViewGroup).addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        webView.loadUrl(intent.getStringExtra("WEB_URL") ?: "")
    }

    override fun normalClick(v: View?) {}

    override fun singeClick(v: View?) {}
}
