/*
 * Loads images into ImageViews through Glide, from a URL string or a Uri, with a placeholder
 * resource id and, in one variant, rounded corners. INSTANCE is the one shared object, and it
 * keeps no state, so each load call stands alone. Each static $default method takes a bit mask of
 * omitted arguments, resets placeholder to 0 when its bit is set, and forwards to the matching
 * instance method.
 */
package app.image.loader;

import android.net.Uri;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import kotlin.jvm.internal.Intrinsics;

public final class ImageLoader {
    public static final ImageLoader INSTANCE = new ImageLoader();

    /**
     * Bit 4 marks the third argument, placeholder, as omitted. For example, mask 4 with
     * placeholder 7 loads with 0, and mask 0 keeps 7.
     */
    public static /* synthetic */ void loadUrl$default(ImageLoader imageLoader, ImageView imageView, String url, int placeholder, int mask, Object marker) {
        if ((mask & 4) != 0) {
            placeholder = 0;
        }
        imageLoader.loadUrl(imageView, url, placeholder);
    }

    /**
     * Here placeholder is the fourth argument, so its bit is 8 rather than 4.
     */
    public static /* synthetic */ void loadUriForFragment$default(ImageLoader imageLoader, Fragment fragment, ImageView imageView, Uri uri, int placeholder, int mask, Object marker) {
        if ((mask & 8) != 0) {
            placeholder = 0;
        }
        imageLoader.loadUriForFragment(fragment, imageView, uri, placeholder);
    }

    /**
     * Placeholder is again the fourth argument (bit 8). cornerRadius has no default and is always
     * passed through as given.
     */
    public static /* synthetic */ void loadUriTransformed$default(ImageLoader imageLoader, ImageView imageView, Uri uri, int cornerRadius, int placeholder, int mask, Object marker) {
        if ((mask & 8) != 0) {
            placeholder = 0;
        }
        imageLoader.loadUriTransformed(imageView, uri, cornerRadius, placeholder);
    }

    /**
     * Only imageView is null-checked. The Glide request is bound to the view's context rather than
     * to a fragment.
     */
    public final void loadUrl(ImageView imageView, String url, int placeholder) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        ((RequestBuilder) Glide.with(imageView.getContext()).load(url).placeholder(placeholder)).into(imageView);
    }

    /**
     * Passing the fragment to Glide.with ties the request to that fragment's lifecycle, so Glide
     * pauses or clears it along with the fragment. All three arguments are null-checked first.
     */
    public final void loadUriForFragment(Fragment fragment, ImageView imageView, Uri uri, int placeholder) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(uri, "uri");
        ((RequestBuilder) Glide.with(fragment).load(uri).placeholder(placeholder)).into(imageView);
    }

    /**
     * cornerRadius is handed to RoundedCorners, which is applied as a bitmap transformation to the
     * decoded image before it is shown.
     */
    public final void loadUriTransformed(ImageView imageView, Uri uri, int cornerRadius, int placeholder) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        ((RequestBuilder) Glide.with(imageView.getContext()).load(uri).apply(RequestOptions.bitmapTransform(new RoundedCorners(cornerRadius))).placeholder(placeholder)).into(imageView);
    }
}
