/*
 * Shows one interstitial ad picture from a file path passed in the intent, together with the ad,
 * app id and unit id. In onCreate it builds an AdSrc config from the ids and reports a display
 * through UnionApi. It then wires the picture and the open button to one click handler. Destroying
 * the screen marks the API object destroyed, so late answers are dropped.
 */
package com.quavitra.mumudroidadapter.activitys;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavitra.ads.models.AdSrc;
import com.quavitra.ads.models.ReportType;
import com.quavitra.ads.utils.Log;
import com.quavitra.mumudroidadapter.R;
import com.quavitra.mumudroidadapter.api.UnionApi;
import com.quavitra.mumudroidadapter.models.Ad;

import org.json.JSONObject;

/**
 * Shows a downloaded interstitial picture over the app and reports the display. A tap on it or on
 * open opens the ad's link and reports the click; close ends the screen.
 */
public class InterstitialActivity extends Activity {
    final UnionApi api = new UnionApi();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quavitra_interstitial);
        Intent intent = getIntent();
        // The ad may be null; the picture still shows, but no report is sent and clicks do
        // nothing.
        final Ad ad = (Ad) intent.getSerializableExtra("ad");
        final AdSrc src = new AdSrc();
        try {
            // The config holds appid and unitid as a JSON string, the fields UnionApi reads for
            // each report URL. If building it throws, the config keeps its default and the error
            // is only logged.
            src.config = new JSONObject().put("appid", intent.getStringExtra("appid"))
                    .put("unitid", intent.getStringExtra("unitid")).toString();
        } catch (Exception e) {
            Log.e("InterstitialActivity: " + e.getMessage());
        }
        ((ImageView) findViewById(R.id.img)).setImageBitmap(BitmapFactory.decodeFile(intent.getStringExtra("pic")));
        TextView tip = findViewById(R.id.adtip);
        // The showAdTip extra defaults to 1, so the tip shows unless the caller passes 0.
        // INVISIBLE hides the tip but keeps its space. With no ad_tip text, the layout's own text
        // stays.
        if (intent.getIntExtra("showAdTip", 1) == 0) {
            tip.setVisibility(View.INVISIBLE);
        } else if (ad != null && !TextUtils.isEmpty(ad.ad_tip)) {
            tip.setText(ad.ad_tip);
        }
        if (ad != null) {
            // onCreate runs again when the activity is recreated, for example on rotation, and
            // each run sends another display report.
            api.report(this, src, ad, ReportType.display, null);
        }
        View.OnClickListener open = v -> {
            if (ad == null) {
                return;
            }
            try {
                Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(ad.url));
                // A set open_url_by_package makes only that app handle the link; if it is not
                // installed, startActivity throws and the error is logged.
                if (!TextUtils.isEmpty(ad.open_url_by_package)) {
                    view.setPackage(ad.open_url_by_package);
                }
                startActivity(view);
            } catch (Exception e) {
                Log.e("InterstitialActivity open: " + e.getMessage());
            }
            // The click is reported after the try block, so it is sent even when opening the link
            // failed.
            api.report(this, src, ad, ReportType.click, null);
        };
        findViewById(R.id.img).setOnClickListener(open);
        findViewById(R.id.adopen).setOnClickListener(open);
        findViewById(R.id.close).setOnClickListener(v -> finish());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        api.destroy();
    }
}
