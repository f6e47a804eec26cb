/*
 * Shows a company's branches on a clustered Google Map with a draggable bottom-sheet list, for the
 * company stored in the companion's companyData before launch. onCreate builds the binding and
 * toolbar and keeps the DelayCoroutine job's BottomSheetState in loadJob. It shows a progress
 * dialog while LoadBranchesCoroutine fills the branch adapter, and requests the map
 * asynchronously. Once the map is ready, onMapReady sets padding and style, wires a ClusterManager
 * with MapController as renderer, and loads markers on the IO dispatcher. Back and the toolbar's
 * up arrow first collapse an expanded sheet; with no companyData the activity starts MainActivity
 * in a fresh task instead.
 */
package com.dormedor.skorolek.controllers

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.internal.StabilityInferred
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.scanmap.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import com.dormedor.skorolek.MainActivity
import com.dormedor.skorolek.R
import layouts.ActivityBinding
import layouts.ToolbarBinding
import app.scanmap.ItemClickListener
import app.companymap.CompanyData
import app.ui3.BottomSheetState
import app.scanmap.BranchListAdapter
import app.scanmap.DelayCoroutine
import app.scanmap.LoadBranchesCoroutine
import app.scanmap.LoadMarkersCoroutine
import app.scanmap.MapController
import app.scanmap.MarkerInfoWindowAdapter
import app.scanmap.SheetCallback
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.math.min

@StabilityInferred(parameters = 0)
class CompanyMapActivity : AppCompatActivity(), OnMapReadyCallback {

    val TAG = "CompanyMapActivity"
    /**
     * Lets code inside receiver lambdas, such as the RecyclerView run block, reach the activity
     * where this means something else.
     */
    val activity = this
    val items = ArrayList<ClusterItem>()
    val cache = HashMap<Any, Any?>()

    lateinit var binding: ActivityBinding
    /**
     * Assigned only when companyData is present; if the activity opened without a company, reading
     * it throws because it is lateinit.
     */
    lateinit var loadJob: Deferred<BottomSheetState>

    /**
     * Both stay null until onMapReady runs after the map fragment's asynchronous setup.
     */
    var mapController: MapController? = null
    var map: GoogleMap? = null


    /**
     * null flips the sheet: any state other than expanded goes to expanded, and expanded goes to
     * collapsed. true forces collapsed and false forces expanded. Example: from collapsed,
     * toggleSheet(null) expands and a second call collapses.
     */
    fun toggleSheet(collapse: Boolean?) {
        val bottomSheetBehavior = BottomSheetBehavior.from<LinearLayout>(binding.bottomSheet as LinearLayout)
        bottomSheetBehavior.state = when (collapse) {
            null -> if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
            true -> BottomSheetBehavior.STATE_COLLAPSED
            else -> BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * An expanded sheet consumes the back press by collapsing; in any other state the default back
     * handling runs.
     */
    override fun onBackPressed() {
        val bottomSheetBehavior = BottomSheetBehavior.from<LinearLayout>(binding.bottomSheet as LinearLayout)
        when (bottomSheetBehavior.state) {
            BottomSheetBehavior.STATE_EXPANDED -> toggleSheet(true)
            else -> super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Views are looked up by hand; the first missing one aborts with its resource name
        val view = layoutInflater.inflate(R.layout.company_map_activity, null, false)
        val header = ViewBindings.findChildViewById<LinearLayout>(view, R.id.v_bottom_sheet_header)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.v_bottom_sheet_header))
        val sheetTitle = ViewBindings.findChildViewById<TextView>(view, R.id.v_bottom_sheet_title)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.v_bottom_sheet_title))
        val sheetWrapper = ViewBindings.findChildViewById<LinearLayout>(view, R.id.v_bottom_sheet_wrapper)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.v_bottom_sheet_wrapper))
        val root = view as CoordinatorLayout
        val list = ViewBindings.findChildViewById<RecyclerView>(view, R.id.v_list)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.v_list))
        val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.v_toolbar)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.v_toolbar))
        val toolbar = toolbarView as Toolbar
        val logo = ViewBindings.findChildViewById<ImageView>(toolbarView, R.id.v_toolbar_logo)
            ?: throw NullPointerException("Missing required view with ID: " + toolbarView.resources.getResourceName(R.id.v_toolbar_logo))
        val subtitle = ViewBindings.findChildViewById<TextView>(toolbarView, R.id.v_toolbar_subtitle)
            ?: throw NullPointerException("Missing required view with ID: " + toolbarView.resources.getResourceName(R.id.v_toolbar_subtitle))
        val title = ViewBindings.findChildViewById<TextView>(toolbarView, R.id.v_toolbar_title)
            ?: throw NullPointerException("Missing required view with ID: " + toolbarView.resources.getResourceName(R.id.v_toolbar_title))

        binding = ActivityBinding(root, header, sheetTitle, sheetWrapper, list, ToolbarBinding(toolbar, toolbar, logo, subtitle, title))
        setContentView(root)
        val toolbarBinding = binding.toolbar
        setSupportActionBar(toolbarBinding.frame as Toolbar)

        // The title is emptied so the action bar draws no text of its own; the up arrow it enables
        // is handled in onOptionsItemSelected.
        supportActionBar?.let {
            it.title = ""
            it.setDisplayHomeAsUpEnabled(true)
        }

        // companyData is a mutable static read here and again below; nothing in this activity
        // assigns it, so it has to be set before launch.
        companyData?.let { company ->

            val adapter = BranchListAdapter(this)

            (binding.list as RecyclerView).run {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(activity)
                this.adapter = adapter
            }

            // Started with async so its BottomSheetState can be awaited later through loadJob; on
            // lifecycleScope it is cancelled when the activity is destroyed.
            loadJob = lifecycleScope.async { DelayCoroutine(company).run() }
            val progressDialog = ProgressDialog(this, R.style.MyProgressDialogTheme)
            progressDialog.isIndeterminate = true
            progressDialog.setMessage("Загрузка адресов...")
            progressDialog.show()

            // The dialog is shown before this starts, and the coroutine receives both the dialog
            // and the adapter it fills.
            lifecycleScope.launch { LoadBranchesCoroutine(this@CompanyMapActivity, progressDialog, adapter).run() }

            (toolbarBinding.primaryText as TextView).text = "Адреса и контакты"
            (toolbarBinding.secondaryText as TextView).text = company.name as String
            // The casts of name and logoUrl throw if either is not a String; the logo is cropped
            // to a circle.
            Glide.with(this).load(company.logoUrl as String)
                .apply(RequestOptions.circleCropTransform())
                .into(toolbarBinding.content as ImageView)

            (binding.header as LinearLayout).setOnClickListener { toggleSheet(true) }
            // Sets the starting background to alpha 0.8, the value for a slide offset of 0, which
            // is the collapsed position, before any sheet callback fires.
            fadeBackground(this, 0f)

            BottomSheetBehavior.from<LinearLayout>(binding.bottomSheet as LinearLayout).apply {
                // Sheet state and slide changes are reported to SheetCallback, which is given this
                // activity.
                setBottomSheetCallback(SheetCallback(this@CompanyMapActivity))
            }

            // The cast throws if v_map is missing or not a SupportMapFragment; onMapReady is
            // called once the map can be used.
            val fragment =
                supportFragmentManager.findFragmentById(R.id.v_map) as SupportMapFragment
            fragment.getMapAsync(this)

        }
        // None of the setup above ran, so loadJob stays unset. NEW_TASK with CLEAR_TASK clears the
        // current task, this activity included, before MainActivity starts.
        if (companyData == null) {
            val intent = Intent(this, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            startActivity(intent)
        }

    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        // Padding is given in dp and scaled by screen density: at density 2.0 it is 112 px at the
        // top and 292 px at the bottom.
        googleMap.setPadding(0, (resources.displayMetrics.density * 56).toInt(), 0, (resources.displayMetrics.density * 146).toInt())
        googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(activity, R.raw.map_style_company_filials))
        googleMap.uiSettings.isZoomControlsEnabled = true
        // One ClusterManager handles re-clustering on camera idle and marker clicks. Its
        // MarkerManager is the map's info-window adapter and hands the marker collection's windows
        // to MarkerInfoWindowAdapter.
        val clusterManager = ClusterManager<ClusterItem>(activity, googleMap)
        clusterManager.setOnClusterItemClickListener(ItemClickListener(this))
        clusterManager.markerCollection.setInfoWindowAdapter(MarkerInfoWindowAdapter(this))
        googleMap.setOnCameraIdleListener(clusterManager)
        googleMap.setOnMarkerClickListener(clusterManager)
        googleMap.setInfoWindowAdapter(clusterManager.markerManager)
        // MapController serves as the cluster renderer and is kept in mapController.
        val controller = MapController(activity, googleMap, clusterManager)
        mapController = controller
        clusterManager.setRenderer(controller)
        // Markers load off the main thread on Dispatchers.IO, inside lifecycleScope so the job is
        // cancelled with the activity.
        lifecycleScope.launch(Dispatchers.IO) { LoadMarkersCoroutine(this@CompanyMapActivity, clusterManager, googleMap).run() }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            // The up arrow behaves like back, so an expanded sheet collapses first.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }

    }


    companion object {

        /**
         * Lives in the companion, so it outlives any single activity instance and keeps the last
         * company assigned.
         */
        var companyData: CompanyData? = null

        // Bottom sheet turns more opaque as it is pulled up
        @JvmStatic
        fun fadeBackground(activity: CompanyMapActivity, slideOffset: Float) {
            // Alpha is slideOffset plus 0.8, clamped to 0..1. Offset 0 gives 0.8 (argb alpha 204),
            // any offset of 0.2 or more gives 255, and -0.5 gives 0.3 (76); the colour stays
            // white.
            val alpha = max(min(slideOffset + 0.8f, 1f), 0f)
            val color = Color.argb((alpha * 255).toInt(), 255, 255, 255)
            (activity.binding.bottomSheet as LinearLayout).setBackgroundColor(color)
        }

    }



}
