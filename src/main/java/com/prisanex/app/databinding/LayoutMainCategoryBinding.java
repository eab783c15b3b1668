/*
 * Binds the main category layout, a NestedScrollView root holding four RecyclerView lists.
 * Inflation goes through bind, which resolves the lists in the order featured, other, similar,
 * similar tabs, stops at the first one absent and throws with its resource name, so a returned
 * binding has all four lists set.
 */
package com.prisanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanex.app.R;

public final class LayoutMainCategoryBinding implements ViewBinding {
    /**
     * getRoot returns this scroll container; bind casts to it, so a layout with a different root
     * type throws ClassCastException.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Each list is found by id under the root, not by position, so reordering them in the layout
     * does not change which field gets which list.
     */
    @NonNull
    public final RecyclerView recyclerviewFeatured;

    @NonNull
    public final RecyclerView recyclerviewOther;

    @NonNull
    public final RecyclerView recyclerviewSimilar;

    @NonNull
    public final RecyclerView recyclerviewSimilarTabs;

    private LayoutMainCategoryBinding(@NonNull NestedScrollView rootView,
            @NonNull RecyclerView recyclerviewFeatured, @NonNull RecyclerView recyclerviewOther,
            @NonNull RecyclerView recyclerviewSimilar,
            @NonNull RecyclerView recyclerviewSimilarTabs) {
        this.rootView = rootView;
        this.recyclerviewFeatured = recyclerviewFeatured;
        this.recyclerviewOther = recyclerviewOther;
        this.recyclerviewSimilar = recyclerviewSimilar;
        this.recyclerviewSimilarTabs = recyclerviewSimilarTabs;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMainCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attaching; the root gets no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMainCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the NestedScrollView itself rather than the
        // parent, which bind needs for its cast; a true attachToParent adds it afterwards and
        // needs parent to be non-null.
        View root = inflater.inflate(R.layout.layout_main_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMainCategoryBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported by name if that view is missing.
        int id;
        missingId: {
            id = R.id.recyclerview_featured;
            RecyclerView recyclerviewFeatured = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewFeatured == null) {
                break missingId;
            }

            id = R.id.recyclerview_other;
            RecyclerView recyclerviewOther = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewOther == null) {
                break missingId;
            }

            id = R.id.recyclerview_similar;
            RecyclerView recyclerviewSimilar = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewSimilar == null) {
                break missingId;
            }

            id = R.id.recyclerview_similar_tabs;
            // If only this last list is missing, the first three lookups succeed but their results
            // are dropped and the exception names recyclerview_similar_tabs.
            RecyclerView recyclerviewSimilarTabs = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewSimilarTabs == null) {
                break missingId;
            }

            return new LayoutMainCategoryBinding((NestedScrollView) rootView,
                    recyclerviewFeatured, recyclerviewOther, recyclerviewSimilar,
                    recyclerviewSimilarTabs);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
