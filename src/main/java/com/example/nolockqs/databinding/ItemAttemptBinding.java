/*
 * Gives typed access to the icon, kind and time views of one attempt row layout. inflate creates
 * the row and calls bind, which finds the three children by id in order. The binding is built only
 * when all three are present; otherwise bind throws a NullPointerException naming the first
 * missing id. The root must be a LinearLayout, because bind casts it without checking.
 */
package com.example.nolockqs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.nolockqs.R;

public final class ItemAttemptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView attemptIcon;

  @NonNull
  public final TextView attemptKind;

  @NonNull
  public final TextView attemptTime;

  private ItemAttemptBinding(@NonNull LinearLayout rootView, @NonNull ImageView attemptIcon,
      @NonNull TextView attemptKind, @NonNull TextView attemptTime) {
    this.rootView = rootView;
    this.attemptIcon = attemptIcon;
    this.attemptKind = attemptKind;
    this.attemptTime = attemptTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttemptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build layout params for the row even when it is not
   * attached. If attachToParent is true and parent is null, addView throws.
   */
  @NonNull
  public static ItemAttemptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_attempt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttemptBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Set before each lookup, so the message below names whichever view was missing first.
      id = R.id.attempt_icon;
      ImageView attemptIcon = ViewBindings.findChildViewById(rootView, id);
      if (attemptIcon == null) {
        break missingId;
      }

      id = R.id.attempt_kind;
      TextView attemptKind = ViewBindings.findChildViewById(rootView, id);
      if (attemptKind == null) {
        break missingId;
      }

      id = R.id.attempt_time;
      TextView attemptTime = ViewBindings.findChildViewById(rootView, id);
      if (attemptTime == null) {
        break missingId;
      }

      // Cast without a check: a root that is not a LinearLayout throws ClassCastException here,
      // after all three children were found.
      return new ItemAttemptBinding((LinearLayout) rootView, attemptIcon, attemptKind, attemptTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
