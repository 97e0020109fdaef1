/*
 * Home screen. On API 23 and above it asks for storage permissions, loads banners and an
 * interstitial, and routes each button: start and album run AppConfig.loadConfig and open their
 * screens, rate and more open store links, share sends the app banner image, and policy opens
 * WebviewActivity. Back is replaced by an exit dialog whose YES ends the whole process. The
 * interstitial is shown, if loaded, after start, album and the dialog, and before rate.
 */
package talvato.videostorystutas;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

import unnamed.AppConfig;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import unnamed.BaseActivity;
import unnamed.AdEventListener;
import unnamed.AdRequestBuilder;
import unnamed.InterstitialAdManager;

public class SplashActivity extends BaseActivity implements View.OnClickListener
{
    private ImageView startButton,albumButton,shareButton,rateButton;
    private ImageView more;
    private TextView policy;
    private InterstitialAdManager interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Runtime permission requests exist only from API 23; on older versions these permissions
        // are granted at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // If either permission is missing, both are requested together with request code 10.
            // shareApp copes on its own with a denial.
            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10);
            }
        }
        interstitialAd = createInterstitialAd();
        loadInterstitialAd();
        loadBannerAds();
        startButton = (ImageView) findViewById(R.id.start);
        startButton.setOnClickListener(this);
        albumButton = (ImageView) findViewById(R.id.album);
        albumButton.setOnClickListener(this);
        TextView hName=(TextView)findViewById(R.id.tv_title);

        policy =(TextView) findViewById(R.id.pp_policy);
        policy.setOnClickListener(this);

        more =(ImageView) findViewById(R.id.more);
        more.setOnClickListener(this);
        rateButton = (ImageView) findViewById(R.id.rateus);
        rateButton.setOnClickListener(this);
        shareButton = (ImageView) findViewById(R.id.share);
        shareButton.setOnClickListener(this);
    }

    private void initAppState() {
        AppConfig. loadConfig();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.start:
                // Loads AppConfig before the next screen starts, so that screen can read the
                // values it sets.
                initAppState();
                startActivity(new Intent(this, MainActivity.class));
                showInterstitialAd();
                break;
            case R.id.album:
                initAppState();
                startActivity(new Intent(this, MyAlbumActivity.class));
                showInterstitialAd();
                break;
            case R.id.rateus:
                // Here the ad is shown before the store opens, while start and album show it after
                // starting their screen.
                showInterstitialAd();
                openPlayStore();
                break;
            case R.id.share:
                shareApp();
                break;
            case R.id.more:
                // Only more and policy check the network first; without one they show a toast
                // instead of opening.
                if (isNetworkAvailable()==true)
                {
                    openMoreApps();
                }
                else {
                    Toast.makeText(SplashActivity.this, "No Internet Connection..", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.pp_policy:
                if (isNetworkAvailable()==true)
                {
                    startActivity(new Intent(getApplicationContext(), WebviewActivity.class));
                }
                else {
                    Toast.makeText(SplashActivity.this, "No Internet Connection..", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }
    private InterstitialAdManager createInterstitialAd() {
        InterstitialAdManager interstitialAd = new InterstitialAdManager(this);
        interstitialAd.setAdUnitId(getString(R.string.AdMob_Insti));
        interstitialAd.setAdListener(new AdEventListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClosed() {
                loadInterstitialAd();
            }
        });
        return interstitialAd;
    }

    private void loadInterstitialAd() {
        interstitialAd.loadAd(new AdRequestBuilder.Builder().build());
    }

    private void showInterstitialAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes this screen directly; leaving goes through the
        // dialog.
        showExitDialog();
    }

    private void showExitDialog() {

        final Dialog dia = new Dialog(this);
        dia.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dia.setContentView(R.layout.custom_dailog);
        // Not cancelable: back and taps outside do not close the dialog, so the user must press
        // NO, YES or rate.
        dia.setCancelable(false);
        // A transparent window background lets the custom layout's own shape show instead of the
        // default dialog frame.
        dia.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView ms = (TextView) dia.findViewById(R.id.txt_dia);
        ms.setText("Are You Sure leave this App...?");
        AdView mAdView = (AdView)dia.findViewById(R.id.adView);
        // The dialog's banner is requested again each time the dialog is built; without a network
        // it is hidden.
        if (isNetworkAvailable()) {
            mAdView.setVisibility(View.VISIBLE);
            mAdView.loadAd(new AdRequestBuilder.Builder().build());
        }
        else{
            mAdView.setVisibility(View.GONE);
        }

        TextView no = (TextView) dia.findViewById(R.id.btn_no);
        no.setText("NO");
        no.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dia.dismiss();
            }
        });
        TextView yes = (TextView) dia.findViewById(R.id.btn_yes);
        yes.setText("YES");
        yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
                // System.exit(0) ends the whole process, not just this screen, so every other
                // activity of the app goes with it.
                System.exit(0);
                dia.dismiss();

            }
        });
        TextView rate = (TextView) dia.findViewById(R.id.btn_rate);
        rate.setVisibility(View.VISIBLE);
        rate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Shows the ad, if loaded, then opens the store, then closes the dialog. The app
                // stays running.
                showInterstitialAd();
                openPlayStore();
                dia.dismiss();
            }
        });
        dia.show();
        // The ad is shown together with the dialog if one has loaded.
        showInterstitialAd();
    }

    public void openPlayStore() {
        Uri uri = Uri.parse(AppConfig.playStoreUrl);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // These flags start the store view in its own cleared task instead of on top of this app's
        // stack.
        goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // Reached when no installed app can handle the URI; the same toast text is used for
            // any such handler, not only the store.
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    private void shareApp() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("image/*");
        sendIntent.putExtra(Intent.EXTRA_TEXT, AppConfig.appName + " Developed By :" + AppConfig.playStoreUrl);
        // Writes the banner into the shared image store on every share. insertImage throws when
        // storage access is denied and returns null on other failures; both end in a toast.
        String image;
        try {
            image = MediaStore.Images.Media.insertImage(getContentResolver(),
                    BitmapFactory.decodeResource(getResources(), R.drawable.banner), null, null);
        } catch (SecurityException e) {
            image = null;
        }
        if (image == null) {
            Toast.makeText(this, "Please Allow Storage Permission and Try Again...", Toast.LENGTH_SHORT).show();
            return;
        }
        // insertImage returns the new entry's content URI as a string; it is parsed so it can be
        // sent as the stream.
        Uri uri = Uri.parse(image);
        sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(sendIntent, "Share Image using"));
    }

    private void openMoreApps() {
        Uri uri = Uri.parse(AppConfig.moreAppsUrl);
        // Unlike openPlayStore, no task flags are set, so the target opens in the usual way on top
        // of this app.
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
    private void loadBannerAds() {
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdView mAdView1 = (AdView) findViewById(R.id.adView1);
        // Checked once when the screen is created; if no network is active then, both banners are
        // hidden and no ad request is made.
        if (isNetworkAvailable()) {
            mAdView.setVisibility(View.VISIBLE);
            mAdView.loadAd(new AdRequestBuilder.Builder().build());
            mAdView1.setVisibility(View.VISIBLE);
            mAdView1.loadAd(new AdRequestBuilder.Builder().build());

        } else {
            mAdView.setVisibility(View.GONE);
            mAdView1.setVisibility(View.GONE);
        }
    }
}
