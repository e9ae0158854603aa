/*
 * Hosts two one-key creation fragments in a pager and styles a title bar whose right button opens
 * the task list. initSelfConfig fills the fragment list and binds the pager. normalClick sends the
 * two tab clicks to selectTab, which recolours the tab labels and markers and then moves the
 * pager. Activity results are passed on to every fragment in the list.
 */
package com.fennolor.videormlogou.act

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.base.BaseFragment
import com.fennolor.videormlogou.base.BaseVMActivity
import com.fennolor.videormlogou.databinding.ActOneCreateBinding
import com.fennolor.videormlogou.frm.DSPUrOneKeyCreateFM
import com.fennolor.videormlogou.frm.LocalVideoOneKeyCreateFM
import com.fennolor.videormlogou.util.GeneralUtil
import com.fennolor.videormlogou.vm.EtractWordVM
import com.fennolor.videormlogou.ext.setupViewPager
import event.BindEvent
import common.setClickListeners

class OneKeyCreateAct :BaseVMActivity<ActOneCreateBinding, EtractWordVM> ()
{
    /**
     * Page order follows insertion in initSelfConfig: index 0 is LocalVideoOneKeyCreateFM and
     * index 1 is DSPUrOneKeyCreateFM, and selectTab indexes into this order.
     */
    private val fragments: ArrayList<Fragment> = arrayListOf()

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        // Every fragment receives every result, so each must check the request code itself. A
        // fragment that is not a BaseFragment makes this cast throw.
        fragments.forEach {
            (it as BaseFragment).handleActivityResult(requestCode,resultCode,data)
        }
    }

    override fun normalClick(view: View?)
    {
        when (view?.id)
        {
            // viewUrlClick moves the pager to page 0 and viewLocaClick moves it to page 1.
            R.id.viewUrlClick ->
            {
                selectTab(0)
            }
            R.id.viewLocaClick ->
            {
                selectTab(1)
            }
            else -> {}
        }
    }

    override fun singeClick(view: View?) { }
    override fun getLayoutId(): Int {
        return R.layout.act_one_create
    }

    override fun bindViewModel(dataBinding: ActOneCreateBinding, viewModel: EtractWordVM)
    {
    }

    override fun initSelfConfig() {
        titleBar.titleText = "一键降低重复度"
        titleBar.setRightTitleText("历史记录")
        val layoutParams = titleBar.rightTextView?.getLayoutParams()
        // The button height and its side padding are both scaled from the app's screen point unit,
        // 28 units and 10 units respectively.
        layoutParams?.height = ((GeneralUtil.getScreentPointOfApp() * 28).toInt())
        titleBar.rightTextView?.setLayoutParams(layoutParams)
        titleBar.rightTextView?.setBackgroundResource(R.drawable.all_blue_selector_with_ten_dp_qiu)
        titleBar.rightTextView?.setTextColor(getColor(R.color.white))
        val horizontalPadding = ((GeneralUtil.getScreentPointOfApp() * 10).toInt())
        titleBar.rightTextView?.setPadding(horizontalPadding,0,horizontalPadding,0)
        setStatusBar(R.color.white,true)

        fragments.add(LocalVideoOneKeyCreateFM())
        fragments.add(DSPUrOneKeyCreateFM())

        val pager = selfVB.viewPage
        pager.setupViewPager(this, fragments)
        // A limit of 2 keeps both pages created, so neither fragment is torn down while the other
        // shows. With swiping disabled, only selectTab changes the page, which keeps the tab
        // styling matched to the visible page.
        pager.setOffscreenPageLimit(2)
        pager.setUserInputEnabled(false)
    }

    override fun initListener() {
        setClickListeners(this, selfVB.viewUrlClick, selfVB.viewLocaClick)
        // Passes DEFAULT_PAGE as 1 to TaskListAct.
        titleBar.setRightClickListener { startActivity(Intent(this, TaskListAct::class.java).putExtra("DEFAULT_PAGE", 1)) }
    }

    override fun initData() { }

    override fun onEventMessage(eventData: BindEvent) {}

    private fun selectTab(index:Int)
    {
        // Index 0 highlights the right-hand label and marker. Any other index highlights the
        // left-hand pair, so a value above 1 is styled as tab 1 but is still passed to
        // setCurrentItem.
        if (index==0)
        {
            selfVB.localRightTabText.setTextColor(getColor(R.color.colorPrimaryText))
            selfVB.localLeftTabText.setTextColor(getColor(R.color.colorSecond20))
            selfVB.localRightBottomImage.setVisibility(View.VISIBLE)
            selfVB.localLeftBottomImage.setVisibility(View.INVISIBLE)
        }else
        {
            selfVB.localRightTabText.setTextColor(getColor(R.color.colorSecond20))
            selfVB.localLeftTabText.setTextColor(getColor(R.color.colorPrimaryText))
            selfVB.localRightBottomImage.setVisibility(View.INVISIBLE)
            selfVB.localLeftBottomImage.setVisibility(View.VISIBLE)
        }
        selfVB.viewPage.setCurrentItem(index)
    }
}
