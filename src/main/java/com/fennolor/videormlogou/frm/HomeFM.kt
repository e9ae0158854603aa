/*
 * Shows the home screen's grid of tool items and a banner. initData connects the view model's
 * homeItems to the grid adapter. It then fills homeItems from the list already held in
 * App.homeItemList or, when that is null, from the view model's bundled JSON while a getHomeUI
 * request runs through FrmHomeListCallback. Tapping the banner opens VipAct, and granted camera
 * and storage permissions open SuiyinCameraAct.
 */
package com.fennolor.videormlogou.frm

import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.fennolor.videormlogou.App
import app.vm.callback.FrmHomeListCallback
import app.ui.ItemClickDispatcher2
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.act.SuiyinCameraAct
import com.fennolor.videormlogou.act.VipAct
import com.fennolor.videormlogou.adp.HomeMainItemAdapter
import com.fennolor.videormlogou.base.BaseVMFragment
import com.fennolor.videormlogou.beans.HomeUIItemsBean
import com.fennolor.videormlogou.databinding.FragmentHomeBinding
import com.fennolor.videormlogou.ext.observe
import com.fennolor.videormlogou.ext.request
import com.fennolor.videormlogou.net.apiService
import com.fennolor.videormlogou.vm.FrmHomeVM
import common.setClickListeners
import event.BindEvent
import util.RecyclerViewUtils

class HomeFM : BaseVMFragment<FragmentHomeBinding, FrmHomeVM>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Built together with the fragment, so initData can attach listeners and initView can bind it
     * to rvHomeFuncs in either order.
     */
    val homeAdapter: HomeMainItemAdapter = HomeMainItemAdapter()

    override fun bindViewModel(
        binding: FragmentHomeBinding,
        model: FrmHomeVM
    ) {
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    override fun initData() {
        // 观察数据变化并更新列表
        selfVM.homeItems.observe { homeItems ->
            homeAdapter.setList(homeItems)
        }
        // Banner clicks come back through onSingleClick below.
        setClickListeners(this, selfVB.ivHomeBanner)
        // A tap opens the tapped tool through the home grid's dispatcher (kind 3).
        homeAdapter.setOnItemClickListener(ItemClickDispatcher2(this, 3))
        val cachedHomeItems = App.homeItemList
        // The observer above is registered before any of the set calls below, so whichever list is
        // set here reaches the adapter.
        if (cachedHomeItems == null) {
            // With no cached list, the bundled JSON list is set right after the request is
            // started, without waiting for it. What the reply later changes is left to
            // FrmHomeListCallback.
            selfVM.request(
                { apiService.getHomeUI() },
                FrmHomeListCallback(selfVM),
                { }
            )
            // 使用 Gson 将本地 JSON 转换为 HomeUIItemsBean 列表
            selfVM.homeItems.set(GsonUtils.fromJson(selfVM.itemsJson,
                GsonUtils.getListType(HomeUIItemsBean::class.java)))
        } else {
            selfVM.homeItems.set(cachedHomeItems)
        }
    }

    override fun initView() {
        RecyclerViewUtils.initRecyclerView(selfVB.rvHomeFuncs, homeAdapter)
    }

    override fun initListener() {

    }

    /**
     * Camera and storage are granted: this opens the camera screen directly, with no extra checks here.
     */
    override fun onPermissionGranted() {
        openActivity(SuiyinCameraAct::class.java)
    }

    override fun onEventMessage(event: BindEvent) {

    }

    override fun onSingleClick(v: View) {
        // Only the banner id is handled; any other view routed here does nothing.
        when(v?.id){
            R.id.iv_home_banner->{
                openActivity(VipAct::class.java)
            }
        }
    }
}
