/*
 * Callback that CompanyActivityNew passes to Api.request. Given the response JSON, it clears the
 * shared loading flag, sets the toolbar title, parses each entry of the "list" array into a Tab,
 * and shows an optional "message" through CompaniesFragment.messages. It then binds the tabs to
 * the view pager and the tab layout. Checked exceptions such as JSONException propagate unwrapped
 * through sneakyThrow.
 */
package com.dormedor.skorolek.controllers;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import h0.m.a.p;

import i0.f.b.d.g.a.ai;

import app.client.core.ViewIds;
import app.client.core.model.Company;
import app.client.core.ui.CompaniesFragment;
import app.client.core.ui.CompanyMessages;
import app.client.core.ui.navigation.Tab;
import app.client.core.ui.navigation.TabParser;
import app.client.core.ui.navigation.TabsPagerAdapter;

import j0.g;
import j0.i.a.b;
import j0.i.b.i;
import j0.i.b.k;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CompanyActivityNew$TabsLoader extends i implements b {
    public final CompanyActivityNew activity;
    public final k loading;
    public final Company company;

    public CompanyActivityNew$TabsLoader(CompanyActivityNew companyActivityNew, k loading, Company company) {
        super(1);
        this.activity = companyActivityNew;
        this.loading = loading;
        this.company = company;
    }

    @Override
    public Object a(Object obj) {
        try {
            JSONObject jSONObject = (JSONObject) obj;
            if (jSONObject == null) {
                ai.f("jData");
                throw null;
            }
            // The flag is cleared before any UI or parsing work, so it already reads false even if
            // the steps below throw.
            this.loading.a = false;
            TextView textView = (TextView) this.activity.findCachedViewById(ViewIds.v_toolbar_title);
            ai.a(textView, "v_toolbar_title");
            textView.setText(this.company.info.title);
            // getJSONArray throws JSONException when "list" is missing or is not an array, so the
            // pager stays unset in that case.
            JSONArray jSONArray = jSONObject.getJSONArray("list");
            ArrayList arrayList = new ArrayList();
            int length = jSONArray.length();
            // Entries the parser returns null for are dropped; for example, a 3-entry array whose
            // second entry fails to parse yields 2 pages.
            for (int index = 0; index < length; index++) {
                TabParser parser = Tab.parser;
                JSONObject jSONObject2 = jSONArray.getJSONObject(index);
                ai.a((Object) jSONObject2, "jList.getJSONObject(i)");
                Tab tab = parser.parse(jSONObject2);
                if (tab != null) {
                    arrayList.add(tab);
                }
            }
            String str = ai.c(jSONObject, "message");
            // A null result skips the message; otherwise it is shown for this company's key and
            // id.
            if (str != null) {
                CompanyMessages messages = CompaniesFragment.messages;
                CompanyActivityNew companyActivityNew = this.activity.activity;
                Company company = this.company;
                messages.show(companyActivityNew, company.key, company.id, str);
            }
            p fragmentManager = this.activity.l();
            ai.a(fragmentManager, "supportFragmentManager");
            // The adapter is built with false, whereas RubricsActivity passes true for the same
            // parameter.
            TabsPagerAdapter adapter = new TabsPagerAdapter(fragmentManager, arrayList, false);
            ViewPager viewPager = (ViewPager) this.activity.findCachedViewById(ViewIds.v_view_pager);
            ai.a(viewPager, "v_view_pager");
            // The adapter must be set before setupWithViewPager on the next line, which builds
            // tabs from the pager's current adapter.
            viewPager.setAdapter(adapter);
            ((TabLayout) this.activity.findCachedViewById(ViewIds.v_tab_layout)).setupWithViewPager((ViewPager) this.activity.findCachedViewById(ViewIds.v_view_pager));
            return g.a;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
