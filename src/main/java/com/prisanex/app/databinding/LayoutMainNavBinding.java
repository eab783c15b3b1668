/*
 * Binds the main navigation bar: three ImageView buttons, a FrameLayout and a TextView under a
 * ConstraintLayout root. Both inflate overloads hand the inflated root to bind, which checks the
 * five children in order and throws a NullPointerException naming the first one absent, so a
 * returned binding has no null fields.
 */
package com.prisanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanex.app.R;

public final class LayoutMainNavBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView menuAll;

    @NonNull
    public final ImageView menuCategory;

    /**
     * Declared as a FrameLayout, so the view with this id must be one; bind's generic lookup casts
     * to this type on assignment.
     */
    @NonNull
    public final FrameLayout menuDownload;

    @NonNull
    public final ImageView menuHome;

    /**
     * Looked up from the root on its own rather than through menuDownload, so the binding does not
     * depend on one being nested in the other.
     */
    @NonNull
    public final TextView tvDownloadTotal;

    private LayoutMainNavBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView menuAll,
            @NonNull ImageView menuCategory, @NonNull FrameLayout menuDownload,
            @NonNull ImageView menuHome, @NonNull TextView tvDownloadTotal) {
        this.rootView = rootView;
        this.menuAll = menuAll;
        this.menuCategory = menuCategory;
        this.menuDownload = menuDownload;
        this.menuHome = menuHome;
        this.tvDownloadTotal = tvDownloadTotal;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMainNavBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMainNavBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so the inflater returns the layout root, not the parent;
        // addView then attaches it when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_main_nav, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMainNavBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported by name if that view is missing.
        int id;
        missingId: {
            // menu_all is checked first; if both it and menu_home are missing, the message names
            // only menu_all because the break skips the rest.
            id = R.id.menu_all;
            ImageView menuAll = ViewBindings.findChildViewById(rootView, id);
            if (menuAll == null) {
                break missingId;
            }

            id = R.id.menu_category;
            ImageView menuCategory = ViewBindings.findChildViewById(rootView, id);
            if (menuCategory == null) {
                break missingId;
            }

            id = R.id.menu_download;
            FrameLayout menuDownload = ViewBindings.findChildViewById(rootView, id);
            if (menuDownload == null) {
                break missingId;
            }

            id = R.id.menu_home;
            ImageView menuHome = ViewBindings.findChildViewById(rootView, id);
            if (menuHome == null) {
                break missingId;
            }

            id = R.id.tv_download_total;
            TextView tvDownloadTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvDownloadTotal == null) {
                break missingId;
            }

            return new LayoutMainNavBinding((ConstraintLayout) rootView, menuAll, menuCategory,
                    menuDownload, menuHome, tvDownloadTotal);
        }
        // Built only on the failure path; getResourceName gives the id's full name, e.g. one
        // ending in id/menu_home.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
