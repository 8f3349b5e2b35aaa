/*
 * Robolectric tests build the app's view models on a Container holding a real ApiService and
 * CacheService. These are pointed at a StolApiServer on a free loopback port through the
 * stol.api.url system property. Each test starts a load and then calls await, because results
 * arrive through the main looper. The menu test builds a second Container aimed at a closed port
 * to see the offline fallback, then restores the property for the live half.
 */
package com.draberix.stol_mobile.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.paging.PagedList;

import com.draberix.stol_mobile.services.Container;
import com.draberix.stol_mobile.services.activitynavigator.ActivityNavigator;
import com.draberix.stol_mobile.services.api.ApiService;
import com.draberix.stol_mobile.services.cache.CacheService;
import com.draberix.stol_mobile.services.fragmentnavigator.FragmentNavigator;
import com.draberix.stol_mobile.stub.api.StolApiServer;
import com.draberix.stol_mobile.viewmodel.category.AllViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.net.ServerSocket;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

/**
 * The data jobs' view models, built as the app builds them (real ApiService and CacheService in a
 * Container), against the API stand-in on a loopback port.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewModelsAgainstApiStubTest {

    private StolApiServer server;
    private Container container;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = new StolApiServer(Paths.get("")).start(0);
        int port = server.getPort();
        // This is set before the Container's ApiService is created. The menu test changes it again
        // before building its own ApiService.
        System.setProperty("stol.api.url", "http://127.0.0.1:" + port + "/");

        context = RuntimeEnvironment.getApplication();
        CacheService cacheService = new CacheService(context);
        container = new Container(new ActivityNavigator(context), new FragmentNavigator(context),
                new ApiService(context, cacheService), cacheService);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("stol.api.url");
    }

    @Test
    public void homeFeedFillsItsItemsFromV5Home() {
        HomeFeedViewModel viewModel = new HomeFeedViewModel(context, container);
        viewModel.refreshHome(true);

        await(() -> viewModel.home.get() != null);
        assertNotNull(viewModel.home.get().getFirst().getData());
        assertTrue(viewModel.home.get().getFirst().getConfig().getFeed().size() > 0);
        // networking back at FALSE shows that the load has finished, not merely started.
        assertEquals(Boolean.FALSE, viewModel.networking.get());
    }

    @Test
    public void categoryPagesLoadMoreForV1AndV4Slugs() {
        // The same paging must work for a URL without the rubrik segment and for one with it.
        for (String url : new String[]{"/nachrichten", "/rubrik/nachrichten"}) {
            AllViewModel viewModel = new AllViewModel(context, container);
            viewModel.setParams(new CategoryViewModel.CategoryViewModelParams("Nachrichten", null, url, "standard"));
            // A paged LiveData only loads while it is observed; the empty observer keeps it
            // active.
            viewModel.getListLiveData().observeForever(list -> { });

            await(() -> size(viewModel.getListLiveData().getValue()) > 0);
            PagedList<Object> list = viewModel.getListLiveData().getValue();
            int firstPage = list.size();
            // loadAround on the last index asks the list for the next page. With a first page of
            // 30, the wait then needs 31 or more items.
            list.loadAround(firstPage - 1);
            await(() -> size(viewModel.getListLiveData().getValue()) > firstPage);
        }
    }

    @Test
    public void searchByTermListsMatchingArticles() {
        SearchViewModel viewModel = new SearchViewModel(context, container);
        viewModel.setParams(new SearchViewModel.SearchViewModelParams("Bozen", null, "/search/date/Bozen"));
        viewModel.getListLiveData().observeForever(list -> { });

        await(() -> size(viewModel.getListLiveData().getValue()) > 0);
    }

    @Test
    public void menuFallsBackToTheAssetWhenTheServerIsDownAndComesFromTheServerWhenUp() throws Exception {
        // Nothing is cached yet: with the server down the menu is the offline one (assets/menu.json).
        int closedPort;
        // Binding port 0 and then closing the socket gives a port that has no listener, so
        // connections to it are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // The live URL is kept so that it can be restored for the online half.
        String liveUrl = System.getProperty("stol.api.url");
        System.setProperty("stol.api.url", "http://127.0.0.1:" + closedPort + "/");
        // Both containers share this CacheService, so the online half can see whether the menu was
        // cached.
        CacheService cacheService = (CacheService) container.getCacheService();
        Container offlineContainer = new Container(new ActivityNavigator(context), new FragmentNavigator(context),
                new ApiService(context, cacheService), cacheService);
        MainNavigationViewModel offline = new MainNavigationViewModel(context, offlineContainer);
        offline.setActivityReference(null);
        await(() -> offline.menu.get() != null);
        // The offline menu is shown but not written to the cache.
        assertNull(cacheService.getMenu());

        // With the server up the menu comes from it and is cached for the next start.
        System.setProperty("stol.api.url", liveUrl);
        MainNavigationViewModel online = new MainNavigationViewModel(context, container);
        online.setActivityReference(null);
        await(() -> online.menu.get() != null);
        assertNotNull(cacheService.getMenu());
    }

    private static int size(PagedList<Object> list) {
        // Before the first page exists the value is null, which counts as 0.
        return list == null ? 0 : list.size();
    }

    /**
     * Runs the main looper until the condition holds, for at most ten seconds.
     */
    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        // The loop stops as soon as the condition holds or the deadline passes. The sleep gives
        // background network threads time between idles.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is restored, and the loop keeps going until the deadline.
                Thread.currentThread().interrupt();
            }
        }
        // A final idle and check make a timeout fail the test instead of returning quietly.
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }
}
