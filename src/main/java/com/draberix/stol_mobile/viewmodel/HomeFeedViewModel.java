/*
 * Loads the home feed as a chain of requests. refreshHome stores the reload flag and fetches the
 * ads config. A successful config fetch, or a failed one when a config is already cached, starts
 * the home request, and that request in turn starts the jobs widget request. Each step publishes
 * into observable fields that the fragment binds to: networking while requests run, networkMissing
 * when offline, home as a triple of home data, refresh flag and jobs widget, and bottomBannerId
 * derived from the ad ids. While handling the home response it also compares server hashes with
 * stored ones and, on a mismatch, downloads the app logo or script files with OkHttp into the
 * app's files directory.
 */
package com.draberix.stol_mobile.viewmodel;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.databinding.ObservableField;

import com.draberix.stol_mobile.StolApp;
import com.draberix.stol_mobile.model.AdItemWrapper;
import com.draberix.stol_mobile.model.json.config.FeedItem;
import com.draberix.stol_mobile.model.json.home.Home;
import com.draberix.stol_mobile.model.json.home.JobAd;
import com.draberix.stol_mobile.model.json.home.JobsError;
import com.draberix.stol_mobile.model.json.home.JobsWidget;
import com.draberix.stol_mobile.services.IContainer;
import com.draberix.stol_mobile.utils.MainUtils;
import com.draberix.stol_mobile.view.activities.MainNavigationActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Triple;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Provides data and communication with server for HomeFeedFragment
 */
public class HomeFeedViewModel extends BaseViewModel {


    /**
     * Reference to the Home'n'Jobs object
     */
    public ObservableField<Triple<Home, Boolean,  JobsWidget>> home = new ObservableField<>();

    /**
     * Ad shown as bottom banner
     */
    public ObservableField<AdItemWrapper> bottomBannerId = new ObservableField<>();

    /**
     * Indicates whether API call is running and loader should be shown
     */
    public ObservableField<Boolean> networking = new ObservableField<>();

    /**
     * Indicates whether no network connection is available
     */
    public ObservableField<Boolean> networkMissing = new ObservableField<>();

    /**
     * Indicates whether we want to force reload from server
     */
    private boolean isForceReload = false;

    /**
     * MainNavigationActivity Object with main activity to manipulate logo
     */
    private MainNavigationActivity mainNavigationActivity = null;

    /**
     * Constructor
     *
     * @param context, which is required by ViewModel instance
     */
    public HomeFeedViewModel(Context context, IContainer container) {
        super(context, container);

        // Both flags start false so bound views show neither loader nor offline state before the
        // first refresh; an ObservableField created without a value would otherwise hold null.
        this.networking.set(false);
        this.networkMissing.set(false);
    }

    /**
     * Activity whose setMainLogo is called after the logo is downloaded or removed; while this
     * stays null, logo changes are only saved to the cache service and not pushed to the
     * navigation.
     */
    public void setMainNavigationActivityReference(MainNavigationActivity mainNavigationActivityReference) {
        this.mainNavigationActivity = mainNavigationActivityReference;
    }
    /**
     * Reloads the ads config and the home data.
     *
     * @param isForceReload - true - forces a reload from server
     */
    public void refreshHome(boolean isForceReload) {
        // The flag is kept in the field as well as passed down the chain, so isForceReload()
        // reports the value of the latest refresh request while the callbacks use their own
        // captured copy.
        this.isForceReload = isForceReload;
        getAdsConfig(isForceReload);
    }

    /**
     * As getAdsConfig has a callback getHome(),
     * we have to set the attribute also global for the class.
     *
     * @return true - get latest (refresh from server)
     */
    public boolean isForceReload() {
        return isForceReload;
    }

    /**
     * Loads the ads config, then the home data.
     * Falls back to the cached ads config on error.
     */
    private void getAdsConfig(final boolean isForceReload) {
        // The connectivity check comes before any request; when offline the chain stops here,
        // networkMissing is raised and neither a cached config nor cached home data is used.
        if (this.isNetworkConnected()) {
            this.networkMissing.set(false);
            this.networking.set(true);
            // The subscription is added to the composite disposable so it is disposed together
            // with the view model, and results are observed on the main thread because they set
            // fields bound to the UI.
            this.addCompositeDisposable(this.getApiService().getAdsConfig().observeOn(AndroidSchedulers.mainThread()).subscribe(adsConfig -> {
                // The config is stored in the cache before getHome runs, so the cached copy is
                // current for the later steps and for the fallback below.
                this.getCacheService().setAdsConfig(adsConfig);
                this.getHome(isForceReload);
                this.networking.set(false);
            }, throwable -> {
                // A failed config request still loads the home when an earlier config exists in
                // the cache; only when none is cached does the failure end the chain as an unknown
                // error.
                if (this.getCacheService().getAdsConfig() != null) {
                    this.getHome(isForceReload);
                } else {
                    onUnknownError(throwable.getMessage());
                }
                this.networking.set(false);
            }));
        } else {
            this.networkMissing.set(true);
            onNetworkError();
        }
    }

    /**
     * Issues a call to API for Home, updates the logo and the react scripts if their hashes changed,
     * then loads the jobs widget.
     */
    private void getHome(final boolean isForceReload) {
        if (this.isNetworkConnected()) {
            this.networkMissing.set(false);
            this.networking.set(true);
            this.addCompositeDisposable(this.getApiService().getHome().observeOn(AndroidSchedulers.mainThread()).subscribe(home -> {
                try {
                    String logo_hash = home.getConfig().appLogoHash;
                    String logo_url = home.getConfig().appLogoUrl;
                    String stollogo_hash = this.getCacheService().getAppLogoHash();
                    // if there is a hash, but local file does not exist, we want to reload it =>  setting hash to xxxx to reload it
                    if(logo_hash !=null && Objects.equals(logo_hash, stollogo_hash) && ! new File(this.getCacheService().getAppLogoFile()).exists())
                    {
                        // Any value unequal to logo_hash forces the check below to treat the logo
                        // as changed. For example, with server hash "abc", stored hash "abc" and
                        // no file on disk, the stored value is replaced, the hashes now differ and
                        // the logo is downloaded again.
                        stollogo_hash = "xxxx";
                    }
                    // Objects.equals also compares nulls: both null means no server logo and none
                    // stored, so nothing happens; a null server hash with a stored one takes the
                    // delete branch; a non-null server hash unequal to the stored one takes the
                    // download branch.
                    if (!Objects.equals(logo_hash, stollogo_hash)) { // if the logo_hash differs, update it
                        Log.v("stol_logo", "logo_hash = differs from the saved hash, so update it ("+logo_hash+"!="+stollogo_hash+")");
                        // if logo_hash = null, then delete the logo
                        if(logo_hash == null) {
                            Log.v("stol_logo", "logo_hash = null, so delete the logo");
                            // Erase preferences
                            this.getCacheService().setAppLogoHash(null);
                            // Only the stored hash and path are cleared; a logo file written
                            // earlier stays in the files directory.
                            this.getCacheService().setAppLogoFile(null);
                            if(this.mainNavigationActivity != null) {
                                // Posting to the main looper runs setMainLogo on the UI thread
                                // after the current callback returns.
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Log.v("stol_logo", "setMainLogo start MainNavigationActivity");
                                        mainNavigationActivity.setMainLogo();
                                        Log.v("stol_logo", "setMainLogo end MainNavigationActivity");
                                    }
                                });
                            }
                        } else {
                            // The logo is always written to the same file name, so every download
                            // overwrites the previous logo in place.
                            String localPath = this.getContext().getFilesDir() + "/custom_stol_logo.png";
                            Log.v("stol_logo", "localPath = " + localPath);
                            File localPathFile = new File(localPath);
                            // enqueue runs the request on OkHttp's background threads, so the
                            // callbacks below run off the main thread and usually finish after
                            // getHome has already gone on to the script checks and setHomeData.
                            OkHttpClient client = new OkHttpClient();
                            // If building the request throws, for example for a null URL, the
                            // exception reaches the catch after this block, is logged, and home
                            // loading continues.
                            Request request = new Request.Builder().url(logo_url).build();
                            client.newCall(request).enqueue(new Callback() {
                                @Override
                                public void onFailure(Call call, IOException e) {
                                    // A failed download leaves the stored hash unchanged, so the
                                    // next home load sees the mismatch again and retries.
                                    Log.v("stol_logo", "error retrieving the logo-details  = " + e.getMessage());
                                    e.printStackTrace();
                                }

                                @Override
                                public void onResponse(Call call, Response response) throws IOException {
                                    // A non-success status is ignored without saving anything, so
                                    // the old hash stays and the download is retried on the next
                                    // load.
                                    if (response.isSuccessful()) {
                                        try {
                                            Log.v("stol_logo", "logo_hash = response statusCode = "+response.code());
                                            Log.v("stol_logo", "logo_hash = response contentType = "+response.header("Content-type"));
                                            Log.v("stol_logo", "logo_hash = response contentLength = "+response.header("Content-length"));
                                            InputStream in = response.body().byteStream();
                                            final BufferedInputStream inputStream = new BufferedInputStream(in);
                                            // FileOutputStream truncates any existing file; the
                                            // loop copies the body in 1 KiB chunks until read
                                            // returns -1.
                                            OutputStream outStream = new FileOutputStream(localPathFile);
                                            byte[] buffer = new byte[1024];
                                            int bytesRead = 0;
                                            long totalBytes = 0;
                                            while ((bytesRead = inputStream.read(buffer)) != -1) {
                                                totalBytes += bytesRead;
                                                outStream.write(buffer, 0, bytesRead);
                                            }
                                            outStream.flush();
                                            outStream.close();
                                            inputStream.close();
                                            Log.v("stol_logo", "successfully wrote file - content-length ="+totalBytes);

                                            // Save in Preferences
                                            getCacheService().setAppLogoHash(logo_hash);
                                            // The hash and path are saved only after the whole
                                            // body has been written, so an interrupted copy does
                                            // not mark the logo as current.
                                            getCacheService().setAppLogoFile(localPath);
                                            // Set the new logo to the navigation - so it gets imediatly shown
                                            if(mainNavigationActivity != null && mainNavigationActivity instanceof MainNavigationActivity)
                                            {
                                                // A post to the main looper is required here because
                                                // onResponse runs on an OkHttp worker thread, and
                                                // Android views may only be changed on the main
                                                // thread.
                                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Log.v("stol_logo", "setMainLogo start MainNavigationActivity");
                                                        mainNavigationActivity.setMainLogo();
                                                        Log.v("stol_logo", "setMainLogo end MainNavigationActivity");                                                           }
                                                });
                                            }
                                            else {
                                                // The instanceof test holds for any non-null value
                                                // of this field, so this branch is reached only when
                                                // no activity reference was set, and the log shows
                                                // "???".
                                                Log.v("stol_logo", "setMainLogo error, because context is not MainNavigationActivity ("+ (mainNavigationActivity !=null ? mainNavigationActivity.getClass().toString() : "???") +")");
                                            }
                                        }
                                        catch (Exception e)
                                        {
                                            // A failure during the copy leaves the old hash in
                                            // place, so the next home load tries the download
                                            // again.
                                            Log.v("stol_logo", "error writing the file to path  = " + e.getMessage());
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });
                        }

                    } else {
                        Log.v("stol_logo", "logo_hash = equal from the saved hash, so ignore it ("+logo_hash+"=="+stollogo_hash+")");
                    }
                } catch (Exception e) {
                    // Any exception from the logo handling is contained here, so the script
                    // checks, setHomeData and the jobs request still run.
                    Log.v("stol_logo", "error retrieving logo = " + e.getMessage());
                    e.printStackTrace();
                }
                // Each of the three scripts compares the server hash with the one stored under its
                // own preference key. An exception here, such as a null hash from the server,
                // skips the remaining checks through the catch below but does not stop the home
                // data from being published.
                try {
                    /* read hash for the article*/
                    String appReactArticleJsHash = home.getConfig().appReactArticleJsHash;
                    // With no stored value the default is the empty string, so any non-empty
                    // server hash triggers a download on first run.
                    String appReactArticleJsHashLocal = getCacheService().getSharedPreferences().getString("appReactArticleJsHash", "");
                    /* read hash for the vendor*/
                    String appReactVendorJsHash = home.getConfig().appReactVendorJsHash;
                    String appReactVendorJsHashLocal = getCacheService().getSharedPreferences().getString("appReactVendorJsHash", "");
                    /* read hash for the manifest*/
                    String appReactManifestJsHash = home.getConfig().appReactManifestJsHash;
                    String appReactManifestJsHashLocal = getCacheService().getSharedPreferences().getString("appReactManifestJsHash", "");
                    /* read url prefix of the files*/
                    String appReactUrlPrefix = home.getConfig().appReactUrlPrefix;

                    /* differs, if the value from server is not equal to the local one */
                    if (!appReactArticleJsHash.contentEquals(appReactArticleJsHashLocal)) {
                        Log.i("appReactJSUpdate", "appReactArticleJsHash differs, so we need to update the article.js ...");
                        // The last argument is the preference key under which
                        // downloadReactFileToDisk saves the hash, plus the same key with "Path"
                        // appended for the file path; it must match the key read above so the next
                        // comparison sees the saved hash.
                        downloadReactFileToDisk(appReactUrlPrefix, "athesia_react.article.js", appReactArticleJsHash, "appReactArticleJsHash");
                    } else {
                        Log.i("appReactJSUpdate", "appReactArticleJsHash is equal, so do not update it...");
                    }
                    if (!appReactVendorJsHash.contentEquals(appReactVendorJsHashLocal)) {
                        Log.i("appReactJSUpdate", "appReactVendorJsHashLocal differs, so we need to update the vendor.js ...");
                        downloadReactFileToDisk(appReactUrlPrefix, "vendor.js", appReactVendorJsHash, "appReactVendorJsHash");
                    } else {
                        Log.i("appReactJSUpdate", "appReactVendorJsHashLocal is equal, so do not update it...");
                    }
                    if (!appReactManifestJsHash.contentEquals(appReactManifestJsHashLocal)) {
                        Log.i("appReactJSUpdate", "appReactManifestJsHash differs, so we need to update the manifest.js ...");
                        downloadReactFileToDisk(appReactUrlPrefix, "manifest.js", appReactManifestJsHash, "appReactManifestJsHash");
                    } else {
                        Log.i("appReactJSUpdate", "appReactManifestJsHash is equal, so do not update it...");
                    }
                }
                catch (Exception e)
                {
                    Log.v("appReactJSUpdate", "error updating file");
                    e.printStackTrace();
                }

                // The home is published at once with a null jobs widget so the feed appears
                // without waiting for jobs; this call also clears networking.
                this.setHomeData(home, isForceReload, null);

                // Picks the first feed entry named "jobs"; if there is none, jobs stays null,
                // getJobsWidget does nothing, and the publication above remains final.
                FeedItem jobs = null;
                for (FeedItem f : home.getConfig().getFeed()) {
                    if (f.getName().equals("jobs")) {
                        jobs = f;
                        break;
                    }
                }
                this.getJobsWidget(jobs, home);

            }, throwable -> {
                // A failed home request has no cached fallback; it is reported as an unknown error
                // and the loader is cleared.
                onUnknownError(throwable.getMessage());
                this.networking.set(false);
            }));
        } else {
            this.networkMissing.set(true);
            onNetworkError();
        }
    }


    /**
     * Issues a call to API for Jobs.
     * On success, merges with home widget data.
     */
    protected void getJobsWidget(FeedItem jobs, Home home) {
        // Jobs are requested only when the feed entry has slot ids and a slot id for the current
        // device class; otherwise the method returns without publishing, leaving the home with a
        // null jobs widget.
        if (jobs != null && jobs.getSlotIds() != null) {
            boolean isTablet = MainUtils.isTablet(StolApp.getApp().getApplicationContext());
            String stringPlacementId = isTablet ? jobs.getSlotIds().getTablet() : jobs.getSlotIds().getMobile();
            if (stringPlacementId != null) {
                this.addCompositeDisposable(this.getApiService().getJobsWidget(stringPlacementId).observeOn(AndroidSchedulers.mainThread()).subscribe(jobsWidget -> {

                    //Jobs from API
                    List<JobAd> jobAds = jobsWidget.getJobs();

                    //Number of jobs configured in feed
                    int numberItems;
                    // A missing numberItems is stored as -1, which the check below reads as no
                    // limit.
                    if (jobs.getNumberItems() != null) {
                        numberItems = MainUtils.isTablet(this.getContext()) ? jobs.getNumberItems().getTablet() : jobs.getNumberItems().getMobile();
                    } else {
                        numberItems = -1;
                    }

                    //With no limit
                    if (numberItems == -1 || jobAds.size() < numberItems) {
                        jobsWidget.setLogos(jobs.getLogos());
                        this.setHomeData(home, false, jobsWidget);

                        return;
                    }

                    //With limit
                    if (jobAds.size() >= numberItems) {
                        //Limit jobs to numberItems
                        List<JobAd> limitedJobAds = jobAds.subList(0, numberItems);

                        //Setting new jobs to JobsWidget
                        JobsWidget customJobsWidget = new JobsWidget();
                        // Only the title, button title and link are copied from the API widget,
                        // together with the first numberItems jobs and the logos from the feed
                        // entry.
                        customJobsWidget.setTitle(jobsWidget.getTitle());
                        customJobsWidget.setButtonTitle(jobsWidget.getButtonTitle());
                        customJobsWidget.setButtonLink(jobsWidget.getButtonLink());
                        customJobsWidget.setJobs(limitedJobAds);
                        customJobsWidget.setLogos(jobs.getLogos());

                        this.setHomeData(home, false, customJobsWidget);
                    }
                }, throwable -> {
                    Log.v("jobs", "error getting the jobs = " + throwable.getMessage());

                    // The feed shows the failed block as its error row.
                    JobsError jobsError = new JobsError();
                    jobsError.setErrorMessage(throwable.getMessage());
                    this.setHomeData(home, false, jobsError);
                }));
                return;
            }
        }

    }

    /**
     * Setts data for home screen.
     *
     * @param home      data to set
     * @param isRefresh set true when refreshed
     */
    private void setHomeData(Home home, boolean isRefresh, JobsWidget jobsWidget) {
        // Each call replaces the whole triple, so observers always get the home, whether it came
        // from a refresh, and the current jobs widget, which is null until jobs arrive.
        this.home.set(new Triple<>(home, isRefresh, jobsWidget));
        // Any missing level of the config path yields an empty list instead of an exception.
        List<String> adIds = home != null && home.getConfig() != null && home.getConfig().getGeneral() != null && home.getConfig().getGeneral().getAdIds() != null ? home.getConfig().getGeneral().getAdIds() : new ArrayList<>();
        // Only a list of exactly two ad ids produces a bottom banner, and it uses the second id;
        // any other count clears the banner. home.getMeta() is not null-checked here.
        if (adIds.size() == 2) {
            AdItemWrapper adItemWrapper = new AdItemWrapper(adIds.get(1), home.getMeta().getAdsTargeting(), this.correlator.get());
            this.bottomBannerId.set(adItemWrapper);
        } else {
            this.bottomBannerId.set(null);
        }
        // Clearing networking here ends the loader once home data is published, both for the first
        // publication and for the later jobs update.
        this.networking.set(false);
    }


    /**
     * Downloads urlPrefix/fileName asynchronously into the app's files directory under the same
     * name and returns at once. The hash is stored under fileHashSettingsKey only after a complete
     * write, so a stored hash means a whole file is on disk.
     */
    public void downloadReactFileToDisk(String urlPrefix, String fileName, String fileHash, String fileHashSettingsKey )
    {
        String localPath = this.getContext().getFilesDir() + "/"+fileName;
        String url = urlPrefix + "/"+fileName;

        Log.v("appReactJSUpdate", "localPath = " + localPath);
        Log.v("appReactJSUpdate", "url = " + url);
        File localPathFile = new File(localPath);
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.v("appReactJSUpdate", "error retrieving the file ("+url+")  = " + e.getMessage());
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-success status changes nothing, so the stored hash still differs and the
                // next home load retries.
                if (response.isSuccessful()) {
                    try {
                        Log.v("appReactJSUpdate", "response "+url+" statusCode = "+response.code());
                        Log.v("appReactJSUpdate", "response "+url+" contentType = "+response.header("Content-type"));
                        Log.v("appReactJSUpdate", "response "+url+" contentLength = "+response.header("Content-length"));
                        InputStream in = response.body().byteStream();
                        final BufferedInputStream inputStream = new BufferedInputStream(in);
                        // FileOutputStream truncates an earlier copy of the file, so the new
                        // script replaces it in place.
                        OutputStream outStream = new FileOutputStream(localPathFile);
                        byte[] buffer = new byte[1024];
                        int bytesRead = 0;
                        long totalBytes = 0;
                        while ((bytesRead = inputStream.read(buffer)) != -1) {
                            totalBytes += bytesRead;
                            outStream.write(buffer, 0, bytesRead);
                        }
                        outStream.flush();
                        outStream.close();
                        inputStream.close();
                        Log.v("appReactJSUpdate", "successfully wrote file - content-length ="+totalBytes);

                        // Save hash and local path in preferences
                        getCacheService().getSharedPreferences().edit().putString(fileHashSettingsKey, fileHash).commit();
                        Log.v("appReactJSUpdate", "save "+fileHashSettingsKey+" "+fileHash);
                        getCacheService().getSharedPreferences().edit().putString(fileHashSettingsKey+"Path", localPath).commit();
                        Log.v("appReactJSUpdate", "save "+fileHashSettingsKey+"Path "+localPath);
                    }
                    catch (Exception e)
                    {
                        Log.v("stol_logo", "error writing the file to path  = " + e.getMessage());
                        // delete after error
                        getCacheService().getSharedPreferences().edit().remove(fileHashSettingsKey).remove(fileHashSettingsKey+"Path").commit();
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onCreated() {
        super.onCreated();
    }

    @Override
    public void onViewAppear() {
        super.onViewAppear();
    }
}
