/*
 * Remembers, in a private preferences file, the id of the last question asked so the app can tell
 * whether that id was already asked. Only one id is kept, and saving another replaces it.
 */
package com.telvimex.mobile.domain.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class AskManager {

    private static final Object LOCK = new Object();

    private final String KEY_ASKING_ID = "askingId";
    private static final String PREF_FILE_NAME = "ask_pref";

    private final SharedPreferences preferences;
    private static AskManager instance;

    private AskManager(Context context) {
        preferences = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Only the first call creates the instance; getInstance returns null until then.
     */
    public static void init(Context context) {
        if (instance == null) {
            synchronized (LOCK) {
                instance = new AskManager(context);
            }
        }
    }

    public static AskManager getInstance() {
        synchronized (LOCK) {
            return instance;
        }
    }

    public boolean isEverAsk(String id) {
        String askingId = preferences.getString(KEY_ASKING_ID, null);
        return askingId != null && askingId.equals(id);
    }

    /**
     * apply writes to disk in the background, but later reads in this process already see the new
     * id.
     */
    public void saveAskId(String id) {
        preferences.edit().putString(KEY_ASKING_ID, id).apply();
    }
}
