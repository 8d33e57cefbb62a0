/*
 * Room database singleton for the app's local cache, covering fourteen entity types at schema
 * version 12. init builds the instance from the application context and registers four migrations,
 * and getInstance then hands it out. Because of this, init must run before any getInstance call,
 * or callers get null. Room's generated subclass implements each DAO accessor. The migrations
 * chain 1→2, 2→6, 6→11 and 11→12, so Room can upgrade an installed database starting at version 1,
 * 2, 6 or 11 up to 12.
 */
package com.telvimex.mobile.data.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.telvimex.mobile.data.dao.AdviceDao;
import com.telvimex.mobile.data.dao.ArticleDao;
import com.telvimex.mobile.data.dao.AudioDao;
import com.telvimex.mobile.data.dao.BookDao;
import com.telvimex.mobile.data.dao.GalleryDao;
import com.telvimex.mobile.data.dao.PracticeDao;
import com.telvimex.mobile.data.dao.PrayerTimeDao;
import com.telvimex.mobile.data.dao.ScheduleDao;
import com.telvimex.mobile.data.dao.TrackDao;
import com.telvimex.mobile.data.dao.VideoDao;
import com.telvimex.mobile.data.dao.YoutubeDao;
import com.telvimex.mobile.data.model.local.AdviceEntity;
import com.telvimex.mobile.data.model.local.AlbumEntity;
import com.telvimex.mobile.data.model.local.ArticleEntity;
import com.telvimex.mobile.data.model.local.AudioEntity;
import com.telvimex.mobile.data.model.local.BookEntity;
import com.telvimex.mobile.data.model.local.GalleryEntity;
import com.telvimex.mobile.data.model.local.PracticeItemEntity;
import com.telvimex.mobile.data.model.local.PracticePageEntity;
import com.telvimex.mobile.data.model.local.PracticeSectionEntity;
import com.telvimex.mobile.data.model.local.PrayerTime;
import com.telvimex.mobile.data.model.local.ScheduleEntity;
import com.telvimex.mobile.data.model.local.TrackEntity;
import com.telvimex.mobile.data.model.local.VideoEntity;
import com.telvimex.mobile.data.model.local.YoutubeEntity;

@Database(entities = {TrackEntity.class, VideoEntity.class, BookEntity.class, GalleryEntity.class, ArticleEntity.class,
        PracticeSectionEntity.class, PracticePageEntity.class, PracticeItemEntity.class, ScheduleEntity.class,
        YoutubeEntity.class, AlbumEntity.class, AudioEntity.class, AdviceEntity.class, PrayerTime.class},
        version = 12, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    // SQLite file name Room opens; changing it points Room at a different, new file instead of the
    // existing data.
    private static final String DATABASE_NAME = "khb_official_db";

    // Monitor held while init builds the instance.
    private static final Object LOCK = new Object();

    // Set only by init and never cleared; it stays null until init runs.
    private static AppDatabase instance;

    // Uses the application context so the database does not keep an Activity alive. build() only
    // configures Room, and the file is opened on first use.
    public static void init(Context context) {
        if (instance == null) {
            synchronized (LOCK) {
                // Room steps through these in sequence. For example, a version-1 file runs 1→2,
                // then 2→6, then 6→11, then 11→12 to reach 12.
                instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DATABASE_NAME)
                        .addMigrations(MIGRATION_1_2, MIGRATION_2_6, MIGRATION_6_11, MIGRATION_11_12)
                        .build();
            }
        }
    }

    // Returns null if init has not been called yet.
    public static AppDatabase getInstance() {
        return instance;
    }

    private static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // SQLite refuses to add a NOT NULL column without a default, so DEFAULT(0) is
            // required; existing track rows read duration 0.
            database.execSQL("ALTER TABLE track ADD duration INTEGER NOT NULL DEFAULT(0)");
        }
    };

    private static final Migration MIGRATION_2_6 = new Migration(2, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // SQLite cannot change a table's column set in place, so article is rebuilt:
            // articleNew is created, the old table is dropped, then the new one is renamed. No
            // rows are copied across, so article is empty after this step.
            database.execSQL("CREATE TABLE articleNew("
                    + "'id' TEXT PRIMARY KEY,"
                    + "'body' STRING,"
                    + "'image' STRING,"
                    + "'title' STRING,"
                    + "'category' STRING,"
                    + "'shortSummary' STRING,"
                    + "'date' STRING)");
            database.execSQL("DROP TABLE article");
            // The rename must follow the drop, since the name article is still taken until the old
            // table is gone.
            database.execSQL("ALTER TABLE articleNew RENAME TO article");
        }
    };

    private static final Migration MIGRATION_6_11 = new Migration(6, 11) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Adds a nullable htmlBody column to Schedule; existing rows get NULL there.
            database.execSQL("ALTER TABLE Schedule ADD COLUMN htmlBody STRING");
        }
    };

    private static final Migration MIGRATION_11_12 = new Migration(11, 12) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Only creates localVideo; nothing is copied in, so it starts empty after upgrading
            // from 11.
            database.execSQL("CREATE TABLE localVideo("
                    + "'videoId' TEXT PRIMARY KEY NOT NULL,"
                    + "'title' TEXT,"
                    + "'description' TEXT,"
                    + "'thumbnail' TEXT,"
                    + "'category' TEXT,"
                    + "'path' TEXT,"
                    + "'date' TEXT)");
        }
    };

    // DAO accessors, each implemented by Room and bound to this database instance.
    public abstract TrackDao trackDao();

    public abstract VideoDao videoDao();

    public abstract BookDao bookDao();

    public abstract GalleryDao galleryDao();

    public abstract ArticleDao articleDao();

    public abstract PracticeDao practiceDao();

    public abstract ScheduleDao scheduleDao();

    public abstract YoutubeDao youtubeDao();

    public abstract AudioDao audioDao();

    public abstract AdviceDao adviceDao();

    public abstract PrayerTimeDao prayerTimeDao();
}
