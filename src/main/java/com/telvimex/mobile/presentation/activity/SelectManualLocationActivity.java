/*
 * Lets the user pick a location by browsing Google Maps in a WebView and then saving the place
 * page currently shown. The map opens on a search for the stored location name, or for a default
 * name when LocationHelper finds none. save() takes the place name and the coordinates after "/@"
 * from the WebView's current URL, stores both in SessionManager, and on first open switches to
 * manual location and reschedules prayer times. When started with the "isChange" extra it returns
 * RESULT_OK and closes; connectivity answers from NetworkHelper toggle the offline banner.
 */
package com.telvimex.mobile.presentation.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import com.telvimex.mobile.R;
import com.telvimex.mobile.databinding.ActivityLocationSelectBinding;
import com.telvimex.mobile.domain.utils.LocationHelper;
import com.telvimex.mobile.domain.utils.NetworkHelper;
import com.telvimex.mobile.domain.utils.SessionManager;
import com.telvimex.mobile.domain.utils.prayertimeutils.GetPrayerTimeReceiver;
import com.telvimex.mobile.presentation.BaseActivity;

import java.net.URLDecoder;
import java.util.regex.Pattern;

public class SelectManualLocationActivity extends BaseActivity implements NetworkHelper.NetworkCallback {

    private ActivityLocationSelectBinding binding;
    /**
     * Search text used for the first map page when LocationHelper reports no saved location.
     */
    private String selectedLocation = "Indonesia";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLocationSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Starts a connectivity check whose answer arrives in onNetworkChecked.
        NetworkHelper.getInstance().isConnected(this);

        if (LocationHelper.isLocationFound()) {
            selectedLocation = SessionManager.getInstance().getLocationName();
        }
        binding.btnSave.setOnClickListener(v -> save());
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // matches needs the whole URL to fit the pattern, and the trailing ".*" allows any
                // path or query after "/maps"; any other page start calls onBackPressed, which
                // steps back in the WebView or closes the screen.
                Pattern googleMaps = Pattern.compile("(https://[a-z0-9]*.?google.com/maps).*");
                if (url.matches(googleMaps.pattern()) && url.contains("maps")) {
                    super.onPageStarted(view, url, favicon);
                } else {
                    onBackPressed();
                }
            }
        });
        binding.webView.getSettings().setGeolocationEnabled(true);
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Grants geolocation to every origin that asks without keeping the grant (last
                // argument false), so the map can show the device position.
                callback.invoke(origin, true, false);
            }
        });
        binding.webView.loadUrl("https://maps.google.com/maps/search/?api=1&query=" + selectedLocation);
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView's history; the activity only closes when there is none, and
        // if the default handling throws, finish() closes it instead.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            try {
                super.onBackPressed();
            } catch (Exception e) {
                finish();
            }
        }
    }

    private void save() {
        try {
            String url = binding.webView.getUrl();
            // Removes either the google.co.id or the google.com place prefix, leaving a rest like
            // "Foo%2C+Bar/@1.5,2.5,10z" that splits at "/@" into name and coordinates.
            if (url.contains("https://www.google.co.id/maps/place/")) {
                url = url.replace("https://www.google.co.id/maps/place/", "");
            } else {
                url = url.replace("https://www.google.com/maps/place/", "");
            }
            String[] newLocation = url.split("/@");
            if (newLocation == null || newLocation.length == 0) {
                showErrorDialog("Lokasi belum dipilih");
                return;
            }
            // URL decoding turns "+" into spaces and "%2C" into commas, so the example name
            // becomes "Foo, Bar".
            String locationName = URLDecoder.decode(newLocation[0], "utf-8");
            String[] nameParts = locationName.split(", ");
            if (locationName.contains("https://")) {
                showErrorDialog("Lokasi belum dipilih");
                return;
            }
            String[] coordinateParts = newLocation[1].split(",");

            // The name is shortened by part count: up to two parts are kept whole, three keep the
            // first two, and more keep the third- and second-to-last, so "A, B, C, D, E" is stored
            // as "C, D".
            if (nameParts.length <= 2) {
                SessionManager.getInstance().setLocationName(locationName);
            } else if (nameParts.length == 3) {
                SessionManager.getInstance().setLocationName(String.format("%s, %s", nameParts[0], nameParts[1]));
            } else {
                SessionManager.getInstance().setLocationName(
                        String.format("%s, %s",
                                nameParts[nameParts.length - 3],
                                nameParts[nameParts.length - 2])
                );
            }
            // Latitude and longitude are the first two comma parts after "/@"; the zoom part is
            // ignored and the third value is stored as 0.
            SessionManager.getInstance().setLocation(Double.parseDouble(coordinateParts[0]), Double.parseDouble(coordinateParts[1]), 0d);

            // On first open, location is switched to manual and prayer-time alarms are scheduled
            // for the new place.
            if (SessionManager.getInstance().isFirstOpen()) {
                SessionManager.getInstance().setAutoLocation(false);
                GetPrayerTimeReceiver.runSchedule(getApplicationContext());
            }

            // Only a caller that passed "isChange" gets RESULT_OK and a closed screen; without the
            // extra the activity stays open after saving.
            if (getIntent().getBooleanExtra("isChange", false)) {
                setResult(RESULT_OK);
                finish();
            }
        } catch (Exception e) {
            // Any other parse failure, such as a place URL without "/@", ends in the generic error
            // dialog.
            e.printStackTrace();
            showErrorDialog("Gagal mendapatkan lokasi");
        }
    }

    private void showErrorDialog(String message) {
        new AlertDialog.Builder(this, R.style.AppTheme_Dialog)
                .setTitle(getResources().getString(R.string.warning))
                .setMessage(message).show();
    }

    @Override
    public void onNetworkChecked(boolean value) {
        if (value) {
            setOnline();
        } else {
            setOffline(getString(R.string.offline_mode));
        }
    }
}
