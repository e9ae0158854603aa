/*
 * Resizes the course video's root layout as the user drags vertically, then settles it on release.
 * Each move adds the finger's upward travel to the height, kept within the collapsed and expanded
 * bounds. Up or cancel either defers to animateVideoHeight or animates to full height. The drag
 * flag, last y, bounds, player state and animator all live on the activity.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.fennolor.videormlogou.act.CourseVideoAct;
import com.fennolor.videormlogou.databinding.ActCourseVideoBinding;

import kotlin.jvm.internal.Intrinsics;
import util.RecyclerViewUtils;

public final class DragTouchListener implements View.OnTouchListener {
    public final CourseVideoAct activity;
    public DragTouchListener(CourseVideoAct activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        CourseVideoAct act = this.activity;
        int courseFlag = CourseVideoAct.defaultFlag;
        Intrinsics.checkNotNullParameter(act, "this$0");
        int action = event.getAction();
        // 0 is ACTION_DOWN: store the start y and mark a drag as in progress.
        if (action == 0) {
            act.dragOffset = event.getRawY();
            act.isPlayerExpanded = true;
        } else if (action == 2) {
            if (act.isPlayerExpanded) {
                // Moving up lowers rawY, so the height grows. For example, height 600 with last y
                // 500 and now 480 gives 620, which is then clamped to the two bounds.
                int height = ((ActCourseVideoBinding) act.getSelfVB()).rootLayout.getLayoutParams().height + ((int) (act.dragOffset - event.getRawY()));
                int maxHeight = act.expandedHeight;
                if (height > maxHeight) {
                    height = maxHeight;
                } else if (height < act.collapsedHeight) {
                    height = act.collapsedHeight;
                }
                ((ActCourseVideoBinding) act.getSelfVB()).rootLayout.getLayoutParams().height = height;
                ((ActCourseVideoBinding) act.getSelfVB()).rootLayout.requestLayout();
                // Resetting the last y makes each move apply only its own delta.
                act.dragOffset = event.getRawY();
            }
        } else if (action != 1 && action != 3) {
            // Actions other than down, move, up (1) and cancel (3) are left unconsumed.
            return false;
        } else {
            act.isPlayerExpanded = false;
            // playerState 1 hands off to animateVideoHeight. Otherwise, unless an animation is
            // already running, a 300 ms animation to expandedHeight starts, the drag handle is
            // shown and the state becomes 1.
            if (act.playerState == 1) {
                act.animateVideoHeight();
            } else if (act.dragAnimator == null || !act.dragAnimator.isRunning()) {
                ValueAnimator animator = ValueAnimator.ofInt(((ActCourseVideoBinding) act.getSelfVB()).rootLayout.getHeight(), act.expandedHeight);
                act.dragAnimator = animator;
                if (animator != null) {
                    animator.addUpdateListener(new CourseVideoAnimatorListener(act, 1));
                }
                ValueAnimator durationAnimator = act.dragAnimator;
                if (durationAnimator != null) {
                    durationAnimator.setDuration(300L);
                }
                ValueAnimator startAnimator = act.dragAnimator;
                if (startAnimator != null) {
                    startAnimator.start();
                }
                ImageView imageView = ((ActCourseVideoBinding) act.getSelfVB()).dragHandle;
                Intrinsics.checkNotNullExpressionValue(imageView, "selfVB.dragHandle");
                RecyclerViewUtils.show(imageView);
                act.playerState = 1;
            }
        }
        return true;
    }
}
