/*
 * Binds a layout whose root is itself a RecyclerView, so there are no child lookups and the
 * binding holds only the root.
 */
package com.prisanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prisanex.app.R;

public final class LayoutImagesBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    private LayoutImagesBinding(@NonNull RecyclerView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutImagesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutImagesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the returned view is the RecyclerView itself; a true
        // attachToParent then requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.layout_images, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutImagesBinding bind(@NonNull View rootView) {
        // Checked despite the annotation, so a null root fails with an exception naming rootView;
        // a root that is not a RecyclerView fails the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutImagesBinding((RecyclerView) rootView);
    }
}
