/*
 * Pull-to-refresh and scroll-to-bottom both call the same listener, and isRefresh tells which one
 * fired. onRefresh sets isRefresh and shows the spinner. A bottom scroll clears isRefresh and
 * disables the refresh layout. Nothing here stops the spinner or enables the layout again, so the
 * caller must do both after each load. Until then no further load-more fires, because the check
 * needs the layout to be enabled.
 */
package com.fennolor.videormlogou.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 下拉刷新、上拉加载的列表：SwipeRefreshLayout 包着 RecyclerView。
 * One listener loads both; [isRefresh] tells which load it is.
 */
class RLRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), SwipeRefreshLayout.OnRefreshListener {

    val refreshLayout = SwipeRefreshLayout(context)
    val recyclerView = RecyclerView(context)
    /**
     * The adapter is set only by setAdapter, and reading it before that throws.
     */
    lateinit var mAdapter: BaseQuickAdapter<Any, *>
    var isRefresh = false
    /**
     * Turning this off stops only the bottom trigger. Pull-to-refresh still works.
     */
    var loadMoreEnabled = true
    var refreshEnabled = true
        set(value) {
            field = value
            // Setting this to true also enables load-more again after a bottom load.
            refreshLayout.isEnabled = value
        }
    private var listener: (() -> Unit)? = null

    init {
        refreshLayout.addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(refreshLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        refreshLayout.setOnRefreshListener(this)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                // At the bottom, a load-more runs with pull-to-refresh off until the data comes.
                if (loadMoreEnabled && dy > 0 && !rv.canScrollVertically(1) && refreshLayout.isEnabled) {
                    isRefresh = false
                    refreshLayout.isEnabled = false
                    listener?.invoke()
                }
            }
        })
    }

    fun setLayoutManager(layoutManager: RecyclerView.LayoutManager) {
        recyclerView.layoutManager = layoutManager
    }

    @Suppress("UNCHECKED_CAST")
    fun setAdapter(adapter: BaseQuickAdapter<*, *>) {
        // The cast is unchecked. Item types are not verified, so callers must add items the
        // adapter can bind.
        mAdapter = adapter as BaseQuickAdapter<Any, *>
        recyclerView.adapter = adapter
    }

    fun setOnLoadMoreAndRefreshListener(listener: () -> Unit) {
        this.listener = listener
    }

    /**
     * This runs when the user pulls down, and tells the listener the load is a refresh.
     */
    override fun onRefresh() {
        isRefresh = true
        refreshLayout.isRefreshing = true
        listener?.invoke()
    }
}
