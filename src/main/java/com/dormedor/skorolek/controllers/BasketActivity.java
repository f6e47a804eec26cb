/*
 * Hosts a full-screen discounts fragment in a screen with a close button, and shows a discounts
 * modal when the listener callback asks for one. onCreate plays the transition, logs and reports
 * an analytics event, inflates the view binding, wires the close button to finish, and adds the
 * fragment to the main container. showDiscounts reads the binding field, so it relies on onCreate
 * having set it.
 */
package com.dormedor.skorolek.controllers;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.yandex.metrica.YandexMetrica;
import com.dormedor.skorolek.R;
import com.dormedor.skorolek.databinding.BasketActivityBinding;

import discounts.DiscountsFragment;
import discounts.DiscountsListener;
import discounts.DisplayMode;

import java.util.List;
import java.util.Map;

import modal.DiscountsModal;

import util.Utils;

public final class BasketActivity extends AppCompatActivity implements DiscountsListener {

    public final String tag = "BasketActivity";

    public BasketActivityBinding binding;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed so the closing animation applies to the activity being
        // finished.
        overridePendingTransition(R.anim.activity_close, R.anim.activity_open);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        overridePendingTransition(R.anim.activity_close, R.anim.activity_open);
        // The saved state is not handed to the superclass.
        super.onCreate(null);

        final String event = tag + " onCreate()";
        Utils.logWithTag(event + " null", ";;-reportYa");
        YandexMetrica.reportEvent(event, (Map<String, Object>) null);

        final BasketActivityBinding bnd = BasketActivityBinding.inflate(getLayoutInflater());
        setContentView(bnd.getRoot());
        binding = bnd;

        binding.vCloseButton.setOnClickListener(v -> { finish(); });

        // The superclass got null state, so no earlier fragment is restored and adding a new one
        // here does not stack a duplicate.
        final FragmentManager fm = getSupportFragmentManager();
        final FragmentTransaction tr = fm.beginTransaction();
        tr.add(R.id.v_main_fragment, new DiscountsFragment(DisplayMode.FULL_SCREEN));
        // Unlike commit, this does not throw if the activity's state has already been saved.
        tr.commitAllowingStateLoss();
    }

    @Override
    public final void onDiscountsClosed() {
    }

    @Override
    public final void showDiscounts(
        final String frTag,
        final List discounts
    ) {
        // The modal is placed in this activity's own modal frame from the binding; frTag is not
        // used.
        DiscountsModal.show(
            this,
            discounts,
            null,
            binding.vDiscountsModalFrame);
    }
}
