/*
 * Shows a single photo loaded from a URI. Factory.newInstance stores the photo's id, URI and name
 * in the argument bundle under the ARG_ keys. onViewCreated binds the inflated view, reads those
 * keys back, and loads the image into the binding's image view only when a URI is present.
 * getBinding works only after onViewCreated has assigned the binding.
 */
package com.ob.timestampcamera.preview;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ob.timestampcamera.R;
import com.ob.timestampcamera.databinding.FragmentPhotoBinding;

import app.image.loader.ImageLoader;

import org.jetbrains.annotations.NotNull;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class PhotoFragment extends Fragment {

    public Long photoId;

    @Nullable
    public Uri photoUri;

    @Nullable
    public String photoName;

    @Nullable
    public FragmentPhotoBinding binding;

    /**
     * Throws a NullPointerException when called before onViewCreated, since binding is still null
     * then.
     */
    public final FragmentPhotoBinding getBinding() {
        FragmentPhotoBinding fragmentPhotoBinding = this.binding;
        Objects.requireNonNull(fragmentPhotoBinding);
        return fragmentPhotoBinding;
    }

    @Override
    @NonNull
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        @NonNull
        View inflate = inflater.inflate(R.layout.fragment_photo, container, false);
        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = FragmentPhotoBinding.bind(view);

        Bundle bundle = getArguments();
        // Without arguments the fields stay null and no image is loaded, though the binding is
        // already set.
        if (bundle == null) {
            return;
        }
        // getLong gives 0 when the key is absent, so photoId is never null once arguments exist.
        photoId = bundle.getLong(ARG_PHOTO_ID);
        photoUri = bundle.getParcelable(ARG_PHOTO_URI);
        photoName = bundle.getString(ARG_PHOTO_NAME);
        if (photoUri != null) {
            FragmentPhotoBinding binding = getBinding();
            ImageLoader.loadUriForFragment$default(ImageLoader.INSTANCE, PhotoFragment.this, binding.imageView, photoUri, 0, 8, null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @NotNull
    public Map<Integer, View> viewCache = new LinkedHashMap();

    public void clearViewCache() {
        viewCache.clear();
    }

    @NotNull
    public static final PhotoFragment.Factory factory = new PhotoFragment.Factory();

    public static final class Factory {

        /**
         * The keys written here must match the ones onViewCreated reads; renaming one side leaves
         * that value unread.
         */
        public final PhotoFragment newInstance(long photoId, @NonNull Uri photoUri, @NonNull String photoName) {
            PhotoFragment fragment = new PhotoFragment();

            Bundle bundle = new Bundle();
            bundle.putLong(ARG_PHOTO_ID, photoId);
            bundle.putParcelable(ARG_PHOTO_URI, photoUri);
            bundle.putString(ARG_PHOTO_NAME, photoName);
            fragment.setArguments(bundle);
            return fragment;
        }

        public Factory() {
        }
    }

    private static final String ARG_PHOTO_ID = "photo_id";

    private static final String ARG_PHOTO_URI = "photo_uri";

    private static final String ARG_PHOTO_NAME = "photo_name";
}
