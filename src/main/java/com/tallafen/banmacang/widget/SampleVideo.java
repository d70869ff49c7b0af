/*
 * Plays one of several streams of the same video and lets the user cycle through them. setUp
 * copies the list, keeps the cache flag and title for later switches, and starts with entry 0. The
 * label's click handler advances currentIndex with wraparound, relabels, and reruns the parent's
 * single-URL setUp before starting playback again.
 */
package com.tallafen.banmacang.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.tallafen.banmacang.bean.SwitchVideoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Video player with several qualities of one video. A label at the bottom left names the current
 * quality; tapping it moves to the next quality and restarts playback with that stream.
 */
public class SampleVideo extends StandardGSYVideoPlayer {

    private final TextView switchView;
    private final List<SwitchVideoModel> urlList = new ArrayList<>();
    private int currentIndex = 0;
    private boolean cacheWithPlay;
    private String title;

    public SampleVideo(Context context) {
        this(context, null);
    }

    public SampleVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        switchView = new TextView(context);
        switchView.setTextColor(Color.WHITE);
        switchView.setTextSize(14);
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        switchView.setPadding(padding, padding, padding, padding);
        switchView.setVisibility(GONE);
        // The label is added as an overlay child with bottom-start gravity and stays hidden until
        // setUp finds more than one stream.
        addView(switchView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.START));
        switchView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With zero or one stream there is nothing to switch to.
                if (urlList.size() < 2) return;
                // Example: with three streams, index 2 wraps back to 0.
                currentIndex = (currentIndex + 1) % urlList.size();
                SwitchVideoModel model = urlList.get(currentIndex);
                switchView.setText(model.getName());
                // This calls the parent's setUp directly so the stored list and index survive.
                // This class's own setUp would reset the index to 0.
                SampleVideo.super.setUp(model.getUrl(), SampleVideo.this.cacheWithPlay, title);
                startPlayLogic();
            }
        });
    }

    /**
     * Sets the qualities to offer (the first one plays) and the title.
     */
    public boolean setUp(List<SwitchVideoModel> url, boolean cacheWithPlay, String title) {
        // The entries are copied into urlList, so later adds or removes on the caller's list do
        // not change what the label cycles through.
        urlList.clear();
        if (url != null) urlList.addAll(url);
        this.cacheWithPlay = cacheWithPlay;
        this.title = title;
        currentIndex = 0;
        // A null or empty list leaves nothing to play and returns false without setting up the
        // parent.
        if (urlList.isEmpty()) return false;
        switchView.setText(urlList.get(0).getName());
        switchView.setVisibility(urlList.size() > 1 ? VISIBLE : GONE);
        return super.setUp(urlList.get(0).getUrl(), cacheWithPlay, title);
    }
}
