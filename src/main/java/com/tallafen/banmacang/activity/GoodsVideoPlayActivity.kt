/*
 * Plays one video whose address, title and cover image come from intent extras, starting playback
 * either at once or only after a shared-element enter transition ends. initView builds the
 * player's source list, cover image and rotation helper, then hands off to initTransition, which
 * picks the start path. onPause, onResume and onDestroy keep the player in step with the activity
 * lifecycle. Back presses first leave landscape fullscreen, then release every player and close
 * through either the return transition or a delayed fade.
 */
package com.tallafen.banmacang.activity

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Handler
import android.transition.Transition
import android.view.View
import android.widget.ImageView

import androidx.core.view.ViewCompat

import com.tallafen.banmacang.R
import com.tallafen.banmacang.base.BaseActivity
import com.tallafen.banmacang.bean.SwitchVideoModel
import com.tallafen.banmacang.contract.GoodsVideoPlayContract
import com.tallafen.banmacang.listener.OnTransitionListener
import com.tallafen.banmacang.widget.SampleVideo
import com.bumptech.glide.Glide
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.OrientationUtils

class GoodsVideoPlayActivity : BaseActivity<GoodsVideoPlayContract.GoodsVideoPlayPresenter>(),
    GoodsVideoPlayContract.GoodsVideoPlayView<GoodsVideoPlayContract.GoodsVideoPlayPresenter> {
    companion object {
        const val TRANSITION = "TRANSITION"
        const val IMG_TRANSITION = "IMG_TRANSITION"
    }

    /**
     * These lazy values are first read in initView and cached from then on.
     */
    private val videoPlayer by lazy { findViewById<SampleVideo>(R.id.goods_video_player) }
    /**
     * Defaults to false, so an intent without this extra skips the shared-element path and plays
     * immediately.
     */
    private val isTransition by lazy { intent.getBooleanExtra(TRANSITION, false) }
    private val videoImageUrl by lazy { intent.getStringExtra("VIDEO_IMAGE_URL_KEY") }
    private val videoTitle by lazy { intent.getStringExtra("VIDEO_TITLE_KEY") }
    private val videoUrl by lazy { intent.getStringExtra("VIDEO_URL_KEY") }
    /**
     * Created in initView; drives fullscreen rotation and is released in onDestroy.
     */
    private var orientationUtils: OrientationUtils? = null
    private var transition: Transition? = null
    override fun getLayoutId(): Int = R.layout.activity_goods_video_play

    override fun initView() {
        // Both entries carry the same videoUrl and differ only in label, so switching between them
        // plays the same stream.
        val urlModel = SwitchVideoModel("普通", videoUrl)
        val hdModel = SwitchVideoModel("清晰", videoUrl)
        val modelList = ArrayList<SwitchVideoModel>()
        modelList.add(urlModel)
        modelList.add(hdModel)
        videoPlayer.setUp(modelList, true, videoTitle)
        val imageView = ImageView(this)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        Glide.with(this).load(videoImageUrl).into(imageView)
        videoPlayer.thumbImageView = imageView
        videoPlayer.titleTextView.visibility = View.GONE//隐藏标题
        videoPlayer.backButton.visibility = View.GONE//隐藏返回
        //外部辅助的旋转，帮助全屏
        orientationUtils = OrientationUtils(this, videoPlayer)
        // Fullscreen is toggled through orientationUtils, which rotates the screen.
        videoPlayer.fullscreenButton.setOnClickListener { orientationUtils?.resolveByClick() }
        videoPlayer.isTouchWiget = true
        videoPlayer.backButton.setOnClickListener { onBackPressed() }
        initTransition()
    }


    override fun initData() {
    }

    override fun initListener() {
        super.initListener()
        findViewById<ImageView>(R.id.iv_goods_video_back)
            .setOnClickListener { finish() }
    }

    override fun onPause() {
        super.onPause()
        videoPlayer.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        videoPlayer.onVideoResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        GSYVideoManager.releaseAllVideos()
        orientationUtils?.releaseListener()
    }

    /**
     * A press while landscape only returns to normal via the fullscreen button; a later press
     * releases playback and exits.
     */
    override fun onBackPressed() {
        //先返回正常状态
        if (orientationUtils!!.screenType == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            videoPlayer.fullscreenButton.performClick()
            return
        }
        //释放所有
        videoPlayer.setVideoAllCallBack(null)
        GSYVideoManager.releaseAllVideos()
        // Uses the same condition as initTransition: with a transition on API 21+, the default
        // back handling runs the return transition; otherwise the activity finishes after 500 ms
        // with fade animations.
        if (isTransition && Build.VERSION.SDK_INT >= 21) {
            super.onBackPressed()
        } else {
            Handler().postDelayed({
                finish()
                overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out)
            }, 500)
        }
    }


    private fun initTransition() {
        // Entry is postponed while the player gets the IMG_TRANSITION name and a listener, and is
        // resumed once both are set.
        if (isTransition && Build.VERSION.SDK_INT >= 21) {
            postponeEnterTransition()
            ViewCompat.setTransitionName(videoPlayer, IMG_TRANSITION)
            // With no shared-element enter transition, no end callback would arrive, so playback
            // starts here instead.
            if (!addTransitionListener()) {
                videoPlayer.startPlayLogic()
            }
            startPostponedEnterTransition()
        } else {
            videoPlayer.startPlayLogic()
        }
    }

    /**
     * Returns true only when a listener was attached; that listener starts playback when the
     * transition ends and then removes itself so it runs once.
     */
    private fun addTransitionListener(): Boolean {
        transition = window.sharedElementEnterTransition
        if (transition != null) {
            transition!!.addListener(object : OnTransitionListener() {
                override fun onTransitionEnd(transition: Transition) {
                    super.onTransitionEnd(transition)
                    videoPlayer.startPlayLogic()
                    transition.removeListener(this)
                }
            })
            return true
        }
        return false
    }
}
