/*
 * Binds the relax screen's layout to typed fields. inflate builds the activity_relax view tree and
 * passes its root to bind. bind looks up each required child by id, wraps the ad and toolbar
 * sub-layouts in their own binding objects, and hands everything to the private constructor. The
 * lookups run in a fixed order, and the first one that returns null ends the search, so the
 * exception names that view alone. The root is kept twice, as rootView behind getRoot and as the
 * public contentRoot; after construction an instance only holds references.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.common.module.view.CustomRecyclerView;
import com.quaroria.sunrisesunsetalarm.R;

public final class ActivityRelaxBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the given view to RelativeLayout, so a layout whose top
   * element is any other type fails with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding built from the view with id rlAds; the field name does not match that id, and
   * the views inside it are resolved by AdContainerBinding.bind, not here.
   */
  @NonNull
  public final AdContainerBinding adBanner;

  @NonNull
  public final ConstraintLayout clTipsAndTricks;

  /**
   * Same object as rootView: the root itself, not a child found by id.
   */
  @NonNull
  public final RelativeLayout contentRoot;

  @NonNull
  public final AppCompatImageView ivCardShadow;

  @NonNull
  public final AppCompatImageView ivPerson;

  @NonNull
  public final AppCompatImageView ivSleep;

  @NonNull
  public final AppCompatImageView ivTopBG;

  @NonNull
  public final LottieAnimationView ivZzz;

  @NonNull
  public final LinearLayout llTipsAndTrick;

  @NonNull
  public final CustomRecyclerView rvFeelSound;

  @NonNull
  public final CustomRecyclerView rvVbList;

  /**
   * Nested binding for the view whose id tbMain comes from com.module.R, another module's resource
   * class, not the app's R.
   */
  @NonNull
  public final ToolbarBinding tbMain;

  @NonNull
  public final AppCompatTextView tvFsLabel;

  @NonNull
  public final AppCompatTextView tvKcr;

  @NonNull
  public final AppCompatTextView tvReadMore;

  @NonNull
  public final AppCompatTextView tvSrLabel;

  @NonNull
  public final AppCompatTextView tvTipsAndTrick;

  @NonNull
  public final AppCompatTextView tvVbLabel;

  @NonNull
  public final AppCompatTextView tvVbViewAll;

  /**
   * Parameters follow bind's lookup order, not the field order, so contentRoot and adBanner sit in
   * the middle of the list; every argument has already been checked non-null by bind, and nothing
   * is checked again here.
   */
  private ActivityRelaxBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clTipsAndTricks, @NonNull AppCompatImageView ivCardShadow,
      @NonNull AppCompatImageView ivPerson, @NonNull AppCompatImageView ivSleep,
      @NonNull AppCompatImageView ivTopBG, @NonNull LottieAnimationView ivZzz,
      @NonNull LinearLayout llTipsAndTrick, @NonNull RelativeLayout contentRoot,
      @NonNull AdContainerBinding adBanner, @NonNull CustomRecyclerView rvFeelSound,
      @NonNull CustomRecyclerView rvVbList, @NonNull ToolbarBinding tbMain,
      @NonNull AppCompatTextView tvFsLabel, @NonNull AppCompatTextView tvKcr,
      @NonNull AppCompatTextView tvReadMore, @NonNull AppCompatTextView tvSrLabel,
      @NonNull AppCompatTextView tvTipsAndTrick, @NonNull AppCompatTextView tvVbLabel,
      @NonNull AppCompatTextView tvVbViewAll) {
    this.rootView = rootView;
    this.clTipsAndTricks = clTipsAndTricks;
    this.ivCardShadow = ivCardShadow;
    this.ivPerson = ivPerson;
    this.ivSleep = ivSleep;
    this.ivTopBG = ivTopBG;
    this.ivZzz = ivZzz;
    this.llTipsAndTrick = llTipsAndTrick;
    this.contentRoot = contentRoot;
    this.adBanner = adBanner;
    this.rvFeelSound = rvFeelSound;
    this.rvVbList = rvVbList;
    this.tbMain = tbMain;
    this.tvFsLabel = tvFsLabel;
    this.tvKcr = tvKcr;
    this.tvReadMore = tvReadMore;
    this.tvSrLabel = tvSrLabel;
    this.tvTipsAndTrick = tvTipsAndTrick;
    this.tvVbLabel = tvVbLabel;
    this.tvVbViewAll = tvVbViewAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the narrower RelativeLayout type, so callers get the root's real class without a
    // cast.
    return rootView;
  }

  @NonNull
  public static ActivityRelaxBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root's own layout_ attributes have no parent to turn into
    // LayoutParams, so they are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRelaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can build LayoutParams that suit that
    // parent while the root stays detached until the check below.
    View root = inflater.inflate(R.layout.activity_relax, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only below the root, so attaching or not does not change which views it finds.
    return bind(root);
  }

  @NonNull
  public static ActivityRelaxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is written before each lookup, so a break leaves id holding exactly the view that was
      // not found. For example, if ivSleep is absent the checks stop there, and ivTopBG, tvFsLabel
      // and every later id are never tried.
      id = R.id.clTipsAndTricks;
      ConstraintLayout clTipsAndTricks = ViewBindings.findChildViewById(rootView, id);
      if (clTipsAndTricks == null) {
        break missingId;
      }

      id = R.id.ivCardShadow;
      AppCompatImageView ivCardShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivCardShadow == null) {
        break missingId;
      }

      id = R.id.ivPerson;
      AppCompatImageView ivPerson = ViewBindings.findChildViewById(rootView, id);
      if (ivPerson == null) {
        break missingId;
      }

      id = R.id.ivSleep;
      AppCompatImageView ivSleep = ViewBindings.findChildViewById(rootView, id);
      if (ivSleep == null) {
        break missingId;
      }

      id = R.id.ivTopBG;
      AppCompatImageView ivTopBG = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBG == null) {
        break missingId;
      }

      id = R.id.ivZzz;
      LottieAnimationView ivZzz = ViewBindings.findChildViewById(rootView, id);
      if (ivZzz == null) {
        break missingId;
      }

      id = R.id.llTipsAndTrick;
      LinearLayout llTipsAndTrick = ViewBindings.findChildViewById(rootView, id);
      if (llTipsAndTrick == null) {
        break missingId;
      }

      // No lookup here: the root serves as contentRoot, so this cast throws ClassCastException
      // instead of breaking if the root is not a RelativeLayout.
      RelativeLayout contentRoot = (RelativeLayout) rootView;

      // Fetched as a plain View because only the nested binding built from it needs a specific
      // type.
      id = R.id.rlAds;
      View rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }
      // Runs only after the null check, so AdContainerBinding.bind always receives a non-null
      // view.
      AdContainerBinding adBanner = AdContainerBinding.bind(rlAds);

      id = R.id.rvFeelSound;
      CustomRecyclerView rvFeelSound = ViewBindings.findChildViewById(rootView, id);
      if (rvFeelSound == null) {
        break missingId;
      }

      id = R.id.rvVbList;
      CustomRecyclerView rvVbList = ViewBindings.findChildViewById(rootView, id);
      if (rvVbList == null) {
        break missingId;
      }

      // The toolbar id is taken from com.module.R, so it matches an id declared in that module's
      // resources, not in the app's.
      id = com.module.R.id.tbMain;
      View tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }
      ToolbarBinding tbMainBinding = ToolbarBinding.bind(tbMain);

      id = R.id.tvFsLabel;
      AppCompatTextView tvFsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFsLabel == null) {
        break missingId;
      }

      id = R.id.tvKcr;
      AppCompatTextView tvKcr = ViewBindings.findChildViewById(rootView, id);
      if (tvKcr == null) {
        break missingId;
      }

      id = R.id.tvReadMore;
      AppCompatTextView tvReadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvReadMore == null) {
        break missingId;
      }

      id = R.id.tvSrLabel;
      AppCompatTextView tvSrLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSrLabel == null) {
        break missingId;
      }

      id = R.id.tvTipsAndTrick;
      AppCompatTextView tvTipsAndTrick = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsAndTrick == null) {
        break missingId;
      }

      id = R.id.tvVbLabel;
      AppCompatTextView tvVbLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVbLabel == null) {
        break missingId;
      }

      id = R.id.tvVbViewAll;
      AppCompatTextView tvVbViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvVbViewAll == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded; argument positions must match the
      // constructor's parameter order.
      return new ActivityRelaxBinding((RelativeLayout) rootView, clTipsAndTricks, ivCardShadow,
          ivPerson, ivSleep, ivTopBG, ivZzz, llTipsAndTrick, contentRoot, adBanner, rvFeelSound,
          rvVbList, tbMainBinding, tvFsLabel, tvKcr, tvReadMore, tvSrLabel, tvTipsAndTrick, tvVbLabel,
          tvVbViewAll);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message;
    // an id these resources do not know throws Resources.NotFoundException here.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block, and a layout that lacks any of these
    // ids fails as soon as it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
