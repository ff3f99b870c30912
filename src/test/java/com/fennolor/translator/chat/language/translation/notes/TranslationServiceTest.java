package com.fennolor.translator.chat.language.translation.notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import app.db.ChatDatabase;
import app.encoding.AbstractValueDecoder;
import app.settings.AppSettings;
import app.text.TranslateTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The translation call the screens share: the service replacement in stubs/server, its fallback
 * endpoint, and TranslateTask's history row and callback.
 */
@RunWith(RobolectricTestRunner.class)
public class TranslationServiceTest {
    @Before
    public void setUp() throws Exception {
        LocalServices.start();
        ChatDatabase.databaseHelper = null;
        RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.ServiceServer.singleEnabled = true;
    }

    @Test
    public void translatesWordByWordThroughSingle() {
        assertEquals("Buenos días, mi amigo!", AbstractValueDecoder.translateText("Good morning, my friend!", "es", "en"));
        assertEquals("Bonjour Bob", AbstractValueDecoder.translateText("Hello Bob", "fr", "auto"));
    }

    @Test
    public void fallsBackToTheOtherEndpoint() {
        server.ServiceServer.singleEnabled = false;
        assertEquals("hallo welt", AbstractValueDecoder.translateText("hello world", "de", "en"));
    }

    @Test
    public void noServiceGivesEmptyText() {
        String saved = AbstractValueDecoder.serverUrl;
        AbstractValueDecoder.serverUrl = "http://127.0.0.1:9";
        try {
            assertEquals("", AbstractValueDecoder.translateText("hello", "es", "en"));
        } finally {
            AbstractValueDecoder.serverUrl = saved;
        }
    }

    @Test
    public void taskReportsTheTranslationAndKeepsHistory() throws Exception {
        ChatDatabase.getInstance(null);
        AppSettings settings = AppSettings.getInstance(RuntimeEnvironment.getApplication());
        String[] result = new String[1];
        TranslateTask task = new TranslateTask("thank you", settings, ChatDatabase.instance, 27, 108, 3, false);
        task.callback = text -> result[0] = text;
        task.execute(new Void[0]);
        for (int i = 0; i < 200 && result[0] == null; i++) {
            Thread.sleep(25);
            ShadowLooper.shadowMainLooper().idle();
        }
        assertEquals("gracias tú", result[0]);
        try (Cursor cursor = ChatDatabase.database.rawQuery("select from_text, to_text, Checkdata from dbgreen", null)) {
            assertTrue(cursor.moveToLast());
            assertEquals("thank you", cursor.getString(0));
            assertEquals("gracias tú", cursor.getString(1));
            assertEquals(3, cursor.getInt(2));
        }
    }
}
