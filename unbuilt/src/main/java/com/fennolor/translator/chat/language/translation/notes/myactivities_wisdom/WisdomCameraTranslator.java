/*
 * Sets up the camera translator screen in onCreate and, in onKeyDown, hands an intent to every
 * locally registered entry whose filter matches it. onCreate passes the activity to p_2.a, looks
 * up the frame and fragment container views by id in the inflated layout, installs
 * dispatchingCallback through Q_2.u and sets the status bar colour from a resource. onKeyDown
 * resolves the intent's type, matches the intent against the entries stored under its action,
 * queues the intent with the matched entries and posts message 1 on the manager's handler.
 * Matching, flag resetting and queueing all happen inside one synchronized block.
 */
package com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom;

import C0.Q_2;
import R0.o_2;
import app.dispatch.p_2;
import q0.h_2;
import r4.b_2;

/* Library internals that the decompiler inlined into WisdomCameraTranslator (first commit), replaced in src/ by EdgeToEdge.enable, ViewCompat/ContextCompat and LocalBroadcastManager.sendBroadcast. Not compiled. */
public final class WisdomCameraTranslator extends BaseActivity {

    // onCreate: EdgeToEdge.enable, ViewBindings.findChildViewById, ViewCompat.setOnApplyWindowInsetsListener, ContextCompat.getColor
        p_2.a(this);
        FrameLayout frameLayout = (FrameLayout) b_2.f(2131296418, inflate);
            FragmentContainerView fragmentContainerView = (FragmentContainerView) b_2.f(2131296645, inflate);
                Q_2.u(findViewById, dispatchingCallback);
                    window.setStatusBarColor(h_2.getColor(this, 2131035103));

    // onKeyDown: LocalBroadcastManager.sendBroadcast internals
            d1.b_2 broadcastManager = d1.b_2.a(this);
            // The action map, the per-entry flags and the pending queue are all read and changed
            // under this one lock.
            synchronized (broadcastManager.b) {
                String action = intent.getAction();
                // The type comes from resolveTypeIfNeeded with the manager's content resolver, so
                // an intent without an explicit type can still match a filter by the MIME type of
                // its content uri.
                String type = intent.resolveTypeIfNeeded(broadcastManager.a.getContentResolver());
                Uri data = intent.getData();
                String scheme = intent.getScheme();
                Set<String> categories = intent.getCategories();
                // Only FLAG_DEBUG_LOG_RESOLUTION on the intent turns on the verbose trace below;
                // without it no Log call is made.
                boolean debug = (intent.getFlags() & Intent.FLAG_DEBUG_LOG_RESOLUTION) != 0;
                if (debug) {
                    Log.v("LocalBroadcastManager", "Resolving type " + type + " scheme " + scheme + " of intent " + intent);
                }
                // Entries are looked up by action only. Each entry's filter then checks type,
                // scheme, data and categories.
                ArrayList entries = (ArrayList) broadcastManager.c.get(intent.getAction());
                // An action with no registered entries ends the call here: nothing is queued and
                // no message is sent.
                if (entries != null) {
                    if (debug) {
                        Log.v("LocalBroadcastManager", "Action list: " + entries);
                    }
                    // matched stays null until the first hit, so a broadcast that matches nothing
                    // allocates no list and skips the queueing below.
                    ArrayList matched = null;
                    for (int index = 0; index < entries.size(); index++) {
                        d1.a_2 receiver = (d1.a_2) entries.get(index);
                        if (debug) {
                            Log.v("LocalBroadcastManager", "Matching against filter " + receiver.a);
                        }
                        // An entry flagged during this pass is skipped, so each entry is queued at
                        // most once per broadcast.
                        if (receiver.c) {
                            if (debug) {
                                Log.v("LocalBroadcastManager", "  Filter's target already added");
                            }
                        } else {
                            // The intent's action, resolved type, scheme, data and categories are
                            // all checked by the entry's filter; the last argument is only the log
                            // tag.
                            int match = receiver.a.match(action, type, scheme, data, categories, "LocalBroadcastManager");
                            // A non-negative result means a match. The negative codes only select
                            // the debug message below.
                            if (match >= 0) {
                                if (debug) {
                                    Log.v("LocalBroadcastManager",
                                            "  Filter matched!  match=0x" + Integer.toHexString(match));
                                }
                                if (matched == null) {
                                    matched = new ArrayList<>();
                                }
                                matched.add(receiver);
                                receiver.c = true;
                            } else if (debug) {
                                // For example a result of -3 logs "action", -4 logs "category", -2
                                // "data" and -1 "type"; any other negative value logs "unknown
                                // reason".
                                Log.v("LocalBroadcastManager",
                                        "  Filter did not match: " + (match != -4
                                        ? match != -3 ? match != -2 ? match != -1 ? "unknown reason" : "type" : "data"
                                        : "action" : "category"));
                            }
                        }
                    }
                    if (matched != null) {
                        // Flags are reset after matching, so the next broadcast starts with every
                        // entry unflagged.
                        for (int index = 0; index < matched.size(); index++) {
                            ((d1.a_2) matched.get(index)).c = false;
                        }
                        // The intent and the freshly built matched list go into d together in one
                        // o_2, so the targets are fixed when the intent is queued, and entries
                        // registered later are not added to it.
                        broadcastManager.d.add(new o_2(14, intent, matched));
                        // Message 1 is sent only when none is pending, so broadcasts queued close
                        // together share one delivery pass.
                        if (!broadcastManager.e.hasMessages(1)) {
                            broadcastManager.e.sendEmptyMessage(1);
                        }
                    }
                }
            }
}
