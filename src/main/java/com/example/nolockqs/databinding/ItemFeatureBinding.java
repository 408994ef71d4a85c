/*
 * Binds the views of the item_feature layout, a card holding an icon, a title, body text and a
 * switch, to typed fields. Callers either inflate the layout with inflate, which passes the new
 * root to bind, or hand an existing root straight to bind. bind looks up each child by ID and
 * throws as soon as one is absent, naming the missing resource. getRoot returns the card so it can
 * serve as the item's view.
 */
package com.example.nolockqs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.nolockqs.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;

public final class ItemFeatureBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final TextView featureBody;

    @NonNull
    public final ImageView featureIcon;

    @NonNull
    public final MaterialSwitch featureSwitch;

    @NonNull
    public final TextView featureTitle;

    private ItemFeatureBinding(@NonNull MaterialCardView rootView,
            @NonNull TextView featureBody,
            @NonNull ImageView featureIcon,
            @NonNull MaterialSwitch featureSwitch,
            @NonNull TextView featureTitle) {
        this.rootView = rootView;
        this.featureBody = featureBody;
        this.featureIcon = featureIcon;
        this.featureSwitch = featureSwitch;
        this.featureTitle = featureTitle;
    }

    @NonNull
    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFeatureBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the XML root's layout parameters are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFeatureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, so attachment happens at most once, through
        // addView below. With attachToParent true, parent must be non-null or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_feature, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFeatureBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so the exception message can name the resource that
        // was missing, using the text from getResourceName.
        int id = R.id.feature_body;
        TextView featureBody = ViewBindings.findChildViewById(rootView, id);
        if (featureBody == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.feature_icon;
        ImageView featureIcon = ViewBindings.findChildViewById(rootView, id);
        if (featureIcon == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.feature_switch;
        MaterialSwitch featureSwitch = ViewBindings.findChildViewById(rootView, id);
        if (featureSwitch == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.feature_title;
        TextView featureTitle = ViewBindings.findChildViewById(rootView, id);
        if (featureTitle == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        // The cast assumes the layout's root element is a MaterialCardView; any other root type
        // throws ClassCastException here.
        return new ItemFeatureBinding((MaterialCardView) rootView, featureBody, featureIcon,
                featureSwitch, featureTitle);
    }
}
