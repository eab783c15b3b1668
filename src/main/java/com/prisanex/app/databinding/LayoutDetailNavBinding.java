/*
 * Wraps the inflated detail navigation layout with typed references to its four ImageView
 * controls. Both inflate overloads end in bind, which looks up each required child in a fixed
 * order and throws on the first one missing, so any binding it returns has every field set.
 */
package com.prisanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanex.app.R;

public final class LayoutDetailNavBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the given view to ConstraintLayout, so a root of any other
     * type fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView menuBack;

    @NonNull
    public final ImageView menuDownload;

    @NonNull
    public final ImageView menuFavorite;

    @NonNull
    public final ImageView menuWallpaper;

    private LayoutDetailNavBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView menuBack,
            @NonNull ImageView menuDownload, @NonNull ImageView menuFavorite,
            @NonNull ImageView menuWallpaper) {
        this.rootView = rootView;
        this.menuBack = menuBack;
        this.menuDownload = menuDownload;
        this.menuFavorite = menuFavorite;
        this.menuWallpaper = menuWallpaper;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDetailNavBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDetailNavBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for that
        // parent while still returning the inflated root; attaching by hand afterwards keeps that
        // root as the value given to bind. A true attachToParent needs a non-null parent, since
        // addView is called on it.
        View root = inflater.inflate(R.layout.layout_detail_nav, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDetailNavBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported by name if that view is missing.
        int id;
        missingId: {
            id = R.id.menu_back;
            // If menu_back is absent, the break leaves id as R.id.menu_back and the later three
            // lookups never run.
            ImageView menuBack = ViewBindings.findChildViewById(rootView, id);
            if (menuBack == null) {
                break missingId;
            }

            id = R.id.menu_download;
            ImageView menuDownload = ViewBindings.findChildViewById(rootView, id);
            if (menuDownload == null) {
                break missingId;
            }

            id = R.id.menu_favorite;
            ImageView menuFavorite = ViewBindings.findChildViewById(rootView, id);
            if (menuFavorite == null) {
                break missingId;
            }

            id = R.id.menu_wallpaper;
            ImageView menuWallpaper = ViewBindings.findChildViewById(rootView, id);
            if (menuWallpaper == null) {
                break missingId;
            }

            return new LayoutDetailNavBinding((ConstraintLayout) rootView, menuBack, menuDownload,
                    menuFavorite, menuWallpaper);
        }
        // Turns the numeric id into its resource name, one ending in id/menu_back in the case
        // above, so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
