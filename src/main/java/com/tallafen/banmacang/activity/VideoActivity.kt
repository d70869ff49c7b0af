/*
 * Plays one video on a full page with the GSY player. The URL arrives as an Intent extra, initData
 * sets up and starts playback, and the lifecycle callbacks pause, resume and release the player.
 * An OrientationUtils bound to the same player view handles rotation for the fullscreen button and
 * the back key.
 */
package com.tallafen.banmacang.activity

import android.content.Context
import android.content.Intent

import com.tallafen.banmacang.R
import com.tallafen.banmacang.base.BaseActivity
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

class VideoActivity: BaseActivity<Any>() {

    companion object{
        fun intentActivity(context: Context,url:String){
            context.startActivity(Intent(context,VideoActivity::class.java).putExtra("VIDEO_URL",url))
        }
    }
    /**
     * Created on first use; it looks up the player view, so the layout must already be inflated by
     * then.
     */
    private val orientationUtils by lazy {
        OrientationUtils(this, findViewById<StandardGSYVideoPlayer>(R.id.video_player))
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_video_layout
    }

    override fun initView() {

    }

    override fun initData() {
        // A missing extra becomes an empty URL. In setUp(url, cacheWithPlay, title) the true
        // argument turns on caching while playing.
        var url = intent.getStringExtra("VIDEO_URL") ?: ""
        findViewById<StandardGSYVideoPlayer>(R.id.video_player).setUp(url, true, "")

        //设置旋转
        findViewById<StandardGSYVideoPlayer>(R.id.video_player).fullscreenButton.setOnClickListener {
            orientationUtils.resolveByClick()
        }

        findViewById<StandardGSYVideoPlayer>(R.id.video_player).backButton.setOnClickListener{
            onBackPressed()
        }

        findViewById<StandardGSYVideoPlayer>(R.id.video_player).startPlayLogic();
    }

    override fun onPause() {
        super.onPause()
        findViewById<StandardGSYVideoPlayer>(R.id.video_player).onVideoPause();
    }

    override fun onResume() {
        super.onResume()
        findViewById<StandardGSYVideoPlayer>(R.id.video_player).onVideoResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every video held by the shared GSYVideoManager, not only this page's player.
        GSYVideoManager.releaseAllVideos()
        if (orientationUtils != null) {
            orientationUtils.releaseListener()
        }
    }

    override fun onBackPressed() {
        // While the helper reports screen type 0, back goes through the fullscreen button and the
        // activity stays open.
        if (orientationUtils.getScreenType() == 0) {
            findViewById<StandardGSYVideoPlayer>(R.id.video_player).fullscreenButton.performClick()
            return
        }
        // Clearing the player callbacks before leaving keeps later player events from reaching
        // this finishing activity.
        findViewById<StandardGSYVideoPlayer>(R.id.video_player).setVideoAllCallBack(null)
        super.onBackPressed()
    }
}
