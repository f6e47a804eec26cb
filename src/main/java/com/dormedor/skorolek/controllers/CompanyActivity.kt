/*
 * Shows one company's screen: a toolbar with its title, subtitle and round logo, a tab pager of
 * sections loaded from the company's sections URL, an optional referral link, and menu items for
 * search and the map. The company reaches the screen through the companion's static field, which
 * prepIntent sets just before it builds the Intent. If onCreate finds that field null, it sends
 * the user back to MainActivity with a cleared task. Requests carry a per-instance random tag so
 * onDestroy can cancel the pending ones, and the new-design flag from UserModel recolors the
 * toolbar, tabs, status bar and menu icons.
 */
package com.dormedor.skorolek.controllers

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.MenuItemCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dormedor.skorolek.R
import com.dormedor.skorolek.imageUrlCache
import com.dormedor.skorolek.controllers.UI.MainTabsAdapter
import com.dormedor.skorolek.models.CompanyModel
import com.dormedor.skorolek.models.UserModel
import com.dormedor.skorolek.zUtils

import java.util.Random

import kotlinx.android.synthetic.main.company_activity.*

import org.jetbrains.anko.alert
import org.jetbrains.anko.doAsync
import org.json.JSONArray
import org.json.JSONObject

class CompanyActivity: AppCompatActivity(){
    /**
     * A random number from 0 to 9999998 as text, shared by the sections request and the cancel
     * call in onDestroy, so only this screen's requests are cancelled.
     */
    private val VOLLEY_TAG = Random().nextInt(9999999).toString()
    private val LOG_TAG = "CompanyActivity"
    private val _ctx = this
    /**
     * Read from the companion field once, when the instance is constructed, so a later prepIntent
     * call for another company does not change what this screen's menu items use.
     */
    private val _screenCompany = _company

    companion object {
        /**
         * Set by prepIntent and read in onCreate and at construction. It is never put into the
         * Intent, so it holds only what the last prepIntent call stored in this process.
         */
        private  var _company: CompanyModel? = null

        fun prepIntent(ctx: Context, company: CompanyModel): Intent {
            _company = company
            return Intent(ctx, CompanyActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing null instead of savedInstanceState means no saved state is restored, and the
        // screen is rebuilt from the companion field each time.
        super.onCreate(null)

        setContentView(R.layout.company_activity)
        zUtils.reportYa("${LOG_TAG} onCreate()")

        // Copied into a local val so the null check smart-casts and the lambdas below capture a
        // non-null company.
        val company = _company

        // With no company there is nothing to show. The new-task and clear-task flags drop the
        // back stack, and return skips all view setup.
        if (company == null){
            val intent = Intent(this, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            return
        }

        setSupportActionBar(v_toolbar)
        supportActionBar?.apply {
            title = ""
            setDisplayHomeAsUpEnabled(true)
        }

        v_toolbar_title.text = company.toolbar.title
        v_toolbar_subtitle.text = company.toolbar.subtitle

        v_toolbar.setOnClickListener {
            CompanyMapActivity.start(this, company)
        }

        // Uses the cached URL from imageUrlCache when there is one, otherwise the raw banner URL.
        // The circle crop makes the logo round.
        Glide.with(this)
                .load(imageUrlCache.get(company.toolbar.bannerUrl) ?: company.toolbar.bannerUrl)
                .apply(RequestOptions.circleCropTransform())
                .into(v_toolbar_logo)

        val sectionsApiUrl = company.sectionsApiUrl

        // The response callback sets this to false, and the delayed task below reads it to decide
        // whether to show the loading title.
        var isLoading = true

        // Show a loading title if the sections are still not loaded after 1.5 s
        doAsync {
            Thread.sleep(1500)
            runOnUiThread {
                if (isLoading)
                    v_toolbar_title.text = "Загрузка.."
            }
        }

        // On success, restores the real title, builds one tab per section and shows the
        // no-discounts dialog when there is a message. Entries that fromJSON turns into null are
        // skipped, so a list of three with one rejected gives two tabs.
        zUtils.request(sectionsApiUrl, VOLLEY_TAG, {  jData: JSONObject ->
            isLoading = false
            v_toolbar_title.text = company.toolbar.title
            val tabs: JSONArray = jData.getJSONArray("list")

            val tabsSections = java.util.ArrayList<MainTabsAdapter._MainSection>()

            for (i in 0 until tabs.length()){
                val tab = tabs.getJSONObject(i)
                val tabSingle = MainTabsAdapter._MainSection.fromJSON(tab)
                if (tabSingle != null)
                    tabsSections.add(tabSingle)
            }

            val message = jData.getString("message")

            // A JSON null comes back from getString as the text "null", so this comparison tells a
            // real message from an absent one.
            if (message!="null")
                CompaniesFragment.showNoDiscountsDialog(_ctx, company.name, company.logoUrl, message)

            v_view_pager.adapter = MainTabsAdapter(_ctx, supportFragmentManager, tabsSections, null)

            // Must follow setting the adapter, because the tabs are built from the adapter's
            // pages.
            v_tab_layout.setupWithViewPager(v_view_pager)

        }, _ctx)

        // Without a ref the whole wrapper is hidden. Otherwise the link opens ref.url through
        // ACTION_VIEW and reports the click.
        if (company.ref == null){
            v_ref_wrapper.visibility = View.GONE
        } else {
            v_ref_title.text = company.ref.title
            v_ref_link.setOnClickListener {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(company.ref.url)))
                zUtils.reportYa("${LOG_TAG} company ref link", mapOf("url" to company.ref.url))
            }
            v_ref_wrapper.visibility = View.VISIBLE
        }

        // Runs after setDisplayHomeAsUpEnabled, because it tints the toolbar navigation icon with
        // !!.
        upDesign()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Search gets id 1 and order 2, while the map item below gets id 2 and order 1, so the map
        // icon comes before search in the bar.
        val item_search = menu.add(Menu.NONE, 1, 2, "Поиск акций компании")
        item_search.setIcon(R.drawable.ic_search_white_24dp)

        // Gray tint only for the new design, to match the white toolbar that upDesign sets.
        if (UserModel.isNewDesign) {
            val colorPalette = Color.parseColor("#666666")
            val wrappedDrawable = item_search.icon
            DrawableCompat.setTint(wrappedDrawable, colorPalette)
        }

        item_search.setOnMenuItemClickListener {
            // Uses the company this screen was created with; if it is null, this reports the problem and
            // shows an error instead of opening search.
            val company = _screenCompany
            if (company == null) {
                zUtils.reportAPI("${LOG_TAG} go to search activity empty company", true)
                alert("Ошибка, перезайдите в приложение.", "Ошибка"){positiveButton("OK") {}}.show()
            } else {
                SearchActivity.start(_ctx , company.toolbar.qApiUrl, company.toolbar.qSuggestionsApiUrl, company.toolbar.qPlaceholder)
                overridePendingTransition (R.anim.search_activity_fadeout, R.anim.search_activity_fadein)
            }
            true
        }

        MenuItemCompat.setShowAsAction(item_search, MenuItemCompat.SHOW_AS_ACTION_ALWAYS)

        val item_company_map = menu.add(Menu.NONE, 2, 1, "Показать на карте")
        item_company_map.setIcon(R.drawable.ic_map_white_24dp)

        if (UserModel.isNewDesign) {
            val colorPalette = Color.parseColor("#666666")
            val wrappedDrawable = item_company_map.icon
            DrawableCompat.setTint(wrappedDrawable, colorPalette)
        }

        item_company_map.setOnMenuItemClickListener {
            // Opens the map for the company read at construction.
            CompanyMapActivity.start(_ctx, _screenCompany!!)
            true
        }

        MenuItemCompat.setShowAsAction(item_company_map, MenuItemCompat.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // Cancels the requests tagged with this screen's VOLLEY_TAG before the activity is torn
        // down.
        App.instance!!.cancelPendingRequests(VOLLEY_TAG)
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Back first returns to the first tab, and only from tab 0 does it leave the screen. On
        // tab 2, one press selects tab 0 and a second press closes the screen. The toolbar's home
        // button goes through this same path.
        if (v_tab_layout.selectedTabPosition>0) {
            v_tab_layout.getTabAt(0)?.select()
            return
        }
        super.onBackPressed()
    }

    private fun upDesign(){
        if (UserModel.isNewDesign){

            v_tab_layout.setBackgroundColor(resources.getColor(R.color.white))
            v_tab_layout.setSelectedTabIndicatorColor(resources.getColor(R.color.md_blue_500))
            v_tab_layout.setTabTextColors(Color.parseColor("#999999"), resources.getColor(R.color.md_blue_500))

            v_toolbar.setBackgroundColor(resources.getColor(R.color.white))

            // statusBarColor needs API 21. The light status bar flag, which makes the status icons
            // dark on the white bar, needs API 23.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                window.statusBarColor = resources.getColor(R.color.white)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
            }

            v_toolbar.navigationIcon!!.setColorFilter(resources.getColor(R.color.black), PorterDuff.Mode.SRC_ATOP)
            v_toolbar_title.setTextColor(resources.getColor(R.color.black))
            v_toolbar_subtitle.setTextColor(Color.parseColor("#666666"))
        }
    }
}
