package app.support;

import A3.e_2;

import B.y0_2;

import C0.K0;
import C0.z_2;

import D3.r_2;

import P4.O0_2;

import Q4.c_2;

import W.f_2;

import android.util.JsonReader;
import android.view.View;

import com.fennolor.translator.chat.language.translation.notes.my_notes_wisdom.EditNotesActivityWisdom;
import com.fennolor.translator.chat.language.translation.notes.my_notes_wisdom.NotesActivityWisdom;
import com.fennolor.translator.chat.language.translation.notes.my_notes_wisdom.NotesExpandActivityWisdom;
import com.fennolor.translator.chat.language.translation.notes.my_notes_wisdom.SearchNotesActivityWisdom;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.ConversationActivity;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.LanguageCountriesActivity;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.LanguageLocaleActivity;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.MyFavouritesWisdom;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.MyFullScreenTextWisdom;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.MySettingsWisdom;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.MySplashWisdom;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.OnBoardingScreenActivity;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.PrivacyPolicyWisdom;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.PronounceActivity;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.PurchaseScreenActivity;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.WisdomCameraTranslator;
import com.fennolor.translator.chat.language.translation.notes.mytodo_list_wisdom.MyTodoListActivity;
import com.fennolor.translator.chat.language.translation.notes.new_main_activity.MainTabActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

import m5.o_2;

import r6.j;

/**
 * Implements several single-method interfaces, and kind selects the branch within whichever method
 * is called. Kinds not listed in a method fall to its default branch.
 */
public final class DispatchingCallback implements JsonValueReader, z_2, e_2, q.a_2, G4.e_2, Continuation, d5.a_2 {
    public final int kind;

    public DispatchingCallback(int i) {
        this.kind = i;
    }

    /**
     * The first argument is ignored; only the kind is kept.
     */
    public DispatchingCallback(Object ignored, int i) {
        this.kind = i;
    }

    @Override
    public Object read(JsonReader reader) throws IOException {
        // Behaves the same for every kind.
        return c_2.a(reader);
    }

    @Override
    public Object apply_2(Object ref) {
        switch (this.kind) {
            case 5:
                O0_2 encodedMessage = (O0_2) ref;
                T4.a_2.b.getClass();
                // Kind 5 encodes the message to a string and returns its UTF-8 bytes.
                return c_2.a.g(encodedMessage).getBytes(Charset.forName("UTF-8"));
            case 6:
                Void voidResult = (Void) ref;
                // Kind 6 ignores the Void result and always returns f_2.b.
                return f_2.b;
            default:
                n5.e_2 protoMessage = (n5.e_2) ref;
                // Other kinds serialize the message. The getClass calls throw NullPointerException
                // on null.
                protoMessage.getClass();
                y0_2 messageWriter = o_2.a;
                messageWriter.getClass();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    // An IOException is swallowed, so only the bytes written so far are returned,
                    // possibly none.
                    messageWriter.p(protoMessage, byteArrayOutputStream);
                } catch (IOException unused) {
                }
                return byteArrayOutputStream.toByteArray();
        }
    }

    @Override
    public K0 f(View view, K0 insets) {
        // Each kind reads a constant from one activity that does not affect the result. Mask 7
        // cases return the incoming insets, while mask 135 cases return K0.b instead. Unlisted
        // kinds take the default branch.
        switch (this.kind) {
            case 1: {
                int state = EditNotesActivityWisdom.INITIAL_STATE;
                j.e(view, "v");
                t0.f_2 padding = insets.a.f(7);
                j.d(padding, "getInsets(...)");
                // Replaces, rather than adds to, the view's existing padding.
                view.setPadding(padding.a, padding.b, padding.c, padding.d);
                return insets;
            }
            case 2: {
                int state = NotesActivityWisdom.DEFAULT_FLAG;
                j.e(view, "v");
                t0.f_2 padding = insets.a.f(7);
                j.d(padding, "getInsets(...)");
                view.setPadding(padding.a, padding.b, padding.c, padding.d);
                return insets;
            }
            case 3: {
                int state = NotesExpandActivityWisdom.INITIAL_STATE;
                j.e(view, "v");
                t0.f_2 padding = insets.a.f(7);
                j.d(padding, "getInsets(...)");
                view.setPadding(padding.a, padding.b, padding.c, padding.d);
                return insets;
            }
            case 4: {
                int state = SearchNotesActivityWisdom.INITIAL_STATE;
                j.e(view, "v");
                t0.f_2 padding = insets.a.f(7);
                j.d(padding, "getInsets(...)");
                view.setPadding(padding.a, padding.b, padding.c, padding.d);
                return insets;
            }
            case 11: {
                int state = ConversationActivity.INITIAL_STATE;
                // Cases using mask 135 skip the null check on view.
                t0.f_2 padding = insets.a.f(135);
                view.setPadding(padding.a, padding.b, padding.c, padding.d);
                return K0.b;
            }
            case 12: {
                int state = LanguageCountriesActivity.DEFAULT_POS;
                t0.f_2 padding = insets.a.f(135);
                view.setPadding(padding.a, padding.b, padding.c, padding.d);
                return K0.b;
            }
            case 13: {
                int state = LanguageLocaleActivity.DEFAULT_POS;
                j.e(view, "v");
                t0.f_2 padding = insets.a.f(7);
                j.d(padding, "getInsets(...)");
                view.setPadding(padding.a, padding.b, padding.c, padding.d);
                return insets;
            }
            case 14: {
                int state = MyFavouritesWisdom.DEFAULT_INDEX;
                t0.f_2 padding = insets.a.f(135);
                view.setPadding(padding.a, padding.b, padding.c, padding.d);
                return K0.b;
            }
            case 15: {
                int state = MyFullScreenTextWisdom.DEFAULT_POS;
                t0.f_2 padding = insets.a.f(135);
                view.setPadding(padding.a, padding.b, padding.c, padding.d);
                return K0.b;
            }
            case 16: {
                int state = MySettingsWisdom.INITIAL_STATE;
                t0.f_2 padding = insets.a.f(135);
                view.setPadding(padding.a, padding.b, padding.c, padding.d);
                return K0.b;
            }
            case 17: {
                int state = MySplashWisdom.INITIAL_STATE;
                j.e(view, "v");
                t0.f_2 padding = insets.a.f(7);
                j.d(padding, "getInsets(...)");
                view.setPadding(padding.a, padding.b, padding.c, padding.d);
                return insets;
            }
            case 18: {
                int state = OnBoardingScreenActivity.DEFAULT_VALUE;
                j.e(view, "v");
                t0.f_2 padding = insets.a.f(7);
                j.d(padding, "getInsets(...)");
                view.setPadding(padding.a, padding.b, padding.c, padding.d);
                return insets;
            }
            case 19: {
                int state = PrivacyPolicyWisdom.INITIAL_STATE;
                t0.f_2 padding = insets.a.f(135);
                view.setPadding(padding.a, padding.b, padding.c, padding.d);
                return K0.b;
            }
            case 20: {
                int state = PronounceActivity.defaultMode;
                t0.f_2 padding = insets.a.f(135);
                view.setPadding(padding.a, padding.b, padding.c, padding.d);
                return K0.b;
            }
            case 21: {
                int state = PurchaseScreenActivity.defaultResult;
                j.e(view, "v");
                t0.f_2 padding = insets.a.f(7);
                j.d(padding, "getInsets(...)");
                view.setPadding(padding.a, padding.b, padding.c, padding.d);
                return insets;
            }
            case 22: {
                int state = WisdomCameraTranslator.defaultCode;
                j.e(view, "v");
                t0.f_2 padding = insets.a.f(7);
                j.d(padding, "getInsets(...)");
                view.setPadding(padding.a, padding.b, padding.c, padding.d);
                return insets;
            }
            case 24: {
                int state = MyTodoListActivity.INITIAL_STATE;
                t0.f_2 padding = insets.a.f(135);
                view.setPadding(padding.a, padding.b, padding.c, padding.d);
                return K0.b;
            }
            default: {
                int state = MainTabActivity.INITIAL_STATE;
                j.e(view, "v");
                t0.f_2 padding = insets.a.f(7);
                j.d(padding, "getInsets(...)");
                view.setPadding(padding.a, padding.b, padding.c, padding.d);
                return insets;
            }
        }
    }

    @Override
    public Object i(r_2 container) {
        switch (this.kind) {
            case 8:
                // Kinds 8 to 10 pick one of three TransportRegistrar factories; every other kind
                // uses FirebaseInstallationsRegistrar.
                return TransportRegistrar.c(container);
            case 9:
                return TransportRegistrar.b(container);
            case 10:
                return TransportRegistrar.a(container);
            default:
                return FirebaseInstallationsRegistrar.a(container);
        }
    }

    @Override
    public Object then(Task task) {
        // The task's result and state are never read; kind 25 returns 403 and all other kinds
        // return -1.
        switch (this.kind) {
            case 25:
                return 403;
            default:
                return -1;
        }
    }
}
