/*
 * Zero-argument handler that builds an event from the profile state when run, passes it to the
 * callback and returns Unit.
 */
package app.invite;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.ui3.ProfileState;

// Click handler that sends an invite (kind 0) or question (other kinds) event to the callback.
public final class ActionLambda implements Function0 {

    public final int kind;

    public final Function1 callback;

    public final ProfileState model;

    public ActionLambda(int kind, Function1 callback, ProfileState model) {
        this.kind = kind;
        this.callback = callback;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        // ScreenLambda builds kind 0 for the invite row and kind 1 for the ask-question row; any
        // nonzero kind falls through to AskQuestion.
        switch (this.kind) {
            case 0:
                // The text is read from the model when the handler runs, not when it is
                // constructed.
                InviteFriend inviteFriend = new InviteFriend(model.inviteText);
                callback.invoke(inviteFriend);
                break;
            default:
                AskQuestion askQuestion = new AskQuestion(model.questionLabel);
                callback.invoke(askQuestion);
                break;
        }
        return Unit.INSTANCE;
    }
}
