/*
 * Builds a promotion screen from ad data stored as JSON. init parses the data with Gson into
 * adDataResponse, then fills the logo, description and button labels from its ChangeStatus. The
 * navigate button opens the Play Store URL from ChangeStatus. Skip opens MainActivity with
 * comeFromDemo set and finishes this screen. Back calls finishAffinity, which closes this activity
 * together with the activities below it in the task that share its affinity.
 */
package com.quaroria.sunrisesunsetalarm.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.common.module.model.AdDataResponse;
import com.common.module.model.ChangeStatus;
import com.google.gson.Gson;
import com.quaroria.sunrisesunsetalarm.R;
import com.quaroria.sunrisesunsetalarm.databinding.ActivityDemoBinding;

import interfaces.ActivityCallbacks;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;

import utils.AdDataUtils;

/**
 * Demo activity for change status feature
 */
public final class DemoActivity extends BaseActivity<ActivityDemoBinding> implements View.OnClickListener {

    /**
     * Kept from init so that onClick can read the Play Store URL later without parsing the JSON
     * again.
     */
    private AdDataResponse adDataResponse;

    public DemoActivity() {
        super(DemoBindingInflater.INSTANCE);
    }

    // ---------------- INIT ----------------

    private void init() {

        // Get ad data from storage
        final String jsonString = AdDataUtils.getAdDataJson(this);

        adDataResponse = new Gson().fromJson(jsonString, AdDataResponse.class);

        // Get change status data
        final ChangeStatus changeStatus = adDataResponse.getChangeStatus();


        // Load app logo
        try {
            // A null ChangeStatus gives Glide a null model. Exceptions from the load are only
            // printed, so the rest of init still runs.
            Glide.with(this).load(changeStatus != null ? changeStatus.getAppLogo() : null).into(getBinding().ivAppLogo);
        } catch (Exception e) {
            e.printStackTrace();
        }

        getBinding().tvDescription.setText(changeStatus != null ? changeStatus.getDescription() : null);


        // Split button text on ##, dropping trailing empty parts
        String[] buttonArray = null;
        if (changeStatus != null && changeStatus.getButtonText() != null) {
            // Kotlin's Regex.split with limit 0 keeps trailing empty strings, unlike String.split,
            // so the loop below strips them. Example: "Title##Go##" splits to ["Title", "Go", ""],
            // size drops from 3 to 2, and the result is two labels.
            List<String> parts = new Regex("##").split(changeStatus.getButtonText(), 0);
            int size = parts.size();
            while (size > 0 && parts.get(size - 1).length() == 0) {
                size--;
            }
            buttonArray = CollectionsKt.take(parts, size).toArray(new String[0]);
        }

        // Process button text (may contain two parts separated by ##)
        boolean isTwoButtons = buttonArray != null && buttonArray.length == 2;

        // Both views are filled only when there are exactly two parts. "Go" gives one part and
        // "A##B##C" gives three; in both cases tvNavigate shows the raw text, ## included, and
        // tvButtonTitle is not set here.
        if (isTwoButtons) {
            getBinding().tvButtonTitle.setText(buttonArray[0]);
            getBinding().tvNavigate.setText(buttonArray[1]);
        } else {
            getBinding().tvNavigate.setText(changeStatus != null ? changeStatus.getButtonText() : null);
        }

        setClickListeners();
    }

    // ---------------- FUNCTIONS ----------------

    private void openPlayStore(String url) {
        if (url != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        }
    }

    private void navigateToMain() {
        Intent intent = new Intent(DemoActivity.this, MainActivity.class);
        intent.putExtra("comeFromDemo", true);
        startActivity(intent);
        // finish removes this screen, so pressing back in MainActivity does not return to it.
        finish();
    }

    private void setClickListeners() {
        getBinding().tvNavigate.setOnClickListener(this);
        getBinding().tvSkip.setOnClickListener(this);
    }

    // ---------------- OVERRIDES ----------------

    @Override
    protected ActivityCallbacks getToolbarCallback() {
        return null;
    }

    @Override
    protected boolean handleBackPress() {
        finishAffinity();
        return true;
    }

    @Override
    public void onClick(View view) {
        // Boxing the id lets a null view give null, which matches neither branch, so nothing
        // happens.
        Integer idInt = view != null ? view.getId() : null;

        if (idInt != null && idInt.intValue() == R.id.tvNavigate) {
            ChangeStatus changeStatus = adDataResponse.getChangeStatus();
            openPlayStore(changeStatus != null ? changeStatus.getPlayStoreUrl() : null);

        } else if (idInt != null && idInt.intValue() == R.id.tvSkip) {
            navigateToMain();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }
}
