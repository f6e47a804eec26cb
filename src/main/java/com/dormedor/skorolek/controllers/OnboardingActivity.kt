/*
 * Runs a three-card onboarding pager, times how long each card stays on screen, and on finish
 * leads the user through a chain of server-driven dialogs: confirm or pick a city, choose at least
 * one store, save that choice, optionally configure rubrics, then open MainActivity. The API URLs
 * arrive as intent extras written by start, and the first three are required. Each step is a
 * network request whose response handler builds the next dialog and hands the result forward
 * through a callback lambda, so control moves through nested callbacks rather than return values.
 * The city and store dialogs are recorded in _dialogs so onDestroy can dismiss them.
 */
package com.dormedor.skorolek.controllers

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.codemybrainsout.onboarder.AhoyOnboarderActivity
import com.codemybrainsout.onboarder.AhoyOnboarderCard
import com.dormedor.skorolek.R
import com.dormedor.skorolek.addUrlCoord
import com.dormedor.skorolek.controllers.UI.ConfigMyRubricsDialog
import com.dormedor.skorolek.imageUrlCache
import com.dormedor.skorolek.models.CityModel
import com.dormedor.skorolek.models.CompanyModel
import com.dormedor.skorolek.models.UserModel
import com.dormedor.skorolek.zUtils
import org.json.JSONArray
import org.json.JSONObject

class OnboardingActivity : AhoyOnboarderActivity() {
    /**
     * Request code checked in onRequestPermissionsResult; results with any other code still fall
     * through to the location start-up there.
     */
    private val LOCATION_PERMISSION_CODE: Int = 1
    companion object {
        private val EXTRA_CITIES_API_URL = "cities_api_url"
        private val EXTRA_COMPANIES_API_URL = "companies_api_url"
        private val EXTRA_SAVE_PINNED_API_URL = "save_pinned_api_url"
        private val EXTRA_CONFIG_LIST_MY_RUBRICS_API_URL = "config_list_my_rubrics_api_url"
        /**
         * Writes each URL under its companion key even when null; a null cities, companies or
         * save-pinned URL makes onFinishButtonPressed finish without any dialog, while a null
         * rubrics URL only skips the rubrics step.
         */
        fun start(ctx: Context, citiesApiUrl: String?, companiesApiUrl: String?, savePinnedApiUrl: String?, configListMyRubricsApiUrl: String?) {
            val i = Intent(ctx, OnboardingActivity::class.java)
            i.putExtra(EXTRA_CITIES_API_URL, citiesApiUrl)
            i.putExtra(EXTRA_COMPANIES_API_URL, companiesApiUrl)
            i.putExtra(EXTRA_SAVE_PINNED_API_URL, savePinnedApiUrl)
            i.putExtra(EXTRA_CONFIG_LIST_MY_RUBRICS_API_URL, configListMyRubricsApiUrl)
            ctx.startActivity(i)
        }
    }
    /**
     * Holds the city, city-list and store dialogs for dismissal in onDestroy; entries are never
     * removed, so dialogs closed earlier stay listed. Loading dialogs, the no-selection error and
     * the rubrics dialog are not added.
     */
    internal val _dialogs = ArrayList<MaterialDialog>()
    internal val LOG_TAG = "OnboardingActivity"
    internal val VOLLEY_TAG = "OnboardingActivity"
    val _ctx = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        zUtils.reportYa("$LOG_TAG onCreate()")
        // Slot 0 is the start of card 0 in whole epoch seconds; onPageSelected fills later slots
        // and onFinishButtonPressed writes slot _cards.size.
        _cardsTimeStart[0] = (System.currentTimeMillis() / 1000).toInt()
        // _cards and _cardsTimeStart are declared further down but are initialized during
        // construction, before onCreate runs.
        for (page in _cards) {
            page.setTitleColor(R.color.black)
            page.setDescriptionColor(R.color.md_grey_800)
            page.backgroundColor = R.color.white
        }

        setGradientBackground()
        setFinishButtonTitle("Начать")
        showNavigationControls(true)
        setFinishButtonDrawableStyle(ContextCompat.getDrawable(_ctx, R.drawable.rounded_button))
        setOnboardPages(_cards)

        // With permission already granted, location updates start here; otherwise
        // onRequestPermissionsResult starts them.
        if (zUtils.checkLocationPermission()) {
            App.instance!!.initLocationUpdateSafe(true)
        }
        else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION), LOCATION_PERMISSION_CODE)
        }
    }

    /**
     * The grant result is only logged; location updates are started whatever the answer. An empty
     * grantResults array, as from a cancelled request, is logged as a denial.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == LOCATION_PERMISSION_CODE) {
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                zUtils.reportYa("$LOG_TAG onRequestPermissionsResult true")
            }
            else {
                zUtils.reportYa("$LOG_TAG onRequestPermissionsResult false")
            }
        }
        App.instance!!.initLocationUpdateSafe(true)
        // Falls back to a Wi-Fi based position when no location has been recorded yet.
        if (UserModel.lastLocation==null) App.instance!!.upLatLonByWifi()
    }


    /**
     * Maps a page index to the epoch second it was last selected; returning to a page overwrites
     * its earlier start.
     */
    private val _cardsTimeStart = HashMap<Int, Int>()
    /**
     * The number of cards sets how many durations are reported: with three cards, slots 0 to 3 are
     * used.
     */
    private val _cards = arrayListOf(
            AhoyOnboarderCard("Выбери свои магазины", null, R.drawable.onboarding_cards_1),
            AhoyOnboarderCard("Мы оповестим о появлении новых акций", null, R.drawable.onboarding_cards_2),
            AhoyOnboarderCard("Смотри акции - покупай дешевле!", null, R.drawable.onboarding_cards_3)
    )

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        _cardsTimeStart[position] = (System.currentTimeMillis() / 1000).toInt()
    }
    override fun onFinishButtonPressed() {
        // Each duration is the next slot minus this slot, with a missing slot read as 0. Example:
        // card 0 starts at 100, card 1 at 105, card 2 at 112, finish at 130, giving
        // {"0":"5","1":"7","2":"18"}.
        _cardsTimeStart[_cards.size] = (System.currentTimeMillis() / 1000).toInt()
        val map = HashMap<String, String>()
        for (i in 0 until _cards.size) {
            val seconds = (_cardsTimeStart[i+1] ?: 0) - (_cardsTimeStart[i] ?: 0)
            map[i.toString()] = seconds.toString()
        }
        zUtils.reportYa("$LOG_TAG finish slides", map)

        val citiesApiUrl = intent?.extras?.getString(EXTRA_CITIES_API_URL, null)
        val companiesApiUrl = intent?.extras?.getString(EXTRA_COMPANIES_API_URL, null)
        val savePinnedApiUrl = intent?.extras?.getString(EXTRA_SAVE_PINNED_API_URL, null)
        // Any missing required URL ends onboarding here, before any request or dialog.
        if (citiesApiUrl==null || companiesApiUrl==null || savePinnedApiUrl==null) {
            finish()
            return
        }

        // Appends the permission flag ("1" or "0") before addUrlCoord; because "&" is appended
        // directly, the base URL must already carry a query string.
        selectCity(addUrlCoord(citiesApiUrl + "&location_permission=" + (if (zUtils.checkLocationPermission()) "1" else "0"))) { city ->
            selectPinnedCompanies(city, addUrlCoord(companiesApiUrl + "&city_id=" + city.id)) { array ->
                val dialogLoading = MaterialDialog.Builder(_ctx).cancelable(false).content("Загрузка..").progress(true, 0).show()
                // The id list keeps a leading comma: ids 3 and 7 give ",3,7".
                var companiesIds = ""
                for(item in array) companiesIds += "," + item.id
                // The save response body is not read. The rubrics URL is looked up only now; when
                // present, MainActivity opens from the rubrics dialog's callback, otherwise at
                // once.
                val onResponsePinned = {response: JSONObject ->
                    val configListMyRubricsApiUrl = intent?.extras?.getString(EXTRA_CONFIG_LIST_MY_RUBRICS_API_URL, null)
                    if (configListMyRubricsApiUrl!=null) {
                        val dialog = ConfigMyRubricsDialog(configListMyRubricsApiUrl, _ctx, false) {
                            startMainActivity()
                        }
                        dialog.show()
                    }
                    else {
                        startMainActivity()
                    }
                }
                // The loading dialog cannot be cancelled by the user and is closed only from the
                // lambda handed to zUtils.request.
                zUtils.request(savePinnedApiUrl + "&city_id=" + city.id  + "&companies_ids=" + companiesIds, VOLLEY_TAG, onResponsePinned, _ctx) {
                    dialogLoading.dismiss()
                }
            }
        }
    }

    /**
     * NEW_TASK with CLEAR_TASK removes this activity and the rest of the task, so Back from
     * MainActivity cannot return to onboarding.
     */
    internal fun startMainActivity() {
        val i = Intent(this, MainActivity::class.java)
        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(i)
    }

    /**
     * The response must contain nearest_city, its note, both button texts and both report URLs;
     * getString and getJSONObject throw on a missing key. "list" and "title" are read only when
     * the negative button is tapped. Because autoDismiss is off, neither button closes this
     * dialog; it stays under the following dialogs until onDestroy. Each button opens the next
     * step first and then sends its report request without a response handler.
     */
    private fun selectCity(citiesApiUrl: String, callbackSuccess: (city: CityModel) -> Unit) {
        val dialogLoading = MaterialDialog.Builder(_ctx).cancelable(false).content("Загрузка..").progress(true, 0).show()
        val onResponse = {response: JSONObject ->
            zUtils.reportYa("$LOG_TAG nearest dialog show")
            val nearestCity = CityModel.fromJSON(response.getJSONObject("nearest_city"))
            val nearestText = response.getString("nearest_city_note")
            val btnYes = response.getString("nearest_city_yes")
            val btnNo = response.getString("nearest_city_no")
            val dialog = MaterialDialog.Builder(this).cancelable(false).autoDismiss(false).content(nearestText).positiveText(btnYes).negativeText(btnNo)
                    .onNegative { materialDialog, dialogAction ->
                        selectCityFromList(response.getJSONArray("list"), response.getString("title")) { city ->
                            callbackSuccess(city)
                        }
                        zUtils.request(response.getString("nearest_city_no_report_url"), "nearest_city_no_report_url")
                    }.onPositive { materialDialog, dialogAction ->
                        callbackSuccess(nearestCity)
                        zUtils.request(response.getString("nearest_city_yes_report_url"), "nearest_city_yes_report_url")
                    }
                    .build()
            dialog.show()
            _dialogs.add(dialog)
        }
        zUtils.request(citiesApiUrl, VOLLEY_TAG, onResponse, _ctx) {
            dialogLoading.dismiss()
        }
    }

    /**
     * Builds a scrolling column from the JSON items, parsed by
     * MainActivity._CityListItem.fromJSON: headers become plain text rows, cities become tappable
     * rows, and items of any other type are skipped. The dialog is never dismissed here, so it
     * stays open and each tap on a city calls callbackSuccess again.
     */
    internal fun selectCityFromList(jList: JSONArray, titleDialog: String, callbackSuccess: (city: CityModel) -> Unit) {
        zUtils.reportYa("$LOG_TAG cities dialog show")
        val scrollView = ScrollView(_ctx)
        scrollView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val linearLayout = LinearLayout(_ctx)
        linearLayout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        linearLayout.orientation = LinearLayout.VERTICAL
        scrollView.addView(linearLayout)
        val builder = MaterialDialog.Builder(_ctx).cancelable(false).autoDismiss(false).title(titleDialog).customView(scrollView, false)
        val dialog = builder.build()
        _dialogs.add(dialog)

        for(i in 0 until jList.length()) {
            val jItem = jList.getJSONObject(i)
            val item = MainActivity._CityListItem.fromJSON(jItem)
            if (item is MainActivity.CityListItemHeader) {
                val sectionView = layoutInflater.inflate(R.layout.main_spinner_cities_item_dropdown_header, scrollView, false)
                val itemTextView = sectionView.findViewById<TextView>(android.R.id.text1);
                itemTextView.text = item.title
                linearLayout.addView(sectionView)
            }
            else if (item is MainActivity.CityListItemCity) {
                val itemView = layoutInflater.inflate(R.layout.main_spinner_cities_item_dropdown, scrollView, false)
                // Margins depend on the index in the whole array, not among cities: if item 0 is a
                // header, no city row shows the top margin.
                itemView.findViewById<LinearLayout>(R.id.v_top_margin).visibility = if (i==0) View.VISIBLE else View.GONE
                itemView.findViewById<LinearLayout>(R.id.v_bottom_margin).visibility = if (i==jList.length()-1) View.VISIBLE else View.GONE

                val itemTextView = itemView.findViewById<TextView>(android.R.id.text1);
                itemTextView.text = item.city.name
                itemView.setOnClickListener {
                    zUtils.reportYa("$LOG_TAG cities dialog select city", mapOf("id" to item.city.id.toString()))
                    callbackSuccess(item.city)
                }
                linearLayout.addView(itemView)
            }
        }
        dialog.show()
    }

    /**
     * Fetches stores for the chosen city and shows them as checkbox rows under the "desc" text.
     * Confirming passes the ticked companies, in list order, to callbackSuccess; "Назад" dismisses
     * only this dialog, leaving the city dialogs beneath it open, where a new choice starts this
     * step again.
     */
    internal fun selectPinnedCompanies(city: CityModel, pinnedApiUrl: String, callbackSuccess: (companies: ArrayList<CompanyModel>) -> Unit) {
        val dialogLoading = MaterialDialog.Builder(_ctx).cancelable(false).content("Загрузка..").progress(true, 0).show()
        val onResponse = {response: JSONObject ->
            zUtils.reportYa("$LOG_TAG pinned dialog show")
            val scrollView = ScrollView(_ctx)
            scrollView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            val linearLayout = LinearLayout(_ctx)
            linearLayout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            linearLayout.orientation = LinearLayout.VERTICAL

            val textDesc = TextView(_ctx)
            textDesc.layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            textDesc.setPadding(zUtils.dpToPx(24), 0, zUtils.dpToPx(24), zUtils.dpToPx(8))
            textDesc.textSize = 16f
            textDesc.text = response.getString("desc")
            textDesc.setTextColor(Color.parseColor("#666666"))
            linearLayout.addView(textDesc)

            scrollView.addView(linearLayout)
            val checkboxes = ArrayList<CheckBox>()
            val companies = ArrayList<CompanyModel>()
            val jList = response.getJSONArray("list")
            for(i in 0 until jList.length()) {
                val item = jList.getJSONObject(i)
                companies.add(CompanyModel.fromJSON(item))
            }

            val builder = MaterialDialog.Builder(_ctx).cancelable(false).autoDismiss(false).title(city.name).customView(scrollView, false).positiveText(response.getString("btn_yes")).onPositive { materialDialog, dialogAction ->
                val resultCompanies = ArrayList<CompanyModel>()
                // checkboxes and companies are filled in the same order, so index i pairs a
                // checkbox with its company; getOrNull skips any index missing from either list.
                for (i in 0 until checkboxes.size) {
                    val isChecked = checkboxes.getOrNull(i)?.isChecked ?: false
                    if (isChecked) (companies.getOrNull(i))?.let { resultCompanies.add(it) }
                }
                // With nothing ticked, an error dialog opens and the store dialog stays open for
                // another try, because autoDismiss is off.
                if(resultCompanies.size>0) {
                    zUtils.reportYa("$LOG_TAG pinned dialog success", mapOf("count" to resultCompanies.size.toString()))
                    callbackSuccess(resultCompanies)
                }
                else {
                    zUtils.reportYa("$LOG_TAG pinned dialog no selected")
                    val builder = MaterialDialog.Builder(_ctx)
                            .title("Ошибка")
                            .content("Нужно выбрать минимум один магазин")
                            .positiveText("Хорошо")
                    builder.show()
                }
            }
            .negativeText("Назад").onNegative { materialDialog, dialogAction ->
                materialDialog.dismiss()
            }
            val dialog = builder.build()
            _dialogs.add(dialog)

            for(i in companies.indices) {
                // Rows are inflated only after the dialog is built; they are added to the same
                // linearLayout, so they show when the dialog opens.
                val company = companies[i]
                val itemView = layoutInflater.inflate(R.layout.dialog_select_list_item, scrollView, false)
                itemView.findViewById<LinearLayout>(R.id.v_top_margin).visibility = if (i==0) View.VISIBLE else View.GONE
                // Every JSON item became a company, so jList.length()-1 is the last company index.
                itemView.findViewById<LinearLayout>(R.id.v_bottom_margin).visibility = if (i==jList.length()-1) View.VISIBLE else View.GONE

                itemView.findViewById<TextView>(R.id.v_title).text = company.name
                // Subtitle is the promo text, followed by ", " and the short distance note only
                // when that note is not null.
                itemView.findViewById<TextView>(R.id.v_sub_title).text = company.promo + (if (company.distanceNoteShort!=null) ", ${company.distanceNoteShort}" else "")
                val checkbox = itemView.findViewById<CheckBox>(R.id.v_checkbox)
                checkboxes.add(checkbox)
                // Tapping anywhere on the row flips the checkbox, which is what the confirm
                // handler reads.
                itemView.setOnClickListener { checkbox.toggle() }
                // Loads the URL mapped for this logo in imageUrlCache when one exists, else the
                // logo URL itself, cropped to a circle.
                Glide.with(_ctx).load(imageUrlCache[company.logoUrl] ?: company.logoUrl).apply(RequestOptions.circleCropTransform()).into(itemView.findViewById<ImageView>(R.id.v_image))
                linearLayout.addView(itemView)
            }

            dialog.show()
        }
        zUtils.request(pinnedApiUrl, VOLLEY_TAG, onResponse, _ctx) {
            dialogLoading.dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each tracked dialog is dismissed in turn; a failure on one is reported and the loop goes
        // on to the rest.
        for (d in _dialogs) {
            try {
                d.dismiss()
            }
            catch(ex: Throwable) {
                zUtils.reportAPI(ex.message.toString())
            }
        }
    }
    /**
     * Leaving out the super call keeps the system Back action from closing the activity or paging
     * backwards.
     */
    override fun onBackPressed() {
        // Back navigation is disabled during onboarding
    }
}
