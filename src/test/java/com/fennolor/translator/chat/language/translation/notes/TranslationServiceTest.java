/*
 * Robolectric tests of TranslationService.translateText against the local services that setUp
 * starts before each test: plain translation, fallback when server.ServiceServer.singleEnabled is
 * false, and an empty string when serverUrl points where nothing answers. Both
 * server.ServiceServer.singleEnabled and TranslationService.serverUrl are static and shared by all
 * tests, so each test that changes one of them puts it back.
 */
package com.fennolor.translator.chat.language.translation.notes;

import static org.junit.Assert.assertEquals;

import app.encoding.TranslationService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The translation call the screens share: the service replacement in stubs/server and its fallback
 * endpoint.
 */
@RunWith(RobolectricTestRunner.class)
public class TranslationServiceTest {
    @Before
    public void setUp() throws Exception {
        LocalServices.start();
        RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // Runs even after a failed assertion, so the switch flipped in fallsBackToTheOtherEndpoint
        // never reaches the next test.
        server.ServiceServer.singleEnabled = true;
    }

    @Test
    public void translatesWordByWordThroughSingle() {
        assertEquals("Buenos días, mi amigo!", TranslationService.translateText("Good morning, my friend!", "es", "en"));
        assertEquals("Bonjour Bob", TranslationService.translateText("Hello Bob", "fr", "auto"));
    }

    @Test
    public void fallsBackToTheOtherEndpoint() {
        server.ServiceServer.singleEnabled = false;
        assertEquals("hallo welt", TranslationService.translateText("hello world", "de", "en"));
    }

    @Test
    public void noServiceGivesEmptyText() {
        String saved = TranslationService.serverUrl;
        TranslationService.serverUrl = "http://127.0.0.1:9";
        try {
            assertEquals("", TranslationService.translateText("hello", "es", "en"));
        } finally {
            TranslationService.serverUrl = saved;
        }
    }
}
