/*
 * Lets one object stand in for several unrelated callbacks, with the kind field choosing what each
 * callback method does. JSON reading always delegates to c_2.a. apply_2 turns a message into
 * bytes, either by encoding it as a UTF-8 string or by writing it to an in-memory stream. i picks
 * a registrar factory for the container it is given, and then maps any Task to a fixed number. No
 * state but kind is read, and nothing here changes it.
 */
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
import com.fennolor.translator.chat.language.translation.notes.my_notes_wisdom.EditNotesActivityWisdom;
import com.fennolor.translator.chat.language.translation.notes.my_notes_wisdom.NotesExpandActivityWisdom;
import com.fennolor.translator.chat.language.translation.notes.my_notes_wisdom.SearchNotesActivityWisdom;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.ConversationActivity;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.LanguageCountriesActivity;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.LanguageLocaleActivity;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.MySettingsWisdom;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.MySplashWisdom;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.PrivacyPolicyWisdom;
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
    @Override
    public Object read(JsonReader reader) throws IOException {
        // Behaves the same for every kind.
        return c_2.a(reader);
    }

    /**
     * If ref does not match the cast for the current kind, it throws ClassCastException at the
     * cast, before any work is done.
     */
    @Override
    public Object apply_2(Object ref) {
        switch (this.kind) {
            case 5:
                O0_2 encodedMessage = (O0_2) ref;
                // getClass on T4.a_2.b throws NullPointerException if that static field is null,
                // so encoding never starts in that case.
                T4.a_2.b.getClass();
                // Kind 5 encodes the message to a string and returns its UTF-8 bytes.
                return c_2.a.g(encodedMessage).getBytes(Charset.forName("UTF-8"));
            case 6:
                // Void has no instances, so this cast accepts only null. Any other object throws
                // ClassCastException.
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
                // No size is given up front. The stream grows to fit the written message.
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    // An IOException is swallowed, so only the bytes written so far are returned,
                    // possibly none.
                    messageWriter.p(protoMessage, byteArrayOutputStream);
                } catch (IOException unused) {
                }
                // toByteArray returns a fresh copy of the written bytes, so the caller owns the
                // array.
                return byteArrayOutputStream.toByteArray();
        }
    }

    @Override
    public Object i(r_2 container) {
        // Example: kind 9 returns TransportRegistrar.b(container), while kind 0 or 11 returns
        // FirebaseInstallationsRegistrar.a(container).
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
                // The int results are autoboxed to Integer because then returns Object.
                return 403;
            default:
                return -1;
        }
    }
}
