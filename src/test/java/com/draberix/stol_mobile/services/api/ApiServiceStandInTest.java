/*
 * Robolectric tests call ApiService endpoints against a StolApiServer that is started fresh on a
 * free loopback port for each test and reached through the IApiService.SERVER_URL_PROPERTY system
 * property. Each call returns a PublishSubject. run subscribes a TestObserver and waits up to ten
 * seconds for it to finish; get also requires that no error occurred and returns the first value.
 * A plain Application is configured, so the manifest's application class is not created.
 */
package com.draberix.stol_mobile.services.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.draberix.stol_mobile.model.json.User;
import com.draberix.stol_mobile.model.json.articles.ArticlePreviewItem;
import com.draberix.stol_mobile.model.json.config.FeedItem;
import com.draberix.stol_mobile.model.json.feeds.category.FeedCategory;
import com.draberix.stol_mobile.model.json.home.Home;
import com.draberix.stol_mobile.model.json.home.JobsWidget;
import com.draberix.stol_mobile.model.json.menu.Menu;
import com.draberix.stol_mobile.model.json.menu.More;
import com.draberix.stol_mobile.model.json.search.Search;
import com.draberix.stol_mobile.model.json.search.SearchEntry;
import com.draberix.stol_mobile.services.cache.CacheService;
import com.draberix.stol_mobile.stub.api.StolApiServer;

import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.PublishSubject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.file.Paths;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The app's ApiService against the API stand-in on a loopback port: each answer parses into filled models. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiServiceStandInTest {

    private StolApiServer server;
    private CacheService cache;
    private ApiService api;

    @Before
    public void start() throws Exception {
        // Port 0 asks for any free port. getPort reports the one actually bound, which the URL
        // then uses.
        server = new StolApiServer(Paths.get("")).start(0);
        System.setProperty(IApiService.SERVER_URL_PROPERTY, "http://127.0.0.1:" + server.getPort() + "/");
        Context context = RuntimeEnvironment.getApplication();
        cache = new CacheService(context);
        api = new ApiService(context, cache);
    }

    @After
    public void stop() {
        // The property is cleared so that later tests do not aim at this test's stopped server.
        System.clearProperty(IApiService.SERVER_URL_PROPERTY);
        server.stop();
    }

    private <T> TestObserver<T> run(PublishSubject<T> subject) {
        // awaitDone does not fail on timeout. A subject that never completes leaves whatever
        // arrived, and get's assertNoErrors or values().get(0) then fails the test.
        return subject.test().awaitDone(10, TimeUnit.SECONDS);
    }

    private <T> T get(PublishSubject<T> subject) {
        TestObserver<T> observer = run(subject);
        observer.assertNoErrors();
        // Only the first emission is used.
        return observer.values().get(0);
    }

    @Test
    public void menuHasTheSideButtonsAndSections() {
        Menu menu = get(api.getMenu());
        assertEquals("Startseite", menu.getSide().get(0).getName());
        More districts = menu.getMore().get(2);
        assertEquals("Bezirke", districts.getName());
        assertEquals("/bezirke/meran", districts.getSub().get(1).getUrl());
    }

    @Test
    public void homeLaysOutTheNewestArticlesAndItsJobsWidget() {
        Home home = get(api.getHome());
        assertEquals(12, home.getData().getArticles().size());
        assertEquals("1035", home.getData().getArticles().get(0).getId());
        assertEquals("Politik", home.getData().getArticles().get(0).getBreadcrumb().getDepartment().getName());
        FeedItem jobs = null;
        for (FeedItem item : home.getConfig().getFeed()) {
            if ("jobs".equals(item.getName())) jobs = item;
        }
        // If no feed item is named jobs, jobs stays null and getSlotIds throws, which fails the
        // test.
        JobsWidget widget = get(api.getJobsWidget(jobs.getSlotIds().getMobile()));
        assertEquals(3, widget.getJobs().size());
        assertEquals("Hotel Alpenblick", widget.getJobs().get(0).getCompanyName());
        assertEquals("http://127.0.0.1:" + server.getPort() + "/stellenanzeigen", widget.getButtonLink());
    }

    @Test
    public void categoryPagesFollowOnWithoutOverlap() throws InterruptedException {
        // The caller subscribes well after the stand-in could have answered, and still gets the page.
        PublishSubject<FeedCategory> late = api.getFeedCategory("rubrik/nachrichten");
        Thread.sleep(500);
        FeedCategory first = get(late);
        List<ArticlePreviewItem> page = first.getData().getArticles();
        assertEquals(30, page.size());
        assertEquals("Nachrichten", first.getData().getTitle());
        ArticlePreviewItem last = page.get(29);
        // The load-more key joins the last article's id and timestamp with a dash, ahead of the
        // slug. For example, id 42 with ts 900 gives "42-900/rubrik/nachrichten".
        FeedCategory more = get(api.getLoadMore("v1", last.getId() + "-" + last.getTs() + "/rubrik/nachrichten"));
        List<ArticlePreviewItem> next = more.getData().getArticles();
        assertEquals(6, next.size());
        // No overlap means the next page starts at or before the last timestamp but does not
        // repeat the last article.
        assertTrue(next.get(0).getTs() <= last.getTs());
        assertFalse(next.get(0).getId().equals(last.getId()));
    }

    @Test
    public void searchSortsByDateOrRelevance() {
        Search byDate = get(api.search("search/date/bozen"));
        List<SearchEntry> dated = byDate.getData().getSearchEntries();
        // Every neighbouring pair must be non-increasing in ts. An empty or single-entry list
        // passes.
        for (int i = 1; i < dated.size(); i++) {
            assertTrue(dated.get(i - 1).getData().getTs() >= dated.get(i).getData().getTs());
        }
        Search byRelevance = get(api.search("search/relevance/bozen"));
        assertEquals(dated.size(), byRelevance.getData().getSearchEntries().size());
        // Both orders return the same number of entries; relevance puts a title that starts with
        // the search term first.
        assertTrue(byRelevance.getData().getSearchEntries().get(0).getData().getTitle().startsWith("Bozen"));
    }

    @Test
    public void userAndBookmarksNeedTheToken() {
        TestObserver<User> anonymous = run(api.user());
        // Without a token, the user call ends in an error whose message is Unauthorized.
        assertEquals("Unauthorized", anonymous.errors().get(0).getMessage());

        // The token expires one hour from now, so expiry does not interfere with the calls below.
        cache.setAuthToken("test-token-anna", "refresh", new Date(System.currentTimeMillis() + 3600000), 0);
        User user = get(api.user());
        assertEquals("anna@example.org", user.getEmail());
        assertEquals("/artikel/politik/1000", user.getBookmarks().get(0));

        // The add answers with the updated user, whose list now holds the original bookmark plus
        // the new path.
        assertEquals(2, get(api.userBookmarkAdd("/artikel/wirtschaft/1001")).getBookmarks().size());
        // The user/bookmarks category lists the bookmark just added first.
        assertEquals("1001", get(api.getFeedCategory("user/bookmarks")).getData().getArticles().get(0).getId());
        assertTrue(get(api.userBookmarkRemoveAll()));
        assertTrue(get(api.user()).getBookmarks().isEmpty());
    }
}
