/*
 * Checks entered text for sensitive words through the MganWordTxVM view model. A click on the
 * check button needs a login, and then either VIP status or a remaining free count; otherwise the
 * login or VIP screen opens. The clear button empties the input field. Observers turn errorCount
 * into an HTML tip and set isDetecting, while changes to detectCount only recolour the title.
 */
package com.fennolor.videormlogou.frm

import android.text.Html
import android.view.View
import androidx.databinding.ViewDataBinding
import com.fennolor.videormlogou.App
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.act.VipAct
import com.fennolor.videormlogou.base.BaseVMFragment
import com.fennolor.videormlogou.base.BaseViewModel
import com.fennolor.videormlogou.databinding.FmMingWordTextBinding
import com.fennolor.videormlogou.ext.observe
import com.fennolor.videormlogou.vm.MganWordTxVM
import event.BindEvent
import toast.ToastUtil
import common.setClickListeners

class MinGTextFM : BaseVMFragment<FmMingWordTextBinding, MganWordTxVM>() {


    override fun onEventMessage(event: BindEvent) {

    }

    override fun getLayoutId(): Int {
        return R.layout.fm_ming_word_text
    }



    override fun initData() {
        setClickListeners(this, selfVB.tvClearPast, selfVB.tvCheck)

        selfVM.detectCount.observe {
            selfVB.tvTitle.setTextColor(ToastUtil.themeColor(this)!!)
        }
        // A count of 0 gives the no-words message. Any other value goes into the red-font message,
        // e.g. 3 renders as 该视频存在 3 个敏感词 with the 3 in red.
        selfVM.errorCount.observe {
            if (it != null && it == 0) {
                selfVM.sensitiveTip.set(Html.fromHtml("该视频存暂未发现敏感词"))
            } else {
                selfVM.sensitiveTip.set(Html.fromHtml("该视频存在 <font color='red'>$it</font> 个敏感词"))
            }
            // isDetecting is set to true after every errorCount update, including a zero count.
            selfVM.isDetecting.set(true)
        }
    }

    override fun onSingleClick(view: View) {
        when (view?.id) {
            R.id.tvCheck -> {//开始检测
                if (App.isLoggedIn) {
                    // Permanent VIP users skip the free-count check. Everyone else needs a
                    // positive freeTimes[4], otherwise the VIP screen opens.
                    if (App.isVip) {
                        selfVM.checkSensitiveWords()
                    } else if (App.freeTimes[4] > 0) {
                        selfVM.checkSensitiveWords()
                    } else {
                        openActivity(VipAct::class.java)
                    }

                } else {
                    App.instance.gotoLogin()
                }
            }
            R.id.tvClearPast -> {//清除
                // Only the input field is cleared; the view model's counts and tip keep their
                // values.
                selfVB.etText.setText("")
            }
        }
    }

    override fun bindViewModel(binding: FmMingWordTextBinding, model: MganWordTxVM) {
        binding.setVm(model)
    }
}
