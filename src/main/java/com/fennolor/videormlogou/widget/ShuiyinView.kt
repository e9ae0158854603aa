/*
 * Shows a movable watermark that is either a text label or a local image, chosen by showType: 1
 * means image, and any other value means text when the view is inflated. initViews inflates
 * layout_shuiyin, wires the close button to the DismissListener, and wires a zoom handle that
 * scales the text or resizes the image while it is dragged. Dragging the view itself moves it with
 * layout() and keeps it inside the screen size. setAlphaPercent and setColor act on whichever
 * child getRealShuiYin returns. Changing showType after inflation redirects alpha, colour and
 * getRealShuiYin, but it does not swap which child is visible.
 */
package com.fennolor.videormlogou.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.fennolor.videormlogou.R
import com.fennolor.videormlogou.util.GlideUtil

import util.RecyclerViewUtils

class ShuiyinView : FrameLayout {
    /**
     * Called when the close button is tapped; while it is null, taps do nothing.
     */
    var shuiyinListener: DismissListener? = null

    companion object {
        const val DEFAULT_TYPE = 0 // 0 文字 1 贴图
    }

    /**
     * 1 selects the image and the other methods treat any other value as text, except the zoom
     * handle, which scales text only for 0 and resizes the image for every other value.
     */
    var showType: Int = 0
    lateinit var tvShuiyin: TextView
    lateinit var ivShuiyin: ImageView
    lateinit var ivZoom: View
    private val baseTextSize =
        SizeUtils.sp2px(16F) // 缩放文字时的基准字号
    private val zoomFactor = 1000 // 拖动距离换算为缩放比例的系数

    interface DismissListener {
        fun onDismiss()
    }

    /**
     * Read once at construction and used as the drag bounds, so they match the parent's bounds
     * only when the parent fills the screen from its origin.
     */
    var screenWidth = ScreenUtils.getScreenWidth()
    var screenHeight = ScreenUtils.getScreenHeight()
    /**
     * The press point is in view coordinates and is not reset during a drag, because the view
     * follows the finger and the press point stays under it.
     */
    private var touchX = 0F
    private var touchY = 0F
    private lateinit var mContext: Context
    /**
     * Loaded with GlideUtil only during inflation and only when showType is 1.
     */
    var ivPath: String = ""

    // 指定显示类型与图片路径
    constructor(context: Context, showType: Int, ivPath: String) : super(context) {
        this.mContext = context
        this.showType = showType
        this.ivPath = ivPath
        initViews()
    }

    /**
     * The layout-inflation constructors leave showType at 0, so these instances start in text
     * mode.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.mContext = context
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        this.mContext = context
        initViews()
    }

    private fun initViews() {
        // Inflates into this view itself, so the lookups below search its own children.
        val view = LayoutInflater.from(mContext).inflate(R.layout.layout_shuiyin, this)
        view.findViewById<View>(R.id.iv_shuiyin_close)!!.setOnClickListener {
            shuiyinListener?.onDismiss()
        }
        tvShuiyin = findViewById(R.id.tvShuiyin)!!
        ivShuiyin = findViewById<ImageView>(R.id.ivShuiyin)!!
        val shuiyinSizeFl = findViewById<FrameLayout>(R.id.clRoot)
        ivZoom = findViewById<View>(R.id.ivZoom)!!
        RecyclerViewUtils.log("showTTTT$showType")
        // Image mode hides the text; text mode hides the image and clears its drawable by setting
        // resource 0.
        if (showType == 1) {
            ivShuiyin.visibility = View.VISIBLE
            tvShuiyin.visibility = View.GONE
            GlideUtil(mContext).dsplocalImagePath(ivPath, ivShuiyin)
        } else {
            ivShuiyin.visibility = View.GONE
            tvShuiyin.visibility = View.VISIBLE
            ivShuiyin.setImageResource(0)
        }
        // The handle keeps its press point and never resets it, so each move measures the whole
        // offset since the press.
        ivZoom.setOnTouchListener(object : OnTouchListener {
            var startX = 0F
            var startY = 0F

            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        startX = event.x
                        startY = event.y
                        val l: Int = rotation.toInt()
                        val left = left
                        val top = top
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val moveX = event.x - startX
                        val moveY = event.y - startY


                        if (this@ShuiyinView.showType == DEFAULT_TYPE) {
                            // Scales from the fixed base rather than the current size. For
                            // example, with a 48 px base, a drag of 60 px right and 40 px down
                            // gives 48 × (1 + 100/1000) = 52.8 px. An up-left drag totalling 1000
                            // px or more makes the factor zero or negative.
                            val ntxsize = baseTextSize * (1 + ((moveX + moveY) / zoomFactor))

                            RecyclerViewUtils.log("ntxsize=$ntxsize")

                            tvShuiyin.setTextSize(TypedValue.COMPLEX_UNIT_PX, ntxsize)
                        } else {
                            // The cast needs the image to sit directly in a FrameLayout; each move
                            // event adds the whole offset since the press to the current width and
                            // height, so the change builds up across events.
                            val pps = ivShuiyin.layoutParams as LayoutParams
                            pps.width += moveX.toInt()
                            pps.height += moveY.toInt()
                            ivShuiyin.layoutParams = pps
                        }
                    }
                }
                // Because the handle consumes its events, its gestures never reach this view's
                // drag handling.
                return true
            }

        })
    }

    fun getRealShuiYin(): View {
        return if (showType == 1) {
            ivShuiyin
        } else {
            tvShuiyin
        }
    }

    fun getText(): String {
        return tvShuiyin.text.toString()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)
        // Returning true while enabled keeps later move and up events coming here; when disabled,
        // the gesture is left to the parent.
        if (isEnabled) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> { //手指按下的事件
                    touchX = event.x
                    touchY = event.y
                }
                /*
                 *  手指的移动事件
                */
                MotionEvent.ACTION_MOVE -> {
                    val deltaX = event.x - touchX //移动的距离
                    val deltaY = event.y - touchY
                    // A step is applied only when both offsets are non-zero, so a purely
                    // horizontal or vertical step is skipped.
                    if (deltaX == 0F || deltaY == 0F) {
                    } else {
                        var l = (left + deltaX).toInt() //计算新的坐标
                        var r = (right + deltaX).toInt()
                        var t = (top + deltaY).toInt()
                        var b = (bottom + deltaY).toInt()
                        RecyclerViewUtils.logWithTag(
                            "l=$l r=$r t=$t b=$b",
                            "移动"
                        )
                        // Each edge that leaves the screen is pinned, and the opposite edge is
                        // rebuilt from the width or height. For example, with a 1080 px screen and
                        // a 300 px width, a right edge of 1220 becomes 1080 and the left edge
                        // becomes 780.
                        if (l < 0) {
                            l = 0
                            r = width
                        }
                        if (t < 0) {
                            t = 0
                            b = height
                        }
                        if (r > screenWidth) {
                            r = screenWidth
                            l = screenWidth - width
                        }
                        if (b > screenHeight) {
                            b = screenHeight
                            t = screenHeight - height
                        }
                        RecyclerViewUtils.logWithTag(
                            "l=$l r=$r t=$t b=$b",
                            "移动后"
                        )
                        // Moves by layout() only, without touching layout params, so a later
                        // layout pass of the parent places the view by its params again.
                        layout(l, t, r, b)
                    }
                }
                /*
                *  手指抬起的事件
                */
                MotionEvent.ACTION_UP -> {
                    isPressed = false
                }
                /*
                * 触摸操作被其他控件接管
                */
                MotionEvent.ACTION_CANCEL -> {
                    isPressed = false
                }
                else -> {}
            }
            return true
        } else {
            return false
        }
    }

    // 设置透明度
    fun setAlphaPercent(alphaPercent: Float) {
        if (showType == 1) {
            // The argument is a percentage, so 50 becomes alpha 0.5.
            ivShuiyin.alpha = alphaPercent / 100
        } else {
            tvShuiyin.alpha = alphaPercent / 100
        }
    }

    // 设置颜色
    fun setColor(color: Int) {
        if (showType == 1) {
            // The image is tinted through a colour filter, while the text gets a new text colour.
            ivShuiyin.setColorFilter(color)
        } else {
            tvShuiyin.setTextColor(color)
        }
    }
}
