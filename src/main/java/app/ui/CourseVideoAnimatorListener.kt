/*
 * Animator update listener that resizes CourseVideoAct's root layout by copying each animated
 * frame value into its height, so the layout grows or shrinks along with the animation.
 */
package app.ui

import android.animation.ValueAnimator
import com.fennolor.videormlogou.act.CourseVideoAct

class CourseVideoAnimatorListener(private val activity: CourseVideoAct, private val mode:Int): ValueAnimator.AnimatorUpdateListener{
    override fun onAnimationUpdate(animation: ValueAnimator) {
                when(mode){
                    0->{
                        activity.selfVB.rootLayout.layoutParams.apply {
                            // The cast needs an animator that produces Int values, such as one
                            // built with ValueAnimator.ofInt; any other value type throws here.
                            height = animation.animatedValue as Int
                        }
                        activity.selfVB.rootLayout.requestLayout()
                    }
                    else->{
                        activity.selfVB.rootLayout.layoutParams.apply {
                            height = animation.animatedValue as Int
                        }
                        activity.selfVB.rootLayout.requestLayout()
                    }
                }

            }
}
