/*
 * Binds the favorites navigation layout: two ImageView controls, a FrameLayout and a TextView, all
 * required. Either inflate overload delegates to bind, which resolves the four children in order
 * and throws on the first absent one, so a returned binding never holds a null field.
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

public final class LayoutFavoriteNavBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView menuAll;

    @NonNull
    public final ImageView menuBack;

    @NonNull
    public final FrameLayout menuDownload;

    @NonNull
    public final TextView tvDownloadTotal;

    private LayoutFavoriteNavBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView menuAll, @NonNull ImageView menuBack,
            @NonNull FrameLayout menuDownload, @NonNull TextView tvDownloadTotal) {
        this.rootView = rootView;
        this.menuAll = menuAll;
        this.menuBack = menuBack;
        this.menuDownload = menuDownload;
        this.tvDownloadTotal = tvDownloadTotal;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFavoriteNavBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root carries no container layout params until it is
        // added to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFavoriteNavBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so its layout params apply; attaching separately keeps the
        // inflated root as the value handed to bind. With attachToParent true, parent must not be
        // null.
        View root = inflater.inflate(R.layout.layout_favorite_nav, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFavoriteNavBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported by name if that view is missing.
        int id;
        missingId: {
            id = R.id.menu_all;
            ImageView menuAll = ViewBindings.findChildViewById(rootView, id);
            if (menuAll == null) {
                break missingId;
            }

            id = R.id.menu_back;
            ImageView menuBack = ViewBindings.findChildViewById(rootView, id);
            if (menuBack == null) {
                break missingId;
            }

            id = R.id.menu_download;
            // The lookup's result type comes from the declared FrameLayout, so a view of another
            // type under menu_download throws ClassCastException here rather than breaking out to
            // the missing-view message.
            FrameLayout menuDownload = ViewBindings.findChildViewById(rootView, id);
            if (menuDownload == null) {
                break missingId;
            }

            id = R.id.tv_download_total;
            TextView tvDownloadTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvDownloadTotal == null) {
                break missingId;
            }

            return new LayoutFavoriteNavBinding((ConstraintLayout) rootView, menuAll, menuBack,
                    menuDownload, tvDownloadTotal);
        }
        // Reached only by a break; id still holds the id whose lookup failed, e.g.
        // R.id.tv_download_total when only that view is missing, and getResourceName renders it by
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
