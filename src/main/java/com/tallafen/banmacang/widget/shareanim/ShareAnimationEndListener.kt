/*
 * Adapts Animator.AnimatorListener so that subclasses handle a single callback, animatorEnd, which
 * runs when the animation ends and when it is cancelled, while start and repeat do nothing.
 */
package com.tallafen.banmacang.widget.shareanim

import android.animation.Animator

abstract class ShareAnimationEndListener : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator?) {
        animatorEnd(animation!!)
    }

    override fun onAnimationStart(animation: Animator?) {
    }

    override fun onAnimationCancel(animation: Animator?) {
        animatorEnd(animation!!)
    }

    override fun onAnimationRepeat(animation: Animator?) {}

    /**
     * 动画结束时调用
     */
    abstract fun animatorEnd(animation: Animator)
}
