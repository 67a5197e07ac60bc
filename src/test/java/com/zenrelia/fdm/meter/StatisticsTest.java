package com.zenrelia.fdm.meter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CalendarView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.zenrelia.cloud.CloudStandIn;
import com.zenrelia.fdm.R;
import com.zenrelia.fdm.ui.common.CalendarDialog;
import com.zenrelia.fdm.ui.common.MessageDialog;
import com.zenrelia.fdm.ui.common.WaitingDialog;
import com.zenrelia.fdm.ui.meter.StatisticsActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

public class StatisticsTest extends ApplicationTabTestCase {
    /**
     * The controller is kept so the first test can recreate the activity mid-query.
     */
    private ActivityController<StatisticsActivity> screen;
    private StatisticsActivity activity;
    private CloudStandIn cloud;

    @Before
    public void openedFromTheApplicationTab() {
        cloud = useCloud();
        screen = Robolectric.buildActivity(StatisticsActivity.class, tap(applicationTab(), R.id.cl_statistic, StatisticsActivity.class)).setup();
        activity = screen.get();
    }

    /** Picks a day in the calendar dialog the date field opens, as a tap on that day reports it. */
    private void pickDate(int field, int year, int month, int day) throws Exception {
        activity.findViewById(field).performClick();
        waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CalendarDialog));
        CalendarDialog dialog = (CalendarDialog) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CalendarDialog).findFirst().get();
        CalendarView calendar = dialog.requireView().findViewById(R.id.cv_date);
        // CalendarView keeps its change listener on a private delegate, so reflection reaches
        // mDelegate and then its mOnDateChangeListener to call the listener as a real tap would.
        Field delegateField = CalendarView.class.getDeclaredField("mDelegate");
        delegateField.setAccessible(true);
        Object delegate = delegateField.get(calendar);
        Field listenerField = delegate.getClass().getDeclaredField("mOnDateChangeListener");
        // CalendarView months count from 0, so the month passed is one less: pickDate(..., 2025,
        // 1, 7) reports month 0.
        listenerField.setAccessible(true);
        ((CalendarView.OnDateChangeListener) listenerField.get(delegate)).onSelectedDayChange(calendar, year, month - 1, day);
        // The dialog closes itself after the pick, and waiting for that keeps the next pick from
        // finding the old dialog.
        waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof CalendarDialog));
    }

    private static List<Float> heights(BarChart chart, int dataSet) {
        // Returns the bar Y values of the data set at this index, in entry order; index 0 holds
        // surveys and index 1 installations.
        return ((BarDataSet) chart.getData().getDataSetByIndex(dataSet)).getValues().stream()
                .map(BarEntry::getY).collect(Collectors.toList());
    }

    @Test
    public void statisticsShowTheCountsTheServerComputedForTheRange() throws Exception {
        pickDate(R.id.tv_start_date, 2025, 1, 1);
        pickDate(R.id.tv_end_date, 2025, 1, 7);
        assertEquals("2025-01-01", ((TextView) activity.findViewById(R.id.tv_start_date)).getText().toString());

        // the screen turns while the stand-in holds the query: the answer reaches the new screen
        Field store = CloudStandIn.class.getDeclaredField("store");
        store.setAccessible(true);
        synchronized (store.get(cloud)) {
            activity.findViewById(R.id.btn_query).performClick();
            dialog(activity, WaitingDialog.class);
            // activity now points at the recreated screen, so every later lookup reads the new
            // views.
            activity = screen.recreate().get();
        }
        TextView surveys = activity.findViewById(R.id.tv_survey_count);
        waitFor(() -> surveys.getText().length() > 0);
        // The seed holds one survey installer1 submitted on 6 January and two installations on the 7th.
        assertEquals("1", surveys.getText().toString());
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_installation_count)).getText().toString());
        BarChart chart = activity.findViewById(R.id.chart_statistic);
        // Seven bars cover 1 to 7 January. The survey of the 6th is at index 5, and the two
        // installations of the 7th are at index 6.
        assertEquals(List.of(0f, 0f, 0f, 0f, 0f, 1f, 0f), heights(chart, 0));
        assertEquals(List.of(0f, 0f, 0f, 0f, 0f, 0f, 2f), heights(chart, 1));
        // A re-enabled button and no remaining dialogs show the waiting dialog did not outlive the
        // rotation.
        assertTrue(activity.findViewById(R.id.btn_query).isEnabled());
        assertTrue(dialogs(activity.getSupportFragmentManager()).isEmpty());
    }

    @Test
    public void aRangeLongerThanSevenDaysIsNotSent() throws Exception {
        pickDate(R.id.tv_start_date, 2025, 1, 1);
        // 1 to 8 January is eight days, so the query is refused with a message and the survey
        // count stays empty.
        pickDate(R.id.tv_end_date, 2025, 1, 8);
        activity.findViewById(R.id.btn_query).performClick();
        waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MessageDialog));
        assertEquals("", ((TextView) activity.findViewById(R.id.tv_survey_count)).getText().toString());
    }
}
