/*
 * Composable body for one of four menu rows chosen by kind, each drawn by PointerHandlers.MenuItem
 * with a label, an icon lambda and a click handler. Kinds 0 and 1 use EventDispatcher handlers
 * built from the callback with codes 1 and 2; kind 2 and every other kind use ActionLambda to send
 * an event built from the model. Each handler is remembered and rebuilt only when its inputs
 * change, so MenuItem keeps the same instance across recompositions. Every branch runs the same
 * skip check and paired trace calls.
 */
package app.invite;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui3.ProfileState;

import time.PointerHandlers;

import widgets.StateContent;

import compose.wrappers.EventDispatcher;

// Menu entries; each kind renders one item with a remembered click handler.
public final class ScreenLambda implements Function2 {

    public final int kind;

    public final ProfileState model;

    public final Function1 callback;

    public ScreenLambda(int kind, Function1 callback, ProfileState model) {
        this.kind = kind;
        this.model = model;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object currentCompositeKeyHash) {
        // Kind 0 is the region row, 1 the row labelled by norsaRaLabel, 2 the ask-question row,
        // and any other value the invite-friend row.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) currentCompositeKeyHash).intValue();
                // Low two bits of 2 let the composer skip this row; any other value forces it to
                // be composed.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(876087304, intValue, -1, "com.dormedor.shared.feature.menu.MenuFsShared.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MenuFsShared.kt:98)");
                    }
                    ProfileState profileState = model;
                    // This row builds its icon from the model and remembers it under its own key
                    // instead of using a ComposeLambdas singleton.
                    ComposableLambda icon = ComposableLambdaKt.rememberComposableLambda(-1354731221, true, new StateContent(profileState, 12), composer, 54);
                    // Only the callback is checked, since the dispatcher depends on nothing else;
                    // a new callback instance rebuilds the handler.
                    boolean changed = composer.changed(callback);
                    Object onClick = composer.rememberedValue();
                    if (changed || onClick == Composer.Companion.getEmpty()) {
                        onClick = new EventDispatcher(callback, 1);
                        composer.updateRememberedValue(onClick);
                    }
                    // The label here is a fixed literal, while the other three rows take theirs
                    // from the model.
                    PointerHandlers.MenuItem("Регион", 0, null, icon, (Function0) onClick, composer, 3072, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping keeps the row composed last time, including its remembered handler.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) currentCompositeKeyHash).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(279452351, intValue2, -1, "com.dormedor.shared.feature.menu.MenuFsShared.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MenuFsShared.kt:117)");
                    }
                    String norsaRaLabel = model.norsaRaLabel;
                    boolean changed2 = composer2.changed(callback);
                    Object onClick2 = composer2.rememberedValue();
                    if (changed2 || onClick2 == Composer.Companion.getEmpty()) {
                        onClick2 = new EventDispatcher(callback, 2);
                        composer2.updateRememberedValue(onClick2);
                    }
                    // The icon is the shared regionLambda, so no icon lambda is created per
                    // composition.
                    PointerHandlers.MenuItem(norsaRaLabel, 0, null, ComposeLambdas.regionLambda, (Function0) onClick2, composer2, 3072, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) currentCompositeKeyHash).intValue();
                if (composer3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-951840192, intValue3, -1, "com.dormedor.shared.feature.menu.MenuFsShared.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MenuFsShared.kt:157)");
                    }
                    ProfileState profileState2 = model;
                    String askQuestionLabel = profileState2.askQuestionLabel;
                    // Uses | rather than || so both changed calls always run and keep their slots
                    // in order; a new ProfileState instance also rebuilds the handler so it reads
                    // that model.
                    boolean changed3 = composer3.changed(callback) | composer3.changedInstance(profileState2);
                    Object onClick3 = composer3.rememberedValue();
                    if (changed3 || onClick3 == Composer.Companion.getEmpty()) {
                        // Kind 1 makes the handler send AskQuestion built from questionLabel,
                        // while the row text comes from askQuestionLabel.
                        onClick3 = new ActionLambda(1, callback, profileState2);
                        composer3.updateRememberedValue(onClick3);
                    }
                    PointerHandlers.MenuItem(askQuestionLabel, 0, null, ComposeLambdas.sectionLambda, (Function0) onClick3, composer3, 3072, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) currentCompositeKeyHash).intValue();
                if (composer4.shouldExecute((intValue4 & 3) != 2, intValue4 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2111834561, intValue4, -1, "com.dormedor.shared.feature.menu.MenuFsShared.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MenuFsShared.kt:172)");
                    }
                    ProfileState profileState3 = model;
                    String inviteFriendLabel = profileState3.inviteFriendLabel;
                    // Same pairing as the ask-question row: callback and model are both checked
                    // with a non-short-circuit or.
                    boolean changed4 = composer4.changed(callback) | composer4.changedInstance(profileState3);
                    Object onClick4 = composer4.rememberedValue();
                    if (changed4 || onClick4 == Composer.Companion.getEmpty()) {
                        // Kind 0 makes the handler send InviteFriend built from inviteText, while
                        // the row text comes from inviteFriendLabel.
                        onClick4 = new ActionLambda(0, callback, profileState3);
                        composer4.updateRememberedValue(onClick4);
                    }
                    PointerHandlers.MenuItem(inviteFriendLabel, 0, null, ComposeLambdas.titleLambda, (Function0) onClick4, composer4, 3072, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
