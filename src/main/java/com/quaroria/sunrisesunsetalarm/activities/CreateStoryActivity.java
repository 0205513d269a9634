/*
 * Shows story templates with banner and interstitial ads, and opens the story editor or the
 * saved-stories screen through one shared result launcher. onCreate calls init, which loads ads,
 * sets up the toolbar and click handlers, and attaches a TemplateAdapter to the template list.
 * Template taps and the My Story button both launch through storyLauncher, and a result code of
 * 555 from either screen clears showInterstitialOnBack. handleBackPress reads that flag, so once
 * such a result has arrived, leaving this screen shows no interstitial.
 */
package com.quaroria.sunrisesunsetalarm.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;

import adapters.TemplateAdapter;

import com.quaroria.sunrisesunsetalarm.R;
import app.binding.ActivityCreateStoryBinding;

import interfaces.ActivityCallbacks;
import interfaces.TemplateClickListener;

import utils.ActivityUtils;

/**
 * Activity for story creation with templates
 */
public final class CreateStoryActivity extends BaseActivity<ActivityCreateStoryBinding> implements TemplateClickListener, ActivityCallbacks {

    /**
     * Starts true, and only onStoryCreatedResult sets it false; nothing sets it back to true.
     */
    private boolean showInterstitialOnBack = true;
    private ActivityResultLauncher<Intent> storyLauncher;

    /**
     * The launcher is registered during construction because the Activity Result API rejects
     * registration once the activity has reached STARTED; registering later, for example inside a
     * click handler, would throw.
     */
    public CreateStoryActivity() {
        super(CreateStoryBindingInflater.INSTANCE);

        // Initialize launcher
        storyLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onStoryCreatedResult
        );
    }

    // ---------------- INIT ----------------

    private void init() {
        loadAds();
        setupToolbar();
        setupClickListeners();

        // Setup adapter
        TemplateAdapter adapter =
                new TemplateAdapter(CreateStoryActivity.this, CreateStoryActivity.this);
        // The activity is passed for both constructor arguments; because it implements
        // TemplateClickListener, template taps can reach onTemplateClick.
        getBinding().rvStoryTemplate.setAdapter(adapter);
    }

    // ---------------- CLICK HANDLERS ----------------

    private void setupClickListeners() {
        // Back button click
        getBinding().toolbar.ivBack.setOnClickListener(view -> {
            getOnBackPressedDispatcher().onBackPressed();
        });

        // My Story button click
        getBinding().toolbar.btnMyStory.setOnClickListener(view -> {
            Intent intent = new Intent(CreateStoryActivity.this, MyStoryActivity.class);
            // Launched through storyLauncher, so a 555 result from MyStoryActivity also turns off
            // the back interstitial.
            storyLauncher.launch(intent);
        });
    }

    private void loadAds() {
        ActivityUtils.showBanner(
                CreateStoryActivity.this,
                getBinding().rlVAds.adContainer
        );
        // The interstitial is only loaded here; handleBackPress is where it is shown.
        ActivityUtils.loadInterstitial(CreateStoryActivity.this);
    }

    // Handle result from the launched story screens
    private void onStoryCreatedResult(ActivityResult result) {
        // Any other result code, including a cancelled result, leaves the flag unchanged.
        if (result.getResultCode() == 555) {
            showInterstitialOnBack = false;
        }
    }

    // ---------------- TOOLBAR ----------------

    private void setupToolbar() {
        final AppCompatImageView backButton = getBinding().toolbar.ivBack;
        backButton.setVisibility(View.VISIBLE);
        backButton.setBackgroundResource(R.drawable.drawable_back_button_bg_shadow);
        backButton.setImageResource(R.drawable.ic_back);
        getBinding().toolbar.tvToolbarTitle.setText(getString(R.string.create_story));
        getBinding().toolbar.btnMyStory.setVisibility(View.VISIBLE);
    }

    @Override
    protected ActivityCallbacks getToolbarCallback() {
        return this;
    }

    @Override
    protected boolean handleBackPress() {
        // The interstitial shows only while showInterstitialOnBack is still true. The method
        // returns true in every case.
        if (showInterstitialOnBack) {
            ActivityUtils.showInterstitial(CreateStoryActivity.this);
        }
        return true;
    }

    // ---------------- TEMPLATE CLICK ----------------

    @Override
    public void onTemplateClick(int position, View view) {
        Intent intent = new Intent(CreateStoryActivity.this, EditStoryActivity.class);
        intent.putExtra("POSITION_CLICK", position);
        // The tapped adapter position is sent as the POSITION_CLICK extra, and the result comes
        // back to onStoryCreatedResult.
        storyLauncher.launch(intent);
    }

    @Override
    public void onComplete() {
        // Runs loadAds again, which shows the banner again and loads a new interstitial.
        loadAds();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate comes first, as Android requires, before init works with the views.
        init();
    }
}
