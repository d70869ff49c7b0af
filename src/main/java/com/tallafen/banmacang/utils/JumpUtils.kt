/*
 * Starts the video playback screen, passing the image URL, title and video URL as string extras
 * plus a boolean transition flag. Any reader must use these same key strings.
 */
package com.tallafen.banmacang.utils

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair

import com.tallafen.banmacang.R
import com.tallafen.banmacang.activity.GoodsVideoPlayActivity

class JumpUtils {
    companion object {

        /**
         * 跳转到视频链接播放界面
         */
        fun goToVideoPickPlayer(activity: Activity, view: View, imageUrl: String, videoUrl: String, videoTitle: String = "") {
            val intent = Intent(activity, GoodsVideoPlayActivity::class.java)
            intent.putExtra("TRANSITION", true)//过渡动画
            intent.putExtra("VIDEO_IMAGE_URL_KEY", imageUrl)
            intent.putExtra("VIDEO_TITLE_KEY",videoTitle)
            intent.putExtra("VIDEO_URL_KEY",videoUrl)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The target screen's shared element must carry the transition name
                // "IMG_TRANSITION" for it to animate from the tapped view.
                val optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity,Pair(view,"IMG_TRANSITION"))
                ActivityCompat.startActivity(activity,intent,optionsCompat.toBundle())
            } else {
                activity.startActivity(intent)
                // This must follow startActivity immediately so that the fade replaces the default
                // animation on releases before Lollipop.
                activity.overridePendingTransition(R.anim.abc_fade_in,R.anim.abc_fade_out)
            }
        }

    }
}
