/*
 * Lists voices for selection and returns the chosen one to the calling activity. Tapping a row
 * sets result 209 with the item's voice and title and finishes the activity, while the copy button
 * only shows a toast. Items queued in pendingItems before initListener runs are loaded into the
 * adapter there.
 */
package com.fennolor.videormlogou.frm

import android.content.Intent
import android.view.View
import androidx.databinding.ViewDataBinding
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.adp.VoicerItemAdapter
import com.fennolor.videormlogou.base.BaseVMFragment
import com.fennolor.videormlogou.base.BaseViewModel
import com.fennolor.videormlogou.beans.VoicerListBeanItem
import com.fennolor.videormlogou.databinding.FragmentRvBinding
import com.fennolor.videormlogou.vm.RVFMVM
import toast.ToastUtil
import event.BindEvent
import util.RecyclerViewUtils

class RVFM : BaseVMFragment<FragmentRvBinding, RVFMVM>() {
    private val itemAdapter = VoicerItemAdapter()
    /**
     * Read only once, in initListener, so items added after that are not passed to the adapter by
     * this class.
     */
    val pendingItems = mutableListOf<VoicerListBeanItem.RvItem>()

    override fun getLayoutId() = R.layout.fragment_rv

    override fun initView() {}
    override fun initData() {
        // Both ids are registered for child clicks, but the listener below reacts only to
        // btn_copy.
        itemAdapter.addChildClickViewIds(R.id.video_link, R.id.btn_copy)
        itemAdapter.setOnItemChildClickListener { _, view, _ ->
            when (view.id) {
                R.id.btn_copy -> {
                    ToastUtil.showToast(getString(R.string.copy_view_success))
                }
            }
        }
        // Picking a voice hands it back to the text-to-speech screen, which reads code 209.
        itemAdapter.setOnItemClickListener { _, _, position ->
            val item = itemAdapter.getItem(position)
            baseActivity?.setResult(209, Intent().putExtra("SPEAKER_VOICER", item.voice).putExtra("SPEAKER_NAME", item.title))
            baseActivity?.finish()
        }

    }

    companion object {
        const val defaultIndex = 0
    }

    override fun initListener() {
        RecyclerViewUtils.initRecyclerView(selfVB.recyclerView, itemAdapter)
        // An empty list leaves the adapter untouched, so it keeps whatever data it already holds.
        if (pendingItems.isNotEmpty()) {
            itemAdapter.setNewInstance(pendingItems)
        }
    }

    override fun onSingleClick(v: View) {

    }

    override fun onDoubleClick(v: View) {

    }

    override fun bindViewModel(binding: FragmentRvBinding, viewModel: RVFMVM) {
    }

    override fun onEventMessage(event: BindEvent) {

    }
}
