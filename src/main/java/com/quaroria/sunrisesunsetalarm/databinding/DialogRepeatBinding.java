/*
 * Gives the dialog_repeat layout typed access to its views: inflate builds the layout, and bind
 * looks up all twelve required children by id and hands them, with the root LinearLayout, to the
 * private constructor. Both inflate overloads end in bind, so a binding exists only when every
 * child was found. Each field is final and set once, so a binding always points at the same views
 * as its root.
 */
package com.quaroria.sunrisesunsetalarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaroria.sunrisesunsetalarm.R;

/**
 * Binding for dialog_repeat: the snooze choices, then the repeat count, which shows only when a
 * snooze is chosen.
 */
public final class DialogRepeatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnDone;

  @NonNull
  public final AppCompatRadioButton rb10Min;

  @NonNull
  public final AppCompatRadioButton rb15Min;

  @NonNull
  public final AppCompatRadioButton rb1Times;

  @NonNull
  public final AppCompatRadioButton rb3Times;

  @NonNull
  public final AppCompatRadioButton rb5Min;

  @NonNull
  public final AppCompatRadioButton rb5Times;

  @NonNull
  public final AppCompatRadioButton rbDoNotRepeat;

  @NonNull
  public final RadioGroup rgRepeat;

  @NonNull
  public final RadioGroup rgSnooze;

  @NonNull
  public final LinearLayout timesContainer;

  /**
   * Parameters follow the ids in character order, the same order bind looks them up; rb1Times
   * comes after rb15Min because '5' sorts before 'T'.
   */
  private DialogRepeatBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView btnCancel,
      @NonNull AppCompatTextView btnDone, @NonNull AppCompatRadioButton rb10Min,
      @NonNull AppCompatRadioButton rb15Min, @NonNull AppCompatRadioButton rb1Times,
      @NonNull AppCompatRadioButton rb3Times, @NonNull AppCompatRadioButton rb5Min,
      @NonNull AppCompatRadioButton rb5Times, @NonNull AppCompatRadioButton rbDoNotRepeat,
      @NonNull RadioGroup rgRepeat, @NonNull RadioGroup rgSnooze,
      @NonNull LinearLayout timesContainer) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.rb10Min = rb10Min;
    this.rb15Min = rb15Min;
    this.rb1Times = rb1Times;
    this.rb3Times = rb3Times;
    this.rb5Min = rb5Min;
    this.rb5Times = rb5Times;
    this.rbDoNotRepeat = rbDoNotRepeat;
    this.rgRepeat = rgRepeat;
    this.rgSnooze = rgSnooze;
    this.timesContainer = timesContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to inflate, so the root view is returned and added by hand;
    // with true, inflate would return the parent.
    View root = inflater.inflate(R.layout.dialog_repeat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRepeatBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported below.
    int id;
    // The labelled block lets any failed lookup jump past the return to the error path; the
    // block's last statement returns, so control reaches the lines after it only through a break.
    missingId: {
      id = R.id.btnCancel;
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDone;
      AppCompatTextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.rb10Min;
      AppCompatRadioButton rb10Min = ViewBindings.findChildViewById(rootView, id);
      if (rb10Min == null) {
        break missingId;
      }

      id = R.id.rb15Min;
      AppCompatRadioButton rb15Min = ViewBindings.findChildViewById(rootView, id);
      if (rb15Min == null) {
        break missingId;
      }

      id = R.id.rb1Times;
      AppCompatRadioButton rb1Times = ViewBindings.findChildViewById(rootView, id);
      if (rb1Times == null) {
        break missingId;
      }

      id = R.id.rb3Times;
      AppCompatRadioButton rb3Times = ViewBindings.findChildViewById(rootView, id);
      if (rb3Times == null) {
        break missingId;
      }

      id = R.id.rb5Min;
      AppCompatRadioButton rb5Min = ViewBindings.findChildViewById(rootView, id);
      if (rb5Min == null) {
        break missingId;
      }

      id = R.id.rb5Times;
      AppCompatRadioButton rb5Times = ViewBindings.findChildViewById(rootView, id);
      if (rb5Times == null) {
        break missingId;
      }

      id = R.id.rbDoNotRepeat;
      AppCompatRadioButton rbDoNotRepeat = ViewBindings.findChildViewById(rootView, id);
      if (rbDoNotRepeat == null) {
        break missingId;
      }

      // The radio groups are looked up after their buttons; this order only decides which id is
      // named when several are missing.
      id = R.id.rgRepeat;
      RadioGroup rgRepeat = ViewBindings.findChildViewById(rootView, id);
      if (rgRepeat == null) {
        break missingId;
      }

      id = R.id.rgSnooze;
      RadioGroup rgSnooze = ViewBindings.findChildViewById(rootView, id);
      if (rgSnooze == null) {
        break missingId;
      }

      id = R.id.timesContainer;
      LinearLayout timesContainer = ViewBindings.findChildViewById(rootView, id);
      if (timesContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root throws
      // ClassCastException.
      return new DialogRepeatBinding((LinearLayout) rootView, btnCancel, btnDone, rb10Min, rb15Min,
          rb1Times, rb3Times, rb5Min, rb5Times, rbDoNotRepeat, rgRepeat, rgSnooze, timesContainer);
    }
    // If both rgRepeat and timesContainer were missing, the lookup stops at rgRepeat and only that
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:type/entry name of the id, not just the bare id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
