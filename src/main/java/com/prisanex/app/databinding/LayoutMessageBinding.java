/*
 * Binds a message layout with a label, a description, an image and a button under a LinearLayout
 * root. Both inflate paths end in bind, which resolves the four children in order and throws on
 * the first absent one, so every field of a returned binding is set.
 */
package com.prisanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanex.app.R;

public final class LayoutMessageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btn;

    @NonNull
    public final TextView tvDesc;

    /**
     * Bound as an ImageView; bind's typed lookup for tv_icon throws ClassCastException if that
     * view is of another type.
     */
    @NonNull
    public final ImageView tvIcon;

    @NonNull
    public final TextView tvLabel;

    private LayoutMessageBinding(@NonNull LinearLayout rootView, @NonNull Button btn,
            @NonNull TextView tvDesc, @NonNull ImageView tvIcon, @NonNull TextView tvLabel) {
        this.rootView = rootView;
        this.btn = btn;
        this.tvDesc = tvDesc;
        this.tvIcon = tvIcon;
        this.tvLabel = tvLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the result is the LinearLayout root itself; a true
        // attachToParent then attaches it by hand and requires parent to be non-null.
        View root = inflater.inflate(R.layout.layout_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMessageBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported by name if that view is missing.
        int id;
        missingId: {
            id = R.id.btn;
            Button btn = ViewBindings.findChildViewById(rootView, id);
            if (btn == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_icon;
            // Lookup order is btn, tv_desc, tv_icon, tv_label; with tv_desc missing, id stays
            // R.id.tv_desc and this and the next lookup are skipped.
            ImageView tvIcon = ViewBindings.findChildViewById(rootView, id);
            if (tvIcon == null) {
                break missingId;
            }

            id = R.id.tv_label;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            return new LayoutMessageBinding((LinearLayout) rootView, btn, tvDesc, tvIcon, tvLabel);
        }
        // Turns the failing id into its resource name so the NullPointerException message names
        // the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
