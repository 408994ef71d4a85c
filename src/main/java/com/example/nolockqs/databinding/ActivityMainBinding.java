/*
 * Holds typed references to the views of the main activity layout, so callers reach each widget
 * through a field instead of looking it up by id. Either inflate overload creates the layout and
 * hands its root to bind. bind finds each required child by id, wraps the two included feature
 * rows in ItemFeatureBinding objects, and passes everything to the private constructor in one
 * call. A binding is built only when every view was found; if any child is absent, bind throws
 * instead of returning a partial object. The root must itself be a NestedScrollView, and it is
 * exposed both by getRoot and as the scroll field.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.nolockqs.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Same object as scroll; returned by getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView alertsBody;

  @NonNull
  public final LinearLayout alertsRow;

  @NonNull
  public final MaterialSwitch alertsSwitch;

  @NonNull
  public final LinearLayout attemptsList;

  @NonNull
  public final TextView attemptsSummary;

  @NonNull
  public final MaterialButton clearHistory;

  @NonNull
  public final MaterialCardView developerCard;

  @NonNull
  public final MaterialButton diagnosticsButton;

  @NonNull
  public final MaterialButton kofiButton;

  @NonNull
  public final MaterialButton patreonButton;

  /**
   * Nested binding for an included feature row, made by ItemFeatureBinding.bind from the included
   * root view, so that row's inner views are reached through this object.
   */
  @NonNull
  public final ItemFeatureBinding powerMenu;

  @NonNull
  public final ItemFeatureBinding quickSettings;

  /**
   * Not looked up by id: bind casts the root itself, so this field and getRoot return the same
   * NestedScrollView.
   */
  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView statusBody;

  @NonNull
  public final MaterialCardView statusCard;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView statusTitle;

  @NonNull
  public final MaterialButton themeDark;

  @NonNull
  public final MaterialButtonToggleGroup themeGroup;

  @NonNull
  public final MaterialButton themeLight;

  @NonNull
  public final MaterialButton themeSystem;

  @NonNull
  public final TextView version;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null here.
   */
  private ActivityMainBinding(@NonNull NestedScrollView rootView, @NonNull TextView alertsBody,
      @NonNull LinearLayout alertsRow, @NonNull MaterialSwitch alertsSwitch,
      @NonNull LinearLayout attemptsList, @NonNull TextView attemptsSummary,
      @NonNull MaterialButton clearHistory, @NonNull MaterialCardView developerCard,
      @NonNull MaterialButton diagnosticsButton, @NonNull MaterialButton kofiButton,
      @NonNull MaterialButton patreonButton, @NonNull ItemFeatureBinding powerMenu,
      @NonNull ItemFeatureBinding quickSettings, @NonNull NestedScrollView scroll,
      @NonNull TextView statusBody, @NonNull MaterialCardView statusCard,
      @NonNull ImageView statusIcon, @NonNull TextView statusTitle, @NonNull MaterialButton themeDark,
      @NonNull MaterialButtonToggleGroup themeGroup, @NonNull MaterialButton themeLight,
      @NonNull MaterialButton themeSystem, @NonNull TextView version) {
    this.rootView = rootView;
    this.alertsBody = alertsBody;
    this.alertsRow = alertsRow;
    this.alertsSwitch = alertsSwitch;
    this.attemptsList = attemptsList;
    this.attemptsSummary = attemptsSummary;
    this.clearHistory = clearHistory;
    this.developerCard = developerCard;
    this.diagnosticsButton = diagnosticsButton;
    this.kofiButton = kofiButton;
    this.patreonButton = patreonButton;
    this.powerMenu = powerMenu;
    this.quickSettings = quickSettings;
    this.scroll = scroll;
    this.statusBody = statusBody;
    this.statusCard = statusCard;
    this.statusIcon = statusIcon;
    this.statusTitle = statusTitle;
    this.themeDark = themeDark;
    this.themeGroup = themeGroup;
    this.themeLight = themeLight;
    this.themeSystem = themeSystem;
    this.version = version;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater builds no layout params for the root; whoever adds the view
   * later has to supply them.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view afterwards, so bind receives the layout's own
    // root rather than the parent that an attached inflate would return. Passing parent still lets
    // the inflater build matching layout params. With attachToParent true and a null parent,
    // addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in a fixed order, and id is set before every lookup. When a view is
   * missing, id still names it, and the error reports its resource name. Only the first missing
   * view is reported: if both status_body and version are absent, the message names status_body.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Every break jumps past the return to the throw at the end. The block cannot be left any
    // other way, because it finishes with a return.
    missingId: {
      id = R.id.alerts_body;
      TextView alertsBody = ViewBindings.findChildViewById(rootView, id);
      if (alertsBody == null) {
        break missingId;
      }

      id = R.id.alerts_row;
      LinearLayout alertsRow = ViewBindings.findChildViewById(rootView, id);
      if (alertsRow == null) {
        break missingId;
      }

      id = R.id.alerts_switch;
      MaterialSwitch alertsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (alertsSwitch == null) {
        break missingId;
      }

      id = R.id.attempts_list;
      LinearLayout attemptsList = ViewBindings.findChildViewById(rootView, id);
      if (attemptsList == null) {
        break missingId;
      }

      id = R.id.attempts_summary;
      TextView attemptsSummary = ViewBindings.findChildViewById(rootView, id);
      if (attemptsSummary == null) {
        break missingId;
      }

      id = R.id.clear_history;
      MaterialButton clearHistory = ViewBindings.findChildViewById(rootView, id);
      if (clearHistory == null) {
        break missingId;
      }

      id = R.id.developer_card;
      MaterialCardView developerCard = ViewBindings.findChildViewById(rootView, id);
      if (developerCard == null) {
        break missingId;
      }

      id = R.id.diagnostics_button;
      MaterialButton diagnosticsButton = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticsButton == null) {
        break missingId;
      }

      id = R.id.kofi_button;
      MaterialButton kofiButton = ViewBindings.findChildViewById(rootView, id);
      if (kofiButton == null) {
        break missingId;
      }

      id = R.id.patreon_button;
      MaterialButton patreonButton = ViewBindings.findChildViewById(rootView, id);
      if (patreonButton == null) {
        break missingId;
      }

      id = R.id.power_menu;
      // Looked up as a plain View because it is an included layout. Its own children are resolved
      // by ItemFeatureBinding.bind, which runs only after the null check.
      View powerMenu = ViewBindings.findChildViewById(rootView, id);
      if (powerMenu == null) {
        break missingId;
      }
      ItemFeatureBinding binding_powerMenu = ItemFeatureBinding.bind(powerMenu);

      id = R.id.quick_settings;
      View quickSettings = ViewBindings.findChildViewById(rootView, id);
      if (quickSettings == null) {
        break missingId;
      }
      ItemFeatureBinding binding_quickSettings = ItemFeatureBinding.bind(quickSettings);

      // No lookup or null check here: the root itself is the scroll view. A root of another type
      // fails with ClassCastException instead of the missing-view error.
      NestedScrollView scroll = (NestedScrollView) rootView;

      id = R.id.status_body;
      TextView statusBody = ViewBindings.findChildViewById(rootView, id);
      if (statusBody == null) {
        break missingId;
      }

      id = R.id.status_card;
      MaterialCardView statusCard = ViewBindings.findChildViewById(rootView, id);
      if (statusCard == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.status_title;
      TextView statusTitle = ViewBindings.findChildViewById(rootView, id);
      if (statusTitle == null) {
        break missingId;
      }

      id = R.id.theme_dark;
      MaterialButton themeDark = ViewBindings.findChildViewById(rootView, id);
      if (themeDark == null) {
        break missingId;
      }

      id = R.id.theme_group;
      MaterialButtonToggleGroup themeGroup = ViewBindings.findChildViewById(rootView, id);
      if (themeGroup == null) {
        break missingId;
      }

      id = R.id.theme_light;
      MaterialButton themeLight = ViewBindings.findChildViewById(rootView, id);
      if (themeLight == null) {
        break missingId;
      }

      id = R.id.theme_system;
      MaterialButton themeSystem = ViewBindings.findChildViewById(rootView, id);
      if (themeSystem == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root is cast again for the private rootView
      // field, which is the same object as scroll.
      return new ActivityMainBinding((NestedScrollView) rootView, alertsBody, alertsRow,
          alertsSwitch, attemptsList, attemptsSummary, clearHistory, developerCard,
          diagnosticsButton, kofiButton, patreonButton, binding_powerMenu, binding_quickSettings,
          scroll, statusBody, statusCard, statusIcon, statusTitle, themeDark, themeGroup,
          themeLight, themeSystem, version);
    }
    // id still holds the resource of the failed lookup, and getResourceName turns it into a
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
