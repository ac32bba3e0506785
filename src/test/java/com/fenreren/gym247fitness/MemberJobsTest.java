/*
 * Drives each screen from a launched MainActivity against a GymServer that serves files from
 * stubs/data, and checks what the member sees: list rows, texts, toasts, dialogs and the saved
 * preferences. Results arrive asynchronously, so each check waits through Start.await for the
 * adapter, view or toast it needs. Failures are made in three ways: pointing the url preference at
 * a path the server has no handler for, stopping the server so connections are refused, or, in one
 * test, using a socket that never answers.
 */
package com.fenreren.gym247fitness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenreren.gym247fitness.Retrofit.Retro;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;

import stubs.GymServer;
import stubs.Start;

/** What a member does in the app, screen by screen, from MainActivity against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MemberJobsTest {

    private GymServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which url() then reports; the data folder is
        // resolved against the working directory.
        server = new GymServer(0, new File("stubs/data"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Row i of the list, as its adapter binds it. */
    static View row(RecyclerView list, int i) {
        // Creates and binds a holder directly, so the row's texts can be read whether or not the
        // list has laid out any children.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, i);
        return holder.itemView;
    }

    /** A row bound to item first and then, recycled, to item then. */
    static View rebound(RecyclerView list, int first, int then) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, first);
        list.getAdapter().bindViewHolder(holder, then);
        return holder.itemView;
    }

    /** Each row's texts, a "|" after each row. */
    static String rows(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Start.texts supplies the row's texts, and the "|" line marks where each row ends, so
            // a text shifted into the next row changes the string.
            out.append(Start.texts(row(list, i))).append("|\n");
        }
        return out.toString();
    }

    static boolean toastShown() {
        // True as soon as any toast exists, so tests that expect a second toast call
        // ShadowToast.reset first.
        return Start.await(() -> ShadowToast.getLatestToast() != null);
    }

    private ActivityController<Retro> openMembers(String remember, String url) {
        MainActivity activity = Start.launch("1001", remember, url);
        activity.findViewById(R.id.members).performClick();
        // Under Robolectric the click only records the intent. Building Retro from that intent and
        // calling setup runs its create, start and resume, so its screen loads as it would on a
        // device.
        return Robolectric.buildActivity(Retro.class, shadowOf(activity).getNextStartedActivity()).setup();
    }

    @Test
    public void membersListShowsEachNameAndMobile() {
        RecyclerView list = openMembers("true", server.url()).get().findViewById(R.id.card_recycler_view);
        // Rows are read only after the list has an adapter; before that there are none to read.
        assertTrue(Start.await(() -> list.getAdapter() != null));
        assertEquals("Ravi Kumar\n9876543210\n|\nAsha Patel\n9822012345\n|\n", rows(list));
    }

    @Test
    public void membersListFailureShowsItsMessage() {
        // The added path lies outside GymServer's handlers, so the request gets a 404, shown as
        // HTTP 404 Not Found.
        openMembers("true", server.url() + "/missing/");
        assertTrue(Start.await(() -> ShadowToast.showedToast("HTTP 404 Not Found")));

        ShadowToast.reset();
        // With the server stopped, the connection is refused. Only the host is checked, because
        // the rest of the message comes from the HTTP client.
        server.stop();
        openMembers("true", server.url());
        assertTrue(toastShown());
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("127.0.0.1"));
    }

    @Test
    public void leavingMembersListKeepsPrefsOnlyWhenRemembered() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // destroy runs Retro's teardown. With the remember argument true, the member code is kept;
        // with false, the whole MyPrefs file is emptied.
        openMembers("true", server.url()).destroy();
        assertEquals("1001", prefs.getString("mcode", null));
        openMembers("false", server.url()).destroy();
        assertTrue(prefs.getAll().isEmpty());
    }

    @Test
    public void profileShowsSignedInMemberAndPhoto() {
        MainActivity activity = Start.launch("1001", "true", server.url());
        View details = activity.findViewById(R.id.linearhide);
        assertTrue(Start.await(() -> details.getVisibility() == View.VISIBLE));
        assertEquals("Ravi Kumar\n9876543210\n020-2567-1122\nravi@mail.test\n12 Park Street, Pune\nO+\n15-06-1990\n",
                Start.texts(details));
        assertEquals("", ((TextView) activity.findViewById(R.id.tp7)).getText().toString());

        ImageView image = activity.findViewById(R.id.Image);
        // Robolectric records where a bitmap came from, so the check passes once the drawable no
        // longer comes from ic_man, that is, once another picture has replaced it.
        assertTrue(Start.await(() -> !shadowOf(((BitmapDrawable) image.getDrawable()).getBitmap())
                .getDescription().contains("ic_man")));

        activity.findViewById(R.id.ll1).performClick();
        assertTrue(Start.await(() -> Start.texts(activity.getWindow().getDecorView()).contains("Your Mobile No.")));
    }

    @Test
    public void profileWithErrorStatusNoMemberOrServerDownShowsConnectionError() {
        // Three ways to the same toast: an error status from an unknown path, a member code with
        // no row, and a stopped server.
        assertConnectionError("1001", server.url() + "/missing");
        assertConnectionError("9999", server.url());
        server.stop();
        assertConnectionError("1001", server.url());
    }

    private static void assertConnectionError(String member, String url) {
        ShadowToast.reset();
        Start.launch(member, "true", url);
        assertTrue(toastShown());
        assertEquals("Connection Error", ShadowToast.getTextOfLatestToast());
        // The progress dialog must be dismissed on failure too, or it would stay over the screen.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private MainActivity openMeasure(String member, String url) {
        MainActivity activity = Start.launch(member, "true", url);
        activity.findViewById(R.id.measure).performClick();
        // The spinner exists only once the measure fragment's view is in place, after its
        // transaction runs.
        assertTrue(Start.await(() -> activity.findViewById(R.id.spinner) != null));
        return activity;
    }

    @Test
    public void measurementsListOnlyThePickedCategory() {
        MainActivity activity = openMeasure("1001", server.url());
        ((Spinner) activity.findViewById(R.id.spinner)).setSelection(3);
        activity.findViewById(R.id.button).performClick();
        RecyclerView list = activity.findViewById(R.id.rv3);
        assertTrue(Start.await(() -> list.getAdapter() != null));
        assertEquals("10-01-2026\nWaist\n88 cm\n|\n10-02-2026\nWaist\n86 cm\n|\n", rows(list));
    }

    @Test
    public void measurementsHintAskForAnOption() {
        // The button is tapped with the spinner left at its first position, which gives the Select
        // Option toast rather than a request.
        openMeasure("1001", server.url()).findViewById(R.id.button).performClick();
        assertTrue(toastShown());
        assertEquals("Select Option", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void measurementsOfMemberWithoutRecordsOrServer() {
        // Member 1002 has no measurement rows, so the reply is an empty list and the screen says
        // so.
        MainActivity activity = openMeasure("1002", server.url());
        ((Spinner) activity.findViewById(R.id.spinner)).setSelection(1);
        activity.findViewById(R.id.button).performClick();
        assertTrue(toastShown());
        assertEquals("No Records Found.", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        // The screen reads the url preference again on each tap, so the next tap goes to the
        // unknown path.
        activity.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().putString("url", server.url() + "/missing").commit();
        activity.findViewById(R.id.button).performClick();
        assertTrue(toastShown());
        assertEquals("HTTP 404 Not Found", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        ShadowToast.reset();
        server.stop();
        activity.findViewById(R.id.button).performClick();
        assertTrue(toastShown());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("127.0.0.1"));
    }

    @Test
    public void measurementsDropALateFailureOnceTheScreenIsTurned() throws Exception {
        MainActivity activity = openMeasure("1001", server.url());
        ((Spinner) activity.findViewById(R.id.spinner)).setSelection(1);
        // A socket with a backlog of one accepts the connection at the system level but is never
        // read, so the request hangs until the socket closes.
        ServerSocket silent = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        activity.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit()
                .putString("url", "http://127.0.0.1:" + silent.getLocalPort()).commit();
        activity.findViewById(R.id.button).performClick();
        // Recreating the activity destroys the measure view while the request is pending; closing
        // the socket then fails that request.
        activity.recreate();
        silent.close();
        long late = System.currentTimeMillis() + 1000;
        // Waits a second past the close so a late failure callback has time to run. No toast may
        // appear, because its screen is gone.
        assertTrue(Start.await(() -> System.currentTimeMillis() > late));
        assertNull(ShadowToast.getLatestToast());
    }

    private MainActivity open(int button, String url) {
        MainActivity activity = Start.launch("1001", "true", url);
        activity.findViewById(button).performClick();
        return activity;
    }

    private RecyclerView openList(int button) {
        return openList(open(button, server.url()));
    }

    private static RecyclerView openList(MainActivity activity) {
        // Runs the queued replace now, so the new fragment's view, and its load, exist before the
        // wait starts.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(Start.await(() -> activity.findViewById(R.id.list) != null
                && ((RecyclerView) activity.findViewById(R.id.list)).getAdapter() != null));
        return activity.findViewById(R.id.list);
    }

    @Test
    public void duesListDateAmountAndStatusWithPaidInGreen() {
        RecyclerView list = openList(R.id.dues);
        assertEquals("05-01-2026\n1500\nPaid\n|\n05-02-2026\n1500.500\nPending\n|\n", rows(list));
        int paid = ((TextView) row(list, 0).findViewById(R.id.textdues3)).getCurrentTextColor();
        int pending = ((TextView) row(list, 1).findViewById(R.id.textdues3)).getCurrentTextColor();
        assertEquals(Color.rgb(0, 153, 76), paid);
        assertNotEquals(paid, pending);
        // A holder bound to the Paid row and then to the Pending row must lose the green, so the
        // adapter has to set the color on every bind.
        assertEquals(pending, ((TextView) rebound(list, 0, 1).findViewById(R.id.textdues3)).getCurrentTextColor());
    }

    @Test
    public void plansListNamePackageAndAmount() {
        RecyclerView list = openList(R.id.plans);
        assertEquals("Gold\n12 Months\n15000\n|\nSilver\n6 Months\n8000\n|\n", rows(list));
        assertEquals("Silver\n6 Months\n8000\n", Start.texts(rebound(list, 0, 1)));
    }

    @Test
    public void leavingAScreenBeforeItLoads() {
        MainActivity activity = open(R.id.plans, server.url());
        // Plans' view exists and its request is under way when Workout replaces it, so Plans' late
        // response finds no view and is dropped. The list read afterwards is Workout's, since both
        // screens use the same list id.
        activity.getSupportFragmentManager().executePendingTransactions();
        activity.findViewById(R.id.workout).performClick();
        assertEquals("Bench Press\n4\n10\n40 kg\n90 sec\n|\nSquat\n3\n12\n60 kg\n120 sec\n|\n",
                rows(openList(activity)));
    }

    @Test
    public void workoutWithServerDownShowsItsMessage() {
        server.stop();
        open(R.id.workout, server.url());
        assertTrue(Start.await(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().contains("127.0.0.1")));
    }

    @Test
    public void subscriptionShowsTheMembersFirstRecord() {
        MainActivity activity = open(R.id.subscription, server.url());
        // Waits for category, the last field the screen fills, before reading all the texts of the
        // fragment's view in layout order.
        assertTrue(Start.await(() -> activity.findViewById(R.id.category) != null
                && ((TextView) activity.findViewById(R.id.category)).length() > 0));
        View screen = activity.getSupportFragmentManager().findFragmentById(R.id.content).getView();
        assertEquals("Active\n01-01-2026\nGold\nStrength\nMorning\nWeights\nVikram Singh\nNeha Joshi\nRegular\n",
                Start.texts(screen));
    }
}
