/*
 * Builds the visual background screen: a toolbar with a back arrow and title, a list filled by
 * RelaxDrawableAdapter, a banner ad and a preloaded interstitial. The activity serves as its own
 * RelaxListener and toolbar callback. A tapped item reaches onItemClick, which calls openPreview
 * to start VisualPreviewActivity with the position. Back from the arrow or the system goes through
 * the dispatcher, and handleBackPress shows the interstitial requested by loadAds.
 */
package com.quaroria.sunrisesunsetalarm.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.binding.ActivityVisualBackgroundBinding;

import com.quaroria.sunrisesunsetalarm.R;

import interfaces.ActivityCallbacks;
import interfaces.RelaxListener;

import kotlin.jvm.internal.Intrinsics;

import sunrise.ui.adapters.RelaxDrawableAdapter;

import utils.ActivityUtils;

public final class VisualBackgroundActivity extends BaseActivity<ActivityVisualBackgroundBinding> implements RelaxListener, ActivityCallbacks {

    public VisualBackgroundActivity() {
        // Hands the base class the single shared inflater that builds this screen's
        // ActivityVisualBackgroundBinding.
        super(VisualBackgroundInflater.INSTANCE);
    }

    private final void init() {
        loadAds();
        setupBackButton();
        // The activity is passed as both the context and the RelaxListener that gets item taps.
        getBinding().list.setAdapter(new RelaxDrawableAdapter(this, this));

        // Routes the arrow to the back dispatcher, so it acts exactly like a system back press.
        getBinding()
                .toolbar.ivBack.setOnClickListener(v -> onBackButtonClick(this, v));
    }

    private final void loadAds() {
        ActivityUtils.showBanner(this, getBinding().ads.adContainer);
        ActivityUtils.loadInterstitial(this);
    }

    private static void onBackButtonClick(VisualBackgroundActivity activity, View v) {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }

    private final void openPreview(int position) {
        Intent intent = new Intent(this, VisualPreviewActivity.class);
        // Uses the same "POSITION_CLICK" key that the sleep screen uses for its own preview.
        intent.putExtra("POSITION_CLICK", position);
        // Opens through the base class, behind an interstitial when ads are on.
        startScreen(intent);
    }

    private final void setupBackButton() {
        AppCompatImageView backButton = getBinding().toolbar.ivBack;
        backButton.setVisibility(View.VISIBLE);
        backButton.setBackgroundResource(R.drawable.drawable_back_button_bg_shadow);
        backButton.setImageResource(R.drawable.ic_back);
        getBinding().toolbar.tvToolbarTitle.setText(getString(R.string.visual_background));
    }

    @Override
    protected ActivityCallbacks getToolbarCallback() {
        return this;
    }

    @Override
    protected boolean handleBackPress() {
        ActivityUtils.showInterstitial(this);
        return true;
    }

    @Override
    public void onSoundSelected(String soundName, boolean isSelected) {
        // Only rejects a null name; no selection state is kept on this screen.
        Intrinsics.checkNotNullParameter(soundName, "soundName");
    }

    @Override
    public void onItemClick(int position, View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        openPreview(position);
    }

    @Override
    public void onComplete() {
        // Calls loadAds again, so the banner and the interstitial are both requested anew.
        loadAds();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // init needs the binding through getBinding, so it follows super.onCreate.
        super.onCreate(savedInstanceState);
        init();
    }
}
