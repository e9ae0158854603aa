/*
 * A reusable top bar view that inflates its own layout, sends back-button taps to the hosting
 * activity, and offers setters for the title, left icon, right text or image, and color themes.
 * Every constructor runs initViews before attaching the back listener, so all lateinit views are
 * cached before any setter can run. The right slot shows either text or an image: each of the two
 * setters makes its own control visible and hides the other. initViews applies color type 1 as the
 * default, and callers can change it afterwards.
 */
package com.fennolor.videormlogou.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.fennolor.videormlogou.R

/**
 * 顶部通用titleBar
 */
class TitleBar : RelativeLayout, View.OnClickListener {

    /**
     * initViews must come before setOnClickListener, since backButton stays unset until it runs.
     * The same order holds in all three constructors.
     */
    constructor(context: Context?) : super(context) {
        initViews()
        backButton.setOnClickListener(this)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
        backButton.setOnClickListener(this)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initViews()
        backButton.setOnClickListener(this)
    }

    /**
     * These are assigned only in initViews, and reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mView: View
    lateinit var backButton: View
    lateinit var titleView: TextView
    lateinit var rightTextView: TextView
    lateinit var rightImageContainer: View
    lateinit var rightImageView: ImageView
    lateinit var leftBackIcon: ImageView

    fun initViews() {
       // Inflating with this bar as root attaches the layout to the bar and returns the bar
       // itself. So mView is this view, and setTitleBackgroundColor colors the whole bar.
       mView = LayoutInflater.from(context).inflate(R.layout.widgit_title_bar, this)
        backButton = mView.findViewById<View>(R.id.back_btn)!!
        titleView = mView.findViewById<TextView>(R.id.activity_title_tv)!!
        rightTextView = mView.findViewById<TextView>(R.id.right_btn_tv)!!
        leftBackIcon = mView.findViewById<ImageView>(R.id.left_arrow_back_icon)!!
        rightImageContainer = mView.findViewById<View>(R.id.right_btn_layout)!!
        rightImageView = mView.findViewById<ImageView>(R.id.right_btn_icon)!!
        // The default theme is black text and a black arrow on a white background.
        setTitleBarColorType(1)
    }

    /**
     * One listener serves both right-side controls, so it works whichever one is visible; passing
     * null clears it from both.
     */
    fun setRightClickListener(listener: OnClickListener?) {
        rightTextView.setOnClickListener(listener)
        rightImageContainer.setOnClickListener(listener)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.back_btn -> {
                // The cast requires the bar to sit in an AppCompatActivity; any other context type
                // throws ClassCastException.
                if (context != null) {
                    (context as AppCompatActivity).onBackPressed()
                }
            }
        }
    }

    /**
     * The getter reads back the shown text, so an empty label returns an empty string, not null.
     */
    var titleText:String?
    get(){return titleView.text.toString()}
    set(value) {titleView.text = value}

    /**
     * The value goes straight to TextView.setTextColor, so it is used as a color int.
     */
    fun setTitleTextColor(text_color_res_id:Int) {
        titleView.setTextColor(text_color_res_id)
    }

    fun setRightTitleText(text:String?) {
        rightTextView.text = text
        rightTextView.visibility = View.VISIBLE
        rightImageContainer.visibility = View.GONE
    }

    /**
     * Zero hides the whole back button; any other value is set as the arrow icon's background.
     */
    fun setLeftBackRes(res:Int) {
        if(res == 0) {
            backButton.visibility = View.GONE
        }else{
            leftBackIcon.setBackgroundResource(res)
        }
    }

    fun setRightImageRes(res:Int) {
        rightImageView.setBackgroundResource(res)
        rightTextView.visibility = View.GONE
        rightImageContainer.visibility = View.VISIBLE
    }

    fun setTitleBackgroundRes(res:Int) {
        // This targets the inner title area view, while setTitleBackgroundColor colors the whole
        // bar.
        findViewById<View>(R.id.title_area_layout)!!.setBackgroundResource(res)
    }

    fun setTitleBackgroundColor(color:Int) {
        // color is a resource id, resolved through ContextCompat against this view's context.
        mView.setBackgroundColor(ContextCompat.getColor(context, color))
    }

    /**
     * 设置titleBar的颜色类型
     * @param type
     * 1：白色；2：灰色；3：黑色
     */
    fun setTitleBarColorType(type:Int) {
       // Types outside 1 to 4 leave the bar unchanged.
       when(type){
           1 -> {
                titleView.setTextColor(ContextCompat.getColor(context, R.color.black))
                rightTextView.setTextColor(ContextCompat.getColor(context, R.color.black))
               leftBackIcon.setBackgroundResource(R.mipmap.icon_arrow_back_black)
               setTitleBackgroundColor(R.color.white)
           }
           2 -> {
                titleView.setTextColor(ContextCompat.getColor(context, R.color.white))
                rightTextView.setTextColor(ContextCompat.getColor(context, R.color.white))
               leftBackIcon.setBackgroundResource(R.mipmap.icon_arrow_back_white)
               setTitleBackgroundColor(R.color.white_20)
           }
           3 -> {
                titleView.setTextColor(ContextCompat.getColor(context, R.color.white))
                rightTextView.setTextColor(ContextCompat.getColor(context, R.color.white))
               leftBackIcon.setBackgroundResource(R.mipmap.icon_arrow_back_white)
               setTitleBackgroundColor(R.color.black)
           }
           // Type 4 uses an accent text color and a drawable on the inner title area, leaving the
           // bar's own background as it was.
           4 -> {
                titleView.setTextColor(ContextCompat.getColor(context, R.color.color_25AEDA))
                rightTextView.setTextColor(ContextCompat.getColor(context, R.color.color_25AEDA))
               leftBackIcon.setBackgroundResource(R.mipmap.icon_arrow_back_black)
               setTitleBackgroundRes(R.drawable.bg_rect_theme_bottom)
           }
       }
    }


}
