package app.image.loader;

import android.net.Uri;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import c.b.a.b_2;
import c.b.a.e_2;
import c.b.a.j.l.d.v;

import d.m.c.h;

/**
 * Loads images into ImageViews, with an optional placeholder and corner radius.
 */
public final class ImageLoader {
    public static final ImageLoader INSTANCE = new ImageLoader();

    /**
     * Default-argument bridge: bit 4 of mask sets placeholder to 0.
     */
    public static /* synthetic */ void loadUrl$default(ImageLoader imageLoader, ImageView imageView, String url, int placeholder, int mask, Object marker) {
        if ((mask & 4) != 0) {
            placeholder = 0;
        }
        imageLoader.loadUrl(imageView, url, placeholder);
    }

    /**
     * Bit 8 of mask sets placeholder to 0.
     */
    public static /* synthetic */ void loadUriForFragment$default(ImageLoader imageLoader, Fragment fragment, ImageView imageView, Uri uri, int placeholder, int mask, Object marker) {
        if ((mask & 8) != 0) {
            placeholder = 0;
        }
        imageLoader.loadUriForFragment(fragment, imageView, uri, placeholder);
    }

    /**
     * Bit 8 of mask sets placeholder to 0, leaving cornerRadius as passed.
     */
    public static /* synthetic */ void loadUriTransformed$default(ImageLoader imageLoader, ImageView imageView, Uri uri, int cornerRadius, int placeholder, int mask, Object marker) {
        if ((mask & 8) != 0) {
            placeholder = 0;
        }
        imageLoader.loadUriTransformed(imageView, uri, cornerRadius, placeholder);
    }

    /**
     * Checks imageView only; url is not checked here.
     */
    public final void loadUrl(ImageView imageView, String url, int placeholder) {
        h.d(imageView, "imageView");
        ((e_2) b_2.t(imageView.getContext()).q(url).Q(placeholder)).q0(imageView);
    }

    /**
     * Fragment-scoped load; fragment, imageView and uri are each checked.
     */
    public final void loadUriForFragment(Fragment fragment, ImageView imageView, Uri uri, int placeholder) {
        h.d(fragment, "fragment");
        h.d(imageView, "imageView");
        h.d(uri, "uri");
        ((e_2) b_2.u(fragment).p(uri).Q(placeholder)).q0(imageView);
    }

    /**
     * Applies a transformation built from cornerRadius before the placeholder; uri is not checked
     * here.
     */
    public final void loadUriTransformed(ImageView imageView, Uri uri, int cornerRadius, int placeholder) {
        h.d(imageView, "imageView");
        ((e_2) b_2.t(imageView.getContext()).p(uri).a(c.b.a.n.e_2.f0(new v(cornerRadius))).Q(placeholder)).q0(imageView);
    }
}
