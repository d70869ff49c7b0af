/*
 * Runs a shared-element style move: an ImageView copy of an image is added to a root container and
 * moved and resized from one recorded position and size to another, while the container's first
 * child fades in. Callers configure the helper through the chained setters, and the order matters.
 * setShareRootView and setViewInfos must come before addCopyView, which reads rootView and
 * toViewInfo. addCopyView must come before startAnim, which animates copyView. When the animator
 * set ends or is cancelled, the target view is shown, the copy is removed and the optional
 * listener is notified.
 */
package com.tallafen.banmacang.widget.shareanim

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import com.bumptech.glide.Glide

class ShareViewHelper(var context: Context, var targetView: View) {

    lateinit var fromViewInfo: ShareViewInfo
    lateinit var toViewInfo: ShareViewInfo
    lateinit var copyView: ImageView
    private var duration: Long = 500
    lateinit var rootView: ViewGroup
    private var shareAnimListener: ShareAnimListener? = null

    fun setShareAnimListener(shareAnimListener: ShareAnimListener): ShareViewHelper {
        this.shareAnimListener = shareAnimListener
        return this
    }

    fun setShareRootView(rootView: ViewGroup): ShareViewHelper {
        this.rootView = rootView
        return this
    }

    fun setViewInfos(fromViewInfo: ShareViewInfo, toViewInfo: ShareViewInfo): ShareViewHelper {
        this.fromViewInfo = fromViewInfo
        this.toViewInfo = toViewInfo
        return this
    }

    fun setDuration(duration: Long): ShareViewHelper {
        this.duration = duration
        return this
    }

    fun addCopyView(imageUrl: String): ShareViewHelper {
        copyView = ImageView(context)
        // Until startAnim runs, the copy sits at the destination bounds and size.
        val layoutParams = ViewGroup.LayoutParams(toViewInfo.width, toViewInfo.height)
        // FIT_XY stretches the image to whatever width and height the animators set, so it fills
        // the box on every frame.
        copyView.scaleType = ImageView.ScaleType.FIT_XY
        copyView.layoutParams = layoutParams
        copyView.x = toViewInfo.x
        copyView.y = toViewInfo.y
        Glide.with(copyView.context).load(imageUrl).into(copyView)
        rootView.addView(copyView)
        return this
    }

    fun startAnim(): ShareViewHelper {
        // Fades whichever child is at index 0 of the root. Because addCopyView appends, that child
        // is the copy itself only if the root was empty beforehand.
        val alphaTransition = ObjectAnimator.ofFloat(rootView.getChildAt(0), "alpha", 0f, 1f)
        val xTransition = ObjectAnimator.ofFloat(copyView, "x", fromViewInfo.x, toViewInfo.x)
        val yTransition = ObjectAnimator.ofFloat(copyView, "y", fromViewInfo.y, toViewInfo.y)
        val widthAnim = ValueAnimator.ofInt(fromViewInfo.width, toViewInfo.width)
        val heightAnim = ValueAnimator.ofInt(fromViewInfo.height, toViewInfo.height)
        // Width and height are Int values written back into the layout params on each frame.
        // Reassigning the params requests a new layout, so a width going from 100 to 300 px is
        // laid out again throughout the 500 ms.
        widthAnim.addUpdateListener { animation ->
            val params = copyView.layoutParams
            params.width = animation.animatedValue as Int
            copyView.layoutParams = params
        }

        heightAnim.addUpdateListener { animation ->
            val params = copyView.layoutParams
            params.height = animation.animatedValue as Int
            copyView.layoutParams = params
        }

        val animationSet = AnimatorSet()
        run {
            animationSet.playTogether(
                xTransition, yTransition, widthAnim, heightAnim,
                alphaTransition
            )
        }

        // All five animators share this length (500 ms unless set) and accelerating easing.
        animationSet.duration = duration
        animationSet.interpolator = AccelerateInterpolator()
        animationSet.addListener(object : ShareAnimationEndListener() {
            override fun animatorEnd(animation: Animator) {
                // The real view is revealed at the same moment the copy is removed, so the copy
                // stands in for it during the move.
                targetView.visibility = View.VISIBLE
                rootView.removeView(copyView)
                shareAnimListener?.onShareAnimEnd()
            }
        })
        animationSet.start()
        return this
    }

    interface ShareAnimListener {
        fun onShareAnimEnd()
    }
}
