/*
 * Binds the toolbar include shared by the screen bindings: its root RelativeLayout and thirteen
 * children covering back, title, purchase, rate, settings, story, select-all, delete, apply, save
 * and done controls. It has no inflate methods; the screen bindings find the tbMain view and pass
 * it to bind here, which resolves each child under that root by id and constructs the binding only
 * when all are present. Any layout bound through it must contain all thirteen views, whether or
 * not it shows them.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaroria.sunrisesunsetalarm.R;

/**
 * Binding for the layout_toolbar include (id tbMain). Every screen shares this one toolbar; all
 * views but the title start hidden and each screen shows the ones it uses.
 */
public final class ToolbarBinding implements ViewBinding {
  /**
   * The tbMain view itself; the cast in bind requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatTextView tvToolbarTitle;

  /**
   * The llInApp view (Main's ad-free purchase button).
   */
  @NonNull
  public final LinearLayout inAppButton;

  /**
   * The ivRateHome view.
   */
  @NonNull
  public final AppCompatImageView rateButton;

  /**
   * The ivSettings view.
   */
  @NonNull
  public final AppCompatImageView settingsButton;

  @NonNull
  public final AppCompatTextView btnMyStory;

  /**
   * The llSelectAll view, which holds cbSelectAll.
   */
  @NonNull
  public final LinearLayout selectionView;

  /**
   * Looked up from the toolbar root rather than from selectionView; findChildViewById searches all
   * descendants below the root, so its nesting inside llSelectAll does not matter.
   */
  @NonNull
  public final AppCompatCheckBox cbSelectAll;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivApply;

  @NonNull
  public final AppCompatImageView ivSave;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final AppCompatTextView btnDone;

  private ToolbarBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatTextView tvToolbarTitle, @NonNull LinearLayout inAppButton,
      @NonNull AppCompatImageView rateButton, @NonNull AppCompatImageView settingsButton,
      @NonNull AppCompatTextView btnMyStory, @NonNull LinearLayout selectionView,
      @NonNull AppCompatCheckBox cbSelectAll, @NonNull AppCompatImageView ivDelete,
      @NonNull AppCompatImageView ivApply, @NonNull AppCompatImageView ivSave,
      @NonNull AppCompatTextView tvSave, @NonNull AppCompatTextView btnDone) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvToolbarTitle = tvToolbarTitle;
    this.inAppButton = inAppButton;
    this.rateButton = rateButton;
    this.settingsButton = settingsButton;
    this.btnMyStory = btnMyStory;
    this.selectionView = selectionView;
    this.cbSelectAll = cbSelectAll;
    this.ivDelete = ivDelete;
    this.ivApply = ivApply;
    this.ivSave = ivSave;
    this.tvSave = tvSave;
    this.btnDone = btnDone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported below.
    int id;
    // Lookups go in field order; id is set before each, so a break leaves it on the missing id and
    // skips the return.
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      AppCompatTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.llInApp;
      LinearLayout inAppButton = ViewBindings.findChildViewById(rootView, id);
      if (inAppButton == null) {
        break missingId;
      }

      id = R.id.ivRateHome;
      AppCompatImageView rateButton = ViewBindings.findChildViewById(rootView, id);
      if (rateButton == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      AppCompatImageView settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.btnMyStory;
      AppCompatTextView btnMyStory = ViewBindings.findChildViewById(rootView, id);
      if (btnMyStory == null) {
        break missingId;
      }

      id = R.id.llSelectAll;
      LinearLayout selectionView = ViewBindings.findChildViewById(rootView, id);
      if (selectionView == null) {
        break missingId;
      }

      id = R.id.cbSelectAll;
      AppCompatCheckBox cbSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivApply;
      AppCompatImageView ivApply = ViewBindings.findChildViewById(rootView, id);
      if (ivApply == null) {
        break missingId;
      }

      id = R.id.ivSave;
      AppCompatImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.tvSave;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Looked up last, so it is reported missing only when every other toolbar child exists.
      id = R.id.btnDone;
      AppCompatTextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // Throws ClassCastException if the include's root is not a RelativeLayout.
      return new ToolbarBinding((RelativeLayout) rootView, ivBack, tvToolbarTitle, inAppButton,
          rateButton, settingsButton, btnMyStory, selectionView, cbSelectAll, ivDelete, ivApply,
          ivSave, tvSave, btnDone);
    }
    // The child ids here come from this app's R while callers find tbMain through com.module.R;
    // the message names whichever child id failed, for example ivApply when only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
