/*
 * Gives typed access to the main screen's views, including nested bindings for the ad container
 * and the toolbar. inflate builds the view tree and delegates to bind. bind resolves every
 * required child by ID in a fixed order and calls the private constructor only after all of them
 * are found, so a returned binding never has a null field. rootView and rootLayout point to the
 * same root object, while container is a separate child found by its own ID. The binding keeps no
 * state beyond these view references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.common.module.view.CustomRecyclerView;
import com.quaroria.sunrisesunsetalarm.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final AppCompatImageView cardShadow;

  @NonNull
  public final LottieAnimationView sun;

  @NonNull
  public final LinearLayout button;

  @NonNull
  public final LinearLayout event;

  @NonNull
  public final LinearLayout myStory;

  @NonNull
  public final LinearLayout relax;

  @NonNull
  public final LinearLayout reminder;

  @NonNull
  public final LinearLayout upcomingEvents;

  @NonNull
  public final AdContainerBinding ads;

  /**
   * Unlike in the other screen bindings, this is a child found by ID, not the root; rootLayout is
   * the root.
   */
  @NonNull
  public final RelativeLayout container;

  /**
   * This is the same object as rootView, exposed publicly under this name.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout sunriseSunset;

  @NonNull
  public final CustomRecyclerView upcomingList;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView eventTitle;

  @NonNull
  public final AppCompatTextView sunriseSunsetText;

  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView arrow, @NonNull AppCompatImageView cardShadow,
      @NonNull LottieAnimationView sun, @NonNull LinearLayout button, @NonNull LinearLayout event,
      @NonNull LinearLayout myStory, @NonNull LinearLayout relax, @NonNull LinearLayout reminder,
      @NonNull LinearLayout upcomingEvents, @NonNull AdContainerBinding ads, @NonNull RelativeLayout container,
      @NonNull RelativeLayout rootLayout, @NonNull RelativeLayout sunriseSunset,
      @NonNull CustomRecyclerView upcomingList, @NonNull ToolbarBinding toolbar,
      @NonNull AppCompatTextView eventTitle, @NonNull AppCompatTextView sunriseSunsetText) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.cardShadow = cardShadow;
    this.sun = sun;
    this.button = button;
    this.event = event;
    this.myStory = myStory;
    this.relax = relax;
    this.reminder = reminder;
    this.upcomingEvents = upcomingEvents;
    this.ads = ads;
    this.container = container;
    this.rootLayout = rootLayout;
    this.sunriseSunset = sunriseSunset;
    this.upcomingList = upcomingList;
    this.toolbar = toolbar;
    this.eventTitle = eventTitle;
    this.sunriseSunsetText = sunriseSunsetText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the root afterwards, so bind works on the same root either
    // way. attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is named in the exception.
    int id;
    // If, say, llRelax is absent, the break leaves id at R.id.llRelax, no later lookups are made,
    // and the code after the block turns that ID into the exception message.
    missingId: {
      id = R.id.ivArrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.ivCardShadow;
      AppCompatImageView cardShadow = ViewBindings.findChildViewById(rootView, id);
      if (cardShadow == null) {
        break missingId;
      }

      id = R.id.ivSun;
      LottieAnimationView sun = ViewBindings.findChildViewById(rootView, id);
      if (sun == null) {
        break missingId;
      }

      id = R.id.llButton;
      LinearLayout button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.llEvent;
      LinearLayout event = ViewBindings.findChildViewById(rootView, id);
      if (event == null) {
        break missingId;
      }

      id = R.id.llMyStory;
      LinearLayout myStory = ViewBindings.findChildViewById(rootView, id);
      if (myStory == null) {
        break missingId;
      }

      id = R.id.llRelax;
      LinearLayout relax = ViewBindings.findChildViewById(rootView, id);
      if (relax == null) {
        break missingId;
      }

      id = R.id.llReminder;
      LinearLayout reminder = ViewBindings.findChildViewById(rootView, id);
      if (reminder == null) {
        break missingId;
      }

      id = R.id.llUpcomingEvents;
      LinearLayout upcomingEvents = ViewBindings.findChildViewById(rootView, id);
      if (upcomingEvents == null) {
        break missingId;
      }

      id = R.id.rlAds;
      // The ad container is fetched as a plain View and handed to AdContainerBinding, so only its
      // presence is checked here.
      View rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }
      AdContainerBinding ads = AdContainerBinding.bind(rlAds);

      id = R.id.rlContainer;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root cast is reused for rootLayout. A root that is not a RelativeLayout throws
      // ClassCastException here, before the remaining lookups run.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rlSunriseSunset;
      RelativeLayout sunriseSunset = ViewBindings.findChildViewById(rootView, id);
      if (sunriseSunset == null) {
        break missingId;
      }

      id = R.id.rvUpcomingEvents;
      CustomRecyclerView upcomingList = ViewBindings.findChildViewById(rootView, id);
      if (upcomingList == null) {
        break missingId;
      }

      // The toolbar ID comes from the com.module resource class rather than the app's R.
      id = com.module.R.id.tbMain;
      View tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(tbMain);

      id = R.id.tvEvent;
      AppCompatTextView eventTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventTitle == null) {
        break missingId;
      }

      id = R.id.tvSunriseSunset;
      AppCompatTextView sunriseSunsetText = ViewBindings.findChildViewById(rootView, id);
      if (sunriseSunsetText == null) {
        break missingId;
      }

      // This cast repeats the one above on the same object, so rootView and rootLayout are
      // identical.
      return new ActivityMainBinding((RelativeLayout) rootView, arrow, cardShadow, sun, button,
          event, myStory, relax, reminder, upcomingEvents, ads, container, rootLayout,
          sunriseSunset, upcomingList, toolbar, eventTitle, sunriseSunsetText);
    }
    // The name comes from whichever lookup failed last, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
