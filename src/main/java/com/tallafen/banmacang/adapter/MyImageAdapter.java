/*
 * Feeds a full-screen image pager from a list of LargeImageData, LargePhotoModel or plain String
 * urls. instantiateItem reads the url into shared fields, plus the stated height and width for
 * LargeImageData, then picks a viewer. Very tall or narrow images go to a
 * SubsamplingScaleImageView loaded from a file Glide downloads. Other images go to a PhotoView
 * that Glide loads directly; tapping it closes the activity. Pages are rebuilt from scratch
 * whenever the pager refreshes.
 */
package com.tallafen.banmacang.adapter;

import android.graphics.PointF;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.tallafen.banmacang.bean.LargePhotoModel;
import com.tallafen.banmacang.utils.StringUtil;
import com.tallafen.banmacang.bean.LargeImageData;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.io.File;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class MyImageAdapter<T> extends PagerAdapter {


    private List<T> imageUrls;
    private AppCompatActivity activity;
    //最大放缩比例
    private static final int MAX_SCALE = 8;
    //图片宽高最大值
    private static final int MAX_SIZE = 4096;
    public static final String TAG = "MyImageAdapter";
    private String url;
    /**
     * Kept between calls: items that are not LargeImageData leave these as the last LargeImageData
     * set them, or 1 at the start.
     */
    private int imageHeight = 1, imageWidth = 1;
    private String head;

    public MyImageAdapter(List<T> imageUrls, AppCompatActivity activity, String head) {
        this.imageUrls = imageUrls;
        this.activity = activity;
        this.head = head;
    }

    public void setData(List<T> imageUrls) {
        this.imageUrls = imageUrls;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        if (imageUrls.get(position) instanceof LargeImageData) {
            this.url = ((LargeImageData) imageUrls.get(position)).getImageUrl();
            // A blank size reads as 1, and a non-numeric one makes Integer.valueOf throw.
            this.imageHeight = StringUtil.isBlank(((LargeImageData) imageUrls.get(position)).getImageHeight()) ? 1 : Integer.valueOf(((LargeImageData) imageUrls.get(position)).getImageHeight());
            this.imageWidth = StringUtil.isBlank(((LargeImageData) imageUrls.get(position)).getImageWidth()) ? 1 : Integer.valueOf(((LargeImageData) imageUrls.get(position)).getImageWidth());
        } else if (imageUrls.get(position) instanceof LargePhotoModel) {
            this.url = ((LargePhotoModel) imageUrls.get(position)).getUrl();
        } else if (imageUrls.get(position) instanceof String) {
            this.url = (String) imageUrls.get(position);
        }
        // A zero read from the data is treated as 1, like a blank value.
        if (imageHeight == 0) imageHeight = 1;
        // width is the divisor below
        if (imageWidth == 0) imageWidth = 1;
        // Integer division is used. 300 wide by 2700 tall gives 9 > 8 and takes the subsampling
        // view, while 300 by 2500 gives 8 and does not. Any height of 4096 or more takes it
        // regardless of width.
        if (imageHeight >= MAX_SIZE || imageHeight / imageWidth > MAX_SCALE) {
            final SubsamplingScaleImageView photoView = new SubsamplingScaleImageView(activity);
            // The view is added and returned at once. The image is set only when the download
            // finishes, at scale 0, center (0,0) and orientation 0.
            Glide.with(activity).load(url).downloadOnly(new SimpleTarget<File>() {
                @Override
                public void onResourceReady(File resource, Transition<? super File> transition) {
                    photoView.setImage(ImageSource.uri(Uri.fromFile(resource)), new ImageViewState(0, new PointF(0, 0), 0));
                }
            });
            container.addView(photoView);
            return photoView;

        } else {
            PhotoView imageView = new PhotoView(activity);
            Glide.with(activity).load(url).into(imageView);
            container.addView(imageView);
            imageView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float v, float v1) {
                    // A tap on the photo closes the viewer activity, and the (0, 0) transition
                    // suppresses the exit animation.
                    activity.finish();
                    activity.overridePendingTransition(0, 0);
                }

                // PhotoView 1.2.4 (the served version) has no outside-tap callback to override.
                public void onOutsidePhotoTap() {

                }
            });
            return imageView;
        }


    }

    @Override
    public int getCount() {
        return imageUrls != null ? imageUrls.size() : 0;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * setData only swaps the list. After notifyDataSetChanged, this makes ViewPager drop and
     * recreate every page, so the new items appear.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;  //返回该常量系统就会重新加载
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
