/*
 * Shows a thumbnail of the most recent picture inside a ConstraintLayout. Each constructor
 * inflates the thumbnail layout into this view, sets the background drawable and then looks up the
 * image view, so latestPictureView is set whether the view is created from code or from XML.
 * setAlbumAvatar passes a photo URI to the shared ImageLoader, which draws it into that image view
 * with rounded corners.
 */
package com.ob.timestampcamera.main.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrolia.baseui.widget.FMImageView;
import com.ob.timestampcamera.R;

import app.image.loader.ImageLoader;
import app.screen.DensityUtil;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 显示最新图片的组件
 */
public final class MainLatestPictureLayout extends ConstraintLayout {

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @NonNull
    public final FMImageView latestPictureView;

    public MainLatestPictureLayout(@NonNull Context context) {
        super(context);

        ViewGroup.inflate(getContext(), R.layout.main_layout_latest_picture, this);

        setBackgroundResource(R.drawable.shape_main_latest_picture_bg);

        // The lookup must follow the inflate call, because the image view only exists once the
        // thumbnail layout has been added as children of this view.
        latestPictureView = findViewById(R.id.iv_latest_picture);
    }

    public MainLatestPictureLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        ViewGroup.inflate(getContext(), R.layout.main_layout_latest_picture, this);

        setBackgroundResource(R.drawable.shape_main_latest_picture_bg);

        latestPictureView = findViewById(R.id.iv_latest_picture);
    }

    public MainLatestPictureLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        ViewGroup.inflate(getContext(), R.layout.main_layout_latest_picture, this);

        setBackgroundResource(R.drawable.shape_main_latest_picture_bg);

        latestPictureView = findViewById(R.id.iv_latest_picture);
    }

    public final void setAlbumAvatar(@NonNull Uri photoUri) {
        // 圆角 2dp，其余参数取默认值
        ImageLoader.loadUriTransformed$default(ImageLoader.INSTANCE, latestPictureView, photoUri, DensityUtil.dpToPx(2), 0, 8, null);
    }
}
