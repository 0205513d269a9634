/*
 * Gives typed access to the activity_edit_story layout. inflate creates the tree, and bind
 * resolves 55 children by id in a fixed order, stopping at the first one it cannot find. Two of
 * them are include roots, rlAds and the toolbar's tbMain, which are handed to AdContainerBinding
 * and ToolbarBinding, so their inner views are reached through those nested bindings. The finished
 * binding holds every view as a final non-null field, and getRoot returns the RelativeLayout the
 * lookups ran against.
 */
package com.quaroria.sunrisesunsetalarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.AdContainerBinding;
import app.binding.ToolbarBinding;

import com.quaroria.sunrisesunsetalarm.R;

/**
 * Binding for activity_edit_story: eight story templates (only the chosen one is shown) inside
 * cvTemplate, plus the text, image and text-editor panels.
 */
public final class ActivityEditStoryBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as RelativeLayout rather than
   * View.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by id under rootView like every other field; it does not scope the lookups of the
   * template views below.
   */
  @NonNull
  public final CardView cvTemplate;

  /**
   * Typed as the framework EditText rather than an AppCompat class. If the view with this id is
   * not an EditText, the assignment from findChildViewById in bind throws ClassCastException.
   */
  @NonNull
  public final EditText etStoryText;

  /**
   * Holds the nested binding for the include whose root id is rlAds, not a view. The field name
   * differs from that id, so the ad container inside is reached as includeContainer.
   */
  @NonNull
  public final AdContainerBinding includeContainer;

  @NonNull
  public final AppCompatImageView ivChangeImage;

  @NonNull
  public final AppCompatImageView ivCloseEditor;

  @NonNull
  public final AppCompatImageView ivConfirmText;

  @NonNull
  public final AppCompatImageView ivEditText;

  @NonNull
  public final AppCompatImageView ivGallery;

  /**
   * ivRemoveText1 to ivRemoveText8, ivTemplateBg1 to ivTemplateBg8 and layoutTemplate1 to
   * layoutTemplate8 share the numbers 1 to 8, but this class keeps them as separate fields with no
   * array or link between them. Any pairing by number is made by the code that uses the binding.
   */
  @NonNull
  public final AppCompatImageView ivRemoveText1;

  @NonNull
  public final AppCompatImageView ivRemoveText2;

  @NonNull
  public final AppCompatImageView ivRemoveText3;

  @NonNull
  public final AppCompatImageView ivRemoveText4;

  @NonNull
  public final AppCompatImageView ivRemoveText5;

  @NonNull
  public final AppCompatImageView ivRemoveText6;

  @NonNull
  public final AppCompatImageView ivRemoveText7;

  @NonNull
  public final AppCompatImageView ivRemoveText8;

  /**
   * Like the other iv fields these are only looked up; nothing in this class sets an image on
   * them.
   */
  @NonNull
  public final AppCompatImageView ivTemplateBg1;

  @NonNull
  public final AppCompatImageView ivTemplateBg2;

  @NonNull
  public final AppCompatImageView ivTemplateBg3;

  @NonNull
  public final AppCompatImageView ivTemplateBg4;

  @NonNull
  public final AppCompatImageView ivTemplateBg5;

  @NonNull
  public final AppCompatImageView ivTemplateBg6;

  @NonNull
  public final AppCompatImageView ivTemplateBg7;

  @NonNull
  public final AppCompatImageView ivTemplateBg8;

  @NonNull
  public final AppCompatImageView ivTextList;

  @NonNull
  public final LinearLayout layoutImagePanel;

  /**
   * All lookups start from rootView, not from these frames, so each id must be unique across the
   * whole layout; with a repeated id the lookup resolves to only one of the views.
   */
  @NonNull
  public final FrameLayout layoutTemplate1;

  @NonNull
  public final FrameLayout layoutTemplate2;

  @NonNull
  public final FrameLayout layoutTemplate3;

  @NonNull
  public final FrameLayout layoutTemplate4;

  @NonNull
  public final FrameLayout layoutTemplate5;

  @NonNull
  public final FrameLayout layoutTemplate6;

  @NonNull
  public final FrameLayout layoutTemplate7;

  @NonNull
  public final FrameLayout layoutTemplate8;

  /**
   * The declared types must be these classes or subclasses of them: RelativeLayout here,
   * LinearLayout for layoutImagePanel and layoutTextPanel, FrameLayout for the templates.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout layoutTextEditor;

  @NonNull
  public final LinearLayout layoutTextPanel;

  /**
   * The binding only finds rvImages and rvTexts and sets no adapter or layout manager on them, so
   * the screen must do that before they show items.
   */
  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final RecyclerView rvTexts;

  /**
   * Nested binding for the include with com.module's tbMain id. BaseActivity.onPostCreate finds
   * the same id to show or hide the toolbar, so the include must keep that id for both to work.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * There are seven tvDate fields against eight tvStory fields, with no tvDate8, so code that
   * walks the templates by number cannot assume a date view for number 8.
   */
  @NonNull
  public final AppCompatTextView tvDate1;

  @NonNull
  public final AppCompatTextView tvDate2;

  @NonNull
  public final AppCompatTextView tvDate3;

  @NonNull
  public final AppCompatTextView tvDate4;

  @NonNull
  public final AppCompatTextView tvDate5;

  @NonNull
  public final AppCompatTextView tvDate6;

  @NonNull
  public final AppCompatTextView tvDate7;

  @NonNull
  public final AppCompatTextView tvStory1;

  @NonNull
  public final AppCompatTextView tvStory2;

  @NonNull
  public final AppCompatTextView tvStory3;

  @NonNull
  public final AppCompatTextView tvStory4;

  @NonNull
  public final AppCompatTextView tvStory5;

  @NonNull
  public final AppCompatTextView tvStory6;

  @NonNull
  public final AppCompatTextView tvStory7;

  @NonNull
  public final AppCompatTextView tvStory8;

  /**
   * The one text field outside the numbered tvStory1 to tvStory8 set; bind looks it up last.
   */
  @NonNull
  public final AppCompatTextView tvStory1Extra;

  /**
   * Private, so instances come only from bind, directly or through inflate, which checks every
   * argument for null before calling it.
   */
  private ActivityEditStoryBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvTemplate,
      @NonNull EditText etStoryText, @NonNull AdContainerBinding includeContainer,
      @NonNull AppCompatImageView ivChangeImage, @NonNull AppCompatImageView ivCloseEditor,
      @NonNull AppCompatImageView ivConfirmText, @NonNull AppCompatImageView ivEditText,
      @NonNull AppCompatImageView ivGallery, @NonNull AppCompatImageView ivRemoveText1,
      @NonNull AppCompatImageView ivRemoveText2, @NonNull AppCompatImageView ivRemoveText3,
      @NonNull AppCompatImageView ivRemoveText4, @NonNull AppCompatImageView ivRemoveText5,
      @NonNull AppCompatImageView ivRemoveText6, @NonNull AppCompatImageView ivRemoveText7,
      @NonNull AppCompatImageView ivRemoveText8, @NonNull AppCompatImageView ivTemplateBg1,
      @NonNull AppCompatImageView ivTemplateBg2, @NonNull AppCompatImageView ivTemplateBg3,
      @NonNull AppCompatImageView ivTemplateBg4, @NonNull AppCompatImageView ivTemplateBg5,
      @NonNull AppCompatImageView ivTemplateBg6, @NonNull AppCompatImageView ivTemplateBg7,
      @NonNull AppCompatImageView ivTemplateBg8, @NonNull AppCompatImageView ivTextList,
      @NonNull LinearLayout layoutImagePanel, @NonNull FrameLayout layoutTemplate1,
      @NonNull FrameLayout layoutTemplate2, @NonNull FrameLayout layoutTemplate3,
      @NonNull FrameLayout layoutTemplate4, @NonNull FrameLayout layoutTemplate5,
      @NonNull FrameLayout layoutTemplate6, @NonNull FrameLayout layoutTemplate7,
      @NonNull FrameLayout layoutTemplate8, @NonNull RelativeLayout layoutTextEditor,
      @NonNull LinearLayout layoutTextPanel, @NonNull RecyclerView rvImages,
      @NonNull RecyclerView rvTexts, @NonNull ToolbarBinding toolbar,
      @NonNull AppCompatTextView tvDate1, @NonNull AppCompatTextView tvDate2,
      @NonNull AppCompatTextView tvDate3, @NonNull AppCompatTextView tvDate4,
      @NonNull AppCompatTextView tvDate5, @NonNull AppCompatTextView tvDate6,
      @NonNull AppCompatTextView tvDate7, @NonNull AppCompatTextView tvStory1,
      @NonNull AppCompatTextView tvStory2, @NonNull AppCompatTextView tvStory3,
      @NonNull AppCompatTextView tvStory4, @NonNull AppCompatTextView tvStory5,
      @NonNull AppCompatTextView tvStory6, @NonNull AppCompatTextView tvStory7,
      @NonNull AppCompatTextView tvStory8, @NonNull AppCompatTextView tvStory1Extra) {
    // Fields are final and set once, so the binding always points at the views of the tree it was
    // built from; a new inflation needs a new binding.
    this.rootView = rootView;
    this.cvTemplate = cvTemplate;
    this.etStoryText = etStoryText;
    this.includeContainer = includeContainer;
    this.ivChangeImage = ivChangeImage;
    this.ivCloseEditor = ivCloseEditor;
    this.ivConfirmText = ivConfirmText;
    this.ivEditText = ivEditText;
    this.ivGallery = ivGallery;
    this.ivRemoveText1 = ivRemoveText1;
    this.ivRemoveText2 = ivRemoveText2;
    this.ivRemoveText3 = ivRemoveText3;
    this.ivRemoveText4 = ivRemoveText4;
    this.ivRemoveText5 = ivRemoveText5;
    this.ivRemoveText6 = ivRemoveText6;
    this.ivRemoveText7 = ivRemoveText7;
    this.ivRemoveText8 = ivRemoveText8;
    this.ivTemplateBg1 = ivTemplateBg1;
    this.ivTemplateBg2 = ivTemplateBg2;
    this.ivTemplateBg3 = ivTemplateBg3;
    this.ivTemplateBg4 = ivTemplateBg4;
    this.ivTemplateBg5 = ivTemplateBg5;
    this.ivTemplateBg6 = ivTemplateBg6;
    this.ivTemplateBg7 = ivTemplateBg7;
    this.ivTemplateBg8 = ivTemplateBg8;
    this.ivTextList = ivTextList;
    this.layoutImagePanel = layoutImagePanel;
    this.layoutTemplate1 = layoutTemplate1;
    this.layoutTemplate2 = layoutTemplate2;
    this.layoutTemplate3 = layoutTemplate3;
    this.layoutTemplate4 = layoutTemplate4;
    this.layoutTemplate5 = layoutTemplate5;
    this.layoutTemplate6 = layoutTemplate6;
    this.layoutTemplate7 = layoutTemplate7;
    this.layoutTemplate8 = layoutTemplate8;
    this.layoutTextEditor = layoutTextEditor;
    this.layoutTextPanel = layoutTextPanel;
    this.rvImages = rvImages;
    this.rvTexts = rvTexts;
    this.toolbar = toolbar;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvDate3 = tvDate3;
    this.tvDate4 = tvDate4;
    this.tvDate5 = tvDate5;
    this.tvDate6 = tvDate6;
    this.tvDate7 = tvDate7;
    this.tvStory1 = tvStory1;
    this.tvStory2 = tvStory2;
    this.tvStory3 = tvStory3;
    this.tvStory4 = tvStory4;
    this.tvStory5 = tvStory5;
    this.tvStory6 = tvStory6;
    this.tvStory7 = tvStory7;
    this.tvStory8 = tvStory8;
    this.tvStory1Extra = tvStory1Extra;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind, the view to hand to setContentView,
   * as BaseActivity does with binding.root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater builds no layout params for the root, so the root's layout_
   * attributes apply only once it is added to a container, e.g. by setContentView.
   */
  @NonNull
  public static ActivityEditStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. parent is passed only so the inflater can build the root's
    // layout params, and attaching is done below so that bind receives the inflated root itself
    // rather than parent.
    View root = inflater.inflate(R.layout.activity_edit_story, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the same root whether or not it was attached, so the lookups are the same in
    // both cases.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere; it only reads the tree and never adds or removes
   * views.
   */
  @NonNull
  public static ActivityEditStoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported below.
    int id;
    // Each check jumps out of this labeled block with break, and only the final return leaves the
    // method from inside it. Reaching the code after the block always means a lookup failed.
    missingId: {
      // The order follows the constructor's parameters, not the layout. When several views are
      // absent, the report names the earliest here, e.g. cvTemplate before etStoryText.
      id = R.id.cvTemplate;
      CardView cvTemplate = ViewBindings.findChildViewById(rootView, id);
      if (cvTemplate == null) {
        break missingId;
      }

      id = R.id.etStoryText;
      EditText etStoryText = ViewBindings.findChildViewById(rootView, id);
      if (etStoryText == null) {
        break missingId;
      }

      // Only the include's root must exist at this step. The views inside it are resolved by
      // AdContainerBinding.bind, not by the checks in this method.
      id = R.id.rlAds;
      View includeContainerView = ViewBindings.findChildViewById(rootView, id);
      if (includeContainerView == null) {
        break missingId;
      }
      AdContainerBinding includeContainer = AdContainerBinding.bind(includeContainerView);

      id = R.id.ivChangeImage;
      AppCompatImageView ivChangeImage = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeImage == null) {
        break missingId;
      }

      id = R.id.ivCloseEditor;
      AppCompatImageView ivCloseEditor = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseEditor == null) {
        break missingId;
      }

      id = R.id.ivConfirmText;
      AppCompatImageView ivConfirmText = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmText == null) {
        break missingId;
      }

      id = R.id.ivEditText;
      AppCompatImageView ivEditText = ViewBindings.findChildViewById(rootView, id);
      if (ivEditText == null) {
        break missingId;
      }

      id = R.id.ivGallery;
      AppCompatImageView ivGallery = ViewBindings.findChildViewById(rootView, id);
      if (ivGallery == null) {
        break missingId;
      }

      id = R.id.ivRemoveText1;
      AppCompatImageView ivRemoveText1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveText1 == null) {
        break missingId;
      }

      id = R.id.ivRemoveText2;
      AppCompatImageView ivRemoveText2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveText2 == null) {
        break missingId;
      }

      id = R.id.ivRemoveText3;
      AppCompatImageView ivRemoveText3 = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveText3 == null) {
        break missingId;
      }

      id = R.id.ivRemoveText4;
      AppCompatImageView ivRemoveText4 = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveText4 == null) {
        break missingId;
      }

      id = R.id.ivRemoveText5;
      AppCompatImageView ivRemoveText5 = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveText5 == null) {
        break missingId;
      }

      id = R.id.ivRemoveText6;
      AppCompatImageView ivRemoveText6 = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveText6 == null) {
        break missingId;
      }

      id = R.id.ivRemoveText7;
      AppCompatImageView ivRemoveText7 = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveText7 == null) {
        break missingId;
      }

      id = R.id.ivRemoveText8;
      AppCompatImageView ivRemoveText8 = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveText8 == null) {
        break missingId;
      }

      id = R.id.ivTemplateBg1;
      AppCompatImageView ivTemplateBg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTemplateBg1 == null) {
        break missingId;
      }

      id = R.id.ivTemplateBg2;
      AppCompatImageView ivTemplateBg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTemplateBg2 == null) {
        break missingId;
      }

      id = R.id.ivTemplateBg3;
      AppCompatImageView ivTemplateBg3 = ViewBindings.findChildViewById(rootView, id);
      if (ivTemplateBg3 == null) {
        break missingId;
      }

      id = R.id.ivTemplateBg4;
      AppCompatImageView ivTemplateBg4 = ViewBindings.findChildViewById(rootView, id);
      if (ivTemplateBg4 == null) {
        break missingId;
      }

      id = R.id.ivTemplateBg5;
      AppCompatImageView ivTemplateBg5 = ViewBindings.findChildViewById(rootView, id);
      if (ivTemplateBg5 == null) {
        break missingId;
      }

      id = R.id.ivTemplateBg6;
      AppCompatImageView ivTemplateBg6 = ViewBindings.findChildViewById(rootView, id);
      if (ivTemplateBg6 == null) {
        break missingId;
      }

      id = R.id.ivTemplateBg7;
      AppCompatImageView ivTemplateBg7 = ViewBindings.findChildViewById(rootView, id);
      if (ivTemplateBg7 == null) {
        break missingId;
      }

      id = R.id.ivTemplateBg8;
      AppCompatImageView ivTemplateBg8 = ViewBindings.findChildViewById(rootView, id);
      if (ivTemplateBg8 == null) {
        break missingId;
      }

      id = R.id.ivTextList;
      AppCompatImageView ivTextList = ViewBindings.findChildViewById(rootView, id);
      if (ivTextList == null) {
        break missingId;
      }

      id = R.id.layoutImagePanel;
      LinearLayout layoutImagePanel = ViewBindings.findChildViewById(rootView, id);
      if (layoutImagePanel == null) {
        break missingId;
      }

      id = R.id.layoutTemplate1;
      FrameLayout layoutTemplate1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTemplate1 == null) {
        break missingId;
      }

      id = R.id.layoutTemplate2;
      FrameLayout layoutTemplate2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTemplate2 == null) {
        break missingId;
      }

      id = R.id.layoutTemplate3;
      FrameLayout layoutTemplate3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTemplate3 == null) {
        break missingId;
      }

      id = R.id.layoutTemplate4;
      FrameLayout layoutTemplate4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTemplate4 == null) {
        break missingId;
      }

      id = R.id.layoutTemplate5;
      FrameLayout layoutTemplate5 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTemplate5 == null) {
        break missingId;
      }

      id = R.id.layoutTemplate6;
      FrameLayout layoutTemplate6 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTemplate6 == null) {
        break missingId;
      }

      id = R.id.layoutTemplate7;
      FrameLayout layoutTemplate7 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTemplate7 == null) {
        break missingId;
      }

      id = R.id.layoutTemplate8;
      FrameLayout layoutTemplate8 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTemplate8 == null) {
        break missingId;
      }

      id = R.id.layoutTextEditor;
      RelativeLayout layoutTextEditor = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextEditor == null) {
        break missingId;
      }

      id = R.id.layoutTextPanel;
      LinearLayout layoutTextPanel = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextPanel == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.rvTexts;
      RecyclerView rvTexts = ViewBindings.findChildViewById(rootView, id);
      if (rvTexts == null) {
        break missingId;
      }

      // This id comes from com.module.R rather than the app's R, and it is the same id
      // BaseActivity.onPostCreate searches for. If it is absent, the report below names it through
      // getResourceName like any other id.
      id = com.module.R.id.tbMain;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);

      id = R.id.tvDate1;
      AppCompatTextView tvDate1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate1 == null) {
        break missingId;
      }

      id = R.id.tvDate2;
      AppCompatTextView tvDate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate2 == null) {
        break missingId;
      }

      id = R.id.tvDate3;
      AppCompatTextView tvDate3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate3 == null) {
        break missingId;
      }

      id = R.id.tvDate4;
      AppCompatTextView tvDate4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate4 == null) {
        break missingId;
      }

      id = R.id.tvDate5;
      AppCompatTextView tvDate5 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate5 == null) {
        break missingId;
      }

      id = R.id.tvDate6;
      AppCompatTextView tvDate6 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate6 == null) {
        break missingId;
      }

      id = R.id.tvDate7;
      AppCompatTextView tvDate7 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate7 == null) {
        break missingId;
      }

      id = R.id.tvStory1;
      AppCompatTextView tvStory1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStory1 == null) {
        break missingId;
      }

      id = R.id.tvStory2;
      AppCompatTextView tvStory2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStory2 == null) {
        break missingId;
      }

      id = R.id.tvStory3;
      AppCompatTextView tvStory3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStory3 == null) {
        break missingId;
      }

      id = R.id.tvStory4;
      AppCompatTextView tvStory4 = ViewBindings.findChildViewById(rootView, id);
      if (tvStory4 == null) {
        break missingId;
      }

      id = R.id.tvStory5;
      AppCompatTextView tvStory5 = ViewBindings.findChildViewById(rootView, id);
      if (tvStory5 == null) {
        break missingId;
      }

      id = R.id.tvStory6;
      AppCompatTextView tvStory6 = ViewBindings.findChildViewById(rootView, id);
      if (tvStory6 == null) {
        break missingId;
      }

      id = R.id.tvStory7;
      AppCompatTextView tvStory7 = ViewBindings.findChildViewById(rootView, id);
      if (tvStory7 == null) {
        break missingId;
      }

      id = R.id.tvStory8;
      AppCompatTextView tvStory8 = ViewBindings.findChildViewById(rootView, id);
      if (tvStory8 == null) {
        break missingId;
      }

      id = R.id.tvStory1Extra;
      AppCompatTextView tvStory1Extra = ViewBindings.findChildViewById(rootView, id);
      if (tvStory1Extra == null) {
        break missingId;
      }

      // Arguments are positional and many share a type, e.g. eight AppCompatImageView in a row for
      // ivRemoveText1 to ivRemoveText8. A swap here still compiles and binds a view to the wrong
      // field, so the order must follow the constructor exactly. The cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new ActivityEditStoryBinding((RelativeLayout) rootView, cvTemplate, etStoryText,
          includeContainer, ivChangeImage, ivCloseEditor, ivConfirmText, ivEditText, ivGallery,
          ivRemoveText1, ivRemoveText2, ivRemoveText3, ivRemoveText4, ivRemoveText5, ivRemoveText6,
          ivRemoveText7, ivRemoveText8, ivTemplateBg1, ivTemplateBg2, ivTemplateBg3, ivTemplateBg4,
          ivTemplateBg5, ivTemplateBg6, ivTemplateBg7, ivTemplateBg8, ivTextList, layoutImagePanel,
          layoutTemplate1, layoutTemplate2, layoutTemplate3, layoutTemplate4, layoutTemplate5,
          layoutTemplate6, layoutTemplate7, layoutTemplate8, layoutTextEditor, layoutTextPanel,
          rvImages, rvTexts, toolbar, tvDate1, tvDate2, tvDate3, tvDate4, tvDate5, tvDate6, tvDate7,
          tvStory1, tvStory2, tvStory3, tvStory4, tvStory5, tvStory6, tvStory7, tvStory8,
          tvStory1Extra);
    }
    // id holds the last id assigned before the break, and getResourceName gives its full name as
    // package:id/entry. For example, the message ends in id/tvDate3 when tvDate1 and tvDate2 are
    // found but tvDate3 is not.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException rather than a layout-specific type, so a caller that wants to
    // recover must catch that exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
