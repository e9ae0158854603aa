/*
 * Draws a four-column tab bar in a RecyclerView from a fixed list of four TabItem entries, and
 * only the first entry starts selected. A click makes the tapped item the only selected one and
 * redraws the adapter. It then tells tabChangeListener the position.
 */
package com.fennolor.videormlogou.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.adp.TabAdapter
import com.fennolor.videormlogou.beans.TabItem

import util.RecyclerViewUtils

/**
 * 底部标签栏
 */
class BottomTabView : RelativeLayout {
    private var tabAdapter: TabAdapter? = null
    private lateinit var context: Context

    private var recyclerView: RecyclerView? = null
    var tabChangeListener: TabChangeListener? = null

    companion object {
        /**
         * Index 0 is the first entry, the only one created with selected set to true.
         */
        const val defaultTab = 0
    }

    private val tabItems = mutableListOf<TabItem>().apply {
        add(TabItem("首页", R.drawable.home_btm_tab_home_selected, R.drawable.home_btm_tab_home, true))
        add(TabItem("课程", R.drawable.home_btm_tab_course_selected, R.drawable.home_btm_tab_course, false))
        add(TabItem("VIP", R.drawable.home_btm_tab_vip_selected, R.drawable.home_btm_tab_vip, false))
        add(TabItem("我的", R.drawable.home_btm_tab_mine_selected, R.drawable.home_btm_tab_mine, false))
    }

    constructor(context: Context) : super(context) {
        this.context = context
        setupViews()
    }


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.context = context
        setupViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.context = context
        setupViews()
    }

    /**
     * Inflating into this view attaches the layout as a child. The GridLayoutManager span count of
     * 4 gives each of the four tabs its own column.
     */
    private fun setupViews() {
        val view = LayoutInflater.from(context).inflate(R.layout.view_btm_tab, this)
        recyclerView = view.findViewById(R.id.recyclerView)
        tabAdapter = TabAdapter(tabItems)
        RecyclerViewUtils.initRecyclerView(recyclerView, tabAdapter!!, GridLayoutManager(context, 4), 4)
        // Selection is updated before the listener runs, so a listener that reads tab state sees
        // the new tab. Tapping the tab that is already current still notifies the listener.
        tabAdapter?.setOnItemClickListener { _, _, position ->
            changeTabStatus(position)
            tabChangeListener?.onTabChanged(position)
        }
    }

    /**
     * 改变标签状态
     */
    private fun changeTabStatus(tabIndex: Int) {
        // Sets selected on every item: tapping index 2 leaves only the VIP entry selected.
        // notifyDataSetChanged then redraws all rows.
        tabItems.forEachIndexed { index: Int, tabItem: TabItem ->
            tabItem.selected = index == tabIndex
        }
        tabAdapter?.notifyDataSetChanged()
    }

    interface TabChangeListener {
        fun onTabChanged(position: Int)
    }
}
