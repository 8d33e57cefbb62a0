/*
 * Builds today's prayer schedule from locally stored prayer times and works out the status line
 * for the next prayer. getPrayerTimes posts the full list and then walks it in order, placing each
 * stored time on today's date. It posts a title and description pair, together with whether an
 * upcoming prayer exists. setNotification updates one stored prayer's notification setting and
 * signals the change. Nothing is posted when the session reports that no prayer times exist.
 */
package com.telvimex.mobile.presentation.viewmodel;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telvimex.mobile.data.model.local.PrayerTime;
import com.telvimex.mobile.domain.utils.SessionManager;
import com.telvimex.mobile.domain.utils.prayertimeutils.offline.PrayerTimeManager;
import com.garrofen.wizzyutils.ObjectHelper;
import com.garrofen.wizzyutils.WDate;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;

public class PrayerScheduleViewModel extends ViewModel {

    private MutableLiveData<List<PrayerTime>> prayerTimesLiveData = new MutableLiveData<>();
    private MutableLiveData<Pair<Boolean, PrayerTime>> nextPrayerLiveData = new MutableLiveData<>();
    private MutableLiveData<Integer> notificationChangeLiveData = new MutableLiveData<>();
    private MutableLiveData<Pair<String, String>> diffLiveData = new MutableLiveData<>();

    public LiveData<Pair<String, String>> getDiffLiveData() {
        return diffLiveData;
    }

    public LiveData<List<PrayerTime>> getPrayerTimesLiveData() {
        return prayerTimesLiveData;
    }

    public LiveData<Pair<Boolean, PrayerTime>> getNextPrayerLiveData() {
        return nextPrayerLiveData;
    }

    public LiveData<Integer> getNotificationChangeLiveData() {
        return notificationChangeLiveData;
    }

    public void getPrayerTimes() {
        if (SessionManager.getInstance().isPrayerTimeFound()) {
            List<PrayerTime> prayerTimes = PrayerTimeManager.get().getAll();
            prayerTimesLiveData.postValue(prayerTimes);

            // Across the loop these hold the previous entry and its time. beforeDate starts at
            // now, so the first entry never counts as just passed.
            PrayerTime nextPrayerTime = null;

            DateTime beforeDate = new DateTime();
            for (PrayerTime prayerTime : prayerTimes) {
                // Each time is expected as hour:minute and placed on today's date with zero
                // seconds. For example, "04:30" becomes today at 04:30:00.000.
                String[] times = prayerTime.getPrayerTime().split(":");
                DateTime date = new DateTime()
                        .withHourOfDay(Integer.parseInt(times[0]))
                        .withMinuteOfHour(Integer.parseInt(times[1]))
                        .withSecondOfMinute(0)
                        .withMillisOfSecond(0);

                // The first entry later than now is the next prayer, and the return ends the scan
                // there.
                if (date.isAfterNow()) {
                    String title;
                    String desc;
                    // If the previous prayer began at most ten minutes ago, the text reports it as
                    // just passed rather than counting down. For example, at 12:06 with the
                    // previous prayer at 12:00, six minutes have passed, so the title uses the
                    // previous prayer's name.
                    if (nextPrayerTime != null && (DateTime.now().getMillis() - beforeDate.getMillis()) <= 10 * DateTimeConstants.MILLIS_PER_MINUTE) {
                        title = "Baru Saja Waktu " + ObjectHelper.toCapsWord(nextPrayerTime.getPrayerName());
                        desc = WDate.getReverseRemainsString(beforeDate.toDate()) + " yang lalu";
                        // A zero-minute result is replaced with a friendlier wording.
                        if (desc.equals("± 0 Menit yang lalu")) {
                            desc = "Beberapa saat yang lalu";
                        }
                    } else if ((date.getMillis() - DateTime.now().getMillis()) < 5 * DateTimeConstants.MILLIS_PER_MINUTE) {
                        title = "Sebentar Lagi Waktu " + ObjectHelper.toCapsWord(prayerTime.getPrayerName());
                        desc = WDate.getRemainsString(date.toDate()) + " lagi";
                        // A zero-minute countdown is reworded the same way.
                        if (desc.equals("± 0 Menit lagi")) {
                            desc = "Kurang dari satu menit";
                        }
                    } else {
                        title = "Menuju Waktu " + ObjectHelper.toCapsWord(prayerTime.getPrayerName());
                        desc = WDate.getRemainsString(date.toDate()) + " lagi";
                    }

                    diffLiveData.postValue(new Pair<>(title, desc));
                    nextPrayerLiveData.postValue(new Pair<>(true, prayerTime));
                    return;
                }
                // Reached only when ISHA's time is not after now. It posts false with a null
                // prayer instead of an upcoming prayer.
                if (prayerTime.getId() == PrayerTime.ISHA) {
                    String title;
                    String desc;
                    // More than ten minutes after ISHA, the plain title is used. Within ten
                    // minutes, the just-passed title is used.
                    if ((DateTime.now().getMillis() - date.getMillis()) > 10 * DateTimeConstants.MILLIS_PER_MINUTE) {
                        title = "Waktu " + ObjectHelper.toCapsWord(prayerTime.getPrayerName());
                        desc = WDate.getReverseRemainsString(date.toDate()) + " yang lalu";
                    } else {
                        title = "Baru Saja Waktu " + ObjectHelper.toCapsWord(prayerTime.getPrayerName());
                        desc = WDate.getReverseRemainsString(date.toDate()) + " yang lalu";
                        if (desc.equals("± 0 Menit yang lalu")) {
                            desc = "Beberapa saat yang lalu";
                        }
                    }

                    diffLiveData.postValue(new Pair<>(title, desc));
                    nextPrayerLiveData.postValue(new Pair<>(false, null));
                }
                // Remembered so the next entry can check whether this prayer just passed.
                nextPrayerTime = prayerTime;
                beforeDate = date;
            }
        }
    }

    /**
     * Loads the prayer by id, stores timeBefore as its notification type and saves it. The posted
     * 1 is the same on every call and only signals that a change happened.
     */
    public void setNotification(int id, int timeBefore) {
        PrayerTime prayerTime = PrayerTimeManager.get().get(id);
        prayerTime.setNotificationType(timeBefore);
        PrayerTimeManager.get().insertOrUpdate(prayerTime);
        notificationChangeLiveData.postValue(1);
    }
}
