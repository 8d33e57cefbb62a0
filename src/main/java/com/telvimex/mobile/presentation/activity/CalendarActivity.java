/*
 * Builds a month grid for the Hijri calendar and pairs each cell with its Gregorian date. It uses
 * either the time4j Umm al-Qura variant (date method 1) or a Joda-Time IslamicChronology with the
 * 15-based leap-year pattern (any other method). Startup runs initViewModel, initCalendar and
 * initView in that order: the first picks the view model, the second fixes today and the selected
 * month and has setAllLabel* store headers, cell lists and padding counts in it, and the third
 * renders from it. The month buttons shift the selection, recompute and render again, while the
 * switch button flips the method and rebuilds through restart. SessionManager's date method and
 * day tune are read on every pass; the tune moves Hijri dates forward and is subtracted again
 * wherever a civil weekday or Gregorian date is shown.
 */
package com.telvimex.mobile.presentation.activity;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.telvimex.mobile.R;
import com.telvimex.mobile.data.model.local.CalendarEvent;
import com.telvimex.mobile.databinding.ActivityCalendarBinding;
import com.telvimex.mobile.domain.utils.SessionManager;
import com.telvimex.mobile.domain.utils.prayertimeutils.GetPrayerTimeReceiver;
import com.telvimex.mobile.presentation.BaseActivity;
import com.telvimex.mobile.presentation.adapter.KuwaitCalendarAdapter;
import com.telvimex.mobile.presentation.adapter.UmulQuraCalendarAdapter;
import com.telvimex.mobile.presentation.viewmodel.KuwaitCalendarViewModel;
import com.telvimex.mobile.presentation.viewmodel.UmulQuraCalendarViewModel;
import com.garrofen.wizzyutils.WDate;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

import net.time4j.CalendarUnit;
import net.time4j.PlainDate;
import net.time4j.calendar.HijriCalendar;
import net.time4j.calendar.JulianCalendar;
import net.time4j.format.expert.ChronoFormatter;
import net.time4j.format.expert.PatternType;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.chrono.GregorianChronology;
import org.joda.time.chrono.IslamicChronology;

/**
 * Only one view model field is used at a time, chosen by SessionManager's date method; the field
 * for the other method stays null.
 */
public class CalendarActivity extends BaseActivity {

    private ActivityCalendarBinding binding;

    private KuwaitCalendarViewModel kuwaitViewModel;
    private UmulQuraCalendarViewModel umulQuraViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCalendarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The toolbar title is emptied, and tvTitle carries the Hijri month header instead.
        binding.appbar.toolbar.setTitle("");
        setSupportActionBar(binding.appbar.toolbar);
        binding.appbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_primary_24dp);
        binding.appbar.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // The order matters: initCalendar dereferences the view model that initViewModel assigned,
        // and initView reads the labels and lists that initCalendar stored.
        initViewModel();
        initCalendar();
        initView();
    }

    /**
     * Called after the switch button flips the date method. Clearing both fields leaves only the
     * model for the new method non-null. ViewModelProvider returns the instance already stored for
     * this activity, so it is initCalendar resetting today and selected that brings the screen
     * back to the current month.
     */
    private void restart() {
        kuwaitViewModel = null;
        umulQuraViewModel = null;

        initViewModel();
        initCalendar();
        initView();
    }

    /**
     * Method 1 selects the Umm al-Qura model and every other value selects the Joda-based one; the
     * same test picks the branch in initCalendar, initView and the button handlers.
     */
    private void initViewModel() {
        if (SessionManager.getInstance().getDateMethod() == 1) {
            umulQuraViewModel = new ViewModelProvider(this).get(UmulQuraCalendarViewModel.class);
        } else {
            kuwaitViewModel = new ViewModelProvider(this).get(KuwaitCalendarViewModel.class);
        }
    }

    private void initCalendar() {
        if (SessionManager.getInstance().getDateMethod() == 1) {
            // toDate drops the 01:00 time again, so only today's civil date is converted into the
            // islamic-umalqura variant.
            HijriCalendar islamicDate = PlainDate
                    .nowInSystemTime()
                    .atTime(1, 0, 0)
                    .toDate()
                    .transform(HijriCalendar.class, "islamic-umalqura");
            // With a tune of 1, Hijri day 14 becomes day 15; every later Gregorian conversion
            // subtracts the tune again.
            islamicDate = islamicDate.plus(SessionManager.getInstance().getDateTune(), HijriCalendar.Unit.DAYS);

            // Set hari ini
            umulQuraViewModel.setToday(islamicDate);

            // Set bulan hijriah yang dipilih/ditampilkan
            umulQuraViewModel.setSelected(islamicDate);

            // Set label teks dalam kalender
            setAllLabelUmulQura();
        } else {
            // Unlike the Umm al-Qura branch, this value keeps its 01:00 time in the default zone.
            // Later isEqual checks compare whole instants, and every date derived from this value
            // keeps that time of day.
            DateTime now = DateTime
                    .now()
                    .withTime(1,0,0,0)
                    .withChronology(IslamicChronology.getInstance(DateTimeZone.getDefault(), IslamicChronology.LEAP_YEAR_15_BASED))
                    .plusDays(SessionManager.getInstance().getDateTune());

            // Set hari ini
            kuwaitViewModel.setToday(now);

            // Set bulan hijriah yang dipilih/ditampilkan
            kuwaitViewModel.setSelected(now);

            // Set label teks dalam kalender
            setAllLabelKuwait();
        }
    }

    /**
     * Lays out the selected Hijri month as a Sunday-first grid of whole weeks: cPrev days from the
     * previous month, every day of the month, then cNext days of the next month. It also builds a
     * parallel list of Gregorian dates and a header naming the Gregorian months covered. It reads
     * today and selected from umulQuraViewModel, so setToday and setSelected must have run first.
     */
    private void setAllLabelUmulQura() {
        HijriCalendar indoIslamicSelected = umulQuraViewModel.getSelected();

        // Day, month number and year separated by spaces let split find the month number at index
        // 1 and the year at index 2 for the header built from WDate's month name.
        String hijriHeaderTitle = ChronoFormatter.ofPattern("dd MM yyyy", PatternType.CLDR, Locale.getDefault(), HijriCalendar.family())
                .format(indoIslamicSelected);

        String[] hijriArray = hijriHeaderTitle.split(" ");
        hijriHeaderTitle = String.format("%s %s H",
                WDate.getIndonesianHijriMonthName(Integer.parseInt(hijriArray[1])), hijriArray[2]);
        umulQuraViewModel.setHijriMonth(hijriHeaderTitle);

        HijriCalendar indoIslamicFirstDay = indoIslamicSelected
                .with(HijriCalendar.DAY_OF_MONTH, 1);
        // This is the weekday of day 1, numbered ISO style from Monday 1 to Sunday 7. The Julian
        // transform only serves to read the weekday, which is the same day in any calendar.
        int cPrev = indoIslamicFirstDay
                .transform(JulianCalendar.class)
                .getDayOfWeek()
                .getValue();
        // The tune moved the Hijri date off the real civil day, so the weekday is moved back by
        // the same amount and wrapped into 1 to 7 again.
        cPrev = Math.floorMod(cPrev - SessionManager.getInstance().getDateTune() - 1, 7) + 1;

        // Taking the first day of the next month and stepping back one day finds the last day
        // whatever the month's length.
        HijriCalendar indoIslamicLastDay = indoIslamicSelected
                .nextMonth()
                .with(HijriCalendar.DAY_OF_MONTH, 1)
                .minus(1, HijriCalendar.Unit.DAYS);
        int cNext = indoIslamicLastDay
                .transform(JulianCalendar.class)
                .getDayOfWeek()
                .getValue();
        // This applies the same shift as cPrev. With tune 1, a last day on Sunday (7) becomes
        // floorMod(5, 7) + 1 = 6.
        cNext = Math.floorMod(cNext - SessionManager.getInstance().getDateTune() - 1, 7) + 1;

        // This is the month's length, taken from its last day in the same way.
        int dayOfMonth = indoIslamicSelected
                .nextMonth()
                .with(HijriCalendar.DAY_OF_MONTH, 1)
                .minus(1, HijriCalendar.Unit.DAYS)
                .getDayOfMonth();

        // Converts weekdays to Sunday-first padding: cPrev becomes the count of cells before day 1
        // (Sunday 0, Monday 1, Saturday 6), and cNext the count after the last day (Saturday 0,
        // Sunday 6). Example: a 30-day month starting on Wednesday gives cPrev 3. Its last day is
        // Thursday (4), so cNext is 6 - 4 = 2, and 3 + 30 + 2 = 35 cells fill five rows.
        if(cPrev == 7) cPrev = 0;
        if(cNext == 7) cNext = 6;
        else cNext = 6 - cNext;

        List<HijriCalendar> totalHijriCalendar = new ArrayList<>();

        // Counting j down from cPrev adds the earliest day first, so the list stays in date order.
        for (int j = cPrev; j > 0; j--) {
            indoIslamicFirstDay = indoIslamicSelected
                    .with(HijriCalendar.DAY_OF_MONTH, 1)
                    .minus(j, HijriCalendar.Unit.DAYS);
            totalHijriCalendar.add(indoIslamicFirstDay);
        }

        for (int j = 1; j <= dayOfMonth; j++) {
            indoIslamicFirstDay = indoIslamicSelected
                    .with(HijriCalendar.DAY_OF_MONTH, j);
            totalHijriCalendar.add(indoIslamicFirstDay);
        }

        // The trailing cells are days 1 to cNext of the following month.
        for (int j = 1; j <= cNext; j++) {
            indoIslamicLastDay = indoIslamicSelected
                    .nextMonth()
                    .with(HijriCalendar.DAY_OF_MONTH, j);
            totalHijriCalendar.add(indoIslamicLastDay);
        }

        // Positions are zero-based indexes into the cell list: with cPrev 3 and today on day 10,
        // today sits at 3 + 10 - 1 = 12. The value is only written when the selected date is
        // exactly today, so in other months the model keeps whatever it held before.
        if(indoIslamicSelected.isSimultaneous(umulQuraViewModel.getToday())) {
            umulQuraViewModel.setTodayPosition(cPrev +
                    umulQuraViewModel.getToday().getDayOfMonth() - 1);
        }

        // When today is selected, the highlight starts on today's cell; otherwise it starts on
        // cell cPrev, day 1 of the month.
        if(umulQuraViewModel.getToday().isSimultaneous(umulQuraViewModel.getSelected())) {
            umulQuraViewModel.setSelectedPosition(umulQuraViewModel.getTodayPosition());
        } else {
            umulQuraViewModel.setSelectedPosition(cPrev);
        }

        umulQuraViewModel.setHijriDate(totalHijriCalendar);

        // Gregorian dates are built in the same order and count as the Hijri cells, so the two
        // lists line up by index. Each Hijri day is converted to a civil date and moved back by
        // the tune, so with tune 1 the grid shows the civil day before the plain conversion.
        List<PlainDate> totalMasehiCalendar = new ArrayList<>();
        List<String> totalMasehiMonth = new ArrayList<>();
        for(int j = cPrev; j > 0; j--) {
            // This starts from day 1 of the selected month and steps back j days, mirroring the
            // leading Hijri cells.
            PlainDate islamicToMasehi = HijriCalendar
                    .of("islamic-umalqura", indoIslamicSelected.getYear(), indoIslamicSelected.getMonth(),1)
                    .transform(PlainDate.class);

            islamicToMasehi = islamicToMasehi.minus(j, CalendarUnit.DAYS);
            islamicToMasehi = islamicToMasehi.minus(SessionManager.getInstance().getDateTune(), CalendarUnit.DAYS);
            totalMasehiCalendar.add(islamicToMasehi);
            String myMonth = ChronoFormatter.ofDatePattern("MMM yyyy",
                    PatternType.CLDR,
                    new Locale("in", "ID")).format(islamicToMasehi);
            // Month labels keep the order they first appear in, without repeats. Because the dates
            // rise, the first and last entries are the earliest and latest months in the grid.
            if(!totalMasehiMonth.contains(myMonth)) {
                totalMasehiMonth.add(myMonth);
            }
        }

        for(int i = 1; i <= dayOfMonth; i++) {
            PlainDate islamicToMasehi = HijriCalendar
                    .of("islamic-umalqura", indoIslamicSelected.getYear(), indoIslamicSelected.getMonth(), i)
                    .transform(PlainDate.class);

            islamicToMasehi = islamicToMasehi.minus(SessionManager.getInstance().getDateTune(), CalendarUnit.DAYS);
            totalMasehiCalendar.add(islamicToMasehi);

            String myMonth = ChronoFormatter.ofDatePattern("MMM yyyy",
                    PatternType.CLDR,
                    new Locale("in", "ID")).format(islamicToMasehi);
            if(!totalMasehiMonth.contains(myMonth)) {
                totalMasehiMonth.add(myMonth);
            }
        }

        for(int j = 1; j <= cNext; j++) {
            // Day j of the selected month is moved into the next month, matching the trailing
            // Hijri cells.
            PlainDate islamicToMasehi = HijriCalendar
                    .of("islamic-umalqura", indoIslamicSelected.getYear(), indoIslamicSelected.getMonth(), j)
                    .nextMonth()
                    .transform(PlainDate.class);

            islamicToMasehi = islamicToMasehi.minus(SessionManager.getInstance().getDateTune(), CalendarUnit.DAYS);
            totalMasehiCalendar.add(islamicToMasehi);
            String myMonth = ChronoFormatter.ofDatePattern("MMM yyyy",
                    PatternType.CLDR,
                    new Locale("in", "ID")).format(islamicToMasehi);
            if(!totalMasehiMonth.contains(myMonth)) {
                totalMasehiMonth.add(myMonth);
            }
        }

        // A grid spanning several Gregorian months gets a header of the form first - last, with
        // any month in between left out. The grid always holds at least day 1, so index 0 exists.
        if(totalMasehiMonth.size() > 1) {
            hijriHeaderTitle = totalMasehiMonth.get(0) + " - " + totalMasehiMonth.get(totalMasehiMonth.size()-1);
            umulQuraViewModel.setMasehiMonth(hijriHeaderTitle);
        } else {
            umulQuraViewModel.setMasehiMonth(totalMasehiMonth.get(0));
        }
        umulQuraViewModel.setMasehiDate(totalMasehiCalendar);
        // initView passes the stored padding counts to the adapter together with both date lists.
        umulQuraViewModel.setPassDayCount(cPrev);
        umulQuraViewModel.setNextDayCount(cNext);
    }

    /**
     * Joda-Time counterpart of setAllLabelUmulQura, with the same grid rules and outputs, reading
     * and writing kuwaitViewModel. The selected DateTime carries IslamicChronology; switching it
     * to GregorianChronology keeps the instant but exposes civil fields such as the weekday.
     */
    private void setAllLabelKuwait() {
        DateTime indoIslamicSelected = kuwaitViewModel.getSelected();

        // The numeric pattern prints the Islamic chronology's fields, so index 1 is the Hijri
        // month number.
        String hijriHeaderTitle = indoIslamicSelected.toString("dd MM yyyy");

        String[] hijriArray = hijriHeaderTitle.split(" ");
        hijriHeaderTitle = String.format("%s %s H",
                WDate.getIndonesianHijriMonthName(Integer.parseInt(hijriArray[1])), hijriArray[2]);
        kuwaitViewModel.setHijriMonth(hijriHeaderTitle);

        // Joda also numbers weekdays from Monday 1 to Sunday 7, so the shift and padding rules of
        // the Umm al-Qura branch carry over unchanged.
        int cPrev = indoIslamicSelected
                .withDayOfMonth(1)
                .withChronology(GregorianChronology.getInstance(DateTimeZone.getDefault()))
                .getDayOfWeek();
        // With tune -1, a Saturday (6) becomes floorMod(6, 7) + 1 = 7, which is Sunday.
        cPrev = Math.floorMod(cPrev - SessionManager.getInstance().getDateTune() - 1, 7) + 1;

        int cNext = indoIslamicSelected
                .plusMonths(1)
                .withDayOfMonth(1)
                .minusDays(1)
                .withChronology(GregorianChronology.getInstance(DateTimeZone.getDefault()))
                .getDayOfWeek();
        cNext = Math.floorMod(cNext - SessionManager.getInstance().getDateTune() - 1, 7) + 1;

        int dayOfMonth = indoIslamicSelected
                .plusMonths(1)
                .withDayOfMonth(1)
                .minusDays(1)
                .getDayOfMonth();

        // This is the same Sunday-first padding conversion as in setAllLabelUmulQura.
        if(cPrev == 7) cPrev = 0;
        if(cNext == 7) cNext = 6;
        else cNext = 6 - cNext;

        List<DateTime> totalHijriCalendar = new ArrayList<>();

        for (int j = cPrev; j > 0; j--) {
            totalHijriCalendar.add(indoIslamicSelected
                    .withDayOfMonth(1)
                    .minusDays(j));
        }

        for (int j = 1; j <= dayOfMonth; j++) {
            totalHijriCalendar.add(indoIslamicSelected
                    .withDayOfMonth(j));
        }

        for (int j = 1; j <= cNext; j++) {
            totalHijriCalendar.add(indoIslamicSelected
                    .plusMonths(1)
                    .withDayOfMonth(j));
        }

        // isEqual compares instants, so this matches only while selected holds today's exact date
        // and 01:00 time.
        if(indoIslamicSelected.isEqual(kuwaitViewModel.getToday())) {
            kuwaitViewModel.setTodayPosition(cPrev +
                    kuwaitViewModel.getToday().getDayOfMonth() - 1);
        }

        if(kuwaitViewModel.getToday().isEqual(kuwaitViewModel.getSelected())) {
            kuwaitViewModel.setSelectedPosition(kuwaitViewModel.getTodayPosition());
        } else {
            kuwaitViewModel.setSelectedPosition(cPrev);
        }

        kuwaitViewModel.setHijriDate(totalHijriCalendar);

        // Each Gregorian cell takes a day's instant under GregorianChronology and subtracts the
        // tune, giving the same order and count as totalHijriCalendar.
        List<DateTime> totalMasehiCalendar = new ArrayList<>();
        List<String> totalMasehiMonth = new ArrayList<>();
        for(int j = cPrev; j > 0; j--) {
            DateTime prevDateTime = indoIslamicSelected
                    .withDayOfMonth(1)
                    .withChronology(GregorianChronology.getInstance(DateTimeZone.getDefault()))
                    .minusDays(j);
            prevDateTime = prevDateTime.minusDays(SessionManager.getInstance().getDateTune());
            totalMasehiCalendar.add(prevDateTime);

            String myMonth = prevDateTime.toString("MMM yyyy", new Locale("in", "ID"));
            if(!totalMasehiMonth.contains(myMonth)) {
                totalMasehiMonth.add(myMonth);
            }
        }

        for(int i = 1; i <= dayOfMonth; i++) {
            DateTime islamicToMasehi = indoIslamicSelected
                    .withDayOfMonth(i)
                    .withChronology(GregorianChronology.getInstance(DateTimeZone.getDefault()));

            islamicToMasehi = islamicToMasehi.minusDays(SessionManager.getInstance().getDateTune());
            totalMasehiCalendar.add(islamicToMasehi);

            String myMonth = islamicToMasehi.toString("MMM yyyy", new Locale("in", "ID"));
            if(!totalMasehiMonth.contains(myMonth)) {
                totalMasehiMonth.add(myMonth);
            }
        }

        // Here plusMonths comes after withDayOfMonth, the reverse of the Hijri trailing loop; with
        // j at most 6, both reach the same day of the next month.
        for(int j = 1; j <= cNext; j++) {
            DateTime nextDateTime = indoIslamicSelected
                    .withDayOfMonth(j)
                    .plusMonths(1)
                    .withChronology(GregorianChronology.getInstance(DateTimeZone.getDefault()));
            nextDateTime = nextDateTime.minusDays(SessionManager.getInstance().getDateTune());
            totalMasehiCalendar.add(nextDateTime);

            String myMonth = nextDateTime.toString("MMM yyyy", new Locale("in", "ID"));
            if(!totalMasehiMonth.contains(myMonth)) {
                totalMasehiMonth.add(myMonth);
            }
        }

        // Uses the same first - last header rule as the Umm al-Qura branch.
        if(totalMasehiMonth.size() > 1) {
            hijriHeaderTitle = totalMasehiMonth.get(0) + " - " + totalMasehiMonth.get(totalMasehiMonth.size()-1);
            kuwaitViewModel.setMasehiMonth(hijriHeaderTitle);
        } else {
            kuwaitViewModel.setMasehiMonth(totalMasehiMonth.get(0));
        }
        kuwaitViewModel.setMasehiDate(totalMasehiCalendar);
        kuwaitViewModel.setPassDayCount(cPrev);
        kuwaitViewModel.setNextDayCount(cNext);
    }

    /**
     * Renders from the view model of the current method and wires the buttons. It runs again after
     * every month change, so each call replaces the click listeners and builds a new layout
     * manager and adapter instead of updating the old ones.
     */
    private void initView() {
        // Enable tombol next
        binding.btnNext.setOnClickListener(view -> {
            // The date method is read at click time, so the step uses whichever model is current.
            // setAllLabel* must follow, because until it runs the stored lists still describe the
            // old month.
            if (SessionManager.getInstance().getDateMethod() == 1) {
                HijriCalendar selected = umulQuraViewModel.getSelected();
                selected = selected.plus(1, HijriCalendar.Unit.MONTHS);
                umulQuraViewModel.setSelected(selected);
            } else {
                DateTime selected = kuwaitViewModel.getSelected();
                selected = selected.plusMonths(1);
                kuwaitViewModel.setSelected(selected);
            }

            // set all label text
            if (SessionManager.getInstance().getDateMethod() == 1) {
                setAllLabelUmulQura();
            } else {
                setAllLabelKuwait();
            }

            // Calling initView again renders the freshly stored lists.
            initView();
        });

        // Enable tombol previous
        binding.btnPrevious.setOnClickListener(view -> {
            if (SessionManager.getInstance().getDateMethod() == 1) {
                HijriCalendar selected = umulQuraViewModel.getSelected();
                selected = selected.minus(1, HijriCalendar.Unit.MONTHS);
                umulQuraViewModel.setSelected(selected);
            } else {
                DateTime selected = kuwaitViewModel.getSelected();
                selected = selected.minusMonths(1);
                kuwaitViewModel.setSelected(selected);
            }

            // set all label text
            if (SessionManager.getInstance().getDateMethod() == 1) {
                setAllLabelUmulQura();
            } else {
                setAllLabelKuwait();
            }

            initView();
        });

        // Switch Kuwait <-> Umul Qura Calendar
        binding.btnSwitch.setOnClickListener(view -> {
            // Any method other than 0 switches to 0, so repeated toggles alternate between 0 and
            // 1.
            if (SessionManager.getInstance().getDateMethod() == 0) {
                SessionManager.getInstance().setDateMethod(1);
            } else {
                SessionManager.getInstance().setDateMethod(0);
            }
            // GetPrayerTimeReceiver.runSchedule is called with the application context after the
            // new method is stored and before restart rebuilds the screen.
            GetPrayerTimeReceiver.runSchedule(getApplicationContext());
            restart();
        });

        if (SessionManager.getInstance().getDateMethod() == 1) {
            binding.tvTitle.setText(umulQuraViewModel.getHijriMonth());
            // A header containing a dash is the multi-month form built by setAllLabel*, and it is
            // coloured in three spans.
            if(umulQuraViewModel.getMasehiMonth().contains("-")) {
                String[] splitMonth = umulQuraViewModel.getMasehiMonth().split(" - ");

                SpannableString colorizeMonth = new SpannableString(umulQuraViewModel.getMasehiMonth());
                // With a first part of 8 characters, the spans cover 0 to 8 in the accent colour,
                // 8 to 11 (the " - " separator) in white, and 11 to the end in the light primary
                // colour.
                colorizeMonth.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorAccent)),
                        0, splitMonth[0].length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                colorizeMonth.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)),
                        splitMonth[0].length(), splitMonth[0].length() + 3,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                colorizeMonth.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimaryLight)),
                        splitMonth[0].length() + 3, umulQuraViewModel.getMasehiMonth().length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                binding.tvHijriTitle.setText(colorizeMonth);
            } else {
                binding.tvHijriTitle.setText(umulQuraViewModel.getMasehiMonth());
                binding.tvHijriTitle.setTextColor(ContextCompat.getColorStateList(this, R.color.colorAccent));
            }

            setSelectedUmulQuraText();

            // Setup Grid View
            binding.calendarGrid.setLayoutManager(new GridLayoutManager(this, 7));
            // The 7 columns of the grid line up with the Sunday-first weeks that
            // setAllLabelUmulQura pads out.
            binding.calendarGrid.setHasFixedSize(true);

            // Mengisi grid atau data grid
            UmulQuraCalendarAdapter adapter = new UmulQuraCalendarAdapter(position -> {
                umulQuraViewModel.setSelectedPosition(position);
                setSelectedUmulQuraText();
            });
            binding.calendarGrid.setAdapter(adapter);

            // Both date lists are index-aligned, and the positions passed here index into them.
            adapter.setData(umulQuraViewModel.getMasehiDate(),
                    umulQuraViewModel.getHijriDate(),
                    umulQuraViewModel.getPassDayCount(),
                    umulQuraViewModel.getNextDayCount(),
                    umulQuraViewModel.getSelected(),
                    umulQuraViewModel.getToday(),
                    umulQuraViewModel.getTodayPosition(),
                    umulQuraViewModel.getSelectedPosition());
            adapter.setEvents(umulQuraViewModel.getEvents());
            binding.tvMethod.setText(String.format("Metode Perhitungan: %s", getResources().getString(R.string.ummul_qura)));
        } else {
            // This mirrors the Umm al-Qura rendering above but reads kuwaitViewModel.
            binding.tvTitle.setText(kuwaitViewModel.getHijriMonth());
            if(kuwaitViewModel.getMasehiMonth().contains("-")) {
                String[] splitMonth = kuwaitViewModel.getMasehiMonth().split(" - ");

                SpannableString colorizeMonth = new SpannableString(kuwaitViewModel.getMasehiMonth());
                colorizeMonth.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorAccent)),
                        0, splitMonth[0].length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                colorizeMonth.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)),
                        splitMonth[0].length(), splitMonth[0].length() + 3,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                colorizeMonth.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimaryLight)),
                        splitMonth[0].length() + 3, kuwaitViewModel.getMasehiMonth().length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                binding.tvHijriTitle.setText(colorizeMonth);
            } else {
                binding.tvHijriTitle.setText(kuwaitViewModel.getMasehiMonth());
                binding.tvHijriTitle.setTextColor(ContextCompat.getColorStateList(this, R.color.colorAccent));
            }

            setSelectedKuwaitText();

            // Setup Grid View
            binding.calendarGrid.setLayoutManager(new GridLayoutManager(this, 7));
            binding.calendarGrid.setHasFixedSize(true);

            // Mengisi grid atau data grid
            KuwaitCalendarAdapter adapter = new KuwaitCalendarAdapter(position -> {
                kuwaitViewModel.setSelectedPosition(position);
                setSelectedKuwaitText();
            });
            binding.calendarGrid.setAdapter(adapter);

            adapter.setData(kuwaitViewModel.getMasehiDate(),
                    kuwaitViewModel.getHijriDate(),
                    kuwaitViewModel.getPassDayCount(),
                    kuwaitViewModel.getNextDayCount(),
                    kuwaitViewModel.getSelected(),
                    kuwaitViewModel.getToday(),
                    kuwaitViewModel.getTodayPosition(),
                    kuwaitViewModel.getSelectedPosition());
            adapter.setEvents(kuwaitViewModel.getEvents());
            binding.tvMethod.setText(String.format("Metode Perhitungan: %s", getResources().getString(R.string.kuwait)));
        }
    }

    /**
     * Shows the cell at the selected position as Hijri and Gregorian text, together with its first
     * matching event. selectedPosition must index into the stored Hijri list, or get throws.
     */
    private void setSelectedKuwaitText() {
        DateTime selectedDate = kuwaitViewModel.getHijriDate().get(kuwaitViewModel.getSelectedPosition());
        selectedDate = selectedDate.withChronology(IslamicChronology.getInstance(DateTimeZone.getDefault(), IslamicChronology.LEAP_YEAR_15_BASED));
        String hijriDate = selectedDate.toString("dd MMM yyyy");
        String[] hijriArray = hijriDate.split(" ");
        hijriDate = String.format("%s %s %s H",
                hijriArray[0], WDate.getIndonesianHijriMonthName(Integer.parseInt(hijriArray[1])), hijriArray[2]);

        // Changing the chronology keeps the instant, and subtracting the tune gives the civil date
        // for the tuned Hijri day.
        DateTime masehi = selectedDate.withChronology(GregorianChronology.getInstance(DateTimeZone.getDefault()));
        masehi = masehi.minusDays(SessionManager.getInstance().getDateTune());
        String masehiDate = masehi.toString("dd MMMM yyyy", new Locale("in", "ID"));

        binding.tvSelectedText.setText(String.format("%s - %s", hijriDate, masehiDate));

        // The event views are cleared first so that an earlier selection's event does not linger
        // when nothing matches.
        binding.ivEvent.setVisibility(View.GONE);
        binding.tvEvent.setText("");

        // Get only one event
        DateTime finalSelectedDate = selectedDate;
        // Only the first event whose second date equals the cell's instant is shown.
        Optional<CalendarEvent> event = StreamSupport.stream(kuwaitViewModel.getEvents())
                .filter(item ->
                        item.getDate().second.isEqual(finalSelectedDate))
                .findFirst();

        if(event.isPresent()) {
            binding.ivEvent.setVisibility(View.VISIBLE);
            // The event's getColor value is used as a colour resource id for the tint.
            binding.ivEvent.setImageTintList(ContextCompat.getColorStateList(this, event.get().getColor()));
            binding.tvEvent.setText(event.get().getText());
        }
    }

    /**
     * time4j counterpart of setSelectedKuwaitText, reading the Umm al-Qura model with the same
     * position rule.
     */
    private void setSelectedUmulQuraText() {
        HijriCalendar selectedDate = umulQuraViewModel.getHijriDate().get(umulQuraViewModel.getSelectedPosition());
        String hijriDate = ChronoFormatter.ofPattern("dd MM yyyy",
                PatternType.CLDR, Locale.getDefault(), HijriCalendar.family()).format(selectedDate);
        String[] hijriArray = hijriDate.split(" ");
        hijriDate = String.format("%s %s %s H", hijriArray[0],
                WDate.getIndonesianHijriMonthName(Integer.parseInt(hijriArray[1])), hijriArray[2]);

        // This applies the same tune reversal as the Joda version, using time4j's civil PlainDate.
        PlainDate masehi = selectedDate.transform(PlainDate.class);
        masehi = masehi.minus(SessionManager.getInstance().getDateTune(), CalendarUnit.DAYS);
        String masehiDate = ChronoFormatter.ofDatePattern("dd MMMM yyyy",
                PatternType.CLDR, new Locale("in", "ID")).format(masehi);
        binding.tvSelectedText.setText(String.format("%s - %s", hijriDate, masehiDate));

        // Clearing first keeps an earlier event from staying visible.
        binding.ivEvent.setVisibility(View.GONE);
        binding.tvEvent.setText("");

        // Get only one event
        // Umm al-Qura events are matched by calendar day with isSimultaneous, so time of day does
        // not matter here.
        Optional<CalendarEvent> event = StreamSupport.stream(umulQuraViewModel.getEvents())
                .filter(item ->
                        item.getDate().first.isSimultaneous(selectedDate))
                .findFirst();

        // The first matching event is shown, tinted by its colour resource.
        if(event.isPresent()) {
            binding.ivEvent.setVisibility(View.VISIBLE);
            binding.ivEvent.setImageTintList(ContextCompat.getColorStateList(this, event.get().getColor()));
            binding.tvEvent.setText(event.get().getText());
        }
    }

}
